package dev.lormelio.core.command;

/** The result of analyzing a partial {@code /particle} command line. */
public record ParsedParticleCommand(
        /** The partial/complete particle token typed so far. */
        String particleToken,
        /** Whether the user already finished the particle name. */
        boolean complete
) {
    /**
     * Any colon counts, even a trailing one as in "minecraft:".
     */
    public boolean hasNamespace() { return particleToken.contains(":"); }
}
