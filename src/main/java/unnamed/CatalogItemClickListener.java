/*
 * Handles taps on images in StickerSearchFragment3's result grid. performAction only resets the
 * fragment's tag list. onItemClick ignores taps while isSearchInProgress is true; otherwise it
 * sets that flag and schedules the fragment's pendingTask 500 ms later. It then either loads the
 * image through the fragment's image loader or records the selection and checks whether the item
 * may be used.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

public final class CatalogItemClickListener implements ImageItemClickListener {
    public final StickerSearchFragment3 fragment;

    public CatalogItemClickListener(StickerSearchFragment3 stickerSearchFragment3) {
        this.fragment = stickerSearchFragment3;
    }

    @Override
    public void performAction() {
        this.fragment.resetTagList();
    }

    @Override
    public void onItemClick(int position, String path) {
        ImageLoader2 imageLoader3;
        int errorHandlerType = 13;
        StickerSearchFragment3 stickerSearchFragment3 = this.fragment;
        // Logo-sticker type 7 opened from somewhere other than home loads the tapped image
        // straight away; the result goes to a ResultClickHandler carrying the position.
        if (stickerSearchFragment3.logoStickerType == 7 && !stickerSearchFragment3.cameFromHome) {
            if (stickerSearchFragment3.isSearchInProgress) {
                return;
            }
            // The flag is set before posting. If the handler or pendingTask is null, nothing is
            // scheduled here, and the flag stays set.
            stickerSearchFragment3.isSearchInProgress = true;
            Handler handler = stickerSearchFragment3.handler;
            if (handler != null && stickerSearchFragment3.pendingTask != null) {
                handler.postDelayed(stickerSearchFragment3.pendingTask, 500L);
            }
            imageLoader3 = stickerSearchFragment3.imageLoader;
            imageLoader3.loadImage(path, new ErrorHandler3(errorHandlerType), new ResultClickHandler(this, position, 0));
            return;
        }
        if (stickerSearchFragment3.isSearchInProgress) {
            return;
        }
        stickerSearchFragment3.isSearchInProgress = true;
        Handler handler2 = stickerSearchFragment3.handler;
        if (handler2 != null && stickerSearchFragment3.pendingTask != null) {
            handler2.postDelayed(stickerSearchFragment3.pendingTask, 500L);
        }
        stickerSearchFragment3.selectedImagePath = path;
        // position must be a valid index into pageItems holding an ImageItem4, or this cast and
        // lookup throw.
        stickerSearchFragment3.rewardedImageId = String.valueOf(((ImageItem4) stickerSearchFragment3.pageItems.get(position)).getImgId());
        int isFree = ((ImageItem4) stickerSearchFragment3.pageItems.get(position)).getIsFree();
        Log.i("tS", "onItemClick: isFree: " + isFree);
        // Only a non-free item (isFree other than 1) seen by a non-premium user takes this branch.
        // isTagMode is set false just before the test, so the outcome depends only on
        // isImageUnlocked: an unlocked image returns, and a locked one calls refreshAppState.
        if (isFree != 1) {
            if (!DeepLinkManager.getInstance().isPremium) {
                stickerSearchFragment3.isTagMode = false;
                Log.i("tS", "onItemClick:isFreeCatalog: " + stickerSearchFragment3.isTagMode);
                Log.i("tS", "onItemClick:checkisFree: " + StickerSearchFragment3.isImageUnlocked(stickerSearchFragment3.rewardedImageId));
                Log.i("tS", "onItemClick:IMG_PATH: " + stickerSearchFragment3.selectedImagePath);
                if (stickerSearchFragment3.isTagMode || StickerSearchFragment3.isImageUnlocked(stickerSearchFragment3.rewardedImageId)) {
                    Log.i("tS", "onItemClick: itemclicked if:");
                    return;
                } else {
                    Log.i("tS", "onItemClick: item clicked else");
                    StickerSearchFragment3.refreshAppState(stickerSearchFragment3);
                    return;
                }
            }
        }
        // Free items, and any item for premium users, end here with isTagMode set true and logging
        // only.
        stickerSearchFragment3.isTagMode = true;
        Log.i("tS", "onItemClick:isFreeCatalog: " + stickerSearchFragment3.isTagMode);
        Log.i("tS", "onItemClick:checkisFree: " + StickerSearchFragment3.isImageUnlocked(stickerSearchFragment3.rewardedImageId));
        Log.i("tS", "onItemClick:IMG_PATH: " + stickerSearchFragment3.selectedImagePath);
        Log.i("tS", "onItemClick: itemclicked if:");
    }
}
