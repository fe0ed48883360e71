/*
 * Boots the Fabric entrypoint and checks what it registers: the GRAVITY_MANIPULATION_EASY game
 * rule, four skills in the tensura_useful_ability namespace, and two payload types, each exercised
 * by one send in its direction. The second test round-trips both payload codecs through a byte
 * buffer and needs no host.
 */
package io.github.jalrovia.tensura_useful_ability;

import static org.junit.jupiter.api.Assertions.*;

import dev.architectury.registry.registries.RegistrySupplier;
import io.github.jalrovia.manascore.skill.api.ManasSkill;
import io.github.jalrovia.tensura_useful_ability.client.gui.ExplorerCompassScreen;
import io.github.jalrovia.tensura_useful_ability.fabric.TensuraUsefulAbilityFabric;
import io.github.jalrovia.tensura_useful_ability.network.OpenCompassScreenPayload;
import io.github.jalrovia.tensura_useful_ability.network.SearchStructurePayload;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;
import java.util.List;
import java.util.Map;
import launcher.FabricLaunch;
import launcher.Host;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import org.junit.jupiter.api.Test;

class FabricBootTest {
    @Test
    void fabricStartRegistersRuleSkillsAndPayloads() throws Exception {
        FabricLaunch.init();
        Host host = FabricLaunch.host();
        // The rule reads true on a freshly booted world.
        assertTrue(host.player.method_37908().method_8450().method_8355(TensuraUsefulAbilityFabric.GRAVITY_MANIPULATION_EASY));
        Map<String, RegistrySupplier<ManasSkill>> skills = Map.of("checkpoint", ModSkills.CHECKPOINT, "magnet", ModSkills.MAGNET,
                "explorer_compass", ModSkills.EXPLORER_COMPASS, "skill_lock", ModSkills.SKILL_LOCK);
        skills.forEach((path, supplier) -> {
            class_2960 id = class_2960.method_60655("tensura_useful_ability", path);
            assertEquals(id, supplier.getId());
            // Both the supplier id and the skill's registry lookup must give the same namespaced
            // id.
            assertEquals(id, supplier.get().getRegistryName());
        });
        class_2960 village = class_2960.method_60654("minecraft:village/plains");
        ServerPlayNetworking.send(host.player, new OpenCompassScreenPayload(List.of(village)));
        // The server-to-client payload opens the screen at once on the client.
        assertInstanceOf(ExplorerCompassScreen.class, host.client.currentScreen);
        // Only checks that a client send of this payload type does not throw.
        assertDoesNotThrow(() -> ClientPlayNetworking.send(new SearchStructurePayload(village)));
    }

    @Test
    void payloadCodecsRoundTrip() {
        List<class_2960> ids = List.of(class_2960.method_60654("minecraft:village/plains"), class_2960.method_60655("modded", "tower_ü"));
        // A non-ASCII path and an empty list cover multi-byte strings and a zero-length list.
        for (List<class_2960> structures : List.of(ids, List.<class_2960>of())) {
            class_2540 buf = new class_2540();
            OpenCompassScreenPayload.CODEC.encode(buf, new OpenCompassScreenPayload(structures));
            assertEquals(new OpenCompassScreenPayload(structures), OpenCompassScreenPayload.CODEC.decode(buf));
            // Zero bytes left means decode read exactly what encode wrote.
            assertEquals(0, buf.readableBytes());
        }
        class_2540 buf = new class_2540();
        SearchStructurePayload.CODEC.encode(buf, new SearchStructurePayload(ids.get(1)));
        assertEquals(new SearchStructurePayload(ids.get(1)), SearchStructurePayload.CODEC.decode(buf));
        assertEquals(0, buf.readableBytes());
    }
}
