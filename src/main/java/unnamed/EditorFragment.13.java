package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;
import com.ui.fragment.my_art.MyArtActivityPortrait;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.CustomBorderImageView;
import com.ui.view.MyCardViewNew;
import com.ui.view.scalableimageview.ScalableImageView;
import java.util.ArrayList;

/**
 * Editor host fragment that forwards callbacks to the current page fragment (EditorFragment2) and
 * owns the tool panels, filters and temp bitmaps for the session.
 */
public class EditorFragment extends BaseFragment2 implements ScreenCallbacks, View.OnClickListener, ClickHandler, EditorCallback2, BackgroundChangeListener, AdDisplayListener, View.OnTouchListener, EditorListener2, ControllerCallbacks {

    // ── Constants & simple fields ───────────────────────────────────────────
    public final int orientation = AppConstants.defaultVersion;
    public int activeDialogId = -1;           // last active dialog/tool id
    public boolean hasPendingChanges = false;
    public ArrayList exportQueue = new ArrayList<>(); // queue for export
    public boolean isPendingLock = false;                     // pending lock flag
    public boolean isActive = true;              // fragment active flag
    public int currentPage = -1;                 // current page index
    public int previousPosition = -1;              // previous page index
    public boolean isFromCanvasResize = false;              // from canvas resize
    public boolean isFromTextOnImageTools = false;              // from text tool

    // ── UI & adapters ───────────────────────────────────────────────────────
    public ImageLoader3 activityHelper;
    public Activity activity12;
    public Gson gson;
    public ListAdapter2 adapter;
    public DatabaseUtils2 dbHelper;
    public RelativeLayout emptyView;
    public CustomBorderImageView borderImage;
    public MyCardViewNew cardView;
    public LinearLayout container, layoutTwo, layoutThree, bottomBar2;
    public LinearLayoutCompat dimensionLayoutCompat;
    public LinearLayoutCompat detailRow, actionRow, bottomRow, promoRow;
    public LinearLayoutCompat originalLayoutCompat, backgroundImageButton, leftBulletList;
    public LinearLayoutCompat addImageButton, addDrawingButton;
    public ImageView undoButton, redoButton, arrowIcon, checkIcon, closeIcon2;
    public ImageView backButton, backgroundIcon, copyIcon, imageViewTwo, bulletNoneButton, bullet1Button;
    public ImageView borderImageView, closeImage, aiRemoverProLabel;
    public ScalableImageView scalableImageView;
    public ImageView previewImage, zoomOutButton, closeIcon, copyButton, layerButton;
    public TextView titleText;
    public RelativeLayout backgroundLayout, backgroundContainer;
    public DialogPanel colorPanel3;

    // ── Lists, handlers, edit helpers ──────────────────────────────────────────
    public DesignRepository canvasController;
    public Handler handler;
    public Handler animHandler;
    public DelayedRunnable3 doneRunnable;
    public ItemStore itemStore;
    public ArrayList itemList = new ArrayList<>();
    public RecyclerHolder itemTouchHelper;
    public DialogHelper historyManager = new DialogHelper();
    public MultiPageJson bkProject, bkBackup;

    // ── Current state & temp values ────────────────────────────────────────
    public FilterProcessor currentPageItem = null;          // current page item
    public ContrastFilter contrastFilter;                         // contrast filter
    public BrightnessFilter brightnessFilter;                       // brightness filter
    public WarmthFilter warmthFilter;                              // warmth filter
    public ColorBalanceFilter colorBalanceFilter;                         // color balance filter
    public BulletSelectionListener falseColorFilter;                            // false color filter

