/*
 * Callback that receives a ConfigHolder through onResult and a completion signal through onDone.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(ConfigHolder config);
    void onDone();
}
