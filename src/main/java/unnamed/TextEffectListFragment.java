/*
 * Shows server-provided text-effect templates in a paged grid. Once one is picked, it prepares the
 * first layer's font and images and returns the template to the host activity as a RESULT_OK
 * intent. onViewCreated sizes the grid, builds a GridPagingState2 adapter that shares the items
 * list, and calls fetchPage(1, false), which switches to the guest endpoint when there is no
 * session token. loadFontsAndTextures, downloadTextures and onImageResult share textJson,
 * pendingImages and four counters, which are reset together before each batch. releaseResources
 * runs from both onDestroy and onDetach, so each of its steps tolerates a second call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.EditorActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * This fragment is passed to the font downloader as its own callback and set as the adapter's
 * imageConfig, so other objects hold references to it beyond the life of its views.
 */
public class TextEffectListFragment extends BaseFragment2 implements LoadMoreListener, ActionCallback2 {

    public static final int DEFAULT_VALUE = 0;
    public LinearLayout snackbarContainer;
    public ImageView bottomTopButton;
    public TextView progressIndicator;
    public RecyclerView recyclerView;
    public GridPagingState2 adapter;
    public Activity activity;
    /**
     * Backing list of the grid. The adapter is handed this same list object, so every add or
     * remove here must be followed by the matching adapter notify call. Entries are template
     * objects or the two loader markers handled by removeProgressItem and removeTrailingLoader.
     */
    public final ArrayList items = new ArrayList<>();
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public final String label = "";
    public final String subtitle = "";
    public ProgressBar errorProgressBar;
    public PurchaseDao fileDownloader;
    public int catalogId;
    public ContentHelper textureDownloader;
    public FileManager folderManager;
    public ImageLoader2 textureManager;
    public Gson gson;
    /**
     * onCreate overwrites this default whenever arguments exist, because Bundle.getInt returns 0
     * for a missing key.
     */
    public int orientation = 1;
    /**
     * Template being prepared for return. loadFontsAndTextures, downloadTextures and onImageResult
     * all read it, and downloadTextures rewrites its layers' image fields in place.
     */
    public JsonListObj textJson;
    /**
     * pendingImages holds the first layer's image names for the current batch, and pendingCount is
     * its size. downloadedCount counts files already on disk or downloaded, while successCount and
     * failureCount count image load results.
     */
    public final ArrayList<String> pendingImages = new ArrayList<>();
    public int pendingCount = 0;
    public int successCount = 0;
    public int downloadedCount = 0;
    public int failureCount = 0;
    /**
     * Set in onCreate to the base directory plus FOLDER_TEXTURE_IMAGE. Textures are downloaded
     * here, and layer paths are rewritten to point into it.
     */
    public String textureFolderPath = "";
    // Text the theme screen hands back when it closes; empty keeps the screen open.
    public String textInput = "";
    /**
     * Both are created in onCreate. releaseResources removes any pending retryTask from this
     * handler before dropping both references.
     */
    public Handler handler;
    public LoadMoreTask retryTask;

