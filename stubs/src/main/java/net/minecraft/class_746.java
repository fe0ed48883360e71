// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the client's view of one server player; not the real class.
package net.minecraft;

public class class_746 extends class_1657 {
    /** The server player this client player stands for; both see the same skills. */
    public final class_3222 serverPlayer;

    public class_746(class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
        followServerPlayer();
    }

    @Override
    public void tick() {
        followServerPlayer();
        super.tick();
    }

    /** The client is in a client world of the server player's dimension, at its position. */
    private void followServerPlayer() {
        class_5321<class_1937> dimension = serverPlayer.method_37908().method_27983();
        if (world == null || !world.method_27983().equals(dimension)) new class_1937(dimension, true).spawn(this, 0, 0, 0);
        setPos(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
    }
}
