// Stand-in for the game's registry entry holder; comp_349() is the entry.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    record class_6883<T>(class_2960 id, T comp_349) implements class_6880<T> {
    }
}
