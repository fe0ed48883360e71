/*
 * Checks the Magnet skill: holding the key, or toggling it once mastered, sets velocities toward
 * the player for items in range. setUp learns the skill, puts the player at (0, 64, 0) and spawns
 * three items at different distances, and assertVelocity compares an item's velocity within 1e-6.
 */
package io.github.jalrovia.tensura_useful_ability;

import static org.junit.jupiter.api.Assertions.*;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.impl.SkillStorage;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;
import launcher.FabricLaunch;
import launcher.Host;
import net.minecraft.class_1542;
import net.minecraft.class_243;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MagnetTest {
    Host host;
    ManasSkillInstance magnet;
    SkillStorage skills;
    class_1542 near, far, outside;

    @BeforeAll
    static void boot() throws Exception {
        FabricLaunch.init();
    }

    @BeforeEach
    void setUp() throws Exception {
        host = FabricLaunch.host();
        magnet = host.learn(ModSkills.MAGNET.getId(), false);
        skills = SkillAPI.getSkillsFrom(host.player);
        host.player.setPos(0, 64, 0);
        // near is 3 blocks east and 0.81 higher, far is 60 blocks north, outside is 150 blocks
        // east.
        near = host.player.world.spawn(new class_1542(), 3, 64.81, 0);
        far = host.player.world.spawn(new class_1542(), 0, 64.81, -60);
        outside = host.player.world.spawn(new class_1542(), 150, 64, 0);
    }

    static void assertVelocity(double x, double y, double z, class_1542 item) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {item.velocity.field_1352, item.velocity.field_1351, item.velocity.field_1350}, 1e-6);
    }

    @Test
    void holdingPullsItemsInRangeAndEarnsMastery() {
        for (int ticks = 1; ticks <= 20; ticks++) skills.keyHeld(ModSkills.MAGNET.getId(), ticks, 0);
        // near gets speed 3 toward the player and far only 10 despite its 60 blocks; vertical
        // parts stay 0, and outside is not moved.
        assertVelocity(-3, 0, 0, near);
        assertVelocity(0, 0, 10, far);
        assertVelocity(0, 0, 0, outside);
        // Twenty held ticks give 5 mastery; release then starts a 10-second cooldown on mode 1.
        assertEquals(5.0, magnet.getMastery());
        skills.keyReleased(ModSkills.MAGNET.getId(), 20, 0, 1);
        assertEquals(10, magnet.getCoolDown(1));
    }

    @Test
    void toggleNeedsMasteryThenPullsEveryTick() {
        skills.toggleKey(ModSkills.MAGNET.getId());
        host.run(1);
        // Toggling is refused while unmastered, and the tick moves nothing.
        assertFalse(magnet.isToggled());
        assertVelocity(0, 0, 0, near);
        magnet.addMasteryPoint(host.player, 100);
        skills.toggleKey(ModSkills.MAGNET.getId());
        host.run(20);
        assertVelocity(-3, 0, 0, near);
        assertEquals(100.0, magnet.getMastery());
        skills.toggleKey(ModSkills.MAGNET.getId());
        // Velocity is reset after toggling off so the next tick shows whether any pull remains.
        near.velocity = new class_243(0, 0, 0);
        host.run(1);
        assertVelocity(0, 0, 0, near);
    }
}
