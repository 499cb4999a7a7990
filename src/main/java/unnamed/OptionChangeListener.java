/*
 * Callback for scroll, removal and selection events on positioned options.
 */
package unnamed;

public interface OptionChangeListener {
    void onOptionScrolled(int scrollPos, float positionOffset);

    void onOptionRemoved(int removedPos);

    void onOptionSelected(int selectedPos);
}
