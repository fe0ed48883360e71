// Stand-in for the Minecraft server: the overworld, nether and end, and its players; not the real class.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer() {
        for (String name : new String[] {"overworld", "the_nether", "the_end"}) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(name));
            worlds.put(key, new class_3218(key));
        }
    }

    public ServerPlayer addPlayer() {
        ServerPlayer player = new ServerPlayer(this);
        class_3218 overworld = method_3847(class_1937.field_25179);
        overworld.spawn(player, overworld.spawnPos.method_10263() + 0.5, overworld.spawnPos.method_10264(), overworld.spawnPos.method_10260() + 0.5);
        playerManager.method_14571().add(player);
        return player;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** Runs the task on the server thread; the stand-in has only one thread. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Ticks every entity of every world once, wherever a tick moves it. */
    public void tick() {
        worlds.values().stream().flatMap(w -> List.copyOf(w.entities).stream()).toList().forEach(class_1297::tick);
    }
}
