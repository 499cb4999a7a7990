/*
 * Runs the background-removal screen: it takes the image path stored on the BgRemoverLauncher
 * singleton, then downloads it or loads it for preview. Files over 1,000,000 bytes are shrunk
 * first through the shared ImageCompressorAsync singleton. The result is uploaded as a multipart
 * Volley request carrying the human or object choice, after a guest login when no bearer token is
 * stored. The screen moves between layout states 0 (before), 1 (processing) and 2 (output shown)
 * through changeOptLayouts, while Handlers post BgRemoverUiTask runnables that step a staged
 * progress bar. Helper objects built with this activity and an integer code are handed to loaders,
 * requests and dialogs, and saving passes resultBitmap to ImageSaveTask.
 */
package com.talrono.obbackgroundremover.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.talrono.obbackgroundremover.ui.view.ObBgRemoverClippingImageView;
import com.talrono.obbackgroundremover.ui.view.ObBgRemoverMyCardView;

import java.io.File;
import java.util.HashMap;

import unnamed.ActivityCallback;
import unnamed.ActivityUtils2;
import unnamed.AdManager;
import unnamed.AdPosition;
import unnamed.AlertDialogBuilder;
import unnamed.AnimIds;
import unnamed.ApiEndpoints;
import unnamed.ApiResponse4;
import unnamed.AssetUtils;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppDetails;
import unnamed.BaseActivity;
import unnamed.BgRemoverCallback;
import unnamed.BgRemoverLauncher;
import unnamed.BgRemoverResponseListener;
import unnamed.BgRemoverStringIds;
import unnamed.BgRemoverUiTask;
import unnamed.BottomSheetThemes;
import unnamed.CallbackDispatcher;
import unnamed.ImageLoaderCache;
import unnamed.CollageGridPrefs;
import unnamed.ColorIds;
import unnamed.ColorUtils2;
import unnamed.DialogClickListener7;
import unnamed.DrawableIds4;
import unnamed.ErrorHandler2;
import unnamed.ErrorLogger;
import unnamed.FeedbackSheetHelper;
import unnamed.FileUtils2;
import unnamed.HelpDialog;
import unnamed.ImageCompressorAsync;
import unnamed.ImageLoader2;
import unnamed.ImageSaveTask;
import unnamed.JsonRequest;
import unnamed.LayoutIds;
import unnamed.LoadPriority;
import unnamed.Logger;
import unnamed.MainActivityResultCallback;
import unnamed.MultipartRequest;
import unnamed.ObBgRemoverAnimationListener;
import unnamed.SaveDialog;
import unnamed.StorageHelper;
import unnamed.StorageLocation;
import unnamed.StringUtils;
import unnamed.TypedHolder;
import unnamed.ViewIds2;

public class ObBgRemoverMainActivity extends BaseActivity implements FeedbackSheetHelper, View.OnClickListener, BgRemoverCallback {

    private static final String TAG = ObBgRemoverMainActivity.class.getName();

    /**
     * Taken from BgRemoverLauncher.getInstance().prefs in onCreate and cleared in onDestroy, which
     * is why every use below is wrapped in a null check.
     */
    public ActivityCallback callback; //handle callback message
    public String imagePath = ""; //input image path
    /**
     * The empty string means no reusable copy exists yet, and startProcessing tests exactly that.
     * When compressImage decides no shrinking is needed, it stores the file's own absolute path
     * here, so a small local input ends up with its original path in this field.
     */
    public String compressedImagePath = ""; //compressed image path
    /**
     * Assigned in changeOptLayouts: 0 before processing, 1 while processing, 2 once the output is
     * shown.
     */
    public int processingState = INITIAL_STATE;
    public static final int INITIAL_STATE = 0;
    /**
     * removeBackground maps 0 to an isHuman value of "1" and 1 to "0"; other values leave isHuman
     * unset in the request.
     */
    public int selectedType = 0; //0 - human type(default) 1 - object type

    //UI widget
    public ImageView helpButton, outputImageView, backButton, messageButton, infoButton;
    public View transparentBackground, viewLine;
    public TextView humanTypeButton, objectTypeButton, progressText, proLabel;
    public LinearLayout beforeOptLayout, afterOptLayout, processingLayout, resetLayout, startOptLayout, refineEdgesLayout, saveLayout, retryLayout, outputRetryLayout;
    public ObBgRemoverMyCardView cardView;
    public FrameLayout bannerAdView;
    public TextView saveText;
    public RelativeLayout parentLayout;
    public ObBgRemoverClippingImageView inputImageView;
    public ProgressBar progressBar;

    //animation
    public Animation scanLineReverseAnimation, scanLineAnimation, redUpwardAnimation, redDownwardAnimation; //animation used to show during selection before and after image  and loading layer
    /**
     * Built in initializeAnimations with a 1 ms duration and fill-after, so they act as
     * near-instant hide and show of the input image.
     */
    public ScaleAnimation scaleInAnimation, scaleOutAnimation; //scale animations applied to the input image

    //handler
    public Handler retryHandler, stageHandler, progressHandler;
    public BgRemoverUiTask retryRunnable; //runnable used to run task after decided delay
    /**
     * Posted on stageHandler 2000 ms after the progress bar is found at 33, and removed in
     * cancelPendingCallbacks.
     */
    public BgRemoverUiTask stageRunnable;
    /**
     * Posted on progressHandler 30 ms later each time scheduleProgressUpdate runs while
     * finishedProcessing is false.
     */
    public BgRemoverUiTask progressRunnable;

    //flag
    public boolean canStartProcessing = true; //this flag is used to allow multiple touch click until first achieved
    /**
     * Chooses between the launcher's pendingRequest and -1 for the feedback dialog, and gates the
     * first-time preference write in finishAfterSave. Reset, start and retry clear it.
     */
    public boolean isOutputReady = false; //this flag is used to change state of output as ready
    /**
     * Read by scheduleProgressUpdate: once true, the next scheduled tick resets the screen instead
     * of posting another update.
     */
    public boolean finishedProcessing = false; //this flag is used to stop progress updates once processing has ended

    //request parameter
    public Gson gson; //json conversion object used to store request parameter
    /**
     * Points at the TempBgRemoval folder under the files directory. onCreate deletes it at start,
     * and compressImage writes its output into the same folder.
     */
    public StringBuffer tempDirPath; //file path use to store temp file
    /**
     * Handed to ImageSaveTask by saveToGallery; it is not assigned anywhere in this class.
     */
    public Bitmap resultBitmap;
    /**
     * Created once by showSavingDialog and reused. It is non-cancelable, so the user cannot close
     * it while work is running.
     */
    public ProgressDialog progressDialog;
    public StorageHelper storageHelper;
    public boolean isSaving = false;
    /**
     * Holds only the external-storage save task; the internal-storage task is started without
     * being stored.
     */
    public ImageSaveTask saveTask;
    public ImageLoader2 imageLoader;
    // The app backend, whose address comes from the app settings (AssetUtils.apiBaseUrl).
    private static final String API_TO_CALL = AssetUtils.apiBaseUrl + "removeBg";
    /**
     * Guest-login endpoint, used by requestGuestLogin when BgRemoverLauncher.title holds no bearer
     * token.
     */
    private static final String TOKEN_GENERATION_API = ApiEndpoints.guestLoginUrl;
    /**
     * Kept so onCreate does not stack a second copy while one is showing, and so onDestroy can
     * dismiss it.
     */
    public AlertDialog firstTimeDialog;

