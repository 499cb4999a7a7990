package unnamed;

import android.view.View;

 /**
  * Type 0 forwards a long click to the holder's item view. Other types do nothing.
  */
 public final class HolderLongClickListener implements View.OnLongClickListener {

     public final int type;
     public final Object target;

     public HolderLongClickListener(Object target, int type) {
         this.type = type;
         this.target = target;
     }

     @Override
     public final boolean onLongClick(View v) {
         switch (type) {
             case 0:
                 // The row's answer: the drag it starts takes the press, so the lift picks no font.
                 return ((ListItemViewHolder2) target).itemView.performLongClick();

             case 1:
             default:
                 break;
         }
         // Other types consume nothing, so other handlers still run.
         return false;
     }
 }
