/*
 * Skill Lock has no effect of its own: its icon and mastery-gated toggle are read by the removal
 * listener in ModSkills.init, which blocks skill removal while the lock is active.
 */
package io.github.jalrovia.tensura_useful_ability.skill;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura_useful_ability.TensuraUsefulAbility;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class SkillLockSkill extends Skill {

    public SkillLockSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public class_2960 getSkillIcon() {
        return class_2960.method_60655(TensuraUsefulAbility.MOD_ID, "textures/skill/skill_lock.png");
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, class_1309 entity) {
        return instance.isMastered(entity);
    }
}
