/*
 * Runnable run against ObMockMainActivity: action 0 finishes the mockup save, and any other action
 * clears tabSwitchInProgress.
 */
package unnamed;

import com.talrono.obmockup.ui.activity.ObMockMainActivity;

public final class MainActivityTask implements Runnable {

    public final int action;
    public final ObMockMainActivity activity;

    public MainActivityTask(ObMockMainActivity activity, int id) {
        this.action = id;
        this.activity = activity;

    }

    @Override
    public void run() {
        ObMockMainActivity activity = this.activity;

        switch (action) {

            case 0 -> {
                int i = ObMockMainActivity.initialState;
                activity.finishMockupSave();

            }

            // Actions 1 to 3 and every other value have the same effect.
            case 1, 2, 3 -> activity.tabSwitchInProgress = false;

            default -> activity.tabSwitchInProgress = false;

        }

    }

}
