/*
 * Six shared palettes, each holding three saturation levels, three lightness levels and three
 * weights. The constructor fills in the defaults: 0, 0.5 and 1 for saturation and lightness, and
 * 0.24, 0.52 and 0.24 for the weights. The static block then overwrites chosen slots of each
 * preset, and untouched slots keep the constructor values. The arrays are public and mutable, so a
 * write through any reference changes that preset for every user.
 */
package unnamed;

public final class HsvPresets {

    public static final HsvPresets DEFAULT;
    public static final HsvPresets WARM;
    public static final HsvPresets COOL;
    public static final HsvPresets VIVID;
    public static final HsvPresets MUTED;
    public static final HsvPresets DARK;

    public final float[] saturations;
    public final float[] lightnesses;
    public final float[] weights;

    static {
        DEFAULT = new HsvPresets();
        float[] l0 = HsvPresets.DEFAULT.lightnesses;
        // DEFAULT ends with lightnesses 0.55, 0.74, 1.0 and saturations 0.35, 1.0, 1.0, because
        // index 2 keeps its constructor value.
        l0[0] = 0.55f;
        l0[1] = 0.74f;
        float[] s0 = HsvPresets.DEFAULT.saturations;
        s0[0] = 0.35f;
        s0[1] = 1.0f;

        WARM = new HsvPresets();
        float[] l1 = HsvPresets.WARM.lightnesses;
        l1[0] = 0.3f;
        l1[1] = 0.5f;
        l1[2] = 0.7f;
        float[] s1 = HsvPresets.WARM.saturations;
        s1[0] = 0.35f;
        s1[1] = 1.0f;

        COOL = new HsvPresets();
        float[] l2 = HsvPresets.COOL.lightnesses;
        // COOL and DARK leave lightness index 0 at 0.0, which gives 0.0, 0.26, 0.45.
        l2[1] = 0.26f;
        l2[2] = 0.45f;
        float[] s2 = HsvPresets.COOL.saturations;
        s2[0] = 0.35f;
        s2[1] = 1.0f;

        VIVID = new HsvPresets();
        float[] l3 = HsvPresets.VIVID.lightnesses;
        l3[0] = 0.55f;
        l3[1] = 0.74f;
        float[] s3 = HsvPresets.VIVID.saturations;
        // VIVID, MUTED and DARK leave saturation index 0 at 0.0, which gives 0.0, 0.3, 0.4.
        s3[1] = 0.3f;
        s3[2] = 0.4f;

        MUTED = new HsvPresets();
        float[] l4 = HsvPresets.MUTED.lightnesses;
        l4[0] = 0.3f;
        l4[1] = 0.5f;
        l4[2] = 0.7f;
        float[] s4 = HsvPresets.MUTED.saturations;
        s4[1] = 0.3f;
        s4[2] = 0.4f;

        DARK = new HsvPresets();
        float[] l5 = HsvPresets.DARK.lightnesses;
        l5[1] = 0.26f;
        l5[2] = 0.45f;
        float[] s5 = HsvPresets.DARK.saturations;
        s5[1] = 0.3f;
        s5[2] = 0.4f;
    }

    public HsvPresets() {
        this.saturations = new float[3];
        this.lightnesses = new float[3];
        this.weights = new float[3];
        this.saturations[0] = 0.0f;
        this.saturations[1] = 0.5f;
        this.saturations[2] = 1.0f;
        this.lightnesses[0] = 0.0f;
        this.lightnesses[1] = 0.5f;
        this.lightnesses[2] = 1.0f;
        // The weights sum to 1.0, and no preset in the static block changes them.
        this.weights[0] = 0.24f;
        this.weights[1] = 0.52f;
        this.weights[2] = 0.24f;
    }
}
