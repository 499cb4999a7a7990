/*
 * Handles a successful image-list reply for ImageBackFragment. It hides the status views, then,
 * while the host activity is alive and the fragment is added, appends only the images whose ids
 * are not yet listed. It notifies the adapter of the inserted range and finally picks the view to
 * show from the item count.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class ImageListResponseListener implements Response.Listener {
    public final ImageBackFragment owner;

    public ImageListResponseListener(ImageBackFragment imageBackFragment) {
        this.owner = imageBackFragment;
    }

    @Override
    public final void onResponse(Object response) {
        DataResponse dataResponse = (DataResponse) response;
        ImageBackFragment imageBackFragment = this.owner;
        imageBackFragment.hideStatusViews();
        if (imageBackFragment.progressText != null) {
            imageBackFragment.progressText.setVisibility(View.GONE);
        }
        if (ActivityAliveUtils.isAlive(imageBackFragment.hostActivity) && imageBackFragment.isAdded()) {
            // Any null level or an empty list skips the merge but still reaches the view choice
            // below.
            if (dataResponse != null && dataResponse.getData() != null && dataResponse.getData().getImageList() != null && dataResponse.getData().getImageList().size() != 0) {
                dataResponse.getData().getImageList().size();
                ArrayList<ImageListResponse.ImageInfo> imageList = dataResponse.getData().getImageList();
                ArrayList arrayList = new ArrayList();
                // The first page is taken whole. Later pages skip any image whose id is already in
                // items: with ids {3,5} listed and {5,7} received, only 7 is added.
                if (imageBackFragment.items.size() == 0) {
                    arrayList.addAll(imageList);
                } else {
                    if (imageList != null && imageList.size() != 0) {
                        for (ImageListResponse.ImageInfo next : imageList) {
                            int intValue = next.getImgId();
                            boolean alreadyListed = false;
                            for (ImageListResponse.ImageInfo existing : (ArrayList<ImageListResponse.ImageInfo>) imageBackFragment.items) {
                                if (existing != null && existing.getImgId() != null && existing.getImgId().intValue() == intValue) {
                                    alreadyListed = true;
                                }
                            }
                            if (!alreadyListed) {
                                arrayList.add(next);
                            }
                        }
                    }
                }
                ArrayList newImages = new ArrayList(arrayList);
                if (newImages.size() > 0) {
                    newImages.size();
                    ArrayList items = imageBackFragment.items;
                    if (!(items == null || imageBackFragment.adapter == null)) {
                        items.addAll(newImages);
                        // The start position is the adapter's size after the add minus the number
                        // added: 10 items plus 3 new gives 13 − 3 = 10, for a range of 3.
                        imageBackFragment.adapter.notifyItemRangeInserted(imageBackFragment.adapter.items.size() - newImages.size(), newImages.size());
                    }
                }
            }
            ArrayList items = imageBackFragment.items;
            if (items != null) {
                // A non-empty list calls showErrorView; an empty or null list calls showEmptyView.
                if (items.size() > 0) {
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
