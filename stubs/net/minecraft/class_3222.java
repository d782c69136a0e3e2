// Stand-in for the game's server player, with no physics.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_3222 {
    private final UUID uuid = UUID.randomUUID();
    private class_3218 world;
    public double x, y, z;
    public double[] velocity = {0, 0, 0};
    public float yaw, pitch, health, field_6017;
    public boolean onGround, inWater;
    public final Map<class_2960, class_1293> effects = new LinkedHashMap<>();

    public class_3222(class_3218 world, float health) {
        this.world = world;
        this.health = health;
    }

    public class_1937 method_37908() { return world; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public boolean method_5799() { return inWater; }
    public boolean method_24828() { return onGround; }
    public float method_6032() { return health; }
    /**
     * Sets health unclamped, unlike the game, which clamps it between zero and the maximum health.
     */
    public void method_6033(float health) { this.health = health; }
    public DamageSources method_48923() { return new DamageSources(); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /**
     * Always subtracts the full amount and returns true, unlike the game, whose damage can be
     * reduced or refused, for example during invulnerability.
     */
    public boolean method_5643(String source, float amount) {
        health = Math.max(0, health - amount);
        world.log.add("damage " + source + " " + amount);
        return true;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new double[] {x, y, z};
    }

    public void method_6092(class_1293 effect) {
        effects.put(effect.holder().id(), effect);
    }

    public record DamageSources() {
        public String method_48827() {
            return "method_48827";
        }
    }
}
