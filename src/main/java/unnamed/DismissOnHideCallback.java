/*
 * Bottom-sheet callback that logs every state change and, when the new state is 4, dismisses the
 * owner's sheet fragment; slide updates are ignored.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DismissOnHideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetLayoutListener owner;

    public DismissOnHideCallback(final BottomSheetLayoutListener _owner) {
        owner = _owner;
    }

    @Override
    public void onSlide(final View _bottomSheet, final float _slideOffset) {
    }

    @Override
    public void onStateChanged(final View _bottomSheet, final int _newState) {
        final BottomSheetLayoutListener listener = owner;
        Log.println(Log.INFO, "CW", "onStateChanged: STATE_HIDDEN : " + _newState);
        // 4 is the value of BottomSheetBehavior.STATE_COLLAPSED; any other state only produces the
        // log line.
        if (_newState == 4) {
            try {
                if (listener.sheet.isAdded()) {
                    // The state-loss variant lets the dismiss go through even after the host has
                    // saved its state, and the isAdded check skips a sheet that is not attached.
                    listener.sheet.dismissAllowingStateLoss();
                }
            } catch (final IllegalStateException e) {
                // An IllegalStateException from the dismiss is printed and swallowed, so the
                // callback still returns normally.
                e.printStackTrace();
            }
        }
    }
}
