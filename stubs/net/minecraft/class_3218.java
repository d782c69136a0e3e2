// Stand-in for the game's server world, which spawns particles.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(class_5321<class_1937> key) {
        super(key);
    }

    public void method_14199(class_2388 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        log.add("particles " + count + " " + class_7923.field_41175.method_10221(particle.state().method_26204()));
    }
}
