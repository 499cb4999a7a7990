package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A sub-option tab of an editor panel: its id, label and the fragment it shows, as TabItem holds
 * them.
 */
public class OptionItem extends TabItem {
    public OptionItem(int id, String text, Fragment fragment) {
        super(id, text, fragment);
    }
}
