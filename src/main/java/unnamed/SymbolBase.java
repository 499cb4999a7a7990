package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An element that holds child elements and maps its viewBox into its viewport (the root svg,
 * symbol, marker).
 */
public abstract class SymbolBase extends BaseStickerHolder implements EntryProvider {
    public List children = new ArrayList();
    public Bitmap2 viewBox;
    public PreserveAspectRatio aspectRatio;

    @Override
    public final List getItems() {
        return this.children;
    }

    @Override
    public final void load(BaseNode node) {
        this.children.add(node);
    }
}
