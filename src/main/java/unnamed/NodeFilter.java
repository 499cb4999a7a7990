/*
 * Tree node selector chosen by kind and labelled by toString. Kind 0, "empty", accepts any node
 * that is not an EntryProvider or has no items. Kind 1, "root", accepts nodes without a parent.
 * Any other kind, "target", accepts only the exact object held in nodePath's payload, and never
 * when nodePath is null.
 */
package unnamed;

public final class NodeFilter implements Selector {
    public final int kind;

    public NodeFilter(int i) {
        this.kind = i;

    }

    @Override
    public boolean matches(TypedValueWrapper nodePath, ListItem node) {

        switch (kind) {

            case 0 -> {
                return !(node instanceof EntryProvider) || ((EntryProvider) node).getItems().size() == 0;


            }

            case 1 -> {
                return node.parent == null;


            }

            default -> {
                return nodePath != null && node == (ListItem) nodePath.payload;


            }

        }

    }

    @Override
    public String toString() {

        return switch (kind) {

            case 0 -> "empty";

            case 1 -> "root";

            default -> "target";

        };

    }

}
