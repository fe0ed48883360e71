// Stand-in for NeoForge's IPayloadContext; not the real interface.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    /** Runs the work on the main thread; the stand-in has only one thread. */
    default void enqueueWork(Runnable work) {
        work.run();
    }
}
