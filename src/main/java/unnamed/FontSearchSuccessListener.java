package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Result of one page of the font search: the families not listed yet are appended, paging goes
 * on while the server reports a next page, and an empty first page shows the empty view.
 */
public final class FontSearchSuccessListener implements Response.Listener {
    public final FontSearchFragment fragment;
    public final int pageNo;
    public final String searchTag;

    public FontSearchSuccessListener(FontSearchFragment fragment, int pageNo, String searchTag) {
        this.fragment = fragment;
        this.pageNo = pageNo;
        this.searchTag = searchTag;
    }

    @Override
    public final void onResponse(Object result) {
        FontSearchFragment fragment = this.fragment;
        // The loading rows and the spinner go away first, also when the screen is gone.
        fragment.stopFontLoading();
        fragment.removeFontLoadingIndicator();
        FontSearchFragment.stopRefreshing(fragment);
        // A page of an earlier word, still on its way when another was searched, is not listed; the
        // shown word in other capitals is the same search (applySearchTag).
        if (!ActivityUtils2.isActivityAlive(fragment.getActivity()) || !fragment.isAdded() || !searchTag.equalsIgnoreCase(fragment.currSearchTag.trim())) {
            return;
        }
        FontListResponse response = (FontListResponse) result;
        FontSearchResponse data = response != null ? response.getData() : null;
        ArrayList<FontCatalog> families = data != null ? data.getFontFamily() : null;
        FontSearchAdapter adapter = fragment.obFontSearchFamilyAdapter;
        if (families != null && families.size() > 0) {
            FontSearchFragment.hideCatalogErrorView(fragment);
            ArrayList<FontCatalog> newFamilies = FontSearchFragment.getNewFontFamilies(fragment, families);
            if (newFamilies.size() > 0 && fragment.fontFamilies != null) {
                int start = fragment.fontFamilies.size();
                fragment.fontFamilies.addAll(newFamilies);
                if (adapter != null) {
                    adapter.notifyItemRangeInserted(start, newFamilies.size());
                }
            }
            // A found page hides the previous search's "No fonts found." line.
            FontSearchFragment.updateCatalogEmptyView(fragment);
            if (adapter != null) {
                adapter.hasMoreData = Boolean.TRUE.equals(data.isNextPage());
                adapter.isLoading = Boolean.FALSE;
                adapter.currentPage = pageNo + 1;
            }
        } else if (pageNo == 1) {
            FontSearchFragment.updateCatalogEmptyView(fragment);
        } else if (adapter != null) {
            adapter.hasMoreData = Boolean.FALSE;
        }
    }
}
