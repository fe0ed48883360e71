/*
 * Explorer compass skill. Pressing it with no search stored sends the player the ids of every
 * registered structure in an OpenCompassScreenPayload. handleSearchStructure then finds the
 * nearest structure of the chosen id and stores the result in the instance tag. On the client,
 * onTick draws a particle two blocks from the player toward the stored target. Pressing the skill
 * again while a search is stored clears it and starts a short cooldown. The ec_ tag keys are the
 * state shared between these three methods.
 */
package io.github.jalrovia.tensura_useful_ability.skill;

import com.mojang.datafixers.util.Pair;

import io.github.jalrovia.manascore.skill.api.ManasSkill;
import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.tensura.ability.skill.Skill;
import io.github.jalrovia.tensura_useful_ability.TensuraUsefulAbility;
import io.github.jalrovia.tensura_useful_ability.network.OpenCompassScreenPayload;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_746;
import net.minecraft.class_7924;

import org.joml.Vector3f;

public class ExplorerCompassSkill extends Skill {

    public ExplorerCompassSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public class_2960 getSkillIcon() {
        return class_2960.method_60655(TensuraUsefulAbility.MOD_ID, "textures/skill/explorer_compass.png");
    }

    @Override
    public void onPressed(ManasSkillInstance instance, class_1309 entity, int keyNumber, int mode) {
        if (!(entity instanceof class_3222 player)) return;

        // ec_target_structure is set after both found and failed searches, so a press after a "Not
        // Found" result cancels the search instead of reopening the screen.
        if (instance.getOrCreateTag().method_10545("ec_target_structure")) {
            instance.getOrCreateTag().method_10551("ec_target_x");
            instance.getOrCreateTag().method_10551("ec_target_y");
            instance.getOrCreateTag().method_10551("ec_target_z");
            instance.getOrCreateTag().method_10551("ec_target_structure");
            instance.getOrCreateTag().method_10551("ec_status");
            instance.markDirty();
            player.method_7353(class_2561.method_43470("Search canceled.").method_27692(class_124.field_1061), true);
            
            // Only cancelling costs a cooldown: 30 seconds, or 10 once mastered. Opening the
            // screen costs none.
            int cooldownSeconds = instance.isMastered(entity) ? 10 : 30;
            instance.setCoolDown(cooldownSeconds, mode);
            instance.markDirty();
        } else {
            class_3218 level = player.method_51469();
            // The list holds every key in the structure registry of the player's current world,
            // not only structures that can generate nearby.
            List<class_2960> keys = level.method_30349().method_30530(class_7924.field_41246).method_10235().stream().toList();
            ServerPlayNetworking.send(player, new OpenCompassScreenPayload(keys));
        }
    }

    /**
     * Does nothing unless the compass skill is registered and this player owns an instance of it.
     * The search is centred on the player's current block position.
     */
    public static void handleSearchStructure(class_3222 player, class_2960 structId) {
        ManasSkill skill = ModSkills.EXPLORER_COMPASS.get();
        if (skill != null) {
            SkillAPI.getSkillsFrom(player).getSkill(skill.getRegistryName()).ifPresent(instance -> {
                class_3218 level = player.method_51469();
                class_2338 pos = player.method_24515();
                
                class_5321<class_3195> structureKey = class_5321.method_29179(class_7924.field_41246, structId);

                class_2378<class_3195> registry = level.method_30349().method_30530(class_7924.field_41246);
                // Wraps the single chosen structure in a holder set, so the locate call considers
                // only that structure type.
                class_6885<class_3195> holderSet = class_6885.method_40246(registry.method_40290(structureKey));
                
                Pair<class_2338, class_6880<class_3195>> result = level.method_14178().method_12129().method_12103(level, holderSet, pos, 100, false);
                
                // A hit stores integer block coordinates, the id and "Found", and grants 25
                // mastery points.
                if (result != null && result.getFirst() != null) {
                    class_2338 target = result.getFirst();
                    instance.getOrCreateTag().method_10569("ec_target_x", target.method_10263());
                    instance.getOrCreateTag().method_10569("ec_target_y", target.method_10264());
                    instance.getOrCreateTag().method_10569("ec_target_z", target.method_10260());
                    instance.getOrCreateTag().method_10582("ec_target_structure", structId.toString());
                    instance.getOrCreateTag().method_10582("ec_status", "Found");
                    instance.markDirty();
                    skill.addMasteryPoint(instance, player, 25.0);
                } else {
                    // A miss clears the coordinates but keeps the id and "Not Found", so onTick
                    // draws nothing while onPressed still treats a search as active.
                    instance.getOrCreateTag().method_10551("ec_target_x");
                    instance.getOrCreateTag().method_10551("ec_target_y");
                    instance.getOrCreateTag().method_10551("ec_target_z");
                    instance.getOrCreateTag().method_10582("ec_target_structure", structId.toString());
                    instance.getOrCreateTag().method_10582("ec_status", "Not Found");
                    instance.markDirty();
                }
            });
        }
    }

    @Override
    public void onTick(ManasSkillInstance instance, class_1309 entity) {
        // Runs only when the world's field_9236 flag is set, and only for a class_746 player, so
        // the particle is drawn locally for that player.
        if (!entity.method_37908().field_9236) return;
        if (entity instanceof class_746 player) {
            class_2487 tag = instance.getOrCreateTag();
            if (tag.method_10545("ec_target_x")) {
                int tx = tag.method_10550("ec_target_x");
                int ty = tag.method_10550("ec_target_y");
                int tz = tag.method_10550("ec_target_z");
                // The target takes the player's own y, so only horizontal distance counts. Inside
                // 5 blocks no particle is drawn.
                class_243 targetPos = new class_243(tx, player.method_23318(), tz);
                class_243 playerPos = player.method_19538();
                if (playerPos.method_1022(targetPos) > 5.0) {
                    // Player at (0, 64, 0) with target x=30, z=40: the direction normalizes to
                    // (0.6, 0, 0.8), times 2 gives (1.2, 0, 1.6), and the particle appears at
                    // (1.2, 65.5, 1.6).
                    class_243 dir = targetPos.method_1020(playerPos).method_1029().method_1021(2.0);
                    class_243 particlePos = playerPos.method_1019(dir).method_1031(0, 1.5, 0);
                    player.method_37908().method_8406(
                        new class_2390(new Vector3f(1.0f, 0.0f, 0.0f), 1.0f),
                        particlePos.field_1352, particlePos.field_1351, particlePos.field_1350, 0, 0, 0
                    );
                }
            }
        }
    }
}
