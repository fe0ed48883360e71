// Stand-in for Tensura's TensuraSkill; not the real interface.
package io.github.jalrovia.tensura.ability;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.storage.api.StorageHolder;
import io.github.jalrovia.tensura.storage.ability.AbilityStorage;

import net.minecraft.class_1309;

public interface TensuraSkill {
    /** Whether the skill is in the entity's active ability preset. */
    default boolean isInSlot(class_1309 entity, ManasSkillInstance instance) {
        AbilityStorage storage = ((StorageHolder) entity).manasCore$getStorage(AbilityStorage.getKey());
        return storage.isAbilityInActivePreset(instance.getSkill());
    }
}
