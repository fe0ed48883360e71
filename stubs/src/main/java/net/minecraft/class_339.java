// Stand-in for Minecraft's ClickableWidget (intermediary class_339); not the real class.
package net.minecraft;

public abstract class class_339 {
    public boolean field_22763 = true;
    protected int x, y, width, height;

    public abstract void method_25394(class_332 context, int mouseX, int mouseY, float delta);

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
