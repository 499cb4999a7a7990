package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * View holder with a title view; the title is not bound from the view here.
 */
public final class TextViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public TextView title;

   public TextViewHolder2(View view) {
      super(view);
   }
}
