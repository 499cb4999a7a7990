/*
 * Lets the user pick a photo from the gallery or take one with the camera, crops it with UCrop to
 * the sample aspect ratio, and hands the cropped file back as the host activity's result. A card
 * click records the source in pickSource and asks for permissions through Dexter. The gallery and
 * camera helpers report through pickerResultListener, and onActivityResult routes the gallery,
 * camera and crop results. The host activity and both helpers live in fields that are cleared on
 * detach and destroy, so result handling rebuilds a helper when its field is empty. imagePath
 * carries the camera's output path from the capture request to its result.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CameraGalleryPickerFragment extends ProgressFragment2 implements View.OnClickListener{
    public static final int DEFAULT_TYPE = 0;
    /**
     * Aspect ratio for the crop frame, read from the sample_width and sample_height arguments in
     * onCreate.
     */
    public float sampleWidth, sampleHeight;
    public LinearLayout messageContainer;
    public CardView galleryCard, cameraCard;
    /**
     * Sent back in the result intent; replaced by the orientation argument in onCreate when
     * arguments exist.
     */
    public int orientation = 1;
    /**
     * Set to the camera output path when capture starts, and to the accepted file in
     * cropPickedImage.
     */
    public String imagePath; // ✅ Store image path

    public Activity activity;
    public CameraResultHandler galleryPicker;
    public ConfigFetcher cameraCapture;


    public int pickSource = 0; // 0=Gallery, 1=Camera
    public Gson gson;

    public CameraGalleryPickerFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    /**
     * Does nothing unless the activity is valid. The permission outcome is handled by
     * PermissionCallbackHandler, and Dexter errors go to AppCallbackHandler.
     */
    public final void requestPickerPermissions() {
        if (AppUtils.isContextValid(activity)) {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.CAMERA);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            // Camera and read-storage are always requested. API 33 exactly adds READ_MEDIA_IMAGES,
            // and anything below API 29 adds WRITE_EXTERNAL_STORAGE, so API 34, for example, asks
            // only for the two base permissions.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt == Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (sdkInt < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            Dexter.withContext(activity)
                    .withPermissions(permissions)
                    .withListener(new PermissionCallbackHandler(this, 22))
                    .withErrorListener(new AppCallbackHandler(19))
                    .onSameThread()
                    .check();
        }
    }


    /**
     * Builds a new gallery helper on each call, wired to the shared result listener with its
     * loading dialog and file conversion turned off, then launches the picker. It does nothing
     * once the fragment is not added.
     */
    public static void startGalleryPicker(CameraGalleryPickerFragment fragment) {
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            fragment.galleryPicker = new CameraResultHandler(fragment.activity);
            fragment.galleryPicker.callback = fragment.pickerResultListener;
            fragment.galleryPicker.shouldShowLoadingDialog = false;
            fragment.galleryPicker.convertFile = false;
            fragment.galleryPicker.pickImage();
        }
    }
    /**
     * Checks for a camera first and reports its absence in a snackbar. Otherwise it builds the
     * capture helper like the gallery one and keeps the path from fetchOrNull in imagePath, which
     * the camera result later reads. Any throwable is logged through logCollageError instead of
     * propagating.
     */
    public static void startCameraCapture(CameraGalleryPickerFragment fragment) {
        try {
            if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                if (!fragment.activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    fragment.showError("Your device doesn't support camera");
                } else {
                    fragment.cameraCapture = new ConfigFetcher(fragment.activity);
                    fragment.cameraCapture.callback = fragment.pickerResultListener;
                    fragment.cameraCapture.shouldShowLoadingDialog = false;
                    fragment.cameraCapture.convertFile = false;
                    fragment.imagePath = fragment.cameraCapture.fetchOrNull();
                }
            }
        } catch (Throwable e) {
            final Throwable throwable = new Throwable("Permission Grant Issue Resolve By Try/ Catch : " + e);
            AppUtils.logCollageError(throwable);
        }
    }
    /**
     * Shared by both helpers, including helpers rebuilt in onActivityResult, so every picked or
     * captured file reaches the same handler.
     */
    public final ViewCallbackAdapter pickerResultListener = new ViewCallbackAdapter(this,1);
    /**
     * Builds an OK/cancel dialog from the permission strings, with its buttons handled by
     * ActivityCallbackHandler. The dialog is shown only while the activity is valid and the
     * fragment is added.
     */
    public static void showPermissionDialog(CameraGalleryPickerFragment fragment) {
        BaseDialogFragment dialog = MessageDialog2.newOkCancelInstance(
                fragment.getString(R.string.need_permission),
                fragment.getString(R.string.permission_mgs),
                fragment.getString(R.string.go_to_setting),
                fragment.getString(R.string.cancel)
        );
        dialog.listener = new ActivityCallbackHandler(fragment, 3);
        if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
            BaseDialogFragment.show(dialog, fragment.activity);
        }
    }

    /**
     * Accepts only jpg, png or jpeg extensions, compared case-sensitively, and files of at most
     * 20971520 bytes (20 × 1024 × 1024).
     */
    public final void cropPickedImage(String originalPath) {
        String fileExt = AppFileUtils.getFileExtension(originalPath);
        if (!fileExt.equals("jpg") && !fileExt.equals("png") && !fileExt.equals("jpeg")) {
            showError("Please select valid file.");
        } else if (!originalPath.isEmpty()) {
            if (StringUtils.getFileSize(originalPath) > 20971520L) {
                showError(getString(R.string.err_img_too_large));
                // Deletes the oversized new file; imagePath keeps the previous value because the
                // new path is only stored on the next line.
                AppFileUtils.deleteFile(originalPath);
                return;
            }
            imagePath = originalPath;
            float rw = sampleWidth, rh = sampleHeight;
            try {
                // Remote paths are parsed after ensureHttpPrefix and local ones after
                // ensureFileScheme. imagePath equals originalPath here, so both tests look at the
                // same string.
                Uri sourceUri = originalPath.startsWith("https://") || imagePath.startsWith("http://")
                        ? Uri.parse(AppUtils.ensureHttpPrefix(imagePath))
                        : Uri.parse(AppFileUtils.ensureFileScheme(imagePath));
                if (AppUtils.isContextValid(activity)) {
                    String ucropFolder = AppFileUtils.getInternalDirectory(activity, BusinessCardApplication.UCROP_FOLDER);
                    // The timestamp makes each crop write a new PNG in the internal UCrop folder
                    // rather than reuse an earlier name.
                    Uri destinationUri = Uri.fromFile(new File(ucropFolder, "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                    if (sourceUri != null && destinationUri != null) {
                        // Output is capped at 1024 by 1024, and the frame starts at
                        // sampleWidth:sampleHeight; for example, 1080 by 1920 gives a 9:16 frame.
                        // Free-style cropping stays enabled through the options.
                        UCrop uCrop = applyCropOptions(UCrop.of(sourceUri, destinationUri).withMaxResultSize(1024,1024));
                        uCrop.withAspectRatio(rw, rh);
                        uCrop.start(activity);
                    }
                }
            } catch (Throwable e) {
                // Failures while building or starting the crop are only printed, so the user stays
                // on this screen.
                e.printStackTrace();
            }
        } else if (AppUtils.isContextValid(activity) && isAdded()) {
            Toast.makeText(activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * PNG at quality 100, with the accent colour on the toolbar, status bar and active controls,
     * and the secondary font colour on toolbar widgets.
     */
    public final UCrop applyCropOptions(UCrop crop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ColorUtils2.getColor(activity , R.color.colorAccent));
        options.setStatusBarColor(ColorUtils2.getColor(activity,R.color.colorAccent));
        options.setActiveControlsWidgetColor(ColorUtils2.getColor(activity,R.color.colorAccent));
        options.setToolbarWidgetColor(ColorUtils2.getColor(activity ,R.color.color_app_font_secondary));
        return crop.withOptions(options);
    }

    /**
     * Returns the cropped path, a white background colour, the result type and the orientation as
     * RESULT_OK, then closes the host activity. Nothing happens once the activity is no longer
     * valid.
     */
    public final void finishWithImage(int resultType, String ImagePath) { if (AppUtils.isContextValid(activity)) { Intent intent = new Intent(activity, BackgroundActivityPortrait.class); intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", ImagePath); intent.putExtra("bg_color", Color.WHITE); intent.putExtra("bg_type", resultType); intent.putExtra("orientation", orientation); activity.setResult(Activity.RESULT_OK, intent); activity.finish(); } }
    /**
     * Shows the message as a snackbar anchored to the gallery card, so once onDestroyView clears
     * galleryCard it silently does nothing. Any failure is printed.
     */
    public final void showError(String message) {
        try {
            if (galleryCard != null && AppUtils.isContextValid(activity)) {
                AppUtils.showAnchoredSnackbar(activity, galleryCard, messageContainer, message);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    @Override public void onCreate( Bundle savedInstanceState) { super.onCreate(savedInstanceState); if (gson == null) gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create(); new ImageLoader2(activity.getApplicationContext()); Bundle args = getArguments(); if (args != null) { orientation = args.getInt("orientation"); sampleWidth = args.getFloat("sample_width"); sampleHeight = args.getFloat("sample_height"); } }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a non-empty crop output URI finishes the activity; a crop error is shown to
            // the user, who stays on this screen.
            case UCrop.REQUEST_CROP:  if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                Objects.toString(resultUri);
                    if (resultUri != null) {
                        try {
                            if (resultUri.toString().length()>0) {
                                String imgPath = resultUri.toString();
                                    finishWithImage(ApiEndpoints.cropResultType, imgPath);
                            }
                        } catch ( Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        final Throwable cropError = UCrop.getError(data);
                        if (cropError != null && cropError.getMessage() != null) {
                            showError(cropError.getMessage());
                        } else {
                            // Falls back to the generic pick error when UCrop supplies no error or
                            // an error without a message.
                            showError(getString(R.string.err_failed_to_pick_img));
                        }
                    } catch ( Throwable t) {
                        t.printStackTrace();
                    }
                }
                break;
            // Results under 3111 go to the gallery helper. A rebuilt helper gets only the
            // listener, not the loading and conversion settings that startGalleryPicker applies.
            case 3111:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Ensure fragment is alive before accessing context
                    if (galleryPicker == null && AppUtils.isContextValid(activity) && isAdded()) {
                        galleryPicker = new CameraResultHandler(activity);
                        galleryPicker.callback = pickerResultListener;
                    }
                    // Ensure instance exists before processing
                    if (galleryPicker != null) {
                        galleryPicker.handleResult(data);
                    }
                }
                break;

            // Results under 4222 go to the camera helper. A rebuilt helper receives imagePath, the
            // path saved when capture started, as its outputPath.
            case 4222:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Ensure fragment context and lifecycle are valid
                    if (cameraCapture == null && AppUtils.isContextValid(activity) && isAdded()) {
                        cameraCapture = new ConfigFetcher(activity);
                        cameraCapture.outputPath = imagePath;
                        cameraCapture.callback = pickerResultListener;
                    }
                    // Ensure instance exists before processing
                    if (cameraCapture != null) {
                        cameraCapture.handleResult(data);
                    }
                } else if (resultCode != Activity.RESULT_CANCELED) {
                    // Fallback: crop the stored path, or report the failed capture
                    if (imagePath != null && imagePath.length() > 0) {
                        cropPickedImage(imagePath);
                    } else {
                        showError(getString(R.string.err_failed_to_pick_img));
                    }
                }
                break;

        }
    }




    /**
     * Drops the activity and both helpers. onActivityResult checks the activity again before
     * rebuilding a helper.
     */
    @Override public void onDetach() { super.onDetach(); if (activity != null) activity = null; if (galleryPicker != null) galleryPicker = null; if (cameraCapture != null) cameraCapture = null; }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { View v = inflater.inflate(R.layout.background_fragment_pick_image, container, false); galleryCard = v.findViewById(R.id.btnAddToGallery); cameraCard = v.findViewById(R.id.btnAddToCamera); return v; }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState);    if (galleryCard != null) galleryCard.setOnClickListener(this); if (cameraCard != null) cameraCard.setOnClickListener(this); }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Clears the click listeners and drops the card references, which also turns showError into a
     * no-op.
     */
    @Override public void onDestroyView() { super.onDestroyView(); if (galleryCard != null) { galleryCard.setOnClickListener(null); galleryCard = null; } if (cameraCard != null) { cameraCard.setOnClickListener(null); cameraCard = null; } }
    @Override public void onDestroy() { super.onDestroy(); if (activity != null) activity = null; if (galleryPicker != null) galleryPicker = null; if (cameraCapture != null) cameraCapture = null; }
    @Override
    public void onClick(View v) {
        // pickSource is set before the permission request, so it already holds the chosen source
        // when the permission outcome arrives.
        int id = v.getId();
        switch (id) {
            case R.id.btnAddToGallery:
                pickSource = 0;
                requestPickerPermissions();
                break;
            case R.id.btnAddToCamera:
                pickSource = 1;
                requestPickerPermissions();
                break;
        }
    }
}
