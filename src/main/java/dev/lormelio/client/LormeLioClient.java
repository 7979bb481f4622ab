package dev.lormelio.client;

import dev.lormelio.LormeLio;
import dev.lormelio.client.gui.ParticleBrowserScreen;

import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client-only coordinator. Holds a request flag so the browser can be asked for from
 * anywhere and is opened on the next client tick.
 */
public final class LormeLioClient {

    private static final Logger LOGGER = LoggerFactory.getLogger(LormeLio.MOD_NAME);

    /**
     * volatile so a request set on another thread is seen by the thread running tickOpenRequests.
     */
    private static volatile boolean openRequested = false;

    private LormeLioClient() {
    }

    public static void requestOpenBrowser() {
        openRequested = true;
    }

    /** Opens the browser if one was requested and it is not already showing. */
    public static void tickOpenRequests(class_310 client) {
        if (!openRequested) {
            return;
        }
        // Cleared before opening, so a failed open is logged once instead of being retried every
        // tick.
        openRequested = false;
        try {
            // A request that arrives while the browser is already showing is dropped.
            if (client.field_1755 instanceof ParticleBrowserScreen) {
                return;
            }
            client.method_1507(new ParticleBrowserScreen(null));
        } catch (Throwable t) {
            LOGGER.error("[LormeLio] Failed to open Particle Browser", t);
        }
    }
}
