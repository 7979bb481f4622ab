/*
 * Draws one frame of a particle's resolved textures, tinted by ParticleColorResolver. Returns
 * false when there are no frames or method_25291 throws.
 */
package dev.lormelio.client.render;

import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/** Draws resolved particle sprites with stable sizing and tinting. */
public final class ParticleSpriteRenderer {
    private ParticleSpriteRenderer() {}

    public static boolean draw(class_332 ctx, class_2960 particleId, int x, int y, int size, int animTick) {
        List<class_2960> frames = ParticleSpriteResolver.texturesFor(particleId);
        if (frames.isEmpty()) return false;
        // Each frame lasts three ticks; with 4 frames, tick 10 gives 10 / 3 = 3, and 3 % 4 selects
        // the last frame. Negative ticks give frame 0.
        class_2960 frame = frames.get((Math.max(0, animTick) / 3) % frames.size());
        int color = ParticleColorResolver.colorFor(particleId);
        try {
            ctx.method_25291(class_10799.field_56883, frame, x, y, 0.0f, 0.0f, size, size, size, size, color);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
}
