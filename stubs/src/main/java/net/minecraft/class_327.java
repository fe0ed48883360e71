// Stand-in for Minecraft's TextRenderer (intermediary class_327); not the real class.
package net.minecraft;

public class class_327 {
    public final int field_2000;

    public class_327(int fontHeight) {
        this.field_2000 = fontHeight;
    }
}
