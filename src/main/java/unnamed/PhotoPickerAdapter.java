/*
 * Binds a cursor of device photos into a grid of square cells and tracks which photos the user has
 * picked, and how many times each, in selectedPhotos as one GridViewItem3 per path with a count.
 * Binding loads each thumbnail, wires the click handlers and redraws the count badge from
 * selectedPhotos. selectPhoto adds or increments an entry and redraws the tapped cell, while
 * updateCountByTag redraws visible cells by tag. mode decides whether a badge is shown at all, and
 * maxCount caps the total of the counts.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrono.obcollaggrid.ui.obgallarylib.widget.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;

public final class PhotoPickerAdapter extends CursorRecyclerAdapter {
    /**
     * One GridViewItem3 per distinct path; picking the same photo again raises its count instead
     * of adding a second entry.
     */
    public final ArrayList
            selectedPhotos;

    public final int mode;
    public final ImageLoader2 imageLoader;
    public ActionListener listener;
    public RecyclerView recyclerView;

    /**
     * Cap on the sum of all counts; the constructor does not set it, so it stays 1 until assigned,
     * and 1 makes each pick replace the previous one.
     */
    public int maxCount = 1;
    public final LayoutInflater inflater;

    /**
     * Set once the limit alert is shown and never cleared here, so each adapter shows that alert
     * at most once.
     */
    public boolean alertShown = false;
    public final Context context;

    public PhotoPickerAdapter(Context context, int mode, int maxCount) {
        super(context, 1);
        inflater = LayoutInflater.from(context);
        // The maxCount parameter divides the display width, so it must not be 0.
        int baseWidth = DisplayUtils.displaySize.x / maxCount;

        this.selectedPhotos = new ArrayList<>();
        this.mode = mode;
        this.context = context;

        AnalyticsTracker.getInstance();
        Drawable defaultDrawable = ColorUtils.getDrawable(context, R.drawable.ob_glide_app_img_loader);
        this.imageLoader = new ImageLoader2(context, defaultDrawable);
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        int layoutToInflate = R.layout.ob_collage_grid_photo_picker_item;
        View root = inflater.inflate(layoutToInflate, viewGroup, false);

        // A failure while building the photo view is printed and the holder is still created and
        // returned.
        try {
            SquareRelativeLayout squareLayout = root.findViewById(R.id.photo_cell);
            ImageView imageView = new ImageView(context);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            squareLayout.setPhotoView(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ImageViewHolder2 viewHolder = new ImageViewHolder2(root);
        viewHolder.photoCell = root.findViewById(R.id.photo_cell);
        viewHolder.progressBar = root.findViewById(R.id.progressBar);
        ShimmerFrameLayout shimmerFrameLayout = root.findViewById(R.id.shimmer_view_container);

        ImageView imgBrandingLogo = root.findViewById(R.id.imgBrandingLogo);
        if (imgBrandingLogo != null) {
            AnalyticsTracker.getInstance();
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
        // Any exception during binding is printed and binding stops at that point.
        try {
            ImageViewHolder2 imageViewHolder = (ImageViewHolder2) viewHolder;
            ImageItem3 item = ImageItem3.fromPhotoCursor(cursor);

            AnalyticsTracker.getInstance();
            View progressBar = imageViewHolder.progressBar;
            if (progressBar != null) {
                // Shown before the load starts; the load asks for a 400 by 400 image at high
                // priority and reports back through a callback built around this holder.
                progressBar.setVisibility(View.VISIBLE);
            }

            this.imageLoader.loadImageWithSize(imageViewHolder.photoCell.photoView, item.path, new ImageLoadCallback3(imageViewHolder, 24), 400, 400, LoadPriority.HIGH);
            imageViewHolder.photoCell.photoView.setOnClickListener(new ImageClickListener(this, item, imageViewHolder));
            imageViewHolder.photoCell.minusButton.setOnClickListener(new ClickHandler2(24, this, item));
            int switchVal = this.mode;
            // Mode 1 also gives the count badge its own click listener.
            if (switchVal != 1) {
                if (switchVal == 2) {
                    SquareRelativeLayout photoCell = imageViewHolder.photoCell;
                    photoCell.checkboxView.setVisibility(View.INVISIBLE);
                } else if (switchVal == 3) {
                    SquareRelativeLayout photoCell = imageViewHolder.photoCell;
                    photoCell.checkboxView.setVisibility(View.GONE);
                    photoCell.photoView.clearColorFilter();
                    photoCell.minusButton.setVisibility(View.GONE);
                }
            } else {
                SquareRelativeLayout photoCell = imageViewHolder.photoCell;
                photoCell.checkboxView.setOnClickListener(new ImageClickListener(this, imageViewHolder, item));
            }

            // Resets the cell to the unselected look first, because a recycled holder may still
            // show another photo's badge; the loop below restores the badge only when this path is
            // in selectedPhotos.
            imageViewHolder.photoCell.checkboxView.setVisibility(View.GONE);
            imageViewHolder.photoCell.photoView.clearColorFilter();
            imageViewHolder.photoCell.minusButton.setVisibility(View.GONE);

            Iterator iter = this.selectedPhotos.iterator();

            while (iter.hasNext()) {
                GridViewItem3 googleItem = (GridViewItem3) iter.next();
                if (googleItem.imgPath.equals(item.path)) {
                    updateBadge(imageViewHolder.photoCell, googleItem.count);
                }
            }

            // The tag lets updateCountByTag find this cell later without a rebind.
            imageViewHolder.photoCell.setTag(item.tag);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums every entry's count, not the number of entries; e.g. counts 2 and 3 with maxCount 5
     * total 5 and return true.
     */
    public final boolean isSelectionFull() {
        int totalCount = 0;

        for (Iterator iter = this.selectedPhotos.iterator(); iter.hasNext(); ) {
            GridViewItem3 item = (GridViewItem3) iter.next();
            totalCount += item.count;
        }

        return totalCount >= this.maxCount;
    }

    public final void updateCountByTag(int count, String tag) {
        // Needs an attached RecyclerView whose layout manager is a LinearLayoutManager or
        // subclass, and a non-null tag. Only visible positions are checked; off-screen cells pick
        // up the count on their next bind.
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();

        for (int i = firstVisible; i <= lastVisible; ++i) {
            View view = layoutManager.findViewByPosition(i);
            if (view instanceof SquareRelativeLayout) {
                SquareRelativeLayout layout = (SquareRelativeLayout) view;
                if (layout != null && tag.equals((String) layout.getTag())) {
                    updateBadge(layout, count);
                }
            }
        }
    }

    public final void showAlert(String message){
        String title = context.getString(R.string.ob_collage_grid_alert);
        String positiveTxt = context.getString(R.string.ob_collage_grid_label_ok);
        String negativeTxt = "";

        MessageDialogFragment dialog = MessageDialogFragment.newInstance(title, message, positiveTxt, negativeTxt);
        dialog.clickListener = new ListenerAdapter(this, 14);
        // The dialog appears only for a valid context and only the first time.
        if (Logger.isContextValid(context)) {
            if (!alertShown) {
                MessageDialogFragment.showDialog(dialog, context);
                alertShown = true;
            }
        }
    }

    public final void updateBadge(SquareRelativeLayout layout, int count) {
        // Mode 3 never shows a badge, whatever the count.
        if (mode == 3) {
            layout.checkboxView.setVisibility(View.GONE);
            layout.photoView.clearColorFilter();
            layout.minusButton.setVisibility(View.GONE);
        } else {
            TextView checkboxView = layout.checkboxView;
            String s = String.valueOf(count);
            checkboxView.setText(s);
            // A count of 0 hides the badge and minus button and removes the dimming; any other
            // count shows both and dims the photo with a fixed multiply colour filter.
            if (count == 0) {
                layout.checkboxView.setVisibility(View.GONE);
                layout.photoView.clearColorFilter();
                layout.minusButton.setVisibility(View.GONE);
            } else {
                layout.checkboxView.setVisibility(View.VISIBLE);
                layout.photoView.setColorFilter(-12303292, PorterDuff.Mode.MULTIPLY);
                layout.minusButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void selectPhoto(PhotoPickerAdapter adapter, SquareRelativeLayout layout, ImageItem3 item) {
        Iterator iter;
        // With maxCount 1 the old selection is dropped and every row is rebound, so only the newly
        // picked photo ends up badged.
        if (adapter.maxCount != 1) {
            adapter.isSelectionFull();
            // Checked before adding, so with maxCount 5 and counts already totalling 5 the tap
            // only raises the alert, whose text is formatted with 9, and the selection is left
            // unchanged.
            if (adapter.isSelectionFull()) {
                if (Logger.isContextValid(adapter.context)) {
                    String error = adapter.mContext.getResources().getString(R.string.ob_collage_grid_error_maximun_nine_photos);
                    adapter.showAlert(String.format(error, 9));
                }

                return;
            }
        } else {
            adapter.selectedPhotos.clear();
            adapter.notifyDataSetChanged();
        }

        // A path already present gets its count raised and redrawn; a new path is appended and its
        // badge set to 1.
        iter = adapter.selectedPhotos.iterator();
        while (true) {
            if (!iter.hasNext()) {
                adapter.selectedPhotos.add(new GridViewItem3(item.path));
                adapter.updateBadge(layout, 1);
                break;
            }
            GridViewItem3 googleItem = (GridViewItem3) iter.next();
            if (googleItem.imgPath.equals(item.path)) {
                googleItem.count++;
                adapter.updateBadge(layout, googleItem.count);
                break;
            }
        }

        // When a listener is set, its onCancel runs after every pick that was accepted.
        if (adapter.listener != null){
            String path = item.path;
            adapter.listener.onCancel();
        }
    }

}