    @Override
    public final void onResume() {
        super.onResume();
        // Only after an ad-free purchase does returning to the fragment rebind every cell. The
        // adapter is null until onViewCreated has run.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the FragmentManager adds
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_text_effect_list, container, false);
        bottomTopButton = view.findViewById(R.id.btnBottomTop);
        recyclerView = view.findViewById(R.id.listAllBg);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        final TextView errorLabel = view.findViewById(R.id.labelError);
        final String appName = getString(com.karumi.dexter.R.string.app_name);
        final String rawErrorString = getString(R.string.err_error_list);
        // err_error_list is a format string, and its placeholder is filled with the app name.
        final String formattedError = String.format(rawErrorString, appName);
        errorLabel.setText(formattedError);
        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isNetworkConnected(getActivity()) && isAdded()) {
            Fragment parent = getActivity().getSupportFragmentManager().findFragmentByTag(TextThemeFragment.class.getName());
            if (parent != null && parent instanceof TextThemeFragment) {
                TextThemeFragment mainParent = (TextThemeFragment) parent;
                ArrayList cats = mainParent.catalogIds;
                if (cats == null || cats.size() <= 0) {
                    new ArrayList<>();
                }
            } else {
                new ArrayList<>();
            }
        } else {
            new ArrayList<>();
        }

        // Both views use StickerPanelClickListener, and they are told apart only by the second
        // argument, 0 or 1.
        bottomTopButton.setOnClickListener(new StickerPanelClickListener(this, 0));
        errorView.setOnClickListener(new StickerPanelClickListener(this, 1));

        GridLayoutManager gridLayoutManager = null;

        items.clear();
        // Tablets and landscape phones get 4 columns and portrait phones get 2. When offline or
        // not added, no layout manager is made here, and whatever one the RecyclerView already has
        // is kept.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            if (AppUtils.isNetworkConnected(activity) && this.isAdded()) {
                gridLayoutManager = new GridLayoutManager(activity, 4);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (AppUtils.isNetworkConnected(activity) && this.isAdded()) {
                gridLayoutManager = new GridLayoutManager(activity, 2);
            }
        } else {
            if (AppUtils.isNetworkConnected(activity) && this.isAdded()) {
                gridLayoutManager = new GridLayoutManager(activity, 4);
            }

        }

        if (gridLayoutManager != null) {
            recyclerView.setLayoutManager(gridLayoutManager);

        }
        final Activity hostActivity = activity;
        final RecyclerView targetRecyclerView = recyclerView;
        // Thumbnail loader for the grid, built on the application context and separate from
        // textureManager.
        final ImageLoader2 thumbnailLoader = new ImageLoader2(hostActivity.getApplicationContext());
        final ArrayList itemList = items;
        GridPagingState2 pagingAdapter = new GridPagingState2();
        pagingAdapter.items = new ArrayList<>();
        pagingAdapter.isLoading = true;
        pagingAdapter.hasMore = false;
        pagingAdapter.selectedPosition = 1;
        pagingAdapter.itemHeight = 0.0f;
        pagingAdapter.itemWidth = 0.0f;
        pagingAdapter.imageLoader = thumbnailLoader;
        // This replaces the fresh list set above, so the adapter and the fragment now share one
        // list object.
        pagingAdapter.items = itemList;

        ActivityUtils2.getDensity(hostActivity);
        itemList.size();
        if (targetRecyclerView != null) {
            // The cast assumes that any existing layout manager is a GridLayoutManager, and throws
            // ClassCastException otherwise. The span lookup and the paging scroll listener are
            // attached only when a layout manager exists.
            GridLayoutManager layoutMgr = (GridLayoutManager) targetRecyclerView.getLayoutManager();
            if (layoutMgr != null) {
                GridItemSpanLookup spanLookup = new GridItemSpanLookup(pagingAdapter, layoutMgr, 7);
                layoutMgr.setSpanSizeLookup(spanLookup);
                PagingScrollListener scrollListener = new PagingScrollListener(pagingAdapter, layoutMgr, 19);
                targetRecyclerView.addOnScrollListener(scrollListener);
            }
        }
        // Cell size is computed only when online. Offline, itemWidth and itemHeight keep their
        // 0.0f start values.
        if (AppUtils.isNetworkConnected(hostActivity)) {
            float screenDensity = ActivityUtils2.getDensity(hostActivity);
            float screenWidth = ActivityUtils2.getScreenWidth(hostActivity);
            // The same 4/2 column split as above applies here. The last argument matches the
            // column count, and a density of zero skips the call so the width stays 0.
            if (isTablet) {
                if (screenDensity > 0.0f) {
                    pagingAdapter.itemWidth = StringUtils.calculateItemSize(40.0f, screenWidth, screenDensity, 4.0f);
                }
            } else {
                android.content.res.Resources res = hostActivity.getResources();
                Configuration config = res.getConfiguration();
                if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (screenDensity > 0.0f) {
                        pagingAdapter.itemWidth = StringUtils.calculateItemSize(24.0f, screenWidth, screenDensity, 2.0f);
                    }
                } else {
                    if (screenDensity > 0.0f) {
                        pagingAdapter.itemWidth = StringUtils.calculateItemSize(40.0f, screenWidth, screenDensity, 4.0f);
                    }
                }
            }
            // Cells are half as tall as they are wide, so a width of 300 gives a height of 150.
            pagingAdapter.itemHeight = pagingAdapter.itemWidth / 2.0f;
        }

        // The adapter is stored and attached first, and its event and scroll callbacks are set
        // afterwards on the same instance.
        this.adapter = pagingAdapter;
        this.recyclerView.setAdapter(pagingAdapter);
        GridPagingState2 pagingAdapter1 = adapter;
        pagingAdapter1.styleConfig = new ItemEventAdapter(this, 12);
        pagingAdapter1.scrollCallback = new ActivityCallbackHandler(this, 27);
        pagingAdapter1.imageConfig = this;

        // The list is cleared and redrawn before page 1 is requested, so fetchPage sees page 1
        // with zero items and shows the progress indicator.
        items.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        fetchPage(1, false);
    }

    /**
     * Requests one page of 20 items for catalogId from the authenticated endpoint, or hands off to
     * fetchPageWithoutAuth when the token is null or empty. Both arguments are unboxed, so a null
     * for either throws NullPointerException. Both listeners keep pageNumber, and the error
     * listener also keeps the loader flag, so each callback knows which page it answers.
     */
    public final void fetchPage(Integer pageNumber, Boolean showTrailingLoader) {
        // Any leftover placeholder is removed before a new request starts.
        removeProgressItem();
        if (progressIndicator != null) progressIndicator.setVisibility(View.GONE);
        String sessionToken = SessionManager.getInstanceG().getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchPageWithoutAuth(pageNumber, showTrailingLoader);
            return;
        }
        CatalogRequest categoryRequest1 = new CatalogRequest();
        int requestedPageNumber = pageNumber;
        categoryRequest1.setPage(requestedPageNumber);
        int currentCatalogIdToFetch = catalogId;
        categoryRequest1.setCatalogId(currentCatalogIdToFetch);
        int itemsPerPage = 20;
        categoryRequest1.setItemCount(itemsPerPage);
        String subCatIdStr = getString(R.string.text_effect_sub_cat_id);
        // parseInt throws NumberFormatException if the text_effect_sub_cat_id resource is not a
        // plain integer.
        int subCategoryId = Integer.parseInt(subCatIdStr);
        categoryRequest1.setSubCategoryId(subCategoryId);
        String lastSync = "0";
        categoryRequest1.setLastSyncTime(lastSync);
        if (SessionManager.getInstanceG() != null) {
            int isCacheEnable = SessionManager.getInstanceG().isApiCachingEnabled() ? 1 : 0;
            categoryRequest1.setIsCacheEnable(isCacheEnable);
        } else {
            int isCacheEnable = 1;
            categoryRequest1.setIsCacheEnable(isCacheEnable);
        }
        String jsonRequest1 = gson.toJson(categoryRequest1, CatalogRequest.class);
        // For example, fetchPage(1, false) with an empty list shows the indicator, fetchPage(3,
        // false) does not, and fetchPage(3, true) does.
        boolean isFirstPageAndEmpty = (pageNumber == 1 && items.size() == 0);
        boolean shouldShowProgress = showTrailingLoader || isFirstPageAndEmpty;
        if (shouldShowProgress) {
            if (progressIndicator != null) progressIndicator.setVisibility(View.VISIBLE);
        }
        // Cleared before sending; the null check covers calls made before onViewCreated has built
        // the adapter.
        if (adapter != null) adapter.hasMore = false;
        String apiUrl = ApiEndpoints.sampleJsonWebpUrl;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer ".concat(sessionToken));
        JsonRequest request1 = new JsonRequest(
                apiUrl,
                jsonRequest1,
                TemplateDataResponse.class,
                headers,
                new PageResponseListener2(this, pageNumber),
                new PageErrorResponseListener(this, pageNumber, showTrailingLoader)
        );
        // Without a connection, or once the fragment is no longer added, the request is built but
        // never queued, and neither listener runs.
        if (AppUtils.isNetworkConnected(activity) && isAdded()) {
            request1.putExtra("api_name", apiUrl);
            request1.putExtra("request_json", jsonRequest1);
            request1.setShouldCache(true);
            boolean apiCachingEnabled = SessionManager.getInstanceG().isApiCachingEnabled();
            if (apiCachingEnabled) {
                // 86400000 ms is 24 hours.
                long cacheDurationMs = 86400000L;
                request1.setCacheExpiry(cacheDurationMs);
            } else {
                // With caching off, the entry already stored under this request's cache key is
                // invalidated. setShouldCache(true) above still lets the new response be stored.
                String cacheKey = request1.getCacheKey();
                boolean softInvalidate = false;
                ViewMathUtils.getVolleyCache(activity).invalidate(cacheKey, softInvalidate);
            }

            int socketTimeoutMs = ApiEndpoints.connectTimeoutMillis;
            float backoffMultiplier = 1.0f;
            // Allows one retry, and with a backoff multiplier of 1.0 Volley doubles the timeout
            // for that retry.
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeoutMs, 1, backoffMultiplier);
            request1.setRetryPolicy(retryPolicy);
            TypedHolder.getInstance(activity).addToQueue(request1);
        }
    }

    @Override
    public final void onLoadMore(int nextPageNumber, Boolean firstLoad) {
        LoadMoreTask showTrailingLoader = new LoadMoreTask(this, 2);
        recyclerView.post(showTrailingLoader);
        if (firstLoad) {
            fetchPage(nextPageNumber, false);
        } else {
            LoadMoreTask removeTrailingLoader = new LoadMoreTask(this, 3);
            recyclerView.post(removeTrailingLoader);
        }
    }

    /**
     * Puts the template under text_json and the orientation under orientation in a RESULT_OK
     * intent, then finishes the host activity. When offline nothing happens and the screen stays
     * open. The intent names EditorActivity, but it is only passed to setResult, so it goes to the
     * caller's result callback rather than launching anything.
     */
    public final void finishWithResult(JsonListObj textEditor1) {
        Objects.toString(textEditor1);
        boolean isNetworkConnected = AppUtils.isNetworkConnected(activity);
        if (isNetworkConnected) {
            Intent textEditor = new Intent(activity, EditorActivity.class);
            String TEXT_EDITOR = "text_json";
            textEditor.putExtra(TEXT_EDITOR, textEditor1);
            String ORIENTATION = "orientation";
            int orientation = this.orientation;
            Intent resultIntent = textEditor;
            resultIntent.putExtra(ORIENTATION, orientation);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onCreate below builds its helpers from activity, which relies on Android calling
        // onAttach before onCreate.
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fileDownloader = new PurchaseDao(activity);
        textureDownloader = new ContentHelper(activity);

        gson = new Gson();
        folderManager = new FileManager(activity);
        textureManager = new ImageLoader2(activity);
        textureFolderPath = folderManager.getBaseDirPath() + '/' + BusinessCardApplication.FOLDER_TEXTURE_IMAGE;

        Bundle extras = getArguments();
        if (extras != null) {
            // An argument bundle without an orientation key sets orientation to 0, not the field
            // default 1. With no bundle at all, orientation stays 1.
            catalogId = extras.getInt("catalog_id");
            orientation = extras.getInt("orientation");
            extras.getBoolean("is_free");
        }

        // The no-argument Handler binds to the current thread's Looper, which is the main thread
        // during onCreate.
        handler = new Handler();
        retryTask = new LoadMoreTask(this, 0);
    }

    @Override
    public final void onDismiss() {}

    @Override
    public final void onFontDownloadError(String message) {
        hideProgressBar_();
        showSnackbar(getString(R.string.try_again));
    }

    /**
     * Static entry point that loads one template's data by jsonId. It shows a wait dialog, hides
     * it again and stops when offline, and routes to fetchDefaultSettings with the same id when
     * there is no session token. The request is never cached, so each pick fetches fresh data. The
     * success listener receives the request JSON and URL, and the error listener receives the id.
     */
    public static void fetchJsonById(TextEffectListFragment fragment, int jsonId) {
        fragment.showPleaseWaitDialog();
        if (!AppUtils.isNetworkConnected(fragment.activity)) {
            fragment.hideProgressBar_();
            return;
        }
        String sessionToken = SessionManager.getInstanceG().getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            fragment.fetchDefaultSettings(jsonId);
            return;
        }
        CatalogRequest jsonIdRequest = new CatalogRequest();
        jsonIdRequest.setJsonId(jsonId);
        jsonIdRequest.setIsCacheEnable(SessionManager.getInstanceG().isApiCachingEnabled() ? 1 : 0);
        String requestJson = fragment.gson.toJson(jsonIdRequest, CatalogRequest.class);
        String apiUrl = ApiEndpoints.jsonDataUrl;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer ".concat(sessionToken));
        JsonRequest request = new JsonRequest(
                apiUrl,
                requestJson,
                CardDataResponse.class,
                headers,
                new JsonDataSuccessListener(fragment, requestJson, apiUrl),
                new ErrorResponseListener(fragment, jsonId)
        );
        if (AppUtils.isNetworkConnected(fragment.activity)) {
            request.setShouldCache(false);
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0f);
            request.setRetryPolicy(retryPolicy);
            TypedHolder.getInstance(fragment.activity).addToQueue(request);
        }
    }

    /**
     * Counts finished texture files, and only a true argument counts. When downloadedCount reaches
     * pendingCount, every layer's image fields are turned into paths under textureFolderPath, the
     * counters are reset, and the first layer's rewritten paths are loaded. For example, with
     * pendingCount 2 the first call makes downloadedCount 1 and returns, and the second makes it 2
     * and proceeds.
     */
    public final void downloadTextures(final boolean showProgress) {
        if (showProgress) {
            downloadedCount++;
            if (pendingCount == downloadedCount) {

                if (textJson != null) {
                    if (textJson.getTextJson() != null) {
                        // Every layer is rewritten, not just the first. A name such as a.png
                        // becomes textureFolderPath plus "/a.png", passed through
                        // ensureFileScheme.
                        for (TextJson2 tetxtJSON1 : textJson.getTextJson()) {
                            if (tetxtJSON1.getTextureImage() != null && !tetxtJSON1.getTextureImage().isEmpty()) {
                                String rawTexturePath = tetxtJSON1.getTextureImage();
                                String fullTextureFileUrl = textureFolderPath + '/' + rawTexturePath;
                                String processedTexturePath = AppFileUtils.ensureFileScheme(fullTextureFileUrl);
                                tetxtJSON1.setTextureImage(processedTexturePath);
                            }
                            final TextJson2 currentLayer = tetxtJSON1;
                            if (currentLayer.getBgImage() != null && !currentLayer.getBgImage().equals("")) {
                                String backgroundImagePath = currentLayer.getBgImage();
                                String absoluteBgImagePath = textureFolderPath + '/' + backgroundImagePath;
                                String formattedBgImagePath = AppFileUtils.ensureFileScheme(absoluteBgImagePath);
                                currentLayer.setBgImage(formattedBgImagePath);
                            }
                            if (currentLayer.getBgTextureImage() != null && !currentLayer.getBgTextureImage().equals("")) {
                                String mBgTextureImage = currentLayer.getBgTextureImage();
                                String path = textureFolderPath + '/' + mBgTextureImage;
                                String mBgTexture = AppFileUtils.ensureFileScheme(path);
                                currentLayer.setBgTextureImage(mBgTexture);
                            }
                        }
                    }

                    // Counters are reset before the load phase, so image results are counted from
                    // zero.
                    pendingImages.clear();
                    pendingCount = 0;
                    failureCount = 0;
                    successCount = 0;
                    downloadedCount = 0;
                    if (textJson != null && textJson.getTextJson() != null) {
                        // get(0) needs at least one layer, and an empty list throws
                        // IndexOutOfBoundsException. The names collected here are the local paths
                        // rewritten just above.
                        TextJson2 tetxtJSON1 = textJson.getTextJson().get(0);
                        if (tetxtJSON1 != null && tetxtJSON1.getTextureImage() != null && !tetxtJSON1.getTextureImage().isEmpty())
                            pendingImages.add(tetxtJSON1.getTextureImage());
                        if (tetxtJSON1 != null && tetxtJSON1.getBgImage() != null && !tetxtJSON1.getBgImage().isEmpty())
                            pendingImages.add(tetxtJSON1.getBgImage());
                        if (tetxtJSON1 != null && tetxtJSON1.getBgTextureImage() != null && !tetxtJSON1.getBgTextureImage().isEmpty())
                            pendingImages.add(tetxtJSON1.getBgTextureImage());
                    }
                    // When the first layer has no images, the template is returned at once without
                    // loading anything.
                    pendingCount = pendingImages.size();
                    if (pendingCount == 0) {
                        finishWithResult(textJson);
                        return;
                    }
                    for (String localTextureFileName : pendingImages) {
                        // textureManager is recreated if it is null. Every image is requested at
                        // IMMEDIATE priority, and the result callbacks are bound to this fragment.
                        if (textureManager == null)
                            textureManager = new ImageLoader2(activity);
                        ImageLoadCallbacks pickerAdaptor = new ImageLoadCallbacks(this, 18);
                        ImageLoadCallback8 onComplete = new ImageLoadCallback8(this, 14);
                        LoadPriority mInitialSize = LoadPriority.IMMEDIATE;
                        textureManager.loadImage(localTextureFileName, pickerAdaptor, onComplete, mInitialSize);
                    }
                } else {
                    hideProgressBar_();
                }
            }
        }
    }

    /**
     * Prepares textJson's first layer. It first resolves the layer's font against the saved font
     * list and sends an unlisted font to FontConfigManager for download. When there is no font to
     * download, it collects the layer's images instead and downloads those that are not already on
     * disk. Only the first layer's font and images are considered.
     */
    public final void loadFontsAndTextures() {
        FontConfigManager fontDownloader = FontConfigManager.getInstance();
        FontConfigManager fontConfigManager = fontDownloader;
        String serializedFontList = SessionManager.getInstanceE().getFontListJson();
        // The font list is stored as JSON. Gson returns null for null input, which the checks
        // below handle.
        FontListResponse fontListResponse = fontConfigManager.getGson().fromJson(serializedFontList, FontListResponse.class);

        ArrayList allFontFamilies = new ArrayList<>();
        ArrayList missingFontsList = new ArrayList<>();

        if (fontListResponse != null && fontListResponse.getData() != null &&
                fontListResponse.getData().getFontFamily() != null &&
                ViewMathUtils.getFontFamilyCount(fontListResponse) > 0) {
            allFontFamilies.addAll(fontListResponse.getData().getFontFamily());
        }

        if (textJson != null && textJson.getTextJson() != null &&
                textJson.getTextJson().get(0) != null) {

            TextJson2 firstTextData = textJson.getTextJson().get(0);
            if (firstTextData.getFontName() != null && !firstTextData.getFontName().isEmpty()) {
                String fontNameUrl = firstTextData.getFontName();
                String lastSlash = "/";
                // Without a slash, lastIndexOf returns -1, so adding 1 starts the substring at 0
                // and keeps the whole string.
                int lastSlashEx = fontNameUrl.lastIndexOf(lastSlash) + 1;
                String fontName = fontNameUrl.substring(lastSlashEx);
                int ONE = 1;
                String lastDot = ".";
                // Without a dot, lastIndexOf returns -1 and fontExtension becomes the whole name,
                // which is why hasDot guards every use of it below.
                String fontExtension = fontName.substring(fontName.lastIndexOf(lastDot) + ONE);

                int fontNameLength = fontName.length();
                boolean hasDot = fontName.contains(lastDot);
                String fontNameWithoutExtension = fontName;
                if (fontNameLength > 0 && hasDot) {
                    fontNameWithoutExtension = fontName.substring(0, fontName.lastIndexOf(lastDot));
                }

                // Normalize the file extension to lower case
                if (hasDot && fontExtension != null && !fontExtension.isEmpty() &&
                        fontNameWithoutExtension != null && !fontNameWithoutExtension.isEmpty()) {
                    // For example, "fonts/Roboto-Bold.TTF" gives fontName "Roboto-Bold.TTF", which
                    // splits into "Roboto-Bold" and "ttf" and is rebuilt as "Roboto-Bold.ttf".
                    String extensionLower = fontExtension.toLowerCase();
                    StringBuilder builder = new StringBuilder();
                    fontName = builder.append(fontNameWithoutExtension).append(lastDot).append(extensionLower).toString();
                }

                String textFileName = firstTextData.getFontName();
                boolean fontNameFound = false;

                // The search stops at the first family that has an entry with exactly this file
                // name. The layer's font name is then replaced by that entry's URL, so the layer
                // carries a downloadable address.
                for (FontCatalog fontFamily1 : (ArrayList<FontCatalog>) allFontFamilies) {
                    String familyName1 = fontFamily1.getName();
                    ArrayList fontList1 = fontFamily1.getFontList();

                    for (Object fontItemObj : fontList1) {
                        ObFont fontItem1 = (ObFont) fontItemObj;
                        String fontFile2 = fontItem1.getFontFile();

                        if (fontFile2.equals(fontName)) {
                            String fontUrl2 = fontItem1.getFontUrl();
                            firstTextData.setFontName(fontUrl2);
                            fontNameFound = true;
                            break;
                        }
                    }

                    if (fontNameFound) {
                        break;
                    }
                }
                // For an unlisted font, a download entry is built from fontBaseUrl plus the
                // normalized file name, with the label "Text".
                if (!fontNameFound) {
                    ObFont newFontItem = new ObFont();
                    String familyName1 = ApiEndpoints.fontBaseUrl + fontName;
                    newFontItem.setFontUrl(familyName1);
                    String fontFileName1 = fontName;
                    newFontItem.setFontFile(fontFileName1);
                    String s = "Text";
                    String fontItemName = s;
                    newFontItem.setFontName(fontItemName);
                    missingFontsList.add(newFontItem);
                }
            }
        } else {
            // Without textJson or a first layer, the progress dialog is hidden. missingFontsList
            // then stays empty, and control falls through to the image branch below.
            hideProgressBar_();
        }

        if (missingFontsList.size() > 0) {
            FontConfigManager fontConfigManager1 = FontConfigManager.getInstance();
            // Repeated file names are dropped and the first of each is kept. The remaining list
            // goes to downloadFontFamilies together with this fragment.
            ArrayList uniqueFonts = new ArrayList();

            for (Object missingFontObj : missingFontsList) {
                ObFont missingFont = (ObFont) missingFontObj;
                String missingFontFile = missingFont.getFontFile();
                boolean isDuplicate = false;
                for (Object uniqueFontObj : uniqueFonts) {
                    ObFont uniqueFont = (ObFont) uniqueFontObj;
                    if (uniqueFont != null && uniqueFont.getFontFile() != null &&
                            uniqueFont.getFontFile().equals(missingFontFile)) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate) uniqueFonts.add(missingFont);
            }
            fontConfigManager1.downloadFontFamilies(uniqueFonts, this);

        } else {
            // This is the same reset and collection as in downloadTextures, but it uses the raw
            // names from the template, before any path rewriting.
            pendingImages.clear();
            pendingCount = 0;
            failureCount = 0;
            successCount = 0;
            downloadedCount = 0;

            ArrayList imageAssetsList = pendingImages;

            if (textJson != null) {
                if (textJson.getTextJson() != null) {
                    TextJson2 tetxtJSON1 = textJson.getTextJson().get(0);
                    if (tetxtJSON1 != null && tetxtJSON1.getTextureImage() != null && !tetxtJSON1.getTextureImage().isEmpty())
                        imageAssetsList.add(tetxtJSON1.getTextureImage());
                    if (tetxtJSON1 != null && tetxtJSON1.getBgImage() != null && !tetxtJSON1.getBgImage().isEmpty())
                        imageAssetsList.add(tetxtJSON1.getBgImage());
                    if (tetxtJSON1 != null && tetxtJSON1.getBgTextureImage() != null && !tetxtJSON1.getBgTextureImage().isEmpty())
                        imageAssetsList.add(tetxtJSON1.getBgTextureImage());
                }
            } else {
                hideProgressBar_();
            }
            pendingCount = pendingImages.size();


            if (pendingCount == 0) {
                finishWithResult(textJson);
                return;
            }


            for (String localTextureFileName : pendingImages) {
                if (folderManager != null) {
                    // For example, "my tex.png" is fetched from resourceBaseUrl plus
                    // "my%20tex.png", but it is saved locally as "my tex.png".
                    String serverTextureUrl1 = ApiEndpoints.resourceBaseUrl + localTextureFileName;
                    String spaceUrl = serverTextureUrl1.replace(" ", "%20");
                    FileManager.createDirectory(textureFolderPath);
                    String fullTextureFilePath = textureFolderPath + "/" + localTextureFileName;
                    // A file already on disk is counted immediately through
                    // downloadTextures(true). Otherwise the download request reports to a
                    // GenericHolder that carries this fragment and the file name.
                    boolean didSave = FileManager.fileExists(fullTextureFilePath);
                    if (!didSave) {
                        ContextWrapResult downloadBuilder = ContextUtils.download(spaceUrl, textureFolderPath, localTextureFileName);
                        DownloadRequest downloadRequest = downloadBuilder.build();
                        MultiCallback onComplete = new MultiCallback(11);
                        downloadRequest.decoder = onComplete;
                        GenericHolder statusCallback = new GenericHolder(8, this, localTextureFileName);
                        downloadRequest.start(statusCallback);
                    } else {
                        String textureFilePath = textureFolderPath + "/" + localTextureFileName;
                        AppFileUtils.ensureFileScheme(textureFilePath);
                        downloadTextures(true);
                    }
                }
            }
        }
    }


    /**
     * Sends an empty JSON body with no headers to guestLoginUrl, and the success listener keeps
     * jsonId. Anything thrown while the request is built or queued is printed and swallowed, so
     * the caller never sees an exception.
     */
    public final void fetchDefaultSettings(final int jsonId) {
        try {
            String apiUrl1 = ApiEndpoints.guestLoginUrl;
            int jsonId1 = jsonId;
            JsonRequest request2 = new JsonRequest(
                    apiUrl1,
                    "{}",
                    BackgroundListResponse.class,
                    null,
                    new SettingsSuccessListener(this, jsonId1),
                    new SettingsErrorListener()
            );

            if (AppUtils.isNetworkConnected(activity)) {
                request2.setShouldCache(false);
                int socketTimeoutMs1 = ApiEndpoints.connectTimeoutMillis;
                float backoffMultiplier1 = 1.0f;
                DefaultRetryPolicy retryPolicy1 = new DefaultRetryPolicy(socketTimeoutMs1, 1, backoffMultiplier1);
                request2.setRetryPolicy(retryPolicy1);
                TypedHolder.getInstance(activity.getApplicationContext()).addToQueue(request2);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Guest counterpart of fetchPage. It sends the same empty-body request to guestLoginUrl, and
     * PageSuccessListener keeps the page number and loader flag. Unlike fetchDefaultSettings, it
     * is queued only while the fragment is added.
     */
    public final void fetchPageWithoutAuth(final int pageNumber, final Boolean isTrailingLoader) {
        String apiUrl2 = ApiEndpoints.guestLoginUrl;
        int pageNumber2 = pageNumber;
        JsonRequest request3 = new JsonRequest(
                apiUrl2,
                "{}",
                BackgroundListResponse.class,
                null,
                new PageSuccessListener(this, pageNumber2, isTrailingLoader),
                new PageErrorListener2(this, pageNumber2)
        );

        if (AppUtils.isNetworkConnected(activity) && isAdded()) {
            request3.setShouldCache(false);
            int socketTimeoutMs2 = ApiEndpoints.connectTimeoutMillis;
            float backoffMultiplier2 = 1.0f;
            DefaultRetryPolicy retryPolicy2 = new DefaultRetryPolicy(socketTimeoutMs2, 1, backoffMultiplier2);
            request3.setRetryPolicy(retryPolicy2);
            TypedHolder.getInstance(activity).addToQueue(request3);
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so it must stay safe to repeat, and each field is
     * checked before it is cleared. Clearing items also empties the adapter's list, since the two
     * share it.
     */
    public final void releaseResources() {
        Handler handler = this.handler;
        if (handler != null) {
            LoadMoreTask retryTask = this.retryTask;
            // The handler and task are dropped only when both exist. A pending retryTask is
            // removed first so that it cannot run after release.
            if (retryTask != null) {
                handler.removeCallbacks(retryTask);
                this.handler = null;
                this.retryTask = null;
            }
        }
        if (textureDownloader != null) {
            textureDownloader = null;
        }
        if (fileDownloader != null) {
            fileDownloader = null;
        }
        if (items != null) {
            items.clear();
        }
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * Detaching the adapter and nulling the view fields lets the views be collected while the
     * fragment itself lives on. Any code that reaches these fields after this point must check
     * them for null, as showSnackbar does for recyclerView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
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
        if (errorProgressBar != null) errorProgressBar = null;
        if (progressIndicator != null) progressIndicator = null;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onRetry() {
        if (AppUtils.isNetworkConnected(activity)) {
            loadFontsAndTextures();
        }
    }

    /**
     * The message is shown only when the fragment is the visible page, its list still exists and
     * the device is online; otherwise it is dropped.
     */
    public final void showSnackbar(String message) {
        if (getUserVisibleHint()) {
            if (recyclerView != null) {
                Activity activity1 = activity;
                if (AppUtils.isNetworkConnected(activity1)) {
                    LinearLayout bottomAdLayout = snackbarContainer;
                    AppUtils.showAnchoredSnackbar(activity1, recyclerView, bottomAdLayout, message);
                }
            }
        }
    }

    /**
     * For example, take the list [A, B, P, null] where P has id -11. The last entry is null, so
     * the second check removes index 2 and notifies position 2. Any exception, such as an entry
     * failing the JsonListObj cast or a null adapter, is printed and swallowed.
     */
    public final void removeProgressItem() {
        ArrayList items = this.items;
        try {
            // An item with json id -11 is the progress placeholder
            if (items.size() > 0 && items.get(items.size() - 1) != null
                    && ((JsonListObj) items.get(items.size() - 1)).getJsonId() != null
                    && ((JsonListObj) items.get(items.size() - 1)).getJsonId().intValue() == -11) {
                items.remove(items.size() - 1);
                // The index given is the new size, which equals the removed position of the last
                // item; the second branch gives the new size minus one for the next-to-last item.
                adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1 && items.get(items.size() - 2) != null
                    && ((JsonListObj) items.get(items.size() - 2)).getJsonId() != null
                    && ((JsonListObj) items.get(items.size() - 2)).getJsonId().intValue() == -11) {
                items.remove(items.size() - 2);
                adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, with 5 items and a null last entry, index 4 is removed and notifyItemRemoved(4)
     * is called. The progress indicator is hidden either way.
     */
    public final void removeTrailingLoader() {
        TextView loadingIndicator = progressIndicator;
        if (loadingIndicator != null) loadingIndicator.setVisibility(View.GONE);
        int SINGLE_ITEM_COUNT = 1;
        // A null last item is the trailing loader
        if (items.size() > 0 && StringUtils.getFromEnd(SINGLE_ITEM_COUNT, items) == null) {
            try {
                int LOADER_OFFSET = -1;
                items.remove(items.size() + LOADER_OFFSET);
                adapter.notifyItemRemoved(items.size());

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Called after a page arrives, with the page count and a first-page flag. It removes both
     * kinds of loader first, so the emptiness check sees only real items.
     */
    public static void onItemsLoaded(TextEffectListFragment fragment, int totalPageCount, boolean firstPageFlag) {
        fragment.removeTrailingLoader();
        fragment.removeProgressItem();
        ArrayList items = fragment.items;

        if (totalPageCount == 1 && ((items != null && items.size() == 0) || items == null)) {
            ArrayList<Object> filteredItems = new ArrayList<>();
            int collectionSize = filteredItems.size();
            if (collectionSize > 0) {
                items.addAll(filteredItems);
                GridPagingState2 adapter = fragment.adapter;
                adapter.notifyItemInserted(adapter.items.size());
            } else if (fragment.errorView != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
                if (items == null || items.size() == 0) {
                    fragment.errorView.setVisibility(View.VISIBLE);
                    fragment.errorProgressBar.setVisibility(View.GONE);
                    fragment.emptyView.setVisibility(View.GONE);
                } else {
                    fragment.errorView.setVisibility(View.GONE);
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.errorProgressBar.setVisibility(View.GONE);
                }
            }
        }

        // On the first page, isLoading is cleared and LoadMoreTask code 1 is posted, which runs on
        // the UI thread after this method returns.
        if (firstPageFlag) {
            fragment.adapter.isLoading = false;
            fragment.recyclerView.post(new LoadMoreTask(fragment, 1));
        }
    }

    /**
     * Records one image load result. When successCount reaches pendingCount, the template is
     * returned through finishWithResult.
     */
    public static void onImageResult(TextEffectListFragment fragment, boolean wasSuccess) {
        if (wasSuccess) {
            fragment.successCount++;
            boolean hasAllSucceeded = (fragment.pendingCount == fragment.successCount);
            if (hasAllSucceeded) {
                fragment.finishWithResult(fragment.textJson);
            }
        }

        fragment.failureCount++;
        // The snackbar shows only when failureCount equals pendingCount and successCount differs
        // from it, so a fully successful batch never shows it.
        boolean hasAllFailed = (fragment.failureCount == fragment.pendingCount && fragment.pendingCount != fragment.successCount);
        if (hasAllFailed) fragment.showSnackbar("Please try again...");
    }
}
