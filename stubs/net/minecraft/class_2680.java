// Stand-in for the game's block state: its block, air when nothing is placed.
package net.minecraft;

public record class_2680(class_2248 method_26204) {
    public static final class_2680 AIR = new class_2680(new class_2248());

    public boolean method_26215() {
        return equals(AIR);
    }
}
