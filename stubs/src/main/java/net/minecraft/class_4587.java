// Stand-in for Minecraft's MatrixStack (intermediary class_4587): a stack of translate and scale steps; not the real class.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] top = {0, 0, 0, 1, 1, 1};

    public void method_22903() {
        stack.push(top.clone());
    }

    public void method_22909() {
        top = stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        top[0] += x * top[3];
        top[1] += y * top[4];
        top[2] += z * top[5];
    }

    public void method_22905(float x, float y, float z) {
        top[3] *= x;
        top[4] *= y;
        top[5] *= z;
    }
}
