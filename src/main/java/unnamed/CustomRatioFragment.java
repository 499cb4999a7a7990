/*
 * Lets the user pick a canvas size from a grid of preset buttons or a size dialog, then starts a
 * design of that size. Every choice builds a blank JsonListObj (grey background, empty frame,
 * empty text and sticker lists) and keeps it in selectedJsonListObj. showItemClickAd then either
 * continues at once for ad-free users or shows an interstitial, and the ad callbacks resume the
 * same path into handleDesignSelected. That method branches on the "come_from" argument. Opened
 * from ImageOptionFragment, it follows the "action" argument: open another screen, open the
 * editor, or pick and crop a background image. Otherwise it saves the design through CanvasHelper
 * and opens EditorActivity with the new row id. View fields are bound in onCreateView, wired in
 * onViewCreated and dropped in onDestroyView, while releaseResources clears the rest.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Lets the user start a new design from a preset or a custom canvas size.
 */
public class CustomRatioFragment extends BaseProgressFragment implements ItemClickListener, View.OnClickListener, ProgressAdCallback {

    private final String TAG = "CustomRatioFragment";
    /**
     * Host activity, copied from baseActivity in onAttach and nulled by releaseResources; every UI
     * step first passes it through AppUtils.isContextValid.
     */
    Activity activity;
    private Gson gson;
    private TextView txtselectsize;
    private TextView txtwhatdoyouneed;
    private RecyclerView listAllCustomRatio;
    private AppCompatImageView btnPinterestPost;
    private AppCompatImageView btnInstaStory;
    private AppCompatImageView btnInstaSquare;
    private AppCompatImageView btnInstaPortrait;
    private AppCompatImageView btnFacebookCover;
    private AppCompatImageView btnFacebookSquare;
    private AppCompatImageView btnTwitterPost;
    private AppCompatImageView btnTwitterCover;
    private AppCompatImageView btnSnapChatGeoFilter;
    private AppCompatImageView btnYoutubeThumbnail;
    private AppCompatImageView btnCinematic;
    private AppCompatImageView btnCustom16_9;
    private AppCompatImageView btnCustom9_16;
    private AppCompatImageView btnCustom5_4;
    private AppCompatImageView btnCustom3_2;
    private AppCompatImageView btnCustom1_2;
    private AppCompatImageView btnLinkedInCover;
    private AppCompatImageView btnLinkedInBgImage;
    private AppCompatImageView btnGooglePlusCover;
    private AppCompatImageView btnCustom3_4;
    private AppCompatImageView btnCustomSize;
    private RelativeLayout layTitle;

    private ImageView btnBack;
    private ImageView btnPro;
    private ImageView proLabel;
    private ImageView proLabel_dialog;

    private CustomRatioAdapter customRatioAdapter;
    /**
     * Preset sizes parsed from custom_ratio.json in onCreate; onClick reads them by fixed index,
     * so entry order in that asset decides which size each button opens.
     */
    private ArrayList<CustomRatioItem> customRatioArrayList;
    /**
     * Value of the "come_from" argument; equal to ImageOptionFragment's simple class name, it
     * switches both the heading text and the handleDesignSelected branch.
     */
    private String COME_FROM = "";
    private Bundle bundle;
    /**
     * Created at the end of onViewCreated and attached to every CameraResultHandler built here,
     * including the one rebuilt in onActivityResult.
     */
    private ListResultCallback pickerCallback;
    private ImageLoader imageLoader;
    /**
     * Picker that owns a running image pick; onActivityResult hands request 3111 results to it and
     * rebuilds it if the field is null at that point.
     */
    private CameraResultHandler imagePicker;
    private PausableCountDownTimer countDownTimerWithPause;
    /**
     * The "action" argument; handleDesignSelected acts on 1, 2 and 3 only, so the default -1 or
     * any other value does nothing there.
     */
    private int selectedOption = -1;
    /**
     * Design being completed from the ImageOptionFragment flow; handleDesignSelected sets it,
     * processPickedImage reads its size as the crop ratio, and the crop result stores the image
     * into it.
     */
    private JsonListObj masterjsonListObj;
    /**
     * Orientation forwarded by option 1 of handleDesignSelected; read from the "orientation"
     * argument, else from the current Configuration.
     */
    int ori_type = 1;
    /**
     * Whether the two extra resource-defined size buttons exist; both flags come from string
     * resources in onCreate and gate lookup, visibility and listeners.
     */
    boolean isCustom_1_Land, isCustom_2_Port;
    private CanvasHelper reEditDAO;
    private ContentHelper databaseUtils;

    private AppCompatImageView btnCustom_1_Land;
    private AppCompatImageView btnCustom_2_Port;
    /**
     * Design waiting while an interstitial is shown; the ad callbacks read it back, so it must be
     * set before showItemClickAd runs.
     */
    private JsonListObj selectedJsonListObj = null;

