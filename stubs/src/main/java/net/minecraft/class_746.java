// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the client's view of one server player; not the real class.
package net.minecraft;

public class class_746 extends class_1657 {
    /** The server player this client player stands for; both see the same skills. */
    public final class_3222 serverPlayer;

    public class_746(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
        new class_1937(serverPlayer.method_37908().method_27983(), true).spawn(this, serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
    }

    @Override
    public void tick() {
        setPos(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        super.tick();
    }
}
