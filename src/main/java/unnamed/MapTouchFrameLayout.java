/*
 * Frame layout that sets the static LocationPickerFragment.mMapIsTouched while a touch gesture is
 * in progress over it. It then passes every event on unchanged.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public final class MapTouchFrameLayout extends FrameLayout {
    public MapTouchFrameLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Log.i("TAG", "dispatchTouchEvent: event.getAction() " + motionEvent.getAction());
        // Secondary-pointer actions carry extra bits and match no case here, so they leave the
        // flag as it is.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LocationPickerFragment.mMapIsTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                LocationPickerFragment.mMapIsTouched = false;
                break;

        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
