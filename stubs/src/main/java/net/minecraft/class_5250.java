// Stand-in for Minecraft's MutableText (intermediary class_5250): text, a format and siblings; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();
    protected Enum<?> format;

    public class_5250(String text) {
        this.text = text;
    }

    public class_5250 method_27692(class_124 format) {
        // A second call replaces the first format here; the game merges each formatting into the
        // style.
        this.format = format;
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }
}
