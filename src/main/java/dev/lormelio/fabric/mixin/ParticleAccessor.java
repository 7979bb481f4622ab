/*
 * Mixin generates these getters on the target class at load time, so callers cast a particle
 * instance to this interface to read the named colour and position fields.
 */
package dev.lormelio.fabric.mixin;

import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for the RGB colour and position fields on {@link class_703}.
 */
@Mixin(class_703.class)
public interface ParticleAccessor {
    @Accessor("field_3861") float lormelio$getRed();
    @Accessor("field_3842") float lormelio$getGreen();
    @Accessor("field_3859") float lormelio$getBlue();
    /**
     * Position getters return double while the colour getters return float, matching their target
     * fields.
     */
    @Accessor("field_3874") double lormelio$getX();
    @Accessor("field_3854") double lormelio$getY();
    @Accessor("field_3871") double lormelio$getZ();
}
