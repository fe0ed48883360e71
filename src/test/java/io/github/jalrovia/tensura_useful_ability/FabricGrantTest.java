/*
 * Checks the tick-driven skill grants: host.setUp takes key=value strings for EP, Space and
 * mastered skills, and grants are announced in chat on twentieth ticks in a fixed order.
 * requirementEdges uses a fresh host per case and checks that an unmet requirement withholds
 * grants.
 */
package io.github.jalrovia.tensura_useful_ability;

import static org.junit.jupiter.api.Assertions.*;

import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.tensura.registry.skill.ExtraSkills;
import io.github.jalrovia.tensura_useful_ability.fabric.TensuraUsefulAbilityFabric;
import java.util.List;
import launcher.FabricLaunch;
import launcher.Host;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricGrantTest {
    static final String MASTERED = "mastered=tensura:farsight,tensura:all_seeing_eye,tensura:gravity_field,tensura:gravity_flight";
    static final List<String> ALL_GRANTS = List.of("[Explorer's Compass] has been acquired.", "[Skill Lock] has been acquired.",
            "[Magnet] has been acquired.", "[Checkpoint] has been acquired.", "[Gravity Manipulation] has been acquired.");

    @BeforeAll
    static void boot() throws Exception {
        FabricLaunch.init();
    }

    @Test
    void everySkillIsGrantedOnceOnTheTwentiethTicks() throws Exception {
        Host host = FabricLaunch.host();
        host.setUp("ep=10000", "space=1", MASTERED);
        // Nothing by tick 19; after 60 ticks each of the five skills is announced exactly once, so
        // later twentieth ticks grant nothing again.
        host.run(19);
        assertEquals(List.of(), host.player.chat);
        host.run(41);
        assertEquals(ALL_GRANTS, host.player.chat);
        assertTrue(SkillAPI.getSkillsFrom(host.player).getSkill(ExtraSkills.GRAVITY_MANIPULATION.getId()).isPresent());
    }

    @Test
    void requirementEdges() throws Exception {
        Host host = FabricLaunch.host();
        // 9999.9 falls just under the 10,000 EP bar.
        host.setUp("ep=9999.9");
        host.run(20);
        assertEquals(List.of(), host.player.chat, "EP under 10,000 and no Space spirit");

        host = FabricLaunch.host();
        host.setUp("mastered=tensura:farsight,tensura:gravity_field");
        host.learn(ExtraSkills.ALL_SEEING_EYE.getId(), false);
        host.learn(ExtraSkills.GRAVITY_FLIGHT.getId(), false);
        host.run(20);
        // With two of the four skills learned but unmastered, only Magnet is announced.
        assertEquals(List.of("[Magnet] has been acquired."), host.player.chat, "one of two required skills unmastered");

        host = FabricLaunch.host();
        host.player.method_37908().method_8450().set(TensuraUsefulAbilityFabric.GRAVITY_MANIPULATION_EASY, false);
        host.setUp(MASTERED);
        host.run(20);
        // With the rule off, Gravity Manipulation is absent from the grants.
        assertEquals(List.of("[Explorer's Compass] has been acquired.", "[Magnet] has been acquired."), host.player.chat, "game rule off");
    }
}
