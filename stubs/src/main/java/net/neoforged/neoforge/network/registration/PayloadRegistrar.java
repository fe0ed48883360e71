// Stand-in for NeoForge's PayloadRegistrar: records codecs and handlers on the connection; not the real class.
package net.neoforged.neoforge.network.registration;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.network.Connection;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public <T extends class_8710> PayloadRegistrar playToClient(class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec, IPayloadHandler<T> handler) {
        Connection.registerCodec(type, codec);
        // The context gives only the player; NeoForge's also exposes the connection, flow and
        // protocol.
        Connection.receiveOnClient(type, (payload, player) -> handler.handle(payload, () -> player));
        return this;
    }

    public <T extends class_8710> PayloadRegistrar playToServer(class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec, IPayloadHandler<T> handler) {
        Connection.registerCodec(type, codec);
        Connection.receiveOnServer(type, (payload, player) -> handler.handle(payload, () -> player));
        return this;
    }
}
