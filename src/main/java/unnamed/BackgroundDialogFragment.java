package unnamed;

/**
 * The editor's background panel (FilterHost) as the editor opens it (the editor hands it its filter
 * list as FilterHost.items). The editor's "hasText" (the page's background is an image) is the
 * host's extended: it adds the image tabs (Blur, Scale, Filter, Effect, Blend).
 */
public class BackgroundDialogFragment extends FilterHost {
    // On reuse the editor sends it again; the tabs are rebuilt.
    public void updateHasText(boolean hasText) {
        refreshFragments(hasText);
    }
}
