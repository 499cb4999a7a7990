/*
 * A frame container that passes touch events to a GestureDetector driven by a
 * DispatchingGestureListener, and reports drags to an optional ParentFrameOperationListener. Moves
 * are counted from each down. The sixth move reports onFrameMoved, resets the count and returns
 * false instead of reaching the detector.
 */
package com.ui.view.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.DispatchingGestureListener;
import unnamed.ParentFrameOperationListener;

public class ParentFrameLayout extends FrameLayout {
    public final GestureDetector gestureDetector;
    public ParentFrameOperationListener parentFrameOperationListener;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Stays -1 until setFrameId assigns one.
     */
    public int frameId=-1;
    public int moveCount = 0; // 自按下以来的移动事件次数

    public ParentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setClickable(true);
        gestureDetector = new GestureDetector(context, new DispatchingGestureListener(this, 9));
    }

    /**
     * The listener may stay null; onTouchEvent checks before calling it.
     */
    public void setOnParentVideoFrameLayoutOperationListener(ParentFrameOperationListener listener) {
        parentFrameOperationListener = listener;
    }

    public int getFrameId() {
        return frameId;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moveCount = 0;
                return gestureDetector.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                moveCount++;
                // With the count reset at down, moves 1 to 5 go to the detector and move 6
                // triggers the report. The count then restarts, so the next report comes on the
                // twelfth move.
                if (moveCount > 5) {
                    if (parentFrameOperationListener != null) {
                        parentFrameOperationListener.onFrameMoved();
                    }
                    moveCount = 0;
                    return false;
                }
                return gestureDetector.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                return gestureDetector.onTouchEvent(ev);
            default:
                return gestureDetector.onTouchEvent(ev);
        }
    }
}
