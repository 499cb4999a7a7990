/*
 * Lets the user search a remote catalogue of graphics, shapes, text art, backgrounds or patterns,
 * and returns the chosen image to the host activity. The "logo_sticker_type" argument, read in
 * onCreate into stickerType, selects the subcategories, hints, grid texts and result path.
 * onViewCreated wires the views and adapters, then resetTags loads the first page of popular tags.
 * loadTags and loadStickerSearch send Volley JSON requests with a bearer token, or first ask for a
 * guest session through requestRawSearch when there is none. Results fill the shared lists
 * popularTags and stickerItems, and a chosen item leaves through finishWithResult, after an ad, a
 * UCrop pass or both.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.snackbar.Snackbar;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.EditorActivity;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as its own click listener for the voice and clear buttons, as the paging callback for both
 * lists and as the callback for interstitial and rewarded ads, so results and ad events all come
 * back into this one object.
 */
public class StickerSearchFragment2 extends ProgressFragment2 implements View.OnClickListener, LoadMoreListener, BooleanValueListener, ProgressAdCallback, RewardedAdCallbacks {

    /**
     * loadTags passes it unchanged (0) to requestRawSearch and loadStickerSearch passes
     * NO_CATEGORY + 1 (1), so the guest-session listeners receive a value that tells the two
     * callers apart.
     */
    public static final int NO_CATEGORY = 0;

    public Boolean cachedFlag = false;
    /**
     * Set by onRewarded and read then cleared in onRewardedAdClosed, so an item is unlocked only
     * when a rewarded ad was closed after its reward was earned.
     */
    public boolean rewardEarned = false;

    public ContentHelper cacheHelper;
    public RecyclerView stickerResultList;
    public RecyclerView popularTagsList;
    public RelativeLayout searchLayout;
    public RelativeLayout searchResultLayout;
    public ProgressBar tagErrorProgressBar;

    public TagAdapter tagAdapter;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public RelativeLayout tagErrorView;
    public ScrollView defaultSearchLayout;

    public AutoCompleteTextView searchField;
    public ImageView searchButton;
    public ImageView scrollTopButton;
    public LinearLayout snackbarAnchor;
    public ProgressBar errorProgressBar;
    public SwipeRefreshLayout swipeRefresh;
    public SwipeRefreshLayout tagSwipeRefresh;
    public ImageLoader2 thumbnailHelper;
    public ImageView voiceButton;
    public LinearLayout micLayout;
    public ImageView clearButton;
    public ProgressBar rewardRetryProgress;

    /**
     * Raw list whose entries removeTagLoadingItem casts to TagItem2; tagAdapter is built on this
     * same list object, so every add or remove here must be followed by a matching adapter
     * notification.
     */
    public final ArrayList popularTags = new ArrayList();
    public final ArrayList tagBuffer = new ArrayList();
    public final ArrayList itemBuffer = new ArrayList();
    /**
     * The same list object as stickerAdapter.items, set in onViewCreated; an entry whose imgId is
     * -11 is a loading row that removeStickerLoadingItem strips out.
     */
    public final ArrayList<StickerItem2> stickerItems = new ArrayList<>();
    public final ArrayList<String> stickerBuffer = new ArrayList<>();

    /**
     * retryAction is removed from retryHandler in releaseResources, before both fields are nulled.
     */
    public Handler retryHandler;
    public DeferredListAction retryAction;

    public boolean searchActive = false;
    public boolean loadingInProgress;

    public PurchaseDao purchaseDao;
    public Dialog purchaseDialog;
    public Activity hostActivity;
    /**
     * onLoadMore asks for further result pages only while this is non-empty; the voice result in
     * onActivityResult sets it before starting a search.
     */
    public String pendingQuery = "";
    /**
     * The image that finishWithResult returns; onActivityResult overwrites it with the cropped
     * file's URI when UCrop finishes.
     */
    public String resultImagePath = "";
    /**
     * Parsed with Integer.valueOf in onRewardedAdClosed, so it must hold a decimal sticker id such
     * as "123" or that method throws.
     */
    public String pendingRewardId = "";
    public StickerAdapter2 stickerAdapter;



    /**
     * Numeric subcategory sent by loadTags; onCreate picks it from string resources by
     * stickerType.
     */
    public int subCategoryId = 0;
    /**
     * Stays -1 until the arguments are read; 2, 3, 4 and 5 select the shape, text art, background
     * and pattern branches throughout the class, and any other value takes the graphics branch.
     */
    public int stickerType = -1;


    /**
     * String ids that loadStickerSearch joins with commas into one subcategory list.
     */
    public String graphicsSubCatId = "";
    public String shapesSubCatId = "";
    public String textArtSubCatId = "";
    public String patternSubCatId = "";

    /**
     * Target aspect ratio for cropping a background; when either value is 0, as when the argument
     * is missing, finishWithResult returns the image uncropped.
     */
    public  float sampleWidth;
    public float  sampleHeight;

    public Snackbar snackbar;