    /**
     * Builds the same blank template as createDesignWithSize, but from a list item; width and
     * height go through intValue, so 1080.7 becomes 1080.0, and a non-CustomRatioItem object
     * throws ClassCastException.
     */
    @Override
    public void onItemClick(int position, Object obj) {
        CustomRatioItem listItem = (CustomRatioItem) obj;
        if (listItem != null) {
            JsonListObj jsonListObj = new JsonListObj();
            jsonListObj.setWidth(listItem.getWidth().intValue());
            jsonListObj.setHeight(listItem.getHeight().intValue());

            jsonListObj.setPreviewOriginall(false);
            jsonListObj.setShowLastEditDialog(true);

            // Same flag values as createDesignWithSize; the two builders must be kept in step.
            jsonListObj.setIsOffline(1);
            jsonListObj.setIsFree(1);

            BackgroundJson2 backgroundJson = new BackgroundJson2();
            // Grey starting background; the crop flow later swaps the whole BackgroundJson2 for
            // one holding an image.
            backgroundJson.setBackgroundColor("#afa8b8");
            jsonListObj.setBackgroundJson(backgroundJson);

            FrameJson frameJson = new FrameJson();
            jsonListObj.setFrameJson(frameJson);

            // Empty lists rather than null for every layer type, so the design starts with no
            // content in any layer.
            ArrayList<TextJson2> textJson2ArrayList = new ArrayList<TextJson2>();
            jsonListObj.setTextJson(textJson2ArrayList);

            ArrayList<ImageStickerData> imageSticker2ArrayList = new ArrayList<>();
            jsonListObj.setImageStickerJson(imageSticker2ArrayList);

            ArrayList<StickerJson> sticker2ArrayList = new ArrayList<>();
            jsonListObj.setStickerJson(sticker2ArrayList);

            ArrayList<SvgSticker> svgSticker2ArrayList = new ArrayList<>();
            jsonListObj.setSvgStickerJson(svgSticker2ArrayList);

            // Stored in the field and not passed on, since the ad callbacks reach
            // handleDesignSelected without arguments.
            selectedJsonListObj = jsonListObj;

            showItemClickAd();
        }
    }

