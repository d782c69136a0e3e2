/*
 * Sends players in the aether:the_aether dimension back up to yTarget whenever method_23318() is
 * at or below yLimit, then settles the outcome when they next touch a block. register runs
 * handlePlayerTick for every listed player at the start of each server tick. FALL_STATES carries
 * one flag per player between ticks: triggerSkyLoop sets it to 1, and handlePlayerTick clears it
 * to 0 on a landing or when method_5799() is true. It drops the entry once the player is in
 * another dimension.
 */
package org.tordaZo.ane.events;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.tordaZo.ane.Config;

public class AetherVoidHandler {

    /**
     * Built once at class load; requireNonNull fails at that point if the id does not parse.
     * handlePlayerTick compares the current dimension key against it with equals.
     */
    private static final class_5321<class_1937> AETHER_DIM = class_5321.method_29179(class_7924.field_41223, Objects.requireNonNull(class_2960.method_12829("aether:the_aether")));
    // 1 = player was looped back to the sky and has not landed yet
    private static final Map<UUID, Integer> FALL_STATES = new HashMap<>();

    public static void register() {
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                handlePlayerTick(player);
            }
        });
    }

    private static void handlePlayerTick(class_3222 player) {
        if (player.method_37908().method_27983().equals(AETHER_DIM)) {
            UUID uuid = player.method_5667();
            // A missing entry counts as 0. Entries are reset to 0, and removed outside the Aether. The
            // value is read before triggerSkyLoop, so a player first looped this tick is only
            // checked for landing from the next tick.
            int fallState = FALL_STATES.getOrDefault(uuid, 0);

            // Checked on every tick, whatever the flag holds. With the defaults, a player at 0.5
            // goes to 200.0, and a yTarget at or below yLimit would make the teleport repeat on
            // each tick.
            if (player.method_23318() <= Config.data.yLimit) {
                triggerSkyLoop(player);
            }

            // Uses the value read above, so on the tick of a loop this block is skipped even
            // though the map now holds 1.
            if (fallState == 1) {
                // Zeroed on every flagged tick, not only at the teleport, so it cannot build up
                // before the touchdown.
                player.field_6017 = 0.0f;

                if (player.method_5799()) {
                    FALL_STATES.put(uuid, 0);
                    return;
                }

                if (player.method_24828()) {

                    // The block one step down from method_24515() is treated as the one landed on.
                    class_2338 landedPos = player.method_24515().method_10074();
                    class_2680 landedState = player.method_37908().method_8320(landedPos);
                    class_2248 landedBlock = landedState.method_26204();

                    class_2960 blockId = class_7923.field_41175.method_10221(landedBlock);
                    // Both parts must match: the namespace must equal aether and the path only has
                    // to contain aercloud, so aether:x_aercloud counts while other:aercloud does
                    // not.
                    boolean isAercloud = blockId != null && blockId.method_12836().equals("aether") && blockId.method_12832().contains("aercloud");

                    if (!isAercloud && !Config.data.safeLanding) {
                        double minHp = Config.data.minHealthToSurvive;
                        // With the defaults, health 1.5 is at or below 2.0, so method_5643 gets
                        // 1000.0f. Health 10 instead sets health to healthOnLanding, 1.0, and
                        // plays field_14794.
                        if (minHp > 0 && player.method_6032() <= minHp) {
                            player.method_5643(player.method_48923().method_48827(), 1000.0f);
                        } else {
                            player.method_6033((float) Config.data.healthOnLanding);
                            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_14794, class_3419.field_15248, 1.0f, 0.8f);
                        }
                    }

                    // Runs for aerclouds and safe landings too, before the flag is cleared.
                    addBlockLandingParticles((class_3218) player.method_37908(), player, landedState);
                    FALL_STATES.put(uuid, 0);
                }
            }
        } else {
            FALL_STATES.remove(player.method_5667());
        }
    }

    private static void triggerSkyLoop(class_3222 player) {
        // Only the y argument changes, to yTarget; the other two coordinates and both rotation
        // values are passed through unchanged.
        player.method_14251((class_3218) player.method_37908(), player.method_23317(), Config.data.yTarget, player.method_23321(), player.method_36454(), player.method_36455());
        player.method_18800(0, 0, 0);
        player.field_6017 = 0.0f;

        // Set on each loop, so repeated loops before a touchdown leave the flag at 1.
        FALL_STATES.put(player.method_5667(), 1);

        if (Config.data.advanced.enableEffects) {
            applyConfiguredEffect(player, Config.data.advanced.effect1Id, Config.data.advanced.effect1Duration, Config.data.advanced.effect1Amplifier);
            applyConfiguredEffect(player, Config.data.advanced.effect2Id, Config.data.advanced.effect2Duration, Config.data.advanced.effect2Amplifier);
        }

        if (Config.data.advanced.enableSounds) {
            playConfiguredSound(player, Config.data.advanced.sound1Id, Config.data.advanced.sound1Volume, Config.data.advanced.sound1Pitch);
            playConfiguredSound(player, Config.data.advanced.sound2Id, Config.data.advanced.sound2Volume, Config.data.advanced.sound2Pitch);
        }
    }

    private static void addBlockLandingParticles(class_3218 level, class_3222 player, class_2680 state) {
        if (!state.method_26215()) {
            level.method_14199(new class_2388(class_2398.field_11217, state),
                    player.method_23317(), player.method_23318(), player.method_23321(), 40, 0.5, 0.1, 0.5, 0.15);
        }
    }

    private static void applyConfiguredEffect(class_3222 player, String effectId, int duration, int amplifier) {
        // Each bad input returns quietly: a duration of zero or less, a blank id, an id
        // method_12829 cannot parse, or one that yields an empty Optional from the registry.
        if (duration <= 0 || effectId.isBlank()) return;
        class_2960 loc = class_2960.method_12829(effectId);
        if (loc == null) return;

        class_7923.field_41174.method_55841(loc).ifPresent(holder -> {
            player.method_6092(new class_1293(holder, duration, amplifier, false, false, false));
        });
    }

    private static void playConfiguredSound(class_3222 player, String soundId, float volume, float pitch) {
        if (soundId.isBlank()) return;
        class_2960 loc = class_2960.method_12829(soundId);
        if (loc == null) return;

        class_7923.field_41172.method_55841(loc).ifPresent(holder -> {
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), holder.comp_349(), class_3419.field_15248, volume, pitch);
        });
    }
}
