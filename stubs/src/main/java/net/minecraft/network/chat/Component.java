// Stand-in for Minecraft's Component under its Mojang name: a class_2561; not the real interface.
package net.minecraft.network.chat;

import net.minecraft.class_2561;

public interface Component extends class_2561 {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }
}
