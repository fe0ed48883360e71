/*
 * Client screen that lets the player pick one of the structure ids handed over at construction and
 * send it to the server as a search request. Typing in the box rebuilds the list through
 * updateSearch, which also clears the selection. Clicking an entry calls back into
 * setSelectedStructure, which enables Search. Search sends a SearchStructurePayload and closes the
 * screen; Cancel only closes it.
 */
package io.github.jalrovia.tensura_useful_ability.client.gui;

import io.github.jalrovia.tensura_useful_ability.network.SearchStructurePayload;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ExplorerCompassScreen extends class_437 {
    private StructureSearchList searchList;
    private class_342 searchBox;
    private class_4185 searchButton;
    private class_4185 cancelButton;
    private StructureEntry selectedEntry;
    /**
     * The screen's own list, filled from the constructor argument; every rebuild of the visible
     * list filters this list.
     */
    private List<class_2960> allStructures = new ArrayList<>();

    public ExplorerCompassScreen(List<class_2960> structures) {
        super(class_2561.method_43470("Explorer's Compass"));
        this.allStructures.addAll(structures);
    }

    public static void open(List<class_2960> structures) {
        // Opens a new screen each call, replacing whatever screen is shown.
        class_310.method_1551().method_1507(new ExplorerCompassScreen(structures));
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        this.searchList = new StructureSearchList(this.field_22787, this.field_22789, this.field_22790 - 80, 40, 50);
        this.searchBox = new class_342(this.field_22793, this.field_22789 / 2 - 100, 10, 200, 20, class_2561.method_43470("Search"));
        // The responder re-filters on every text change. The list must already exist by then,
        // because updateSearch clears it.
        this.searchBox.method_1863(this::updateSearch);
        this.method_37063(this.searchBox);

        this.searchButton = class_4185.method_46430(class_2561.method_43470("Search"), button -> {
            // Without a selected entry the click does nothing, which backs up the button being
            // disabled.
            if (this.selectedEntry != null) {
                ClientPlayNetworking.send(new SearchStructurePayload(this.selectedEntry.getStructureId()));
                // Closes the screen right after sending; the result comes back through the skill's
                // tag, which the HUD overlay draws.
                this.field_22787.method_1507(null);
            }
        }).method_46434(this.field_22789 / 2 - 105, this.field_22790 - 30, 100, 20).method_46431();
        this.searchButton.field_22763 = false; // Initially disabled until selected
        this.method_37063(this.searchButton);

        this.cancelButton = class_4185.method_46430(class_2561.method_43470("Cancel"), button -> {
            this.field_22787.method_1507(null);
        }).method_46434(this.field_22789 / 2 + 5, this.field_22790 - 30, 100, 20).method_46431();
        this.method_37063(this.cancelButton);

        this.method_37063(this.searchList);
        loadStructures();
        // Must run after searchButton is assigned, because updateSearch writes to it. An empty
        // query matches every id, so the list opens with all structures sorted.
        updateSearch("");
    }

    private void loadStructures() {
        // Structures are passed in through the constructor
    }

    private void updateSearch(String query) {
        // Clearing the list drops the old entry objects, so the selection and the Search button
        // are reset with it.
        this.searchList.method_25339();
        this.selectedEntry = null;
        this.searchButton.field_22763 = false;
        String lowerQuery = query.toLowerCase();
        // Case-insensitive substring match on the full "namespace:path" text; for example "CITY"
        // matches "minecraft:ancient_city" and "minecraft:end_city". The sort is a plain
        // case-sensitive string order.
        List<class_2960> filtered = this.allStructures.stream()
                .filter(s -> s.toString().toLowerCase().contains(lowerQuery))
                .sorted((s1, s2) -> s1.toString().compareTo(s2.toString()))
                .collect(Collectors.toList());

        for (class_2960 rl : filtered) {
            this.searchList.addEntryToBottom(new StructureEntry(this, rl));
        }
    }

    /**
     * Called from StructureEntry on a click; it highlights the entry in the list and enables
     * Search.
     */
    public void setSelectedStructure(StructureEntry entry) {
        this.selectedEntry = entry;
        this.searchList.method_25313(entry);
        this.searchButton.field_22763 = true;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Draws the background first, then the registered widgets and search list on top of it.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }
}
