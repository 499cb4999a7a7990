/*
 * Holds the settings and localized labels for a rate-us dialog. The constructor builds a store
 * link from the activity's package name and loads the labels only while the activity is alive.
 * createDialog hands this config to a new RatingDialog.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class RateUsDialogConfig {

    public final Activity activity;
    /**
     * Starts empty for each config.
     */
    public final ArrayList triggers = new ArrayList();
    public String noLabel;
    public String yesLabel;
    public String ratingTitle;
    public String rateTitle;
    public String rateSubTitle;
    public String confirmSubTitle;
    public String rateButton;
    public String feedbackTitle;
    public String feedbackSubTitle;
    public String rateAfterPurchaseSubTitle;
    public boolean isDismissed = false;
    public String sendFeedbackLabel;
    public String feedbackHint;
    public String marketUrl;
    /**
     * Boxed, and set to false by the instance initializer before the constructor body runs.
     */
    public Boolean isShown;
    /**
     * dialog Settings
     */
    public ActionListener2 dialogSettings;

    public boolean isRated = false;
    public Drawable icon;
    public String subtitle;

    /**
     * Fixed values, the same for every instance since they are final and initialised inline.
     */
    public final float minStars = 4.0f;
    public final int launchCount = 1;
    public final long delayMillis = 1000L;

    {
        isShown = false;
    }

    public RateUsDialogConfig(Activity activity) {
        this.activity = activity;
        // The market scheme opens the store listing of this app's own package.
        this.marketUrl = "market://details?id=" + activity.getPackageName();
        // If the activity is not alive, every label field stays null and the dialog must cope with
        // that.
        if (RateUsUtils.isActivityAlive(activity)) {
            ratingTitle = activity.getString(StringIds.obrateus_dialog_confirm_rating_title);
            confirmSubTitle = activity.getString(StringIds.obrateus_dialog_full_screen_confirm_sub_title);

            noLabel = activity.getString(StringIds.obrateus_dialog_confirm_no);
            yesLabel = activity.getString(StringIds.obrateus_dialog_confirm_yes);

            rateTitle = activity.getString(StringIds.obrateus_dialog_title_rate);
            rateSubTitle = activity.getString(StringIds.obrateus_dialog_sub_title_rate);
            rateButton = activity.getString(StringIds.obrateus_dialog_rate);

            rateAfterPurchaseSubTitle = activity.getString(StringIds.obrateus_dialog_sub_title_rate_after_purchase);

            feedbackTitle = activity.getString(StringIds.obrateus_dialog_title_feedback);
            feedbackSubTitle = activity.getString(StringIds.obrateus_dialog_sub_title_feedback);
            sendFeedbackLabel = activity.getString(StringIds.obrateus_dialog_send_feedback);
            feedbackHint = activity.getString(StringIds.obrateus_dialog_feedback_hint);
        }
    }

    public final RatingDialog createDialog() {
        // Each call builds a new dialog sharing this same config object.
        return new RatingDialog(activity, this);
    }

}
