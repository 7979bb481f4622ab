package dev.lormelio.fabric.mixin;

import dev.lormelio.client.integration.CommandBlockPreviewIntegration;

import net.minecraft.class_463;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Per-screen hook that hands command-block screens to the preview integration once their
 * init has finished.
 *
 * <p>We don't touch the suggestion window itself; icon rendering happens through
 * {@link MixinSuggestionWindow}.
 */
@Mixin(class_463.class)
public abstract class MixinAbstractCommandBlockScreen {

    /**
     * TAIL runs the integration after the screen's own init has finished; require = 0 lets the mod
     * still load if this target isn't matched.
     */
    @Inject(method = "method_25426", at = @At("TAIL"), require = 0)
    private void lormelio$onInit(CallbackInfo ci) {
        CommandBlockPreviewIntegration.onScreenInit((class_463) (Object) this);
    }
}
