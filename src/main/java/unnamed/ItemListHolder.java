/*
 * Pairs a final TaskListener with a final item list that starts empty and holds untyped elements.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
    public final TaskListener presenter;
    public final ArrayList items;

    public ItemListHolder(TaskListener taskListener) {
        presenter = taskListener;
        items = new ArrayList();
    }
}
