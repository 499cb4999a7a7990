/*
 * Routes many unrelated callbacks through one class: each instance holds a fixed mode and a target
 * object, and every callback switches on mode to cast target to the type that branch expects and
 * act on it. Most methods have a default branch, so any mode without its own case falls into that
 * default's cast. The general constructor lets callers pair any mode with any target; the other
 * three constructors build their own target and fix mode 3 (a rewindable stream), 6 (an LruCache)
 * or 2 (an initializer array for create).
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.util.LruCache;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.FormError;
import com.nra.productmarketingmaker.R;
import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgListLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgListPortraitActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class DispatchListener implements 
	ImagePickerCallback, ItemSelectionCallback,
	ModelFactory, StreamRewinder, Callback2, ConsentFormListener, 
	ResultCallback3, StateCallback, ActionCallback, 
	ChoiceListener, ItemChoiceCallback, 
	ResultListener2, DialogButtonListener, 
	DialogClickListener6, OnCompleteListener,
	StringValueCallback, DialogClickAction, ListResultCallback
{
	/**
	 * Chosen once at construction; selects the branch in each callback, and a mode not listed in a
	 * method's switch takes that method's default branch.
	 */
	public final int mode;
	/**
	 * Its runtime type must match the cast in the branch that mode selects, otherwise the cast
	 * throws ClassCastException.
	 */
	public final Object target;
	
	/**
	 * which follows the DialogInterface constants: -1 is BUTTON_POSITIVE and -2 is
	 * BUTTON_NEGATIVE. Positive usually cancels the dialog and opens this app's details screen in
	 * system settings; negative only cancels.
	 */
	@Override
	public void onChoice(DialogInterface dialog, int which) {
        switch (mode) {
            case 16:
                // In mode 16 a value other than -1 or -2 returns without cancelling the dialog.
                if (which != -2) {
                    if (which != -1) {
                        return;
                    }
                    DialogInterface dialogInterface5 = dialog;
                    if (dialogInterface5 != null) {
                        dialogInterface5.cancel();
                    }
                    GalleryPickerDialog galleryPickerDialog = (GalleryPickerDialog) target;
                    // Calling getClass here throws NullPointerException when target is null,
                    // before any settings work starts.
                    galleryPickerDialog.getClass();
                    // Any failure while starting settings is printed and dropped; the dialog has
                    // already been cancelled by then.
                    try {
                        // Settings opens only while the host activity is usable and the fragment
                        // is attached, and it is started for result with request code 121 on that
                        // activity.
                        if (Logger.isActivityValid(galleryPickerDialog.hostActivity) && galleryPickerDialog.isAdded()) {
                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.setData(Uri.fromParts("package", galleryPickerDialog.hostActivity.getPackageName(), null));
                            galleryPickerDialog.hostActivity.startActivityForResult(settingsIntent, 121);
                        }
                    } catch (Throwable th3) {
                        th3.printStackTrace();
                    }
                } else {
                    DialogInterface dialogInterface6 = dialog;
                    if (dialogInterface6 != null) {
                        dialogInterface6.cancel();
                    }
                }
                return;
            case 20:
                if (which != -2) {
                    if (which == -1) {
                        DialogInterface dialogInterface3 = dialog;
                        if (dialogInterface3 != null) {
                            dialogInterface3.cancel();
                        }
                        ImageCompressDialog compressorActivityHelper = (ImageCompressDialog) target;
                        // Mode 20 uses request code 123 and, unlike modes 16 and 21, has no try
                        // block around the launch.
                        if (AppUtils.isContextValid(compressorActivityHelper.activity)) {
                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.setData(Uri.fromParts("package", compressorActivityHelper.activity.getApplicationContext().getPackageName(), null));
                            compressorActivityHelper.activity.startActivityForResult(settingsIntent, 123);
                            return;
                        }
                        return;
                    }
                    return;
                }
                DialogInterface dialogInterface4 = dialog;
                if (dialogInterface4 != null) {
                    dialogInterface4.cancel();
                    return;
                }
                return;
            case 21:
                ImagePickerFragment albumFragment = (ImagePickerFragment) target;
                View view = albumFragment.progressIndicator;
                // Runs before which is checked, so in mode 21 every button swaps the progress
                // indicator for the grant-permission layout; both views must be non-null for the
                // swap.
                if (!(view == null || albumFragment.grantPermissionLayout == null)) {
                    view.setVisibility(View.GONE);
                    albumFragment.grantPermissionLayout.setVisibility(View.VISIBLE);
                }
                if (which != -2) {
                    if (which != -1) {
                        return;
                    }
                    DialogInterface dialogInterface = dialog;
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    try {
                        if (AssetUtils.isActivityAlive(albumFragment.activity) && albumFragment.isAdded()) {
                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            settingsIntent.setData(Uri.fromParts("package", albumFragment.activity.getPackageName(), null));
                            albumFragment.activity.startActivityForResult(settingsIntent, 121);
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                } else {
                    DialogInterface dialogInterface2 = dialog;
                    if (dialogInterface2 != null) {
                        dialogInterface2.cancel();
                    }
                }
                return;
            case 24:
                // Mode 24 finishes the mockup activity only on the positive button; every other
                // value does nothing here.
                if (which == -1) {
                    if (AdState.getInstance().fontRepository != null) {
                        AdState.getInstance().fontRepository.getClass();
                    }
                    ObMockMainActivity obMockMainActivity = (ObMockMainActivity) target;
                    obMockMainActivity.finish();
                }
                return;
            default:
                // The default branch calls cancel without a null check, so dialog must be non-null
                // here.
                if (which != -2) {
                    if (which == -1) {
                        dialog.cancel();
                        String className = ObStockImgPreviewPortraitActivity.className;
                        ObStockImgPreviewPortraitActivity context = (ObStockImgPreviewPortraitActivity) target;
                        context.getClass();
                        try {
                            // Request code 123 is used here too, and a failed launch is printed
                            // rather than thrown.
                            if (StockValidator.isValid(context)) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                                context.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else {
                    dialog.cancel();
                }
                return;
        }
	}
	
	/**
	 * Forwards a progress value by posting a PageAppendRunnable onto the target's view, so the work runs
	 * on the UI thread after the current frame. The second PageAppendRunnable argument selects what that
	 * task does.
	 */
	@Override
	public void onProgress(int progress) {
        switch (mode) {
            case 4:
                (((LearnDesignFragment) target).recyclerView).post(new PageAppendRunnable(progress, 8, this));
                return;
            case 12:
                int i2 = ObCShapeListActivity.defaultValue;
                View view = ((ObCShapeListActivity) target).contentView;
                // A null content view drops this progress value; nothing is queued for later.
                if (view != null) {
                    view.post(new PageAppendRunnable(progress, 11, this));
                }
                return;
            default:
                // Every mode other than 4 and 12 lands here and must carry a PatternListFragment
                // target.
                View recyclerView = ((PatternListFragment) target).recyclerView;
                if (recyclerView != null) {
                    recyclerView.post(new PageAppendRunnable(progress, 19, this));
                }
                return;
        }
    }
	
	/**
	 * true shows a view and false sets it to GONE; setVisibility runs only when the current state
	 * differs, a null view is skipped, and mode 4 ignores the call.
	 */
	@Override
	public void onEnabledChanged(boolean isEnabled) {
        switch (mode) {
            case 4:
                return;
            case 12:
                ObCShapeListActivity context = (ObCShapeListActivity) target;
                View view = context.loadingView;
                if (view != null) {
                    if (isEnabled) {
                        if (view.getVisibility() != View.VISIBLE) {
                            context.loadingView.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } else if (view.getVisibility() != View.GONE) {
                        context.loadingView.setVisibility(View.GONE);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 23:
                ObMockListActivity obMockListActivity = (ObMockListActivity) target;
                View topButton = obMockListActivity.bottomTopButton;
                if (topButton != null) {
                    if (isEnabled) {
                        if (topButton.getVisibility() != View.VISIBLE) {
                            obMockListActivity.bottomTopButton.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } else if (topButton.getVisibility() != View.GONE) {
                        obMockListActivity.bottomTopButton.setVisibility(View.GONE);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                PatternListFragment patternListFragment = (PatternListFragment) target;
                if (isEnabled) {
                    View bottomImage = patternListFragment.bottomImage;
                    if (bottomImage != null && bottomImage.getVisibility() != View.VISIBLE) {
                        patternListFragment.bottomImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                View bottomImage = patternListFragment.bottomImage;
                if (bottomImage != null && bottomImage.getVisibility() != View.GONE) {
                    patternListFragment.bottomImage.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
	
	/**
	 * Only meaningful when target is a ResettableStream, as built by the stream constructor.
	 */
	@Override
	public void releaseStream() {
        ((ResettableStream) target).release();
    }
	
	/**
	 * Only mode 0 reacts, by hiding the HomeToolsFragment progress bar; every other mode returns
	 * at once.
	 */
	@Override
	public void onFailure(String error) {
        if (this.mode != 0) {
            return;
        }
        ((HomeToolsFragment) target).hideProgressBar_();
    }
	
	/**
	 * In mode 26 the term becomes the fragment's query and search box text before searching; in
	 * any other mode it is sent back from the landscape preview activity or used to open a list
	 * activity.
	 */
	@Override
	public void onStringReceived(String searchTerm) {
        String tag;
        switch (mode) {
            case 26:
                StockImageListFragment stockImageListFragment = (StockImageListFragment) target;
                try {
                    tag = StockImageListFragment.TAG;
                    ContextUtils.trace();
                    stockImageListFragment.searchQuery = searchTerm;
                    stockImageListFragment.searchEditText.setText(searchTerm);
                    EditText editText = stockImageListFragment.searchEditText;
                    // Places the caret after the last character; for "cat" the selection index is
                    // 3.
                    editText.setSelection(editText.getText().length());
                    // Any exception from the steps above is printed, so a failed search does not
                    // propagate.
                    stockImageListFragment.performSearch();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            default:
                String str2 = ObStockImgPreviewLandscapeActivity.activityClassName;
                ContextUtils.trace();
                // A null term is ignored, leaving the preview activity open.
                if (searchTerm != null) {
                    ObStockImgPreviewLandscapeActivity obStockImgPreviewLandscapeActivity = (ObStockImgPreviewLandscapeActivity) target;
                    int fromFiveImg = obStockImgPreviewLandscapeActivity.fromFiveImg;
                    // fromFiveImg 0 returns the tag to the caller with result code 199; 1 opens a
                    // list screen; any other value does nothing.
                    if (fromFiveImg == 0) {
                        ContextUtils.trace();
                        Intent intent = new Intent();
                        intent.putExtra("stockTag", searchTerm);
                        obStockImgPreviewLandscapeActivity.setResult(199, intent);
                        obStockImgPreviewLandscapeActivity.finish();
                    } else if (fromFiveImg == 1) {
                        ContextUtils.trace();
                        Bundle bundle = new Bundle();
                        bundle.putInt("orientation", obStockImgPreviewLandscapeActivity.configValue);
                        bundle.putString("stockTag", searchTerm);
                        // The tag is also stored as the shared image path before navigation.
                        AppState2.getInstance().setImagePath(searchTerm);
                        // configValue 2 opens the landscape list, any other value the portrait
                        // list; in both cases the preview activity finishes after the launch.
                        if (obStockImgPreviewLandscapeActivity.configValue == 2) {
                            Intent landscapeIntent = new Intent(obStockImgPreviewLandscapeActivity, ObStockImgListLandscapeActivity.class);
                            landscapeIntent.putExtra("bundle", bundle);
                            obStockImgPreviewLandscapeActivity.startActivity(landscapeIntent);
                            obStockImgPreviewLandscapeActivity.finish();
                            return;
                        }
                        Intent portraitIntent = new Intent(obStockImgPreviewLandscapeActivity, ObStockImgListPortraitActivity.class);
                        portraitIntent.putExtra("bundle", bundle);
                        obStockImgPreviewLandscapeActivity.startActivity(portraitIntent);
                        obStockImgPreviewLandscapeActivity.finish();
                    }
                }
                return;
        }
    }
	
	/**
	 * Mode 26 delegates to the fragment's own upgrade dialog; every other mode builds the upgrade
	 * dialog inline for the landscape preview activity.
	 */
	@Override
	public void onDone() {
        String str;
        switch (mode) {
            case 26:
                str = StockImageListFragment.TAG;
                ContextUtils.trace();
                ((StockImageListFragment) target).showUpgradeDialog();
                return;
            default:
                String str2 = ObStockImgPreviewLandscapeActivity.activityClassName;
                ContextUtils.trace();
                ObStockImgPreviewLandscapeActivity obStockImgPreviewLandscapeActivity = (ObStockImgPreviewLandscapeActivity) target;
                obStockImgPreviewLandscapeActivity.getClass();
                ContextUtils.trace();
                // The dialog is built only while the activity passes StockValidator, otherwise
                // nothing is shown.
                if (StockValidator.isValid(obStockImgPreviewLandscapeActivity)) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(obStockImgPreviewLandscapeActivity, StyleRes.obStockImgCustomAlertDialogStyle);
                    // Back presses and outside touches cannot close this dialog; the close and
                    // upgrade buttons are the only ways out.
                    alertDialogBuilder.setCancelable(false);
                    View inflate = obStockImgPreviewLandscapeActivity.getLayoutInflater().inflate(LayoutRes3.ob_stock_img_layout_upgrade_dialog, null);
                    alertDialogBuilder.setView(inflate);
                    View findViewById = (ImageView) inflate.findViewById(IdRes.btnClose);
                    TextView findViewById2 = (TextView) inflate.findViewById(IdRes.txtTerms);
                    View findViewById3 = (CardView) inflate.findViewById(IdRes.btnUpgradeNow);
                    // show() returns the live dialog, which is handed to both click listeners, so
                    // they must be attached after this call.
                    AlertDialog create = alertDialogBuilder.show();
                    // The warning text is a format string filled with retryCount as its single
                    // integer argument.
                    findViewById2.setText(String.format(obStockImgPreviewLandscapeActivity.getString(StockLandscapeStrings.obstockimage_unlimited_warn_txt), Integer.valueOf(AppState2.getInstance().retryCount)));
                    findViewById.setOnClickListener(new DialogActionClickListener(create, 4));
                    findViewById3.setOnClickListener(new DialogActionClickListener(create, 5));
                    return;
                }
                return;
        }
    }
	
	/**
	 * Every initializer is scanned, and each one whose type equals modelClass runs its converter
	 * and resets m first, so the last match decides. With initializers [A, B, A2], where A2 also
	 * binds class A, the result of A2 is returned; a non-Model result or no match ends in
	 * IllegalArgumentException naming the class.
	 */
	@Override
	public Model create(Class modelClass, ModelExtras extras) {
		ClassBinding2[] initializers = (ClassBinding2[]) target;
        int length = initializers.length;
        Model m = null;
        int i = 0;
        while (i < length) {
			ClassBinding2 initializer = initializers[i];
			if (Logger.areEqual(initializer.type, modelClass)) {
				Object invoke = initializer.converter.invoke(extras);
				m = null;
				if (invoke instanceof Model) {
					m = (Model) invoke;
				}
			}
			i++;
        }
        if (m != null) {
			return m;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
	}
	
	/**
	 * Resets to the mark set by the stream constructor and returns the same stream object, so a
	 * reader can start again from the beginning.
	 */
	@Override
	public Object rewindAndGet() throws java.io.IOException {
		ResettableStream stream = (ResettableStream) target;
		stream.reset();
		return stream;
	}
	
	private final void ignoreIntPairA(int first, int second) {
	}
	
	private final void ignoreIntPairB(int first, int second) {
	}
	
	private final void ignoreIntPairC(int first, int second) {
	}
	
	private final void ignoreString(String value) {
	}
	
	private final void ignoreFlag(boolean value) {
	}
	
	/**
	 * Logs the form error code and message when one is given, then logs whether the consent
	 * manager for the AdManager's context now allows ad requests; a null error skips only the
	 * first two logs.
	 */
	@Override
	public void onFormError(FormError formError) {
        if (formError != null) {
            Logger.debug("dN", " ** consentGatheringComplete: Getting Error  --> ");
            Logger.debug("dN", formError.getErrorCode() + ": " + formError.getMessage());
        }
        ConsentManager consentManager = ConsentManager.getInstance(((AdManager) target).context);
        consentManager.getClass();
        Logger.debug("GoogleMobileAdsConsentM", " ** canRequestAds:  --> ");
        if (consentManager.consentInformation.canRequestAds()) {
            Logger.debug("dN", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            Logger.debug("dN", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }
	
	/**
	 * Ignored in every mode.
	 */
	@Override
	public void onPositionChanged(int position, int position2) {
    }
	
	/**
	 * Mode 1 and the default branch post their work through new Handler(), which binds to the
	 * calling thread's Looper, so the caller must be on a thread that has one.
	 */
	@Override
	public void onNameSelected(int i, String categoryName) {
        switch (mode) {
            case 1:
                new Handler().post(new PageAppendRunnable(i, 7, this));
                return;
            case 13:
                ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) target;
                // Mode 13 applies the chosen color to the shape editor, then refreshes its
                // background fragment.
                obCShapeMainActivity.onColorSelected(null, -11, i);
                ObCShapeMainActivity.refreshBackgroundFragment(obCShapeMainActivity);
                return;
            default:
                // The default branch logs the color, records a color_click analytics event and
                // defers the rest to DeferredTask2 with kind 0.
                Log.e("LQ", "Color Picked : " + i);
                ActivityUtils.logEvent("color_click", "college_grid_menu_background_color", null);
                new Handler().post(new DeferredTask2(i, 0, this));
                return;
        }
    }
	
	/**
	 * Mode 0 hands only the first picked item to UI-thread task 20; any other mode hands the whole
	 * list to UI-thread task 23 of MyArtFragment.
	 */
	@Override
	public void onListReady(List list) {
        switch (this.mode) {
            case 0:
                HomeToolsFragment fragment = (HomeToolsFragment) target;
                try {
                    // An empty pick hides the progress bar and shows the pick-failure message
                    // instead of continuing.
                    if (list.size() == 0) {
                        fragment.hideProgressBar_();
                        fragment.showErrorMessage(fragment.getString(R.string.err_failed_to_pick_img));
                        return;
                    }
                    MediaItem2 mediaItem = (MediaItem2) list.get(0);
                    if (AppUtils.isContextValid(fragment.hostActivity) && fragment.isAdded()) {
                        fragment.hostActivity.runOnUiThread(new SwitchTaskRunnable(20, this, mediaItem));
                        return;
                    }
                    // When the fragment is detached, only the progress bar is hidden and the item
                    // is discarded.
                    fragment.hideProgressBar_();
                    return;
                } catch (Throwable th) {
                    // Any failure also hides the progress bar, so this branch does not leave it
                    // spinning.
                    fragment.hideProgressBar_();
                    th.printStackTrace();
                    return;
                }
            default:
                MyArtFragment myArtFragment = (MyArtFragment) target;
                try {
                    // A null list throws here and is caught below, so nothing is posted.
                    list.size();
                    if (AppUtils.isContextValid(myArtFragment.activity) && myArtFragment.isAdded()) {
                        myArtFragment.activity.runOnUiThread(new SwitchTaskRunnable(23, this, list));
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
        }
    }
	
	@Override
	public void onDownloadStart() {
        saveFontCatalog();
    }

	/**
	 * Merges the selected font catalog into the font list JSON kept by SessionManager, then writes
	 * it back. Nothing is read or written unless a catalog is selected, it has pending fonts, and
	 * the stored JSON holds at least one font family.
	 */
	public void saveFontCatalog() {
        ArrayList pendingItems;
        FreeFontFragment fragment = (FreeFontFragment) target;
        if (fragment.selectedCatalog != null) {
			pendingItems = fragment.pendingItems;
			if (pendingItems != null && pendingItems.size() > 0) {
				FontCatalog selectedCatalog = fragment.selectedCatalog;
				int catalogId = selectedCatalog.getCatalogId();
				ArrayList<ObFont> fontItems = new ArrayList<ObFont>();
				Iterator<ObFont> it = ((ArrayList<ObFont>) fragment.pendingItems).iterator();
				while (it.hasNext()) {
					ObFont st = it.next();
					// Fonts with a null or empty URL are dropped; each other font's URL is
					// rewritten to its local file. With catalog id 5 and file a.ttf, the path
					// passed to resolvePath is fontsDir + "/5/a.ttf".
					if (st.getFontUrl() != null && !st.getFontUrl().equals("")) {
						String fontFile = st.getFontFile();
						st.setFontUrl(ContextUtils.resolvePath(FontConfigManager.fontsDir + "/" + catalogId + "/" + fontFile));
						fontItems.add(st);
					}
				}
				// The selected catalog now holds only the rewritten fonts, and it is this list
				// that the merge below stores.
				selectedCatalog.setFontList(fontItems);
				String fontListJson = SessionManager.getInstanceE().getFontListJson();
				FontListResponse catalogResponse = FontConfigManager.getInstance().getGson().fromJson(fontListJson, FontListResponse.class);
				// Missing or empty stored data skips the merge and the save entirely.
				if (catalogResponse != null && catalogResponse.getData() != null && catalogResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(catalogResponse) > 0) {
					try {
						ArrayList arrayList = fragment.completedItems;
						// Cleanup of catalog 17122018 runs only when completedItems has entries;
						// only the first family with that id is edited.
						if (arrayList != null && arrayList.size() > 0) {
							AppUtils.logInfo(FreeFontFragment.TAG, "updateFontFamilyJson: moveFiles size :" + fragment.completedItems.size());
							for (FontCatalog fontFamily : catalogResponse.getData().getFontFamily()) {
								if (fontFamily.getCatalogId() != 17122018) {
									continue;
								}
								AppUtils.logInfo(FreeFontFragment.TAG, "updateFontFamilyJson: Is Misc Found :true");
								if (fontFamily.getFontList() != null && fontFamily.getFontList().size() > 0) {
									Iterator<String> it2 = ((ArrayList<String>) fragment.completedItems).iterator();
									while (it2.hasNext()) {
										String movedUrl = it2.next();
										AppUtils.logInfo(FreeFontFragment.TAG, "updateFontFamilyJson: moved url :" + movedUrl);
										// For each completed URL the first font with an equal URL
										// is removed, and the break stops the index loop right
										// after, so shifted entries are not skipped or read out of
										// range.
										for (int fontIndex = 0; fontIndex < fontFamily.getFontList().size(); fontIndex++) {
											AppUtils.logInfo(FreeFontFragment.TAG, "updateFontFamilyJson: Misc url :" + fontFamily.getFontList().get(fontIndex).getFontUrl());
											// A font with a null URL throws here; the catch below
											// then skips the rest of the cleanup while the merge
											// still runs.
											if (fontFamily.getFontList().get(fontIndex).getFontUrl().equals(movedUrl)) {
												fontFamily.getFontList().remove(fontIndex);
												AppUtils.logInfo(FreeFontFragment.TAG, "updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
												break;
											}
										}
									}
								}
								break;
							}
							// After the removals, the first family with id 17122018 is dropped
							// when its font list is null or empty, and kept otherwise.
							for (int familyIndex = 0; familyIndex < catalogResponse.getData().getFontFamily().size(); familyIndex++) {
								if (catalogResponse.getData().getFontFamily().get(familyIndex).getCatalogId() == 17122018) {
									if (catalogResponse.getData().getFontFamily().get(familyIndex).getFontList() != null && catalogResponse.getData().getFontFamily().get(familyIndex).getFontList().size() != 0) {
										break;
									}
									catalogResponse.getData().getFontFamily().remove(familyIndex);
									AppUtils.logInfo(FreeFontFragment.TAG, "updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
									break;
								}
							}
						}
					} catch (Throwable th) {
						// Cleanup failures are only printed, so the selected catalog is still
						// merged and saved.
						th.printStackTrace();
					}
					// The catalog matching the selected id is updated in place, with its corrupted
					// flag cleared first; when none matches, the selected catalog is inserted at
					// the front. With family ids [3, 7], selecting 7 updates that entry, while
					// selecting 9 gives [9, 3, 7].
					Iterator<FontCatalog> it3 = catalogResponse.getData().getFontFamily().iterator();
					while (true) {
						if (!it3.hasNext()) {
							catalogResponse.getData().getFontFamily().add(0, fragment.selectedCatalog);
							break;
						}
						FontCatalog fontFamily2 = it3.next();
						// Ids are compared with equals because getCatalogId returns a boxed value,
						// so equal ids match even when they are different objects.
						if (fontFamily2 != null && fontFamily2.getCatalogId().equals(fragment.selectedCatalog.getCatalogId())) {
							AppUtils.logInfo(FreeFontFragment.TAG, "doAsync: *********** isMatch!! ");
							fragment.selectedCatalog.setCorruptedCatalog(Boolean.FALSE);
							fontFamily2.setAllValues(fragment.selectedCatalog);
							break;
						}
					}
					// The whole response, cleaned and merged, is serialized with the same Gson and
					// replaces the stored JSON.
					SessionManager.getInstanceE().setFontListJson(FontConfigManager.getInstance().getGson().toJson(catalogResponse));
				}
            }
        }
    }

	/**
	 * On success the ReviewInfo is saved on the dialog, and the review flow launches only when
	 * both it and the review manager are non-null; on failure reviewInfo is cleared and the error
	 * is logged.
	 */
	@Override
	public void onComplete(Task task) {
        RatingDialog ratingDialog;
		if (task.isSuccessful()) {
			ratingDialog = (RatingDialog) target;
			ratingDialog.reviewInfo = (ReviewInfo) task.getResult();
			ReviewInfo reviewInfo = ratingDialog.reviewInfo;
			if (!(reviewInfo == null || ratingDialog.reviewManager == null)) {
				ratingDialog.reviewManager.launchReviewFlow(ratingDialog.context, reviewInfo).addOnCompleteListener(new ErrorHandler2(10)).addOnSuccessListener(new ErrorHandler2(9)).addOnFailureListener(new ErrorHandler2(8));
				return;
			} else {
				return;
			}
		} else {
			ratingDialog = (RatingDialog) target;
			ratingDialog.reviewInfo = null;
			int i = RatingDialog.NO_FLAG;
			Log.i("VX", "onComplete: Error ");
			return;
		}
	}
	
	/**
	 * Only -1 deletes the selected color. The deletion is refused when it would leave fewer than
	 * minimumCount colors, or when the index is outside either the list or the child views,
	 * including -1. The list and the views are removed together to keep
	 * their indexes aligned.
	 */
	@Override
	public void onOptionChosen(int i, Object data) {
		if (i == -1) {
			ColorPickerDialog pickerDialog = (ColorPickerDialog) target;
			int indexOf = pickerDialog.colorItems.indexOf(pickerDialog.selectedItem);
			if (indexOf >= 0 && indexOf < pickerDialog.colorItems.size() && indexOf < pickerDialog.itemContainer.getChildCount() && pickerDialog.colorItems.size() - 1 >= pickerDialog.minimumCount) {
				pickerDialog.colorItems.remove(indexOf);
				pickerDialog.itemContainer.removeViewAt(indexOf);
				// The previous color becomes selected, clamped at 0. Removing index 2 of [a, b, c]
				// selects b; removing index 0 leaves [b, c] and selects b.
				int previousIndex = indexOf - 1;
				if (previousIndex < 0) {
					previousIndex = 0;
				}
				pickerDialog.selectedItem = pickerDialog.colorItems.get(previousIndex);
				pickerDialog.updateSelection();
				pickerDialog.refreshColors();
			}
		}
		return;
	}
	
	/**
	 * Opens the ad's URL only when it has an ad id and a URL longer than one character. A missing
	 * app shows a toast, and install analytics are sent either way once the open is attempted;
	 * mode 10 uses FeaturedAdsFragment and any other mode ErrorScreen.
	 */
	@Override
	public void onAppAdClicked(AppInfo appInfo) {
        switch (mode) {
            case 10:
                FeaturedAdsFragment adsFragment = (FeaturedAdsFragment) target;
                if (!(appInfo.getAdsId() == null || appInfo.getUrl() == null || appInfo.getUrl().length() <= 1)) {
                    try {
                        SegmentPool.openUrl(adsFragment.activity, appInfo.getUrl());
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(adsFragment.activity, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    ObAdsManager.getInstance().sendInstallAnalytics(appInfo.getAdsId(), 7, true);
                    return;
                }
                return;
            default:
                ErrorScreen errorScreen = (ErrorScreen) target;
                if (!(appInfo.getAdsId() == null || appInfo.getUrl() == null || appInfo.getUrl().length() <= 1)) {
                    try {
                        SegmentPool.openUrl(errorScreen.activity, appInfo.getUrl());
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(errorScreen.activity, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    ObAdsManager.getInstance().sendInstallAnalytics(appInfo.getAdsId(), 7, true);
                    return;
                }
                return;
        }
    }
	
	/**
	 * A null or empty album name, or a missing label view, leaves the label unchanged; the loader
	 * restart and the list toggle below still run.
	 */
	@Override
	public void onItemChosen(AlbumModel albumItem) {
        CollagePhotoPickerSheet collagePhotoPickerSheet = (CollagePhotoPickerSheet) target;
        String name = albumItem.albumName;
        if (!(name == null || name.isEmpty() || collagePhotoPickerSheet.txtAlbumName == null)) {
            // "recent" in any letter case is shown as the localized recent label, but only while
            // the activity is usable and the sheet attached; otherwise the raw name is shown.
            if (name.equalsIgnoreCase("recent")) {
                if (Logger.isActivityValid(collagePhotoPickerSheet.activity) && collagePhotoPickerSheet.isAdded()) {
                    collagePhotoPickerSheet.txtAlbumName.setText(collagePhotoPickerSheet.activity.getString(CollageStringRes.ob_collage_grid_album_recent));
                } else {
                    collagePhotoPickerSheet.txtAlbumName.setText(name);
                }
            } else {
                collagePhotoPickerSheet.txtAlbumName.setText(name);
            }
        }
        ImageLoaderCallbacks albumLoaderCallbacks = collagePhotoPickerSheet.selection;
        if (albumLoaderCallbacks != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("ARGS_ALBUM", albumItem);
            // Restarts loader id 1 with the album stored under ARGS_ALBUM, so the photos of the
            // chosen album are loaded again.
            albumLoaderCallbacks.loaderManager.restartLoader(1, bundle, albumLoaderCallbacks);
        }
        View view = collagePhotoPickerSheet.rvAlbumList;
        if (view != null) {
            // A showing list is hidden and a hidden one is shown.
            collagePhotoPickerSheet.toggleAlbumList(view.getVisibility() != View.VISIBLE);
        }
    }
	
	/**
	 * Mode 6 describes the wrapped LruCache, read under its lock; hits and misses are written as
	 * zero, so the request count is 0, the division is skipped and the rate reads 0%.
	 */
	@Override
	public String toString() {
        String text;
        switch (mode) {
            case 6:
                synchronized ((LruCache) target) {
                    int requestCount = 0 + 0;
                    text = "LruCache[maxSize=" + ((LruCache) target).maxSize() + ",hits=0,misses=0,hitRate=" + (requestCount != 0 ? (0 * 100) / requestCount : 0) + "%]";
                }
                return text;
            default:
                return super.toString();
        }
    }

    /**
     * Callers must pair mode with a target of the type the matching branches cast to.
     */
    public DispatchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }
	
	/**
	 * Wraps the stream and marks 5 MiB (5242880 bytes) of read-ahead, so rewindAndGet can rewind after up
	 * to that many bytes are read.
	 */
	public DispatchListener(InputStream fileInputStream, ArrayPool byteArrayPool) {
		this.mode = 3;
        this.target = new ResettableStream(fileInputStream, byteArrayPool);
        ((ResettableStream) this.target).mark(5242880);
    }
	
	/**
	 * Mode 6 pairs with toString; the cache holds at most 9 entries.
	 */
	public DispatchListener() {
		this.mode = 6;
        this.target = new LruCache(9);
        new HashMap(0, 0.75f);
        new LinkedHashSet();
    }
	
	/**
	 * Mode 2 pairs with create; the array goes through Logger.checkNotNull under the name
	 * initializers before it is stored.
	 */
	public DispatchListener(ClassBinding2[] classBinding2Arr) {
		this.mode = 2;
        Logger.checkNotNull(classBinding2Arr, "initializers");
        this.target = classBinding2Arr;
    }
}
