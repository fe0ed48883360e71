// Launcher, the host's part for NeoForge: constructs the @Mod class of the mod id in neoforge.mods.toml on a mod bus,
// posts RegisterPayloadHandlersEvent to it, then runs the stand-in game posting PlayerTickEvent.Post for each player.
// Usage: NeoForgeLaunch TICKS [ep=N] [space=N] [mastered=id,id]
package launcher;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public final class NeoForgeLaunch {
    /** What the loader does once: constructs the mod and asks it for its payloads. */
    public static void init() throws Exception {
        URL toml = NeoForgeLaunch.class.getResource("/META-INF/neoforge.mods.toml");
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("neoforge.mods.toml names no modId");
        IEventBus modBus = BusBuilder.builder().build();
        modClass(Path.of(toml.toURI()).getParent().getParent(), m.group(1)).getConstructor(IEventBus.class).newInstance(modBus);
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    /** A new game that posts PlayerTickEvent.Post for each player after each server tick. */
    public static Host host() throws IllegalAccessException {
        return new Host(server -> server.method_3760().method_14571().forEach(p -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p))));
    }

    private static Class<?> modClass(Path root, String modId) throws Exception {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.filter(f -> f.toString().endsWith(".class")).toList();
        }
        for (Path f : classes) {
            String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
            Class<?> c = Class.forName(name, false, NeoForgeLaunch.class.getClassLoader());
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) return c;
        }
        throw new IllegalStateException("no @Mod class for " + modId);
    }

    public static void main(String[] args) throws Exception {
        init();
        host().start(args);
    }
}
