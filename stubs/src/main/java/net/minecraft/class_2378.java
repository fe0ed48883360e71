// Stand-in for Minecraft's Registry (intermediary class_2378): ids to values, in order; not the real interface.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private static final Map<class_5321<?>, class_2378<?>> ROOT = new HashMap<>();
    private final Map<class_2960, T> values = new LinkedHashMap<>();

    /** The game-wide registry under that key. */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> root(class_5321<? extends class_2378<T>> key) {
        return (class_2378<T>) ROOT.computeIfAbsent(key, k -> new class_2378<>());
    }

    public T register(class_2960 id, T value) {
        // Unlike the game's registries, this one never freezes, so registering after loading
        // succeeds here where the game throws.
        if (values.putIfAbsent(id, value) != null) throw new IllegalStateException("already registered: " + id);
        return value;
    }

    public T get(class_2960 id) {
        return values.get(id);
    }

    public class_2960 getId(T value) {
        for (Map.Entry<class_2960, T> e : values.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    public Set<class_2960> method_10235() {
        return values.keySet();
    }

    public class_6880<T> method_40290(class_5321<T> key) {
        T value = values.get(key.method_29177());
        if (value == null) throw new IllegalStateException("Missing key in registry: " + key.method_29177());
        return new class_6880<>(key, value);
    }
}
