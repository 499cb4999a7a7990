/*
 * Shows a paged, vertically scrolling list of blog items for one catalog, loaded as JSON over
 * Volley. onViewCreated wires a RetryHolder adapter that shares the items list, then refreshList
 * requests page one. loadPage sends an authorized catalog request, or a guest request when there
 * is no session token, and handleLoadResult finishes a load. A list entry with blog id -11 and a
 * trailing null entry are stripped before new results arrive. Lifecycle callbacks null out views,
 * listeners and helpers, and loadPage rebuilds Gson when it is needed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class LearnDesignFragment extends BaseFragment2 implements LoadMoreListener, ItemListener {
    public static final int ZERO_INDEX = 0;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RetryHolder adapter;
    public Gson gson;
    public Activity hostActivity;
    public ImageLoader2 helper;
    public RelativeLayout rootView;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    /**
     * Backing list, shared by reference with the adapter's list in onViewCreated, so every add,
     * remove or clear here is what the adapter shows. Each change must be followed by the matching
     * notify call.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Catalog whose blogs are listed. onCreate replaces it with the numeric value of the
     * learn_design_cat_id string resource.
     */
    public int catalogId = 0;
    /**
     * Sent as the platform field of every catalog request, and always 1 here.
     */
    public final int platform;

    public LearnDesignFragment() {
        platform = 1;
    }

    /**
     * Method call after response completed.
     */
    public static void handleLoadResult(LearnDesignFragment fragment, int pageOffset, boolean isPullToRefresh) {
        // Loading UI is cleared first, so the refresh spinner and the -11 loader entry are both
        // gone before the empty check below counts items.
        fragment.hideLoadingIndicator();
        fragment.removeLoadingItem();
        // Only the first page can switch to the empty state. With no items and an adapter present,
        // this ends in showEmptyState, which displays the error view.
        if (pageOffset == 1) {
            final ArrayList items = fragment.items;
            if ((items == null || items.size() == 0) && fragment.adapter != null) {
                final ArrayList catalogList = new ArrayList<>();
                if (catalogList.size() > 0) {
                    items.addAll(catalogList);
                    fragment.adapter.notifyItemInserted(fragment.adapter.list.size());
                    final RetryHolder adapter = fragment.adapter;
                    if (items.size() > 0) {
                        adapter.catalogList.addAll(items);
                    }
                } else {
                    fragment.showEmptyState();
                }
            }
        }
        // After a pull-to-refresh, the adapter's isLoading flag is cleared and a LoadMoreRunnable2
        // with code 2 is posted, so it runs on a later UI-thread turn. Nothing happens once the
        // adapter or list view is gone.
        if (isPullToRefresh) {
            final RetryHolder adapter = fragment.adapter;
            if (adapter != null) {
                final RecyclerView recyclerView = fragment.recyclerView;
                if (recyclerView != null) {
                    adapter.isLoading = Boolean.FALSE;
                    recyclerView.post(new LoadMoreRunnable2(fragment, 2));
                }
            }
        }
    }

    /**
     * Common method to show snackbar message.
     */
    public static void showMessage(LearnDesignFragment parent, String message) {
        // Skipped while the fragment is not visible to the user, after its list view is destroyed,
        // or when the host activity is no longer valid.
        if (parent.getUserVisibleHint()
            && parent.recyclerView != null
            && AppUtils.isContextValid(parent.hostActivity)) {
            AppUtils.showSnackbar(parent.hostActivity, parent.recyclerView, message);
        }
    }

    @Override
    public final void onItemAdded(int removedBlogId, String removedTitle) {

    }

    @Override
    public final void onItemRemoved(int blogId, String removedTitle) {
        // Opens BaseFragmentActivity with fragment code 25, passing the blog id and title in a
        // nested bundle under the "bundle" extra. An empty title or an invalid host activity does
        // nothing.
        if (AppUtils.isContextValid(hostActivity) && !removedTitle.isEmpty()) {
            Bundle bundle = new Bundle();
            final Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
            bundle.putInt("blog_id", blogId);
            bundle.putString("blog_title", removedTitle);
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 25);
            startActivity(intent);
        }
    }

    /**
     * Method to fetch Guest page data.
     */
    public final void requestFallbackPage(int pageOffset, Boolean isPullToRefresh) {
        // Guest-mode load: posts an empty JSON object to the guest login URL and parses the reply
        // as CatalogModel. Both listeners get the page offset, and only the success listener also
        // gets the pull-to-refresh flag.
        final String url = ApiEndpoints.guestLoginUrl;
        final Request request = new JsonRequest(url, "{}", CatalogModel.class, null, new FallbackResponseListener(this, pageOffset, isPullToRefresh), new FallbackErrorListener(this, pageOffset));
        // The request is queued only while the host activity is valid and the fragment is added,
        // and is dropped otherwise. It is never cached, and its timeout comes from ApiEndpoints,
        // with Volley's default retry count and backoff multiplier.
        if (AppUtils.isContextValid(hostActivity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(hostActivity).addToQueue(request);
        }
    }

    /**
     * Requests one page of the catalog, with pageOffset starting at 1. Any exception is caught and
     * printed, so a failed build leaves the list unchanged apart from the removed loader entry.
     */
    public final void loadPage(Integer pageOffset, Boolean isPullToRefresh) {
        try {
            removeLoadingItem();
            // The spinner shows for a pull-to-refresh, or for page 1 of an empty list. && binds
            // tighter than ||, so page 2 with isPullToRefresh false never shows it.
            if (isPullToRefresh || pageOffset == 1 && items.size() == 0) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(true);
                }
            }
            final String token = SessionManager.getInstance().getSessionToken();
            // A null or empty session token switches to the guest request and skips the authorized
            // one.
            if (token == null || token.length() == 0) {
                requestFallbackPage(pageOffset, isPullToRefresh);
                return;
            }
            final CatalogRequest catalogRequest = new CatalogRequest();
            catalogRequest.setPlatform(platform);
            catalogRequest.setCatalogId(catalogId);
            catalogRequest.setPage(pageOffset);
            catalogRequest.setItemCount(40);
            // The cache flag is sent as 1 or 0, taken from the session's API caching setting.
            if (SessionManager.getInstance() != null) {
                catalogRequest.setIsCacheEnable(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0);
            } else {
                catalogRequest.setIsCacheEnable(1);
            }
            // gson is nulled in onDestroy and onDetach, so it is rebuilt here if a load runs after
            // either one.
            if (gson == null) {
                gson = new Gson();
            }
            final String catalogJson = gson.toJson(catalogRequest, CatalogRequest.class);
            // Authorized loads take the adapter out of guest mode.
            if (adapter != null) {
                adapter.guestMode = Boolean.FALSE;
            }
            final String blogListByUserUrl = ApiEndpoints.blogListByUserUrl;
            final HashMap headers = new HashMap<>();
            headers.put("Authorization", "Bearer ".concat(token));
            // Only the error listener also receives the pull-to-refresh flag.
            final JsonRequest jsonRequest = new JsonRequest(blogListByUserUrl, catalogJson, ApiResponse3.class, headers, new CatalogResponseListener(this, pageOffset), new CatalogErrorListener(this, pageOffset, isPullToRefresh));
            if (AppUtils.isContextValid(hostActivity)) {
                jsonRequest.addParam("api_name", blogListByUserUrl);
                jsonRequest.addParam("request_json", catalogJson);
                jsonRequest.setShouldCache(true);
                // With caching on, a response stays cached for 172800000 ms, which is 48 hours.
                // With caching off, Volley's cache entry for this key is invalidated with
                // fullExpire false, so the stored copy is kept but marked for refresh.
                if (SessionManager.getInstance().isApiCachingEnabled()) {
                    jsonRequest.setCacheDuration(172800000L);
                } else {
                    TypedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(jsonRequest.getCacheKey(), false);
                }
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                TypedHolder.getInstance(hostActivity).addToQueue(jsonRequest);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Common method to hide error view.
     */
    public final void hideError() {
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the trailing loader item (blog id -11) from the list.
     */
    public final void removeLoadingItem() {
        try {
            // Checks the last entry and then the second-to-last for blog id -11, and removes only
            // the first match. With 5 items and the loader at index 4, index 4 is removed and
            // notifyItemRemoved(4) runs. With the loader at index 3, index 3 is removed, and with
            // size now 4, notifyItemRemoved(3) runs. A checked entry that is not a BlogItem throws
            // on the cast, which is caught.
            if (items.size() > 0
                && items.get(items.size() - 1) != null
                && ((BlogItem) items.get(items.size() - 1)).getBlogId() != null
                && ((BlogItem) items.get(items.size() - 1)).getBlogId().intValue() == -11
                && adapter != null) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1
                && items.get(items.size() - 2) != null
                && ((BlogItem) items.get(items.size() - 2)).getBlogId() != null
                && ((BlogItem) items.get(items.size() - 2)).getBlogId().intValue() == -11
                && adapter != null) {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Stops the refresh spinner, then drops the last entry when ListUtils.getFromEnd(1, items)
     * returns null, and notifies the adapter at the index that entry had.
     */
    public final void hideLoadingIndicator() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (items.size() > 0 && ListUtils.getFromEnd(1, items) == null && adapter != null) {
            try {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host reference is the base class's baseActivity, read after super.onAttach.
        this.hostActivity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        // onAttach runs before onCreate, so hostActivity is already set when the image helper is
        // built.
        helper = new ImageLoader2(hostActivity);
        // Integer.valueOf throws NumberFormatException if the resource string is not a whole
        // number.
        catalogId = Integer.valueOf(getString(R.string.learn_design_cat_id));
    }

    /**
     * Callback method to be invoked to instantiate the view
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_learn_design, container, false);
        this.rootView = rootView.findViewById(R.id.rootView);
        searchEditText = rootView.findViewById(R.id.search_design);
        recyclerView = rootView.findViewById(R.id.list_learn_design);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        final TextView labelError = rootView.findViewById(R.id.labelError);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefresh);
        // While this stays disabled the user cannot pull to refresh, but setRefreshing in loadPage
        // still shows the spinner.
        swipeRefreshLayout.setEnabled(false);
        // The error text is the err_error_list format, filled with the app name string.
        final String errPull = String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name));
        labelError.setText(errPull);
        return rootView;
    }

    /**
     * Method called after the fragment destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the activity, image helper and Gson references. onDetach repeats this, and the
        // null checks let both run in either order.
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (helper != null) {
            helper = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    /**
     * This method called fragment when the view hierarchy of the fragment is being removed.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops view references and detaches the adapter and listeners. Callbacks that arrive
        // later see null views, which is why the other methods check for null.
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (adapter != null) {
            // The adapter's retry listener points back at this fragment, so it is cleared before
            // the adapter is released.
            adapter.retryLoaderListener = null;
            adapter = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
        }
        // items is final and never null. Clearing it also empties the adapter's list, since they
        // are one instance.
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Called when the fragment is no longer attached to the activity.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (helper != null) {
            helper = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    @Override
    public final void onItemChecked(int totalItems, Boolean show) {
        // show true reveals the empty view and hides the list, and false does the reverse. Nothing
        // happens once the views are gone.
        if (emptyView != null && recyclerView != null) {
            if (show) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onLoadMore(int offset, Boolean show) {
        // LoadMoreRunnable2 with code 0 is posted first. With show true, the page at offset loads
        // right away; otherwise code 1 is posted after it, and the two run in order on the UI
        // thread.
        if (recyclerView != null) {
            recyclerView.post(new LoadMoreRunnable2(this, 0));
            if (show) {
                loadPage(offset, Boolean.FALSE);
            } else {
                recyclerView.post(new LoadMoreRunnable2(this, 1));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Callback method to be invoked if view is created
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The keyboard is kept hidden and the spinner colours are set only while the host activity
        // is valid. The listeners below are attached regardless.
        if (AppUtils.isContextValid(hostActivity)) {
            hostActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            swipeRefreshLayout.setColorSchemeColors(ColorUtils2.getColor(hostActivity, R.color.colorStart), ColorUtils2.getColor(hostActivity, R.color.colorAccent), ColorUtils2.getColor(hostActivity, R.color.colorEnd));
        }
        // These calls rely on the views found in onCreateView and throw if the layout lacks any of
        // them.
        swipeRefreshLayout.setOnRefreshListener(new ViewActionListener(this, 3));
        errorView.setOnClickListener(new ClickDispatcher2(this, 15));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, 2));

        items.clear();
        final LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(verticalLayoutManager);
        items.size();
        final RecyclerView recyclerView = this.recyclerView;
        final ImageLoader2 helper = this.helper;
        // The adapter starts in the loading state and non-guest mode, with load state 1, an empty
        // query and the image helper from onCreate.
        final RetryHolder newAdapter = new RetryHolder();
        newAdapter.list = new ArrayList<>();
        newAdapter.catalogList = new ArrayList<>();
        newAdapter.isLoading = Boolean.TRUE;
        newAdapter.guestMode = Boolean.FALSE;
        newAdapter.loadState = 1;
        newAdapter.query = "";
        newAdapter.imageLoader = helper;
        newAdapter.list = items;
        if (recyclerView != null) {
            // The paging scroll listener is added only when the list has a layout manager; the one
            // set above is cast here.
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                recyclerView.addOnScrollListener(new PagingScrollListener(newAdapter, layoutManager, 3));
            }
        }
        // adapter must be assigned before refreshList runs, because loadPage and the listeners
        // read the field.
        adapter = newAdapter;
        newAdapter.loadMoreListener = this;
        this.recyclerView.setAdapter(newAdapter);
        adapter.scrollCallback = new DispatchListener(this, 4);
        adapter.retryLoaderListener = this;
        refreshList();
    }

    /**
     * Clears the list and loads the first page.
     */
    public final void refreshList() {
        // The list is cleared and the whole data set notified, so the adapter shows no stale rows
        // before page 1 arrives.
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadPage(1, Boolean.FALSE);
    }

    /**
     * Shows the error view when the list is empty.
     */
    public final void showEmptyState() {
        // An empty list shows the error view with its progress bar hidden, and hides emptyView. A
        // non-empty list hides the error view instead.
        if (items == null || items.size() == 0) {
            if (errorView != null && errorProgressBar != null && emptyView != null) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            hideError();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
