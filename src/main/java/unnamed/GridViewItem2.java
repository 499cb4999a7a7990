/*
 * Holds a count and an image path, and toString prints both.
 */
package unnamed;

public final class GridViewItem2 {
    public int count;
    public String imgPath;

    @Override
    public final String toString() {
        return "GridViewItem{count=" + this.count + ", imgPath='" + this.imgPath + "'}";
    }
}
