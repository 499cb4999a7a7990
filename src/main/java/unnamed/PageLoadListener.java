/*
 * Handles one page of a sticker search response for StickerSearchFragment3. It first resets the
 * fragment's loading indicators. Then, while the host activity is active, it filters the page's
 * catalogs and images against what the fragment already lists and appends only new ones. On the
 * first page, non-featured catalogs are merged into pageItemsBackup, and an empty image result
 * either shows the empty view or hands off to informStopImageLoading; later pages only append
 * images. Finally, the response's isNextPage flag sets the adapter's lastItemId and isLoading for
 * the next request.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class PageLoadListener implements Response.Listener {
    public final StickerSearchFragment3 target;
    public final Integer pageNumber;

    public PageLoadListener(StickerSearchFragment3 stickerSearchFragment3, Integer num) {
        this.target = stickerSearchFragment3;
        this.pageNumber = num;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        Integer num;

        StickerSearchFragment3 target = this.target;
        // These resets run before the activity check, so the loading indicators are cleared even
        // when the result is dropped.
        target.hasPendingRequest = false;
        target.stopPageLoading();
        target.removePageLoadingFooter();
        target.showPageResults();
        target.hidePageEmptyState();
        if (Logger.isActivityActive(target.hostActivity)) {
            ArrayList<CatalogItem2> myCatalogs = new ArrayList<>();
            // isNextPage and code must both be non-null because they are unboxed further down;
            // otherwise the response is only logged.
            if (response != null && response.getData() != null && response.getData().getIsNextPage() != null && response.getCode() != null) {
                ArrayList<CatalogItem2> catalogs = response.getData().getCatalogList();
                ArrayList<ImageItem4> images = null;
                num = this.pageNumber;
                // A page without a catalog list or content list stops loading through
                // informStopImageLoading and skips all merging, but the next-page flag is still
                // applied below.
                if (catalogs == null || response.getData().getContentList() == null) {
                    Log.i("tS", "onResponse: response: " + response);
                    StickerSearchFragment3.informStopImageLoading(target, this.pageNumber, response.getData().getIsNextPage());

                } else {
                    // Only non-featured catalogs are kept as tags
                    if (response.getData().getCatalogList().size() > 0) {
                        myCatalogs.clear();
                        for (CatalogItem2 catalogItem : response.getData().getCatalogList()) {
                            if (catalogItem.getIsFeatured() == 0) {
                                myCatalogs.add(catalogItem);
                            }
                        }
                    }
                    Log.i("tS", "onResponse: code: " + response.getCode());
                    Log.i("tS", "Total Catalog List Size:" + response.getData().getCatalogList().size());
                    Log.i("tS", "Total Content List Size:" + response.getData().getContentList().size());
                    // canLoadMore is cleared on every valid page, whatever isNextPage says.
                    if (target.stickerAdapter != null) {
                        target.stickerAdapter.canLoadMore = false;
                    }
                    if (response.getData().getContentList().size() > 0) {
                        ArrayList<ImageItem4> contents = response.getData().getContentList();
                        ArrayList<ImageItem4> newContentsList = new ArrayList<>();
                        // With an empty item list every image is taken as-is; only the matching
                        // path below updates isFree.
                        if (target.pageItems.size() == 0) {
                            newContentsList.clear();
                            for (ImageItem4 imageItem : contents) {
                                newContentsList.add(imageItem);
                            }
                        } else if (contents != null && contents.size() != 0) {
                            // Skip images that are already listed
                            for (ImageItem4 image : contents) {
                                // A locked image is marked free (1) when isImageUnlocked reports
                                // its id as unlocked.
                                if (image.getIsFree() == 0) {
                                    image.setIsFree(StickerSearchFragment3.isImageUnlocked(String.valueOf(image.getImgId())) ? 1 : 0);
                                }
                                // Images are matched by id; for example, with ids 5 and 7 listed
                                // and 5 and 8 received, only 8 is kept. Duplicates within the same
                                // response are not compared with each other.
                                int imageId = image.getImgId();
                                boolean exists = false;
                                for (ImageItem4 existingImage : (ArrayList<ImageItem4>) target.pageItems) {
                                    if (existingImage != null && existingImage.getImgId() != null && existingImage.getImgId() == imageId) {
                                        exists = true;
                                    }
                                }
                                if (!exists) {
                                    newContentsList.add(image);
                                }
                            }
                        }
                        images = new ArrayList<>(newContentsList);
                    }
                    // Only the first page merges tags and chooses between the empty view and the
                    // image list.
                    if (num == 1) {
                        ArrayList<CatalogItem2> tempTags = target.pageItemsBackup;
                        // Tags merge only when a backup list exists, the code is not 427 and at
                        // least one non-featured catalog came back. New tags are matched by
                        // catalog id the same way as images, and adapter position 0 is redrawn
                        // when any were added.
                        if (tempTags != null && response.getCode() != 427 && myCatalogs.size() > 0) {
                            ArrayList newTags = new ArrayList<>();
                            tempTags.size();
                            if (tempTags.size() == 0) {
                                newTags.clear();
                                for (CatalogItem2 tag : myCatalogs) {
                                    newTags.add(tag);
                                }
                            } else if (myCatalogs.size() != 0) {
                                // Skip tags that are already listed
                                for (CatalogItem2 tag : myCatalogs) {
                                    int tagId = tag.getCatalogId();
                                    boolean exists = false;
                                    for (CatalogItem2 existingTag : tempTags) {
                                        if (existingTag != null && existingTag.getCatalogId() != null && existingTag.getCatalogId() == tagId) {
                                            exists = true;
                                        }
                                    }
                                    if (!exists) {
                                        newTags.add(tag);
                                    }
                                }
                            }
                            ArrayList newUniqueTags = new ArrayList<>(newTags);
                            if (newUniqueTags.size() > 0) {
                                tempTags.addAll(newUniqueTags);
                                target.stickerAdapter.notifyItemChanged(0);
                            }
                            Log.i("tS", "onResponse: tag result data size: " + response.getData().getCatalogList().size());
                        }
                        // When there are no new images, the empty view shows only if neither tags
                        // nor images are listed, and it needs both emptyView and errorView to be
                        // set. Otherwise loading is stopped through informStopImageLoading.
                        if (target.pageItems == null || images == null || images.size() <= 0) {
                            Log.i("tS", "Offline Page Load. ");
                            if ((tempTags == null || tempTags.size() == 0) && (target.pageItems == null || target.pageItems.size() == 0)) {
                                Log.i("tS", "onResponse: show emptyview");
                                if (target.pageItems == null || target.pageItems.size() == 0) {
                                    View emptyView = target.emptyView;
                                    if (!(emptyView == null || target.errorView == null)) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        target.errorView.setVisibility(View.GONE);
                                    }
                                } else {
                                    target.hidePageEmptyState();
                                }
                            } else {
                                target.hidePageEmptyState();

                                StickerSearchFragment3.informStopImageLoading(target, this.pageNumber, response.getData().getIsNextPage());
                            }
                        } else {
                            Log.i("tS", "First Page Load Size: " + images.size());
                            // This is measured before the append, so the layout animation runs
                            // only when the list held zero or one item.
                            boolean isRuntimeLayoutAnim = target.pageItems.size() == 0 || target.pageItems.size() == 1;
                            if (images.size() > 0) {
                                target.pageItems.addAll(images);
                            }
                            if (isRuntimeLayoutAnim) {
                                target.runLayoutAnimation();
                            }
                            // The insert range starts at the adapter's item count minus the added
                            // count; for example, 10 items after adding 4 gives positions 6 to 9.
                            target.stickerAdapter.notifyItemRangeInserted(target.stickerAdapter.items.size() - images.size(), images.size());
                        }
                    } else {
                        Log.i("tS", "onResponse: page: " + num);
                        // Later pages append only new images and do no empty-view handling.
                        if (images != null && images.size() > 0) {
                            target.pageItems.addAll(images);
                            target.stickerAdapter.notifyItemRangeInserted(target.stickerAdapter.items.size() - images.size(), images.size());
                        }
                    }
                }
                // When there is more data, lastItemId takes the value addToInteger derives from 1
                // and this page number, and isLoading is set to true. On the last page isLoading
                // is false.
                if (response.getData().getIsNextPage()) {
                    Log.i("tS", "Has more data");
                    StickerAdapter3 stickerAdapter = target.stickerAdapter;
                    stickerAdapter.lastItemId = ViewMathUtils.addToInteger(1, num);
                    stickerAdapter.isLoading = true;
                    return;
                }
                target.stickerAdapter.isLoading = false;
                return;
            }
            Log.i("tS", "onResponse: response: " + response);
            return;
        }
        // An inactive host activity drops the result after the resets above.
        Log.e("tS", "Activity Getting Null. ");
    }
}
