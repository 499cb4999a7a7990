/*
 * Callback receiving the loaded list of items once loading finishes.
 */
package unnamed;

import java.util.ArrayList;

public interface ListLoadedListener {
    void onListLoaded(ArrayList items);
}
