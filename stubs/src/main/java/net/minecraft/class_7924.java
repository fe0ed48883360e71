// Stand-in for Minecraft's RegistryKeys (intermediary class_7924); not the real class.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.ofRegistry(class_2960.method_60654("dimension"));
    public static final class_5321<class_2378<class_3195>> field_41246 = class_5321.ofRegistry(class_2960.method_60654("worldgen/structure"));
}
