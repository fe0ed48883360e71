// Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, effects, skill ticks and death; not the real class.
package net.minecraft;

import io.github.jalrovia.manascore.skill.api.SkillAPI;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1309 extends class_1297 {
    private float health = 20.0F;
    public final List<String> effects = new ArrayList<>();
    public boolean dead;

    protected class_1309(float width, float height, float eyeHeight) {
        super(width, height, eyeHeight);
    }

    @Override
    public void tick() {
        super.tick();
        SkillAPI.getSkillsFrom(this).tick();
    }

    /** Fatal damage: the entity dies unless a learned skill's onDeath cancels it. */
    public void kill(class_1282 source) {
        method_6033(0.0F);
        dead = SkillAPI.getSkillsFrom(this).onDeath(source);
    }

    public float getHealth() {
        return health;
    }

    public void method_6033(float health) {
        this.health = health;
    }

    public boolean method_6012() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }
}
