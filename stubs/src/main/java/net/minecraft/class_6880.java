// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a key with its value; not the real interface.
package net.minecraft;

public record class_6880<T>(class_5321<T> key, T value) {
}
