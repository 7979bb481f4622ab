package dev.lormelio.client.integration;

import dev.lormelio.config.LormeLioConfig;

import net.minecraft.class_463;

/**
 * Command-block hook for live command preview. Does not touch the screen's
 * widgets; it only reports the hook in debug mode.
 */
public final class CommandBlockPreviewIntegration {
    private CommandBlockPreviewIntegration() {
    }

    /**
     * Does nothing unless command-block preview is enabled. Even then it only logs, and only in
     * debug mode.
     */
    public static void onScreenInit(class_463 screen) {
        if (!LormeLioConfig.get().enableCommandBlockPreview) return;
        if (LormeLioConfig.get().debugMode) {
            System.out.println("[LormeLio] CommandBlock screen init hook fired: " + screen.getClass().getSimpleName());
        }
    }
}
