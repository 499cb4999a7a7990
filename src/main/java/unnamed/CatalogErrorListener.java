/*
 * Handles a failed Volley request for one list screen: the constructor keeps either the sticker
 * list in fragment, or another screen in owner together with the page and progress flag to replay.
 * onErrorResponse routes on which field is set; onOwnerError reads the HTTP code and any new
 * session token from an ApiError2, stores a renewed token in SessionManager, then branches on the
 * owner's runtime type. Every branch acts only while the owner is added and its activity is valid.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of a list screen's request. The sticker list only shows its empty state. For the other
 * screens (owner), a catalog request retries with the new token on 401 and through the guest login
 * on 400, and otherwise stops loading and shows the error; a failed guest login (pattern list,
 * category list) only stops loading and shows the error.
 */
public final class CatalogErrorListener implements Response.ErrorListener {
    public final StickerListFragment fragment;
    public final Object owner;
    /**
     * page and showProgress are replayed unchanged into the retry calls; single-page screens pass
     * 1.
     */
    public final Integer page;
    public final Boolean showProgress;

    public CatalogErrorListener(StickerListFragment fragment) {
        this.fragment = fragment;
        this.owner = null;
        // These defaults are never read, since the sticker-list path uses neither field.
        this.page = 1;
        this.showProgress = Boolean.FALSE;
    }

    public CatalogErrorListener(BackgroundListFragment fragment, Integer page, Boolean showProgress) {
        this(fragment, page, showProgress, 0);
    }

    public CatalogErrorListener(LearnDesignFragment fragment, Integer page, Boolean pullToRefresh) {
        this(fragment, page, pullToRefresh, 0);
    }

    public CatalogErrorListener(FrameToolFragment fragment, Boolean showProgress) {
        this(fragment, 1, showProgress, 0);
    }

    public CatalogErrorListener(ImageOverlayEditorFragment fragment, Boolean showProgress) {
        this(fragment, 1, showProgress, 0);
    }

    public CatalogErrorListener(PatternListFragment fragment) {
        this(fragment, 1, Boolean.FALSE, 0);
    }

    public CatalogErrorListener(CategoryListFragment fragment) {
        this(fragment, 1, Boolean.FALSE, 0);
    }

    public CatalogErrorListener(CatalogListFragment fragment) {
        this(fragment, 1, Boolean.FALSE, 0);
    }

    /**
     * The trailing int keeps this signature apart from the public ones: without it, this(fragment,
     * page, showProgress) in the BackgroundListFragment constructor would resolve to that
     * constructor itself.
     */
    private CatalogErrorListener(Object owner, Integer page, Boolean showProgress, int unused) {
        this.fragment = null;
        this.owner = owner;
        this.page = page;
        this.showProgress = showProgress;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // owner is null only from the sticker-list constructor.
        if (owner != null) {
            onOwnerError(error);
            return;
        }
        error.getMessage();

        StickerListFragment fragment = this.fragment;
        // When the activity is gone or the fragment is detached, nothing is logged and the view is
        // left alone.
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            ErrorLogger.logError(error);

            fragment.updateEmptyState();
        }
    }
    private void onOwnerError(VolleyError error) {
        String message = ErrorMessages.describeError(error);
        // Errors that are not ApiError2 get code 0 and no token, so they skip both retry paths and
        // take each screen's plain failure branch.
        int code = error instanceof ApiError2 ? ((ApiError2) error).getCode() : 0;
        String newToken = error instanceof ApiError2 ? ((ApiError2) error).getErrCause() : null;
        // A 401 whose cause is null or empty is not a renewal and falls to the failure branch, not
        // the 400 branch.
        boolean tokenRenewed = code == 401 && newToken != null && !newToken.isEmpty();
        if (tokenRenewed) {
            // Stored before any liveness check, so the token is kept even when the screen below is
            // gone.
            SessionManager.getInstance().setSessionToken(newToken);
        }
        if (owner instanceof BackgroundListFragment) {
            BackgroundListFragment list = (BackgroundListFragment) owner;
            if (!AppUtils.isContextValid(list.hostActivity) || !list.isAdded()) return;
            if (tokenRenewed) {
                list.fetchPage(page, showProgress);
            } else if (code == 400) {
                list.fetchPublicList(page, showProgress);
            } else {
                list.showSnackbar(message);
                BackgroundListFragment.updateListState(list, page, true);
            }
        } else if (owner instanceof LearnDesignFragment) {
            LearnDesignFragment list = (LearnDesignFragment) owner;
            if (!AppUtils.isContextValid(list.hostActivity) || !list.isAdded()) return;
            if (tokenRenewed) {
                list.loadPage(page, showProgress);
            } else if (code == 400) {
                list.requestFallbackPage(page, showProgress);
            } else {
                LearnDesignFragment.handleLoadResult(list, page, false);
                LearnDesignFragment.showMessage(list, message);
            }
        } else if (owner instanceof FrameToolFragment) {
            FrameToolFragment frames = (FrameToolFragment) owner;
            // Progress is hidden before the liveness check, so it goes away even for a detached
            // fragment.
            frames.hideProgressBar_();
            if (!AppUtils.isContextValid(frames.activity) || !frames.isAdded()) return;
            if (tokenRenewed) {
                frames.fetchCatalogList(showProgress);
            } else if (code == 400) {
                // The 400 fallback for frame and overlay screens always asks for page 1.
                frames.fetchStickerCatalog(1);
            } else {
                FrameToolFragment.showErrorView(frames);
            }
        } else if (owner instanceof ImageOverlayEditorFragment) {
            ImageOverlayEditorFragment overlay = (ImageOverlayEditorFragment) owner;
            overlay.hideProgressIndicator();
            if (!AppUtils.isContextValid(overlay.activity) || !overlay.isAdded()) return;
            if (tokenRenewed) {
                overlay.fetchStickerCatalog(showProgress);
            } else if (code == 400) {
                overlay.fetchCatalogs(1);
            } else {
                overlay.showEmptyOrErrorView();
            }
        } else if (owner instanceof CatalogListFragment) {
            CatalogListFragment list = (CatalogListFragment) owner;
            // This screen retries without page or progress arguments, so the stored page and flag
            // are unused here.
            if (!AppUtils.isContextValid(list.activity41) || !list.isAdded()) return;
            if (tokenRenewed) {
                list.fetchCatalogItems();
            } else if (code == 400) {
                list.fetchSettings();
            } else {
                CatalogListFragment.updateErrorView(list);
                CatalogListFragment.loadItemsIfVisible(list, message);
            }
        } else if (owner instanceof PatternListFragment) {
            // The guest login failed, so the page it was fetching for ends here.
            PatternListFragment list = (PatternListFragment) owner;
            if (!AppUtils.isContextValid(list.activity) || !list.isAdded()) return;
            list.removeProgressItem();
            list.removeLoadingItem();
            list.updateEmptyState();
        } else if (owner instanceof CategoryListFragment) {
            CategoryListFragment list = (CategoryListFragment) owner;
            if (!AppUtils.isContextValid(list.hostActivity) || !list.isAdded()) return;
            // The refresh spinner is stopped only when one was bound.
            if (list.swipeRefresh != null) {
                list.swipeRefresh.setRefreshing(false);
            }
            CategoryListFragment.sendToActivity(list, message);
            list.showEmpty();
        }
    }
}
