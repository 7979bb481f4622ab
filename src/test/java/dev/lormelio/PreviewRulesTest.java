/*
 * Tests in this JVM three helpers the browser's preview uses: ParticleSpriteResolver's frame list,
 * ParticleColorResolver's cached colour lookup and ParticlePreviewScene's restarting of its live
 * instance. The colour reader and the instance provider are static hooks, so each test puts in a
 * counting fake and sets the hook back to null in finally.
 */
package dev.lormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lormelio.client.render.LiveParticlePreview;
import dev.lormelio.client.render.ParticleColorResolver;
import dev.lormelio.client.render.ParticlePreviewScene;
import dev.lormelio.client.render.ParticleSpriteResolver;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

/** The rules the browser's preview rests on: sprite frames, the colour cache, the live instance. */
class PreviewRulesTest {
    static class_2960 id(String path) { return class_2960.method_60655("minecraft", path); }

    @Test
    void spriteFramesWithoutTheirPictureAreDropped() {
        new class_310();
        // smoke.json lists generic_0 to generic_3; generic_3.png does not exist.
        assertEquals(List.of(id("textures/particle/generic_0.png"), id("textures/particle/generic_1.png"),
                id("textures/particle/generic_2.png")), ParticleSpriteResolver.texturesFor(id("smoke")));
        assertEquals(List.of(), ParticleSpriteResolver.texturesFor(id("cloud")));
    }

    @Test
    void colourIsCachedAndZeroAlphaMeansNoTint() {
        AtomicInteger reads = new AtomicInteger();
        // The first read returns a colour with zero alpha, and every later read returns
        // 0xFF336699.
        ParticleColorResolver.setReader(effect -> reads.incrementAndGet() == 1 ? 0x00FF0000 : 0xFF336699);
        try {
            // Call 1 reads zero alpha and answers NO_TINT without caching it. Call 2 reads again
            // and caches 0xFF336699. Call 3 hits the cache, so reads stays at 2.
            assertEquals(ParticleColorResolver.NO_TINT, ParticleColorResolver.colorFor(id("flame")));
            assertEquals(0xFF336699, ParticleColorResolver.colorFor(id("flame")));
            assertEquals(0xFF336699, ParticleColorResolver.colorFor(id("flame")));
            assertEquals(2, reads.get());
            // A data-bearing type is no effect of its own and is not read.
            assertEquals(ParticleColorResolver.NO_TINT, ParticleColorResolver.colorFor(id("dust")));
            assertEquals(2, reads.get());
        } finally {
            ParticleColorResolver.setReader(null);
        }
    }

    @Test
    void liveInstanceRestartsWhenItDiesOrDrifts() {
        AtomicInteger created = new AtomicInteger();
        // One-element arrays let the test change what the anonymous instance returns between
        // ticks.
        float[] drift = {0.4f};
        boolean[] alive = {true};
        ParticlePreviewScene.setProvider(particleId -> {
            created.incrementAndGet();
            return new LiveParticlePreview.Instance() {
                @Override public boolean tick() { return alive[0]; }
                @Override public float offsetXBlocks() { return drift[0]; }
                @Override public float offsetYBlocks() { return 0f; }
            };
        });
        try {
            ParticlePreviewScene scene = new ParticlePreviewScene();
            scene.setSelected(CommandPreviewTest.FLAME);
            scene.tick();
            assertEquals(1, created.get());
            // A drift of 0.4 blocks comes out as 0.8.
            assertEquals(0.8f, scene.normalizedX(), 1e-6);
            drift[0] = 0.6f;
            // At 0.6 blocks the drift is too far and a new instance is made, where 0.4 kept the
            // first one.
            scene.tick();
            assertEquals(2, created.get());
            drift[0] = 0f;
            alive[0] = false;
            // tick() returning false marks the instance dead, and that also restarts it.
            scene.tick();
            assertEquals(3, created.get());
            scene.setPlaying(false);
            // While paused, the scene creates nothing new, yet it still reports live motion.
            scene.tick();
            assertEquals(3, created.get());
            assertTrue(scene.hasLiveMotion());
        } finally {
            ParticlePreviewScene.setProvider(null);
        }
    }
}
