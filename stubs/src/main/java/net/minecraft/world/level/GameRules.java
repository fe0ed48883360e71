// Stand-in for Minecraft's GameRules under its Mojang name: the same rule values as class_1928; not the real class.
package net.minecraft.world.level;

import net.minecraft.class_1928;

public class GameRules extends class_1928 {
    public static <T> Key<T> register(String name, Category category, class_1928.class_4314<T> type) {
        class_1928.method_8359(name, class_1928.class_5198.values()[category.ordinal()], type);
        return new Key<>(name);
    }

    public boolean getBoolean(Key<BooleanValue> key) {
        return method_8355(key);
    }

    public static final class Key<T> extends class_1928.class_4313<T> {
        private Key(String name) {
            super(name);
        }
    }

    public static class BooleanValue extends class_1928.class_4310 {
        public static class_1928.class_4314<BooleanValue> create(boolean initialValue) {
            return new class_1928.class_4314<>(initialValue);
        }
    }

    public enum Category {
        PLAYER
    }
}
