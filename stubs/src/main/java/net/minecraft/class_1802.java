// Stand-in for Minecraft's Items (intermediary class_1802); not the real class.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8251 = new class_1792(class_2960.method_60654("compass"));
}
