// Stand-in for Minecraft's ChatScreen (class_408), not the game's class: the chat box, with its
// command suggestions drawn over it.
package net.minecraft;

public final class class_408 extends class_437 {
    private final String initialText;
    private class_4717 suggestor;

    public class_408(String initialText) {
        super(class_2561.method_43470("Chat screen"));
        this.initialText = initialText;
    }

    @Override protected void method_25426() {
        class_342 field = method_37063(new class_342(field_22793, 4, field_22790 - 12, field_22789 - 4, 12,
                class_2561.method_43470("Chat")));
        field.method_1880(256);
        suggestor = new class_4717(field_22793, field_22790 - 12);
        field.method_1863(suggestor::refresh);
        field.method_1852(initialText);
        method_48265(field);
    }

    @Override public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // No dark band is filled behind the input line here, as the game's chat screen draws.
        super.method_25394(ctx, mouseX, mouseY, delta);
        suggestor.render(ctx, mouseX, mouseY);
    }
}
