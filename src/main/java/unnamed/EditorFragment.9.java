package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.CustomBorderImageView;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Editor screen that hosts the page pager and the bottom toolbars, and routes toolbar clicks to
 * the fragment of the page currently shown.
 */
public class EditorFragment extends BaseFragment2
        implements ScreenCallbacks, View.OnClickListener, ClickHandler, EditorCallback2, BackgroundChangeListener, AdDisplayListener, View.OnTouchListener, EditorListener2, ControllerCallbacks {

    /**
     * Last history operation: 1 = undo, 2 = redo.
     */
    public static int historyMode = 3;
    /**
     * Many widgets below may be null, so handlers null-check them before use.
     */
    public ImageView addIcon;
    public ImageView undoButton;
    public ImageView redoButton;
    public Handler handler;
    public DelayedRunnable3 backgroundTask;
    public ImageView backIcon;
    public DelayedRunnable3 filterTask;
    public DesignRepository canvasController;
    public ImageView sideIcon;
    public Handler animHandler;
    public DelayedRunnable3 doneRunnable;
    public ImageView iconSecond;
    /**
     * Click timestamps come from SystemClock.elapsedRealtime(), which is unaffected by wall-clock
     * changes.
     */
    public int lastClickedIndex;
    public ListAdapter2 adapter;
    public ImageView backgroundIcon;
    public ImageView backButton;
    public ViewPager2 pager;
    public ImageView closeIcon;
    public CollageFragmentAdapter pagerAdapter;
    public TextView highQualityText;
    public ScrollingPagerIndicator pageIndicator;
    public FrameLayout bottomContainer;
    public RecyclerView itemList2;
    public DialogPanel colorPanel3;
    public RelativeLayout bottomBar;
    public CanvasResizeFragment colorPanel2;
    public RelativeLayout bulletPanelLayout;
    public LinearLayoutCompat bottomRow;
    public LinearLayoutCompat addImageButton;
    public Activity activity12;
    public ImageView fontSizeIcon;
    public LinearLayoutCompat backgroundImageButton;
    public ImageView previewImage;
    public LinearLayoutCompat bottomToolbar;
    public ImageView backgroundBorderImage;
    public EditorHelper borderHelper;
    public TextView hdDimText;
    public LinearLayoutCompat addDrawingButton;
    public TextView labelSix;
    public CardView previewCard;
    public LayerPanel layerPanel;
    public BottomMenuView bottomSheetHelper;
    public TextView pageNumberText;
    public EditorHelper borderHelper2;
    public LinearLayout layoutTwo;
    public EditorListener editTextListener;
    public RelativeLayout emptyView;
    public BulletStyleSelector controller;
    public CustomBorderImageView borderImageView;
    public Button nextButton2;
    public Button applyButton;
    public OptionsPanel optionsPanel;
    public Button doneButton;
    /**
     * Copy only duplicates a sticker while this is true; Save resets it through
     * disableCopyButton().
     */
    public boolean canPaste = false;
    public int editMode = 1;
    public final int orientation = CustomPaintView.orientation;
    public boolean hasPendingChanges = false;
    public String currentText = "";
    public String lastText = "";
    /**
     * Set by page next/previous and left set until the task posted 100 ms later runs, so taps in
     * that window are dropped.
     */
    public boolean isPendingLock = false;
    public boolean isFromMyDesign = false;
    /**
     * Shared by every debounced button: a tap on any of them blocks all the others for the next
     * 1000 ms.
     */
    public long lastClickTime = 0L;
    /**
     * Final list, so it is mutated in place and never reassigned.
     */
    public final ArrayList cardList = new ArrayList<>();
    /**
     * Current page index in pager. -1 = no page, 0+ = page exists.
     */
    public int currentPage = -1;
    public boolean layerLocked = false;
    public int settingMode = 1;
    public int tutorialStep = 1;
    public boolean isFromCanvasResize = false;
    public boolean applyToAllPages = false;
    public boolean isFromCanvasAutoResize = false;
    public boolean isFromMyDesignCanvasResize = false;

    /**
     * Main dispatcher for all click events.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // Buttons returning early (via return rather than break) skip any later work in this
        // method; none follows the switch.
        switch (view.getId()) {
            case R.id.btnAddLink:
                // Debounce of 1000 ms, for example a tap at 5200 ms after one at 4500 ms is
                // ignored, one at 5600 ms runs.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Swiping is turned off while the bottom sheet is open so the page cannot
                    // change under it.
                    if (pager != null) pager.setUserInputEnabled(false);
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                    }
                    showBottomSheet();
                }
                break;
            case R.id.btnAddImage:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                        EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                        editor.imagePickType = 2;
                        // The alternate picker source is used once and the flag is then cleared,
                        // so the next tap falls back to source 1.
                        if (editor.alternatePickerPending) {
                            editor.pickerSource = 6;
                            editor.alternatePickerPending = false;
                        } else {
                            editor.pickerSource = 1;
                        }
                        editor.launchImagePicker();
                    }
                }
                break;
            case R.id.btnSticker:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                    }
                    // Opens the sticker tool even when no page fragment exists.
                    openTool(4, null);
                }
                break;

            case R.id.btnPictogram:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (pager != null) pager.setUserInputEnabled(false);
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                        StickerView stickerView = editor.stickerView;
                        if (stickerView != null) {
                            Sticker currentSticker = stickerView.getCurrentSticker();
                            // Pass the selected pictogram along so it can be edited
                            if (currentSticker != null && editor.stickerView.isStickerSelected
                                    && currentSticker instanceof PictogramSticker) {
                                Bundle bundle = new Bundle();
                                // With no valid activity the bundle stays empty but the panel
                                // still opens with it.
                                if (AppUtils.isContextValid(editor.activity)) {
                                    bundle.putSerializable("pictogram_sticker",
                                            editor.stickerView.exportSticker(currentSticker));
                                }
                                editor.openToolPanel(10, bundle);
                            } else {
                                editor.openToolPanel(10, null);
                            }
                        } else {
                            editor.openToolPanel(10, null);
                        }
                    }
                }
                break;

            case R.id.btnShapes:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    // The shared graphics type is set before the page check, so it changes even
                    // when no page is shown.
                    EditorState.graphicsType = 2;
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                        EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                        Log.i("bo0", "addShape: Added -> ");
                        editor.panelOpenedFrom = 2;
                        editor.graphicsCategory = 2;
                        editor.openToolPanel(4, null);
                    }
                }
                break;

            case R.id.btnGraphics:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    EditorState.graphicsType = 1;
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                        EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                        editor.panelOpenedFrom = 2;
                        editor.graphicsCategory = 1;
                        editor.openToolPanel(4, null);
                    }
                }
                break;

            case R.id.btnAiRemover:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                        EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                        editor.imagePickType = 6;
                        editor.launchImagePicker();
                    }
                }
                break;

            case R.id.btnTextArt:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    EditorState.graphicsType = 3;
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                        EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                        editor.panelOpenedFrom = 2;
                        editor.graphicsCategory = 3;
                        editor.openToolPanel(4, null);
                    }
                }
                break;

            case R.id.btnMyArt:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                        EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                        editor.panelOpenedFrom = 2;
                        editor.openToolPanel(8, null);
                    }
                }
                break;

            case R.id.btnAddDrawing:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    hideTopBar();
                    // While the page is in its active mode, the tap only refreshes the toolbar
                    // instead of opening the tool.
                    if (isActive()) {
                        refreshToolbarLayout();
                    } else {
                        if (hasPageFragment()) {
                            ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                            ((EditorFragment2) getCurrentFragment()).launchDrawingEditor();
                        }
                    }
                }
                break;

            case R.id.btnText:
                // Text has no debounce, unlike the other add-content buttons.
                if (hasPageFragment()) {
                    ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                    ((EditorFragment2) getCurrentFragment()).deselectSticker();
                }
                openTool(3, null);
                break;
            case R.id.btnBackgroundImageLayer:
            case R.id.btnBackgroundImage:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (pager != null) pager.setUserInputEnabled(false);
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                    }
                    openTool(7, null);
                }
                break;

            // Watermark has no debounce, so quick taps can start the activity more than once.
            case R.id.btnWaterMark:
                hideBottomPanel();
                // The activity must be valid and this fragment attached before an intent can be
                // built and started.
                if (AppUtils.isContextValid(activity12) && isAdded()) {
                    Intent intentWaterMark = new Intent(activity12, BaseFragmentActivity.class);
                    BundleUtils.putBundleExtra("come_from", "water_mark", intentWaterMark, "bundle");
                    intentWaterMark.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    startActivity(intentWaterMark);
                }
                break;

            case R.id.btnSetting:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    hideTopBar();
                    if (isActive()) {
                        refreshToolbarLayout();
                    } else {
                        if (hasPageFragment()) {
                            ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        }
                        if (!AppUtils.isContextValid(activity12)) return;
                        Bundle premiumBundle = StringUtils.createBundle("come_from", "new_editor");
                        Intent premiumIntent = new Intent(activity12, BaseFragmentActivity.class);
                        premiumIntent.putExtra("bundle", premiumBundle);
                        premiumIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 1);
                        startActivity(premiumIntent);
                    }
                }
                break;

            case R.id.btnCanvasResize:
                openColorPicker();
                break;

            case R.id.btnHowToUse:
                EditorSettingsBottomSheet printSheetTool = new EditorSettingsBottomSheet();
                printSheetTool.canvasResizeCallback = this;
                // The whole sheet setup runs inside a catch-all, so a failure to show it is only
                // logged.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    hideBottomPanel();
                    if (isActive()) {
                        refreshToolbarLayout();
                    } else {
                        if (hasPageFragment()) {
                            ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        }
                        Log.d("EL", "Clicked : ");
                        try {
                            if (!AppUtils.isContextValid(getActivity())) return;
                            EditorSettingsBottomSheet bottomSheetFragment = new EditorSettingsBottomSheet();
                            bottomSheetFragment.canvasResizeCallback = this;
                            int theme = R.style.AppBottomSheetDialogTheme_;
                            bottomSheetFragment.setStyle(DialogFragment.STYLE_NORMAL, theme);
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("orientation", CustomPaintView.orientation);
                            // A freshly created sheet is never added, so this check always passes
                            // here.
                            if (!bottomSheetFragment.isAdded()) {
                                bottomSheetFragment.setCancelable(true);
                                bottomSheetFragment.setArguments(bundle1);
                                bottomSheetFragment.show(getActivity().getSupportFragmentManager(), "pp");
                            }
                        } catch (Throwable ignore) {
                            ignore.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.btnHowtoUseResize:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Show how-to-use instructions dialog
                    if (!AppUtils.isContextValid(getActivity())) return;
                    InfoDialogFragment dialogFragment = new InfoDialogFragment();
                    if (!dialogFragment.isAdded()) {
                        dialogFragment.setCancelable(false);
                        dialogFragment.helpType = 3;
                        // Shown under tag "jy0"; the dialog cannot be cancelled by tapping
                        // outside.
                        if (getActivity().getSupportFragmentManager() != null && !dialogFragment.isVisible()) {
                            dialogFragment.show(getActivity().getSupportFragmentManager(), "jy0");
                        }
                    }

                }
                break;
            case R.id.btnLock:
                hideBottomPanel();
                // Lock applies to both sticker views of the page, then locks every non-drawing
                // sticker one by one.
                if (isActive()) {
                    refreshToolbarLayout();
                } else {
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                        editor.isLocked = true;
                        StickerView secondaryView = editor.secondaryStickerView;
                        secondaryView.lockEnabled = true;
                        secondaryView.invalidate();
                        StickerView mainView = editor.stickerView;
                        mainView.lockEnabled = true;
                        mainView.invalidate();
                        StickerView stickerView = editor.stickerView;
                        if (stickerView != null) {
                            // Drawing stickers stay unlocked
                            for (Sticker sticker : stickerView.getAllSticker()) {
                                // Drawing stickers keep their own lock state.
                                if (!sticker.isDrawingSticker()) {
                                    sticker.setStickerLock(true);
                                }
                            }
                        }
                        // Called after all stickers are locked so the page reflects the final
                        // state.
                        editor.refreshLockState();
                    }
                }
                break;
            case R.id.btnAddText:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                    }
                    // The text dialog needs an attached fragment and a live activity for its
                    // fragment manager.
                    if (!AppUtils.isContextValid(getActivity()) || !isAdded())
                        return;
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager == null) return;
                    EditTextDialogFragment editTextFragment = EditTextDialogFragment.newInstance("", false);
                    editTextFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
                    // This fragment receives the entered text through the dialog callback.
                    editTextFragment.callback = this;
                    editTextFragment.show(fragmentManager, EditTextDialogFragment.class.getName());

                }
                break;
            case R.id.btnCopy:
                hideBottomPanel();
                if (isActive()) {
                    refreshToolbarLayout();
                } else {
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).deselectSticker();
                    }
                    // Duplicating needs something previously marked as copyable.
                    if (canPaste) {
                        duplicateSticker();
                    }
                }
                break;
            case R.id.btnLayer:
                hideBottomPanel();
                if (pager != null) {
                    pager.setUserInputEnabled(false);
                }

                if (hasPageFragment()) {
                    if (((EditorFragment2) getCurrentFragment()).isActive()) {
                        refreshToolbarLayout();
                    } else {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).applyBorderState(!hasPendingChanges);
                    }
                }
                break;
            case R.id.btnClose:
                hideBottomPanel();

                if (hasPageFragment()) {
                    if (((EditorFragment2) getCurrentFragment()).isActive()) {
                        refreshToolbarLayout();
                    } else {
                        if (hasPageFragment()) {
                            ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                            ((EditorFragment2) getCurrentFragment()).deselectSticker();
                        }
                        // Back handling runs only after the colour picker and sticker selection
                        // are cleared.
                        onBackPress();
                    }
                }
                break;

            case R.id.btnSave:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Recreate the watermark folder used by the success screen
                    if (!PremiumManager.getInstance().isPurchasedAdFree() && AdManager.getInstance().isEnabled()) {
                        String folderPath = getPdfHelper().getDirectory() + File.separator + BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK;
                        if (FileManager.exists(folderPath)) {
                            FileManager.delete(folderPath);
                        }
                        FileManager.createDirectory(folderPath);
                    }
                    hideBottomPanel();
                    hideTopBar();

                    // Pending changes are saved before the export flow begins.
                    if (hasPendingChanges) {
                        scheduleSaveState();
                    }

                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                        ((EditorFragment2) getCurrentFragment()).resetZoom();
                        ((EditorFragment2) getCurrentFragment()).refreshStickerViews();
                        // In the page's active mode the tap only commits those changes and stops;
                        // the font tip flag, edit mode reset and export all wait for a later tap.
                        if (((EditorFragment2) getCurrentFragment()).isActive()) {
                            ((EditorFragment2) getCurrentFragment()).commitChanges();
                            return;
                        }
                    }

                    PremiumManager premiumManager = PremiumManager.getInstance();
                    // commit() writes the preference synchronously before export starts.
                    premiumManager.editor.putBoolean("is_font_tip_show", true);
                    premiumManager.editor.commit();

                    editMode = 1;
                    disableCopyButton();

                    // Export starts only after storage permission is checked.
                    checkStoragePermissionAndStart();
                }
                break;

            case R.id.btnUndo:
                // historyMode starts at 3, so the first undo or redo after opening always hides
                // the bottom panel; repeated taps of the same button do not.
                if (historyMode != 1) {
                    historyMode = 1;
                    hideBottomPanel();
                }
                if (hasPageFragment()) {
                    EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                    // Clears the selected position and toolbar state before history is changed, so
                    // no stale selection survives.
                    EditorState.selectedPosition = -1;
                    EditorListener2 listener = editor.editorListener;
                    if (listener != null) {
                        ((EditorFragment) listener).updateToolbarState(false, false);
                    }
                    try {
                        ArrayList undoList = editor.undoList;
                        // Needs at least two entries: the bottom entry is kept as the base state.
                        // With 3 entries, one moves to redo and 2 remain.
                        if (undoList != null && undoList.size() > 1) {
                            // Stops the restore from pushing a new history entry of its own.
                            editor.recordHistory = false;
                            HistoryState lastState = (HistoryState) editor.undoList.get(editor.undoList.size() - 1);
                            if (lastState != null) {
                                // Restore the previous state in the background
                                UndoRestoreTask restoreTask = new UndoRestoreTask(editor, lastState);
                                HistoryCallback restoreCallback = new HistoryCallback(4, editor, lastState);
                                AsyncTaskRunner runner = new AsyncTaskRunner();
                                runner.task = restoreTask;
                                runner.callback = restoreCallback;
                                runner.errorCallback = null;
                                runner.execute();
                            }
                            // The top entry moves to the redo list, so a later redo can reapply
                            // it.
                            editor.redoList.add((HistoryState) editor.undoList.get(editor.undoList.size() - 1));
                            editor.undoList.remove(editor.undoList.get(editor.undoList.size() - 1));
                            editor.updateUndoRedoButtons();
                            editor.undoList.size();
                        } else {
                            editor.updateUndoRedoButtons();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                    ((EditorFragment2) getCurrentFragment()).onHistoryChanged();
                }
                // The button is disabled and re-enabled by the delayed task after 150 ms, which
                // throttles rapid undo taps.
                if (undoButton != null) {
                    undoButton.setEnabled(false);
                }
                if (handler == null) {
                    handler = new Handler();
                }
                // The runnable is created once and reused for every later undo.
                if (backgroundTask == null) {
                    backgroundTask = new DelayedRunnable3(this, 6);
                }
                handler.postDelayed(backgroundTask, 150);
                break;

            case R.id.btnRedo:
                if (historyMode != 2) {
                    historyMode = 2;
                    hideBottomPanel();
                }
                if (hasPageFragment()) {
                    EditorFragment2 editor = (EditorFragment2) getCurrentFragment();
                    EditorState.selectedPosition = -1;
                    EditorListener2 listener = editor.editorListener;
                    if (listener != null) {
                        ((EditorFragment) listener).updateToolbarState(false, false);
                    }
                    try {
                        ArrayList redoList = editor.redoList;
                        // Unlike undo, any non-empty redo list is enough, and the state is applied
                        // synchronously.
                        if (redoList != null && redoList.size() > 0) {
                            editor.recordHistory = false;
                            editor.applyHistoryState((HistoryState) editor.redoList.get(editor.redoList.size() - 1));
                            // The reapplied entry goes back on the undo list, keeping undo and
                            // redo symmetric.
                            editor.undoList.add((HistoryState) editor.redoList.get(editor.redoList.size() - 1));
                            editor.redoList.remove(editor.redoList.get(editor.redoList.size() - 1));
                            editor.updateUndoRedoButtons();
                            editor.redoList.size();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                    ((EditorFragment2) getCurrentFragment()).onHistoryChanged();
                }
                // Same 150 ms throttle as undo, using its own reusable task.
                if (redoButton != null) {
                    redoButton.setEnabled(false);
                }
                if (handler == null) {
                    handler = new Handler();
                }
                if (filterTask == null) {
                    filterTask = new DelayedRunnable3(this, 7);
                }
                handler.postDelayed(filterTask, 150);
                break;

            case R.id.btnBullet10:
                // Each bullet button passes the same symbol both to the symbol and to the style
                // call; they must stay in step.
                applyBulletSymbol("i)");
                applyBulletStyle("i)");
                break;
            case R.id.btnBullet11:
                applyBulletSymbol("•");
                applyBulletStyle("•");
                break;
            case R.id.btnBullet12:
                applyBulletSymbol("◦");
                applyBulletStyle("◦");
                break;
            case R.id.btnBullet13:
                applyBulletSymbol("❖");
                applyBulletStyle("❖");
                break;
            case R.id.btnBullet14:
                applyBulletSymbol("▪");
                applyBulletStyle("▪");
                break;
            case R.id.btnBullet15:
                applyBulletSymbol("*");
                applyBulletStyle("*");
                break;
            case R.id.btnBullet16:
                applyBulletSymbol("❏");
                applyBulletStyle("❏");
                break;
            case R.id.btnBullet17:
                applyBulletSymbol("➠");
                applyBulletStyle("➠");
                break;
            case R.id.btnBullet18:
                applyBulletSymbol("»");
                applyBulletStyle("»");
                break;
            case R.id.btnBullet19:
                applyBulletSymbol("-");
                applyBulletStyle("-");
                break;
            case R.id.btnBullet1:
                applyBulletSymbol("1.");
                applyBulletStyle("1.");
                break;
            case R.id.btnBullet20:
                applyBulletSymbol("➣");
                applyBulletStyle("➣");
                break;
            case R.id.btnBullet21:
                applyBulletSymbol("✓");
                applyBulletStyle("✓");
                break;
            case R.id.btnBullet22:
                applyBulletSymbol("✦");
                applyBulletStyle("✦");
                break;
            case R.id.btnBullet23:
                applyBulletSymbol("➝");
                applyBulletStyle("➝");
                break;
            case R.id.btnBullet2:
                applyBulletSymbol("1)");
                applyBulletStyle("1)");
                break;
            case R.id.btnBullet3:
                applyBulletSymbol("A.");
                applyBulletStyle("A.");
                break;
            case R.id.btnBullet4:
                applyBulletSymbol("A)");
                applyBulletStyle("A)");
                break;
            case R.id.btnBullet5:
                applyBulletSymbol("a.");
                applyBulletStyle("a.");
                break;
            case R.id.btnBullet6:
                applyBulletSymbol("a)");
                applyBulletStyle("a)");
                break;
            case R.id.btnBullet7:
                applyBulletSymbol("I.");
                applyBulletStyle("I.");
                break;
            case R.id.btnBullet8:
                applyBulletSymbol("I)");
                applyBulletStyle("I)");
                break;
            case R.id.btnBullet9:
                applyBulletSymbol("i.");
                applyBulletStyle("i.");
                break;

            case R.id.btnCloseResize:
                // Closing resize resets the zoom before the top bar is hidden.
                resetZoomState();
                hideTopBar();
                break;

            case R.id.btnResizeApply:
                // The resize panel exists only after it has been opened.
                if (colorPanel2 != null) {
                    colorPanel2.onApplyClicked();
                }
                break;

            case R.id.btnAddPage:
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    lastClickTime = SystemClock.elapsedRealtime();
                    // Clears every resize origin flag so the new-page dialog treats this as a
                    // plain new page.
                    isFromCanvasResize = false;
                    isFromMyDesignCanvasResize = false;
                    isFromCanvasAutoResize = false;
                    applyToAllPages = false;
                    addNewPageDialog();
                    // Zoom is reset after the dialog is requested.
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).resetZoom();
                    }
                }
                break;
            case R.id.btnCloseLayer:
                hideBottomPanel();
                if (hasPageFragment()) {
                    ((EditorFragment2) getCurrentFragment()).hideColorPickerFromCanvas();
                }
                // Closing the layer panel saves only when something changed.
                if (hasPendingChanges) {
                    scheduleSaveState();
                }
                break;
            case R.id.btnPageNext:
                // Ignore taps while a page switch is still pending
                if (!isPendingLock) {
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).resetZoom();
                    }
                    // A page move is posted only when a page exists, but the lock is set in either
                    // case.
                    if (pager != null && currentPage >= 0) {
                        pager.post(new DelayedRunnable3(this, 0));
                    }
                    isPendingLock = true;
                    // The lock is set before the 100 ms task is posted, so taps in between are
                    // dropped.
                    new Handler().postDelayed(new DelayedRunnable3(this, 4), 100);
                }
                break;
            case R.id.btnPagePrevious:
                // Ignore taps while a page switch is still pending
                if (!isPendingLock) {
                    if (hasPageFragment()) {
                        ((EditorFragment2) getCurrentFragment()).resetZoom();
                    }
                    if (pager != null && currentPage >= 0) {
                        pager.post(new DelayedRunnable3(this, 1));
                    }
                    isPendingLock = true;
                    new Handler().postDelayed(new DelayedRunnable3(this, 5), 100);
                }
                break;
            case R.id.btn_layer_guide:
                // The layer guide only starts when there are pending changes and the layer list is
                // not empty.
                if (!hasPendingChanges) {
                    return;
                }
                if (emptyView == null) return;
                if (adapter != null && adapter.getItemCount() > 0) {
                    if (applyButton != null && doneButton != null && nextButton2 != null) {
                        if (itemList2 != null && itemList2.getLayoutManager() != null) {
                            if (adapter != null && adapter.getItemCount() > 0) {
                                // Scrolls the list to the first item so the first tooltip lines up
                                // with it.
                                itemList2.getLayoutManager().scrollToPosition(0);
                            }
                        }
                        emptyView.setVisibility(View.VISIBLE);
                        applyButton.setVisibility(View.VISIBLE);
                        nextButton2.setVisibility(View.VISIBLE);
                        doneButton.setVisibility(View.GONE);
                        adapter.editMode = true;
                        // The guide always restarts at step 1.
                        ListAdapter2.tooltipStep = 1;
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.btn_done:
            case R.id.btn_skip:
                hideColorOverlay();
                break;
            case R.id.btn_next:
                if (adapter == null) return;
                // Steps count up from 1; moving to step 4 hides Apply and Next and shows Done, for
                // example step 3 plus one gives 4.
                int nextStep = ListAdapter2.tooltipStep + 1;
                if (nextStep == 4) {
                    if (applyButton != null && doneButton != null && nextButton2 != null) {
                        applyButton.setVisibility(View.GONE);
                        nextButton2.setVisibility(View.GONE);
                        doneButton.setVisibility(View.VISIBLE);
                    }
                }
                adapter.editMode = true;
                ListAdapter2.tooltipStep = nextStep;
                // Redraws the list so the adapter shows the tooltip for the new step.
                adapter.notifyDataSetChanged();
                break;
            case R.id.btnBulletClose:
                hideBottomPanel();
                break;
            case R.id.btnBulletNone:
                // An empty symbol removes the bullet, passed to both calls like the other bullet
                // buttons.
                applyBulletSymbol("");
                applyBulletStyle("");
                break;
        }
    }

}
