/*
 * Starts a fresh client process for each scenario through StandInClient.run and checks its printed
 * lines and the config file left in the temporary game directory. The scenarios cover config
 * defaults, the /lormelio command, the key binding, leaving the browser and the command-block
 * hook. Only versionAdapter runs in this JVM, calling onInitialize itself.
 */
package dev.lormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lormelio.fabric.LormeLioFabric;
import dev.lormelio.platform.PlatformServices;
import dev.lormelio.platform.VersionAdapter;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1, 3, 4, 14, 17 and 20: start, opening and closing the browser, the command-block hook. */
class GameStartTest {
    /**
     * Printed when the client switches to the browser, so counting "[screen]" counts screen
     * changes.
     */
    static final String BROWSER = "[screen] Particle Browser";
    @TempDir Path dir;

    @Test
    void commonInitReadsOrWritesTheConfig() throws Exception {
        // With no file present, one is written with the defaults, particleLimit 2000 among them.
        StandInClient.run(dir, null);
        String written = Files.readString(dir.resolve("config/lormelio.json"));
        assertTrue(written.contains("\"enableParticleBrowserScreen\": true") && written.contains("\"particleLimit\": 2000"), written);

        // A file that gives only particleLimit keeps that value and gains the missing keys,
        // debugMode false among them.
        StandInClient.run(dir, "{\"particleLimit\": 5}");
        written = Files.readString(dir.resolve("config/lormelio.json"));
        assertTrue(written.contains("\"particleLimit\": 5") && written.contains("\"debugMode\": false"), written);

        // A broken file gives the defaults: the browser is enabled although the file says otherwise.
        String out = StandInClient.run(dir, "{\"enableParticleBrowserScreen\": false,", "/lormelio", "tick");
        assertTrue(out.contains(BROWSER), out);
    }

    @Test
    void commandOpensTheBrowserOnTheNextTick() throws Exception {
        // The command alone prints no browser, and the browser appears only on the following tick.
        String out = StandInClient.run(dir, null, "/lormelio", "tick");
        assertFalse(StandInClient.after(out, "/lormelio").contains(BROWSER), out);
        assertTrue(StandInClient.after(out, "tick").contains(BROWSER), out);

        out = StandInClient.run(dir, "{\"enableParticleBrowserScreen\": false}", "/lormelio", "tick");
        assertTrue(out.contains("[chat] [LormeLio] Browser disabled in config (enableParticleBrowserScreen=false)."), out);
        assertFalse(out.contains(BROWSER), out);
    }

    @Test
    void keyOpensTheBrowser() throws Exception {
        String out = StandInClient.run(dir, null, "press key.lormelio.open_browser", "tick", "press key.lormelio.open_browser", "tick 2");
        assertTrue(StandInClient.after(out, "tick").contains(BROWSER), out);
        // The press while the browser is showing is dropped.
        assertEquals(1, out.split("\\[screen]", -1).length - 1, out);

        out = StandInClient.run(dir, "{\"enableParticleBrowserScreen\": false}", "press key.lormelio.open_browser", "tick");
        assertFalse(out.contains(BROWSER), out);
    }

    @Test
    void closeAndEscapeGoBackToTheGame() throws Exception {
        // Clicking at 300 340 and pressing esc each return to "[screen] game". The browser is
        // reopened in between so that esc has a screen to close.
        String out = StandInClient.run(dir, null, "/lormelio", "tick", "click 300 340", "/lormelio", "tick", "esc");
        assertTrue(StandInClient.after(out, "click 300 340").contains("[screen] game"), out);
        assertTrue(StandInClient.after(out, "esc").contains("[screen] game"), out);
    }

    @Test
    void commandBlockHookPrintsOnlyWithBothFlags() throws Exception {
        // The hook line, which names class_463, appears only when both flags are true, and each
        // single flag is checked on its own.
        String hook = "[LormeLio] CommandBlock screen init hook fired: class_463";
        assertTrue(StandInClient.run(dir, "{\"enableCommandBlockPreview\": true, \"debugMode\": true}", "commandblock").contains(hook));
        assertFalse(StandInClient.run(dir, "{\"enableCommandBlockPreview\": true}", "commandblock").contains(hook));
        assertFalse(StandInClient.run(dir, "{\"debugMode\": true}", "commandblock").contains(hook));
    }

    @Test
    void versionAdapter() {
        // Sets the same gameDir property that each client process receives, before onInitialize
        // runs.
        System.setProperty("gameDir", dir.toString());
        new LormeLioFabric().onInitialize();
        VersionAdapter version = PlatformServices.version();
        class_2960 flame = version.identifier("minecraft", "flame");
        assertEquals("minecraft:flame", flame.toString());
        // A type looked up in the particle registry by an id maps back to that id, while a freshly
        // built class_2400 gives empty.
        assertEquals(Optional.of(flame), version.idOf(class_7923.field_41180.method_10223(flame)));
        assertEquals(Optional.empty(), version.idOf(new class_2400(0)));
        assertEquals("1.21.8", version.minecraftVersion());
    }
}