    /**
     * <<<<<<<<<<<<<<<<<<<=============onCreate========================>>>>>>>>>>>>>>>>>>>>>
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below. The StorageHelper is
        // created early because tempDirPath is built from its files directory.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.ob_bg_remover_activity_main);

        //init image loader with layout reference
        imageLoader = new ImageLoader2(this);
        //storage helper to get file directory
        getStorageHelper();

        // <<<<<<<<<<<<<<<<<<<<<init UI>>>>>>>>>>>>>>>>>>>>>>>>>

        //layout
        parentLayout = findViewById(ViewIds2.parentLayoutMain);
        beforeOptLayout = findViewById(ViewIds2.beforeOptLayoutMain);
        afterOptLayout = findViewById(ViewIds2.afterOptLayoutMain);
        processingLayout = findViewById(ViewIds2.processingLayoutMain);
        resetLayout = findViewById(ViewIds2.btnResetMain);
        saveLayout = findViewById(ViewIds2.btnSaveMain);
        startOptLayout = findViewById(ViewIds2.btnStartOptMain);
        refineEdgesLayout = findViewById(ViewIds2.btnRefineEdgesMain);
        transparentBackground = findViewById(ViewIds2.redTransparentBackgroundMain);
        retryLayout = findViewById(ViewIds2.layoutRetryMain);
        outputRetryLayout = findViewById(ViewIds2.layoutOutputRetryMain);

        //image
        inputImageView = findViewById(ViewIds2.inputImageMain);
        outputImageView = findViewById(ViewIds2.outputImageMain);

        // TextView
        saveText = findViewById(ViewIds2.txtSaveMain);
        cardView = findViewById(ViewIds2.myCardViewMain);
        humanTypeButton = findViewById(ViewIds2.typeHumanBtnMain);
        objectTypeButton = findViewById(ViewIds2.typeObjectBtnMain);
        progressText = findViewById(ViewIds2.progressBarTextMain);
        proLabel = findViewById(ViewIds2.proLabelMain);
        bannerAdView = findViewById(ViewIds2.bannerAdView);

        //button
        helpButton = findViewById(ViewIds2.helpBtnMain);
        backButton = findViewById(ViewIds2.btnBackMain);
        infoButton = findViewById(ViewIds2.btnInfoMain);
        messageButton = findViewById(ViewIds2.btnMessageMain);

        //progress bar
        progressBar = findViewById(ViewIds2.progressBarMain);

        //view line
        viewLine = findViewById(ViewIds2.viewLineMain);

        // Library prefs
        if (null == BgRemoverLauncher.getInstance() || null == CollageGridPrefs.getInstance() || null == BgRemoverLauncher.getInstance().prefs) {
            Logger.debug(TAG, "onCreate: library doesn't init properly. - > ");
            finish();
            return;
        }

        //load callback
        callback = BgRemoverLauncher.getInstance().prefs;
        if (null != callback) {
            ErrorLogger.logEvent("ai_bg_remove_open", callback);
        }

        // for adds
         if (!BgRemoverLauncher.getInstance().isShown){
             if (bannerAdView != null && AdManager.getInstance() != null) {
                 if (!BgRemoverLauncher.getInstance().isShown) {
                     AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, false, AdPosition.BOTH, null);
                 }
             }
         } else {
             if (bannerAdView != null) {
                 bannerAdView.setVisibility(View.GONE);
             }
         }

        // Any TempBgRemoval folder left by an earlier session is removed before new compressed
        // files are written there.
        tempDirPath = new StringBuffer().append(getStorageHelper().getFilesDirPath()).append(File.separator).append("TempBgRemoval");
        if (StorageHelper.fileExists(new String(tempDirPath))) {
            StorageHelper.deleteRecursively(new String(tempDirPath));
        }

        //<<<<<<<<<<<<<<<<<<<<<<<<<<State INITIAL with user image path>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
        String imgPath = BgRemoverLauncher.getInstance().subtitle;
        if (imgPath != null && imgPath.length() != 0) {
            if (imgPath.startsWith("file://")) {
                imgPath = imgPath.replace("file://", "");
            }
        } else {
            imgPath = "";
        }
        imagePath = imgPath;
        // The layouts are put into state 0 and any stray posted runnables are removed before image
        // work starts.
        changeOptLayouts(INITIAL_STATE);
        cancelPendingCallbacks();

        //load initial image from input path
        if (null != imagePath && imagePath.length() > 0) {
            Logger.debug(TAG, "onCreate: IMG_PATH  - > " + imagePath);
            Logger.debug("pO", "isFileExists() ->" + imagePath);
            // A local path qualifies only if the file exists and its extension is jpeg, png or jpg
            // in any letter case. A local .webp file, for example, falls through to the error
            // branch.
            boolean isSupportedLocalImage = false;
            if (new File(imagePath.replace("file://", "")).exists()) {
                String extension = FileUtils2.getFileExtension(imagePath);
                isSupportedLocalImage = extension.equalsIgnoreCase("JPEG") || extension.equalsIgnoreCase("PNG") || extension.equalsIgnoreCase("JPG");
            }
            if (isSupportedLocalImage) {
                showSavingDialog(BgRemoverStringIds.obBgRemoverPleaseWaitProgressDialogText);
                // isReApply is false here, so a file of 1,000,000 bytes or less is loaded straight
                // for preview, while a larger one goes through the compressor first.
                compressImage(FileUtils2.toFile(imagePath), FileUtils2.isPngFile(imagePath), false);
            } else if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                //start downloading image from server
                showSavingDialog(BgRemoverStringIds.obBgRemoverPleaseWaitProgressDialogText);
                // The same dialog stays up while the remote image downloads; result code 0 handles
                // the loaded bitmap.
                loadImageFromServer();
            } else {
                // finish() only asks the system to close the activity, so the code after this
                // branch, including the listener setup, still runs once.
                hideProgressDialog();
                if (null != callback) {
                    callback.onShowMessage(getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoImage));
                }
                finish();
            }
        } else {
            //input path is not valid.
            hideProgressDialog();
            if (null != callback) {
                callback.onShowMessage(getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoImage));
            }
            finish();
        }

        // The first-time sheet appears only while isShown is false and isLibraryOpensFirstTime()
        // returns false. The whole block is wrapped so that any inflation or dialog failure is
        // only logged.
        if (!BgRemoverLauncher.getInstance().isShown && !CollageGridPrefs.getInstance().isLibraryOpensFirstTime()) {
            try {
                if (firstTimeDialog == null || !firstTimeDialog.isShowing()) {
                    if (ActivityUtils2.isActivityValid(this)) {
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View view = inflater.inflate(LayoutIds.ob_bg_remove_first_time_user, null);

                        LinearLayout btnPurchase = view.findViewById(ViewIds2.btnPurchase);
                        MaterialButton btnClose = view.findViewById(ViewIds2.btnClose);
                        RelativeLayout btnFreeRemovalFirstTimeSheet = view.findViewById(ViewIds2.btnFreeRemovalFirstTimeSheet);
                        TextView txtTerms = view.findViewById(ViewIds2.txtTerms);
                        TextView txtFirstFree = view.findViewById(ViewIds2.txtFirstFree);
                        if (null != txtFirstFree) {
                            txtFirstFree.setSelected(true);
                        }
                        // The note string is coloured red where it appears inside the details
                        // string. If it is missing, indexOf returns -1 and setSpan throws, so the
                        // catch falls back to the plain text. An empty details string skips the
                        // span entirely.
                        String text = getString(BgRemoverStringIds.obBgRemoverBottomSheetFirstDetails);
                        String textToSpan = getString(BgRemoverStringIds.obBgRemoverBottomSheetFirstNoteText);
                        SpannableString spannable = new SpannableString(text);
                        if (spannable.length() > 0) {
                            try {
                                int spanStart = text.indexOf(textToSpan);
                                spannable.setSpan(new ForegroundColorSpan(Color.RED), spanStart, spanStart + textToSpan.length(), 0);
                                txtTerms.setText(spannable);
                            } catch (Exception e) {
                                txtTerms.setText(text);
                                e.printStackTrace();
                            }
                        } else {
                            txtTerms.setText(text);
                        }

                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(this);
                        dialogBuilder.setView(view);
                        firstTimeDialog = dialogBuilder.create();
                        // Validity is checked again right before show(), because showing a dialog
                        // for an activity that is finishing can fail.
                        if (ActivityUtils2.isActivityValid(this)) {
                            firstTimeDialog.show();
                        }

                        // The transparent window background lets the inflated layout's own shape
                        // show through.
                        if (null != firstTimeDialog.getWindow()) {
                            firstTimeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }

                        // Only the sheet's own buttons close it, not a tap outside.
                        firstTimeDialog.setCanceledOnTouchOutside(false);

                        // All three buttons share one listener class and are told apart by code: 0
                        // for close, 1 for purchase, 2 for the free-removal row.
                        btnClose.setOnClickListener(new DialogClickListener7(this, 0));
                        btnPurchase.setOnClickListener(new DialogClickListener7(this, 1));
                        btnFreeRemovalFirstTimeSheet.setOnClickListener(new DialogClickListener7(this, 2));

                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // Animations must exist before the listeners below are attached; if this ran later, the
        // null checks would skip the attachment.
        initializeAnimations();

        //set on click listener
        if (null != resetLayout)
            resetLayout.setOnClickListener(this);

        // All these views route to onClick, which tells them apart by view id.
        if (null != outputRetryLayout)
            outputRetryLayout.setOnClickListener(this);

        //set on click listener
        if (null != infoButton)
            infoButton.setOnClickListener(this);

        //set on click listener
        if (null != saveLayout)
            saveLayout.setOnClickListener(this);

        //set on click listener
        if (null != objectTypeButton)
            objectTypeButton.setOnClickListener(this);

        //set on click listener
        if (null != refineEdgesLayout)
            refineEdgesLayout.setOnClickListener(this);

        //set on click listener
        if (null != messageButton)
            messageButton.setOnClickListener(this);

        //set on click listener
        if (null != retryLayout)
            retryLayout.setOnClickListener(this);

        //set on click listener
        if (null != humanTypeButton)
            humanTypeButton.setOnClickListener(this);

        //set on click listener
        if (null != startOptLayout)
            startOptLayout.setOnClickListener(this);

        //set on click listener
        if (null != helpButton)
            helpButton.setOnClickListener(this);

        //set on click listener
        if (null != backButton)
            backButton.setOnClickListener(this);

        //set on click listener
        if (null != saveText)
            saveText.setOnClickListener(this);

        //set animation listener
        if (null != scanLineAnimation)
            scanLineAnimation.setAnimationListener(new ObBgRemoverAnimationListener(ObBgRemoverMainActivity.this, 0));

        // The shared listener class is told which animation ended by code: 0 for the scan line, 1
        // for the red upward layer, 2 for the red downward layer.
        if (null != redUpwardAnimation)
            redUpwardAnimation.setAnimationListener(new ObBgRemoverAnimationListener(ObBgRemoverMainActivity.this, 1));

        if (null != redDownwardAnimation)
            redDownwardAnimation.setAnimationListener(new ObBgRemoverAnimationListener(ObBgRemoverMainActivity.this, 2));
    }

    /**
     * <<<<<<<<<<<<<<<<<<<=============onDestroy========================>>>>>>>>>>>>>>>>>>>>>
     */
    @Override
    public final void onDestroy() {
        // Cancels only Volley requests tagged API_TO_CALL, which are the removal uploads; the
        // guest-login request is queued without a tag. After that it dismisses dialogs and drops
        // references to helpers, views and animations.
        super.onDestroy();
        Logger.debug(TAG, "onDestroy: ");

        //stop request from cancel request queue with specific tag
        TypedHolder.getInstance(this).getRequestQueue().cancelAll(API_TO_CALL);

        if (null != gson) {
            gson = null;

        }

        if (null != compressedImagePath) {
            compressedImagePath = null;

        }

        if (null != imageLoader) {
            imageLoader = null;

        }

        // Callbacks must be removed while the handler and runnable fields are still set. Clearing
        // those fields first would leave posted runnables with nothing able to remove them.
        cancelPendingCallbacks();
        if (null != stageHandler) {
            stageHandler = null;

        }

        if (null != retryHandler) {
            retryHandler = null;

        }

        if (null != progressHandler) {
            progressHandler = null;

        }

        if (null != retryRunnable) {
            retryRunnable = null;

        }

        if (null != stageRunnable) {
            stageRunnable = null;

        }

        if (null != progressRunnable) {
            progressRunnable = null;

        }

        //<<<<<<<<<<<<<<< FREE ALL LAYOUT MEMORY>>>>>>>>>>>>>>>>>>>>

        if (null != parentLayout) {
            parentLayout = null;

        }

        // removeAllViews detaches the children of each option layout before the reference is
        // dropped.
        if (null != beforeOptLayout) {
            beforeOptLayout.removeAllViews();
            beforeOptLayout = null;

        }

        if (null != outputRetryLayout) {
            outputRetryLayout.removeAllViews();
            outputRetryLayout = null;

        }

        if (null != processingLayout) {
            processingLayout.removeAllViews();
            processingLayout = null;

        }

        if (null != afterOptLayout) {
            afterOptLayout.removeAllViews();
            afterOptLayout = null;

        }

        if (null != retryLayout) {
            retryLayout.removeAllViews();
            retryLayout = null;

        }

        if (null != resetLayout) {
            resetLayout.removeAllViews();
            resetLayout = null;

        }

        if (null != saveLayout) {
            saveLayout.removeAllViews();
            saveLayout = null;

        }

        if (null != startOptLayout) {
            startOptLayout.removeAllViews();
            startOptLayout = null;

        }

        if (null != inputImageView) {
            inputImageView = null;

        }

        if (null != backButton) {
            backButton = null;

        }

        if (null != refineEdgesLayout) {
            refineEdgesLayout.removeAllViews();
            refineEdgesLayout = null;

        }

        if (null != outputImageView) {
            outputImageView = null;

        }

        if (null != helpButton) {
            helpButton = null;

        }

        if (null != messageButton) {
            messageButton = null;

        }

        if (null != infoButton) {
            infoButton = null;

        }

        if (null != cardView) {
            cardView = null;

        }

        if (null != viewLine) {
            viewLine.clearAnimation();
            viewLine = null;

        }

        if (null != transparentBackground) {
            transparentBackground.clearAnimation();
            transparentBackground = null;

        }

        if (null != humanTypeButton) {
            humanTypeButton = null;

        }

        if (null != objectTypeButton) {
            objectTypeButton = null;

        }

        if (null != progressText) {

            progressText = null;
        }
        if (null != saveText) {

            saveText = null;
        }
        if (null != proLabel) {

            proLabel = null;
        }
        // The dialog is dismissed before its reference is dropped, because a dialog still showing
        // after its activity is destroyed leaks its window.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;

        }
        if (null != firstTimeDialog && firstTimeDialog.isShowing()) {
            firstTimeDialog.dismiss();
        }
        if (null != progressBar) {

            progressBar = null;
        }
        if (null != callback) {

            callback = null;
        }

