/*
 * Callback that receives one untyped result object through its single method.
 */
package unnamed;

public interface ResultCallback9 {
    void onResult(Object object);
}
