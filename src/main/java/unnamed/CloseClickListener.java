/*
 * Each kind dismisses one of the launcher's sheets when that sheet exists. Kinds 1 and 2 also find
 * the Activity behind the tapped view and pass its package name to AppUtils.openPlayStore. Kind 3
 * and any other value do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Buttons of the background remover's rating and feedback sheets: 0 closes the rating sheet, 1
 * (good) and 2 (excellent) close it and open the app's store page to rate there, 4 closes the
 * feedback sheet.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final BgRemoverLauncher launcher;
    public final int kind;

    public CloseClickListener(BgRemoverLauncher launcher, int kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (launcher.mainSheet != null) {
                    launcher.mainSheet.dismiss();
                }
                return;
            case 1:
            case 2: {
                // The activity is looked up before the sheet is dismissed. If none is found, the
                // sheet still closes but no store page opens.
                Activity activity = findActivity(view.getContext());
                if (launcher.mainSheet != null) {
                    launcher.mainSheet.dismiss();
                }
                if (activity != null) {
                    AppUtils.openPlayStore(activity, activity.getPackageName());
                }
                return;
            }
            case 4:
                if (launcher.feedbackSheet != null) {
                    launcher.feedbackSheet.dismiss();
                }
                return;
            default:
        }
    }

    /**
     * Unwraps ContextWrapper layers, such as a theme wrapper around the activity, until an
     * Activity appears. A chain that ends in a plain Context gives null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
