// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): teleport and respawn point; not the real class.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_2338 spawnPointPosition;
    public class_5321<class_1937> spawnPointDimension = class_1937.field_25179;
    public float spawnAngle;

    public class_3222(MinecraftServer server) {
        this.field_13995 = server;
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    /**
     * Sends the client nothing, unlike Minecraft; the client player catches up on its next tick.
     */
    public void method_14251(class_3218 target, double x, double y, double z, float yaw, float pitch) {
        world.entities.remove(this);
        target.spawn(this, x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_2338 method_26280() {
        return spawnPointPosition;
    }

    public class_5321<class_1937> method_26281() {
        return spawnPointDimension;
    }

    public float method_30631() {
        return spawnAngle;
    }
}
