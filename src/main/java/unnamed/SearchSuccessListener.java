/*
 * Handles a successful sticker search page for the fragment it was built with, merging the
 * response into the fragment's lists and adapter. It first clears the loading and error state.
 * Then, if the host activity is still valid and the response has data, a next-page flag and a
 * code, and an adapter exists, it keeps non-featured catalogs, removes stickers already shown by
 * image id, and appends the rest. Page 1 also merges catalogs into the fragment's backup list and
 * picks between new content, the fragment's response handler and the empty view. The adapter's
 * paging fields are set last from the next-page flag.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Captures the fragment and the page number the request asked for; both are read only when the
 * response arrives.
 */
public final class SearchSuccessListener implements Response.Listener {
    public final StickerSearchFragment fragment;
    public final Integer currentPage;

    public SearchSuccessListener(StickerSearchFragment autoSuggestTagFragment, Integer currentPage) {
        this.fragment = autoSuggestTagFragment;
        this.currentPage = currentPage;
    }

    @Override
    public final void onResponse(Object obj) {
        StickerSearchFragment autoSuggestTagFragment = this.fragment;
        Integer page = this.currentPage;
        ContentResponse imageItemResponse = (ContentResponse) obj;
        // The reset runs before the activity check, so a response arriving after the host is gone
        // still clears the loading indicators.
        autoSuggestTagFragment.rewardPending = Boolean.valueOf(false);
        autoSuggestTagFragment.finishStickerLoading();
        autoSuggestTagFragment.removeStickerLoadingFooter();
        autoSuggestTagFragment.showStickerResultsList();
        autoSuggestTagFragment.hideEmptyAndError();
        // If the host activity is no longer usable, the lists, adapter and views are left
        // untouched.
        if (AppUtils.isContextValid(autoSuggestTagFragment.hostActivity)) {
            // All five checks must pass; otherwise the response only goes through Objects.toString
            // and nothing is merged.
            if (imageItemResponse != null && imageItemResponse.getData() != null && imageItemResponse.getData().getIsNextPage() != null && imageItemResponse.getCode() != null && autoSuggestTagFragment.stickerAdapter != null) {
                // Stays empty unless the catalog list has entries; an empty list here skips the
                // catalog merge on page 1.
                ArrayList catalogItems = new ArrayList();
                ArrayList catalogList = imageItemResponse.getData().getCatalogList();
                // Both lists must be present; otherwise the else branch passes the page and
                // next-page flag to the fragment's handler.
                if (catalogList != null && imageItemResponse.getData().getContentList() != null) {
                    if (imageItemResponse.getData().getCatalogList().size() > 0) {
                        catalogItems.clear();
                        // keep only the catalogs that are not featured
                        Iterator catalogIterator = imageItemResponse.getData().getCatalogList().iterator();
                        while (catalogIterator.hasNext()) {
                            ImageItem2 catalogItem = (ImageItem2) catalogIterator.next();
                            // Only a featured flag equal to 0 keeps the catalog; any other value
                            // drops it.
                            if (catalogItem.getIsFeatured().intValue() == 0) {
                                catalogItems.add(catalogItem);
                            }
                        }
                    }
                    StickerAdapter3 adapter = autoSuggestTagFragment.stickerAdapter;
                    if (adapter != null) {
                        // Each response ends the request under way; the next-page flag is set
                        // at the end.
                        adapter.isLoading = Boolean.valueOf(false);
                    }
                    // A count of 0 leaves newStickers null, which skips every sticker insert
                    // below.
                    int contentCount = imageItemResponse.getData().getContentList().size();
                    ArrayList stickerItems = autoSuggestTagFragment.stickerItems;
                    boolean animate = false;
                    ArrayList newStickers;
                    if (contentCount > 0) {
                        ArrayList contentList = imageItemResponse.getData().getContentList();
                        ArrayList uniqueStickers = new ArrayList();
                        // With nothing shown yet the whole page is taken as it is, with no
                        // free-flag update and no duplicate check.
                        if (stickerItems.size() == 0) {
                            uniqueStickers.clear();
                            uniqueStickers.addAll(contentList);
                        } else if (contentList != null && contentList.size() != 0) {
                            // add only stickers whose image id is not shown yet
                            Iterator stickerIterator = contentList.iterator();
                            while (stickerIterator.hasNext()) {
                                StickerItem2 sticker = (StickerItem2) stickerIterator.next();
                                // A sticker marked not free gets 1 when its image id is a stored
                                // tag, else stays 0.
                                if (sticker.getIsFree() == 0) {
                                    sticker.setIsFree(StickerSearchFragment.isStoredTag(String.valueOf(sticker.getImgId())) ? 1 : 0);
                                }
                                // Example: shown ids 5 and 7, incoming 7 and 9, so only the
                                // sticker with id 9 is kept.
                                int imgId = sticker.getImgId().intValue();
                                Iterator existingIterator = stickerItems.iterator();
                                boolean duplicate = false;
                                // The scan goes through every shown item without stopping at a
                                // match, so the cost grows with shown times incoming.
                                while (existingIterator.hasNext()) {
                                    StickerItem2 existing = (StickerItem2) existingIterator.next();
                                    if (existing != null && existing.getImgId() != null && existing.getImgId().intValue() == imgId) {
                                        duplicate = true;
                                    }
                                }
                                if (!duplicate) {
                                    uniqueStickers.add(sticker);
                                }
                            }
                        }
                        newStickers = new ArrayList(uniqueStickers);
                    } else {
                        newStickers = null;
                    }
                    // Page 1 merges catalogs and may show the empty view; later pages only append
                    // stickers.
                    if (page.intValue() == 1) {
                        ArrayList stickerBackup = autoSuggestTagFragment.stickerBackup;
                        // Catalogs merge only when a backup list exists, the code is not 427 and
                        // at least one non-featured catalog arrived.
                        if (stickerBackup != null && imageItemResponse.getCode().intValue() != 427 && catalogItems.size() > 0) {
                            ArrayList uniqueCatalogs = new ArrayList();
                            stickerBackup.size();
                            if (stickerBackup.size() == 0) {
                                uniqueCatalogs.clear();
                                uniqueCatalogs.addAll(catalogItems);
                            } else if (catalogItems.size() != 0) {
                                // add only catalogs whose id is not stored yet
                                Iterator newCatalogIterator = catalogItems.iterator();
                                while (newCatalogIterator.hasNext()) {
                                    ImageItem2 catalog = (ImageItem2) newCatalogIterator.next();
                                    // Catalogs are matched by catalog id against the stored
                                    // backup, the same way stickers are matched by image id.
                                    int catalogId = catalog.getCatalogId().intValue();
                                    Iterator storedIterator = stickerBackup.iterator();
                                    boolean duplicate = false;
                                    while (storedIterator.hasNext()) {
                                        ImageItem2 stored = (ImageItem2) storedIterator.next();
                                        if (stored != null && stored.getCatalogId() != null && stored.getCatalogId().intValue() == catalogId) {
                                            duplicate = true;
                                        }
                                    }
                                    if (!duplicate) {
                                        uniqueCatalogs.add(catalog);
                                    }
                                }
                            }
                            ArrayList newCatalogs = new ArrayList(uniqueCatalogs);
                            // Only row 0 of the adapter is refreshed after new catalogs are
                            // stored.
                            if (newCatalogs.size() > 0 && autoSuggestTagFragment.stickerAdapter != null) {
                                stickerBackup.addAll(newCatalogs);
                                autoSuggestTagFragment.stickerAdapter.notifyItemChanged(0);
                            }
                            imageItemResponse.getData().getCatalogList().size();
                        }
                        if (stickerItems != null && newStickers != null && newStickers.size() > 0 && autoSuggestTagFragment.stickerAdapter != null) {
                            newStickers.size();
                            // animate only when the list was (almost) empty before
                            if (stickerItems.size() == 0 || stickerItems.size() == 1) {
                                animate = true;
                            }
                            if (newStickers.size() > 0) {
                                stickerItems.addAll(newStickers);
                            }
                            if (animate && autoSuggestTagFragment.stickerResultList != null) {
                                LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(autoSuggestTagFragment.stickerResultList.getContext(), R.anim.layout_animation_from_bottom);
                                autoSuggestTagFragment.stickerResultList.setLayoutAnimation(loadLayoutAnimation);
                                autoSuggestTagFragment.stickerResultList.scheduleLayoutAnimation();
                            }
                            StickerAdapter3 currentAdapter = autoSuggestTagFragment.stickerAdapter;
                            if (currentAdapter != null) {
                                // The start is counted back from the adapter's own item count,
                                // e.g. 20 items with 5 new gives positions 15 to 19, so the
                                // adapter's list must already hold the appended stickers.
                                currentAdapter.notifyItemRangeInserted(currentAdapter.items.size() - newStickers.size(), newStickers.size());
                            }
                        } else if (stickerBackup != null && stickerBackup.size() != 0 || stickerItems != null && stickerItems.size() != 0) {
                            autoSuggestTagFragment.hideEmptyAndError();
                            StickerSearchFragment.handleSearchResponse(autoSuggestTagFragment, page, imageItemResponse.getData().getIsNextPage());
                        } else if (stickerItems != null && stickerItems.size() != 0) {
                            autoSuggestTagFragment.hideEmptyAndError();
                        } else {
                            // Nothing is shown anywhere, so the empty view replaces the error view
                            // when both exist.
                            if (autoSuggestTagFragment.emptyView != null && autoSuggestTagFragment.errorView != null) {
                                autoSuggestTagFragment.emptyView.setVisibility(View.VISIBLE);
                                autoSuggestTagFragment.errorView.setVisibility(View.GONE);
                            }
                        }
                    } else if (newStickers != null && newStickers.size() > 0 && autoSuggestTagFragment.stickerAdapter != null) {
                        stickerItems.addAll(newStickers);
                        StickerAdapter3 currentAdapter = autoSuggestTagFragment.stickerAdapter;
                        currentAdapter.notifyItemRangeInserted(currentAdapter.items.size() - newStickers.size(), newStickers.size());
                    }
                } else {
                    imageItemResponse.toString();
                    // Reached when the catalog list or content list is missing from the data.
                    StickerSearchFragment.handleSearchResponse(autoSuggestTagFragment, page, imageItemResponse.getData().getIsNextPage());
                }
                // The next-page flag read here was checked non-null at entry, so unboxing it
                // cannot fail.
                if (autoSuggestTagFragment.stickerAdapter != null) {
                    // When the server reports another page, lastItemId is set from page and 1 and
                    // canLoadMore (the next-page flag) is set. Otherwise paging stops.
                    if (imageItemResponse.getData().getIsNextPage()) {
                        autoSuggestTagFragment.stickerAdapter.lastItemId = ViewMathUtils.addToInteger(Integer.valueOf(1), page);
                        autoSuggestTagFragment.stickerAdapter.canLoadMore = Boolean.valueOf(true);
                    } else {
                        // With no further page, canLoadMore false stops paging and lastItemId
                        // keeps its old value.
                        autoSuggestTagFragment.stickerAdapter.canLoadMore = Boolean.valueOf(false);
                    }
                }
            } else {
                // A response that fails the checks changes no list or adapter; the loading state
                // was already cleared.
                Objects.toString(imageItemResponse);
            }
        }
    }
}
