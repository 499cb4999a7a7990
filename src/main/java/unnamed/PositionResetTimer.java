/*
 * A CountDownTimer whose onFinish acts on a target chosen by mode; onTick does nothing, so only
 * the end of the countdown matters. Modes 0 and 1 reach a fragment through TouchHandler.target,
 * show its original image view again and hide the edited ones. Mode 2 wraps a RatingClickListener2
 * and, if that listener's dialog is still showing, runs the dialog's close-and-rate steps. Nothing
 * happens unless start() is called and the full duration passes without cancel().
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

public final class PositionResetTimer extends CountDownTimer {
    public final int mode;
    public final Object target;

    /*
        Timer that switches the preview back to the original image.
     */
    public PositionResetTimer(final int mode, final View.OnTouchListener listener) {
        // Runs 300 ms in total with a 300 ms interval. The caller picks mode 0 or 1, and the
        // listener must be a TouchHandler for the casts in onFinish to succeed.
        super(300, 300);
        this.mode = mode;
        this.target = listener;
    }

    /*
        Timer for the rating dialog; runs its close flow if the dialog is still showing.
     */
    public PositionResetTimer(final RatingClickListener2 clickListener) {
        // Runs 4000 ms in total with ticks every 2000 ms, which onTick ignores.
        super(4000, 2000);
        this.mode = 2;
        this.target = clickListener;
    }

    @Override
    public void onFinish() {
        switch (mode) {
            case 0:
                // Mode 0 expects the handler's target to be an ImageFilterFragment; mode 1 expects
                // an PhotoFragment.
                final TouchHandler motionEvent = ((TouchHandler) target);
                if (!(((ImageFilterFragment) motionEvent.target).originalImageView == null || ((ImageFilterFragment) motionEvent.target).filterImageView == null)) {
                    ((ImageFilterFragment) motionEvent.target).originalImageView.setVisibility(View.VISIBLE);
                    ((ImageFilterFragment) motionEvent.target).filterImageView.setVisibility(View.GONE);
                }
                break;
            case 1:
                final TouchHandler motionEvent1 = ((TouchHandler) target);
                // All three views must be present; if any one is null, nothing changes.
                if (!(((PhotoFragment) motionEvent1.target).originalImageView == null || ((PhotoFragment) motionEvent1.target).adjustmentImageView == null || ((PhotoFragment) motionEvent1.target).tintColorImageView == null)) {
                    ((PhotoFragment) motionEvent1.target).originalImageView.setVisibility(View.VISIBLE);
                    ((PhotoFragment) motionEvent1.target).adjustmentImageView.setVisibility(View.GONE);
                    ((PhotoFragment) motionEvent1.target).tintColorImageView.setVisibility(View.GONE);
                }
                break;
            // Reached by mode 2 and by any mode other than 0 or 1.
            default:
                final RatingClickListener2 ratingClickListener = (RatingClickListener2) target;
                // A dialog that is already dismissed or was never created is only logged, so a
                // finish that comes after the user closed it has no effect.
                if(ratingClickListener.dialog.bottomSheetDialog!=null && ratingClickListener.dialog.bottomSheetDialog.isShowing()) {
                    if (RateUsUtils.isActivityAlive(ratingClickListener.dialog.context) && ratingClickListener.targetView != null) {
                        RateUsUtils.hideKeyboard(ratingClickListener.dialog.context,ratingClickListener.targetView);
                    }
                    // The steps run in this order: set selectedStarLevel to 2, bump the session
                    // rating count, log the dismissal, check the rating flag, notify the settings
                    // hook if one is set, then hand the open sheet to askForGoogleRating.
                    ratingClickListener.dialog.selectedStarLevel = 2;
                    ImageLoader2.getSessionInstance().incrementRatingCount();
                    final int dialogState = ratingClickListener.dialog.ratingFlowState;
                    ratingClickListener.dialog.logRatingDismiss();
                    RatingDialog.checkRatingFlag(ratingClickListener.dialog);
                    if (null != ratingClickListener.dialog.builder.dialogSettings) {
                        ratingClickListener.dialog.builder.dialogSettings.onRatingChanged();
                    }
                    RatingDialog.askForGoogleRating(ratingClickListener.dialog, ratingClickListener.dialog.bottomSheetDialog);
                } else {
                    Log.i("VX", ">>> onFinish : already closed <<< ");
                }
                break;
        }
    }

    @Override
    public void onTick(final long millis) {
    }

    private void pulseOne(long millis) {
    }

    private void pulseTwo(long millis) {
    }

    private void pulseThree(long millis) {
    }
}
