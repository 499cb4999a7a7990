package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * One touch listener shared by two screens. The kind chosen at construction decides how host and
 * target are cast, so a wrong pairing fails with ClassCastException on the first touch.
 */
public final class TouchDispatcher implements View.OnTouchListener {
   public final int kind;
   public final Object host;
   public final Object target;

   public TouchDispatcher(int kind, Object host, Object target) {
      this.kind = kind;
      this.host = host;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      Object target = this.target;
      Object host = this.host;
      switch (this.kind) {
         case 0:
            // A drag starts as soon as the finger lands, and returning
            // false lets other handlers still see the event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
               ((ViewActionListener)((MultiTypeEditorAdapter)host).host).onStartDrag((ListItemViewHolder2)target);
            }

            return false;
         default:
            StickerEditFragment fragment = (StickerEditFragment)host;
            // The signup flow opens only when the current page equals the
            // maximum sticker count and the tip may be shown. The tap is forwarded in every case,
            // and returning true consumes the event.
            if (fragment.currentPage == fragment.maxStickerCount && StickerEditFragment.canShowPositionTip(fragment) && event.getAction() == MotionEvent.ACTION_UP) {
               fragment.openWatermarkSignup();
            }

            ((GestureDetector.SimpleOnGestureListener)target).onSingleTapConfirmed(event);
            return true;
      }
   }
}
