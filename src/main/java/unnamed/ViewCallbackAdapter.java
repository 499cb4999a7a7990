/*
 * One adapter serves many unrelated listener interfaces. Each instance holds a target object and
 * an int kind, and most callbacks cast the target to the type they expect before acting on it.
 * Dialog choices, tab selection and list results switch on the kind to pick their target type. The
 * other callbacks assume one fixed type, so using an instance built for a different target throws
 * ClassCastException. Targets include editor fragments, RecyclerView layout managers, a buffer
 * pool for writing streams to files, a Play services Task continuation and a Resources-backed
 * loader factory.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaygoo.widget.RangeSeekBar;
import com.nra.productmarketingmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.activity.BgRemoveShareImgActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ViewCallbackAdapter implements
        ListResultCallback,
        TypedValueListener,
        DialogClickListener3,
        ActionListener2,
        ChildViewCallback,
        VisibilityListener,
        DataRecoveryHandler,
        SourceFactory,
        Callback2,
        FontActionListener,
        StreamWriter,
        OnCompleteListener,
        RangeChangeListener {
    /**
     * Kind that selects the branch in onChoice, onTypedValue and onListReady. The other callbacks
     * ignore it.
     */
    public final int type;
    /**
     * Object every non-empty callback acts on. Its real type depends on the callback and, for the
     * switching ones, on type.
     */
    public final Object target;

    public ViewCallbackAdapter(Object target, int componentType) {
        this.type = componentType;
        this.target = target;
    }

    /**
     * Builds kind 8 around a CancelCallback, passing it to Logger.checkParameter under the name
     * produceNewData before storing it. applyFunction invokes it later.
     */
    public ViewCallbackAdapter(CancelCallback handler) {
        this.type = 8;
        Logger.checkParameter(handler, "produceNewData");
        this.target = handler;
    }

    private void logMessage(String message) {
    }

    private void logTag(String tag) {
    }

    /**
     * Hides the soft keyboard for the window of the target View. A null target does nothing. The
     * flag 0 passes no hide options.
     */
    public void hideKeyboard() {
        View view = (View) target;
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Handles a dialog button press. Kinds 4 and 10 cancel the dialog on both negative and
     * positive, and open app settings only on positive; a neutral press does nothing. Every other
     * kind treats the target as a BgRemoveShareImgActivity and acts only on positive.
     */
    @Override
    public void onChoice(DialogInterface dialog, int which) {
        Object component = target;
        switch (type) {
            case 4:
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        // The fragment performs the settings navigation itself, after the dialog
                        // has been cancelled.
                        FrameToolFragment.openAppSettings((FrameToolFragment) component);
                    }
                } else if (dialog != null) {
                    dialog.cancel();
                }
                return;
            case 10:
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        String tag = ShareImgActivity.TAG;
                        ShareImgActivity activity = (ShareImgActivity) component;
                        // Dereferences the activity, so a null target throws here, outside the try
                        // block.
                        activity.getClass();
                        try {
                            if (AppUtils.isContextValid(activity)) {
                                // Targets this app's details page in system settings through a
                                // package: URI. Request code 123 comes back to the activity's
                                // result handler.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package",
                                        activity.getPackageName(), null));
                                activity.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (dialog != null) {
                    dialog.cancel();
                }
                return;
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    BgRemoveShareImgActivity activity = (BgRemoveShareImgActivity) component;
                    // The saved file is deleted before the activity finishes, so confirming leaves
                    // no image behind.
                    AppFileUtils.deleteFile(activity.filePath);
                    activity.finishAfterTransition();
                }
                return;
        }
    }

    /**
     * Chooses a view to act on. If the target is in edit mode or is a text editor, it requests
     * focus and is used itself; otherwise the view currently focused in the root is used, falling
     * back to the content view. A DeferredViewAction of kind 2 is posted to the chosen view only
     * while its window has focus.
     */
    public void requestViewFocus() {
        View view = (View) this.target;
        if (view == null) {
            return;
        }
        View focused;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        } else {
            view.requestFocus();
            focused = view;
        }
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null && focused.hasWindowFocus()) {
            // Posting runs the action later on the UI thread instead of inside this call. With no
            // window focus nothing is queued.
            focused.post(new DeferredViewAction(focused, 2));
        }
    }

    /**
     * Asks the StickerListFragment to load a page. A PageAppendRunnable for the position, with
     * kind 24, is posted to the list and runs later on the UI thread. If there is no list, no
     * request is made.
     */
    @Override
    public void onPageSelected(int position) {
        Object component = target;

        View view = ((StickerListFragment) component).recyclerView;
        if (view != null) {
            view.post(new PageAppendRunnable(position, 24, this));
        }
    }

    @Override
    public void setViewVisible(boolean visible) {
        Object component = target;

        // Shows or hides the scroll-to-top image. Visibility is set only when it differs from the
        // wanted state, so repeated calls with the same flag change nothing.
        if (visible) {
            View view = ((StickerListFragment) component).bottomTopImage;
            if (view != null && view.getVisibility() != View.VISIBLE) {
                ((StickerListFragment) component).bottomTopImage.
                        setVisibility(View.VISIBLE);
            }
        } else {
            View view = ((StickerListFragment) component).bottomTopImage;
            if (view != null && view.getVisibility() != View.GONE) {
                ((StickerListFragment) component).bottomTopImage.
                        setVisibility(View.GONE);
            }
        }
    }

    /** The sticker list's grid (kind 14) reports the scroll-to-top state through Callback2. */
    @Override
    public void onEnabledChanged(boolean enabled) {
        setViewVisible(enabled);
    }

    /** Its arrow row (ClickDispatcher3 kind 26) asks for the failed page through Callback2. */
    @Override
    public void accept(Integer page) {
        // Auto-unboxing means a null page throws NullPointerException before the list is touched.
        onPageSelected(page);
    }

    /**
     * Outer left edge of a child: the decorated left minus the left margin. For example, decorated
     * left 40 and margin 8 give 32.
     */
    @Override
    public int getItemLeft(View child) {
        Object component = target;

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager) component).getDecoratedLeft(child) - params.leftMargin;
    }

    @Override
    public int getStartPadding() {
        // Start of the usable area, read as the layout manager's left padding.
        Object component = target;
        return ((RecyclerView.LayoutManager) component).getPaddingLeft();
    }

    @Override
    public void onTextChanged(String text) {
    }

    /**
     * Right boundary of the content area: width minus right padding, e.g. 1080 − 24 = 1056.
     * getStartPadding gives the matching start.
     */
    @Override
    public int getAvailableWidth() {
        Object component = target;
        RecyclerView.LayoutManager typedComponent = (RecyclerView.LayoutManager) component;
        return typedComponent.getWidth() - typedComponent.getPaddingRight();
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar) {
        Object component = target;

        TextPatternSizeFragment tpsf = (TextPatternSizeFragment) component;
        // Reads the first thumb's value truncated to int. Values between the steps, such as 30,
        // match no case, so neither the shared size nor the callback is touched.
        int intPart = (int) rangeSeekBar.getRangeSeekBarState()[0].value;

        // Seek bar steps 0, 25, 50, 75 and 100 map to size levels 1 to 5
        switch (intPart) {
            case 0: {
                // The level is stored in the shared EditorDefaults before the callback is told,
                // passing -1, no object, the fragment's name and option 3.
                EditorDefaults.textPatternSize = 1;
                if (tpsf.callback != null) {
                    tpsf.callback.onTextBackgroundPicked(-1, null, tpsf.name, 3);
                }
                break;
            }
            case 25: {
                EditorDefaults.textPatternSize = 2;
                if (tpsf.callback != null) {
                    tpsf.callback.onTextBackgroundPicked(-1, null, tpsf.name, 3);
                }
                break;
            }
            case 50: {
                EditorDefaults.textPatternSize = 3;
                if (tpsf.callback != null) {
                    tpsf.callback.onTextBackgroundPicked(-1, null, tpsf.name, 3);
                }
                break;
            }
            case 75: {
                EditorDefaults.textPatternSize = 4;
                if (tpsf.callback != null) {
                    tpsf.callback.onTextBackgroundPicked(-1, null, tpsf.name, 3);
                }
                break;
            }
            case 100: {
                EditorDefaults.textPatternSize = 5;
                if (tpsf.callback != null) {
                    tpsf.callback.onTextBackgroundPicked(-1, null, tpsf.name, 3);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Applies a text-effect colour. When the fragment has no listener, nothing happens, not even
     * storing the colour.
     */
    public void setTextEffectColor(int colorId) {
        Object component = target;

        TextEffectColorFragment tsf = (TextEffectColorFragment) component;
        // onDismissPickers runs before the colour is stored, and onTextEffectEdited runs after,
        // with the updated options.
        if (tsf.listener != null) {
            tsf.listener.onDismissPickers();
            EditorDefaults.textEffectColor = colorId;
            // The shared default keeps the int, while the effect options receive the hex string
            // built by AppUtils.formatColorHex.
            tsf.textEffect.setTextEffectColor(AppUtils.formatColorHex(colorId));
            if (tsf.listener != null) {
                tsf.listener.onTextEffectEdited(tsf.textEffect);
            }
        }
    }

    @Override
    public void onRatingChanged() {
    }

    /**
     * Kind 8: hands the read error to the wrapped CancelCallback and returns whatever it produces.
     */
    @Override
    public Object applyFunction(DataReadError argument) {
        Object component = target;
        return ((CancelCallback) component).invoke(argument);
    }

    @Override
    public void onPickCancelled() {
    }

    /**
     * Builds a GradientColor from the chosen item, but only when it has at least one colour; a
     * null or empty colour array is ignored. The gradient goes first to the editor callback, then
     * becomes the adapter's selection, and a full refresh redraws the highlight.
     */
    @Override
    public void onItemSelected(OS data, int sn) {
        GradientColor shader = new GradientColor();
        if (data.getColorArray() != null && data.getColorArray().length > 0) {
            shader.setAngle((float) data.getAngle());
            shader.setGradientRadius(data.getGradientRadius());
            shader.setGradientType(data.getGradientType());
            shader.setColorList(AppUtils.toColorStrings(data.getColorArray()));
            // The second argument, sn, is stored as the gradient's free flag.
            shader.setIsFree(sn);
            shader.toString();

            Object component = target;
            GlowFragment fragment = (GlowFragment) component;
            if (fragment.editorCallback != null) {
                fragment.editorCallback.onGradientChanged(shader);
            }
            if (fragment.gradientAdapter != null) {
                fragment.gradientAdapter.selectedGradient = shader;
                fragment.gradientAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies the model stream into the file through a buffer borrowed from the BufferPool target.
     * Returns true only when the copy and the close both finish without IOException. This method
     * never closes the input stream.
     */
    @Override
    public boolean writeStreamToFile(Object model, File file, EncodeOptions options) {
        InputStream is = (InputStream) model;
        boolean success = false;
        BufferPool pool = (BufferPool) this.target;
        // Requests a 65536-byte array from the pool. It must be released below whatever happens.
        byte[] buffer = (byte[]) pool.obtain(byte[].class, 65536);

        OutputStream os = null;
        try {
            try {
                os = new FileOutputStream(file);
                int bytesRead;
                // read returns -1 at end of stream. Each write copies only the bytesRead bytes
                // actually filled, not the whole buffer.
                while ((bytesRead = is.read(buffer)) != -1) {
                    os.write(buffer, 0, bytesRead);
                }
                // Closing inside the try means a failed close counts as a failed write. The
                // finally block closes again only to cover exits before this line.
                os.close();
                success = true;
            } catch (IOException e) {
                // The failure is logged only when debug logging is enabled for that tag. The
                // method then returns false.
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            // Returns the buffer to the pool on success and on failure, so a later write can reuse
            // it.
            pool.release(buffer);
        }
        return success;
    }

    @Override
    public void onSkip() {
    }

    /**
     * Tab selection; the kind picks the panel. Kind 20 is the tool panel, 13 an
     * EditorSubOptPanelFragment, 2 the sticker fragment, 26 the text editor panel, and any other
     * kind a SubOptionFragment. Each one scrolls its tab strip to sn unless sn is -1, and shows
     * the tab's fragment when it has one; tabs without a fragment are handled by id.
     */
    @Override
    public void onTypedValue(int sn, TabItem item) {
        Object component = target;
        switch (type) {
            case 20: {
                ToolPanelFragment panel = (ToolPanelFragment) component;
                if (panel.recyclerView != null && sn != -1) {
                    panel.recyclerView.smoothScrollToPosition(sn);
                }
                if (item.getFragment() != null) {
                    // Remembering the position lets id 15 scroll back to the last tab that showed
                    // a fragment.
                    panel.selectedPosition = sn;
                    panel.showFragment(item.getFragment());
                } else {
                    switch (item.getId()) {
                        case 3: {
                            EditorSubOptPanelFragment2 adjustFragment = new EditorSubOptPanelFragment2();
                            adjustFragment.listener = panel.editorCallback;
                            try {
                                View panelView = panel.subFragmentLayout;
                                // The adjust sub-panel opens only when its container is hidden and
                                // the fragment is added to a valid activity. A press while it is
                                // visible does nothing.
                                if (panelView.getVisibility() != View.VISIBLE &&
                                        AppUtils.isContextValid(panel.getActivity()) &&
                                        panel.isAdded()) {
                                    androidx.fragment.app.FragmentManager fm = panel.getChildFragmentManager();
                                    if (fm == null) {
                                        return;
                                    }
                                    androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                                    int targetId = R.id.layoutSubFragment1;
                                    String tag = EditorSubOptPanelFragment2.class.getName();
                                    ft.replace(targetId, adjustFragment, tag);
                                    // commitAllowingStateLoss lets the replace go through even
                                    // after state has been saved, at the cost of the change being
                                    // lost on restore.
                                    ft.commitAllowingStateLoss();
                                    // The slide-up animation starts only after the container has
                                    // been made visible.
                                    Animation animation = AnimationUtils.loadAnimation(
                                            panel.activity, R.anim.bottom_to_top_enter_anim);
                                    View sub = panel.subFragmentLayout;
                                    if (sub != null) {
                                        sub.setVisibility(View.VISIBLE);
                                        panel.subFragmentLayout.startAnimation(animation);
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                        case 15: {
                            // Id 15 scrolls back to the remembered tab, then closes the sub-menu.
                            if (panel.recyclerView != null && panel.selectedPosition != -1) {
                                panel.recyclerView.smoothScrollToPosition(panel.selectedPosition);
                            }
                            panel.closeSubMenu();
                            break;
                        }
                    }
                }
                break;
            }
            case 13: {
                EditorSubOptPanelFragment subPanel = (EditorSubOptPanelFragment) component;
                if (subPanel.recyclerView != null && sn != -1) {
                    subPanel.recyclerView.smoothScrollToPosition(sn);
                }
                if (subPanel.callback != null) {
                    subPanel.callback.onDismissPickers();
                }
                if (item.getFragment() != null) {
                    subPanel.showFragment(item.getFragment());
                }
                break;
            }
            case 2: {
                StickerFragment stickerFragment = (StickerFragment) component;
                if (stickerFragment.listener != null) {
                    stickerFragment.listener.onDismissPickers();
                }
                if (stickerFragment.tabRecyclerView != null && sn != -1) {
                    stickerFragment.tabRecyclerView.smoothScrollToPosition(sn);
                }
                if (item.getFragment() != null) {
                    stickerFragment.showFragment(item.getFragment());
                }
                int id = item.getId();
                // For ids 6 and 7 on API levels above 26, the high-contrast warning is checked
                // once per fragment. The flag is cleared the first time high text contrast is
                // found enabled, even if the activity could not show the dialog.
                if ((id == 6 || id == 7)) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        if (stickerFragment.highContrastCheck) {
                            if (AppUtils.isHighTextContrast(stickerFragment.activity)) {
                                if (AppUtils.isContextValid(stickerFragment.activity)) {
                                    View dialogView = LayoutInflater.from(stickerFragment.activity).inflate(
                                            R.layout.high_contrast_dialog, null);
                                    TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
                                    TextView btnOpenSetting = dialogView.findViewById(R.id.btn_open_setting);
                                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(stickerFragment.activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
                                    builder.setView(dialogView);
                                    // Not cancelable, so back presses and outside taps leave it
                                    // open; only its two buttons respond.
                                    builder.setCancelable(false);
                                    builder.create();
                                    androidx.appcompat.app.AlertDialog alertDialog = builder.show();
                                    btnCancel.setOnClickListener(new DialogCloseListener(alertDialog, 6));
                                    btnOpenSetting.setOnClickListener(new ClickDispatcher(3, stickerFragment, alertDialog));
                                }
                                stickerFragment.highContrastCheck = false;
                                if (stickerFragment.listener != null) {
                                    // The listener is notified once the warning is triggered,
                                    // whether or not the dialog was shown.
                                    stickerFragment.listener.onPlayerReleased();
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 26: {
                TextEditorPanelFragment editorPanel = (TextEditorPanelFragment) component;
                if (editorPanel.listener != null) {
                    editorPanel.listener.onDismissPickers();
                }
                if (editorPanel.recyclerView != null && sn != -1) {
                    editorPanel.recyclerView.smoothScrollToPosition(sn);
                }
                if (item.getFragment() != null) {
                    // Remembered so that the Link tab (id 19) can scroll back to the last tab that
                    // showed a fragment.
                    editorPanel.scrollPosition = sn;
                    editorPanel.showFragment(item.getFragment());
                } else {
                    SubOptionFragment optionFragment;
                    SubOptionFragment2 optionFragment2;
                    int id = item.getId();
                    // Id 5 can first show the contrast warning and then always opens the
                    // sub-options panel; id 7 and ids 17 and 18 open their own panels, 19 the
                    // link sheet; other ids do nothing.
                    if (id != 5) {
                        if (id != 7) {
                            switch (id) {
                                case 17: {
                                    TextBackgroundFragment bgFragment = new TextBackgroundFragment();
                                    bgFragment.editorCallback = editorPanel.listener;
                                    editorPanel.showSubPanel(bgFragment);
                                    break;
                                }
                                case 18: {
                                    optionFragment2 = new SubOptionFragment2();
                                    optionFragment2.editorCallback = editorPanel.listener;
                                    editorPanel.showSubPanel(optionFragment2);
                                    break;
                                }
                                case 19: {
                                    // The open sub-panel is hidden before the strip scrolls back.
                                    editorPanel.hideSubPanel();
                                    if (editorPanel.recyclerView != null && editorPanel.scrollPosition != -1) {
                                        editorPanel.recyclerView.smoothScrollToPosition(editorPanel.scrollPosition);
                                    }
                                    // The Link tab opens the link sheet, as the sticker panel's does.
                                    editorPanel.showLinkSheet();
                                    break;
                                }
                            }
                        } else {
                            optionFragment = new SubOptionFragment();
                            optionFragment.listener = editorPanel.listener;
                            editorPanel.showSubPanel(optionFragment);
                        }
                    } else {
                        // Same once-only warning as the sticker branch, but the settings button
                        // uses ClickDispatcher kind 21.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                            if (editorPanel.highContrastCheck) {
                                if (AppUtils.isHighTextContrast(editorPanel.activity)) {
                                    if (AppUtils.isContextValid(editorPanel.activity)) {
                                        View dialogView = LayoutInflater.from(editorPanel.activity).inflate(R.layout.high_contrast_dialog, null);
                                        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
                                        TextView btnOpenSetting = dialogView.findViewById(R.id.btn_open_setting);
                                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(editorPanel.activity, R.style.ThemeOverlay_App_MaterialAlertDialog);
                                        builder.setView(dialogView);
                                        builder.setCancelable(false);
                                        builder.create();
                                        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
                                        btnCancel.setOnClickListener(new DialogCloseListener(alertDialog, 7));
                                        btnOpenSetting.setOnClickListener(new ClickDispatcher(21, editorPanel, alertDialog));
                                    }
                                    editorPanel.highContrastCheck = false;
                                    if (editorPanel.listener != null) {
                                        editorPanel.listener.onPlayerReleased();
                                    }
                                }
                            }
                        }

                        SubOptionsFragment subOptionsFragment = new SubOptionsFragment();
                        subOptionsFragment.listener = editorPanel.listener;
                        editorPanel.showSubPanel(subOptionsFragment);
                    }
                }
                break;
            }
            default: {
                SubOptionFragment optionFragment = (SubOptionFragment) component;
                // sn is stored as the selected index in every case. Only a positive sn turns the
                // sticker shadow on; 0 or -1 leave it as it is.
                optionFragment.selectedIndex = sn;
                if (sn > 0) {
                    if (optionFragment.listener != null) {
                        optionFragment.listener.onStickerShadowToggled(true);
                    }
                }
                if (optionFragment.recyclerView != null && sn != -1) {
                    optionFragment.recyclerView.smoothScrollToPosition(sn);
                }
                if (optionFragment.listener != null) {
                    optionFragment.listener.onDismissPickers();
                }
                if (item.getFragment() != null) {
                    optionFragment.showChildFragment(item.getFragment());
                }
                break;
            }
        }
    }

    @Override
    public void onPageShown() {
    }

    /**
     * Outer right edge of a child: the decorated right plus the right margin. For example, 300 + 8
     * = 308.
     */
    @Override
    public int getItemRight(View child) {
        Object component = target;

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return ((RecyclerView.LayoutManager) component).getDecoratedRight(child) + params.rightMargin;
    }

    /**
     * Stores both glitch colours as shared defaults and, as hex strings, in the fragment's colour
     * state, then reports the updated state. Nothing happens when the fragment has no colour
     * callback.
     */
    public void setGlitchColors(int primaryColor, int secondaryColor) {
        Object component = target;

        BackgroundColorFragment bcf = (BackgroundColorFragment) component;
        if (bcf.colorCallback != null) {
            bcf.colorCallback.onDismissPickers();
            EditorDefaults.defaultCyan = primaryColor;
            EditorDefaults.defaultMagenta = secondaryColor;
            bcf.colorState.setGlitchColorOne(AppUtils.formatColorHex(primaryColor));
            bcf.colorState.setGlitchColorTwo(AppUtils.formatColorHex(secondaryColor));
            if (bcf.colorCallback != null) {
                bcf.colorCallback.onTextEffectChanged(bcf.colorState);
            }
        }
    }

    public void onInputChanged(String text) {
        Object component = target;

        BackgroundPresenter presenter = (BackgroundPresenter) component;
        // Empty text reports background option 4 to the editor. Any other text opens a
        // TextPatternSizeFragment named by that text inside the parent fragment.
        if (text.isEmpty()) {
            if (presenter.editorCallback != null) {
                presenter.editorCallback.onTextBackgroundOption(4);
            }
        } else {
            // The parent is cast outside the try, so a parent of another type throws here. A null
            // parent is skipped.
            SubOptionFragment2 sub = (SubOptionFragment2) presenter.getParentFragment();
            if (sub != null) {
                try {
                    TextPatternSizeFragment sizeFragment = new TextPatternSizeFragment();
                    sizeFragment.callback = sub.editorCallback;
                    sizeFragment.name = text;
                    sub.showSubFragment(sizeFragment);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Picked-image result. Kind 1 is a CameraGalleryPickerFragment, and any other kind a
     * StickerCategoryFragment. An empty list reports the pick-failed message. Otherwise only the
     * first item is used: it is handed to a TaskRunnable (kind 2 or 8) on the UI thread, and only
     * while the fragment is added to a valid activity.
     */
    @Override
    public void onListReady(List data) {
        Object component = target;

        switch (type) {
            default: {
                StickerCategoryFragment fragment = (StickerCategoryFragment) component;
                try {
                    data.size();
                    // The snackbar needs the gallery button and a valid activity. When either is
                    // missing, an empty list reaches data.get(0), whose IndexOutOfBoundsException
                    // the catch prints.
                    if (data.size() == 0 && fragment.galleryButton != null &&
                            AppUtils.isContextValid(fragment.activity)) {
                        Activity act = fragment.activity;
                        AppUtils.showAnchoredSnackbar(act, fragment.galleryButton, fragment.anchorView, act.getString(R.string.err_failed_to_pick_img));
                        return;
                    }
                    ImageItem item = (ImageItem) data.get(0);
                    if (AppUtils.isContextValid(fragment.activity)) {
                        if (fragment.isAdded()) {
                            // runOnUiThread runs the task at once when already on the UI thread,
                            // and posts it otherwise.
                            fragment.activity.runOnUiThread(new TaskRunnable(8, this, item));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                CameraGalleryPickerFragment fragment = (CameraGalleryPickerFragment) component;
                try {
                    data.size();
                    if (data.size() == 0) {
                        fragment.showError(fragment.getString(R.string.err_failed_to_pick_img));
                    } else {
                        ImageItem item = (ImageItem) data.get(0);
                        if (AppUtils.isContextValid(fragment.activity)) {
                            if (fragment.isAdded()) {
                                fragment.activity.runOnUiThread(new TaskRunnable(2, this, item));
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public View getChildViewAt(int index) {
        Object component = target;
        return ((RecyclerView.LayoutManager) component).getChildAt(index);
    }

    /**
     * Resumes a suspended continuation from a Play services Task. An exception resumes it with a
     * failure result, a cancelled task with no exception cancels it, and a successful task resumes
     * it with the task's result.
     */
    @Override
    public void onComplete(Task task) {
        Continuation2 continuation = (Continuation2) target;
        Exception exception = task.getException();
        // The exception is checked first, so a task that has both an exception and the cancelled
        // state resumes with a failure.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(TaskResult.constructor_impl(task.getResult()));
            }
        } else {
            continuation.resumeWith(TaskResult.constructor_impl(Logger.failureOf(exception)));
        }
    }

    /**
     * Looks up the factory's loader from Uri to InputStream and wraps it, together with the
     * Resources target, in a ResourceSourceLoader.
     */
    @Override
    public ModelLoader createLoader(ImageLoader2 multiFactory) {
        Object component = target;
        ModelLoader loader = multiFactory.findMatchingFactory(Uri.class, InputStream.class);

        Resources res = (Resources) component;
        return new ResourceSourceLoader(res, loader);
    }

    /**
     * State 0 calls onSkipForward, and any other value calls onZoomIn. Without a callback, nothing
     * happens.
     */
    public void setPlaybackState(int state) {
        Object component = target;

        BackgroundTextureFragment fragment = (BackgroundTextureFragment) component;
        switch (state) {
            case 0:
                if (fragment.callback != null) {
                    fragment.callback.onSkipForward();
                }
                return;
            default:
                if (fragment.callback != null) {
                    fragment.callback.onZoomIn();
                }
                return;
        }
    }

    /**
     * Selects an SVG colour card. It stores the index and card, tells the callback, swaps the main
     * layout for the picker and scrolls to the selected colour. It then paints the preview with
     * the card's colour, or with the last selected colour otherwise.
     */
    public void bindCardData(int index, SvgColor colorType) {
        Object component = target;
        SvgColorFragment fragment = (SvgColorFragment) component;
        if (fragment.colorCallback != null) {
            fragment.colorCallback.onDismissPickers();
            fragment.selectedColorIndex = index;
            fragment.pendingState = colorType;
            fragment.colorCallback.onSvgColorCardSelected(colorType);
            if (fragment.svgMainLayout != null && fragment.colorPickerLayout != null) {
                fragment.svgMainLayout.setVisibility(View.GONE);
                fragment.colorPickerLayout.setVisibility(View.VISIBLE);
            }
            fragment.scrollToSelectedColor();
            // pendingState was just set to colorType, so a null card falls to the else branch and
            // uses the last selected colour.
            if (fragment.adapter != null && fragment.pendingState != null && fragment.selectedColorCard != null) {
                fragment.selectedColorCard.setCardBackgroundColor(AppUtils.parseColorString(fragment.pendingState.getColor()));
                fragment.colorList.scrollToPosition(0);
            } else if (fragment.selectedColorCard != null) {
                fragment.selectedColorCard.setCardBackgroundColor(EditorDefaults.lastSelectedColor);
            }
        }
    }

    /**
     * Opens a feedback email from the zoom view's context. The subject is FeedBack followed by the
     * app name in parentheses, and the selected text is passed along.
     */
    @Override
    public void onSelected(String source) {
        AnimatedZoomView view = (AnimatedZoomView) target;
        if (AppUtils.isContextValid(view.context)) {
            String subject = "FeedBack (" + view.context.getString(com.karumi.dexter.R.string.app_name) + ")";
            // Reached only when the context is valid. The cast assumes that context is an
            // Activity.
            AppUtils.sendEmail((Activity) view.context, subject, source);
        }
    }
}
