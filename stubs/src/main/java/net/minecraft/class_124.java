// Stand-in for Minecraft's Formatting (intermediary class_124); not the real enum.
package net.minecraft;

public enum class_124 {
    field_1054, field_1061, field_1065, field_1068
}
