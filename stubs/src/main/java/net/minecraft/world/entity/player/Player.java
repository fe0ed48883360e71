// Stand-in for Minecraft's Player under its Mojang name: the same object as the intermediary player; not the real class.
package net.minecraft.world.entity.player;

import net.minecraft.class_1309;
import net.minecraft.class_1937;

public abstract class Player extends class_1309 {
    /** The same count as field_6012. */
    public int tickCount;

    protected Player(float width, float height, float eyeHeight) {
        super(width, height, eyeHeight);
    }

    @Override
    public void tick() {
        super.tick();
        tickCount = field_6012;
    }

    public class_1937 level() {
        return method_37908();
    }
}
