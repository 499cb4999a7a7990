/*
 * Handles a successful catalog response for a StickerCategoryFragment. It hides the progress
 * indicator, then, if the fragment is still added to a valid activity, keeps the non-featured
 * catalogs from the response. It appends to the fragment's catalogList, in place, those not
 * already present. It rebuilds the view pager when something was added or when the list is still
 * empty.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

public final class StickerSuccessListener implements Response.Listener{
    public final StickerCategoryFragment fragment;
    public StickerSuccessListener(StickerCategoryFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogResponse2 obj = (CatalogResponse2) response;
        // Hidden before the lifecycle check, so the indicator disappears even when the rest of the
        // response is ignored.
        if (fragment.progressIndicator != null) fragment.progressIndicator.setVisibility(View.GONE);
        if (!AppUtils.isContextValid(fragment.activity21) || !fragment.isAdded()) return;
        List<ImageItem2> mResponseCatalogs = new ArrayList<>();
        // Keeps only entries whose isFeatured is 0. A null response or catalog list leaves the
        // kept list empty.
        if (obj.getResponse() != null && obj.getResponse().getCatalogList() != null && obj.getResponse().getCatalogList().size() != 0) {
            int resSize = obj.getResponse().getCatalogList().size();
            mResponseCatalogs.clear();
            for (ImageItem2 im : obj.getResponse().getCatalogList())
                if (im.getIsFeatured() == 0) {
                    mResponseCatalogs.add(im);
                }
        }
        int tst = mResponseCatalogs.size();
        if (tst > 0) {
            ArrayList<ImageItem2> catalogs = fragment.catalogList;
            List<ImageItem2> listLocal = new ArrayList<>();
            List<ImageItem2> loadMoreResponseList = new ArrayList<>();
            // The snapshot is taken before any additions, so two response entries with the same id
            // are both added.
            listLocal.addAll(catalogs);
            int myCatSize = catalogs.size();
            for (ImageItem2 catalog : mResponseCatalogs) {
                int catId = catalog.getCatalogId();
                boolean isMatch = false;
                for (ImageItem2 im : listLocal) {
                    // Offline entries never count as a match, so a catalog held offline with the
                    // same id is still added.
                    if (im != null && !im.isOffline() && im.getCatalogId() == catId)
                        isMatch = true;
                }
                int catId2 = catalog.getCatalogId();
                if (!isMatch) {
                    catalogs.add(catalog);
                    loadMoreResponseList.add(catalog);
                }
            }
            // Rebuilds when at least one catalog was added, and again below if the list is still
            // empty.
            if (loadMoreResponseList.size() > 0) {
                fragment.setupViewPager();
            }
            if (fragment.catalogList.size() == 0) {
                fragment.setupViewPager();
            }
            if (fragment.catalogList.size() == 0) {
                fragment.setupViewPager();
            }
        } else if (fragment.catalogList.size() == 0 && fragment.catalogList.size() == 0) {
            // With no usable response entries, the pager is still set up when the list is empty.
            fragment.setupViewPager();
        }
    }
}
