// Stand-in for Minecraft's DamageSource (intermediary class_1282); not the real class.
package net.minecraft;

public record class_1282(String name) {
}
