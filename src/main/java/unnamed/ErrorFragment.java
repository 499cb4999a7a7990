/*
 * Shows one catalog's overlay images in a three-column grid and sends each tap either to the
 * editor or to the upgrade screen. onViewCreated builds the adapter over the shared items list and
 * starts loadImages. loadImages either asks for a guest token first or posts one JSON request
 * through send, and onImagesLoaded replaces the items and shows or hides the empty view. The
 * isClicked gate and the handler's reset task are state shared by onItemClick and onDestroy.
 * Requests are queued only while the fragment is added and its activity is alive, and responses
 * are handled only then.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One catalog page of the image overlay tool: a grid of the catalog's overlay images, loaded from
 * the server with the session token (a guest login fetches one first). A tap hands the image to
 * the overlay editor; images of a locked catalog send the user to the upgrade screen instead.
 */
public class ErrorFragment extends ProgressFragment2 implements ItemClickListener {
    public static final String TAG = "OverlayCatalogPage";

    public EditorToolListener listener;
    public RecyclerView listAllBg;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    public TextView progressIndicator;
    public StickerAdapter adapter;
    /**
     * Shared by reference with the adapter in onViewCreated, so the grid is updated by refilling
     * this list and calling notifyDataSetChanged.
     */
    public final ArrayList<StickerItem2> items = new ArrayList<>();
    public int catalogId;
    public int orientation = 1;
    /**
     * True when this catalog's images are open to everyone; it comes from the arguments or from
     * freeProSample and is checked together with the ad-free purchase on each tap.
     */
    public boolean isFree;
    /** Set on an accepted tap and cleared 500 ms later (ReleaseTask kind 11), so taps do not stack. */
    public boolean isClicked;
    public Handler handler;
    public ReleaseTask clickReset;

    /** The log tag. */
    public static String access$300() {
        return TAG;
    }

