/*
 * Long-click handler that passes the long click on to the holder's item view and returns false, so
 * the event is reported as not consumed. Both mode branches do the same thing.
 */
package unnamed;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
   public final LayerViewHolder holder;
   public final int mode;

   public LongClickListener(LayerViewHolder holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final boolean onLongClick(View view) {
      switch (mode) {
         case 0 -> {
            holder.itemView.performLongClick();
            return false;
         }
         default -> {
            holder.itemView.performLongClick();
            return false;
         }
      }
   }
}