    public EffectHolder sobelThresholdFilter;                      // sobel threshold filter
    public TextPanel dilationFilter;                     // dilation filter
    public KernelTransformation embossFilter; // emboss filter
    public BulletPresenter bulletPresenter;
    public ColorSettings gaussianBlurFilter;                         // gaussian blur filter
    public ShadowSettings bulletAdapter;                          // bullet adapter
    public EditorCallback bottomPanel, cardOptionOne, cardOptionThree, cardOptionFour; // cards
    public BlendSettings blendPanelOne, blendPanelTwo, aiRemoverPanel;              // panels
    public SettingsPanel settingsPanel;
    public TextPanel canvasResizePanel;                             // canvas resize panel
    public AdsManager layerPanel;                                  // layer panel
    public BottomMenuView bottomSheetHelper;                           // helper for bottom sheet
    public EditorHelper pageDrawer;                                 // drawing helper
    public EditorCallback backgroundPanel;                               // background panel
    public LayerPanel layerPanel2;                                 // layer panel 2
    public PresenterHolder presenter;                                   // presenter
    public EditorHelper borderHelper;                               // border helper
    public EffectPanel effectPanel;                                 // effect panel
    public EditorCallback filterPanel;                                 // filter panel
    public BulletStyleSelector controller;                           // controller
    public CanvasResizeFragment colorPanel2;                                  // canvas resize fragment
    public FilterParams boxBlurFilter;                            // box blur filter
    public ShadowSettings crosshatchFilter;                          // crosshatch filter
    public ImageDecoder colorPanel;                              // color panel
    public String filterParam = "";                            // current filter param
    public String bulletPrefix = "";                              // current bullet text

    // ── Filter/bitmaps & cache ─────────────────────────────────────────────
    public CustomFilterApplier customFilterManager = null; // custom filter
    public final ArrayList filterList = new ArrayList<>();     // filters list
    public ActionRunner bgFilterTask; // background task
    public Bitmap bitmapOne = null, bitmapTwo = null, bitmapThree = null, bitmapFour = null, backgroundBitmap = null; // temp bitmaps

