// Stand-in for Minecraft's ChunkGenerator (intermediary class_2794): locates placed structures; not the real class.
package net.minecraft;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class class_2794 {
    private final List<Pair<class_2338, class_3195>> placements = new ArrayList<>();

    public void place(class_3195 structure, class_2338 pos) {
        placements.add(Pair.of(pos, structure));
    }

    /** The nearest placement of one of the structures whose chunk lies within radius chunks of center's chunk, or null. */
    public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures, class_2338 center, int radius, boolean skipReferencedStructures) {
        Pair<class_2338, class_6880<class_3195>> nearest = null;
        long best = Long.MAX_VALUE;
        for (Pair<class_2338, class_3195> placed : placements) {
            class_2338 pos = placed.getFirst();
            long dx = (pos.method_10263() >> 4) - (center.method_10263() >> 4);
            long dz = (pos.method_10260() >> 4) - (center.method_10260() >> 4);
            if (Math.abs(dx) > radius || Math.abs(dz) > radius || dx * dx + dz * dz >= best) continue;
            for (class_6880<class_3195> entry : structures.entries()) {
                if (entry.value() == placed.getSecond()) {
                    nearest = Pair.of(pos, entry);
                    best = dx * dx + dz * dz;
                }
            }
        }
        return nearest;
    }
}
