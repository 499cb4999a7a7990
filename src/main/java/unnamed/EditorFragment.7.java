package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.activity.EditorActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Editor host for a multi-page design. Most listener callbacks are forwarded to the current page,
 * cast to StickerEditFragment, and only when hasPageFragment() is true, so a callback that arrives
 * with no page loaded is dropped.
 */
public class EditorFragment extends ProgressFragment2 implements AdEventListener, View.OnClickListener, ImageSelectListener, PlayerListener, DialogCallbacks, ProgressAdCallback, View.OnTouchListener, BulletListener, EditorCallbacks {
    public ImageView undoButton;
    public RelativeLayout mainToolbarLayout;
    public ImageView redoButton;
    public LinearLayout editorLayout;
    public Handler handler;
    public ImageView iconFirst;
    public ImageView iconSecond;
    public TextView titleText;
    public DatabaseUtils2 dbHelper;
    public ImageView previewImage;
    public View rootView;
    public MultiPageJson bkProject;
    public CollageFragmentAdapter pagerAdapter;
    public ScrollingPagerIndicator pagerIndicator;
    public FrameLayout bottomContainer;
    public CanvasRatio pendingCanvasSize;
    public ChildFontSelectListener bulletModel;
    public PopupCallback bulletSelectionListener;
    public EditorCallback bottomPanel;
    public Activity activity;
    public EditorCallback cardOptionOne;
    public LinearLayoutCompat bottomToolbar;
    public TextView counterText;
    public ImageView closeImage;
    public LinearLayoutCompat bottomRow;
    public EditorCallback cardOptionThree;
    public TextView jpegText;
    public LinearLayoutCompat optionRowThree;
    public BlendSettings blendSettings;
    public TextView hdText;
    public LinearLayoutCompat addDrawingButton;
    public EditorCallback cardOptionFour;
    public TextView highQualityText;
    public LinearLayoutCompat addLinkButton;
    public TextView labelFour;
    public LinearLayoutCompat aiRemoverButton;
    public ActionRunner bgFilterTask;
    public TextView labelThree;
    public CardView addPageCard;
    public TextView labelSix;
    public ImageView addIcon;
    public ImageView closeResizeButton;
    public VignetteFilter controller;
    public CardView formatProTagCard;
    public CardView proCardOne;
    public EffectPanel effectPanel;
    public LayoutPanel bottomSheetHelper;
    public WarmthFilter warmthFilter;
    public final int orientation = ApiEndpoints.ORIENTATION;
    public int reEditId = -1;
    public int activeDialogId = -1;
    public float alpha = 0.0F;
    public final ArrayList historyList = new ArrayList<>();
    public final ArrayList proItemIcons = new ArrayList<>();
    public String filterName = "";
    public String filterParam = "";
    public String extraTextOne = "";
    public String extraTextTwo = "";
    public String bulletPrefix = "";
    public String bulletLabel = "";
    public boolean isPendingLock = false;
    public boolean hasBackground = false;
    public BitmapFilterRenderer customFilterManager = null;
    public final ArrayList filterList = new ArrayList<>();
    public boolean active = true;
    public boolean isFromMyDesign = false;
    public final ArrayList cardDataList = new ArrayList<>();
    public boolean hasFontChanged = false;
    public int renderedPageCount = 0;
    public int exportIndex = 0;
    public int exportPageIndex = 0;
    public int defaultSpacing = 1;
    public boolean isFromCanvasResize = false;
    public boolean applyToAllPages = false;
    public boolean isFromCanvasAutoResize = false;
    public boolean isFromMyDesignCanvasResize = false;
    public boolean isFromTextOnImageTools = false;

