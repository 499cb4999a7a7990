package unnamed;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Success listener for paginated tag list API calls.
 *
 * <p>On success:
 * <ol>
 *   <li>Removes the pagination and loading indicators.</li>
 *   <li>Appends the received tags that are not hidden to the tag list.</li>
 *   <li>If no tags are received, or none are left on page 1, updates the tag items
 *       from the fragment.</li>
 *   <li>Sets the adapter's next-page state based on the response's {@code isNextPage} flag.</li>
 * </ol>
 */
public final class TagListResponseListener implements Response.Listener<TagListResponse2> {

    /** Reference to the hosting fragment, used to update the adapter. */
    public final FontSearchFragment tagFragment;

    /** The page number this response corresponds to. */
    public final int pageNumber;

    /**
     * Constructs the listener.
     *
     * @param fontSearchController the hosting fragment
     * @param pageNumber       the page number that was requested
     */
    public TagListResponseListener(final FontSearchFragment fontSearchController, final int pageNumber) {
        // Keeps the controller and the requested page for use when the response arrives.
        this.tagFragment = fontSearchController;
        this.pageNumber = pageNumber;
    }

    /**
     * Handles a successful tag list API response.
     *
     * @param tagListResponse the parsed {@link TagListResponse2} object
     */
    @Override
    public final void onResponse(final TagListResponse2 tagListResponse) {
        // Indicators are removed before any checks, so they clear even when the screen is gone.
        FontSearchFragment fontSearchController = this.tagFragment;
        fontSearchController.removeTagPageIndicator();
        fontSearchController.removeTagLoadingIndicator();
        fontSearchController.loadTopBannerAd();
        // Nothing is applied when the screen has been detached or has no adapter.
        if (!ContextUtils.isUsable(fontSearchController.activity) || !fontSearchController.isAdded() || fontSearchController.adapter == null) {
            Log.e(FontSearchFragment.TAG, "Activity Getting Null. ");
        } else if (!(tagListResponse == null || tagListResponse.getData() == null)) {

            ArrayList<TagItem2> mockCollections = tagListResponse.getData().getTagList();
            int i = this.pageNumber;
            if (mockCollections != null && tagListResponse.getData().getTagList().size() > 0) {
                // As a found results page hides the results' error view: a retried tags page takes its "Unable to load" off.
                FontSearchFragment.hideSearchErrorView(fontSearchController);
                fontSearchController.adapter.searching = false;
                // Hidden fonts are removed before adding; on page 1 the result can become empty
                // even when the server sent tags.
                ArrayList a = new ArrayList(FontSearchFragment.getNewTags(fontSearchController, tagListResponse.getData().getTagList()));
                if (i == 1) {
                    if (a.size() > 0) {
                        Log.i(FontSearchFragment.TAG, "First Page Load : " + a.size());
                        if (fontSearchController.tagList != null && fontSearchController.adapter != null) {
                            fontSearchController.tagList.addAll(a);
                            fontSearchController.adapter.notifyItemRangeInserted(fontSearchController.adapter.tags.size() - a.size(), a.size());
                        }
                    } else {
                        Log.i(FontSearchFragment.TAG, "Offline Page Load. ");
                        // When every tag on page 1 is hidden, falls back to onTagListError as for
                        // an empty response.
                        FontSearchFragment.onTagListError(fontSearchController, i, !tagListResponse.getData().isIsNextPage());
                    }
                } else if (fontSearchController.tagList != null && fontSearchController.adapter != null) {
                    fontSearchController.tagList.addAll(a);
                    fontSearchController.adapter.notifyItemRangeInserted(fontSearchController.adapter.tags.size() - a.size(), a.size());
                }
            } else {
                FontSearchFragment.onTagListError(fontSearchController, i, !tagListResponse.getData().isIsNextPage());
            }
            if (fontSearchController.adapter != null) {
                if (tagListResponse.getData().isIsNextPage()) {
                    Log.i(FontSearchFragment.TAG, "Has more data");
                    // The next page to request is the current page plus one.
                    fontSearchController.adapter.selectedTagId = i + 1;
                    fontSearchController.adapter.hasMore = true;
                } else {
                    fontSearchController.adapter.hasMore = false;
                }
            }
        }
    }
}
