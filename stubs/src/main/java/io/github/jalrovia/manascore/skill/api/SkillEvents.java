// Stand-in for ManasCore's SkillEvents: the removal event; not the real interface.
package io.github.jalrovia.manascore.skill.api;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_1309;
import net.minecraft.class_2561;

public interface SkillEvents {
    /** Asked before a skill is removed; the first listener that interrupts decides. */
    Event<RemoveSkill> REMOVE_SKILL = new Event<>(listeners -> (instance, entity, message) -> {
        for (RemoveSkill listener : listeners) {
            EventResult result = listener.remove(instance, entity, message);
            if (result.interruptsFurtherEvaluation()) return result;
        }
        return EventResult.pass();
    });

    interface RemoveSkill {
        EventResult remove(ManasSkillInstance instance, class_1309 entity, AtomicReference<class_2561> message);
    }
}
