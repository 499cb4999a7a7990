package unnamed;

/**
 * Results of a picker: an error message, or the colour that was picked.
 */
public interface FeedbackListener {
    void onError(String message);

    void onColorSelected(int color);
}
