// Stand-in for Fabric API's ServerPlayNetworking; not the real class.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        Connection.receiveOnServer(type, (payload, player) -> handler.receive(payload, new Context(player)));
    }

    /**
     * Ignores the player here; Fabric API sends the payload to that player alone.
     */
    public static void send(class_3222 player, class_8710 payload) {
        Connection.sendToClient(payload);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_3222 player) {
        public MinecraftServer server() {
            return player.field_13995;
        }
    }
}
