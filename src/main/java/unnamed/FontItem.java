package unnamed;

/**
 * A font of a font family (as the font list json and the downloaded font set hold it); the same
 * fields as ObFont. A font bundled in the assets also keeps its asset path.
 */
public class FontItem extends ObFont {
    public String path;
}
