// Stand-in for Minecraft's ClickableWidget (class_339), not the game's class: a rectangle on a
// screen with a message; an invisible widget neither draws nor takes input.
package net.minecraft;

public abstract class class_339 {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected class_2561 message;
    boolean visible = true;
    boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    boolean isMouseOver(double mouseX, double mouseY) {
        return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    void render(class_332 ctx, class_327 textRenderer) {
        if (visible) renderWidget(ctx, textRenderer);
    }

    abstract void renderWidget(class_332 ctx, class_327 textRenderer);

    void onClick() {}

    void charTyped(char c) {}
}
