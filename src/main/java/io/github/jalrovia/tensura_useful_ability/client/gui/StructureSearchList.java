package io.github.jalrovia.tensura_useful_ability.client.gui;

import net.minecraft.class_310;
import net.minecraft.class_4280;

/**
 * The scrollable list of StructureEntry rows in ExplorerCompassScreen, one row selected at a time.
 */
public class StructureSearchList extends class_4280<StructureEntry> {

    public StructureSearchList(class_310 client, int width, int height, int y, int itemHeight) {
        super(client, width, height, y, itemHeight);
    }

    public void addEntryToBottom(StructureEntry entry) {
        this.method_25321(entry);
    }
}
