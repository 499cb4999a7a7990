/*
 * Shows one catalog's background images in a paged staggered grid, loaded from a JSON API, and
 * lets the user pick, unlock and crop one. onAttach keeps the host activity, onCreate reads the
 * arguments, onCreateView binds the views, and onViewCreated builds the layout manager and
 * adapter, clears items and requests page 1. fetchPage sends an authorised catalog request when a
 * session token exists, and otherwise goes through fetchPublicList's guest login. A click on an
 * unlocked item is handed to the BackgroundFragment found by tag, and a locked one opens a reward
 * dialog or the purchase screen. startCrop opens uCrop with the chosen image, and onActivityResult
 * hands the cropped URI back to the host activity and finishes it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Serves as the grid's click handler and load-more listener, and as the adapter's config object.
 */
public class BackgroundListFragment extends BaseProgressFragment implements ItemClickListener, LoadMoreListener {

    /**
     * Lower bound for the list size in removeProgressItem.
     */
    public static final int ZERO = 0;

    /**
     * Holds the clicked item's compressed image URL or path; onActivityResult replaces it with the
     * cropped file's URI string.
     */
    public String selectedImage = "";
    /**
     * The click position as a string; isItemUnlocked matches it against the session's free ids,
     * and openPurchaseScreen sends it as extra_parameter_1.
     */
    public String selectedPosition = "";
    public String categoryName = "";
    public Activity hostActivity;
    public BackgroundAdapter adapter;
    public ContentHelper contentHelper;
    public PurchaseDao purchaseDao;
    public PlayerListener playerListener;
    /**
     * Read from the "catalog_id" argument (0 if absent), sent in each page request, and looked up
     * in purchasedIds by onResume.
     */
    public int catalogId;

    /**
     * Backing list passed to the adapter's constructor; an entry whose imgId is -11, or a trailing
     * null entry, is a progress placeholder that removeProgressItem and hideProgressItem take out.
     */
    public final ArrayList<StickerItem2> items = new ArrayList<>();

    public RecyclerView recyclerView;
    public TextView progressIndicator;
    /**
     * Starts from the "is_free" argument; when true, every click skips the per-item unlock check,
     * and onResume may switch it from false to true.
     */
    public boolean isFree = false;

    public LinearLayout snackbarContainer;
    public StickerItem2 selectedItem;
    /**
     * Unlocked catalog ids taken from the parent fragment; onResume looks up the int catalogId
     * boxed as an Integer, so only Integer entries can match.
     */
    public ArrayList purchasedIds;
    /**
     * Aspect ratio for cropping; starts from the arguments and is replaced in startCrop by the
     * selected item's size when both sides are nonzero.
     */
    public float sampleWidth;
    public float sampleHeight;
    public Handler handler;
    /**
     * Posted 500 ms after each accepted click and removed in releaseResources, so it cannot run
     * after teardown.
     */
    public BackgroundListRunnable loadRunnable;
    /**
     * Set on the first accepted click; while true, onItemClick returns at once, so repeated taps
     * are dropped.
     */
    public boolean isProcessing;

    public ImageView imgBottomTop;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;







