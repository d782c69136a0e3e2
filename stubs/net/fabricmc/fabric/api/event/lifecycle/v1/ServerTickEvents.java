// Stand-in for Fabric API's START_SERVER_TICK event.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final ServerTickEvents START_SERVER_TICK = new ServerTickEvents();
    private final List<Consumer<MinecraftServer>> listeners = new ArrayList<>();

    public void register(Consumer<MinecraftServer> listener) {
        listeners.add(listener);
    }

    /**
     * Fabric API runs listeners through invoker() instead of this invoke method.
     */
    public void invoke(MinecraftServer server) {
        listeners.forEach(listener -> listener.accept(server));
    }
}
