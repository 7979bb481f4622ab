/*
 * Previews are gated on the enableCommandSuggestionsPreview config flag. previewFor hands the
 * typed input to one shared ParticleCommandParser. renderSuggestionIcon turns a suggestion string
 * into a class_2960 id and asks ParticleSpriteResolver for its frames; when frames exist, it draws
 * a backdrop and the sprite through ParticleSpriteRenderer.
 */
package dev.lormelio.client.integration;

import dev.lormelio.client.render.ParticleSpriteRenderer;
import dev.lormelio.client.render.ParticleSpriteResolver;
import dev.lormelio.config.LormeLioConfig;
import dev.lormelio.core.command.ParsedParticleCommand;
import dev.lormelio.core.command.ParticleCommandParser;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * Command-suggestion card model: resolves the particle id from the current
 * command input and renders a resolver-driven icon.
 */
public final class CommandSuggestionPreviewIntegration {
    private static final ParticleCommandParser PARSER = new ParticleCommandParser();

    private CommandSuggestionPreviewIntegration() {
    }

    public static Optional<ParsedParticleCommand> previewFor(String currentInput) {
        if (!LormeLioConfig.get().enableCommandSuggestionsPreview) return Optional.empty();
        return PARSER.parse(currentInput);
    }

    /**
     * Returns false when the flag is off, when the text is null or has no colon, when method_60654
     * throws on it, or when the id has no frames. It returns true only after drawing.
     */
    public static boolean renderSuggestionIcon(class_332 ctx, String suggestionText, int x, int y, int size) {
        if (!LormeLioConfig.get().enableCommandSuggestionsPreview) return false;
        if (suggestionText == null || !suggestionText.contains(":")) return false;

        class_2960 id;
        try {
            id = class_2960.method_60654(suggestionText.trim());
        } catch (Throwable ignored) {
            return false;
        }

        List<class_2960> frames = ParticleSpriteResolver.texturesFor(id);
        if (frames.isEmpty()) return false;
        // The value advances once every 90 ms of wall clock, and the modulo keeps it well inside
        // int range; for example, 9,000,090 ms gives 100001 % 100000 = 1.
        int animTick = (int) ((System.currentTimeMillis() / 90L) % 100000L);

        // The backdrop extends one pixel beyond the size-by-size icon on every side.
        ctx.method_25294(x - 1, y - 1, x + size + 1, y + size + 1, 0xC8000000);
        ParticleSpriteRenderer.draw(ctx, id, x, y, size, animTick);

        return true;
    }
}
