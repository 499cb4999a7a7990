/*
 * Caches the image, edit icon and color container views of one list row for its
 * BackgroundAdapter2, so binding needs no repeated lookups. label is not set here.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

public final class TextureViewHolder extends RecyclerView.ViewHolder {
    public final ImageView textureImage, editImage;
    public final RelativeLayout colorLayout;
    public String label;
    public final BackgroundAdapter2 adapter;

    public TextureViewHolder(BackgroundAdapter2 adapter, @NonNull View view) {
        super(view);
        this.adapter = adapter;
        CardView colorView = view.findViewById(R.id.color_picker_view);
        this.colorLayout = view.findViewById(R.id.layColor);
        this.textureImage = view.findViewById(R.id.textureImage);
        this.editImage = view.findViewById(R.id.imgTextureEdit);
    }
}
