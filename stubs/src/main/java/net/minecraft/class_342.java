// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): text that calls its listener when set; not the real class.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private final class_327 font;
    private String text = "";
    private Consumer<String> listener;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    /** What typing into the box does. */
    public void setText(String text) {
        this.text = text;
        if (listener != null) listener.accept(text);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25303(font, text, x + 4, y + 6, 0xE0E0E0);
    }
}
