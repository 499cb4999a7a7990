/*
 * Routes the result of one Dexter multi-permission request to one of many screens and runs that
 * screen's next step: opening a picker or source dialog, saving, loading content, or offering a
 * settings dialog when a permission is permanently denied. The integer passed at construction
 * selects the branch, and the branch casts the stored target to the screen type it expects. Many
 * branches split by API level. On API 34 and up, and on API 33, they re-read the live grant state
 * of CAMERA, READ_MEDIA_IMAGES or READ_MEDIA_VISUAL_USER_SELECTED. Older levels and branches with
 * no version check decide from the report's areAllPermissionsGranted and
 * isAnyPermissionPermanentlyDenied. The handler keeps only the index and target, and it reads and
 * writes flags and views that live on the target.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorFirstPreviewActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Dexter permission callback shared by many screens; {@code caseIndex} selects the screen held in {@code target}.
 */
public final class PermissionCallbackHandler implements MultiplePermissionsListener {
    /**
     * Selects which branch of both callbacks runs and so which concrete type target is cast to;
     * any value above 26 falls to the default branch, which expects an ImageOptionFragment.
     */
    public final int caseIndex;
    /**
     * The screen the callbacks act on, stored as Object and cast only inside a branch. A target
     * whose type does not match caseIndex is therefore accepted at construction and fails with
     * ClassCastException only when Dexter reports back. Branches read and write its fields
     * directly, such as activity references, view handles and request flags, so the handler sees
     * whatever state the screen holds at callback time.
     */
    public final Object target;

    /**
     * Stores the selector and the target without checking that they agree. Example: new
     * PermissionCallbackHandler(fragment, 7) must be given a MyArtFragment, and new
     * PermissionCallbackHandler(activity, 9) must be given an ObCShapeMainActivity; a mismatch
     * shows up only at the first callback.
     */
    public PermissionCallbackHandler(Object target, int i) {
        this.caseIndex = i;
        this.target = target;
    }

