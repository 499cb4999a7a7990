/*
 * Shows a searchable list of learn-tools blog entries in a RecyclerView and loads pages through a
 * Volley request queue. onViewCreated builds the ToolsAdapter around the shared items list,
 * attaches the paging, search, refresh and error-click listeners, then calls refresh, which clears
 * items and asks loadPage for page 1. loadPage sends an authorized catalog request when a session
 * token exists and otherwise falls back to requestPublicList. Their listener objects receive this
 * fragment and the page number. The items object is also the adapter's items list, so each add or
 * remove here is paired with the matching adapter notification.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

/**
 * Searchable, paged list of the learn-tools blog entries.
 */
public class LearnToolsFragment extends BaseFragment2  implements LoadMoreListener, ItemListener {

    public static final int NO_ITEM = 0;
    /**
     * Sent as the platform field of every authorized catalog request.
     */
    public final int platform = 1;
    /**
     * The same object becomes the adapter's items list in onViewCreated. A trailing null row or a
     * row with blog id -11 is a footer, removed by hideRefresh or removeLoadingFooter.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Hex color strings, paired by index with endColors. onViewCreated turns each pair into one
     * gradient for the adapter.
     */
    public final ArrayList startColors = new ArrayList<>();
    public final ArrayList endColors = new ArrayList<>();
    public Activity activity;
    public RelativeLayout rootLayout;
    public EditText searchInput;
    public RecyclerView listView;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Gson gson;
    public ToolsAdapter adapter;
    public ImageLoader2 helper;
    /**
     * Set in onCreate from the learn_tools_cat_id string resource.
     */
    public int catalogId = 0;
    /**
     * Comes from the learn_tools_tag argument. It becomes null if a bundle is present but lacks
     * that key.
     */
    public String tag = "";

    public LearnToolsFragment() {
    }

    public final void hideErrorView() {
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the placeholder row (blog id -11) from the end of the list, if present.
     */
    public final void removeLoadingFooter() {

        // Each checked row is cast to BlogItem. Any exception thrown inside is printed and not
        // rethrown.
        try {

            // Checks the last row first and the second-to-last only if the last is not the
            // placeholder, so at most one row goes per call. After removing the last row, size()
            // equals the index it had.
            if (items.size() > 0 &&
                    items.get(items.size() - 1) != null && ((BlogItem) items.get(items.size() - 1)).getBlogId() != null &&
                    ((BlogItem) items.get(items.size() - 1)).getBlogId().intValue() == -11 && adapter != null) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1 &&
                    items.get(items.size() - 2) != null && ((BlogItem) items.get(items.size() - 2)).getBlogId() != null &&
                    ((BlogItem) items.get(items.size() - 2)).getBlogId().intValue() == -11 && adapter != null) {
                items.remove(items.size() - 2);
                // After removing the second-to-last row, size() - 1 is the index the row had,
                // since one row follows it.
                adapter.notifyItemRemoved(items.size() - 1);
            }

        } catch (final Throwable ex) {
            ex.printStackTrace();
        }
    }

    public final void hideRefresh() {

        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);

