package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nra.productmarketingmaker.R;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * The gallery picker's listener: the grid reports each picked photo here, and the "remove all
 * images" confirmation reports its answer here.
 */
public final class PickerCallbackHolder implements DialogClickListener3 {
    public final PhotoPickerActivity activity;

    public PickerCallbackHolder(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds a thumbnail of the picked photo to the selection strip (once per pick, so a photo
     * picked twice shows twice) and refreshes the counter and buttons.
     */
    public final void onPhotoSelected(String path) {
        if (!AppUtils.isContextValid(activity)) {
            return;
        }
        // A single pick replaces the earlier one, as the grid does.
        if (activity.maxCount == 1) {
            activity.selectedImageContainer.removeAllViews();
        }
        View footerView = LayoutInflater.from(activity).inflate(R.layout.obgallerylib_footer_item, activity.selectedImageContainer, false);
        // The tag is how the grid's minus button finds this thumbnail again.
        footerView.setTag(path);
        ImageView imageView = footerView.findViewById(R.id.imageView);
        footerView.findViewById(R.id.progressBar).setVisibility(View.GONE);
        Glide.with(activity).load(path).centerCrop().into(imageView);
        footerView.findViewById(R.id.imageView_delete).setOnClickListener(new ClickDispatcher3(activity, 17));
        activity.selectedImageContainer.addView(footerView);
        activity.selectedImageScroll.post(() -> activity.selectedImageScroll.fullScroll(View.FOCUS_RIGHT));
        activity.updateSelectionCounter();
    }

    @Override
    public final void onChoice(DialogInterface dialog, int which) {
        // "Yes" on the remove-all question clears the selection, the grid badges and the strip.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PickerController adapter = activity.galleryState.adapter;
            if (adapter != null) {
                adapter.selected.clear();
                adapter.notifyDataSetChanged();
            }
            activity.selectedImageContainer.removeAllViews();
            activity.updateSelectionCounter();
        }
    }
}
