// Stand-in for Minecraft's NbtCompound (intermediary class_2487): a map of tag values; not the real class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        // Only an Integer is read as an int in this stub, so a stored double gives 0; the game's
        // compound converts any numeric tag.
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public double method_10574(String key) {
        return values.get(key) instanceof Double d ? d : 0.0;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10551(String key) {
        values.remove(key);
    }
}
