// Stand-in for Minecraft's RenderPipelines (class_10799), not the game's class: the stand-in
// renderer only names the pipeline a texture is drawn with.
package net.minecraft;

public final class class_10799 {
    public static final String field_56883 = "gui_textured";

    private class_10799() {}
}
