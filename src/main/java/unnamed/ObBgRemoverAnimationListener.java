/*
 * Animation listener for the background remover screen that chains its scan, reveal and result
 * steps by reading and writing fields of the activity. The mode, fixed at construction, picks
 * which end-of-animation step runs. Start and repeat callbacks do nothing. Mode 0 loops the scan
 * line until output is ready, then reveals the result. Mode 1 clears the animations and enables
 * saving. Any other mode crops the input image, starts the upward animation, updates progress and
 * schedules a delayed task.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;
import com.talrono.obbackgroundremover.ui.view.ObBgRemoverClippingImageView;

public final class ObBgRemoverAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final ObBgRemoverMainActivity activity;

    public ObBgRemoverAnimationListener(ObBgRemoverMainActivity obBgRemoverMainActivity, int i) {
        this.mode = i;
        this.activity = obBgRemoverMainActivity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int mode = this.mode;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int mode = this.mode;
    }

    private void onRevealAnimationRepeat(Animation animation) {
    }

    private void onResultAnimationStart(Animation animation) {
    }

    private void onResultAnimationRepeat(Animation animation) {
    }

    private void onExtraAnimationStart(Animation animation) {
    }

    private void onExtraAnimationRepeat(Animation animation) {
    }

    private void onRevealAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ObBgRemoverMainActivity obBgRemoverMainActivity = this.activity;
        switch (this.mode) {
            case 0:
                View imageView = obBgRemoverMainActivity.viewLine;
                if (imageView != null) {
                    // The finished animation is cleared from the line first, so it can be
                    // restarted cleanly or replaced by the reveal animations.
                    imageView.clearAnimation();
                }
                // Once processing has finished, this mode only logs and changes no views.
                if (!obBgRemoverMainActivity.finishedProcessing) {
                    // While output is not ready, the animation that just ended is restarted on the
                    // scan line, so the scan repeats each time it ends. Once output is ready, the
                    // code falls through to the reveal.
                    if (!obBgRemoverMainActivity.isOutputReady) {
                        View viewLine = obBgRemoverMainActivity.viewLine;
                        if (viewLine != null) {
                            viewLine.startAnimation(animation);
                            return;
                        }
                    }
                    // The reveal shows the background, the line and the output image before
                    // starting their animations, so the animations run on visible views.
                    View transparentBackground = obBgRemoverMainActivity.transparentBackground;
                    if (transparentBackground != null) {
                        transparentBackground.setVisibility(View.VISIBLE);
                    }
                    View viewLine = obBgRemoverMainActivity.viewLine;
                    if (viewLine != null) {
                        viewLine.setVisibility(View.VISIBLE);
                    }
                    ImageView outputImageView = obBgRemoverMainActivity.outputImageView;
                    if (outputImageView != null) {
                        outputImageView.setVisibility(View.VISIBLE);
                    }
                    // The downward background animation and the reverse line animation start
                    // together, and only when both views exist.
                    if (obBgRemoverMainActivity.transparentBackground != null && obBgRemoverMainActivity.viewLine != null) {
                        obBgRemoverMainActivity.transparentBackground.startAnimation(obBgRemoverMainActivity.redDownwardAnimation);
                        obBgRemoverMainActivity.viewLine.startAnimation(obBgRemoverMainActivity.scanLineReverseAnimation);
                        return;
                    }
                    return;
                }
                int i = ObBgRemoverMainActivity.INITIAL_STATE;
                Logger.logMessage("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "from animation end");
                return;
            case 1:
                // Mode 1 ends the reveal: it stops both animations before switching the option
                // layout to state 2.
                View transparentBackground = obBgRemoverMainActivity.transparentBackground;
                if (transparentBackground != null) {
                    transparentBackground.clearAnimation();
                }
                View viewLine = obBgRemoverMainActivity.viewLine;
                if (viewLine != null) {
                    viewLine.clearAnimation();
                }
                obBgRemoverMainActivity.changeOptLayouts(2);
                TextView textView = obBgRemoverMainActivity.saveText;
                if (textView != null) {
                    textView.setEnabled(true);
                    // The save button is enabled and restyled with the enabled text color and the
                    // selected background.
                    obBgRemoverMainActivity.saveText.setTextColor(obBgRemoverMainActivity.getResources().getColor(ColorIds.obBgRemoverEnableTextColor));
                    obBgRemoverMainActivity.saveText.setBackgroundResource(DrawableIds4.ob_bg_remove_save_select);
                }
                // The pro label is hidden when the launcher reports isShown. It is also hidden
                // when the preferences exist and say this is not the library's first opening.
                // Otherwise it is shown, including when the preferences instance is null. Nothing
                // changes if the label or the launcher is null.
                if (obBgRemoverMainActivity.proLabel != null && BgRemoverLauncher.getInstance() != null) {
                    if (BgRemoverLauncher.getInstance().isShown) {
                        obBgRemoverMainActivity.proLabel.setVisibility(View.GONE);
                    } else if (CollageGridPrefs.getInstance() != null && !CollageGridPrefs.getInstance().isLibraryOpensFirstTime()) {
                        obBgRemoverMainActivity.proLabel.setVisibility(View.GONE);
                    } else {
                        obBgRemoverMainActivity.proLabel.setVisibility(View.VISIBLE);
                    }
                }
                // The retry layout is shown only when no save is in progress.
                if (!obBgRemoverMainActivity.isSaving) {
                    View view = obBgRemoverMainActivity.outputRetryLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                ObBgRemoverClippingImageView obBgRemoverClippingImageView = obBgRemoverMainActivity.inputImageView;
                if (obBgRemoverClippingImageView != null) {
                    // ObjectAnimator animates the imageCrop property through its setter, from 1 to
                    // 0 over 1500 ms.
                    ObjectAnimator.ofFloat(obBgRemoverClippingImageView, "imageCrop", 1.0f, 0.0f).setDuration(1500L).start();
                }
                View imageView8 = obBgRemoverMainActivity.transparentBackground;
                if (imageView8 != null) {
                    imageView8.startAnimation(obBgRemoverMainActivity.redUpwardAnimation);
                }
                obBgRemoverMainActivity.updateProgress(true);
                // The handler and runnable are created on first use and reused, so later runs post
                // the same runnable instance.
                if (obBgRemoverMainActivity.retryHandler == null) {
                    obBgRemoverMainActivity.retryHandler = new Handler();
                }
                Handler handler = obBgRemoverMainActivity.retryHandler;
                if (obBgRemoverMainActivity.retryRunnable == null) {
                    obBgRemoverMainActivity.retryRunnable = new BgRemoverUiTask(obBgRemoverMainActivity, 0);
                }
                // The 1400 ms delay is shorter than the 1500 ms crop, so the task runs about 100
                // ms before the crop animation ends.
                handler.postDelayed(obBgRemoverMainActivity.retryRunnable, 1400L);
                return;
        }
    }
}
