// Stand-in for ManasCore's SkillStorage: an entity's learned skills and the key, tick, death and removal paths into their hooks; not the real class.
package io.github.jalrovia.manascore.skill.impl;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.manascore.skill.api.SkillEvents;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_746;

public class SkillStorage {
    private final class_1309 owner;
    private final Map<class_2960, ManasSkillInstance> skills;

    public SkillStorage(class_1297 owner) {
        this.owner = (class_1309) owner;
        // Stands in for the sync: a client player sees the very skills of its server player.
        this.skills = owner instanceof class_746 client ? SkillAPI.getSkillsFrom(client.serverPlayer).skills : new LinkedHashMap<>();
    }

    public Optional<ManasSkillInstance> getSkill(class_2960 id) {
        return Optional.ofNullable(skills.get(id));
    }

    /** Adds the skill once; the message reaches a player owner. */
    public boolean learnSkill(ManasSkillInstance instance, class_2561 message) {
        if (skills.putIfAbsent(instance.getSkill().getRegistryName(), instance) != null) return false;
        instance.markDirty();
        if (message != null && owner instanceof class_1657 player) player.method_7353(message, false);
        return true;
    }

    /** Removes the skill unless a REMOVE_SKILL listener interrupts with false, whose message then reaches a player owner. */
    public boolean removeSkill(class_2960 id) {
        ManasSkillInstance instance = skills.get(id);
        if (instance == null) return false;
        AtomicReference<class_2561> message = new AtomicReference<>();
        if (SkillEvents.REMOVE_SKILL.invoker().remove(instance, owner, message).isFalse()) {
            if (message.get() != null && owner instanceof class_1657 player) player.method_7353(message.get(), false);
            return false;
        }
        return skills.remove(id) != null;
    }

    public void keyPressed(class_2960 id, int keyNumber, int mode) {
        getSkill(id).ifPresent(i -> {
            if (i.getSkill().canActivateSkill(i, owner, mode)) i.getSkill().onPressed(i, owner, keyNumber, mode);
        });
    }

    public void keyHeld(class_2960 id, int heldTicks, int mode) {
        getSkill(id).ifPresent(i -> i.getSkill().onHeld(i, owner, heldTicks, mode));
    }

    public void keyReleased(class_2960 id, int heldTicks, int keyNumber, int mode) {
        getSkill(id).ifPresent(i -> i.getSkill().onRelease(i, owner, heldTicks, keyNumber, mode));
    }

    public void toggleKey(class_2960 id) {
        getSkill(id).ifPresent(i -> {
            if (i.getSkill().canBeToggled(i, owner)) i.setToggled(!i.isToggled());
        });
    }

    /** The owner's tick: every learned skill whose canTick holds ticks; on the server, cooldowns count down once a second. */
    public void tick() {
        for (ManasSkillInstance i : List.copyOf(skills.values())) {
            if (i.getSkill().canTick(i, owner)) i.getSkill().onTick(i, owner);
            if (!owner.method_37908().field_9236 && owner.field_6012 % 20 == 0) i.decreaseCoolDowns();
        }
    }

    /** True when the owner dies: no learned skill's onDeath cancelled it. */
    public boolean onDeath(class_1282 source) {
        for (ManasSkillInstance i : List.copyOf(skills.values())) {
            if (!i.getSkill().onDeath(i, owner, source)) return false;
        }
        return true;
    }
}
