/*
 * Single-method callback whose onCancel takes no arguments and returns nothing.
 */
package unnamed;

public interface CancelListener {
    void onCancel();
}