    /**
     * Dexter calls this when the platform says a rationale should be shown before asking again.
     * Every branch, default included, continues the token, so caseIndex changes nothing here and
     * the system prompt goes ahead with no explanation screen. Continuing the token is what lets
     * Dexter move on from a pending request.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(List list, PermissionToken permissionToken) {
        // The switch lists the same indices as onPermissionsChecked, but every body is identical.
        switch (caseIndex) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            case 2:
                permissionToken.continuePermissionRequest();
                return;
            case 3:
                permissionToken.continuePermissionRequest();
                return;
            case 4:
                permissionToken.continuePermissionRequest();
                return;
            case 5:
                permissionToken.continuePermissionRequest();
                return;
            case 6:
                permissionToken.continuePermissionRequest();
                return;
            case 7:
                permissionToken.continuePermissionRequest();
                return;
            case 8:
                permissionToken.continuePermissionRequest();
                return;
            case 9:
                permissionToken.continuePermissionRequest();
                return;
            case 10:
                permissionToken.continuePermissionRequest();
                return;
            case 11:
                permissionToken.continuePermissionRequest();
                return;
            case 12:
                permissionToken.continuePermissionRequest();
                return;
            case 13:
                permissionToken.continuePermissionRequest();
                return;
            case 14:
                permissionToken.continuePermissionRequest();
                return;
            case 15:
                permissionToken.continuePermissionRequest();
                return;
            case 16:
                permissionToken.continuePermissionRequest();
                return;
            case 17:
                permissionToken.continuePermissionRequest();
                return;
            case 18:
                permissionToken.continuePermissionRequest();
                return;
            case 19:
                permissionToken.continuePermissionRequest();
                return;
            case 20:
                permissionToken.continuePermissionRequest();
                return;
            case 21:
                permissionToken.continuePermissionRequest();
                return;
            case 22:
                permissionToken.continuePermissionRequest();
                return;
            case 23:
                permissionToken.continuePermissionRequest();
                return;
            case 24:
                permissionToken.continuePermissionRequest();
                return;
            case 25:
                permissionToken.continuePermissionRequest();
                return;
            case 26:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    /**
     * Dexter calls this once with the final report for a check. Each case casts target to its
     * screen type, then decides either from the live grant state (the API 33 and API 34+ branches)
     * or from the report. Report-based branches test the full grant and the permanent denial in
     * two separate ifs. In Dexter these cannot both hold for one report, because a permanently
     * denied permission is also counted as denied, so at most one of the two actions runs.
     */
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        // Read once into a local so every branch casts the same reference, even if target were
        // reassigned elsewhere.
        Object obj = this.target;
        switch (this.caseIndex) {
            case 0:
                // API 34 and up: only CAMERA is checked live, so the image source dialog opens
                // whenever the camera is granted, whatever the state of READ_MEDIA_IMAGES.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    BackgroundFragment backgroundFragment = (BackgroundFragment) obj;
                    // When the fragment's activity fails isContextValid, the branch returns
                    // without any dialog, whatever the grant state.
                    if (AppUtils.isContextValid(backgroundFragment.activity)) {
                        if (ColorUtils2.checkSelfPermission(backgroundFragment.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            BackgroundFragment.showImageSourceDialog(backgroundFragment);
                            return;
                        } else {
                            // Camera refused: the settings dialog appears only for a permanent
                            // denial. A plain, one-time denial ends here with no UI at all.
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                BackgroundFragment.showPermissionDialog(backgroundFragment);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                // Exactly API 33: READ_MEDIA_IMAGES and CAMERA must both be granted live. Example:
                // images granted and camera permanently denied goes to showPermissionDialog, while
                // camera denied only once shows nothing.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    BackgroundFragment backgroundFragment = (BackgroundFragment) obj;
                    if (AppUtils.isContextValid(backgroundFragment.activity)) {
                        if (ColorUtils2.checkSelfPermission(backgroundFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ColorUtils2.checkSelfPermission(backgroundFragment.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            BackgroundFragment.showImageSourceDialog(backgroundFragment);
                            return;
                        } else {
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                BackgroundFragment.showPermissionDialog(backgroundFragment);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                // Below API 33 the decision rests on the report alone, so every permission the
                // caller asked for must be granted before the source dialog opens.
                BackgroundFragment backgroundFragment = (BackgroundFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    BackgroundFragment.showImageSourceDialog(backgroundFragment);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BackgroundFragment.showPermissionDialog(backgroundFragment);
                    return;
                }
                return;
            case 1:
                // Only API 33 is checked live here. API 34 and up fall through to the report-based
                // path below, unlike case 0, which has its own API 34 branch.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    CustomRatioFragment customRatioFragment = (CustomRatioFragment) obj;
                    if (AppUtils.isContextValid(customRatioFragment.activity)) {
                        if (ColorUtils2.checkSelfPermission(customRatioFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            customRatioFragment.openImagePicker();
                            return;
                        } else {
                            // On API 33 any refusal opens the settings dialog, permanent or not,
                            // because this else branch never consults the report.
                            CustomRatioFragment.showPermissionSettingsDialog((CustomRatioFragment) obj);
                            return;
                        }
                    }
                    return;
                }
                // Report path for every level except API 33. A full grant opens the picker, and a
                // permanent denial offers settings.
                CustomRatioFragment customRatioFragment = (CustomRatioFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    customRatioFragment.openImagePicker();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    CustomRatioFragment.showPermissionSettingsDialog((CustomRatioFragment) obj);
                    return;
                }
                return;
            case 2:
                multiplePermissionsReport.areAllPermissionsGranted();
                // In this case only a permanent denial leads to UI. The dialog's title, message
                // and buttons are literal English strings rather than resources.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    EditActivity editActivity = (EditActivity) obj;
                    BaseDialogFragment newOkCancelInstance = MessageDialog2.newOkCancelInstance("Need Permissions", "This app needs permission to use this feature. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    // The listener is attached before the dialog is shown, so button presses reach
                    // TypedHolder for this activity.
                    newOkCancelInstance.listener = new TypedHolder(editActivity, 20);
                    // The dialog is built even when the activity is not valid, but it is shown
                    // only when isContextValid passes; otherwise it is dropped.
                    if (AppUtils.isContextValid(editActivity)) {
                        BaseDialogFragment.showDialog(newOkCancelInstance, editActivity);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Logging runs before the cast and before any check, so it happens for every
                // result in this case.
                BaseFragment2.logPermissionResult();
                BaseFragment2 baseFragment2 = (BaseFragment2) obj;
                // A full grant loads content and a permanent denial offers settings. A partial
                // grant with no permanent denial does nothing.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    baseFragment2.loadContent();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BaseFragment2.showSettingsDialog(baseFragment2);
                    return;
                }
                return;
            case 4:
                // As in case 1, only API 33 reads READ_MEDIA_IMAGES live, and any refusal there
                // opens the settings dialog. Other levels use the report.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    HomeToolsFragment homeToolsFragment = (HomeToolsFragment) obj;
                    if (AppUtils.isContextValid(homeToolsFragment.activity)) {
                        // The fragment's activity is cast to NEWBusinessCardMainActivity, so this
                        // branch works only while the fragment is hosted by that activity. Any
                        // other host throws ClassCastException here and in the report path below.
                        if (ColorUtils2.checkSelfPermission(homeToolsFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            ((NEWBusinessCardMainActivity) homeToolsFragment.activity).loadBusinessCards();
                            return;
                        } else {
                            HomeToolsFragment.showSettingsDialog((HomeToolsFragment) obj);
                            return;
                        }
                    }
                    return;
                }
                HomeToolsFragment homeToolsFragment = (HomeToolsFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((NEWBusinessCardMainActivity) homeToolsFragment.activity).loadBusinessCards();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    HomeToolsFragment.showSettingsDialog((HomeToolsFragment) obj);
                    return;
                }
                return;
            case 5:
                PhotoFragment.getLogTag();
                PhotoFragment imageAdjustmentFragment = (PhotoFragment) obj;
                // Saving runs only on a full grant of every requested permission. A permanent
                // denial offers the settings dialog through a static helper that takes the
                // fragment.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    imageAdjustmentFragment.saveImage();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PhotoFragment.showPermissionSettingsDialog((PhotoFragment) obj);
                    return;
                }
                return;
            case 6:
                ImageOverlayEditorFragment.getLogTag();
                // Same flow as case 5, except that the settings dialog is opened through an
                // instance method on the fragment rather than a static helper.
                ImageOverlayEditorFragment imageOverlayEditorFragment = (ImageOverlayEditorFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    imageOverlayEditorFragment.saveImage();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ((ImageOverlayEditorFragment) obj).showPermissionSettingsDialog();
                    return;
                }
                return;
            case 7:
                // API 33 and everything above it, including 34+, use the live READ_MEDIA_IMAGES
                // check. Only older levels read the report.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    MyArtFragment myArtFragment = (MyArtFragment) obj;
                    if (AppUtils.isContextValid(myArtFragment.activity)) {
                        // On these levels any refusal goes straight to showPermissionDialog,
                        // whether or not it was permanent.
                        if (ColorUtils2.checkSelfPermission(myArtFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            myArtFragment.refreshContent();
                            return;
                        } else {
                            MyArtFragment.showPermissionDialog((MyArtFragment) obj);
                            return;
                        }
                    }
                    return;
                }
                // Below API 33: refreshContent on a full grant, and the permission dialog only on
                // a permanent denial.
                MyArtFragment myArtFragment = (MyArtFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    myArtFragment.refreshContent();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MyArtFragment.showPermissionDialog((MyArtFragment) obj);
                    return;
                }
                return;
            case 8:
                // When only some permissions are granted and one is permanently denied, neither
                // action runs until the later check shows the dialog. A full grant runs the
                // multi-page dialog and skips the settings dialog.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    EditorFragment editorFragment = (EditorFragment) obj;
                    editorFragment.showMultiPageDialogNew();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    EditorFragment editorFragment = (EditorFragment) obj;
                    // All four dialog strings come from the fragment's resources, and
                    // DialogResultListener receives the button presses for this fragment.
                    BaseDialogFragment newOkCancelInstance2 = MessageDialog2.newOkCancelInstance(editorFragment.getString(R.string.need_permission), editorFragment.getString(R.string.permission_mgs), editorFragment.getString(R.string.go_to_setting), editorFragment.getString(R.string.cancel));
                    newOkCancelInstance2.listener = new DialogResultListener(editorFragment, 1);
                    // Showing needs both a valid activity and a fragment that is still added.
                    // Otherwise the dialog that was just built is discarded without being shown.
                    if (AppUtils.isContextValid(editorFragment.activity) && editorFragment.isAdded()) {
                        BaseDialogFragment.showDialog(newOkCancelInstance2, editorFragment.activity);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                // A full grant resumes the save that was waiting by passing the activity's stored
                // pendingAction back to handleSaveAction. The field is read here, not cleared.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) obj;
                    obCShapeMainActivity.handleSaveAction(obCShapeMainActivity.pendingAction);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) obj;
                    MessageDialog newInstance2 = MessageDialog.newInstance("Need Permissions", "This app needs permission to use this feature. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    newInstance2.listener = new DialogSettingsListener(obCShapeMainActivity);
                    // The dialog is built by createDialog and shown directly rather than through a
                    // fragment transaction. It appears only if the activity is alive and a
                    // non-null Dialog comes back; a null result is dropped silently.
                    if (ActivityAliveUtils.isActivityAlive(obCShapeMainActivity)) {
                        Dialog createDialog = newInstance2.createDialog(obCShapeMainActivity);
                        if (createDialog != null) {
                            createDialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // API 34 and up use two live checks to choose one of three states. Both media
                // permissions granted is full access. Only READ_MEDIA_VISUAL_USER_SELECTED granted
                // is treated as limited access. Any other combination, including READ_MEDIA_IMAGES
                // granted without the user-selected permission, reaches the denied layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    GalleryPickerDialog galleryPickerDialog = (GalleryPickerDialog) obj;
                    // Nothing at all happens unless the host activity is usable and the dialog is
                    // still added.
                    if (Logger.isActivityUsable(galleryPickerDialog.hostActivity) && galleryPickerDialog.isAdded()) {
                        boolean imagesGranted = ColorUtils2.checkSelfPermission(galleryPickerDialog.hostActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
                        boolean selectedGranted = ColorUtils2.checkSelfPermission(galleryPickerDialog.hostActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                        if (imagesGranted && selectedGranted) {
                            Log.i("UQ", "onPermissionsChecked: PERMISSION GRANTED ");
                            // permissionChecked is cleared before setupGallery, so afterwards the
                            // limited-access banner stays hidden unless setupGallery itself set
                            // the flag back to true.
                            galleryPickerDialog.permissionChecked = false;
                            // These hide the limited-access banner and grant button and show the footer,
                            // add button and main layout.
                            galleryPickerDialog.limitedAccessLayout.setVisibility(View.GONE);
                            galleryPickerDialog.grantPermissionButton.setVisibility(View.GONE);
                            galleryPickerDialog.footerCounterView.setVisibility(View.VISIBLE);
                            galleryPickerDialog.grantPermissionLayout.setVisibility(View.VISIBLE);
                            galleryPickerDialog.addButton.setVisibility(View.VISIBLE);
                            galleryPickerDialog.mainLayout.setVisibility(View.VISIBLE);
                            galleryPickerDialog.setupGallery();
                            if (galleryPickerDialog.permissionChecked) {
                                galleryPickerDialog.limitedAccessLayout.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                galleryPickerDialog.limitedAccessLayout.setVisibility(View.GONE);
                                return;
                            }
                        }
                        // Only user-selected photos are accessible (limited access)
                        if (selectedGranted) {
                            Log.i("UQ", "onPermissionsChecked: PERMISSION NOT GRANTED ");
                            galleryPickerDialog.limitedAccessLayout.setVisibility(View.VISIBLE);
                            galleryPickerDialog.showMediaContent();
                            galleryPickerDialog.setupGallery();
                            // The flag is set only after setupGallery, so setupGallery runs with
                            // the previous value. A later full grant resets it to false.
                            galleryPickerDialog.permissionChecked = true;
                            return;
                        }
                        // No access: the denied layout is always shown, but the settings dialog
                        // needs permissionGrantRequested to be true and a permission to be
                        // permanently denied. The flag is reset first, so a later result without a
                        // new request cannot bring the dialog up again.
                        galleryPickerDialog.showPermissionDeniedLayout();
                        if (galleryPickerDialog.permissionGrantRequested) {
                            galleryPickerDialog.permissionGrantRequested = false;
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                GalleryPickerDialog.showPermissionSettingsDialog(galleryPickerDialog);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // API 33 has a single media permission, so READ_MEDIA_IMAGES alone chooses between
                // the gallery and the denied layout. A permanent denial adds the settings dialog,
                // with no request flag involved, unlike the API 34 branch.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    GalleryPickerDialog galleryPickerDialog = (GalleryPickerDialog) obj;
                    if (Logger.isActivityUsable(galleryPickerDialog.hostActivity) && galleryPickerDialog.isAdded()) {
                        // A grant shows the media content and then sets up the gallery, in that
                        // order, on this level and in the report path below.
                        if (ColorUtils2.checkSelfPermission(galleryPickerDialog.hostActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            galleryPickerDialog.showMediaContent();
                            galleryPickerDialog.setupGallery();
                            return;
                        } else {
                            galleryPickerDialog.showPermissionDeniedLayout();
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                GalleryPickerDialog.showPermissionSettingsDialog(galleryPickerDialog);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                // Older levels: any incomplete grant shows the denied layout, and a permanent
                // denial also opens the settings dialog, so both can appear for one result.
                GalleryPickerDialog galleryPickerDialog = (GalleryPickerDialog) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    galleryPickerDialog.showMediaContent();
                    galleryPickerDialog.setupGallery();
                } else {
                    Log.i("UQ", "onPermissionsChecked: Else");
                    galleryPickerDialog.showPermissionDeniedLayout();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    GalleryPickerDialog.showPermissionSettingsDialog(galleryPickerDialog);
                    return;
                }
                return;
            case 11:
                // A partial grant skips this block entirely, so neither saving nor the color
                // picker runs.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ObCollageGrid_CollageActivity obCollageGrid_CollageActivity = (ObCollageGrid_CollageActivity) obj;
                    // Unpurchased, grid index 0 saves directly. Any other
                    // value opens the color picker through adListener instead of saving, which
                    // needs a live activity and a non-empty bitmap list.
                    if (!AdConfig.getInstance().isPurchased) {
                        if (CollageConfig.gridIndex == 0) {
                            obCollageGrid_CollageActivity.showAdAndSave();
                        } else if (Logger.isActivityUsable(obCollageGrid_CollageActivity) && obCollageGrid_CollageActivity.collageGridListener != null) {
                            // The picker key joins the bitmap count and the selected grid, e.g.
                            // three bitmaps with selectedGridIndex 2 give "3-2".
                            // collageGridListener is cast to HomeToolsFragment, so any other
                            // listener type throws ClassCastException.
                            ArrayList arrayList = obCollageGrid_CollageActivity.bitmaps;
                            if (arrayList != null && !arrayList.isEmpty()) {
                                ((HomeToolsFragment) obCollageGrid_CollageActivity.collageGridListener).openColorPicker(obCollageGrid_CollageActivity.bitmaps.size() + "-" + obCollageGrid_CollageActivity.selectedGridIndex, "college_grid_menu_layout", "collage_grid");
                            }
                        }
                    } else {
                        // A purchased user saves right away, whatever the value of gridIndex.
                        obCollageGrid_CollageActivity.showAdAndSave();
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObCollageGrid_CollageActivity obCollageGrid_CollageActivity2 = (ObCollageGrid_CollageActivity) obj;
                    // Activity usability is checked before the string resources are read and again
                    // just before showing. SettingsDialogListener receives the button presses for
                    // this activity.
                    if (Logger.isActivityUsable(obCollageGrid_CollageActivity2)) {
                        MessageDialogFragment newInstance3 = MessageDialogFragment.newInstance(obCollageGrid_CollageActivity2.getString(StringResIds.ob_collage_need_permission), obCollageGrid_CollageActivity2.getString(StringResIds.ob_collage_permission_mgs), obCollageGrid_CollageActivity2.getString(StringResIds.ob_collage_go_to_setting), obCollageGrid_CollageActivity2.getString(StringResIds.ob_collage_cancel));
                        newInstance3.clickListener = new SettingsDialogListener(obCollageGrid_CollageActivity2);
                        if (Logger.isActivityUsable(obCollageGrid_CollageActivity2)) {
                            MessageDialogFragment.showDialog(newInstance3, obCollageGrid_CollageActivity2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // Same three-state logic as case 10, applied to the collage photo picker sheet.
                // isLimitedAccess and isGrantClicked are set and cleared at the same points as
                // permissionChecked and permissionGrantRequested are there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    CollagePhotoPickerSheet collagePhotoPickerSheet = (CollagePhotoPickerSheet) obj;
                    // Returns with no change unless the activity is usable and the sheet is still
                    // added.
                    if (Logger.isActivityUsable(collagePhotoPickerSheet.activity) && collagePhotoPickerSheet.isAdded()) {
                        boolean imagesGranted = ColorUtils2.checkSelfPermission(collagePhotoPickerSheet.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
                        boolean selectedGranted = ColorUtils2.checkSelfPermission(collagePhotoPickerSheet.activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                        if (imagesGranted && selectedGranted) {
                            Log.i("VR", "onPermissionsChecked: PERMISSION GRANTED ");
                            // The flag is cleared before initContent, so the banner ends hidden on
                            // full access unless initContent turns the flag back on.
                            collagePhotoPickerSheet.isLimitedAccess = false;
                            collagePhotoPickerSheet.layLimitedAccess.setVisibility(View.GONE);
                            collagePhotoPickerSheet.altBtnGrantPermission.setVisibility(View.GONE);
                            collagePhotoPickerSheet.btnFooterCounter.setVisibility(View.VISIBLE);
                            collagePhotoPickerSheet.layGrantPermission.setVisibility(View.VISIBLE);
                            collagePhotoPickerSheet.altBtnAdd.setVisibility(View.VISIBLE);
                            collagePhotoPickerSheet.relLayMain.setVisibility(View.VISIBLE);
                            collagePhotoPickerSheet.initContent();
                            if (collagePhotoPickerSheet.isLimitedAccess) {
                                collagePhotoPickerSheet.layLimitedAccess.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                collagePhotoPickerSheet.layLimitedAccess.setVisibility(View.GONE);
                                return;
                            }
                        }
                        // Only the user-selected permission is granted: the banner is shown, then
                        // the content, and isLimitedAccess is set last, after initContent has run.
                        if (selectedGranted) {
                            Log.i("VR", "onPermissionsChecked: PERMISSION NOT GRANTED ");
                            collagePhotoPickerSheet.layLimitedAccess.setVisibility(View.VISIBLE);
                            collagePhotoPickerSheet.showMainContent();
                            collagePhotoPickerSheet.initContent();
                            collagePhotoPickerSheet.isLimitedAccess = true;
                            return;
                        }
                        // The log records isGrantClicked before it is reset.
                        // showPermissionRationale follows only when the flag was true and a
                        // permission is permanently denied.
                        Log.i("VR", "onPermissionsChecked: showSettingsDialog " + collagePhotoPickerSheet.isGrantClicked);
                        collagePhotoPickerSheet.showPermissionDeniedContent();
                        if (collagePhotoPickerSheet.isGrantClicked) {
                            collagePhotoPickerSheet.isGrantClicked = false;
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                CollagePhotoPickerSheet.showPermissionRationale(collagePhotoPickerSheet);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // API 33: READ_MEDIA_IMAGES alone decides. A refusal shows the denied content, and
                // a permanent denial also opens the rationale dialog.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    CollagePhotoPickerSheet collagePhotoPickerSheet = (CollagePhotoPickerSheet) obj;
                    if (Logger.isActivityUsable(collagePhotoPickerSheet.activity) && collagePhotoPickerSheet.isAdded()) {
                        if (ColorUtils2.checkSelfPermission(collagePhotoPickerSheet.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            collagePhotoPickerSheet.showMainContent();
                            collagePhotoPickerSheet.initContent();
                            return;
                        } else {
                            collagePhotoPickerSheet.showPermissionDeniedContent();
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                CollagePhotoPickerSheet.showPermissionRationale(collagePhotoPickerSheet);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                // Older levels: the report decides, and the denied content and the rationale
                // dialog can both appear for one permanently denied result.
                CollagePhotoPickerSheet collagePhotoPickerSheet = (CollagePhotoPickerSheet) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    collagePhotoPickerSheet.showMainContent();
                    collagePhotoPickerSheet.initContent();
                } else {
                    Log.i("VR", "onPermissionsChecked: Else");
                    collagePhotoPickerSheet.showPermissionDeniedContent();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    CollagePhotoPickerSheet.showPermissionRationale(collagePhotoPickerSheet);
                    return;
                }
                return;
            case 13:
                AppUtils.logInfo(ObFontMainActivity.TAG, "onPermissionsChecked: ");
                ObFontMainActivity obFontMainActivity = (ObFontMainActivity) obj;
                // When grantPermissionButton is null, both the hide and setupViewPager are
                // skipped, so a full grant then sets up no pager. Only the permanent-denial check
                // below still runs.
                if (obFontMainActivity.grantPermissionButton != null) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        obFontMainActivity.grantPermissionButton.setVisibility(View.GONE);
                        obFontMainActivity.setupViewPager(obFontMainActivity.viewPager);
                    } else {
                        obFontMainActivity.grantPermissionButton.setVisibility(View.VISIBLE);
                    }
                }
                // The dialog is built only for a permanent denial while the activity is valid, and
                // validity is checked again before createDialog. ViewActionListener handles the
                // buttons, and a null Dialog is logged at verbose level instead of shown.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && ActivityUtils2.isActivityValid(obFontMainActivity)) {
                    ConfirmDialogFragment2 newInstance4 = ConfirmDialogFragment2.newInstance(obFontMainActivity.getString(StringIds2.ob_font_need_permission), obFontMainActivity.getString(StringIds2.ob_font_permission_mgs), obFontMainActivity.getString(StringIds2.ob_font_go_to_setting), obFontMainActivity.getString(StringIds2.ob_font_cancel));
                    newInstance4.dialogClickListener = new ViewActionListener(obFontMainActivity, 21);
                    if (ActivityUtils2.isActivityValid(obFontMainActivity)) {
                        Dialog dialog = newInstance4.createDialog(obFontMainActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        } else {
                            AppUtils.logVerbose("BaseDialogFragment", "show: dialog getting null.");
                            return;
                        }
                    }
                    return;
                }
                return;
            case 14:
                // Only API 33 reads READ_MEDIA_IMAGES live; 34 and up use the report. Unlike case
                // 1, a refusal here shows the dialog only when it is permanent.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) obj;
                    BorderSettings.logDebug("ObIconsPickerIconsActivity", "onPermissionsChecked: if ");
                    if (ScreenUtils.isActivityValid(obIconsPickerIconsActivity)) {
                        // The grant callback runs only while ScreenUtils reports the activity
                        // valid. A grant returns before the denial check, so the two never run
                        // together.
                        if (ColorUtils2.checkSelfPermission(obIconsPickerIconsActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            obIconsPickerIconsActivity.onImagePermissionGranted();
                            return;
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            ObIconsPickerIconsActivity.showPermissionDialog(obIconsPickerIconsActivity);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    obIconsPickerIconsActivity.onImagePermissionGranted();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObIconsPickerIconsActivity.showPermissionDialog(obIconsPickerIconsActivity);
                    return;
                }
                return;
            case 15:
                // Only API 33 is checked live. API 34 and up share the report-based path with the
                // older levels.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    ImageCompressDialog imageCompressDialog = (ImageCompressDialog) obj;
                    if (AssetUtils.isContextReady(imageCompressDialog.activity)) {
                        if (ColorUtils2.checkSelfPermission(imageCompressDialog.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            // Storage is compared before saving, and the task starts only when
                            // totalSize does not exceed getAvailableSpace(). Example: totalSize
                            // 500 against 400 available shows the not-enough-storage snackbar,
                            // while 400 against 400 starts ImageSaveTask2.
                            if (imageCompressDialog.totalSize > ImageCompressDialog.getAvailableSpace()) {
                                imageCompressDialog.showSnackbar(ResourceIds.ob_compressor_not_enough_storage);
                                return;
                            } else {
                                new ImageSaveTask2(imageCompressDialog, 6).execute(new Void[0]);
                                return;
                            }
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            ImageCompressDialog.showPermissionDialog((ImageCompressDialog) obj);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Report path: the same storage comparison runs on a full grant, and a permanent
                // denial opens the permission dialog.
                ImageCompressDialog imageCompressDialog = (ImageCompressDialog) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (imageCompressDialog.totalSize > ImageCompressDialog.getAvailableSpace()) {
                        imageCompressDialog.showSnackbar(ResourceIds.ob_compressor_not_enough_storage);
                    } else {
                        new ImageSaveTask2(imageCompressDialog, 6).execute(new Void[0]);
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ImageCompressDialog.showPermissionDialog((ImageCompressDialog) obj);
                    return;
                }
                return;
            case 16:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ObImageCompressorFirstPreviewActivity obImageCompressorFirstPreviewActivity = (ObImageCompressorFirstPreviewActivity) obj;
                    ArrayList savedFiles = obImageCompressorFirstPreviewActivity.savedFiles;
                    // savedFiles is rebuilt from tempOutputPaths in order, e.g. two temporary
                    // paths become two File entries at indices 0 and 1. Clearing it first keeps
                    // entries from an earlier grant from piling up.
                    if (savedFiles != null) {
                        if (savedFiles.size() > 0) {
                            obImageCompressorFirstPreviewActivity.savedFiles.clear();
                        }
                        // tempOutputPaths is read only when savedFiles exists, and each element is
                        // turned into text through String.valueOf before it becomes a File.
                        for (int index = 0; index < obImageCompressorFirstPreviewActivity.tempOutputPaths.size(); index++) {
                            obImageCompressorFirstPreviewActivity.savedFiles.add(new File(String.valueOf(obImageCompressorFirstPreviewActivity.tempOutputPaths.get(index))));
                        }
                    }
                    // saveImages runs on every full grant, including when savedFiles is null and
                    // no list was rebuilt.
                    obImageCompressorFirstPreviewActivity.saveImages();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObImageCompressorFirstPreviewActivity obImageCompressorFirstPreviewActivity = (ObImageCompressorFirstPreviewActivity) obj;
                    // All four strings come from the activity's resources, and ListenerAdapter
                    // receives the buttons. showDialog is called with no second validity check
                    // once this one passes.
                    if (ImageFileUtils.isContextValid(obImageCompressorFirstPreviewActivity)) {
                        ConfirmDialogFragment3 newInstance5 = ConfirmDialogFragment3.newInstance(obImageCompressorFirstPreviewActivity.getResources().getString(ResourceIds.ob_compressor_need_permission), obImageCompressorFirstPreviewActivity.getResources().getString(ResourceIds.ob_compressor_permission_setting), obImageCompressorFirstPreviewActivity.getResources().getString(ResourceIds.ob_compressor_goto_setting), obImageCompressorFirstPreviewActivity.getResources().getString(ResourceIds.ob_compressor_cancel));
                        newInstance5.listener = new ListenerAdapter(obImageCompressorFirstPreviewActivity, 22);
                        ConfirmDialogFragment3.showDialog(newInstance5, obImageCompressorFirstPreviewActivity);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                // API 34 and up: leaves early unless the activity is ready and the fragment added,
                // then splits into full, limited and no access on the same two live checks as case
                // 10.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ImagePickerFragment imagePickerFragment = (ImagePickerFragment) obj;
                    if (!AssetUtils.isContextReady(imagePickerFragment.activity) || !imagePickerFragment.isAdded()) {
                        return;
                    }
                    boolean imagesGranted = ColorUtils2.checkSelfPermission(imagePickerFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
                    boolean selectedGranted = ColorUtils2.checkSelfPermission(imagePickerFragment.activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                    if (imagesGranted && selectedGranted) {
                        Log.i("CW", "onPermissionsChecked: PERMISSION GRANTED ");
                        // Cleared before initUI(), so the banner ends hidden on full access
                        // unless initUI() changes the flag.
                        imagePickerFragment.isLimitedAccess = false;
                        imagePickerFragment.limitedAccessLayout.setVisibility(View.GONE);
                        imagePickerFragment.grantPermissionButton.setVisibility(View.GONE);
                        imagePickerFragment.footerCounter.setVisibility(View.VISIBLE);
                        imagePickerFragment.grantPermissionLayout.setVisibility(View.VISIBLE);
                        imagePickerFragment.addButton.setVisibility(View.VISIBLE);
                        imagePickerFragment.mainLayout.setVisibility(View.VISIBLE);
                        imagePickerFragment.initUI();
                        if (imagePickerFragment.isLimitedAccess) {
                            imagePickerFragment.limitedAccessLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            imagePickerFragment.limitedAccessLayout.setVisibility(View.GONE);
                            return;
                        }
                    }
                    // The user-selected permission alone gives limited access. The banner and
                    // limited state are shown before initUI, and isLimitedAccess becomes true only
                    // after initUI has run.
                    if (selectedGranted) {
                        Log.i("CW", "onPermissionsChecked: PERMISSION NOT GRANTED ");
                        imagePickerFragment.limitedAccessLayout.setVisibility(View.VISIBLE);
                        imagePickerFragment.showLimitedAccessState();
                        imagePickerFragment.initUI();
                        imagePickerFragment.isLimitedAccess = true;
                        return;
                    }
                    // No access: the no-access state is always shown. The permission dialog needs
                    // grantPermissionRequested, which is reset here, plus a permanent denial.
                    imagePickerFragment.showNoAccessState();
                    if (imagePickerFragment.grantPermissionRequested) {
                        imagePickerFragment.grantPermissionRequested = false;
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            ImagePickerFragment.showPermissionDialog(imagePickerFragment);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // API 33: READ_MEDIA_IMAGES alone decides. A grant uses showLimitedAccessState
                // followed by initUI, the same pair the report path below uses.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    final ImagePickerFragment imagePickerFragment = (ImagePickerFragment) obj;
                    if (AssetUtils.isContextReady(imagePickerFragment.activity) && imagePickerFragment.isAdded()) {
                        if (ColorUtils2.checkSelfPermission(imagePickerFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            imagePickerFragment.showLimitedAccessState();
                            imagePickerFragment.initUI();
                            return;
                        } else {
                            imagePickerFragment.showNoAccessState();
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                ImagePickerFragment.showPermissionDialog(imagePickerFragment);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                final ImagePickerFragment imagePickerFragment = (ImagePickerFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    // Priority 4 equals Log.INFO, so these lines log at the same level as the
                    // Log.i calls around them.
                    Log.println(4, "CW", "onPermissionsChecked: IF");
                    imagePickerFragment.showLimitedAccessState();
                    imagePickerFragment.initUI();
                } else {
                    Log.i("CW", "onPermissionsChecked: Else");
                    imagePickerFragment.showNoAccessState();
                }
                // A permanent denial opens the dialog here without the request flag that the API
                // 34 branch requires.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    Log.println(4, "CW", "onPermissionsChecked: DENIED");
                    ImagePickerFragment.showPermissionDialog(imagePickerFragment);
                    return;
                }
                return;
            case 18:
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "onPermissionsChecked: ");
                // The result is handled on the report alone at every API level. A partial grant
                // only logs an error line, and the permanent-denial check below still runs.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ObMockMainActivity obMockMainActivity = (ObMockMainActivity) obj;
                    // pendingAction 1 goes through the ad path and 2 takes a screenshot of
                    // frontCardView. Any other value does nothing on a grant.
                    int action = obMockMainActivity.pendingAction;
                    if (action != 1) {
                        if (action == 2) {
                            obMockMainActivity.takeScreenshot(obMockMainActivity.frontCardView);
                        }
                    } else {
                        Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "showAd: ");
                        // With ads enabled and not loading, the interstitial is shown only if the
                        // activity is valid; an invalid activity then gets neither the ad nor the
                        // copy. Otherwise pendingAction is written as 1 and copyMockupFile runs at
                        // once.
                        if (AdState.getInstance().isEnabled && !AdState.getInstance().isLoading) {
                            if (ActivityUtils.isActivityValid(obMockMainActivity)) {
                                AdManager.getInstance().showInterstitialAd(obMockMainActivity, obMockMainActivity, AdPlacement.INSIDE_EDITOR, false);
                            }
                        } else {
                            obMockMainActivity.pendingAction = 1;
                            obMockMainActivity.copyMockupFile();
                        }
                    }
                } else {
                    Log.e("com.talrono.obmockup.ui.activity.ObMockMainActivity", "onPermissionsChecked: ");
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObMockMainActivity obMockMainActivity = (ObMockMainActivity) obj;
                    // Dialog strings are literal English, and ListenerAdapter handles the buttons.
                    // A null Dialog from createDialog is logged at error level instead of shown.
                    MockPermissionDialog newInstance6 = MockPermissionDialog.newInstance("Need Permissions", "This app needs permission to use this feature. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    newInstance6.listener = new ListenerAdapter(obMockMainActivity, 25);
                    if (ActivityUtils.isActivityValid(obMockMainActivity)) {
                        Dialog dialog = newInstance6.createDialog(obMockMainActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        } else {
                            Log.e("BaseDialogFragment", "show: dialog getting null.");
                            return;
                        }
                    }
                    return;
                }
                return;
            case 19:
                // logDiagnostics runs on entry and again if createDialog returns null.
                ActivityUtils2.logDiagnostics();
                // A full grant sets the background from the URL. The two checks are separate ifs,
                // but Dexter never reports a full grant together with a permanent denial.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ObStockImgPreviewLandscapeActivity) obj).setBackgroundFromUrl();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObStockImgPreviewLandscapeActivity obStockImgPreviewLandscapeActivity = (ObStockImgPreviewLandscapeActivity) obj;
                    // The settings dialog is offered only while NetworkUtil reports a network, so
                    // a permanent denial while offline shows nothing.
                    if (NetworkUtil.isNetworkAvailable(obStockImgPreviewLandscapeActivity)) {
                        ConfirmDialogFragment4 newInstance7 = ConfirmDialogFragment4.newInstance(obStockImgPreviewLandscapeActivity.getString(StockLandscapeStrings.obstockimage_need_permissions), obStockImgPreviewLandscapeActivity.getString(StockLandscapeStrings.obstockimage_permissions_msg), obStockImgPreviewLandscapeActivity.getString(StockLandscapeStrings.obstockimage_goto_settings), obStockImgPreviewLandscapeActivity.getString(StockLandscapeStrings.obstockimage_cancel));
                        newInstance7.listener = new ListenerAdapter(obStockImgPreviewLandscapeActivity, 29);
                        Dialog dialog = newInstance7.createDialog(obStockImgPreviewLandscapeActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        } else {
                            ActivityUtils2.logDiagnostics();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 20:
                // Same structure as case 19, but a full grant calls downloadImage on the portrait
                // activity.
                ActivityUtils2.logDiagnostics();
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ObStockImgPreviewPortraitActivity) obj).downloadImage();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ObStockImgPreviewPortraitActivity obStockImgPreviewPortraitActivity = (ObStockImgPreviewPortraitActivity) obj;
                    if (NetworkUtil.isNetworkAvailable(obStockImgPreviewPortraitActivity)) {
                        // Reuses the landscape screen's string resources and the same
                        // ListenerAdapter index, so both orientations show identical dialog text.
                        ConfirmDialogFragment4 newInstance8 = ConfirmDialogFragment4.newInstance(obStockImgPreviewPortraitActivity.getString(StockLandscapeStrings.obstockimage_need_permissions), obStockImgPreviewPortraitActivity.getString(StockLandscapeStrings.obstockimage_permissions_msg), obStockImgPreviewPortraitActivity.getString(StockLandscapeStrings.obstockimage_goto_settings), obStockImgPreviewPortraitActivity.getString(StockLandscapeStrings.obstockimage_cancel));
                        newInstance8.listener = new ListenerAdapter(obStockImgPreviewPortraitActivity, 29);
                        Dialog dialog = newInstance8.createDialog(obStockImgPreviewPortraitActivity);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        } else {
                            ActivityUtils2.logDiagnostics();
                            return;
                        }
                    }
                    return;
                }
                return;
            case 21:
                // No context-validity check guards this branch, unlike the API 33 branch below. It
                // reads the activity's permission state and views directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity) obj;
                    boolean imagesGranted = ColorUtils2.checkSelfPermission(photoPickerActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED;
                    boolean selectedGranted = ColorUtils2.checkSelfPermission(photoPickerActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED;
                    if (imagesGranted && selectedGranted) {
                        // limitedAccess is cleared before setupGallery, so the banner ends hidden
                        // on full access unless setupGallery sets the flag again.
                        photoPickerActivity.limitedAccess = false;
                        photoPickerActivity.limitedAccessLayout.setVisibility(View.GONE);
                        photoPickerActivity.setupGallery();
                        if (photoPickerActivity.limitedAccess) {
                            photoPickerActivity.limitedAccessLayout.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            photoPickerActivity.limitedAccessLayout.setVisibility(View.GONE);
                            return;
                        }
                    }
                    // Only the user-selected permission is granted: the banner shows, setupGallery
                    // runs with the old flag value, and limitedAccess becomes true afterwards.
                    if (selectedGranted) {
                        photoPickerActivity.limitedAccessLayout.setVisibility(View.VISIBLE);
                        photoPickerActivity.setupGallery();
                        photoPickerActivity.limitedAccess = true;
                        return;
                    }
                    // No access: the progress indicator is hidden and the grant layout shown only
                    // when both views exist. If either is null, both are left as they were.
                    View view = photoPickerActivity.progressIndicator;
                    if (view != null && photoPickerActivity.grantPermissionLayout != null) {
                        view.setVisibility(View.GONE);
                        photoPickerActivity.grantPermissionLayout.setVisibility(View.VISIBLE);
                    }
                    // The permission dialog needs grantRequested, which is reset first, and a
                    // permanent denial. A result with no pending request changes only the views.
                    if (photoPickerActivity.grantRequested) {
                        photoPickerActivity.grantRequested = false;
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            PhotoPickerActivity.showPermissionDialog(photoPickerActivity);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // API 33: a live READ_MEDIA_IMAGES grant sets up the gallery. Otherwise the grant
                // layout is shown and a permanent denial adds the dialog, with no request flag
                // checked.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity) obj;
                    if (AppUtils.isContextValid(photoPickerActivity)) {
                        if (ColorUtils2.checkSelfPermission(photoPickerActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            photoPickerActivity.setupGallery();
                            return;
                        }
                        View progressView = photoPickerActivity.progressIndicator;
                        if (progressView != null && photoPickerActivity.grantPermissionLayout != null) {
                            progressView.setVisibility(View.GONE);
                            photoPickerActivity.grantPermissionLayout.setVisibility(View.VISIBLE);
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            PhotoPickerActivity.showPermissionDialog(photoPickerActivity);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Older levels use the report. Any incomplete grant swaps the progress indicator
                // for the grant layout, and a permanent denial adds the dialog on top.
                PhotoPickerActivity photoPickerActivity = (PhotoPickerActivity) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    photoPickerActivity.setupGallery();
                } else {
                    View progressView = photoPickerActivity.progressIndicator;
                    if (progressView != null && photoPickerActivity.grantPermissionLayout != null) {
                        progressView.setVisibility(View.GONE);
                        photoPickerActivity.grantPermissionLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PhotoPickerActivity.showPermissionDialog(photoPickerActivity);
                    return;
                }
                return;
            case 22:
                // API 34 and up: only CAMERA is checked live, so both the gallery route
                // (pickSource 0) and the camera route (pickSource 1) need the camera grant. Any
                // other pickSource returns with nothing started.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    CameraGalleryPickerFragment cameraGalleryPickerFragment = (CameraGalleryPickerFragment) obj;
                    if (AppUtils.isContextValid(cameraGalleryPickerFragment.activity)) {
                        if (ColorUtils2.checkSelfPermission(cameraGalleryPickerFragment.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            int source = cameraGalleryPickerFragment.pickSource;
                            if (source != 0) {
                                if (source == 1) {
                                    CameraGalleryPickerFragment.startCameraCapture(cameraGalleryPickerFragment);
                                    return;
                                }
                                return;
                            }
                            CameraGalleryPickerFragment.startGalleryPicker(cameraGalleryPickerFragment);
                            return;
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            CameraGalleryPickerFragment.showPermissionDialog(cameraGalleryPickerFragment);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // API 33: both READ_MEDIA_IMAGES and CAMERA must be granted live for either route.
                // Example: pickSource 0 with the camera denied shows nothing, or the dialog if the
                // denial is permanent.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    CameraGalleryPickerFragment cameraGalleryPickerFragment = (CameraGalleryPickerFragment) obj;
                    if (AppUtils.isContextValid(cameraGalleryPickerFragment.activity)) {
                        if (ColorUtils2.checkSelfPermission(cameraGalleryPickerFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ColorUtils2.checkSelfPermission(cameraGalleryPickerFragment.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            int source = cameraGalleryPickerFragment.pickSource;
                            if (source != 0) {
                                if (source == 1) {
                                    CameraGalleryPickerFragment.startCameraCapture(cameraGalleryPickerFragment);
                                    return;
                                }
                                return;
                            }
                            CameraGalleryPickerFragment.startGalleryPicker(cameraGalleryPickerFragment);
                            return;
                        }
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            CameraGalleryPickerFragment.showPermissionDialog(cameraGalleryPickerFragment);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Older levels use the report, with the same source mapping: 0 starts the gallery
                // picker, 1 starts the camera, and any other value starts nothing.
                CameraGalleryPickerFragment cameraGalleryPickerFragment = (CameraGalleryPickerFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    int source = cameraGalleryPickerFragment.pickSource;
                    if (source != 0) {
                        if (source == 1) {
                            CameraGalleryPickerFragment.startCameraCapture(cameraGalleryPickerFragment);
                        }
                    } else {
                        CameraGalleryPickerFragment.startGalleryPicker(cameraGalleryPickerFragment);
                    }
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    CameraGalleryPickerFragment.showPermissionDialog(cameraGalleryPickerFragment);
                    return;
                }
                return;
            case 23:
                // Logging runs before the cast, so it happens for every result in this case.
                FrameToolFragment.logPermissionResult();
                FrameToolFragment imageListFragment = (FrameToolFragment) obj;
                // A full grant calls showAdOrProceed, and a permanent denial opens the fragment's
                // permission dialog.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    imageListFragment.showAdOrProceed();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    FrameToolFragment.showPermissionDialog((FrameToolFragment) obj);
                    return;
                }
                return;
            case 24:
                // As in case 1, only API 33 is checked live, and any refusal there opens the
                // dialog whether or not it was permanent. API 34 and up use the report.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    PickFrameFragment pickFrameFragment = (PickFrameFragment) obj;
                    if (AppUtils.isContextValid(pickFrameFragment.activity)) {
                        if (ColorUtils2.checkSelfPermission(pickFrameFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            pickFrameFragment.launchImagePicker();
                            return;
                        } else {
                            PickFrameFragment.showPermissionDialog((PickFrameFragment) obj);
                            return;
                        }
                    }
                    return;
                }
                PickFrameFragment pickFrameFragment = (PickFrameFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    pickFrameFragment.launchImagePicker();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    PickFrameFragment.showPermissionDialog((PickFrameFragment) obj);
                    return;
                }
                return;
            case 25:
                // Same permission layout as case 0: camera only on API 34 and up, images plus
                // camera on API 33, and the report below that. A grant opens the camera options.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    StickerCategoryFragment stickerCategoryFragment = (StickerCategoryFragment) obj;
                    if (AppUtils.isContextValid(stickerCategoryFragment.activity)) {
                        if (ColorUtils2.checkSelfPermission(stickerCategoryFragment.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            StickerCategoryFragment.showCameraOptions((StickerCategoryFragment) obj);
                            return;
                        } else {
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                StickerCategoryFragment.showPermissionDialog((StickerCategoryFragment) obj);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                // API 33: both permissions are needed, and a refusal shows the dialog only when it
                // is permanent.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    StickerCategoryFragment stickerCategoryFragment = (StickerCategoryFragment) obj;
                    if (AppUtils.isContextValid(stickerCategoryFragment.activity)) {
                        if (ColorUtils2.checkSelfPermission(stickerCategoryFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ColorUtils2.checkSelfPermission(stickerCategoryFragment.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            StickerCategoryFragment.showCameraOptions((StickerCategoryFragment) obj);
                            return;
                        } else {
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                StickerCategoryFragment.showPermissionDialog((StickerCategoryFragment) obj);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                StickerCategoryFragment stickerCategoryFragment = (StickerCategoryFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    StickerCategoryFragment.showCameraOptions(stickerCategoryFragment);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    StickerCategoryFragment.showPermissionDialog(stickerCategoryFragment);
                    return;
                }
                return;
            case 26:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    StickerEditFragment stickerEditFragment = (StickerEditFragment) obj;
                    if (AppUtils.isContextValid(stickerEditFragment.activity)) {
                        // Example on API 34: imagePickType 3 calls onAddImageClicked even with the
                        // camera denied, while imagePickType 2 with the camera permanently denied
                        // opens the permission dialog.
                        int currentMode = stickerEditFragment.imagePickType;
                        // Modes 1, 3, 5 and 6 do not need the camera
                        if (currentMode == 1 || currentMode == 3 || currentMode == 6 || currentMode == 5 || ColorUtils2.checkSelfPermission(stickerEditFragment.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            StickerEditFragment.onAddImageClicked((StickerEditFragment) obj);
                            return;
                        } else {
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                StickerEditFragment.showPermissionDialog((StickerEditFragment) obj);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                // API 33 splits by mode: types 1, 3, 5 and 6 need only READ_MEDIA_IMAGES, and
                // every other type needs it together with CAMERA.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    StickerEditFragment stickerEditFragment = (StickerEditFragment) obj;
                    if (AppUtils.isContextValid(stickerEditFragment.activity)) {
                        int currentMode2 = stickerEditFragment.imagePickType;
                        // For these modes a READ_MEDIA_IMAGES refusal returns from inside this
                        // block, so the combined check below is reached only by the other modes.
                        if (currentMode2 == 1 || currentMode2 == 3 || currentMode2 == 6 || currentMode2 == 5) {
                            if (ColorUtils2.checkSelfPermission(stickerEditFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                                StickerEditFragment.onAddImageClicked((StickerEditFragment) obj);
                                return;
                            } else {
                                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                    StickerEditFragment.showPermissionDialog((StickerEditFragment) obj);
                                    return;
                                }
                                return;
                            }
                        }
                        if (ColorUtils2.checkSelfPermission(stickerEditFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ColorUtils2.checkSelfPermission(stickerEditFragment.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            StickerEditFragment.onAddImageClicked((StickerEditFragment) obj);
                            return;
                        } else {
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                StickerEditFragment.showPermissionDialog((StickerEditFragment) obj);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                // Below API 33 the mode is not consulted: a full grant adds the image, and a
                // permanent denial shows the dialog.
                StickerEditFragment stickerEditFragment = (StickerEditFragment) obj;
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    StickerEditFragment.onAddImageClicked(stickerEditFragment);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    StickerEditFragment.showPermissionDialog(stickerEditFragment);
                    return;
                }
                return;
            // Covers caseIndex 27 and above and any negative value; target must then be an
            // ImageOptionFragment.
            default:
                // The log tag is fetched before the cast, so the call happens for every result
                // reaching this branch.
                ImageOptionFragment.getLogTag();
                ImageOptionFragment baseListFragment = (ImageOptionFragment) obj;
                // Launches only on a full grant of every requested permission. A permanent denial
                // opens the settings dialog, and a plain denial ends silently.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    baseListFragment.launchBaseActivity();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ImageOptionFragment.showPermissionSettingsDialog(baseListFragment);
                    return;
                }
                return;
        }
    }
}
