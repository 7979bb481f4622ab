/*
 * Checks in this JVM, with no client process, how a typed line becomes a ParsedParticleCommand,
 * how ParticleCommandBuilder lays out a /particle command, and which PreviewStatus a particle
 * gets. PreviewRulesTest also selects FLAME. The one test that changes the global LormeLioConfig
 * restores it in finally, so later tests in the same JVM see the preview enabled again.
 */
package dev.lormelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.lormelio.client.integration.CommandSuggestionPreviewIntegration;
import dev.lormelio.config.LormeLioConfig;
import dev.lormelio.core.command.ParsedParticleCommand;
import dev.lormelio.core.command.ParticleCommandBuilder;
import dev.lormelio.core.command.ParticleCommandParser;
import dev.lormelio.core.particle.ParticleInfo;
import dev.lormelio.core.preview.ParticlePreviewProfile;
import dev.lormelio.core.preview.PreviewStatus;
import dev.lormelio.client.render.ParticlePreviewScene;

import java.util.Optional;

import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

/** Jobs 16, 18 and 19: the partial command preview, the command builder and the preview status. */
class CommandPreviewTest {
    /**
     * FLAME is built on class_2400, and the tests below treat it as needing no data. DUST and
     * VIBRATION are built on class_2396 and do need parameters.
     */
    static final ParticleInfo FLAME = ParticleInfo.of(class_2960.method_60655("minecraft", "flame"), new class_2400(0xFFFFFF));
    static final ParticleInfo DUST = ParticleInfo.of(class_2960.method_60655("minecraft", "dust"), new class_2396<>(0xFFFFFF));
    static final ParticleInfo VIBRATION = ParticleInfo.of(class_2960.method_60655("minecraft", "vibration"), new class_2396<>(0xFFFFFF));

    @Test
    void partialCommandPreview() {
        // The token counts as finished (true) only once a space follows it, as in "minecraft:flame
        // ~ ~ ~".
        assertEquals(Optional.of(new ParsedParticleCommand("minecraft:fl", false)),
                CommandSuggestionPreviewIntegration.previewFor("/particle minecraft:fl"));
        assertEquals(Optional.of(new ParsedParticleCommand("minecraft:flame", true)),
                CommandSuggestionPreviewIntegration.previewFor("/particle minecraft:flame ~ ~ ~"));
        assertEquals(Optional.empty(), CommandSuggestionPreviewIntegration.previewFor("/give @s stone"));
        LormeLioConfig.get().enableCommandSuggestionsPreview = false;
        try {
            assertEquals(Optional.empty(), CommandSuggestionPreviewIntegration.previewFor("/particle minecraft:fl"));
        } finally {
            LormeLioConfig.get().enableCommandSuggestionsPreview = true;
        }
    }

    @Test
    void parserRules() {
        ParticleCommandParser parser = new ParticleCommandParser();
        // A command block holds the line without its slash.
        assertEquals(Optional.of(new ParsedParticleCommand("flame", true)), parser.parse("particle flame ~ ~ ~"));
        assertEquals(Optional.of(new ParsedParticleCommand("", false)), parser.parse("/particle "));
        // "particles flame" fails the startsWith check on "particle " because its ninth character
        // is 's', not a space.
        assertEquals(Optional.empty(), parser.parse("/particles flame"));
        assertEquals(Optional.empty(), parser.parse(null));
        // "fl" has no namespace, while "minecraft:" has one even though nothing follows the colon.
        assertFalse(parser.parse("/particle fl").orElseThrow().hasNamespace());
        assertTrue(parser.parse("/particle minecraft:").orElseThrow().hasNamespace());
    }

    @Test
    void commandBuilder() {
        // The setters fill, in output order, the position, delta, speed, count and display mode,
        // with the particle id put first.
        assertEquals("/particle minecraft:flame ^ ^2 ^ 1 2 3 0.5 10 force", new ParticleCommandBuilder()
                .position("^ ^2 ^").delta("1 2 3").speed("0.5").count(10).displayMode("force").build(FLAME));
        // With no setters, the defaults are "~ ~1 ~", delta "0 0 0", speed 0, count 1 and normal,
        // and DUST gets its hint as parameters.
        assertEquals("/particle minecraft:dust{color:[1.0,0.0,0.0],scale:1.0} ~ ~1 ~ 0 0 0 0 1 normal",
                new ParticleCommandBuilder().build(DUST));
    }

    @Test
    void builderParameterRules() {
        // VIBRATION has no hint, so a "{<data>}" marker takes its place. Parameters that are given
        // replace the hint, and for FLAME they are appended after a space without any check.
        assertEquals("/particle minecraft:vibration{<data>} ~ ~1 ~ 0 0 0 0 1 normal", new ParticleCommandBuilder().build(VIBRATION));
        assertEquals("/particle minecraft:dust{scale:2.0} ~ ~1 ~ 0 0 0 0 1 normal",
                new ParticleCommandBuilder().parameters("{scale:2.0}").build(DUST));
        assertEquals("/particle minecraft:flame extra ~ ~1 ~ 0 0 0 0 1 normal",
                new ParticleCommandBuilder().parameters("extra").build(FLAME));
    }

    @Test
    void previewStatus() {
        assertEquals("Test locally available", new ParticlePreviewProfile(FLAME).status().label());
        assertEquals("Requires parameters", new ParticlePreviewProfile(DUST).status().label());
        assertEquals("Preview unavailable", new ParticlePreviewProfile(null).status().label());
        // A scene with nothing selected is UNAVAILABLE, just like a profile built on null.
        ParticlePreviewScene scene = new ParticlePreviewScene();
        assertEquals(PreviewStatus.UNAVAILABLE, scene.status());
        scene.setSelected(DUST);
        assertEquals(PreviewStatus.REQUIRES_PARAMETERS, scene.status());
        scene.setSelected(FLAME);
        assertEquals(PreviewStatus.LOCAL_SPAWN_ONLY, scene.status());
    }
}
