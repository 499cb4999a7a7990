package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * One page of popular tags for the sticker search screen: the list shows (again, after a failed
 * page), new tags (by id) are appended, then the loading state is cleared; a next page gets the
 * arrow row that asks for it.
 */
public final class PopularTagsSuccessListener implements Response.Listener {
    public final StickerSearchFragment fragment;
    public final Integer page;

    public PopularTagsSuccessListener(StickerSearchFragment fragment, Integer page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object result) {
        ApiResponse response = (ApiResponse) result;
        boolean nextPage = false;
        if (!AppUtils.isContextValid(fragment.hostActivity) || !fragment.isAdded()) {
            return; // the screen was left before its tags came
        }
        fragment.finishPopularLoading(); // the loading row goes before the page's tags come in
        fragment.showTagErrorView();
        if (response != null && response.getData() != null) {
            nextPage = Boolean.TRUE.equals(response.getData().getIsNextPage());
            if (nextPage && fragment.popularTagsAdapter != null) {
                fragment.popularTagsAdapter.page = page + 1;
            }
            ArrayList tags = response.getData().getTagList();
            if (tags != null && tags.size() > 0) {
                fragment.removePopularLoadingFooter();
                int start = fragment.popularTags.size();
                for (Object tag : tags) {
                    TagItem2 item = (TagItem2) tag;
                    if (item != null && !containsId(fragment.popularTags, item.getId())) {
                        fragment.popularTags.add(item);
                    }
                }
                if (fragment.popularTagsAdapter != null && fragment.popularTags.size() > start) {
                    fragment.popularTagsAdapter.notifyItemRangeInserted(start, fragment.popularTags.size() - start);
                }
            }
        }
        StickerSearchFragment.handlePopularTagsResponse(fragment, page, nextPage);
    }

    private static boolean containsId(ArrayList<TagItem2> list, Integer id) {
        if (id == null) {
            return false;
        }
        for (TagItem2 item : list) {
            if (item != null && id.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }
}
