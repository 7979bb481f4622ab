package dev.lormelio.core.particle;

import java.util.Map;

/**
 * Built-in editor defaults for common data-bearing particle types.
 *
 * Keys are particle id paths.
 * Values are SNBT parameter strings ready to insert between
 * the particle name and the position arguments in /particle.
 *
 * These are starting values — users may edit them freely.
 */
public final class ParticleDataHints {

    /** Default parameter strings for known data-bearing particles. */
    private static final Map<String, String> PARAMS = Map.ofEntries(
            // --- Dust / colored ---
            Map.entry("dust",                   "{color:[1.0,0.0,0.0],scale:1.0}"),
            Map.entry("dust_color_transition",  "{from_color:[1.0,0.0,0.0],to_color:[0.0,0.0,1.0],scale:1.0}"),
            // --- Block ---
            Map.entry("block",                  "{block_state:\"minecraft:stone\"}"),
            Map.entry("block_marker",           "{block_state:\"minecraft:barrier\"}"),
            Map.entry("falling_dust",           "{block_state:\"minecraft:sand\"}"),
            // --- Item ---
            Map.entry("item",                   "{item:\"minecraft:apple\"}"),
            // --- Shriek ---
            Map.entry("shriek",                 "{delay:0}"),
            // --- Sculk charge ---
            Map.entry("sculk_charge",           "{roll:0.0}"),
            // --- Entity effect ---
            Map.entry("entity_effect",          "{color:[1.0,0.0,0.0]}")
    );

    /** Returns {@code true} if a default parameter string exists for this path. */
    public static boolean hasParams(String path) {
        // Keys are bare paths, so a modded particle with a matching path (e.g. example:dust) also
        // matches. A null path throws, because the map comes from Map.ofEntries.
        return PARAMS.containsKey(path);
    }

    /**
     * Returns the default parameter string for the given particle path, or
     * {@code ""} if there is none.
     */
    public static String paramsFor(String path) {
        // ParticleCommandBuilder checks for the empty result and then falls back to its {<data>}
        // placeholder.
        return PARAMS.getOrDefault(path, "");
    }

    /**
     * Holds static lookups only and is never instantiated.
     */
    private ParticleDataHints() {}
}
