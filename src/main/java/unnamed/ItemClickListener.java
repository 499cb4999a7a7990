/*
 * Callback for list item clicks and check changes, with an overload per payload type; only the
 * three-argument onItemChecked has a default, which does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface ItemClickListener {
    void onItemClick(int i, Bundle bundle);

    void onItemClick(int i, Object obj);

    void onItemClick(int i, String str);

    void onItemClick(View view, int i);

    void onItemChecked(int i, Boolean bool);

    default void onItemChecked(int i, Boolean bool, Object obj) {}
}
