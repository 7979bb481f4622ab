package dev.lormelio.core.particle;

/**
 * Categorizes a particle by how it may be used in commands/preview:
 *
 * <ul>
 *   <li>{@link #SIMPLE}        — safe to place directly without parameters</li>
 *   <li>{@link #REQUIRES_DATA} — needs command parameters, block state, item, color, etc.</li>
 *   <li>{@link #UNKNOWN}       — type could not be classified</li>
 * </ul>
 */
public enum ParticleCategory {
    /**
     * ParticleInfo picks SIMPLE for class_2400 types and REQUIRES_DATA for every other type.
     */
    SIMPLE,
    REQUIRES_DATA,
    /** Fallback for particle types that cannot be classified. */
    UNKNOWN
}
