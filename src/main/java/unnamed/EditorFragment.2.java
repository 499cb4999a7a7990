package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.zoomview.ZoomLayout;
import java.util.ArrayList;
import java.util.Collections;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class EditorFragment extends ProgressFragment2 implements
        EditorCallbacks, View.OnClickListener, BulletListener,
        AdEventListener, DialogCallbacks, ImageSelectListener,
        View.OnTouchListener, ProgressAdCallback, PlayerListener {

    public ItemStore itemStore;
    public Handler handler;
    public BackgroundTask backgroundTask;
    public BackgroundTask doneRunnable;
    public ImageView closeResizeButton;
    public CanvasHelper canvasController;
    public ImageView aiRemoverProLabel;
    public ImageView alignLeftIcon;
    public TextView autoResizeText;
    public ContentHelper dbHelper;
    public ImageView bullet13Button;
    public ImageView arrowShaftBullet;
    public String pendingSamplePath;
    public TextView resizeApplyButton;
    public ImageView bullet19Button;
    public Handler animHandler;
    public TextView titleText;
    public ImageView bullet14Button;
    public BackgroundTask filterTask;
    public ImageView bullet16Button;
    public ImageView bullet18Button;
    public int lastClickedIndex;
    public View rootView;
    public MultiTypeEditorAdapter adapter;
    public ImageView arrowHeadBullet;
    public ImageView bullet22Button;
    public ImageView backgroundIcon;
    public MultiPageJsonList bkProject;
    public ImageView asteriskBullet;
    public ItemTouchHelper itemTouchHelper;
    public MultiPageJsonList bkBackup;
    public ImageView bullet9Button;
    public ImageView bullet10Button;
    public ImageView bullet11Button;
    public ImageView bullet12Button;
    public ImageView backButton;
    public ViewPager2 pager;
    public ImageView nextButton;
    public ColorFilterThread colorFilterThread;
    public CollageFragmentAdapter pagerAdapter;
    public ScalableImageView scalableImageView;
    public DetailFilterThread detailFilterThread;
    public TextView pageCountText;
    public MyCardViewNew cardView;
    public ColorBalanceFilter colorBalanceFilter;
    public ScrollingPagerIndicator pagerIndicator;
    public FrameLayout bottomContainer;
    public ImageView backIcon;
    public RecyclerView itemList2;
    public LinearLayout container;
    public CanvasResizeFragment colorPanel2;
    public BlurFilter boxBlurFilter;
    public Activity activity12;
    public ImageView fontSizeIcon;
    public BrightnessFilter brightnessFilter;
    public TextView counterText;
    public ActionRunner bgFilterTask;
    public ImageView copyIcon;
    public ImageView zoomOutButton;
    public LinearLayout bottomMenu;
    public LinearLayout layoutTwo;
    public LinearLayout layoutThree;
    public RelativeLayout emptyView;
    public CustomBorderImageView borderImage;
    public ImageView copyButton;
    public VignetteFilter controller;
    public WarmthFilter warmthFilter;
    public boolean copyActive = false;
    public int editMode = 1;
    public int reEditId = -1;
    public boolean isFreshCard = false;
    public int activeDialogId = -1;
    public ArrayList actions = new ArrayList<>();
    public boolean hasPendingChanges = false;
    public LayerData historyManager = new LayerData();
    public ArrayList exportQueue = new ArrayList<>();
    public boolean exportStarted = false;
    public boolean firstRun = true;
    public String currentSamplePath = "";
    public String bulletPrefix = "";
    public String bulletLabel = "";
    public String extraTextOne = "";
    public boolean needtoRefreshList = false;
    public StorageHelper loadingTask = null;
    public final ArrayList filterList = new ArrayList<>();
    public int maxFilterCount = 0;
    public int filterIndex = 1;
    public Bitmap sourceBitmap = null;
    public boolean isActive = true;
    public MultiPageDialog multiPageDialog = null;
    public long lastClickTime = 0L;
    public final ArrayList pageList = new ArrayList<>();
    public final ArrayList cardList = new ArrayList<>();
    public int currentPage = -1;
    public int previousPosition = -1;
    public int renderedPageCount = 0;
    public int exportIndex = 0;
    public int exportQuality = 2;
    public int exportMode = 1;
    public int exportType = 0;
    public boolean forceDefaultFormat = false;
    public boolean isFromMyDesignCanvasResize = false;
    public boolean isFromTextOnImageTools = false;

    @Override
    public final void onUndoClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onUndoClick();
        }
    }

    @Override
    public final void onOptionSelected(OptionListAdapter.Option option, int position) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onOptionSelected(option, position);
        }
    }

    @Override
    public final void onRedoClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRedoClick();
        }
    }

    public final void exportNextSample(String samplePath, String pendingPath, String samplFileName) {

        // Both paths must be non-null and non-empty; any other input only hides the progress bar.
        if (pendingPath != null && !pendingPath.isEmpty() && samplePath != null && !samplePath.isEmpty()) {

            if (!pendingPath.isEmpty() && !samplePath.isEmpty()) {

                if (pagerAdapter != null && pagerAdapter.fragments.size() > 0) {

                    // Export walks pages by exportIndex: each call saves one page, then re-enters
                    // through that page's listener for the next; when exportIndex reaches the page
                    // count the else branch below persists the project.
                    if (exportIndex < pagerAdapter.fragments.size()) {

                        // The cast assumes every page in the pager adapter is a
                        // StickerEditFragment.
                        final StickerEditFragment fragmentTwo = (StickerEditFragment) pagerAdapter.getFragment(exportIndex);

                        // Advanced before the page is processed, so a page that is skipped because
                        // it has no background data or no file name is still counted and never
                        // retried.
                        exportIndex++;

                        // With no background data or an empty file name the chain stops here: no
                        // recursion and no progress bar hide, so the spinner stays up.
                        if (fragmentTwo.backgroundData != null && samplFileName != null && !samplFileName.isEmpty()) {

                            fragmentTwo.backgroundData.setSaveFilePath(samplFileName);

                            if (fragmentTwo.pageData != null)
                                fragmentTwo.buildTemplateJson(fragmentTwo.pageData.getSampleImg());
                            else
                                fragmentTwo.buildTemplateJson("");

                            // Continue with the next page through the page's listener
                            if (fragmentTwo.editListener != null) {
                                ((EditorFragment) fragmentTwo.editListener).exportNextSample(samplePath, pendingPath, samplFileName);
                            }
                        }
                    } else {

                        // Only reached once every page has been visited; an empty cardList ends
                        // the export without saving, navigating or hiding the progress bar.
                        if (cardList != null && cardList.size() > 0) {

                            bkBackup = new MultiPageJsonList();
                            bkBackup.setJsonListObjArrayList(cardList);
                            bkBackup.setReEdit_Id(reEditId);
                            bkBackup.setExportType(exportType);
                            bkBackup.setIsOffline(1);
                            bkBackup.setShowLastEditDialog(false);
                            if (!isFromTextOnImageTools) {
                                if (dbHelper != null) {
                                    // -1 means no stored project yet. A stale id whose row no
                                    // longer exists is replaced by the id of a freshly added row,
                                    // so later saves update that new row.
                                    if (reEditId != -1) {

                                        if (dbHelper.isRecordExist(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                                            getJsonStore().updateProject(reEditId, getGson().toJson(bkBackup));
                                        } else {
                                            // addProject returns the new row id as a string; a
                                            // non-numeric value throws NumberFormatException out
                                            // of this method.
                                            reEditId = Integer.parseInt(getJsonStore().addProject(getGson().toJson(bkBackup)));
                                        }
                                    } else {
                                        reEditId = Integer.parseInt(getJsonStore().addProject(getGson().toJson(bkBackup)));
                                    }
                                }
                            }

                            getGson().toJson(bkBackup);

                            // Resetting the counters lets a later export start again from the
                            // first page.
                            renderedPageCount = 0;
                            exportIndex = 0;
                            firstRun = true;
                            exportStarted = true;

                            hideProgressBar_();

                            currentSamplePath = samplePath;
                            pendingSamplePath = pendingPath;
                            goToFinalScreenForPdf(samplePath, pendingPath, bkBackup);
                        }
                    }
                } else {
                    hideProgressBar_();
                }
            } else {

                hideProgressBar_();
            }
        } else {

            hideProgressBar_();
        }
    }

    @Override
    public final void onTextSizeChanged(float size) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextSizeChanged(size);
        }
    }

    @Override
    public final void onFlipHorizontal() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFlipHorizontal();
        }
    }

    @Override
    public final void onTextColorChanged(int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextColorChanged(color);
        }
    }

    public final void hideTopBar() {
        // While the canvas resize panel (id 12) is open from the my-design resize flow, the top
        // bar is left alone.
        if (!isFromMyDesignCanvasResize || activeDialogId != 12) {

            EditorSession.activeToolTag = "";
            activeDialogId = -1;
            try {
                if (AppUtils.isActivityValid(activity12) && isAdded()) {
                    if (bottomContainer != null && bottomContainer.getVisibility() == View.VISIBLE) {
                        Animation bottomUp;
                        // Exit animation follows orientation: downward in portrait, sideways in
                        // landscape, matching where the container sits.
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                            bottomUp = AnimationUtils.loadAnimation(activity12, R.anim.top_to_bottom_exit_anim);
                        else
                            bottomUp = AnimationUtils.loadAnimation(activity12, R.anim.left_to_right_exit_anim);
                        if (bottomContainer != null) {
                            bottomContainer.startAnimation(bottomUp);
                            // GONE is set right after starting the animation; the animation still
                            // plays on the view.
                            bottomContainer.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackgroundChanged(Integer type, GradientData gradient, String imagePath, Integer color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBackgroundChanged(type, gradient, imagePath, color);
        }
        // Everything from here on is skipped when there is no border image, including updating the
        // shared BackgroundSelection state.
        AppCompatImageView borderImage = this.borderImage;
        if (borderImage != null) {
            borderImage.setImageBitmap(null);
            // The static BackgroundSelection keeps the last chosen background so the color picker
            // fragment can highlight it in refreshSelection.
            BackgroundSelection.isSelected = true;
            BackgroundSelection.type = type;
            BackgroundSelection.gradient = gradient;
            BackgroundSelection.imagePath = imagePath;
            BackgroundSelection.color = color;
            if (hasPageFragment()) {
                ((StickerEditFragment) getCurrentFragment()).applyBackground(type, gradient, imagePath, color, this.borderImage);
            }
            FragmentActivity activity = (FragmentActivity) activity12;
            if (AppUtils.isActivityValid(activity)) {
                Fragment fragment = (BackgroundToolFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag(BackgroundToolFragment.class.getName());
                if (fragment != null && AppUtils.isActivityValid(fragment.getActivity())) {
                    BackgroundColorFragment colorFragment = (BackgroundColorFragment) fragment.getChildFragmentManager()
                            .findFragmentByTag(BackgroundColorFragment.class.getName());
                    if (colorFragment != null) {
                        colorFragment.refreshSelection();
                    }
                }
            }
        }
    }

    @Override
    public final void onFlipVertical() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFlipVertical();
        }
    }

    @Override
    public final void onTextAlignmentChanged(int alignment) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextAlignmentChanged(alignment);
        }
    }

    public final void hideBottomPanel() {
        // Nothing to animate when the panel is absent or already hidden; this also avoids
        // replaying the fade on repeated calls.
        if (layoutThree == null || layoutThree.getVisibility() == View.GONE) return;

        YoYo.with(Techniques.FadeOutDown)
                .withListener(new PanelAnimationListener(this, 0))
                .duration(400L)
                .playOn(layoutThree);
    }

    @Override
    public final void onTextEffectSelected(TextEffect effect) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextEffectSelected(effect);
        }
    }

    @Override
    public final void onShadowChanged(float radius, int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowChanged(radius, color);
        }
    }

    @Override
    public final void onShadowColorChanged(int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowColorChanged(color);
        }
    }

    public final void hideColorOverlay() {

        // Only acts while the layer panel is open (hasPendingChanges set by setLayerPanelVisible).
        if (hasPendingChanges && emptyView != null && adapter != null) {
            emptyView.setVisibility(View.GONE);
            adapter.editMode = false;
            MultiTypeEditorAdapter.selectionMode = 1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onBackgroundSelected(int type, GradientData gradient, String imagePath, int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBackgroundSelected(type, gradient, imagePath, color);
        }
    }

    @Override
    public final void onFontChanged(int position, String name, boolean selected) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFontChanged(position, name, selected);
        }
    }

    public final void loadItemList() {
        // Reversed in place, so calling this twice restores the original order; the list is shown
        // topmost layer first.
        Collections.reverse(actions);
        actions.size();
        itemList2.setLayoutManager(new LinearLayoutManager(activity12));
        ArrayList list = actions;
        Activity activity = activity12;
        Context applicationContext = activity.getApplicationContext();
        ImageLoader imageLoader = new ImageLoader(applicationContext);
        MultiTypeEditorAdapter listAdapter = new MultiTypeEditorAdapter(imageLoader, activity, list);
        adapter = listAdapter;
        listAdapter.itemClickListener = new LayerItemClickListener(this);
        listAdapter.itemActionListener = new EditorEventHandler(this, 1);
        itemList2.setAdapter(listAdapter);
        // Drag support for reordering the list
        itemTouchHelper = new ItemTouchHelper(new ItemMoveCallback(0, adapter));
        itemTouchHelper.attachToRecyclerView(itemList2);
        updateLayerButton();
    }

    @Override
    public final void onVisibilityToggled(boolean visible) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onVisibilityToggled(visible);
        }
    }

    @Override
    public final void onStrokeColorChanged(int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStrokeColorChanged(color);
        }
    }

    @Override
    public final void onTextureSelected(int position) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextureSelected(position);
        }
    }

    /**
     * editMode 1 shows the page picker (possibly preceded by the link notice), editMode 2 saves
     * straight away; any other mode does nothing here.
     */
    public final void showMultiPageDialogNew() {

        if (editMode != 1) {
            if (editMode == 2) {
                if (cardList != null) {
                    cardList.clear();
                }
                if (AppUtils.isActivityValid(activity12) && isAdded()) {
                    showDefaultProgressBarWithoutHide(getString(R.string.please_wait));
                }
                saveAndFinish();
            }
        } else {
            if (cardList != null) {
                cardList.clear();
            }

            // The assignment always runs, so forceDefaultFormat records whether linked content
            // exists even when the notice is suppressed by the preference.
            if ((forceDefaultFormat = hasLinkedContent()) && SessionManager.getInstance().prefs.getBoolean("is_link_dialog_show", true)) {

                try {

                    LayoutInflater inflater = LayoutInflater.from(activity12);
                    View layout2 = inflater.inflate(R.layout.dialog_link_feature, null);
                    TextView txtViewRE_No = layout2.findViewById(R.id.txtViewRE_No);
                    ImageView imageViewRE_close = layout2.findViewById(R.id.imageViewRE_close);

                    CheckBox checkbox_RETitle = layout2.findViewById(R.id.checkboxRE);

                    // The dialog window is made transparent below so only the inflated layout's
                    // own background shows.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity12, android.R.style.Theme_Material_Dialog_NoActionBar_MinWidth);
                    builder.setView(layout2);
                    final AlertDialog alert_dialog = builder.create();

                    if (alert_dialog.getWindow() != null) {
                        alert_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
                    }

                    // Outside taks do not dismiss it; the user must choose an option or the close
                    // button.
                    alert_dialog.setCanceledOnTouchOutside(false);

                    checkbox_RETitle.setOnClickListener(new ToggleClickListener(checkbox_RETitle, 1));

                    txtViewRE_No.setOnClickListener(new ClickHandler2(19, this, alert_dialog));

                    imageViewRE_close.setOnClickListener(new DialogDismissListener(alert_dialog, 3));

                    alert_dialog.show();

                } catch (Throwable e) {
                    e.printStackTrace();
                }

            } else {
                showMultiPageDialog();
            }
        }
    }

    @Override
    public final void onDuplicateClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDuplicateClick();
        }
    }

    @Override
    public final void onOpacityChanged(int opacity) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onOpacityChanged(opacity);
        }
    }

    @Override
    public final void onDeleteClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDeleteClick();
        }
    }

    /**
     * A visible border uses size 20; hidden resets it to 0.
     */
    public final void setBorderVisible(boolean visible) {
        if (visible) {
            if (borderImage != null) {
                borderImage.setVisibility(View.VISIBLE);
                borderImage.setBackgroundBorderSize(20);
            }
        } else {
            if (borderImage != null) {
                borderImage.setVisibility(View.GONE);
                borderImage.setBackgroundBorderSize(0);
            }
        }
    }

    @Override
    public final void onLetterSpacingChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLetterSpacingChanged(value);
        }
    }

    @Override
    public final void onDeactivated() {
        isActive = false;
    }

    public final void setLayerPanelVisible(boolean visible) {
        if (container != null) {
            try {
                if (hasPageFragment()) {
                    ((StickerEditFragment) getCurrentFragment()).hideEditPanels();
                }
                // hasPendingChanges tracks whether the layer panel is shown; hideColorOverlay and
                // openCanvasResize read it.
                hasPendingChanges = visible;
                if (visible) {
                    YoYo.with(Techniques.SlideInLeft).duration(700L).repeat(0)
                            .withListener(new PanelAnimationListener(this, 1)).playOn(container);
                } else {
                    YoYo.with(Techniques.SlideOutLeft).duration(700L).repeat(0)
                            .withListener(new PanelAnimationListener(this, 2)).playOn(container);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onTextChanged(String text, boolean apply) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextChanged(text, apply);
        }
    }

    public final void loadBackgroundFilter() {
        try {
            if (AppUtils.isActivityRunning(activity12) && isAdded() && filterList != null && loadingTask != null) {
                // Filters load one per call while filterIndex is below maxFilterCount; a recycled
                // or missing source bitmap stops loading.
                if (sourceBitmap != null && !sourceBitmap.isRecycled() && filterIndex < maxFilterCount) {
                    // Any running load is cancelled first so at most one filter task is in flight.
                    if (bgFilterTask != null) {
                        bgFilterTask.cancel();
                        bgFilterTask = null;
                    }
                    FilterLoadTask work = new FilterLoadTask(this);
                    FilterLoadCallback callback = new FilterLoadCallback(this, 0);
                    ActionRunner runner = new ActionRunner();
                    runner.work = work;
                    runner.callback = callback;
                    runner.errorCallback = null;
                    bgFilterTask = runner;
                    runner.execute();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            String message = AppUtils.buildErrorMessage("loadBackgroundCustomFilter()", "BackgroundCustomFilter is not Loaded");
            if (FirebaseCrashlytics.getInstance() != null) {
                CrashLogger.log(message, FirebaseCrashlytics.getInstance());
            }
        }
    }

    @Override
    public final void onLockClick() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLockClick();
        }
    }

    @Override
    public final void onBringToFront() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBringToFront();
        }
    }

    @Override
    public final void onLineSpacingChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLineSpacingChanged(value);
        }
    }

    public final void setCopyEnabled(boolean enabled, boolean keepActive) {
        if (copyButton != null) {
            if (enabled) {
                copyActive = true;
                copyButton.setEnabled(true);
                copyButton.setImageResource(R.drawable.ic_editor_copy_selected);
            } else {
                // keepActive leaves copyActive true while the button itself is still disabled.
                if (keepActive) {
                    copyActive = true;
                } else {
                    copyActive = false;
                }
                copyButton.setEnabled(false);
                copyButton.setImageResource(R.drawable.ic_editor_copy_disable);
            }
        }
    }

    @Override
    public final void onRotationChanged(int degrees) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRotationChanged(degrees);
        }
    }

    @Override
    public final void onUnderlineToggled(boolean enabled) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onUnderlineToggled(enabled);
        }
    }

    @Override
    public final void onBlendModeChanged(int mode) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBlendModeChanged(mode);
        }
    }

    public final void openCanvasResize() {
        // Clicks within 300 ms of the last accepted one are ignored to avoid opening the panel
        // twice.
        if (SystemClock.elapsedRealtime() - lastClickTime > 300L && rootView != null) {
            lastClickTime = SystemClock.elapsedRealtime();

            setCopyEnabled(false, false);

            // Paging is disabled so swipes during resize do not change the current page.
            if (pager != null)
                pager.setUserInputEnabled(false);

            if (hasPageFragment()) {
                ((StickerEditFragment) getCurrentFragment()).hideColorPickerFromCanvas();
                ((StickerEditFragment) getCurrentFragment()).resetEditorState();

                StickerEditFragment fragment = ((StickerEditFragment) getCurrentFragment());
                fragment.fromCanvasAutoResize = false;
                if (fragment.pageData != null) {
                    Bundle args = new Bundle();
                    args.putFloat("sample_width", fragment.pageData.getWidth());
                    args.putFloat("sample_height", fragment.pageData.getHeight());

                    if (fragment.pageData.getResizeRatioItem() != null
                            && fragment.pageData.getResizeRatioItem().getNo() != null) {
                        args.putInt("custom_ratio_id", fragment.pageData.getResizeRatioItem().getNo());
                        args.putSerializable("custom_ratio", fragment.pageData.getResizeRatioItem());
                    } else {
                        // -1 with an empty ratio marks a canvas that has no preset ratio.
                        args.putInt("custom_ratio_id", -1);
                        args.putSerializable("custom_ratio", new CanvasRatio());
                    }

                    // 12 is the canvas resize panel
                    fragment.activeToolId = 12;
                    fragment.openToolPanel(12, args);
                    fragment.hideBorder();
                    fragment.setTouchEnabled(false);
                }

                ((StickerEditFragment) getCurrentFragment()).resetZoom();
                // Remembers which page was being resized.
                previousPosition = currentPage;
            }

            // With the layer panel open the border state is set to hidden, since the argument is
            // always false here.
            if (hasPendingChanges && getCurrentFragment() != null && getCurrentFragment() instanceof StickerEditFragment) {
                ((StickerEditFragment) getCurrentFragment()).applyBorderState(!hasPendingChanges);
            }
        }
    }

    @Override
    public final void onFilterSelected(int position) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFilterSelected(position);
        }
    }

    @Override
    public final void onFontSelected(int position, String fontPath) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFontSelected(position, fontPath);
        }
    }

    @Override
    public final void onShadowRadiusChanged(float radius) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onShadowRadiusChanged(radius);
        }
    }

    public final void closeCanvasResize() {
        // Clears the id hideTopBar checks, so the top bar can hide again after resize.
        activeDialogId = -1;
        if (hasPageFragment()) {
            ZoomLayout layout = ((StickerEditFragment) getCurrentFragment()).zoomLayout;
            if (layout != null) {
                layout.setZoomEnabled(true);
            }
            ((StickerEditFragment) getCurrentFragment()).restoreCanvas();
            ((StickerEditFragment) getCurrentFragment()).setTouchEnabled(true);
        }
        if (colorPanel2 != null) {
            colorPanel2.close();
        }
    }

    @Override
    public final void onImagePicked(String path) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onImagePicked(path);
        }
    }

    @Override
    public final void onStrokeWidthChanged(float width) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStrokeWidthChanged(width);
        }
    }

    @Override
    public final void onStickerColorChanged(int color) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onStickerColorChanged(color);
        }
    }

    /**
     * On API 33 and up the legacy storage permissions no longer apply, so the dialog opens without
     * asking.
     */
    public final void requestStoragePermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            showMultiPageDialogNew();
        } else if (AppUtils.isActivityValid(activity12)) {
            ArrayList<String> permissions = new ArrayList<>();
            // Camera is requested only for modes other than 1 and 2.
            if (editMode != 1 && editMode != 2) {
                permissions.add("android.permission.CAMERA");
            }
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
            // WRITE_EXTERNAL_STORAGE is only asked for below API 29.
            if (sdkInt < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(activity12).withPermissions(permissions)
                    .withListener(new PermissionResultListener(this, 8))
                    .withErrorListener(new PermissionErrorListener(18))
                    .onSameThread().check();
        }
    }

    @Override
    public final void onLayerSelected(int position) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLayerSelected(position);
        }
    }

    @Override
    public final void onSendToBack() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onSendToBack();
        }
    }

    /**
     * Renders pages one at a time: renderedPageCount is both the index of the page to render and,
     * once equal to the page count, the signal to save the project and open the final screen.
     */
    public final void exportNextPage() {
        if (pagerAdapter != null) {
            if (pagerAdapter.fragments.size() > 0) {
                if (renderedPageCount < pagerAdapter.fragments.size()) {
                    StickerEditFragment page = (StickerEditFragment) pagerAdapter.getFragment(renderedPageCount);
                    // Incremented before the render is posted, so the posted runnable carries the
                    // index of the next page, e.g. rendering page 0 of 3 passes 1.
                    int nextIndex = ++renderedPageCount;
                    page.exportMode = exportMode;
                    page.exportQuality = exportQuality;
                    ImageView overlay = page.overlayImage;
                    // A page missing its overlay, sticker view or background view is counted as
                    // rendered but nothing is posted for it, so nothing here moves the export
                    // forward from that page.
                    if (overlay != null && page.stickerView != null && page.backgroundView != null) {
                        overlay.setVisibility(View.GONE);
                        View toolbar = page.toolbarView;
                        if (toolbar != null) {
                            toolbar.setVisibility(View.GONE);
                        }
                        // Selection, tool panels and border are cleared so they do not appear in
                        // the rendered image.
                        page.clearSelection();
                        page.hideAllTools();
                        page.hideBorder();
                        page.isEditing = false;
                        // Render the page once its canvas has been laid out
                        View canvas = page.canvasView;
                        if (canvas != null) {
                            canvas.post(new PageRenderRunnable(page, nextIndex, 2));
                        }
                    }
                } else {
                    ArrayList list = cardList;
                    list.size();
                    if (list.size() > 0) {
                        bkBackup = new MultiPageJsonList();
                        bkBackup.setJsonListObjArrayList(list);
                        bkBackup.setReEdit_Id(reEditId);
                        bkBackup.setExportType(exportType);
                        bkBackup.setIsOffline(1);
                        bkBackup.setShowLastEditDialog(false);
                        if (!isFromTextOnImageTools) {
                            if (dbHelper != null) {
                                if (reEditId != -1) {
                                    if (dbHelper.isRecordExist(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                                        getJsonStore().updateProject(reEditId, getGson().toJson(bkBackup));
                                    } else {
                                        reEditId = Integer.parseInt(getJsonStore().addProject(getGson().toJson(bkBackup)));
                                    }
                                } else {
                                    reEditId = Integer.parseInt(getJsonStore().addProject(getGson().toJson(bkBackup)));
                                }
                            }
                        }
                        getGson().toJson(bkBackup);
                        // The first card's sample image becomes the preview path for the final
                        // screen; a null first entry stops here without hiding the progress bar.
                        PageData firstPage = (PageData) list.get(0);
                        if (firstPage != null) {
                            forceDefaultFormat = hasLinkedContent();
                            String samplePath = currentSamplePath = firstPage.getSampleImg();
                            exportStarted = true;
                            hideProgressBar_();
                            // Cleared because single-image export has no pending second path,
                            // unlike the PDF route in exportNextSample.
                            pendingSamplePath = "";
                            goToFinalScreen(samplePath, bkBackup);
                        }
                    }
                }
            } else {
                hideProgressBar_();
            }
        }
    }
}
