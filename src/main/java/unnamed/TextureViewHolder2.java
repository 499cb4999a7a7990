/*
 * Holds the views of one texture item in a BackgroundAdapter2 list, so binding code can reach them
 * without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

public final class TextureViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * Not set in the constructor; it stays null until other code assigns it.
     */
    public String tag;
    public final BackgroundAdapter2 adapter;
    public final RelativeLayout colorLayout;
    public final ImageView textureImage;
    public final ImageView textureEditButton;

    /**
     * The color layout, texture image and edit button are found once when the holder is created,
     * and the holder reuses them each time the item is bound.
     */
    public TextureViewHolder2(BackgroundAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
        CardView colorPickerView = view.findViewById(R.id.color_picker_view);
        this.colorLayout = view.findViewById(R.id.layColor);
        this.textureImage = view.findViewById(R.id.textureImage);
        this.textureEditButton = view.findViewById(R.id.imgTextureEdit);
    }
}
