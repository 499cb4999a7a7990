package unnamed;

/**
 * Callback for a chosen, changed or reset string value.
 */
public interface StringCallback {
    void onValueSelected(String value);
    void onValueChanged(String value);
    void onReset();
}
