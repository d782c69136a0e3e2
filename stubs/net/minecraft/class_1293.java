// Stand-in for the game's status effect instance.
package net.minecraft;

public record class_1293(class_6880.class_6883<class_1291> holder, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
    @Override
    public String toString() {
        return holder.id() + " (" + duration + ", " + amplifier + ")";
    }
}
