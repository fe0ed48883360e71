// Stand-in for Tensura's SpiritStorage: spirit level per element, null when none; not the real class.
package io.github.jalrovia.tensura.storage.spirit;

import io.github.jalrovia.tensura.ability.magic.Element;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1297;

public class SpiritStorage {
    private final Map<Element, Integer> levels = new EnumMap<>(Element.class);

    public SpiritStorage(class_1297 owner) {
    }

    public static Class<SpiritStorage> getKey() {
        return SpiritStorage.class;
    }

    public Integer getSpiritLevel(Element element) {
        return levels.get(element);
    }

    public void setSpiritLevel(Element element, int level) {
        levels.put(element, level);
    }
}
