/*
 * Handles a Volley catalog response by appending images not yet in the fragment's list. Progress
 * text is hidden first, and when the fragment is detached or its activity invalid nothing else
 * happens. Otherwise each returned entry gets a free flag from the session's free IDs, and entries
 * whose image ID already appears in a snapshot of the list are dropped. The adapter is then told
 * of the appended range, and the fragment's error and empty views are refreshed.
 */
package unnamed;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class ImageListListener
        implements Response.Listener {
    public final CatalogListFragment fragment;

    public ImageListListener(CatalogListFragment listfragment) {
        fragment = listfragment;
    }

    @Override
    public final void onResponse(Object response) {
        CatalogResponse3 catalogresponse = (CatalogResponse3) response;
        int i = 0;
        int addedCount = 0;

        if (fragment.progressIndicatorText != null) {
            fragment.progressIndicatorText.setVisibility(View.GONE);
        }

        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {

            CatalogResponse3.ImageListPayload imagelistpayload=catalogresponse.getResponse();
            ArrayList arraylist=null;
            ArrayList arraylist1 = fragment.items;

            if (imagelistpayload != null && catalogresponse.getResponse().getImageList() != null && catalogresponse.getResponse().getImageList().size() > 0) {
                ArrayList arraylist2 = catalogresponse.getResponse().getImageList();
                // Duplicate checks run against this copy, which is taken before appending, so two
                // entries sharing an ID in one response are both added.
                arraylist = new ArrayList();
                arraylist.addAll(arraylist1);

                arraylist1.size();
                Iterator iterator = arraylist2.iterator();

                while (iterator.hasNext()) {
                    StickerItem2 imageentry = (StickerItem2) iterator.next();

                    String s1 = String.valueOf(imageentry.getImgId());
                    int k = 0;

                    // The free flag is 1 only if the session's free ID strings contain the image
                    // ID as text, so ID 42 matches "42"; a null or empty array leaves it at 0.
                    i = 0;

                    String as[] = SessionManager.getInstance().getStickerFreeIds();

                    if (as != null && as.length > 0) {
                        ArrayList arraylist3 = new ArrayList();
                        Collections.addAll(arraylist3, as);

                        if (arraylist3.size() > 0) {
                            if (arraylist3.contains(s1)) {
                                i = 1;
                            }
                        }
                    }

                    imageentry.setIsFree(i);

                    int obgImageId = imageentry.getImgId();

                    k = 0;

                    Iterator iterator1 = arraylist.iterator();

                    // Only add entries that are not already in the list
                    while (iterator1.hasNext()) {
                        StickerItem2 obgImageListEntry;
                        if ((obgImageListEntry = (StickerItem2) iterator1.next()) != null && obgImageListEntry.getImgId() == obgImageId) {
                            k = 1;
                        }
                    }

                    if (k == 0) {
                        arraylist1.add(imageentry);
                        addedCount++;
                    }
                }

                if (addedCount > 0) {
                    CatalogAdapter adapter = fragment.adapter;
                    if (adapter != null) {
                        // New entries sit at the end, so with 10 items of which 3 were added, the
                        // range starts at 7 with count 3.
                        adapter.notifyItemRangeInserted(adapter.items.size() - addedCount, addedCount);
                    }

                    // A fresh horizontal layout manager is installed only when something was
                    // added.
                    LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(fragment.activity, LinearLayoutManager.HORIZONTAL, false);
                    fragment.recyclerView.setLayoutManager(linearlayoutmanager);
                }

            }

            // A non-empty list refreshes both the error and empty views; an empty one refreshes
            // only the empty view.
            if (arraylist1.size() > 0) {
                CatalogListFragment.updateErrorView(fragment);
                CatalogListFragment.updateEmptyView(fragment);
                return;
            }

            if (arraylist1.size() == 0) {
                CatalogListFragment.updateEmptyView(fragment);
            }
        }
    }
}
