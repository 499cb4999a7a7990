/*
 * Bottom sheet callback that dismisses the sheet fragment once the sheet reaches the collapsed
 * state; slide events are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final BottomSheetSizeListener owner;

   public SheetDismissCallback(BottomSheetSizeListener bottomSheetSizeListener) {
      owner = bottomSheetSizeListener;
   }

   @Override
   public final void onStateChanged(View bottomSheet, int newState) {
      BottomSheetSizeListener listener = owner;
      if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
         try {
            // Only an attached fragment is dismissed, and the state-loss variant lets this run
            // after state was saved.
            if (listener.sheetFragment.isAdded()) {
               listener.sheetFragment.dismissAllowingStateLoss();
            }
         } catch (IllegalStateException e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public final void onSlide(View bottomSheet, float slideOffset) {
   }
}
