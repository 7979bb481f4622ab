/*
 * Drives the browser's parameter field, Test locally and Copy command buttons through
 * BrowserTest.open, which starts a fresh client process in the temporary game directory and feeds
 * it the input lines. Splitting the output at each "> render" echo makes frames[n] the nth
 * rendered frame, and after() picks out what "particles" or "clipboard" printed. Only parseErrors
 * runs in this JVM, calling ParticleEffectParser directly.
 */
package dev.lormelio;

import static dev.lormelio.BrowserTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lormelio.client.ParticleEffectParser;

import java.nio.file.Path;

import net.minecraft.class_310;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 10, 12 and 13: parameters, Test locally and Copy command. Rows: Dust at y 124, Flame at 215,
 * Vibration at 343 after one wheel step; the parameter field at 300 243, Test locally at 300 290,
 * Copy command at 300 315.
 */
class BrowserActionsTest {
    /**
     * Dust's prefilled parameter text, which is also typed back in as valid input and expected
     * right after the type id in a spawned particle's line.
     */
    static final String DUST_HINT = "{color:[1.0,0.0,0.0],scale:1.0}";
    @TempDir Path dir;

    @Test
    void parameters() throws Exception {
        // The renders come in this order: Dust selected with its field focused, a cut-off value, a
        // full valid value, then Vibration after one wheel step.
        String out = open(dir, null, "click 50 124", "render", "click 300 243", "clear", "type {color:[1.0,0.0", "render",
                "clear", "type {color:[0.0,1.0,0.0],scale:2.0}", "render", "scroll 50 100 -1", "click 50 343", "render");
        String[] frames = out.split("> render");
        assertTrue(frames[1].contains("text 226,239 #FFE0E0E0 \"" + DUST_HINT + "\""), frames[1]);
        assertTrue(frames[1].contains("\"status: Parameters OK\""), frames[1]);
        assertTrue(frames[2].contains("#FFFF6060 \"status: Invalid parameters\""), frames[2]);
        assertTrue(frames[3].contains("\"status: Parameters OK\"")
                && frames[3].contains("\"/particle minecraft:dust{color:[0.0,1.0,0.0],scale:2.0} ~ ~1 ~ 0 0\""), frames[3]);
        // A data-bearing type without a hint starts from {}.
        assertTrue(frames[4].contains("\"Vibration\"") && frames[4].contains("text 226,239 #FFE0E0E0 \"{}\""), frames[4]);
    }

    @Test
    void testLocally() throws Exception {
        String out = open(dir, null, "click 300 290", "render", "click 50 215", "click 300 290", "render", "particles");
        assertTrue(out.split("> render")[1].contains("\"Select a particle first\""), out);
        assertTrue(out.split("> render")[2].contains("\"Spawned in front of you \u2014 close this screen to view\""), out);
        String[] particles = StandInClient.after(out, "particles").split("\n");
        assertEquals("24 particles", particles[1]);
        for (int i = 2; i < particles.length; i++) {
            String[] words = particles[i].split(" ");
            assertEquals("minecraft:flame", words[0]);
            // 2.5 blocks ahead of the eyes (0.5 65.62 0.5, looking toward +z), give or take 0.3.
            assertEquals(0.5, Double.parseDouble(words[2]), 0.31);
            assertEquals(65.62, Double.parseDouble(words[3]), 0.31);
            // 0.5 + 2.5 = 3.0 along +z, and the 0.31 tolerance covers the 0.3 spread.
            assertEquals(3.0, Double.parseDouble(words[4]), 0.31);
        }
    }

    @Test
    void testLocallyRefusalsAndParameters() throws Exception {
        // The cut-off value is refused before anything spawns, and the second click spawns only
        // once DUST_HINT has been typed.
        String out = open(dir, null, "click 50 124", "click 300 243", "clear", "type {color:[1.0", "click 300 290", "render",
                "click 300 243", "clear", "type " + DUST_HINT, "click 300 290", "particles");
        assertTrue(out.split("> render")[1].contains("\"Invalid parameters \u2014 fix them first\""), out);
        String particles = StandInClient.after(out, "particles");
        assertTrue(particles.contains("24 particles\nminecraft:dust" + DUST_HINT + " at "), particles);

        // A second process in the same directory, whose config file is overwritten to turn off
        // local spawning, so the count line follows the echo directly.
        out = open(dir, "{\"enableLocalTestSpawn\": false}", "click 50 215", "click 300 290", "render", "particles");
        assertTrue(out.contains("\"Local test spawn is disabled in config\""), out);
        assertTrue(out.contains("> particles\n0 particles"), out);
    }

    @Test
    void copyCommand() throws Exception {
        // Copying with nothing selected leaves the clipboard empty, printed as "[clipboard] " with
        // its trailing space.
        String out = open(dir, null, "click 300 315", "render", "clipboard", "click 50 124", "click 300 243", "clear",
                "type {scale:2.0}", "click 300 315", "render", "clipboard");
        assertTrue(out.split("> render")[1].contains("\"Select a particle first\""), out);
        assertTrue(out.contains("> clipboard\n[clipboard] \n"), out);
        assertTrue(out.split("> render")[2].contains("\"Command copied to clipboard\""), out);
        assertTrue(out.endsWith("[clipboard] /particle minecraft:dust{scale:2.0} ~ ~1 ~ 0 0 0 0 1 normal\n"), out);
    }

    @Test
    void parseErrors() {
        new class_310();
        assertNotNull(ParticleEffectParser.parseOrNull("flame"));
        assertNotNull(ParticleEffectParser.parseOrNull("minecraft:dust{color:[1.0,0.0,0.0],scale:1.0}"));
        assertNotNull(ParticleEffectParser.parseOrNull("minecraft:block{block_state:\"minecraft:stone\"}"));
        // Each null case is rejected: an unknown id, dust without its data, an unclosed brace,
        // trailing text, and data on flame, which takes none.
        assertNull(ParticleEffectParser.parseOrNull("minecraft:nothing"));
        assertNull(ParticleEffectParser.parseOrNull("minecraft:dust"));
        assertNull(ParticleEffectParser.parseOrNull("minecraft:dust{color:[1.0,0.0"));
        assertNull(ParticleEffectParser.parseOrNull("minecraft:dust{scale:1.0} extra"));
        assertNull(ParticleEffectParser.parseOrNull("minecraft:flame{}"));
    }
}
