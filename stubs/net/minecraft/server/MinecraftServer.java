// Stand-in for the game's server and the loader's start: loads the mod as fabric.mod.json names it and ticks players.
package net.minecraft.server;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
    private final List<class_3222> players = new ArrayList<>();

    public record PlayerList(List<class_3222> method_14571) {
    }

    public PlayerList method_3760() {
        return new PlayerList(players);
    }

    /**
     * Only fires the start-tick listeners, unlike the game's tick, which also ticks worlds and
     * players.
     */
    public void tick() {
        ServerTickEvents.START_SERVER_TICK.invoke(this);
    }

    public static void loadMod() throws Exception {
        try (Reader reader = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"))) {
            String main = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
            ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
        }
    }

    /**
     * Has no game counterpart: each join makes a fresh world holding only the given block at 0,
     * 64, 0, and a player falling at y -100 with speed -3.9 and fall distance 150.
     */
    public class_3222 join(String dimension, String block, float health) {
        class_3218 world = new class_3218(class_5321.method_29179(class_7924.field_41223, class_2960.method_12829(dimension)));
        world.blocks.put(new class_2338(0, 64, 0), new class_2680(class_7923.field_41175.register(block, new class_2248())));
        class_3222 player = new class_3222(world, health);
        player.x = player.z = 0.5;
        player.y = -100;
        player.velocity[1] = -3.9;
        player.field_6017 = 150;
        players.add(player);
        return player;
    }

    public static void land(class_3222 player, boolean water) {
        player.y = 65;
        player.onGround = true;
        player.inWater = water;
        player.field_6017 = 135;
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.join(args[0], args[1], Float.parseFloat(args[2]));
        for (int tick = 1; tick <= 2; tick++) {
            if (tick == 2) land(player, args.length > 3 && args[3].equals("water"));
            server.tick();
            System.out.printf("tick %d: y %s, velocity %s, health %s, fall distance %s, effects %s%n  world: %s%n", tick, player.y, Arrays.toString(player.velocity),
                    player.health, player.field_6017, player.effects.values(), player.method_37908().log);
            player.method_37908().log.clear();
        }
    }
}
