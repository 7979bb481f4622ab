/*
 * Installs the client hooks once at startup: the color reader and live preview provider, then an
 * unbound open-browser keybind polled at the end of each client tick, and a /lormelio client
 * command. The key and the command each check enableParticleBrowserScreen every time they fire, so
 * a config change needs no re-registration.
 */
package dev.lormelio.fabric.client;

import dev.lormelio.client.LormeLioClient;
import dev.lormelio.client.render.ParticleColorResolver;
import dev.lormelio.client.render.ParticlePreviewScene;
import dev.lormelio.config.LormeLioConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/**
 * Fabric-only client wiring: the particle-color reader, the live preview
 * provider, and the "Open Browser" keybind and {@code /lormelio} command.
 */
@Environment(EnvType.CLIENT)
public final class FabricClientHooks {

    /**
     * Set by register before the tick handler that reads it is registered, so the handler never
     * sees it null.
     */
    private static class_304 openBrowserKey;

    private FabricClientHooks() {}

    public static void register() {
        ParticleColorResolver.setReader(new FabricParticleColorReader());
        // Animated live preview
        ParticlePreviewScene.setProvider(new FabricLiveParticlePreview());

        // ---- Keybind (configurable) ----
        openBrowserKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.lormelio.open_browser",
                class_3675.class_307.field_1668,
                -1, // unbound by default
                "key.categories.lormelio"));

        // ---- Keybind polling ----
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Only opens the browser when enabled in config.
            while (openBrowserKey.method_1436()) {
                // Each pass of the loop, one for each true result from method_1436, checks the
                // flag again; when it is disabled the loop still runs but nothing is requested.
                if (LormeLioConfig.get().enableParticleBrowserScreen) {
                    LormeLioClient.requestOpenBrowser();
                }
            }
            // Runs on every tick, whether or not the key fired or the browser is enabled.
            LormeLioClient.tickOpenRequests(client);
        });
        // ---- Client command: /lormelio ----
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(ClientCommandManager.literal("lormelio")
                        .executes(ctx -> {
                            if (LormeLioConfig.get().enableParticleBrowserScreen) {
                                LormeLioClient.requestOpenBrowser();
                            } else {
                                // The disabled case reports an error to the command source but
                                // still returns 1, the same as success.
                                ctx.getSource().sendError(class_2561.method_43470("[LormeLio] Browser disabled in config (enableParticleBrowserScreen=false)."));
                            }
                            return 1;
                        })));

    }
}
