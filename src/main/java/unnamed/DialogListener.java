/*
 * Routes callbacks from many dialog, picker, ad, consent and editor interfaces to one object,
 * where the int kind chooses the behavior and the type that target is cast to. Constructors pair a
 * kind with a target. The one-argument form always sets kind 1 with an InputContentInfo, the
 * no-argument form sets kind 5 with a DequePool, and getInstance lazily builds a shared kind-26
 * instance with no target. performAction, onChoice and onAppAdClicked switch on kind and fall back
 * to a default branch, while the other handlers assume a single target type. Several handlers
 * check that the host activity or fragment is still usable before they touch views or start
 * activities.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ump.FormError;
import com.karumi.dexter.R;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorFirstPreviewActivity;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorSelectedImageActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final  class DialogListener implements DialogClickListener3, ActionCallback3, ActionListener2, ConsentFormListener, ResultCallback3, ItemChoiceCallback, ChoiceListener, ActionListener, MessageListener, ItemSelectionCallback, ResultCallback5, DialogButtonListener, DialogClickListener6, DialogClickAction {

    /**
     * Shared instance built by getInstance with kind 26 and no target; it stays null until that
     * first call.
     */
    public static DialogListener instance;
    /**
     * Selects both the branch taken in multi-kind callbacks and the concrete type that target is
     * cast to. A kind paired with a target of another type throws ClassCastException at the cast.
     */
    public final int kind;
    /**
     * The object the callbacks act on. It is null for instances made with only a kind, so it must
     * be set before any callback that dereferences it.
     */
    public Object target;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    public DialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixed kind 5 with a fresh DequePool built from 500L.
     */
    public DialogListener() {
        this.kind = 5;
        this.target = new DequePool(500L);
    }


    /**
     * Always kind 1. The cast makes an argument that is not an InputContentInfo throw
     * ClassCastException here, not later in requestContentPermission.
     */
    public DialogListener(Object target) {
        this.kind = 1;
        this.target = (InputContentInfo) target;
    }

    /**
     * Creates the kind-26 instance on the first call and returns that same object on every later
     * call.
     */
    public static DialogListener getInstance() {
        if (DialogListener.instance == null) {
            DialogListener.instance = new DialogListener(26);
        }
        return DialogListener.instance;
    }

    @Override
    public void performAction() {
        // Kind 3 refreshes a LearnToolsFragment. Every other kind is treated as a
        // FontDownloadFragment2 and reloads its font list.
        switch (this.kind) {
            case 3: {
                ((LearnToolsFragment) this.target).refresh();
                break;
            }
            default: {
                ((FontDownloadFragment2) this.target).reloadFontList();
                break;
            }
        }
    }

    @Override
    public void onChoice(DialogInterface dialog, int which) {
        // Each case reacts only to the buttons it tests for; any other which value just breaks
        // with no effect.
        switch (this.kind) {
            case 0: {
                // The positive button finishes the host activity with its exit transition, but
                // only while that activity is valid and the fragment is still added; otherwise
                // nothing happens.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    final SettingFragment target = (SettingFragment) this.target;
                    if (AppUtils.isContextValid(target.activity) && target.isAdded()) {
                        target.activity.finishAfterTransition();
                        break;
                    }
                    break;
                } else {
                    break;
                }
            }
            case 14: {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    final PhotoPickerAdapter target = (PhotoPickerAdapter) this.target;
                    // Clearing alertShown lets the adapter show this alert again the next time it
                    // checks the flag.
                    target.alertShown = false;
                    break;
                }
                break;
            }
            // Negative cancels the dialog. Positive cancels it and opens this app's system details
            // screen.
            case 22: {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                        break;
                    }
                    break;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    final int default_CODE = ObImageCompressorFirstPreviewActivity.DEFAULT_CODE;
                    final ObImageCompressorFirstPreviewActivity target = (ObImageCompressorFirstPreviewActivity) this.target;
                    if (ImageFileUtils.isContextValid(target)) {
                        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package URI picks which app's details screen opens. The activity
                        // sees request code 123 in onActivityResult when the user comes back.
                        intent.setData(Uri.fromParts("package", target.getApplicationContext().getPackageName(), null));
                        target.startActivityForResult(intent, 123);
                        break;
                    }
                    break;
                } else {
                    break;
                }
            }
            case 24: {
                // Here target is a click listener that carries the adapter as payload and the
                // tapped row as position.
                final ItemClickListener4 itemClickListener = (ItemClickListener4) this.target;
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                        ((SelectedImagesAdapter) itemClickListener.payload).hasChanged = false;
                        break;
                    }
                    break;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                        ((SelectedImagesAdapter) itemClickListener.payload).hasChanged = false;
                    }
                    ((SelectedImagesAdapter) itemClickListener.payload).images.remove(itemClickListener.position);
                    final SelectedImagesAdapter selectedImagesAdapter = (SelectedImagesAdapter) itemClickListener.payload;
                    selectedImagesAdapter.notifyItemRemoved(itemClickListener.position);
                    // Rebinds the rows from the removed position onward so their positions stay
                    // current. For example, removing position 1 of 4 images calls
                    // notifyItemRangeChanged(1, 3).
                    selectedImagesAdapter.notifyItemRangeChanged(itemClickListener.position, selectedImagesAdapter.images.size());
                    // With exactly one image left, the activity returns to its pick-images state.
                    // The results list and next button are hidden, and the selection layout and
                    // select-images title are shown, but only if the adapter has a callback.
                    if (selectedImagesAdapter.images.size() == 1) {
                        final DispatchListener dispatchListener = selectedImagesAdapter.callback;
                        if (dispatchListener != null) {
                            final ObImageCompressorSelectedImageActivity target = (ObImageCompressorSelectedImageActivity) dispatchListener.target;
                            target.resultsList.setVisibility(View.GONE);
                            target.nextButton.setVisibility(View.GONE);
                            target.selectImgLayout.setVisibility(View.VISIBLE);
                            target.titleView.setText(target.getString(CompressorStrings.ob_compressor_select_images));
                            break;
                        }
                        break;
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }
            // Same settings flow as kind 22, but for the mockup screen. Any failure while starting
            // the intent is caught and printed instead of thrown.
            case 25: {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                        break;
                    }
                    break;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    final int initialState = ObMockMainActivity.initialState;
                    final ObMockMainActivity target = (ObMockMainActivity) this.target;
                    try {
                        if (AppUtils.isActivityActive(target)) {
                            final Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            settingsIntent.setData(Uri.fromParts("package", target.getPackageName(), null));
                            target.startActivityForResult(settingsIntent, 123);
                        }
                    } catch (Throwable t2) {
                        t2.printStackTrace();
                    }
                    break;
                } else {
                    break;
                }
            }
            // Any kind not listed is treated as the landscape stock preview. In this branch dialog
            // must be non-null, because cancel is called on it directly.
            default: {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    break;
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.cancel();
                    final String activityClassName = ObStockImgPreviewLandscapeActivity.activityClassName;
                    ObStockImgPreviewLandscapeActivity target = (ObStockImgPreviewLandscapeActivity) this.target;
                    try {
                        // The settings screen opens only while StockValidator accepts the
                        // activity.
                        if (StockValidator.isValid(target)) {
                            final Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            settingsIntent.setData(Uri.fromParts("package", target.getPackageName(), null));
                            target.startActivityForResult(settingsIntent, 123);
                        }
                    } catch (Throwable t3) {
                        t3.printStackTrace();
                    }
                    break;
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Acts only on the first call for a fragment. hasInitialLoad is set at once, so later calls
     * return without effect.
     */
    public void showStockInfo(final boolean showInfo, final PixabayUser stockObj) {
        final StockImageListFragment target = (StockImageListFragment) this.target;
        if (!target.hasInitialLoad) {
            target.hasInitialLoad = true;
            if (target.handler != null && target.retryRunnable != null) {
                // Schedules the fragment's retry task 500 ms later, but only when both the handler
                // and the task exist.
                target.handler.postDelayed(target.retryRunnable, 500L);
            }
            // When showInfo is true, an info dialog for stockObj is shown. When it is false,
            // stockObj is stored and the code moves toward opening its preview.
            if (showInfo) {
                final String tag = StockImageListFragment.TAG;
                ContextUtils.logCurrentLine();
                if (stockObj != null) {
                    try {
                        stockObj.toString();
                        ContextUtils.logCurrentLine();
                        if (StockValidator.isValid(target.activity)) {
                            // The one-element array lets the click handlers created below share
                            // the dialog reference.
                            final AlertDialog[] dialogs = {null};
                            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(target.activity, StyleRes.obStockImgCustomDialogStyle);
                            final View dialogView = target.getLayoutInflater().inflate(LayoutRes3.ob_stock_img_info_dialog, null);
                            alertDialogBuilder.setView(dialogView);
                            alertDialogBuilder.setCancelable(false);
                            target.errorActionView = (TextView) dialogView.findViewById(IdRes.txtSource);
                            target.errorTextView = (TextView) dialogView.findViewById(IdRes.txtBy);
                            target.errorRecyclerView = (RecyclerView) dialogView.findViewById(IdRes.txtTag);
                            final TextView closeButton = (TextView) dialogView.findViewById(IdRes.btnClose);
                            // Tags are split on commas with any surrounding whitespace, so "sky ,
                            // blue,sea" becomes sky, blue and sea, shown in a horizontal list.
                            final String[] tags = stockObj.getTags().split("\\s*,\\s*");
                            final ArrayList<String> tagListItems = new ArrayList<String>(Arrays.asList(tags));
                            target.errorRecyclerView.setLayoutManager(new LinearLayoutManager(target.activity, LinearLayoutManager.HORIZONTAL, false));
                            final ColorAdapter2 tagAdapter = new ColorAdapter2(1, tagListItems);
                            target.tagAdapter = tagAdapter;
                            target.errorRecyclerView.setAdapter(tagAdapter);
                            target.tagAdapter.notifyDataSetChanged();
                            target.errorTextView.setText((CharSequence) stockObj.getUser());
                            target.errorActionView.setText((CharSequence) "Pixabay");
                            final TextView errorTextView = target.errorTextView;
                            // 0x8 is Paint.UNDERLINE_TEXT_FLAG. OR-ing it in keeps the existing
                            // paint flags and underlines the author and source texts.
                            errorTextView.setPaintFlags(errorTextView.getPaintFlags() | 0x8);
                            final TextView errorActionView = target.errorActionView;
                            errorActionView.setPaintFlags(errorActionView.getPaintFlags() | 0x8);
                            dialogs[0] = alertDialogBuilder.create();
                            dialogs[0].show();
                            dialogs[0].setCancelable(false);
                            // Listeners are attached only after the dialog is shown, and each one
                            // gets the dialog array so it can reach that dialog.
                            target.tagAdapter.callback = new ChildFontSelectListener(27, target, dialogs);
                            target.errorTextView.setOnClickListener((View.OnClickListener) new ClickHandler2(29, stockObj, dialogs));
                            target.errorActionView.setOnClickListener((View.OnClickListener) new ClickHandler2(28, target, dialogs));
                            closeButton.setOnClickListener((View.OnClickListener) new ClickHandler2(30, target, dialogs));
                        } else {
                            ContextUtils.logCurrentLine();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            } else {
                target.stockObj = stockObj;
                if (stockObj != null) {
                    // While AppState2 reports isLoading, the preview opens directly. Otherwise an
                    // interstitial ad is shown with this fragment as its callback, provided the
                    // activity is valid.
                    if (AppState2.getInstance().isLoading) {
                        target.openPreviewActivity();
                    } else if (StockValidator.isValid(target.activity)) {
                        AdManager.getInstance().showInterstitialAd(target.activity, target, AdPlacement.CARD_CLICK, true);
                    }
                }
            }
        }
    }

    @Override
    public void onCancel() {
        GalleryPickerDialog fg = (GalleryPickerDialog) this.target;
        // A picker limited to one item confirms straight away. If the album list is open nothing
        // happens; otherwise the selection counter is refreshed.
        if (fg.maxSelectionCount == 1) {
            fg.confirmSelection();
        } else if (fg.albumListView.getVisibility() == View.VISIBLE) {
            return;
        } else {
            fg.updateSelectionCounter();
        }
    }

    @Override
    public void onConfirm() {
        ((GalleryPickerDialog) this.target).updateSelectionCounter();
    }

    @Override
    public void onMessage(String message) {
        // Every call ends in a NullPointerException, because throw null throws one.
        throw null;
    }

    @Override
    public void onItemSelected(int imageCount) {
        GalleryPickerDialog fg = (GalleryPickerDialog) this.target;
        View grantPermissionLayout = fg.grantPermissionLayout;
        View emptyView = fg.emptyView;
        // Returns without change until both views are bound.
        if (grantPermissionLayout == null || emptyView == null) {
            return;
        }
        if (imageCount > 0) {
            grantPermissionLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only meaningful for instances made by the one-argument constructor, whose target is an
     * InputContentInfo.
     */
    public void requestContentPermission() {
        ((InputContentInfo) this.target).requestPermission();
    }

    @Override
    public void onRatingChanged() {

    }

    @Override
    public void onFormError(FormError formError) {
        // Only a non-null formError is logged as an error. In both cases the current canRequestAds
        // state from the consent manager is logged.
        if (formError != null) {
            Logger.logDebug("dN", " ** consentGatheringComplete: Getting Error  --> ");
            Logger.logDebug("dN", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager instance = ConsentManager.getInstance(((AdManager2) this.target).context);
        Logger.logDebug("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        if (instance.consentInformation.canRequestAds()) {
            Logger.logDebug("dN", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            Logger.logDebug("dN", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }

    @Override
    public void onPositionChanged(int position, int value) {
        DrawingEditorFragment activity = (DrawingEditorFragment) this.target;
        if (activity.drawingView != null) {
            // value is read as an alpha from 0 to 255 and mapped to a percent; for example, 128
            // gives round(12800 / 255) = 50.
            float opacity = (float) value;
            int code = ErrorMessages.code;
            int valid = 255;
            int percent;
            if (opacity >= 0.0F) {
                float maxAlpha = 255.0F;
                float limit = 255;
                if (opacity <= limit) {
                    percent = Math.round(opacity * 100.0F / limit);
                } else {
                    percent = -1;
                }
            } else {
                percent = -1;
            }
            // Input outside 0 to 255 gives a percent of -1, so valid keeps 255; for example, a
            // value of 300 or -5 leaves valid at 255.
            if (percent < 0) {
                float maxAlpha = 255.0F;
            } else {
                valid = percent;
            }
            DrawingView canvasView = activity.drawingView;
            // The opacity is applied only if DrawingView accepts it, while the brush color is set
            // from position in every case.
            if (DrawingView.isInRange(valid)) {
                canvasView.brushOpacity = valid;
            }
            canvasView.setCurrentBrushColor(position);
            // Open opacity and color panels are synced so their controls show the new values. The
            // activity's currentBrushColor is updated only when the color panel exists.
            BrushOpacityFragment opacityFragment = activity.opacityFragment;
            if (opacityFragment != null) {
                opacityFragment.opacity = valid;
                opacityFragment.syncSeekBar();
            }
            ColorPickerFragment4 colorFragment = activity.colorFragment;
            if (colorFragment != null) {
                activity.currentBrushColor = position;
                colorFragment.selectedColor = position;
                colorFragment.scrollToSelectedColor();
            }
        }
    }

    @Override
    public void onNameSelected(int position, String itemName) {

    }

    @Override
    public void onResult(Object isReady) {
        // isReady must be a Boolean. The fragment hides its downloading dialog, passing false,
        // only while its activity is usable.
        Boolean ready = (Boolean) isReady;
        AppUtils.logDebug(FontCategoryFragment.TAG, "Result was: " + ready);
        FontCategoryFragment fontFragment = (FontCategoryFragment) this.target;
        if (ContextUtils.isUsable(fontFragment.activity20)) {
            fontFragment.hideDownloadingDialog(false);
        }
    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onAppAdClicked(AppInfo appInfo) {
        // Kind 8 targets a ProgressFragment and all other kinds target a FeaturedAdsFragment; both
        // branches do the same work.
        switch (this.kind) {
            case 8: {
                final ProgressFragment target = (ProgressFragment) this.target;
                // Needs an ad id and a URL of at least two characters; otherwise the click is
                // ignored.
                if (appInfo.getAdsId() != null && appInfo.getUrl() != null && appInfo.getUrl().length() > 1) {
                    try {
                        SegmentPool.openUrl(target.activity, appInfo.getUrl());
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(target.activity, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    // Install analytics are sent even when no app could open the URL, because the
                    // catch only shows a toast.
                    ObAdsManager.getInstance().sendInstallAnalytics(appInfo.getAdsId(), 7, true);
                    break;
                }
                break;
            }
            default: {
                final FeaturedAdsFragment target = (FeaturedAdsFragment) this.target;
                if (appInfo.getAdsId() != null && appInfo.getUrl() != null && appInfo.getUrl().length() > 1) {
                    try {
                        SegmentPool.openUrl(target.activity, appInfo.getUrl());
                    } catch (ActivityNotFoundException ex2) {
                        Toast.makeText(target.activity, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    ObAdsManager.getInstance().sendInstallAnalytics(appInfo.getAdsId(), 7, true);
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void onItemChosen(AlbumModel album) {
        GalleryPickerDialog layoutFragment = (GalleryPickerDialog) this.target;
        if (layoutFragment.albumNameView != null) {
            String albumName = album.name;
            // The "recent" album, matched ignoring case, gets a localized label when the host
            // activity is valid. Every other name is shown as stored.
            if (albumName.equalsIgnoreCase("recent")) {
                if (Logger.isActivityValid(layoutFragment.hostActivity)) {
                    layoutFragment.albumNameView.setText(layoutFragment.hostActivity.getString(CollageStringRes.ob_collage_grid_album_recent));
                } else {
                    layoutFragment.albumNameView.setText(albumName);
                }
            } else {
                layoutFragment.albumNameView.setText(albumName);
            }
        }
        BaseLoaderCallbacks albumLoaderCallbacks = layoutFragment.mediaSelector;
        Bundle args = new Bundle();
        args.putParcelable("ARGS_ALBUM", album);
        // Restarting loader 1 with the album under "ARGS_ALBUM" reloads media for the chosen
        // album.
        albumLoaderCallbacks.loaderManager.restartLoader(1, args, albumLoaderCallbacks);
        // Passes whether the album list is currently not visible.
        layoutFragment.toggleAlbumList(layoutFragment.albumListView.getVisibility() != View.VISIBLE);
    }

    @Override
    public void onSkip() {
    }

    @Override
    public void onSelected(String emailBody) {
        String appNameWithVersion = NEWBusinessCardMainActivity.appNameWithVersion;
        NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) this.target;
        // The subject is "FeedBack (" plus the app name and ")". emailBody is passed unchanged as
        // the message text.
        String deviceInfo = "FeedBack (" + activity.getString(R.string.app_name) + ")";
        AppUtils.sendEmail(activity, deviceInfo, emailBody);
    }
}
