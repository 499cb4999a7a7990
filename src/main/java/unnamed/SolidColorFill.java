/*
 * List entry named "solidColor" that has no child items; its load method ignores the node it is
 * given.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SolidColorFill extends ListItem implements EntryProvider {

    @Override
    public final List getItems() {
        return Collections.emptyList();
    }

    @Override
    public final void load(BaseNode node) {
    }

    @Override
    public final String nodeName() {
        return "solidColor";
    }
}
