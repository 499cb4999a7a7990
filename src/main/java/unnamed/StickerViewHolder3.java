/*
 * Holds one RecyclerView row; its layout and text view fields stay null until assigned, since the
 * constructor only stores the row view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class StickerViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public RelativeLayout layout;
    public TextView textView;

    public StickerViewHolder3(View view) {
        super(view);
    }
}
