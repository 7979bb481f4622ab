// Stand-in for Minecraft's FeatureSet (class_7699), not the game's class: the world's enabled
// features. The stand-in game has no optional features, so it holds nothing.
package net.minecraft;

public final class class_7699 {
}
