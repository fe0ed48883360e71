// Stand-in for Minecraft's Item (intermediary class_1792); not the real class.
package net.minecraft;

public record class_1792(class_2960 id) {
}
