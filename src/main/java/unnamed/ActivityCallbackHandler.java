/*
 * Routes callbacks from many screens through one class, where the kind set at construction picks
 * the behaviour and decides what target holds: a fragment or activity to act on, an EffectConfig,
 * a bounded deque of PoolEntry objects, a set of listeners, or a list of ValuePair items. Listener
 * methods cast target to the type their kind expects and then drive that screen: opening the
 * colour picker or sign-up screen, sending the user to the app settings page from dialogs,
 * returning or forwarding a chosen stock image, switching tabs and sub-panels, and logging profile
 * install results. The EffectConfig methods each replace target with a copy that differs in one
 * group of fields, so they can be called one after another in any order after the Metrics
 * constructor. A handler must only receive the calls that match its kind, because a method that
 * casts target to another type throws ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgListLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgListPortraitActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ActivityCallbackHandler implements StringValueCallback, DialogClickListener3, InstallDiagnosticsCallback, ScrollStateCallback, OnCompleteListener, ActionListener2, CancelListener, TypedValueListener, ItemClickListener, FontActionListener, Callback2 {
    // Selects which behaviour this handler has; the type of target depends on it.
    public final int kind;
    /**
     * Set by the constructors and, for kind 1, replaced by each EffectConfig method; every other
     * method reads it through a cast, so it must hold the type its kind expects.
     */
    public Object target;

    /**
     * Kind 8 wraps the item list taken from the given callback. getFirstItemLabel relies on that type.
     */
    public ActivityCallbackHandler(DelegatingCallback callback) {
        this.kind = 8;
        // The reference is stored, not a new list, so later changes to the callback's list show up
        // in getFirstItemLabel.
        this.target = (java.util.List) callback.target;
    }

    /**
     * Gradient checkbox handler for a GlowFragment target; position and value are not read.
     */
    @Override
    public void onItemChecked(int position, Boolean value) {
        // Ad-free buyers get the gradient colour picker right away; everyone else is sent to the
        // sign-up screen with come_from set to gradient.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            GlowFragment this$0 = (GlowFragment) this.target;

            // Any open picker is closed first so only the new one is on screen.
            if (this$0.editorCallback != null) {
                this$0.editorCallback.onDismissPickers();
            }

            ColorPickerFragment colorPickerFragment = ColorPickerFragment.newInstance(this$0.baseActivity, ColorPickerFragment.THEME_DEFAULT);
            colorPickerFragment.colorListener = new ViewCallbackAdapter(this$0, 15);
            colorPickerFragment.setCancelable(false);
            GradientColor defaultGradient = EditorDefaults.defaultGradient;
            // With a stored default gradient the picker opens on its colours, and stored types 0,
            // 1 and 2 map to picker types 1, 2 and 3; any other stored type leaves the type that
            // newInstance set. Without a stored gradient the picker starts on type 1.
            if (defaultGradient != null) {
                colorPickerFragment.setColors(AppUtils.parseColorArray(defaultGradient.getColorList()));
                int gradientType = EditorDefaults.defaultGradient.getGradientType();
                if (gradientType == 0) {
                    colorPickerFragment.setGradientType(1);
                } else if (gradientType == 1) {
                    colorPickerFragment.setGradientType(2);
                } else if (gradientType == 2) {
                    colorPickerFragment.setGradientType(3);
                }
            } else {
                colorPickerFragment.setGradientType(1);
            }

            colorPickerFragment.show();
            return;
        }

        GlowFragment this$01 = (GlowFragment) this.target;
        // The sign-up launch is skipped when AppUtils.isContextValid rejects the host activity, so
        // nothing starts from a screen that can no longer show it.
        if (AppUtils.isContextValid(this$01.baseActivity)) {
            Intent intent = new Intent(this$01.baseActivity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "gradient");
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            this$01.startActivity(intent);
        }
    }

    /**
     * Passes the chosen gradient to the editor. data must be a GradientColor. Nothing happens
     * when there is no editor callback.
     */
    @Override
    public void onItemClick(int position, Object data) {
        GlowFragment this$0 = (GlowFragment) this.target;

        if (this$0.editorCallback == null) {
            return;
        }
        this$0.editorCallback.onGradientChanged((GradientColor) data);
    }

    public ActivityCallbackHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * The string and position are ignored: every click sends the same rotation value 3 to the
     * editor, and nothing happens when there is no editor callback.
     */
    @Override
    public void onItemClick(int position, String value) {
        GlowFragment this$0 = (GlowFragment) this.target;

        if (this$0.editorCallback == null) {
            return;
        }
        this$0.editorCallback.onRotationChanged(3);
    }

    /**
     * Kind 1 starts from a fixed EffectConfig built only from constants plus the given emission
     * settings; the setters further down each change one group of its fields and keep the rest.
     */
    public ActivityCallbackHandler(Metrics emissionSettings) {
        this.kind = 1;
        this.target = new EffectConfig(0, 360, 30.0f, 0.0f, 0.9f, ListUtilsKt.listOf(new StickerSize[]{StickerSize.SMALL, StickerSize.TINY, StickerSize.LARGE}), ListUtilsKt.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815}), ListUtilsKt.listOf(new ParticleShape[]{PrimaryShape.INSTANCE, SecondaryShape.INSTANCE}), 2000L, true, new DefaultRange(), 0, new RotationConfig(), emissionSettings);
    }

    /**
     * Clicks reported with a view or a bundle do nothing in any kind.
     */
    @Override
    public void onItemClick(View view, int pos) {
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {
    }

    /**
     * Kind 16 gets an empty ArrayDeque for the PoolEntry pool; 20 is only its starting capacity,
     * and the cap of 20 comes from enqueue. Every other kind gets an empty LinkedHashSet of
     * listeners, which keeps insertion order and holds each listener once.
     */
    public ActivityCallbackHandler(int i) {
        this.kind = i;
        switch (i) {
            case 16:
                this.target = new ArrayDeque(20);
                return;
            default:
                this.target = new LinkedHashSet();
                return;
        }
    }

    @Override
    public void onItemChecked(int position, Boolean value, Object extra) {
    }

    /**
     * Reads the first element of the kind 8 list; an empty list throws IndexOutOfBoundsException
     * and an element that is not a ValuePair throws ClassCastException.
     */
    public String getFirstItemLabel() {
        return ((ValuePair) ((java.util.List) this.target).get(0)).getValue();
    }

    /**
     * Dialog button handler. Kinds 2, 3 and the default follow one pattern: negative only cancels,
     * positive cancels and then opens this app's system settings page with a request code the host
     * reads back in its result callback. Kind 6 answers a confirmation about closing the frame
     * tool activity.
     */
    @Override
    public void onChoice(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 2:
                PhotoPickerActivity this$0 = (PhotoPickerActivity) this.target;
                // Runs for every button before the button check, so once the dialog closes the
                // screen shows the grant layout instead of the progress indicator; it is skipped
                // unless both views exist.
                if (this$0.progressIndicator != null && this$0.grantPermissionLayout != null) {
                    this$0.progressIndicator.setVisibility(View.GONE);
                    this$0.grantPermissionLayout.setVisibility(View.VISIBLE);
                }

                // A null dialog is tolerated; on positive the settings page still opens.
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                } else if (i == DialogInterface.BUTTON_POSITIVE) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    if (AppUtils.isContextValid(this$0)) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package URI points the settings app at this app's own detail page,
                        // and request code 123 lets the activity's onActivityResult tell this
                        // return apart.
                        intent.setData(Uri.fromParts("package", this$0.getPackageName(), null));
                        this$0.startActivityForResult(intent, 123);
                    }
                }
                return;
            case 3:
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                } else if (i == DialogInterface.BUTTON_POSITIVE) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    // Unlike kind 2, the settings launch is wrapped so that any Throwable, such as
                    // no activity handling the settings action, is printed and swallowed instead
                    // of crashing.
                    CameraGalleryPickerFragment this$02 = (CameraGalleryPickerFragment) this.target;
                    this$02.getClass();
                    try {
                        if (AppUtils.isContextValid(this$02.activity)) {
                            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            settingsIntent.setData(Uri.fromParts("package", this$02.activity.getPackageName(), null));
                            // Request code 1502 identifies this return in the fragment's
                            // onActivityResult.
                            this$02.startActivityForResult(settingsIntent, 1502);
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 6:
                FrameToolFragment this$03 = (FrameToolFragment) this.target;
                // Both buttons clear the flag so the confirmation can be shown again; positive
                // first finishes the activity, but only while the context is valid and the
                // fragment is still attached. Any other button leaves the flag set, and this
                // branch never cancels the dialog itself.
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    if (AppUtils.isContextValid(this$03.activity) && this$03.isAdded()) {
                        this$03.activity.finishAfterTransition();
                    }
                    this$03.isShowSimpleConfirmDialogShow = false;
                } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                    this$03.isShowSimpleConfirmDialogShow = false;
                }
                return;
            // Any kind not listed above takes the StickerCategoryFragment path, so a handler of
            // another kind reaches the cast only on the positive button.
            default:
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                } else if (i == DialogInterface.BUTTON_POSITIVE) {
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    StickerCategoryFragment this$04 = (StickerCategoryFragment) this.target;
                    this$04.getClass();
                    try {
                        if (AppUtils.isContextValid(this$04.activity21)) {
                            Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            settingsIntent.setData(Uri.fromParts("package", this$04.activity21.getPackageName(), null));
                            String tag = ObFontMainActivity.TAG;
                            // Request code 101 identifies this return in the fragment's
                            // onActivityResult.
                            this$04.startActivityForResult(settingsIntent, 101);
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * post defers the work to a later turn of the UI thread's message queue, after the current
     * callback returns, and hands the page index and this handler to a PageAppendRunnable of kind
     * 27.
     */
    @Override
    public void onPageSelected(int i) {
        ((TextEffectListFragment) this.target).recyclerView.post(new PageAppendRunnable(i, 27, this));
    }

    /**
     * Checks the current state before setting it so repeated scroll reports do not call
     * setVisibility again; hiding uses GONE, so the button also stops taking layout space.
     */
    @Override
    public void setViewVisible(boolean visible) {
        TextEffectListFragment this$0 = (TextEffectListFragment) this.target;
        if (visible) {
            if (this$0.bottomTopButton.getVisibility() != View.VISIBLE) {
                this$0.bottomTopButton.setVisibility(View.VISIBLE);
            }
        } else if (this$0.bottomTopButton.getVisibility() != View.GONE) {
            this$0.bottomTopButton.setVisibility(View.GONE);
        }
    }

    /** The text theme grid (kind 27) reports the scroll-to-top state through Callback2. */
    @Override
    public void onEnabledChanged(boolean enabled) {
        setViewVisible(enabled);
    }

    /**
     * Only logs a fixed line; the diagnostic carries no data here.
     */
    @Override
    public void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Turns a profile install result code into its name for the log, then stores the code on the
     * receiver with setResultCode, the value an ordered broadcast's sender reads back. For
     * example, code 7 logs RESULT_IO_EXCEPTION at error level with data as its Throwable, then
     * sets result code 7.
     */
    @Override
    public void onResultReceived(int i, Object data) {
        String resultName;
        switch (i) {
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            // Code 9 and any code not listed log an empty message.
            case 9:
            default:
                resultName = "";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level, and for them data is cast to Throwable, so it must
        // be a Throwable or null.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", resultName);
        } else {
            Log.e("ProfileInstaller", resultName, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    // The last argument of copy() marks which fields keep their current value.
    public void resetSettings() {
        // Target must be the kind 1 EffectConfig, as for every setter below, or the cast throws
        // ClassCastException; this call differs from setDefaultSpread only in passing 0 instead of
        // 90 as the first argument.
        this.target = EffectConfig.copy((EffectConfig) this.target, 0, 0.0f, 0.0f, null, null, null, 0L, false, null, 16382);
    }

    /**
     * A null tag is ignored. With fromFiveImg 0 the tag goes back to the caller under result code
     * 199 and the preview closes; with 1 the tag is also stored in AppState2 and a list screen
     * opens, landscape when adType is 2 and portrait otherwise, before the preview closes. Any
     * other fromFiveImg value does nothing.
     */
    @Override
    public void onStringReceived(String stockTag) {
        String className = ObStockImgPreviewPortraitActivity.className;
        ActivityUtils2.trace();

        if (stockTag != null) {
            ObStockImgPreviewPortraitActivity this$0 = (ObStockImgPreviewPortraitActivity) this.target;
            int i = this$0.fromFiveImg;

            if (i == 0) {
                ActivityUtils2.trace();
                Intent intent = new Intent();
                intent.putExtra("stockTag", stockTag);
                this$0.setResult(199, intent);
                this$0.finish();
            } else if (i == 1) {
                ActivityUtils2.trace();
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", this$0.adType);
                bundle.putString("stockTag", stockTag);
                AppState2.getInstance().setImagePath(stockTag);
                if (this$0.adType == 2) {
                    Intent landscapeIntent = new Intent(this$0, ObStockImgListLandscapeActivity.class);
                    landscapeIntent.putExtra("bundle", bundle);
                    this$0.startActivity(landscapeIntent);
                    // finish runs after startActivity, so going back from the list screen skips
                    // this preview.
                    this$0.finish();
                } else {
                    Intent portraitIntent = new Intent(this$0, ObStockImgListPortraitActivity.class);
                    portraitIntent.putExtra("bundle", bundle);
                    this$0.startActivity(portraitIntent);
                    this$0.finish();
                }
            }
        }
    }

    /**
     * Shows the upgrade dialog only when a network is available; offline the call does nothing.
     * setCancelable(false) is applied, and each button gets the dialog together with its own
     * action kind, 4 for close and 5 for upgrade.
     */
    @Override
    public void onDone() {
        String className = ObStockImgPreviewPortraitActivity.className;
        ActivityUtils2.trace();
        ObStockImgPreviewPortraitActivity obStockImgPreviewPortraitActivity = (ObStockImgPreviewPortraitActivity) this.target;
        obStockImgPreviewPortraitActivity.getClass();
        ActivityUtils2.trace();
        if (NetworkUtil.isAvailable(obStockImgPreviewPortraitActivity)) {
            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(obStockImgPreviewPortraitActivity, StyleRes.obStockImgCustomAlertDialogStyle);
            dialogBuilder.setCancelable(false);
            View inflate = obStockImgPreviewPortraitActivity.getLayoutInflater().inflate(LayoutRes3.ob_stock_img_layout_upgrade_dialog, null);
            dialogBuilder.setView(inflate);
            ImageView btnClose = inflate.findViewById(IdRes.btnClose);
            TextView txtTerms = inflate.findViewById(IdRes.txtTerms);
            CardView btnUpgradeNow = inflate.findViewById(IdRes.btnUpgradeNow);
            androidx.appcompat.app.AlertDialog dialog = dialogBuilder.show();
            // The terms text is filled after show from a format string whose only argument is
            // AppState2's current retryCount; a retryCount of 3, for example, puts 3 into the
            // placeholder.
            txtTerms.setText(String.format(obStockImgPreviewPortraitActivity.getString(StockLandscapeStrings.obstockimage_unlimited_warn_txt), new Object[]{Integer.valueOf(AppState2.getInstance().retryCount)}));
            btnClose.setOnClickListener(new DialogActionClickListener(dialog, 4));
            btnUpgradeNow.setOnClickListener(new DialogActionClickListener(dialog, 5));
        }
    }

    @Override
    public void onRatingChanged() {
        switch (this.kind) {
            case 14:
                String tag = ShareImgActivity.TAG;
                return;
            default:
                String toolsTag = BgRemoveShareImgActivity.TAG;
                return;
        }
    }

    /**
     * The given list is the only non-default argument, so the copy takes its colours from it.
     */
    public void setColors(ArrayList colors) {
        this.target = EffectConfig.copy((EffectConfig) this.target, 0, 0.0f, 0.0f, null, colors, null, 0L, false, null, 16319);
    }

    @Override
    public void onPickCancelled() {
        int currentKind = this.kind;
    }

    /**
     * A gradient item with a null or empty colour array is ignored. Otherwise it becomes a
     * GradientColor carrying isFree, is announced with index -1, an empty string and 2, and is
     * marked selected in the adapter. Kind 25 targets GradientColorPickerFragment; all other kinds
     * target GradientListFragment.
     */
    @Override
    public void onItemSelected(OS item, int isFree) {
        // The kind 25 and default branches differ only in their target type and in announcing
        // through onTextBackgroundPicked or onTextFillChanged.
        switch (this.kind) {
            case 25:
                // The GradientColor is built before the colour check, so for an item with no
                // colours it is simply dropped and nothing else happens.
                GradientColor gradient = new GradientColor();
                if (item.getColorArray() != null && item.getColorArray().length > 0) {
                    gradient.setAngle((float) item.getAngle());
                    gradient.setGradientRadius(item.getGradientRadius());
                    gradient.setGradientType(item.getGradientType());
                    gradient.setColorList(AppUtils.toColorStrings(item.getColorArray()));
                    gradient.setIsFree(isFree);
                    GradientColorPickerFragment this$0 = (GradientColorPickerFragment) this.target;

                    // Listener and adapter are null-checked separately, so a missing listener
                    // still lets the list mark the choice, and a missing adapter still lets the
                    // listener hear it.
                    if (this$0.gradientHelper != null) {
                        this$0.gradientHelper.onTextBackgroundPicked(-1, gradient, "", 2);
                    }
                    if (this$0.adapter != null) {
                        this$0.adapter.setSelectedGradient(gradient);
                        // notifyDataSetChanged rebinds every row so each one re-reads the selected
                        // gradient.
                        this$0.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                return;
            default:
                GradientColor gradient2 = new GradientColor();
                if (item.getColorArray() != null && item.getColorArray().length > 0) {
                    gradient2.setAngle((float) item.getAngle());
                    gradient2.setGradientRadius(item.getGradientRadius());
                    gradient2.setGradientType(item.getGradientType());
                    gradient2.setColorList(AppUtils.toColorStrings(item.getColorArray()));
                    gradient2.setIsFree(isFree);
                    gradient2.toString();
                    GradientListFragment this$02 = (GradientListFragment) this.target;
                    if (this$02.pickerListener != null) {
                        this$02.pickerListener.onTextFillChanged(-1, gradient2, "", 2);
                    }
                    if (this$02.adapter != null) {
                        this$02.adapter.setSelectedGradient(gradient2);
                        this$02.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Synchronized on this handler because LinkedHashSet itself is not thread-safe; removing a
     * listener that is not in the set does nothing.
     */
    public synchronized void removeListener(ChangeListener listener) {
        ((LinkedHashSet) this.target).remove(listener);
    }

    /**
     * Returns a new PoolEntry on every call.
     */
    public PoolEntry createItem() {
        return new PoolEntry();
    }

    public void setFlagTrue() {
        this.target = EffectConfig.copy((EffectConfig) this.target, 0, 0.0f, 0.0f, null, null, null, 0L, true, null, 15871);
    }

    @Override
    public void onCancel() {
        // The target is the cancellation signal of the running operation.
        ((androidx.core.os.CancellationSignal) this.target).cancel();
    }

    /**
     * Activates the fetched remote config only when the task succeeded; a failed or cancelled task
     * is ignored and the active values stay as they were.
     */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            ((FeatureFlags) this.target).remoteConfig.activate();
        }
    }

    @Override
    public void onPageShown() {
        switch (this.kind) {
            case 14:
                String tag = ShareImgActivity.TAG;
                return;
            default:
                String toolsTag = BgRemoveShareImgActivity.TAG;
                return;
        }
    }

    // Keeps at most 20 pooled entries.
    public void enqueue(PoolEntry item) {
        // Entries past 20 are dropped silently instead of growing the deque, and a null item makes
        // ArrayDeque.offer throw NullPointerException.
        ArrayDeque arrayDeque = (ArrayDeque) this.target;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(item);
        }
    }

    /**
     * betweenRange is the only non-default argument, so the copy takes its range from it.
     */
    public void setFilter(BetweenRange betweenRange) {
        this.target = EffectConfig.copy((EffectConfig) this.target, 0, 0.0f, 0.0f, null, null, null, 0L, false, betweenRange, 15359);
    }

    @Override
    public void onSkip() {
        switch (this.kind) {
            case 14:
                String tag = ShareImgActivity.TAG;
                return;
            default:
                String toolsTag = BgRemoveShareImgActivity.TAG;
                return;
        }
    }

    /**
     * Tab click handler shared by several panels. Kind 22 runs the main panel logic below; kinds
     * 24, 23, 21, 18 and any other kind scroll their own list to the clicked position, close open
     * pickers and show the tab's fragment. A position of -1 skips the scroll.
     */
    @Override
    public void onTypedValue(int position, TabItem data) {
        TabItem tab = data;
        int i = this.kind;

        if (i == 22) {
            int tabId = tab.getId();
            StickerPanelFragment2 this$0 = (StickerPanelFragment2) this.target;
            // Tab id 13 skips the tab-change notice; every other tab sends it.
            if (tabId != 13) {
                PlayerListener editorCallback = this$0.editorCallback;
                if (editorCallback != null) {
                    editorCallback.onPanelTabChanged();
                }
            }
            // While the editor callback reports active, the click is not treated as a tab change:
            // selectedTab goes back to 0 and the initial tab is shown again.
            if (this$0.editorCallback != null && this$0.editorCallback.isActive()) {
                this$0.selectedTab = 0;
                this$0.selectInitialTab();
            } else {
                if (this$0.tabRecycler != null && position != -1) {
                    this$0.tabRecycler.smoothScrollToPosition(position);
                }
                // A tab with a fragment becomes the selected tab; a tab without one runs an action
                // by its id and leaves selectedTab unchanged.
                if (tab.getFragment() != null) {
                    this$0.selectedTab = position;
                    this$0.showFragment(tab.getFragment());
                } else {
                    switch (tab.getId()) {
                        // Runs the remove-background action, then scrolls back to the tab that was
                        // selected before, since this tab never becomes the selected one.
                        case 2:
                            PlayerListener decoderCallback = this$0.editorCallback;
                            if (decoderCallback != null) {
                                decoderCallback.onRemoveBackground();
                            }
                            RecyclerView recyclerView = this$0.tabRecycler;
                            if (recyclerView != null) {
                                int selectedTab = this$0.selectedTab;
                                if (selectedTab == -1) {
                                    return;
                                }
                                recyclerView.smoothScrollToPosition(selectedTab);
                                return;
                            }
                            return;
                        case 3:
                            // Each sub-panel is created fresh on every click and given the same
                            // editor callback before showSubFragment displays it.
                            SubOptionPanelFragment2 subOptionPanelFragment = new SubOptionPanelFragment2();
                            subOptionPanelFragment.listener = this$0.editorCallback;
                            this$0.showSubFragment(subOptionPanelFragment);
                            return;
                        case 8:
                            AuxiliaryFragment auxiliaryFragment = new AuxiliaryFragment();
                            auxiliaryFragment.listener = this$0.editorCallback;
                            this$0.showSubFragment(auxiliaryFragment);
                            return;
                        case 11:
                            EditorSubOptPanelFragment editorSubOptPanelFragment = new EditorSubOptPanelFragment();
                            editorSubOptPanelFragment.callback = this$0.editorCallback;
                            this$0.showSubFragment(editorSubOptPanelFragment);
                            return;
                        // Scrolls back to the selected tab, then opens the link dialog unless the
                        // editor callback is present and active.
                        case 15:
                            RecyclerView tabRecycler = this$0.tabRecycler;
                            if (tabRecycler != null) {
                                int selectedTab = this$0.selectedTab;
                                if (selectedTab != -1) {
                                    tabRecycler.smoothScrollToPosition(selectedTab);
                                }
                            }
                            PlayerListener activeCallback = this$0.editorCallback;
                            if (activeCallback == null || !activeCallback.isActive()) {
                                this$0.showLinkDialog();
                            }
                            return;
                        case 16:
                            StickerOptionPanelFragment stickerOptionPanelFragment = new StickerOptionPanelFragment();
                            stickerOptionPanelFragment.playerListener = this$0.editorCallback;
                            this$0.showSubFragment(stickerOptionPanelFragment);
                            return;
                        case 38:
                            TextColorOptFragment linkFragment = new TextColorOptFragment();
                            linkFragment.listener = this$0.editorCallback;
                            this$0.showSubFragment(linkFragment);
                            return;
                        // Any other id without a fragment does nothing beyond the scroll and the
                        // tab-change notice above.
                        default:
                            return;
                    }
                }
            }
        } else if (this.kind == 24) {
            // Same three steps as kinds 23 and 18: scroll, close pickers, then show the fragment;
            // a tab without a fragment only scrolls and closes pickers.
            SubOptionFragment2 this$02 = (SubOptionFragment2) this.target;
            if (this$02.subOptionList != null && position != -1) {
                this$02.subOptionList.smoothScrollToPosition(position);
            }
            if (this$02.editorCallback != null) {
                this$02.editorCallback.onDismissPickers();
            }
            if (tab.getFragment() != null) {
                this$02.showFragment(tab.getFragment());
            }
        } else if (this.kind == 23) {
            OptionListFragment this$03 = (OptionListFragment) this.target;
            if (this$03.recyclerView != null && position != -1) {
                this$03.recyclerView.smoothScrollToPosition(position);
            }
            if (this$03.listener != null) {
                this$03.listener.onDismissPickers();
            }
            if (tab.getFragment() != null) {
                this$03.showFragment(tab.getFragment());
            }
        } else if (this.kind == 21) {
            // Position 0 or below turns the shadow off, and any later position turns it on.
            // The position is recorded first.
            AuxiliaryFragment this$04 = (AuxiliaryFragment) this.target;
            this$04.currentIndex = position;

            // For example, position 2 sends onShadowEnabled(true) and position 0 sends false;
            // position -1 also sends false and then skips the scroll.
            if (position > 0) {
                if (this$04.listener != null) {
                    this$04.listener.onShadowEnabled(true);
                }
            } else if (this$04.listener != null) {
                this$04.listener.onShadowEnabled(false);
            }

            if (this$04.recyclerView != null && position != -1) {
                this$04.recyclerView.smoothScrollToPosition(position);
            }
            if (this$04.listener != null) {
                this$04.listener.onDismissPickers();
            }
            if (tab.getFragment() != null) {
                this$04.showFragment(tab.getFragment());
            }
        } else if (this.kind == 18) {
            TextColorOptFragment this$05 = (TextColorOptFragment) this.target;
            if (this$05.recyclerView != null && position != -1) {
                this$05.recyclerView.smoothScrollToPosition(position);
            }
            if (this$05.listener != null) {
                this$05.listener.onDismissPickers();
            }
            if (tab.getFragment() != null) {
                this$05.showFragment(tab.getFragment());
            }
        } else {
            // Any kind not matched above lands here and expects a SubOptionsFragment; unlike the
            // other branches it uses addFragment rather than showFragment.
            SubOptionsFragment this$06 = (SubOptionsFragment) this.target;
            if (this$06.recyclerView != null && position != -1) {
                this$06.recyclerView.smoothScrollToPosition(position);
            }
            if (this$06.listener != null) {
                this$06.listener.onDismissPickers();
            }
            if (tab.getFragment() != null) {
                this$06.addFragment(tab.getFragment());
            }
        }
    }

    /**
     * Passes 1.0f and 5.0f as the two float arguments, the only non-default values in this call.
     */
    public void setDefaultShadow() {
        this.target = EffectConfig.copy((EffectConfig) this.target, 0, 1.0f, 5.0f, null, null, null, 0L, false, null, 16371);
    }

    /**
     * The varargs array is turned into a list by ArrayUtils.asList before it goes into the copy;
     * setShaderModes below does the same for sizes.
     */
    public void setGradientStops(ParticleShape... shapes) {
        this.target = EffectConfig.copy((EffectConfig) this.target, 0, 0.0f, 0.0f, null, null, ArrayUtils.asList(shapes), 0L, false, null, 16255);
    }

    public void setShaderModes(StickerSize... sizes) {
        this.target = EffectConfig.copy((EffectConfig) this.target, 0, 0.0f, 0.0f, ArrayUtils.asList(sizes), null, null, 0L, false, null, 16351);
    }

    /**
     * Kind 14 sends the feedback text by email from ShareImgActivity, every other kind from
     * BgRemoveShareImgActivity; for an app named Demo the subject reads FeedBack (Demo).
     */
    @Override
    public void onSelected(String feedback) {
        switch (this.kind) {
            case 14:
                String tag = ShareImgActivity.TAG;
                ShareImgActivity this$0 = (ShareImgActivity) this.target;
                AppUtils.sendEmail(this$0, "FeedBack (" + this$0.getString(R.string.app_name) + ")", feedback);
                return;
            default:
                String toolsTag = BgRemoveShareImgActivity.TAG;
                BgRemoveShareImgActivity this$02 = (BgRemoveShareImgActivity) this.target;
                AppUtils.sendEmail(this$02, "FeedBack (" + this$02.getString(R.string.app_name) + ")", feedback);
                return;
        }
    }

    /**
     * Sets the angle to 90 (particles fall straight down) and keeps all other fields.
     */
    public void setDefaultSpread() {
        this.target = EffectConfig.copy((EffectConfig) this.target, 90, 0.0f, 0.0f, null, null, null, 0L, false, null, 16382);
    }

    /**
     * Passes 360 as the first argument, under a different mask from setDefaultSpread and
     * resetSettings.
     */
    public void resetAngle() {
        this.target = EffectConfig.copy((EffectConfig) this.target, 360, 0.0f, 0.0f, null, null, null, 0L, false, null, 16381);
    }

    /**
     * duration is the only non-default argument and is passed on unchecked, so zero or negative
     * values reach the copy as given.
     */
    public void setDuration(long duration) {
        this.target = EffectConfig.copy((EffectConfig) this.target, 0, 0.0f, 0.0f, null, null, null, duration, false, null, 16127);
    }
}
