/*
 * Handles the result of a background catalog request for a FrameToolFragment. It always hides the
 * progress bar first. Only if the fragment's activity is valid and the fragment is still added
 * does it keep catalogs whose isFeatured is 0 and pass them to addNewCatalogs. It calls
 * setupViewPager when that call returns any catalogs, and then calls showErrorView and
 * showEmptyView. With nothing kept, it logs and calls showEmptyView only when the fragment's
 * stickerCatalogList is empty.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

import java.util.ArrayList;

public final class BgCatalogListener implements Response.Listener {
    public final FrameToolFragment fragment;

    public BgCatalogListener(FrameToolFragment frameToolFragment) {
        this.fragment = frameToolFragment;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogResponse2 catalogResponse = (CatalogResponse2) response;
        FrameToolFragment frameToolFragment = this.fragment;
        frameToolFragment.hideProgressBar_();
        if (AppUtils.isContextValid(frameToolFragment.activity) && frameToolFragment.isAdded()) {
            ArrayList list = new ArrayList();
            // A missing response, a missing list and an empty list all leave the list empty and
            // take the empty path below.
            if (!(catalogResponse.getResponse() == null || catalogResponse.getResponse().getCatalogList() == null || catalogResponse.getResponse().getCatalogList().size() == 0)) {
                Log.i(FrameToolFragment.getLogTag(), "getAllBgImageCatalogRequest Response : " + catalogResponse.getResponse().getCatalogList().size());
                list.clear();
                for (ImageItem2 catalog : catalogResponse.getResponse().getCatalogList()) {
                    // Only entries whose isFeatured is exactly 0 are kept.
                    if (catalog.getIsFeatured().intValue() == 0) {
                        list.add(catalog);
                    }
                }
            }
            if (list.size() > 0) {
                ArrayList filterCatalogList = FrameToolFragment.addNewCatalogs(frameToolFragment, list);
                if (filterCatalogList.size() > 0) {
                    FrameToolFragment.setupViewPager(frameToolFragment);
                }
                FrameToolFragment.showErrorView(frameToolFragment);
                FrameToolFragment.showEmptyView(frameToolFragment);
                return;
            }
            Log.e(FrameToolFragment.getLogTag(), "Empty list");
            if (frameToolFragment.stickerCatalogList.size() == 0) {
                FrameToolFragment.showEmptyView(frameToolFragment);
            }
        }
    }
}
