// Stand-in for Minecraft's AlwaysSelectedEntryListWidget (intermediary class_4280): rows of entries, one selected; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4280<E extends class_4280.class_4281<E>> extends class_339 {
    private final List<E> entries = new ArrayList<>();
    private final int itemHeight;
    private E selected;

    protected class_4280(class_310 client, int width, int height, int y, int itemHeight) {
        this.width = width;
        this.height = height;
        this.y = y;
        this.itemHeight = itemHeight;
    }

    public List<E> children() {
        return entries;
    }

    public E getSelected() {
        return selected;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public void method_25339() {
        entries.clear();
        selected = null;
    }

    public void method_25313(E entry) {
        selected = entry;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < entries.size(); i++) {
            int top = y + i * itemHeight;
            // This stub passes whether the entry is selected as the hovered argument; the game
            // passes whether the mouse is over the row.
            entries.get(i).method_25343(context, i, top, x, width, itemHeight, mouseX, mouseY, entries.get(i) == selected, delta);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The row comes from y alone here, with no scroll offset and no x bounds check, unlike the
        // game's list.
        int row = (int) Math.floor((mouseY - y) / itemHeight);
        return row >= 0 && row < entries.size() && entries.get(row).method_25402(mouseX, mouseY, button);
    }

    public abstract static class class_4281<E extends class_4281<E>> {
        public abstract class_2561 method_37006();

        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);

        public boolean method_25402(double mouseX, double mouseY, int button) {
            return false;
        }
    }
}
