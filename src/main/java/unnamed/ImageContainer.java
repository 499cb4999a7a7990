package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * The canvas sizes of the resize list. Each row previews its size at the list's height and is
 * bordered when its number is the picked one; a tap goes through MultiClickListener to the
 * listener.
 */
public final class ImageContainer extends RecyclerView.Adapter<SelectionViewHolder> {
    public final Activity context;
    public final ImageLoader2 imageLoader;
    // The list itself: previews are sized from its height.
    public final RecyclerView view;
    // The list fragment's own list, so the "current size" row it adds and drops shows here.
    public ArrayList<CanvasRatio> items = new ArrayList<>();
    public ItemClickListener selectionListener;
    // Number of the picked size; -1 when none is.
    public Integer selectedNo = -1;

    public ImageContainer(Activity context, ImageLoader2 imageLoader, RecyclerView view) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.view = view;
    }

    public void updateListItems(ArrayList<CanvasRatio> list) {
        items = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_canvas_resize_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        CanvasRatio ratio = items.get(position);
        int no = ratio.getNo() != null ? ratio.getNo() : 0;
        holder.name.setText(ratio.getName());
        if (selectedNo != null && selectedNo != 0 && selectedNo == no) {
            holder.borderLayout.setBackgroundResource(no == 3 ? R.drawable.bg_selected_item_square_border_round : R.drawable.bg_selected_item_square_border);
        } else {
            holder.borderLayout.setBackgroundResource(0);
        }
        // A size with its own width and height is previewed at that ratio, else at the image's.
        int sizeMode = ratio.getWidth() != null && ratio.getHeight() != null ? AppConstants.DRAWABLE_RESIZE_INNER_VIEW : 0;
        String image = ratio.getImage() != null ? ratio.getImage() : ratio.getIcon();
        imageLoader.loadImageIntoView(holder.imageView, image, new DrawableResizeCallback(this, sizeMode, ratio, holder));
        holder.itemView.setOnClickListener(new MultiClickListener(this, holder, no));
    }
}
