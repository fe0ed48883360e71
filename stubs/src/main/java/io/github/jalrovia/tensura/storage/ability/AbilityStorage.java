// Stand-in for Tensura's AbilityStorage: the skills of the active ability preset; not the real class.
package io.github.jalrovia.tensura.storage.ability;

import io.github.jalrovia.manascore.skill.api.ManasSkill;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1297;

public class AbilityStorage {
    public final Set<ManasSkill> activePreset = new HashSet<>();

    public AbilityStorage(class_1297 owner) {
    }

    public static Class<AbilityStorage> getKey() {
        return AbilityStorage.class;
    }

    public boolean isAbilityInActivePreset(ManasSkill skill) {
        return activePreset.contains(skill);
    }
}
