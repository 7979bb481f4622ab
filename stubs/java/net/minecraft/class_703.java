// Stand-in for Minecraft's Particle (class_703), not the game's class. It starts with its type's
// colour, moves by its velocity plus a small random start, falls by gravity and dies at its
// maximum age.
package net.minecraft;

public class class_703 {
    protected double field_3874;
    protected double field_3854;
    protected double field_3871;
    protected double field_3852;
    protected double field_3869;
    protected double field_3850;
    protected float field_3861;
    protected float field_3842;
    protected float field_3859;
    protected int field_3866;
    protected int field_3847;
    protected boolean field_3843;
    final class_2394 effect;

    class_703(class_638 world, class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        this.effect = effect;
        field_3874 = x;
        field_3854 = y;
        field_3871 = z;
        class_5819 random = world.method_8409();
        field_3852 = vx + (random.method_43058() - 0.5) * 0.02;
        field_3869 = vy + (random.method_43058() - 0.5) * 0.02;
        field_3850 = vz + (random.method_43058() - 0.5) * 0.02;
        field_3847 = 20 + (int) (random.method_43058() * 20);
        int rgb = effect.method_10295().color;
        field_3861 = (rgb >> 16 & 0xFF) / 255f;
        field_3842 = (rgb >> 8 & 0xFF) / 255f;
        field_3859 = (rgb & 0xFF) / 255f;
    }

    public void method_3070() {
        if (field_3866++ >= field_3847) {
            field_3843 = true;
            return;
        }
        field_3869 -= 0.04 * 0.06;
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
    }

    public boolean method_3086() { return !field_3843; }

    /** The particle as the stand-in's {@code particles} line prints it: type, data and position. */
    @Override public String toString() {
        return class_7923.field_41180.method_10221(effect.method_10295()) + (effect instanceof class_2396.Data d ? d.snbt() : "")
                + String.format(java.util.Locale.ROOT, " at %.2f %.2f %.2f", field_3874, field_3854, field_3871);
    }
}