    // Open a tool/dialog fragment
    public final void openTool(int toolId, Bundle args) {
        // Each tool id either opens a new panel or, when it is already the active dialog, reuses
        // the existing fragment so a repeated tap does not stack a second copy.
        if (toolId == 3) {
            // activeDialogId is set before the fragment is shown, so a second call with the same
            // id takes the restore branch even if the first show has not finished.
            if (activeDialogId != 3) {
                activeDialogId = 3;
                ColorFragment4 cf = new ColorFragment4();
                cf.listener = EditorFragment.this;
                cf.isActive = isActive;
                cf.setArguments(args);
                showFragmentInLayout(cf);
            } else {
                // The existing panel is looked up by its class name as tag, so this works only if
                // showFragmentInLayout adds fragments under that tag; a null lookup leaves the
                // call as a no-op.
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        ColorFragment4 fragment = (ColorFragment4) fragmentManager.findFragmentByTag(ColorFragment4.class.getName());
                        if (fragment != null) {
                            fragment.restoreFragmentState(args);
                        }
                    }
                }
            }
        } else if (toolId == 6) {
            if (activeDialogId != 6) {
                activeDialogId = 6;
                StickerColorFragment sc = new StickerColorFragment();
                sc.listener = EditorFragment.this;
                sc.setArguments(args);
                showFragmentInLayout(sc);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        StickerColorFragment fragment = (StickerColorFragment) fragmentManager.findFragmentByTag(StickerColorFragment.class.getName());
                        if (fragment != null) {
                            fragment.restoreFragmentState(args);
                        }
                    }
                }
            }
        } else if (toolId == 4) {

            // Tool 4 has no reuse branch: every call sets the id and launches the sticker activity
            // again, with request code 1712 shared with tool 8.
            activeDialogId = 4;
            // orientation is final and initialized to AppConstants.defaultVersion, so this check
            // always passes in this class.
            if (orientation == AppConstants.defaultVersion) {
                Intent intent = new Intent(activity12, StickerActivityPortrait.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", orientation);
                bundle.putBoolean("sticker_replace", false);
                bundle.putInt("logo_sticker_type", EditorState.logoStickerType);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, 1712);
            }
        } else if (toolId == 7) {
            // Tool 7 builds its own bundle and ignores args; the sample size is 0 when there is no
            // page fragment or no background data.
            if (activeDialogId != 7) {
                float sampleWidth = 0.0f, sampleHeight = 0.0f;
                if (hasPageFragment()) {
                    EditorHost host = (((EditorFragment2) getCurrentFragment()).backgroundData);
                    sampleWidth = (host != null ? host.getWidth() : 0.0f);
                    host = (((EditorFragment2) getCurrentFragment()).backgroundData);
                    sampleHeight = (host != null ? host.getHeight() : 0.0f);
                }
                Bundle bundle = new Bundle();
                BackgroundDialogFragment bd = new BackgroundDialogFragment();
                bd.listener = EditorFragment.this;
                bd.filterList = filterList;
                // hasText is true when either the static text or font name is non-empty; a null or
                // empty string counts as no text.
                boolean hasText = (EditorState.textR != null && !EditorState.textR.isEmpty())
                        || (EditorState.fontName != null && !EditorState.fontName.isEmpty());
                // The shared filterList instance is handed over, not a copy, so the dialog sees
                // later changes to it.
                bd.hasText = hasText;
                bundle.putFloat("sample_width", sampleWidth);
                bundle.putFloat("sample_height", sampleHeight);
                bd.setArguments(bundle);
                showFragmentInLayout(bd);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        BackgroundDialogFragment bd = (BackgroundDialogFragment) fragmentManager.findFragmentByTag(BackgroundDialogFragment.class.getName());
                        if (bd != null) {
                            boolean hasText = (EditorState.textR != null && !EditorState.textR.isEmpty())
                                    || (EditorState.fontName != null && !EditorState.fontName.isEmpty());
                            // On reuse only the text flag is refreshed; sample width and height
                            // are not resent.
                            bd.updateHasText(hasText);
                        }
                    }
                }
            }
        } else if (toolId == 21) {
            if (activeDialogId != 21) {
                activeDialogId = 21;
                ToolPanelFragment tf = new ToolPanelFragment();
                tf.listener = EditorFragment.this;
                tf.setArguments(args);
                showFragmentInLayout(tf);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        ToolPanelFragment fragment = (ToolPanelFragment) fragmentManager.findFragmentByTag(ToolPanelFragment.class.getName());
                        if (fragment != null) {
                            fragment.restoreFragmentState(args);
                        }
                    }
                }
            }
        } else if (toolId == 8) {
            // Tool 8 likewise always relaunches the activity and records the id without a reuse
            // check.
            activeDialogId = 8;
            Intent intent = new Intent(activity12, MyArtActivityPortrait.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", orientation);
            bundle.putInt("logo_sticker_type", EditorState.logoStickerType);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1712);
        } else if (toolId == 10) {
            if (activeDialogId != 10) {
                activeDialogId = 10;
                StickerFragment sf = new StickerFragment();
                sf.listener = EditorFragment.this;
                sf.isActive = isActive;
                sf.setArguments(args);
                showFragmentInLayout(sf);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        StickerFragment fragment = (StickerFragment) fragmentManager.findFragmentByTag(StickerFragment.class.getName());
                        if (fragment != null) {
                            fragment.restoreFragmentState(args);
                        }
                    }
                }
            }
        } else if (toolId == 11) {
            if (activeDialogId != 11) {
                activeDialogId = 11;
                StickerPanelFragment spf = new StickerPanelFragment();
                spf.listener = EditorFragment.this;
                spf.setArguments(args);
                showFragmentInLayout(spf);
            } else {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    if (fragmentManager != null) {
                        StickerPanelFragment fragment = (StickerPanelFragment) fragmentManager.findFragmentByTag(StickerPanelFragment.class.getName());
                        if (fragment != null) {
                            fragment.restoreFragmentState(args);
                        }
                    }
                }
            }
        } else if (toolId == 12) {
            // The id is recorded before the guard, so an early return still leaves activeDialogId
            // at 12 with no panel shown.
            activeDialogId = 12;
            // Canvas resize needs at least one page in the backup project; with no pages nothing
            // opens.
            if (!AppUtils.isContextValid(getActivity()) || bkProject == null || bkProject.getJsonListObjArrayList() == null || bkProject.getJsonListObjArrayList().size() <= 0) {
                return;
            }
            args.putInt("current_selected_page_no", currentPage);
            args.putBoolean("is_come_from_text_on_image_tools", isFromTextOnImageTools);
            // The page count is passed through a static field, so it must be set before the
            // fragment reads it.
            CanvasResizeFragment.pageCount = bkProject.getJsonListObjArrayList().size();
            colorPanel2 = new CanvasResizeFragment();
            // This empty bundle is replaced by args on the following setArguments call; only args
            // reaches the fragment.
            colorPanel2.setArguments(new Bundle());
            colorPanel2.listener = EditorFragment.this;
            colorPanel2.setArguments(args);
            showFragmentInLayout(colorPanel2);
        }
    }

    // Update visibility of certain image buttons
    public final void updateImageButtonsVisibility() {
        // Purchased users get these pro markers hidden with INVISIBLE, which keeps their layout
        // space; each view is null-checked because it may not be bound yet.
        if (SessionManager.getInstance().isPurchased()) {
            if (closeImage != null)
                closeImage.setVisibility(View.INVISIBLE);
            if (aiRemoverProLabel != null)
                aiRemoverProLabel.setVisibility(View.INVISIBLE);
            if (arrowIcon != null)
                arrowIcon.setVisibility(View.INVISIBLE);
            if (checkIcon != null)
                checkIcon.setVisibility(View.INVISIBLE);
            if (closeIcon2 != null)
                closeIcon2.setVisibility(View.INVISIBLE);
        } else {
            if (closeImage != null)
                closeImage.setVisibility(View.VISIBLE);
            if (aiRemoverProLabel != null)
                aiRemoverProLabel.setVisibility(View.VISIBLE);
            if (arrowIcon != null)
                arrowIcon.setVisibility(View.VISIBLE);
            if (checkIcon != null)
                checkIcon.setVisibility(View.VISIBLE);
            if (closeIcon2 != null)
                closeIcon2.setVisibility(View.VISIBLE);
        }
    }

    // Set alpha for zoom buttons
    public final void updateZoomButtonsAlpha() {
        // Zoom buttons are dimmed to alpha 128 at a limit and 255 otherwise; e.g. at zoom 4.0 with
        // no zoomLayout the fallback max is 4.0, so the zoom-in button dims.
        if (hasPageFragment()) {
            if (previewImage != null) {
                previewImage.setImageAlpha(((EditorFragment2) (getCurrentFragment())).getCurrentZoom() >= (((EditorFragment2) (getCurrentFragment())).zoomLayout != null ? ((EditorFragment2) (getCurrentFragment())).zoomLayout.getMaxZoom() : 4.0f) ? 128 : 255);
            }
            if (zoomOutButton != null) {
                // Zoom-out dims when the current zoom is at or below the page's minimum.
                zoomOutButton.setImageAlpha(((EditorFragment2) (getCurrentFragment())).getCurrentZoom() <= (((EditorFragment2) (getCurrentFragment())).getMinZoom()) ? 128 : 255);
            }
        }
    }

    // Refresh toolbar layout depending on orientation
    public final void refreshToolbarLayout() {
        // Nothing happens unless the activity is valid, the fragment is added and the sticker
        // color panel is present.
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                StickerColorFragment fragment = (StickerColorFragment) fragmentManager.findFragmentByTag(StickerColorFragment.class.getName());
                if (fragment != null) {
                    // apply layout depending on orientation
                    boolean twoRow = false;
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        twoRow = true;
                    }
                    // Both branches refresh the panel layout; only portrait additionally calls
                    // onBufferStart.
                    if (twoRow) {
                        fragment.refreshLayout();
                        onBufferStart();
                    } else {
                        fragment.refreshLayout();
                    }
                }
            }
        }
    }

    // Show a loading progress dialog
    @Override
    public final void showProgressDialog() {
        // The progress text comes from the loading_ad string resource and the bar is shown without
        // scheduling a hide.
        showDefaultProgressBarWithoutHide(getString(com.nra.productmarketingmaker.R.string.loading_ad));
    }

    // Release most of the helpers and big references
    public final void releaseResources() {
        // basic refs
        if (activity12 != null) activity12 = null;
        if (activityHelper != null) activityHelper = null;
        if (gson != null) gson = null;
        if (adapter != null) adapter = null;
        if (handler != null) handler = null;
        // views
        if (canvasController != null) canvasController = null;
        if (dbHelper != null) dbHelper = null;
        backButton = null;
        copyButton = null;
        closeIcon = null;
        layerButton = null;
        undoButton = null;
        redoButton = null;
        titleText = null;
        scalableImageView = null;
        copyIcon = null;
        imageViewTwo = null;
        backgroundIcon = null;
        cardView = null;

        container = null;
        actionRow = null;
        addDrawingButton = null;
        leftBulletList = null;
        addImageButton = null;
        originalLayoutCompat = null;
        backgroundImageButton = null;
        detailRow = null;
        dimensionLayoutCompat = null;
        promoRow = null;
        bottomRow = null;
        // data
        canvasController = null;
        dbHelper = null;
        itemList = null;
        itemTouchHelper = null;
        exportQueue = null;
        historyManager = null;
        animHandler = null;
        doneRunnable = null;
        // defaults
        if (!isFromCanvasResize) {
            EditorState.textZ = "";
            EditorState.textW = "";
            EditorState.textR = "";
            EditorState.textS = "";
            EditorState.maxY = 0;
            // These statics outlive the fragment, so skipping this reset carries one session's
            // values into the next editor.
            EditorState.maxV = 50;
            EditorState.valueU = 0;
            EditorState.strokeMode = 1;
            EditorState.lineCount = 3;
            EditorState.fontName = "";
            EditorState.defaultColorInt = -1;
            EditorState.offsetX = 0;
            EditorState.nameN = "";
            EditorState.lastGradient = null;
            EditorState.textS1 = EditorState.defaultText;
            EditorState.sizeT1 = EditorState.defaultSize;
            EditorState.sizeU1 = EditorState.defaultSecondarySize;
            EditorState.radiusZ1 = EditorState.radiusA1 = EditorState.defaultRadius;

            EditorState.shadowColorW1 = EditorState.defaultShadowColor;
            EditorState.defaultCyan = EditorState.baseCyan;
            EditorState.defaultMagenta = EditorState.baseMagenta;
            BorderDefaults.enabled = false;
            BorderDefaults.customColor = null;
            BorderDefaults.colorIndex = -1;
            // 9999 is the border maxWidth default restored here, alongside the -1 unselected
            // indices.
            BorderDefaults.maxWidth = 9999;
            BorderDefaults.label = "";
            BorderDefaults.styleIndex = -1;
            EditorState.colorW1 = -1;
            EditorState.colorX1 = -1;
            EditorState.offsetC2 = EditorState.offsetW0 = 20;
            EditorState.colorListenerB = null;
            EditorState.colorListenerC = null;
        }
        // bitmaps
        if (bitmapOne != null) {
            bitmapOne.recycle();
            bitmapOne = null;
        }
        if (bitmapTwo != null) {
            bitmapTwo.recycle();
            bitmapTwo = null;
        }
        if (bitmapThree != null) {
            bitmapThree.recycle();
            bitmapThree = null;
        }
        if (bitmapFour != null) {
            bitmapFour.recycle();
            bitmapFour = null;
        }
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
        if (currentPageItem != null) currentPageItem = null;
        // The background filter task is cancelled and the custom filter released, but their
        // references are kept.
        if (bgFilterTask != null) bgFilterTask.cancel();
        if (customFilterManager != null) customFilterManager.release();
        if (adapter != null) adapter = null;
        // itemList was already set to null above, so this clear branch does not run when that
        // happens first.
        if (itemList != null) {
            itemList.clear();
            itemList = null;
        }
        if (itemTouchHelper != null) itemTouchHelper = null;
        if (historyManager != null) historyManager = null;
        if (exportQueue != null) exportQueue = null;

        // filters and panels
        if (boxBlurFilter != null) boxBlurFilter = null;
        if (brightnessFilter != null) brightnessFilter = null;
        if (colorBalanceFilter != null) colorBalanceFilter = null;
        if (contrastFilter != null) contrastFilter = null;
        if (crosshatchFilter != null) crosshatchFilter = null;
        if (dilationFilter != null) dilationFilter = null;
        if (colorPanel != null) colorPanel = null;
        if (embossFilter != null) embossFilter = null;
        if (bulletPresenter != null) bulletPresenter = null;
        if (falseColorFilter != null) falseColorFilter = null;
        if (cardOptionOne != null) cardOptionOne = null;
        if (gaussianBlurFilter != null) gaussianBlurFilter = null;
        if (bulletAdapter != null) bulletAdapter = null;
        if (bottomPanel != null) bottomPanel = null;
        if (blendPanelOne != null) blendPanelOne = null;
        if (settingsPanel != null) settingsPanel = null;
        if (cardOptionThree != null) cardOptionThree = null;
        if (blendPanelTwo != null) blendPanelTwo = null;
        if (cardOptionFour != null) cardOptionFour = null;
        if (aiRemoverPanel != null) aiRemoverPanel = null;
        if (canvasResizePanel != null) canvasResizePanel = null;
        if (layerPanel != null) layerPanel = null;
        if (bottomSheetHelper != null) bottomSheetHelper = null;
        if (pageDrawer != null) pageDrawer = null;
        if (sobelThresholdFilter != null) sobelThresholdFilter = null;
        if (backgroundPanel != null) backgroundPanel = null;
        if (layerPanel2 != null) layerPanel2 = null;
        if (presenter != null) presenter = null;
        if (borderHelper != null) borderHelper = null;
        if (colorPanel3 != null) colorPanel3 = null;
        if (effectPanel != null) effectPanel = null;
        if (filterPanel != null) filterPanel = null;
        if (controller != null) controller = null;
        if (warmthFilter != null) warmthFilter = null;
        if (itemStore != null) itemStore = null;
    }

    @Override
    public final void onRangeUpdate(int position, int mode) {
        // These callbacks are forwarded to the current page fragment only when one exists;
        // otherwise the event is dropped silently.
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onRangeUpdate(position, mode);
    }

    @Override
    public final void onStateUpdate(TextEffect state) {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onStateUpdate(state);
    }

    @Override
    public final void onTransition(int from, int to, boolean isLandscape) {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onTransition(from, to, isLandscape);
    }

    @Override
    public final void onTimeChanged(int seconds) {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onTimeChanged(seconds);
    }

    @Override
    public final void onTimeout() {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onTimeout();
    }

    @Override
    public final void onVolumeUpdate(int level) {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onVolumeUpdate(level);
    }

    @Override
    public final void onStatusChanged(int status) {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onStatusChanged(status);
    }

    @Override
    public final void onMetadataUpdate(IconModel metadata) {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onMetadataUpdate(metadata);
    }

    @Override
    public final void onInfoChanged(TextData info) {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onInfoChanged(info);
    }

    @Override
    public final void onExtraChanged(int key, String value) {
        if (hasPageFragment()) ((EditorFragment2) (getCurrentFragment())).onExtraChanged(key, value);
    }

    // ── Save‑state helper ───────────────────────────────────────────────────
    public final void scheduleSaveState() {
        // isPendingLock debounces saves: while one save is pending, further calls do nothing until
        // the delayed runnable runs.
        if (!isPendingLock) {
            // The menu is shown only when there are no pending changes.
            setMenuVisible(!hasPendingChanges);

            isPendingLock = true;
            // The handler may have been nulled by releaseResources, so it is recreated here before
            // posting.
            if (handler == null) handler = new Handler();
            // The save runs once after a 1000 ms delay through DelayedRunnable3 with id 9.
            handler.postDelayed(new DelayedRunnable3(this, 9), 1000);
        }
    }
}
