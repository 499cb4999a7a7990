/*
 * Handles the decoded result of a Volley request for one of several list screens, choosing the
 * screen by which constructor built the listener. The PatternFragment constructor fills fragment
 * and leaves owner null, and onResponse then merges non-featured catalogs into that fragment's
 * catalogItems. Every other constructor fills owner, page and flag, and routes through
 * onOwnerResponse, which casts the response to the type that screen's branch expects. Background
 * and blog pages append entries not yet listed by id, notify the adapter of the inserted range and
 * record whether another page exists. The pattern and category list branches store a guest token
 * through saveToken and reload only when it is non-empty.
 */
package unnamed;

import android.view.View;
import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class CatalogResponseListener implements Response.Listener {
    /**
     * Set only by the PatternFragment constructor; all other constructors leave it null and set
     * owner instead, and onResponse tests owner to pick a path.
     */
    public final PatternFragment fragment;
    // The other list screens (owner): the page asked for and the flag the screen passed along.
    public final Object owner;
    /**
     * The background and blog branches compare this with 1 and store page + 1 when another page
     * exists.
     */
    public final Integer page;
    /**
     * Handed back unchanged to loadPage or fetchUserCategories after a token is saved; no other
     * branch reads it.
     */
    public final Boolean flag;

    public CatalogResponseListener(PatternFragment fragment) {
        this.fragment = fragment;
        this.owner = null;
        this.page = 1;
        this.flag = Boolean.FALSE;
    }

    /** One page of background images. */
    public CatalogResponseListener(BackgroundListFragment fragment, Integer page) {
        this(fragment, page, Boolean.FALSE, 0);
    }

    /** One page of learn-design blogs. */
    public CatalogResponseListener(LearnDesignFragment fragment, Integer page) {
        this(fragment, page, Boolean.FALSE, 0);
    }

    /** The image overlay editor's sticker catalogs. */
    public CatalogResponseListener(ImageOverlayEditorFragment fragment) {
        this(fragment, 1, Boolean.FALSE, 0);
    }

    /** Guest login of the pattern list: the token is saved and the page is loaded again. */
    public CatalogResponseListener(PatternListFragment fragment, int page, Boolean showProgress) {
        this(fragment, page, showProgress, 0);
    }

    /** Guest login of the category list: the token is saved and the categories are loaded. */
    public CatalogResponseListener(CategoryListFragment fragment, boolean isSwipeRefresh) {
        this(fragment, 1, isSwipeRefresh, 0);
    }

    /**
     * Common target of the non-pattern constructors. The trailing int is ignored, and fragment
     * stays null, so onResponse always routes to onOwnerResponse.
     */
    private CatalogResponseListener(Object owner, Integer page, Boolean flag, int unused) {
        this.fragment = null;
        this.owner = owner;
        this.page = page;
        this.flag = flag;
    }

    @Override
    public final void onResponse(Object o) {
        if (owner != null) {
            onOwnerResponse(o);
            return;
        }
        // The pattern path expects a CatalogResponse2; any other object type makes this cast throw
        // ClassCastException.
        CatalogResponse2 response = (CatalogResponse2) o;
        final PatternFragment patternFragment = this.fragment;
        // Hidden before the validity check, so the indicator goes away even when the rest of the
        // response is skipped.
        if (patternFragment.progressIndicator != null) {
            patternFragment.progressIndicator.setVisibility(View.GONE);
        }

        if (AppUtils.isContextValid(patternFragment.activity53) && patternFragment.isAdded()) {
            ArrayList items = new ArrayList<>();
            // Featured catalogs are dropped: catalogs with isFeatured 0, 1, 0 leave two items. A
            // null or empty list leaves items empty.
            if (response.getResponse() != null && response.getResponse().getCatalogList() != null && response.getResponse().getCatalogList().size() != 0) {
                response.getResponse().getCatalogList().size();
                items.clear();
                Iterator catalogIterator = response.getResponse().getCatalogList().iterator();

                while (catalogIterator.hasNext()) {
                    ImageItem2 item = (ImageItem2) catalogIterator.next();
                    if (item.getIsFeatured() == 0) {
                        items.add(item);
                    }
                }
            }

            int newCount = items.size();
            ArrayList oldItems = patternFragment.catalogItems;
            if (newCount > 0) {
                ArrayList cacheItems = new ArrayList<>();
                ArrayList addedItems = new ArrayList<>();
                // A snapshot is taken before appending, so each new item is checked only against
                // catalogs already listed, not against earlier items of this same response.
                cacheItems.addAll(oldItems);
                oldItems.size();
                Iterator newItemIterator = items.iterator();

                while (newItemIterator.hasNext()) {
                    ImageItem2 newItem = (ImageItem2) newItemIterator.next();
                    int catalogId = newItem.getCatalogId();
                    boolean found = false;
                    Iterator cacheIterator = cacheItems.iterator();

                    while (cacheIterator.hasNext()) {
                        ImageItem2 item = (ImageItem2) cacheIterator.next();
                        // Offline entries never count as a match. With listed catalogs 7 (online)
                        // and 9 (offline), incoming ids 7, 9 and 12 append 9 and 12.
                        if (item != null && !item.isOffline() && item.getCatalogId() == catalogId) {
                            found = true;
                        }
                    }

                    newItem.getCatalogId();
                    if (!found) {
                        oldItems.add(newItem);
                        addedItems.add(newItem);
                    }
                }

                // Tabs are rebuilt only when at least one catalog was appended.
                if (addedItems.size() > 0) {
                    PatternFragment.setupTabs(patternFragment);
                }

                PatternFragment.updateErrorVisibility(this.fragment);

                PatternFragment.updateEmptyVisibility(this.fragment);

            } else if (oldItems.size() == 0) {
                PatternFragment.updateEmptyVisibility(this.fragment);

            } else {
                PatternFragment.setupTabs(patternFragment);

            }
        }
    }

    /**
     * Dispatches on owner's runtime type. A response of a type other than the one that branch
     * casts to throws ClassCastException.
     */
    private void onOwnerResponse(Object o) {
        if (owner instanceof BackgroundListFragment) {
            onBackgroundPage((BackgroundListFragment) owner, (CatalogImagesResponse) o);
        } else if (owner instanceof LearnDesignFragment) {
            onBlogPage((LearnDesignFragment) owner, (ApiResponse3) o);
        } else if (owner instanceof ImageOverlayEditorFragment) {
            onOverlayCatalogs((ImageOverlayEditorFragment) owner, (CatalogResponse2) o);
        } else if (owner instanceof PatternListFragment) {
            PatternListFragment list = (PatternListFragment) owner;
            // The && chain short-circuits, so the token is saved only while the screen is live,
            // and the page reloads only after a non-empty token was stored.
            if (AppUtils.isContextValid(list.activity) && list.isAdded() && saveToken((CatalogModel) o)) {
                list.loadPage(page, flag);
            }
        } else if (owner instanceof CategoryListFragment) {
            CategoryListFragment list = (CategoryListFragment) owner;
            if (AppUtils.isContextValid(list.hostActivity) && list.isAdded() && saveToken((CatalogModel) o)) {
                list.fetchUserCategories(flag);
            }
        }
    }

    /** Keeps a non-empty guest token; an empty one ends the load so it cannot loop. */
    private static boolean saveToken(CatalogModel model) {
        if (model == null || model.getResponse() == null) {
            return false;
        }
        String token = model.getResponse().getSessionToken();
        if (token == null || token.isEmpty()) {
            return false;
        }
        StringUtils.saveCatalogModel(model, SessionManager.getInstanceG());
        return true;
    }

    private void onBackgroundPage(BackgroundListFragment list, CatalogImagesResponse response) {
        // Progress rows are removed before the validity check, so they are cleared even when the
        // rest of the page is skipped.
        list.hideProgressItem();
        list.removeProgressItem();
        if (!AppUtils.isContextValid(list.hostActivity) || !list.isAdded() || list.adapter == null) {
            return;
        }
        // A missing isNextPage counts as a failed load, and updateListState gets false for this
        // page.
        if (response == null || response.getData() == null || response.getData().getIsNextPage() == null) {
            BackgroundListFragment.updateListState(list, page, false);
            return;
        }
        ArrayList<StickerItem2> items = list.items;
        int added = 0;
        if (response.getData().getImageList() != null) {
            for (StickerItem2 image : response.getData().getImageList()) {
                boolean shown = false;
                // Matching is by imgId against the live list, so a repeat later in the same
                // response is also skipped. An incoming image with a null imgId never matches and
                // is always added.
                for (StickerItem2 item : items) {
                    if (item != null && item.getImgId() != null && item.getImgId().equals(image.getImgId())) {
                        shown = true;
                        break;
                    }
                }
                if (!shown) {
                    items.add(image);
                    added++;
                }
            }
        }
        if (added > 0) {
            // Added images sit at the end: 20 listed plus 5 added notifies an insert of 5 starting
            // at position 20.
            list.adapter.notifyItemRangeInserted(items.size() - added, added);
        }
        // Unboxing is safe here because the null case returned above.
        boolean hasNext = response.getData().getIsNextPage();
        if (hasNext) {
            // The paging listener asks for the next page once the grid nears its end.
            list.adapter.spanCount = page + 1;
            list.adapter.showLoadMore = Boolean.TRUE;
            list.adapter.showProLabel = Boolean.FALSE;
        } else {
            list.adapter.showLoadMore = Boolean.FALSE;
        }
        // The empty state is checked only after the first page.
        if (page == 1) {
            list.updateEmptyState();
        }
    }

    private void onBlogPage(LearnDesignFragment list, ApiResponse3 response) {
        list.hideLoadingIndicator();
        list.removeLoadingItem();
        if (!AppUtils.isContextValid(list.hostActivity) || !list.isAdded() || list.adapter == null) {
            return;
        }
        if (response == null || response.getData() == null || response.getData().getIsNextPage() == null) {
            LearnDesignFragment.handleLoadResult(list, page, false);
            return;
        }
        ArrayList items = list.items;
        int added = 0;
        if (response.getData().getResult() != null) {
            for (ListItem2 blog : response.getData().getResult()) {
                boolean shown = false;
                for (Object item : items) {
                    // Entries that are not ListItem2, or that have a null blogId, never match.
                    if (item instanceof ListItem2 && ((ListItem2) item).getBlogId() != null
                            && ((ListItem2) item).getBlogId().equals(blog.getBlogId())) {
                        shown = true;
                        break;
                    }
                }
                if (!shown) {
                    items.add(blog);
                    // Each new blog goes into both items and the adapter's catalogList.
                    list.adapter.catalogList.add(blog);
                    added++;
                }
            }
        }
        if (added > 0) {
            list.hideError();
            list.adapter.notifyItemRangeInserted(items.size() - added, added);
        }
        boolean hasNext = response.getData().getIsNextPage();
        // hasMore is always refreshed; the next page number and the isLoading reset are written
        // only when another page exists.
        list.adapter.hasMore = hasNext;
        if (hasNext) {
            list.adapter.page = page + 1;
            list.adapter.isLoading = Boolean.FALSE;
        }
        // The empty state shows only when the first page leaves the list with nothing in it.
        if (page == 1 && items.isEmpty()) {
            list.showEmptyState();
        }
    }

    private void onOverlayCatalogs(ImageOverlayEditorFragment overlay, CatalogResponse2 response) {
        overlay.hideProgressIndicator();
        if (!AppUtils.isContextValid(overlay.activity) || !overlay.isAdded()) {
            return;
        }
        ArrayList<ImageItem2> catalogs = new ArrayList<>();
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null) {
            for (ImageItem2 catalog : response.getResponse().getCatalogList()) {
                // Featured catalogs are shown elsewhere, not as tabs.
                if (catalog.getIsFeatured() == 0) {
                    catalogs.add(catalog);
                }
            }
        }
        // getNewCatalogs runs only when at least one non-featured catalog arrived, and tabs are
        // set up only if it returns a non-empty list.
        if (catalogs.size() > 0 && overlay.getNewCatalogs(catalogs).size() > 0) {
            overlay.setupTabs();
        }
        // Runs on every response that passes the validity check, whether or not tabs changed.
        overlay.showEmptyOrErrorView();
    }
}
