/*
 * Callback that receives a chosen option together with its request code.
 */
package unnamed;

public interface ResultListener2 {
    void onOptionChosen(int requestCode, final Object data);
}
