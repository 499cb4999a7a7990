/*
 * Hosts a photo-frame editor. It loads the input image into the front view, fetches frame catalogs
 * for a fixed sub-category and builds one tab per catalog after a leading "None" tab. Picking a
 * frame loads its image. The save button either goes through a storage-permission check or an
 * interstitial ad before a deferred action runs, or, for a locked frame, opens another screen. The
 * network calls need a session token; without one, a guest-login request runs first. The static
 * helpers take the fragment as a parameter and act on its private fields, so they share all of its
 * view and catalog state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.view.MyCardView;
import com.ui.view.MyViewPager;
import com.ui.view.sticker.CustomSimpleFrameImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Back and save clicks arrive through the click listener. Interstitial results arrive through the
 * ad callback. Most editor-tool callbacks are left empty because this screen only picks frames.
 */
public class FrameToolFragment extends BaseProgressFragment implements
        View.OnClickListener, ProgressAdCallback, EditorToolListener {

    private static final String TAG = "t50";
    public static float density;
    Activity activity;
    MyCardView layoutImage;
    ImageView frameImageView;
    private CustomSimpleFrameImageView frontImageView;
    private ImageView btnBack;
    private LinearLayout btnSave;
    private MyViewPager viewpager;
    private TabLayout tabLayout;
    private String dirPathForPhotos;
    /**
     * Catalogs backing the tabs, in tab order after "None". It survives view teardown, so a
     * recreated view finds it non-empty and reloads without the loader.
     */
    ArrayList<ImageItem2> stickerCatalogList = new ArrayList<ImageItem2>();
    private ImageLoader imageLoader;
    private TextView txtProgressIndicator;
    private ProgressBar errorProgressBar;
    private RelativeLayout errorView;
    private RelativeLayout emptyView;
    FrameTabAdapter tabAdapter;

    /**
     * Purchased catalog ids, cleared and refilled on each tab rebuild; it decides which catalogs
     * are passed as free.
     */
    private ArrayList<Integer> catalog_ids = new ArrayList<Integer>();
    int _id = 0;
    private ProgressBar progressBar;
    /**
     * Path of the chosen frame; an empty string means the "None" tab is selected.
     */
    String tempURL = "";
    private String IMG_ID = "";
    private String CAT_NAME = "";
    /**
     * Gates the save button: true takes the free path, false opens the locked-frame screen. It
     * starts true and is forced back to true on resume for ad-free buyers.
     */
    private boolean isFreeCatalog = true;
    private String IMG_PATH = "";
    private PurchaseDao purchaseDAO;

    /**
     * Opens the system app-details screen for this package, with request code 123. Any failure is
     * only printed.
     */
    public static void openAppSettings(FrameToolFragment fragment) {
        try {
            if (AppUtils.isContextValid(fragment.activity)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.startActivityForResult(intent, 123);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as PNG into a fixed subfolder of the app root folder and returns the
     * helper's result unchanged.
     */
    public static String saveFrameBitmap(FrameToolFragment fragment, Bitmap bitmap, String fileName) {
        String folderPath = BusinessCardApplication.ROOT_FOLDER.concat(File.separator).concat("Ad_Maker_Tool_Product_Frame");
        return AppFileUtils.saveBitmapToMediaStore(fragment.activity, bitmap, folderPath, fileName,
                Bitmap.CompressFormat.PNG, FrameToolFragment.class.getSimpleName());
    }

    /**
     * Resolves the path the result screen receives. A content URI is copied into the app's
     * internal pictures directory and becomes a file URI; any other path is passed on as it is. A
     * failed copy or an empty result shows a retry snackbar instead of navigating.
     */
    public static void goToFinalScreen(FrameToolFragment fragment, String path) {
        Log.i(TAG, "goToFinalScreen: ");
        String finalPath;
        if (path.startsWith("content://")) {
            // Content URIs are copied into the pictures folder first
            if (AppUtils.isContextValid(fragment.activity)) {
                String picturesFolder = BusinessCardApplication.PICTURES_FOLDER;
                // Only refreshed while the activity is valid; otherwise the previously stored
                // directory is used for the destination.
                fragment.dirPathForPhotos = AppFileUtils.getInternalDirectory(fragment.activity, picturesFolder);
            }
            // Inside this branch the path is always a content URI, so the name comes from its
            // resolved real path and the copy source is the path itself.
            String fileName = AppFileUtils.getFileName(path.startsWith("content://")
                    ? AppFileUtils.getRealPathFromUri(fragment.activity, Uri.parse(path))
                    : AppFileUtils.ensureFileScheme(path));
            String destPath = StringUtils.appendAll(new StringBuilder().append(fragment.dirPathForPhotos), File.separator, fileName);
            if (AppFileUtils.copyUriToUri(fragment.activity, path.startsWith("content://") ? path : AppFileUtils.ensureFileScheme(path),
                    AppFileUtils.ensureFileScheme(destPath))) {
                finalPath = AppFileUtils.ensureFileScheme(destPath);
            } else {
                finalPath = null;
            }
        } else {
            finalPath = path;
        }
        // Covers both a failed copy (null) and an empty input path.
        if (finalPath != null && finalPath.length() != 0) {
            try {
                if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                    Intent intent = new Intent(fragment.activity, BgRemoveShareImgActivity.class);
                    // This key is the same one onCreate reads the input path from, so the result
                    // screen receives the path in the same way this screen did.
                    intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                            finalPath);
                    intent.putExtra("come_from", FrameToolFragment.class.getSimpleName());
                    intent.putExtra("orientation", fragment.getResources().getConfiguration().orientation);
                    fragment.startActivity(intent);
                }
            } catch (Throwable e) {
                if (AppUtils.isContextValid(fragment.activity)) {
                    fragment.showSnackbar(fragment.getString(R.string.ob_font_err_try_again));
                }
                e.printStackTrace();
            }
        } else if (AppUtils.isContextValid(fragment.activity)) {
            fragment.showSnackbar(fragment.getString(R.string.ob_font_err_try_again));
        }
    }

    /**
     * Toggles the frame overlay between VISIBLE and GONE; it does nothing once the view has been
     * released.
     */
    public static void showFrameImage(FrameToolFragment fragment, boolean isVisible) {
        ImageView imageView = fragment.frameImageView;
        if (imageView != null) {
            if (isVisible) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds the catalogs that are not in the list yet and returns only those.
     */
    public static ArrayList<ImageItem2> addNewCatalogs(FrameToolFragment fragment, ArrayList<ImageItem2> catalogs) {
        // A snapshot is taken so that catalogs appended in this loop are not compared again. Two
        // incoming items with the same id are therefore both added.
        ArrayList<ImageItem2> existingCatalogs = new ArrayList<>();
        ArrayList<ImageItem2> newCatalogs = new ArrayList<>();
        existingCatalogs.addAll(fragment.stickerCatalogList);
        Log.i(TAG, "catalogDetailList size: " + fragment.stickerCatalogList.size());
        for (ImageItem2 catalog : catalogs) {
            int catalogId = catalog.getCatalogId();
            boolean isExist = false;
            for (ImageItem2 existing : existingCatalogs) {
                // Offline entries never count as a match. Example: existing online ids 5 and 7,
                // incoming 5 and 9: only 9 is appended and returned.
                if (existing != null && !existing.isOffline() && existing.getCatalogId().intValue() == catalogId) {
                    isExist = true;
                }
            }
            Log.i(TAG, "Catalog_id: " + catalog.getCatalogId());
            if (!isExist) {
                fragment.stickerCatalogList.add(catalog);
                newCatalogs.add(catalog);
            }
        }
        return newCatalogs;
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Rebuilds every tab from scratch. Tab 0 is "None", a frame picker with empty arguments. Each
     * catalog then gets a list page at the next index with its id, a free flag and, for the first
     * catalog only, a first-card flag. Any exception aborts the rebuild midway and is only
     * printed.
     */
    public static void setupViewPager(FrameToolFragment fragment) {
        Log.i(TAG, "setupViewPager");
        try {
            FrameTabAdapter adapter = fragment.tabAdapter;
            FrameToolFragment owner = adapter.ownerFragment;
            owner.tabLayout.removeAllTabs();
            // The pages and both adapter lists are cleared, and the adapter is detached and
            // reattached, before new pages are added, so old fragments are not mixed into the new
            // set.
            owner.viewpager.removeAllViews();
            adapter.fragmentList.clear();
            adapter.titleList.clear();
            owner.viewpager.setAdapter(null);
            owner.viewpager.setAdapter(owner.tabAdapter);
            Fragment noneFragment = new PickFrameFragment();
            noneFragment.setArguments(new Bundle());
            FrameTabAdapter noneAdapter = fragment.tabAdapter;
            noneAdapter.fragmentList.add(noneFragment);
            noneAdapter.titleList.add("  None  ");
            fragment.catalog_ids.clear();
            ArrayList<Integer> purchasedIds;
            if (fragment.purchaseDAO != null) {
                // Purchased ids are only read once the DAO exists, which happens in onCreate;
                // before that the list stays empty.
                purchasedIds = new ArrayList<Integer>(PurchaseDao.getPurchasedCatalogIds());
            } else {
                purchasedIds = new ArrayList<>();
            }
            fragment.catalog_ids.addAll(purchasedIds);
            for (int i = 0; i < fragment.stickerCatalogList.size(); i++) {
                Fragment catalogFragment = new CatalogListFragment();
                Integer catalogId = fragment.stickerCatalogList.get(i).getCatalogId();
                int catalogIdValue = catalogId;
                boolean isFree = fragment.stickerCatalogList.get(i).getIsFree().intValue() == 1;
                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catalogIdValue);
                ArrayList<Integer> purchasedCatalogIds = fragment.catalog_ids;
                // A catalog is unlocked if the server marks it free (isFree == 1), if the user
                // bought ad-free, or if its id is among the purchased ids.
                bundle.putBoolean("is_free",
                        isFree || SessionManager.getInstance().isPurchasedAdFree()
                        || purchasedCatalogIds != null && purchasedCatalogIds.size() > 0 && purchasedCatalogIds.contains(catalogId));
                if (i == 0) {
                    bundle.putBoolean("is_first_card", true);
                }
                catalogFragment.setArguments(bundle);
                FrameTabAdapter catalogAdapter = fragment.tabAdapter;
                String name = fragment.stickerCatalogList.get(i).getName();
                catalogAdapter.fragmentList.add(catalogFragment);
                catalogAdapter.titleList.add("  " + name + "  ");
            }
            fragment.viewpager.setAdapter(fragment.tabAdapter);
            fragment.tabLayout.setupWithViewPager(fragment.viewpager);
            // The offscreen limit equals the catalog count, so with 3 catalogs all 4 pages (None
            // plus 3) stay alive while swiping.
            fragment.viewpager.setOffscreenPageLimit(fragment.stickerCatalogList.size());
            fragment.tabLayout.getTabCount();
            TabLayout tabLayout = fragment.tabLayout;
            // Preselects the first catalog (index 1) rather than "None", but only when the pager
            // already has a second child view.
            if (tabLayout != null && tabLayout.getTabCount() >= 1) {
                ViewGroup viewpager = fragment.viewpager;
                if (viewpager != null && viewpager.getChildAt(1) != null) {
                    fragment.tabLayout.setScrollPosition(1, 0.0f, true);
                    fragment.viewpager.setCurrentItem(1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the error view only when no catalogs are loaded. The empty view and the error spinner
     * are hidden in both cases.
     */
    public static void showErrorView(FrameToolFragment fragment) {
        ArrayList<ImageItem2> catalogs = fragment.stickerCatalogList;
        if (catalogs != null && catalogs.size() != 0) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * With no catalogs, the empty view is shown and the error view hidden. The error spinner is
     * only hidden when catalogs exist.
     */
    public static void showEmptyView(FrameToolFragment fragment) {
        ArrayList<ImageItem2> catalogs = fragment.stickerCatalogList;
        if (catalogs != null && catalogs.size() != 0) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        }
    }

    public static ProgressBar getProgressBar(FrameToolFragment fragment) {
        return fragment.progressBar;
    }

    // Logged when the storage permission check of the frame picker returns.
    public static void logPermissionResult() {
        Log.i(TAG, "onPermissionsChecked: ");
    }

    /**
     * Builds an OK/Cancel dialog that explains the permission and offers the settings screen. It
     * is shown only while the fragment is attached and its base activity is valid.
     */
    public static void showPermissionDialog(FrameToolFragment fragment) {
        BaseDialogFragment baseDialogFragment = MessageDialog2.newOkCancelInstance(fragment.getString(R.string.need_permission_title),
                fragment.getString(R.string.need_permission_message),
                fragment.getString(R.string.goto_settings),
                fragment.getString(R.string.cancel));
        baseDialogFragment.listener = new DialogCallbackHandler(fragment, 4);
        if (AppUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
            BaseDialogFragment.show(baseDialogFragment, fragment.baseActivity);
        }
    }

    /**
     * This and the other empty overrides below are editor-tool callbacks that have no effect on
     * this screen.
     */
    @Override
    public void btnClose() {

    }

    @Override
    public void onTintIntensity(boolean isDiff) {

    }

    @Override
    public void btnFlipHorizontal() {

    }

    @Override
    public void btnFlipVertical() {

    }

    /**
     * Shows a wait indicator, sets the target to center-crop and loads the drawable at immediate
     * priority. The callback receives both the fragment and the target view. The indicator is not
     * hidden here.
     */
    public final void addStickerFromStorage(String filePath,
                                            CustomSimpleFrameImageView target) {
        StringUtils.logWithTag("addNewStickerFromStorage:stickerUrl ", filePath, TAG);
        if (AppUtils.isContextValid(activity) && isAdded()) {
            showDefaultProgressBarWithoutHide(getString(R.string.please_wait));
        }
        target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ImageLoader2) this.imageLoader).loadDrawable(filePath, new ImageLoadCallback4(4, FrameToolFragment.this, target), new ErrorHandler2(18), LoadPriority.IMMEDIATE);
    }

    @Override
    public void openColorPicker() {
    }

    @Override
    public void onOpacityChange(int opacity) {

    }

    /**
     * Called around interstitial loading; it shows the loading-ad text only while the fragment is
     * attached.
     */
    @Override
    public void showProgressDialog() {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            showDefaultProgressBarWithoutHide(getString(R.string.loading_ad));
        }
    }

    @Override
    public void hideProgressDialog() {
        hideProgressBar();
    }

    @Override
    public void onColorSelect(int colorCode, int type) {
    }

    @Override
    public void openCanvasColorPicker() {

    }

    @Override
    public void hideCanvasColorPicker() {

    }

    @Override
    public void onImageSelect(String imagePath) {

    }

    /**
     * The text indicator is the loader used by fetchCatalogList, separate from the base-class
     * progress bar.
     */
    @Override
    public void hideProgressBar_() {
        if (txtProgressIndicator != null)
            txtProgressIndicator.setVisibility(View.GONE);
    }

    public void showProgressBarWithoutHide_() {
        if (txtProgressIndicator != null)
            txtProgressIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Requests a new session token from the guest login endpoint.
     */
    public final void fetchStickerCatalog(final int type) {
        // Posts an empty JSON object and parses the reply as a catalog model. The listener
        // receives the type, and fetchCatalogList passes 1 when it has no token.
        String API_TO_CALL = ApiEndpoints.guestLoginUrl;
        String requestString = "{}";
        Log.i(TAG, "API_TO_CALL: " + API_TO_CALL + "\nRequest:" + requestString);
        JsonRequest jsonObjectRequest = new JsonRequest(
                API_TO_CALL, requestString, CatalogModel.class, null,
                new StickerCatalogListener(this, type),
                new GuestLoginErrorListener6(this));
        if (AppUtils.isContextValid(activity) && isAdded()) {
            // No caching, one retry and a backoff multiplier of 1.0, so the retry uses the same
            // timeout. The request is queued only while the fragment is attached.
            jsonObjectRequest.setShouldCache(false);
            jsonObjectRequest
                    .setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis,
                            1, 1.0f));
            ViewMathUtils.registerRequestListener(activity,
                    jsonObjectRequest);
        }
    }

    public void initViewPager() {
        // Attaches the page-change listener; it must run after the pager view exists, which
        // onViewCreated checks.
        viewpager.addOnPageChangeListener(new PageChangeListener2(this, 9));
    }

    /**
     * Fetch Catalogs List and Items
     *
     * @param isLoader whether to show the progress indicator while loading
     */
    public final void fetchCatalogList(final Boolean isLoader) {
        final SessionManager sessionManager = SessionManager.getInstance();
        final String API_TO_CALL = ApiEndpoints.catalogBySubCategoryIdUrl;
        CatalogRequest catalogRequest = new CatalogRequest();
        // The sub-category id comes from a string resource and must parse as an integer; otherwise
        // parseInt throws NumberFormatException.
        catalogRequest.setSubCategoryId(Integer.parseInt(getString(R.string.frame_sub_cat_id)));
        // The server is told to cache (1) or not (0), matching the local cache choice made below.
        catalogRequest.setIsCacheEnable(sessionManager.isApiCachingEnabled() ? 1 : 0);
        String sessionToken = sessionManager.getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchStickerCatalog(1);
            return;
        }
        Gson gson = new Gson();
        final String request = gson.toJson(catalogRequest, CatalogRequest.class);
        Log.i(TAG, "API_TO_CALL: " + API_TO_CALL + "\tRequest: \n"
                + request);
        if (isLoader) {
            if (AppUtils.isContextValid(activity) && isAdded()) {
                showProgressBarWithoutHide_();
            }
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("Authorization", "Bearer " + sessionToken);
        JsonRequest jsonObjectRequest = new JsonRequest(
                API_TO_CALL, request, CatalogResponse2.class, params,
                new BgCatalogListener(this),
                new CatalogErrorListener(this, isLoader));
        if (AppUtils.isContextValid(activity) && isAdded()) {
            jsonObjectRequest.addParam("api_name", API_TO_CALL);
            jsonObjectRequest.addParam("request_json", request);
            jsonObjectRequest.setShouldCache(true);
            // With caching on, a response stays fresh for 24 × 60 × 60 × 1000 = 86,400,000 ms.
            // With caching off, the cached entry for this request is invalidated with fullExpire
            // false, which in Volley only expires its soft TTL.
            if (sessionManager.isApiCachingEnabled()) {
                jsonObjectRequest.setCacheDuration(24 * 60 * 60 * 1000);
            } else {
                ViewMathUtils.getVolleyCache(activity).invalidate(
                        jsonObjectRequest.getCacheKey(), false);
            }
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0f));
            ViewMathUtils.registerRequestListener(activity,
                    jsonObjectRequest);
        }
    }


    /**
     * Asks the user to confirm stopping the edit. The flag keeps a second tap from stacking
     * another dialog while one is already shown.
     */
    public void onBackPress() {
        try {
            BaseDialogFragment baseDialogFragment = MessageDialog2.newOkCancelInstance(getString(R.string.dialog_confirm),
                    getString(R.string.stop_editing_dialog),
                    getString(R.string.yes),
                    getString(R.string.no));
            baseDialogFragment.listener = new ActivityCallbackHandler(this, 6);
            if (AppUtils.isContextValid(this.activity) && isAdded() && !isShowSimpleConfirmDialogShow) {
                BaseDialogFragment.show(baseDialogFragment, this.activity);
                isShowSimpleConfirmDialogShow = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    boolean isShowSimpleConfirmDialogShow = false;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPress();
                return;
            case R.id.btnSave:
                Log.i(TAG, "onClick:isFreeCatalog " + isFreeCatalog);
                // Debounces save. With the last click at 10,000 ms elapsed time, a click at 11,500
                // ms (1,500 < 2,000) is ignored, while one at 12,100 ms proceeds and becomes the
                // new timestamp.
                if (SystemClock.elapsedRealtime() - this.mLastClickTime < 2000) {
                    return;
                }
                this.mLastClickTime = SystemClock.elapsedRealtime();
                if (isFreeCatalog) {
                    // On Android 13 and later no storage permission is requested. Below that, read
                    // access is checked, plus write access below Android 10, before the permission
                    // handler continues.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        showAdOrProceed();
                    } else if (AppUtils.isContextValid(this.activity)) {
                        // The returned list must be mutable, because write permission may be
                        // appended to it.
                        ArrayList<String> permissions = ViewMathUtils.singletonList("android.permission.READ_EXTERNAL_STORAGE");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        Dexter.withContext(this.activity).withPermissions(permissions).withListener(new PermissionCallbackHandler(this, 23)).withErrorListener(new AppCallbackHandler(21)).onSameThread().check();
                    }
                } else {
                    // A locked frame opens the host activity with fragment selector 3, the frame
                    // id and, when set, the category name, instead of saving.
                    Intent intent = new Intent(activity, BaseFragmentActivity.class);
                    Bundle bundle = ListUtils.bundleOf("come_from", "product_frame");
                    bundle.putString("extra_parameter_1", "" + IMG_ID);
                    if (CAT_NAME != null && !CAT_NAME.isEmpty())
                        bundle.putString("extra_parameter_2", "" + CAT_NAME);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP",
                            3);
                    startActivity(intent);
                }
                return;
            default:
                return;
        }
    }


    /**
     * The adapter is created here with the child fragment manager, so it exists before any tab
     * rebuild. The attached activity is cached for the context checks.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (Activity) activity;
        tabAdapter = new FrameTabAdapter(FrameToolFragment.this, getChildFragmentManager());
    }

    private long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");
        // FLAG_SECURE applies to the whole host window, so its content cannot be captured in
        // screenshots or shown on non-secure displays.
        if (AppUtils.isContextValid(activity) && activity.getWindow() != null)
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        this.hideToolbar();
        imageLoader = new ImageLoader2(activity);
        purchaseDAO = new PurchaseDao(activity);
        // The input image path comes from the arguments; onViewCreated loads it when it is
        // non-empty.
        Bundle args = getArguments();
        if (args != null) {
            this.IMG_PATH = args.getString("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
            Log.i(TAG, "onCreate:IMG_PATH " + this.IMG_PATH);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tool_frame, container,
                false);


        btnBack = (ImageView) view.findViewById(R.id.btnBack);
        btnSave = (LinearLayout) view.findViewById(R.id.btnSave);
        frontImageView = (CustomSimpleFrameImageView) view.findViewById(R.id.frontImageView);
        frameImageView = (ImageView) view.findViewById(R.id.frameImageView);
        layoutImage = view.findViewById(R.id.layoutImage);

        viewpager = (MyViewPager) view.findViewById(R.id.viewpager);
        txtProgressIndicator = (TextView) view.findViewById(R.id.txtProgressIndicator);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        errorView = (RelativeLayout) view.findViewById(R.id.errorView);
        emptyView = (RelativeLayout) view.findViewById(R.id.emptyView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        TextView labelError = (TextView) view.findViewById(R.id.labelError);
        // The error label is filled by formatting the list-error message with the app name.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));

        return view;
    }

    /**
     * Returns the live list when it has entries, so callers share the same instance. Otherwise a
     * new empty list is returned.
     */
    public ArrayList<Integer> getAllPurchaseCatalogIds() {
        if (catalog_ids != null && catalog_ids.size() > 0) {
            return catalog_ids;
        }
        return new ArrayList<>();
    }

    /**
     * Results are forwarded only when the current tab is the "None" frame picker. Catalog pages do
     * not receive them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FrameTabAdapter frameTabAdapter = tabAdapter;
        if (frameTabAdapter != null) {
            Fragment fragment = frameTabAdapter.currentFragment;
            if (fragment != null && (fragment instanceof PickFrameFragment)) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) activity = null;
    }


    /**
     * Clears the listeners before dropping the button references and empties the pager, so no view
     * stays reachable after teardown. The catalog list and the chosen frame path are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();


        if (btnBack != null) {
            btnBack.setOnClickListener(null);
            btnBack = null;
        }
        if (btnSave != null) {
            btnSave.setOnClickListener(null);
            btnSave = null;
        }

        if (tabAdapter != null) tabAdapter = null;
        if (layoutImage != null) {
            layoutImage = null;
        }
        if (tabLayout != null) {
            tabLayout = null;
        }
        if (frontImageView != null) {
            frontImageView = null;
        }
        if (frameImageView != null) {
            frameImageView = null;
        }
        if (emptyView != null) emptyView = null;
        if (errorProgressBar != null)
            errorProgressBar = null;
        if (errorView != null) errorView = null;
        if (errorView != null) errorView = null;
        if (tabAdapter != null) tabAdapter = null;
        if (txtProgressIndicator != null) txtProgressIndicator = null;
        if (viewpager != null) {
            viewpager.removeAllViews();
            viewpager = null;
        }

    }

    /**
     * The activity reference is cleared here as well as in onDestroy, so context checks fail once
     * the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) activity = null;
    }


    /**
     * Shows the wait indicator, then posts the deferred action to the current thread's looper. The
     * action runs after the current message finishes, not inline.
     */
    public final void postDeferredLoad() {
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            showDefaultProgressBarWithoutHide(getString(R.string.please_wait));
        }
        new Handler().post(new DelayedAction(this, 16));
    }

    /**
     * Ad-free buyers skip the ad. Everyone else gets an interstitial, and both its close callback
     * and its not-loaded callback continue to postDeferredLoad. A failed load does nothing on its
     * own.
     */
    public final void showAdOrProceed() {
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            postDeferredLoad();
        } else if (AppUtils.isContextValid(this.activity)) {
            AdManager.getInstance().showInterstitialAd(
                    activity, this,
                    AdPlacement.INSIDE_EDITOR, true);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

    }

    @Override
    public void onAdClosed() {
        postDeferredLoad();
    }

    @Override
    public void notLoadedYetGoAhead() {
        postDeferredLoad();
    }

    /**
     * The snackbar needs the fragment to be visible, attached and to still have its views, since
     * the tab layout is the anchor. Any exception is only printed.
     */
    public final void showSnackbar(String message) {
        try {
            if (AppUtils.isContextValid(getActivity())      // Prevents NPE
                    && getUserVisibleHint()                 // It is visible to user
                    && tabLayout != null                    // The root view is initialized and not destroyed
                    && isAdded()                            // Fragment attached to activity
                    && AppUtils.isContextValid((baseActivity))) {
                AppUtils.showSnackbar(this.baseActivity, tabLayout,
                        message);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A purchase of ad-free made elsewhere unlocks saving on return. This method never sets the
     * flag back to false.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        this.hideToolbar();
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            isFreeCatalog = true;
        }
    }

    /**
     * The ratio is width divided by height, for example 1080 × 1350 gives 0.8. A zero height gives
     * Infinity or NaN in float division, not an exception.
     */
    public void setAspectRatio(float width, float height) {
        MyCardView myCardView = layoutImage;
        if (myCardView != null) {
            myCardView.setAspectRatio(width / height, width, height);
        }
    }

    /**
     * Records the chosen frame, its id and its free flag before loading, so that a save tapped
     * during loading uses the new choice.
     */
    public void onFrameClick(String path, boolean isFree, String imageId) {
        StringUtils.logWithTag("onFrameClick:path ", path, TAG);
        tempURL = path;
        IMG_ID = imageId;
        isFreeCatalog = isFree;
        // An empty path means "None": the overlay is hidden and nothing is loaded.
        if (path.equals("")) {
            ImageView imageView = frameImageView;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            tempURL = "";
        } else {
            // Center-crop is set on the front image view, while the loaded frame itself is handled
            // by the load callback.
            frontImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tempURL = path;
            if (AppUtils.isContextValid(activity) && isAdded()) {
                showDefaultProgressBarWithoutHide(getString(R.string.please_wait));
            }
            ((ImageLoader2) imageLoader).loadDrawable(path, new ImageLoadCallbacks(this, 11), new ErrorHandler2(17), LoadPriority.IMMEDIATE);
        }
        FrameTabAdapter frameTabAdapter = tabAdapter;
        if (frameTabAdapter != null) {
            Fragment fragment = frameTabAdapter.currentFragment;
            if (fragment != null && (fragment instanceof PickFrameFragment)) {
                PickFrameFragment pickFrameFragment = (PickFrameFragment) fragment;
                String currentUrl = tempURL;
                // The picker is told whether "None" is now selected (true only for an empty path),
                // so it can update its highlighted item.
                if (currentUrl != null && currentUrl.equals("")) {
                    pickFrameFragment.updateFilterSelection(currentUrl, true);
                } else {
                    pickFrameFragment.updateFilterSelection(currentUrl, false);
                }
            }
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preloads the interstitial early, so it is more likely to be ready when save is tapped;
        // ad-free buyers skip this.
        if (!SessionManager.getInstance().isPurchasedAdFree() && AdManager.getInstance() != null)
            AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
        if (btnBack != null && btnSave != null) {
            btnBack.setOnClickListener(this);
            btnSave.setOnClickListener(this);
        }
        if (viewpager != null) initViewPager();
        if (IMG_PATH != null && !IMG_PATH.isEmpty() && frameImageView != null) {
            // Local paths get a file scheme before loading, while http and https URLs are passed
            // through unchanged.
            if (!IMG_PATH.startsWith("http://") && !IMG_PATH.startsWith("https://")) {
                String imagePath = AppFileUtils.ensureFileScheme(IMG_PATH);
                addStickerFromStorage(imagePath, frontImageView);
            } else {
                addStickerFromStorage(IMG_PATH, frontImageView);
            }
        }
        // The loader is shown only on a first load. A recreated view that still holds catalogs
        // refreshes them silently.
        if (stickerCatalogList != null && stickerCatalogList.size() > 0) {
            fetchCatalogList(false);
        } else {
            fetchCatalogList(true);
        }
        errorView.setOnClickListener(new ClickDispatcher3(this, 20));
    }

}