    /** A load failed: with nothing to show, the error view takes the list's place. */
    public static void _access$1000(ErrorFragment fragment) {
        // Only when the grid is empty: a reload that fails after a successful load leaves the old
        // images on screen instead of covering them.
        if (fragment.errorView != null && fragment.items.isEmpty()) {
            fragment.errorView.setVisibility(View.VISIBLE);
            if (fragment.errorProgressBar != null) {
                fragment.errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    public static void _access$1300(ErrorFragment fragment, String message) {
        // The snackbar needs both a live activity and the fragment's root view; otherwise the
        // message is dropped.
        if (AppUtils.isContextValid(fragment.activity) && fragment.getView() != null) {
            AppUtils.showSnackbar(fragment.activity, fragment.getView(), message);
        }
    }

    public final void setInterFace(EditorToolListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            catalogId = args.getInt("catalog_id");
            orientation = args.getInt("orientation", 1);
            isFree = args.getBoolean("is_free", false);
        }
        // Bound to the looper of the thread running onCreate, so the click reset posted later runs
        // on that thread.
        handler = new Handler();
        clickReset = new ReleaseTask(this, 11);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_list_new, container, false);
        listAllBg = view.findViewById(R.id.listAllBg);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new StickerAdapter();
        adapter.items = items;
        adapter.imageLoader = new ImageLoader2(activity);
        // Computed once here; freeProSample changes it later when a rewarded ad unlocks the
        // catalog.
        adapter.isPremium = isFree || SessionManager.getInstance().isPurchasedAdFree();
        adapter.placeholderLoader = this;
        // The list takes one tap at a time: its gate opens again half a second after a tap.
        adapter.handler = handler;
        adapter.clickListener = new ReleaseTask(adapter, 10);
        adapter.selectedPath = "";
        adapter.selectedPosition = -1;
        listAllBg.setLayoutManager(new GridLayoutManager(activity, 3));
        listAllBg.setAdapter(adapter);
        errorView.setOnClickListener(new ClickDispatcher2(this, 13));
        loadImages();
    }

    /** Loads the catalog's images; without a session token a guest login comes first. */
    public final void loadImages() {
        String token = SessionManager.getInstance().getSessionToken();
        // A null or empty token means there is no session yet, so the method returns before any
        // images request is built without a bearer token.
        if (token == null || token.isEmpty()) {
            requestSessionToken();
            return;
        }
        // The spinner appears only when the grid is empty; a reload over existing images keeps the
        // grid visible without it.
        if (items.isEmpty() && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        CatalogRequest request = new CatalogRequest();
        request.setCatalogId(catalogId);
        // A single first page of up to 200 images; no later page is requested anywhere in this
        // class.
        request.setPage(1);
        request.setItemCount(200);
        String json = AssetUtils.getGson().toJson(request, CatalogRequest.class);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        // Success goes to onImagesLoaded; failures go to VolleyErrorListener2, which is given this
        // fragment.
        JsonRequest jsonRequest = new JsonRequest(ApiEndpoints.imagesByCatalogIdV2Url, json, CatalogResponse4.class, headers,
                response -> onImagesLoaded((CatalogResponse4) response), new VolleyErrorListener2(this));
        send(jsonRequest);
    }

    public final void requestSessionToken() {
        // Guest login with an empty JSON body and no extra headers; its response goes to
        // SessionTokenListener.
        JsonRequest jsonRequest = new JsonRequest(ApiEndpoints.guestLoginUrl, "{}", BackgroundListResponse.class, null,
                new SessionTokenListener(this), new VolleyErrorListener2(this));
        send(jsonRequest);
    }

    public final void send(JsonRequest request) {
        // A request made after the fragment has left its activity is not queued, so no callback
        // arrives for it.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            request.setShouldCache(false);
            // One retry is allowed, using the shared connect timeout and Volley's default backoff
            // multiplier; caching is off, so each load asks the server again.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(activity.getApplicationContext()).addToQueue(request);
        }
    }

    public final void onImagesLoaded(CatalogResponse4 response) {
        // A response can arrive after the screen has closed; it is ignored then, so no view of a
        // detached fragment is touched.
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        hideProgressBar();
        // The list is cleared before it is filled, so repeated loads replace the images instead of
        // appending them. A response without data leaves the list empty and shows the empty view.
        items.clear();
        if (response != null && response.getData() != null && response.getData().getStickerList() != null) {
            items.addAll(response.getData().getStickerList());
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public final void hideProgressBar() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        if (errorProgressBar != null) {
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /** The error view was tapped. */
    public final void retryLoad() {
        loadImages();
    }

    /** A 400: the token is no good, so a new one is fetched. */
    public final void onBadRequest() {
        requestSessionToken();
    }

    /** A 401 brought a fresh token; the images are asked for again. */
    public final void onUnauthorized() {
        loadImages();
    }

    public final void onSessionTokenRefreshed() {
        loadImages();
    }

    /** A rewarded ad was watched: this catalog's images are unlocked. */
    public final void freeProSample() {
        isFree = true;
        if (adapter != null) {
            adapter.isPremium = true;
            adapter.notifyDataSetChanged();
        }
    }

    /** An image was tapped: id and path of the image. */
    @Override
    public final void onItemClick(int imageId, String path) {
        // Tap gate: the first tap closes it and the reset posted 500 ms later opens it again, so
        // taps in between are dropped.
        if (isClicked) {
            return;
        }
        isClicked = true;
        if (handler != null && clickReset != null) {
            handler.postDelayed(clickReset, 500L);
        }
        // Same rule as the adapter's isPremium, but read again at tap time, so a purchase made
        // after the view was created counts.
        if (isFree || SessionManager.getInstance().isPurchasedAdFree()) {
            if (listener != null) {
                listener.onImageSelect(path);
            }
        } else if (AppUtils.isContextValid(activity)) {
            // For a locked image, the upgrade screen opens with "come_from" set to "image_overlay"
            // in a nested bundle and EXTRA_FRAGMENT_SIGNUP set to 3, and the image is not applied.
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "image_overlay");
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
        }
    }

    /**
     * The other ItemClickListener callbacks have no effect in this grid.
     */
    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public final void onItemClick(int position, Object item) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending reset so it does not run after the fragment is destroyed.
        if (handler != null && clickReset != null) {
            handler.removeCallbacks(clickReset);
        }
    }
}
