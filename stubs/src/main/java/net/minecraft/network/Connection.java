// Stand-in for the in-process connection between the one client and the server: each payload is encoded with its
// type's codec and decoded again before the receiver for that type gets it; not the real class.
package net.minecraft.network;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class Connection {
    private static final Map<class_2960, class_9139<? super class_2540, ? extends class_8710>> CODECS = new HashMap<>();
    private static final Map<class_2960, BiConsumer<class_8710, class_3222>> SERVER_RECEIVERS = new HashMap<>();
    private static final Map<class_2960, BiConsumer<class_8710, class_746>> CLIENT_RECEIVERS = new HashMap<>();

    public static void registerCodec(class_8710.class_9154<?> type, class_9139<? super class_2540, ? extends class_8710> codec) {
        CODECS.put(type.id(), codec);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receiveOnServer(class_8710.class_9154<T> type, BiConsumer<T, class_3222> receiver) {
        SERVER_RECEIVERS.put(type.id(), (BiConsumer<class_8710, class_3222>) receiver);
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receiveOnClient(class_8710.class_9154<T> type, BiConsumer<T, class_746> receiver) {
        CLIENT_RECEIVERS.put(type.id(), (BiConsumer<class_8710, class_746>) receiver);
    }

    /** Server to client: the one client gets it. */
    public static void sendToClient(class_8710 payload) {
        deliver(CLIENT_RECEIVERS, payload, class_310.method_1551().field_1724);
    }

    /** Client to server: it arrives with the client's server player. */
    public static void sendToServer(class_8710 payload) {
        deliver(SERVER_RECEIVERS, payload, class_310.method_1551().field_1724.serverPlayer);
    }

    @SuppressWarnings("unchecked")
    private static <P> void deliver(Map<class_2960, BiConsumer<class_8710, P>> receivers, class_8710 payload, P player) {
        class_2960 id = payload.method_56479().id();
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) CODECS.get(id);
        BiConsumer<class_8710, P> receiver = receivers.get(id);
        if (codec == null || receiver == null) throw new IllegalStateException("no codec or receiver for payload " + id);
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        receiver.accept(codec.decode(buf), player);
    }
}
