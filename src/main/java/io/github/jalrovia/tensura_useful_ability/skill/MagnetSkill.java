/*
 * Magnet skill: while the key is held, or every tick while toggled, it sets the velocity of each
 * item entity in a box grown by 100 on every side. The velocity points at the user's mid-height,
 * scaled by the item's distance up to 10. Holding earns mastery on the server, and releasing sets
 * a 10-second cooldown. Toggling unlocks only with mastery, and canTick gates onTick to the
 * toggled state.
 */
package io.github.jalrovia.tensura_useful_ability.skill;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura_useful_ability.TensuraUsefulAbility;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_243;
import net.minecraft.class_2960;

public class MagnetSkill extends Skill {

    public MagnetSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public class_2960 getSkillIcon() {
        return class_2960.method_60655(TensuraUsefulAbility.MOD_ID, "textures/skill/magnet.png");
    }

    @Override
    public boolean onHeld(ManasSkillInstance instance, class_1309 entity, int ticks, int mode) {
        double range = 100.0;
        // The search box is the entity's own bounding box grown by 100 in each direction, so it is
        // a cube rather than a sphere.
        List<class_1542> items = entity.method_37908().method_18467(class_1542.class, entity.method_5829().method_1014(range));
        
        // The pull target is the entity position raised by half of method_5751, not its feet.
        class_243 playerPos = entity.method_19538().method_1031(0, entity.method_5751() / 2.0, 0);
        for (class_1542 item : items) {
            class_243 itemPos = item.method_19538();
            class_243 direction = playerPos.method_1020(itemPos).method_1029();
            double distance = playerPos.method_1022(itemPos);
            
            // Pull strength grows with distance, capped at 10
            double pullStrength = Math.min(10.0, distance);
            
            item.method_18799(direction.method_1021(pullStrength));
        }
        
        // Gain mastery while held
        if (!entity.method_37908().field_9236 && ticks > 0 && ticks % 20 == 0) {
            instance.addMasteryPoint(entity, 5.0);
        }
        
        return true;
    }
    
    @Override
    public boolean canBeToggled(ManasSkillInstance instance, class_1309 entity) {
        return instance.isMastered(entity);
    }
    
    @Override
    public boolean canTick(ManasSkillInstance instance, class_1309 entity) {
        // Only tick while toggled
        return instance.isToggled();
    }

    @Override
    public void onTick(ManasSkillInstance instance, class_1309 entity) {
        // Repeats the pull from onHeld with the same range and cap but grants no mastery.
        if (instance.isToggled()) {
            // Keep pulling while toggled
            double range = 100.0;
            List<class_1542> items = entity.method_37908().method_18467(class_1542.class, entity.method_5829().method_1014(range));
            
            class_243 playerPos = entity.method_19538().method_1031(0, entity.method_5751() / 2.0, 0);
            for (class_1542 item : items) {
                class_243 itemPos = item.method_19538();
                class_243 direction = playerPos.method_1020(itemPos).method_1029();
                double distance = playerPos.method_1022(itemPos);
                
                double pullStrength = Math.min(10.0, distance);
                
                item.method_18799(direction.method_1021(pullStrength));
            }
        }
    }
    
    @Override
    public void onRelease(ManasSkillInstance instance, class_1309 entity, int heldTicks, int keyNumber, int mode) {
        // The cooldown is set only on the server side, and always lasts 10 seconds however long
        // the key was held.
        if (!entity.method_37908().field_9236) {
            instance.setCoolDown(10, mode);
            instance.markDirty();
        }
    }
}
