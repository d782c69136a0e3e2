// Stand-in for the game's status effect type.
package net.minecraft;

public class class_1291 {
}
