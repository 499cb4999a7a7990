package unnamed;

import android.view.View;

/**
 * An accessibility action performed on a view; arguments carry what the action was given.
 */
public interface ViewCommand {
    boolean perform(View view, ViewCommandArguments arguments);
}
