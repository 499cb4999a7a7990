/*
 * Wraps a fixed value as an animation with no keyframes. Each computeValue call asks the callback
 * to resolve the same value as both start and end, at the stored progress, so the result depends
 * only on the callback.
 */
package unnamed;

import java.util.Collections;

public final class ConstantValueAnimation extends Renderer {
    public final Object value;

    public ConstantValueAnimation(ChildFontSelectListener lottieValueCallback, Object value) {
        super(Collections.emptyList());
        setCallback(lottieValueCallback);
        this.value = value;
    }

    @Override
    public float getDuration() {
        return 1;
    }

    @Override
    public Object computeValue() {
        return callback.resolveValue(0, 0, value, value, progress, progress, progress);
    }

    @Override
    public Object getValue(final FrameInfo lottieFrameInfo, final float split) {
        return computeValue();
    }

    @Override
    public void cancel() {
        if (callback != null) {
            super.cancel();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
