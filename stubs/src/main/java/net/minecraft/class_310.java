// Stand-in for the Minecraft client (intermediary class_310): one client, its player, window, font and screen; not the real class.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_746 field_1724;
    public final class_327 field_1772 = new class_327(9);
    private final class_1041 window = new class_1041(427, 240);
    public class_437 currentScreen;

    public class_310(class_746 player) {
        this.field_1724 = player;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    /** Runs the task on the render thread; the stand-in has only one thread. */
    public void execute(Runnable task) {
        task.run();
    }
}
