// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): records the lines it receives; not the real class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public abstract class class_1657 extends Player {
    public final List<String> chat = new ArrayList<>();
    public final List<String> overlay = new ArrayList<>();

    protected class_1657() {
        super(0.6F, 1.8F, 1.62F);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? this.overlay : this.chat).add(message.getString());
    }
}
