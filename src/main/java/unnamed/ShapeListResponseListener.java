/*
 * Volley success listener for one page of tags requested by StickerSearchFragment3. It clears the
 * tag-loading UI, then drops the response if the fragment is gone or key fields are missing. New
 * tags are filtered by id against fragment.tagItems, appended, and the adapter is told about the
 * inserted range. An empty or missing list shows the empty state instead. Finally, the adapter's
 * page is advanced when the server reports another page.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Objects;

public final class ShapeListResponseListener implements Response.Listener {

    public final Integer page;
    public final StickerSearchFragment3 fragment;

    public ShapeListResponseListener(StickerSearchFragment3 fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(Object response) {
        BaseResponse shapeListResponse = (BaseResponse) response;
        Objects.toString(shapeListResponse.getData());

        StickerSearchFragment3 f = fragment;
        f.stopTagLoading();
        f.removeTagLoadingFooter();
        // These loading indicators are cleared before the checks below, so they go away even when
        // the response is then dropped.
        f.showTagRetry();

        // isNextPage must be non-null here because it is unboxed further down.
        if (!Logger.isActivityAlive(f.hostActivity) || !f.isAdded() || shapeListResponse.getData() == null
                || shapeListResponse.getData().getIsNextPage() == null || shapeListResponse.getCode() == null) {
            return;
        }
        if (shapeListResponse.getData().getTagList() != null) shapeListResponse.getData().getTagList().size();

        ArrayList product = shapeListResponse.getData().getTagList();
        ArrayList<TagItem> currentData = f.tagItems;
        Integer pageNumber = page;

        // Append the new items, or show the empty state
        if (product != null && shapeListResponse.getData().getTagList().size() > 0 && f.tagAdapter != null) {

            shapeListResponse.getData().getTagList().size();

            ArrayList<TagItem> responseList = shapeListResponse.getData().getTagList();

            // filter out duplicates
            ArrayList<TagItem> toAdd = new ArrayList<>();

            // An empty list takes the whole page as-is. Otherwise each id is compared with every
            // existing one, which is O(n·m). A null incoming id matches none.
            if (currentData.size() == 0) {
                toAdd.clear();
                toAdd.addAll(responseList);
            } else if (responseList != null && responseList.size() != 0) {
                for (TagItem tag : responseList) {

                    // The inner loop does not stop at a match, and tags are checked only against
                    // existing data. For example, existing ids {1, 2} and incoming {2, 3} add only
                    // 3, while incoming {3, 3} adds both.
                    boolean found = false;
                    Integer responseId = tag.getId();

                    for (TagItem existing : currentData) {
                        // Existing entries that are null or have a null id are skipped.
                        if (existing == null || existing.getId() == null) {
                            continue;
                        }

                        if (existing.getId().equals(responseId)) {
                            found = true;
                        }
                    }
                    if (!found) {
                        toAdd.add(tag);
                    }
                }
            }

            ArrayList<TagItem> newItems = new ArrayList<>(toAdd);

            // An empty first page after filtering goes to informStopTagLoading instead of being
            // appended.
            if (pageNumber == 1) {

                if (newItems.size() <= 0) {

                    // An empty first page after filtering is handed to informStopTagLoading with
                    // the page number and next-page flag.
                    StickerSearchFragment3.informStopTagLoading(f, pageNumber, shapeListResponse.getData().getIsNextPage());

                } else {
                    newItems.size();

                    currentData.addAll(newItems);
                    // The start index relies on tagAdapter.items being the list that just grew.
                    // For example, 10 existing plus 3 new gives size 13, so the range starts at 10
                    // with a count of 3.
                    f.tagAdapter.notifyItemRangeInserted(f.tagAdapter.items.size() - newItems.size(), newItems.size());

                }
            } else {
                currentData.addAll(newItems);
                // Later pages are appended even when empty; a zero count leaves nothing to insert.
                f.tagAdapter.notifyItemRangeInserted(f.tagAdapter.items.size() - newItems.size(), newItems.size());
            }
        } else {
            // Reached when the list is null or empty, or when there is no adapter.
            f.showTagEmptyState();
        }

        // Update pagination info
        if (f.tagAdapter != null) {
            shapeListResponse.getData().getIsNextPage();
            f.tagAdapter.items.size();
            currentData.size();

            // When there is no next page, the adapter's page stays as it was.
            if (shapeListResponse.getData().getIsNextPage()) {

                // The next page number is taken from ViewMathUtils.addToInteger(1, pageNumber).
                f.tagAdapter.page = ViewMathUtils.addToInteger(1, pageNumber);
                f.tagAdapter.getClass();

            } else {

                f.tagAdapter.getClass();

            }
        }
    }
}
