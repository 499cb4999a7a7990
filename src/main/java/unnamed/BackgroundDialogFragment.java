package unnamed;

import java.util.ArrayList;

/**
 * The editor's background panel (FilterHost) as the editor opens it: it also carries the editor's
 * filter list and whether the design has text, which the editor refreshes when it reopens it.
 */
public class BackgroundDialogFragment extends FilterHost {
    public ArrayList filterList;
    public boolean hasText;

    public void updateHasText(boolean hasText) {
        this.hasText = hasText;
    }
}
