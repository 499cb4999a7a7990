/*
 * Handles a catalog response for TextThemeFragment. It hides the progress view, then, if the
 * fragment is still attached, keeps only items whose isFeatured equals 1 and appends those whose
 * catalog id is not yet among the fragment's categories. Tabs and the error and empty views are
 * refreshed afterwards. The fragment's categories list is the shared state and is changed here in
 * place.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeaturedCatalogListener implements Response.Listener {
    public final TextThemeFragment fragment;

    public FeaturedCatalogListener(TextThemeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object newObj) {
        CatalogResponse2 imgCatalog;
        TextThemeFragment textTheme = this.fragment;
        imgCatalog = (CatalogResponse2)newObj;
        // Progress is hidden before the attachment check, so it stops even when the response
        // arrives after the fragment has left.
        View progress = textTheme.progressIndicator;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }

        if (AppUtils.isContextValid(textTheme.activity) &&
                textTheme.isAdded()) {
            ArrayList featuredList = new ArrayList();
            // A null response, a null list or an empty list leaves featuredList empty.
            if (imgCatalog.getResponse() != null && imgCatalog.getResponse().getCatalogList() != null &&
                    !imgCatalog.getResponse().getCatalogList().isEmpty()) {
                imgCatalog.getResponse().getCatalogList().size();
                Iterator catalogIterator = imgCatalog.getResponse().getCatalogList().iterator();
                while (catalogIterator.hasNext()) {
                    ImageItem2 item = (ImageItem2)catalogIterator.next();
                    if (item.getIsFeatured() == 1) {
                        featuredList.add(item);
                    }
                }
            }

            featuredList.size();
            // With no featured items, an empty category list shows the empty view and a non-empty
            // one rebuilds tabs from the existing categories.
            if (featuredList.size() <= 0) {
                if (textTheme.categories.isEmpty()) {
                    TextThemeFragment.updateEmptyView(textTheme);
                } else {
                    TextThemeFragment.populateTabs(textTheme);
                }
            } else {
                ArrayList catalog = new ArrayList();
                // Ids are compared only with this snapshot taken before the loop, so two featured
                // items with the same catalog id in one response are both added.
                ArrayList prevCatalog = new ArrayList(textTheme.categories);
                textTheme.categories.size();
                Iterator featuredIterator = featuredList.iterator();
                while (featuredIterator.hasNext()) {
                    ImageItem2 item = (ImageItem2)featuredIterator.next();
                    int catalogId = item.getCatalogId();
                    boolean found = false;
                    Iterator prevIterator = prevCatalog.iterator();
                    while (prevIterator.hasNext()) {
                        ImageItem2 prevItem = (ImageItem2)prevIterator.next();
                        // The scan does not stop at the first match and skips null entries.
                        if (prevItem != null && prevItem.getCatalogId() == catalogId) {
                            found = true;
                        }
                    }

                    item.getCatalogId();
                    if (!found) {
                        textTheme.categories.add(item);
                        catalog.add(item);
                    }
                }

                // E.g. existing ids {5, 7} and featured {7, 9} add only 9, so catalog has one item
                // and tabs are rebuilt; the error and empty views update either way.
                if (catalog.size() > 0) {
                    TextThemeFragment.populateTabs(textTheme);
                }

                TextThemeFragment.updateErrorView(textTheme);
                TextThemeFragment.updateEmptyView(textTheme);
            }
        }

    }
}
