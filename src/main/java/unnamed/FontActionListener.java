/*
 * Callback for a picked item with its position, or a cancelled pick.
 */
package unnamed;

public interface FontActionListener {
    void onItemSelected(OS item, int pos);

    void onPickCancelled();
}
