/*
 * One touch listener type shared by several screens: kind picks a branch and target is cast to
 * that branch's owner, so a mismatched pair fails with ClassCastException on the first touch.
 * Kinds 0 and 2 run a press-and-hold preview with a PositionResetTimer stored on the fragment.
 * Kind 3 fires a long click on press, 4 schedules or cancels a popup runnable, 5 turns the touch
 * point into a dial angle, and any other value stops a rating dialog's scheduled step. The return
 * value decides whether the view's own touch handling still runs.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.ui.activity.FullScreenToolsActivity;

import java.util.Objects;

public final class TouchHandler implements View.OnTouchListener {

    /**
     * Fixed at construction; 0 to 5 have their own branches, and every other value goes to the
     * default.
     */
    public final int kind;
    public final Object target;

    public TouchHandler(Object object,int kind) {
        this.kind = kind;
        target = object;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                String filterTag = ImageFilterFragment.class.getName();
                Objects.toString(view);
                motionEvent.getAction();
                boolean handled = true;
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ImageFilterFragment pressedFragment = (ImageFilterFragment) target;

                        // The guard keeps a single timer per fragment even if a down event
                        // repeats.
                        if (pressedFragment.countDownTimer == null) {
                            pressedFragment.countDownTimer = (new PositionResetTimer(0,this)).start();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        ImageFilterFragment releasedFragment = (ImageFilterFragment) target;

                        // Clearing the timer lets the next press start a fresh one; the filtered
                        // view is then shown in place of the original.
                        if (releasedFragment.countDownTimer != null) {
                            releasedFragment.countDownTimer.cancel();
                            releasedFragment.countDownTimer = null;
                        }

                        if (null != releasedFragment.originalImageView && null != releasedFragment.filterImageView) {
                            releasedFragment.originalImageView.setVisibility(View.GONE);
                            releasedFragment.filterImageView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // Every action other than down and up, including cancel, returns false.
                        handled = false;
                }

                return handled;
            }
            case 1: {
                String tag = FullScreenToolsActivity.TAG;
                GestureDetector.SimpleOnGestureListener gestureListener = (GestureDetector.SimpleOnGestureListener) target;
                // Every action, not only taps, is passed to onSingleTapConfirmed; returning false
                // leaves the event to the view.
                gestureListener.onSingleTapConfirmed(motionEvent);
                return false;
            }
            case 2: {
                PhotoFragment.getLogTag();
                Objects.toString(view);
                motionEvent.getAction();
                boolean handled = true;
                PhotoFragment fragment = (PhotoFragment) target;

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (fragment.countDownTimer == null) {
                            // Same pattern as kind 0 with timer argument 1. On release the
                            // original and adjustment views reappear, the tint view only when
                            // colorselected, and nothing changes unless all three views exist.
                            fragment.countDownTimer = (new PositionResetTimer(1,this)).start();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (fragment.countDownTimer != null) {
                            fragment.countDownTimer.cancel();
                            fragment.countDownTimer = null;
                        }

                        if (null != fragment.originalImageView && null != fragment.adjustmentImageView && null != fragment.tintColorImageView) {
                            fragment.originalImageView.setVisibility(View.VISIBLE);
                            fragment.adjustmentImageView.setVisibility(View.VISIBLE);
                            if (fragment.colorselected) {
                                fragment.tintColorImageView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    default:
                        handled = false;
                }
                return handled;
            }
            case 3:
                // The long click fires at once on press rather than after a hold; false lets the
                // view keep processing the event.
                if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((LayerViewHolder)target).itemView.performLongClick();
                }
                return false;
            case 4: {
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                DropdownPopup dropdown = (DropdownPopup) target;
                // x and y are relative to the touched view. For example, with a popup 300 wide, a
                // press at x = 310 posts nothing; a press inside the showing popup posts
                // delayedRunnable after 250 ms, and a release removes it.
                if (action == MotionEvent.ACTION_DOWN && dropdown.popupWindow != null && dropdown.popupWindow.isShowing() && x >= 0 && x < dropdown.popupWindow.getWidth() && y >= 0 && y < dropdown.popupWindow.getHeight()) {
                    dropdown.handler.postDelayed(dropdown.delayedRunnable, 250L);
                } else if (action == MotionEvent.ACTION_UP) {
                    dropdown.handler.removeCallbacks(dropdown.delayedRunnable);
                }

                return false;
            }
            case 5: {
                int action = motionEvent.getAction();
                DestinationViewHolder holder = (DestinationViewHolder) this.target;
                // Down and move update the angle; any other action counts as release.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    DestinationViewHolder.onTouchActive(holder);
                    double x = motionEvent.getX();
                    double y = motionEvent.getY();
                    double degrees = 180;
                    // Moves the origin to the view center and flips y so that up is positive. For
                    // example, in a 200x200 view the touch (100, 0) gives numX 0 and numY 100.
                    double numX = x - (double) holder.viewWidth / (double) 2;
                    double numY = (double) holder.viewHeight - y - (double) holder.viewHeight / (double) 2;
                    // asin alone gives only -90 to 90 degrees, so the quadrant fixes map it to 0
                    // to 360 counterclockwise from the right. Trace: (100, 0) gives 90 in quadrant
                    // 1, (0, 100) gives 0, which quadrant 2 turns into 180, and (50, 150) lands in
                    // quadrant 3 as 225.
                    double asin = Math.asin(numY / Math.hypot(numX, numY));
                    degrees = degrees * asin / Math.PI;
                    int quadrant = numY >= 0 ? (numX >= 0 ? 1 : 2) : (numX >= 0 ? 4 : 3);
                    switch (quadrant) {
                        case 2:
                            degrees = 180 - degrees;
                            break;
                        case 3:
                            degrees = 180 * -1.0d * asin / Math.PI + 180;
                            break;
                        case 4:
                            degrees += 360;
                            break;
                        default:
                            break;
                    }
                    int temp = (int) degrees;
                    // Converts to clockwise with right = 0, so top reads 270 and bottom 90. A raw
                    // 0 becomes 360 and is folded back to 0. A touch exactly at the center divides
                    // 0 by 0, the NaN casts to 0, and the angle reads 0.
                    int newDegrees = 360 - temp;
                    if (360 == newDegrees) {
                        newDegrees = 0;
                    }
                    holder.angle = newDegrees;
                    if (holder.angleText != null) {
                        holder.angleText.setText(newDegrees + "\u00b0");
                    }
                    // Passes the change since the previous event; lastAngle keeps the raw
                    // counterclockwise value for the next delta.
                    DestinationViewHolder.rotateBy(holder, holder.lastAngle - temp);
                    holder.lastAngle = temp;

                } else {
                    DestinationViewHolder.onTouchReleased(holder);
                }
                // Always true so that move events keep arriving.
                return true;
            }
            // Any other kind: both press and release cancel the dialog's pending carousel step.
            default:
                int action = motionEvent.getAction();
                boolean handled;
                // Down, up and cancel are consumed; other actions, such as move, return false.
                if (action == MotionEvent.ACTION_DOWN) {
                    handled = true;
                    int flag = RatingDialog.NO_FLAG;
                    Log.i("VX", "onTouch: *********** ACTION_DOWN ");
                    RatingDialog dialog = (RatingDialog) ((RatingHolder) this.target).owner;
                    dialog.delayHandler.removeCallbacks(dialog.carouselTask);
                } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    handled = false;
                } else {
                    handled = true;
                    int flag = RatingDialog.NO_FLAG;
                    Log.i("VX", "onTouch: *********** ACTION_UP ");
                    RatingDialog dialog = (RatingDialog) ((RatingHolder) this.target).owner;
                    dialog.delayHandler.removeCallbacks(dialog.carouselTask);
                }
                return handled;
        }
    }
}
