// Stand-in for Minecraft's Entity (intermediary class_1297): position, size, velocity, fire and storages; not the real class.
package net.minecraft;

import io.github.jalrovia.manascore.storage.api.StorageHolder;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1297 implements StorageHolder {
    public int field_6012;
    public class_1937 world;
    private double x, y, z;
    private final float width, height, eyeHeight;
    public float yaw, pitch;
    public boolean sneaking;
    public int fireTicks;
    public class_243 velocity = new class_243(0, 0, 0);
    private final Map<Class<?>, Object> storages = new HashMap<>();

    protected class_1297(float width, float height, float eyeHeight) {
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    /**
     * Only counts the tick here; Minecraft's Entity tick does more, such as counting down fire.
     */
    public void tick() {
        field_6012++;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public <T> T manasCore$getStorage(Class<T> key) {
        return key.cast(storages.computeIfAbsent(key, k -> {
            try {
                return k.getConstructor(class_1297.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no storage " + k.getName(), e);
            }
        }));
    }

    public class_1937 method_37908() {
        return world;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    public class_2338 method_24515() {
        return new class_2338(method_31477(), (int) Math.floor(y), method_31479());
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /**
     * Fixed here even while sneaking; in Minecraft a sneaking player's eye height is lower.
     */
    public float method_5751() {
        return eyeHeight;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_46395() {
        fireTicks = 0;
    }
}
