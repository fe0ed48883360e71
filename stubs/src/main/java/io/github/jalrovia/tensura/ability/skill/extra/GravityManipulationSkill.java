// Stand-in for Tensura's Gravity Manipulation skill: no behaviour of its own here; not the real class.
package io.github.jalrovia.tensura.ability.skill.extra;

import io.github.jalrovia.tensura.ability.skill.Skill;

public class GravityManipulationSkill extends Skill {
    public GravityManipulationSkill() {
        super(SkillType.EXTRA);
    }
}
