package dev.lormelio;

import static dev.lormelio.StandInClient.after;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 15: particle icons beside the chat's /particle suggestions, drawn by the suggestion window's mixin. */
class SuggestionIconsTest {
    @TempDir Path dir;

    @Test
    void iconsBesideTheRowsWithASprite() throws Exception {
        String frame = after(StandInClient.run(dir, null, "chat /particle minecraft:", "render"), "render");
        // Ten rows from y 225, 12 pixels each, the window ending at x 251: block, block_marker,
        // bubble, cloud, crit, dust, ... Rows without a sprite (block, block_marker, cloud, enchant) get none.
        assertTrue(frame.contains("text 65,227 #FFFFFF00 \"minecraft:block\""), frame);
        List<String> icons = frame.lines().filter(line -> line.startsWith("texture")).toList();
        assertEquals(List.of("texture minecraft:textures/particle/bubble.png 253,250 10x10 tint #FFFFFFFF",
                "texture minecraft:textures/particle/critical_hit.png 253,274 10x10 tint #FFFFFFFF"), icons.subList(0, 2));
        assertEquals(6, icons.size(), frame);
        assertTrue(frame.contains("fill 252,249 264,261 #C8000000\ntexture minecraft:textures/particle/bubble.png"), frame);
    }

    @Test
    void noIconsWhenDisabled() throws Exception {
        String frame = after(StandInClient.run(dir, "{\"enableCommandSuggestionsPreview\": false}", "chat /particle minecraft:f", "render"), "render");
        assertTrue(frame.contains("\"minecraft:flame\""), frame);
        assertFalse(frame.contains("texture"), frame);
    }
}
