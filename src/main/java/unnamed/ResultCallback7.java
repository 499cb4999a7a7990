/*
 * Callback that receives one Logger record through onResult.
 */
package unnamed;

public interface ResultCallback7 {
    void onResult(Logger record);
}
