package unnamed;

/**
 * Callback for a boolean value tied to an integer key.
 */
public interface BooleanValueListener {
    void onValueChanged(int i, Boolean z);
}
