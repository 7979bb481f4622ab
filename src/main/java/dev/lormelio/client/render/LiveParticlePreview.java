package dev.lormelio.client.render;

import net.minecraft.class_2960;

/**
 * Creates moving preview instances; NONE returns null for every id, meaning no live motion.
 */
public interface LiveParticlePreview {
    Instance create(class_2960 particleId);

    interface Instance {
        boolean tick();

        float offsetXBlocks();

        float offsetYBlocks();
    }

    LiveParticlePreview NONE = id -> null;
}
