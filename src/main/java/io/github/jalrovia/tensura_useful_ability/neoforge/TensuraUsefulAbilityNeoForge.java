/*
 * Registers a boolean game rule, initializes the mod's skills and sets up network payload handling
 * when the mod is constructed. It also checks each server-side player once per second and grants
 * skills whose prerequisites are now met. Each grant reads the player's skill storage, and in some
 * cases their existence-point or spirit storage, then calls learnSkill with a styled chat message.
 * Payload registration pairs a server-to-client packet that opens the compass screen with a
 * client-to-server packet that runs a structure search on the server. The game rule key lives in a
 * static field set in the constructor, and the tick handler reads it afterwards.
 */
package io.github.jalrovia.tensura_useful_ability.neoforge;

import io.github.jalrovia.manascore.skill.api.ManasSkill;
import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.manascore.skill.impl.SkillStorage;
import io.github.jalrovia.manascore.storage.api.StorageHolder;
import io.github.jalrovia.tensura.ability.magic.Element;
import io.github.jalrovia.tensura.ability.skill.extra.GravityManipulationSkill;
import io.github.jalrovia.tensura.registry.skill.ExtraSkills;
import io.github.jalrovia.tensura.storage.ep.ExistenceStorage;
import io.github.jalrovia.tensura.storage.spirit.SpiritStorage;
import io.github.jalrovia.tensura_useful_ability.TensuraUsefulAbility;
import io.github.jalrovia.tensura_useful_ability.client.ClientPayloadHandler;
import io.github.jalrovia.tensura_useful_ability.network.OpenCompassScreenPayload;
import io.github.jalrovia.tensura_useful_ability.network.SearchStructurePayload;
import io.github.jalrovia.tensura_useful_ability.skill.ExplorerCompassSkill;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod(TensuraUsefulAbility.MOD_ID)
public final class TensuraUsefulAbilityNeoForge {
    
    /**
     * Set once by the constructor and read by onPlayerTick each second to decide whether the
     * Gravity Manipulation grant runs; it stays null until the constructor has run.
     */
    public static GameRules.Key<GameRules.BooleanValue> GRAVITY_MANIPULATION_EASY;
    
    public TensuraUsefulAbilityNeoForge(IEventBus modEventBus) {
        // Registered in the PLAYER category with a default of true, so the easier Gravity
        // Manipulation path is active unless a world turns the rule off.
        GRAVITY_MANIPULATION_EASY = GameRules.register("GravityManipulationEasy", GameRules.Category.PLAYER, GameRules.BooleanValue.create(true));
        
        ModSkills.init();
        
        // Payload registration goes on the mod event bus because RegisterPayloadHandlersEvent is
        // fired there, while the per-tick check goes on the game bus below.
        modEventBus.addListener(this::registerPayloads);
        
        NeoForge.EVENT_BUS.addListener(this::onPlayerTick);
    }
    