    /**
     * Unlocked items go to the parent BackgroundFragment, either directly or through an
     * interstitial ad, and locked items open the reward dialog or the purchase screen.
     */
    @Override
    public void onItemClick(int position, Object item) {
        this.selectedItem = (StickerItem2) item;
        // A null item cast to StickerItem2 stays null and is ignored; any other type would throw
        // ClassCastException here.
        if (selectedItem == null || isProcessing) return;
        isProcessing = true;
        if (handler != null && loadRunnable != null) {
            handler.postDelayed(loadRunnable, 500);
        }
        selectedImage = selectedItem.getCompressedImg();
        selectedPosition = String.valueOf(position);

        // Unlocked means the whole catalog is free or the position string is in the free ids; e.g.
        // with free ids {"3","7"}, a click at position 7 gives "7" and counts as unlocked.
        if (isFree || isItemUnlocked(selectedPosition)) {
            if (!AppUtils.isContextValid(getActivity()) || !isAdded()) return;

            // The parent is looked up in the activity's fragment manager by the tag
            // BackgroundFragment's class name.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());

            if (fragment != null && fragment instanceof BackgroundFragment) {
                // Ad-free purchasers go straight to notifyCurrentFragment; everyone else sees an
                // interstitial with the BackgroundFragment as its listener.
                if (SessionManager.getInstance().isPurchasedAdFree()) {
                    ((BackgroundFragment) fragment).notifyCurrentFragment();
                } else {
                    if (AppUtils.isContextValid(((BackgroundFragment) fragment).activity))
                        AdManager.getInstance().showInterstitialAd(((BackgroundFragment) fragment).activity,
                                (BackgroundFragment) fragment, AdPlacement.INSIDE_EDITOR, false);
                }
            }

        } else {
            // Locked item: with reward videos on, a dialog is built in the parent's activity; with
            // them off, the purchase screen opens.
            if (FeatureFlags.getInstance().isRewardVideoEnabled()) {
                // This path finds the parent with getParentFragment, unlike the tag lookup used
                // for unlocked items.
                BackgroundFragment parent = (BackgroundFragment) getParentFragment();
                if (parent != null) {
                    try {
                        // A new dialog is built only when none exists or the last one is no longer
                        // showing, so only one is on screen at a time.
                        if (parent.purchaseDialog == null || !parent.purchaseDialog.isShowing()) {
                            View dialogView = LayoutInflater.from(parent.activity42).inflate(R.layout.dialog_purchase, null);

                            CardView btnWatchVideo = dialogView.findViewById(R.id.btnWatchVideo);
                            CardView btnPremium = dialogView.findViewById(R.id.btnPremium);
                            ImageView btnClose = dialogView.findViewById(R.id.btnClose);
                            // The retry progress bar is stored on the parent so the parent's click
                            // handlers can reach it.
                            parent.progressBar = dialogView.findViewById(R.id.progressRewardRetry);

                            TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
                            TextView txtTerms = dialogView.findViewById(R.id.txtTerms);
                            TextView txtItemLabel = dialogView.findViewById(R.id.txtItemLabel);
                            ImageView imgDrawable = dialogView.findViewById(R.id.imgDrawable);

                            txtItemLabel.setText(parent.getResources().getString(R.string.watchvideo_btn_text_background));

                            String terms_n_cond_bg = parent.getString(R.string.terms_n_cond_bg);
                            String unlimited_backgrounds = parent.getString(R.string.unlimited_backgrounds);
                            String term_note_temp = parent.getString(R.string.term_note_temp);
                            String one_free_bg = parent.getString(R.string.one_free_bg);

                            imgDrawable.setImageResource(R.drawable.dialog_unlimited_bg);
                            dialog_title.setText(unlimited_backgrounds);

                            SpannableString spannableString = new SpannableString(terms_n_cond_bg);
                            if (spannableString.length() > 0) {
                                String subString = parent.getString(R.string.term_note);
                                try {
                                    // The span end is the substring's length added to its index, so
                                    // the span covers the substring wherever it starts.
                                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), terms_n_cond_bg.indexOf(subString), terms_n_cond_bg.indexOf(subString) + subString.length(), 0);
                                    // Bolds the one_free_bg part, on the premise that the terms
                                    // text starts with term_note_temp plus one separator
                                    // character; e.g. lengths 5 and 10 give a bold span over
                                    // characters 6 to 16.
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), term_note_temp.length() + 1, term_note_temp.length() + one_free_bg.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // If term_note is missing from the text, indexOf gives -1 and
                                    // setSpan throws, so the catch below falls back to plain text.
                                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), terms_n_cond_bg.indexOf(subString), terms_n_cond_bg.indexOf(subString) + subString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    txtTerms.setText(spannableString);
                                } catch (Throwable e) {
                                    // If something fails show use static one
                                    txtTerms.setText(terms_n_cond_bg);
                                    e.printStackTrace();
                                }

                            } else
                                txtTerms.setText(terms_n_cond_bg);

                            // The dialog is created and wired even when the context is no longer
                            // valid; only show() is skipped then.
                            AlertDialogBuilder builder = new AlertDialogBuilder(parent.activity42);
                            builder.setView(dialogView);

                            parent.purchaseDialog = builder.create();
                            if (AppUtils.isContextValid(parent.activity42)) {
                                parent.purchaseDialog.show();
                            }

                            // A transparent window background lets the inflated layout's own shape
                            // show.
                            if (parent.purchaseDialog.getWindow() != null) {
                                parent.purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }

                            parent.purchaseDialog.setCanceledOnTouchOutside(false);

                            // The integer tells each listener which action to take: 0 for close, 1
                            // for premium, 3 for watch video, which also gets the close button.
                            btnClose.setOnClickListener(new BottomDialogClickListener(parent, 0));
                            btnPremium.setOnClickListener(new BottomDialogClickListener(parent, 1));
                            btnWatchVideo.setOnClickListener(new ViewClickListener(3, parent, btnClose));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                openPurchaseScreen();
            }
        }

    }

    /**
     * Clears progress placeholders after a page response, shows the error state when the first
     * page leaves the list empty, and, when asked, hides pro labels and posts
     * BackgroundListRunnable with code 1 once the grid has laid out.
     */
    public static void updateListState(BackgroundListFragment fragment, int page, boolean isSelectPos) {
        fragment.hideProgressItem();
        fragment.removeProgressItem();

        if (page == 1) {
            ArrayList<StickerItem2> items = fragment.items;
            if (items == null || items.size() == 0) {
                ArrayList<StickerItem2> responses = new ArrayList<>();
                // responses is freshly created and empty, so an empty first page always reaches
                // updateEmptyState.
                if (responses.size() > 0) {
                    items.addAll(responses);
                    fragment.adapter.notifyItemInserted(fragment.adapter.items.size());
                } else fragment.updateEmptyState();
            }
        }

        if (isSelectPos && fragment.recyclerView != null && fragment.adapter != null) {
            fragment.adapter.showProLabel = false;
            fragment.recyclerView.post(new BackgroundListRunnable(fragment, 1));
        }
    }

    /**
     * Copies the session's free sticker ids into a list and checks for an exact string match; a
     * null or empty id array gives false.
     */
    public static boolean isItemUnlocked(String imgId) {
        String[] ids = SessionManager.getInstance().getStickerFreeIds();
        if (ids != null && ids.length > 0) {
            ArrayList<String> freeIds = new ArrayList<>();
            Collections.addAll(freeIds, ids);
            if (freeIds.size() > 0) return freeIds.contains(imgId);
        }
        return false;
    }

    /**
     * Sets PNG output at quality 100 and a free-style crop frame, with colours from hostActivity,
     * so hostActivity must still be attached.
     */
    public UCrop applyCropOptions(UCrop uCrop) {
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ColorCompat.getColor(hostActivity, R.color.colorAccent));
        options.setStatusBarColor(ColorCompat.getColor(hostActivity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ColorCompat.getColor(hostActivity, R.color.colorAccent));
        options.setToolbarWidgetColor(ColorCompat.getColor(hostActivity, R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    @Override
    public void onItemChecked(int position, Boolean selectionState) {

    }

    @Override
    public void onItemChecked(int position, Boolean selectionState, Object item) {

    }

    @Override
    public void onItemClick(int position, String value) {

    }


    @Override
    public void onItemClick(int position, Bundle args) {

    }

    /**
     * Keeps the context as hostActivity; onCreate depends on this, because onAttach runs first.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is the background screen, which is no BaseFragmentActivity.
        this.hostActivity = (Activity) context;
    }

    /**
     * Absent arguments leave the defaults: getInt and getFloat give 0 and getString gives null,
     * which openPurchaseScreen checks before use.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseDao = new PurchaseDao(hostActivity);
        contentHelper = new ContentHelper(hostActivity);
        Bundle args = getArguments();
        if (args != null) {
            catalogId = args.getInt("catalog_id");
            // The orientation argument is read but not stored.
            args.getInt("orientation");
            isFree = args.getBoolean("is_free");
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");
            categoryName = args.getString("category_name");
        }

        // The no-argument Handler binds to the current thread's Looper, the main thread in
        // onCreate.
        handler = new Handler();
        loadRunnable = new BackgroundListRunnable(this, 0);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.background_list_new, container, false);
        recyclerView = rootView.findViewById(R.id.listAllBg);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        errorView = rootView.findViewById(R.id.errorView);
        imgBottomTop = rootView.findViewById(R.id.imgBottomTop);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);

        TextView labelError = rootView.findViewById(R.id.labelError);
        // Fills the error label's format string with the app name.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Drops view and adapter references when the view goes; adapter.config is cleared because it
     * points back at this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter.config = null;
            adapter = null;
        }

        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (progressIndicator != null)
            progressIndicator = null;
    }

    /**
     * Called from both onDestroy and onDetach; the second call finds the fields already null and
     * only clears the list again.
     */
    public void releaseResources() {
        if (handler != null && loadRunnable != null) {
            // Cancels a pending delayed runnable from onItemClick before the handler is dropped;
            // handler and runnable are nulled together only when both are set.
            handler.removeCallbacks(loadRunnable);
            handler = null;
            loadRunnable = null;
        }

        if (contentHelper != null) {
            contentHelper = null;
        }

        if (purchaseDao != null) {
            purchaseDao = null;
        }

        if (playerListener != null) {
            playerListener = null;
        }

        // Clearing items also empties the list the adapter was built with.
        if (items != null) {
            items.clear();
        }

        if (hostActivity != null) {
            hostActivity = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Without a session token, posts a guest login with body "{}"; its response listener receives
     * page and showProgress so it can carry on with the page load.
     */
    public void fetchPublicList(int page, Boolean showProgress) {
        Log.i("a8", "API_TO_CALL: " + ApiEndpoints.guestLoginUrl + "\n" + "Request:{}");
        JsonRequest loginRequest = new JsonRequest(ApiEndpoints.guestLoginUrl, "{}", CatalogModel.class,
                null, new GuestLoginResponseListener(this, page, showProgress),
                new GuestLoginErrorHandler(this));
        // The request is queued only while the fragment is attached to a valid activity; otherwise
        // it is built and dropped.
        if (AppUtils.isContextValid(hostActivity) && isAdded()) {
            loginRequest.setShouldCache(false);
            // No caching, one retry, and a backoff multiplier of 1.0, so the retry uses the same
            // timeout.
            loginRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0f));
            ViewMathUtils.registerRequestListener(hostActivity, loginRequest);
        }
    }

    /**
     * Requests one page of 40 images for catalogId; a null or empty session token sends it through
     * fetchPublicList instead, and a null showProgress throws when unboxed.
     */
    public void fetchPage(final Integer page, Boolean showProgress) {
        // Any earlier placeholder is removed first, so a new load does not leave two of them.
        removeProgressItem();
        if (progressIndicator != null) progressIndicator.setVisibility(View.GONE);
        String apiToCall = ApiEndpoints.imagesByCatalogIdV2Url;
        String sessionToken = SessionManager.getInstance().getSessionToken();
        if (sessionToken != null && sessionToken.length() != 0) {
            CatalogRequest payload = new CatalogRequest();
            payload.setPage(page);
            payload.setItemCount(40);
            payload.setCatalogId(catalogId);
            payload.setIsCacheEnable(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0);
            String strRequest = AssetUtils.getGson().toJson(payload, CatalogRequest.class);
            Log.i("a8", "API_TO_CALL: " + apiToCall + "\t" + "Request: " + "\n" + strRequest);

            // The progress text shows when the caller asks for it, or on the first page while the
            // list is still empty.
            if (showProgress || (page == 1 && items.size() == 0)) {
                if (progressIndicator != null) progressIndicator.setVisibility(View.VISIBLE);
            }
            // Load-more stays off while this request is in flight.
            if (adapter != null) adapter.showLoadMore = false;

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + sessionToken);
            JsonRequest stickerRequest = new JsonRequest(apiToCall, strRequest, CatalogImagesResponse.class,
                    headers, new CatalogResponseListener(this, page), new CatalogErrorListener(this, page, showProgress));
            if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                stickerRequest.addParam("api_name", apiToCall);
                stickerRequest.addParam("request_json", strRequest);

                // The response is always cached; with API caching on it lives for 86400000 ms (24
                // hours), and with it off the existing entry is invalidated without full expiry,
                // which Volley treats as stale and refetches.
                stickerRequest.setShouldCache(true);
                if (SessionManager.getInstance().isApiCachingEnabled())
                    stickerRequest.setCacheTtl(86400000L);
                else
                    ViewMathUtils.getVolleyCache(hostActivity).invalidate(stickerRequest.getCacheKey(), false);
                stickerRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0f));
                ViewMathUtils.registerRequestListener(hostActivity, stickerRequest);
            }

        } else fetchPublicList(page, showProgress);
    }

    /**
     * Refreshes the selected item's free flag, picks the aspect ratio, and opens uCrop from the
     * selected image into a new PNG in the app's crop folder.
     */
    public void startCrop() {
        if (selectedItem != null && adapter != null) {
            selectedItem.setIsFree(isItemUnlocked(selectedPosition) ? 1 : 0);
            adapter.notifyDataSetChanged();
        }

        if (selectedItem != null) {
            // Item size wins over the argument size only when both sides are nonzero; e.g. a
            // 1080x1920 item makes the crop ratio 1080:1920.
            if (selectedItem.getWidth() != 0 && selectedItem.getHeight() != 0) {
                sampleWidth = selectedItem.getWidth();
                sampleHeight = selectedItem.getHeight();
            }
        }

        // With either side zero no crop starts, since the ratio would be undefined.
        if (sampleWidth != 0 && sampleHeight != 0) {
            try {
                Uri uri;
                // Web URLs are parsed as they are, while local paths get a file scheme first.
                if (selectedImage.startsWith("https://") || selectedImage.startsWith("http://"))
                    uri = Uri.parse(AppUtils.ensureHttpPrefix(selectedImage));
                else {
                    String updatedPath = AppFileUtils.ensureFileScheme(selectedImage);
                    uri = Uri.parse(updatedPath);
                }
                Uri destUri = null;
                if (AppUtils.isContextValid(hostActivity)) {
                    String cropImageDirectory = AppFileUtils.getInternalDirectory(hostActivity, BusinessCardApplication.UCROP_FOLDER);
                    // The timestamp in the file name keeps each crop output separate.
                    destUri = Uri.fromFile(new File(cropImageDirectory, "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                }
                if (uri != null && destUri != null) {
                    // Output is capped at 1024 by 1024 pixels.
                    UCrop uCrop = applyCropOptions(UCrop.of(uri, destUri).withMaxResultSize(1024, 1024));
                    uCrop.withAspectRatio(sampleWidth, sampleHeight);
                    uCrop.start(hostActivity);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On a successful crop, the output URI goes back to the host activity as a result extra, with
     * portrait orientation, and the host finishes; on a crop error, a connection error snackbar
     * shows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                Objects.toString(resultUri);
                if (resultUri != null)
                    try {
                        if (resultUri.toString().length() > 0 && AppUtils.isContextValid(hostActivity)) {
                            selectedImage = resultUri.toString();
                            if (selectedImage != null && !selectedImage.trim().isEmpty()) {
                                Intent intent = null;
                                intent = new Intent(hostActivity, BackgroundActivityPortrait.class);
                                // The crop URI is stored under this exact key, so the receiving
                                // side must read the same key.
                                intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", selectedImage);
                                intent.putExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                                hostActivity.setResult(Activity.RESULT_OK, intent);
                                hostActivity.finish();
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                try {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null && cropError.getMessage() != null) {
                        if (recyclerView != null)
                            AppUtils.showAnchoredSnackbar(hostActivity, recyclerView, snackbarContainer, getString(R.string.err_no_unable_to_connect));
                        cropError.getMessage();

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts BackgroundListRunnable code 2 first; showProgress true then loads pageNo with no
     * progress text, and false posts code 3 instead; a null showProgress throws when unboxed.
     */
    @Override
    public void onLoadMore(int pageNo, Boolean showProgress) {
        if (recyclerView != null)
            recyclerView.post(new BackgroundListRunnable(this, 2));
        if (showProgress)
            fetchPage(pageNo, false);
        else {
            if (recyclerView != null)
                recyclerView.post(new BackgroundListRunnable(this, 3));
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        int catId = catalogId;
        // isIn is true whenever isFree already is, so the flag can only go from false to true;
        // e.g. isFree false, not ad-free, purchasedIds holding catalogId gives isIn true.
        boolean isIn = (isFree) || (SessionManager.getInstance().isPurchasedAdFree()) || (purchasedIds != null && purchasedIds.size() > 0 && purchasedIds.contains(catId));
        boolean isPriorChange = (isIn != isFree);
        if (isPriorChange) {
            isFree = isIn;
            Bundle args = getArguments();
            // Writing back to the arguments keeps the unlocked state when the fragment is
            // recreated from them.
            if (args != null) args.putBoolean("is_free", isFree);
            if (adapter != null) {
                adapter.isPremium = isFree;
                adapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * Takes unlocked ids from the parent, falling back to an empty list, sets up the grid and
     * adapter, and reloads from page 1 each time a view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
            if (fragment != null && fragment instanceof BackgroundFragment) {
                ArrayList parentList = ((BackgroundFragment) fragment).unlockedCatalogIds;
                this.purchasedIds = parentList != null && parentList.size() > 0 ? parentList : new ArrayList();
            } else this.purchasedIds = new ArrayList();
        } else this.purchasedIds = new ArrayList();


        // Codes 0 and 1 tell the shared listener which view was tapped.
        if (imgBottomTop != null) imgBottomTop.setOnClickListener(new ListClickListener(this, 0));
        if (errorView != null) errorView.setOnClickListener(new ListClickListener(this, 1));

        if (recyclerView != null) {
            if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                boolean isTablet = getResources().getBoolean(R.bool.isTablet);
                RecyclerView.LayoutManager layoutManager;
                // Tablets always get four columns; phones get two in portrait and four in
                // landscape.
                if (isTablet)
                    layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                else
                    layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                Activity activity = hostActivity;
                RecyclerView listAllBg = recyclerView;
                Context applicationContext = activity.getApplicationContext();
                ImageLoader2 imageLoader = new ImageLoader2(applicationContext);
                adapter = new BackgroundAdapter(activity, listAllBg, imageLoader, items);
                if (recyclerView != null && recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    final StaggeredGridLayoutManager stackLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    // Paging on scroll is wired only when the layout manager is staggered, which
                    // holds for every branch above.
                    PagingScrollListener eventProcessor = new PagingScrollListener(adapter, stackLayoutManager, 1);
                    recyclerView.addOnScrollListener(eventProcessor);
                }
                if (AppUtils.isContextValid(activity)) {
                    float screenWidth = ScreenUtils.getScreenWidth(activity);
                    float screenDensity = ScreenUtils.getScreenDensity(activity);
                    if (isTablet) {
                        if (screenWidth > 0) {
                            // Spacing constants follow the column count: 40 for four columns and
                            // 24 for two; the width stays unset if the screen width reads as 0.
                            float marginWidth = ListUtils.computeSpacing(40, screenDensity, screenWidth, 4);
                            adapter.itemWidth = marginWidth;
                        }
                    } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (screenWidth > 0) {
                            float marginWidth = ListUtils.computeSpacing(24, screenDensity, screenWidth, 2);
                            adapter.itemWidth = marginWidth;
                        }
                    } else {
                        if (screenWidth > 0) {
                            float marginWidth = ListUtils.computeSpacing(40, screenDensity, screenWidth, 4);
                            adapter.itemWidth = marginWidth;
                        }
                    }
                    // Height equals width, so every cell is square.
                    adapter.itemHeight = adapter.itemWidth;
                }
                adapter.isPremium = isFree;
                adapter.config = this;
                recyclerView.setAdapter(adapter);
                adapter.tracker = new TypedValueWrapper(this, 8);
                adapter.clickHelper = this;
            }
        }
        // Clearing and refreshing before the fetch prevents stale items from an earlier view
        // appearing alongside page 1.
        items.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        fetchPage(1, false);
    }

    /**
     * Opens the purchase screen with the source tag, plus the clicked position and the lowercased
     * category when they are non-empty.
     */
    public void openPurchaseScreen() {
        Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
        Bundle args = ListUtils.createBundle("come_from", "background");
        if (selectedPosition != null && !selectedPosition.isEmpty())
            args.putString("extra_parameter_1", selectedPosition);
        if (categoryName != null && !categoryName.isEmpty())
            args.putString("extra_parameter_2", categoryName.toLowerCase());
        intent.putExtra("bundle", args);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
        startActivity(intent);
    }

    /**
     * Removes one placeholder with imgId -11 from the last or second-to-last slot; e.g. with 5
     * items and index 4 the placeholder, it removes index 4 and reports 4, which is the new size.
     */
    public void removeProgressItem() {
        ArrayList<StickerItem2> group = items;
        try {
            if (group.size() > ZERO && group.get(group.size() - 1) != null && group.get(group.size() - 1).getImgId() != null &&
                    group.get(group.size() - 1).getImgId() == -11) {
                group.remove(group.size() - 1);
                adapter.notifyItemRemoved(group.size());
            } else if (group.size() > 1 && group.get(group.size() - 2) != null && group.get(group.size() - 2).getImgId() != null &&
                    group.get(group.size() - 2).getImgId() == -11) {
                // With 5 items and index 3 the placeholder, it removes index 3 and reports size -
                // 1, which is 3.
                group.remove(group.size() - 2);
                adapter.notifyItemRemoved(group.size() - 1);
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }

    /**
     * Hides the progress text and drops the final entry when ListUtils.getItemFromEnd(1, items)
     * returns null for it.
     */
    public void hideProgressItem() {
        if (progressIndicator != null) progressIndicator.setVisibility(View.GONE);
        ArrayList<StickerItem2> items = this.items;
        if (items.size() > 0) {
            Object last = ListUtils.getItemFromEnd(1, items);
            if (last == null) {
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
     * Acts only when all three views are bound; an empty list shows the error view, and emptyView
     * stays hidden in both cases.
     */
    public void updateEmptyState() {
        if (errorView != null && errorProgressBar != null && emptyView != null) {
            boolean isEmpty = (items == null || items.size() == 0);
            if (isEmpty) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
            } else {
                errorView.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Shows the message only while the fragment is attached, marked visible to the user, and its
     * grid is bound.
     */
    public void showSnackbar(String message) {
        if (AppUtils.isContextValid(hostActivity) && isAdded() && getUserVisibleHint()) {
            if (recyclerView != null)
                AppUtils.showAnchoredSnackbar(hostActivity, recyclerView, snackbarContainer, message);
        }
    }



}
