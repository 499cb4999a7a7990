package unnamed;

/**
 * Receives the background chosen in the background panels: its type, the gradient, image path or
 * colour that goes with it. onBackgroundChanged previews a choice, onBackgroundSelected applies it.
 */
public interface BackgroundChangeListener {
    void onBackgroundChanged(Integer type, GradientData gradient, String imagePath, Integer color);

    void onBackgroundSelected(int type, GradientData gradient, String imagePath, int color);
}
