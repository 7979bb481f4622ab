package dev.lormelio.core.particle;

import java.util.List;

/**
 * Abstraction over the platform particle registry.
 */
public interface ParticleRegistryProvider {

    /**
     * Returns one entry per particle type. The Fabric version sorts them by id string.
     */
    List<ParticleInfo> getAllParticles();
}
