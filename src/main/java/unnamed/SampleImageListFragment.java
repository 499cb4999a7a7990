/*
 * Shows a vertically scrolling, paged list of sample images for one catalog and opens the editor
 * for a chosen sample. Creation reads the catalog and background arguments. The view step wires an
 * adapter over the items list and calls reload, which asks loadPage for page 1. loadPage posts an
 * authenticated catalog request when a session token exists, or else requests a guest login
 * through loadRemoteSamples. Load outcomes pass through handleLoadResult, which stops the spinner,
 * drops the loading placeholder and shows the error view when nothing can be listed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class SampleImageListFragment extends BaseFragment2 implements LoadMoreListener
{
    /**
     * Page numbers start after this value, so the first request asks for page 1.
     */
    public static final int INITIAL_PAGE = 0;

    public RelativeLayout rootView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ImageView scrollToTopButton;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public AspectRatioAdapter2 adapter;
    /**
     * Passed to the adapter when it is created; changes made here are followed by the matching
     * adapter notify call.
     */
    public final ArrayList items = new ArrayList();
    public boolean hasMoreItems = false;
    public Activity activity22;
    public String bgImageRes;
    public int catalogId;
    public int subCategoryId = 0;
    public Gson gson;
    public Handler handler;
    public LoadRunnable loadRunnable;
    public IconItem2 currentItem;
    public boolean isLoading;
    /**
     * Ad-free purchase state as last seen; onResume compares it with the current state to decide
     * whether to redraw all rows.
     */
    public boolean cacheEnabled = false;

    public SampleImageListFragment()
    {
        String baseUrl = ApiEndpoints.resourceBaseUrl;
    }

    /**
     * Packs the arguments that onCreate reads back; is_featured is always stored as 0.
     */
    public static SampleImageListFragment newInstance(
            String bgImageRes,
            int orientation,
            int catalogId)
    {
        SampleImageListFragment f = new SampleImageListFragment();
        Bundle args = new Bundle();
        args.putString("bg_image_res", bgImageRes);
        args.putInt("orientation", orientation);
        args.putInt("catalog_id", catalogId);
        args.putInt("is_featured", 0);
        f.setArguments(args);

        return f;
    }

    /**
     * Shows message as an anchored snackbar, but only while the fragment is added, its activity is
     * a valid BusinessCardMainActivity with a root view, and the message is non-null and
     * non-empty; in every other case it does nothing.
     */
    public static void applyBackground(SampleImageListFragment fragment, String message)
    {
        if (!AppUtils.isContextValid(fragment.activity22) || !fragment.isAdded())
        {
            return;
        }
        if (fragment.activity22 instanceof BusinessCardMainActivity)
        {
            BusinessCardMainActivity activity = (BusinessCardMainActivity) fragment.activity22;
            if (activity.rootView != null)
            {
                if ((AppUtils.isContextValid(activity) && message != null) && !message.isEmpty())
                {
                    AppUtils.showAnchoredSnackbar(activity, activity.rootView, activity.ll_anchor_view, message);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // baseActivity is inherited from BaseFragment2; later network and UI calls check this
        // reference with AppUtils.isContextValid before using it.
        this.activity22 = baseActivity;
        // Integer.valueOf throws NumberFormatException if the string resource does not hold a
        // whole number, so this resource must stay numeric.
        subCategoryId = Integer.valueOf(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Records the ad-free state at creation, the baseline that onResume checks against.
        cacheEnabled = SessionManager.getInstanceG().isPurchasedAdFree();
        this.gson = new Gson();
        Bundle bundle = this.getArguments();
        if (null != bundle)
        {
            this.bgImageRes = bundle.getString("bg_image_res");
            String baseUrl = ApiEndpoints.resourceBaseUrl;
            int orientation = bundle.getInt("orientation", 0);
            this.catalogId = bundle.getInt("catalog_id");
            int isFeatured = bundle.getInt("is_featured");
        }
        this.handler = new Handler();
        // Kept in a field so that onDestroy can remove it from the handler.
        this.loadRunnable = new LoadRunnable(this, 1);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_sample_img_list, container, false);
        //set UI objects
        this.rootView = view.findViewById(R.id.rootView);
        this.recyclerView = view.findViewById(R.id.listAllImgByCat);
        LinearLayout searchLayout = view.findViewById(R.id.laySearch);
        // The search bar is hidden, and a few lines below pull-to-refresh is disabled for this
        // list.
        searchLayout.setVisibility(View.GONE);

        this.refreshLayout = view.findViewById(R.id.swipeRefresh);
        this.refreshLayout.setEnabled(false);
        this.scrollToTopButton = view.findViewById(R.id.btnBottomTop);
        this.errorView = view.findViewById(R.id.errorView);
        TextView errorLabel = view.findViewById(R.id.labelError);
        this.errorProgressBar = view.findViewById(R.id.errorProgressBar);
        // Fills the placeholder in the error text with the app name.
        String appString = String.format(getString(R.string.err_error_list), getString(R.string.app_name));
        errorLabel.setText(appString);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        //view made, ready to load data
        this.refreshLayout.setColorSchemeColors(ColorUtils2.getColor(this.activity22, R.color.colorStart), ColorUtils2.getColor(this.activity22, R.color.colorAccent), ColorUtils2.getColor(this.activity22, R.color.colorEnd));
        this.refreshLayout.setOnRefreshListener(new Wrapper(this, 15));
        this.scrollToTopButton.setOnClickListener(new ClickListener2(this, 0));
        this.errorView.setOnClickListener(new ClickListener2(this, 1));
        // Rows left over from an earlier view are cleared before the new adapter is attached, so
        // reload starts from an empty list.
        items.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new AspectRatioAdapter2(
                this.activity22,
                this.recyclerView,
                new ImageLoader2(this.activity22.getApplicationContext()),
                items,
                0
        );
        this.recyclerView.setAdapter(adapter);
        // The adapter reports selection, data loading and load-more events back to this fragment;
        // onDestroyView later nulls selectionListener and listener.
        adapter.selectionListener = new ItemEventAdapter(this, 2);
        adapter.dataLoader = new TypedHolder(this, 14);
        adapter.listener = this;
        reload();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Releases the views and their listeners so that the fragment holds no views after they
        // are gone; items is only cleared, because the field is final.
        if (recyclerView != null)
        {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (adapter != null)
        {
            adapter.selectionListener = null;
            adapter.listener = null;
            adapter = null;
        }

        if (refreshLayout != null)
        {
            refreshLayout.setOnRefreshListener(null);
            refreshLayout = null;
        }

        if (scrollToTopButton != null)
        {
            scrollToTopButton.setOnClickListener(null);
            scrollToTopButton = null;
        }

        if (errorView != null)
        {
            errorView.setOnClickListener(null);
            errorView = null;
        }

        if (errorProgressBar != null)
        {
            errorProgressBar = null;
        }

        if (currentItem != null)
        {
            currentItem = null;
        }

        if (items != null)
        {
            items.clear();
        }

        if (rootView != null)
        {
            rootView.removeAllViews();
            rootView = null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        SessionManager.getInstanceG().isPurchasedAdFree();
        // All rows are redrawn only when the ad-free state changed since the last check. For
        // example, false at creation and true now gives one full redraw; after that the field
        // matches and later resumes do nothing.
        if (SessionManager.getInstanceG().isPurchasedAdFree() != cacheEnabled)
        {
            cacheEnabled = SessionManager.getInstanceG().isPurchasedAdFree();
            if (adapter != null)
            {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Any pending loadRunnable is removed before the handler is dropped, so it cannot run
        // after destruction.
        if (handler != null && loadRunnable != null)
        {
            handler.removeCallbacks(loadRunnable);
            handler = null;
            loadRunnable = null;
        }

        if (gson != null)
        {
            gson = null;
        }

        if (bgImageRes != null)
        {
            bgImageRes = null;
        }

        if (activity22 != null)
        {
            activity22 = null;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public final void reload()
    {
        // Resets paging: the list is emptied and hasMoreItems is cleared before page INITIAL_PAGE
        // + 1, that is 1, is requested without the swipe flag.
        items.clear();
        hasMoreItems = false;
        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
        loadPage(INITIAL_PAGE + 1, false);
    }

    public final void loadPage(Integer pageNumber, Boolean isSwipeToRefresh)
    {
        // A leftover loading row is dropped first, so that the new page does not land after it.
        removeLoadingItem();

        String accessToken = SessionManager.getInstanceG().getSessionToken();
        // A missing or empty session token sends the load through loadRemoteSamples instead, which
        // requests a guest login.
        if (accessToken != null && accessToken.length() != 0)
        {
            CatalogRequest catalogRequest = new CatalogRequest();
            catalogRequest.setPage(pageNumber);
            catalogRequest.setCatalogId(this.catalogId);
            // Asks for 10 items per page, with the last sync time set to "0".
            catalogRequest.setItemCount(10);
            catalogRequest.setSubCategoryId(subCategoryId);
            catalogRequest.setLastSyncTime("0");
            // This local shadows the cacheEnabled field and carries the API caching setting, not
            // the ad-free state.
            int cacheEnabled = SessionManager.getInstanceG().isApiCachingEnabled() ? 1 : 0;
            catalogRequest.setIsCacheEnable(cacheEnabled);
            String requestJson = gson.toJson(catalogRequest, CatalogRequest.class);
            // The spinner shows for a swipe refresh or for the first page of an empty list; for
            // example, page 1 with 0 items shows it, while page 2 does not.
            if (isSwipeToRefresh || (pageNumber == 1 && this.items.size() == 0))
            {
                if (refreshLayout != null)
                {
                    refreshLayout.setRefreshing(true);
                }
            }

            if (adapter != null)
            {
                adapter.isLoading = false;
            }
            HashMap<String, String> headers = new HashMap<>();
            String accessTokenW = "Bearer " + accessToken;
            headers.put("Authorization", accessTokenW);
            String url = ApiEndpoints.sampleJsonWebpUrl;
            // The response listener and the error listener both receive the page number; the error
            // listener also gets the swipe flag.
            JsonRequest<SyncResponse> subCatItemRequest = new JsonRequest<SyncResponse>(
                    url,
                    requestJson, SyncResponse.class, headers,
                    new PageResponseListener(SampleImageListFragment.this, pageNumber),
                    new TemplatesErrorListener(SampleImageListFragment.this, pageNumber, isSwipeToRefresh)
            );
            subCatItemRequest.addExtra("api_name", url);
            subCatItemRequest.addExtra("request_json", requestJson);
            // With API caching enabled, a response is kept for 86400000 ms, which is 24 hours.
            // Otherwise the stored entry for this request's key is invalidated with fullExpire
            // false, which in Volley marks it for refresh without fully expiring it.
            subCatItemRequest.setShouldCache(true);
            if (SessionManager.getInstanceG().isApiCachingEnabled())
            {
                subCatItemRequest.setCacheDuration(86400000L);
            }
            else
            {
                Cache cache = ViewMathUtils.getVolleyCache(activity22);
                cache.invalidate(subCatItemRequest.getCacheKey(), false);
            }
            // Allows one retry with a backoff multiplier of 1.0, so the retry keeps the same
            // timeout.
            subCatItemRequest.setRetryPolicy(
                    new DefaultRetryPolicy(
                            ApiEndpoints.connectTimeoutMillis,
                            1,
                            1.0F
                    )
            );
            TypedHolder.getInstance(activity22).addToQueue(subCatItemRequest);
        }
        else
        {
            loadRemoteSamples(pageNumber, isSwipeToRefresh);
        }
    }

    /**
     * Removes the loading placeholder, a IconItem2 whose json id is -11. It checks the last row,
     * then the one before it, because another row can be appended after the placeholder. The
     * notify position is the index where the removed row used to be.
     */
    public final void removeLoadingItem()
    {
        try
        {
            if (items.size() > 0 && items.get(items.size() - 1) != null && ((IconItem2) items.get(items.size() - 1)).getJsonId() != null && ((IconItem2) items.get(items.size() - 1)).getJsonId() == -11)
            {
                items.remove(items.size() - 1);
                // For example, with 5 rows and the placeholder last, index 4 is removed, the size
                // becomes 4, and row 4 is notified.
                adapter.notifyItemRemoved(items.size());
            }
            else if (items.size() > 1 && items.get(items.size() - 2) != null && ((IconItem2) items.get(items.size() - 2)).getJsonId() != null && ((IconItem2) items.get(items.size() - 2)).getJsonId() == -11)
            {
                items.remove(items.size() - 2);
                // For example, with 5 rows and the placeholder at index 3, the size after removal
                // is 4, and 4 - 1 = 3 is notified.
                adapter.notifyItemRemoved(items.size() - 1);
            }
        }
        catch (Throwable ignored)
        {
            ignored.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(int itemsCount, Boolean isSwipeToRefresh)
    {
        // Posted runnables run later on the UI thread, not inside the current adapter callback.
        recyclerView.post(new LoadRunnable(SampleImageListFragment.this, 2));
        if (isSwipeToRefresh)
        {
            // On swipe, the item count passed in is used as the page number for loadPage.
            loadPage(itemsCount, false);
        }
        else
        {
            recyclerView.post(new LoadRunnable(SampleImageListFragment.this, 3));
        }
    }

    public final void loadRemoteSamples(int pageNumber, Boolean isSwipeToRefresh)
    {
        // Requests a guest login with an empty JSON object body and no headers;
        // SessionResponseListener3 receives the page number and the swipe flag.
        String url = ApiEndpoints.guestLoginUrl;
        String params = "{}";
        JsonRequest<CatalogModel> businessCardCatalogModel = new JsonRequest<CatalogModel>(
                url, params, CatalogModel.class, null,
                new SessionResponseListener3(SampleImageListFragment.this, pageNumber, isSwipeToRefresh),
                // A failed login ends the page load with the error shown.
                error -> {
                    if (AppUtils.isContextValid(activity22) && isAdded()) {
                        applyBackground(SampleImageListFragment.this, ErrorLogger.describe(error));
                        handleLoadResult(SampleImageListFragment.this, pageNumber, true);
                    }
                }
        );
        // The request is built in every case but only queued while the fragment is added and its
        // activity is valid; it is never cached.
        if (AppUtils.isContextValid(activity22) && isAdded())
        {
            businessCardCatalogModel.setShouldCache(false);
            businessCardCatalogModel.setRetryPolicy(
                    new DefaultRetryPolicy(
                            ApiEndpoints.connectTimeoutMillis,
                            1,
                            1.0F
                    )
            );
            TypedHolder.getInstance(activity22).addToQueue(businessCardCatalogModel);
        }
    }

    /**
     * Starts EditActivity with the sample's data as extras. Nothing happens if the activity is no
     * longer valid, and any error while starting is printed rather than thrown.
     */
    public final void openEditor(
            int isOffline, int jsonId, String sampleImg,
            float sampleWidth, float sampleHeight, String multipleImagesObj,
            ArrayList multipleImgSequence, int isFreeTemplate)
    {
        try
        {
            if (AppUtils.isContextValid(this.activity22))
            {
                Intent intent = new Intent(this.activity22, EditActivity.class);
                intent.putExtra("is_offline", isOffline);
                intent.putExtra("json_id", jsonId);
                intent.putExtra("multiple_images_obj", multipleImagesObj);
                intent.putExtra("sample_img", sampleImg);
                intent.putExtra("sample_width", sampleWidth);
                intent.putExtra("sample_height", sampleHeight);
                intent.putExtra("multiple_img_sequence", multipleImgSequence);
                intent.putExtra("is_free_template", isFreeTemplate);
                startActivity(intent);
            }
        }
        catch (Throwable ignored)
        {
            ignored.printStackTrace();
        }
    }

    public final void stopLoadingIndicator()
    {
        if (refreshLayout != null)
        {
            refreshLayout.setRefreshing(false);
        }
        // A null row found through ListUtils.getFromEnd(1, items) leads to removal of the last row
        // and a notify at its old index; for example, 6 rows become 5 and row 5 is notified.
        if (items.size() > 0)
        {
            Object item = ListUtils.getFromEnd(1, this.items);
            if (item == null)
            {
                try
                {
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                }
                catch (Throwable ignored)
                {
                    ignored.printStackTrace();
                }
            }
        }
    }

    /**
     * Ends a load: the spinner stops and the placeholder row is removed before anything else is
     * decided.
     */
    public static void handleLoadResult(SampleImageListFragment fragment, int resultCode, boolean decompressWebPImages)
    {
        ArrayList items;
        fragment.stopLoadingIndicator();
        fragment.removeLoadingItem();

        // Only resultCode 1 with an empty list goes on to the sample and error-view handling;
        // items is assigned here as the fragment's list.
        if (resultCode == 1 &&
                ((items = fragment.items) == null || items.size() == 0))
        {
            ArrayList sampleList = new ArrayList();
            // Parses bgImageRes as JSON into an ImageListHolder; a null holder or a null image
            // list is checked before use.
            ImageListHolder holder = fragment.gson.fromJson(fragment.bgImageRes, ImageListHolder.class);
            if (holder != null && holder.getImageList() != null)
            {
                holder.getImageList().size();
            }

            // When sample rows exist, they are appended and more pages are allowed. With no
            // samples, the error view is hidden if rows exist and shown otherwise, and its
            // progress bar is hidden in both cases.
            if (sampleList.size() > 0)
            {
                items.addAll(sampleList);
                if (fragment.adapter != null)
                {
                    fragment.adapter.notifyItemInserted(fragment.adapter.items.size());
                }

                fragment.hasMoreItems = true;
            }
            else if (items != null && items.size() != 0)
            {
                if (fragment.errorView != null && fragment.errorProgressBar != null)
                {
                    fragment.errorView.setVisibility(View.GONE);
                    fragment.errorProgressBar.setVisibility(View.GONE);
                }
            }
            else
            {
                if (fragment.errorView != null && fragment.errorProgressBar != null)
                {
                    fragment.errorView.setVisibility(View.VISIBLE);
                    fragment.errorProgressBar.setVisibility(View.GONE);
                }
            }
        }

        // With the flag set, the adapter stops offering more pages and a LoadRunnable with 0 is
        // posted to the list; the guest-login error path passes true.
        if (decompressWebPImages)
        {
            fragment.adapter.hasMore = false;
            fragment.recyclerView.post(new LoadRunnable(fragment, 0));
        }
    }
}
