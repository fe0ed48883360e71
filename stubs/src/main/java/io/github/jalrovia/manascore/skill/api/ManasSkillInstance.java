// Stand-in for ManasCore's ManasSkillInstance: tag, mastery, toggle and cooldowns of one learned skill; not the real class.
package io.github.jalrovia.manascore.skill.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_2487;

public class ManasSkillInstance {
    private final ManasSkill skill;
    private final class_2487 tag = new class_2487();
    private final Map<Integer, Integer> coolDowns = new HashMap<>();
    double mastery;
    private boolean toggled;

    public ManasSkillInstance(ManasSkill skill) {
        this.skill = skill;
    }

    public ManasSkill getSkill() {
        return skill;
    }

    public class_2487 getOrCreateTag() {
        return tag;
    }

    public double getMastery() {
        return mastery;
    }

    public boolean isMastered(class_1309 entity) {
        return skill.isMastered(this, entity);
    }

    public void addMasteryPoint(class_1309 entity, double points) {
        skill.addMasteryPoint(this, entity, points);
    }

    public boolean isToggled() {
        return toggled;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
        markDirty();
    }

    /** Seconds left for that mode. */
    public int getCoolDown(int mode) {
        return coolDowns.getOrDefault(mode, 0);
    }

    public void setCoolDown(int seconds, int mode) {
        coolDowns.put(mode, seconds);
    }

    public boolean onCoolDown(int mode) {
        return getCoolDown(mode) > 0;
    }

    /** One second passes for every cooldown. */
    public void decreaseCoolDowns() {
        coolDowns.replaceAll((mode, seconds) -> Math.max(0, seconds - 1));
    }

    /** Marks the instance for sync; the client already sees this very instance, so nothing is to be sent. */
    public void markDirty() {
    }
}
