// Stand-in for Minecraft's RegistryEntryList (intermediary class_6885); not the real interface.
package net.minecraft;

import java.util.List;

public record class_6885<T>(List<class_6880<T>> entries) {
    @SafeVarargs
    public static <T> class_6885<T> method_40246(class_6880<T>... entries) {
        return new class_6885<>(List.of(entries));
    }
}
