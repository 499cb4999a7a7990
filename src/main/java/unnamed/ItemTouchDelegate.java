/*
 * Touch hooks that a RecyclerView item handler implements: the intercept check, event handling and
 * the disallow-intercept notice.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchDelegate {
    public void onRequestDisallowInterceptTouchEvent(boolean z);
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent);
    public void onTouchEvent(MotionEvent motionEvent);
}
