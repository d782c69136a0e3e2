/*
 * Checks, through the stub server, what the mod does to players who fall into the void of
 * aether:the_aether. One tick lifts them to the configured height with effects and sounds, and a
 * later tick on the ground applies a landing penalty, a sound and block particles. The mod loads
 * once per class and the default config file it writes is kept for comparison, while each test
 * resets the static Config.data so config edits never leak between tests. Results are read from
 * player fields and from the world log the stubs append to.
 */
package org.tordaZo.ane;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.GsonBuilder;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AethernoescapeTest {
    /**
     * Matches the config/ directory the stub loader hands out, so the tests read and overwrite the
     * file the mod itself uses.
     */
    private static final Path FILE = Path.of("config/aethernoescape.json");
    private static final String HOLYSTONE = "aether:holystone";
    private static String written;
    private final MinecraftServer server = new MinecraftServer();

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(FILE);
        // Runs once for the class, as a second load would register the tick handler on the static
        // event again.
        MinecraftServer.loadMod();
        written = Files.readString(FILE);
    }

    @BeforeEach
    void defaults() {
        Config.data = new Config.Data();
    }

    // Ticks a player fallen into the Aether's void, then, unless water is null, landed on the block or in water
    private class_3222 fall(String block, float health, Boolean water) {
        class_3222 player = server.join("aether:the_aether", block, health);
        server.tick();
        if (water != null) {
            // land puts the player on the ground at y 65, just above the block at 0, 64, 0, with
            // fall distance 135.
            MinecraftServer.land(player, water);
            server.tick();
        }
        return player;
    }

    private static List<Object> seen(class_3222 player) {
        return List.of(player.effects.values().toString(), player.method_37908().log);
    }

    @Test
    void startWritesDefaultConfigAndRegistersTickHandler() {
        // The whole file must equal Gson's pretty printing of the defaults, so field names and
        // order in Config.Data set its text.
        assertEquals(new GsonBuilder().setPrettyPrinting().create().toJson(new Config.Data()), written);
        // Default target 200: a player at y -100 is lifted in the first tick, which shows the tick
        // handler is registered.
        assertEquals(200, fall(HOLYSTONE, 20, null).y);
    }

    @Test
    void configReadsEditsAndKeepsDefaultsForMissingKeysOrEmptyOrMalformedFile() throws Exception {
        Files.writeString(FILE, "{\"yTarget\": 150, \"advanced\": {\"effect1Id\": \"\"}}");
        Config.register();
        // Keys read from the file win, and missing ones keep their defaults, such as yLimit 1.0
        // and effect2Duration 30.
        assertEquals(List.of(150.0, "", 1.0, 30), List.of(Config.data.yTarget, Config.data.advanced.effect1Id, Config.data.yLimit, Config.data.advanced.effect2Duration));
        for (String text : List.of("", "{\"yTarget\": 150,}")) {
            Files.writeString(FILE, text);
            Config.data = new Config.Data();
            Config.register();
            assertEquals(200, Config.data.yTarget);
        }
    }

    @Test
    void skyLoopMovesOnlyYAndZeroesMotion() {
        class_3222 player = server.join("aether:the_aether", HOLYSTONE, 20);
        player.y = Config.data.yLimit;
        player.yaw = 30;
        server.tick();
        // Only y changes, to 200; x, z and yaw stay, and both fall distance and the -3.9 vertical
        // speed set by join become 0.
        assertEquals(List.of(0.5, 200.0, 0.5, 30f, 0f, 0.0), List.of(player.x, player.y, player.z, player.yaw, player.field_6017, player.velocity[1]));
    }

    @Test
    void skyLoopAppliesConfiguredEffectsAndSounds() {
        Config.data.advanced.effect1Amplifier = 2;
        assertEquals(List.of("[minecraft:slow_falling (20, 2), minecraft:darkness (30, 0)]",
                List.of("sound minecraft:entity.bat.loop 0.8 1.0", "sound minecraft:block.amethyst_block.chime 1.0 1.2")), seen(fall(HOLYSTONE, 20, null)));
    }

    @Test
    void landingAfterLoopSetsHealthPlaysSoundAndSpawnsParticles() {
        class_3222 player = fall(HOLYSTONE, 20, false);
        assertEquals(List.of(1f, 0f), List.of(player.health, player.field_6017));
        // Entries 0 and 1 are the loop's two sounds; landing adds a sound and 40 particles of the
        // block under the feet.
        assertEquals(List.of("sound field_14794 1.0 0.8", "particles 40 aether:holystone"), player.method_37908().log.subList(2, 4));
    }

    @Test
    void playersOutsideAetherAboveLimitOrNotLoopedAreUntouched() {
        class_3222 landed = fall(HOLYSTONE, 20, null);
        class_3218 aether = (class_3218) landed.method_37908();
        class_3222 overworld = server.join("minecraft:overworld", HOLYSTONE, 20);
        landed.method_14251((class_3218) overworld.method_37908(), 0, 0, 0, 0, 0); // leaves mid-fall
        server.tick();
        landed.method_14251(aether, 0, 0, 0, 0, 0);
        MinecraftServer.land(landed, false);
        server.tick();
        // The overworld player stays at -100, and leaving mid-fall drops the loop, so landing back
        // in the Aether costs no health and logs only the first two sounds.
        assertEquals(List.of(-100.0, 65.0, 20f, 2), List.of(overworld.y, landed.y, landed.health, aether.log.size()));
    }

    @Test
    void healthAtMinHealthToSurviveKills() {
        assertEquals(0, fall(HOLYSTONE, 2, false).health);
    }

    @Test
    void aercloudSafeLandingWaterAndAirChangePenaltyOrParticles() {
        class_3222 aercloud = fall("aether:cold_aercloud", 20, false);
        class_3222 water = fall(HOLYSTONE, 20, true);
        water.inWater = false; // found on ground later, after water ended its looped fall
        class_3222 overAir = fall(HOLYSTONE, 20, null);
        MinecraftServer.land(overAir, false);
        overAir.x = 5;
        server.tick();
        // Cold aercloud and water spare health, an aercloud id from another namespace does not,
        // and a player moved to x 5 over air still drops to health 1.
        assertEquals(List.of(20f, 1f, 20f, 1f), List.of(aercloud.health, fall("other:aercloud", 20, false).health, water.health, overAir.health));
        // Aercloud still gets particles, water adds no log entries, and air adds only the landing
        // sound, three entries in all.
        assertEquals(List.of("particles 40 aether:cold_aercloud", 2, 3), List.of(aercloud.method_37908().log.get(2), water.method_37908().log.size(), overAir.method_37908().log.size()));
        Config.data.safeLanding = true;
        assertEquals(20, fall(HOLYSTONE, 20, false).health);
    }

    @Test
    void disabledSkippedOrUnknownEffectsAndSoundsGiveNone() {
        Config.data.advanced.enableEffects = false;
        Config.data.advanced.enableSounds = false;
        assertEquals(List.of("[]", List.of()), seen(fall(HOLYSTONE, 20, null)));
        Config.data = new Config.Data();
        Config.data.advanced.effect1Duration = 0;
        Config.data.advanced.effect2Id = "Bad Id!";
        Config.data.advanced.sound1Id = "";
        Config.data.advanced.sound2Id = "minecraft:unknown";
        // A zero duration, an id that fails to parse, an empty id and an unregistered id each give
        // no effect or sound.
        assertEquals(List.of("[]", List.of()), seen(fall(HOLYSTONE, 20, null)));
    }
}
