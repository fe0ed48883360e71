// Stand-in for Minecraft's ChatFormatting under its Mojang name; not the real enum.
package net.minecraft;

public enum ChatFormatting {
    WHITE, YELLOW, GOLD
}
