/*
 * Handles a Volley catalog response for BaseFragment2. It acts only while the host activity is
 * valid and the fragment is attached. It keeps the catalog items whose featured flag is 0 and
 * passes them to the fragment through _access$1900. The fragment is notified of an update only
 * when that call returns a non-empty list.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

public final class CatalogResponseListener2 implements Response.Listener {
    public final BaseFragment2 fragment;

    public CatalogResponseListener2(BaseFragment2 baseFragment2) {
        fragment = baseFragment2;
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast assumes the request was built for CatalogResponse2, and any other payload
        // throws ClassCastException here.
        CatalogResponse2 catalogResponse2 = (CatalogResponse2) obj;
        BaseFragment2._access$1700(fragment);
        if (AppUtils.isContextValid(fragment.activity)) {
            if (fragment.isAdded()) {
                ArrayList<ImageItem2> arrayList = new ArrayList<>();
                // A null response, a null list or an empty list leaves arrayList empty, so control
                // falls through to the else branch below.
                if (!(catalogResponse2.getResponse() == null || catalogResponse2.getResponse().getCatalogList() == null || catalogResponse2.getResponse().getCatalogList().size() == 0)) {
                    BaseFragment2.access$000();
                    catalogResponse2.getResponse().getCatalogList().size();
                    arrayList.clear();
                    // keep only non-featured catalogs
                    for (ImageItem2 item : catalogResponse2.getResponse().getCatalogList()) {
                        if (item.getIsFeatured().intValue() == 0) {
                            arrayList.add(item);
                        }
                    }
                }
                if (arrayList.size() > 0) {
                    if (BaseFragment2._access$1900(fragment, arrayList).size() > 0) {
                        fragment.onCatalogListUpdated();
                    }
                    BaseFragment2._access$2100(fragment);
                    BaseFragment2._access$2200(fragment);
                    return;
                } else {
                    BaseFragment2.access$000();
                    // With nothing kept, _access$2200 runs only when the fragment's
                    // stickerCatalogList is already empty. For example, a response holding only
                    // featured items leaves a populated list as it is.
                    if (fragment.stickerCatalogList.size() == 0) {
                        BaseFragment2._access$2200(fragment);
                    }
                }
            }
        }
    }
}
