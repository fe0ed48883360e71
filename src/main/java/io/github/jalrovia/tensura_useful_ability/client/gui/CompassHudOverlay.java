/*
 * Draws the Explorer's Compass panel on the HUD each frame for the local player, using the search
 * state kept under "ec_" keys in the skill's tag. It stops early when there is no player, no
 * compass skill or no target structure. Otherwise it turns the structure id into a title-case name
 * and stacks the Status and Structure lines. When the status is "Found" and coordinates are
 * stored, it adds the coordinates, the horizontal distance and an enlarged compass aimed at the
 * target.
 */
package io.github.jalrovia.tensura_useful_ability.client.gui;

import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.tensura_useful_ability.skill.ModSkills;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4208;
import net.minecraft.class_9291;
import net.minecraft.class_9334;

public class CompassHudOverlay {
    public static void onRenderGui(class_332 guiGraphics) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        // Only players who own the compass skill get a panel; the skill's tag is the shared state,
        // written elsewhere and only read here.
        Optional<ManasSkillInstance> skillOpt = SkillAPI.getSkillsFrom(mc.field_1724).getSkill(ModSkills.EXPLORER_COMPASS.getId());
        if (skillOpt.isEmpty()) return;

        ManasSkillInstance instance = skillOpt.get();
        class_2487 tag = instance.getOrCreateTag();

        // With no target key, no search has been stored yet, so nothing is drawn, not even the
        // status.
        if (!tag.method_10545("ec_target_structure")) return;

        String structure = tag.method_10558("ec_target_structure");
        // Any status other than exactly "Found" is drawn red and hides the coordinate block below.
        String status = tag.method_10558("ec_status");

        // Format Structure Name
        if (structure.contains(":")) {
            // Keeps only the part after the first colon, dropping the namespace, e.g.
            // "minecraft:village/plains" becomes "village/plains".
            structure = structure.split(":")[1];
        }
        // Take the last part of the path to avoid hierarchy
        String[] words = structure.split("/");
        // Continuing the example, "village/plains" gives "plains"; an id like "ancient_city" gives
        // "ancient city" before capitalising.
        String namePart = words[words.length - 1].replace('_', ' ');
        StringBuilder sb = new StringBuilder();
        for (String word : namePart.split(" ")) {
            if (word.length() > 0) {
                // Only the first letter of each word is upper-cased and the rest is left as is, so
                // "ancient city" becomes "Ancient City"; empty pieces from repeated spaces are
                // skipped.
                sb.append(Character.toUpperCase(word.charAt(0))).append(word.length() > 1 ? word.substring(1) : "").append(" ");
            }
        }
        structure = sb.toString().trim();

        int startX = 5;
        int startY = 120;
        int padding = 5;
        // Each text line moves down by the font height plus 2 pixels, starting at y = 120 + 5 =
        // 125.
        int lineHeight = mc.field_1772.field_2000 + 2;

        boolean isFound = "Found".equals(status);

        // Draw the status text in the top-left
        int currentY = startY + padding;
        guiGraphics.method_25303(mc.field_1772, "Status", startX + padding, currentY, 0xFFFFFF);
        currentY += lineHeight;
        guiGraphics.method_25303(mc.field_1772, status, startX + padding, currentY, isFound ? 0x00FF00 : 0xFF0000);
        currentY += lineHeight;
        guiGraphics.method_25303(mc.field_1772, "Structure", startX + padding, currentY, 0xFFFFFF);
        currentY += lineHeight;
        guiGraphics.method_25303(mc.field_1772, structure, startX + padding, currentY, 0xAAAAAA);
        currentY += lineHeight;

        // Only ec_target_x is checked for presence; ec_target_z and ec_target_y are then read on
        // that basis.
        if (isFound && tag.method_10545("ec_target_x")) {
            int tx = tag.method_10550("ec_target_x");
            int tz = tag.method_10550("ec_target_z");

            guiGraphics.method_25303(mc.field_1772, "Coordinates", startX + padding, currentY, 0xFFFFFF);
            currentY += lineHeight;
            guiGraphics.method_25303(mc.field_1772, tx + ", " + tz, startX + padding, currentY, 0xAAAAAA);
            currentY += lineHeight;

            int px = mc.field_1724.method_31477();
            int pz = mc.field_1724.method_31479();
            int dx = tx - px;
            int dz = tz - pz;
            // Horizontal distance only, truncated to an int; height is ignored. For example, a
            // target at (100, 40) with the player at (40, -40) gives dx 60, dz 80 and a distance
            // of 100.
            int distance = (int) Math.sqrt(dx * dx + dz * dz);

            guiGraphics.method_25303(mc.field_1772, "Distance", startX + padding, currentY, 0xFFFFFF);
            currentY += lineHeight;
            guiGraphics.method_25303(mc.field_1772, String.valueOf(distance), startX + padding, currentY, 0xAAAAAA);
            currentY += lineHeight;

            // Render a compass pointing at the target
            class_1799 compassItem = new class_1799(class_1802.field_8251);
            // The stack gets a tracked target in the player's current world at the stored x, y and
            // z, so its needle points at the structure.
            compassItem.method_57379(class_9334.field_49614, new class_9291(
                Optional.of(class_4208.method_19443(mc.field_1724.method_37908().method_27983(), new class_2338(tx, tag.method_10550("ec_target_y"), tz))),
                true
            ));

            // Push and pop wrap the translate and the 3x scale so they do not carry over to
            // anything drawn after this overlay.
            guiGraphics.method_51448().method_22903();
            // Positioned on the far right side of the text box
            guiGraphics.method_51448().method_46416(startX + padding + 120, startY + padding, 0.0f);
            // The item is drawn at local (0, 0) under this scale, so its size is tripled.
            guiGraphics.method_51448().method_22905(3.0f, 3.0f, 3.0f);
            guiGraphics.method_51427(compassItem, 0, 0);
            guiGraphics.method_51448().method_22909();
        }
    }
}
