// Stand-in for Minecraft's MutableComponent under its Mojang name: a class_5250; not the real class.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.class_5250;

public class MutableComponent extends class_5250 implements Component {
    MutableComponent(String text) {
        super(text);
    }

    public MutableComponent withStyle(ChatFormatting format) {
        this.format = format;
        return this;
    }

    public MutableComponent append(Component sibling) {
        method_10852(sibling);
        return this;
    }
}
