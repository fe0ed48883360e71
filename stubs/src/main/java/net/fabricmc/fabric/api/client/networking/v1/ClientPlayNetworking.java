// Stand-in for Fabric API's ClientPlayNetworking; not the real class.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.network.Connection;

public final class ClientPlayNetworking {
    /**
     * Returns void here; Fabric API's returns whether the receiver was newly registered.
     */
    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        Connection.receiveOnClient(type, (payload, player) -> handler.receive(payload, new Context(class_310.method_1551())));
    }

    public static void send(class_8710 payload) {
        Connection.sendToServer(payload);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public record Context(class_310 client) {
    }
}
