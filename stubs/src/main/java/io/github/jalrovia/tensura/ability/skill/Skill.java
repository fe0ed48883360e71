// Stand-in for Tensura's Skill; not the real class.
package io.github.jalrovia.tensura.ability.skill;

import io.github.jalrovia.manascore.skill.api.ManasSkill;
import io.github.jalrovia.tensura.ability.TensuraSkill;

import net.minecraft.class_2960;

public class Skill extends ManasSkill implements TensuraSkill {
    private final SkillType type;

    public Skill(SkillType type) {
        this.type = type;
    }

    public class_2960 getSkillIcon() {
        class_2960 id = getRegistryName();
        return class_2960.method_60655(id.method_12836(), "textures/skill/" + id.method_12832() + ".png");
    }

    public enum SkillType {
        EXTRA
    }
}
