/*
 * Declares one callback, onOutsideTouch, with no arguments or result.
 */
package unnamed;

public interface OnCompleteListener2 {
    void onOutsideTouch();
}
