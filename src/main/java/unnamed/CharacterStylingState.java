package unnamed;

import java.util.ArrayList;

/**
 * Background step of the editor's font list (kind 12): drops catalogs that have no fonts, keeping
 * the trailing null footer row, before the list is shown.
 */
public final class CharacterStylingState {
    public final int kind;
    public final Object owner;
    public final ArrayList items;

    public CharacterStylingState(int kind, Object owner, ArrayList items) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
    }

    public void execute() {
        for (int i = items.size() - 1; i >= 0; i--) {
            Object item = items.get(i);
            if (item instanceof FontCatalog) {
                FontCatalog family = (FontCatalog) item;
                if (family.getFontList() == null || family.getFontList().isEmpty()) {
                    items.remove(i);
                }
            }
        }
    }
}
