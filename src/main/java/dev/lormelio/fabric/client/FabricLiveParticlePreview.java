/*
 * Gives the preview a real particle, built through ParticleManagerInvoker at x 0.5, y 2000, z 0.5
 * without adding it to the world, then steps it and reports its drift from that point. Every
 * failure yields null from create: a null client or field_1687, a type that is not a class_2394, a
 * null factory result, or any thrown error.
 */
package dev.lormelio.fabric.client;

import dev.lormelio.client.render.LiveParticlePreview;
import dev.lormelio.client.render.ParticleColorResolver;
import dev.lormelio.fabric.mixin.ParticleAccessor;
import dev.lormelio.fabric.mixin.ParticleManagerInvoker;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_703;

/**
 * Fabric-only: creates a real particle instance (not added to the world) at a
 * fixed point and ticks it for the preview, reporting its offset from that point.
 */
public final class FabricLiveParticlePreview implements LiveParticlePreview {

    private static final double SPAWN_X = 0.5;
    private static final double SPAWN_Y = 2000.0;
    private static final double SPAWN_Z = 0.5;

    @Override
    public Instance create(class_2960 particleId) {
        try {
            class_310 mc = class_310.method_1551();
            if (mc == null || mc.field_1687 == null) return null;

            class_2396<?> type = ParticleColorResolver.typeOf(particleId);
            if (!(type instanceof class_2394 effect)) return null;

            class_703 particle = ((ParticleManagerInvoker) mc.field_1713).lormelio$createParticle(
                    effect, SPAWN_X, SPAWN_Y, SPAWN_Z, 0.0, 0.0, 0.0);
            if (particle == null) return null;

            return new LiveInstance(particle);
        } catch (Throwable t) {
            return null;
        }
    }

    private static final class LiveInstance implements Instance {
        private final class_703 particle;
        private final ParticleAccessor accessor;

        LiveInstance(class_703 particle) {
            this.particle = particle;
            this.accessor = (ParticleAccessor) particle;
        }

        /**
         * Calls method_3070 once and returns method_3086; any throw ends the instance by returning
         * false.
         */
        @Override
        public boolean tick() {
            try {
                particle.method_3070();
                return particle.method_3086();
            } catch (Throwable t) {
                return false;
            }
        }

        /**
         * Offsets subtract the fixed spawn point, e.g. x 0.75 gives 0.25; a failing read reports
         * 0.
         */
        @Override
        public float offsetXBlocks() {
            try { return (float) (accessor.lormelio$getX() - SPAWN_X); }
            catch (Throwable t) { return 0f; }
        }

        /**
         * A particle at y 2001.5 gives -(1.5) = -1.5, i.e. 1.5 blocks up on screen.
         */
        @Override
        public float offsetYBlocks() {
            // World Y grows upward, screen Y downward: negate
            try { return (float) -(accessor.lormelio$getY() - SPAWN_Y); }
            catch (Throwable t) { return 0f; }
        }
    }
}
