// Stand-in for Minecraft's ServerPlayer under its Mojang name: a class_3222 and a Player; not the real class.
package net.minecraft.server.level;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ServerPlayer extends class_3222 {
    public ServerPlayer(MinecraftServer server) {
        super(server);
    }
}
