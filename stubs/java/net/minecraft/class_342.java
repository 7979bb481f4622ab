// Stand-in for Minecraft's TextFieldWidget (class_342), not the game's class: holds its text up to
// a maximum length, takes typed characters while focused and tells its listener of each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private class_2561 placeholder;
    private Consumer<String> listener = text -> {};

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /**
     * A lower maximum leaves longer text uncut here; the game's field cuts it.
     */
    public void method_1880(int maxLength) { this.maxLength = maxLength; }
    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }
    public void method_1863(Consumer<String> listener) { this.listener = listener; }
    public void method_1862(boolean visible) { this.visible = visible; }
    public String method_1882() { return text; }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        listener.accept(this.text);
    }

    @Override void charTyped(char c) {
        // Appends at the end; the game's field inserts at its cursor.
        if (text.length() < maxLength) method_1852(text + c);
    }

    @Override void renderWidget(class_332 ctx, class_327 textRenderer) {
        ctx.method_25294(x, y, x + width, y + height, 0xFF000000);
        ctx.method_49601(x, y, width, height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        if (text.isEmpty() && placeholder != null) {
            ctx.method_51433(textRenderer, placeholder.toString(), x + 4, y + (height - 8) / 2, 0xFF707070, true);
        } else {
            ctx.method_51433(textRenderer, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
        }
    }
}
