/*
 * Fragment that shows a horizontal list of pattern images fetched over Volley. onViewCreated binds
 * a PatternAdapter over the items list and then calls loadImages. loadImages posts a catalog
 * request when a stored auth token exists, and otherwise requests a guest token instead. The
 * public static showErrorView and showEmptyView toggle the status views only while items is empty,
 * and the error view also acts as a retry button. clearReferences and clearViews drop data and
 * view references in both onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageBackFragment extends Fragment implements View.OnClickListener {
    public Activity hostActivity;
    public static final int DEFAULT_INDEX = 0;
    public TextView progressText;
    public RecyclerView recyclerView;
    public PatternAdapter adapter;
    public ProgressBar errorProgressBar;
    public RelativeLayout emptyView, errorView;
    /**
     * Passed to the PatternAdapter constructor in onViewCreated; clearReferences empties it and
     * sets it to null, after which the static helpers treat the list as empty.
     */
    public ArrayList items = new ArrayList();
    /**
     * Set and cleared only by setUserVisibleHint.
     */
    public boolean userVisible = false;
    public ShapeActivityRef listener;
    public Gson gson;

    public ImageBackFragment() {}

    /**
     * With no items, shows the error view and hides the empty view and progress bar, but only if
     * all three views still exist; with items, it hides every status view instead.
     */
    public static void showErrorView(ImageBackFragment imageBackFragment) {
        if (imageBackFragment.items != null && imageBackFragment.items.size() != 0) {
            imageBackFragment.hideStatusViews();
        } else if (imageBackFragment.errorView != null && imageBackFragment.errorProgressBar != null && imageBackFragment.emptyView != null) {
            imageBackFragment.errorView.setVisibility(View.VISIBLE);
            imageBackFragment.errorProgressBar.setVisibility(View.INVISIBLE);
            imageBackFragment.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Works like showErrorView but reveals the empty view; it needs only the error and empty views
     * and leaves the progress bar untouched.
     */
    public static void showEmptyView(ImageBackFragment imageBackFragment) {
        if (imageBackFragment.items != null && imageBackFragment.items.size() != 0) {
            imageBackFragment.hideStatusViews();
        } else if (imageBackFragment.errorView != null && imageBackFragment.emptyView != null) {
            imageBackFragment.emptyView.setVisibility(View.VISIBLE);
            imageBackFragment.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so each step tolerates fields that are already null;
     * items is emptied before the reference is dropped.
     */
    public final void clearReferences() {
        if (adapter != null) {
            adapter = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    /**
     * The endpoint is ShapeCropConfig.subtitle when it is non-empty, else a built-in URL; the body
     * is an empty JSON object and no headers are sent. The request is queued only while the host
     * activity is alive and the fragment is added; otherwise it is built and discarded.
     */
    public final void requestGuestToken() {
        // Create a JsonRequest to request a guest token from the server
        JsonRequest jsonRequest = new JsonRequest(
                (ShapeCropConfig.getInstance().subtitle == null || ShapeCropConfig.getInstance().subtitle.isEmpty()) ?
                        "https://backend.example/api/public/api/doLoginForGuest" : ShapeCropConfig.getInstance().subtitle,
                "{}",
                SessionTokenResponse.class,
                null,
                new SessionResponseListener2(ImageBackFragment.this),
                new GuestTokenErrorListener(ImageBackFragment.this)
        );

        // Check if the activity is still active and the fragment is added
        if (ActivityAliveUtils.isAlive(hostActivity) && this.isAdded()) {

            // Set the cache flag for the request to false
            jsonRequest.setShouldCache(false);

            // Set the retry policy for the request to allow one retry with a timeout of 1 minute
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

            // Queue the request
            ViewMathUtils.registerRequestListener(hostActivity, jsonRequest);
        }
    }

    /**
     * Shows the progress text, then either requests a guest token when ShapeCropConfig.title holds
     * no token, or sends the catalog request with that token as a Bearer header. The catalog id
     * comes from ShapeCropConfig.cropHeight, and the URL from imagePath when that is non-empty.
     */
    public final void loadImages() {
        if (progressText != null) {
            progressText.setVisibility(View.VISIBLE);
        }

        String authToken = ShapeCropConfig.getInstance().title;
        if (authToken == null || authToken.length() == 0) {
            requestGuestToken();
            // No catalog request is sent on this call.
            return;
        }

        CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setCatalogId(ShapeCropConfig.getInstance().cropHeight);
        // Created again when missing, because clearReferences may have set it to null.
        if (gson == null) {
            gson = new Gson();
        }

        String requestBody = gson.toJson(catalogRequest, CatalogRequest.class);
        String requestUrl = (ShapeCropConfig.getInstance().imagePath == null ||
                ShapeCropConfig.getInstance().imagePath.isEmpty()) ?
                "https://backend.example/api/public/api/getImagesByCatalogId" :
                ShapeCropConfig.getInstance().imagePath;

        // Create a new HashMap and add the authorization header
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + authToken);

        // Create a new JsonRequest instance
        JsonRequest jsonRequest = new JsonRequest(
                requestUrl,
                requestBody,
                DataResponse.class,
                headers,
                new ImageListResponseListener(ImageBackFragment.this),
                new VolleyErrorHandler(ImageBackFragment.this)
        );

        // This path checks only that the activity is alive, not isAdded as requestGuestToken does.
        if (ActivityAliveUtils.isAlive(hostActivity)) {
            // The URL and JSON body are also attached as the api_name and request_json params.
            jsonRequest.addParam("api_name", requestUrl);
            jsonRequest.addParam("request_json", requestBody);

            // Caching stays on, but the stored entry for this key is soft-expired (fullExpire
            // false), so Volley may deliver the cached copy and then refresh it from the network.
            jsonRequest.setShouldCache(true);
            ViewMathUtils.getVolleyCache(hostActivity).invalidate(jsonRequest.getCacheKey(), false);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));

            ViewMathUtils.registerRequestListener(hostActivity, jsonRequest);
        }
    }

    /**
     * Needs all three status views, and changes nothing if any of them is null; the progress bar
     * becomes INVISIBLE, so it keeps its layout space.
     */
    public final void hideStatusViews() {
        if (this.errorView == null || this.errorProgressBar == null || this.emptyView == null) {
            return;
        }
        this.errorView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.errorProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Detaches the adapter from the RecyclerView before dropping the view references.
     */
    public final void clearViews() {
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.errorView != null) {
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.progressText != null) {
            this.progressText = null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        hostActivity = (Activity) context;
    }

    @Override
    public final void onClick(View view) {
        // The error view serves as the retry control: it shows its progress bar and runs
        // loadImages again.
        if (view.getId() == PatternIdRes.errorView) {
            if (this.errorProgressBar != null) {
                this.errorProgressBar.setVisibility(View.VISIBLE);
            }
            loadImages();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(FragmentLayouts.ob_cs_fragment_image_back, viewGroup, false);
        this.errorView = inflate.findViewById(PatternIdRes.errorView);
        this.emptyView = inflate.findViewById(PatternIdRes.emptyView);
        this.recyclerView = inflate.findViewById(PatternIdRes.patternList);
        this.progressText = inflate.findViewById(PatternIdRes.txtProgressIndicator);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearReferences();
        clearViews();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        clearReferences();
        clearViews();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView errorTitleText = view.findViewById(PatternIdRes.labelError);
        this.errorProgressBar = view.findViewById(PatternIdRes.errorProgressBar);
        if (errorTitleText != null) {
            // Fills the error message format with the app name.
            errorTitleText.setText(String.format(getString(StringIds.ob_cs_err_error_list),
                                                 getString(StringIds.app_name)));
        }
        if (this.errorView != null) {
            this.errorView.setOnClickListener(this);
        }
        // The adapter is built only when the list view exists and the host activity is alive;
        // loadImages runs in either case.
        if (!(this.recyclerView == null || !ActivityAliveUtils.isAlive(this.hostActivity))) {
            this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            this.adapter = new PatternAdapter(new ImageLoader2(this.hostActivity), this.items, this.listener);
            // Preselects the default pattern before the adapter is attached.
            this.adapter.selectById(ScreenUtils.DEFAULT_PATTERN_ID);
            this.recyclerView.setAdapter(this.adapter);
        }
        loadImages();
    }

    /**
     * On becoming visible, reselects the default pattern, scrolls to the position selectById
     * returns and redraws the list; on hiding, only the flag is cleared.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.userVisible = true;
            if (this.adapter != null && this.recyclerView != null) {
                int selectById = this.adapter.selectById(ScreenUtils.DEFAULT_PATTERN_ID);
                this.recyclerView.scrollToPosition(selectById);
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        this.userVisible = false;
    }
}
