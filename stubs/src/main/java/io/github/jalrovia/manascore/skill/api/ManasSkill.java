// Stand-in for ManasCore's ManasSkill: mastery rules and the hooks a skill overrides; not the real class.
package io.github.jalrovia.manascore.skill.api;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class ManasSkill {
    public class_2960 getRegistryName() {
        return SkillAPI.getSkillRegistry().getId(this);
    }

    public ManasSkillInstance createDefaultInstance() {
        return new ManasSkillInstance(this);
    }

    public int getMaxMastery() {
        return 100;
    }

    public boolean isMastered(ManasSkillInstance instance, class_1309 entity) {
        return instance.getMastery() >= getMaxMastery();
    }

    public void addMasteryPoint(ManasSkillInstance instance, class_1309 entity, double points) {
        instance.mastery += points;
        instance.markDirty();
    }

    public boolean canActivateSkill(ManasSkillInstance instance, class_1309 entity, int mode) {
        return !instance.onCoolDown(mode);
    }

    public boolean canBeToggled(ManasSkillInstance instance, class_1309 entity) {
        return false;
    }

    public boolean canTick(ManasSkillInstance instance, class_1309 entity) {
        return true;
    }

    // The hooks below do nothing unless a skill overrides them.

    public void onPressed(ManasSkillInstance instance, class_1309 entity, int keyNumber, int mode) {
    }

    public boolean onHeld(ManasSkillInstance instance, class_1309 entity, int ticks, int mode) {
        return false;
    }

    public void onRelease(ManasSkillInstance instance, class_1309 entity, int heldTicks, int keyNumber, int mode) {
    }

    public void onTick(ManasSkillInstance instance, class_1309 entity) {
    }

    /** False keeps the entity alive. */
    public boolean onDeath(ManasSkillInstance instance, class_1309 owner, class_1282 source) {
        return true;
    }
}
