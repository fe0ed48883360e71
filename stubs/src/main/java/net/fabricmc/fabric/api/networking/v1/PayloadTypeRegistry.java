// Stand-in for Fabric API's PayloadTypeRegistry: records each payload type's codec on the connection; not the real interface.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;
import net.minecraft.network.Connection;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry PLAY = new PayloadTypeRegistry();

    public static PayloadTypeRegistry playS2C() {
        return PLAY;
    }

    public static PayloadTypeRegistry playC2S() {
        return PLAY;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<? super class_2540, T> codec) {
        Connection.registerCodec(type, codec);
    }
}
