/*
 * Selector that matches an element when it is the only qualifying item among its provider's items.
 * With ofType, qualifying means items of the same name. Otherwise it means items named
 * elementName, or all items when that is null.
 */
package unnamed;

import java.util.List;

public final class OnlyTypeSelector implements Selector {
    public final boolean ofType;
    public final String elementName;

    public OnlyTypeSelector(boolean ofType, String elementName) {
        this.ofType = ofType;
        this.elementName = elementName;
    }

    @Override
    public boolean matches(TypedValueWrapper cssValueWrapper, ListItem element) {
        String etype = this.ofType && this.elementName == null
                ? element.getName()
                : this.elementName;
        int match = 1;

        if (element.provider != null) {
            match = 0;

            // Count siblings of the same name (or all siblings when no name is set)
            for (BaseNode node : (List<BaseNode>) element.provider.getItems()) {
                ListItem ei = (ListItem) node;

                if ((etype == null || ei.getName().equals(etype))) {
                    ++match;
                }
            }
        }

        // An element with no provider always matches. Example with children p, div, p and ofType
        // set with no name: the div counts 1 and matches, while each p counts 2 and fails.
        return match == 1;
    }

    @Override
    public String toString() {
        return this.ofType ? "only-of-type " + '<' + this.elementName + '>'
                : "only-child";
    }
}
