// Launcher support, the host's part: the stand-in server (overworld, nether, end) with one player and its client,
// the player's starting state, the tick loop, and the chat lines the player received.
package launcher;

import io.github.jalrovia.manascore.skill.api.ManasSkill;
import io.github.jalrovia.manascore.skill.api.ManasSkillInstance;
import io.github.jalrovia.manascore.skill.api.SkillAPI;
import io.github.jalrovia.tensura.ability.magic.Element;
import io.github.jalrovia.tensura.registry.skill.ExtraSkills;
import io.github.jalrovia.tensura.storage.ep.ExistenceStorage;
import io.github.jalrovia.tensura.storage.spirit.SpiritStorage;

import java.lang.invoke.MethodHandles;
import java.util.Arrays;
import java.util.function.Consumer;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class Host {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerPlayer player = server.addPlayer();
    public final class_310 client = new class_310(new class_746(player));
    private final Consumer<MinecraftServer> afterServerTick;

    /** afterServerTick is what the loader runs at the end of each server tick. */
    public Host(Consumer<MinecraftServer> afterServerTick) throws IllegalAccessException {
        this.afterServerTick = afterServerTick;
        MethodHandles.lookup().ensureInitialized(ExtraSkills.class); // the Tensura library registers its skills
    }

    /** Settings as a user gives them: ep=N, space=N (Space spirit level), mastered=id,id (learned and mastered). */
    public void setUp(String... settings) {
        for (String setting : settings) {
            String[] kv = setting.split("=", 2);
            switch (kv[0]) {
                case "ep" -> player.manasCore$getStorage(ExistenceStorage.getKey()).setEP(Double.parseDouble(kv[1]));
                case "space" -> player.manasCore$getStorage(SpiritStorage.getKey()).setSpiritLevel(Element.SPACE, Integer.parseInt(kv[1]));
                case "mastered" -> {
                    for (String id : kv[1].split(",")) learn(class_2960.method_60654(id), true);
                }
                default -> throw new IllegalArgumentException("unknown setting " + setting);
            }
        }
    }

    public ManasSkillInstance learn(class_2960 id, boolean mastered) {
        ManasSkill skill = SkillAPI.getSkillRegistry().get(id);
        if (skill == null) throw new IllegalArgumentException("no skill " + id);
        ManasSkillInstance instance = skill.createDefaultInstance();
        if (mastered) instance.addMasteryPoint(player, skill.getMaxMastery());
        SkillAPI.getSkillsFrom(player).learnSkill(instance, null);
        return instance;
    }

    public void run(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            afterServerTick.accept(server);
            client.field_1724.tick();
        }
    }

    /** A launcher's run: args are the tick count, then settings; prints the player's chat lines. */
    public void start(String[] args) {
        setUp(Arrays.copyOfRange(args, 1, args.length));
        run(Integer.parseInt(args[0]));
        player.chat.forEach(System.out::println);
    }
}
