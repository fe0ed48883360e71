/*
 * Carries the list of structure ids that the server sends to a player to open the compass screen,
 * built from the structure registry in ExplorerCompassSkill.onPressed.
 */
package io.github.jalrovia.tensura_useful_ability.network;

import io.github.jalrovia.tensura_useful_ability.TensuraUsefulAbility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record OpenCompassScreenPayload(List<class_2960> structures) implements class_8710 {
    /**
     * The id is "open_compass_screen" under the mod's namespace, and every instance reports this
     * same TYPE.
     */
    public static final class_8710.class_9154<OpenCompassScreenPayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(TensuraUsefulAbility.MOD_ID, "open_compass_screen")
    );

    /**
     * The writer emits the list size first and then each id, and the reader takes the size and
     * then reads exactly that many ids, so both lambdas must keep the same order: three ids go out
     * as 3, id, id, id. An empty list goes out as just 0 and reads back as an empty list.
     */
    public static final class_9139<class_2540, OpenCompassScreenPayload> CODEC = class_9139.method_56437(
            (buf, value) -> {
                buf.method_10804(value.structures().size());
                for (class_2960 rl : value.structures()) {
                    buf.method_10812(rl);
                }
            },
            buf -> {
                int size = buf.method_10816();
                List<class_2960> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    list.add(buf.method_10810());
                }
                return new OpenCompassScreenPayload(list);
            }
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
