package unnamed;

import java.util.List;

/**
 * Callback that receives two lists on change and reports a name.
 */
public interface NamedListObserver {
    void onListsChanged(List list, List list2);

    String getName();
}