    /**
     * hostActivity is copied from the inherited activity field only after super.onAttach has run;
     * every later method reads hostActivity instead.
     */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        hostActivity = activity;
    }


    /**
     * Builds the helpers from hostActivity, so it relies on onAttach having run first, then reads
     * the arguments.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        purchaseDao = new PurchaseDao(hostActivity);
        cacheHelper = new ContentHelper(hostActivity);
        thumbnailHelper = new ImageLoader2(hostActivity);

        graphicsSubCatId = getString(R.string.graphics_sub_cat_id);

        shapesSubCatId = getString(R.string.shapes_sub_cat_id);

        textArtSubCatId = getString(R.string.text_art_sub_cat_id);
        patternSubCatId=getString(R.string.pattern_search_sub_cat_id);


        Bundle extras = getArguments();
        if (extras != null) {

            extras.getInt("orientation");
            // A missing key reads as 0, which falls through to the graphics default below.
            stickerType = extras.getInt("logo_sticker_type");

            // Integer.parseInt throws NumberFormatException if the chosen resource string is not a
            // plain integer, and that would abort onCreate.
            switch (stickerType) {
                case 2:
                    subCategoryId = Integer.parseInt(getResources().getString(R.string.shape_search_sub_cat_id));
                    break;
                case 3:
                    subCategoryId = Integer.parseInt(getResources().getString(R.string.text_art_search_sub_cat_id));
                    break;
                case 4:
                    subCategoryId = Integer.parseInt(getResources().getString(R.string.background_search_sub_cat_id));
                    break;
                case 5:
                    subCategoryId = Integer.parseInt(getResources().getString(R.string.pattern_search_sub_cat_id));
                    break;
                default:
                    subCategoryId = Integer.parseInt(getResources().getString(R.string.graphics_search_sub_cat_id));
                    break;
            }
            // Missing floats read as 0, which makes finishWithResult skip the background crop.
            sampleWidth = extras.getFloat("sample_width");
            sampleHeight = extras.getFloat("sample_height");
        }

        // new Handler() binds to the looper of the thread running onCreate, which is the main
        // thread for a fragment.
        retryHandler = new Handler();
        retryAction = new DeferredListAction(this, 0);
    }

    /**
     * Inflates the layout and looks up the views; listeners, adapters and layout managers are
     * attached later, in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_search_fragment, container, false);

        //get Views
        searchField = view.findViewById(R.id.searchedTag);
        micLayout = view.findViewById(R.id.lay_mice);
        voiceButton = view.findViewById(R.id.btn_voice);
        clearButton = view.findViewById(R.id.btn_clear);
        scrollTopButton = view.findViewById(R.id.btnBottomTop);
        defaultSearchLayout = view.findViewById(R.id.layDefaultSearch);
        searchResultLayout = view.findViewById(R.id.laySearchResult);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // The pull gesture is turned off on both refresh layouts; loadTags and loadStickerSearch
        // still show their spinners through setRefreshing.
        if (swipeRefresh!=null) {
            swipeRefresh.setEnabled(false);
        }
        tagSwipeRefresh = view.findViewById(R.id.swipeTagRafresh);
        if (tagSwipeRefresh!=null) {
            tagSwipeRefresh.setEnabled(false);
        }
        searchLayout = view.findViewById(R.id.laySearch);
        searchButton = view.findViewById(R.id.btnSearch);
        LinearLayout gridLinearLayout = view.findViewById(R.id.listLinearLayout);
        popularTagsList = view.findViewById(R.id.listPopularTags);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        tagErrorProgressBar = view.findViewById(R.id.tagErrorProgressBar);
        tagErrorView = view.findViewById(R.id.tagerrorView);
        TextView errorLabel = view.findViewById(R.id.labelError);
        // Both error labels use the err_error_list format string with the app name inserted.
        errorLabel.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));

        TextView tagErrorLabel = view.findViewById(R.id.labelTagError);
        tagErrorLabel.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));

        stickerResultList = view.findViewById(R.id.listStickerResult);

        return view;
    }

    /**
     * Wires the listeners, builds the tag and result lists with their adapters, then starts the
     * first tag load through resetTags.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(8, this, view));
        }

        // Ads are prepared only for users who have not bought the ad-free option; requestRewardAd
        // skips them for the rest.
        if (!SessionManager.getInstance().isPurchasedAdFree()) {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }

            // The rewarded callback is set and a load started only while no rewarded ad is loaded.
            if (AdManager.getInstance() != null && !AdManager.getInstance().isAdLoadedRewardedAd()) {
                AdManager.getInstance().loadRewardedVideoAd(this);
            }
        }
        // The hint follows the same stickerType mapping used for the subcategory ids.
        switch (stickerType) {
            case 2:
                if (searchField != null) {
                    searchField.setHint(getString(R.string.hint_shape_search));
                }
                break;
            case 3:
                if (searchField != null) {
                    searchField.setHint(getString(R.string.hint_text_art_search));
                }
                break;
            case 4:
                if (searchField != null) {
                    searchField.setHint(getString(R.string.hint_background_search));
                }
                break;
            case 5:
                if (searchField != null) {
                    searchField.setHint(getString(R.string.hint_pattern_search));
                }
                break;
            default:
                if (searchField != null) {
                    searchField.setHint(getString(R.string.hint_graphics_search));
                }
                break;
        }

        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeColors(ColorUtils2.getColor(hostActivity, R.color.colorStart), ColorUtils2.getColor(hostActivity, R.color.colorAccent), ColorUtils2.getColor(hostActivity, R.color.colorEnd));
            swipeRefresh.setOnRefreshListener(new SearchRefreshListener(this));
        }

        if (tagSwipeRefresh != null) {
            tagSwipeRefresh.setOnRefreshListener(new SearchScreenListener(this));
        }

        if (searchField != null) {
            searchField.setOnClickListener(new ActionClickListener(this, 4));
            searchField.addTextChangedListener(new SearchTextWatcher(this, 8));
            searchField.setOnEditorActionListener(new EditorActionListener(this, 7));
        }

        searchButton.setOnClickListener(new ActionClickListener(this, 5));

        if (AppUtils.isContextValid(hostActivity) && popularTagsList != null) {
            // Tags are laid out as chips in rows that wrap to the next line and are centred
            // vertically.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(hostActivity);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            popularTagsList.setLayoutManager(flexboxLayoutManager);
            if (popularTags != null) {
                tagAdapter = new TagAdapter(popularTags);
                tagAdapter.clickListener = new EditorCallbacks2(this);
                popularTagsList.setAdapter(tagAdapter);
                tagAdapter.callback = new SearchRefreshListener(this);
            }
        }

        // The result grid has 5 columns on tablets and on phones in landscape, and 3 on phones in
        // portrait; if the context turns invalid midway, layoutManager stays null and none is set.
        if (AppUtils.isContextValid(hostActivity) && isAdded() && stickerResultList != null) {
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            GridLayoutManager layoutManager = null;
            if (isTablet) {
                if (AppUtils.isContextValid(hostActivity) && isAdded())
                    layoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
            } else {
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (AppUtils.isContextValid(hostActivity) && isAdded())
                        layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                } else {
                    if (AppUtils.isContextValid(hostActivity) && isAdded())
                        layoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
                }
            }

            if (layoutManager != null) {
                stickerResultList.setLayoutManager(layoutManager);
            }

            Activity context = hostActivity;
            ImageLoader2 imageLoader = new ImageLoader2(context);
            // The adapter starts with showAds TRUE and showLoading FALSE; its items end up as this
            // fragment's stickerItems, so it always reads the list this class changes.
            StickerAdapter2 stickerAdapter = new StickerAdapter2();
            stickerAdapter.items = new ArrayList<>();
            stickerAdapter.showAds = Boolean.TRUE;
            stickerAdapter.showLoading = Boolean.FALSE;
            stickerAdapter.selectedId = 1;
            stickerAdapter.currentImgId = "";
            stickerAdapter.itemWidth = 0.0F;
            stickerAdapter.itemHeight = 0.0F;
            stickerAdapter.imageLoader = imageLoader;
            stickerAdapter.items = this.stickerItems;
            stickerAdapter.viewMode = stickerType;
            ScreenUtils.getScreenWidth(context);
            if (AppUtils.isContextValid(context)) {
                // Cell size follows the grid's column count
                float screenWidth = ScreenUtils.getScreenWidth(context);
                float density = ScreenUtils.getScreenDensity(context);
                if (isTablet) {
                    if (screenWidth > 0.0F) {
                        // The same column counts as the grid (5 or 3) go into computeItemSize, so
                        // cells fit the row.
                        stickerAdapter.itemHeight = ListUtils.computeItemSize(48.0F, density, screenWidth, 5.0F);
                    }
                } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (screenWidth > 0.0F) {
                        stickerAdapter.itemHeight = ListUtils.computeItemSize(32.0F, density, screenWidth, 3.0F);
                    }
                } else if (screenWidth > 0.0F) {
                    stickerAdapter.itemHeight = ListUtils.computeItemSize(48.0F, density, screenWidth, 5.0F);
                }
                // Cells are square: the width is copied from the computed height.
                stickerAdapter.itemWidth = stickerAdapter.itemHeight;
            }

            // The span lookup and the paging scroll listener are attached only when a
            // GridLayoutManager was set above; without one, the grid gets neither.
            if (stickerResultList != null) {
                final GridLayoutManager lm = (GridLayoutManager) stickerResultList.getLayoutManager();
                if (lm != null) {
                    lm.setSpanSizeLookup(new GridItemSpanLookup(stickerAdapter, lm, 5));
                    stickerResultList.addOnScrollListener(new PagingScrollListener(stickerAdapter, lm, 16));
                }
            }
            this.stickerAdapter = stickerAdapter;
            stickerAdapter.stickerClickHandler = new SearchScreenListener(this);
            stickerResultList.setAdapter(stickerAdapter);
            this.stickerAdapter.callback = new EditorCallbacks2(this);
            this.stickerAdapter.clickListener = this;
        }

        // Clears any old tags and asks for page 1 with a forced refresh.
        resetTags();
        scrollTopButton.setOnClickListener(new ActionClickListener(this, 6));
        errorView.setOnClickListener(new ActionClickListener(this, 0));
        if (tagErrorView != null) {
            tagErrorView.setOnClickListener(new ActionClickListener(this, 1));
        }

        if (voiceButton != null) {
            voiceButton.setOnClickListener(this);
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
    }


    /**
     * Rebinds every cell from stickerItems when the fragment comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (stickerAdapter != null) {
            stickerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Drops the view references and detaches both adapters from their RecyclerViews. The data
     * lists are final fields that outlive the view, so they are cleared here to make a recreated
     * view start empty and let the next resetTags load from page 1.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchField != null) {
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
        if (tagAdapter != null) {
            tagAdapter.clickListener = null;
            tagAdapter = null;
        }
        if (stickerAdapter != null) {
            stickerAdapter.stickerClickHandler = null;
            stickerAdapter = null;
        }

        if (stickerBuffer != null) {
            stickerBuffer.clear();
        }
        if (stickerItems != null) {
            stickerItems.clear();
        }
        if (popularTags != null) {
            popularTags.clear();
        }
        if (tagBuffer != null) {
            tagBuffer.clear();
        }
        if (itemBuffer != null) {
            itemBuffer.clear();
        }

        if (swipeRefresh != null) {
            swipeRefresh = null;
        }
    }

    /**
     * onDestroy and onDetach both call releaseResources; on the second call the fields are already
     * null, so only the AdManager timer is cancelled again.
     */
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


    /**
     * Paging callback from the tag list. Posting the DeferredListAction runs it on a later
     * message-loop turn, after the scroll callback that triggered paging has returned; then
     * forced=true loads page val without the forced-refresh spinner, and otherwise a second
     * deferred action is posted instead.
     */
    @Override
    public void onLoadMoreTags(int val, Boolean forced) {
        popularTagsList.post(new DeferredListAction(this, 5));

        if (forced) {
            loadTags(val, false);
        } else {
            popularTagsList.post(new DeferredListAction(this, 6));
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the text also swaps the result layout back to the default popular-tags
            // layout.
            case R.id.btn_clear:
                if (searchField != null) {
                    searchField.setText("");
                }
                if (searchResultLayout != null && defaultSearchLayout != null) {
                    searchResultLayout.setVisibility(View.GONE);
                    defaultSearchLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_voice:
                try {
                    // The free-form speech result returns under request code 3000, which
                    // onActivityResult turns into a search. Devices without a recognizer throw
                    // here, and the catch shows a snackbar instead.
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    startActivityForResult(intent, 3000);
                } catch (Throwable e) {
                    if (isAdded()) {
                        showSnackbar(getString(R.string.speech_not_supported));
                    }
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Paging callback from the result grid. With showProgress true it loads page currentPage for
     * pendingQuery as a non-refresh request, and with an empty pendingQuery nothing is fetched;
     * otherwise it only posts a second deferred action.
     */
    @Override
    public void onLoadMore(int currentPage, Boolean showProgress) {
        if (stickerResultList != null) {
            stickerResultList.post(new DeferredListAction(this, 2));

            if (showProgress) {
                if (!pendingQuery.isEmpty()) {
                    loadStickerSearch(false, currentPage, pendingQuery);
                }
            } else {
                stickerResultList.post(new DeferredListAction(this, 3));
            }
        }
    }

    /**
     * Hides the purchase dialog's retry spinner, then shows the rewarded ad with this fragment as
     * its callback.
     */
    @Override
    public void showRetryRewardedAd() {
        if (rewardRetryProgress != null) {
            rewardRetryProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(hostActivity)) {
            AdManager.getInstance().showRewardedAd(this, hostActivity);
        }
    }


    /**
     * The ad was not ready, so the chosen item is delivered without waiting for it.
     */
    @Override
    public void notLoadedYetGoAhead() {
        finishWithResult();
    }


    /**
     * Only records the reward; unlocking and delivering wait for onRewardedAdClosed, once the ad
     * is gone.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        rewardEarned = true;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }


    /**
     * Hides the retry spinner and shows a long toast only when the message is non-empty.
     */
    @Override
    public void onAdFailedToShow(AdError adError, String message) {
        if (adError != null) {
            adError.toString();
        }
        if (rewardRetryProgress != null) {
            rewardRetryProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(hostActivity) && message != null && message.length() > 0) {
            Toast.makeText(hostActivity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showProgressDialog() {
        showDefaultProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    /**
     * When the ad shown by requestRewardAd closes, the chosen item is delivered; rewarded-ad
     * closes come through onRewardedAdClosed instead.
     */
    @Override
    public void onAdClosed() {
        finishWithResult();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    /**
     * Takes no action beyond reading the error's text.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(LoadAdError error) {
        if (error != null) {
            if (error.toString() != null && error.toString().length() > 0) {
                error.toString();
            }
        }
    }

    /**
     * Closing without an earned reward changes nothing and leaves the purchase dialog open. With a
     * reward, the id is saved as free in the session and the first item whose imgId matches is
     * marked free; "123" matches imgId 123. The grid is then redrawn, the item delivered and the
     * dialog dismissed.
     */
    @Override
    public void onRewardedAdClosed() {

        if (rewardEarned) {
            rewardEarned = false;
            SessionManager.getInstance().addStickerFreeId(pendingRewardId);
            if (stickerAdapter != null) {
                for (StickerItem2 item : stickerItems) {
                    if (Integer.valueOf(pendingRewardId).equals(item.getImgId())) {
                        item.setIsFree(1);
                        break;
                    }
                }
                stickerAdapter.notifyDataSetChanged();
            }
            finishWithResult();
            if (rewardRetryProgress != null) {
                rewardRetryProgress.setVisibility(View.GONE);
            }
            if (purchaseDialog != null) {
                purchaseDialog.dismiss();
            }
        }
    }

    /**
     * Hides the retry spinner and, while attached, shows a short toast when the message is
     * non-empty.
     */
    @Override
    public void hideRetryRewardedAdProgressDueToFailToLoad(String message) {
        if (rewardRetryProgress != null) {
            rewardRetryProgress.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(hostActivity) && isAdded() && message != null && message.length() > 0) {
            Toast.makeText(hostActivity, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showRetryRewardedAdProgress() {
        if (rewardRetryProgress != null) {
            rewardRetryProgress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stops the tag spinner. When ListUtils.getItemAt(1, popularTags) returns null, the last tag
     * is removed and its old index reported: with 5 tags, index 4 goes and notifyItemRemoved(4)
     * follows. Any exception is printed and ignored.
     */
    public void finishTagLoading() {
        if (tagSwipeRefresh != null) {
            tagSwipeRefresh.setRefreshing(false);
        }
        if (popularTags.size() > 0 && ListUtils.getItemAt(1, popularTags) == null) {
            try {
                int lastIndex = popularTags.size() - 1;
                popularTags.remove(lastIndex);
                tagAdapter.notifyItemRemoved(popularTags.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes at most one loading row (imgId -11), checking the last entry and then the one before
     * it. With 10 items and the row at index 9, index 9 is removed and notified; with the row at
     * index 8, index 8 is removed and size()-1, now 8, is notified. Null items and null ids are
     * skipped before unboxing.
     */
    public void removeStickerLoadingItem() {
        try {
            if (stickerItems.size() > 0 && stickerItems.get(stickerItems.size() - 1) != null && stickerItems.get(stickerItems.size() - 1).getImgId() != null && stickerItems.get(stickerItems.size() - 1).getImgId() == -11) {
                stickerItems.remove(stickerItems.size() - 1);
                stickerAdapter.notifyItemRemoved(stickerItems.size());
            } else if (stickerItems.size() > 1 && stickerItems.get(stickerItems.size() - 2) != null && stickerItems.get(stickerItems.size() - 2).getImgId() != null && stickerItems.get(stickerItems.size() - 2).getImgId() == -11) {
                stickerItems.remove(stickerItems.size() - 2);
                stickerAdapter.notifyItemRemoved(stickerItems.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as finishTagLoading for the result grid, and it also hides the base class's progress
     * bar.
     */
    public void finishStickerRefresh() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        hideProgressBar_();
        if (stickerItems.size() > 0 && ListUtils.getItemAt(1, stickerItems) == null) {
            try {
                int lastIndex = stickerItems.size() - 1;
                stickerItems.remove(lastIndex);
                stickerAdapter.notifyItemRemoved(stickerItems.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivers resultImagePath according to stickerType. The plain result puts the path under the
     * same fixed extra key used in every result here, along with the type, orientation 1 and
     * is_galley_sticker_click false. The default branch, and the pattern branch outside the text
     * panel, return nothing when the path is blank.
     */
    public void finishWithResult() {
        switch (stickerType) {
            case 4:
                // Backgrounds are cropped to the sample's aspect ratio first
                if (sampleWidth != 0 && sampleHeight != 0) {
                    try {
                        Uri input = null;
                        // Local paths get a file scheme; http and https addresses are only passed
                        // through ensureHttpPrefix.
                        if (!resultImagePath.startsWith("https://") && !resultImagePath.startsWith("http://")) {
                            input = Uri.parse(AppFileUtils.ensureFileScheme(resultImagePath));
                        } else {
                            input = Uri.parse(AppUtils.ensureHttpPrefix(resultImagePath));
                        }

                        if(!AppUtils.isContextValid(hostActivity)){
                            return;
                        }
                        String destination=BusinessCardApplication.UCROP_FOLDER;
                        String directory=AppFileUtils.getInternalDirectory(hostActivity,destination);
                        // Each crop goes to a new PNG named with the current millisecond time
                        // inside the UCrop folder, so earlier crops are not overwritten.
                        File file=new File(directory,"U_Crop_Image_"+System.currentTimeMillis()+".png");
                        Uri output = Uri.fromFile(file);

                        if (input == null || output == null) {
                            return;
                        }

                        // The output is capped at 1024 by 1024 and framed at the sample's aspect
                        // ratio; UCrop uses request code 69, the case onActivityResult reads for
                        // the cropped image.
                        UCrop crop = applyCropOptions(UCrop.of(input, output).withMaxResultSize(1024, 1024));
                        crop.withAspectRatio(sampleWidth, sampleHeight);
                        crop.start(hostActivity);
                    }catch (Throwable throwable){
                        throwable.printStackTrace();
                    }
                } else {
                    // Without a sample size the background is returned as is, and only while the
                    // activity is active and the fragment attached.
                    if (AppUtils.isActivityActive(hostActivity) && isAdded()) {
                        Intent intent = new Intent();
                        intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", resultImagePath);
                        intent.putExtra("orientation", 1);
                        intent.putExtra("logo_sticker_type", stickerType);
                        intent.putExtra("is_galley_sticker_click", false);
                        hostActivity.setResult(Activity.RESULT_OK, intent);
                        hostActivity.finish();
                    }

                }
                break;
            case 5:
                // In the text panel's Color tab the pattern fills the selected text, and the editor stays.
                if (getParentFragment() instanceof PatternFragment && ((PatternFragment) getParentFragment()).listener != null) {
                    ((PatternFragment) getParentFragment()).listener.onTextFillChanged(-1, null, resultImagePath, 3);
                    break;
                }
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    // A PatternFragment held by the activity's fragment manager means the pattern
                    // goes back through a result intent aimed at
                    // BackgroundPatternActivityPortrait, under pattern_img_path.
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(PatternFragment.class.getName());
                    if (fragment != null && fragment instanceof PatternFragment) {
                        if (resultImagePath != null && !resultImagePath.trim().isEmpty()) {
                            Intent returnIntent = new Intent(hostActivity, BackgroundPatternActivityPortrait.class);
                            returnIntent.putExtra("logo_sticker_type", stickerType);
                            returnIntent.putExtra("is_galley_sticker_click", false);
                            returnIntent.putExtra("pattern_img_path", resultImagePath);
                            hostActivity.setResult(Activity.RESULT_OK, returnIntent);
                            hostActivity.finish();
                        }
                    } else {
                        if (AppUtils.isContextValid(hostActivity) && resultImagePath != null && !resultImagePath.trim().isEmpty()) {
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", resultImagePath);
                            returnIntent.putExtra("orientation", 1);

                            returnIntent.putExtra("logo_sticker_type", stickerType);
                            returnIntent.putExtra("is_galley_sticker_click", false);
                            hostActivity.setResult(Activity.RESULT_OK, returnIntent);
                            hostActivity.finish();
                        }
                    }
                }
                break;
            default:
                if (AppUtils.isContextValid(hostActivity) && resultImagePath != null && !resultImagePath.trim().isEmpty()) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", resultImagePath);
                    returnIntent.putExtra("logo_sticker_type", stickerType);
                    returnIntent.putExtra("is_galley_sticker_click", false);
                    returnIntent.putExtra("orientation", 1);
                    hostActivity.setResult(Activity.RESULT_OK, returnIntent);
                    hostActivity.finish();
                }
                break;
        }
    }

    /**
     * PNG output (lossless, so quality 100 changes nothing) with free-style cropping, so the user
     * can resize the frame, and toolbar, status bar and controls in the app's accent colour.
     */
    public UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);

        options.setToolbarColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        options.setStatusBarColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        options.setToolbarWidgetColor(ColorUtils2.getColor(hostActivity, R.color.color_app_font_secondary));

        return uCrop.withOptions(options);
    }
    /**
     * The snackbar is attached to searchButton, so nothing shows when that view is null;
     * exceptions are printed and ignored.
     */
    public void showSnackbar(String message) {
        try {
            if(AppUtils.isContextValid(hostActivity)){
                if(searchButton!=null) {
                    snackbar = Snackbar.make(searchButton, message, Snackbar.LENGTH_LONG);
                    if (snackbar != null) {
                        snackbar.setAnchorView(snackbarAnchor);
                        snackbar.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * The callbacks are removed only when both the handler and the action are still set, and the
     * AdManager timer is cancelled on every call.
     */
    public void releaseResources() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (purchaseDao != null) {
            purchaseDao = null;
        }
        if (cacheHelper != null) {
            cacheHelper = null;
        }

        if (retryHandler != null && retryAction != null) {
            retryHandler.removeCallbacks(retryAction);
            retryHandler = null;
            retryAction = null;
        }
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
    }

    /**
     * Acts only when all three views exist; otherwise none of them is hidden.
     */
    public void hideAllErrorViews() {
        if (emptyView != null && errorView != null && errorProgressBar != null) {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    public void showTagResults() {
        if (tagErrorView != null && tagErrorProgressBar != null && tagSwipeRefresh != null) {
            tagErrorView.setVisibility(View.GONE);
            tagErrorProgressBar.setVisibility(View.GONE);
            tagSwipeRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tag error view appears only when no tag is loaded; with at least one tag the list is
     * shown instead.
     */
    public void showTagError() {
        final int dataSize = popularTags != null ? popularTags.size() : 0;
        if (dataSize == 0) {
            if (tagErrorView != null && tagErrorProgressBar != null && tagSwipeRefresh != null) {
                tagErrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.GONE);
                tagSwipeRefresh.setVisibility(View.GONE);
            }
        } else {
            showTagResults();
        }
    }

    public void showStickerResults() {
        if (errorView != null && errorProgressBar != null) {
            if (stickerResultList != null) {
                stickerResultList.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The error view replaces the grid only when stickerItems is empty; otherwise the results are
     * shown.
     */
    public void showStickerError() {
        if (stickerItems != null && stickerItems.size() != 0) {
            showStickerResults();
        } else if (errorView != null && errorProgressBar != null) {
            if (stickerResultList != null) {
                stickerResultList.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the soft keyboard using the search field's window token.
     */
    public void hideKeyboard() {
        if (AppUtils.isContextValid(hostActivity) && searchField != null) {
            InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        }
    }

    /**
     * Switches to the result layout, empties the result lists and asks for page 1 with a refresh.
     */
    public void startNewSearch(String query) {
        if (defaultSearchLayout != null && searchResultLayout != null) {
            defaultSearchLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
        }

        hideKeyboard();
        // The last search's empty or error view goes while the new one loads.
        hideAllErrorViews();

        if (stickerItems != null && stickerBuffer != null && stickerAdapter != null) {
            // The size is taken before clearing, so the range removal covers the rows that were
            // shown: 12 old items give notifyItemRangeRemoved(0, 12).
            int itemsLength = stickerItems.size();

            stickerBuffer.clear();
            stickerItems.clear();
            if (stickerAdapter != null) {
                stickerAdapter.notifyDataSetChanged();
                // Resets the adapter's selectedId to 1, the value it had when built.
                stickerAdapter.selectedId = 1;
                stickerAdapter.notifyItemRangeRemoved(0, itemsLength);
            }
        }
        loadStickerSearch(true, 1, query);
    }

    /**
     * Makes the search field focusable by touch and gives it focus; any exception is swallowed.
     */
    public static void requestSearchFocus(StickerSearchFragment2 fragment) {
        try {
            if (fragment.searchField != null) {
                fragment.searchField.setFocusableInTouchMode(true);
                fragment.searchField.setFocusable(true);
                fragment.searchField.requestFocus();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    // Ends a tag request: clears loading state and shows the error view when the first page is empty
    public static void onTagsRequestEnd(StickerSearchFragment2 fragment, int page, boolean reachedEnd) {
        // The spinner and trailing row go first, so the emptiness check below sees only real tags.
        fragment.finishTagLoading();
        fragment.removeTagLoadingItem();
        if (page == 1) {
            ArrayList tags = fragment.popularTags;
            if (tags == null || tags.size() == 0) {
                ArrayList loadedTags = new ArrayList<>();
                if (loadedTags.size() > 0) {
                    tags.addAll(loadedTags);
                    TagAdapter adapter = fragment.tagAdapter;
                    adapter.notifyItemInserted(adapter.items.size());
                    if (fragment.stickerResultList != null) {
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.stickerResultList.getContext(), R.anim.layout_animation_from_bottom);
                        fragment.stickerResultList.setLayoutAnimation(controller);
                        fragment.stickerResultList.scheduleLayoutAnimation();
                    }
                } else {
                    fragment.showTagError();
                }
            }
        }
        // After the last tag page, a deferred action is posted to the tag list.
        if (reachedEnd) {
            fragment.popularTagsList.post(new DeferredListAction(fragment, 1));
        }
    }

    // Ends a sticker request: clears loading state and shows the error view when the first page is empty
    public static void onStickersRequestEnd(StickerSearchFragment2 fragment, int page, boolean reachedEnd) {
        // Clears the spinner and any loading row before checking whether the first page came back
        // empty.
        fragment.finishStickerRefresh();
        fragment.removeStickerLoadingItem();
        if (page == 1) {
            ArrayList<StickerItem2> stickers = fragment.stickerItems;
            if (stickers == null || stickers.size() == 0) {
                ArrayList<StickerItem2> loadedStickers = new ArrayList<>();
                if (loadedStickers.size() > 0) {
                    stickers.addAll(loadedStickers);
                    StickerAdapter2 adapter = fragment.stickerAdapter;
                    adapter.notifyItemInserted(adapter.items.size());
                } else {
                    fragment.showStickerError();
                }
            }
        }
        if (reachedEnd) {
            if (fragment.stickerResultList != null) {
                StickerAdapter2 adapter = fragment.stickerAdapter;
                if (adapter != null) {
                    // Clearing showAds (more pages) stops the paging listener from asking for
                    // further pages.
                    adapter.showAds = Boolean.FALSE;
                    fragment.stickerResultList.post(new DeferredListAction(fragment, 4));
                }
            }
        }
    }

    /**
     * Loads one page of popular tags for subCategoryId, 40 per page. A forced refresh or an empty
     * first page shows the spinner. Without a session token, a guest session is requested instead
     * and this call returns. The response and error listeners hold the page number.
     */
    public void loadTags(final Integer page, Boolean forceRefresh) {
        // Any leftover loading row is removed first, so the new page does not land after it.
        removeTagLoadingItem();
        try {
            if (forceRefresh || (page == 1 && popularTags.size() == 0)) {
                if (tagSwipeRefresh != null) {
                    tagSwipeRefresh.setRefreshing(true);
                }
            }
            String token = SessionManager.getInstance().getSessionToken();
            if (token == null || token.length() == 0) {
                requestRawSearch(NO_CATEGORY, page, forceRefresh, "");
                return;
            }

            CatalogRequest request = new CatalogRequest();
            request.setSubCategoryId(subCategoryId);
            request.setPage(page);
            request.setItemCount(40);
            request.setIsTemplate(0);
            if (SessionManager.getInstance() != null) {
                request.setIsCacheEnable(SessionManager.getInstance()
                        .isApiCachingEnabled() ? 1 : 0);
            } else {
                request.setIsCacheEnable(1);
            }
            String requestJson = AssetUtils.getGson()
                    .toJson(request, CatalogRequest.class);
            String catUrl = ApiEndpoints.searchTagForSubCategoryUrl;

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            Response.Listener catListener = new SampleListResponseListener(this, page);
            Response.ErrorListener catServerListener = new FragmentErrorListener5(this, page, forceRefresh);
            JsonRequest catalogRequest = new JsonRequest(catUrl, requestJson, ApiResponse.class, headers, catListener, catServerListener);
            // Enqueued only while the host is valid and the fragment attached; otherwise the
            // request is built but never sent.
            if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                catalogRequest.addParam("api_name", catUrl);
                catalogRequest.addParam("request_json", requestJson);
                catalogRequest.setShouldCache(true);

                // With caching on, the response is kept for 86400000 ms (24 hours); with it off,
                // the stored entry for this request's cache key is invalidated with fullExpire
                // false, which in Volley expires only the soft TTL.
                if (SessionManager.getInstance().isApiCachingEnabled()) {
                    catalogRequest.setCacheTtl(86400000L);
                } else {
                    TypedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(catalogRequest.getCacheKey(), false);
                }

                int socketTimeout = ApiEndpoints.connectTimeoutMillis;
                // The timeout comes from ApiEndpoints, with Volley's default retry count and
                // backoff multiplier.
                RetryPolicy catPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                catalogRequest.setRetryPolicy(catPolicy);
                TypedHolder.getInstance(hostActivity.getApplicationContext()).addToQueue(catalogRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * Sends the search query for one page of 40 results. The spinner shows on a refresh or an
     * empty first page, and without a session token the guest-session path is taken with
     * NO_CATEGORY + 1 instead.
     */
    public void loadStickerSearch(final Boolean refresh, final Integer page, String query) {
        try {
            removeStickerLoadingItem();
            if (refresh || (page == 1 && stickerItems.size() == 0)) {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
            }

            String token = SessionManager.getInstance().getSessionToken();
            if (token == null || token.length() == 0) {
                requestRawSearch(NO_CATEGORY + 1, page, refresh, query);
                return;
            }

            SearchRequest request = new SearchRequest();
            // The type's own subcategory comes first; for stickerType 3 the list is textArt,
            // shapes, graphics. Backgrounds (4) use the default graphics-first list, and a
            // detached fragment sends no subcategory.
            if (isAdded()) {
                switch (stickerType) {
                    case 2:
                        request.setSubCategoryId(shapesSubCatId + "," + graphicsSubCatId + "," + textArtSubCatId);
                        break;
                    case 3:
                        request.setSubCategoryId(textArtSubCatId + "," + shapesSubCatId + "," + graphicsSubCatId);
                        break;
                    case 5:
                        request.setSubCategoryId(patternSubCatId);
                        break;
                    default:
                        request.setSubCategoryId(graphicsSubCatId + "," + shapesSubCatId + "," + textArtSubCatId);
                        break;
                }
            }

            request.setSearchCategory(query);
            request.setPage(page);
            request.setItemCount(40);
            // The platform value is taken from ApiEndpoints.defaultStepSize, and the country code
            // from DeviceInfo2.
            request.setPlatform(ApiEndpoints.defaultStepSize);
            request.setCountryCode(DeviceInfo2.getInstance()
                    .getCountryCode());
            if (SessionManager.getInstance() != null) {
                request.setIsCacheEnable(SessionManager.getInstance()
                        .isApiCachingEnabled() ? 1 : 0);
            } else {
                request.setIsCacheEnable(1);
            }

            String requestJson = AssetUtils.getGson()
                    .toJson(request, SearchRequest.class);
            // showLoading is cleared on the adapter before each request is sent.
            if (stickerAdapter != null) {
                stickerAdapter.showLoading = false;
            }

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            String catUrl = ApiEndpoints.searchNormalImagesForFlyerUrl;
            Response.Listener catListener = new StickerSearchResultListener(this, page);
            // The error listener receives page, refresh and query, while the success listener
            // receives only the page.
            Response.ErrorListener catServerListener = new StickerErrorListener(this, page, refresh, query);
            JsonRequest catalogRequest = new JsonRequest(catUrl, requestJson, ContentResponse.class, headers, catListener, catServerListener);
            if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                catalogRequest.addParam("api_name", catUrl);
                catalogRequest.addParam("request_json", requestJson);
                catalogRequest.setShouldCache(true);

                if (SessionManager.getInstance().isApiCachingEnabled()) {
                    catalogRequest.setCacheTtl(86400000L);
                } else {
                    TypedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(catalogRequest.getCacheKey(), false);
                }

                int socketTimeout = ApiEndpoints.connectTimeoutMillis;
                RetryPolicy catPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                catalogRequest.setRetryPolicy(catPolicy);
                TypedHolder.getInstance(hostActivity).addToQueue(catalogRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }




    /**
     * Tag version of removeStickerLoadingItem: it removes one tag whose id is -11 from the last or
     * second-to-last position. Exceptions, including a failed TagItem2 cast, are printed and
     * ignored.
     */
    public void removeTagLoadingItem() {
        try {
            if (popularTags.size() > 0 && popularTags.get(popularTags.size() - 1) != null && ((TagItem2) popularTags.get(popularTags.size() - 1)).getId() != null && ((TagItem2) popularTags.get(popularTags.size() - 1)).getId() == -11) {
                popularTags.remove(popularTags.size() - 1);
                tagAdapter.notifyItemRemoved(popularTags.size());
            } else if (popularTags.size() > 1 && popularTags.get(popularTags.size() - 2) != null && ((TagItem2) popularTags.get(popularTags.size() - 2)).getId() != null && ((TagItem2) popularTags.get(popularTags.size() - 2)).getId() == -11) {
                popularTags.remove(popularTags.size() - 2);
                tagAdapter.notifyItemRemoved(popularTags.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Posts an empty JSON object to the guest-login endpoint with no headers and no caching. k,
     * page, b and query go to the success listener, and k and page to the error listener. Nothing
     * is sent while the host is not valid.
     */
    public void requestRawSearch(int k, int page, Boolean b, String query) {
        String url= ApiEndpoints.guestLoginUrl;
        String req="{}";
        Response.Listener successRespListener=new SessionResponseListener10(this,k,page,b, query);
        Response.ErrorListener errorRespListener=new FetchErrorListener2(this,k,page);
        Request guestRequest=new JsonRequest(url,req, CatalogModel.class,null,successRespListener,errorRespListener);
        if (AppUtils.isContextValid(hostActivity)) {
            guestRequest.setShouldCache(false);
            int socketTimeout = ApiEndpoints.connectTimeoutMillis;
            RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            guestRequest.setRetryPolicy(retryPolicy);
            TypedHolder.getInstance(hostActivity).addToQueue(guestRequest);
        }
    }
    /**
     * A tag request ended: the spinner and the loading row go, and an empty first page shows the
     * tag error view.
     */
    public static void finishTagsLoad(StickerSearchFragment2 fragment, int page, boolean lastPage) {
        fragment.finishTagLoading();
        fragment.removeTagLoadingItem();
        if (page == 1) {
            // showTagError falls back to showing the list when any tag is present, so only an
            // empty first page shows the error view.
            fragment.showTagError();
        }
    }

    /**
     * A sticker request ended: as finishTagsLoad for the sticker grid; stopPaging keeps the
     * scroll listener from asking for more pages.
     */
    public static void finishStickerLoad(StickerSearchFragment2 fragment, int page, boolean stopPaging) {
        fragment.finishStickerRefresh();
        fragment.removeStickerLoadingItem();
        if (page == 1) {
            // Likewise, the grid's error view appears only when the first page left stickerItems
            // empty.
            fragment.showStickerError();
        }
        if (stopPaging && fragment.stickerAdapter != null) {
            fragment.stickerAdapter.showLoading = Boolean.TRUE;
        }
    }

    /**
     * Returns true only when query exactly matches one of the sticker ids the session stores as
     * free. With ids "12" and "40", "40" gives true and "4" gives false, and a null or empty id
     * array gives false.
     */
    public static boolean isInSearchHistory(String query) {
        String[] stickerFreeIds = SessionManager.getInstance().getStickerFreeIds();
        boolean isExists=false;
        if (stickerFreeIds != null && stickerFreeIds.length > 0) {
            ArrayList<String> SearchHistYStc = new ArrayList<>();
            Collections.addAll(SearchHistYStc, stickerFreeIds);
            if(SearchHistYStc.size()>0){
                if(SearchHistYStc.contains(query)){
                    isExists=true;
                }
            }

        }
        return isExists;
    }

    /**
     * Clears the loaded tags and resets the adapter's page to 1 only when tags exist and the
     * adapter is set, then always asks for page 1 with a forced refresh.
     */
    public void resetTags() {
        ArrayList arraylist = popularTags;
        if (arraylist != null) {

            int tempsize = arraylist.size();
            if ((tempsize > 0) & (tagAdapter != null)) {
                int size = arraylist.size();
                arraylist.clear();
                tagAdapter.page = 1;
                tagAdapter.notifyItemRangeRemoved(0, size);

            }
        }

        loadTags(1, true);


    }

    /**
     * Ad-free users get the item at once; everyone else sees an interstitial, and the item is
     * delivered later by onAdClosed or notLoadedYetGoAhead.
     */
    public void requestRewardAd() {
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            finishWithResult();
        } else {
            if (AppUtils.isContextValid(hostActivity)) {
                AdManager.getInstance().showInterstitialAd(hostActivity, this, AdPlacement.INSIDE_EDITOR, false);
            }
        }
    }

    /**
     * Builds the purchase dialog for the current stickerType; a dialog already showing is left
     * alone. rewardRetryProgress is taken from this dialog's view, so the rewarded-ad callbacks
     * toggle the spinner inside it.
     */
    public void showPurchaseDialog() {
        try {
            if (purchaseDialog != null && purchaseDialog.isShowing()) {
                return;
            }
            if (AppUtils.isContextValid(hostActivity)) {
                LayoutInflater layoutInflater = LayoutInflater.from(hostActivity);
                View view = layoutInflater.inflate(R.layout.dialog_purchase, null);
                CardView btnWatchVideo = view.findViewById(R.id.btnWatchVideo);
                CardView btnPremium = view.findViewById(R.id.btnPremium);
                ImageView close = view.findViewById(R.id.btnClose);
                rewardRetryProgress = view.findViewById(R.id.progressRewardRetry);
                TextView dialogHeading = view.findViewById(R.id.dialog_title);
                TextView txtTerms = view.findViewById(R.id.txtTerms);
                TextView txtItem = view.findViewById(R.id.txtItemLabel);
                ImageView imgSample = view.findViewById(R.id.imgDrawable);
                String string = "";
                String heading = "";
                String appendString = "";
                switch (stickerType) {
                    case 2:
                        txtItem.setText(getResources().getString(R.string.watchvideo_btn_text_shape));
                        string = getString(R.string.terms_n_cond_shape);
                        heading = getString(R.string.unlimited_shapes);
                        appendString = getString(R.string.one_free_shape);
                        imgSample.setImageResource(R.drawable.dialog_unlimited_shape);
                        break;
                    case 3:
                        txtItem.setText(getResources().getString(R.string.watchvideo_btn_text_textart));
                        string = getString(R.string.terms_n_cond_textart);
                        heading = getString(R.string.unlimited_text_arts);
                        appendString = getString(R.string.one_free_txt_art);
                        imgSample.setImageResource(R.drawable.dialog_unlimited_text_art);
                        break;
                    case 5:
                        txtItem.setText(getResources().getString(R.string.watchvideo_btn_text_pattern));
                        string = getString(R.string.terms_n_cond_pattern);
                        heading = getString(R.string.unlimited_patterns);
                        appendString = getString(R.string.one_free_pattern);
                        imgSample.setImageResource(R.drawable.dialog_unlimited_pattern);
                        break;
                    default:
                        txtItem.setText(getResources().getString(R.string.watchvideo_btn_text_graphic));
                        string = getString(R.string.terms_n_cond_graphics);
                        heading = getString(R.string.unlimited_graphics);
                        appendString = getString(R.string.one_free_graphics);
                        imgSample.setImageResource(R.drawable.dialog_unlimited_graphics);
                        break;

                }
                String termNoteTemp = getString(R.string.term_note_temp);
                dialogHeading.setText(heading);

                SpannableString spannableString = new SpannableString(string);
                if (spannableString.length() > 0) {
                    String termNote = getString(R.string.term_note);
                    try {
                        int indexOf = string.indexOf(termNote);
                        // -65536 is 0xFFFF0000, opaque red, for the term note; StyleSpan(1) is
                        // bold and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. If term_note is missing
                        // from the string, indexOf gives -1, setSpan throws and the catch shows
                        // the plain text.
                        spannableString.setSpan(new ForegroundColorSpan(-65536), indexOf, indexOf + termNote.length(), 0);
                        // The bold part starts one character after the length of term_note_temp
                        // and runs for appendString's length: with a 10-character term_note_temp
                        // it covers index 11 to 11 plus appendString's length.
                        int length2 = termNoteTemp.length() + 1;
                        spannableString.setSpan(new StyleSpan(1), length2, length2 + appendString.length(), 33);
                        spannableString.setSpan(new StyleSpan(1), string.indexOf(termNote), indexOf + termNote.length(), 33);
                        txtTerms.setText(spannableString);
                    } catch (Throwable e) {
                        txtTerms.setText(string);
                        e.printStackTrace();
                    }
                } else {
                    txtTerms.setText(string);
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(hostActivity);
                builder.setView(view);
                purchaseDialog = builder.create();
                if (AppUtils.isContextValid(hostActivity)) {
                    purchaseDialog.show();
                }
                if (purchaseDialog.getWindow() != null) {
                    // The transparent window background leaves only the inflated layout's own
                    // shapes visible.
                    purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                // Outside taps do not dismiss the dialog; the close button and the two cards carry
                // the actions.
                purchaseDialog.setCanceledOnTouchOutside(false);
                close.setOnClickListener(new ActionClickListener(this, 2));
                btnPremium.setOnClickListener(new ActionClickListener(this, 3));
                btnWatchVideo.setOnClickListener(new ClickDispatcher(6, this, close));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the UCrop result (69), results that carry an image or pattern path on to
     * EditorActivity (1712, 2712), and speech input (3000).
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 69:
                if (resultCode == Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(intent);
                    Objects.toString(resultUri);

                    if (resultUri != null) {
                        try {
                            if (resultUri.toString().length() > 0) {
                                // The cropped file's URI replaces resultImagePath and is returned
                                // with logo_sticker_type 1 and is_galley_sticker_click true,
                                // unlike the uncropped result paths, which send stickerType and
                                // false.
                                resultImagePath = resultUri.toString();

                                if(!AppUtils.isContextValid(hostActivity) || !isAdded()){
                                    return;
                                }
                                String resultBitmapPath=resultImagePath;
                                if (resultBitmapPath != null && !resultBitmapPath.trim().isEmpty()) {
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", resultImagePath);
                                    returnIntent.putExtra("logo_sticker_type", 1);
                                    returnIntent.putExtra("is_galley_sticker_click", true);
                                    returnIntent.putExtra("orientation", 1);
                                    hostActivity.setResult(Activity.RESULT_OK, returnIntent);
                                    hostActivity.finish();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        final Throwable error = UCrop.getError(intent);
                        if (error != null && error.getMessage() != null) {
                            showSnackbar(getString(R.string.err_no_unable_to_connect));
                            error.getMessage();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1712:
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        // The image path is copied under the same fixed extra key into a result
                        // intent whose component is EditorActivity.
                        Intent returnIntent = new Intent(activity, EditorActivity.class);
                        returnIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", intent.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4"));
                        hostActivity.setResult(Activity.RESULT_OK, returnIntent);
                        hostActivity.finish();
                    }
                }
                break;
            case 2712:
                if (resultCode == Activity.RESULT_OK) {
                    if (intent != null) {
                        Intent returnIntent = new Intent(activity, EditorActivity.class);
                        returnIntent.putExtra("pattern_img_path", intent.getStringExtra("pattern_img_path"));
                        hostActivity.setResult(Activity.RESULT_OK, returnIntent);
                        hostActivity.finish();
                    }
                }
                break;
            case 3000:
                if (resultCode == Activity.RESULT_OK && null != intent) {
                    ArrayList<String> spokenWord = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (spokenWord != null && spokenWord.size() > 0) {
                        // The first recognition result becomes the query, with the cursor moved to
                        // its end; an empty result list or empty text is ignored.
                        String query = spokenWord.get(0);
                        if (!query.isEmpty()) {

                            if (this.searchField != null) {
                                this.searchField.setText(query);
                                this.searchField.setSelection(query.length());
                                pendingQuery = query;
                                startNewSearch(query);
                            }
                        }


                    }
                }
                break;
        }
    }
}
