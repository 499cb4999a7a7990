/*
 * Shows a grid of image-tool cards and takes each tap through a permission or picker step, often a
 * crop, and then into the matching editor, compressor, mockup, eraser or background-remover
 * screen. A tap stores a code in selectedAction. runPendingAction turns that code into a toolMode
 * and starts the tool, and onActivityResult reads toolMode again when the crop returns to pick the
 * next screen. pendingImagePath and pendingImagePaths carry results between callbacks, and
 * onResume opens them on the share screen because openShareScreen only acts while the fragment is
 * resumed. Library singletons such as ShapeCropConfig, AdState, AdConfig, AppConfig and
 * BgRemoverLauncher are filled in place here and keep their values between uses.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorSelectedImageActivity;
import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.eraser.EraserActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements the tool libraries' callback interfaces so their results come back into this one
 * fragment. The fragment puts itself on their config singletons as shapeSource, fontRepository,
 * listener, appState, prefs and the compressor listeners.
 */
public class HomeToolsFragment extends ProgressFragment2
        implements View.OnClickListener, AuthCallback, ErrorHandler,
        ActivityCallback, BgRemoveListener, AppState, CollageGridListener {

    /**
     * Zero is also the default of selectedAction and has no branch in runPendingAction, so nothing
     * starts until a card stores a real code.
     */
    public static final int NO_ACTION = 0;

    /**
     * These cards are bound in onCreateView, given this fragment as click listener in
     * onViewCreated, and detached and nulled again in onDestroyView.
     */
    public CardView adjustmentCard, shapeCropCard, productsMockupCard, productsFrameCard;
    public CardView collageCard, compressCard, bgRemoveCard, imageOverlayCard, filterCard, textOnImageCard;
    /**
     * These two views only receive Glide images and get no click listener in this class.
     */
    public ImageView bgRemoveButton, eraserButton;

    /**
     * Set true in onResume and false in onPause and releaseResources. While it is false,
     * openShareScreen returns at once, so results must wait in the pending fields.
     */
    public boolean resumed = true;
    /**
     * Holds a single result path waiting for the share screen or for the next tool. onResume opens
     * it unless toolMode is 6, and many launch paths reset it to the empty string first so a later
     * resume does not reopen it.
     */
    public String pendingImagePath;
    /**
     * Holds the paths reported by getCompressedImages. onResume hands a copy to openShareScreen,
     * which clears this list before it launches.
     */
    public ArrayList pendingImagePaths;
    /**
     * Code of the last tapped card, kept until runPendingAction reads it after the permission or
     * picker step.
     */
    public int selectedAction;

    /**
     * Copy of the base class's activity, taken in onAttach and set to null by releaseResources.
     */
    public Activity hostActivity;
    /**
     * Set by runPendingAction from selectedAction. onActivityResult case 69, onResume and
     * startCrop read it back.
     */
    public int toolMode;
    /**
     * Cleared on every tap and in releaseResources. When onResume finds it true, runPendingAction
     * runs once.
     */
    public boolean actionPending = false;

    /**
     * elapsedRealtime of the last accepted collage tap, used for the 800 ms debounce in onClick.
     */
    public long lastClickTime = 0L;
    /**
     * Created in onViewCreated and handed to the CameraResultHandler that case 3111 builds on
     * demand.
     */
    public DispatchListener actionCallback;

    public StorageHelper storageHelper;
    /**
     * Built on the first successful 3111 result and reused after that, until releaseResources
     * drops it.
     */
    public CameraResultHandler imageProcessor;

    /**
     * Registered in a field initializer because AndroidX only accepts registerForActivityResult
     * before the fragment is created. Results launched through it go to MultiCallback(2), not to
     * onActivityResult.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> eraserLauncher =
            registerForActivityResult(new ResultContract(1), new MultiCallback(2)::onActivityResult);

    /**
     * Shows a dialog that back presses and outside taps cannot dismiss, so the two buttons are the
     * only ways out; their behavior lives in GotoSettingsClickListener and DismissDialogListener.
     * Nothing is shown when the host fails AppUtils.isContextValid.
     */
    public static void showSettingsDialog(HomeToolsFragment fragment) {
        if (AppUtils.isContextValid(fragment.hostActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostActivity);
            builder.setTitle("Permission Required");
            builder.setMessage("This app needs permission for you to give access to app features. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new GotoSettingsClickListener(fragment, 2));
            builder.setNegativeButton("Cancel", new DismissDialogListener(2));
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // activity is read only after super.onAttach has run, so these two lines must keep this
        // order.
        super.onAttach(context);
        hostActivity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach has already set hostActivity by the time this runs. Crop mode 1 in
        // onActivityResult and compressor action 10 only fill their configs while storageHelper is
        // non-null.
        storageHelper = new StorageHelper(hostActivity);
        pendingImagePaths = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false so the fragment manager, not the inflater, adds the view to the
        // container.
        View rootView = inflater.inflate(R.layout.fragment_home_tools, container, false);
        bgRemoveCard = rootView.findViewById(R.id.background_remove);
        collageCard = rootView.findViewById(R.id.collage_grids);
        shapeCropCard = rootView.findViewById(R.id.shape_crop);
        textOnImageCard = rootView.findViewById(R.id.text_on_image);
        productsFrameCard = rootView.findViewById(R.id.products_frame);
        imageOverlayCard = rootView.findViewById(R.id.image_overlay);
        productsMockupCard = rootView.findViewById(R.id.products_mockup);
        compressCard = rootView.findViewById(R.id.compress_image);
        adjustmentCard = rootView.findViewById(R.id.image_adjustment);
        filterCard = rootView.findViewById(R.id.filter_images);
        eraserButton = rootView.findViewById(R.id.btnEraser);
        bgRemoveButton = rootView.findViewById(R.id.btnBgRemove);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Load GIF and images
        Glide.with(this).load(R.drawable.remove_bg_gif).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(eraserButton);
        // Both images use DiskCacheStrategy.NONE, so Glide writes neither of them to its disk
        // cache.
        Glide.with(this).load(R.drawable.img_curve_bg_remove).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(bgRemoveButton);

        // Remove unsupported features
        if (((ActivityManager) hostActivity.getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo().reqGlEsVersion < 0x20000) {
            // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means OpenGL
            // ES 2.0. Below that, the adjustment and filter cards are hidden, so their click
            // branches cannot be reached.
            adjustmentCard.setVisibility(View.GONE);
            filterCard.setVisibility(View.GONE);
        }

        // Set listeners
        bgRemoveCard.setOnClickListener(this);
        // Every card shares onClick, which switches on the view id. The two image buttons are not
        // registered.
        shapeCropCard.setOnClickListener(this);
        textOnImageCard.setOnClickListener(this);
        productsFrameCard.setOnClickListener(this);
        collageCard.setOnClickListener(this);
        imageOverlayCard.setOnClickListener(this);
        productsMockupCard.setOnClickListener(this);
        compressCard.setOnClickListener(this);
        adjustmentCard.setOnClickListener(this);
        filterCard.setOnClickListener(this);

        // Shape Crop config
        String title = SessionManager.getInstanceG().getSessionToken();
        // ShapeCropConfig is a shared singleton. These values persist across uses, and
        // runPendingAction later overwrites imagePath, shapeSource and allowCrop on the same
        // instance.
        ShapeCropConfig shapeCropConfig = ShapeCropConfig.getInstance();
        // showHeader takes the ad-free purchase state once, at view creation. label joins
        // ROOT_FOLDER with Tools through StringUtils.buildPath, without the external-storage
        // prefix that crop mode 1 adds for AdState.
        shapeCropConfig.sessionToken = title;
        shapeCropConfig.shapeSource = this;
        shapeCropConfig.showHeader = SessionManager.getInstanceG().isPurchasedAdFree();
        shapeCropConfig.debugMode = false;
        shapeCropConfig.label = StringUtils.buildPath(new StringBuilder(), BusinessCardApplication.ROOT_FOLDER, "Tools");
        shapeCropConfig.allowCrop = true;
        shapeCropConfig.enabled = true;

        // Dispatch listener
        actionCallback = new DispatchListener(this, 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        // The flag is cleared before runPendingAction, so a failure inside it or a second resume
        // does not start the action again.
        if (AppUtils.isContextValid(hostActivity) && actionPending && resumed) {
            actionPending = false;
            runPendingAction();
        }
        // A single path wins over the list. While toolMode is 6 (background removal) the single
        // path is not sent to the share screen, though a parked list still can be.
        if (pendingImagePath != null && !pendingImagePath.equals("") && pendingImagePath.length() > 0 && toolMode != 6) {
            openShareScreen(pendingImagePath, null);
        } else if (pendingImagePaths != null && !pendingImagePaths.isEmpty()) {
            // A copy is passed because openShareScreen clears pendingImagePaths before it puts the
            // list into the intent. Passing the field itself would send an empty list.
            openShareScreen(null, new ArrayList(pendingImagePaths));
        }
    }

    // The compressor's screens are still on top when they report, so the list opens on resume.
    @Override
    public final void getCompressedImages(ArrayList paths) {
        // The copy detaches the stored list from the caller's list. A null argument would make the
        // ArrayList constructor throw.
        pendingImagePaths = new ArrayList(paths);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // From here until the next onResume, openShareScreen does nothing, which is why callbacks
        // park their results in the pending fields.
        resumed = false;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each card loses its listener and its reference, so the fragment keeps none of the
        // destroyed cards. onCreateView and onViewCreated bind them again.
        if (bgRemoveCard != null) {
            bgRemoveCard.setOnClickListener(null);
            bgRemoveCard = null;
        }
        if (collageCard != null) {
            collageCard.setOnClickListener(null);
            collageCard = null;
        }
        if (shapeCropCard != null) {
            shapeCropCard.setOnClickListener(null);
            shapeCropCard = null;
        }
        if (textOnImageCard != null) {
            textOnImageCard.setOnClickListener(null);
            textOnImageCard = null;
        }
        if (productsFrameCard != null) {
            productsFrameCard.setOnClickListener(null);
            productsFrameCard = null;
        }
        if (imageOverlayCard != null) {
            imageOverlayCard.setOnClickListener(null);
            imageOverlayCard = null;
        }
        if (productsMockupCard != null) {
            productsMockupCard.setOnClickListener(null);
            productsMockupCard = null;
        }
        if (compressCard != null) {
            compressCard.setOnClickListener(null);
            compressCard = null;
        }
        if (adjustmentCard != null) {
            adjustmentCard.setOnClickListener(null);
            adjustmentCard = null;
        }
        if (filterCard != null) {
            filterCard.setOnClickListener(null);
            filterCard = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // releaseResources runs from both onDestroy and onDetach. Its field resets are null checks
        // and plain assignments, so the second call leaves the fields unchanged.
        releaseResources();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Hides the progress bar, drops the handler, dispatcher, storage helper and host reference,
     * and clears both flags. After it runs, branches that need storageHelper or hostActivity skip
     * their work.
     */
    public final void releaseResources() {
        hideProgressBar_();
        if (imageProcessor != null) {
            imageProcessor = null;
        }
        if (actionCallback != null) {
            actionCallback = null;
        }
        if (storageHelper != null) {
            storageHelper = null;
        }
        if (hostActivity != null) {
            hostActivity = null;
        }
        resumed = false;
        actionPending = false;
    }

    public final void logAnalyticsEvent(Bundle bundle, String eventName) {
        // An empty event name is skipped without logging. A null name would throw on isEmpty.
        if (!eventName.isEmpty()) {
            Analytics.getInstance().logEventSafely(eventName, bundle);
        }
    }

    /**
     * The outcome arrives in PermissionCallbackHandler (case 4), which runs the pending action once access
     * is granted.
     */
    public final void checkStoragePermission() {
        if (AppUtils.isContextValid(hostActivity)) {
            // On API 34 and up no runtime request is made and the host's picker opens directly, so
            // the cast requires the host to be a NEWBusinessCardMainActivity.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ((NEWBusinessCardMainActivity) hostActivity).openPicker();
                return;
            }
            // The permission set depends on the API level. API 33 asks for READ_EXTERNAL_STORAGE
            // and READ_MEDIA_IMAGES. API 29 to 32 ask for READ_EXTERNAL_STORAGE only. Below 29 the
            // request adds WRITE_EXTERNAL_STORAGE.
            ArrayList permissions = ListUtils.arrayListOf("android.permission.READ_EXTERNAL_STORAGE");
            if (sdkInt == Build.VERSION_CODES.TIRAMISU) {
                permissions.add("android.permission.READ_MEDIA_IMAGES");
            } else if (sdkInt < Build.VERSION_CODES.Q) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // onSameThread makes Dexter call the listeners on the calling thread. Request errors
            // go to MultiCallback(1).
            Dexter.withContext(hostActivity).withPermissions(permissions).withListener(new PermissionCallbackHandler(this, 4))
                    .withErrorListener(new MultiCallback(1)).onSameThread().check();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on requestCode. 123 repeats the permission flow, 1712 and 223 carry returned
        // paths, 1422 is the eraser, 3111 goes to CameraResultHandler, and 69 is UCrop's crop
        // request, whose follow-up depends on toolMode.
        super.onActivityResult(requestCode, resultCode, data);
        Objects.toString(data);
        Uri resultUri;
        switch (requestCode) {
            case 123:
                // Returning with request 123 runs the whole permission or picker step again. On
                // API 34 and up, that means the picker opens directly.
                checkStoragePermission();
                break;
            case 1712:
                // Only the custom result code 31122018 with a CSHAPE_PATH extra is accepted. The
                // path is stored before openShareScreen is called, so if the fragment is not
                // resumed yet, onResume opens it instead.
                if (resultCode == 31122018 && data != null && data.hasExtra("CSHAPE_PATH")) {
                    String path = data.getStringExtra("CSHAPE_PATH");
                    pendingImagePath = path;
                    openShareScreen(path, null);
                }
                // falls through to the image selection check
            case 223:
                // A selection longer than ApiEndpoints.maxRetryCount is refused with a retry
                // message.
                if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_RESULT_SELECTION")) {
                    ArrayList<String> imagePathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                    imagePathList.size();
                    if (imagePathList.size() > ApiEndpoints.maxRetryCount) {
                        showErrorMessage("please try again");
                        break;
                    }
                }
                break;
            case 1422:
                // Reads the path back under the same extra key that crop mode 6 used when it
                // started EraserActivity with request 1422.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String finalPath = data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
                    if (finalPath != null && !finalPath.isEmpty()) {
                        AppFileUtils.ensureFileScheme(finalPath);
                    }
                }
                break;
            case 3111:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The handler is created once and then reused. Its callback is actionCallback,
                    // so its results reach the DispatchListener built in onViewCreated.
                    if (imageProcessor == null && AppUtils.isContextValid(hostActivity)) {
                        imageProcessor = new CameraResultHandler(hostActivity);
                        imageProcessor.callback = this.actionCallback;
                    }
                    if (imageProcessor != null) {
                        imageProcessor.handleResult(data);
                    }
                    break;
                } else {
                    // A cancelled or empty camera result only hides the progress bar.
                    hideProgressBar_();
                    break;
                }
            case 69:
                // The branch taken follows the card that set toolMode: 1 from products_mockup, 2
                // from image_overlay, 3 from image_adjustment, 4 from filter_images, 5 from
                // products_frame and 6 from background_remove.
                if (resultCode == Activity.RESULT_OK) {
                    resultUri = UCrop.getOutput(data);
                    Objects.toString(resultUri);
                    switch (toolMode) {
                        case 1:
                            // The crop Uri is turned into an absolute file path and passed through
                            // ensureFileScheme before it becomes AdState.title.
                            AppFileUtils.ensureFileScheme(resultUri.toString());
                            Uri uri = Uri.parse(resultUri.toString());
                            File file = new File(uri.getPath());
                            String croppedPath = file.getAbsolutePath();
                            String finalImagePath = AppFileUtils.ensureFileScheme(croppedPath);
                            if (storageHelper != null) {
                                // The config is a singleton. It is filled only while storageHelper
                                // exists, and the template json (subtitle) is reset to "" each time.
                                AdState fontPickerConfig = AdState.getInstance();
                                fontPickerConfig.title = finalImagePath;
                                fontPickerConfig.subtitle = "";
                                fontPickerConfig.openDirectly = true;
                                fontPickerConfig.isLoading = SessionManager.getInstanceG().isPurchasedAdFree();
                                fontPickerConfig.languageCode = StringUtils.buildPath(new StringBuilder()
                                                .append(Environment.getExternalStorageDirectory().getAbsolutePath())
                                                .append(File.separator),
                                        BusinessCardApplication.ROOT_FOLDER, "Tools");
                                fontPickerConfig.fontName = SessionManager.getInstanceG().getSessionToken();
                                fontPickerConfig.debugMode = false;
                                fontPickerConfig.openDirectly = false;
                                fontPickerConfig.cacheEnabled = false;
                                fontPickerConfig.fontRepository = this;
                            }
                            // This is the same AdState instance as above. When storageHelper
                            // exists, subtitle was just set to empty, so the mockup list screen is
                            // chosen. openDirectly ends true because this assignment runs last.
                            AdState mockupConfig = AdState.getInstance();
                            mockupConfig.showToolbar = false;
                            mockupConfig.openDirectly = true;
                            Activity launchActivity = hostActivity;
                            try {
                                Intent mockupIntent = new Intent();
                                String mockupJson = mockupConfig.subtitle;
                                // A preset mockup opens the editor, otherwise the mockup list
                                if (mockupJson != null && !mockupJson.equals("")) {
                                    if (launchActivity != null) {
                                        mockupIntent.setClass(launchActivity, ObMockMainActivity.class);
                                        // Started from the host activity with request 1001, so
                                        // Android delivers the result to the activity's
                                        // onActivityResult, not to this fragment's.
                                        launchActivity.startActivityForResult(mockupIntent, 1001);
                                    } else {
                                        Log.e("ObMockConfigManager", "you must call from() first");
                                    }
                                } else {
                                    if (launchActivity != null) {
                                        mockupIntent.setClass(launchActivity, ObMockListActivity.class);
                                        launchActivity.startActivityForResult(mockupIntent, 1001);
                                    } else {
                                        Log.e("ObMockConfigManager", "you must call from() first");
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            // Cleared so the next onResume does not send the source path to the
                            // share screen.
                            pendingImagePath = "";
                            break;
                        case 2:
                            try {
                                if (resultUri != null && resultUri.toString().length() > 0) {
                                    if (AppUtils.isContextValid(hostActivity)) {
                                        // The decode with inJustDecodeBounds only reads the image
                                        // header. This mode ignores the measured size and fixes
                                        // the canvas at 500 by 500, matching the square 500 px
                                        // crop that startCrop applies when toolMode is 2.
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inJustDecodeBounds = true;
                                        Uri imageUri = Uri.parse(resultUri.toString());
                                        File imageFile = new File(imageUri.getPath());
                                        String path = imageFile.getAbsolutePath();
                                        BitmapFactory.decodeFile(path, options);
                                        JsonListObj bgJsonObject = new JsonListObj();
                                        bgJsonObject.setWidth(500);
                                        bgJsonObject.setHeight(500);
                                        bgJsonObject.setPreviewOriginall(false);
                                        bgJsonObject.setIsOffline(1);
                                        bgJsonObject.setIsFree(1);
                                        BackgroundJson2 background = new BackgroundJson2();
                                        background.setBackgroundImage(resultUri.toString());
                                        bgJsonObject.setBackgroundJson(background);
                                        FrameJson frameJson = new FrameJson();
                                        bgJsonObject.setFrameJson(frameJson);
                                        bgJsonObject.setTextJson(new ArrayList<>());
                                        bgJsonObject.setImageStickerJson(new ArrayList<>());
                                        bgJsonObject.setStickerJson(new ArrayList<>());
                                        // EXTRA_FRAGMENT_SIGNUP selects the fragment that
                                        // BaseFragmentActivity shows: 11 here, 13 for mode 3, 12
                                        // for mode 4, 15 for mode 5, 14 for text on image, and 3
                                        // for the callbacks further down.
                                        Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
                                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 11);
                                        intent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                                        intent.putExtra("json_obj", bgJsonObject);
                                        startActivity(intent);
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            break;
                        case 3:
                            if (resultUri != null && resultUri.toString().length() > 0) {
                                if (AppUtils.isContextValid(hostActivity)) {
                                    // Here the canvas takes the crop's real size from the
                                    // bounds-only decode; a 1024 by 768 crop gives width 1024 and
                                    // height 768. If decoding fails, BitmapFactory leaves both
                                    // values at -1.
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    Uri imageUri = Uri.parse(resultUri.toString());
                                    File imageFile = new File(imageUri.getPath());
                                    String path = imageFile.getAbsolutePath();
                                    BitmapFactory.decodeFile(path, options);
                                    int imageHeight = options.outHeight;
                                    int imageWidth = options.outWidth;
                                    JsonListObj bgJsonObject = new JsonListObj();
                                    bgJsonObject.setWidth(imageWidth);
                                    bgJsonObject.setHeight(imageHeight);
                                    bgJsonObject.setPreviewOriginall(false);
                                    bgJsonObject.setIsOffline(1);
                                    bgJsonObject.setIsFree(1);
                                    BackgroundJson2 background = new BackgroundJson2();
                                    background.setBackgroundImage(resultUri.toString());
                                    bgJsonObject.setBackgroundJson(background);
                                    FrameJson frameJson = new FrameJson();
                                    bgJsonObject.setFrameJson(frameJson);
                                    bgJsonObject.setTextJson(new ArrayList<>());
                                    bgJsonObject.setImageStickerJson(new ArrayList<>());
                                    bgJsonObject.setStickerJson(new ArrayList<>());
                                    Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
                                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 13);
                                    intent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                                    intent.putExtra("json_obj", bgJsonObject);
                                    startActivity(intent);
                                    break;
                                }
                            }
                            break;
                        case 4:
                            if (resultUri != null && resultUri.toString().length() > 0) {
                                if (AppUtils.isContextValid(hostActivity)) {
                                    // Builds the same canvas as mode 3 from the measured size, but
                                    // opens fragment 12.
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    Uri imageUri = Uri.parse(resultUri.toString());
                                    File imageFile = new File(imageUri.getPath());
                                    String path = imageFile.getAbsolutePath();
                                    BitmapFactory.decodeFile(path, options);
                                    int imageHeight = options.outHeight;
                                    int imageWidth = options.outWidth;
                                    JsonListObj bgJsonObject2 = new JsonListObj();
                                    bgJsonObject2.setWidth(imageWidth);
                                    bgJsonObject2.setHeight(imageHeight);
                                    bgJsonObject2.setPreviewOriginall(false);
                                    bgJsonObject2.setIsOffline(1);
                                    bgJsonObject2.setIsFree(1);
                                    BackgroundJson2 background = new BackgroundJson2();
                                    background.setBackgroundImage(resultUri.toString());
                                    bgJsonObject2.setBackgroundJson(background);
                                    FrameJson frameJson = new FrameJson();
                                    bgJsonObject2.setFrameJson(frameJson);
                                    bgJsonObject2.setTextJson(new ArrayList<>());
                                    bgJsonObject2.setImageStickerJson(new ArrayList<>());
                                    bgJsonObject2.setStickerJson(new ArrayList<>());
                                    Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
                                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 12);
                                    intent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                                    intent.putExtra("json_obj", bgJsonObject2);
                                    startActivity(intent);
                                }
                            }
                            break;
                        case 5:
                            if (resultUri != null && resultUri.toString().length() > 0 && AppUtils.isContextValid(hostActivity)) {
                                // Sends the crop as a string extra instead of a JsonListObj, with
                                // an orientation code from its bounds that stays -1 when the size
                                // cannot be read.
                                int orientation = -1;
                                Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 15);
                                intent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                                intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                                        resultUri.toString());
                                String imgPath = resultUri.toString();
                                if (imgPath != null && imgPath.length() > 0) {
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inJustDecodeBounds = true;
                                    Uri imageUri = Uri.parse(imgPath);
                                    File imageFile = new File(imageUri.getPath());
                                    String path = imageFile.getAbsolutePath();
                                    BitmapFactory.decodeFile(path, options);
                                    int imgHeight = options.outHeight;
                                    int imgWidth = options.outWidth;
                                    // 2 = square, 1 = portrait, 0 = landscape
                                    if (imgHeight > 0 && imgWidth > 0) {
                                        // With 1080 by 720, diff is 360, so the code is 0. With
                                        // 720 by 1080, diff is -360, so it is 1. With 800 by 800
                                        // the sides match, so it is 2.
                                        int diff = imgWidth - imgHeight;
                                        if (imgHeight != imgWidth) {
                                            orientation = diff <= 0 ? 1 : 0;
                                        } else {
                                            orientation = 2;
                                        }
                                    }
                                }
                                intent.putExtra("orientation", orientation);
                                startActivity(intent);
                            }
                            break;
                        case 6:
                            try {
                                if (resultUri != null && resultUri.toString().length() > 0 && AppUtils.isContextValid(hostActivity)) {
                                    // The eraser starts from the fragment with request 1422, so
                                    // its result returns to case 1422 above. pendingImagePath is
                                    // cleared so onResume stays idle.
                                    Intent intent = new Intent(hostActivity, EraserActivity.class);
                                    pendingImagePath = "";
                                    Bundle dataBundle = new Bundle();
                                    dataBundle.putString("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                                            resultUri.toString());
                                    dataBundle.putString("come_from", HomeToolsFragment.class.getSimpleName());
                                    intent.putExtras(dataBundle);
                                    startActivityForResult(intent, 1422);
                                    break;
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                break;
                            }
                            break;
                        default:
                            break;
                    }
                } else if (resultCode == 96) {
                    try {
                        Throwable error = UCrop.getError(data);
                        if (error != null && error.getMessage() != null) {
                            showErrorMessage(error.getMessage());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onShowMessage(String message) {
        // Null or empty messages, or a host that fails the validity check, mean nothing is shown.
        if (!AppUtils.isContextValid(hostActivity) || message == null || message.isEmpty()) {
            return;
        }
        showErrorMessage(message);
    }

    @Override
    public final void onOpenBgRemoveFragment() {
        // Nothing starts when hostActivity is null or the fragment is detached. Otherwise it opens
        // fragment code 3, as onSessionInvalid, onOpenBgRemoveScreen and openColorPicker also do;
        // they differ in the come_from values they pass.
        if (hostActivity == null || !isAdded()) {
            return;
        }
        Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
        StringUtils.putBundleExtra("come_from", "bg_remove", intent, "bundle");
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
        startActivity(intent);
    }

    @Override
    public final void onShowDialog(int code, String message) {
        // Passes the code and message to AppUtils.sendFeedbackEmail, with a subject made of the
        // app_name string plus Support.
        AppUtils.sendFeedbackEmail(hostActivity,
                getString(com.karumi.dexter.R.string.app_name) + " Support", message, code);
    }

    @Override
    public final void onOpenPlayStore() {
        if (AppUtils.isContextValid(hostActivity)) {
            // The store page URL is built from this app's package name. If no installed app
            // handles ACTION_VIEW for it, a toast replaces the crash.
            String url = "http://play.google.com/store/apps/details?id=" + hostActivity.getPackageName();
            Uri playUri = Uri.parse(url);
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, playUri));
            } catch (ActivityNotFoundException e) {
                if (AppUtils.isContextValid(hostActivity)) {
                    Toast.makeText(hostActivity, getString(R.string.err_no_play_store), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public final void onSessionInvalid() {
        // Opens fragment code 3 with come_from tools only while the host is valid and the fragment
        // is attached. Otherwise nothing starts.
        if (AppUtils.isContextValid(hostActivity) && isAdded()) {
            Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
            StringUtils.putBundleExtra("come_from",
                    "tools", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
        } else {
            Objects.toString(hostActivity);
        }
    }

    @Override
    public final void onClick(View clickedView) {
        // Each tap drops any action still marked pending.
        actionPending = false;
        switch (clickedView.getId()) {
            case R.id.background_remove:
                // Most cards only store an action code and call checkStoragePermission. Its
                // permission callback later calls runPendingAction with that code.
                selectedAction = 1;
                checkStoragePermission();
                break;
            case R.id.collage_grids:
                // Taps within 800 ms of the last accepted one are ignored. After a tap at 10000
                // ms, one at 10500 is dropped (500 is not over 800) and one at 10900 passes.
                if (SystemClock.elapsedRealtime() - lastClickTime > 800L) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    Log.i("gA", "openCollageGridLibrary: ");

                    if (AppUtils.isContextValid(hostActivity)) {
                        // The collage library is configured in full on each accepted tap, before
                        // its picker sheet is shown.
                        AdConfig adConfig = AdConfig.getInstance();
                        // The cast requires the host to be an AppCompatActivity, or this throws
                        // ClassCastException.
                        Context collageContext = (androidx.appcompat.app.AppCompatActivity) hostActivity;
                        Log.i(adConfig.tag, "initObBackgroundRemoverConfigManager");
                        adConfig.context = collageContext;
                        if (CollageUtils.isActivityValid(collageContext)) {
                            collageContext.getString(CollageStrings.app_name).replaceAll("\\s+", "");
                            AdConfig.savedImagePrefix = StringUtils.buildPath(new StringBuilder(), (String) adConfig.folderName, "_");
                        }
                        AdConfig.patternFolder = "Patten_image";
                        CollageInitializer.initialize(collageContext);
                        CollageUtils.appContext = collageContext;
                        CollageGridPrefs collagePreferences = CollageGridPrefs.getAltInstance();
                        // The collage preference file is the package name with .obcollagegrid
                        // appended, opened in private mode.
                        collagePreferences.editor = (collagePreferences.prefs = collageContext.getSharedPreferences(
                                collageContext.getApplicationInfo().packageName + ".obcollagegrid", Context.MODE_PRIVATE)).edit();
                        AdConfig config = AdConfig.getInstance();
                        config.listener = this;
                        // savedImagePrefix and patternFolder are assigned more than once in this
                        // block and the last assignment wins. The prefix ends as
                        // Ad_Maker_Tool_Collage_Gird_ and the folder as PATTEN_ROOT_FOLDER.
                        AdConfig.savedImagePrefix = BusinessCardApplication.PREFIX_SAVED_IMG;
                        AdConfig.patternFolder = BusinessCardApplication.PATTEN_ROOT_FOLDER;
                        AdConfig.baseUrl = AssetUtils.apiBaseUrl;
                        config.rootFolder = BusinessCardApplication.ROOT_FOLDER;
                        config.folderName = "Ad_Maker_Tool_Collage_Gird";
                        AdConfig.savedImagePrefix = "Ad_Maker_Tool_Collage_Gird_";
                        config.useCache = Boolean.TRUE;
                        AdConfig.categoryUrl = ApiEndpoints.catalogBySubCategoryIdUrl;
                        AdConfig.listUrl = ApiEndpoints.imagesByCatalogIdUrl;
                        AdConfig.detailUrl = ApiEndpoints.contentByCatalogIdUrl;
                        AdConfig.tokenUrl = ApiEndpoints.guestLoginUrl;
                        config.debugMode = Boolean.FALSE;
                        config.isPurchased = SessionManager.getInstanceG().isPurchasedAdFree();
                        // The purchase state is also copied to the analytics tracker, and this
                        // fragment becomes its appState.
                        AnalyticsTracker.getInstance().showColorDialog = config.isPurchased;
                        AnalyticsTracker.getInstance().appState = this;
                        boolean isActivityValid = CollageUtils.isActivityValid((androidx.appcompat.app.AppCompatActivity) config.context);
                        String tag = config.tag;
                        if (isActivityValid) {
                            Log.i(tag, "openLibrary: ");
                            // The sheet cannot be cancelled, gets an empty argument bundle and
                            // opens through the host's support fragment manager, with
                            // TaggedCallback(config, 13) as its holder.
                            CollagePhotoPickerSheet dialog = new CollagePhotoPickerSheet();
                            Bundle arguments = new Bundle();
                            dialog.setCancelable(false);
                            dialog.setArguments(arguments);
                            dialog.collageHolder = new TaggedCallback(config, 13);
                            Log.i(tag, "<<< openLibrary >>> :  -> " + ((androidx.appcompat.app.AppCompatActivity) config.context).getSupportFragmentManager());
                            dialog.show(((androidx.appcompat.app.AppCompatActivity) config.context).getSupportFragmentManager(), CollagePhotoPickerSheet.class.getSimpleName());
                            break;
                        }
                        Log.i(tag, "openObGalleryLib: Activity NULL");
                    }
                }
                break;
            case R.id.shape_crop:
                selectedAction = 2;
                checkStoragePermission();
                break;
            case R.id.text_on_image:
                // Text on image skips the permission check and calls the host's picker directly,
                // so the host must be a NEWBusinessCardMainActivity.
                selectedAction = 3;
                ((NEWBusinessCardMainActivity) hostActivity).openPicker();
                break;
            case R.id.products_frame:
                selectedAction = 4;
                checkStoragePermission();
                break;
            case R.id.image_overlay:
                selectedAction = 7;
                checkStoragePermission();
                break;
            case R.id.products_mockup:
                selectedAction = 6;
                checkStoragePermission();
                break;
            case R.id.compress_image:
                selectedAction = 10;
                checkStoragePermission();
                break;
            case R.id.image_adjustment:
                selectedAction = 9;
                checkStoragePermission();
                break;
            case R.id.filter_images:
                selectedAction = 8;
                checkStoragePermission();
                break;
        }
    }

    /**
     * Turns selectedAction into a toolMode and starts the tool, using pendingImagePath as the
     * source. Codes 4, 6, 7, 8 and 9 all go through startCrop, so onActivityResult case 69 chooses
     * their real destination later.
     */
    public final void runPendingAction() {
        Intent intent;
        switch (selectedAction) {
            case 1:
                toolMode = 6;
                // The launcher singleton receives the source path as subtitle, external storage,
                // the purchase flag and an app id parsed from a string resource. A non-numeric
                // resource makes parseInt throw.
                if (BgRemoverLauncher.getInstance() != null && AppUtils.isContextValid(hostActivity)) {
                    if (SessionManager.getInstanceG() != null) {
                        BgRemoverLauncher launcher = BgRemoverLauncher.getInstance();
                        launcher.isShown = SessionManager.getInstanceG().isPurchasedAdFree();
                        launcher.isLoaded = true;
                        launcher.prefs = this;
                        launcher.isDismissed = false;
                        launcher.subtitle = pendingImagePath;
                        launcher.storageType = StorageLocation.EXTERNAL;
                        launcher.mode = Integer.parseInt(getString(R.string.bg_remover_app_id));
                        BgRemoverLauncher.openLibrary(hostActivity, null);
                    }
                }
                break;
            case 2:
                toolMode = 7;
                // Shape crop starts only when ensureFileScheme returns a non-empty path. Otherwise
                // pendingImagePath is kept and nothing opens.
                String formattedPath = AppFileUtils.ensureFileScheme(pendingImagePath);
                if (formattedPath != null && formattedPath.length() > 0) {
                    pendingImagePath = "";
                    ShapeCropConfig shapeCropConfig = ShapeCropConfig.getInstance();
                    shapeCropConfig.name = formattedPath;
                    shapeCropConfig.shapeSource = this;
                    shapeCropConfig.allowCrop = true;
                    ShapeCropConfig.startShapeList(this);
                }
                break;
            case 3:
                // Opens fragment 14 directly and leaves toolMode as it was.
                pendingImagePath = "";
                intent = new Intent(hostActivity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 14);
                startActivity(intent);
                break;
            case 4:
                // Crop-based tools map as follows: action 4 becomes toolMode 5, 6 becomes 1, 7
                // becomes 2, 8 becomes 4 and 9 becomes 3.
                toolMode = 5;
                startCrop(pendingImagePath);
                break;
            case 6:
                toolMode = 1;
                startCrop(pendingImagePath);
                break;
            case 7:
                toolMode = 2;
                startCrop(pendingImagePath);
                break;
            case 8:
                toolMode = 4;
                startCrop(pendingImagePath);
                break;
            case 9:
                toolMode = 3;
                startCrop(pendingImagePath);
                break;
            case 10:
                toolMode = 8;
                // the compressor picks its own images; the share screen shows what it compressed
                pendingImagePath = "";
                if (storageHelper != null && AppUtils.isContextValid(hostActivity)) {
                    // This fragment becomes both listeners. Output goes under ROOT_FOLDER with the
                    // given file prefix, only one image can be picked, and the final preview is
                    // shown.
                    AppConfig compressorConfig = AppConfig.getInstance();
                    compressorConfig.bgRemoveListener = compressorConfig.compressionListener = this;
                    compressorConfig.appFolder = compressorConfig.folderName = BusinessCardApplication.ROOT_FOLDER;
                    compressorConfig.fileNamePrefix = "Ad_Maker_Tool_Compress_Image";
                    compressorConfig.debugMode = false;
                    compressorConfig.multipleSelection = false;
                    compressorConfig.isAdFree = SessionManager.getInstanceG().isPurchasedAdFree();
                    compressorConfig.isInterstitialEnabled = Boolean.TRUE;
                    compressorConfig.showFinalPreview = true;
                    Activity launchActivity = hostActivity;
                    try {
                        new Intent();
                        if (launchActivity != null) {
                            // Started from the host activity without a request code. Any exception
                            // is only printed.
                            launchActivity.startActivity(new Intent(launchActivity, ObImageCompressorSelectedImageActivity.class));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void startCrop(String imagePath) {
        try {
            // Each crop writes a new PNG named from the current time in the app's private files
            // directory, so earlier crops are not overwritten.
            Uri sourceUri = Uri.parse(imagePath);
            File outputFile = new File(hostActivity.getFilesDir(), "U_Crop_Image_" + System.currentTimeMillis() + ".png");
            Uri destUri = Uri.fromFile(outputFile);
            UCrop cropManager = UCrop.of(sourceUri, destUri);
            int size;
            // toolMode 2 forces a 1:1 aspect and a 500 px limit. Every other mode is only capped
            // at 1024 by 1024.
            if (toolMode == 2) {
                size = 500;
                cropManager.withAspectRatio(size, size);
                cropManager.withMaxResultSize(size, size);
            } else {
                cropManager.withMaxResultSize(1024, 1024);
            }
            UCrop configuredCrop = applyCropOptions(cropManager);
            // pendingImagePath is cleared so onResume does not open the source on the share
            // screen. A thrown failure anywhere in this method is printed, and no crop starts.
            pendingImagePath = "";
            configuredCrop.start(hostActivity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final UCrop applyCropOptions(UCrop cropManager) {
        // PNG is lossless, so Bitmap compression ignores the quality of 100. Freestyle cropping is
        // off, so the user cannot drag the crop frame to an arbitrary ratio.
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        cropOptions.setCompressionQuality(100);
        cropOptions.setHideBottomControls(false);
        cropOptions.setFreeStyleCropEnabled(false);
        cropOptions.setToolbarColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        cropOptions.setStatusBarColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        cropOptions.setActiveControlsWidgetColor(ColorUtils2.getColor(hostActivity, R.color.colorAccent));
        cropOptions.setToolbarWidgetColor(ColorUtils2.getColor(hostActivity, R.color.color_app_font_secondary));
        return cropManager.withOptions(cropOptions);
    }

    public final void openShareScreen(String imagePath, ArrayList imagePathList) {
        // Nothing happens unless the host is valid and the fragment is resumed. The pending fields
        // stay set in that case, so a later onResume can retry.
        if (!AppUtils.isContextValid(hostActivity) || !resumed) {
            return;
        }
        // A single path wins over a list. Both pending fields are cleared before launch, so the
        // next onResume does not open the same screen again.
        if (imagePath != null && !imagePath.equals("") && imagePath.length() > 0) {
            pendingImagePath = "";
            if (pendingImagePaths != null) {
                pendingImagePaths.clear();
            }
            Intent intent = new Intent(hostActivity, BgRemoveShareImgActivity.class);
            intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                    imagePath);
            intent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
            intent.putExtra("orientation", getResources().getConfiguration().orientation);
            startActivity(intent);
        } else if (imagePathList != null && imagePathList.size() > 0) {
            pendingImagePath = "";
            if (pendingImagePaths != null) {
                pendingImagePaths.clear();
            }
            Intent intent = new Intent(hostActivity, BgRemoveShareImgActivity.class);
            // The list goes in under multiple_images. It must not be pendingImagePaths itself,
            // which was just cleared.
            intent.putExtra("multiple_images", imagePathList);
            intent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
            intent.putExtra("orientation", getResources().getConfiguration().orientation);
            startActivity(intent);
        }
    }

    @Override
    public final void onBgRemoveShareScreen(String imagePath) {
        // Unlike openShareScreen, this starts even while the fragment is paused and leaves the
        // pending fields alone. Any failure shows a retry message.
        try {
            if (AppUtils.isContextValid(hostActivity)) {
                Intent intent = new Intent(hostActivity, BgRemoveShareImgActivity.class);
                intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                        imagePath);
                intent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                intent.putExtra("orientation", getResources().getConfiguration().orientation);
                startActivity(intent);
            }
        } catch (Throwable throwable) {
            showErrorMessage("Please try again.");
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onOpenEraser(String imagePath) {
        // Launched through eraserLauncher with is_from_bg_remover set, so the result goes to
        // MultiCallback(2) rather than to case 1422.
        if (AppUtils.isContextValid(hostActivity)) {
            Intent intent = new Intent(hostActivity, EraserActivity.class);
            Bundle dataBundle = new Bundle();
            dataBundle.putString("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                    imagePath);
            dataBundle.putBoolean("is_from_bg_remover", true);
            intent.putExtras(dataBundle);
            eraserLauncher.launch(intent);
        }
    }

    @Override
    public final void onRefreshToken(String token) {
        // A null token is ignored. Otherwise the token is stored and mirrored into
        // AdState.fontName, the same field that crop mode 1 fills.
        if (token != null) {
            SessionManager.getInstanceG().setSessionToken(token);
            AdState.getInstance().fontName = SessionManager.getInstanceG().getSessionToken();
        }
    }

    @Override
    public final void onOpenAdsActivity() {
        // Validity is checked on the inherited activity field, not on hostActivity.
        if (AppUtils.isContextValid(activity)) {
            if (isAdded()) {
                ObAdsManager.getInstance().openAdsActivity(activity);
            }
        }
    }

    public final void onOpenBgRemoveScreen() {
        // Builds the bundle itself and, besides come_from, also sets extra_parameter_2 to
        // bg_remove.
        if (AppUtils.isContextValid(hostActivity)) {
            Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "bg_remove");
            bundle.putString("extra_parameter_2", "bg_remove");
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
        }
    }

    public final void openColorPicker(String parameter1, String parameter2, String fontType) {
        if (AppUtils.isContextValid(hostActivity)) {
            Intent intent = new Intent(hostActivity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            // fontType maps to come_from as follows: solid_colorpicker to s_color_pick,
            // gradient_colorpicker to g_color_pick and custom to custom_cyo, while pattern and
            // collage_grid stay as they are. Any other value leaves come_from unset, and a null
            // fontType throws.
            if (fontType.equals("solid_colorpicker")) {
                bundle.putString("come_from",
                        "s_color_pick");
            } else if (fontType.equals("gradient_colorpicker")) {
                bundle.putString("come_from",
                        "g_color_pick");
            } else if (fontType.equals("pattern")) {
                bundle.putString("come_from",
                        "pattern");
            } else if (fontType.equals("custom")) {
                bundle.putString("come_from",
                        "custom_cyo");
            } else if (fontType.equals("collage_grid")) {
                bundle.putString("come_from",
                        "collage_grid");
            }
            // A null or empty parameter is left out of the bundle rather than sent as an empty
            // string.
            if (parameter1 != null && !parameter1.isEmpty()) {
                bundle.putString("extra_parameter_1", parameter1);
            }
            if (parameter2 != null && !parameter2.isEmpty()) {
                bundle.putString("extra_parameter_2", parameter2);
            }
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
        }
    }

    public final void showErrorMessage(String message) {
        if (AppUtils.isContextValid(hostActivity) && isAdded()) {
            // Messages appear only when the host is a NEWBusinessCardMainActivity. With any other
            // host they are dropped without notice.
            if (hostActivity instanceof NEWBusinessCardMainActivity) {
                ((NEWBusinessCardMainActivity) hostActivity).showMessage(message);
            }
        }
    }

    public final void goToFinalScreen(String path, float width, float height) {
        Log.i("gA", "onShare:savedFilePath " + path);
        Log.i("gA", "goToFinalScreen: ");

        // A null or empty path shows the try-again message and returns before anything else runs.
        if (path == null || path.length() == 0) {
            // Show error if path is invalid
            if (AppUtils.isContextValid(hostActivity)) {
                String errorMsg = getString(R.string.ob_font_err_try_again);
                showErrorMessage(errorMsg);
            }
            return;
        }

        try {
            // Extract file extension and determine format
            String extension = AppFileUtils.getFileExtension(path);
            String formatType = "";
            // The extension match is case-sensitive, so JPG or PNG in capitals leaves formatType
            // empty. The value is only logged.
            if (extension.equals("jpg") || extension.equals("jpeg")) {
                formatType = "JPEG";
            } else if (extension.equals("png")) {
                formatType = "PNG";
            }

            // Normalize file path
            String normalizedPath = path;
            if (path.startsWith("file://")) {
                normalizedPath = path.replace("file://", "");
            }

            // Debugging logs for path and dimensions
            Log.e("gA", "goToFinalScreen: format: " + formatType);
            Log.e("gA", "goToFinalScreen: newPath: " + path);
            Log.e("gA", "goToFinalScreen: pathWithoutPrefix: " + normalizedPath);
            Log.e("gA", "goToFinalScreen: imageWidth: " + width);
            Log.e("gA", "goToFinalScreen: imageHeight: " + height);

            // Format dimensions as string
            String dimensions = (int) width + " X " + (int) height;

            // Read file size depending on path type (result is not used)
            if (!path.isEmpty()) {
                if (path.startsWith("content://")) {
                    Uri fileUri = Uri.parse(path);
                    AppFileUtils.checkUriSize(hostActivity, fileUri);
                } else if (normalizedPath != null && !normalizedPath.isEmpty()) {
                    File imageFile = new File(normalizedPath);
                    imageFile.length();
                }
            }

            // Start share screen if context and fragment are still valid
            if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                Intent shareIntent = new Intent(hostActivity, BgRemoveShareImgActivity.class);
                // The int casts truncate, so width 1080.9 and height 1920.4 are sent as 1080 X
                // 1920.
                shareIntent.putExtra("file_width_height", dimensions);
                shareIntent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                shareIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4",
                        path);
                startActivity(shareIntent);
            }

        } catch (Throwable e) {
            // Any failure in the block above ends with the same try-again message as an empty
            // path.
            if (AppUtils.isContextValid(hostActivity)) {
                String tryAgainMsg = getString(R.string.ob_font_err_try_again);
                showErrorMessage(tryAgainMsg);
            }
            e.printStackTrace();
        }
    }
}
