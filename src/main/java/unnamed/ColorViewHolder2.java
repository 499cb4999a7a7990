/*
 * View holder for a texture or colour row in the background adapter. It keeps a reference to that
 * adapter and looks up the texture image and edit icon once, at construction. It also gives the
 * row layout a white pattern border and hides the edit icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

public final class ColorViewHolder2 extends RecyclerView.ViewHolder {
    public final BackgroundAdapter2 adapter;
    public final ImageView textureEditImage;
    public final ImageView textureImage;
    public String colorKey;

    public ColorViewHolder2(BackgroundAdapter2 textureColorAdapter, View view) {
        super(view);
        this.adapter = textureColorAdapter;
        CardView cardView = (CardView) view.findViewById(R.id.color_picker_view);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layColor);
        this.textureImage = (ImageView) view.findViewById(R.id.textureImage);
        this.textureEditImage = (ImageView) view.findViewById(R.id.imgTextureEdit);
        relativeLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
        // The edit icon starts hidden, so code that wants to show it must set it visible again
        // after binding.
        this.textureEditImage.setVisibility(View.GONE);
    }
}
