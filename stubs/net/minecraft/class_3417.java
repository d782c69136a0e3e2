// Stand-in for the game's sound events; field_14794 is labelled by its own name.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14794 = new class_3414("field_14794");
}