        // Clean up save task
        if (null != saveTask) {
            saveTask = null;
        }

        // Each animation is cancelled before its field is cleared.
        if (scanLineReverseAnimation != null) {
            scanLineReverseAnimation.cancel();
            scanLineReverseAnimation = null;
        }
        if (scanLineAnimation != null) {
            scanLineAnimation.cancel();
            scanLineAnimation = null;
        }
        if (redUpwardAnimation != null) {
            redUpwardAnimation.cancel();
            redUpwardAnimation = null;
        }
        if (redDownwardAnimation != null) {
            redDownwardAnimation.cancel();
            redDownwardAnimation = null;
        }
        if (scaleOutAnimation != null) {
            scaleOutAnimation.cancel();
            scaleOutAnimation = null;
        }
        if (scaleInAnimation != null) {
            scaleInAnimation.cancel();
            scaleInAnimation = null;
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<=============onResume========================>>>>>>>>>>>>>>>>>>>>>
     */
    @Override
    public final void onResume() {
        // Runs on every resume, so a change to isShown or the first-time preference made while
        // another screen was in front is picked up. With isShown true, both the banner and the pro
        // label are hidden; otherwise the label is hidden only once isLibraryOpensFirstTime()
        // reads false.
        super.onResume();
        if (null != CollageGridPrefs.getInstance() && null != proLabel) {
            if (BgRemoverLauncher.getInstance().isShown) {
                if (null != bannerAdView) {
                    bannerAdView.setVisibility(View.GONE);
                }
                proLabel.setVisibility(View.GONE);
            } else if (!CollageGridPrefs.getInstance().isLibraryOpensFirstTime()) {
                proLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<=============removeBackground========================>>>>>>>>>>>>>>>>>>>>>
     * <<<<less than 1 MB image no need of this resolver>>>>
     */
    public final void removeBackground(String tempImagePath) {
        // Entry point for the upload. Oversized files are compressed first with isReApply true, a
        // missing token triggers a guest login, and otherwise the multipart request is queued. For
        // example, 1,200,000 bytes goes to compressImage, while 900,000 bytes is uploaded as it
        // is.
        if (null != tempImagePath && !tempImagePath.isEmpty()) {
            long fileLength = StringUtils.getFileSize(tempImagePath);
            if (fileLength > 1000000) {
                //resize and remove bg
                compressImage(FileUtils2.toFile(tempImagePath), FileUtils2.isPngFile(tempImagePath), true);
                return;
            }

            String token = BgRemoverLauncher.getInstance().title;
            // With no bearer token in the launcher's title field, the guest login runs instead of
            // the upload.
            if (null == token || token.isEmpty()) {
                requestGuestLogin();
            } else {
                //init request params
                AppDetails appDetails = new AppDetails();
                // The launcher's mode value is sent as the application id; the platform "1" and
                // debug "0" values are fixed.
                appDetails.setApplicationId(String.valueOf(BgRemoverLauncher.getInstance().mode));
                appDetails.setUserPlatform("1");
                appDetails.setIsDebug("0");
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                // A selectedType other than 0 or 1 leaves isHuman unset in the JSON.
                switch (selectedType) {
                    case 0: {
                        appDetails.setIsHuman("1");
                        break;
                    }

                    case 1: {
                        appDetails.setIsHuman("0");
                        break;
                    }
                }

                // Gson is created on first use and reused for later uploads.
                if (null == gson) {
                    gson = new Gson();
                }

                String jsonRequest = gson.toJson(appDetails);
                Logger.debug(TAG, " " + "API_TO_CALL: " + API_TO_CALL + "\tRequest: \n" + jsonRequest);

                // The file is sent with the JSON string and the bearer header. Success goes to
                // listener code 1; errors go to dispatcher code 17, which also receives the path.
                MultipartRequest request = new MultipartRequest(FileUtils2.toFile(tempImagePath), jsonRequest, headers, new BgRemoverResponseListener(this, 1), new CallbackDispatcher(17, this, tempImagePath));
                // The tag lets onDestroy and the back button cancel this upload through
                // cancelAll(API_TO_CALL).
                request.setTag(API_TO_CALL);
                request.setShouldCache(false);
                // The policy is a 60 s timeout, one retry and a backoff multiplier of 1. Volley
                // grows the timeout by current times multiplier, so the retry waits 60,000 +
                // 60,000 = 120,000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
                TypedHolder.getInstance(ObBgRemoverMainActivity.this).addToQueue(request);
            }
        } else {
            //input path is not valid.
            showSnackbar(getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoInternetConnectionText));
            // An empty path shows the no-connection message text and returns the screen to state
            // 0, with the retry layout visible.
            resetToInitialState();
            Logger.debug(TAG, "input image path empty or null");
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<requestGuestLogin>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void requestGuestLogin() {
        // Skipped when the activity is no longer valid. The request posts "{}" and parses the
        // reply into ApiResponse4; listener code 2 handles success and code 0 handles errors,
        // under the same 60 s, one-retry policy as the upload.
        if (ActivityUtils2.isActivityValid(this)) {
            JsonRequest request = new JsonRequest(TOKEN_GENERATION_API, "{}", ApiResponse4.class, null, new BgRemoverResponseListener(this, 2), new BgRemoverResponseListener(this, 0));
            //send request with request parameter
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1f));
            TypedHolder.getInstance(ObBgRemoverMainActivity.this).addToQueue(request);
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<showSnackbar>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void showSnackbar(String message) {
        // The snackbar is anchored on parentLayout, so nothing is shown once onDestroy has cleared
        // that field.
        if (ActivityUtils2.isActivityValid(this)) {
            if (parentLayout != null) {
                Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<scheduleProgressUpdate>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void scheduleProgressUpdate() {
        // Performs one tick of the progress loop. After finishedProcessing turns true, the next
        // tick resets to state 0 instead of reposting. The handler and runnable are created on
        // first use and reused, so cancelPendingCallbacks can remove that same instance.
        if (progressBar != null) {
            if (finishedProcessing) {
                //no need to update progress mark as finished
                resetToInitialState();
            } else {
                //need to update progress mark as processing
                if (progressHandler == null) {
                    progressHandler = new Handler();
                }
                if (progressRunnable == null) {
                    progressRunnable = new BgRemoverUiTask(this, 2);
                }
                progressHandler.postDelayed(progressRunnable, 30);
            }
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<resetToInitialState>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void resetToInitialState() {
        // Used when processing fails or ends. Unlike the reset button, it leaves retryLayout
        // visible so the user can try again, and it zeroes the progress bar through
        // cancelPendingCallbacks.
        if (null != retryLayout)
            retryLayout.setVisibility(View.VISIBLE);

        cancelPendingCallbacks();
        //reset UI to initial state
        changeOptLayouts(INITIAL_STATE);
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<updateProgress>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void updateProgress(boolean isProcessingFinished) {
        // Acts only when the bar sits at 0, 33, 66 or 100; any other value does nothing on this
        // call. With false: at 0 it starts the scan line, shows the stage-1 text and schedules a
        // tick, and at 33 it posts stageRunnable after 2000 ms. With true: at 66 it shows the
        // stage-3 text and schedules a tick, and at 100 it keeps the bar full.
        if (null != progressBar) {
            if (progressBar.getProgress() < 0 && progressBar.getProgress() >= 100)
                progressBar.setProgress(0);
            int currentProgress = progressBar.getProgress();

            if (isProcessingFinished) {
                //check for 2nd progress completed or not
                switch (currentProgress) {
                    case 66: {
                        if (null != progressText)
                            progressText.setText(BgRemoverStringIds.obBgRemoverProcessingStage3Text);
                        //this means that 2nd progress has been completed and need to update for last 3rd progress
                        scheduleProgressUpdate();
                        if (null != progressBar)
                            progressBar.setProgress(66);
                        break;
                    }

                    case 100: {
                        //this means that last progress completed so do nothing
                        progressBar.setProgress(100);
                        break;
                    }
                }
            } else {
                //check for 1st progress completed or not
                switch (currentProgress) {
                    case 0: {
                        // cancelPendingCallbacks hides the scan line, so it is made visible again
                        // before its animation restarts.
                        if (null != viewLine && viewLine.getVisibility() == View.GONE)
                            viewLine.setVisibility(View.VISIBLE);
                        if (null != viewLine)
                            viewLine.startAnimation(scanLineAnimation);
                        if (null != progressText)
                            progressText.setText(BgRemoverStringIds.obBgRemoverProcessingStage1Text);
                        if (null != progressBar)
                            progressBar.setProgress(0);
                        //this means that 1st progress are not completed and need to update
                        scheduleProgressUpdate();
                        break;
                    }

                    case 33: {
                        if (stageHandler == null) {
                            stageHandler = new Handler();
                        }
                        if (stageRunnable == null) {
                            stageRunnable = new BgRemoverUiTask(this, 1);
                        }
                        stageHandler.postDelayed(stageRunnable, 2000);
                        if (null != progressBar)
                            progressBar.setProgress(33);
                        break;
                    }
                }
            }
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<reloadOutputImage>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void reloadOutputImage() {
        // Loads the bitmap at the launcher's tag path with immediate priority. Result code 2 and
        // error code 9 route the outcome. Nothing happens when the tag is null or empty.
        if (null != outputImageView) {
            if (null != BgRemoverLauncher.getInstance().tag && !BgRemoverLauncher.getInstance().tag.isEmpty()) {
                imageLoader.loadBitmap(BgRemoverLauncher.getInstance().tag, new MainActivityResultCallback(this, 2), new ErrorHandler2(9), LoadPriority.IMMEDIATE);
            }
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<cancelPendingCallbacks>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void cancelPendingCallbacks() {
        // The bar is zeroed first because updateProgress picks its stage from the current value; a
        // leftover 33 or 66 would skip the stage-1 start. Each removeCallbacks needs both the
        // runnable and its handler, and those exist only after first use.
        if (null != progressBar) {
            if (progressBar.getProgress() != 0) {
                progressBar.setProgress(0);
            }
        }
        if (null != progressRunnable) {
            if (null != progressHandler) {
                progressHandler.removeCallbacks(progressRunnable);
            }
        }
        if (null != stageRunnable) {
            if (null != stageHandler) {
                stageHandler.removeCallbacks(stageRunnable);
            }
        }
        if (null != retryRunnable) {
            if (null != retryHandler) {
                retryHandler.removeCallbacks(retryRunnable);
            }
        }
        // Stops the scan-line animation and hides it, so it starts fresh on the next run.
        if (null != viewLine) {
            viewLine.clearAnimation();
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<loadImageFromServer>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void loadImageFromServer() {
        // Downloads imagePath, and result code 0 receives the bitmap. A synchronous exception, for
        // example from imageLoader already cleared by onDestroy, closes the dialog, reports the
        // missing image and finishes.
        try {
            imageLoader.loadBitmap(imagePath, new MainActivityResultCallback(this, 0), new ErrorHandler2(8), LoadPriority.IMMEDIATE);
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            if (callback != null) {
                callback.onShowMessage(getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoImage));
            }
            finish();
        }
    }

    /**
     * Chooses between shrinking a file and using it directly; a null file does nothing. Over
     * 1,000,000 bytes, or whenever isReApply is true, it configures the shared compressor and
     * starts it. Otherwise it records the file's own path and loads it for preview. For example, a
     * 700,000-byte JPEG is loaded directly when isReApply is false but compressed when it is true.
     */
    public final void compressImage(File imageFile, boolean isPng, boolean isReApply) {
        if (null != imageFile) {
            Logger.debug(TAG, "compressImage: size - > " + imageFile.length());
            if (imageFile.length() > 1000000 || isReApply) {
                //resize image
                try {
                    ImageCompressorAsync compressor = ImageCompressorAsync.getInstance();
                    // The singleton keeps these fields between calls, so each call sets the
                    // activity, the storage helper and the output folder afresh.
                    compressor.cpuExecutor = this;
                    if (null == (StorageHelper) compressor.ioExecutor) {
                        compressor.ioExecutor = new StorageHelper(this);
                    }

                    StringBuffer createTempImagePath = new StringBuffer();
                    if (null == (StorageHelper) compressor.ioExecutor) {
                        compressor.ioExecutor = new StorageHelper((Context) compressor.cpuExecutor);
                    }

                    // Output goes to the same TempBgRemoval folder that onCreate clears.
                    compressor.nameBuffer = createTempImagePath.append(((StorageHelper) compressor.ioExecutor).getFilesDirPath()).append(File.separator).append("TempBgRemoval");
                    compressor.compressionMode = 1;

                    //register result listener
                    ImageCompressorAsync listenerCompressor = ImageCompressorAsync.getInstance();
                    // The result listener is created with this activity and isReApply. Any
                    // previous listener is dropped before the new one is stored.
                    ImageLoaderCache compressListener = new ImageLoaderCache(ObBgRemoverMainActivity.this, isReApply);
                    if (null != listenerCompressor.cacheStore) {
                        listenerCompressor.cacheStore = null;
                    }
                    listenerCompressor.compressionMode = 1;
                    listenerCompressor.cacheStore = compressListener;
                    ImageCompressorAsync.getInstance().compressImage(imageFile, isPng, isReApply);
                } catch (Exception e) {
                    hideProgressDialog();
                    e.printStackTrace();
                }
            } else {
                // Reached only with isReApply false and a file of at most 1,000,000 bytes, so the
                // original file serves as the compressed copy.
                compressedImagePath = imageFile.getAbsolutePath();
                Logger.debug(TAG, "compressingImageProcessSuccess: compressImgPath " + compressedImagePath);
                if (!isReApply) {
                    showSavingDialog(BgRemoverStringIds.obBgRemoverPleaseWaitProgressDialogText);
                }
                loadInputImage(compressedImagePath);
            }
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<changeOptLayouts>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void changeOptLayouts(int state) {
        // All three option layouts are hidden first, so each case only shows what it needs. An
        // unknown state leaves them all hidden, with processingState still recorded.
        processingState = state;
        if (null != beforeOptLayout)
            beforeOptLayout.setVisibility(View.GONE);
        if (null != processingLayout)
            processingLayout.setVisibility(View.GONE);
        if (null != afterOptLayout)
            afterOptLayout.setVisibility(View.GONE);

        switch (processingState) {

            // State 0, before processing: the scan line and red layer are stopped and hidden, the
            // input image is shown, the output is hidden, and the save text is disabled with its
            // unselected style.
            case 0: {
                Logger.debug(TAG, "changeOptLayouts: processing state 0");
                if (null != outputRetryLayout)
                    outputRetryLayout.setVisibility(View.GONE);
                if (null != viewLine) {
                    viewLine.clearAnimation();
                    viewLine.setVisibility(View.GONE);
                }
                if (null != proLabel) {
                    proLabel.setVisibility(View.GONE);
                }
                if (null != transparentBackground) {
                    transparentBackground.clearAnimation();
                    transparentBackground.setVisibility(View.GONE);
                }
                if (null != beforeOptLayout)
                    beforeOptLayout.setVisibility(View.VISIBLE);
                if (null != processingLayout)
                    processingLayout.setVisibility(View.GONE);
                if (null != afterOptLayout)
                    afterOptLayout.setVisibility(View.GONE);
                if (null != inputImageView)
                    inputImageView.setVisibility(View.VISIBLE);
                if (null != outputImageView)
                    outputImageView.setVisibility(View.GONE);
                if (null != saveText) {
                    saveText.setEnabled(false);
                    saveText.setTextColor(getResources().getColor(ColorIds.obBgRemoverDisableTextColor));
                    saveText.setBackgroundResource(DrawableIds4.ob_bg_remove_save_unselect);

                }
                break;
            }

            // State 1: only the processing layout is shown; the input image is left as it was.
            case 1: {
                Logger.debug(TAG, "changeOptLayouts: processing state 1");
                if (null != beforeOptLayout)
                    beforeOptLayout.setVisibility(View.GONE);
                if (null != processingLayout)
                    processingLayout.setVisibility(View.VISIBLE);
                if (null != afterOptLayout)
                    afterOptLayout.setVisibility(View.GONE);
                if (null != outputImageView)
                    outputImageView.setVisibility(View.GONE);
                break;
            }

            // State 2: the output image replaces the input, and the save text is enabled with its
            // selected style.
            case 2: {
                Logger.debug(TAG, "changeOptLayouts: processing state 2");
                if (null != inputImageView)
                    inputImageView.setVisibility(View.GONE);
                if (null != viewLine)
                    viewLine.setVisibility(View.GONE);
                if (null != transparentBackground)
                    transparentBackground.setVisibility(View.GONE);
                if (null != beforeOptLayout)
                    beforeOptLayout.setVisibility(View.GONE);
                if (null != processingLayout)
                    processingLayout.setVisibility(View.GONE);
                if (null != afterOptLayout)
                    afterOptLayout.setVisibility(View.VISIBLE);
                if (null != outputImageView)
                    outputImageView.setVisibility(View.VISIBLE);
                if (null != saveText) {
                    saveText.setEnabled(true);
                    saveText.setTextColor(getResources().getColor(ColorIds.obBgRemoverEnableTextColor));
                    saveText.setBackgroundResource(DrawableIds4.ob_bg_remove_save_select);
                }
                break;
            }
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<startProcessing>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void startProcessing() {
        // Picks the file to upload by the size of the original imagePath. For example, a
        // 3,000,000-byte original with no compressed copy is compressed with isReApply true, and
        // once a compressed path exists it is uploaded directly. An original of 1,000,000 bytes or
        // less uploads the compressed copy if there is one, else the original.
        if (ActivityUtils2.isActivityValid(this)) {
            if (null != BgRemoverLauncher.getInstance()) {
                long fileLength = StringUtils.getFileSize(imagePath);
                if (fileLength > 1000000) {
                    if (compressedImagePath.isEmpty()) {
                        Logger.debug(TAG, "first time " + "compression ");
                        compressImage(FileUtils2.toFile(imagePath), FileUtils2.isPngFile(imagePath), true);
                    } else {
                        Logger.debug(TAG, "reuse compression image ");
                        removeBackground(compressedImagePath);
                    }
                } else {
                    String compImagePath = "";
                    if (!compressedImagePath.isEmpty()) {
                        Logger.debug(TAG, "reuse compression image ");
                        compImagePath = compressedImagePath;
                    } else {
                        Logger.debug(TAG, "no need of compression");
                        compImagePath = imagePath;
                    }

                    // When both candidates are empty, no upload is queued.
                    if (compImagePath != null) {
                        if (!compImagePath.isEmpty()) {
                            removeBackground(compImagePath);
                        }
                    }
                }
            }
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<loadInputImage>>>>>>>>>>>>>>>>>>>>>>>>
     */
    public final void loadInputImage(String imagePath) {
        // The parameter shadows the field: a non-empty argument only selects the branch, and
        // this.imagePath is what gets loaded, so the preview shows the original input rather than
        // the compressed copy. A null or empty argument is passed on unchanged.
        Logger.debug(TAG, "<<<initUi: contains which view to show and load user image>>>");
        if (ActivityUtils2.isActivityValid(this) && null != BgRemoverLauncher.getInstance()) {

            String newImagePath = "";

            try {
                Logger.debug(TAG, "loadInputImage:  - > ");
                if (null != imagePath && imagePath.length() > 0) {
                    //use original path
                    newImagePath = this.imagePath;
                } else {
                    newImagePath = imagePath;
                }

                //local paths without a scheme are loaded as files
                if (null != newImagePath) {
                    if (!newImagePath.startsWith("content://") && !newImagePath.startsWith("http://") && !newImagePath.startsWith("https://") && !newImagePath.startsWith("file://")) {
                        newImagePath = "file://".concat(newImagePath);
                    }
                }

                // Result code 1 receives the outcome of loading into the input view.
                imageLoader.loadImage(inputImageView, newImagePath, new MainActivityResultCallback(this, 1), LoadPriority.IMMEDIATE);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug(TAG, "library doesn't init properly. error with imageview - > ");
                hideProgressDialog();
            }

            // When the launcher's isLoaded is false, the refine-edges button is hidden and the
            // reset button is stretched with weight 1 to fill the row.
            if (BgRemoverLauncher.getInstance().isLoaded) {
                if (null != refineEdgesLayout)
                    refineEdgesLayout.setVisibility(View.VISIBLE);
            } else {
                if (null != refineEdgesLayout)
                    refineEdgesLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                if (null != resetLayout)
                    resetLayout.setLayoutParams(params);
            }

            // Ends in state 0 with pending callbacks cleared, whatever state the screen was in
            // before.
            changeOptLayouts(INITIAL_STATE);
            cancelPendingCallbacks();
        }
    }

    /**
     * <<<<<<<<<<<<<<<<<<<<<<<<<initializeAnimations>>>>>>>>>>>>>>>>>>>>>>>>
     */
    private void initializeAnimations() {
        // Both scan-line animations come from the same resource, with 1500 ms replacing the
        // resource duration. The scale animations pivot on the view centre (0.5, 0.5) and last 1
        // ms, and fill-after keeps their end scale: scaleOut leaves the view at size 0 and scaleIn
        // restores size 1.
        scanLineAnimation = AnimationUtils.loadAnimation(this, AnimIds.ob_bg_remover_line);
        scanLineAnimation.setDuration(1500);

        scanLineReverseAnimation = AnimationUtils.loadAnimation(this, AnimIds.ob_bg_remover_line);
        scanLineReverseAnimation.setDuration(1500);

        redUpwardAnimation = AnimationUtils.loadAnimation(this, AnimIds.ob_bg_remover_red_layer_upward);
        redUpwardAnimation.setDuration(1500);

        redDownwardAnimation = AnimationUtils.loadAnimation(this, AnimIds.ob_bg_remover_red_layer_downward);
        redDownwardAnimation.setDuration(1500);

        scaleOutAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOutAnimation.setFillEnabled(true);
        scaleOutAnimation.setFillAfter(true);
        scaleOutAnimation.setDuration(1);

        scaleInAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation.setFillEnabled(true);
        scaleInAnimation.setFillAfter(true);
        scaleInAnimation.setDuration(1);
    }

    /**
     * Creates the helper on first call and returns that same instance afterwards, so onCreate's
     * temp path and later callers share it.
     */
    public final StorageHelper getStorageHelper() {
        if (storageHelper == null) {
            storageHelper = new StorageHelper(this);
        }
        return storageHelper;
    }

    /**
     * Needs a valid activity and a drawable in the output view, and opens the dialog before
     * choosing storage. EXTERNAL uses task code 2 and keeps the task in saveTask; any other
     * storage type uses code 1. Both tasks receive resultBitmap, and no task starts when it is
     * null.
     */
    public final void saveToGallery() {
        if (!ActivityUtils2.isActivityValid(this)) {
            return; // Exit if activity is not in a valid state
        }

        if (outputImageView == null || outputImageView.getDrawable() == null) {
            return;
        }

        Logger.debug(TAG, "saveToGallery: imgOutput > " + outputImageView);
        showSavingDialog(BgRemoverStringIds.obBgRemoverPleaseWaitProgressDialogText);


        if (BgRemoverLauncher.getInstance().storageType == StorageLocation.EXTERNAL) {
            Logger.debug(TAG, "saveToGallery: EXTERNAL > ");
            if (null != resultBitmap) {
                saveTask =new ImageSaveTask(this, 2);
                saveTask.execute(resultBitmap);
            }
        } else {
            Logger.debug(TAG, "saveToGallery: Internal > ");
            if (null != resultBitmap) {
                new ImageSaveTask(this, 1).execute(resultBitmap);
            }
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public final void hideProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called with the saved file path. It goes to the share callback when isShown is true, or when
     * isShown is false and isLibraryOpensFirstTime() is false; otherwise the callback opens the
     * removal fragment. With isShown false, the preference false and isOutputReady true, it writes
     * "is_library_opens_first_time" as true. Finally the launcher's isDismissed flag chooses
     * between a SaveDialog and finishing.
     */
    public final void finishAfterSave(String finalPath) {
        Logger.debug(TAG, "hideSavingProgressDialog: storeImagePath " + finalPath);
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();

        }

        if (null != BgRemoverLauncher.getInstance()) {
            boolean subscribed = BgRemoverLauncher.getInstance().isShown;
            if (subscribed) {
                if (null != callback)
                    callback.onBgRemoveShareScreen(finalPath);
            } else if (!subscribed && !CollageGridPrefs.getInstance().isLibraryOpensFirstTime()) {
                if (null != callback)
                    callback.onBgRemoveShareScreen(finalPath);
            } else {

                if (ActivityUtils2.isActivityValid(this)) {
                    {
                        if (null != callback)
                            callback.onOpenBgRemoveFragment();
                    }
                }
            }
            if (!subscribed && null != CollageGridPrefs.getInstance()) {
                if (!CollageGridPrefs.getInstance().isLibraryOpensFirstTime() && isOutputReady) {
                    CollageGridPrefs prefs = CollageGridPrefs.getInstance();
                    prefs.editor.putBoolean("is_library_opens_first_time", true);
                    prefs.editor.commit();
                }
            }

            // SaveDialog is given this activity; its window is made full width with a transparent
            // background so the layout draws its own shape.
            if (BgRemoverLauncher.getInstance().isDismissed) {
                SaveDialog saveDialog = new SaveDialog(this);
                saveDialog.activity = ObBgRemoverMainActivity.this;
                saveDialog.setCanceledOnTouchOutside(false);
                Window window = saveDialog.getWindow();
                saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                window.getDecorView().setBackgroundResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                saveDialog.show();
            } else {
                finish();
            }


        }
    }

    /**
     * Only changes how the two toggle buttons look; onClick sets selectedType before calling this.
     * true highlights the object button with its rounded fill, false highlights the human button.
     */
    public final void setSelectedType(boolean isObjectSelected) {
        if (isObjectSelected) {
            if (null != humanTypeButton) {
                humanTypeButton.setBackgroundColor(getResources().getColor(ColorIds.obBgRemoverDefaultTransparent));
                humanTypeButton.setTextColor(getResources().getColor(ColorIds.obBgUnSelectedTextColor));
            }if (null != objectTypeButton) {
                objectTypeButton.setBackground(ColorUtils2.getDrawable(ObBgRemoverMainActivity.this, DrawableIds4.ob_bg_remover_fill_rounded_object));
                objectTypeButton.setTextColor(getResources().getColor(ColorIds.obBgSelectedTextColor));
            }

        } else {
            if (null != objectTypeButton) {
                objectTypeButton.setBackgroundColor(getResources().getColor(ColorIds.obBgRemoverDefaultTransparent));
                objectTypeButton.setTextColor(getResources().getColor(ColorIds.obBgUnSelectedTextColor));
            }if (null != humanTypeButton) {
                humanTypeButton.setBackground(ColorUtils2.getDrawable(ObBgRemoverMainActivity.this, DrawableIds4.ob_bg_remover_fill_rounded_human));
                humanTypeButton.setTextColor(getResources().getColor(ColorIds.obBgSelectedTextColor));
            }
        }
    }


    /**
     * Takes a string resource id. It creates the spinner dialog on the first call and afterwards
     * only swaps the message, showing the dialog again if it was hidden. Any failure is caught and
     * logged.
     */
    public final void showSavingDialog(int message) {
        try {
            if (ActivityUtils2.isActivityValid(this)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this, BottomSheetThemes.RoundedProgressDialog);
                    progressDialog.setMessage(getString(message));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(message));
                    } else if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(message));
                        progressDialog.show();
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    //<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< click listener >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
    @Override
    public void onClick(View view) {
        // Dispatches by view id. Reset, start and retry call cancelPendingCallbacks before
        // changeOptLayouts, so no posted stage or progress runnable fires into the new state.
        if (view.getId() == ViewIds2.btnResetMain) {
            //reset UI to initial state
            if (null != callback)
                ErrorLogger.logEventWithValue("btn_reset", "", callback);

            if (proLabel != null)
                proLabel.setVisibility(View.GONE);
            if (saveText != null) {
                saveText.setEnabled(false);
                saveText.setBackgroundResource(DrawableIds4.ob_bg_remove_save_unselect);
                saveText.setTextColor(getResources().getColor(ColorIds.obBgRemoverDisableTextColor));
            }
            cancelPendingCallbacks();
            //reset flag to initial state
            finishedProcessing = false;
            isOutputReady = false;
            // scaleInAnimation brings the input image back to full size with fill-after, undoing
            // any earlier zero scale.
            if (null != inputImageView)
                inputImageView.startAnimation(scaleInAnimation);
            //reset UI to initial state
            changeOptLayouts(INITIAL_STATE);

        } else if (view.getId() == ViewIds2.btnInfoMain) {
            Intent intent = new Intent(ObBgRemoverMainActivity.this, ObBgRemoverInfoActivity.class);
            startActivity(intent);

            if (null != callback)
                ErrorLogger.logEventWithValue("how_to_capture_img", "", callback);

        } else if (view.getId() == ViewIds2.btnSaveMain) {

                // Follows the same decision as finishAfterSave: save directly when isShown is true
                // or the first-time preference reads false, otherwise open the removal fragment.
                // Missing singletons finish the activity.
                if (null != callback) {
                    ErrorLogger.logEventWithValue("bg_remover_save", "", callback);
                    ErrorLogger.logEvent("ai_bg_remove_image_saved", callback);
                }
                if (null != BgRemoverLauncher.getInstance()) {
                    if (null != CollageGridPrefs.getInstance()) {
                        if (BgRemoverLauncher.getInstance().isShown) {
                            saveToGallery();
                        } else if (!BgRemoverLauncher.getInstance().isShown && !CollageGridPrefs.getInstance().isLibraryOpensFirstTime()) {
                            saveToGallery();
                        } else {
                            if (ActivityUtils2.isActivityValid(this)) {
                                {
                                    if (null != callback)
                                        callback.onOpenBgRemoveFragment();
                                }
                            }
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

        } else if (view.getId() == ViewIds2.typeObjectBtnMain) {
            // selectedType is the value removeBackground reads; setSelectedType only changes the
            // look.
            selectedType = 1;
            setSelectedType(true);

        } else if (view.getId() == ViewIds2.typeHumanBtnMain) {
            selectedType = 0;
            setSelectedType(false);

        } else if (view.getId() == ViewIds2.btnRefineEdgesMain) {
            if (null != callback)
                ErrorLogger.logEventWithValue("btn_refine_edges", "", callback);

            if (null != callback) {
                if (ActivityUtils2.isActivityValid(this)) {
                    if (null != BgRemoverLauncher.getInstance()) {
                        // The eraser opens on the launcher's tag path, and this activity registers
                        // itself as the launcher's feedbackHelper.
                        callback.onOpenEraser(BgRemoverLauncher.getInstance().tag);
                        //set feedback bottom sheet helper
                        BgRemoverLauncher.getInstance().feedbackHelper = this;
                    }
                }
            }

        } else if (view.getId() == ViewIds2.btnMessageMain) {
            if (null != callback) {
                if (null != BgRemoverLauncher.getInstance()) {
                    if (ActivityUtils2.isActivityValid(this)) {
                        // With the output ready, the feedback dialog gets the launcher's
                        // pendingRequest value; otherwise it gets -1.
                        if (isOutputReady) {
                            callback.onShowDialog(BgRemoverLauncher.getInstance().pendingRequest, "");
                        } else {
                            callback.onShowDialog(-1, "");
                        }
                        if (null != callback)
                            ErrorLogger.logEventWithValue("submit_feedback", "", callback);
                    }
                }
            }

        } else if (view.getId() == ViewIds2.helpBtnMain) {
            if (ActivityUtils2.isActivityValid(this)) {
                // The help dialog is non-cancelable by outside taps and shown full width on a
                // transparent window background, like the SaveDialog.
                HelpDialog helpDialog = new HelpDialog(ObBgRemoverMainActivity.this);
                helpDialog.setCanceledOnTouchOutside(false);
                Window window = helpDialog.getWindow();
                helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                window.getDecorView().setBackgroundResource(android.R.color.transparent);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                helpDialog.show();
            }

            if (null != callback)
                ErrorLogger.logEventWithValue("how_to_optimization", "", callback);

        } else if (view.getId() == ViewIds2.btnBackMain) {
            //stop request when back button pressed
            TypedHolder.getInstance(this).getRequestQueue().cancelAll(API_TO_CALL);
            // The tagged upload is cancelled before finishing; Volley does not deliver responses
            // for cancelled requests.
            finish();
        } else if (view.getId() == ViewIds2.txtSaveMain) {
            // The save text repeats the save layout's decision: save, open the removal fragment,
            // or finish.
            Logger.debug(TAG, "onClick: btnDoneMain" + BgRemoverLauncher.getInstance().subtitle);
           
                if (null != callback) {
                    ErrorLogger.logEventWithValue("bg_remover_save", "", callback);
                    ErrorLogger.logEvent("ai_bg_remove_image_saved", callback);
                }
                if (null != BgRemoverLauncher.getInstance()) {
                    if (null != CollageGridPrefs.getInstance()) {
                        if (BgRemoverLauncher.getInstance().isShown) {
                            saveToGallery();

                        } else if (!BgRemoverLauncher.getInstance().isShown && !CollageGridPrefs.getInstance().isLibraryOpensFirstTime()) {
                            saveToGallery();
                        } else {
                            if (ActivityUtils2.isActivityValid(this)) {
                                {
                                    if (null != callback)
                                        callback.onOpenBgRemoveFragment();
                                }
                            }
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
        } else if (view.getId() == ViewIds2.btnStartOptMain) {
            // The analytics value records which type the user chose when starting.
            if (selectedType == 0) {
                // for human onClick
                if (null != callback)
                    ErrorLogger.logEventWithValue("btn_remove_background", "human", callback);
            } else {
                // for object onClick
                if (null != callback)
                    ErrorLogger.logEventWithValue("btn_remove_background", "object", callback);
            }
            if (null != imagePath && !imagePath.isEmpty()) {
                if (null != callback)
                    ErrorLogger.logEvent("ai_bg_remove_generate_btn_click", callback);
                // A remote input is downloaded again instead of processed; processing starts only
                // for local paths.
                if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                    //start downloading image from server
                    Logger.debug(TAG, "onClick: btnStartOptMain 0 again find server path 2nd time");
                    loadImageFromServer();
                } else {
                    Logger.debug(TAG, "onClick: btnStartOptMain 1 ");
                    // Clearing callbacks leaves the progress bar at 0, so updateProgress(false)
                    // below takes its stage-1 branch.
                    cancelPendingCallbacks();
                    // The first accepted tap sets canStartProcessing to false, so while it stays
                    // false later taps only clear callbacks.
                    if (canStartProcessing) {
                        //reset flag to initial state
                        finishedProcessing = false;
                        isOutputReady = false;
                        canStartProcessing = false;
                        changeOptLayouts(1);
                        updateProgress(false);
                        startProcessing();
                    }
                }
            } else {
                //input path is not valid.
                if (null != callback) {
                    // Without an input path, the screen reports the missing image and closes.
                    callback.onShowMessage(getResources().getString(BgRemoverStringIds.obBgRemoverErrorNoImage));
                }
                finish();
            }

        } else if (view.getId() == ViewIds2.layoutRetryMain) {
            //cancel all pending callbacks
            cancelPendingCallbacks();
            //reset flag to initial state
            finishedProcessing = false;
            // Retry repeats the start sequence but skips the canStartProcessing check, so it still
            // works after a first attempt has set that flag to false. The retry layout is hidden
            // first.
            isOutputReady = false;
            canStartProcessing = false;
            if (null != retryLayout)
                retryLayout.setVisibility(View.GONE);
            changeOptLayouts(1);
            updateProgress(false);
            startProcessing();

        } else if (view.getId() == ViewIds2.layoutOutputRetryMain) {
            // Hides the output-retry layout and reloads the output bitmap from the launcher's tag
            // path.
            Logger.info(TAG, "click for reload image ");
            if (null != outputRetryLayout)
                outputRetryLayout.setVisibility(View.GONE);
            reloadOutputImage();
        }
    }
}
