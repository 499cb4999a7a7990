/*
 * Binds two parallel lists to purchase cards: texts[i] goes to the holder's text view and
 * drawables[i] to its image view. The item count comes from texts alone.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public final class PurchaseListAdapter extends RecyclerView.Adapter {
    public ArrayList drawables;
    public ArrayList texts;

    @Override
    public final int getItemCount() {
        // texts must be set before RecyclerView asks for the count, or this throws
        // NullPointerException.
        return this.texts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PurchaseItemHolder purchaseItemHolder = (PurchaseItemHolder) viewHolder;
        TextView textView = purchaseItemHolder.txtProItem;
        if (textView != null) {
            ArrayList textList = this.texts;
            if (textList != null) {
                textView.setText((CharSequence) textList.get(i));
            }
        }
        ArrayList drawableList = this.drawables;
        // drawables must be at least as long as texts, or get(i) throws. A null entry skips the
        // call and leaves whatever image the view already shows.
        if (drawableList != null && drawableList.get(i) != null) {
            purchaseItemHolder.imageViewPro.setImageDrawable((Drawable) drawableList.get(i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PurchaseItemHolder(ListUtils.inflate(viewGroup, R.layout.card_purchase_item, viewGroup, false));
    }
}
