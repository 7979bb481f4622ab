/*
 * Turns a particle id into texture ids. It reads the id's particles/<path>.json through the
 * method_1478 lookup of the class_310 instance, takes its textures array, and keeps only entries
 * whose textures/particle/<name>.png is found. Every result, including the empty NONE, is cached
 * per id until clearCache, so a miss is not retried.
 */
package dev.lormelio.client.render;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

/** Resolves registry particle ids to the texture frames that exist for them. */
public final class ParticleSpriteResolver {
    private static final Map<class_2960, List<class_2960>> CACHE = new ConcurrentHashMap<>();
    private static final List<class_2960> NONE = List.of();

    private ParticleSpriteResolver() {}

    public static List<class_2960> texturesFor(class_2960 particleId) {
        // A null id throws from ConcurrentHashMap before resolve runs.
        return CACHE.computeIfAbsent(particleId, ParticleSpriteResolver::resolve);
    }

    public static void clearCache() {
        CACHE.clear();
    }

    private static List<class_2960> resolve(class_2960 particleId) {
        try {
            class_310 mc = class_310.method_1551();
            // If the client or its resource lookup is absent, NONE is returned and cached like any
            // other result.
            if (mc == null || mc.method_1478() == null) return NONE;
            class_2960 jsonId = class_2960.method_60655(particleId.method_12836(), "particles/" + particleId.method_12832() + ".json");
            Optional<class_3298> resource = mc.method_1478().method_14486(jsonId);
            if (resource.isEmpty()) return NONE;
            JsonObject root;
            try (InputStream in = resource.get().method_14482()) {
                root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            if (root == null || !root.has("textures")) return NONE;
            JsonArray array = root.getAsJsonArray("textures");
            List<class_2960> frames = new ArrayList<>();
            for (JsonElement element : array) {
                // An entry such as "ns:spark" becomes ns:textures/particle/spark.png. A non-string
                // entry throws, and the whole id then resolves to NONE.
                class_2960 sprite = class_2960.method_60654(element.getAsString());
                class_2960 png = class_2960.method_60655(sprite.method_12836(), "textures/particle/" + sprite.method_12832() + ".png");
                if (mc.method_1478().method_14486(png).isPresent()) frames.add(png);
            }
            // List.copyOf gives an unmodifiable list that all callers share.
            return frames.isEmpty() ? NONE : List.copyOf(frames);
        } catch (Throwable ignored) {
            return NONE;
        }
    }
}
