// Stand-in for Tensura's ExtraSkills: the skills this mod's requirements name, registered when the class loads; not the real class.
package io.github.jalrovia.tensura.registry.skill;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.jalrovia.manascore.skill.api.ManasSkill;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura.ability.skill.extra.GravityManipulationSkill;

public class ExtraSkills {
    private static final DeferredRegister<ManasSkill> SKILLS = DeferredRegister.create("tensura", SkillAPI.getSkillRegistryKey());

    public static final RegistrySupplier<GravityManipulationSkill> GRAVITY_MANIPULATION = SKILLS.register("gravity_manipulation", GravityManipulationSkill::new);
    public static final RegistrySupplier<Skill> GRAVITY_FIELD = SKILLS.register("gravity_field", () -> new Skill(Skill.SkillType.EXTRA));
    public static final RegistrySupplier<Skill> GRAVITY_FLIGHT = SKILLS.register("gravity_flight", () -> new Skill(Skill.SkillType.EXTRA));
    public static final RegistrySupplier<Skill> FARSIGHT = SKILLS.register("farsight", () -> new Skill(Skill.SkillType.EXTRA));
    public static final RegistrySupplier<Skill> ALL_SEEING_EYE = SKILLS.register("all_seeing_eye", () -> new Skill(Skill.SkillType.EXTRA));

    static {
        SKILLS.register();
    }
}
