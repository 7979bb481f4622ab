package dev.lormelio;

import static dev.lormelio.StandInClient.after;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Jobs 5 to 9 and 11: the Particle Browser in the stand-in client (GUI 640 x 360). The list starts
 * at y 54 with 13-pixel rows, names at x 28, stars at x 200; the preview panel is right of it.
 */
class BrowserTest {
    @TempDir Path dir;

    static String open(Path dir, String config, String... lines) throws Exception {
        String[] all = Arrays.copyOf(new String[] {"/lormelio", "tick"}, lines.length + 2);
        System.arraycopy(lines, 0, all, 2, lines.length);
        return StandInClient.run(dir, config, all);
    }

    /** The preview panel's part of a frame. */
    static String preview(String frame) {
        return frame.substring(frame.indexOf("scissor 222,54"));
    }

    @Test
    void particleList() throws Exception {
        String frame = after(open(dir, null, "render"), "render");
        assertTrue(frame.contains("text 216,36 #FF909090 \"25 / 25 particles\""), frame);
        assertTrue(frame.contains("text 28,57 #FFFFFFFF \"Block\"\ntext 200,57 #FF555555 \"*\"\ntext 141,57 #FF7A7A7A \"minecraft\""), frame);
        assertTrue(frame.contains("texture minecraft:textures/particle/bubble.png 13,81 10x10 tint #FFFFFFFF\ntext 28,83 #FFFFFFFF \"Bubble\""), frame);
        assertTrue(frame.contains("text 28,135 #FFFFFFFF \"Dust Color Transition\""), frame);
        // The last row is the other mod's, in blue with its namespace.
        frame = after(open(dir, null, "scroll 50 100 -1", "scroll 50 100 -1", "scroll 50 100 -1", "render"), "render");
        assertTrue(frame.contains("text 28,330 #FFB0E0FF \"Glimmer\"\ntext 200,330 #FF555555 \"*\"\ntext 153,330 #FF7A7A7A \"sparkle\""), frame);
    }

    @Test
    void moddedFilterLimitAndFavouritesFirst() throws Exception {
        String frame = after(open(dir, "{\"showModdedParticles\": false}", "render"), "render");
        assertTrue(frame.contains("\"24 / 25 particles\"") && !frame.contains("Glimmer"), frame);
        // The cap applies before favourites are sorted up, so flame, past it, is left out.
        frame = after(open(dir, "{\"particleLimit\": 3, \"favorites\": [\"minecraft:flame\", \"minecraft:bubble\"]}", "render"), "render");
        assertTrue(frame.contains("\"3 / 25 particles\"") && !frame.contains("Flame"), frame);
        assertTrue(frame.contains("text 28,57 #FFFFFFFF \"Bubble\"\ntext 200,57 #FFFFD24A \"*\""), frame);
        assertTrue(frame.contains("text 28,70 #FFFFFFFF \"Block\"") && frame.contains("text 28,83 #FFFFFFFF \"Block Marker\""), frame);
    }

    @Test
    void search() throws Exception {
        String out = open(dir, null, "type DUST", "render", "clear", "type color tr", "render", "clear", "type flame f", "render");
        String frame = out.split("> render")[1];
        assertTrue(frame.contains("\"3 / 25 particles\""), frame);
        assertTrue(frame.contains("\"Dust\"") && frame.contains("\"Dust Color Transition\"") && frame.contains("\"Falling Dust\""), frame);
        // Matched by the display name; the id has an underscore there.
        frame = out.split("> render")[2];
        assertTrue(frame.contains("\"1 / 25 particles\"") && frame.contains("text 28,57 #FFFFFFFF \"Dust Color Transition\""), frame);
        // Neither the id minecraft:flame nor the name Flame holds "flame f".
        frame = out.substring(out.lastIndexOf("> render"));
        assertTrue(frame.contains("\"0 / 25 particles\""), frame);
    }

    @Test
    void scroll() throws Exception {
        String out = open(dir, null, "scroll 50 100 -1", "render", "scroll 50 100 -1", "scroll 50 100 -1", "scroll 50 100 -1",
                "scroll 400 100 1", "render", "scroll 50 100 1", "render");
        String[] frames = out.split("> render");
        assertTrue(frames[1].contains("text 28,57 #FFFFFFFF \"Block Marker\""), frames[1]);
        // One row a wheel step; 25 rows, 22 shown: the list stops at row 3, and the wheel outside it does nothing.
        assertTrue(frames[2].contains("text 28,57 #FFFFFFFF \"Cloud\""), frames[2]);
        assertTrue(frames[3].contains("text 28,57 #FFFFFFFF \"Bubble\""), frames[3]);
    }

    @Test
    void favourites() throws Exception {
        String out = open(dir, null, "click 205 85", "render");
        String frame = after(out, "render");
        assertTrue(frame.contains("text 28,57 #FFFFFFFF \"Bubble\"\ntext 200,57 #FFFFD24A \"*\""), frame);
        assertTrue(frame.contains("text 28,70 #FFFFFFFF \"Block\""), frame);
        assertTrue(Files.readString(dir.resolve("config/lormelio.json")).contains("\"minecraft:bubble\""));

        frame = after(open(dir, null, "click 205 60", "render"), "render");
        assertTrue(frame.contains("text 28,83 #FFFFFFFF \"Bubble\"\ntext 200,83 #FF555555 \"*\""), frame);
        assertTrue(Files.readString(dir.resolve("config/lormelio.json")).contains("\"favorites\": []"));
    }

    @Test
    void selectAndPreview() throws Exception {
        String out = open(dir, null, "click 50 215", "render", "click 50 293", "render", "click 50 98", "render");
        String[] frames = out.split("> render");
        String flame = preview(frames[1]);
        assertTrue(flame.contains("texture minecraft:textures/particle/flame.png 410,7"), flame);
        assertTrue(flame.contains("text 228,130 #FFFFFFFF \"Flame\"\ntext 228,141 #FFB0B0B0 \"id: minecraft:flame\"\n"
                + "text 228,152 #FF9AD79A \"namespace: minecraft  [vanilla]\"\ntext 228,163 #FF80E080 \"status: Test locally available\""), flame);
        assertTrue(flame.contains("\"Command:\"\ntext 228,233 #FFE8E8C0 \"/particle minecraft:flame ~ ~1 ~ 0 0 0 0 1 normal\""), flame);
        // Portal's particles are violet, and its sprite is tinted so.
        assertTrue(preview(frames[2]).contains("texture minecraft:textures/particle/generic_0.png 410,7") && frames[2].contains("32x32 tint #FFCC66FF"), frames[2]);
        // Cloud has no sprite: the pulsing square instead.
        String cloud = preview(frames[3]);
        assertFalse(cloud.contains("texture"), cloud);
        assertTrue(cloud.contains("text 228,130 #FFFFFFFF \"Cloud\""), cloud);
    }

    @Test
    void playPause() throws Exception {
        // Smoke shows its next frame every 3 ticks.
        String out = open(dir, null, "click 50 330", "click 300 265", "render", "tick 3", "render", "click 300 265", "tick 3", "render");
        String[] frames = out.split("> render");
        assertTrue(frames[1].contains("\"Play\""), frames[1]);
        String paused = preview(frames[1]);
        assertTrue(paused.contains("textures/particle/generic_0.png"), paused);
        assertEquals(paused.substring(0, paused.indexOf("text 228")), preview(frames[2]).substring(0, preview(frames[2]).indexOf("text 228")));
        assertTrue(frames[3].contains("\"Pause\"") && preview(frames[3]).contains("textures/particle/generic_1.png"), frames[3]);
    }
}
