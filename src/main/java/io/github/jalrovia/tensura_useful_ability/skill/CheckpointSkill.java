/*
 * Checkpoint skill: casting while sneaking saves the player's position and dimension in the skill
 * instance tag, and a plain cast teleports back there once and then starts a cooldown. onDeath
 * uses the same tag. When the skill is slotted in the active preset, or is mastered and toggled,
 * and it is off cooldown, it cancels the death. It then moves the player to the checkpoint, or
 * else to their spawn point or the world spawn. The four cp_ keys are always written together and
 * removed together, so both paths test only cp_x.
 */
package io.github.jalrovia.tensura_useful_ability.skill;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.storage.api.StorageHolder;
import io.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura.storage.ability.AbilityStorage;
import io.github.jalrovia.tensura_useful_ability.TensuraUsefulAbility;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class CheckpointSkill extends Skill {

    public CheckpointSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public class_2960 getSkillIcon() {
        return class_2960.method_60655(TensuraUsefulAbility.MOD_ID, "textures/skill/checkpoint.png");
    }

    @Override
    public boolean canActivateSkill(ManasSkillInstance instance, class_1309 entity, int mode) {
        // Only class_3222 players may activate the skill, because onPressed and onDeath need the
        // player's server and teleport calls.
        if (!(entity instanceof class_3222)) return false;
        return super.canActivateSkill(instance, entity, mode);
    }

    @Override
    public void onPressed(ManasSkillInstance instance, class_1309 entity, int keyNumber, int mode) {
        if (!(entity instanceof class_3222 player)) return;
        
        if (player.method_5715()) {
            // Set checkpoint
            instance.getOrCreateTag().method_10549("cp_x", player.method_23317());
            instance.getOrCreateTag().method_10549("cp_y", player.method_23318());
            instance.getOrCreateTag().method_10549("cp_z", player.method_23321());
            instance.getOrCreateTag().method_10582("cp_dim", player.method_37908().method_27983().method_29177().toString());
            player.method_7353(class_2561.method_43470("Checkpoint set!"), true);
            addMasteryPoint(instance, player, 1.0);
        } else {
            // Teleport
            if (instance.getOrCreateTag().method_10545("cp_x")) {
                double x = instance.getOrCreateTag().method_10574("cp_x");
                double y = instance.getOrCreateTag().method_10574("cp_y");
                double z = instance.getOrCreateTag().method_10574("cp_z");
                String dim = instance.getOrCreateTag().method_10558("cp_dim");
                
                class_5321<class_1937> dimKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(dim));
                class_3218 targetLevel = player.field_13995.method_3847(dimKey);
                
                // If the stored dimension does not resolve to a loaded level, nothing happens: no
                // teleport, no mastery, no cooldown, and the checkpoint stays.
                if (targetLevel != null) {
                    player.method_14251(targetLevel, x, y, z, player.method_36454(), player.method_36455());
                    player.method_7353(class_2561.method_43470("Teleported to checkpoint!"), true);
                    addMasteryPoint(instance, player, 1.0);
                    
                    // cooldown
                    int cooldownSeconds = instance.isMastered(entity) ? 120 : 300;
                    instance.setCoolDown(cooldownSeconds, mode);
                    
                    // The checkpoint is consumed by the teleport
                    instance.getOrCreateTag().method_10551("cp_x");
                    instance.getOrCreateTag().method_10551("cp_y");
                    instance.getOrCreateTag().method_10551("cp_z");
                    instance.getOrCreateTag().method_10551("cp_dim");
                    // Need to mark dirty
                    instance.markDirty();
                }
            } else {
                player.method_7353(class_2561.method_43470("No checkpoint set! Sneak + Cast to set one."), true);
            }
        }
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, class_1309 entity) {
        // Toggling is allowed only after mastery, and onDeath counts a mastered, toggled instance
        // as active even when it is not slotted.
        return instance.isMastered(entity);
    }
    
    @Override
    public boolean onDeath(ManasSkillInstance instance, class_1309 owner, class_1282 source) {
        if (owner instanceof class_3222 player) {
            boolean isSlotted = false;
            
            try {
                AbilityStorage abilityStorage = ((StorageHolder) player).manasCore$getStorage(AbilityStorage.getKey());
                
                if (abilityStorage != null && abilityStorage.isAbilityInActivePreset(this)) {
                    isSlotted = true;
                }
            } catch (Exception ignored) {
                // Storage lookup failed, fall back to the mastered toggle state
            }

            if (instance.isMastered(owner) && instance.isToggled()) {
                isSlotted = true;
            }

            if (!isSlotted) return true;
            
            // The death save checks and sets the cooldown for mode 0, whatever mode the key
            // presses use.
            if (instance.onCoolDown(0)) return true;
            
            // Success! Prevent death!
            player.method_6033(1.0F);
            player.method_6012();
            player.method_46395();
            
            // The death-save cooldown is 600 seconds, or 300 once mastered, and it is set before
            // the teleport, so it applies even if no destination is found.
            int cooldownSeconds = instance.isMastered(owner) ? 300 : 600;
            instance.setCoolDown(cooldownSeconds, 0);
            
            // A stored checkpoint takes priority and is consumed. If its dimension is missing, the
            // player is not moved and no spawn fallback is tried, yet the death is still cancelled
            // and the checkpoint is kept.
            if (instance.getOrCreateTag().method_10545("cp_x")) {
                double x = instance.getOrCreateTag().method_10574("cp_x");
                double y = instance.getOrCreateTag().method_10574("cp_y");
                double z = instance.getOrCreateTag().method_10574("cp_z");
                String dim = instance.getOrCreateTag().method_10558("cp_dim");
                
                class_5321<class_1937> dimKey = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(dim));
                class_3218 targetLevel = player.field_13995.method_3847(dimKey);
                
                if (targetLevel != null) {
                    player.method_14251(targetLevel, x, y, z, player.method_36454(), player.method_36455());
                    player.method_7353(class_2561.method_43470("Fatal damage averted! Teleported to checkpoint."), true);
                    
                    instance.getOrCreateTag().method_10551("cp_x");
                    instance.getOrCreateTag().method_10551("cp_y");
                    instance.getOrCreateTag().method_10551("cp_z");
                    instance.getOrCreateTag().method_10551("cp_dim");
                    instance.markDirty();
                }
            } else {
                class_3218 respawnLevel = player.field_13995.method_3847(player.method_26281());
                class_2338 respawnPos = player.method_26280();
                float respawnAngle = player.method_30631();
                
                if (respawnLevel != null && respawnPos != null) {
                    // Block coordinates are centred and raised one block: a respawn block at (10,
                    // 64, -3) gives a teleport to (10.5, 65.0, -2.5).
                    player.method_14251(respawnLevel, respawnPos.method_10263() + 0.5, respawnPos.method_10264() + 1.0, respawnPos.method_10260() + 0.5, respawnAngle, 0.0F);
                    player.method_7353(class_2561.method_43470("Fatal damage averted! Teleported to your spawn point."), true);
                } else {
                    class_3218 overworld = player.field_13995.method_3847(class_1937.field_25179);
                    if (overworld != null) {
                        class_2338 worldSpawn = overworld.method_43126();
                        // The world spawn's y comes from the heightmap column at its x and z, and
                        // x and z are centred by adding 0.5.
                        int y = overworld.method_8624(class_2902.class_2903.field_13197, worldSpawn.method_10263(), worldSpawn.method_10260());
                        player.method_14251(overworld, worldSpawn.method_10263() + 0.5, y, worldSpawn.method_10260() + 0.5, 0.0F, 0.0F);
                        player.method_7353(class_2561.method_43470("Fatal damage averted! Teleported to world spawn."), true);
                    } else {
                        // Even when no level can be found, the death is still cancelled and the
                        // player stays where they are.
                        player.method_7353(class_2561.method_43470("Fatal damage averted!"), true);
                    }
                }
            }
            
            // Return false to cancel the death event!
            return false;
        }
        // Entities other than class_3222 players always die normally.
        return true;
    }
}
