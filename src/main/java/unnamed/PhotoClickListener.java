package unnamed;

import android.view.View;

/**
 * Tap on a cell of the photo picker grid (PickerController): the photo itself, or its counter
 * badge in mode 1. Both pick the photo once more.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final PickerController adapter;
    public final ImageItem3 item;
    public final BannerHolder holder;

    // Photo tap.
    public PhotoClickListener(PickerController adapter, ImageItem3 item, BannerHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    // Counter badge tap.
    public PhotoClickListener(PickerController adapter, BannerHolder holder, ImageItem3 item) {
        this(adapter, item, holder);
    }

    @Override
    public final void onClick(View view) {
        PickerController.selectPhoto(this.adapter, this.holder.photoCell, this.item);
    }
}
