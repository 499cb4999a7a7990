/*
 * Holds an image path and a mutable count that starts at 1; toString prints both.
 */
package unnamed;

public final class GridViewItem3 {
    public final String imgPath;
    public int count = 1;

    public GridViewItem3(String imgPath) {
        this.imgPath = imgPath;
    }

    public final String toString() {
        return "GridViewItem{count=" + this.count + ", imgPath='" + this.imgPath + '\'' + '}';
    }
}
