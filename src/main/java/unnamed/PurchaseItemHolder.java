/*
 * Holds the label and image views of one purchase list row. Both are looked up once when the
 * holder is built, so binding a row needs no further view lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

public final class PurchaseItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView txtProItem;

    public final ImageView imageViewPro;

    public PurchaseItemHolder(View view) {
        super(view);
        TextView textView = view.findViewById(R.id.txt_pro_item);
        this.txtProItem = textView;
        ImageView imageView = view.findViewById(R.id.imageViewPRO);
        this.imageViewPro = imageView;
    }
}
