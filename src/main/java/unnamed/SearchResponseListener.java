/*
 * Handles one page of a tag search reply for the featured search screen. It clears the loading
 * indicators and checks that the screen is still valid and the reply complete. It then merges the
 * new tags into the screen's tagItems, leaving out duplicates by id, notifies the adapter and sets
 * the adapter's paging fields. Data flows from the TagListResponse into the activity's list and
 * adapter; this listener keeps only the activity and loadMode.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.nra.productmarketingmaker.R;
import com.ui.activity.HomeFeaturedSearchActivity;

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchResponseListener implements Response.Listener {
    // 1 marks a page load that animates; currentPage becomes loadMode plus one.
    public final Integer loadMode;
    public final HomeFeaturedSearchActivity activity;

    public SearchResponseListener(HomeFeaturedSearchActivity activity,
            Integer loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public final void onResponse(Object response) {
        // The response must be a TagListResponse, or this cast throws.
        TagListResponse obj = (TagListResponse) response;
        Objects.toString(obj.getData());

        HomeFeaturedSearchActivity this1 =
                this.activity;
        // The loading indicators are cleared before any check, so they go away even when the reply
        // is invalid.
        this1.hideTagLoading();
        this1.removeTagLoadingItem();
        // The error view and its progress bar are hidden only when both exist, and
        // tagSwipeRefreshLayout is then assumed to be present.
        if (this1.tagErrorView != null && this1.tagErrorProgressBar != null) {
            this1.tagErrorView.setVisibility(View.GONE);
            this1.tagErrorProgressBar.setVisibility(View.GONE);
            this1.tagSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        // If the screen is gone or the reply lacks data, the next-page flag or the code, nothing
        // is merged and the paging fields stay as they were.
        if (AppUtils.isContextValid(this1.activityRef) &&
                obj.getData() != null && obj.getData().getIsNextPage() != null &&
                obj.getCode() != null) {
            if (this1.tagAdapter != null) {
                ArrayList<TagItem2> newObjArrayList = obj.getData().getTagList();
                ArrayList<TagItem2> existingList = this1.tagItems;

                // An empty page goes to onTagsRequestFailed instead of merging, but paging flags below
                // are still updated.
                if (newObjArrayList == null || obj.getData().getTagList().size() <= 0) {
                    HomeFeaturedSearchActivity.onTagsRequestFailed(this1,
                            loadMode,
                            obj.getData().getIsNextPage());
                } else {
                    this1.tagAdapter.isLoading = false;
                    obj.getData().getTagList().size();

                    ArrayList<TagItem2> dataObjTemArrayList = obj.getData().getTagList();

                    ArrayList<TagItem2> dataObjFinallyToLoad = new ArrayList();
                    // With no stored tags, the whole page is taken without any id check.
                    if (existingList.size() == 0) {
                        dataObjFinallyToLoad.clear();
                        dataObjFinallyToLoad.addAll(dataObjTemArrayList);
                    } else if (dataObjTemArrayList != null && dataObjTemArrayList.size() != 0) {
                        // E.g. stored ids 1 and 2 with a page of 2 and 3 keeps only tag 3; tags
                        // repeated within the page itself are not compared with each other.
                        for (TagItem2 dataObjTem : dataObjTemArrayList) {
                            int isAlreadyPresent = 0;
                            // A new tag with a null id never matches a stored tag.
                            Integer idField = dataObjTem.getId();

                            // Go on every item in previous list, to match with current
                            // id, to avoid duplicate.
                            for (TagItem2 storedEntry : existingList) {
                                if (null != storedEntry &&
                                        null != storedEntry.getId() &&
                                        storedEntry.getId().equals(idField)) {
                                    isAlreadyPresent = 1;
                                }
                            }
                            if (isAlreadyPresent == 0) {
                                dataObjFinallyToLoad.add(dataObjTem);
                            }
                        }
                    }

                    ArrayList<TagItem2> tagsToBeLoaded = new ArrayList(dataObjFinallyToLoad);

                    // In mode 1 a page whose tags were all duplicates is treated like an empty
                    // reply, while other modes append and notify even when nothing is new.
                    if (loadMode.intValue() == 1) {
                        if (tagsToBeLoaded.size() > 0) {
                            tagsToBeLoaded.size();

                            existingList.addAll(tagsToBeLoaded);
                            // The start index assumes tagAdapter.items already holds the added
                            // tags; e.g. 12 items after adding 3 gives start 9 and count 3.
                            this1.tagAdapter.notifyItemRangeInserted(
                                    this1.tagAdapter.items.size() - tagsToBeLoaded.size(), tagsToBeLoaded.size());
                            LayoutAnimationController layoutAnimationController =
                                    AnimationUtils.loadLayoutAnimation(
                                            this1.imageList.getContext(),
                                            R.anim.layout_animation_from_bottom);
                            // The slide-in layout animation plays only on this path, after the
                            // insert has been announced.
                            this1.imageList.setLayoutAnimation(layoutAnimationController);
                            this1.imageList.scheduleLayoutAnimation();
                        } else {
                            HomeFeaturedSearchActivity.onTagsRequestFailed(
                                    this1,
                                    loadMode,
                                    obj.getData().getIsNextPage());
                        }
                    } else {
                        existingList.addAll(tagsToBeLoaded);
                        this1.tagAdapter.notifyItemRangeInserted(
                                this1.tagAdapter.items.size() - tagsToBeLoaded.size(), tagsToBeLoaded.size());
                    }
                }

                if (this1.tagAdapter != null) {
                    obj.getData().getIsNextPage();

                    this1.tagAdapter.items.size();
                    existingList.size();

                    // Without a next page, loading more is switched off and currentPage is left
                    // unchanged.
                    if (obj.getData().getIsNextPage()) {
                        this1.tagAdapter.currentPage =
                                ViewMathUtils.addToInteger(1, loadMode);
                        this1.tagAdapter.loadMoreEnabled = true;
                    } else {
                        this1.tagAdapter.loadMoreEnabled = false;
                    }
                }
            }
        }
    }

}
