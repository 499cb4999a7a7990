/*
 * Merges a downloaded resource list into the catalog sync's items, adding only entries whose JSON
 * id is not already present. It then requests sample images and moves on to the per-catalog sync.
 * A response is ignored entirely unless the context is valid and the list is non-null and
 * non-empty.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResourceListResponseListener implements Response.Listener {
    public final CatalogSync owner;

    public ResourceListResponseListener(CatalogSync catalogSync) {
        this.owner = catalogSync;
    }

    @Override
    public final void onResponse(Object result) {
        SyncResponse syncResponse = (SyncResponse) result;
        CatalogSync catalogSync = this.owner;
        if (AppUtils.isContextValid(catalogSync.context) && syncResponse != null && syncResponse.getData() != null && syncResponse.getData().getData() != null && syncResponse.getData().getData().size() > 0) {
            syncResponse.getData().getData().size();
            ArrayList<IconItem2> data = syncResponse.getData().getData();
            ArrayList arrayList = new ArrayList();
            ArrayList items = catalogSync.items;
            // With no local items, the whole response is taken and the id check is skipped.
            if (items.size() == 0) {
                arrayList.clear();
                arrayList.addAll(data);
            } else if (data != null && data.size() != 0) {
                // Each incoming entry is compared with every existing item. For example, 3 entries
                // against items that already hold one of their ids adds 2.
                for (IconItem2 iconItem2 : data) {
                    int intValue = iconItem2.getJsonId().intValue();
                    boolean alreadyListed = false;
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        IconItem2 iconItem22 = (IconItem2) it.next();
                        if (iconItem22 != null && iconItem22.getJsonId().intValue() == intValue) {
                            alreadyListed = true;
                        }
                    }
                    if (!alreadyListed) {
                        arrayList.add(iconItem2);
                    }
                }
            }
            // When anything was added, sample images are requested for every item in the list,
            // earlier ones included, not only the new entries.
            if (arrayList.size() > 0) {
                items.addAll(arrayList);
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    IconItem2 iconItem23 = (IconItem2) it.next();
                    String sampleImage = iconItem23.getSampleImage();
                    // The loader is created on first use and kept on the catalog sync for later
                    // calls.
                    if (catalogSync.dataHelper == null) {
                        catalogSync.dataHelper = new ImageLoader2(catalogSync.context);
                    }
                    // loadImage hands its listener a Bitmap: kind 5 is the callback kind for a bitmap.
                    catalogSync.dataHelper.loadImage(sampleImage, new ImageLoadCallback11(5), new ErrorCallbackFactory(21), LoadPriority.IMMEDIATE);
                }
            }
            // Hands on to the per-catalog sync, which stores each catalog's templates page by page.
            CatalogSync.loadCatalogPage(catalogSync);
        }
    }
}
