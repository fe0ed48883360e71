/*
 * Checks the Checkpoint skill on a booted Fabric host: a cast while sneaking stores the position,
 * a plain cast teleports back to it, and fatal damage is averted only while the skill is slotted
 * in the active preset and off cooldown. cast drives the skill through SkillAPI key presses, and
 * overlay messages pile up in order, so assertions read them by position.
 */
package io.github.jalrovia.tensura_useful_ability;

import static org.junit.jupiter.api.Assertions.*;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.tensura.storage.ability.AbilityStorage;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;
import java.util.List;
import launcher.FabricLaunch;
import launcher.Host;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CheckpointTest {
    /**
     * Dimension key built from "the_nether", compared by assertAt against the player's world key
     * after each move.
     */
    static final class_5321<class_1937> NETHER = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("the_nether"));
    Host host;
    class_3222 player;
    ManasSkillInstance checkpoint;

    @BeforeAll
    static void boot() throws Exception {
        FabricLaunch.init();
    }

    @BeforeEach
    void setUp() throws Exception {
        host = FabricLaunch.host();
        player = host.player;
        checkpoint = host.learn(ModSkills.CHECKPOINT.getId(), false);
    }

    void cast(boolean sneaking) {
        // The sneaking flag picks the branch: true stores the checkpoint, false teleports to it.
        player.sneaking = sneaking;
        SkillAPI.getSkillsFrom(player).keyPressed(ModSkills.CHECKPOINT.getId(), 0, 0);
    }

    void setCheckpointAndSlot() {
        player.setPos(5, 70, 6);
        cast(true);
        // Slotting in the active preset is what lets the skill avert death; the poison effect and
        // 100 fire ticks let the averted death be seen clearing them.
        player.manasCore$getStorage(AbilityStorage.getKey()).activePreset.add(ModSkills.CHECKPOINT.get());
        player.effects.add("poison");
        player.fireTicks = 100;
    }

    void assertAt(class_5321<class_1937> dimension, double x, double y, double z) {
        assertEquals(List.of(dimension, x, y, z), List.of(player.method_37908().method_27983(), player.method_23317(), player.method_23318(), player.method_23321()));
    }

    @Test
    void setThenTeleportAcrossDimensions() {
        cast(false);
        assertEquals(List.of("No checkpoint set! Sneak + Cast to set one."), player.overlay);
        player.setPos(5, 70, 6);
        cast(true);
        // Moves the player to (1, 40, 1) in the Nether, so the way back must cross dimensions.
        player.method_14251(player.field_13995.method_3847(NETHER), 1, 40, 1, 0, 0);
        cast(false);
        assertAt(class_1937.field_25179, 5, 70, 6);
        assertEquals(List.of("No checkpoint set! Sneak + Cast to set one.", "Checkpoint set!", "Teleported to checkpoint!"), player.overlay);
        assertEquals(2.0, checkpoint.getMastery());
        assertEquals(300, checkpoint.getCoolDown(0));
        // The stored position is removed on teleport, so each checkpoint is used once.
        assertFalse(checkpoint.getOrCreateTag().method_10545("cp_x"));
        cast(true);
        assertEquals(3, player.overlay.size(), "a cast during the cooldown does nothing");
        checkpoint.setCoolDown(0, 0);
        // field_1724 is the client's player; even with the cooldown cleared, a press on its
        // storage posts nothing.
        SkillAPI.getSkillsFrom(host.client.field_1724).keyPressed(ModSkills.CHECKPOINT.getId(), 0, 0);
        assertEquals(3, player.overlay.size(), "only a server player activates it");
    }

    @Test
    void fatalDamageAvertedToCheckpointThenRespawnPointThenWorldSpawn() {
        setCheckpointAndSlot();
        player.method_14251(player.field_13995.method_3847(NETHER), 1, 40, 1, 0, 0);
        player.kill(new class_1282("fall"));
        assertFalse(player.dead);
        // Averting leaves 1 health, clears effects and fire, and starts a 600-second cooldown,
        // twice the 300 of a plain teleport.
        assertEquals(List.of(1.0F, 0, 0, 600), List.of(player.getHealth(), player.effects.size(), player.fireTicks, checkpoint.getCoolDown(0)));
        assertAt(class_1937.field_25179, 5, 70, 6);
        assertEquals("Fatal damage averted! Teleported to checkpoint.", player.overlay.get(1));

        checkpoint.setCoolDown(0, 0);
        // The first save used up the checkpoint, so this kill falls back to the spawn point; block
        // (10, 64, -3) gives the centre (10.5, 65, -2.5), one block up.
        player.spawnPointPosition = new class_2338(10, 64, -3);
        player.spawnPointDimension = NETHER;
        player.kill(new class_1282("fall"));
        assertAt(NETHER, 10.5, 65, -2.5);
        assertEquals("Fatal damage averted! Teleported to your spawn point.", player.overlay.get(2));

        checkpoint.setCoolDown(0, 0);
        player.spawnPointPosition = null;
        // With no spawn point the fallback is world spawn; topY 80 sets the landing height, giving
        // (0.5, 80, 0.5).
        player.field_13995.method_3847(class_1937.field_25179).topY = 80;
        player.kill(new class_1282("fall"));
        assertAt(class_1937.field_25179, 0.5, 80, 0.5);
        assertEquals("Fatal damage averted! Teleported to world spawn.", player.overlay.get(3));
        assertFalse(player.dead);
    }

    @Test
    void deathNotAvertedWhenNotSlottedOrOnCooldown() {
        player.kill(new class_1282("fall"));
        assertTrue(player.dead);
        setCheckpointAndSlot();
        checkpoint.setCoolDown(5, 0);
        player.kill(new class_1282("fall"));
        assertTrue(player.dead);
        assertEquals(0.0F, player.getHealth());
    }
}
