package dev.lormelio.client;

import com.mojang.brigadier.StringReader;

import net.minecraft.class_2223;
import net.minecraft.class_2394;
import net.minecraft.class_310;
import net.minecraft.class_7157;

/**
 * Parses a {@code "namespace:path{...}"} string into a {@link class_2394} using the
 * registries of the currently loaded client world.
 *
 * <p>Returns {@code null} when no world is loaded or the string cannot be parsed.</p>
 */
public final class ParticleEffectParser {

    private ParticleEffectParser() {
    }

    public static class_2394 parseOrNull(String fullParticleString) {
        try {
            class_310 mc = class_310.method_1551();
            if (mc == null || mc.field_1687 == null) {
                return null;
            }
            // Built from the loaded world on every call, so parsing always uses that world's
            // current registries.
            class_7157 access = class_7157.method_46722(
                    mc.field_1687.method_30349(),
                    mc.field_1687.method_45162()
            );
            return class_2223.method_9417(access).method_9416(new StringReader(fullParticleString));
        } catch (Throwable t) {
            return null;
        }
    }
}
