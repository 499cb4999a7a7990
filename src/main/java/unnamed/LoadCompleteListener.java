package unnamed;

/**
 * Told when the font list has been loaded, so the current font can be found in it.
 */
public interface LoadCompleteListener {
    void onFontsLoaded();
}
