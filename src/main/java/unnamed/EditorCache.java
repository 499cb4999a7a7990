package unnamed;

import java.util.ArrayList;

/**
 * Editor state shared across editor sessions; the editor clears the item selection when it opens.
 */
public final class EditorCache {
    public static final EditorCache instance = new EditorCache();

    public final ArrayList selectedItems = new ArrayList();

    private EditorCache() {
    }
}
