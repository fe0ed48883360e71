/*
 * Repeats the Fabric grant timing check on a NeoForge boot with the same setup strings and
 * expected chat: nothing by tick 19, then all five grants once.
 */
package io.github.jalrovia.tensura_useful_ability;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import launcher.Host;
import launcher.NeoForgeLaunch;
import org.junit.jupiter.api.Test;

class NeoForgeGrantTest {
    @Test
    void everySkillIsGrantedOnceOnTheTwentiethTicks() throws Exception {
        NeoForgeLaunch.init();
        Host host = NeoForgeLaunch.host();
        host.setUp("ep=10000", "space=1", FabricGrantTest.MASTERED);
        host.run(19);
        assertEquals(List.of(), host.player.chat);
        host.run(41);
        assertEquals(FabricGrantTest.ALL_GRANTS, host.player.chat);
    }
}
