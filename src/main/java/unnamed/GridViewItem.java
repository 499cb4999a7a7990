/*
 * Holds an image path and a count that starts at 1, and formats both as GridViewItem{count=...,
 * imgPath='...'}.
 */
package unnamed;

public final class GridViewItem {

    public final String imgPath;
    public int count;

    public GridViewItem(final String imgPath) {
        this.imgPath = imgPath;
        this.count = 1;
    }

    @Override
    public final String toString() {
        return StringUtils.buildString(new StringBuilder("GridViewItem{count=").append(this.count).append(", imgPath='"), this.imgPath, "'}");
    }
}
