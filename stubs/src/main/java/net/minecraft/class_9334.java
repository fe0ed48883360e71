// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334); not the real class.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9291> field_49614 = new class_9331<>(class_2960.method_60654("lodestone_tracker"));
}
