/*
 * Drives a RecyclerView in one of two modes chosen by the constructor argument: mode 0 lists
 * colour swatches from Integer items, and any other mode lists grid entries from IntPair2 items.
 * Each mode inflates its own row layout and holder type. Binding highlights the current choice: a
 * swatch that matches CollageConfig.selectedColor, or the grid row at selectedPos. Clicks go to
 * SelectionClickListener or ClickHandler3, which receive this adapter and the holder. Mode 1 keeps
 * the RecyclerView it is attached to, and captureBitmap renders an ImageView's drawable into a new
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class CollageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; 0 selects swatch mode and every other value selects grid mode.
     */
    public final int adapterType;
    public Object ItemLayoutClick;
    public ArrayList items;
    public RecyclerView recyclerView;
    /**
     * Adapter position of the highlighted grid entry, compared with each holder's position while
     * binding.
     */
    public int selectedPos;

    public CollageGridAdapter(int i) {
        this.adapterType = i;
    }

    @Override
    public final int getItemCount() {
        switch (this.adapterType) {
            case 0:
                // Swatch mode reads items without a null check, so items must be assigned before
                // the list is first measured.
                return this.items.size();
            default:

                if (this.items != null) {
                    return this.items.size();
                }
                return 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.adapterType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(CollageGridLayouts.ob_collage_grid_rv_color, (ViewGroup) null);
                ImageViewHolder3 itemViewHolder = new ImageViewHolder3(view);
                itemViewHolder.image = (ImageFilterView) view.findViewById(ViewIds3.ifvColor);
                itemViewHolder.container = (ConstraintLayout) view.findViewById(ViewIds3.layOuter);
                return itemViewHolder;
            default:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(CollageGridLayouts.ob_collage_grid_coll_grid_item, null);
                ImageItemViewHolder2 imageItemViewHolder = new ImageItemViewHolder2(inflate);
                imageItemViewHolder.primaryImage = (ImageView) inflate.findViewById(ViewIds3.srcImg);
                imageItemViewHolder.secondaryImage = (ImageView) inflate.findViewById(ViewIds3.destImg);
                imageItemViewHolder.tertiaryImage = (ImageView) inflate.findViewById(ViewIds3.resultImage);
                RelativeLayout layouts = (RelativeLayout) inflate.findViewById(ViewIds3.view_layouts);
                imageItemViewHolder.imageContainer = (RelativeLayout) inflate.findViewById(ViewIds3.outerLay);
                imageItemViewHolder.overlayImage = (ImageView) inflate.findViewById(ViewIds3.ivPro);
                return imageItemViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.adapterType) {
            case 0:
                ImageViewHolder3 itemViewHolder = (ImageViewHolder3) holder;
                int intValue = ((Integer) this.items.get(i)).intValue();
                itemViewHolder.image.setImageDrawable(new ColorDrawable(intValue));
                // The highlight follows the shared selected colour rather than a position, so
                // every swatch with the same colour value shows the selection stroke.
                if (CollageConfig.selectedColor == intValue) {
                    itemViewHolder.container.setBackgroundResource(DrawableRes2.ob_collage_grid_ob_strok_color_selection);
                } else {
                    // Resource 0 clears the background, so a recycled holder loses any earlier
                    // highlight.
                    itemViewHolder.container.setBackgroundResource(0);
                }
                itemViewHolder.itemView.setOnClickListener(new SelectionClickListener(this, itemViewHolder, intValue));
                return;
            default:
                ImageItemViewHolder2 imageItemViewHolder = (ImageItemViewHolder2) holder;
                // The first grid entry never shows the overlay image; every other entry shows it
                // unless AdConfig reports a purchase.
                if (i == 0) {
                    imageItemViewHolder.overlayImage.setVisibility(View.GONE);
                } else {
                    imageItemViewHolder.overlayImage.setVisibility(AdConfig.getInstance().isPurchased ? View.GONE : View.VISIBLE);
                }
                // Both branches set a background, so a recycled holder never keeps a stale stroke.
                if (this.selectedPos == imageItemViewHolder.getAdapterPosition()) {
                    imageItemViewHolder.imageContainer.setBackgroundResource(DrawableRes2.ob_collage_grid_strok_black_r6);
                } else {
                    imageItemViewHolder.imageContainer.setBackgroundResource(DrawableRes2.ob_collage_grid_ob_strok_white_r6);
                }
                imageItemViewHolder.primaryImage.setImageResource(((IntPair2) this.items.get(i)).first);
                // Both images start from the pair's first resource; the second value is not read
                // here.
                imageItemViewHolder.secondaryImage.setImageResource(((IntPair2) this.items.get(i)).first);
                // Posting defers the work to the view's message queue, so it runs after this bind
                // returns rather than inside it.
                imageItemViewHolder.primaryImage.post(new BitmapMergeRunnable(this, imageItemViewHolder, 0));
                imageItemViewHolder.itemView.setOnClickListener(new ClickHandler3(2, this, imageItemViewHolder));
                return;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.adapterType) {
            // Only grid mode stores the RecyclerView; swatch mode leaves the field null and just
            // calls super.
            case 1:
                this.recyclerView = recyclerView;
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    /**
     * Draws the ImageView's current drawable stretched over the view's full width and height,
     * ignoring its scale type and padding, and returns null while the view has no size yet. For a
     * 120 by 80 view, the result is a 120 by 80 ARGB_8888 bitmap.
     */
    public static Bitmap captureBitmap(ImageView image) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Drawable drawable = image.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
