// Launcher, the host's part for Fabric: creates the entrypoints fabric.mod.json names, then runs the stand-in game.
// Usage: FabricLaunch TICKS [ep=N] [space=N] [mastered=id,id]
package launcher;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

public final class FabricLaunch {
    /** What Fabric Loader does once: creates the entrypoints and initializes them. */
    public static void init() throws Exception {
        String json;
        try (InputStream in = FabricLaunch.class.getResourceAsStream("/fabric.mod.json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        ((ModInitializer) create(json, "main")).onInitialize();
        ((ClientModInitializer) create(json, "client")).onInitializeClient();
    }

    /** A new game whose server ticks end with END_SERVER_TICK. */
    public static Host host() throws IllegalAccessException {
        return new Host(server -> ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server));
    }

    private static Object create(String json, String entrypoint) throws ReflectiveOperationException {
        Matcher m = Pattern.compile("\"" + entrypoint + "\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
        if (!m.find()) throw new IllegalStateException("fabric.mod.json names no " + entrypoint + " entrypoint");
        return Class.forName(m.group(1)).getConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        init();
        host().start(args);
    }
}
