/*
 * Abstract node with a title, a selection flag, two styles and child items, all null until set;
 * toString returns nodeName().
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListItem extends BaseNode {
    public String title;
    public Boolean selected;
    public CssStyle primary;
    public CssStyle secondary;
    public ArrayList items;

    @Override
    public final String toString() {
        return nodeName();
    }

    public ListItem() {
        this.title = null;
        this.selected = null;
        this.primary = null;
        this.secondary = null;
        this.items = null;
    }
}
