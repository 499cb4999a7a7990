/*
 * Chooses a renderer for the list handed to MimePart, which is always constructed with 2,
 * according to the type code.
 */
package unnamed;

import java.util.List;

public final class ListFactory extends MimePart {
    public final int type;

    public ListFactory(List list, int i) {
        super(list, 2);
        this.type = i;
    }

    @Override
    public final Renderer create() {
        // Types 0 and 2 give row renderers with 0 and 1. Types 1, 3 and 4 give grid renderers with
        // 0, 1 and 2. Type 5 gives a list renderer. Any other code, for example 6 or -1, falls
        // back to a row renderer with 2.
        switch (this.type) {
            case 0:
                return new RowRenderer((List) this.items, 0);
            case 1:
                return new GridRenderer((List) this.items, 0);
            case 2:
                return new RowRenderer((List) this.items, 1);
            case 3:
                return new GridRenderer((List) this.items, 1);
            case 4:
                return new GridRenderer((List) this.items, 2);
            case 5:
                return new ListRenderer((List) this.items);
            default:
                return new RowRenderer((List) this.items, 2);
        }
    }
}
