package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An animated value driven by a progress from 0 to 1 over its keyframes. Listeners are told when
 * the progress moves the value; a value callback, when set, may replace the computed value.
 */
public abstract class Renderer {
    public final List keyframes;
    public final ArrayList<Object> listeners = new ArrayList<>();
    public ChildFontSelectListener callback;
    public float progress = 0f;

    public Renderer(List keyframes) {
        this.keyframes = keyframes;
    }

    public void setCallback(ChildFontSelectListener callback) {
        this.callback = callback;
    }

    public void addUpdateListener(Object listener) {
        listeners.add(listener);
    }

    public void addCallback(Object listener) {
        listeners.add(listener);
    }

    /**
     * Moves the animation; listeners hear of it only when the progress changed.
     */
    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        for (Object listener : listeners) {
            if (listener instanceof ContentChangeListener) {
                ((ContentChangeListener) listener).invalidate();
            }
        }
    }

    /**
     * Length of the animation in progress units.
     */
    public float getDuration() {
        return 1f;
    }

    public Object computeValue() {
        return getValue(null, progress);
    }

    public abstract Object getValue(FrameInfo frameInfo, float progress);

    /**
     * Stops telling listeners of progress changes.
     */
    public void cancel() {
        listeners.clear();
    }
}
