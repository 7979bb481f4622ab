/*
 * Holds preview state for the selected particle. tick advances animTick only while playing and
 * steps the live instance from the static provider. It replaces that instance with a new one when
 * it reports dead or moves more than 0.5 blocks on either axis. normalizedX and normalizedY scale
 * the offset to -1..1. The provider is shared by all scenes and is read whenever an instance is
 * created.
 */
package dev.lormelio.client.render;

import dev.lormelio.core.particle.ParticleInfo;
import dev.lormelio.core.preview.PreviewStatus;

/**
 * Scene model for the local preview: tracks the selected particle, playback
 * state and the offset of an optional live motion instance, which is restarted
 * when it dies or leaves the motion range.
 */
public final class ParticlePreviewScene {
    private static final float MOTION_RANGE_BLOCKS = 0.5f;
    private static LiveParticlePreview provider = LiveParticlePreview.NONE;

    public static void setProvider(LiveParticlePreview newProvider) {
        provider = newProvider == null ? LiveParticlePreview.NONE : newProvider;
    }

    private ParticleInfo selected;
    private boolean playing = true;
    private boolean loop = true;
    private int animTick;
    private LiveParticlePreview.Instance live;

    public void setSelected(ParticleInfo info) {
        selected = info;
        animTick = 0;
        // Selecting resets the tick and creates a new live instance; with NONE this is null, so
        // hasLiveMotion turns false.
        live = info != null ? provider.create(info.id()) : null;
    }

    public ParticleInfo selected() {
        return selected;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean value) {
        playing = value;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean value) {
        loop = value;
    }

    public int animTick() {
        return animTick;
    }

    public void tick() {
        if (!playing) return;
        animTick++;
        if (live != null) {
            boolean alive = live.tick();
            // For example, an X offset of 0.6 exceeds 0.5, so the instance is replaced by a new
            // create call for the same particle.
            if (!alive || Math.abs(live.offsetXBlocks()) > MOTION_RANGE_BLOCKS
                    || Math.abs(live.offsetYBlocks()) > MOTION_RANGE_BLOCKS) {
                live = selected != null ? provider.create(selected.id()) : null;
            }
        }
    }

    public boolean hasLiveMotion() {
        return live != null;
    }

    public float normalizedX() {
        // An offset of 0.25 blocks gives 0.5; offsets beyond ±0.5 blocks clamp to ±1.
        return live == null ? 0.0f : clampUnit(live.offsetXBlocks() / MOTION_RANGE_BLOCKS);
    }

    public float normalizedY() {
        return live == null ? 0.0f : clampUnit(live.offsetYBlocks() / MOTION_RANGE_BLOCKS);
    }

    private static float clampUnit(float value) {
        return Math.max(-1.0f, Math.min(1.0f, value));
    }

    public PreviewStatus status() {
        if (selected == null) return PreviewStatus.UNAVAILABLE;
        return selected.isSimple() ? PreviewStatus.LOCAL_SPAWN_ONLY : PreviewStatus.REQUIRES_PARAMETERS;
    }
}