    private void onPlayerTick(final PlayerTickEvent.Post event) {
        // Skill grants only happen on the logical server, so client-side ticks return at once.
        if (event.getEntity().level().isClientSide) return;
        // Throttles the checks to every 20th tick of the entity, about once per second at the
        // normal tick rate: tickCount 40 passes, 41 through 59 return early.
        if (event.getEntity().tickCount % 20 != 0) return;
        
        if (event.getEntity() instanceof ServerPlayer player) {
            SkillStorage skills = SkillAPI.getSkillsFrom(player);
            // Without a skill storage there is nothing to check or grant, so every grant below is
            // skipped.
            if (skills == null) return;
            
            // Each grant first checks that the skill is absent, so a player who already has it is
            // not taught it again or sent the message every second.
            if (skills.getSkill(ModSkills.EXPLORER_COMPASS.getId()).isEmpty()) {
                Optional<ManasSkillInstance> farsight = skills.getSkill(ResourceLocation.fromNamespaceAndPath("tensura", "farsight"));
                Optional<ManasSkillInstance> allSeeingEye = skills.getSkill(ResourceLocation.fromNamespaceAndPath("tensura", "all_seeing_eye"));
                
                // Both prerequisite skills must be present and both mastered; having only one of
                // them, or one unmastered, grants nothing.
                if (farsight.isPresent() && allSeeingEye.isPresent()) {
                    if (farsight.get().getSkill().isMastered(farsight.get(), player) && allSeeingEye.get().getSkill().isMastered(allSeeingEye.get(), player)) {
                        ManasSkill compassSkill = ModSkills.EXPLORER_COMPASS.get();
                        MutableComponent msg = Component.literal("[").withStyle(ChatFormatting.WHITE)
                                .append(Component.literal("Explorer's Compass").withStyle(ChatFormatting.YELLOW))
                                .append(Component.literal("] ").withStyle(ChatFormatting.WHITE))
                                .append(Component.literal("has been acquired.").withStyle(ChatFormatting.GOLD));
                        // Teaches a fresh default instance of the skill and passes the styled
                        // acquisition message along with it.
                        skills.learnSkill(compassSkill.createDefaultInstance(), msg);
                    }
                }
            }
            
            if (skills.getSkill(ModSkills.SKILL_LOCK.getId()).isEmpty()) {
                // Existence points are read through the StorageHolder interface that the player is
                // cast to.
                ExistenceStorage epStorage = ((StorageHolder) player).manasCore$getStorage(ExistenceStorage.getKey());
                // The threshold is inclusive: 10,000 EP grants Skill Lock, 9,999 does not, and a
                // missing storage skips the grant.
                if (epStorage != null && epStorage.getEP() >= 10_000) {
                    ManasSkill skillLock = ModSkills.SKILL_LOCK.get();
                    MutableComponent msg = Component.literal("[").withStyle(ChatFormatting.WHITE)
                            .append(Component.literal("Skill Lock").withStyle(ChatFormatting.YELLOW))
                            .append(Component.literal("] ").withStyle(ChatFormatting.WHITE))
                            .append(Component.literal("has been acquired.").withStyle(ChatFormatting.GOLD));
                    skills.learnSkill(skillLock.createDefaultInstance(), msg);
                }
            }
            
            if (skills.getSkill(ModSkills.MAGNET.getId()).isEmpty()) {
                // Magnet needs only the gravity_field skill, and only once it is mastered.
                Optional<ManasSkillInstance> gravityField = skills.getSkill(ResourceLocation.fromNamespaceAndPath("tensura", "gravity_field"));
                if (gravityField.isPresent()) {
                    if (gravityField.get().getSkill().isMastered(gravityField.get(), player)) {
                        ManasSkill magnet = ModSkills.MAGNET.get();
                        MutableComponent msg = Component.literal("[").withStyle(ChatFormatting.WHITE)
                                .append(Component.literal("Magnet").withStyle(ChatFormatting.YELLOW))
                                .append(Component.literal("] ").withStyle(ChatFormatting.WHITE))
                                .append(Component.literal("has been acquired.").withStyle(ChatFormatting.GOLD));
                        skills.learnSkill(magnet.createDefaultInstance(), msg);
                    }
                }
            }
            
            if (skills.getSkill(ModSkills.CHECKPOINT.getId()).isEmpty()) {
                SpiritStorage spiritStorage = ((StorageHolder) player).manasCore$getStorage(SpiritStorage.getKey());
                // Any non-null SPACE spirit level is enough; the value of that level is not
                // compared against anything.
                if (spiritStorage != null && spiritStorage.getSpiritLevel(Element.SPACE) != null) {
                    ManasSkill checkpoint = ModSkills.CHECKPOINT.get();
                    MutableComponent msg = Component.literal("[").withStyle(ChatFormatting.WHITE)
                            .append(Component.literal("Checkpoint").withStyle(ChatFormatting.YELLOW))
                            .append(Component.literal("] ").withStyle(ChatFormatting.WHITE))
                            .append(Component.literal("has been acquired.").withStyle(ChatFormatting.GOLD));
                    skills.learnSkill(checkpoint.createDefaultInstance(), msg);
                }
            }
            
            // When the game rule is false, this whole block is skipped and this handler never
            // grants Gravity Manipulation.
            if (player.level().getGameRules().getBoolean(GRAVITY_MANIPULATION_EASY)) {
                // Absence is checked by the tensura resource ID, while the instance that is taught
                // comes from the ExtraSkills registry entry.
                if (skills.getSkill(ResourceLocation.fromNamespaceAndPath("tensura", "gravity_manipulation")).isEmpty()) {
                    Optional<ManasSkillInstance> gravityField = skills.getSkill(ResourceLocation.fromNamespaceAndPath("tensura", "gravity_field"));
                    Optional<ManasSkillInstance> gravityFlight = skills.getSkill(ResourceLocation.fromNamespaceAndPath("tensura", "gravity_flight"));
                    
                    if (gravityField.isPresent() && gravityFlight.isPresent()) {
                        // Mirrors the Explorer's Compass rule: both gravity_field and
                        // gravity_flight must be held and both mastered.
                        if (gravityField.get().getSkill().isMastered(gravityField.get(), player) && gravityFlight.get().getSkill().isMastered(gravityFlight.get(), player)) {
                            GravityManipulationSkill gravityManipulation = ExtraSkills.GRAVITY_MANIPULATION.get();
                            MutableComponent msg = Component.literal("[").withStyle(ChatFormatting.WHITE)
                                    .append(Component.literal("Gravity Manipulation").withStyle(ChatFormatting.YELLOW))
                                    .append(Component.literal("] ").withStyle(ChatFormatting.WHITE))
                                    .append(Component.literal("has been acquired.").withStyle(ChatFormatting.GOLD));
                            skills.learnSkill(gravityManipulation.createDefaultInstance(), msg);
                        }
                    }
                }
            }
            
        }
        
    }
    
    private void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // Payloads are registered under this mod's ID, which namespaces their channel.
        final PayloadRegistrar registrar = event.registrar(TensuraUsefulAbility.MOD_ID);
        
        // Server-to-client packet: the CODEC decodes it and ClientPayloadHandler opens the compass
        // screen with the received structure list.
        registrar.playToClient(
                OpenCompassScreenPayload.TYPE,
                OpenCompassScreenPayload.CODEC,
                ClientPayloadHandler::handleOpenCompassScreen
        );
        
        // Client-to-server packet carrying the structure ID the player chose to search for.
        registrar.playToServer(
                SearchStructurePayload.TYPE,
                SearchStructurePayload.CODEC,
                (payload, context) -> context.enqueueWork(() -> {
                    Player player = context.player();
                    // Only a ServerPlayer is handed to the search; any other player type is
                    // ignored.
                    if (player instanceof ServerPlayer serverPlayer) {
                        ExplorerCompassSkill.handleSearchStructure(serverPlayer, payload.structureId());
                    }
                })
        );
    }
}
