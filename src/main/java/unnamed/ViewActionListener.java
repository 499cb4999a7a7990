/*
 * Routes callbacks from many listener interfaces to one host object, chosen by an integer kind
 * fixed at construction. Each constructor stores the kind and an untyped target. Each callback
 * casts the target to the class that kind expects, then reads that object's fields or calls its
 * methods; a kind paired with the wrong target type fails with a ClassCastException at the cast.
 * Some callbacks switch on the kind, while others assume one target class regardless of it. The
 * dialog-button callbacks follow the DialogInterface convention: -1 is the positive button and -2
 * the negative one.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorFinalPreviewActivity;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorFirstPreviewActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewActionListener implements DialogClickListener3, ActionCallback3, Callback2, OnUserEarnedRewardListener, ResultCallback3, StateCallback, StateListener, FontActionListener, ActionListener, ChoiceListener, IndexListener, OnDialogClickListener, ResultCallback5, ResultListener, ResultListener2, ImagePickerCallback, DialogButtonListener, DialogClickListener6, View.OnClickListener {
    public static ViewActionListener instance;
    /**
     * Selects the branch each switching callback takes; the no-argument constructor fixes it at
     * 29, which no switch here lists as a case, so every switch sends it to its default branch.
     */
    public final int kind;
    /**
     * Host object the callbacks cast and act on; its required class depends on both kind and the
     * callback that fires.
     */
    public Object target;

    /**
     * No target is set here, so any callback that casts and then dereferences target throws a
     * NullPointerException.
     */
    public ViewActionListener() {
        this.kind = 29;
    }

    private final void setFlag(boolean z) {
    }

    private final void clearFlag(boolean z) {
    }

    /**
     * Pairs a host with the kind that decides how callbacks treat it; closeButton stays null, so
     * onClick skips hiding anything.
     */
    public ViewActionListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    // The premium dialog's close button, hidden while a rewarded video is shown (kind 10).
    public View closeButton;

    /**
     * Also keeps a view that onClick hides before asking the overlay editor for the ad.
     */
    public ViewActionListener(int i, Object target, View closeButton) {
        this.kind = i;
        this.target = target;
        this.closeButton = closeButton;
    }

    /** Kind 10: "watch video" in the overlay editor's premium dialog shows the rewarded ad. */
    @Override
    public void onClick(View view) {
        // Null when built by the two-argument constructor; only the ad call runs then.
        if (this.closeButton != null) {
            this.closeButton.setVisibility(View.GONE);
        }
        ((ImageOverlayEditorFragment) this.target).showRetryRewardedAd();
    }

    /**
     * Any kind other than 22 treats target as a LearnDesignFragment and refreshes its list.
     */
    @Override
    public void performAction() {
        // Kind 22 is the font family save that FontCategoryFragment hands to an ActionRunner.
        if (this.kind == 22) {
            updateFontFamily();
            return;
        }
        ((LearnDesignFragment)this.target).refreshList();
    }

    /**
     * Each case casts target to its own class, so the kind must match the dialog it was attached
     * to; every case returns, so only one case runs per press.
     */
    @Override
    public void onChoice(DialogInterface dialogInterface, int i) {
        MyDesignFragment myDesignFragment;
        switch (this.kind) {
            // Kind 0: confirm deleting a saved design. Target is a CardDeleteClickListener, and
            // its owner fragment holds the database helpers, the repository and the design being
            // deleted.
            case 0:
                if (i == -1) {
                    myDesignFragment = ((CardDeleteClickListener)this.target).owner;
                    if (myDesignFragment.databaseUtils != null && myDesignFragment.repository != null) {
                        if (!(myDesignFragment.designJson == null || myDesignFragment.designJson.getReEdit_Id() == null)) {
                            // The repository and id are read again through the listener's owner,
                            // the same fragment checked above.
                            DesignRepository designRepository = ((CardDeleteClickListener)this.target).owner.repository;
                            int intValue = ((CardDeleteClickListener)this.target).owner.designJson.getReEdit_Id().intValue();
                            Uri uri = BusinessCardContentProvider.f;
                            ContentResolver contentResolver = designRepository.contentResolver;
                            int delete;
                            // Without a resolver or URI the delete count becomes -1, which the
                            // check below treats as a failure.
                            if (contentResolver != null && uri != null) {
                                // The selection is built as text with no selection arguments, so
                                // re-edit id 7 yields the where clause "id = 7".
                                StringBuilder sb = new StringBuilder();
                                sb.append("id = ");
                                sb.append(intValue);
                                delete = contentResolver.delete(uri, sb.toString(), null);
                            } else {
                                delete = -1;
                            }
                            // Only a positive row count counts as success; the list is then
                            // reloaded from the repository's full set of designs.
                            if (delete > 0) {
                                DesignRepository repository = ((CardDeleteClickListener)this.target).owner.repository;
                                if (repository != null) {
                                    ((CardDeleteClickListener)this.target).owner.reloadDesigns(repository.getAll());
                                    return;
                                }
                                return;
                            }
                            // A zero or negative row count shows the delete-template error
                            // message.
                            MyDesignFragment.showError(((CardDeleteClickListener)this.target).owner, ((CardDeleteClickListener)this.target).owner.getString(R.string.my_design_delete_template));
                            return;
                        }
                    }
                    // Reached when the database helpers, the design or its re-edit id are missing;
                    // the same message as a failed delete is shown.
                    MyDesignFragment.showError(((CardDeleteClickListener)this.target).owner, ((CardDeleteClickListener)this.target).owner.getString(R.string.my_design_delete_template));
                    return;
                }
                return;
            // Kind 5: the positive button restores the eraser's image to the original; other
            // buttons do nothing.
            case 5:
                if (i == -1) {
                    ToolbarCallbacks toolbarCallbacks = ((EraserToolsFragment)this.target).toolbarCallbacks;
                    if (toolbarCallbacks != null) {
                        // This cast sits outside the try below, so a callbacks object that is not
                        // an EraserFragment throws here uncaught.
                        EraserFragment eraserFragment = (EraserFragment) toolbarCallbacks;
                        // Nothing is reset without an original bitmap to restore from.
                        if (eraserFragment.originalBitmap != null) {
                            try {
                                // Order matters: edit state is reset and the original drawn back
                                // onto the canvas before the old edited bitmap is recycled and
                                // replaced.
                                eraserFragment.resetEditState();
                                eraserFragment.drawCanvas.drawBitmap(eraserFragment.originalBitmap, 0.0f, 0.0f, null);
                                Bitmap bitmap = eraserFragment.editedBitmap;
                                if (bitmap != null) {
                                    // Recycling frees the old pixel memory before the copy
                                    // allocates new memory; nulling the field keeps the recycled
                                    // bitmap out of reach through it.
                                    bitmap.recycle();
                                    eraserFragment.editedBitmap = null;
                                }
                                // The true argument makes the copy mutable, so it can be drawn on
                                // again.
                                eraserFragment.editedBitmap = eraserFragment.originalBitmap.copy(eraserFragment.originalBitmap.getConfig(), true);
                                eraserFragment.imageView.invalidate();
                                // Any failure in this block is only printed, leaving whatever
                                // partial state the steps reached.
                                eraserFragment.needsRedraw = false;
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                    }
                }
                return;
            // Kind 6: a dialog on the business card main activity. The positive button reopens the
            // editor; the negative button may save the current design and then shows an info
            // dialog.
            case 6:
                NEWBusinessCardMainActivity nEWBusinessCardMainActivity = (NEWBusinessCardMainActivity) this.target;
                if (i != -2) {
                    if (i == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                        MultiPageJsonList multiPageJson = nEWBusinessCardMainActivity.currentJson;
                        // The editor opens only for a design with at least one page.
                        if (multiPageJson != null && multiPageJson.getJsonListObjArrayList() != null && multiPageJson.getJsonListObjArrayList().size() > 0) {
                            JsonListObj editorHost = multiPageJson.getJsonListObjArrayList().get(0);
                            // Offline designs open the editor in mode 1 with the re-edit id, or -1
                            // when it is null. Other designs use mode 0, with -1 when there is no
                            // re-edit id or it already equals -1. Both paths except the id-less
                            // one need a Gson instance.
                            if (multiPageJson.getIsOffline().intValue() == 1) {
                                if (nEWBusinessCardMainActivity.getGson() != null) {
                                    nEWBusinessCardMainActivity.getGson().toJson(multiPageJson, MultiPageJsonList.class);
                                    nEWBusinessCardMainActivity.openEditor(1, multiPageJson.getReEdit_Id() != null ? multiPageJson.getReEdit_Id().intValue() : -1);
                                }
                            } else if (multiPageJson.getReEdit_Id() == null || multiPageJson.getReEdit_Id().intValue() == -1) {
                                nEWBusinessCardMainActivity.openEditor(0, -1);
                            } else if (nEWBusinessCardMainActivity.getGson() != null) {
                                nEWBusinessCardMainActivity.getGson().toJson(multiPageJson, MultiPageJsonList.class);
                                // openEditor receives the re-edit id here, already known to be
                                // non-null and not -1.
                                nEWBusinessCardMainActivity.openEditor(0, multiPageJson.getReEdit_Id());
                            }
                        }
                    }
                } else if (!(nEWBusinessCardMainActivity.currentJson == null || nEWBusinessCardMainActivity.databaseUtils == null || nEWBusinessCardMainActivity.repository == null)) {
                    // Saving happens only when a re-edit id is set and a row with it still
                    // exists.
                    if (nEWBusinessCardMainActivity.currentJson.getReEdit_Id() != null && nEWBusinessCardMainActivity.databaseUtils.exists(BusinessCardContentProvider.f, "id", (long) nEWBusinessCardMainActivity.currentJson.getReEdit_Id().intValue())) {
                        // The flag is cleared before serializing, so the saved JSON carries the
                        // false value.
                        nEWBusinessCardMainActivity.currentJson.setShowLastEditDialog(false);
                        DesignRepository repository = nEWBusinessCardMainActivity.repository;
                        String json = nEWBusinessCardMainActivity.getGson().toJson(nEWBusinessCardMainActivity.currentJson, MultiPageJsonList.class);
                        repository.saveDesign(nEWBusinessCardMainActivity.currentJson.getReEdit_Id(), json);
                    }
                    // The info dialog follows whether or not a save happened, but is shown only
                    // while the activity is still valid; its callback is a MultiCallback of kind
                    // 16.
                    PermissionDialog newOkInstance = PermissionDialog.newOkInstance("Info", "You can re-edit the template in My Design.", "OK");
                    newOkInstance.callback = new MultiCallback(16);
                    if (AppUtils.isContextValid(nEWBusinessCardMainActivity)) {
                        PermissionDialog.show(newOkInstance, nEWBusinessCardMainActivity);
                        return;
                    }
                    return;
                }
                return;
            // Kind 15: in the collage photo picker sheet, the positive button opens this app's
            // system settings page; the negative button only cancels the dialog.
            case 15:
                if (i != -2) {
                    if (i == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        CollagePhotoPickerSheet collagePhotoPickerSheet = (CollagePhotoPickerSheet) this.target;
                        try {
                            // Launches only while the activity is valid and the sheet is still
                            // added to it.
                            if (Logger.isActivityValid(collagePhotoPickerSheet.activity) && collagePhotoPickerSheet.isAdded()) {
                                // The settings screen is addressed through a package URI for this
                                // app and started for result under request code 121; launch errors
                                // are printed, not rethrown.
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", collagePhotoPickerSheet.activity.getPackageName(), null));
                                collagePhotoPickerSheet.activity.startActivityForResult(intent, 121);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
            // Kind 18: the positive button stores true under the font confirmation key with a
            // synchronous commit, then opens the custom font fragment's file picker.
            case 18:
                if (i == -1) {
                    SessionManager sessionManager = SessionManager.getInstanceE();
                    Boolean confirmation = Boolean.TRUE;
                    AppUtils.logInfo("ObFontSessionManager", "KeyIsShowConfirmation changed to: " + confirmation);
                    sessionManager.editor.putBoolean("ob_font_is_confirmation", true);
                    sessionManager.editor.commit();
                    String fontCustomTag = CustomFontFragment.TAG;
                    ((CustomFontFragment)this.target).openFilePicker();
                    return;
                }
                return;
            // Kind 21 uses the same settings-screen flow as kind 15, but from the font main
            // activity and with request code 101.
            case 21:
                if (i != -2) {
                    if (i == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        String fontMainTag = ObFontMainActivity.TAG;
                        ObFontMainActivity obFontMainActivity = (ObFontMainActivity) this.target;
                        try {
                            if (ContextUtils.isActive(obFontMainActivity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", obFontMainActivity.getPackageName(), null));
                                obFontMainActivity.startActivityForResult(intent, 101);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
            case 17:
                // Drawing reset confirmation: the positive button clears the strokes.
                onIndexChanged(i);
                return;
            // Kind 25: on the positive button, moves to the final compressor preview with the
            // output paths and finishes this activity. Nothing happens if the paths or compressor
            // are missing or the shared compressor settings are disabled.
            case 25:
                if (i != -2 && i == -1) {
                    ObImageCompressorFirstPreviewActivity obImageCompressorFirstPreviewActivity = (ObImageCompressorFirstPreviewActivity) this.target;
                    if (obImageCompressorFirstPreviewActivity.finalPaths != null && obImageCompressorFirstPreviewActivity.compressor != null && CompressorSettings.getInstance().enabled) {
                        Intent intent = new Intent(obImageCompressorFirstPreviewActivity, ObImageCompressorFinalPreviewActivity.class);
                        intent.putParcelableArrayListExtra("final_folder_op_path", obImageCompressorFirstPreviewActivity.finalPaths);
                        obImageCompressorFirstPreviewActivity.startActivity(intent);
                        obImageCompressorFirstPreviewActivity.finish();
                    }
                }
                return;
            // Any other kind, positive button only: target must be an ObMockMainActivity, which
            // returns RESULT_OK with an empty intent and closes while its context is valid.
            default:
                if (i == -1 && AppUtils.isContextValid((ObMockMainActivity) this.target)) {
                    ObMockMainActivity obMockMainActivity = (ObMockMainActivity) this.target;
                    obMockMainActivity.setResult(Activity.RESULT_OK, new Intent());
                    obMockMainActivity.finish();
                    return;
                }
                return;
        }
    }

    /**
     * Appends page i to a list by posting a PageAppendRunnable to that list view, so the work runs
     * later on the UI thread. Kind 4 posts task 9 to the learn tools list, kind 11 task 10 to the
     * shape list, and every other kind task 12 to the pattern grid. Each runnable also receives
     * this listener.
     */
    @Override
    public void onProgress(int i) {
        switch (this.kind) {
            case 4:
                ((LearnToolsFragment)this.target).listView.post(new PageAppendRunnable(i, 9, this));
                return;
            case 11:
                ((ShapeListFragment)this.target).shapeListView.post(new PageAppendRunnable(i, 10, this));
                return;
            default:
                ((PatternGridFragment)this.target).recyclerView.post(new PageAppendRunnable(i, 12, this));
                return;
        }
    }

    /** The learn tools list's arrow row (ClickDispatcher2 kind 16) asks for its page through Callback2. */
    @Override
    public void onLoadMore(Integer page) {
        // The Integer is unboxed here, so a null page throws a NullPointerException before
        // anything is posted.
        onProgress(page);
    }

    /**
     * Kinds 4 and 11 ignore the change; other kinds show the pattern grid's bottom image when
     * enabled and set it to GONE, freeing its layout space, when disabled.
     */
    @Override
    public void onEnabledChanged(boolean enabled) {
        switch (this.kind) {
            case 4:
            case 11:
                return;
            default:
                PatternGridFragment patternGridFragment = (PatternGridFragment)this.target;
                if (enabled) {
                    View view = patternGridFragment.bottomImage;
                    // Visibility is changed only when it differs, avoiding needless relayouts.
                    if (view != null && view.getVisibility() != View.VISIBLE) {
                        patternGridFragment.bottomImage.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                View bottomImage = patternGridFragment.bottomImage;
                if (bottomImage != null && bottomImage.getVisibility() != View.GONE) {
                    patternGridFragment.bottomImage.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * A selection limit of exactly 1 means single selection, which finishes at once. With a larger
     * limit the counter is only refreshed, and only while the album list is not visible. Kind 14
     * expects a GalleryPickerDialog, and any other kind an ImagePickerFragment.
     */
    @Override
    public void onCancel() {
        if (this.kind == 14) {
            // Kind 14: the collage's Edit sheet (GalleryPickerDialog), as its photo sheet does.
            GalleryPickerDialog gallery = (GalleryPickerDialog) this.target;
            if (gallery.maxSelectionCount == 1) {
                gallery.confirmSelection();
            } else if (gallery.albumListView == null || gallery.albumListView.getVisibility() != View.VISIBLE) {
                gallery.updateSelectionCounter();
            }
            return;
        }
        ImagePickerFragment mediaPickerFragment = (ImagePickerFragment)this.target;
        if (mediaPickerFragment.selectionLimit == 1) {
            mediaPickerFragment.finishWithSelection();
        } else if (mediaPickerFragment.albumListView.getVisibility() != View.VISIBLE) {
            mediaPickerFragment.updateSelectionCounter();
        }
    }

    /**
     * Both target classes just refresh their selection counter; kind 14 again picks the
     * GalleryPickerDialog cast.
     */
    @Override
    public void onConfirm() {
        if (this.kind == 14) {
            ((GalleryPickerDialog) this.target).updateSelectionCounter();
            return;
        }
        ((ImagePickerFragment)this.target).updateSelectionCounter();
    }

    /**
     * Ignores the query text and only hides the icons activity's progress indicator.
     */
    public void onQueryChanged(String str) {
        int i = ObIconsPickerIconsActivity.REQUEST_CODE;
        ((ObIconsPickerIconsActivity)this.target).hideProgress();
    }

    /**
     * Reacts to a count i, provided both the permission layout and the empty view exist. For
     * example, i = 3 hides both views, while i = 0 shows the empty view and leaves the permission
     * layout as it was.
     */
    @Override
    public void onItemSelected(int i) {
        Object picker = this.target;
        // Both views are read from the same class chosen by kind 14, so the two casts always
        // agree.
        View grantPermissionLayout = this.kind == 14 ? ((GalleryPickerDialog) picker).grantPermissionLayout : ((ImagePickerFragment) picker).grantPermissionLayout;
        if (grantPermissionLayout != null) {
            View view = this.kind == 14 ? ((GalleryPickerDialog) picker).emptyView : ((ImagePickerFragment) picker).emptyView;
            if (view != null) {
                if (i > 0) {
                    grantPermissionLayout.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    return;
                }
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also reached from onChoice kind 17 with the dialog button id as the index; any value other
     * than -1 is ignored, and clearAll is called with true.
     */
    @Override
    public void onIndexChanged(int i) {
        if (i == -1) {
            DrawingView drawingCanvasView = ((DrawingEditorFragment)this.target).drawingView;
            if (drawingCanvasView != null) {
                drawingCanvasView.clearAll(true);
            }
        }
    }

    /**
     * Copies the displayed list into the cached list before the drag starts, so the cache holds
     * the order from before the move. Without both the cache and the ItemTouchHelper, the drag
     * never starts.
     */
    public void onStartDrag(ListItemViewHolder2 listItemViewHolder2) {
        AppUtils.logInfo(FontDownloadFragment2.TAG, "onStartDrag: ");
        FontDownloadFragment2 fontDownloadFragment2 = (FontDownloadFragment2)this.target;
        if (!(fontDownloadFragment2.cachedList == null || fontDownloadFragment2.itemTouchHelper == null)) {
            fontDownloadFragment2.cachedList.clear();
            fontDownloadFragment2.cachedList.addAll(fontDownloadFragment2.displayList);
            fontDownloadFragment2.itemTouchHelper.startDrag(listItemViewHolder2);
        }
    }

    /**
     * A cancelled pick leaves the sheet and the collage background unchanged.
     */
    @Override
    public void onPickCancelled() {
    }

    /**
     * Converts the picked gradient into a GradientColor, clears the highlight of the previously
     * selected swatch and applies the gradient as the collage background. A config with no color
     * array is ignored apart from the first log line.
     */
    @Override
    public void onItemSelected(OS gradientConfig, int i) {
        Log.i("NQ", "onGradientColorPicked: gradient " + gradientConfig.toString());
        GradientColor gradientColor = new GradientColor();
        if (gradientConfig.getColorArray() != null) {
            // The angle is narrowed to float, and the color array is converted with
            // Logger.toColorList before being stored.
            gradientColor.setAngle((float) gradientConfig.getAngle());
            gradientColor.setGradientRadius(gradientConfig.getGradientRadius());
            gradientColor.setGradientType(gradientConfig.getGradientType());
            gradientColor.setColorList(Logger.toColorList(gradientConfig.getColorArray()));
            Log.e("NQ", "onGradientColorPicked: obGradientColor: " + gradientColor);
            EventLogger.logEvent("gradient_color_click", "college_grid_menu_background_gradient");
            GradientPickerSheet gradientPickerSheet = (GradientPickerSheet)this.target;
            ColorPickerAdapter colorMenuState = gradientPickerSheet.gradientAdapter;
            if (colorMenuState != null) {
                // The old position is kept before being reset to -1, so its view holder can still
                // be found and repainted white. Holders of either swatch type are handled; a
                // position with no laid-out holder returns null and is skipped.
                int selectedPosition = colorMenuState.selectedPosition;
                colorMenuState.selectedPosition = -1;
                RecyclerView recyclerView = colorMenuState.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
                    if (findViewHolderForAdapterPosition instanceof ColorViewHolder) {
                        ColorViewHolder colorViewHolder = (ColorViewHolder) findViewHolderForAdapterPosition;
                        CardView cardView = colorViewHolder.selectCard;
                        if (cardView != null) {
                            cardView.setCardBackgroundColor(colorMenuState.activity.getResources().getColor(ColorRes2.white));
                        }
                    } else if (findViewHolderForAdapterPosition instanceof GradientViewHolder2) {
                        CardView selectCard = ((GradientViewHolder2) findViewHolderForAdapterPosition).selectCard;
                        if (selectCard != null) {
                            selectCard.setCardBackgroundColor(colorMenuState.activity.getResources().getColor(ColorRes2.white));
                        }
                    }
                }
                // The full refresh rebinds every visible swatch after the direct repaint above.
                gradientPickerSheet.gradientAdapter.notifyDataSetChanged();
            }
            CollageDialogClickListener collageDialogClickListener = gradientPickerSheet.settingsHolder;
            if (collageDialogClickListener != null) {
                String collageTag = ObCollageGrid_CollageActivity.TAG;
                // The background type is set to GRADIENT before the color is applied through the
                // settings holder's activity. Without a holder, the highlight is still cleared but
                // the background does not change.
                ObCollageGrid_CollageActivity.applyBackgroundType("GRADIENT");
                collageDialogClickListener.activity.setGradientBackground(gradientColor);
            }
        }
    }

    /**
     * Takes the first chosen image. An empty list or an inactive activity hides the progress and
     * shows the pick-failed error; otherwise the image goes to a kind 28 SwitchTaskRunnable run on
     * the UI thread. Any exception only hides the progress and prints the trace.
     */
    @Override
    public void onListReady(List list) {
        // The cast sits outside the try, so a wrong target class propagates instead of reaching
        // the catch.
        ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity)this.target;
        try {
            int i = ObIconsPickerIconsActivity.REQUEST_CODE;
            BorderDefaults.logDebug("ObIconsPickerIconsActivity", "onImagesChosen() " + list.size());
            if (list.size() == 0) {
                obIconsPickerIconsActivity.hideProgress();
                obIconsPickerIconsActivity.showError(obIconsPickerIconsActivity.getString(IconsStringRes.obIconsPicker_err_failed_to_pick_img));
                return;
            }
            // Only index 0 is used; a list of three images passes the first and ignores the other
            // two.
            MediaItem2 mediaItem2 = (MediaItem2) list.get(0);
            if (ActivityUtils2.isActive(obIconsPickerIconsActivity)) {
                obIconsPickerIconsActivity.runOnUiThread(new SwitchTaskRunnable(28, this, mediaItem2));
                return;
            }
            obIconsPickerIconsActivity.hideProgress();
            obIconsPickerIconsActivity.showError(obIconsPickerIconsActivity.getString(IconsStringRes.obIconsPicker_err_failed_to_pick_img));
            BorderDefaults.logWarning("ObIconsPickerIconsActivity", "activity Null");
        } catch (Throwable th) {
            obIconsPickerIconsActivity.hideProgress();
            th.printStackTrace();
        }
    }

    /**
     * Merges the selected catalog's queued fonts into the font list JSON kept by the session
     * manager. Each font with a URL is pointed at a local file, moved files are dropped from the
     * catalog the log calls Misc, and the selected catalog replaces its stored copy or is inserted
     * first. Nothing runs without a selected catalog and a non-empty download queue.
     */
    public void updateFontFamily() {
        FontCategoryFragment fontFragment = (FontCategoryFragment)this.target;
        if (fontFragment.selectedCatalog != null && fontFragment.downloadQueue != null && fontFragment.downloadQueue.size() > 0) {
            FontCatalog fontFamily = fontFragment.selectedCatalog;
            int intValue = fontFamily.getCatalogId().intValue();
            ArrayList<ObFont> arrayList = new ArrayList<>();
            for (ObFont fontItem : fontFragment.downloadQueue) {
                // Fonts with a null or empty URL are left out of the new font list.
                if (!(fontItem.getFontUrl() == null || fontItem.getFontUrl().equals(""))) {
                    String fontFile = fontItem.getFontFile();
                    // The path is fontsDir/catalogId/fontFile; for catalog 42 and file a.ttf it
                    // becomes fontsDir/42/a.ttf, which ContextUtils.toFileUrl turns into the
                    // stored URL.
                    StringBuilder sb = new StringBuilder();
                    sb.append(FontConfigManager.fontsDir);
                    sb.append("/");
                    sb.append(intValue);
                    sb.append("/");
                    sb.append(fontFile);
                    fontItem.setFontUrl(ContextUtils.toFileUrl(sb.toString()));
                    arrayList.add(fontItem);
                }
            }
            // The catalog's list is replaced even if no font qualified, leaving it empty in that
            // case.
            fontFamily.setFontList(arrayList);
            String fontListJson = SessionManager.getInstanceE().getFontListJson();
            FontListResponse catalogResponse = FontConfigManager.getInstance().getGson().fromJson(fontListJson, FontListResponse.class);
            // The stored JSON is parsed anew on each call. A null response, data or family list,
            // or a family count of zero from getFontFamilyCount skips the rest, including the
            // write-back.
            if (catalogResponse != null && catalogResponse.getData() != null && catalogResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(catalogResponse) > 0) {
                try {
                    if (fontFragment.downloadedItems != null && fontFragment.downloadedItems.size() > 0) {
                        String tag = FontCategoryFragment.TAG;
                        StringBuilder sb = new StringBuilder();
                        sb.append("updateFontFamilyJson: moveFiles size :");
                        sb.append(fontFragment.downloadedItems.size());
                        AppUtils.logInfo(tag, sb.toString());
                        // Only the first family with id 17122018, which the log labels Misc, is
                        // cleaned; the loop breaks after it whether or not it had fonts.
                        Iterator it = catalogResponse.getData().getFontFamily().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            FontCatalog fontFamily2 = (FontCatalog) it.next();
                            if (fontFamily2.getCatalogId().intValue() != 17122018) {
                                continue;
                            }
                            AppUtils.logInfo(FontCategoryFragment.TAG, "updateFontFamilyJson: Is Misc Found :true");
                            if (fontFamily2.getFontList() != null && fontFamily2.getFontList().size() > 0) {
                                // For each moved URL, the first font with an equal URL is removed
                                // and the scan stops. If the Misc list holds the same URL twice,
                                // one moved URL removes only one of them.
                                Iterator it2 = fontFragment.downloadedItems.iterator();
                                while (it2.hasNext()) {
                                    String movedUrl = (String) it2.next();
                                    AppUtils.logInfo(FontCategoryFragment.TAG, "updateFontFamilyJson: moved url :" + movedUrl);
                                    for (int i = 0; i < fontFamily2.getFontList().size(); i++) {
                                        StringBuilder sb3 = new StringBuilder();
                                        sb3.append("updateFontFamilyJson: Misc url :");
                                        sb3.append(fontFamily2.getFontList().get(i).getFontUrl());
                                        AppUtils.logInfo(FontCategoryFragment.TAG, sb3.toString());
                                        if (fontFamily2.getFontList().get(i).getFontUrl().equals(movedUrl)) {
                                            // The loop breaks right after the removal, so the
                                            // shifted indices are never read.
                                            fontFamily2.getFontList().remove(i);
                                            AppUtils.logInfo(FontCategoryFragment.TAG, "updateFontFamilyJson: REMOVED MOVED FILES FROM JSON");
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        // A second pass drops the first Misc family once its font list is null or
                        // empty.
                        for (int familyIndex = 0; familyIndex < catalogResponse.getData().getFontFamily().size(); familyIndex++) {
                            if (catalogResponse.getData().getFontFamily().get(familyIndex).getCatalogId().intValue() == 17122018) {
                                if (catalogResponse.getData().getFontFamily().get(familyIndex).getFontList() == null || catalogResponse.getData().getFontFamily().get(familyIndex).getFontList().size() == 0) {
                                    catalogResponse.getData().getFontFamily().remove(familyIndex);
                                    AppUtils.logInfo(FontCategoryFragment.TAG, "updateFontFamilyJson: MISC CATALOG REMOVED FROM JSON");
                                }
                                break;
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Failures during cleanup are printed, and the merge below still runs on
                    // whatever state remains.
                    th.printStackTrace();
                }
                // Families are matched by catalog id. The first match is overwritten in place via
                // setAllValues after the selected catalog's corrupted flag is cleared.
                Iterator it = catalogResponse.getData().getFontFamily().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        // no existing entry for this catalog, so it goes first
                        catalogResponse.getData().getFontFamily().add(0, fontFragment.selectedCatalog);
                        break;
                    }
                    FontCatalog fontFamily3 = (FontCatalog) it.next();
                    // Null entries are skipped, and ids are compared with equals on the boxed
                    // values rather than by reference.
                    if (fontFamily3 != null && fontFamily3.getCatalogId().equals(fontFragment.selectedCatalog.getCatalogId())) {
                        fontFragment.selectedCatalog.setCorruptedCatalog(false);
                        fontFamily3.setAllValues(fontFragment.selectedCatalog);
                        break;
                    }
                }
                // The whole response, with the cleanup and merge applied, is serialized back with
                // FontConfigManager's Gson and replaces the stored JSON.
                SessionManager.getInstanceE().setFontListJson(FontConfigManager.getInstance().getGson().toJson(catalogResponse));
            }
        }
    }

    // Observed results come in the same form as onResult's.
    @Override
    public void onLiveDataChanged(Object result) {
        onResult(result);
    }

    /**
     * Casts the result to Boolean only to log it; the download progress is hidden whatever the
     * value, but only while the host activity is active. A non-Boolean result throws at the cast.
     */
    @Override
    public void onResult(Object result) {
        Boolean bool = (Boolean) result;
        String tag = FreeFontFragment.TAG;
        StringBuilder sb = new StringBuilder();
        sb.append("Result was: ");
        sb.append(bool);
        AppUtils.logInfo(tag, sb.toString());
        FreeFontFragment freeFontFragment = (FreeFontFragment)this.target;
        if (ContextUtils.isActive(freeFontFragment.hostActivity)) {
            freeFontFragment.hideDownloadProgress(false);
        }
    }

    /**
     * Forwards the earned reward to the handler's callback; with no callback the reward is dropped
     * and only an error is logged.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        RewardedAdCallbacks rewardedAdCallbacks = ((RewardedAdHandler)this.target).callback;
        if (rewardedAdCallbacks != null) {
            rewardedAdCallbacks.onRewarded(rewardItem);
        } else {
            Logger.logError("sN", "onRewarded: onUserEarnedRewardCallback=NULL");
        }
    }

    /**
     * Maps option index i to an angle in 45-degree steps, from 0 for index 0 to 315 for index 7;
     * any other index keeps the previous angle. The dial is then rotated, the base updated and the
     * label set to the angle with a degree sign.
     */
    @Override
    public void onOptionChosen(int i, Object obj) {
        int i3 = ColorPickerDialog.DEFAULT_ANGLE;
        ColorPickerDialog colorPickerDialog = (ColorPickerDialog)this.target;
        switch (i) {
            case 0:
                colorPickerDialog.angle = 0;
                break;
            case 1:
                colorPickerDialog.angle = 45;
                break;
            case 2:
                colorPickerDialog.angle = 90;
                break;
            case 3:
                colorPickerDialog.angle = 135;
                break;
            case 4:
                colorPickerDialog.angle = 180;
                break;
            case 5:
                colorPickerDialog.angle = 225;
                break;
            case 6:
                colorPickerDialog.angle = 270;
                break;
            case 7:
                colorPickerDialog.angle = 315;
                break;
            default:
                break;
        }
        // The rotation is the stored base minus (360 - new angle); for example, with base 360 and
        // option 2 the angle is 90, the rotation is 360 - 270 = 90 and the new base is 270.
        ColorPickerDialog.rotateBy(colorPickerDialog, colorPickerDialog.baseAngle - (360 - colorPickerDialog.angle));
        int angle = colorPickerDialog.angle;
        // Storing 360 minus the angle lets the next choice compute its rotation from this value.
        colorPickerDialog.baseAngle = 360 - angle;
        TextView textView = colorPickerDialog.angleText;
        if (textView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(String.valueOf(angle));
            sb.append("°");
            textView.setText(sb.toString());
        }
    }

    /**
     * Kind 9 opens the ad's URL through the progress fragment's activity and every other kind
     * through the error screen's. Ads with no id, no URL or a URL of at most one character are
     * ignored.
     */
    @Override
    public void onAppAdClicked(AppInfo appInfo) {
        switch (this.kind) {
            case 9:
                ProgressFragment progressFragment = (ProgressFragment)this.target;
                if (!(appInfo.getAdsId() == null || appInfo.getUrl() == null || appInfo.getUrl().length() <= 1)) {
                    try {
                        // A missing handler app shows a long toast instead of crashing; install
                        // analytics are sent either way once the open is attempted.
                        SegmentPool.openUrl(progressFragment.activity, appInfo.getUrl());
                    } catch (ActivityNotFoundException unused) {
                        Toast.makeText(progressFragment.activity, ErrorStringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    ObAdsManager.getInstance().sendInstallAnalytics(appInfo.getAdsId(), 7, true);
                }
                return;
            default:
                ErrorScreen errorScreen = (ErrorScreen)this.target;
                if (!(appInfo.getAdsId() == null || appInfo.getUrl() == null || appInfo.getUrl().length() <= 1)) {
                    try {
                        SegmentPool.openUrl(errorScreen.activity, appInfo.getUrl());
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(errorScreen.activity, ErrorStringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                    ObAdsManager.getInstance().sendInstallAnalytics(appInfo.getAdsId(), 7, true);
                }
                return;
        }
    }
}
