/*
 * Preview capability states with fixed display labels; the switch has no default branch, so any
 * new constant needs its own case to compile.
 */
package dev.lormelio.core.preview;

/** The preview/test capability state for a particle. */
public enum PreviewStatus {
    LIVE,
    LOCAL_SPAWN_ONLY,
    REQUIRES_PARAMETERS,
    UNAVAILABLE;

    public String label() {
        return switch (this) {
            case LIVE -> "Live preview";
            case LOCAL_SPAWN_ONLY -> "Test locally available";
            case REQUIRES_PARAMETERS -> "Requires parameters";
            case UNAVAILABLE -> "Preview unavailable";
        };
    }
}
