/*
 * Auto-scrolls a ListView while a touch stays near its edges. Each DOWN and MOVE turns the pointer
 * position into a signed speed per axis through computeVelocity and computeEdgeRatio, and stores
 * both speeds in the shared FadeAnimator. If no scroll is active and the list can still move
 * vertically, a DispatchRunnable is started. UP and CANCEL go through updateScroll. Nothing
 * happens until enabled is set true, and onTouch returns false on every path, so the view still
 * receives each event.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

public final class EdgeScrollListener implements View.OnTouchListener
{
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public final FadeAnimator state;
    /**
     * Per-axis tuning arrays: index 0 is the horizontal axis and index 1 the vertical, matching
     * the axis argument of computeVelocity.
     */
    public final float[] edgeRatio;
    /**
     * computeVelocity uses this array as the upper bound of the edge zone size. Both entries are
     * Float.MAX_VALUE, so the bound never applies.
     */
    public final float[] maxVelocity;
    public final float[] acceleration;
    public final float[] minVelocity;
    public final float[] maxVelocityLimit;
    /**
     * Set to 1, which selects the computeEdgeRatio branch that also returns 1 for a pointer past
     * the edge while scrolling is active.
     */
    public final int edgeType;
    public final AccelerateInterpolator interpolator;
    public final View view;
    public final ListView listView;
    /**
     * Set when onTouch starts a scroll; updateScroll clears it while isStopping is true.
     */
    public boolean isScrollingActive;
    public boolean enabled;
    public boolean isStopping;
    public boolean isPressed;
    /**
     * Cleared on DOWN. The first start after it waits tapDelay, and later starts run at once.
     */
    public boolean isPosted;
    public final int tapDelay;
    public DispatchRunnable scrollRunnable;

    public EdgeScrollListener(ListView listView)
    {
        FadeAnimator animator = new FadeAnimator();
        animator.startTime = Long.MIN_VALUE;
        animator.stopTime = -1L;
        animator.deltaTime = 0L;
        this.state = animator;
        this.interpolator = new AccelerateInterpolator();
        this.edgeRatio = new float[]{0.0F, 0.0F};
        this.maxVelocity = new float[]{3.4028235E38F, 3.4028235E38F};
        this.acceleration = new float[]{0.0F, 0.0F};
        this.minVelocity = new float[]{0.0F, 0.0F};
        this.maxVelocityLimit = new float[]{3.4028235E38F, 3.4028235E38F};
        this.view = listView;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Both speed limits scale with screen density and are rounded before being divided by
        // 1000. At density 2 the cap is 3150 / 1000 = 3.15, and the floor set below is 630 / 1000
        // = 0.63.
        float max = (float)((int)(1575.0F * density + 0.5F)) / 1000.0F;
        this.maxVelocityLimit[0] = max;
        this.maxVelocityLimit[1] = max;
        float min = (float)((int)(315.0F * density + 0.5F)) / 1000.0F;
        this.minVelocity[0] = min;
        this.minVelocity[1] = min;
        this.edgeType = 1;
        this.maxVelocity[0] = 3.4028235E38F;
        this.maxVelocity[1] = 3.4028235E38F;
        this.edgeRatio[0] = 0.2F;
        this.edgeRatio[1] = 0.2F;
        this.acceleration[0] = 1.0E-3F;
        this.acceleration[1] = 1.0E-3F;
        this.tapDelay = TAP_TIMEOUT;
        this.state.fadeInDuration = 500;
        this.state.fadeOutDuration = 500;
        this.listView = listView;
    }

    /**
     * Returns max above max, min below min, and the value itself otherwise. A NaN value fails both
     * tests and is returned unchanged.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    /**
     * Returns a signed speed for one axis: positive in the trailing edge zone, negative in the
     * leading one, 0 elsewhere. Example with size 1000, position 950 and targetSize 1000: the zone
     * is 200 wide, the leading ratio is 0 and the trailing ratio is 1 - 50 / 200 = 0.75. The
     * interpolator squares that to 0.5625, and times 0.001 times 1000 it stays 0.5625, which is
     * then raised to the 0.63 floor at density 2.
     */
    public final float computeVelocity(int axis, float position, float size, float targetSize) {
        float maxEdge = this.maxVelocity[axis];
        float edgeSize = clamp(this.edgeRatio[axis] * size, 0.0F, maxEdge);
        float leading = this.computeEdgeRatio(position, edgeSize);
        float value = this.computeEdgeRatio(size - position, edgeSize) - leading;
        if (value < 0.0F) {
            value = -this.interpolator.getInterpolation(-value);
            value = clamp(value, -1.0F, 1.0F);
        } else if (value > 0.0F) {
            value = this.interpolator.getInterpolation(value);
            value = clamp(value, -1.0F, 1.0F);
        } else {
            value = 0.0F;
        }

        // Zero returns early because clamping would lift it to the minimum speed.
        if (value == 0.0F) {
            return 0.0F;
        } else {
            float accel = this.acceleration[axis];
            float minValue = this.minVelocity[axis];
            float maxValue = this.maxVelocityLimit[axis];
            float scaled = accel * targetSize;
            if (value > 0.0F) {
                return clamp(value * scaled, minValue, maxValue);
            } else {
                return -clamp(-value * scaled, minValue, maxValue);
            }
        }
    }

    /**
     * Maps a distance from one edge to a strength from 0 to 1. Inside the zone it is 1 - distance
     * / edgeSize, so 50 into a 200 zone gives 0.75; a zero edgeSize gives 0. For types 0 and 1, a
     * negative distance gives 1 only when the type is 1 and scrolling is active. Type 2 scores
     * only negative distances, as distance / -edgeSize.
     */
    public final float computeEdgeRatio(float distance, float edgeSize) {
        if (edgeSize == 0.0F) {
            return 0.0F;
        } else {
            int type = this.edgeType;
            if (type != 0 && type != 1) {
                if (type == 2 && distance < 0.0F) {
                    return distance / -edgeSize;
                }
            } else if (distance < edgeSize) {
                if (distance >= 0.0F) {
                    return 1.0F - distance / edgeSize;
                }

                if (this.isScrollingActive && type == 1) {
                    return 1.0F;
                }
            }

            return 0.0F;
        }
    }

    /**
     * Runs on UP or CANCEL. While isStopping is set, it only clears isScrollingActive. Otherwise
     * it records the stop in the animator: time since startTime clamped to 0..fadeOutDuration, the
     * alpha now, and the stop time.
     */
    public final void updateScroll() {
        if (this.isStopping) {
            this.isScrollingActive = false;
        } else {
            FadeAnimator animator = this.state;
            long now = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int)(now - animator.startTime);
            int duration = animator.fadeOutDuration;
            if (elapsed > duration) {
                elapsed = duration;
            } else if (elapsed < 0) {
                elapsed = 0;
            }

            animator.effectiveFadeOut = elapsed;
            animator.stopValue = animator.alphaAt(now);
            animator.stopTime = now;
        }
    }

    public final boolean canScrollInDirection()
    {
        FadeAnimator animator = this.state;
        float velocityY = animator.velocityY;
        // This is the sign of the vertical speed: 1, -1, or 0 when velocityY is 0, since 0 / 0 is
        // NaN and NaN casts to 0.
        int direction = (int)(velocityY / Math.abs(velocityY));
        Math.abs(animator.velocityX);
        boolean canScroll = false;
        if (direction != 0)
        {
            ListView list = this.listView;
            int count = list.getCount();
            if (count != 0)
            {
                int childCount = list.getChildCount();
                int firstPosition = list.getFirstVisiblePosition();
                // Moving down needs items past the last visible one, or a last child reaching
                // below the list. Moving up needs items before the first visible one, or a first
                // child cut off at the top.
                if (direction > 0)
                {
                    canScroll = firstPosition + childCount < count
                            || list.getChildAt(childCount - 1).getBottom() > list.getHeight();
                }
                else
                {
                    canScroll = firstPosition > 0 || list.getChildAt(0).getTop() < 0;
                }
            }
        }

        return canScroll;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        if (!this.enabled)
        {
            return false;
        }
        else
        {
            // DOWN resets isPressed and isPosted, and both DOWN and MOVE fall through to the speed
            // update below. UP and CANCEL stop through updateScroll, and other actions are
            // ignored.
            int action = event.getActionMasked();
            if (action != MotionEvent.ACTION_DOWN)
            {
                if (action != MotionEvent.ACTION_UP)
                {
                    if (action != MotionEvent.ACTION_MOVE)
                    {
                        if (action != MotionEvent.ACTION_CANCEL)
                        {
                            return false;
                        }
                        updateScroll();
                        return false;
                    }
                }
                else
                {
                    updateScroll();
                    return false;
                }
            }
            else
            {
                this.isPressed = true;
                this.isPosted = false;
            }
            float x = event.getX();
            float width = (float)v.getWidth();
            View target = this.view;
            // Position and size come from the touched view v, while targetSize, which scales the
            // speed, comes from the scrolled view.
            float velocityX = this.computeVelocity(0, x, width, (float)target.getWidth());
            float velocityY = this.computeVelocity(1, event.getY(), (float)v.getHeight(), (float)target.getHeight());
            FadeAnimator animator = this.state;
            animator.velocityX = velocityX;
            animator.velocityY = velocityY;
            // A scroll starts only once; while isScrollingActive stays true, later moves just
            // update the stored speeds.
            if (!this.isScrollingActive && this.canScrollInDirection())
            {
                // The runnable is created on first use and reused for later starts.
                if (this.scrollRunnable == null)
                {
                    this.scrollRunnable = new DispatchRunnable(this, 3);
                }

                this.isScrollingActive = true;
                this.isStopping = true;
                // The first start after DOWN is posted with a tapDelay delay. Later starts, or a
                // zero tap timeout, run it immediately.
                if (!this.isPosted && this.tapDelay > 0)
                {
                    target.postOnAnimationDelayed(this.scrollRunnable, this.tapDelay);
                }
                else
                {
                    this.scrollRunnable.run();
                }
                this.isPosted = true;
            }
            return false;
        }
    }
}
