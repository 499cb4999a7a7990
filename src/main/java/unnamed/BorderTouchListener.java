/*
 * Receives the down, move and up phases of a touch gesture on a BorderView, each with its
 * MotionEvent.
 */
package unnamed;

import android.view.MotionEvent;

import com.ui.view.BorderView;

public interface BorderTouchListener {

	void onActionDown(BorderView view, MotionEvent event);

	void onActionMove(BorderView view, MotionEvent event);

	void onActionUp(BorderView view, MotionEvent event);
}
