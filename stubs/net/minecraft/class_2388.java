// Stand-in for the game's particle made of a block state.
package net.minecraft;

public record class_2388(class_2398 type, class_2680 state) {
}
