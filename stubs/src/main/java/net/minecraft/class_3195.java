// Stand-in for Minecraft's Structure (intermediary class_3195): only its identity is used; not the real class.
package net.minecraft;

public class class_3195 {
}
