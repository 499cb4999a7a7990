/*
 * Binary tree node with left and right children and an int value. Its leaf and canBeFill flags
 * start false, and toString prints both flags and the value.
 */
package unnamed;

public final class TreeNode {

    public boolean leaf;
    public int value;
    public TreeNode left, right;
    public boolean canBeFill;

    public TreeNode() {
        canBeFill = false;
        leaf = false;
    }

    @Override
    public String toString() {
        return "[leaf=" + leaf + ", value=" + value + ", canBeFill=" + canBeFill + "]";
    }

}