    @Override
    public final void onWidthChanged(float value) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onWidthChanged(value); } }

    @Override
    public final void onHoldChanged() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onHoldChanged(); } }

    public final void showOverlayView() {
        try {
            // If the container is already showing, the method returns early so the enter animation
            // is not restarted.
            View container = bottomContainer;
            if (container != null && container.getVisibility() == View.VISIBLE) {
                return;
            }
            if (AppUtils.isActivityValid(this.activity) && isAdded() && bottomContainer != null) {
                // An orientation value of 1 is portrait, where the panel slides up from the
                // bottom. In any other orientation it slides in from the right.
                Animation animation = getResources().getConfiguration().orientation == 1
                        ? AnimationUtils.loadAnimation(this.activity,
                        com.nra.productmarketingmaker.R.anim.bottom_to_top_enter_anim)
                        : AnimationUtils.loadAnimation(this.activity,
                        com.nra.productmarketingmaker.R.anim.right_to_left_enter_anim);
                View animatedView = bottomContainer;
                if (animatedView != null) {
                    animatedView.setVisibility(View.VISIBLE);
                    bottomContainer.startAnimation(animation);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onGestureChanged(float width, float height, boolean isCustomSize, boolean applyToAll, CanvasRatio canvasRatio, boolean isAutoResize) {
        // All resize-origin flags are cleared on entry so that values from an earlier resize
        // cannot leak into this one. applyToAllPages is set again only on the apply-to-all branch.
        isFromCanvasResize = false;
        isFromMyDesignCanvasResize = false;
        isFromCanvasAutoResize = false;
        applyToAllPages = false;
        if (hasPageFragment()) {
            // Auto resize and preset ratios close the editor panels first. A custom size keeps the
            // current panel open.
            if (isAutoResize || !isCustomSize) {
                resetEditorView();
            }
            ((StickerEditFragment) getCurrentFragment()).resetZoom();
            if (isAutoResize) {
                StickerEditFragment fragment = (StickerEditFragment) getCurrentFragment();
                View container = fragment.canvasContainer;
                if (container != null && fragment.canvasLayout != null) {
                    // The container is grown to four times the canvas size, so the card can be
                    // re-laid at its new ratio without being clipped by its parent. For example, a
                    // 300x500 canvas gets a 1200x2000 container.
                    container.getLayoutParams().width = fragment.canvasLayout.getWidth() * 4;
                    fragment.canvasContainer.getLayoutParams().height = fragment.canvasLayout.getHeight() * 4;
                    fragment.canvasContainer.requestLayout();
                }
                fragment.sampleWidth = width;
                fragment.sampleHeight = height;
                MyCardViewNew cardView = fragment.cardView;
                if (cardView != null) {
                    // The ratio is width / height in float math. A height of 0 gives Infinity or
                    // NaN rather than an exception.
                    cardView.setRatio(width / height, width, height);
                    fragment.cardView.setRestartActivity(fragment);
                }
                View cardLayout = fragment.cardView;
                if (cardLayout != null) {
                    // The final resize is posted so it runs after the layout pass that the new
                    // ratio and container size trigger. The last argument picks the mode: 1 for
                    // auto resize, 0 for a custom size.
                    cardLayout.post(new CanvasResizeRunnable(fragment, canvasRatio, width, height, isCustomSize, 1));
                }
            } else if (isCustomSize) {
                StickerEditFragment fragment = (StickerEditFragment) getCurrentFragment();
                View container = fragment.canvasContainer;
                if (container != null && fragment.canvasLayout != null) {
                    container.getLayoutParams().width = fragment.canvasLayout.getWidth() * 4;
                    fragment.canvasContainer.getLayoutParams().height = fragment.canvasLayout.getHeight() * 4;
                    fragment.canvasContainer.requestLayout();
                    // Scale and translation are reset so the custom size is measured against an
                    // untransformed canvas.
                    fragment.canvasLayout.setScaleX(1.0F);
                    fragment.canvasLayout.setScaleY(1.0F);
                    fragment.canvasLayout.setPivotY(1.0F);
                    fragment.canvasLayout.setTranslationY(1.0F);
                }
                fragment.sampleWidth = width;
                fragment.sampleHeight = height;
                MyCardViewNew cardView = fragment.cardView;
                if (cardView != null) {
                    cardView.setRatio(width / height, width, height);
                    fragment.cardView.setRestartActivity(fragment);
                }
                View cardLayout = fragment.cardView;
                if (cardLayout != null) {
                    cardLayout.post(new CanvasResizeRunnable(fragment, canvasRatio, width, height, isCustomSize, 0));
                }
            } else if (applyToAll) {
                // With apply-to-all, no page is resized directly. The adapter refresh rebuilds the
                // pages, and they are expected to read applyToAllPages and pendingCanvasSize, so
                // both must be set before notifyDataSetChanged.
                applyToAllPages = applyToAll;
                pendingCanvasSize = canvasRatio;
                pagerAdapter.notifyDataSetChanged();
            } else {
                ((StickerEditFragment) getCurrentFragment()).setCanvasSize(width, height, isCustomSize, canvasRatio);
            }
            // The toast is shown only for non-custom sizes, including apply-to-all.
            if (!isCustomSize) {
                showCustomToast(rootView);
            }
        }
    }

    @Override
    public final void onIndexChanged(int index) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onIndexChanged(index); } }

    @Override
    public final void onFontChanged(int index, String fontPath, Typeface typeface) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onFontChanged(index, fontPath, typeface); } }

    /**
     * Shows a panel fragment in layoutTextFragment. Any panel already on the back stack is popped
     * first, so only one panel is stacked at a time.
     */
    public final void showFragmentInLayout(ProgressFragment2 fragment) {
        try {
            if (AppUtils.isActivityValid(getActivity()) && isAdded()) {
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        // clear the whole back stack first
                        while (fragmentManager.C() > 0) {
                            fragmentManager.O();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(supportFragmentManager);
                    transaction.f(com.nra.productmarketingmaker.R.anim.bottom_to_top_enter_anim,
                            com.nra.productmarketingmaker.R.anim.bottom_to_top_exit_anim);
                    // The class name is both the back-stack name and the tag. Other code finds a
                    // panel by this tag, for example TextEditorPanelFragment.class.getName().
                    transaction.c(fragment.getClass().getName());
                    transaction.e(com.nra.productmarketingmaker.R.id.layoutTextFragment, fragment.getClass().getName(), fragment);
                    transaction.h(true);
                    // The overlay is made visible after the transaction is committed, so the
                    // container shows with its slide-in animation.
                    showOverlayView();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void updateProButtons() {
        // orientation is final and initialised from ApiEndpoints.ORIENTATION, so this branch is
        // always taken unless that constant changes.
        if (orientation == ApiEndpoints.ORIENTATION) {
            if (formatProTagCard != null && proCardOne != null) {
                if (SessionManager.getInstance().isPro()) {
                    formatProTagCard.setVisibility(View.GONE);
                    proCardOne.setVisibility(View.GONE);
                } else {
                    formatProTagCard.setVisibility(View.GONE);
                    proCardOne.setVisibility(View.VISIBLE);
                }
            }
        } else if (proCardOne != null) {
            if (SessionManager.getInstance().isPro()) {
                proCardOne.setVisibility(View.GONE);
            } else {
                proCardOne.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onErrorCode(int code) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onErrorCode(code); } }

    @Override
    public final void onAudioAttributesChanged(SvgColor svgColor) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onAudioAttributesChanged(svgColor); } }

    /**
     * Closes any open tool panel and returns the page to its normal state. This sets no open
     * dialog id, turns zoom back on, clears the panel index and turns touch back on. It assumes a
     * current page exists, because fragment fields are read without a null check.
     */
    public final void resetEditorView() {
        View editor = editorLayout;
        if (editor != null) {
            editor.setVisibility(View.GONE);
        }
        View toolbar = mainToolbarLayout;
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
        activeDialogId = -1;
        hideTopBar();
        StickerEditFragment fragment = (StickerEditFragment) getCurrentFragment();
        ZoomLayout zoomLayout = fragment.zoomLayout;
        if (zoomLayout != null) {
            zoomLayout.setZoomEnabled(true);
        }
        fragment.panelIndex = -1;
        fragment.updateToolsVisibility();
        View canvasLayout = fragment.canvasLayout;
        if (canvasLayout != null) {
            // Canvas work is posted until after the visibility changes above have been laid out.
            canvasLayout.post(new DelayedRunnable(fragment, 22));
        }
        ((StickerEditFragment) getCurrentFragment()).setTouchEnabled(true);
    }

    /**
     * Chooses the save path. If any page uses pro features, the premium dialog is shown. Otherwise
     * a free user with the watermark on is asked about removing it. In all other cases export
     * starts directly.
     */
    public final void showPremiumOrSaveDialog() {
        ArrayList icons = this.proItemIcons;
        if (icons != null) {
            // Both lists are cleared before the scan. They are then handed by reference to the
            // purchase adapter, so anything added later shows up in the dialog.
            icons.clear();
        }
        ArrayList items = this.historyList;
        if (items != null) {
            items.clear();
        }
        CollageFragmentAdapter adapter = pagerAdapter;
        ArrayList fragments;
        boolean hasProContent;
        if (adapter != null && (fragments = adapter.fragments) != null && !fragments.isEmpty()) {
            hasProContent = false;
            for (Fragment fragment : (ArrayList<Fragment>) pagerAdapter.fragments) {
                // The loop does not stop at the first match, so every page's usesProFeatures() is
                // called.
                if (fragment != null && fragment instanceof StickerEditFragment && ((StickerEditFragment) fragment).usesProFeatures()) {
                    hasProContent = true;
                }
            }
        } else {
            hasProContent = false;
        }
        if (hasProContent) {
            // If bulletModel is missing or the activity is gone, nothing is shown and the save is
            // not continued.
            if (this.bulletModel != null && AppUtils.isActivityValid(this.activity) && isAdded()) {
                ChildFontSelectListener dialogHelper = this.bulletModel;
                String name = this.filterName;
                String param = this.filterParam;
                String textOne = this.extraTextOne;
                String textTwo = this.extraTextTwo;
                String prefix = this.bulletPrefix;
                String label = this.bulletLabel;
                Activity dialogActivity = (Activity) dialogHelper.context;
                try {
                    if (AppUtils.isActivityValid(dialogActivity)) {
                        View view = LayoutInflater.from(dialogActivity)
                                .inflate(com.nra.productmarketingmaker.R.layout.dialog_premium_feature_new, null);
                        RecyclerView proItemList = (RecyclerView) view.findViewById(com.nra.productmarketingmaker.R.id.listAllProItem);
                        View premiumButton = (CardView) view.findViewById(com.nra.productmarketingmaker.R.id.btnPremium);
                        View notNowButton = (CardView) view.findViewById(com.nra.productmarketingmaker.R.id.btnNotNow);
                        View closeButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnCloseDialog);
                        AlertDialogBuilder builder = new AlertDialogBuilder(dialogActivity);
                        builder.setView(view);
                        // The dialog is not cancelable. It closes only through its buttons, and
                        // back-key handling goes through BackKeyDismissListener.
                        builder.setCancelable(false);
                        Dialog dialog = builder.create();
                        dialogHelper.dialog = dialog;
                        if (dialog.getWindow() != null) {
                            ((ProgressDialogHolder) dialogHelper.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        }
                        PurchaseListAdapter purchaseListAdapter = new PurchaseListAdapter();
                        new ArrayList<>();
                        purchaseListAdapter.items = items;
                        purchaseListAdapter.icons = icons;
                        if (proItemList != null) {
                            proItemList.setAdapter(purchaseListAdapter);
                            proItemList.setLayoutManager(new LinearLayoutManager(0, false));
                        }
                        // The filter and extra-text values are captured now, so later changes to
                        // those fields do not reach this save.
                        premiumButton.setOnClickListener(new EditorSaveClickListener(dialogHelper, name, param, textOne, textTwo, label, prefix));
                        notNowButton.setOnClickListener(new PremiumDialogCloseListener(dialogHelper, 0));
                        closeButton.setOnClickListener(new PremiumDialogCloseListener(dialogHelper, 1));
                        if (AppUtils.isActivityValid(dialogActivity)) {
                            ((ProgressDialogHolder) dialogHelper.dialog).show();
                        }
                        ((ProgressDialogHolder) dialogHelper.dialog).setCanceledOnTouchOutside(false);
                        Dialog premiumDialog = (ProgressDialogHolder) dialogHelper.dialog;
                        if (premiumDialog != null) {
                            premiumDialog.setOnKeyListener(new BackKeyDismissListener(6));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } else if (!SessionManager.getInstance().isPro() && FeatureFlags.getInstance().isWatermarkEnabled()) {
            BaseDialogFragment dialog = MessageDialog2.newInstance("", getString(com.nra.productmarketingmaker.R.string.remove_watermark_description),
                    getString(com.nra.productmarketingmaker.R.string.yes),
                    getString(com.nra.productmarketingmaker.R.string.no));
            dialog.dialogListener = new TaggedCallback(this, 10);
            if (AppUtils.isActivityValid(this.activity)) {
                BaseDialogFragment.showDialog(dialog, this.activity);
            }
        } else {
            showExportDialog();
        }
    }

    @Override
    public final void onKeyChanged(int key) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onKeyChanged(key); } }

    @Override
    public final void onKeyReleased() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onKeyReleased(); } }

    @Override
    public final void onKeepScreenOn(boolean enabled) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onKeepScreenOn(enabled); } }

    /**
     * Sets a bullet symbol on the selected text sticker. An empty symbol removes bullets by
     * restoring the original text, and reapplies the curve for type 1. symbol must not be null,
     * because isEmpty() is called on it.
     */
    public final void applyBulletSymbol(String symbol) {
        if (hasPageFragment()) {
            StickerEditFragment fragment = (StickerEditFragment) getCurrentFragment();
            StickerView stickerView = fragment.stickerView;
            if (stickerView != null) {
                Sticker currentSticker = stickerView.getCurrentSticker();
                if (currentSticker instanceof TextSticker3 && currentSticker != null) {
                    TextSticker3 textSticker = (TextSticker3) currentSticker;
                    textSticker.setSymbolBullet(symbol);
                    if (!symbol.isEmpty()) {
                        // Bulleted text is forced to text-align mode 1 before the bullets are
                        // applied and the text is resized.
                        textSticker.setTextAlign(1);
                        textSticker.setBullet_();
                        textSticker.resizeText();
                        fragment.stickerView.postInvalidate();
                    } else if (textSticker.getOriginalText() != null) {
                        textSticker.setText(textSticker.getOriginalText());
                        int currentType = textSticker.getCurrentType();
                        int defaultOpacity = EditorDefaults.opacityA;
                        if (currentType == 1) {
                            textSticker.setTextCurve(textSticker.getTextCurve());
                        }
                        textSticker.resizeText();
                        fragment.stickerView.postInvalidate();
                    }
                    // After the sticker changes, the open text panel, if any, is given the
                    // sticker's new state so its controls stay in step.
                    fragment.runStickerTask(11, currentSticker);
                    if (currentSticker != null) {
                        TextJson2 textJson = fragment.stickerView.toTextJson(textSticker);
                        Bundle bundle = new Bundle();
                        if (AppUtils.isActivityValid(fragment.activity)) {
                            bundle.putSerializable("text_sticker", textJson);
                        }
                        FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                        if (supportFragmentManager != null) {
                            TextEditorPanelFragment textEditorPanel = (TextEditorPanelFragment) supportFragmentManager.findFragmentByTag(TextEditorPanelFragment.class.getName());
                            if (textEditorPanel != null) {
                                textEditorPanel.restoreState(bundle);
                            }
                        }
                    }
                    fragment.refreshStickerList();
                }
            }
        }
    }

    /**
     * Pro users export at once. Free users get an interstitial ad first, and export resumes from
     * the ad callbacks. notLoadedYetGoAhead is one of these and repeats the pro branch.
     */
    public final void startSaveOrExport() {
        if (SessionManager.getInstance().isPro()) {
            // A defaultSpacing of 1 shows the generic wait message. Any other value shows the save
            // message.
            if (defaultSpacing == 1) {
                showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.please_wait));
            } else {
                showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.save_image_msg));
            }
            exportNextFromQueue();
            return;
        }
        if (AppUtils.isActivityValid(baseActivity)) {
            AdManager.getInstance().showInterstitialAd(baseActivity, this, AdPlacement.SAVE, true);
        }
    }

    /**
     * hasFontChanged is set before the event is forwarded, and it is never cleared in this class.
     */
    @Override
    public final void onLevelChanged(int level) { if (hasPageFragment()) { hasFontChanged = true; ((StickerEditFragment) getCurrentFragment()).onLevelChanged(level); } }

    @Override
    public final void onLockChanged() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onLockChanged(); } }

    @Override
    public final void onLimitChanged(int limit) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onLimitChanged(limit); } }

    public final void setTitleText(String title) { if (titleText != null && AppUtils.isActivityValid(activity)) { AppUtils.setText(activity, titleText, title); } }

    @Override
    public final boolean isActive() { if (hasPageFragment()) { return ((StickerEditFragment) getCurrentFragment()).isActive(); } return false; }

    @Override
    public final void onModeChanged(int mode, boolean enabled) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onModeChanged(mode, enabled); } }

    @Override
    public final void onTouchChanged(float sampleWidth, float sampleHeight, int customRatioId, boolean applyToAll, CanvasRatio canvasRatio, int currentPageNo) {
        // This is set before it is packed into the relaunch bundle, so the new editor always sees
        // is_come_from_canvas_resize as true.
        isFromCanvasResize = true;
        MultiPageJson project = bkProject;
        ArrayList list = cardDataList;
        // An empty card list is never pushed into the project, so it cannot wipe the pages already
        // held by bkProject.
        if (project != null && list != null && list.size() > 0) {
            bkProject.setJsonListObjArrayList(list);
        }
        // In the text-on-image tools flow only the in-memory project is updated. Nothing is
        // written to the database and no relaunch happens.
        if (!isFromTextOnImageTools) {
            DatabaseUtils2 helper = dbHelper;
            if (helper != null) {
                Uri contentUri = BusinessCardContentProvider.CONTENT_URI;
                if (contentUri != null) {
                    int currentId = reEditId;
                    // The stored record is updated only when reEditId points to a row that still
                    // exists. A fresh design (-1) skips this update and also skips the relaunch
                    // below.
                    if (currentId != -1 && helper.isRecordExists(contentUri, "id", (long) currentId)) {
                        CanvasHelper jsonStore = getJsonStore();
                        String json = getGson().toJson(bkProject);
                        jsonStore.updateJson(reEditId, json);
                    }
                    // The ratio is stamped on every page and the list is pushed back into
                    // bkProject before serializing. If this ran after insertJson, the new row
                    // would be saved without the resize ratio.
                    if (applyToAll && bkProject != null && list != null && list.size() > 0) {
                        for (int index = 0; index < list.size(); index++) {
                            ((JsonListObj) list.get(index)).setResizeRatioItem(canvasRatio);
                        }
                        bkProject.setJsonListObjArrayList(list);
                    }
                    if (reEditId != -1) {
                        // reEditId is replaced by the id of the newly inserted row, and the
                        // relaunched EditorActivity receives that new id. insertJson's result must
                        // parse as an int, or parseInt throws, the editor is not relaunched and
                        // the activity does not finish.
                        int newId = reEditId = Integer.parseInt(getJsonStore().insertJson(getGson().toJson(bkProject, MultiPageJson.class)));
                        if (AppUtils.isActivityValid(activity) && isAdded()) {
                            showCustomToast(rootView);
                            Intent intent = new Intent(activity, EditorActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("orientation", 1);
                            bundle.putInt("re_edit_id", newId);
                            bundle.putSerializable("selected_canvas_json_obj", canvasRatio);
                            bundle.putBoolean("is_come_from_my_design", isFromMyDesign);
                            bundle.putBoolean("is_come_from_canvas_resize", isFromCanvasResize);
                            bundle.putBoolean("is_apply_changes_on_all_pages", applyToAll);
                            bundle.putInt("current_selected_page_no", currentPageNo);
                            bundle.putFloat("sample_width", sampleWidth);
                            bundle.putFloat("sample_height", sampleHeight);
                            bundle.putInt("custom_ratio_id", customRatioId);
                            intent.putExtra("bundle", bundle);
                            startActivity(intent);
                            ((EditorActivity) activity).finish();
                        }
                    }
                }
            }
        }
    }

    public final void showCardIcons() {
        ImageView undo = undoButton;
        if (undo != null) {
            undo.setVisibility(View.VISIBLE);
        }
        ImageView redo = redoButton;
        if (redo != null) {
            redo.setVisibility(View.VISIBLE);
        }
        ImageView first = iconFirst;
        if (first != null) {
            first.setVisibility(View.INVISIBLE);
        }
        ImageView second = iconSecond;
        if (second != null) {
            second.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onSizeChanged(width, height); } }

    @Override
    public final void onEnabledChanged(boolean enabled) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onEnabledChanged(enabled); } }

    /**
     * Shows the "what's new" dialog for a feature. 1 is link, 2 is background remover and 3 is
     * resize. Each shown type turns off its own show-me preference with commit(), so that dialog
     * is not offered again. Other values show an empty dialog.
     */
    public final void showFeatureDialog(int featureType) {
        if (AppUtils.isActivityValid(activity) && isAdded()) {
            View view = activity.getLayoutInflater()
                    .inflate(com.nra.productmarketingmaker.R.layout.dialog_whats_new_feature, null);
            View showMeButton = (CardView) view.findViewById(com.nra.productmarketingmaker.R.id.btnShowMe);
            View closeButton = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.btnClose);
            ImageView dialogImage = (ImageView) view.findViewById(com.nra.productmarketingmaker.R.id.imgDialog);
            TextView dialogTitle = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.txtDialogTitle);
            TextView dialogSubTitle = (TextView) view.findViewById(com.nra.productmarketingmaker.R.id.txtDialogSubTitle);
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(view);
            dialog.show();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
            dialog.setCanceledOnTouchOutside(false);
            if (AppUtils.isActivityValid(activity) && isAdded() && dialogTitle != null && dialogSubTitle != null) {
                if (featureType != 1) {
                    if (featureType != 2) {
                        if (featureType == 3) {
                            SessionManager sessionManager = SessionManager.getInstance();
                            sessionManager.editor.putBoolean("canvas_resize_show_me_dialog", false);
                            sessionManager.editor.commit();
                            dialogTitle.setText(getString(com.nra.productmarketingmaker.R.string.resize));
                            dialogSubTitle.setText(getString(com.nra.productmarketingmaker.R.string.resize_note));
                            dialogImage.setImageDrawable(ColorUtils2.getDrawable(activity,
                                    com.nra.productmarketingmaker.R.drawable.img_whats_new_canvas_resize));
                        }
                    } else {
                        SessionManager sessionManager = SessionManager.getInstance();
                        sessionManager.editor.putBoolean("ai_remover_show_me_dialog", false);
                        sessionManager.editor.commit();
                        dialogTitle.setText(getString(com.nra.productmarketingmaker.R.string.remove_background));
                        dialogSubTitle.setText(getString(com.nra.productmarketingmaker.R.string.remove_background_note));
                        dialogImage.setImageDrawable(ColorUtils2.getDrawable(activity,
                                com.nra.productmarketingmaker.R.drawable.img_whats_new_ai_remover));
                    }
                } else {
                    SessionManager sessionManager = SessionManager.getInstance();
                    sessionManager.editor.putBoolean("hylink_show_me_dialog", false);
                    sessionManager.editor.commit();
                    dialogTitle.setText(getString(com.nra.productmarketingmaker.R.string.link));
                    dialogSubTitle.setText(getString(com.nra.productmarketingmaker.R.string.link_note));
                    dialogImage.setImageDrawable(ColorUtils2.getDrawable(activity,
                            com.nra.productmarketingmaker.R.drawable.img_whats_new_hylink));
                }
            }
            closeButton.setOnClickListener(new DialogDismissListener3(dialog, 0));
            showMeButton.setOnClickListener(new MultiClickListener(this, featureType, dialog, 3));
        }
    }

    @Override
    public final void notLoadedYetGoAhead() {
        if (defaultSpacing == 1) {
            showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.please_wait));
        } else {
            showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.save_image_msg));
        }
        exportNextFromQueue();
    }

    @Override
    public final void onStopped() { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onStopped(); } }

    @Override
    public final void onOffsetChanged(int offset) { if (hasPageFragment()) { ((StickerEditFragment) getCurrentFragment()).onOffsetChanged(offset); } }

    public final void showBottomSheet() {
        try {
            if (AppUtils.isActivityValid(getActivity())) {
                BottomSheetFrameFragment bottomSheet = new BottomSheetFrameFragment();
                bottomSheet.setStyle(0, com.nra.productmarketingmaker.R.style.AppBottomSheetDialogTheme_);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", ApiEndpoints.ORIENTATION);
                // bottomSheet is newly created, so this check always passes. The tag "w2" names
                // the sheet in the activity's fragment manager.
                if (!bottomSheet.isAdded()) {
                    bottomSheet.setCancelable(true);
                    bottomSheet.listener = this;
                    bottomSheet.setArguments(bundle);
                    bottomSheet.show(getActivity().getSupportFragmentManager(), "w2");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
