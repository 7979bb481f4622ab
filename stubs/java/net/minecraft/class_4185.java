// Stand-in for Minecraft's ButtonWidget (class_4185), not the game's class: a click calls its action.
package net.minecraft;

public final class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override void onClick() { onPress.onPress(this); }

    @Override void renderWidget(class_332 ctx, class_327 textRenderer) {
        // A flat fill and border replace the game's textured button, and the label is never greyed
        // as an inactive game button's is.
        ctx.method_25294(x, y, x + width, y + height, 0xFF404040);
        ctx.method_49601(x, y, width, height, 0xFF000000);
        ctx.method_27534(textRenderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** The button builder. */
    public static final class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        private class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }
    }
}
