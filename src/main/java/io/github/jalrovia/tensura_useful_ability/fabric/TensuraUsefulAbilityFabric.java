/*
 * Server-side Fabric entry point. It creates a game rule, registers the skills and the two compass
 * payload types, and handles the client's structure-search request on the server thread. At the
 * end of each server tick it walks every online player, and once per 20 ticks of that player's
 * counter it checks whether the player now meets the conditions for a skill they lack. If so, it
 * teaches the skill with a coloured "[Name] has been acquired." message.
 */
package io.github.jalrovia.tensura_useful_ability.fabric;

import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.manascore.storage.api.StorageHolder;
import io.github.jalrovia.tensura.ability.magic.Element;
import io.github.jalrovia.tensura.registry.skill.ExtraSkills;
import io.github.jalrovia.tensura.storage.ep.ExistenceStorage;
import io.github.jalrovia.tensura.storage.spirit.SpiritStorage;
import io.github.jalrovia.tensura_useful_ability.network.OpenCompassScreenPayload;
import io.github.jalrovia.tensura_useful_ability.network.SearchStructurePayload;
import io.github.jalrovia.tensura_useful_ability.skill.ExplorerCompassSkill;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1928;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class TensuraUsefulAbilityFabric implements ModInitializer {
    /**
     * Set once in onInitialize and read in onPlayerTick to gate the Gravity Manipulation grant.
     */
    public static class_1928.class_4313<class_1928.class_4310> GRAVITY_MANIPULATION_EASY;

    @Override
    public void onInitialize() {
        // Created with true as its initial value. The Gravity Manipulation grant in onPlayerTick
        // only runs while the rule is true.
        GRAVITY_MANIPULATION_EASY = class_1928.method_8359(
                "GravityManipulationEasy",
                class_1928.class_5198.field_24094,
                class_1928.class_4310.method_20759(true)
        );

        // Registers the skills before the tick listener starts looking them up through ModSkills.
        ModSkills.init();

        // Register payloads
        PayloadTypeRegistry.playS2C().register(OpenCompassScreenPayload.TYPE, OpenCompassScreenPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SearchStructurePayload.TYPE, SearchStructurePayload.CODEC);

        // Register network receivers
        ServerPlayNetworking.registerGlobalReceiver(SearchStructurePayload.TYPE, (payload, context) -> {
            // Moves the work onto the server thread before it touches the player or the world.
            context.server().execute(() -> {
                class_3222 player = context.player();
                // The pattern match also skips a null player.
                if (player instanceof class_3222 serverPlayer) {
                    ExplorerCompassSkill.handleSearchStructure(serverPlayer, payload.structureId());
                }
            });
        });

        // Register game event listeners
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs for every online player at the end of each server tick; onPlayerTick does its
            // own throttling.
            for (class_3222 player : server.method_3760().method_14571()) {
                onPlayerTick(player);
            }
        });
    }

    private void onPlayerTick(class_3222 player) {
        // Each player is checked on their own schedule, when their tick counter is a multiple of
        // 20, i.e. once a second at the normal tick rate.
        if (player.field_6012 % 20 != 0) return; // Check every second (20 ticks)

        var skills = SkillAPI.getSkillsFrom(player);
        if (skills == null) return;

        // Explorer's Compass requirement: Farsight and All-Seeing Eye
        if (skills.getSkill(ModSkills.EXPLORER_COMPASS.getId()).isEmpty()) {
            var farsight = skills.getSkill(class_2960.method_60655("tensura", "farsight"));
            var allSeeingEye = skills.getSkill(class_2960.method_60655("tensura", "all_seeing_eye"));
            
            if (farsight.isPresent() && allSeeingEye.isPresent()) {
                // Both skills must be present and mastered; having just one, or both unmastered,
                // grants nothing.
                if (farsight.get().getSkill().isMastered(farsight.get(), player) && allSeeingEye.get().getSkill().isMastered(allSeeingEye.get(), player)) {
                    var compassSkill = ModSkills.EXPLORER_COMPASS.get();
                    // Builds "[" and "] " in one colour, the skill name in another and the closing
                    // text in a third, a pattern repeated for each grant below.
                    var msg = class_2561.method_43470("[")
                            .method_27692(class_124.field_1068)
                            .method_10852(class_2561.method_43470("Explorer's Compass").method_27692(class_124.field_1054))
                            .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1068))
                            .method_10852(class_2561.method_43470("has been acquired.").method_27692(class_124.field_1065));
                    skills.learnSkill(compassSkill.createDefaultInstance(), msg);
                }
            }
        }

        // Skill Lock requirement: Existence Point Storage EP higher or equal to 10,000
        if (skills.getSkill(ModSkills.SKILL_LOCK.getId()).isEmpty()) {
            var epStorage = ((StorageHolder) player).manasCore$getStorage(ExistenceStorage.getKey());
            // The threshold is inclusive: 10000 EP grants Skill Lock, while 9999.5 does not. A
            // missing storage grants nothing.
            if (epStorage != null && epStorage.getEP() >= 10000.0) {
                var skillLock = ModSkills.SKILL_LOCK.get();
                var msg = class_2561.method_43470("[")
                        .method_27692(class_124.field_1068)
                        .method_10852(class_2561.method_43470("Skill Lock").method_27692(class_124.field_1054))
                        .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1068))
                        .method_10852(class_2561.method_43470("has been acquired.").method_27692(class_124.field_1065));
                skills.learnSkill(skillLock.createDefaultInstance(), msg);
            }
        }

        // Magnet requirement: Gravity Field Mastered
        if (skills.getSkill(ModSkills.MAGNET.getId()).isEmpty()) {
            var gravityField = skills.getSkill(class_2960.method_60655("tensura", "gravity_field"));
            // Only Gravity Field has to be mastered here; Gravity Flight is not checked.
            if (gravityField.isPresent() && gravityField.get().getSkill().isMastered(gravityField.get(), player)) {
                var magnet = ModSkills.MAGNET.get();
                var msg = class_2561.method_43470("[")
                        .method_27692(class_124.field_1068)
                        .method_10852(class_2561.method_43470("Magnet").method_27692(class_124.field_1054))
                        .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1068))
                        .method_10852(class_2561.method_43470("has been acquired.").method_27692(class_124.field_1065));
                skills.learnSkill(magnet.createDefaultInstance(), msg);
            }
        }

        // Checkpoint requirement: Space Spirit acquired
        if (skills.getSkill(ModSkills.CHECKPOINT.getId()).isEmpty()) {
            var spiritStorage = ((StorageHolder) player).manasCore$getStorage(SpiritStorage.getKey());
            // Any recorded Space spirit level, at any value, counts as acquired.
            if (spiritStorage != null && spiritStorage.getSpiritLevel(Element.SPACE) != null) {
                var checkpoint = ModSkills.CHECKPOINT.get();
                var msg = class_2561.method_43470("[")
                        .method_27692(class_124.field_1068)
                        .method_10852(class_2561.method_43470("Checkpoint").method_27692(class_124.field_1054))
                        .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1068))
                        .method_10852(class_2561.method_43470("has been acquired.").method_27692(class_124.field_1065));
                skills.learnSkill(checkpoint.createDefaultInstance(), msg);
            }
        }

        // Gravity Manipulation requirement: Both Gravity Field and Gravity Flight mastered if the GravityManipulationEasy game rule is true
        if (player.method_37908().method_8450().method_8355(GRAVITY_MANIPULATION_EASY)) {
            if (skills.getSkill(class_2960.method_60655("tensura", "gravity_manipulation")).isEmpty()) {
                var gravityField = skills.getSkill(class_2960.method_60655("tensura", "gravity_field"));
                var gravityFlight = skills.getSkill(class_2960.method_60655("tensura", "gravity_flight"));
                
                if (gravityField.isPresent() && gravityFlight.isPresent()) {
                    if (gravityField.get().getSkill().isMastered(gravityField.get(), player) && gravityFlight.get().getSkill().isMastered(gravityFlight.get(), player)) {
                        // Unlike the others, this grant is a skill from the Tensura ExtraSkills
                        // registry and not one of this mod's own.
                        var gravityManipulation = ExtraSkills.GRAVITY_MANIPULATION.get();
                        var msg = class_2561.method_43470("[")
                                .method_27692(class_124.field_1068)
                                .method_10852(class_2561.method_43470("Gravity Manipulation").method_27692(class_124.field_1054))
                                .method_10852(class_2561.method_43470("] ").method_27692(class_124.field_1068))
                                .method_10852(class_2561.method_43470("has been acquired.").method_27692(class_124.field_1065));
                        skills.learnSkill(gravityManipulation.createDefaultInstance(), msg);
                    }
                }
            }
        }
    }
}
