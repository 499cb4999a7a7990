/*
 * Fragment that shows a vertical list of template items, loaded one page at a time from a network
 * endpoint into the items list it shares with the adapter. fetchPage posts an authorised JSON
 * request when a session token exists. Without one it calls fetchDefaultList, which sends a
 * request to the guest login endpoint whose listeners receive the page number. Response listeners
 * call back into onPageLoaded, removeLoadingFooter and stopLoadingIndicators to settle the list
 * and the refresh spinner. Views are dropped in onDestroyView, and other references are dropped in
 * both onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends BaseFragment2 implements LoadMoreListener {
    /**
     * Serves both as the empty-list size check and as the value given to the adapter and to
     * subCategoryId.
     */
    public static final int ZERO_VALUE = 0;

    public RecyclerView recyclerView;
    public AspectRatioAdapter2 adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView scrollTopButton;
    public LinearLayout searchLayout;
    public RelativeLayout errorView;
    public ProgressBar errorProgress;
    public LinearLayout searchBar;

    /**
     * The adapter is built with this same list object, so every add, remove or clear here must be
     * followed by the matching adapter notify call.
     */
    public final ArrayList items = new ArrayList();

    public Activity activity;
    public CatalogSyncRepository localStore;
    public Gson gson;
    public ImageLoader2 databaseHelper;
    public IconItem2 placeholderItem;
    public Handler handler;
    /**
     * Snapshot of the ad-free purchase state, compared again in onResume.
     */
    public boolean isPendingLoad;
    public int subCategoryId = ZERO_VALUE;
    public boolean isPremium = false;
    public MenuRunnable refreshRunnable;

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;

        // Integer.valueOf throws NumberFormatException if the resource text is not an integer.
        subCategoryId = Integer.valueOf(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        localStore = new CatalogSyncRepository(activity);
        databaseHelper = new ImageLoader2(activity);
        isPremium = SessionManager.getInstance().isPurchasedAdFree();
        handler = new Handler();
        refreshRunnable = new MenuRunnable(this,1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sample_img_list, container, false);

        recyclerView = view.findViewById(R.id.listAllImgByCat);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Turns off the pull gesture only; setRefreshing(true) in fetchPage still shows the
        // spinner.
        swipeRefresh.setEnabled(false);
        scrollTopButton = view.findViewById(R.id.btnBottomTop);
        searchLayout = view.findViewById(R.id.laySearch);
        searchBar = view.findViewById(R.id.layoutsearch);
        errorView = view.findViewById(R.id.errorView);
        TextView error = view.findViewById(R.id.labelError);
        errorProgress = view.findViewById(R.id.errorProgressBar);
        error.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        baseActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        swipeRefresh.setColorSchemeColors(ColorUtils2.getColor(activity, R.color.colorStart),
                ColorUtils2.getColor(activity, R.color.colorAccent),
                ColorUtils2.getColor(activity, R.color.colorEnd));
        swipeRefresh.setOnRefreshListener(() -> {
            reload();
        });

        scrollTopButton.setOnClickListener(v -> {
            // The jump happens first, and smoothScrollToPosition then scrolls the rest of the way
            // to position zero.
            recyclerView.scrollToPosition(0);
            recyclerView.smoothScrollToPosition(0);

        });
        errorView.setOnClickListener(v -> reload());

        searchBar.setOnClickListener(new ViewClickListener(this, 2));

        // The list is emptied before the new adapter is attached, so a recreated view never shows
        // leftover rows.
        items.clear();

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets its own ImageLoader2 built from the application context rather than the
        // databaseHelper field.
        adapter = new AspectRatioAdapter2(activity, recyclerView, new ImageLoader2(activity.getApplicationContext()), items, ZERO_VALUE);
        recyclerView.setAdapter(adapter);
        adapter.selectionListener = new SelectionCallback(this, 4);
        adapter.dataLoader = new TypedHolder(this, 28);
        adapter.listener  = this;

        // Starts the first-page load as soon as the adapter and its listeners are in place.
        reload();
    }

    @Override
    public void onLoadMore(int catalogId, Boolean fromScroll) {
        // The catalogId argument is used as the page number when the load comes from scrolling.
        recyclerView.post(new MenuRunnable(this,2));
        if (fromScroll) {
            fetchPage(catalogId, false);
        } else {
            recyclerView.post(new MenuRunnable(this ,3) );
        }
    }

    /**
     * Only the last and the second-to-last positions are checked, so a footer further up stays.
     * For example, with five items and the footer at index 4, it is removed and slot 4 is
     * notified. With the footer at index 3, slot 3 is notified.
     */
    public final void removeLoadingFooter() {
        // an item whose json id is -11 is the loading footer
        try {
            if (items.size() > ZERO_VALUE && items.get(items.size() - 1) != null
                    && ((IconItem2) items.get(items.size() - 1)).getJsonId() != null
                    && ((IconItem2) items.get(items.size() - 1)).getJsonId().intValue() == -11) {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1 && items.get(items.size() - 2) != null
                    && ((IconItem2) items.get(items.size() - 2)).getJsonId() != null
                    && ((IconItem2) items.get(items.size() - 2)).getJsonId().intValue() == -11) {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void stopLoadingIndicators() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (items.size() > ZERO_VALUE) {
            // When ListUtils.fromEnd(1, items) returns null, the last entry is removed and its old
            // index is notified.
            if (ListUtils.fromEnd(1, items) == null) {
                try {
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears the spinner and any loading footer first. The first-page branch runs only when the
     * list is still empty, and if nothing is appended, the error view is shown.
     */
    public static void onPageLoaded(HomeFragment holder, int page, boolean finalIsOffline) {
        holder.stopLoadingIndicators();
        holder.removeLoadingFooter();
        if (page == 1 && (holder.items == null || holder.items.size() == 0)) {
            ArrayList data = new ArrayList();
            if (data.size() > 0) {
                holder.items.addAll(data);
                if (holder.adapter != null) {
                    holder.adapter.notifyItemInserted(holder.adapter.items.size());
                }
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(holder.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                holder.recyclerView.setLayoutAnimation(controller);
                holder.recyclerView.scheduleLayoutAnimation();
            } else {
                holder.showErrorState();
            }
        }
        // When the data came while offline, the adapter is told that no more pages follow.
        if (finalIsOffline) {
            holder.adapter.hasMore = Boolean.FALSE;
            holder.recyclerView.post(new MenuRunnable(holder,0));
        }
    }

    public static void notifyParentActivity(HomeFragment holder, String message) {
        // Forwarding happens only while the fragment is added, its context is valid and the host
        // is that activity type.
        if (AppUtils.isContextValid(holder.activity) && holder.isAdded()) {
            Activity parent = holder.activity;
            if (parent instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity) parent).handleFragmentMessage(message);
            }
        }
    }

    /**
     * Empties the list and the adapter before asking again for page 1 as an initial load.
     */
    public final void reload() {
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        fetchPage(1, true);
    }

    public final void showErrorState() {
        if (items == null || items.size() == 0) {
            // The visibility changes only when all three views exist, so after onDestroyView nulls
            // them the call does nothing.
            if (errorView != null && errorProgress != null) {
                if (searchLayout != null) {
                    searchLayout.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                    errorProgress.setVisibility(View.GONE);
                }
            }
        } else {
            showContent();
        }
    }

    public final void showContent() {
        if (errorView != null && errorProgress != null) {
            if (searchLayout != null) {
                searchLayout.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                errorProgress.setVisibility(View.GONE);
            }
        }
    }

    public final void fetchPage(Integer page, Boolean initialPageLoading) {
        removeLoadingFooter();
        // This reads as initialPageLoading || (page == 1 && list empty). Both the Integer and the
        // Boolean are unboxed, so a null argument throws a NullPointerException.
        if (initialPageLoading || page == 1 && items.size() == 0) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(true);
            }
        }
        String sessionToken = SessionManager.getInstance().getSessionToken();
        // A null or empty token sends the call to the guest request instead of the catalog
        // request.
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchDefaultList(page, initialPageLoading);
        } else {
            CatalogRequest inputStickers = new CatalogRequest();
            inputStickers.setPage(page);
            inputStickers.setCatalogId(0);
            // Asks for ten items per page for the configured sub-category, with catalog id 0 and a
            // last sync time of "0".
            inputStickers.setItemCount(10);
            inputStickers.setSubCategoryId(subCategoryId);
            inputStickers.setLastSyncTime("0");
            int isCacheEnabled = SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0;
            inputStickers.setIsCacheEnable(isCacheEnabled);
            String requestJson = gson.toJson(inputStickers, CatalogRequest.class);
            if (adapter != null) {
                adapter.isLoading = false;
            }

            // Sends the token as an HTTP Bearer authorization header.
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer " + sessionToken);
            String reqUrl = ApiEndpoints.sampleJsonWebpUrl;
            JsonRequest req = new JsonRequest(reqUrl, requestJson, SyncResponse.class, headers,
                    new NextPageListener(this, page), new PageErrorListener(this, page, initialPageLoading));

            req.addParam("api_name", reqUrl);
            req.addParam("request_json", requestJson);
            req.setShouldCache(true);

            if (SessionManager.getInstance().isApiCachingEnabled()) {
                // 24·60·60·1000 = 86,400,000 ms, which is one day.
                long cacheDuration = 24 * 60 * 60 * 1000;
                req.setCacheDuration(cacheDuration);
            } else {
                // With caching off, the stored entry for this request's cache key is invalidated
                // without a full expiry.
                ViewMathUtils.getVolleyCache(activity)
                        .invalidate(req.getCacheKey(), false);
            }

            // The timeout comes from ApiEndpoints, while the retry count and backoff multiplier
            // are Volley's defaults.
            req.setRetryPolicy(new DefaultRetryPolicy(
                    ApiEndpoints.connectTimeoutMillis.intValue(),
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Queues the request. Its result reaches NextPageListener, and a failure reaches
            // PageErrorListener, both built with this page.
            TypedHolder.getInstance(activity).addToQueue(req);
        }
    }

    public final void fetchDefaultList(int page, Boolean override) {
        String reqUrl = ApiEndpoints.guestLoginUrl;

        // The body is an empty JSON object. The page and override flag go to the success listener,
        // and the page goes to the error listener.
        JsonRequest req = new JsonRequest(reqUrl, "{}", CatalogModel.class, null, new GuestTokenListener(this,page,override), new GuestTokenErrorListener(this, page));

        // The request is built but sent only while the fragment is added and the activity is
        // usable, and it is never cached.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            req.setShouldCache(false);
            req.setRetryPolicy(new DefaultRetryPolicy(
                    ApiEndpoints.connectTimeoutMillis.intValue(),
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(activity)
                    .addToQueue(req);
        }
    }

    public final void openEditor(
            int isOffline,
            int jsonId,
            String sampleImg,
            float sampleWidth,
            float sampleHeight,
            String multipleImagesObj,
            ArrayList multipleImgSequence,
            int isFreeTemplate) {
        /**
         * open editor activity directly
         * */
        try {
            if (AppUtils.isContextValid(activity)) {
                Intent i1 = new Intent(activity, EditActivity.class);
                i1.putExtra("is_offline", isOffline);
                i1.putExtra("json_id", jsonId);
                i1.putExtra("sample_img", sampleImg);
                i1.putExtra("sample_width", sampleWidth);
                i1.putExtra("sample_height", sampleHeight);
                i1.putExtra("multiple_images_obj", multipleImagesObj);
                i1.putExtra("multiple_img_sequence", multipleImgSequence);
                i1.putExtra("is_free_template", isFreeTemplate);
                // startActivity throws IllegalStateException when the fragment is not attached,
                // and the catch below absorbs it.
                startActivity(i1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so the second run finds these fields already null.
     * The handler's pending refresh is removed only when both the handler and the runnable still
     * exist.
     */
    public final void releaseResources() {
        if (databaseHelper != null) {
            databaseHelper = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (localStore != null) {
            localStore = null;
        }
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
            refreshRunnable = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaching the adapter first lets RecyclerView release its view holders before the
            // reference is dropped.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter.selectionListener = null;
            adapter = null;
        }
        if (swipeRefresh != null) {
            swipeRefresh = null;
        }
        if (scrollTopButton != null) {
            scrollTopButton = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (searchLayout != null) {
            searchLayout = null;
        }
        if (errorProgress != null) {
            errorProgress = null;
        }
        if (placeholderItem != null) {
            placeholderItem = null;
        }
        if (items != null) {
            // The list is kept but emptied, and onViewCreated fills it again when a new view is
            // created.
            items.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionManager.getInstance().isPurchasedAdFree();

       // A change in the purchase state rebinds every row so they reflect it.
       if (SessionManager.getInstance().isPurchasedAdFree() != isPremium) {
            isPremium = SessionManager.getInstance().isPurchasedAdFree();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
