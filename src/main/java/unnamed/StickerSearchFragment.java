/*
 * Runs a search screen for images. It shows a wrapping list of popular tags, sends paged requests
 * of 40 results with a bearer session token, and shows the results in a staggered grid whose
 * adapter uses the stickerItems list directly. When no session token is stored, a request goes
 * through requestCategoryPage first, tagged 0 for tags or 1 for search. A chosen image either
 * opens in UCrop, locked to the sampleWidth:sampleHeight ratio, or goes back to the host activity
 * as its result. Views are bound in onCreateView, wired in onViewCreated and released in
 * onDestroyView; onDestroy and onDetach drop the remaining references.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.ui.BusinessCardApplication;
import com.ui.activity.EditorActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is also the adapter's load-more listener, a progress-ad and rewarded-ad callback
 * target, and the click listener for the voice and clear buttons. The stickerItems list is set as
 * the grid adapter's items, so every change to it must be followed by the matching notify call.
 */
@SuppressWarnings("ConstantConditions")
public class StickerSearchFragment extends BaseFragment2 implements View.OnClickListener, LoadMoreListener, BooleanValueListener, ProgressAdCallback, RewardedAdCallbacks {
    /**
     * Used as the start index for notifyItemRangeRemoved. Page numbers sent to the server start at
     * initialPage + 1, which is 1.
     */
    public static final int initialPage = 0;

    public Activity hostActivity;
    public ImageView clearButton;

    public ImageView scrollTopButton;
    public RelativeLayout searchLayout;
    public AutoCompleteTextView searchField;
    public LinearLayout micLayout;
    public ImageView voiceButton;

    public ScrollView defaultSearchLayout;
    public RelativeLayout searchResultLayout;
    public TagAdapter popularTagsAdapter;
    public RecyclerView popularTagsList;
    public RecyclerView stickerResultList;
    public SwipeRefreshLayout swipeRefresh;
    public SwipeRefreshLayout swipeTagRefresh;
    public ImageView searchButton;
    public ProgressBar errorProgressBar;
    public ProgressBar tagErrorProgressBar;
    public RelativeLayout emptyView;
    public RelativeLayout errorView;
    public RelativeLayout tagErrorView;
    public final ArrayList<TagItem2> popularTags = new ArrayList<>();
    public final ArrayList<Object> pendingItems = new ArrayList<>();
    public final ArrayList<Object> relatedItems = new ArrayList<>();
    public StickerAdapter3 stickerAdapter;
    public final ArrayList<StickerItem2> stickerItems = new ArrayList<>();
    public LinearLayout snackbarAnchor;
    public Snackbar snackbar;
    public PurchaseDao purchaseDao;
    public Handler handler;
    /**
     * Built with code 0 in onCreate. releaseResources removes it from handler before dropping
     * both.
     */
    public DeferredAction refreshTask;
    /**
     * onLoadMore reads this query to fetch further pages. While it is empty, no further search
     * page is requested.
     */
    public String lastQuery = "";
    public boolean isBusy;
    /** The purchase dialog shown for a locked background, kept so a second one is not stacked. */
    public Dialog dialog;
    /**
     * Target aspect ratio for cropping. cropOrFinish starts UCrop only when both values are
     * nonzero, and a missing launch argument reads as 0.
     */
    public float sampleWidth;
    public float sampleHeight;
    /**
     * Cleared together with stickerItems in performSearch and onDestroyView.
     */
    public final ArrayList<StickerItem2> stickerBackup = new ArrayList<>();
    public boolean hasPendingUpdate = false;
    public int subCategoryId = 0;
    /**
     * Defaults to 1, which is Configuration.ORIENTATION_PORTRAIT. It is overwritten from the
     * "orientation" argument and sent back to the caller together with the chosen image.
     */
    public int orientation = 1;
    /**
     * Path or URI string of the chosen image. It is set from the crop output in onActivityResult
     * and read by cropOrFinish and by the collage return path in onRewardedAdClosed.
     */
    public String croppedImagePath = "";

    public Boolean rewardPending = Boolean.FALSE;
    public ContentHelper fileHelper;
    /**
     * Set by onRewarded and consumed once by onRewardedAdClosed, so an ad closed without a reward
     * unlocks nothing.
     */
    public boolean rewardEarned = false;
    /**
     * Id that is added to the free list after a reward. It must parse as a decimal int, because
     * onRewardedAdClosed passes it to Integer.valueOf.
     */
    public String rewardImageId = "";
    // Id of the sticker tapped last (set by the list listener), unlocked by a watched reward.
    public String imageId = "";
    public androidx.appcompat.app.AppCompatDialog rewardDialog;
    public ProgressBar rewardProgress;
    public Gson gson;
    /**
     * Read from the launch arguments. When true, a rewarded unlock posts croppedImagePath to the
     * collage activity's shared state instead of cropping.
     */
    public boolean cameFromCollageGrid = false;

