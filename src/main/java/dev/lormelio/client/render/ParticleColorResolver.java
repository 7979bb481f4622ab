/*
 * Maps particle ids to their class_2396 type, using a map built lazily from class_7923.field_41180
 * entries, and to an ARGB tint read by a replaceable ColorReader. colorFor caches only colors with
 * a nonzero alpha byte. setReader swaps the reader and clears that cache, so colors from the old
 * reader are not returned afterwards.
 */
package dev.lormelio.client.render;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

/** Particle type and tint color resolution by particle id. */
public final class ParticleColorResolver {
    public static final int NO_TINT = 0xFFFFFFFF;

    private static volatile ColorReader reader = effect -> NO_TINT;
    private static final Map<class_2960, Integer> CACHE = new ConcurrentHashMap<>();
    private static Map<class_2960, class_2396<?>> typeMap;

    private ParticleColorResolver() {}

    public static void setReader(ColorReader newReader) {
        reader = newReader == null ? effect -> NO_TINT : newReader;
        CACHE.clear();
    }

    public static class_2396<?> typeOf(class_2960 id) {
        return id == null ? null : types().get(id);
    }

    public static int colorFor(class_2960 id) {
        if (id == null) return NO_TINT;
        Integer cached = CACHE.get(id);
        if (cached != null) return cached;
        try {
            class_2396<?> type = types().get(id);
            if (!(type instanceof class_2394 effect)) return NO_TINT;
            int color = reader.read(effect);
            // A result with a zero alpha byte, such as 0x00FF0000, counts as no tint and is not
            // cached, so the reader is asked again on the next call.
            if ((color & 0xFF000000) == 0) return NO_TINT;
            CACHE.put(id, color);
            return color;
        } catch (Throwable t) {
            return NO_TINT;
        }
    }

    /**
     * The map is built on first use. If iteration throws, the partly filled map is still stored
     * and is not rebuilt later.
     */
    private static Map<class_2960, class_2396<?>> types() {
        Map<class_2960, class_2396<?>> map = typeMap;
        if (map == null) {
            map = new HashMap<>();
            try {
                for (Map.Entry<class_5321<class_2396<?>>, class_2396<?>> entry : class_7923.field_41180.method_29722()) {
                    map.put(entry.getKey().method_29177(), entry.getValue());
                }
            } catch (Throwable ignored) {
            }
            typeMap = map;
        }
        return map;
    }

    public interface ColorReader {
        int read(class_2394 effect);
    }
}
