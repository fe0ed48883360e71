/*
 * One row of the structure picker. It derives four display strings from a structure id once, at
 * construction, and draws them as a name line and three grey detail lines. A click on the row
 * reports itself to the owning ExplorerCompassScreen as the selection.
 */
package io.github.jalrovia.tensura_useful_ability.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4280;

public class StructureEntry extends class_4280.class_4281<StructureEntry> {
    private final ExplorerCompassScreen screen;
    private final class_2960 structureId;
    private final String displayName;
    private final String source;
    private final String group;
    private final String dimension;

    public StructureEntry(ExplorerCompassScreen screen, class_2960 structureId) {
        this.screen = screen;
        this.structureId = structureId;
        
        // Format display name (e.g., "desert_pyramid" -> "Desert Pyramid")
        String[] parts = structureId.method_12832().split("/");
        String namePart = parts[parts.length - 1].replace('_', ' ');
        this.displayName = capitalizeWords(namePart);
        
        // The namespace is not put through the underscore replacement, so "my_mod" shows as
        // "My_mod".
        this.source = capitalizeWords(structureId.method_12836());
        this.group = parts.length > 1 ? capitalizeWords(parts[0].replace('_', ' ')) : "Other";
        
        // Guess dimension from path heuristic
        String lowerName = structureId.method_12832().toLowerCase();
        if (lowerName.contains("nether") || lowerName.contains("bastion") || lowerName.contains("fortress")) {
            this.dimension = "The Nether";
        } else if (lowerName.contains("end_city")) {
            this.dimension = "The End";
        } else {
            this.dimension = "Overworld";
        }
    }

    private String capitalizeWords(String input) {
        // Returns "" for null or empty input. Words are split on single spaces, empty pieces are
        // dropped, and the result is re-joined with single spaces.
        if (input == null || input.isEmpty()) return "";
        String[] words = input.split(" ");
        StringBuilder sb = new StringBuilder();
        for (String word : words) {
            if (word.length() > 0) {
                sb.append(Character.toUpperCase(word.charAt(0)))
                  .append(word.length() > 1 ? word.substring(1) : "")
                  .append(" ");
            }
        }
        return sb.toString().trim();
    }

    public class_2960 getStructureId() {
        return structureId;
    }

    @Override
    public class_2561 method_37006() {
        return class_2561.method_43470(displayName);
    }

    @Override
    public void method_25343(class_332 graphics, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTick) {
        // Draw the name prominently, details below in grey
        graphics.method_51433(class_310.method_1551().field_1772, this.displayName, left + 5, top + 2, 0xFFFFFF, false);
        graphics.method_51433(class_310.method_1551().field_1772, "Source: " + this.source, left + 5, top + 14, 0x888888, false);
        graphics.method_51433(class_310.method_1551().field_1772, "Group: " + this.group, left + 5, top + 26, 0x888888, false);
        graphics.method_51433(class_310.method_1551().field_1772, "Dimension: " + this.dimension, left + 5, top + 38, 0x888888, false);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button selects the row, and returning true marks the click as handled.
        this.screen.setSelectedStructure(this);
        return true;
    }
}
