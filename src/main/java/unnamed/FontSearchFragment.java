/*
 * Runs a font search screen with two modes: a paged list of tags with recent keywords, and a
 * two-column grid of font families found for a chosen tag. Both are filled by Volley JSON requests
 * that carry a bearer token, or by a guest-login request first when no token is stored. A tag,
 * suggestion, recent keyword or the search button each lead to applySearchTag, which swaps the
 * layouts, records the keyword and restarts the search at page 1; scrolling pages in more results
 * through onLoadMore. downloadFonts stores each font of a family under a folder named by its
 * catalog id, and three counters decide when to report success or failure. The tag and family
 * lists are shared by reference with their adapters, so every change to them is followed by a
 * notify call.
 */
package unnamed;

import com.nra.productmarketingmaker.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener of the clear and search buttons, and as the tag, search-state and
 * item listener handed to the adapters built in onViewCreated.
 */
public class FontSearchFragment extends
        BaseProgressFragment2 implements View.OnClickListener, RecentKeywordListener, FontSearchState, OnItemClickListener
{
    static final String TAG = "qV";

    /**
     * Keys passed to requestWithoutToken to tell the guest-login listeners which call was asked
     * for: font search, tag list or font download. The three values differ so they can be told
     * apart.
     */
    private static final int SEARCH_FONT = 0x02;

    private static final int TAG_LIST = 0x01;

    private static final int ACTION_DOWNLOAD_FONTS = 0x03;

    public static boolean ON_IME_ACTION_SEARCH_DONE;

    /**
     * Highest percentage shown during the current download. It is reset to 0 in
     * downloadFontFamily, and updateDownloadProgress only shows values above it, so the bar never
     * moves backwards.
     */
    private int lastPercentage = 0;

    FontSearchAdapter obFontSearchFamilyAdapter;

    Activity activity;

    private FirebaseLogListener obFontFirebaseLogEventListener;

    FontCatalog selectedFontFamily;

    /**
     * The same list object is the items list of the grid adapter, so adding or removing here
     * changes what the grid shows. Entries may be null or carry catalog id -11 as loading
     * placeholders, which the remove methods strip.
     */
    ArrayList<FontCatalog> fontFamilies = new ArrayList<>();

    TagListAdapter adapter;

    /**
     * Backing list of the tag adapter, shared by reference like fontFamilies, with null or id -11
     * entries used as placeholders.
     */
    ArrayList<TagItem2> tagList = new ArrayList<>();

    StorageHelper storage;

    /**
     * Filled by downloadFonts with the fonts of the family being downloaded and read back by
     * getDownloadedFonts.
     */
    ArrayList<ObFont> selectedFontList = new ArrayList<>();

    /**
     * File URIs of fonts moved from the legacy cache folder during the current downloadFonts run;
     * cleared at the start of each run.
     */
    ArrayList<String> moveFiles = new ArrayList<>();

    LinearLayout anchorView;

    AutoCompleteTextView searchTagText;

    private Gson gson;

    ProgressBar errorProgressBar_search, errorProgressBar_catalog;

    RecyclerView tagRecyclerView;

    private RecyclerView tagsHistoryRecyclerView;

    private SearchHistoryAdapter tagHistoryAdapter;

    private ArrayList<String> recentTagsHistoryList = new ArrayList<>();

    ImageView btnSearchFont;

    private ImageView btnClearEdtTx;

    RecyclerView listAllFont;

    private SwipeRefreshLayout swipeRefresh_catalog;

    private RelativeLayout emptyView_search, emptyView_catalog;

    private RelativeLayout errorView_search, errorView_catalog;

    private LinearLayout laySearchTag, layFontCatalog;

    /**
     * True from the start of a family download until an error clears it. While set, onItemClick
     * ignores taps, so only one family downloads at a time.
     */
    private boolean isDownloadingTaskRunning = false;

    /**
     * Last value of isEnabled seen by onResume. It starts false, so a true value at the first
     * resume counts as a change.
     */
    private boolean isPurchase = false;

    private FrameLayout adaptiveBannerFrameLayout;

    /**
     * Tag of the search now shown; an empty string means none. applySearchTag uses it to skip a
     * repeated search for the same word.
     */
    String currSearchTag = "";

    /**
     * Number of fonts of the current family saved successfully.
     */
    private int download_counter = 0;

    /**
     * Number of fonts expected in the current family, set from the list size in downloadFonts.
     * Zero means no download is set up.
     */
    private int counter = 0;

    /**
     * Number of fonts that reported a result, success or failure, so it reaches counter once every
     * font has answered.
     */
    private int total_counter = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host activity held by the base class; the context argument itself is not
        // stored, and every later alive check reads this field.
        activity = baseActivity;
    }

    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        // Created lazily. loadTagPage repeats the check because releaseResources sets it back to
        // null.
        if(gson == null)
        {
            gson = new Gson ();
        }
        // Built from the activity set in onAttach. downloadFonts only handles fonts while this is
        // non-null.
        this.storage = new StorageHelper(activity);
        FontConfigManager.getInstance();
    }

    @Override
    public View onCreateView (final LayoutInflater inflater, ViewGroup container, Bundle bundle)
    {
        final View view = inflater.inflate(R.layout.ob_font_search_fragment_layout, container, false);
        setToolbarTitle(R.string.ob_font_search_title);

        adaptiveBannerFrameLayout = view.findViewById(R.id.bannerAdView);
        listAllFont = view.findViewById(R.id.listAllFont);
        laySearchTag = view.findViewById(R.id.laySearchTag);
        anchorView = view.findViewById(R.id.anchorView);
        layFontCatalog = view.findViewById(R.id.layFontCatalog);
        searchTagText = view.findViewById(R.id.searchFont);
        btnClearEdtTx = view.findViewById(R.id.btnClearEdtTx);
        btnSearchFont = view.findViewById(R.id.btnSearchFont);

        emptyView_search = view.findViewById(R.id.emptyView_search);
        errorView_search = view.findViewById(R.id.errorView_search);
        errorProgressBar_search = view.findViewById(R.id.errorProgressBar);

        emptyView_catalog = view.findViewById(R.id.emptyView_catalog);
        errorView_catalog = view.findViewById(R.id.errorView_catalog);
        errorProgressBar_catalog = view.findViewById(R.id.errorProgressBar_catalog);

        tagRecyclerView = view.findViewById(R.id.tagsRecyclerView);
        tagsHistoryRecyclerView = view.findViewById(R.id.tagsHistoryRecyclerView);

        //Pull To Refresh
        swipeRefresh_catalog = view.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh is offered only when the config reports isPremium.
        if (FontConfigManager.getInstance().isPremium){
            swipeRefresh_catalog.setEnabled (true);
        } else {
            swipeRefresh_catalog.setEnabled (false);
        }

        TextView labelError2 = view.findViewById(R.id.labelError);
        // Both error labels share one message format, filled with the app name.
        labelError2.setText(String.format(getString(R.string.ob_font_err_error_list), getString(R.string.app_name)));
        TextView labelError3 = view.findViewById(R.id.labelError_catalog);
        labelError3.setText(String.format(getString(R.string.ob_font_err_error_list), getString(R.string.app_name)));

        // Listeners are attached only when both buttons exist in the inflated layout.
        if (btnClearEdtTx != null && btnSearchFont != null){
            btnClearEdtTx.setOnClickListener (this);
            btnSearchFont.setOnClickListener (this);
        }
        return view;
    }

    @Override
    public void onViewCreated (final View view, Bundle savedInstanceState){
        super.onViewCreated (view, savedInstanceState);
        if (searchTagText != null)
            searchTagText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ob_font_ic_search_new, 0, 0, 0);
        // The top banner is shown only while isEnabled is false and the activity is alive;
        // otherwise its frame is hidden. onResume later hides it if isEnabled turns true.
        if (!FontConfigManager.getInstance().isEnabled && ActivityUtils2.isActivityAlive(activity)){
            if (adaptiveBannerFrameLayout != null){
                adaptiveBannerFrameLayout.setVisibility (View.VISIBLE);
                AdManager.getInstance().loadAdaptiveBannerAd(adaptiveBannerFrameLayout, activity, false, AdPosition.TOP, null);
            }
        } else {
            if (adaptiveBannerFrameLayout != null){
                adaptiveBannerFrameLayout.setVisibility (View.GONE);
            }
        }

        // Colours are resolved only while the fragment is attached, because they need a live
        // context.
        if (ActivityUtils2.isActivityAlive(activity) && isAdded())
        {
            swipeRefresh_catalog.setColorSchemeColors(ColorUtils2.getColor(activity, R.color.obFontColorStart),
                    ColorUtils2.getColor(activity, R.color.colorAccent),
                    ColorUtils2.getColor(activity, R.color.obFontColorEnd));
        }
        //Swipe Refresh
        swipeRefresh_catalog.setOnRefreshListener(new FontFamilyUpdater(this));

        searchTagText.setOnEditorActionListener(new EditorActionListener(this, 4));

        searchTagText.addTextChangedListener(new SearchTextWatcher(this, 6));

        errorView_search.setOnClickListener (new ErrorRetryListener(this, 0));
        errorView_catalog.setOnClickListener (new ErrorRetryListener(this, 1));

        // Recycler View
        if (recentTagsHistoryList != null)
        {
            // Cleared before copying from the session so that a recreated view does not list the
            // saved keywords twice.
            recentTagsHistoryList.clear ();
            recentTagsHistoryList.addAll (SessionManager.getInstanceE ().getRecentHistoryList ());
        }

        if (ActivityUtils2.isActivityAlive(activity) && isAdded ()){
            if (tagRecyclerView != null)
            {
                if (tagList != null)
                {
                    // Emptied so that a recreated view starts from an empty tag list before page 1
                    // is requested below.
                    tagList.clear ();

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager (activity.getApplicationContext ());
                    tagRecyclerView.setLayoutManager (linearLayoutManager);

                    TagListAdapter tagListAdapter = new TagListAdapter();
                    tagListAdapter.hasMore = Boolean.TRUE;
                    tagListAdapter.searching = Boolean.FALSE;
                    // The first page, under the name the paging listener reads it.
                    tagListAdapter.selectedTagId = 1;
                    tagListAdapter.tags = tagList;
                    // The manager is read back from the view, so the cast holds only because a
                    // LinearLayoutManager was set two lines above. The paging listener is added
                    // only when it is present.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) tagRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        tagRecyclerView.addOnScrollListener(new PagingScrollListener(tagListAdapter, layoutManager, 9));
                    }
                    adapter = tagListAdapter;
                    adapter.tagListener = this;
                    // The tag adapter reports back through three hooks: tag clicks to this
                    // fragment, results through a ResultCallbackHandler, and search state through
                    // this fragment.
                    adapter.searchHost = new ResultCallbackHandler(this);
                    adapter.searchState = this;
                    tagRecyclerView.setAdapter(adapter);
                }
            }
        }

        // Recent Tag Recycler View
        if (tagsHistoryRecyclerView != null)
        {
            if (recentTagsHistoryList != null)
            {
                // The history list is made visible only when it has keywords; otherwise it keeps
                // the visibility set in the layout, and saveRecentTag updates it later.
                if (recentTagsHistoryList.size () > 0){
                    tagsHistoryRecyclerView.setVisibility (View.VISIBLE);
                }
            }
        }

        if (tagsHistoryRecyclerView != null){
            if (recentTagsHistoryList != null)
            {
                if (ActivityUtils2.isActivityAlive(activity) && isAdded ())
                {
                    LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager (activity.getApplicationContext ());
                    tagsHistoryRecyclerView.setLayoutManager (linearLayoutManager2);

                    SearchHistoryAdapter historyAdapter = new SearchHistoryAdapter();
                    historyAdapter.hasMore = Boolean.TRUE;
                    historyAdapter.items = recentTagsHistoryList;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) tagsHistoryRecyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        tagsHistoryRecyclerView.addOnScrollListener(new PagingScrollListener(historyAdapter, layoutManager, 10));
                    }
                    tagHistoryAdapter = historyAdapter;
                    tagHistoryAdapter.itemClickListener = this;
                    tagsHistoryRecyclerView.setAdapter (tagHistoryAdapter);

                }
            }
        }

        // Starts the tag list from page 1 in replace mode. reloadTags runs the same three steps.
        if (tagList != null){ tagList.clear(); }
        if (adapter != null) {adapter.notifyDataSetChanged();}
        loadTagPage(1, true);

        if (fontFamilies != null){ fontFamilies.clear (); }
        if (listAllFont != null){
            if (ActivityUtils2.isActivityAlive(activity) && isAdded ())
            {
                // Two columns. The span lookup set below decides how many columns each row takes,
                // given 1 and the adapter.
                GridLayoutManager gridLayoutManager = new GridLayoutManager (activity, 2);
                listAllFont.setLayoutManager (gridLayoutManager);

                // The placeholder drawable depends on the config flag isLoading.
                int placeHolder = FontConfigManager.getInstance().isLoading ? R.drawable.ob_glide_app_img_loader_trans : R.drawable.ob_glide_app_img_loader;

                ImageLoader2 imageLoader2 = new ImageLoader2(activity, ColorUtils2.getDrawable(activity, placeHolder));

                FontSearchAdapter searchAdapter = new FontSearchAdapter();
                searchAdapter.hasMoreData = Boolean.TRUE;
                searchAdapter.isLoading = Boolean.FALSE;
                searchAdapter.currentPage = 1;
                searchAdapter.activity = activity;
                searchAdapter.imageLoader = imageLoader2;
                // The adapter shares fontFamilies itself, not a copy, which is why the paging and
                // indicator methods notify it after each change.
                searchAdapter.items = fontFamilies;
                searchAdapter.sessionCallbacks = FontConfigManager.getInstance().sessionCallbacks;
                ImageCacheHelper.prepare(activity);
                GridLayoutManager layoutManager = (GridLayoutManager) listAllFont.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.setSpanSizeLookup(new FooterSpanSizeLookup(1, searchAdapter));
                    listAllFont.setLayoutManager(layoutManager);
                    listAllFont.addOnScrollListener(new PagingScrollListener(searchAdapter, layoutManager, 8));
                }
                obFontSearchFamilyAdapter = searchAdapter;
                obFontSearchFamilyAdapter.itemClickListener = this;

                listAllFont.setAdapter (obFontSearchFamilyAdapter);
            }
        }
        // Download progress and search state are wired after the grid is built, so they refer to
        // the adapter created above.
        obFontSearchFamilyAdapter.downloadProgressListener = new PageLoadCallbacks(this);
        obFontSearchFamilyAdapter.searchState = this;
    }

    @Override
    public void onResume ()
    {
        super.onResume ();
        AppUtils.logInfo("qV", "onResume: ");
        // Acts only when isEnabled differs from the value seen at the last resume. The grid is
        // redrawn, and the banner is hidden once isEnabled becomes true; it is not shown again
        // here when the flag turns false.
        if (isPurchase != FontConfigManager.getInstance().isEnabled){
            isPurchase = FontConfigManager.getInstance().isEnabled;
            if (obFontSearchFamilyAdapter != null) {
                obFontSearchFamilyAdapter.notifyDataSetChanged();
            }
            if (isPurchase)
            {
                if (adaptiveBannerFrameLayout != null){
                    adaptiveBannerFrameLayout.setVisibility (View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick (View view)
    {
        int id = view.getId ();
        if (id == R.id.btnClearEdtTx)
        {
            if (searchTagText != null){
                searchTagText.setText ("");
                // Resetting the stored tag lets applySearchTag run again for the same word. Page 1
                // is set so the next search starts over.
                currSearchTag = "";
                if (fontFamilies != null){
                    fontFamilies.clear ();
                    if (obFontSearchFamilyAdapter != null){
                        obFontSearchFamilyAdapter.currentPage = 1;
                        obFontSearchFamilyAdapter.notifyDataSetChanged ();
                    }
                }
            }
        }
        else if (id == R.id.btnSearchFont)
        {
            AppUtils.logInfo("qV", "onClick: search_icon");
            if (searchTagText != null && ActivityUtils2.isActivityAlive(activity))
            {
                // Surrounding spaces are dropped, and a blank field does nothing, so no request is
                // sent for an empty query.
                String text = searchTagText.getText ().toString ().trim ();
                if (!text.isEmpty ()){
                    applySearchTag (text);
                    if (searchTagText != null){
                        searchTagText.dismissDropDown ();
                    }
                    ActivityUtils2.hideKeyboard(activity);
                }
            }
        }
    }

    public final void updateSearchErrorView ()
    {
        // Works only when all three views exist. The error view is shown only when there are no
        // tags; the progress and empty views are hidden in both branches.
        if (errorView_search != null && errorProgressBar_search != null && emptyView_search != null){
            if (tagList == null || tagList.size () == 0){
                errorView_search.setVisibility (View.VISIBLE);
                errorProgressBar_search.setVisibility (View.GONE);
                emptyView_search.setVisibility (View.GONE);
            } else {
                errorView_search.setVisibility (View.GONE);
                emptyView_search.setVisibility (View.GONE);
                errorProgressBar_search.setVisibility (View.GONE);
            }
        }
    }

    public final void updateCatalogErrorView ()
    {
        // Same rule as updateSearchErrorView, applied to the family grid: the error view is shown
        // only when no family is listed.
        if (errorView_catalog != null && errorProgressBar_catalog != null && emptyView_catalog != null){
            if (fontFamilies == null || fontFamilies.size () == 0){
                errorView_catalog.setVisibility (View.VISIBLE);
                errorProgressBar_catalog.setVisibility (View.GONE);
                emptyView_catalog.setVisibility (View.GONE);
            } else {
                errorView_catalog.setVisibility (View.GONE);
                emptyView_catalog.setVisibility (View.GONE);
                errorProgressBar_catalog.setVisibility (View.GONE);
            }
        }
    }

    public final void stopFontLoading ()
    {
        // Ends the pull-to-refresh spinner first, then removes a trailing null page indicator if
        // the last entry read through ListUtils.getFromEnd is null. The position notified is the
        // new size, which is the index the removed entry had.
        if (swipeRefresh_catalog != null){ swipeRefresh_catalog.setRefreshing (false); }
        if (fontFamilies != null && fontFamilies.size () > 0)
        {
            if (ListUtils.getFromEnd (1, fontFamilies) == null)
            {
                if (obFontSearchFamilyAdapter != null)
                {
                    try {
                        fontFamilies.remove (fontFamilies.size () - 1);
                        obFontSearchFamilyAdapter.notifyItemRemoved (fontFamilies.size ());
                        AppUtils.logVerbose(TAG, "Remove Page Indicator.");
                    } catch (Throwable ex){
                        ex.printStackTrace();
                    }

                }
            }
        }
    }

    public final void onDownloadError(boolean isTemplate) {
        // Closes whichever progress UI is up, either the default bar or the custom dialog. The
        // try-again snackbar appears only when isTemplate is true. Clearing
        // isDownloadingTaskRunning lets the next tap on a family start a download.
        hideDefaultProgressBar();
        if (dialog != null) {
            if (dialog.isShowing ()){
                dialog.dismiss ();
            }
        }
        if (isTemplate)
            ActivityUtils2.showSnackbar(baseActivity, btnSearchFont, anchorView, getString(R.string.ob_font_err_try_again));
        isDownloadingTaskRunning = false;
    }

    public void onItemChecked(int position, Boolean isSelected) {

    }

    @Override
    public void onLoadMore(int displayPosition, Boolean direct) {
        if (obFontSearchFamilyAdapter != null && listAllFont != null && fontFamilies != null && layFontCatalog != null){
            if (layFontCatalog.getVisibility () == View.VISIBLE){
                listAllFont.post (new PagingRunnable(this, 2));
                if (direct) {
                    if (searchTagText != null && searchTagText.getText () != null){
                        searchFontFamilies (searchTagText.getText ().toString ().trim (), displayPosition, true);
                    }
                } else {
                    AppUtils.logInfo("qV", "Do nothing");
                    listAllFont.post (new PagingRunnable(this, 3));
                }
            }
        }
    }

    public final void loadTagPage (int pageNo, boolean replace)
    {
        // The request is posted to categoryEndpoint, and the same value is also sent as the
        // api_name parameter.
        String userId = FontConfigManager.getInstance().categoryEndpoint;
        removeTagLoadingIndicator();
        String token = FontConfigManager.getInstance().authToken;
        //If Guest Login
        if (token == null || token.length() == 0) {
            // Without a token, a guest-login request is sent instead, carrying TAG_LIST, the page
            // and the replace flag, and this call stops.
            requestWithoutToken(TAG_LIST, pageNo, replace);
            return;
        }
        CatalogFilter catalogFilter = new CatalogFilter();
        catalogFilter.setSubCategoryId(FontConfigManager.getInstance().sortOrder);
        catalogFilter.setIsTemplate(2);
        // Tags are requested 10 per page; pageNo picks the page, starting at 1.
        catalogFilter.setItemCount(10);
        catalogFilter.setPage(pageNo);
        if (gson == null)
        {
            gson = new Gson();
        }
        String request = gson.toJson(catalogFilter, CatalogFilter.class);
        if (adapter != null)
        {
            // Marks the tag adapter as not searching before the response arrives.
            adapter.searching = false;
        }
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        Log.i(TAG, "API_TO_CALL: " + userId + "\tRequest: " + "\n" + request);
        // Success and error listeners receive pageNo, and the error listener also receives
        // replace, so each response can be matched to the page it answers.
        JsonRequest getTagRequest = new JsonRequest(userId, request, TagListResponse2.class, header, new TagListResponseListener(this, pageNo), new SampleErrorListener(this, pageNo, replace));
        if (ActivityUtils2.isActivityAlive(activity) && isAdded())
        {
            getTagRequest.addParam("api_name", userId);
            getTagRequest.addParam("request_json", request);
            getTagRequest.setShouldCache(true);
            // With hasPendingSync set, a cached reply is kept for 24 * 60 * 60 * 1000 = 86,400,000
            // ms, one day. Otherwise the cached entry for this key is invalidated without a full
            // expiry, which in Volley makes it due for a refresh.
            if (FontConfigManager.getInstance().hasPendingSync) {
                getTagRequest.setCacheDuration(24 * 60 * 60 * 1000L);
            } else {
                ViewMathUtils.getVolleyCache(activity).invalidate(getTagRequest.getCacheKey(), false);
            }
            // Each attempt may take 60,000 ms, using Volley's default retry count and backoff
            // multiplier.
            getTagRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The request is queued only while the fragment is attached; if it is detached, the
            // request object is built but never sent.
            ViewMathUtils.registerRequestListener(activity, getTagRequest);
        }
    }

    public final void searchFontFamilies (final String searchTag, int pageNo, Boolean replace)
    {

        // A -11 loading row left from an earlier page is removed before a new page is asked for.
        removeFontLoadingIndicator();
        // Same flow as loadTagPage, but for families that match searchTag, with the filter filled
        // from FontConfigManager's sortOrder, currentPage and pageSize.
        String searchFont = FontConfigManager.getInstance().searchEndpoint;
        String token = FontConfigManager.getInstance().authToken;
        //If guest login
        if (token == null || token.length() == 0) {
            requestWithoutToken(SEARCH_FONT, pageNo, replace);
            return;
        }
        CatalogFilter fontFamilyFilter = new CatalogFilter();
        fontFamilyFilter.setSubCategoryId(FontConfigManager.getInstance().sortOrder);
        fontFamilyFilter.setSearchCategory(searchTag);
        fontFamilyFilter.setIsFeatured(0);
        fontFamilyFilter.setPage(pageNo);
        // Families are requested 10 per page.
        fontFamilyFilter.setItemCount(10);
        fontFamilyFilter.setPlatform(FontConfigManager.getInstance().currentPage);
        fontFamilyFilter.setCountryCode(FontConfigManager.getInstance().pageSize);
        String request = FontConfigManager.getInstance().getGson().toJson(fontFamilyFilter, CatalogFilter.class);
        AppUtils.logInfo("qV", "API_TO_CALL: " + searchFont + "\tRequest: " + "\n" + request);
        if (obFontSearchFamilyAdapter != null)
        {
            obFontSearchFamilyAdapter.isLoading = false;
        }
        if (swipeRefresh_catalog != null){
            // The refresh spinner stays on until stopFontLoading or stopRefreshing turns it off.
            swipeRefresh_catalog.setRefreshing (true);
        }
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        // Both listeners receive the page and the tag, so a late reply can be tied to the search
        // it belongs to.
        JsonRequest searchFontRequest = new JsonRequest(searchFont, request, FontListResponse.class, header, new FontSearchSuccessListener(this, pageNo, searchTag), new BgImageErrorListener4(this, searchTag, pageNo, replace));
        if (ActivityUtils2.isActivityAlive(activity) && isAdded())
        {
            searchFontRequest.addParam("api_name", searchFont);
            searchFontRequest.addParam("request_json", request);
            searchFontRequest.setShouldCache(true);
            if (FontConfigManager.getInstance().hasPendingSync) {
                searchFontRequest.setCacheDuration(24 * 60 * 60 * 1000L);
            } else {
                ViewMathUtils.getVolleyCache(activity).invalidate(searchFontRequest.getCacheKey(), false);
            }
            searchFontRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ViewMathUtils.registerRequestListener(activity, searchFontRequest);
        }
    }

    public final void applySearchTag(String search)
    {
        try {
            // A repeat of the shown tag is ignored, ignoring case. For example, with "Bold" shown,
            // a search for "bold" returns here. An empty current tag never blocks.
            if (currSearchTag != null && !currSearchTag.isEmpty () && currSearchTag.equalsIgnoreCase (search)){
                return;
            }
            // The layouts are swapped and the keyword saved only when all these views exist. The
            // results are refreshed below either way.
            if (laySearchTag != null && layFontCatalog != null && currSearchTag != null && searchTagText != null){
                laySearchTag.setVisibility (View.GONE);
                layFontCatalog.setVisibility (View.VISIBLE);
                currSearchTag = search;
                searchTagText.setText (currSearchTag);
                // Moves the cursor to the end of the text just written back.
                searchTagText.setSelection (currSearchTag.length ());
                saveRecentTag(search, false);
            }
            refreshSearchResults ();
        } catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    public final void refreshSearchResults()
    {
        if (fontFamilies != null){
            // The size is captured before clearing, because notifyItemRangeRemoved needs the old
            // count. For example, 12 shown families are reported as a removal of 0 to 12.
            int previousSize = fontFamilies.size ();
            fontFamilies.clear ();
            if (obFontSearchFamilyAdapter != null){
                obFontSearchFamilyAdapter.currentPage = 1;
                obFontSearchFamilyAdapter.notifyItemRangeRemoved (0, previousSize);
            }
            if (listAllFont != null){
                listAllFont.smoothScrollToPosition (0);
            }
            if (searchTagText != null && searchTagText.getText() != null) {
                String text = searchTagText.getText().toString().trim();
                // The query is read back from the field, not from a parameter, so it is the tag
                // applySearchTag just wrote there. Page 1 is requested in replace mode.
                searchFontFamilies(text, 1, true);
                searchTagText.setSelection(searchTagText.getText().length());
            }
        }
    }

    @Override
    public void onTagItemClick(int position, String tag) {
        // Position -1 and empty tags are ignored.
        if (position != -1){
            if (tag != null && !tag.isEmpty ()){
                applySearchTag (tag);
                if (searchTagText != null){
                    searchTagText.dismissDropDown ();
                }
                clickRecentKeyword = true;
                if (ActivityUtils2.isActivityAlive(activity) && isAdded ()){
                    ActivityUtils2.hideKeyboard(activity);
                }
            }
        }
    }

    public void onSuggestionClick(String tag) {
        // Same path as a tag click, without the position check and without setting
        // clickRecentKeyword.
        if (tag != null && !tag.isEmpty ()){
            applySearchTag (tag);
            if (searchTagText != null){
                searchTagText.dismissDropDown ();
            }
            if (ActivityUtils2.isActivityAlive(activity) && isAdded ()){
                ActivityUtils2.hideKeyboard(activity);
            }
        }
    }

    public void onItemClick(View view, int position) {

    }

    public final void removeTagPageIndicator()
    {
        // Removes a trailing null page indicator from the tag list. After the removal,
        // tagList.size() equals the index the entry had, which is why that value is notified.
        if (tagList != null && tagList.size() > 0)
        {
            if (ListUtils.getFromEnd(1, tagList) == null)
            {
                if (adapter != null)
                {
                    try {
                        tagList.remove(tagList.size() - 1);
                        adapter.notifyItemRemoved(tagList.size());
                        AppUtils.logVerbose("qV", "Remove Page Indicator.");
                    } catch (Throwable ex){
                        ex.printStackTrace();
                    }

                }
            }
        }
    }

    @Override
    public void onDestroyView ()
    {
        super.onDestroyView ();
        Log.e (TAG, "onDestroyView: ");
        // Releases views, adapters and listeners tied to the destroyed view so they are not kept
        // after it. Data fields like fontFamilies are left for releaseResources.
        if (adapter != null) {
            adapter.tagListener = null;
            adapter = null;
        }
        if (tagList != null) {
            tagList.clear ();
        }
        if (tagRecyclerView != null){
            tagRecyclerView.setAdapter(null);
            tagRecyclerView = null;
        }
        if (btnClearEdtTx != null)
            btnClearEdtTx = null;
        if (btnSearchFont != null)
            btnSearchFont = null;
        if (listAllFont != null){
            listAllFont.setAdapter(null);
            listAllFont = null;
        }
        if (searchTagText != null){
            searchTagText.setAdapter (null);
            searchTagText = null;
        }
        if (errorView_search != null)
            errorView_search = null;
        if (errorView_catalog != null)
            errorView_catalog = null;
        if (errorProgressBar_search != null)
            errorProgressBar_search = null;
        if (errorProgressBar_catalog != null)
            errorProgressBar_catalog = null;
        if (swipeRefresh_catalog != null){
            swipeRefresh_catalog.setOnRefreshListener (null);
            swipeRefresh_catalog = null;
        }
        if (obFontSearchFamilyAdapter != null){
            obFontSearchFamilyAdapter.itemClickListener = null;
            obFontSearchFamilyAdapter = null;
        }
        if (emptyView_search != null)
            emptyView_search = null;
        if (emptyView_catalog != null)
            emptyView_catalog = null;
        if (errorView_search != null){
            errorView_search.setOnClickListener (null);
            errorView_search = null;
        }
        if (errorView_catalog != null){
            errorView_catalog.setOnClickListener (null);
            errorView_catalog = null;
        }
        // Dismisses the download dialog if one was created, so it does not outlive the view.
        if (dialog != null){
            dialog.dismiss ();
        }
    }

    public final void releaseResources ()
    {
        // Runs from both onDestroy and onDetach. Each guard skips fields already cleared, so the
        // second call changes nothing. Once fontFamilies, selectedFontList and moveFiles are null,
        // the null checks elsewhere skip work on them.
        if (activity != null) activity = null;
        if (gson != null) gson = null;
        if (activity != null) activity = null;
        if (storage != null) storage = null;
        if (download_counter != 0) download_counter = 0;
        if (counter != 0) counter = 0;
        if (total_counter != 0) total_counter = 0;
        if (selectedFontFamily != null) selectedFontFamily = null;
        if (selectedFontList != null){ selectedFontList.clear (); selectedFontList = null; }
        if (moveFiles != null){ moveFiles.clear (); moveFiles = null; }
        if (fontFamilies != null){ fontFamilies.clear (); fontFamilies = null; }
    }

    @Override
    public void onItemClick(int position, Object object) {
        // Taps are ignored while a family download is running.
        if (!isDownloadingTaskRunning) {
            if (object != null) {
                // The tapped object must be a FontCatalog; its catalog id selects the family to
                // download.
                selectedFontFamily = (FontCatalog) object;
                int fontFamilyId = selectedFontFamily.getCatalogId();
                downloadFontFamily(fontFamilyId);
                if (ActivityUtils2.isActivityAlive(activity) && isAdded ()){
                    ActivityUtils2.hideKeyboard(activity);
                }
            }
        } else {
            AppUtils.logVerbose("qV", "*****************  TASK IS RUNNING  *******************");
        }
    }

    @Override
    public void onDestroy ()
    {
        super.onDestroy ();
        Log.e (TAG, "onDestroy: ");
        releaseResources ();
    }

    @Override
    public void onDetach ()
    {
        super.onDetach ();
        Log.e (TAG, "onDetach: ");
        releaseResources ();
    }

    public final void updateDownloadProgress (int progress)
    {
        // counter is 0 when no download is set up. In that case an open dialog is closed with a
        // try-again message and the running flag is cleared, instead of showing progress.
        if (counter != 0) {
            int completeProgress = 100 * counter;
            // Scales one file's progress to the whole family. For example, with counter 4,
            // download_counter 1 and file progress 50: 50 * 100 * 2 / 400 = 25 percent. Integer
            // division rounds down.
            progress = (progress * 100) * (download_counter + 1) / completeProgress;
            if (progress > lastPercentage) {
                // The default progress dialog is used when isEnabled is true, ads are off or the
                // advert list is empty; this matches the choice made in downloadFontFamily.
                if (FontConfigManager.getInstance().isEnabled || !FontConfigManager.getInstance().isAdsEnabled || FontConfigManager.getInstance().getAdvertiseList().size() == 0) {
                    lastPercentage = progress;
                    showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", progress);
                } else {
                    // Uses the custom dialog's bar and label when they exist, and falls back to
                    // the default dialog otherwise.
                    if (perProgressBar != null && txtPerProgress != null) {
                        lastPercentage = progress;
                        perProgressBar.setProgress(progress);
                        String value = progress + "%";
                        txtPerProgress.setText(value);
                    } else {
                        lastPercentage = progress;
                        showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", progress);
                    }
                }
            }
        } else {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    ActivityUtils2.showSnackbar(baseActivity, btnSearchFont, anchorView, getString(R.string.ob_font_err_try_again));
                    isDownloadingTaskRunning = false;
                }
            }
        }
    }

    public final void onFontDownloaded(boolean isCompleted)
    {
        // Success and failure are both counted in total_counter, but only successes in
        // download_counter.
        if (isCompleted) {
            download_counter++;
            // When the last success arrives, an ActionRunner runs a FontFamilyUpdater with a
            // ResultCallbackHandler as callback and no error handler, the session is flagged to
            // refresh its list, and a success snackbar is shown.
            if (counter == download_counter) { // If this is last font download
                AppUtils.logInfo("qV", "FontFamily Downloading Completed.");
                ActionRunner task = new ActionRunner();
                task.action = new FontFamilyUpdater(this);
                task.callback = new ResultCallbackHandler(this);
                task.onError = null;
                task.start();

                SessionManager.getInstanceE().setRefreshList(true);

                ActivityUtils2.showSnackbar(baseActivity, btnSearchFont, anchorView, getString(R.string.ob_font_download_success));
            }
        }
        total_counter++;
        // Fires once every font has answered but some failed. For example, with counter 3, two
        // successes and one failure give total 3 and download 2, so onDownloadError(true) runs.
        if (total_counter == counter && counter != download_counter) {
            onDownloadError(true);
        }
    }

    //Font Family Download Call
    public final void downloadFontFamily(int catalogId) {
        // Sends a request for the file list of one family, identified only by its catalog id.
        String action = FontConfigManager.getInstance().fontDownloadUrl;
        String token = FontConfigManager.getInstance().authToken;
        if (token == null || token.length() == 0) {
            // Without a token, a guest-login request is sent with ACTION_DOWNLOAD_FONTS, and the
            // catalog id travels in its page argument.
            requestWithoutToken(ACTION_DOWNLOAD_FONTS, catalogId, true);
            return;
        }
        CatalogFilter catalogFilter = new CatalogFilter();
        catalogFilter.setCatalogId(catalogId);
        String request = FontConfigManager.getInstance().getGson().toJson(catalogFilter, CatalogFilter.class);
        AppUtils.logInfo("qV", "API_TO_CALL: " + action + "\tRequest: " + "\n" + request);
        // The running flag is set and the percentage reset only on the token path, before any
        // progress UI appears.
        isDownloadingTaskRunning = true;
        lastPercentage = 0;
        // Picks the progress UI: the default dialog, or a non-cancelable dialog with a native ad
        // whose bar and label are kept in perProgressBar and txtPerProgress for
        // updateDownloadProgress.
        if (FontConfigManager.getInstance().isEnabled || !FontConfigManager.getInstance().isAdsEnabled || FontConfigManager.getInstance().getAdvertiseList().size() == 0) {
           showDefaultProgressDialogWithoutHide(getString(R.string.ob_font_downloading), "", 0);
        } else {
            if (ActivityUtils2.isActivityAlive(activity)) {
                try {
                    View popUpView = getLayoutInflater().inflate(R.layout.ob_font_download_native_ad_dialog, null);
                    FrameLayout frameLayout = popUpView.findViewById(R.id.adView_F);
                    perProgressBar = popUpView.findViewById(R.id.progressBar);
                    txtPerProgress = popUpView.findViewById(R.id.txtProgress);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, ProgressDialogStyles.obFontPickerAlertDialog);
                    // The native ad is loaded into the dialog only when an AdManager exists and
                    // isEnabled is false.
                    if (AdManager.getInstance() != null && !(FontConfigManager.getInstance().isEnabled) && ActivityUtils2.isActivityAlive(activity)) {
                        AdManager.getInstance().loadNativeAd(activity, frameLayout);
                    }
                    builder.setCancelable(false);
                    builder.setView(popUpView);
                    dialog = builder.create();
                    dialog.show();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
        Map<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + token);
        JsonRequest downloadFontRequest = new JsonRequest(action, request, FontResponse.class, header, new FontListResponseListener2(this), new BgImageErrorListener5(this, catalogId));
        if (ActivityUtils2.isActivityAlive(activity) && isAdded()) {
            // Download replies are never cached, unlike tag and search replies.
            downloadFontRequest.setShouldCache(false);
            downloadFontRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ViewMathUtils.registerRequestListener(activity, downloadFontRequest);
        }
    }

    //Guest Login
    public final void requestWithoutToken (final int key, final int page, final boolean isReplace)
    {
        // Sends an empty JSON object to the guest-login URL, with no auth header. key, page and
        // isReplace are handed to both listeners, so they know which call was asked for.
        String plainRequest = "{}";
        String tokenUrl = FontConfigManager.getInstance().guestLoginUrl;

        AppUtils.logInfo("qV", "API_TO_CALL: " + tokenUrl + "\nRequest:" + plainRequest);
        Request guestLoginRequest = new JsonRequest(tokenUrl, plainRequest, CatalogModel.class, null, new GuestLoginListener4(this, key, page, isReplace), new GuestLoginErrorListener5(this, key, page));
        if (ActivityUtils2.isActivityAlive(activity) && isAdded())
        {
            guestLoginRequest.setShouldCache(false);
            guestLoginRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // This request goes through the queue of TypedHolder, not through ViewMathUtils like
            // the token requests.
            TypedHolder.getInstance(activity).addToQueue(guestLoginRequest);
        }
    }

    public final void removeFontLoadingIndicator() {
        try {
            // Removes a loading row with catalog id -11. If it is the last entry, it is removed
            // and the method returns.
            if (fontFamilies != null && fontFamilies.size() > 0) {
                if (fontFamilies.get(fontFamilies.size() - 1) != null) {
                    if (fontFamilies.get(fontFamilies.size() - 1).getCatalogId() != null) {
                        if (fontFamilies.get(fontFamilies.size() - 1).getCatalogId() == -11) {
                            if (obFontSearchFamilyAdapter != null) {
                                fontFamilies.remove(fontFamilies.size() - 1);
                                obFontSearchFamilyAdapter.notifyItemRemoved(fontFamilies.size());
                                AppUtils.logVerbose(TAG, "Remove Page Indicator from last position.");
                                return;
                            }
                        }
                    }
                }
            }

            // Otherwise a -11 row in the second-to-last place is removed, for example when a null
            // footer follows it. After removal, the old index is size - 1, which is what gets
            // notified.
            if (fontFamilies != null && fontFamilies.size() > 1) {
                if (fontFamilies.get(fontFamilies.size() - 2) != null) {
                    if (fontFamilies.get(fontFamilies.size() - 2).getCatalogId() != null) {
                        if (fontFamilies.get(fontFamilies.size() - 2).getCatalogId() == -11) {
                            if (obFontSearchFamilyAdapter != null) {
                                fontFamilies.remove(fontFamilies.size() - 2);
                                obFontSearchFamilyAdapter.notifyItemRemoved(fontFamilies.size() - 1);
                                AppUtils.logVerbose(TAG, "Remove Page Indicator from second last position.");
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public final void removeTagLoadingIndicator()
    {
        try {
            // Same two checks as removeFontLoadingIndicator, applied to the tag list using the tag
            // id.
            if (tagList != null && tagList.size() > 0) {
                if (tagList.get(tagList.size() - 1) != null) {
                    if (tagList.get(tagList.size() - 1).getId() == -11) {
                        if (adapter != null) {
                            tagList.remove(tagList.size() - 1);
                            adapter.notifyItemRemoved(tagList.size());
                            AppUtils.logVerbose(TAG, "Remove Page Indicator from last position.");
                            return;
                        }
                    }
                }
            }
            if (tagList != null && tagList.size() > 1) {
                if (tagList.get(tagList.size() - 2) != null) {
                    if (tagList.get(tagList.size() - 2).getId() == -11) {
                        if (adapter != null) {
                            tagList.remove(tagList.size() - 2);
                            adapter.notifyItemRemoved(tagList.size() - 1);
                            AppUtils.logVerbose(TAG, "Remove Page Indicator from second last position.");
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDeleteRecentKeyword(String item)
    {
        // Shows a confirmation dialog for deleting one keyword. Its click listener receives the
        // keyword through a ChildFontSelectListener built with 24 and this fragment.
        if (!ActivityUtils2.isActivityAlive(activity)) {
            return;
        }
        ConfirmDialogFragment2 confirmDialog = ConfirmDialogFragment2.newInstance(getString(R.string.ob_font_delete_recent_tag_dialog_title),
                getString(R.string.ob_font_delete_recent_tag_dialog_msg),
                getString(R.string.ob_font_delete_recent_tag_text_delete),
                getString(R.string.ob_font_delete_recent_tag_text_cancel));
        confirmDialog.dialogClickListener = new ChildFontSelectListener(24, this, item);
        // This local dialog is separate from the dialog field, so the download progress dialog is
        // not replaced.
        Dialog dialog = confirmDialog.createDialog(activity);
        if (dialog != null) {
            dialog.show();
        } else {
            AppUtils.logVerbose("BaseDialogFragment", "show: dialog getting null.");
        }
    }

    public void onItemClick(int position, String tag) {

    }

    public void onItemClick(int position, Bundle bundle) {

    }

    private boolean clickRecentKeyword = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from another activity clears the stored tag and the field, so the next search
        // for the same word runs again.
        currSearchTag = "";
        if (searchTagText != null) {
            if (!searchTagText.getText().toString().isEmpty()) {
                searchTagText.setText("");
            }
        }
    }

    /**
     * Custom download dialog and its progress views, created in downloadFontFamily. They stay null
     * when the default progress dialog is used, and updateDownloadProgress checks for that.
     */
    private AlertDialog dialog;
    private ProgressBar perProgressBar;
    private TextView txtPerProgress;

    public static String getLogTag() {
        return TAG;
    }

    public static void onSearchFontError(FontSearchFragment fragment, int pageNo, boolean isLoadMore) {
        // Ends the spinner, then removes both a null indicator and a -11 row.
        fragment.stopFontLoading();
        fragment.removeFontLoadingIndicator();
        // The catalog error view appears only when page 1 fails with nothing listed. A failed
        // later page keeps the families already shown.
        if (pageNo == 1) {
            if (fragment.fontFamilies == null || fragment.fontFamilies.size() == 0) {
                fragment.updateCatalogErrorView();
            }
        }
        if (isLoadMore) {
            if (fragment.obFontSearchFamilyAdapter != null && fragment.listAllFont != null) {
                // A failed load-more marks the grid as having no more data, so paging stops, and
                // the grid is updated through a posted PagingRunnable.
                fragment.obFontSearchFamilyAdapter.hasMoreData = Boolean.FALSE;
                fragment.listAllFont.post(new PagingRunnable(fragment, 1));
            }
        }
    }

    public static void hideCatalogErrorView(FontSearchFragment fragment) {
        // Hides the error and progress views only when both exist.
        if (fragment.errorView_catalog != null && fragment.errorProgressBar_catalog != null) {
            fragment.errorView_catalog.setVisibility(View.GONE);
            fragment.errorProgressBar_catalog.setVisibility(View.GONE);
        }
    }

    public static void stopRefreshing(FontSearchFragment fragment) {
        if (fragment.swipeRefresh_catalog != null) {
            fragment.swipeRefresh_catalog.setRefreshing(false);
        }
    }

    // Returns the font families of the response that are not shown yet.
    public static ArrayList<FontCatalog> getNewFontFamilies(FontSearchFragment fragment, ArrayList<FontCatalog> list) {
        ArrayList<FontCatalog> newFamilies = new ArrayList<>();
        // If nothing is shown yet, the whole response is returned. Otherwise each response item is
        // compared by catalog id with every shown entry, skipping null entries and null ids. For
        // example, shown ids {3, 5} and response ids {5, 7} return only 7. Each response item must
        // carry an id, since it is unboxed to int.
        if (fragment.fontFamilies != null && fragment.fontFamilies.size() == 0) {
            newFamilies.clear();
            newFamilies.addAll(list);
        } else if (fragment.fontFamilies != null && list != null && list.size() != 0) {
            for (FontCatalog fontCatalog : list) {
                int catalogId = fontCatalog.getCatalogId();
                boolean isExist = false;
                for (FontCatalog oldCatalog : fragment.fontFamilies) {
                    if (oldCatalog != null && oldCatalog.getCatalogId() != null && oldCatalog.getCatalogId().intValue() == catalogId) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    newFamilies.add(fontCatalog);
                }
            }
        }
        return newFamilies;
    }

    public static FirebaseLogListener getFirebaseLogListener(FontSearchFragment fragment) {
        return fragment.obFontFirebaseLogEventListener;
    }

    public static void updateCatalogEmptyView(FontSearchFragment fragment) {
        // With families listed, all three views are hidden. With none, the empty view is shown and
        // the error view hidden, while the progress view keeps its state.
        if (fragment.errorView_catalog != null && fragment.errorProgressBar_catalog != null && fragment.emptyView_catalog != null) {
            if (fragment.fontFamilies != null && fragment.fontFamilies.size() != 0) {
                fragment.emptyView_catalog.setVisibility(View.GONE);
                fragment.errorView_catalog.setVisibility(View.GONE);
                fragment.errorProgressBar_catalog.setVisibility(View.GONE);
            } else {
                fragment.emptyView_catalog.setVisibility(View.VISIBLE);
                fragment.errorView_catalog.setVisibility(View.GONE);
            }
        }
    }

    public static void hideSearchErrorView(FontSearchFragment fragment) {
        // Hides the tag error view and its progress bar only when both exist.
        if (fragment.errorView_search != null && fragment.errorProgressBar_search != null) {
            fragment.errorView_search.setVisibility(View.GONE);
            fragment.errorProgressBar_search.setVisibility(View.GONE);
        }
    }

    // Returns the tags of the response that are not shown yet.
    public static ArrayList<TagItem2> getNewTags(FontSearchFragment fragment, ArrayList<TagItem2> list) {
        ArrayList<TagItem2> newTags = new ArrayList<>();
        // Same rule as getNewFontFamilies, comparing tags by id. With the tag list empty, the
        // response is returned whole.
        if (fragment.tagList != null && fragment.tagList.size() == 0) {
            newTags.clear();
            newTags.addAll(list);
        } else if (fragment.tagList != null && list != null && list.size() != 0) {
            for (TagItem2 tagItem : list) {
                int id = tagItem.getId();
                boolean isExist = false;
                for (TagItem2 oldTag : fragment.tagList) {
                    if (oldTag != null && oldTag.getId() == id) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    newTags.add(tagItem);
                }
            }
        }
        return newTags;
    }

    public static void onTagListError(FontSearchFragment fragment, int pageNo, boolean isLoadMore) {
        // Removes both a null indicator and a -11 row from the tag list.
        fragment.removeTagPageIndicator();
        fragment.removeTagLoadingIndicator();
        if (pageNo == 1) {
            // On page 1 with no tags and an adapter present, the tag error view is shown.
            if ((fragment.tagList == null || fragment.tagList.size() == 0) && fragment.adapter != null) {
                ArrayList<TagItem2> offlineTags = new ArrayList<>();
                if (offlineTags.size() > 0) {
                    fragment.tagList.addAll(offlineTags);
                    fragment.adapter.notifyItemInserted(fragment.adapter.tags.size());
                } else {
                    fragment.updateSearchErrorView();
                    Log.e(TAG, "appendOfflineData: show error view");
                }
            }
        }
        if (isLoadMore) {
            if (fragment.adapter != null && fragment.tagRecyclerView != null && fragment.tagList != null) {
                // A failed load-more marks the tag list as having no more pages and updates it
                // through a posted PagingRunnable.
                fragment.adapter.hasMore = Boolean.FALSE;
                fragment.tagRecyclerView.post(new PagingRunnable(fragment, 0));
            }
        }
    }

    // Loads the top banner once a tag page arrives, unless ads are off or one is already shown.
    public final void loadTopBannerAd() {
        // Requires isEnabled to be false, the same rule onViewCreated uses for the banner.
        if (!FontConfigManager.getInstance().isEnabled && ActivityUtils2.isActivityAlive(activity)
                && adaptiveBannerFrameLayout != null && adaptiveBannerFrameLayout.getChildCount() == 0) {
            adaptiveBannerFrameLayout.setVisibility(View.VISIBLE);
            AdManager.getInstance().loadAdaptiveBannerAd(adaptiveBannerFrameLayout, activity, false, AdPosition.TOP, null);
        }
    }

    public static void showClearButton(FontSearchFragment fragment) {
        // Shows the clear button when it exists.
        if (fragment.btnClearEdtTx != null) {
            fragment.btnClearEdtTx.setVisibility(View.VISIBLE);
        }
    }

    // Downloads every font of the family, reusing files already cached or left in the legacy folder.
    public static void downloadFonts(FontSearchFragment fragment, ArrayList<ObFont> fonts) {
        // Resets all three counters and sets counter to the number of fonts, so onFontDownloaded
        // and updateDownloadProgress measure against this family. Fonts are handled one by one in
        // list order.
        if (fragment.selectedFontList != null) {
            fragment.selectedFontList.clear();
            fragment.selectedFontList.addAll(fonts);
        }
        if (fragment.moveFiles != null) {
            fragment.moveFiles.clear();
        }
        fragment.download_counter = 0;
        fragment.total_counter = 0;
        fragment.counter = fonts.size();
        for (ObFont obFont : fonts) {
            int catalogId = obFont.getCatalogId();
            String fontUrl = obFont.getFontUrl();
            String fontFile = obFont.getFontFile();
            if (fragment.storage != null) {
                // Spaces in the URL are encoded; for example "my font.ttf" becomes
                // "my%20font.ttf".
                String url = fontUrl.replace(" ", "%20");
                String folderPath = FontConfigManager.fontsDir + "/" + catalogId;
                boolean isCreated = StorageHelper.createDirectory(folderPath);
                // A file name that resolves outside the catalog folder is counted as a failure and
                // nothing is written.
                if (!isInsideFolder(folderPath, fontFile)) {
                    AppUtils.logVerbose("qV", "Invalid Font File Name : " + fontFile);
                    fragment.onFontDownloaded(false);
                    continue;
                }
                boolean isExist = StorageHelper.fileExists(folderPath + "/" + fontFile);
                AppUtils.logVerbose("qV", "Font Cache Folder Path  : " + folderPath + " IS CREATE : " + isCreated);
                AppUtils.logVerbose("qV", "Font URL : " + url);
                AppUtils.logVerbose("qV", "Font File Name : " + fontFile);
                AppUtils.logVerbose("qV", "Saved File Exist ? " + isExist);
                if (!isExist) {
                    // A file missing from the catalog folder is first looked for in the legacy
                    // cache folder, under the same containment check.
                    if (StorageHelper.pathExists(FontConfigManager.fontCacheDir) && isInsideFolder(FontConfigManager.fontCacheDir, fontFile)) {
                        if (StorageHelper.fileExists(FontConfigManager.fontCacheDir + "/" + fontFile)) {
                            String sourcePath = FontConfigManager.fontCacheDir + "/" + fontFile;
                            // The source is deleted only after a successful copy. Success is then
                            // decided by whether the target exists, not by the copy result.
                            if (StorageHelper.copyFile(sourcePath, folderPath + "/" + fontFile)) {
                                new File(sourcePath).delete();
                            }
                            boolean isMoved = StorageHelper.fileExists(folderPath + "/" + fontFile);
                            AppUtils.logVerbose("qV", "Moved File Exist ? " + isMoved);
                            if (isMoved) {
                                fragment.updateDownloadProgress(100);
                                fragment.onFontDownloaded(true);
                                // Records the old cache path of each moved file.
                                fragment.moveFiles.add(ActivityUtils2.toFileUri(FontConfigManager.fontCacheDir + "/" + fontFile));
                                continue;
                            }
                        }
                    }
                    // Any font not found locally is downloaded into the catalog folder, and its
                    // listener later reports the result for this file.
                    DownloadRequest downloadTask = ContextUtils.createDownloadRequest(url, folderPath, fontFile).build();
                    downloadTask.decoder = new MultiCallback(0);
                    downloadTask.errorInfo = new DownloadPauseTask(2);
                    downloadTask.listener = new PageLoadCallbacks(fragment);
                    downloadTask.start(new FontDownloadListener(fragment, folderPath, fontFile, 24, false));
                    continue;
                }
                AppUtils.logVerbose("qV", " Font Already Exist " + ActivityUtils2.toFileUri(folderPath + "/" + fontFile));
                // An existing file counts as a finished download at 100 percent.
                fragment.updateDownloadProgress(100);
                fragment.onFontDownloaded(true);
            }
        }
    }

    /**
     * Accepts a file name only if its canonical path stays inside the folder. For example, folder
     * base/12 with "a.ttf" gives base/12/a.ttf and is accepted; "../13/a.ttf" gives base/13/a.ttf
     * and is rejected.
     */
    private static boolean isInsideFolder(String folderPath, String fileName) {
        try {
            String base = new File(folderPath).getCanonicalPath();
            String target = new File(folderPath + "/" + fileName).getCanonicalPath();
            // The separator is appended so that a sibling like base/123 does not pass as a prefix
            // of base/12. If canonical paths cannot be resolved, the file is rejected.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException ex) {
            return false;
        }
    }

    public static void showTagLayout(FontSearchFragment fragment) {
        // The field was emptied: as after the clear button, the same word may be searched again.
        fragment.currSearchTag = "";
        if (fragment.btnClearEdtTx != null) {
            fragment.btnClearEdtTx.setVisibility(View.GONE);
        }
        // Switches back to the tag layout only when both layouts exist.
        if (fragment.laySearchTag != null && fragment.layFontCatalog != null) {
            fragment.laySearchTag.setVisibility(View.VISIBLE);
            fragment.layFontCatalog.setVisibility(View.GONE);
        }
        // Clears the family grid and resets it to page 1, so a later search starts fresh.
        if (fragment.fontFamilies != null) {
            fragment.fontFamilies.clear();
            if (fragment.obFontSearchFamilyAdapter != null) {
                fragment.obFontSearchFamilyAdapter.currentPage = 1;
                fragment.obFontSearchFamilyAdapter.notifyDataSetChanged();
            }
        }
        // Hides the catalog error, empty and progress views when they exist.
        if (fragment.errorView_catalog != null && fragment.errorProgressBar_catalog != null) {
            fragment.errorView_catalog.setVisibility(View.GONE);
            fragment.errorProgressBar_catalog.setVisibility(View.GONE);
        }
        if (fragment.emptyView_catalog != null && fragment.errorProgressBar_catalog != null) {
            fragment.emptyView_catalog.setVisibility(View.GONE);
            fragment.errorProgressBar_catalog.setVisibility(View.GONE);
        }
    }

    // Points the selected fonts to their downloaded files.
    public static ArrayList<ObFont> getDownloadedFonts(FontSearchFragment fragment, int catalogId) {
        // Keeps only fonts with a non-empty URL. Each kept object's URL is overwritten in place,
        // so selectedFontList holds the file URIs afterwards too.
        ArrayList<ObFont> downloadedFonts = new ArrayList<>();
        if (fragment.selectedFontList != null) {
            for (ObFont obFont : fragment.selectedFontList) {
                if (obFont.getFontUrl() != null && !obFont.getFontUrl().equals("")) {
                    String fontFile = obFont.getFontFile();
                    // For example, catalog 12 with file "a.ttf" points to the file URI of fontsDir
                    // + "/12/a.ttf", the folder downloadFonts writes to.
                    obFont.setFontUrl(ActivityUtils2.toFileUri(FontConfigManager.fontsDir + "/" + catalogId + "/" + fontFile));
                    downloadedFonts.add(obFont);
                }
            }
        }
        return downloadedFonts;
    }

    public static FontListResponse parseFontListResponse(FontSearchFragment fragment, String json) {
        // Parses with the shared Gson from FontConfigManager.
        return FontConfigManager.getInstance().getGson().fromJson(json, FontListResponse.class);
    }

    public static void saveFontListResponse(FontSearchFragment fragment, FontListResponse response) {
        // Stores the whole response in the session as JSON.
        SessionManager.getInstanceE().setFontListJson(FontConfigManager.getInstance().getGson().toJson(response));
    }

    public static void reloadTags(FontSearchFragment fragment) {
        // Clears the tags, redraws the list, then loads page 1 in replace mode.
        if (fragment.tagList != null) {
            fragment.tagList.clear();
        }
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
        fragment.loadTagPage(1, true);
    }

    public final void saveRecentTag(String tag, boolean isDeleteRecord) {
        // Nothing is saved when the history list or its view is missing.
        if (recentTagsHistoryList == null || tagsHistoryRecyclerView == null) {
            return;
        }

        SessionManager manager = SessionManager.getInstanceE();
        ArrayList<String> list = manager.getRecentHistoryList();
        // An older copy of the same keyword is removed first (case-sensitive), so it moves to the
        // front instead of appearing twice.
        list.remove(tag);

        if (!isDeleteRecord) {
            // Keeps at most 5 keywords, newest first. For example, [a,b,c,d,e] plus f gives
            // [f,a,b,c,d]; adding c to the same list gives [c,a,b,d,e], since removing the old
            // copy already made room. With isDeleteRecord true, only the removal happens.
            if (list.size() >= 5) {
                list.remove(list.size()-1);
            }
            list.add(0, tag);
        }
        // Saved as one comma-joined string; commit writes it synchronously before the list is read
        // back.
        manager.editor.putString("recent_history_list", TextUtils.join(",", list));
        manager.editor.commit();
        recentTagsHistoryList.clear();
        // The shown list is reloaded from the session, so it matches exactly what was stored.
        recentTagsHistoryList.addAll(SessionManager.getInstanceE().getRecentHistoryList());
        if (tagHistoryAdapter != null) {
            tagHistoryAdapter.notifyDataSetChanged();
        }

        // The history view is hidden once the last keyword is gone.
        if (recentTagsHistoryList.size() > 0) {
            tagsHistoryRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tagsHistoryRecyclerView.setVisibility(View.GONE);
        }
    }
}
