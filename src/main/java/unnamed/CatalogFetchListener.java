/*
 * Handles a Volley catalog response for a CollageGridFragment. It hides the progress indicator,
 * then works only while the host activity is valid and the fragment is added. It keeps catalogs
 * whose isFeatured is 0 and merges those with new ids into fragment.catalogs. A merge that adds
 * anything rebuilds the view pager, and any non-empty result refreshes the error and empty views.
 * With nothing usable, the fragment shows its empty view if it holds no catalogs, or otherwise
 * rebuilds the pager from what it has.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class CatalogFetchListener implements Response.Listener {
    public final CollageGridFragment fragment;

    public CatalogFetchListener(CollageGridFragment collageGridFragment) {
        fragment = collageGridFragment;
    }

    @Override
    public final void onResponse(Object response) {
        // Throws ClassCastException if Volley delivers anything other than a CatalogResponse.
        CatalogResponse catalogResponse = (CatalogResponse) response;
        View view = fragment.progressIndicator;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if (Logger.isValidActivity(fragment.hostActivity) && fragment.isAdded()) {
            ArrayList<CatalogItem2> arrayList = new ArrayList<>();
            // Null data, a null list or an empty list leave arrayList empty, which sends control
            // to the empty-list branch below.
            if (catalogResponse.getData() == null || catalogResponse.getData().getCatalogList() == null || catalogResponse.getData().getCatalogList().size() == 0) {
            } else {
                Log.i("IQ", "getAllBgImageCatalogRequest Response : " + catalogResponse.getData().getCatalogList().size());
                arrayList.clear();
                for (CatalogItem2 catalogItem : catalogResponse.getData().getCatalogList()) {
                    if (catalogItem.getIsFeatured().intValue() == 0) {
                        arrayList.add(catalogItem);
                    }
                }
            }
            if (arrayList.size() > 0) {
                // known is a snapshot taken before merging, so two entries with the same new id in
                // one response are both added.
                ArrayList<CatalogItem2> known = new ArrayList<>();
                ArrayList<CatalogItem2> added = new ArrayList<>();
                known.addAll(fragment.catalogs);
                Log.i("IQ", "catalogDetailList size: " + fragment.catalogs.size());
                for (CatalogItem2 catalog : arrayList) {
                    int catalogId = catalog.getCatalogId();
                    Iterator<CatalogItem2> it = known.iterator();
                    boolean found = false;
                    while (it.hasNext()) {
                        CatalogItem2 next = it.next();
                        // Offline entries never count as a match, so an online catalog that shares
                        // an id with an offline one is still added.
                        if (!(next == null || next.isOffline() || next.getCatalogId().intValue() != catalogId)) {
                            found = true;
                        }
                    }
                    Log.i("IQ", "Catalog_id: " + catalog.getCatalogId());
                    if (!found) {
                        fragment.catalogs.add(catalog);
                        added.add(catalog);
                    }
                }
                if (added.size() > 0) {
                    CollageGridFragment.setupViewPager(fragment);
                }
                CollageGridFragment.showErrorView(fragment);
                CollageGridFragment.showEmptyView(fragment);
                return;
            }
            Log.e("IQ", "Empty list");
            if (fragment.catalogs.size() == 0) {
                CollageGridFragment.showEmptyView(fragment);
            } else {
                CollageGridFragment.setupViewPager(fragment);
            }
        }
    }
}
