/*
 * Lists the particle types in class_7923.field_41180 as ParticleInfo snapshots, building a new
 * list on each call and sorting it by the full id string.
 */
package dev.lormelio.fabric;

import dev.lormelio.core.particle.ParticleInfo;
import dev.lormelio.core.particle.ParticleRegistryProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

/**
 * Fabric implementation of {@link ParticleRegistryProvider}, reading the
 * registered particle types from the game registry.
 */
public final class FabricParticleRegistryProvider implements ParticleRegistryProvider {

    @Override
    public List<ParticleInfo> getAllParticles() {
        List<ParticleInfo> result = new ArrayList<>();
        for (Map.Entry<class_5321<class_2396<?>>, class_2396<?>> entry :
                class_7923.field_41180.method_29722()) {
            // Each entry is resolved on its own, so an entry with a null id or type, or one that
            // throws, is left out without stopping the rest.
            try {
                class_2960 id     = entry.getKey().method_29177();
                class_2396<?> type = entry.getValue();
                if (id != null && type != null) {
                    result.add(ParticleInfo.of(id, type));
                }
            } catch (Throwable ignored) {
                // Skip entries that fail to resolve.
            }
        }
        // Sorting by the namespace:path text groups ids by namespace, e.g. minecraft:ash precedes
        // minecraft:dust.
        result.sort(Comparator.comparing(p -> p.id().toString()));
        return result;
    }
}
