/*
 * Registers the mod's four skills in a deferred register and hooks skill removal so that an active
 * Skill Lock blocks it. init must run to attach the register and the event listener. The get()
 * calls inside the listener run only when a removal fires, after registration.
 */
package io.github.jalrovia.tensura_useful_ability.skill;

import dev.architectury.event.EventResult;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import io.github.jalrovia.manascore.skill.api.ManasSkill;
import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.manascore.skill.api.SkillEvents;
import io.github.jalrovia.tensura.ability.TensuraSkill;
import io.github.jalrovia.tensura_useful_ability.TensuraUsefulAbility;

import java.util.Optional;

import net.minecraft.class_2561;

public class ModSkills {
    public static final DeferredRegister<ManasSkill> SKILLS = DeferredRegister.create(TensuraUsefulAbility.MOD_ID, SkillAPI.getSkillRegistryKey());
    
    public static final RegistrySupplier<ManasSkill> CHECKPOINT = SKILLS.register("checkpoint", CheckpointSkill::new);
    public static final RegistrySupplier<ManasSkill> MAGNET = SKILLS.register("magnet", MagnetSkill::new);
    public static final RegistrySupplier<ManasSkill> EXPLORER_COMPASS = SKILLS.register("explorer_compass", ExplorerCompassSkill::new);
    public static final RegistrySupplier<ManasSkill> SKILL_LOCK = SKILLS.register("skill_lock", SkillLockSkill::new);
    
    public static void init() {
        SKILLS.register();
        
        // Fires for every skill removal, whichever skill is being removed. Client-side calls pass
        // straight through.
        SkillEvents.REMOVE_SKILL.register((instance, entity, message) -> {
            if (entity.method_37908().field_9236) return EventResult.pass();
            
            ManasSkill lockSkill = SKILL_LOCK.get();
            if (lockSkill instanceof TensuraSkill tSkill) {
                Optional<ManasSkillInstance> optLockInstance = SkillAPI.getSkillsFrom(entity).getSkill(lockSkill.getRegistryName());
                if (optLockInstance.isPresent()) {
                    ManasSkillInstance lockInstance = optLockInstance.get();
                    boolean active = false;
                    // Once mastered, the lock is active only while toggled; before that, it is
                    // active whenever it sits in a slot.
                    if (lockInstance.isMastered(entity)) {
                        active = lockInstance.isToggled();
                    } else {
                        active = tSkill.isInSlot(entity, lockInstance);
                    }
                    if (active) {
                        // Gain mastery while not yet mastered
                        if (!lockInstance.isMastered(entity)) {
                            lockInstance.addMasteryPoint(entity, 1.0);
                        }
                        message.set(class_2561.method_43470("Skill Lock prevented removal!"));
                        // interruptFalse stops the removal and shows the message; pass leaves the
                        // decision to other listeners.
                        return EventResult.interruptFalse();
                    }
                }
            }
            return EventResult.pass();
        });
    }
}
