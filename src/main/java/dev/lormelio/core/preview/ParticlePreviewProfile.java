/*
 * Holds mutable preview settings around a fixed particle, with chained setters that return the
 * same profile; fps defaults to 20, looping to on and parameters to empty, and a null parameters
 * argument is stored as empty.
 */
package dev.lormelio.core.preview;

import dev.lormelio.core.particle.ParticleInfo;

/**
 * Preview settings for a particle: which particle to animate, at what frame
 * rate, whether it loops and with which parameters.
 */
public final class ParticlePreviewProfile {
    private final ParticleInfo info;
    private int fps = 20;
    private boolean loop = true;
    private String parameters = "";

    public ParticlePreviewProfile(ParticleInfo info) {
        this.info = info;
    }

    public ParticleInfo info() { return info; }
    public int fps() { return fps; }
    public ParticlePreviewProfile fps(int fps) { this.fps = fps; return this; }
    public boolean loop() { return loop; }
    public ParticlePreviewProfile loop(boolean loop) { this.loop = loop; return this; }
    public String parameters() { return parameters; }
    public ParticlePreviewProfile parameters(String p) {
        this.parameters = p == null ? "" : p;
        return this;
    }

    /**
     * Depends only on the particle, never on the settings: no particle gives UNAVAILABLE, a simple
     * one LOCAL_SPAWN_ONLY and any other REQUIRES_PARAMETERS, so LIVE never comes from here.
     */
    public PreviewStatus status() {
        if (info == null) return PreviewStatus.UNAVAILABLE;
        return info.isSimple() ? PreviewStatus.LOCAL_SPAWN_ONLY : PreviewStatus.REQUIRES_PARAMETERS;
    }
}
