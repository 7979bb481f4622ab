/*
 * Draws the preview panel: a translucent outlined background, then a square zone holding the
 * particle sprite shifted by the normalized motion values. Below the zone come detail lines, and
 * the word-wrapped command text sits at the bottom. When no sprite can be drawn, a pulsing square
 * colored from a hash of the id takes its place. Everything after the null check runs between
 * method_44379 and the method_44380 in the finally block.
 */
package dev.lormelio.client.render;

import dev.lormelio.core.particle.ParticleInfo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * 2D preview panel drawing: the particle sprite (or a pulsing fallback square),
 * particle details and the wrapped command text.
 */
public final class ParticlePreviewRenderer {
    private static final int LINE_HEIGHT = 11;

    public void renderPreviewPanel(class_332 ctx, class_327 tr, int x, int y, int w, int h,
                                   ParticleInfo info, String command, int animTick,
                                   float normalizedX, float normalizedY, boolean paramsValid) {
        ctx.method_25294(x, y, x + w, y + h, 0x66000000);
        ctx.method_49601(x, y, w, h, 0xFF3A3A3A);
        int pad = 6;
        int cx = x + pad;
        int innerW = Math.max(8, w - pad * 2);

        // With no particle, only the prompt is drawn and method_44379 is never reached, so no
        // method_44380 is owed.
        if (info == null) {
            ctx.method_51433(tr, "Select a particle", cx, y + pad, 0xFFAAAAAA, false);
            return;
        }

        ctx.method_44379(x, y, x + w, y + h);
        try {
            // Preview zone: a square dark box with an outline where the particle sprite is drawn.
            int zone = clampInt(Math.min(innerW, h / 2), 24, 64);
            int zx = x + (w - zone) / 2;
            int zy = y + pad;
            ctx.method_25294(zx, zy, zx + zone, zy + zone, 0xFF0E1216);
            ctx.method_49601(zx, zy, zone, zone, 0xFF2A2A2A);

            int spriteSize = (int) (zone * 0.5);
            // range is the free space on each side of the centered sprite; with zone 64,
            // spriteSize 32 and range 16, normalizedX 0.5 shifts the sprite 8 pixels right.
            int range = (zone - spriteSize) / 2;
            int ox = clampInt(Math.round(normalizedX * range), -range, range);
            int oy = clampInt(Math.round(normalizedY * range), -range, range);
            int baseX = zx + (zone - spriteSize) / 2;
            int baseY = zy + (zone - spriteSize) / 2;

            // Prefer the particle's sprite; fall back to a pulsing colored square.
            if (!ParticleSpriteRenderer.draw(ctx, info.id(), baseX + ox, baseY + oy, spriteSize, animTick)) {
                drawPulse(ctx, zx, zy, zone, animTick, info);
            }

            List<String> commandLines = wrapToLines(tr, command, innerW);
            // One extra LINE_HEIGHT covers the "Command:" header, and the block is placed so that
            // it ends pad pixels above the panel bottom.
            int commandBlockH = LINE_HEIGHT + commandLines.size() * LINE_HEIGHT;
            int commandTop = y + h - pad - commandBlockH;

            String status = info.isSimple() ? "Test locally available"
                    : (paramsValid ? "Parameters OK" : "Invalid parameters");
            int statusCol = info.isSimple() ? 0xFF80E080 : (paramsValid ? 0xFF80E080 : 0xFFFF6060);
            int infoTop = zy + zone + pad;
            int cy = infoTop;
            cy = lineIfFits(ctx, tr, cx, cy, commandTop, info.displayName(), 0xFFFFFFFF);
            cy = lineIfFits(ctx, tr, cx, cy, commandTop, "id: " + info.id(), 0xFFB0B0B0);
            cy = lineIfFits(ctx, tr, cx, cy, commandTop, "namespace: " + info.namespace()
                    + (info.isModded() ? "  [modded]" : "  [vanilla]"), info.isModded() ? 0xFF7FD7FF : 0xFF9AD79A);
            lineIfFits(ctx, tr, cx, cy, commandTop, "status: " + status, statusCol);

            // If commandTop lies above infoTop, no detail line fitted, and the command starts at
            // infoTop instead of rising into the preview zone.
            int ccy = Math.max(infoTop, commandTop);
            ccy = line(ctx, tr, cx, ccy, "Command:", 0xFFCCCCCC);
            for (String commandLine : commandLines) {
                ctx.method_51433(tr, commandLine, cx, ccy, 0xFFE8E8C0, false);
                ccy += LINE_HEIGHT;
            }
        } finally {
            ctx.method_44380();
        }
    }


    private void drawPulse(class_332 ctx, int zx, int zy, int zone, int animTick, ParticleInfo info) {
        // The pulse repeats every 40 ticks and runs 0..1, so size spans 8 to 8 + 0.55 × zone and
        // alpha spans 0x70 to 0xFF.
        double t = (animTick % 40) / 40.0;
        double pulse = 0.5 + 0.5 * Math.sin(t * Math.PI * 2.0);
        int size = (int) (8 + pulse * (zone * 0.55));
        int half = size / 2;
        int centerX = zx + zone / 2;
        int centerY = zy + zone / 2;
        int rgb = colorFor(info);
        int alpha = 0x70 + (int) (pulse * 0x8F);
        int argb = (alpha << 24) | (rgb & 0xFFFFFF);
        ctx.method_25294(centerX - half, centerY - half, centerX + half, centerY + half, argb);
    }

    private int colorFor(ParticleInfo info) {
        // Each channel is 80 plus a modulo-176 value taken from a different shift of the id
        // string's hash, so a given id always gets the same color.
        int hash = info.id().toString().hashCode();
        int r = 80 + Math.abs(hash) % 176;
        int g = 80 + Math.abs(hash >> 8) % 176;
        int b = 80 + Math.abs(hash >> 16) % 176;
        return (r << 16) | (g << 8) | b;
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private int line(class_332 ctx, class_327 tr, int x, int y, String text, int color) {
        ctx.method_51433(tr, text, x, y, color, false);
        return y + LINE_HEIGHT;
    }

    /**
     * y advances even when the line is skipped, so every later line is skipped as well.
     */
    private int lineIfFits(class_332 ctx, class_327 tr, int x, int y, int limit, String text, int color) {
        if (y + LINE_HEIGHT <= limit) {
            ctx.method_51433(tr, text, x, y, color, false);
        }
        return y + LINE_HEIGHT;
    }

    private static List<String> wrapToLines(class_327 tr, String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        // A word wider than maxWidth stays alone on its own line. Repeated spaces give empty
        // words, which are kept. An empty command yields a single empty line.
        for (String word : text.split(" ")) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (tr.method_1727(candidate) > maxWidth && line.length() > 0) {
                lines.add(line.toString());
                line = new StringBuilder(word);
            } else {
                line = new StringBuilder(candidate);
            }
        }
        if (line.length() > 0) lines.add(line.toString());
        if (lines.isEmpty()) lines.add("");
        return lines;
    }
}
