// Stand-in for Minecraft's GameRules (intermediary class_1928): boolean rules by name; not the real class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    private static final Map<String, Boolean> DEFAULTS = new HashMap<>();
    private final Map<String, Boolean> values = new HashMap<>();

    /**
     * A name registered twice overwrites its default here; Minecraft's GameRules throws on a
     * duplicate.
     */
    public static <T> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
        DEFAULTS.put(name, type.initialValue);
        return new class_4313<>(name);
    }

    public boolean method_8355(class_4313<? extends class_4310> key) {
        Boolean value = values.getOrDefault(key.name, DEFAULTS.get(key.name));
        if (value == null) throw new IllegalStateException("unregistered game rule " + key.name);
        return value;
    }

    public void set(class_4313<? extends class_4310> key, boolean value) {
        values.put(key.name, value);
    }

    public static class class_4310 {
        public static class_4314<class_4310> method_20759(boolean initialValue) {
            return new class_4314<>(initialValue);
        }
    }

    public static class class_4313<T> {
        private final String name;

        protected class_4313(String name) {
            this.name = name;
        }
    }

    public static class class_4314<T> {
        private final boolean initialValue;

        public class_4314(boolean initialValue) {
            this.initialValue = initialValue;
        }
    }

    public enum class_5198 {
        field_24094
    }
}
