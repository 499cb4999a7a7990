/*
 * Shows or hides views of an EditorFragment as an animation starts or ends, chosen by a mode code.
 * Mode 0 sets owner.layoutThree to GONE at the end. Mode 1 makes owner.container VISIBLE at the
 * start. Any other mode sets owner.container to GONE at the end. Cancel and repeat do nothing in
 * any mode.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener
{
    /**
     * Fixed at construction; it selects the visibility change in onAnimationStart and
     * onAnimationEnd.
     */
    public final int mode;
    public final EditorFragment owner;

    public VisibilityAnimatorListener(EditorFragment fragment, int mode)
    {
        this.mode = mode;
        this.owner = fragment;
    }

    private final void onFirstCancel(Animator animator) {}

    private final void onSecondCancel(Animator animator) {}

    private final void onOtherCancel(Animator animator) {}

    private final void onFirstRepeat(Animator animator) {}

    private final void onSecondRepeat(Animator animator) {}

    private final void onOtherRepeat(Animator animator) {}

    private final void onFirstStart(Animator animator) {}

    private final void onSecondEnd(Animator animator) {}

    private final void onOtherStart(Animator animator) {}

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        switch (mode)
        {
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch (mode)
        {
        // Hides layoutThree once the animation has finished.
        case 0:
            owner.layoutThree.setVisibility(View.GONE);
            break;
        case 1:
            break;
        // Any mode other than 0 and 1 hides container, if present, after the animation.
        default:

                View container = owner.container;
                if (container != null)
                {
                    container.setVisibility(View.GONE);
                }

        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator)
    {
        switch (mode)
        {
        }
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        switch (mode)
        {
        case 0:
            break;
        // Mode 1 shows container as the animation begins and changes nothing at its end.
        case 1:
            View container = owner.container;
            if (container != null)
            {
                container.setVisibility(View.VISIBLE);
            }

        }
    }
}
