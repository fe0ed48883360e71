// Stand-in for Minecraft's Screen (intermediary class_437): size, children and rendering of them; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final class_2561 title;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    public final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** What the client does when it shows the screen. */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // The stand-in paints no background, only blurs once per frame as the game does.
        if (context.blurred) throw new IllegalStateException("Can only blur once per frame");
        context.blurred = true;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 child : children) child.method_25394(context, mouseX, mouseY, delta);
    }
}
