package unnamed;

/**
 * A node in the tree of image request managers (one per activity or fragment).
 */
public interface RequestTreeNode {
}
