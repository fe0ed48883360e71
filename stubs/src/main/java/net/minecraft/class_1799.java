// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item with data components; not the real class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<T> type) {
        return (T) components.get(type);
    }
}
