package dev.lormelio.fabric.mixin;

import net.minecraft.class_2394;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker for the particle-creating method on {@link class_702}, taking a particle effect,
 * a position and a velocity.
 */
@Mixin(class_702.class)
public interface ParticleManagerInvoker {
    /**
     * Parameters must follow the target's order, position then velocity; a mismatched signature
     * fails when the mixin is applied.
     */
    @Invoker("method_3055")
    class_703 lormelio$createParticle(class_2394 type, double x, double y, double z,
                                          double vx, double vy, double vz);
}
