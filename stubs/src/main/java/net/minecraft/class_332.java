// Stand-in for Minecraft's DrawContext (intermediary class_332): records the text and items drawn; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> texts = new ArrayList<>();
    public final List<class_1799> items = new ArrayList<>();
    private final class_4587 matrices = new class_4587();
    /** One context draws one frame; the screen background blurs it. */
    boolean blurred;

    public int method_25303(class_327 font, String text, int x, int y, int color) {
        return method_51433(font, text, x, y, color, true);
    }

    public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        return x + text.length() * 6;
    }

    public void method_51427(class_1799 item, int x, int y) {
        items.add(item);
    }

    public class_4587 method_51448() {
        return matrices;
    }
}
