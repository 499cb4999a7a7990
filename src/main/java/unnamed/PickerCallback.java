package unnamed;

import java.util.List;

/**
 * Result of the image picker opened from BackgroundFragment (kind 9): the first picked image
 * goes to the crop screen; no image or a failure is reported on the gallery button.
 */
public final class PickerCallback implements ListResultCallback {
    public final BackgroundFragment fragment;
    public final int kind;

    public PickerCallback(BackgroundFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onListReady(List list) {
        BackgroundFragment fragment = this.fragment;
        if (!AppUtils.isContextValid(fragment.activity42) || !fragment.isAdded()) {
            return;
        }
        if (list == null || list.isEmpty() || list.get(0) == null) {
            onFailure(fragment.activity42.getString(com.nra.productmarketingmaker.R.string.err_failed_to_pick_img));
            return;
        }
        String path = ((MediaItem2) list.get(0)).originalPath;
        fragment.activity42.runOnUiThread(() -> fragment.startImageCrop(path));
    }

    @Override
    public void onFailure(String message) {
        BackgroundFragment fragment = this.fragment;
        if (fragment.galleryButton != null && AppUtils.isContextValid(fragment.activity42)) {
            fragment.activity42.runOnUiThread(() -> AppUtils.showSnackbar(fragment.activity42, fragment.galleryButton, message));
        }
    }
}
