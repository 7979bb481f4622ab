// Stand-in for Minecraft's DrawContext (class_332), not the game's class. Draws nothing: it
// prints each draw call, one a line, with its position, size and colour as 8 hex digits (ARGB).
package net.minecraft;

import java.io.PrintStream;

public final class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) { this.out = out; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        out.printf("border %d,%d %dx%d #%08X%n", x, y, width, height, color);
    }

    /**
     * The shadow flag is ignored here, while the game's DrawContext draws a drop shadow when it is
     * true.
     */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        out.printf("text %d,%d #%08X \"%s\"%n", x, y, color, text);
        return x + textRenderer.method_1727(text);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String shown = text.toString();
        method_51433(textRenderer, shown, centerX - textRenderer.method_1727(shown) / 2, y, color, true);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        out.printf("scissor %d,%d %d,%d%n", x1, y1, x2, y2);
    }

    public void method_44380() { out.println("scissor off"); }

    /**
     * Pipeline, u, v and texture size are ignored here; the game uses them to pick the texture
     * region.
     */
    public void method_25291(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight, int color) {
        out.printf("texture %s %d,%d %dx%d tint #%08X%n", texture, x, y, width, height, color);
    }
}
