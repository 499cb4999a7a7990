/*
 * Shows one catalog's images in a RecyclerView and sends a tapped item to a FrameToolFragment
 * already present in the activity. onCreate reads the catalog id and free flag from the arguments.
 * onViewCreated builds a CatalogAdapter that shares the fragment's items list and then calls
 * fetchCatalogItems. Without a session token, fetchCatalogItems calls fetchSettings instead;
 * otherwise it sends an authorized request whose results and errors come back through listener
 * objects that hold this fragment. updateErrorView and updateEmptyView choose which placeholder to
 * show based on whether items is empty. View references are dropped in onDestroyView, and the
 * remaining state in onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CatalogListFragment extends BaseFragment2 implements ItemClickListener {

    public RecyclerView recyclerView;
    public CatalogAdapter adapter;
    public PurchaseDao localStore;
    public ContentHelper prefsStore;
    /**
     * Copied from baseActivity in onAttach and used as the context for the stores, requests and
     * snackbars; releaseResources sets it to null.
     */
    public Activity activity41;
    /**
     * Stays 0 unless the "catalog_id" argument is present, and is sent as the catalog id in the
     * image request.
     */
    public int catalogId=0;
    /**
     * Read from the "is_free" argument; passed to the adapter as freeForAll and to onFrameClick
     * for each tapped item.
     */
    public boolean isFree = false;
    public TextView progressIndicatorText;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar;
    public final static int INITIAL_VALUE = 0;
    /**
     * The adapter receives this same list instance, so clearing it in releaseResources also
     * empties the adapter's data.
     */
    public final ArrayList<StickerItem2> items = new ArrayList<>();
    /**
     * Created in onCreate together with refreshRunnable; releaseResources removes any pending post
     * of the runnable before dropping both.
     */
    public Handler handler;
    public DelayedAction refreshRunnable;

    @Override
    public void onItemClick(View v, int i) {

    }

    @Override
    public void onItemClick(int i, String str) {

    }

    @Override
    public void onItemClick(int i, Bundle bundle) {

    }

    /**
     * Does nothing for a null item; any other object is cast to StickerItem2, so a different type
     * throws ClassCastException.
     */
    @Override
    public void onItemClick(int i, Object t) {

        if(t !=null){
            StickerItem2 item = (StickerItem2) t;


            Log.i("n50", "onItemClick: path"+item.getCompressedImg());

            FrameToolFragment frameToolFragment = new FrameToolFragment();
            if (AppUtils.isContextValid(getActivity())) {
                // The tool fragment is looked up by its class name as tag; if none is found, the
                // tap has no effect.
                Fragment existingFragment = getActivity().getSupportFragmentManager().findFragmentByTag(FrameToolFragment.class.getName());
                if (existingFragment!=null && existingFragment instanceof FrameToolFragment) {
                    ((FrameToolFragment) existingFragment).onFrameClick(item.getCompressedImg(), isFree, item.getImgId().toString());
                }
            }
        }

    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {

    }

    /**
     * Returns early while any of the three views is null, which is the case before onCreateView
     * and after onDestroyView. Otherwise errorView is shown only when items is empty (for example
     * hidden with 3 items), and the progress bar and empty view are always hidden.
     */
    public static void updateErrorView(CatalogListFragment fragment) {
        if(fragment.errorView == null || fragment.errorProgressBar == null || fragment.emptyView == null) return;
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
        } else {
            fragment.errorView.setVisibility(View.GONE);
        }
        fragment.errorProgressBar.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
    }

    /**
     * When items is empty, shows emptyView and hides errorView but leaves errorProgressBar as it
     * was; with any items, hides all three views.
     */
    public static void updateEmptyView(CatalogListFragment fragment) {
        if(fragment.errorView == null || fragment.errorProgressBar == null || fragment.emptyView == null) return;
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so it can run twice; the null checks make the second
     * call a no-op apart from clearing the already-empty list.
     */
    public final void releaseResources() {
        if (activity41 != null) {
            activity41 = null;
        }

        if (localStore != null) {
            localStore = null;
        }

        if (prefsStore != null) {
            prefsStore = null;
        }

        if (items != null) {
            items.clear();
        }

        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            handler = null;
            refreshRunnable = null;
        }

    }

    /**
     * Despite the name, this only shows message as a snackbar anchored on the list. It does so
     * only if the activity is valid, the fragment is marked visible to the user, the list exists,
     * the fragment is added and activity41 is valid. Any exception is printed and swallowed.
     */
    public static void loadItemsIfVisible(CatalogListFragment fragment, String message) {
        try {
            if (AppUtils.isContextValid(fragment.getActivity()) && fragment.getUserVisibleHint() && fragment.recyclerView != null) {
                if (fragment.isAdded() && AppUtils.isContextValid(fragment.activity41))
                    AppUtils.showSnackbar(fragment.activity41, fragment.recyclerView, message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds a request to the guest login URL with an empty JSON object body, parsed as
     * CatalogModel and sent without headers.
     */
    public final void fetchSettings() {
        JsonRequest sessionTokenRequest = new JsonRequest(ApiEndpoints.guestLoginUrl, "{}", CatalogModel.class, null, new SessionTokenListener2(this), new SessionTokenErrorListener(this));
        // The request is built before this check, so a detached fragment simply discards it.
        if (!AppUtils.isContextValid(activity41) || !isAdded()) {
            return; // no op
        }
        sessionTokenRequest.setShouldCache(false);
        // Uses the configured connect timeout with Volley's default retry count and backoff
        // multiplier.
        sessionTokenRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ViewMathUtils.registerRequestListener(activity41, sessionTokenRequest);
    }

    /**
     * A null or empty token goes to fetchSettings and returns before the progress text is shown.
     */
    public final void fetchCatalogItems() {
        String fetchUrl = ApiEndpoints.imagesByCatalogIdUrl;
        String sessionToken = SessionManager.getInstanceG().getSessionToken();
        if (sessionToken==null || sessionToken.length() == 0) {
            fetchSettings();
            return;
        }
        CatalogRequest stickerRequest = new CatalogRequest();
        stickerRequest.setCatalogId(catalogId);
        // The caching preference is sent in the body as 1 or 0.
        stickerRequest.setIsCacheEnable(SessionManager.getInstanceG().isApiCachingEnabled()?1:0);
        Gson gson = new Gson();
        String requestJson = gson.toJson(stickerRequest, CatalogRequest.class);

        if (progressIndicatorText != null) {
            progressIndicatorText.setVisibility(View.VISIBLE);
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + sessionToken);
        JsonRequest request = new JsonRequest(fetchUrl, requestJson, CatalogResponse3.class, headers, new ImageListListener(this), new CatalogErrorListener(this));
        if (!AppUtils.isContextValid(activity41) || !isAdded()) {
            return; // no op
        }
        // The endpoint and the serialized body are also attached as request parameters.
        request.addParam("api_name", fetchUrl);
        request.addParam("request_json", requestJson);
        request.setShouldCache(true);
        // With caching on, responses are kept for one day (DAY_IN_MILLIS, 86,400,000 ms). With
        // caching off, the existing cache entry for this request's key is invalidated so an old
        // response is not reused.
        if (SessionManager.getInstanceG().isApiCachingEnabled()) {
            request.setCacheTtl(DateUtils.DAY_IN_MILLIS);
        } else {
            ViewMathUtils.getVolleyCache(activity41).invalidate(request.getCacheKey(), false);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ViewMathUtils.registerRequestListener(activity41, request);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, and the copied activity is the context that onCreate passes
        // to both stores.
        this.activity41 = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localStore = new PurchaseDao(activity41);
        prefsStore = new ContentHelper(activity41);
        Bundle args = getArguments();
        // Without arguments, catalogId stays 0 and isFree stays false.
        if (args != null) {
            this.catalogId = args.getInt("catalog_id");
            int orientation = args.getInt("orientation");
            isFree = args.getBoolean("is_free");
        }
        handler = new Handler();
        // This runnable is what releaseResources later removes from handler.
        refreshRunnable = new DelayedAction(this,15);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View overlayView = inflater.inflate(R.layout.overlay_list_new, parent, false);
        recyclerView = overlayView.findViewById(R.id.listAllBg);
        progressIndicatorText = overlayView.findViewById(R.id.txtProgressIndicator);
        errorView = overlayView.findViewById(R.id.errorView);
        emptyView = overlayView.findViewById(R.id.emptyView);
        errorProgressBar = overlayView.findViewById(R.id.errorProgressBar);
        TextView labelError = overlayView.findViewById(R.id.labelError);
        // The error label's format string receives the app name as its argument.
        String errorText = String.format(this.getString(R.string.err_error_list), this.getString(R.string.app_name));
        labelError.setText(errorText);
        return overlayView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        // Removes the adapter's pending runnable and drops its click listener, so the adapter no
        // longer reaches this fragment through either.
        if (adapter != null) {
            if (adapter.handler != null && adapter.refreshRunnable != null) {
                adapter.handler.removeCallbacks(adapter.refreshRunnable);
                adapter.handler = null;
                adapter.refreshRunnable = null;
            }
            adapter.itemClickListener = null;
            adapter = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        // Clearing the click listener drops the ClickDispatcher3 that holds this fragment. Items
        // is not cleared here, so the data survives until onDestroy.
        if (errorView != null) {
            errorView.removeAllViews();
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (progressIndicatorText != null) {
            progressIndicatorText = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Assumes onCreateView found errorView; a layout without it would throw
        // NullPointerException here.
        errorView.setOnClickListener(new ClickDispatcher3(this,19));
        ImageLoader2 imageLoader = new ImageLoader2(activity41.getApplicationContext());

        // The adapter shares this fragment's item list.
        CatalogAdapter catalogAdapter = new CatalogAdapter();
        catalogAdapter.selectedPosition = -1;
        catalogAdapter.selectedPath = "";
        catalogAdapter.items = new ArrayList<>();
        catalogAdapter.imageLoader = imageLoader;
        catalogAdapter.items.clear();
        catalogAdapter.items = items;
        catalogAdapter.handler = new Handler();
        catalogAdapter.refreshRunnable = new DelayedAction(catalogAdapter, 14);
        items.size();
        adapter = catalogAdapter;
        // The adapter's free flag mirrors this fragment's isFree argument.
        catalogAdapter.freeForAll = isFree;
        catalogAdapter.itemClickListener = this;
        recyclerView.setAdapter(catalogAdapter);
        // The fetch starts only after the adapter is attached, so arriving items fill the list
        // already on screen.
        fetchCatalogItems();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
