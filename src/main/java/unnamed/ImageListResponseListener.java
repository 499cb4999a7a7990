package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Volley success handler for the image list. It appends only images whose id is not already in the
 * owner's items, then picks the error or empty view.
 */
public final class ImageListResponseListener implements Response.Listener {
    public final ImageBackFragment owner;

    public ImageListResponseListener(ImageBackFragment imageBackFragment) {
        this.owner = imageBackFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        DataResponse dataResponse = (DataResponse) obj;
        ImageBackFragment imageBackFragment = this.owner;
        imageBackFragment.hideStatusViews();
        if (imageBackFragment.progressText != null) {
            imageBackFragment.progressText.setVisibility(View.GONE);
        }
        // Skips all UI work if the host activity is gone or the fragment is detached, though the
        // status views above are still hidden.
        if (ActivityAliveUtils.isAlive(imageBackFragment.hostActivity) && imageBackFragment.isAdded()) {
            if (dataResponse != null && dataResponse.getData() != null && dataResponse.getData().getImageList() != null && dataResponse.getData().getImageList().size() != 0) {
                dataResponse.getData().getImageList().size();
                ArrayList<ImageListResponse.ImageInfo> imageList = dataResponse.getData().getImageList();
                ArrayList arrayList = new ArrayList();
                if (imageBackFragment.items.size() == 0) {
                    arrayList.addAll(imageList);
                } else {
                    if (imageList != null && imageList.size() != 0) {
                        for (ImageListResponse.ImageInfo next : imageList) {
                            // getImgId returns a possibly null Integer; unboxing here throws if an
                            // incoming image has no id, while existing items with null ids are
                            // skipped.
                            int intValue = next.getImgId();
                            boolean z = false;
                            // Linear scan per incoming image, so the cost is incoming × existing.
                            for (ImageListResponse.ImageInfo obcImageList2 : (ArrayList<ImageListResponse.ImageInfo>) imageBackFragment.items) {
                                if (obcImageList2 != null && obcImageList2.getImgId() != null && obcImageList2.getImgId().intValue() == intValue) {
                                    z = true;
                                }
                            }
                            if (!z) {
                                arrayList.add(next);
                            }
                        }
                    }
                }
                ArrayList arrayList2 = new ArrayList(arrayList);
                if (arrayList2.size() > 0) {
                    arrayList2.size();
                    ArrayList arrayList3 = imageBackFragment.items;
                    if (!(arrayList3 == null || imageBackFragment.adapter == null)) {
                        arrayList3.addAll(arrayList2);
                        imageBackFragment.adapter.notifyItemRangeInserted(imageBackFragment.adapter.items.size() - arrayList2.size(), arrayList2.size());
                    }
                }
            }
            ArrayList arrayList4 = imageBackFragment.items;
            if (arrayList4 != null) {
                if (arrayList4.size() > 0) {
                    ImageBackFragment.showErrorView(imageBackFragment);
                } else {
                    ImageBackFragment.showEmptyView(imageBackFragment);
                }
            } else {
                ImageBackFragment.showEmptyView(imageBackFragment);
            }
        }
    }
}
