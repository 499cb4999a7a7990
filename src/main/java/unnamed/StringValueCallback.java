/*
 * Callback that receives strings through onStringReceived and a completion signal through onDone.
 */
package unnamed;

public interface StringValueCallback {
    void onDone();

    void onStringReceived(String str);
}
