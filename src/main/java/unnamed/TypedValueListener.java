/*
 * Callback that receives an int together with a TabItem through onTypedValue.
 */
package unnamed;

public interface TypedValueListener {
    void onTypedValue(int i, TabItem tabItem);
}
