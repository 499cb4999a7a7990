package unnamed;

/**
 * The editor's background panel (FilterHost) as the editor opens it (the editor hands it its filter
 * list as FilterHost.items): it also carries whether the design has text, which the editor refreshes
 * when it reopens it.
 */
public class BackgroundDialogFragment extends FilterHost {
    public boolean hasText;

    public void updateHasText(boolean hasText) {
        this.hasText = hasText;
    }
}
