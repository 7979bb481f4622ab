// Stand-in for Minecraft's Screen (class_437), not the game's class. Init gets the client, the GUI
// size and the text renderer; clicks reach the widget under the pointer and focus it, typed
// characters go to the focused widget, Escape closes the screen, render draws the widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) { field_22785 = title; }

    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {}

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.render(ctx, field_22793);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                method_48265(child);
                child.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public void method_25393() {}

    public boolean method_25421() { return true; }

    public void method_25419() { field_22787.method_1507(null); }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    protected void method_48265(class_339 widget) {
        if (focused != null) focused.focused = false;
        focused = widget;
        widget.focused = true;
    }

    /** A key press; Escape (256) closes the screen. */
    public void keyPressed(int keyCode) {
        if (keyCode == 256) method_25419();
    }

    public void charTyped(char c) {
        if (focused != null && focused.visible) focused.charTyped(c);
    }

    /** The focused text field, or null. */
    public class_342 focusedTextField() {
        return focused instanceof class_342 field && field.visible ? field : null;
    }

    public String title() { return field_22785.toString(); }
}
