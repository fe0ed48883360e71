/*
 * Checks the Explorer's Compass: a server cast opens ExplorerCompassScreen on the client with
 * every registered structure, typing filters the list, clicking selects a row, and Search sends
 * the choice back so the server stores the nearest placement in the skill's tag under ec_ keys.
 * Casting again cancels a stored search and starts a cooldown, while the HUD callback and client
 * tick read the stored result. world builds the structures, also for NeoForgeCompassTest, and
 * child finds widgets among the open screen's children by type and, for buttons, by label.
 */
package io.github.jalrovia.tensura_useful_ability;

import static org.junit.jupiter.api.Assertions.*;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.tensura_useful_ability.client.gui.ExplorerCompassScreen;
import io.github.jalrovia.tensura_useful_ability.client.gui.StructureEntry;
import io.github.jalrovia.tensura_useful_ability.client.gui.StructureSearchList;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;
import java.util.List;
import launcher.FabricLaunch;
import launcher.Host;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExplorerCompassTest {
    static final String[] IDS = {"minecraft:village/plains", "minecraft:desert_pyramid", "minecraft:bastion_remnant", "minecraft:end_city"};
    Host host;
    ManasSkillInstance compass;

    @BeforeAll
    static void boot() throws Exception {
        FabricLaunch.init();
    }

    /** A world with the four structures; the village lies at (400, 70, 0), the pyramid beyond 100 chunks. */
    static Host world(Host host) {
        class_3218 world = host.player.method_51469();
        class_2378<class_3195> registry = world.method_30349().method_30530(class_7924.field_41246);
        for (String id : IDS) registry.register(class_2960.method_60654(id), new class_3195());
        // Only the village and the pyramid get placements; the village at x 400 is 25 chunks from
        // the origin, the pyramid at x 1700 is 106.25 chunks, beyond the 100-chunk search limit.
        world.method_14178().method_12129().place(registry.get(class_2960.method_60654(IDS[0])), new class_2338(400, 70, 0));
        world.method_14178().method_12129().place(registry.get(class_2960.method_60654(IDS[1])), new class_2338(1700, 70, 0));
        return host;
    }

    @BeforeEach
    void setUp() throws Exception {
        host = world(FabricLaunch.host());
        compass = host.learn(ModSkills.EXPLORER_COMPASS.getId(), false);
    }

    static void cast(Host host) {
        SkillAPI.getSkillsFrom(host.player).keyPressed(ModSkills.EXPLORER_COMPASS.getId(), 0, 0);
    }

    static <T> T child(Host host, Class<T> type, String message) {
        // A non-null message is matched by casting to class_4185, so it only suits button lookups;
        // orElseThrow fails the test when nothing matches.
        return ((ExplorerCompassScreen) host.client.currentScreen).children.stream().filter(type::isInstance).map(type::cast)
                .filter(c -> message == null || ((class_4185) c).message.getString().equals(message)).findFirst().orElseThrow();
    }

    /** Types the text, clicks the first row, presses Search. */
    static void search(Host host, String text) {
        child(host, class_342.class, null).setText(text);
        StructureSearchList list = child(host, StructureSearchList.class, null);
        // A click at (10, 45) with button 0, the spot the tests use for the first row; Search does
        // nothing until a row is selected.
        list.method_25402(10, 45, 0);
        child(host, class_4185.class, "Search").press();
    }

    @Test
    void castOpensThePickerListingEveryStructureSorted() {
        cast(host);
        StructureSearchList list = child(host, StructureSearchList.class, null);
        // Rows come sorted by full id: bastion_remnant, desert_pyramid, end_city, then
        // village/plains, not in registration order.
        assertEquals(List.of(IDS[2], IDS[1], IDS[3], IDS[0]), list.children().stream().map(e -> e.getStructureId().toString()).toList());
        class_332 ctx = new class_332();
        // Rendering collects drawn strings in ctx.texts; a row shows a name from the id path, the
        // namespace as source, a group and a dimension.
        host.client.currentScreen.method_25394(ctx, 0, 0, 0);
        assertTrue(ctx.texts.containsAll(List.of("Bastion Remnant", "Source: Minecraft", "Group: Other", "Dimension: The Nether",
                "Desert Pyramid", "Dimension: The End", "Plains", "Group: Village", "Dimension: Overworld")), ctx.texts.toString());
    }

    @Test
    void pickerFiltersAndSearchesOnlyAfterAClick() {
        cast(host);
        child(host, class_4185.class, "Cancel").press();
        assertNull(host.client.currentScreen);
        cast(host);
        // The ids are lower case, so a match for "PYR" shows the filter ignores case.
        child(host, class_342.class, null).setText("PYR");
        StructureSearchList list = child(host, StructureSearchList.class, null);
        assertEquals(List.of(IDS[1]), list.children().stream().map(e -> e.getStructureId().toString()).toList());
        child(host, class_4185.class, "Search").press();
        // Without a clicked row, Search leaves the screen open.
        assertNotNull(host.client.currentScreen);
        list.method_25402(10, 45, 0);
        child(host, class_4185.class, "Search").press();
        assertNull(host.client.currentScreen);
        // The selected pyramid lies beyond 100 chunks, so the search ends Not Found.
        assertEquals("Not Found", compass.getOrCreateTag().method_10558("ec_status"));
    }

    @Test
    void searchStoresTheNearestPlacementWithin100Chunks() {
        cast(host);
        search(host, "village");
        class_2487 tag = compass.getOrCreateTag();
        assertEquals(List.of(400, 70, 0, 25), List.of(tag.method_10550("ec_target_x"), tag.method_10550("ec_target_y"), tag.method_10550("ec_target_z"), (int) compass.getMastery()));
        assertEquals("Found", tag.method_10558("ec_status"));
        assertEquals(IDS[0], tag.method_10558("ec_target_structure"));
        // This cast cancels the stored search and starts a cooldown; clearing it lets the next
        // cast open the picker again.
        cast(host);
        compass.setCoolDown(0, 0);
        cast(host);
        search(host, "pyramid");
        assertEquals("Not Found", tag.method_10558("ec_status"));
        assertFalse(tag.method_10545("ec_target_x"));
    }

    @Test
    void castingAgainCancelsTheSearchThenCoolsDown() {
        cast(host);
        search(host, "village");
        cast(host);
        assertEquals(List.of("Search canceled."), host.player.overlay);
        assertFalse(compass.getOrCreateTag().method_10545("ec_target_structure") || compass.getOrCreateTag().method_10545("ec_target_x"));
        // The cancel cooldown is 30 seconds unmastered and 10 once 100 mastery points are added.
        assertEquals(30, compass.getCoolDown(0));
        cast(host);
        assertNull(host.client.currentScreen);
        compass.setCoolDown(0, 0);
        compass.addMasteryPoint(host.player, 100);
        cast(host);
        search(host, "village");
        cast(host);
        assertEquals(10, compass.getCoolDown(0));
    }

    @Test
    void hudShowsTheBoxOnlyWithAStoredSearch() {
        class_332 ctx = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0);
        assertEquals(List.of(), ctx.texts);
        cast(host);
        search(host, "village");
        host.player.setPos(100, 70, 400);
        host.run(1);
        HudRenderCallback.EVENT.invoker().onHudRender(ctx, 0);
        // Target (400, 70, 0) seen from (100, 70, 400): dx 300, dz -400, so the shown distance is
        // 500; the coordinates list only x and z.
        assertEquals(List.of("Status", "Found", "Structure", "Plains", "Coordinates", "400, 0", "Distance", "500"), ctx.texts);
        // The first drawn item carries the stored coordinates as the target in its field_49614
        // component.
        class_4208 target = ctx.items.get(0).get(class_9334.field_49614).target().orElseThrow();
        assertEquals(List.of(400, 70, 0), List.of(target.pos().method_10263(), target.pos().method_10264(), target.pos().method_10260()));
    }

    @Test
    void clientTickPointsAParticleTowardTheTargetBeyondFiveBlocks() {
        cast(host);
        search(host, "village");
        host.player.setPos(390, 64, 0);
        host.run(1);
        List<class_1937.Particle> particles = host.client.field_1724.method_37908().particles;
        assertEquals(1, particles.size());
        // From (390, 64, 0) the particle sits 2 blocks toward the target and 1.5 above the
        // player's y.
        assertEquals(List.of(392.0, 65.5, 0.0), List.of(particles.get(0).x(), particles.get(0).y(), particles.get(0).z()));
        host.player.setPos(396, 90, 0);
        host.run(1);
        // At (396, 90, 0) the target is 4 blocks away horizontally; despite a 20-block height gap
        // no new particle appears, so the five-block check ignores height.
        assertEquals(1, particles.size());
    }
}
