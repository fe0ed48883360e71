/*
 * Carries a single structure id under the "search_structure" type, and its codec writes and reads
 * only that one id.
 */
package io.github.jalrovia.tensura_useful_ability.network;

import io.github.jalrovia.tensura_useful_ability.TensuraUsefulAbility;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record SearchStructurePayload(class_2960 structureId) implements class_8710 {
    public static final class_8710.class_9154<SearchStructurePayload> TYPE = new class_8710.class_9154<>(
            class_2960.method_60655(TensuraUsefulAbility.MOD_ID, "search_structure")
    );

    /**
     * With one field there is no count prefix: the id alone is the whole encoding.
     */
    public static final class_9139<class_2540, SearchStructurePayload> CODEC = class_9139.method_56437(
            (buf, value) -> buf.method_10812(value.structureId()),
            buf -> new SearchStructurePayload(buf.method_10810())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
