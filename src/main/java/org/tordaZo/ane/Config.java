/*
 * Keeps the mod's settings in one public static Data object, which other code reads field by field
 * each time it uses them. register loads aethernoescape.json from the Fabric config directory
 * through Gson and swaps in the parsed object, or writes the defaults out when the file is absent.
 * save serializes whatever data currently holds, with pretty printing.
 */
package org.tordaZo.ane;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("aethernoescape.json").toFile();

    /**
     * Replaced wholesale when a file loads. Data has a no-argument constructor, so Gson keeps the
     * initializer defaults for any field the JSON leaves out.
     */
    public static Data data = new Data();

    public static class Data {
        public double yLimit = 1.0;
        public double yTarget = 200.0;
        public double healthOnLanding = 1.0;
        /**
         * Kill threshold for the landing check: with 2.0, a player at 2.0 health or less dies on a
         * hard landing, and any value of 0 or below turns the kill off.
         */
        public double minHealthToSurvive = 2.0;
        public boolean safeLanding = false;
        public Advanced advanced = new Advanced();

        public static class Advanced {
            public boolean enableEffects = true;
            public String effect1Id = "minecraft:slow_falling";
            public int effect1Duration = 20;
            public int effect1Amplifier = 0;

            public String effect2Id = "minecraft:darkness";
            public int effect2Duration = 30;
            public int effect2Amplifier = 0;

            public boolean enableSounds = true;
            public String sound1Id = "minecraft:entity.bat.loop";
            public float sound1Volume = 0.8f;
            public float sound1Pitch = 1.0f;

            public String sound2Id = "minecraft:block.amethyst_block.chime";
            public float sound2Volume = 1.0f;
            public float sound2Pitch = 1.2f;
        }
    }

    public static void register() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                Data loaded = GSON.fromJson(reader, Data.class);
                // An empty file parses to null; keep the defaults then
                if (loaded != null) {
                    data = loaded;
                }
            } catch (IOException | JsonParseException e) {
                // On a read or parse error the defaults stay in use.
                e.printStackTrace();
            }
        } else {
            // Only a missing file is written; an unreadable or malformed one is left as it is
            // rather than overwritten with defaults.
            save();
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(data, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
