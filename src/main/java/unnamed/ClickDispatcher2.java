/*
 * Routes a click to one of thirty handlers, chosen by the integer fixed at construction, and casts
 * the stored target to the type that handler expects. Cases 0 to 28 each read fields of their
 * target and call back into it: an adapter listener, a fragment reload, a dialog message or an
 * activity method. Any other number falls to the default case, which treats the target as a
 * sticker adapter. The dispatcher keeps no state of its own between clicks. Matching the number to
 * the target type is the caller's job, because a mismatch only fails with a ClassCastException
 * when the click arrives.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.FullScreenToolsActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.fab.FloatingActionButton;
import com.ui.view.fab.FloatingActionMenu;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Object that the chosen case casts and acts on. Any type is accepted here, so a wrong type
     * only shows up at click time.
     */
    public final Object target;
    /**
     * Case selector, fixed for the listener's life, so one instance always runs the same handler.
     */
    public final int switchingField;

    /**
     * Note the argument order: target first, then the case number. The second constructor below
     * sets case 9 by itself.
     */
    public ClickDispatcher2(Object target, int i) {
        this.switchingField = i;
        this.target = target;
    }

    /**
     * Every case returns right after its work, so cases never fall through. Only case 2 reads the
     * view argument; all other cases act on the stored target alone.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Message message;
        String selectedKey;
        // Loop index, used only by case 6.
        int i = 0;
        Object target = this.target;
        switch (switchingField) {
            case 0:
                ((Action) target).perform();
                return;
            case 1:
                // Case 1 opens a blank full-screen text-editing dialog for a bottom-sheet
                // fragment. If any guard fails (no listener, an invalid activity, a detached
                // fragment or no fragment manager), the click ends silently.
                TypedValueWrapper typedValueWrapper = (TypedValueWrapper) ((FragmentHolder2) target).listener;
                if (typedValueWrapper != null) {
                    typedValueWrapper.getClass();
                    BottomSheetFrameFragment bottomSheetFrameFragment = (BottomSheetFrameFragment) typedValueWrapper.payload;
                    if (AppUtils.isContextValid(bottomSheetFrameFragment.getActivity()) && bottomSheetFrameFragment.isAdded()) {
                        androidx.fragment.app.FragmentManager supportFragmentManager = bottomSheetFrameFragment.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            // The fragment is prepared before the dialog is shown, and it is set
                            // as the dialog's callback so the dialog can report back to it.
                            bottomSheetFrameFragment.prepareForEditDialog();
                            EditTextDialogFragment newInstance = EditTextDialogFragment.newInstance("", false);
                            newInstance.setStyle(0, R.style.FullScreenDialog);
                            newInstance.callback = bottomSheetFrameFragment;
                            newInstance.show(supportFragmentManager, EditTextDialogFragment.class.getName());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                DialogHolder dialogHolder = (DialogHolder) target;
                // Copies the message registered for whichever button was clicked.
                // Message.obtain(Message) returns a fresh copy, so the stored template can be sent
                // again on later clicks.
                if (view == dialogHolder.positiveButton && dialogHolder.positiveMessage != null) {
                    message = Message.obtain(dialogHolder.positiveMessage);
                } else if (view == dialogHolder.negativeButton && dialogHolder.negativeMessage != null) {
                    message = Message.obtain(dialogHolder.negativeMessage);
                } else if (view == dialogHolder.neutralButton && dialogHolder.neutralMessage != null) {
                    message = Message.obtain(dialogHolder.neutralMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click, even when no button matched or its message was null. It
                // carries the dialog as the message object, with what set to 1.
                dialogHolder.handler.obtainMessage(1, dialogHolder.dialog).sendToTarget();
                return;
            case 3:
                // Cases 3, 4 and 16 ask the adapter's listener for more items, passing one of the
                // adapter's own int fields. Without a listener the click does nothing.
                BackgroundAdapter backgroundAdapter = (BackgroundAdapter) target;
                if (backgroundAdapter.tracker != null) {
                    backgroundAdapter.tracker.onLoadMore(backgroundAdapter.spanCount);
                    return;
                }
                return;
            case 4:
                AspectRatioAdapter2 aspectRatioAdapter = (AspectRatioAdapter2) target;
                if (aspectRatioAdapter.dataLoader != null) {
                    aspectRatioAdapter.dataLoader.onLoadMore(aspectRatioAdapter.currentPage);
                    return;
                }
                return;
            case 5:
                CheckableAdapter checkableAdapter = (CheckableAdapter) target;
                // Clearing happens only when a listener exists and a non-empty key is selected.
                // The listener then gets -1 as the position, together with TRUE.
                if (checkableAdapter.itemCheckListener != null && (selectedKey = checkableAdapter.selectedKey) != null && !selectedKey.isEmpty()) {
                    checkableAdapter.itemCheckListener.onItemChecked(-1, Boolean.TRUE);
                    checkableAdapter.notifyDataSetChanged();
                    // Resetting the key to the empty string makes a second click a no-op until
                    // something is selected again.
                    checkableAdapter.selectedKey = "";
                    return;
                }
                return;
            case 6:
                FilterToolsFragment filterToolsFragment = (FilterToolsFragment) target;
                // Names and icons load only when missing or empty, so later clicks reuse the
                // arrays already on the fragment.
                if (filterToolsFragment.filterName == null || filterToolsFragment.filterName.length <= 0) {
                    filterToolsFragment.filterName = filterToolsFragment.getResources().getStringArray(R.array.FilterNameTools);
                }
                if (filterToolsFragment.imageID == null || filterToolsFragment.imageID.length <= 0) {
                    // Holds 29 icons. The loop below reads this array at each index of filterName,
                    // so the two arrays must line up entry for entry.
                    filterToolsFragment.imageID = new int[]{R.drawable.filter_boxblur_new, R.drawable.filter_colorbalance_new, R.drawable.filter_crosshatch_new, R.drawable.filter_dilation_new, R.drawable.filter_dissolveblend_new, R.drawable.filter_emboss_new, R.drawable.filter_exposure_new, R.drawable.filter_falsecolor_new, R.drawable.filter_gamma_new, R.drawable.filter_gaussianblur_new, R.drawable.filter_haze_new, R.drawable.filter_hue_new, R.drawable.filter_kuwahara_new, R.drawable.filter_lookup_new, R.drawable.filter_luminance_new, R.drawable.filter_posterise_new, R.drawable.filter_rgbdilation_new, R.drawable.filter_rgb_new, R.drawable.filter_sepiatone_new, R.drawable.filter_sobeledge_new, R.drawable.filter_sobelthreshold_new, R.drawable.filter_solarize_new, R.drawable.filter_swiri_new, R.drawable.filter_thresholdedge_new, R.drawable.filter_toon_new, R.drawable.filter_vibrance_new, R.drawable.filter_vignette_new, R.drawable.filter_whitebalance_new, R.drawable.filter_zoomblur_new};
                }
                filterToolsFragment.stickerImgList.clear();
                while (i < filterToolsFragment.filterName.length) {
                    FilterItem filterItem = new FilterItem();
                    filterItem.setFilterName(filterToolsFragment.filterName[i]);
                    filterItem.setImgId(filterToolsFragment.imageID[i]);
                    // The list was cleared above, so each click rebuilds the full list once.
                    filterToolsFragment.stickerImgList.add(filterItem);
                    i++;
                }
                // The adapter is notified once, after the whole list is rebuilt, not once per
                // item.
                filterToolsFragment.stickerAdapter.notifyDataSetChanged();
                return;
            case 7:
                FloatingActionButton fab = (FloatingActionButton) target;
                // Forwards to the button's own listener, passing the button itself rather than the
                // clicked view.
                if (fab.clickListener != null) {
                    fab.clickListener.onClick(fab);
                    return;
                }
                return;
            case 8:
                FloatingActionMenu menu = (FloatingActionMenu) target;
                // Opens or closes the menu, animating only when the menu's isAnimated flag is set.
                menu.toggle(menu.isAnimated);
                return;
            case 9:
                OptionAdapter optionAdapter = (OptionAdapter) target;
                ((EditorFragment2) optionAdapter.callback).getClass();
                return;
            case 10:
                ((FontFamilyListAdapter) target).presenter.handleClick();
                return;
            case 11:
                ((FullScreenActivity) target).finish();
                return;
            case 12:
                ((FullScreenToolsActivity) target).finish();
                return;
            case 13:
                ErrorFragment errorFragment = (ErrorFragment) target;
                // The progress bar shows before the retry starts.
                errorFragment.errorProgressBar.setVisibility(View.VISIBLE);
                errorFragment.retryLoad();
                return;
            case 14:
                RetryHolder retryHolder = (RetryHolder) target;
                if (retryHolder.loadMoreListener != null) {
                    // Unlike the adapter cases, this retry passes TRUE alongside the page number.
                    retryHolder.loadMoreListener.onLoadMore(retryHolder.page, Boolean.TRUE);
                    return;
                }
                return;
            case 15:
                // Cases 15, 19, 20 and 21 follow the same pattern as case 13: show the progress
                // bar, then reload. Cases 19, 20 and 21 pass true to their loaders.
                LearnDesignFragment learnFragment = (LearnDesignFragment) target;
                learnFragment.errorProgressBar.setVisibility(View.VISIBLE);
                learnFragment.refreshList();
                return;
            case 16:
                ToolsAdapter filterableItemAdapter = (ToolsAdapter) target;
                if (filterableItemAdapter.itemDecoration != null) {
                    filterableItemAdapter.itemDecoration.onLoadMore(filterableItemAdapter.selectedCount);
                    return;
                }
                return;
            case 17:
                LearnToolsFragment fragment = (LearnToolsFragment) target;
                // Unlike the other reload cases, both views are null-checked here. The search box
                // is reset to the fragment's tag before the refresh.
                if (fragment.errorProgressBar != null) {
                    fragment.errorProgressBar.setVisibility(View.VISIBLE);
                }
                if (fragment.searchInput != null) {
                    fragment.searchInput.setText(fragment.tag);
                }
                fragment.refresh();
                return;
            case 18:
                NEWBusinessCardMainActivity businessCardMainActivity = (NEWBusinessCardMainActivity) target;
                // The exact-alarm settings screen exists only from Android 12 (API 31). On older
                // devices, or when the activity is no longer valid, the click goes straight to
                // dismissing the dialog.
                if (AppUtils.isContextValid(businessCardMainActivity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        // The package: URI points the settings screen at this app's own entry.
                        intent.setData(Uri.parse("package:" + businessCardMainActivity.getPackageName()));
                        businessCardMainActivity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                // The static dialog is dismissed whether or not the settings screen opened.
                Dialog dialog = NEWBusinessCardMainActivity.alarmPermissionDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 19:
                ProgressFragment progressFragment = (ProgressFragment) target;
                progressFragment.errorProgressBar.setVisibility(View.VISIBLE);
                progressFragment.loadData(true);
                return;
            case 20:
                FeaturedAdsFragment featuredAdsFragment = (FeaturedAdsFragment) target;
                featuredAdsFragment.errorProgressBar.setVisibility(View.VISIBLE);
                featuredAdsFragment.fetchAds(true);
                return;
            case 21:
                ErrorScreen errorScreen = (ErrorScreen) target;
                errorScreen.errorProgressBar.setVisibility(View.VISIBLE);
                errorScreen.loadData(true);
                return;
            case 22:
                ((ObAdsMainActivity) target).finishAfterTransition();
                return;
            case 23:
                SwitchCompat switchCompat = (SwitchCompat) target;
                if (switchCompat != null) {
                    // Routes the click into the switch, so it toggles and fires its own listeners
                    // as if it had been tapped directly.
                    switchCompat.performClick();
                    return;
                }
                return;
            case 24:
                // The callback is cast to the shape activity before the menu action is sent, so
                // any other implementation of the callback would throw here.
                ShapeActivityRef horizontalShapeAdapter = ((GradientListAdapter2) target).callback;
                if (horizontalShapeAdapter != null) {
                    ((ObCShapeMainActivity) horizontalShapeAdapter).onMenuAction(3);
                    return;
                }
                return;
            case 25:
                HorizontalShapeAdapter selectBorder = (HorizontalShapeAdapter) target;
                // Cases 25, 26 and 27 report an adapter field to a listener through onProgress,
                // and do nothing when the listener is null.
                StateCallback stateCallback = selectBorder.clickListener;
                if (stateCallback != null) {
                    stateCallback.onProgress(selectBorder.imageSizeLimit);
                    return;
                }
                return;
            case 26:
                ProductAdapter productAdapter = (ProductAdapter) target;
                StateCallback colorAdapterListener = productAdapter.actionListener;
                if (colorAdapterListener != null) {
                    colorAdapterListener.onProgress(productAdapter.imgIdFilter);
                    return;
                }
                return;
            case 27:
                ColorAdapter colorAdapter = (ColorAdapter) target;
                StateListener monitorStateListener = colorAdapter.refreshState;
                if (monitorStateListener != null) {
                    monitorStateListener.onProgress(colorAdapter.selectedPosition);
                    return;
                }
                return;
            case 28:
                ObCollageGrid_CollageActivity obCollageActivity = (ObCollageGrid_CollageActivity) target;
                // The unit label is the popup's anchor, so nothing happens if the label is missing
                // or the activity is no longer valid.
                if (ActivityUtils.isActivityValid(obCollageActivity) && obCollageActivity.txtUnit != null) {
                    obCollageActivity.getClass();
                    // The keyboard is hidden before the popup opens, using the width field's
                    // window token. This step is skipped when that field is null.
                    if (ActivityUtils.isActivityValid(obCollageActivity) && obCollageActivity.editWidth != null) {
                        Log.e(ObCollageGrid_CollageActivity.TAG, "closeKeyboard: ");
                        ((InputMethodManager) obCollageActivity.getSystemService("input_method")).hideSoftInputFromWindow(obCollageActivity.editWidth.getWindowToken(), 0);
                    }
                    View inflate = ((LayoutInflater) obCollageActivity.getSystemService("layout_inflater")).inflate(LayoutRes4.ob_collage_grid_popup_unit_window, null);
                    ((CardView) inflate.findViewById(ViewIds3.lay_popup_card_view)).setCardElevation(5.0f);
                    // The four unit labels are stored on the activity and replaced each time the
                    // popup opens, so they always refer to the newest popup.
                    obCollageActivity.txtPixel = (TextView) inflate.findViewById(ViewIds3.txt_pixel);
                    obCollageActivity.txtCentimeters = (TextView) inflate.findViewById(ViewIds3.txt_centimeters);
                    obCollageActivity.txtMillimeters = (TextView) inflate.findViewById(ViewIds3.txt_millimeters);
                    obCollageActivity.txtInches = (TextView) inflate.findViewById(ViewIds3.txt_inches);
                    // The current unit is marked in the fresh labels before the popup is shown.
                    ObCollageGrid_CollageActivity.selectUnit(obCollageActivity, obCollageActivity.selectedUnit);
                    // -2 means wrap content for both width and height. The final true makes the
                    // popup focusable.
                    PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
                    popupWindow.setElevation(20.0f);
                    int[] location = {0, 0};
                    obCollageActivity.txtUnit.getLocationInWindow(location);
                    int x = location[0];
                    int y = location[1];
                    // The popup is shifted 150 px left of the label and aligned with its top. For
                    // example, a label at window x 400, y 900 puts the popup at 250, 900, because
                    // gravity 0 measures from the window origin.
                    int popupX = x - 150;
                    Log.e(ObCollageGrid_CollageActivity.TAG, "onClick:x_pos " + popupX);
                    Log.e(ObCollageGrid_CollageActivity.TAG, "onClick:y_pos " + y);
                    popupWindow.showAtLocation(obCollageActivity.txtUnit, 0, popupX, y);
                    // Each unit label gets its own listener, built with the popup, this dispatcher
                    // and the label's index: 0 pixel, 1 centimetres, 2 millimetres, 3 inches.
                    obCollageActivity.txtPixel.setOnClickListener(new ClickListener4(this, popupWindow, 0));
                    obCollageActivity.txtCentimeters.setOnClickListener(new ClickListener4(this, popupWindow, 1));
                    obCollageActivity.txtMillimeters.setOnClickListener(new ClickListener4(this, popupWindow, 2));
                    obCollageActivity.txtInches.setOnClickListener(new ClickListener4(this, popupWindow, 3));
                    return;
                }
                return;
            default:
                StickerAdapter3 stickerAdapter = (StickerAdapter3) target;
                // The adapter's cachedData field is cast to the listener. A null listener is only
                // logged, so the click has no other effect.
                StateListener editObjectListener = (StateListener) stickerAdapter.cachedData;
                if (editObjectListener != null) {
                    editObjectListener.onProgress(stickerAdapter.lastItemId);
                    return;
                } else {
                    Log.i("fS", "pageAppendListener getting null.");
                    return;
                }
        }
    }

    /**
     * Always selects case 9 and keeps only the adapter as the target; the holder argument is not
     * stored.
     */
    public ClickDispatcher2(OptionAdapter adapter, TextViewHolder3 holder) {
        this.switchingField = 9;
        this.target = adapter;
    }
}