    /**
     * Runs after a popular-tags reply for the given page. It stops the spinner and drops an id -11
     * row. On page 1 with no tags held, the newly made tagItems list is empty at its size check,
     * so control reaches updatePopularTagState, which shows the tag error view.
     */
    public static void handlePopularTagsResponse(StickerSearchFragment fragment, int page, boolean scrollToEnd) {
        fragment.finishPopularLoading();
        fragment.removePopularLoadingFooter();
        if (page == 1) {
            ArrayList<TagItem2> currentList = fragment.popularTags;
            if (currentList == null || currentList.size() == 0) {
                ArrayList<TagItem2> tagItems = new ArrayList<>();
                if (tagItems.size() > 0) {
                    currentList.addAll(tagItems);
                    TagAdapter adapter = fragment.popularTagsAdapter;
                    adapter.notifyItemInserted(adapter.items.size());
                    if (fragment.stickerResultList != null) {
                        Context context = fragment.stickerResultList.getContext();
                        LayoutAnimationController controller =
                                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);
                        fragment.stickerResultList.setLayoutAnimation(controller);
                        fragment.stickerResultList.scheduleLayoutAnimation();
                    }
                } else {
                    fragment.updatePopularTagState();
                }
            }
        }
        // The arrow row is posted so it runs after the adapter change has been laid out.
        if (scrollToEnd) {
            fragment.popularTagsList.post(new DeferredAction(fragment, 1));
        }
    }

    /**
     * Makes the search field focusable in touch mode and gives it focus. It does nothing once
     * onDestroyView has nulled the field, and any exception is swallowed.
     */
    public static void focusSearchField(StickerSearchFragment fragment) {
        try {
            if (fragment.searchField != null) {
                fragment.searchField.setFocusableInTouchMode(true);
                fragment.searchField.setFocusable(true);
                fragment.searchField.requestFocus();
            }
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Counterpart of handlePopularTagsResponse for search replies. It clears the refresh spinner
     * and the progress bar and drops an id -11 row from stickerItems. On page 1 with no results
     * held, it reaches updateStickerState, which swaps the grid for the error view.
     */
    public static void handleSearchResponse(StickerSearchFragment fragment, int page, boolean scrollToEnd) {
        fragment.finishStickerLoading();
        fragment.removeStickerLoadingFooter();
        if (page == 1) {
            ArrayList<StickerItem2> currentList = fragment.stickerItems;
            if (currentList == null || currentList.size() == 0) {
                ArrayList<StickerItem2> contents = new ArrayList<>();
                if (contents.size() > 0 && fragment.stickerAdapter != null) {
                    currentList.addAll(contents);
                    StickerAdapter3 adapter = fragment.stickerAdapter;
                    adapter.notifyItemInserted(adapter.items.size());
                } else {
                    fragment.updateStickerState();
                }
            }
        }
        // Scroll paging is switched off before the arrow row is posted, so only the arrow's tap
        // asks for the page again.
        if (scrollToEnd) {
            if (fragment.stickerResultList != null && fragment.stickerAdapter != null) {
                fragment.stickerAdapter.canLoadMore = Boolean.FALSE;
                fragment.stickerResultList.post(new DeferredAction(fragment, 4));
            }
        }
    }

    /**
     * Checks whether imgId is in the free-id array kept by SessionManager; a null or empty array
     * gives false. Example: with stored ids {"12","40"}, imgId "40" gives true and "4" gives
     * false, because List.contains compares whole strings.
     */
    public static boolean isStoredTag(String imgId) {
        String[] stickerFreeIds = SessionManager.getInstanceG().getStickerFreeIds();
        if (stickerFreeIds != null && stickerFreeIds.length > 0) {
            List<String> list = new ArrayList<>();
            Collections.addAll(list, stickerFreeIds);
            if (list.size() > 0) {
                return list.contains(imgId);
            }
        }
        return false;
    }

    /**
     * Empties the tag list, resets the adapter's page to 1 and reports the removal, then loads
     * page 1 with the spinner forced on. Example: with 12 tags held, it calls
     * notifyItemRangeRemoved(0, 12). With no tags or no adapter, the clearing is skipped and only
     * the load runs.
     */
    public final void refreshPopularTags() {
        boolean shouldRefresh = false;
        if (popularTags != null && popularTags.size() > 0 && popularTagsAdapter != null) {
            shouldRefresh = true;
        }
        if (shouldRefresh) {
            final int oldCount = popularTags.size();
            popularTags.clear();
            popularTagsAdapter.page = 1;
            popularTagsAdapter.notifyItemRangeRemoved(initialPage, oldCount);
        }
        boolean forceRefresh = true;
        loadPopularTags(1, forceRefresh);
    }

    /**
     * Chooses between the results grid and the error view by whether stickerItems holds anything;
     * the error progress bar is hidden in both cases. Views already nulled by onDestroyView are
     * left alone.
     */
    public final void updateStickerState() {
        ArrayList<StickerItem2> items = stickerItems;
        if (items == null || items.size() <= 0) {
            if (errorView != null && errorProgressBar != null && stickerResultList != null) {
                stickerResultList.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
            }
        } else {
            showStickerResultsList();
        }
    }

    /**
     * Shows text as a long snackbar on searchButton, anchored to snackbarAnchor. It does so only
     * while the host activity is active, the fragment is added and voiceButton is still bound.
     * Errors are printed, not thrown.
     */
    public final void showSnackbar(final String text) {
        try {
            if (AppUtils.isActivityActive(hostActivity) &&
                    isAdded() &&
                    voiceButton != null) {
                snackbar = Snackbar.make(searchButton, text, Snackbar.LENGTH_LONG);
                if (snackbar != null) {
                    snackbar.setAnchorView(snackbarAnchor);
                    snackbar.show();
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Tag-side twin of updateStickerState. With no tags, the tag error view replaces the tag
     * refresh layout; otherwise showTagErrorView hides the error view and shows the list again.
     */
    public final void updatePopularTagState() {
        if (popularTags == null || popularTags.size() <= 0) {
            if (tagErrorView != null && tagErrorProgressBar != null && swipeTagRefresh != null) {
                tagErrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.GONE);
                swipeTagRefresh.setVisibility(View.GONE);
            }
        } else {
            showTagErrorView();
        }
    }

    /**
     * Starts a fresh search. It switches from the default layout to the results layout, hides the
     * keyboard, empties stickerItems and stickerBackup, resets the adapter's lastItemId to 1 and
     * requests page 1 with the spinner forced. The voice result in onActivityResult calls this.
     */
    public final void performSearch(String searchQuery) {
        if (defaultSearchLayout != null &&
                searchResultLayout != null) {
            defaultSearchLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }
        hideKeyboard();
        final ArrayList<StickerItem2> list = stickerItems;
        if (list != null &&
                stickerBackup != null &&
                stickerAdapter != null) {
            // oldCount is taken before clearing so that the removal notice covers every row that
            // was shown.
            int oldCount = list.size();
            stickerBackup.clear();
            list.clear();
            if (stickerAdapter != null) {
                stickerAdapter.notifyDataSetChanged();
                stickerAdapter.lastItemId = initialPage + 1;
                stickerAdapter.notifyItemRangeRemoved(initialPage, oldCount);
            }
        }
        boolean forceRefresh = true;
        searchStickers(forceRefresh, initialPage + 1, searchQuery);
    }

    /**
     * Called when a retried rewarded ad fails to load. It hides the reward progress bar and, while
     * the fragment can still show UI, toasts the error text if that text is non-null and
     * non-empty.
     */
    @Override
    public final void hideRetryRewardedAdProgressDueToFailToLoad(String error) {
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(hostActivity) && isAdded()) {
            if (error != null) {
                if (error.length() > 0) {
                    String errorText = error;
                    Toast.makeText(hostActivity, errorText, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Sets lossless PNG output at quality 100, a free-style crop frame, visible bottom controls
     * and accent colours on the given builder, and returns it. cropOrFinish calls this before
     * setting the aspect ratio.
     */
    public final UCrop applyCropOptions(UCrop crop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        options.setStatusBarColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        options.setToolbarWidgetColor(ColorUtils2.getColor(hostActivity, R.color.color_app_font_secondary));
        return crop.withOptions(options);
    }

    /**
     * Drops references tied to the activity and removes the pending refreshTask from handler. Both
     * onDestroy and onDetach call it, and the null checks let the second call pass over fields
     * already cleared. The handler pair is cleared only when both are set.
     */
    public final void releaseResources() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (purchaseDao != null) {
            purchaseDao = null;
        }
        if (fileHelper != null) {
            fileHelper = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;
        }
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().removeCallbacks();
        }
    }

    /**
     * Called when no ad is ready yet. The flow goes on with the chosen image, the same as after an
     * ad closes.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        cropOrFinish();
    }

    /**
     * Posts an empty JSON body to the guest login endpoint, uncached, with one retry, and expects
     * a CatalogModel. The listeners get requestCode, the page, forceRefresh and the search
     * category, so the reply can be matched to the request that had no token. Nothing is queued
     * once the host activity is no longer valid.
     */
    public final void requestCategoryPage(int requestCode, int index, Boolean forceRefresh, String searchCategory) {
        final String apiName = ApiEndpoints.guestLoginUrl;
        SessionResponseListener listener = new SessionResponseListener(StickerSearchFragment.this, requestCode, index, forceRefresh, searchCategory);
        PageErrorListener errorListener = new PageErrorListener(StickerSearchFragment.this, requestCode, index);
        final String requestJson = "{}";
        JsonRequest request = new JsonRequest(apiName, requestJson, CatalogModel.class, null, listener, errorListener);
        if (AppUtils.isContextValid(hostActivity)) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TypedHolder.getInstance(hostActivity).addToQueue(request);
        }
    }

    /**
     * Handles three request codes: UCrop.REQUEST_CROP, 1712, and 3000 for the speech recognizer
     * started in onClick. Any other code only reaches super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // A successful crop with a non-empty output URI stores it as croppedImagePath,
                // returns it with the orientation as the host activity's result, and finishes the
                // host.
                if (resultCode == Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        try {
                            if (resultUri.toString().length() > 0) {
                                croppedImagePath = resultUri.toString();
                                if (AppUtils.isContextValid(hostActivity)) {
                                    String imgPath = croppedImagePath;
                                    if (imgPath != null && !imgPath.trim().isEmpty()) {
                                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                            Intent intent = new Intent();
                                            intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", croppedImagePath);
                                            intent.putExtra("orientation", orientation);
                                            hostActivity.setResult(Activity.RESULT_OK, intent);
                                            hostActivity.finish();
                                        } else {
                                            Intent intent = new Intent();
                                            intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", croppedImagePath);
                                            intent.putExtra("orientation", orientation);
                                            hostActivity.setResult(Activity.RESULT_OK, intent);
                                            hostActivity.finish();
                                        }
                                    }
                                }
                            }
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        final Throwable cropError = UCrop.getError(data);
                        if (cropError != null) {
                            if (cropError.getMessage() != null) {
                                String msg = getString(R.string.err_no_unable_to_connect);
                                showSnackbar(msg);
                                cropError.getMessage();
                            }
                        }
                    } catch (Throwable et) {
                        et.printStackTrace();
                    }
                }
                break;
            // Copies the string extra from the returned data into a result intent addressed to
            // EditorActivity and finishes the host. A cancelled result or null data leaves the
            // screen open.
            case 1712:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Intent result = new Intent(activity, EditorActivity.class);
                        result.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                                data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4"));
                        hostActivity.setResult(Activity.RESULT_OK, result);
                        hostActivity.finish();
                    }
                }
                break;
            // Speech results come best match first, and only the first is used. It is typed into
            // the field with the cursor at its end and searched at once. An empty first result or
            // a missing list does nothing.
            case 3000:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> voiceResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (voiceResults != null && voiceResults.size() > 0) {
                        String sampleText = voiceResults.get(0);
                        if (!sampleText.isEmpty()) {
                            if (searchField != null) {
                                searchField.setText(sampleText);
                                searchField.setSelection(sampleText.length());
                                performSearch(sampleText);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * After an interstitial closes, the chosen image is cropped or returned.
     */
    @Override
    public final void onAdClosed() {
        cropOrFinish();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {

    }

    /**
     * Hides the reward progress bar and shows the failure text as a long toast when it is
     * non-empty; adError is only converted to a string.
     */
    @Override
    public final void onAdFailedToShow(AdError adError, String text) {
        if (adError != null) {
            adError.toString();
        }
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(hostActivity) && text != null && text.length() > 0) {
            String errorText = text;
            Toast.makeText(hostActivity, errorText, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Copies the base class's activity field into hostActivity after super.onAttach. onCreate runs
     * after onAttach and builds purchaseDao and fileHelper from hostActivity, so this order is
     * required.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The voice button starts free-form speech recognition with request code 3000, which
        // onActivityResult answers. If launching throws, for example because no app can handle the
        // intent, a snackbar says speech is unsupported.
        if (v.getId() == R.id.btn_voice) {
            try {
                Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                startActivityForResult(speechIntent, 3000);
            } catch (Throwable ex) {
                if (isAdded()) {
                    showSnackbar(getString(R.string.speech_not_supported));
                }
                ex.printStackTrace();
            }
        } else if (v.getId() == R.id.btn_clear) {
            if (searchField != null) {
                searchField.setText("");
            }
            if (searchResultLayout != null && defaultSearchLayout != null) {
                searchResultLayout.setVisibility(View.GONE);
                defaultSearchLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds helpers from hostActivity, reads the launch arguments and prepares handler and
     * refreshTask. subCategoryId comes from a string resource parsed with Integer.parseInt, so
     * that resource must hold a decimal integer.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseDao = new PurchaseDao(hostActivity);
        fileHelper = new ContentHelper(hostActivity);
        if (gson == null) {
            gson = new Gson();
        }
        // Without arguments, orientation stays 1, subCategoryId stays 0, and both sample sizes
        // stay 0, so cropOrFinish later skips cropping.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orientation = bundle.getInt("orientation");
            subCategoryId = Integer.parseInt(getResources().getString(R.string.background_search_sub_cat_id));
            sampleWidth = bundle.getFloat("sample_width");
            sampleHeight = bundle.getFloat("sample_height");
            cameFromCollageGrid = bundle.getBoolean("is_come_from_collage_grid_tool");
        }
        handler = new Handler();
        refreshTask = new DeferredAction(StickerSearchFragment.this, 0);
    }

    /**
     * Inflates the layout and binds views into fields; listeners and adapters are attached later
     * in onViewCreated.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sticker_search_fragment, container, false);
        searchField = v.findViewById(R.id.searchedTag);
        micLayout = v.findViewById(R.id.lay_mice);
        voiceButton = v.findViewById(R.id.btn_voice);
        clearButton = v.findViewById(R.id.btn_clear);
        scrollTopButton = v.findViewById(R.id.btnBottomTop);
        defaultSearchLayout = v.findViewById(R.id.layDefaultSearch);
        searchResultLayout = v.findViewById(R.id.laySearchResult);
        swipeRefresh = v.findViewById(R.id.swipeRefresh);
        // Both swipe layouts are disabled so the user cannot pull to refresh. The load methods
        // still show and hide their spinners through setRefreshing.
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
        }
        swipeTagRefresh = v.findViewById(R.id.swipeTagRafresh);
        if (swipeTagRefresh != null) {
            swipeTagRefresh.setEnabled(false);
        }
        searchLayout = v.findViewById(R.id.laySearch);
        searchButton = v.findViewById(R.id.btnSearch);
        LinearLayout listLayout = v.findViewById(R.id.listLinearLayout);
        popularTagsList = v.findViewById(R.id.listPopularTags);
        errorView = v.findViewById(R.id.errorView);
        emptyView = v.findViewById(R.id.emptyView);
        errorProgressBar = v.findViewById(R.id.errorProgressBar);
        tagErrorProgressBar = v.findViewById(R.id.tagErrorProgressBar);
        tagErrorView = v.findViewById(R.id.tagerrorView);
        TextView emptyLabel = v.findViewById(R.id.labelError);
        // Both error labels use the same format string, filled with the app name.
        emptyLabel.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        TextView errorLabel = v.findViewById(R.id.labelTagError);
        errorLabel.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        stickerResultList = v.findViewById(R.id.listStickerResult);
        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Detaches listeners and adapters and nulls the view fields so the destroyed view tree is not
     * held. The final lists belong to the fragment, so they are cleared here and a recreated view
     * starts from empty lists and a fresh tag load.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (searchField != null) {
            searchField.setOnClickListener(null);
            searchField.setOnEditorActionListener(null);
            searchField = null;
        }
        if (searchLayout != null) {
            searchLayout = null;
        }
        if (searchResultLayout != null) {
            searchResultLayout = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (scrollTopButton != null) {
            scrollTopButton = null;
        }
        if (popularTagsList != null) {
            popularTagsList.setAdapter(null);
            popularTagsList = null;
        }
        if (stickerResultList != null) {
            stickerResultList.setAdapter(null);
            stickerResultList = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (defaultSearchLayout != null) {
            defaultSearchLayout = null;
        }
        if (popularTagsAdapter != null) {
            popularTagsAdapter.clickListener = null;
            popularTagsAdapter = null;
        }
        if (stickerAdapter != null) {
            stickerAdapter.selectedItem = null;
            stickerAdapter = null;
        }
        if (stickerBackup != null) {
            stickerBackup.clear();
        }
        if (stickerItems != null) {
            stickerItems.clear();
        }
        if (popularTags != null) {
            popularTags.clear();
        }
        if (pendingItems != null) {
            pendingItems.clear();
        }
        if (relatedItems != null) {
            relatedItems.clear();
        }
        if (swipeRefresh != null) {
            swipeRefresh = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Called for a further search page. DeferredAction code 2 is posted first. If isNext is true
     * and a query is stored, page id of lastQuery is fetched without forcing the spinner; if
     * isNext is false, code 3 is posted. Posting runs the action on a later main-thread pass, not
     * inside the current callback.
     */
    @Override
    public final void onLoadMore(int id, Boolean isNext) {
        if (stickerResultList != null) {
            stickerResultList.post(new DeferredAction(StickerSearchFragment.this, 2));
            if (isNext) {
                if (!lastQuery.isEmpty()) {
                    searchStickers(false, id, lastQuery);
                }
            } else {
                stickerResultList.post(new DeferredAction(StickerSearchFragment.this, 3));
            }
        }
    }

    /**
     * Rebinds every row on return so that rows are redrawn from the current item state, such as a
     * free flag set after a reward.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (stickerAdapter != null) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only records that the reward was earned; the unlock itself waits for onRewardedAdClosed.
     */
    @Override
    public final void onRewarded(@NonNull RewardItem item) {
        item.getType();
        item.getAmount();
        rewardEarned = true;
    }

    /**
     * Acts only if a reward was earned. The flag is reset first so that a repeated close cannot
     * unlock twice. Then the id is stored as free, the first matching item is marked free and the
     * grid redrawn, and the image goes to the collage state or to cropOrFinish. The progress bar
     * and reward dialog are closed last.
     */
    @Override
    public final void onRewardedAdClosed() {
        if (rewardEarned) {
            rewardEarned = false;
            SessionManager.getInstanceG().addStickerFreeId(rewardImageId);
            if (stickerAdapter != null) {
                for (StickerItem2 item : stickerItems) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric id. The loop
                    // stops at the first item whose id matches.
                    if (Integer.valueOf(rewardImageId).equals(item.getImgId())) {
                        item.setIsFree(1);
                        break;
                    }
                }
                stickerAdapter.notifyDataSetChanged();
            }
            if (cameFromCollageGrid) {
                // If the collage shared state is null, nothing is posted and the host stays open;
                // the cleanup below still runs.
                if (ObCollageGrid_CollageActivity.sharedState != null) {
                    ObCollageGrid_CollageActivity.sharedState.postValue(croppedImagePath);
                    hostActivity.finish();
                }
            } else {
                cropOrFinish();
            }
            if (rewardProgress != null) {
                rewardProgress.setVisibility(View.GONE);
            }
            if (rewardDialog != null) {
                rewardDialog.dismiss();
            }
        }
    }

    /**
     * Only reads the error text; the screen does not change when the rewarded ad fails to load.
     */
    @Override
    public final void onRewardedVideoAdFailedToLoad(LoadAdError error) {
        if (error != null) {
            if (error.toString() != null) {
                if (error.toString().length() > 0) {
                    error.toString();
                }
            }
        }
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
    }

    @Override
    public final void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        if (v != null) {
            if (v.getViewTreeObserver() != null) {
                ViewTreeObserver vto = v.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new GlobalLayoutListener(7, StickerSearchFragment.this, v));
            }
        }
        // Users who bought ad removal get neither the interstitial request nor the rewarded
        // preload. The rewarded ad is loaded only when none is ready.
        if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
            if (AdManager.getInstance() != null && !AdManager.getInstance().isAdLoadedRewardedAd()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }
        if (searchField != null) {
            searchField.setHint(getString(R.string.hint_background_search));
        }
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeColors(ColorUtils2.getColor(hostActivity, R.color.colorStart),
                    ColorUtils2.getColor(hostActivity, R.color.colorAccent),
                    ColorUtils2.getColor(hostActivity, R.color.colorEnd));
            swipeRefresh.setOnRefreshListener(new StickerRefreshListener(StickerSearchFragment.this));
        }
        if (swipeTagRefresh != null) {
            swipeTagRefresh.setOnRefreshListener(new TagRefreshListener(StickerSearchFragment.this));
        }
        if (searchField != null) {
            searchField.setOnClickListener(new ClickListener5(StickerSearchFragment.this, 4));
            searchField.addTextChangedListener(new SearchTextWatcher(StickerSearchFragment.this, 7));
            searchField.setOnEditorActionListener(new EditorActionListener(StickerSearchFragment.this, 6));
        }
        searchButton.setOnClickListener(new ClickListener5(StickerSearchFragment.this, 5));
        // Tags flow left to right and wrap onto new lines, centred vertically within each line.
        if (AppUtils.isContextValid(hostActivity) && popularTagsList != null) {
            FlexboxLayoutManager layout = new FlexboxLayoutManager(hostActivity);
            layout.setFlexDirection(FlexDirection.ROW);
            layout.setFlexWrap(FlexWrap.WRAP);
            layout.setAlignItems(AlignItems.CENTER);
            popularTagsList.setLayoutManager(layout);
            // The adapter's clickListener and callback are this fragment's refresh listener
            // classes. onDestroyView clears clickListener before dropping the adapter.
            if (popularTags != null) {
                popularTagsAdapter = new TagAdapter(popularTags);
                popularTagsAdapter.clickListener = new StickerRefreshListener(StickerSearchFragment.this);
                popularTagsList.setAdapter(popularTagsAdapter);
                popularTagsAdapter.callback = new TagRefreshListener(StickerSearchFragment.this);
            }
        }
        if (AppUtils.isContextValid(hostActivity) && isAdded() && stickerResultList != null) {
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            final StaggeredGridLayoutManager layoutManager;
            // The grid has 4 columns on tablets, 2 on phones in portrait and 4 on phones in
            // landscape. The same three cases choose the spacing inputs for cardWidth below, so
            // the column count and the card size match.
            if (isTablet) {
                layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                } else {
                    layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                }
            }
            stickerResultList.setLayoutManager(layoutManager);

            Activity activity = hostActivity;
            RecyclerView listView = stickerResultList;
            ImageLoader2 imageLoader = new ImageLoader2(activity);
            StickerAdapter3 adapter = new StickerAdapter3(1);
            adapter.items = new ArrayList<>();
            adapter.canLoadMore = Boolean.TRUE;
            adapter.isLoading = Boolean.FALSE;
            adapter.lastItemId = 1;
            adapter.searchTag = "";
            adapter.cardHeight = 0.0F;
            adapter.cardWidth = 0.0F;
            adapter.imageLoader = imageLoader;
            // This replaces the list made just above with stickerItems itself, so every change the
            // fragment makes to stickerItems must be followed by a notify call on this adapter.
            adapter.items = stickerItems;
            if (AppUtils.isContextValid(activity)) {
                float viewWidth = ScreenUtils.getScreenWidth(activity);
                float density = ScreenUtils.getScreenDensity(activity);
                if (isTablet) {
                    if (viewWidth > 0) {
                        adapter.cardWidth = ListUtils.calculateSpacing(40.0F, density, viewWidth, 4.0F);
                    }
                } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (viewWidth > 0) {
                        adapter.cardWidth = ListUtils.calculateSpacing(24.0F, density, viewWidth, 2.0F);
                    }
                } else if (viewWidth > 0) {
                    adapter.cardWidth = ListUtils.calculateSpacing(40.0F, density, viewWidth, 4.0F);
                }
                // Cards are square because the height copies the width. If the screen width reads
                // 0, both stay 0.0.
                adapter.cardHeight = adapter.cardWidth;
            }
            if (listView != null) {
                StaggeredGridLayoutManager gridLayoutManager = (StaggeredGridLayoutManager) listView.getLayoutManager();
                if (gridLayoutManager != null) {
                    // The paging scroll listener gets the adapter and the grid manager set just
                    // above, so paging follows this grid's scroll position.
                    listView.addOnScrollListener(new PagingScrollListener(adapter, gridLayoutManager, 15));
                }
            }
            stickerAdapter = adapter;
            // Item taps go to ItemEventAdapter. cachedData and pendingData link the adapter back
            // to this fragment, and pendingData is the fragment itself.
            adapter.selectedItem = new ItemEventAdapter(StickerSearchFragment.this, 7);
            stickerResultList.setAdapter(adapter);
            // With no item animator, inserts and removals show at once without animation.
            stickerResultList.setItemAnimator(null);
            stickerAdapter.cachedData = new DelegatingCallback(StickerSearchFragment.this, 9);
            stickerAdapter.pendingData = StickerSearchFragment.this;
        }
        // The first page of popular tags is loaded each time the view is created.
        refreshPopularTags();
        scrollTopButton.setOnClickListener(new ClickListener5(StickerSearchFragment.this, 6));
        errorView.setOnClickListener(new ClickListener5(StickerSearchFragment.this, 0));
        if (tagErrorView != null) {
            tagErrorView.setOnClickListener(new ClickListener5(StickerSearchFragment.this, 1));
        }
        if (voiceButton != null) {
            voiceButton.setOnClickListener(this);
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
    }

    /**
     * Requests one page of 40 popular tags for subCategoryId. The spinner shows when forced, or
     * when page 1 is asked for with no tags held; since && binds before ||, loadPopularTags(2,
     * false) shows none. Without a session token, it goes through requestCategoryPage instead. Any
     * exception is printed and the load stops.
     */
    public final void loadPopularTags(final Integer index, Boolean forceRefresh) {
        // Remove loading footer
        removePopularLoadingFooter();
        try {
            if (forceRefresh || index == 1 && popularTags.size() == 0) {
                if (swipeTagRefresh != null) {
                    swipeTagRefresh.setRefreshing(true);
                }
            }
            final String token = SessionManager.getInstanceG().getSessionToken();
            if (token != null && token.length() != 0) {
                CatalogRequest request = new CatalogRequest();
                request.setSubCategoryId(subCategoryId);
                request.setPage(index);
                request.setItemCount(40);
                request.setIsTemplate(0);
                // Cache settings related
                if (SessionManager.getInstanceG() != null) {
                    if (SessionManager.getInstanceG().isApiCachingEnabled()) {
                        request.setIsCacheEnable(1);
                    } else {
                        request.setIsCacheEnable(0);
                    }
                } else {
                    request.setIsCacheEnable(1);
                }
                if (gson == null) {
                    gson = new Gson();
                }
                String jsonData = gson.toJson(request, CatalogRequest.class);
                final String apiName = ApiEndpoints.searchTagForSubCategoryUrl;
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                JsonRequest apiRequest = new JsonRequest(apiName, jsonData, ApiResponse.class, headers, new PopularTagsSuccessListener(StickerSearchFragment.this, index), new PopularTagsErrorListener(StickerSearchFragment.this, index, forceRefresh));
                if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                    apiRequest.addParam("api_name", apiName);
                    apiRequest.addParam("request_json", jsonData);
                    apiRequest.setShouldCache(true);

                    // Cache settings related
                    if (SessionManager.getInstanceG().isApiCachingEnabled()) {
                        // Cache for 24 hours
                        apiRequest.setCacheDuration(86400000L);
                    } else {
                        // Clear previous cache
                        Cache cache = TypedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache();
                        // Passing false marks only the cached entry's soft expiry, so Volley may
                        // still deliver the stored copy while it fetches a fresh one.
                        cache.invalidate(apiRequest.getCacheKey(), false);
                    }

                    // The connection timeout comes from ApiEndpoints, with one retry and the
                    // default backoff multiplier.
                    apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    TypedHolder.getInstance(hostActivity.getApplicationContext()).addToQueue(apiRequest);
                }
            } else {
                // Request session token. No need to pass search category as request going for tag listing.
                int requestCode = 0; // 0 for Popular Tags Screen.
                requestCategoryPage(requestCode, index, forceRefresh, "");
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Requests one page of 40 search results for the query, using the same caching, token and
     * retry rules as loadPopularTags. The adapter's next-page flag is cleared before the request is
     * sent (SearchSuccessListener sets it again).
     */
    public final void searchStickers(Boolean forceRefresh, Integer index, final String searchCategory) {
        try {
            // Remove loading footer
            removeStickerLoadingFooter();
            // Same spinner rule as in loadPopularTags, checked against stickerItems.
            if (forceRefresh || index == 1 && stickerItems.size() == 0) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
            }
            // Without a token, the search category goes to requestCategoryPage so it is kept
            // across the login request.
            final String token = SessionManager.getInstanceG().getSessionToken();
            if (token != null && token.length() != 0) {
                SearchRequest request = new SearchRequest();
                // The sub-category is sent as the raw resource string, while loadPopularTags sends
                // the parsed subCategoryId.
                request.setSubCategoryId(getResources().getString(R.string.background_search_sub_cat_id));
                request.setSearchCategory(searchCategory);
                request.setPage(index);
                request.setItemCount(40);
                request.setPlatform(ApiEndpoints.defaultStepSize);
                DeviceInfo2 deviceInfo = DeviceInfo2.getInstance();
                request.setCountryCode(deviceInfo.getCountryCode());
                // Cache settings related
                if (SessionManager.getInstanceG() != null) {
                    if (SessionManager.getInstanceG().isApiCachingEnabled()) {
                        request.setIsCacheEnable(1);
                    } else {
                        request.setIsCacheEnable(0);
                    }
                } else {
                    request.setIsCacheEnable(1);
                }
                if (gson == null) {
                    gson = new Gson();
                }
                String jsonData = gson.toJson(request, SearchRequest.class);
                if (stickerAdapter != null) {
                    stickerAdapter.canLoadMore = Boolean.FALSE;
                }
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                final String apiName = ApiEndpoints.searchNormalImagesForFlyerUrl;
                JsonRequest apiRequest = new JsonRequest(apiName, jsonData, ContentResponse.class, headers, new SearchSuccessListener(StickerSearchFragment.this, index), new SearchErrorListener(StickerSearchFragment.this, index, forceRefresh, searchCategory));
                if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                    apiRequest.addParam("api_name", apiName);
                    apiRequest.addParam("request_json", jsonData);
                    apiRequest.setShouldCache(true);

                    // Cache settings related
                    if (SessionManager.getInstanceG().isApiCachingEnabled()) {
                        // Cache for 24 hours
                        apiRequest.setCacheDuration(86400000L);
                    } else {
                        // Clear previous cache
                        Cache cache = TypedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache();
                        cache.invalidate(apiRequest.getCacheKey(), false);
                    }

                    apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    TypedHolder.getInstance(hostActivity).addToQueue(apiRequest);
                }
            } else {
                // Request session token
                int requestCode = 1; // 1 for search.
                requestCategoryPage(requestCode, index, forceRefresh, searchCategory);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Tag-list version of onLoadMore. Code 5 is posted first; then either the page is loaded
     * without forcing the spinner or code 6 is posted.
     */
    @Override
    public final void onLoadMoreTags(int page, Boolean isNext) {
        popularTagsList.post(new DeferredAction(StickerSearchFragment.this, 5));
        if (isNext) {
            loadPopularTags(page, false);
        } else {
            popularTagsList.post(new DeferredAction(StickerSearchFragment.this, 6));
        }
    }

    /**
     * Sends the chosen image onward. If both sample sizes are set, UCrop opens on croppedImagePath
     * with that aspect ratio and a 1024 x 1024 cap, writing a PNG into the app's UCrop folder.
     * Otherwise the path and orientation go back to the host as RESULT_OK and the host finishes.
     * Example: sampleWidth 1080 and sampleHeight 1920 fix the crop frame at 9:16.
     */
    public final void cropOrFinish() {
        if (sampleWidth != 0 && sampleHeight != 0) {
            try {
                Uri tempUri;
                // Web addresses go through ensureHttpPrefix and local paths through
                // ensureFileScheme before they are parsed into a Uri.
                if (croppedImagePath.startsWith("https://") || croppedImagePath.startsWith("http://")) {
                    tempUri = Uri.parse(AppUtils.ensureHttpPrefix(croppedImagePath));
                } else {
                    tempUri = Uri.parse(AppFileUtils.ensureFileScheme(croppedImagePath));
                }
                if (AppUtils.isContextValid(hostActivity)) {
                    String destDir = BusinessCardApplication.UCROP_FOLDER;
                    String absPath = AppFileUtils.getInternalDirectory(hostActivity, destDir);
                    // The millisecond timestamp gives each crop its own file name, so earlier
                    // crops are not overwritten.
                    String fileName = "U_Crop_Image_" + System.currentTimeMillis() + ".png";
                    Uri resultUri = Uri.fromFile(new File(absPath, fileName));
                    if (tempUri != null && resultUri != null) {
                        UCrop crop = applyCropOptions(UCrop.of(tempUri, resultUri).withMaxResultSize(1024, 1024));
                        crop.withAspectRatio(sampleWidth, sampleHeight);
                        crop.start(hostActivity);
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                Intent intent = new Intent();
                intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", croppedImagePath);
                intent.putExtra("orientation", orientation);
                hostActivity.setResult(Activity.RESULT_OK, intent);
                hostActivity.finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", croppedImagePath);
                intent.putExtra("orientation", orientation);
                hostActivity.setResult(Activity.RESULT_OK, intent);
                hostActivity.finish();
            }
        }
    }

    /**
     * Hides the empty view, the error view and the error progress bar; it does nothing if any of
     * the three is already null.
     */
    public final void hideEmptyAndError() {
        if (emptyView != null && errorView != null && errorProgressBar != null) {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the base class's progress bar with the loading-ad text while an ad is fetched.
     */
    @Override
    public final void showProgressDialog() {
        showDefaultProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    /**
     * Retry path for a rewarded ad: it hides the progress bar and asks the ad manager to show the
     * ad, with this fragment as the callback.
     */
    @Override
    public final void showRetryRewardedAd() {
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(hostActivity)) {
            AdManager.getInstance().showRewardedAd(this, hostActivity);
        }
    }

    @Override
    public final void showRetryRewardedAdProgress() {
        if (rewardProgress != null) {
            rewardProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the grid and hides the error view and its progress bar; updateStickerState calls this
     * when results exist.
     */
    public final void showStickerResultsList() {
        if (errorView != null && errorProgressBar != null && stickerResultList != null) {
            stickerResultList.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the soft keyboard using the search field's window token. This is skipped once the
     * activity is invalid or the field has been nulled.
     */
    public final void hideKeyboard() {
        if (AppUtils.isContextValid(hostActivity)) {
            if (searchField != null) {
                View view = searchField;
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Removes one tag whose id is -11 from the last or second-to-last position, checking in that
     * order, and reports the removal at its old index. Example: 6 tags with id -11 at index 4
     * gives remove(4), size 5, notifyItemRemoved(4). Only the first match is removed.
     */
    public final void removePopularLoadingFooter() {
        if (popularTags != null && popularTags.size() > 0) {
            try {
                if (popularTags.get(popularTags.size() - 1) != null &&
                        popularTags.get(popularTags.size() - 1).getId() != null &&
                        popularTags.get(popularTags.size() - 1).getId().intValue() == -11) {
                    popularTags.remove(popularTags.size() - 1);
                    popularTagsAdapter.notifyItemRemoved(popularTags.size());
                } else if (popularTags.size() > 1 &&
                        popularTags.get(popularTags.size() - 2) != null &&
                        popularTags.get(popularTags.size() - 2).getId() != null &&
                        popularTags.get(popularTags.size() - 2).getId().intValue() == -11) {
                    popularTags.remove(popularTags.size() - 2);
                    popularTagsAdapter.notifyItemRemoved(popularTags.size() - 1);
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same rule for stickerItems, matched on getImgId. Example: 3 items with id -11 last gives
     * remove(2), size 2, notifyItemRemoved(2). It returns at once when no adapter exists to be
     * told.
     */
    public final void removeStickerLoadingFooter() {
        if (stickerAdapter == null) {
            return;
        }
        if (stickerItems != null && stickerItems.size() > 0) {
            try {
                if (stickerItems.get(stickerItems.size() - 1) != null &&
                        stickerItems.get(stickerItems.size() - 1).getImgId() != null &&
                        stickerItems.get(stickerItems.size() - 1).getImgId().intValue() == -11) {
                    stickerItems.remove(stickerItems.size() - 1);
                    stickerAdapter.notifyItemRemoved(stickerItems.size());
                } else if (stickerItems.size() > 1 &&
                        stickerItems.get(stickerItems.size() - 2) != null &&
                        stickerItems.get(stickerItems.size() - 2).getImgId() != null &&
                        stickerItems.get(stickerItems.size() - 2).getImgId().intValue() == -11) {
                    stickerItems.remove(stickerItems.size() - 2);
                    stickerAdapter.notifyItemRemoved(stickerItems.size() - 1);
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Stops the tag spinner. If ListUtils.itemFromEnd(1, popularTags) returns null, it removes the
     * last tag and reports the removal at its old index; this looks for a null entry, not an id
     * -11 one.
     */
    public final void finishPopularLoading() {
        if (swipeTagRefresh != null) {
            swipeTagRefresh.setRefreshing(false);
        }
        if (popularTags.size() > 0) {
            if (ListUtils.itemFromEnd(1, popularTags) == null) {
                // Remove progressbar loading view on update data
                try {
                    popularTags.remove(popularTags.size() - 1);
                    popularTagsAdapter.notifyItemRemoved(popularTags.size());
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Stops the search spinner, hides the base progress bar and removes a trailing null entry from
     * stickerItems, but only while an adapter exists to be notified.
     */
    public final void finishStickerLoading() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        hideProgressBar_();
        if (stickerItems != null) {
            try {
                if (stickerItems.size() > 0 && stickerItems.get(stickerItems.size() - 1) == null) {
                    if (stickerAdapter != null) {
                        // Remove loading footer
                        stickerItems.remove(stickerItems.size() - 1);
                        stickerAdapter.notifyItemRemoved(stickerItems.size());
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Hides the tag error view and its progress bar and shows the tag refresh layout;
     * updatePopularTagState calls this when tags exist.
     */
    public final void showTagErrorView() {
        if (tagErrorView != null && tagErrorProgressBar != null && swipeTagRefresh != null) {
            tagErrorView.setVisibility(View.GONE);
            tagErrorProgressBar.setVisibility(View.GONE);
            swipeTagRefresh.setVisibility(View.VISIBLE);
        }
    }
}
