/*
 * Builds the int PropertyValuesHolder for a scale animation between baseSize and baseSize times
 * scaleFactor. When reverse is true, the start, the end and the property name are swapped.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

public final class ScaleAnimationHolder extends BaseAnimationHolder
{
    @Override
    public final PropertyValuesHolder createHolder(boolean reverse)
    {
        // The product is truncated to int: baseSize 15 and scaleFactor 1.5 give 22, so the forward
        // run goes 15 to 22 and the reverse run 22 to 15.
        int start = reverse ?
                (int) (this.baseSize * this.scaleFactor) :
                this.baseSize;
        int end = reverse ?
                this.baseSize :
                (int) (this.baseSize * this.scaleFactor);
        String scaleAnimation = reverse ?
                "ANIMATION_SCALE_REVERSE" :
                "ANIMATION_SCALE";
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(scaleAnimation, start, end);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    public ScaleAnimationHolder(DownloadCallback2 base)
    {
        super(base);
    }
}
