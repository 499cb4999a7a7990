/*
 * Handles clicks in the rate-us sheet, with action choosing the behaviour. Action 0 switches the
 * sheet to its feedback-list view and starts a PositionResetTimer; action 1 submits the typed
 * feedback; any other action acts on ratingFlowState, shaking the stars when none are chosen,
 * finishing at state 4, going to askForGoogleRating at 5 or more, or taking written feedback for 1
 * to 3. The submit paths set selectedStarLevel, count the rating in the session store, call the
 * builder's dialogSettings and close the sheet.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class RatingClickListener2 implements View.OnClickListener {

    public final int action;
    /**
     * Passed to hideKeyboard on the submit paths; when it is null the keyboard is not hidden.
     */
    public final View targetView;
    public final RatingDialog dialog;

    public RatingClickListener2(int action, RatingDialog obj, View view) {
        this.action = action;
        this.dialog = obj;
        this.targetView = view;
    }

    @Override
    public final void onClick(View clicked) {
        View view = targetView;
        RatingDialog ratingDialog = dialog;
        switch (action) {
            // Each view below is null-checked, so a missing view is simply skipped.
            case 0: {
                LottieAnimationView lottieAnimationView = ratingDialog.hopeLottie;
                if (lottieAnimationView != null) {
                    // A repeat count of 0 plays the animation a single time.
                    lottieAnimationView.setAnimation("ob_rate_us_feedback_animation.json");
                    ratingDialog.hopeLottie.setRepeatCount(0);
                    ratingDialog.hopeLottie.playAnimation();
                }

                // Hides the intro, feedback layout, star animation, subtitle and first title, and
                // shows the highlight image, list and second title, which turns the sheet into its
                // feedback-list view.
                View introConstraint = ratingDialog.hopeIntroSubmitLayout;
                if (introConstraint != null) {
                    introConstraint.setVisibility(View.GONE);
                }

                ImageView imageView = ratingDialog.hopeBelowHighlightImage;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }

                View introconstraint = ratingDialog.hopeIntroConstraint;
                if (introconstraint != null) {
                    introconstraint.setVisibility(View.GONE);
                }

                View feedbackConstraint = ratingDialog.hopeFeedbackLayout;
                if (feedbackConstraint != null) {
                    feedbackConstraint.setVisibility(View.GONE);
                }

                View lottieView = ratingDialog.hopeStarLottie;
                if (lottieView != null) {
                    lottieView.setVisibility(View.GONE);
                }

                View recyclerView = ratingDialog.hopeRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }

                View textView = ratingDialog.hopeSubTitle;
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }

                View titleV2TextView = ratingDialog.hopeTitleV2;
                if (titleV2TextView != null) {
                    titleV2TextView.setVisibility(View.VISIBLE);
                }

                View titleTextView = ratingDialog.hopeTitle;
                if (titleTextView != null) {
                    titleTextView.setVisibility(View.GONE);
                }

                // Started only after the views have switched, and given this listener.
                new PositionResetTimer(this).start();
                break;
            }
            case 1: {
                int totalStars = RatingDialog.NO_FLAG;
                ViewMathUtils.appendAndLog(new StringBuilder(">>> onClick : totalStars <<< "), ratingDialog.ratingFlowState, "VX");
                // Set before the text is checked, so level 1 stays even when the click is
                // rejected.
                ratingDialog.selectedStarLevel = 1;
                EditText editText = ratingDialog.hopeFeedbackEdit;
                // When hopeFeedbackEdit is null, nothing after the level change runs and the sheet
                // stays open.
                if (editText != null) {
                    String trimmedText = ViewMathUtils.getTrimmedText(editText);
                    // Empty text shakes the field and stops there; if the activity is no longer
                    // alive the shake is skipped and the click carries on with the empty text.
                    if (TextUtils.isEmpty(trimmedText)) {
                        if (RateUsUtils.isActivityAlive(ratingDialog.context)) {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(ratingDialog.context, ResAnimations.shake);
                            ratingDialog.hopeFeedbackEdit.startAnimation(shakeAnimation);
                            return;
                        }
                    } else {
                        // Only non-empty feedback is logged and passed through checkRatingFlag.
                        ratingDialog.logFeedbackEvent();
                        RatingDialog.checkRatingFlag(ratingDialog);
                    }

                    if (RateUsUtils.isActivityAlive(ratingDialog.context) && view != null) {
                        RateUsUtils.hideKeyboard(ratingDialog.context, view);
                    }

                    // The rating is counted before the listener runs, and the feedback status (2)
                    // and date are stored afterwards unless skipLoad is set.
                    if (ratingDialog.builder.dialogSettings != null) {
                        ImageLoader2.getSessionInstance().incrementRatingCount();
                        ratingDialog.builder.dialogSettings.onRatingChanged();
                        ratingDialog.builder.dialogSettings.onSelected(trimmedText);
                        if (!ratingDialog.builder.isDismissed) {
                            ImageLoader2.getSessionInstance().saveRateStatus(2);
                            ImageLoader2.getSessionInstance().saveLastFeedbackDate();
                        }
                    }

                    ratingDialog.closeDialog(ratingDialog.bottomSheetDialog);
                    break;
                }

                break;
            }
            default: {
                int totalStars = RatingDialog.NO_FLAG;
                ViewMathUtils.appendAndLog(new StringBuilder(">>> onClick : totalStars <<< "), ratingDialog.ratingFlowState, "VX");
                String trimmedText;
                // A state of 0 or below means no stars were chosen: the level drops to 0 and the
                // star row shakes, with nothing saved or closed.
                if (ratingDialog.ratingFlowState <= 0) {
                    Log.i("VX", ">> user hasn't rate yet << ");
                    ratingDialog.selectedStarLevel = 0;
                    if (ratingDialog.hopeRelativeLayout != null && RateUsUtils.isActivityAlive(ratingDialog.context)) {
                        Animation shakeAnimation = AnimationUtils.loadAnimation(ratingDialog.context, ResAnimations.shake);
                        ratingDialog.hopeRelativeLayout.startAnimation(shakeAnimation);
                    }
                } else if (ratingDialog.ratingFlowState == 4) {
                    Log.i("VX", ">> close rating only << ");
                    if (RateUsUtils.isActivityAlive(ratingDialog.context) && view != null) {
                        RateUsUtils.hideKeyboard(ratingDialog.context, view);
                    }

                    ratingDialog.selectedStarLevel = 2;
                    ImageLoader2.getSessionInstance().incrementRatingCount();
                    ratingDialog.logFeedbackEvent();
                    RatingDialog.checkRatingFlag(ratingDialog);
                    ActionListener2 listener = ratingDialog.builder.dialogSettings;
                    RatingDialog.finishRating(ratingDialog, ratingDialog.bottomSheetDialog);
                    // The star sheet under this one closes too.
                    if (ratingDialog.starSheet != null) ratingDialog.starSheet.dismiss();
                } else if (ratingDialog.ratingFlowState >= 5) {
                    Log.i("VX", ">> valid for rating << "); //rating
                    ActionListener2 listener = ratingDialog.builder.dialogSettings;

                    if (RateUsUtils.isActivityAlive(ratingDialog.context) && view != null) {
                        RateUsUtils.hideKeyboard(ratingDialog.context, view);
                    }

                    ratingDialog.selectedStarLevel = 2;
                    ImageLoader2.getSessionInstance().incrementRatingCount();
                    ratingDialog.logFeedbackEvent();
                    RatingDialog.checkRatingFlag(ratingDialog);
                    RatingDialog.askForGoogleRating(ratingDialog, ratingDialog.bottomSheetDialog);
                } else {
                    Log.i("VX", ">> user with having trouble.<< "); //feedback
                    ratingDialog.selectedStarLevel = 1;
                    EditText editText;
                    if ((editText = ratingDialog.hopeFeedbackEdit) != null) {
                        trimmedText = ViewMathUtils.getTrimmedText(editText);
                        if (TextUtils.isEmpty(trimmedText)) {
                            if (RateUsUtils.isActivityAlive(ratingDialog.context)) {
                                Animation shakeAnimation = AnimationUtils.loadAnimation(ratingDialog.context, ResAnimations.shake);
                                ratingDialog.hopeFeedbackEdit.startAnimation(shakeAnimation);
                                return;
                            }
                        } else {
                            ratingDialog.logFeedbackEvent();
                            RatingDialog.checkRatingFlag(ratingDialog);
                        }

                        if (RateUsUtils.isActivityAlive(ratingDialog.context) && view != null) {
                            RateUsUtils.hideKeyboard(ratingDialog.context, view);
                        }

                        // This path never calls onRatingChanged, which the action 1 path does before
                        // onSelected.
                        if (ratingDialog.builder.dialogSettings != null) {
                            ImageLoader2.getSessionInstance().incrementRatingCount();
                            ratingDialog.builder.dialogSettings.onSelected(trimmedText);
                            if (!ratingDialog.builder.isDismissed) {
                                ImageLoader2.getSessionInstance().saveRateStatus(2);
                                ImageLoader2.getSessionInstance().saveLastFeedbackDate();
                            }
                        }

                        // The feedback sheet closes first, then the star sheet beneath it.
                        ratingDialog.closeDialog(ratingDialog.bottomSheetDialog);
                        if (ratingDialog.starSheet != null) ratingDialog.starSheet.dismiss();
                        break;
                    }
                    // Reached only when hopeFeedbackEdit is null, leaving both sheets open.
                    break;
                }
            }
        }
    }
}
