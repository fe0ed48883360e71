/*
 * Runs the compass cast and village search on a NeoForge boot, reusing ExplorerCompassTest's
 * world, cast and search helpers, so the Found status shows both payloads reached their handlers.
 */
package io.github.jalrovia.tensura_useful_ability;

import static org.junit.jupiter.api.Assertions.*;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.tensura_useful_ability.client.gui.ExplorerCompassScreen;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;
import launcher.Host;
import launcher.NeoForgeLaunch;
import org.junit.jupiter.api.Test;

class NeoForgeCompassTest {
    @Test
    void payloadsReachTheHandlersThatRegisterPayloadsRegistered() throws Exception {
        NeoForgeLaunch.init();
        // world places the village 25 chunks out, within search range.
        Host host = ExplorerCompassTest.world(NeoForgeLaunch.host());
        ManasSkillInstance compass = host.learn(ModSkills.EXPLORER_COMPASS.getId(), false);
        ExplorerCompassTest.cast(host);
        assertInstanceOf(ExplorerCompassScreen.class, host.client.currentScreen);
        ExplorerCompassTest.search(host, "village");
        assertEquals("Found", compass.getOrCreateTag().method_10558("ec_status"));
    }
}
