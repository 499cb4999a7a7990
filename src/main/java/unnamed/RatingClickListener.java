/*
 * One click handler class serves every control of the rating sheet. The action code given at
 * construction picks the branch, and all branches read and change state on the shared
 * RatingDialog. Star taps record a rating from 1 to 5 in ratingFlowState, and the submit action
 * (3) routes on that value: ratings 1 to 3 require written feedback, while 4 and 5 move on to the
 * dialog's own rating screen. Other actions open the store link, switch layouts, or close the
 * sheet, and some save a rate status of 0, 1 or 2 through the session instance unless the builder
 * is marked dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

public final class RatingClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 16 select the branches below; any other value, such as 17, falls into the default
     * branch, the two-star tap.
     */
    public final int action;
    public final RatingDialog sheet;

    public RatingClickListener(RatingDialog ratingDialog, int action) {
        this.action = action;
        this.sheet = ratingDialog;
    }

    @Override
    public final void onClick(View view) {
        RatingDialog sheet = this.sheet;
        switch (action) {
            case 0:

                // Classic star taps clear every other star and toggle the tapped one, so at most
                // one star is selected. Only a tap that leaves its star selected updates
                // ratingFlowState and restyles the sheet. Unselecting keeps the earlier
                // ratingFlowState, so the next submit still acts on it: tapping three stars twice
                // leaves no star lit but ratingFlowState at 3.
                sheet.oneStarImage.setSelected(false);
                sheet.twoStarImage.setSelected(false);
                ImageView imageView = sheet.threeStarImage;
                imageView.setSelected(!imageView.isSelected());
                sheet.fourStarImage.setSelected(false);
                sheet.fiveStarImage.setSelected(false);
                if (sheet.threeStarImage.isSelected()) {
                    sheet.ratingFlowState = 3;
                    // applyRatingStarState receives the rating and the tapped view to restyle the
                    // sheet for that rating.
                    RatingDialog.applyRatingStarState(3, sheet, view);
                    break;
                }
                break;
            case 1:

                sheet.oneStarImage.setSelected(false);
                sheet.twoStarImage.setSelected(false);
                sheet.threeStarImage.setSelected(false);
                imageView = sheet.fourStarImage;
                imageView.setSelected(!imageView.isSelected());
                sheet.fiveStarImage.setSelected(false);
                if (sheet.fourStarImage.isSelected()) {
                    sheet.ratingFlowState = 4;
                    RatingDialog.applyRatingStarState(4, sheet, view);
                    break;
                }
                break;
            case 2:

                sheet.oneStarImage.setSelected(false);
                sheet.twoStarImage.setSelected(false);
                sheet.threeStarImage.setSelected(false);
                sheet.fourStarImage.setSelected(false);
                imageView = sheet.fiveStarImage;
                imageView.setSelected(!imageView.isSelected());
                if (sheet.fiveStarImage.isSelected()) {
                    sheet.ratingFlowState = 5;
                    RatingDialog.applyRatingStarState(5, sheet, view);
                    break;
                }
                break;
            case 3:

                int flowState = RatingDialog.NO_FLAG;
                Log.i("VX", "onClick: **********");
                // 0 means no star has been chosen; values above 5 match no branch, and the tap
                // then does nothing.
                flowState = sheet.ratingFlowState;
                if (flowState != 0) {
                    // Ratings 1 to 3 need text in feedbackEdit; when that field is null the tap
                    // does nothing further.
                    if (flowState == 1 || flowState == 2 || flowState == 3) {
                        // selectedStarLevel is cleared on every submit whose rating is from 0 to
                        // 5, whatever the outcome.
                        sheet.selectedStarLevel = 0;
                        EditText editText = sheet.feedbackEdit;
                        if (editText != null) {
                            String feedbackText = ViewMathUtils.getTrimmedText(editText);
                            // Empty feedback with a live activity shakes the field and keeps the
                            // sheet open. If the activity is no longer alive, the empty text is
                            // still passed to onSelected and the sheet is finished.
                            if (TextUtils.isEmpty(feedbackText)) {
                                if (RateUsUtils.isActivityAlive(sheet.context)) {
                                    Animation loadAnimation = AnimationUtils.loadAnimation(sheet.context, ResAnimations.shake);
                                    sheet.feedbackEdit.startAnimation(loadAnimation);
                                    break;
                                }
                                // The rating count goes up only when a settings listener exists;
                                // status 2 and the feedback date are saved unless the builder is
                                // dismissed.
                                if (sheet.builder.dialogSettings != null) {
                                    ImageLoader2.getSessionInstance().incrementRatingCount();
                                    sheet.builder.dialogSettings.onSelected(feedbackText);
                                    if (!sheet.builder.isDismissed) {
                                        ImageLoader2.getSessionInstance().saveRateStatus(2);
                                        ImageLoader2.getSessionInstance().saveLastFeedbackDate();
                                    }
                                }
                                RatingDialog.finishRating(sheet, sheet.bottomSheetDialog);
                                break;
                            }
                            // Non-empty feedback is logged and the rating flag checked before the
                            // listener receives the text.
                            sheet.logFeedbackEvent();
                            RatingDialog.checkRatingFlag(sheet);
                            if (sheet.builder.dialogSettings != null) {
                                ImageLoader2.getSessionInstance().incrementRatingCount();
                                sheet.builder.dialogSettings.onSelected(feedbackText);
                                if (!sheet.builder.isDismissed) {
                                    ImageLoader2.getSessionInstance().saveRateStatus(2);
                                    ImageLoader2.getSessionInstance().saveLastFeedbackDate();
                                }
                            }
                            RatingDialog.finishRating(sheet, sheet.bottomSheetDialog);
                            break;
                        }
                    } else if (flowState == 4) {
                        sheet.selectedStarLevel = 0;
                        ImageLoader2.getSessionInstance().incrementRatingCount();
                        sheet.logFeedbackEvent();
                        RatingDialog.checkRatingFlag(sheet);
                        sheet.showOurRatingDialog();
                    } else if (flowState == 5) {
                        ActionListener2 currentSettings = sheet.builder.dialogSettings;
                        sheet.builder.getClass();
                        sheet.builder.getClass();
                        sheet.selectedStarLevel = 0;
                        ImageLoader2.getSessionInstance().incrementRatingCount();
                        sheet.logFeedbackEvent();
                        RatingDialog.checkRatingFlag(sheet);
                        sheet.showOurRatingDialog();
                    }
                } else {
                    // No star chosen: the star row shakes as a prompt when the activity is alive.
                    sheet.selectedStarLevel = 0;
                    if (RateUsUtils.isActivityAlive(sheet.context)) {
                        Animation loadAnimation = AnimationUtils.loadAnimation(sheet.context, ResAnimations.shake);
                        sheet.starLayout.startAnimation(loadAnimation);
                        break;
                    }
                }
                break;
            case 4:

                RateUsDialogConfig ratingConfig = sheet.builder;
                if (ratingConfig != null) {
                    ratingConfig.isShown.booleanValue();
                }
                // Swaps the confirm-rate screen for the thank-you screen; if any of the three
                // layouts is null, none of them is changed.
                view = sheet.confirmRateLayout;
                if (!(view == null || sheet.rateLayout == null || sheet.thankFeedbackLayout == null)) {
                    view.setVisibility(View.GONE);
                    sheet.rateLayout.setVisibility(View.GONE);
                    sheet.thankFeedbackLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 5:

                ratingConfig = sheet.builder;
                if (ratingConfig != null) {
                    ratingConfig.isShown.getClass();
                }
                // Unless the builder is dismissed, status 1 and the current app version code are
                // saved before leaving for the store.
                if (!sheet.builder.isDismissed) {
                    ImageLoader2.getSessionInstance().saveRateStatus(1);
                    ImageLoader2.getSessionInstance().saveAppVersion(ImageLoader2.getSessionInstance().getAppVersionCode());
                }
                ActionListener2 actionListener2 = sheet.builder.dialogSettings;
                // Notifies the settings listener, if there is one, before the redirect.
                if (actionListener2 != null) {
                    actionListener2.onPageShown();
                }
                Activity activity = sheet.context;
                RateUsDialogConfig rateUsDialogConfig = sheet.builder;
                StringBuilder stringBuilder = new StringBuilder(">>> redirectUserToPlayStoreForRating <<< builder.playstoreUrl ");
                stringBuilder.append(rateUsDialogConfig.marketUrl);
                Log.e("VX", stringBuilder.toString());
                String urlPlaystore = rateUsDialogConfig.marketUrl;
                // A null or empty marketUrl skips the redirect, and a device with no app to open
                // it shows a toast. The sheet is finished in every case.
                if (!(urlPlaystore == null || urlPlaystore.isEmpty())) {
                    try {
                        Log.e("VX", ">>> redirectUserToPlayStoreForRating <<< IF  ");
                        // openStoreLink is given the activity; ActivityNotFoundException is the
                        // only failure caught here.
                        sheet.openStoreLink(activity);
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(activity, StringResourceIds.ob_rate_us_dialog_err_no_app_found, Toast.LENGTH_SHORT).show();
                    }
                }
                RatingDialog.finishRating(sheet, sheet.bottomSheetDialog);
                break;
            case 6:

                // Saves status 0 unless the builder is dismissed, then closes the sheet. Action 15
                // does the same and also resets ratingFlowState to 0, while actions 7 and 9 only
                // close.
                if (!sheet.builder.isDismissed) {
                    ImageLoader2.getSessionInstance().saveRateStatus(0);
                }
                RatingDialog.finishRating(sheet, sheet.bottomSheetDialog);
                break;
            case 7:
                RatingDialog.finishRating(sheet, sheet.bottomSheetDialog);
                break;
            case 8:

                // Moves the hope-style sheet from its intro to its feedback view: the intro views
                // are hidden, and the feedback views and title are shown with the feedback title
                // text. Each view is checked for null on its own, so absent ones are skipped.
                view = sheet.hopeIntroSubmitLayout;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                view = sheet.hopeIntroConstraint;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                view = sheet.hopeFeedbackLayout;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                view = sheet.hopeStarLottie;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                view = sheet.hopeSubTitle;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                view = sheet.hopeTitle;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    sheet.hopeTitle.setText(sheet.context.getResources().getString(StringResourceIds.obrateus_hope_bsd_v2_feedback_title));
                }
                view = sheet.hopeTitleV2;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                break;
            case 9:
                RatingDialog.finishRating(sheet, sheet.bottomSheetDialog);
                break;
            case 10:
                // Hope-style taps (actions 10 to 14 for ratings 1 to 5) set ratingFlowState
                // without toggling anything. They skip applyHopeRatingState when that rating is
                // already the current one, so repeated taps do not restyle the sheet.
                if (sheet.ratingFlowState != 1) {
                    sheet.ratingFlowState = 1;
                    RatingDialog.applyHopeRatingState(1, sheet, view);
                    break;
                }
                break;
            case 11:

                if (sheet.ratingFlowState != 2) {
                    sheet.ratingFlowState = 2;
                    RatingDialog.applyHopeRatingState(2, sheet, view);
                    break;
                }
                break;
            case 12:

                if (sheet.ratingFlowState != 3) {
                    sheet.ratingFlowState = 3;
                    RatingDialog.applyHopeRatingState(3, sheet, view);
                    break;
                }
                break;
            case 13:

                if (sheet.ratingFlowState != 4) {
                    sheet.ratingFlowState = 4;
                    RatingDialog.applyHopeRatingState(4, sheet, view);
                    break;
                }
                break;
            case 14:

                if (sheet.ratingFlowState != 5) {
                    sheet.ratingFlowState = 5;
                    RatingDialog.applyHopeRatingState(5, sheet, view);
                    break;
                }
                break;
            case 15:

                if (!sheet.builder.isDismissed) {
                    ImageLoader2.getSessionInstance().saveRateStatus(0);
                }
                RatingDialog.finishRating(sheet, sheet.bottomSheetDialog);
                // Resetting after finishRating means the next submit on this sheet sees no rating.
                sheet.ratingFlowState = 0;
                break;
            case 16:

                // Same toggle rule as the other classic star taps, for the single star.
                imageView = sheet.oneStarImage;
                imageView.setSelected(!imageView.isSelected());
                sheet.twoStarImage.setSelected(false);
                sheet.threeStarImage.setSelected(false);
                sheet.fourStarImage.setSelected(false);
                sheet.fiveStarImage.setSelected(false);
                if (sheet.oneStarImage.isSelected()) {
                    sheet.ratingFlowState = 1;
                    RatingDialog.applyRatingStarState(1, sheet, view);
                    break;
                }
                break;
            default:

                // Two-star tap; this branch also catches any action code not listed above.
                sheet.oneStarImage.setSelected(false);
                imageView = sheet.twoStarImage;
                imageView.setSelected(!imageView.isSelected());
                sheet.threeStarImage.setSelected(false);
                sheet.fourStarImage.setSelected(false);
                sheet.fiveStarImage.setSelected(false);
                if (sheet.twoStarImage.isSelected()) {
                    sheet.ratingFlowState = 2;
                    RatingDialog.applyRatingStarState(2, sheet, view);
                    break;
                }
                break;
        }
    }
}
