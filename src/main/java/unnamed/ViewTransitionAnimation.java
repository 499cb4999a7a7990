/*
 * Ends the parent's view transition for a child once an animation has finished and the parent has
 * drawn, or once the parent stops drawing it. The wrapped animation is the only member of the set,
 * and the constructor posts run to the parent. Each getTransformation call marks a drawn frame.
 * When the wrapped animation ends, it registers a one-shot pre-draw callback that runs run. run
 * keeps reposting itself while frames keep arriving and otherwise calls endViewTransition on the
 * child, setting transitionEnded.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View child;
    public boolean finished;
    public boolean transitionEnded;
    public boolean needsRedraw = true;

    public ViewTransitionAnimation(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.parent = viewGroup;
        this.child = view;
        addAnimation(animation);
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation) {
        boolean isEnd = true;
        this.needsRedraw = true;
        if (this.finished) {
            // After finishing, this keeps returning true until run has ended the transition, so
            // the parent keeps drawing the child until then.
            return !this.transitionEnded;
        }

        if (!super.getTransformation(currentTime, transformation)) {
            this.finished = true;
            androidx.core.view.OneShotPreDrawListener.add(this.parent, this);
        }
        return isEnd;
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        boolean isEnd = true;
        this.needsRedraw = true;
        if (this.finished) {
            return !this.transitionEnded;
        }

        if (!super.getTransformation(currentTime, transformation, scale)) {
            this.finished = true;
            androidx.core.view.OneShotPreDrawListener.add(this.parent, this);
        }
        return isEnd;
    }

    @Override
    public final void run() {
        // needsRedraw is cleared on each pass; if no frame sets it again before the next run, the
        // child is released even though the animation has not finished.
        if (!this.finished && this.needsRedraw) {
            this.needsRedraw = false;
            this.parent.post(this);
        } else {
            this.parent.endViewTransition(this.child);
            this.transitionEnded = true;
        }
    }
}
