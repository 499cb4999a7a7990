/*
 * A single callback that receives a changed value as a plain Object.
 */
package unnamed;

public interface ResultListener {
    void onLiveDataChanged(Object obj);
}
