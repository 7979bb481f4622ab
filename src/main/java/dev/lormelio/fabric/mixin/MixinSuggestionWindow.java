package dev.lormelio.fabric.mixin;

import com.mojang.brigadier.suggestion.Suggestion;

import dev.lormelio.client.integration.CommandSuggestionPreviewIntegration;

import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_768;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Asks the suggestion preview integration to draw an icon next to each visible
 * autocomplete row. Wrapped in a blanket try/catch so a rendering failure only loses
 * the icons instead of breaking the suggestion window.
 */
@Mixin(targets = "net/minecraft/class_4717$class_464")
public abstract class MixinSuggestionWindow {

    @Shadow @Final private class_768 field_2771;
    @Shadow @Final private List<Suggestion> field_25709;
    @Shadow private int field_2769;

    /**
     * With require = 0 an unmatched target only loses the icons; the mod still loads.
     */
    @Inject(method = "method_2373", at = @At("TAIL"), require = 0)
    private void lormelio$drawParticleIcons(
            class_332 context, int mouseX, int mouseY, CallbackInfo ci) {
        try {
            if (field_2771 == null || field_25709 == null || field_25709.isEmpty()) {
                return;
            }
            int rowHeight = 12;
            // Counts whole 12-pixel rows only, e.g. 65 / 12 = 5; Math.max turns a negative result
            // into zero rows.
            int rows = Math.max(0, field_2771.method_3320() / rowHeight);
            int iconSize = 10;
            int iconX = field_2771.method_3321() + field_2771.method_3319() + 2;
            for (int i = 0; i < rows; i++) {
                int index = field_2769 + i;
                // Rows start at field_2769, and drawing stops at the first index past the list, so
                // a short list draws fewer rows than fit.
                if (index < 0 || index >= field_25709.size()) {
                    return;
                }
                String text = field_25709.get(index).getText();
                // The 1-pixel offset places the 10-pixel icon inside its 12-pixel row.
                int iconY = field_2771.method_3322() + i * rowHeight + 1;
                CommandSuggestionPreviewIntegration.renderSuggestionIcon(
                    context, text, iconX, iconY, iconSize);
            }
        } catch (Throwable ignored) {
            // Icons are best-effort; any failure just skips them.
        }
    }
}
