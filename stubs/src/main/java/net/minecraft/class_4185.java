// Stand-in for Minecraft's ButtonWidget (intermediary class_4185); not the real class.
package net.minecraft;

public class class_4185 extends class_339 {
    public final class_2561 message;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    /** A click on the button: nothing while it is inactive. */
    public void press() {
        if (field_22763) onPress.onPress(this);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(class_310.method_1551().field_1772, message.getString(), x + 4, y + 6, field_22763 ? 0xFFFFFF : 0xA0A0A0);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any click presses the button here, whatever its position or mouse button; the game's
        // widget requires the click to fall inside it.
        press();
        return field_22763;
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
