package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * View holder with a font name view; it is not bound from the view here.
 */
public final class TextViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public TextView txtFontName;

   public TextViewHolder2(View view) {
      super(view);
   }
}