        // Drops the last row when ListUtils.elementFromEnd(1, items) returns null. After the
        // removal, size() equals the removed index.
        if (items.size() > 0 &&
                ListUtils.elementFromEnd(1, items) == null && adapter != null) {
            try {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } catch (final Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Hides the refresh indicator and footer rows, shows the error view when the
     * first page stays empty, and posts a follow-up task when lastPage is set.
     */
    public static void applyResult(LearnToolsFragment fragment, int page, boolean lastPage) {
        // Footer rows are removed before the emptiness check below, so that check counts only real
        // entries.
        fragment.hideRefresh();
        fragment.removeLoadingFooter();

        // Only the first page can switch the screen to the error view. Later pages leave the rows
        // already shown alone.
        if (page == 1) {
            ArrayList items = fragment.items;
            if (items == null || items.size() == 0) {
                final ArrayList results = new ArrayList<>();

                if (fragment.adapter != null) {
                    if ((results).size() > 0) {
                        items.addAll(results);
                        fragment.adapter.notifyItemInserted(fragment.adapter.items.size());
                        String tag = fragment.tag;
                        if (items.size() > 0 && tag != null) {
                            fragment.adapter.allItems.addAll(items);
                            fragment.adapter.filter(tag.toUpperCase());
                        }
                    } else
                        fragment.showErrorOrEmpty();
                }
            }
        }

        // When the last page arrives, search is turned off on the adapter and task code 2 is
        // posted to run later on the UI thread.
        if (lastPage) {
            if (fragment.adapter != null && fragment.listView != null) {
                fragment.adapter.isSearchEnabled = false;
                fragment.listView.post(new LearnToolsRunnable(fragment, 2));
            }
        }
    }

    public static void showMessage(LearnToolsFragment fragment, String message) {
        // The snackbar appears only while the fragment reports itself visible to the user and the
        // activity passes AppUtils.isContextValid. Otherwise the message is dropped.
        if (fragment.getUserVisibleHint() && fragment.listView != null) {
            if (!AppUtils.isContextValid(fragment.activity)) {
                return;
            }

            AppUtils.showSnackbar(fragment.activity, fragment.listView, message);
        }
    }

    /**
     * Requests the given page of the catalog. Without a session token the
     * request goes through requestPublicList instead.
     */
    public final void loadPage(Integer pageNumber, Boolean refresh) {

        try {
            // Any placeholder row from the previous load is removed before the new request starts.
            removeLoadingFooter();

            // Shows the spinner for an explicit refresh, or for page 1 into an empty list.
            // Unboxing a null pageNumber or refresh throws here, the exception is caught below,
            // and nothing is requested.
            if (refresh
                    || ((pageNumber == 1) && items.size() == 0)) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(true);
            }

            String sessionToken = SessionManager.getInstance().getSessionToken();
            // A null or empty token hands the call to requestPublicList, and the authorized
            // request is skipped.
            if (sessionToken == null || sessionToken.length() == 0) {
                requestPublicList(pageNumber, refresh);
                return;
            }
            CatalogRequest catalogRequest = new CatalogRequest();
            catalogRequest.setPlatform(platform);
            catalogRequest.setCatalogId(catalogId);
            catalogRequest.setPage(pageNumber);
            catalogRequest.setItemCount(40);


            // The cache flag is 1 when SessionManager has API caching enabled and 0 when it does
            // not.
            if (SessionManager.getInstance() != null) {
                catalogRequest.setIsCacheEnable((SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0));
            } else
                catalogRequest.setIsCacheEnable(1);

            // onDestroy and onDetach null out gson, so it is recreated here on demand.
            if (gson == null)
                gson = new Gson();

            String requestJson = gson.toJson(catalogRequest,
                    CatalogRequest.class);

            if (adapter != null)
                adapter.isEmptyVisible = false;

            String requestUrl = ApiEndpoints.blogListByUserUrl;

            HashMap headerInfo = new HashMap();
            headerInfo.put("Authorization", "Bearer " + sessionToken);

            // The success listener gets this fragment and the page number. The error listener also
            // gets the refresh flag, so each result is applied to the page that asked for it.
            JsonRequest userProfileRequest = new JsonRequest(requestUrl,
                    requestJson, BlogListResponse.class,
                    headerInfo,
                    new BlogPageResponseListener(this, pageNumber),
                    new BlogPageErrorListener(this, pageNumber, refresh));

            // Without a usable activity, the request is built but not queued.
            if (AppUtils.isContextValid(activity)) {

                userProfileRequest.putParam("api_name", requestUrl);
                userProfileRequest.putParam("request_json", requestJson);

                userProfileRequest.setShouldCache(true);

                // With caching on, the response is cached with the given expiry. With caching off,
                // Volley soft-invalidates the entry for this cache key (fullExpire false), so the
                // entry may still be served while a fresh copy is fetched.
                if (SessionManager.getInstance().isApiCachingEnabled())
                    userProfileRequest.setCacheExpiry(172800000L);
                else
                    TypedHolder.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(userProfileRequest.getCacheKey(), false);

                // Allows one retry, using the shared connect timeout and Volley's default backoff
                // multiplier.
                userProfileRequest
                        .setRetryPolicy
                                (new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1,
                                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                TypedHolder.getInstance(activity).addToQueue(userProfileRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the list without a session token; the request is not cached.
     *
     * @param pageNumber page to load
     */
    public final void requestPublicList(final int pageNumber, final Boolean refresh) {
        final String requestUrl = ApiEndpoints.guestLoginUrl;

        // Posts an empty JSON object to the guest login URL. LoginResponseListener receives the
        // page number and refresh flag, and NoInternetErrorListener receives the page number.
        Request blogPageRequest = new JsonRequest(requestUrl, "{}", CatalogModel.class, null,
                new LoginResponseListener(this, pageNumber, refresh),
                new NoInternetErrorListener(this, pageNumber));

        // The request is queued only while the activity is usable and the fragment is added.
        // Responses to this call are never cached.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            blogPageRequest.setShouldCache(false);

            blogPageRequest
                    .setRetryPolicy
                            (new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            TypedHolder.getInstance(activity).addToQueue(blogPageRequest);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach. Most later calls use this field rather than getActivity().
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        // onAttach runs before onCreate, so activity is already set when the image loader is
        // built.
        helper = new ImageLoader2(activity);
        // Integer.valueOf throws NumberFormatException if the resource text is not a decimal
        // integer.
        this.catalogId =  Integer.valueOf(getString(R.string.learn_tools_cat_id));
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            tag = bundle.getString("learn_tools_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_learn_tools, viewGroup, false);

        rootLayout = v.findViewById(R.id.rootView);
        searchInput = v.findViewById(R.id.search_tools);
        listView = v.findViewById(R.id.list_learn_tools);
        errorView = v.findViewById(R.id.errorView);
        emptyView = v.findViewById(R.id.emptyView);
        TextView labelError = v.findViewById(R.id.labelError);
        errorProgressBar = v.findViewById(R.id.errorProgressBar);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefresh);
        // Turns off the swipe gesture. The spinner state is still set from code through
        // setRefreshing.
        swipeRefreshLayout.setEnabled(false);
        // Fills the error label's format string with the app name.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the activity, image loader and Gson. Only Gson is rebuilt later on demand, by
        // loadPage.
        if (activity != null)
            activity = null;
        if (helper != null)
            helper = null;
        if (gson != null)
            gson = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rootLayout != null) {
            // Views and listeners are released so this fragment does not keep the old view tree
            // reachable.
            rootLayout.removeAllViews();
            rootLayout = null;
        }

        if (listView != null) {
            listView.setAdapter(null);
            listView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }

        if (emptyView != null) emptyView = null;

        if (errorProgressBar != null) errorProgressBar = null;

        if (adapter != null) {
            // Breaks the adapter's back reference to this fragment, which onViewCreated set.
            adapter.viewCache = null;
            adapter = null;
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
        }
        if (items != null)
            items.clear();
        // onViewCreated appends the color strings again for each new view. Without these clears,
        // both lists would double and the gradient list would repeat.
        if (startColors != null)
            startColors.clear();
        if (endColors != null)
            endColors.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the releases from onDestroy. Whichever of the two runs, the fields end up null.
        if (activity != null)
            activity = null;
        if (helper != null)
            helper = null;
        if (gson != null)
            gson = null;
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {
        if (emptyView != null && listView != null) {
            // A checked item swaps the list for the empty view, and an unchecked one swaps back. A
            // null isChecked throws NullPointerException when unboxed.
            if (isChecked) {
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Posts a task to the list and, when isLast is set, requests the given page;
     * otherwise posts a second task.
     */
    @Override
    public void onLoadMore(final int pageNumber, Boolean isLast) {

        if (listView != null) {
            listView.post(new LearnToolsRunnable(this, 0));

            // isLast is unboxed here, so a null value throws NullPointerException.
            if (isLast)
                loadPage(pageNumber, Boolean.FALSE);
            else
                listView.post(new LearnToolsRunnable(this, 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the keyboard hidden and tints the spinner only when the activity is usable.
        if (AppUtils.isContextValid(activity)) {
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            swipeRefreshLayout
                    .setColorSchemeColors(ColorUtils2.getColor(activity, R.color.colorStart),
                            ColorUtils2.getColor(activity, R.color.colorAccent),
                            ColorUtils2.getColor(activity, R.color.colorEnd));
        }

        // Relies on onCreateView having found swipeRefreshLayout, errorView and searchInput. A
        // layout missing any of those ids makes these calls throw NullPointerException.
        swipeRefreshLayout.setOnRefreshListener(new ListenerAdapter(this, 3));

        errorView.setOnClickListener(new ClickDispatcher2(this, 17));

        if (searchInput != null) {
            // Prefills the search box with the tag and puts the cursor at the end.
            if(this.tag != null){
                searchInput.setText(this.tag);
                searchInput.setSelection(searchInput.getText().toString().length());
            }
        }

        // The watcher is added after setText, so prefilling the tag does not trigger it.
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 3));

        items.clear();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        items.size();

        RecyclerView listView_ = listView;

        ImageLoader2 imageLoader = helper;

        ArrayList rated = new ArrayList<>();

        // Seven start colors are paired by index with seven end colors.
        startColors.add("#1b4cd1");
        startColors.add("#af00cf");
        startColors.add("#5e00b6");
        startColors.add("#00852f");
        startColors.add("#de5e00");
        startColors.add("#007a90");
        startColors.add("#13174e");
        endColors.add("#4778fd");
        endColors.add("#e75fff");
        endColors.add("#983dff");
        endColors.add("#00d765");
        endColors.add("#ff9c31");
        endColors.add("#1cbcff");
        endColors.add("#155ec0");

        // The loop runs over startColors, so endColors must be at least as long. Color.parseColor
        // throws IllegalArgumentException for a malformed string.
        for (int i = 0; i < startColors.size(); i++) {
            int startColor = Color.parseColor((String) startColors.get(i));
            int endColor = Color.parseColor((String) endColors.get(i));
            rated.add(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor}));
        }

        ToolsAdapter exoPlayerMsgAdapter =
                new ToolsAdapter();
        exoPlayerMsgAdapter.items = new ArrayList();
        exoPlayerMsgAdapter.allItems = new ArrayList();
        exoPlayerMsgAdapter.gradientDrawables = new ArrayList<>();
        exoPlayerMsgAdapter.isSearchEnabled = true;
        exoPlayerMsgAdapter.isEmptyVisible = false;
        exoPlayerMsgAdapter.selectedCount = 1;
        exoPlayerMsgAdapter.query = "";
        exoPlayerMsgAdapter.imageLoader = imageLoader;

        // Replaces the fresh list set above with the fragment's own items, while allItems stays a
        // separate list.
        exoPlayerMsgAdapter.items = items;
        exoPlayerMsgAdapter.gradientDrawables = rated;

        if (listView_ != null) {
            LinearLayoutManager pagingLayoutManager = (LinearLayoutManager) listView_.getLayoutManager();
            if (pagingLayoutManager != null) {
                // The scroll listener receives the adapter together with this list's layout
                // manager.
                PagingScrollListener pagingListener = new PagingScrollListener(exoPlayerMsgAdapter, pagingLayoutManager, 4);
                listView_.addOnScrollListener(pagingListener);
            }
        }

        // Assigned before setAdapter, because the lines after it reach the adapter through this
        // field.
        this.adapter = exoPlayerMsgAdapter;

        exoPlayerMsgAdapter.filterListener = this;

        listView.setAdapter(exoPlayerMsgAdapter);
        adapter.itemDecoration = new ViewActionListener(this, 4);

        adapter.viewCache = this;
        // Starts the first load once the adapter is attached, so notifications have a target.
        refresh();
    }

    /**
     * Clears the list, notifies the adapter and loads page 1.
     */
    public final void refresh() {
        items.clear();
        // The adapter shares items, so it is notified right after the clear and before page 1 is
        // requested.
        if (adapter != null) adapter.notifyDataSetChanged();
        loadPage(1, Boolean.FALSE);
    }

    /**
     * Shows the error view when the list is empty, otherwise hides it.
     **/
    public final void showErrorOrEmpty() {
        if (items == null || items.size() == 0) {
            // All three views must still exist. After onDestroyView nulls them, this does nothing.
            if (errorView != null && errorProgressBar != null && emptyView != null) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            }
        } else {
            hideErrorView();
        }
    }

    @Override
    public void onItemAdded(int position, String itemText) {
        if(!AppUtils.isContextValid(activity))
            return;
        // An empty title opens nothing, and a null title throws NullPointerException. position is
        // forwarded as blog_id, and itemText as blog_title inside the "bundle" extra.
        if(!itemText.isEmpty()) {
            Bundle bundle = new Bundle();
            Intent i = new Intent(activity, BaseFragmentActivity.class);

            bundle.putInt("blog_id", position);
            bundle.putString("blog_title", itemText);
            i.putExtra("bundle", bundle);
            i.putExtra("EXTRA_FRAGMENT_SIGNUP", 25);
            startActivity(i);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // showMessage reads this hint to decide whether to show a snackbar.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Removal callbacks from the adapter have no effect here.
     */
    @Override
    public void onItemRemoved(final int position, final String blogTitle) {

    }
}
