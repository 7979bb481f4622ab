// Stand-in for Minecraft's ChatInputSuggestor (class_4717), not the game's class. For a typed
// "/particle <part of an id>" its suggestion window lists the registered particle ids that match,
// a 12-pixel row each, up to 10 rows, right above the chat line.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestion;

import java.util.List;

public final class class_4717 {
    private static final String COMMAND = "/particle ";
    private final class_327 textRenderer;
    private final int inputY;
    private class_464 window;

    class_4717(class_327 textRenderer, int inputY) {
        this.textRenderer = textRenderer;
        this.inputY = inputY;
    }

    void refresh(String text) {
        window = null;
        // Suggests only an id after /particle, straight from the particle registry; the game's
        // suggestor asks the command dispatcher, for any command.
        if (!text.startsWith(COMMAND) || text.indexOf(' ', COMMAND.length()) >= 0) return;
        String typed = text.substring(COMMAND.length());
        List<Suggestion> matches = class_7923.field_41180.method_29722().stream()
                .map(entry -> entry.getKey().method_29177())
                .filter(id -> id.toString().startsWith(typed) || !typed.contains(":") && id.method_12832().startsWith(typed))
                .map(id -> new Suggestion(id.toString()))
                .sorted((a, b) -> a.getText().compareTo(b.getText()))
                .toList();
        if (matches.isEmpty()) return;
        int width = matches.stream().mapToInt(s -> textRenderer.method_1727(s.getText())).max().orElse(0) + 1;
        int rows = Math.min(matches.size(), 10);
        window = new class_464(new class_768(4 + textRenderer.method_1727(COMMAND), inputY - 3 - rows * 12, width, rows * 12),
                matches, textRenderer);
    }

    void render(class_332 ctx, int mouseX, int mouseY) {
        if (window != null) window.method_2373(ctx, mouseX, mouseY);
    }

    /** The suggestion window: its area, its suggestions and the first one shown. */
    public static final class class_464 {
        private final class_768 field_2771;
        private final List<Suggestion> field_25709;
        private int field_2769;
        private final class_327 textRenderer;

        class_464(class_768 area, List<Suggestion> suggestions, class_327 textRenderer) {
            field_2771 = area;
            field_25709 = suggestions;
            this.textRenderer = textRenderer;
        }

        public void method_2373(class_332 ctx, int mouseX, int mouseY) {
            int rows = field_2771.method_3320() / 12;
            for (int i = 0; i < rows && field_2769 + i < field_25709.size(); i++) {
                int top = field_2771.method_3322() + i * 12;
                ctx.method_25294(field_2771.method_3321(), top, field_2771.method_3321() + field_2771.method_3319(), top + 12, 0xD0000000);
                // The top shown row is always yellow; the game highlights the selected suggestion,
                // moved by the arrow keys or the mouse.
                ctx.method_51433(textRenderer, field_25709.get(field_2769 + i).getText(), field_2771.method_3321() + 1, top + 2,
                        i == 0 ? 0xFFFFFF00 : 0xFFAAAAAA, true);
            }
        }
    }
}
