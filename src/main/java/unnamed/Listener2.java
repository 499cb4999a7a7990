/*
 * Callback pair with a start hook and an end hook.
 */
package unnamed;

public interface Listener2 {
    public abstract void onEnd();

    public abstract void onStart();
}
