// Stand-in for Minecraft's ItemEntity (intermediary class_1542); not the real class.
package net.minecraft;

public class class_1542 extends class_1297 {
    public class_1542() {
        super(0.25F, 0.25F, 0.2125F);
    }
}