    /**
     * Ad-free users go straight on; others get an interstitial with this fragment as its
     * ProgressAdCallback, and the design opens from notLoadedYetGoAhead or onAdClosed. With an
     * invalid activity nothing is shown and the design does not open.
     */
    public void showItemClickAd() {
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            handleDesignSelected(selectedJsonListObj);
        } else {
            if (AppUtils.isContextValid(activity)) {
                AdManager.getInstance().showInterstitialAd(activity, this, AdPlacement.INSIDE_EDITOR, true);
            }
        }
    }

    /**
     * The remaining listener overloads are left empty; only onItemClick(int, Object) reacts.
     */
    @Override
    public void onItemClick(View view, int pos) {
    }

    @Override
    public void onItemClick(int view, String code) {
    }

    @Override
    public void onItemClick(int itemId, Bundle data) {
        //não utilizado
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked, Object obj) {
    }

    public CustomRatioFragment() {
        super();
    }

    // Checks the picked file and opens the cropper with the selected canvas ratio.
    public static void processPickedImage(CustomRatioFragment fragment, String path) {
        // Extension check uses exact string equality, so only "jpg", "png" and "jpeg" as returned
        // by FileUtils.getFileExtension pass; a rejected file is deleted before the message shows.
        String extension = FileUtils.getFileExtension(path);
        if (!extension.equals("jpg") && !extension.equals("png") && !extension.equals("jpeg")) {
            fragment.hideDefaultProgressBar();
            FileUtils.deleteFile(path);
            fragment.showErrorMessage("Please select valid file");
        } else if (CommonUtils.getFileSize(path) > 20971520L) {
            fragment.hideDefaultProgressBar();
            fragment.showErrorMessage(fragment.getString(R.string.err_img_too_large));
            FileUtils.deleteFile(path);
        } else {
            String uriString = FileUtils.toUriString(path);
            // Progress bar is hidden on every branch, including an empty uri string, where nothing
            // further happens.
            fragment.hideDefaultProgressBar();
            if (uriString != null && uriString.length() > 0) {
                try {
                    if (AppUtils.isContextValid(fragment.activity)) {
                        // Crop output goes to a new PNG in the app files directory, named with the
                        // current time in milliseconds so successive crops do not share a file.
                        UCrop uCrop = UCrop.of(Uri.parse(uriString),
                                Uri.fromFile(new File(fragment.activity.getFilesDir(),
                                        "U_Crop_Image_" + System.currentTimeMillis() + ".png")));
                        // Starting crop ratio is the chosen canvas size, e.g. 1080 × 1920 opens a
                        // 9:16 frame; masterjsonListObj must already be set, as
                        // handleDesignSelected does before option 3.
                        uCrop.withAspectRatio(fragment.masterjsonListObj.getWidth(), fragment.masterjsonListObj.getHeight());
                        // Output is capped at 1024 × 1024 and started from the host activity with
                        // UCrop's request code, the code the REQUEST_CROP branch of
                        // onActivityResult handles.
                        fragment.applyCropOptions(uCrop.withMaxResultSize(1024, 1024)).start(fragment.activity);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Non-cancellable dialog, so it closes only through its two buttons; the positive one gets
     * this fragment through GotoSettingsClickListener.
     */
    public static void showPermissionSettingsDialog(CustomRatioFragment fragment) {
        if (AppUtils.isContextValid(fragment.activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
            builder.setTitle("Permission Required");
            builder.setMessage("This app needs permission for you to give access to app features. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new GotoSettingsClickListener(fragment, 0));
            builder.setNegativeButton("Cancel", new DialogDismissAction(0));
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Opens this app's details screen in system settings; request code 123 makes onActivityResult
     * re-run requestStoragePermissions on return, whatever the result code.
     */
    public static void openAppSettings(CustomRatioFragment fragment) {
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

    public final void requestStoragePermissions() {
        if (AppUtils.isContextValid(activity)) {
            // On API 34 and above no runtime request is made here and the picker opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                openImagePicker();
            } else {

                // READ_EXTERNAL_STORAGE is always requested; API 33 adds READ_MEDIA_IMAGES and
                // below API 29 adds WRITE_EXTERNAL_STORAGE, so API 31 asks for
                // READ_EXTERNAL_STORAGE alone.
                ArrayList<String> listOfPermissions = new ArrayList<>();

                listOfPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    listOfPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    listOfPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                // Outcome goes to PermissionCallbackHandler with this fragment; onSameThread
                // delivers the callbacks on the calling thread.
                Dexter
                        .withContext(activity)
                        .withPermissions(listOfPermissions)
                        .withListener(new PermissionCallbackHandler(this, 1))
                        .withErrorListener(new DeleteIconEvent(16, false))
                        .onSameThread()
                        .check();

            }
        }
    }

    public final void openImagePicker() {
        // Progress bar is shown before the pick starts and stays up until the 3111 cancel branch
        // or processPickedImage hides it.
        showDefaultProgressBarWithoutHide(R.string.please_wait);
        if (AppUtils.isContextValid(activity)) {
            // A new handler per pick, single image, no metadata; onActivityResult later forwards
            // its request 3111 result here.
            imagePicker = new CameraResultHandler(activity);
            imagePicker.callback = pickerCallback;
            imagePicker.allowMultiple = false;
            imagePicker.generateMetadata = false;
            imagePicker.pickImage();
        }
    }

    /**
     * Snackbar is anchored to btnInstaSquare, so after onDestroyView nulls that field messages are
     * dropped.
     */
    public final void showErrorMessage(String msg) {
        if (btnInstaSquare != null && AppUtils.isContextValid(activity)) {
            AppUtils.showSnackbar(activity, btnInstaSquare, msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Back from the settings screen opened by openAppSettings: permissions are checked
            // again.
            case 123:
                requestStoragePermissions();
                break;

            case 3111:
                // Only a successful pick with data reaches the handler; a cancel or empty result
                // just hides the progress bar shown by openImagePicker.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (imagePicker == null && AppUtils.isContextValid(activity)) {
                        imagePicker = new CameraResultHandler(activity);
                        imagePicker.callback = pickerCallback;
                    }
                    if (imagePicker != null) {
                        imagePicker.handleResult(data);
                    }
                } else {
                    hideDefaultProgressBar();
                }
                break;

            // Crop succeeded: the cropped image uri becomes a new background that replaces the
            // grey one, and the design opens in the editor with the text-color flag off.
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        try {
                            if (resultUri.toString().length() > 0) {

                                BackgroundJson2 selectedBackgroundJson = new BackgroundJson2();
                                selectedBackgroundJson.setBackgroundImage(String.valueOf(resultUri));

                                masterjsonListObj.setBackgroundJson(selectedBackgroundJson);

                                openMultiPageEditor(masterjsonListObj, false);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {

                    try {
                        final Throwable cropError = UCrop.getError(data);
                        if (cropError != null && cropError.getMessage() != null) {
                            showErrorMessage(cropError.getMessage());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity is taken from the base class field, not the context argument, and read only
        // after super.onAttach has run.
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // Each preset button reads a fixed list index from 0 to 19, not in field order:
        // btnPinterestPost is 2 and btnInstaStory 3. A list shorter than the index throws; the
        // null test guards only a null list or entry.
        if (id == R.id.btnInstaSquare) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(0) != null) {
                createDesignWithSize(this.customRatioArrayList.get(0).getWidth().intValue(), this.customRatioArrayList.get(0).getHeight().intValue());
            }
        } else if (id == R.id.btnInstaPortrait) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(1) != null) {
                createDesignWithSize(this.customRatioArrayList.get(1).getWidth().intValue(), this.customRatioArrayList.get(1).getHeight().intValue());
            }
        } else if (id == R.id.btnPinterestPost) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(2) != null) {
                createDesignWithSize(this.customRatioArrayList.get(2).getWidth().intValue(), this.customRatioArrayList.get(2).getHeight().intValue());
            }
        } else if (id == R.id.btnInstaStory) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(3) != null) {
                createDesignWithSize(this.customRatioArrayList.get(3).getWidth().intValue(), this.customRatioArrayList.get(3).getHeight().intValue());
            }
        } else if (id == R.id.btnTwitterCover) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(4) != null) {
                createDesignWithSize(this.customRatioArrayList.get(4).getWidth().intValue(), this.customRatioArrayList.get(4).getHeight().intValue());
            }
        } else if (id == R.id.btnTwitterPost) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(5) != null) {
                createDesignWithSize(this.customRatioArrayList.get(5).getWidth().intValue(), this.customRatioArrayList.get(5).getHeight().intValue());
            }
        } else if (id == R.id.btnSnapChatGeoFilter) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(6) != null) {
                createDesignWithSize(this.customRatioArrayList.get(6).getWidth().intValue(), this.customRatioArrayList.get(6).getHeight().intValue());
            }
        } else if (id == R.id.btnFacebookSquare) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(7) != null) {
                createDesignWithSize(this.customRatioArrayList.get(7).getWidth().intValue(), this.customRatioArrayList.get(7).getHeight().intValue());
            }
        } else if (id == R.id.btnFacebookCover) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(8) != null) {
                createDesignWithSize(this.customRatioArrayList.get(8).getWidth().intValue(), this.customRatioArrayList.get(8).getHeight().intValue());
            }
        } else if (id == R.id.btnCinematic) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(9) != null) {
                createDesignWithSize(this.customRatioArrayList.get(9).getWidth().intValue(), this.customRatioArrayList.get(9).getHeight().intValue());
            }
        } else if (id == R.id.btnYoutubeThumbnail) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(10) != null) {
                createDesignWithSize(this.customRatioArrayList.get(10).getWidth().intValue(), this.customRatioArrayList.get(10).getHeight().intValue());
            }
        } else if (id == R.id.btnGooglePlusCover) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(11) != null) {
                createDesignWithSize(this.customRatioArrayList.get(11).getWidth().intValue(), this.customRatioArrayList.get(11).getHeight().intValue());
            }
        } else if (id == R.id.btnLinkedInBgImage) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(12) != null) {
                createDesignWithSize(this.customRatioArrayList.get(12).getWidth().intValue(), this.customRatioArrayList.get(12).getHeight().intValue());
            }
        } else if (id == R.id.btnLinkedInCover) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(13) != null) {
                createDesignWithSize(this.customRatioArrayList.get(13).getWidth().intValue(), this.customRatioArrayList.get(13).getHeight().intValue());
            }
        } else if (id == R.id.btnCustom_3_4) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(14) != null) {
                createDesignWithSize(this.customRatioArrayList.get(14).getWidth().intValue(), this.customRatioArrayList.get(14).getHeight().intValue());
            }
        } else if (id == R.id.btnCustom_5_4) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(15) != null) {
                createDesignWithSize(this.customRatioArrayList.get(15).getWidth().intValue(), this.customRatioArrayList.get(15).getHeight().intValue());
            }
        } else if (id == R.id.btnCustom_1_2) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(16) != null) {
                createDesignWithSize(this.customRatioArrayList.get(16).getWidth().intValue(), this.customRatioArrayList.get(16).getHeight().intValue());
            }
        } else if (id == R.id.btnCustom_9_16) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(17) != null) {
                createDesignWithSize(this.customRatioArrayList.get(17).getWidth().intValue(), this.customRatioArrayList.get(17).getHeight().intValue());
            }
        } else if (id == R.id.btnCustom_3_2) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(18) != null) {
                createDesignWithSize(this.customRatioArrayList.get(18).getWidth().intValue(), this.customRatioArrayList.get(18).getHeight().intValue());
            }
        } else if (id == R.id.btnCustom_16_9) {
            if (this.customRatioArrayList != null && this.customRatioArrayList.get(19) != null) {
                createDesignWithSize(this.customRatioArrayList.get(19).getWidth().intValue(), this.customRatioArrayList.get(19).getHeight().intValue());
            }
        } else if (id == R.id.btnCustomSize) {
            // The free size goes through the dialog, whose create button hands both fields to
            // SheetSubmitListener.
            showCustomRatioDialog();
        } else if (id == R.id.btnBack) {
            if (AppUtils.isContextValid(activity)) {
                // finishAfterTransition plays any shared-element return transition before the
                // activity closes.
                activity.finishAfterTransition();
            }
        } else if (id == R.id.btnPro) {
            if (AppUtils.isContextValid(activity)) {
                // Opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP 3 and "come_from" set to
                // "toolbar".
                Intent intent = new Intent(activity, BaseFragmentActivity.class);
                Bundle adjustBundle = new Bundle();
                adjustBundle.putString("come_from", "toolbar");
                intent.putExtra("bundle", adjustBundle);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                startActivity(intent);
            }
        } else if (id == R.id.btnCustom_1_Land) {
            // The two resource-defined sizes come from string resources through Float.valueOf, so
            // a non-numeric string throws NumberFormatException; these buttons only get listeners
            // when their flags are true.
            createDesignWithSize(Float.valueOf(getString(R.string.ic_custom_1_width)), Float.valueOf(getString(R.string.ic_custom_1_height)));
        } else if (id == R.id.btnCustom_2_Port) {
            createDesignWithSize(Float.valueOf(getString(R.string.ic_custom_2_width)), Float.valueOf(getString(R.string.ic_custom_2_height)));
        }
    }

    /**
     * Float-based twin of onItemClick's template; both set the same flags, background and empty
     * layers, then hand off through selectedJsonListObj and showItemClickAd.
     */
    public final void createDesignWithSize(float width, float height) {
        JsonListObj jsonListObj = new JsonListObj();

        jsonListObj.setPreviewOriginall(false);
        jsonListObj.setShowLastEditDialog(true);

        jsonListObj.setWidth(width);
        jsonListObj.setHeight(height);

        jsonListObj.setIsOffline(1);
        jsonListObj.setIsFree(1);

        BackgroundJson2 backgroundJson = new BackgroundJson2();
        backgroundJson.setBackgroundColor("#afa8b8");
        jsonListObj.setBackgroundJson(backgroundJson);

        FrameJson frameJson = new FrameJson();
        jsonListObj.setFrameJson(frameJson);

        ArrayList<TextJson2> textJson2ArrayList = new ArrayList<TextJson2>();
        jsonListObj.setTextJson(textJson2ArrayList);

        ArrayList<ImageStickerData> imageSticker2ArrayList = new ArrayList<>();
        jsonListObj.setImageStickerJson(imageSticker2ArrayList);

        ArrayList<StickerJson> sticker2ArrayList = new ArrayList<>();
        jsonListObj.setStickerJson(sticker2ArrayList);

        ArrayList<SvgSticker> svgSticker2ArrayList = new ArrayList<>();
        jsonListObj.setSvgStickerJson(svgSticker2ArrayList);

        selectedJsonListObj = jsonListObj;

        showItemClickAd();
    }

    /**
     * Wraps one page in a MultiPageJsonList for EditorActivity; the text-on-image flag is always
     * true, while isComeFromTextColor is true from option 2 and false after a crop.
     */
    public final void openMultiPageEditor(JsonListObj jsonListObj, boolean isComeFromTextColor) {
        if (jsonListObj != null) {
            ArrayList<JsonListObj> jsonListObjArrayList = new ArrayList<JsonListObj>();
            jsonListObjArrayList.add(jsonListObj);
            if (jsonListObjArrayList.size() > 0) {
                MultiPageJsonList multiPageJsonList = new MultiPageJsonList();
                multiPageJsonList.setJsonListObjArrayList(jsonListObjArrayList);
                multiPageJsonList.setShowLastEditDialog(true);
                if (AppUtils.isContextValid(activity)) {
                    // Intent is built from baseActivity while the validity check uses activity;
                    // onAttach makes both the same object.
                    Intent intent = new Intent(baseActivity, EditorActivity.class);
                    Bundle argsBundle = new Bundle();
                    argsBundle.putInt("is_custom_design", 1);
                    argsBundle.putBoolean("is_come_from_text_on_image_tools", true);
                    argsBundle.putBoolean("is_come_from_text_on_color_tools", isComeFromTextColor);
                    argsBundle.putSerializable("multiple_page_json_obj", multiPageJsonList);
                    intent.putExtra("bundle", argsBundle);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after onAttach, so activity is already set when the helpers and asset reader use
        // it.
        gson = new Gson();
        databaseUtils = new ContentHelper(activity);
        reEditDAO = new CanvasHelper(activity);

        String jsonString = null;
        ArrayList<CustomRatioItem> customRatioArrayList = null;
        // If the activity is not valid the preset list stays null and every preset click in
        // onClick does nothing.
        if (AppUtils.isContextValid(activity)) {
            jsonString = AssetUtils.readAsset(activity, "custom_ratio.json");
            CustomRatioResponse customRatioList = gson.fromJson(jsonString, CustomRatioResponse.class);
            if (customRatioList.getCustomRatio() != null) {
                customRatioList.getCustomRatio().size();
            }
            customRatioArrayList = customRatioList.getCustomRatio();
        }

        this.customRatioArrayList = customRatioArrayList;
        imageLoader = new ImageLoader2(activity);

        // Boolean.parseBoolean yields true only for "true", in any letter case; any other resource
        // text hides the extra button.
        isCustom_1_Land = Boolean.parseBoolean(getString(R.string.is_custom_1_land_require));
        isCustom_2_Port = Boolean.parseBoolean(getString(R.string.is_custom_2_port_require));

        // Bundle.getInt gives 0 for a missing key, so an argument bundle without "action" leaves
        // selectedOption at 0 and without "orientation" sets ori_type to 0.
        bundle = getArguments();
        if (bundle != null) {
            this.COME_FROM = getArguments().getString("come_from");
            this.selectedOption = getArguments().getInt("action");
            ori_type = bundle.getInt("orientation");
        } else {
            // Without arguments, Configuration.orientation is used: 1 for portrait, 2 for
            // landscape.
            Configuration configuration = getResources().getConfiguration();
            ori_type = configuration.orientation;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_custom_ratio_new, container, false);

        layTitle = (RelativeLayout) rootView.findViewById(R.id.layTitle);

        btnBack = (ImageView) rootView.findViewById(R.id.btnBack);

        btnPro = (ImageView) rootView.findViewById(R.id.btnPro);

        txtselectsize = (TextView) rootView.findViewById(R.id.txtselectsize);
        txtwhatdoyouneed = (TextView) rootView.findViewById(R.id.txtwhatdoyouneed);
        hideToolbar();

        // Heading choice: "select size" when opened from ImageOptionFragment, otherwise "what do
        // you need"; onResume repeats the same test.
        if (COME_FROM != null && !COME_FROM.equals("") && COME_FROM.equals(ImageOptionFragment.class.getSimpleName())) {
            txtselectsize.setVisibility(View.VISIBLE);
            txtwhatdoyouneed.setVisibility(View.GONE);
        } else {
            txtselectsize.setVisibility(View.GONE);
            txtwhatdoyouneed.setVisibility(View.VISIBLE);
        }

        btnCustomSize = rootView.findViewById(R.id.btnCustomSize);
        proLabel = (ImageView) rootView.findViewById(R.id.proLabel);

        btnCustom3_2 = rootView.findViewById(R.id.btnCustom_3_2);
        btnCustom1_2 = rootView.findViewById(R.id.btnCustom_1_2);
        btnCustom3_4 = rootView.findViewById(R.id.btnCustom_3_4);
        btnLinkedInBgImage = rootView.findViewById(R.id.btnLinkedInBgImage);
        btnYoutubeThumbnail = rootView.findViewById(R.id.btnYoutubeThumbnail);
        btnSnapChatGeoFilter = rootView.findViewById(R.id.btnSnapChatGeoFilter);
        btnInstaStory = rootView.findViewById(R.id.btnInstaStory);
        btnInstaPortrait = rootView.findViewById(R.id.btnInstaPortrait);
        btnCustom16_9 = rootView.findViewById(R.id.btnCustom_16_9);
        btnCustom9_16 = rootView.findViewById(R.id.btnCustom_9_16);
        btnCustom5_4 = rootView.findViewById(R.id.btnCustom_5_4);
        btnLinkedInCover = rootView.findViewById(R.id.btnLinkedInCover);
        btnGooglePlusCover = rootView.findViewById(R.id.btnGooglePlusCover);
        btnCinematic = rootView.findViewById(R.id.btnCinematic);
        btnFacebookCover = rootView.findViewById(R.id.btnFacebookCover);
        btnFacebookSquare = rootView.findViewById(R.id.btnFacebookSquare);
        btnTwitterPost = rootView.findViewById(R.id.btnTwitterPost);
        btnTwitterCover = rootView.findViewById(R.id.btnTwitterCover);
        btnPinterestPost = rootView.findViewById(R.id.btnPinterestPost);
        btnInstaSquare = rootView.findViewById(R.id.btnInstaSquare);

        // When a flag is false the button field stays null, and onViewCreated and onDestroyView
        // both check before using it.
        if (isCustom_1_Land) {
            btnCustom_1_Land = (AppCompatImageView) rootView.findViewById(R.id.btnCustom_1_Land);
        }

        if (isCustom_2_Port) {
            btnCustom_2_Port = (AppCompatImageView) rootView.findViewById(R.id.btnCustom_2_Port);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also called from onDetach, so it runs twice; its null checks skip fields already
        // cleared, while cancelTimer is called both times.
        releaseResources();
    }

    /**
     * Cancels the ad timer and drops helpers, data and the activity reference; after this, flows
     * such as handleDesignSelected's save branch stop at their null checks.
     */
    public final void releaseResources() {
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }

        if (imageLoader != null) {
            imageLoader = null;
        }
        if (gson != null) {
            gson = null;
        }

        if (reEditDAO != null) {
            reEditDAO = null;
        }

        if (databaseUtils != null) {
            databaseUtils = null;
        }

        if (customRatioArrayList != null) {
            // List is emptied before the reference is dropped, so any other holder of it sees an
            // empty list.
            customRatioArrayList.clear();
            customRatioArrayList = null;
        }

        if (masterjsonListObj != null) {
            masterjsonListObj = null;
        }

        if (bundle != null) {
            bundle = null;
        }

        if (activity != null) {
            activity = null;
        }

        if (pickerCallback != null) {
            pickerCallback = null;
        }
        if (imagePicker != null) {
            imagePicker = null;
        }

        System.gc();
    }

    @Override
    public void onDestroyView() {
        // Unhooks this fragment as click listener and drops view references, since the fragment
        // object can outlive its view.
        super.onDestroyView();
        if (listAllCustomRatio != null) {
            listAllCustomRatio.setAdapter(null);
            listAllCustomRatio = null;
        }

        if (btnInstaSquare != null) {
            btnInstaSquare.setOnClickListener(null);
            btnInstaSquare = null;
        }

        if (btnCustomSize != null) {
            btnCustomSize.setOnClickListener(null);
            btnCustomSize = null;
        }
        if (btnPinterestPost != null) {
            btnPinterestPost.setOnClickListener(null);
            btnPinterestPost = null;
        }
        if (btnTwitterCover != null) {
            btnTwitterCover.setOnClickListener(null);
            btnTwitterCover = null;
        }
        if (btnTwitterPost != null) {
            btnTwitterPost.setOnClickListener(null);
            btnTwitterPost = null;
        }
        if (btnFacebookSquare != null) {
            btnFacebookSquare.setOnClickListener(null);
            btnFacebookSquare = null;
        }
        if (btnFacebookCover != null) {
            btnFacebookCover.setOnClickListener(null);
            btnFacebookCover = null;
        }
        if (btnCinematic != null) {
            btnCinematic.setOnClickListener(null);
            btnCinematic = null;
        }
        if (btnGooglePlusCover != null) {
            btnGooglePlusCover.setOnClickListener(null);
            btnGooglePlusCover = null;
        }
        if (btnLinkedInCover != null) {
            btnLinkedInCover.setOnClickListener(null);
            btnLinkedInCover = null;
        }
        if (btnCustom9_16 != null) {
            btnCustom9_16.setOnClickListener(null);
            btnCustom9_16 = null;
        }
        if (btnCustom5_4 != null) {
            btnCustom5_4.setOnClickListener(null);
            btnCustom5_4 = null;
        }
        if (btnCustom16_9 != null) {
            btnCustom16_9.setOnClickListener(null);
            btnCustom16_9 = null;
        }
        if (btnInstaPortrait != null) {
            btnInstaPortrait.setOnClickListener(null);
            btnInstaPortrait = null;
        }
        if (btnInstaStory != null) {
            btnInstaStory.setOnClickListener(null);
            btnInstaStory = null;
        }
        if (btnSnapChatGeoFilter != null) {
            btnSnapChatGeoFilter.setOnClickListener(null);
            btnSnapChatGeoFilter = null;
        }
        if (btnYoutubeThumbnail != null) {
            btnYoutubeThumbnail.setOnClickListener(null);
            btnYoutubeThumbnail = null;
        }
        if (btnLinkedInBgImage != null) {
            btnLinkedInBgImage.setOnClickListener(null);
            btnLinkedInBgImage = null;
        }
        if (btnCustom3_4 != null) {
            btnCustom3_4.setOnClickListener(null);
            btnCustom3_4 = null;
        }
        if (btnCustom1_2 != null) {
            btnCustom1_2.setOnClickListener(null);
            btnCustom1_2 = null;
        }
        if (btnCustom3_2 != null) {
            btnCustom3_2.setOnClickListener(null);
            btnCustom3_2 = null;
        }

        if (btnCustom_1_Land != null) {
            btnCustom_1_Land.setOnClickListener(null);
            btnCustom_1_Land = null;
        }

        if (btnCustom_2_Port != null) {
            btnCustom_2_Port.setOnClickListener(null);
            btnCustom_2_Port = null;
        }

        if (proLabel != null) {
            proLabel = null;
        }

        if (proLabel_dialog != null) {
            proLabel_dialog = null;
        }

        if (txtwhatdoyouneed != null) {
            txtwhatdoyouneed = null;
        }

        if (txtselectsize != null) {
            txtselectsize = null;
        }

        if (layTitle != null) {
            // removeAllViews detaches the title bar's children before the reference is dropped.
            layTitle.removeAllViews();
            layTitle = null;
        }

        if (btnBack != null) {
            btnBack.setOnClickListener(null);
            btnBack = null;
        }

        if (btnPro != null) {
            btnPro.setOnClickListener(null);
            btnPro = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ad timer is paused here and resumed in onResume; releaseResources cancels it outright.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }

        // Pro labels are rechecked on each resume so a change in ad-free status made elsewhere
        // shows on return; proLabel_dialog is set only once the size dialog has been opened.
        if (proLabel != null) {
            if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                proLabel.setVisibility(View.GONE);
            } else {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
        if (proLabel_dialog != null) {
            if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                proLabel_dialog.setVisibility(View.GONE);
            } else {
                proLabel_dialog.setVisibility(View.VISIBLE);
            }
        }

        hideToolbar();

        if (COME_FROM != null && !COME_FROM.equals("") && COME_FROM.equals(ImageOptionFragment.class.getSimpleName())) {
            if (txtselectsize != null && txtwhatdoyouneed != null) {
                txtselectsize.setVisibility(View.VISIBLE);
                txtwhatdoyouneed.setVisibility(View.GONE);
            }
        } else {
            if (txtselectsize != null && txtwhatdoyouneed != null) {
                txtselectsize.setVisibility(View.GONE);
                txtwhatdoyouneed.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Interstitial is preloaded for the INSIDE_EDITOR placement so showItemClickAd has one
        // ready to show.
        if (!SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }

        if (isCustom_1_Land) {
            // Button exists only when the flag was true in onCreateView, which found it; the cast
            // to ImageLoader2 holds because onCreate built that type.
            btnCustom_1_Land.setVisibility(View.VISIBLE);
            ((ImageLoader2) imageLoader).loadDrawable(this.btnCustom_1_Land, R.drawable.ic_custom_1_land);
        }

        if (isCustom_2_Port) {
            btnCustom_2_Port.setVisibility(View.VISIBLE);
            ((ImageLoader2) imageLoader).loadDrawable(this.btnCustom_2_Port, R.drawable.ic_custom_2_port);
        }

        ((ImageLoader2) imageLoader).loadDrawable(this.btnCustomSize, R.drawable.ic_custom_size_pro_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnInstaSquare, R.drawable.ic_custom_1_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnInstaPortrait, R.drawable.ic_custom_2_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnPinterestPost, R.drawable.ic_custom_3_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnInstaStory, R.drawable.ic_custom_4_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnTwitterCover, R.drawable.ic_custom_6_new_v2);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnTwitterPost, R.drawable.ic_custom_5_new_v2);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnSnapChatGeoFilter, R.drawable.ic_custom_7_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnFacebookSquare, R.drawable.ic_custom_8_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnFacebookCover, R.drawable.ic_custom_9_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnCinematic, R.drawable.ic_custom_10_new_v2);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnYoutubeThumbnail, R.drawable.ic_custom_11_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnGooglePlusCover, R.drawable.ic_custom_12_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnLinkedInBgImage, R.drawable.ic_custom_13_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnLinkedInCover, R.drawable.ic_custom_14_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnCustom3_4, R.drawable.ic_custom_15_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnCustom5_4, R.drawable.ic_custom_16_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnCustom1_2, R.drawable.ic_custom_17_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnCustom9_16, R.drawable.ic_custom_18_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnCustom3_2, R.drawable.ic_custom_19_new);
        ((ImageLoader2) imageLoader).loadDrawable(this.btnCustom16_9, R.drawable.ic_custom_20_new);

        // onClick sorts all these buttons by view id, so one listener serves the whole grid.
        btnCustomSize.setOnClickListener(this);
        btnCustom3_2.setOnClickListener(this);
        btnCustom1_2.setOnClickListener(this);
        btnCustom3_4.setOnClickListener(this);
        btnLinkedInBgImage.setOnClickListener(this);
        btnYoutubeThumbnail.setOnClickListener(this);
        btnSnapChatGeoFilter.setOnClickListener(this);
        btnInstaStory.setOnClickListener(this);
        btnInstaPortrait.setOnClickListener(this);
        btnCustom16_9.setOnClickListener(this);
        btnCustom9_16.setOnClickListener(this);
        btnCustom5_4.setOnClickListener(this);
        btnLinkedInCover.setOnClickListener(this);
        btnGooglePlusCover.setOnClickListener(this);
        btnCinematic.setOnClickListener(this);
        btnFacebookCover.setOnClickListener(this);
        btnFacebookSquare.setOnClickListener(this);
        btnTwitterPost.setOnClickListener(this);
        btnTwitterCover.setOnClickListener(this);
        btnPinterestPost.setOnClickListener(this);
        btnInstaSquare.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnPro.setOnClickListener(this);

        if (isCustom_1_Land) {
            btnCustom_1_Land.setOnClickListener(this);
        }
        if (isCustom_2_Port) {
            btnCustom_2_Port.setOnClickListener(this);
        }

        // Built last, after the views are wired; openImagePicker and the 3111 branch both attach
        // it to their picker.
        this.pickerCallback = new TypedHolder(this, 16);
    }

    public final UCrop applyCropOptions(UCrop uCrop) {
        final UCrop.Options options = new UCrop.Options();
        // PNG is lossless, so the quality value of 100 has no effect on output size.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        // Free-style crop lets the user drag the frame away from the ratio set by withAspectRatio,
        // so the result may not match the canvas exactly.
        options.setFreeStyleCropEnabled(true);

        // Toolbar, status bar and active controls use the accent color; toolbar icons and text use
        // the secondary font color.
        options.setToolbarColor(ColorUtils2.getColor(activity, R.color.colorAccent));
        options.setStatusBarColor(ColorUtils2.getColor(activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ColorUtils2.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ColorUtils2.getColor(activity, R.color.color_app_font_secondary));

        return uCrop.withOptions(options);
    }

    public void showCustomRatioDialog() {
        try {
            if (AppUtils.isContextValid(activity)) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View dialogView = inflater.inflate(R.layout.custome_ratio_dialog, null);
                ImageView btnCancel = dialogView.findViewById(R.id.btnCloseDialog);
                EditText editTextWidth = dialogView.findViewById(R.id.edit_text_width);
                EditText editTextHeight = dialogView.findViewById(R.id.edit_text_height);
                Button btnCreate = dialogView.findViewById(R.id.btn_create);

                // Kept in a field so onResume can refresh the label while the dialog is open.
                proLabel_dialog = (ImageView) dialogView.findViewById(R.id.proLabel);

                if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                    proLabel_dialog.setVisibility(View.GONE);
                } else {
                    proLabel_dialog.setVisibility(View.VISIBLE);
                }

                // Transparent window background so only the inflated layout's own shape shows.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);

                builder.setView(dialogView);

                final AlertDialog alertDialog = builder.create();
                if (alertDialog.getWindow() != null) {
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                // Touching outside does not close the dialog; only the close icon does.
                alertDialog.setCanceledOnTouchOutside(false);

                btnCancel.setOnClickListener(new DialogDismissListener(alertDialog, 2));
                // SheetSubmitListener gets the height field before the width field; keep this
                // argument order if either side changes.
                btnCreate.setOnClickListener(new SheetSubmitListener(this, editTextHeight, editTextWidth, alertDialog, 3));

                alertDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgressDialog() {
        // Shown while an interstitial loads; hideProgressDialog removes it through the same
        // default progress bar.
        showDefaultProgressBarWithoutHide(R.string.loading_ad);
    }

    @Override
    public void hideProgressDialog() {
        hideDefaultProgressBar();
    }

    /**
     * Both this and onAdClosed continue with the pending design, so the user reaches the editor
     * whether or not an ad was shown.
     */
    @Override
    public void notLoadedYetGoAhead() {
        handleDesignSelected(selectedJsonListObj);
    }

    @Override
    public void onAdClosed() {
        handleDesignSelected(selectedJsonListObj);
    }

    /**
     * Does nothing; the pending design opens only through the other two callbacks.
     */
    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {

    }

    public final void handleDesignSelected(JsonListObj jsonListObj) {
        if (jsonListObj != null) {
            if (COME_FROM != null && !COME_FROM.equals("") && COME_FROM.equals(ImageOptionFragment.class.getSimpleName())) {
                // Saved before the switch so processPickedImage and the crop result can use it
                // later in the option 3 flow.
                masterjsonListObj = jsonListObj;
                switch (selectedOption) {
                    case 1:
                        // Option 1 hands the design to BaseFragmentActivity with
                        // EXTRA_FRAGMENT_SIGNUP 16, together with orientation, action and this
                        // class's name as "come_from".
                        Intent intent = new Intent(activity, BaseFragmentActivity.class);
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 16);
                        intent.putExtra("orientation", ori_type);
                        intent.putExtra("action", selectedOption);
                        intent.putExtra("come_from", CustomRatioFragment.class.getSimpleName());
                        intent.putExtra("masterjsonlistobj", masterjsonListObj);
                        startActivity(intent);
                        break;
                    case 2:
                        // Option 2 opens the editor directly with the text-color flag on.
                        openMultiPageEditor(jsonListObj, true);
                        break;
                    case 3:
                        // Option 3 runs permissions, then the picker, then the crop, and ends in
                        // openMultiPageEditor from onActivityResult.
                        requestStoragePermissions();
                        break;
                }
            } else {
                // Both helpers are nulled by releaseResources, so after it this branch does
                // nothing.
                if (databaseUtils != null && reEditDAO != null) {
                    // Stored in the multi-page form that the editor reads a design row in.
                    ArrayList<JsonListObj> pages = new ArrayList<JsonListObj>();
                    pages.add(jsonListObj);
                    MultiPageJsonList multiPageJsonList = new MultiPageJsonList();
                    multiPageJsonList.setJsonListObjArrayList(pages);
                    String jsonObj = gson.toJson(multiPageJsonList);
                    // The stored row id is sent to the editor as "re_edit_id"; -1 stops the flow
                    // without opening it.
                    int id = Integer.valueOf(reEditDAO.insertDesign(jsonObj));
                    if (id != -1) {

                        int oriType;
                        // Width minus height at or below zero gives 1, else 0: 1080 × 1920 gives
                        // -840, so 1, 1080 × 1080 gives 1, and 1920 × 1080 gives 0. These values
                        // differ from Configuration's 1 and 2 used for ori_type.
                        if (jsonListObj.getWidth() - jsonListObj.getHeight() <= 0.0F) {
                            oriType = 1;
                        } else {
                            oriType = 0;
                        }

                        if (AppUtils.isContextValid(activity)) {
                            // Editor receives the orientation, the stored row id, the
                            // custom-design flag and the page itself under "json_obj".
                            Bundle argsBundle = new Bundle();
                            argsBundle.putInt("orientation", oriType);
                            argsBundle.putInt("re_edit_id", id);
                            argsBundle.putInt("is_custom_design", 1);
                            argsBundle.putSerializable("json_obj", jsonListObj);
                            Intent intent = new Intent(activity, EditorActivity.class);
                            intent.putExtra("bundle", argsBundle);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }
}
