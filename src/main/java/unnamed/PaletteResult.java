package unnamed;

/** One colour found in a bitmap: its RGB value and how many sampled pixels it stands for. */
public final class PaletteResult {
    public final int rgb;
    public final int population;

    public PaletteResult(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }
}
