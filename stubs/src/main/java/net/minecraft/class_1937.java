// Stand-in for Minecraft's World (intermediary class_1937): entities, rules, spawn and drawn particles; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.GameRules;

public class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60654("overworld"));
    public final boolean field_9236;
    /** The same value as field_9236, under the name the NeoForge entry reads. */
    public final boolean isClientSide;
    private final class_5321<class_1937> key;
    private final GameRules rules = new GameRules();
    private final class_5455 registries = new class_5455();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public class_2338 spawnPos = new class_2338(0, 64, 0);
    public int topY = 64;

    public record Particle(class_2390 effect, double x, double y, double z) {
    }

    public class_1937(class_5321<class_1937> key, boolean isClient) {
        this.key = key;
        this.field_9236 = isClient;
        this.isClientSide = isClient;
    }

    public class_1928 method_8450() {
        return rules;
    }

    public GameRules getGameRules() {
        return rules;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2338 method_43126() {
        return spawnPos;
    }

    public class_5455 method_30349() {
        return registries;
    }

    /**
     * Ignores heightmap and column, giving one topY; Minecraft gives each column's height.
     */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        return topY;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) if (type.isInstance(e) && e.method_5829().intersects(box)) found.add(type.cast(e));
        return found;
    }

    /**
     * Records it on either side, without velocity; in Minecraft only a client world shows
     * particles.
     */
    public void method_8406(class_2390 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Particle(effect, x, y, z));
    }

    public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.world = this;
        entity.setPos(x, y, z);
        entities.add(entity);
        return entity;
    }
}
