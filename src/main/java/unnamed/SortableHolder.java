package unnamed;

import android.view.MotionEvent;

/**
 * Touch holder of a ZoomLayout. The editor page's holder sorts a page's layer lists into drawing
 * order before the page is rebuilt; full-screen previews take the single tap and the content test.
 */
public interface SortableHolder {
    default void sortStickerLists() {
    }

    default void onSingleTap(MotionEvent event) {
    }

    default boolean isTouchInsideDrawRect(MotionEvent event) {
        return false;
    }
}
