package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.Gson;
import com.ui.view.CustomBorderImageView;
import java.util.ArrayList;
import java.util.Objects;

public class EditorFragment extends ProgressFragment2 implements AdEventListener, View.OnClickListener, ImageSelectListener, PlayerListener, DialogCallbacks, AdDisplayListener, View.OnTouchListener, BulletListener, EditorCallbacks {
    /**
     * Static, so the value carries over between editor instances. showToolsLayout resets it to 3.
     */
    public static int historyMode = 3;
    public Handler handler;
    public ImageDecoder controller;
    public DesignRepository dbHelper;
    public MultiPageJsonList bkProject;
    public MultiPageJsonList bkBackup;
    public CollageFragmentAdapter pagerAdapter;
    public FrameLayout indicatorLayout;
    public Gson gson;
    public CollageVideoEditorTxtSoEditor colorPanel;
    public ImageView previousButton;
    public RecyclerView pageListView;
    public EdgeEffectFilter dilationFilter;
    public ImageView nextButton;
    public LinearLayout container;
    public CollageVideoEditorLyrEditor contrastFilter;
    public RelativeLayout bottomContainer;
    public LinearLayout layoutThree;
    public ArtMaterialsPage cardOptionThree;
    public RelativeLayout backgroundImageLayer;
    public LinearLayoutCompat bottomBar;
    public WarmthFilter warmthFilter;
    public VignetteFilter embossFilter;
    public Activity activity12;
    public EmojiPlaytime crosshatchFilter;
    public LinearLayout bottomToolsLayout;
    public CustomBorderImageView borderView;
    public ImageSource2 pageImageSource;
    public ImageView iconView;
    public BackgroundTask backgroundTask;
    /**
     * -1 means no stored project record yet. saveAndFinish replaces it with the id returned from
     * insertJson.
     */
    public int reEditId = -1;
    public BitmapFilterProcessor currentPageItem = null;
    public Bitmap bitmapOne = null, bitmapTwo = null, bitmapThree = null;
    public String extraTextOne = "";
    public String bulletPrefix = "";
    public boolean isActive = true;
    public final ArrayList cardList = new ArrayList<>();
    /**
     * -1 means no page has been selected yet. prepareNextPagePreview copies the value into
     * EditorSettings only when it is not -1.
     */
    public int currentPage = -1;
    /**
     * The next page index for PDF export. It only ever increases in the shown code and is never
     * reset here.
     */
    public int pdfPageIndex = 0;
    /**
     * The next page index for image export. It is reset to 0 after a successful save and finish.
     */
    public int exportPageIndex = 0;
    public int exportType = 0;
    /**
     * The next page to render a preview for. It is reset to 0 when all pages are done.
     */
    public int editPageIndex = 0;
    public boolean isFromTextOnImageTools = false;

    @Override
    public final void onOrientationChanged(int value) {
        // Editor callbacks only act when a page fragment exists. Otherwise the event is dropped.
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onOrientationChanged(value);
        }
    }

    @Override
    public final void onBrightnessChanged(float value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onBrightnessChanged(value);
        }
    }

    @Override
    public final void onFullscreenChanged() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFullscreenChanged();
        }
    }

    /**
     * Exports pages one at a time. Each call moves exportPageIndex forward and posts a capture for
     * that page, and the chain continues from there. Once every page has been handled, the
     * collected cardList is saved and the activity finishes.
     */
    public final void saveAndFinish() {
        if (pagerAdapter != null) {
            if (pagerAdapter.fragments.size() > 0) {
                if (exportPageIndex < pagerAdapter.fragments.size()) {
                    // The post-increment means pageAfterExport is already the next index, so the
                    // posted runnable gets the number of the page that follows.
                    StickerEditFragment currentWrapper = (StickerEditFragment) pagerAdapter.getFragmentAt(exportPageIndex++);
                    int pageAfterExport = exportPageIndex;

                    if (currentWrapper.previewImage != null) {
                        currentWrapper.previewImage.setVisibility(View.GONE);
                    }
                    if (currentWrapper.stickerToolsLayout != null) {
                        currentWrapper.stickerToolsLayout.setVisibility(View.GONE);
                    }
                    // Tool overlays and the preview image are hidden before capture so they don't
                    // show up in the exported page.
                    currentWrapper.prepareForCapture();
                    currentWrapper.isLoading = false;
                    if (currentWrapper.backgroundToolsLayout != null) {
                        // Posting to the view queue delays the capture until after the visibility
                        // changes above have been laid out. If backgroundToolsLayout is null,
                        // nothing is posted and the export chain stops at this page.
                        currentWrapper.backgroundToolsLayout.post(new PageRunnable(currentWrapper, pageAfterExport, 1));
                    }
                } else {
                    // With an empty cardList the method neither saves nor hides the progress bar
                    // nor finishes.
                    if (cardList != null && cardList.size() > 0) {
                        bkBackup = new MultiPageJsonList();
                        bkBackup.setReEdit_Id(reEditId);
                        bkBackup.setJsonListObjArrayList(cardList);
                        bkBackup.setExportType(exportType);
                        bkBackup.setIsOffline(1);
                        bkBackup.setShowLastEditDialog(false);
                        // Projects opened from the text-on-image tools are never written to the
                        // store. The activity still finishes.
                        if (!isFromTextOnImageTools) {
                            if (dbHelper != null) {
                                // reEditId -1 means the project has no stored record yet, so a new
                                // row is inserted. An id that is no longer present is also
                                // inserted again rather than updated.
                                if (reEditId != -1) {
                                    if (dbHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId)) {
                                        getJsonStore().updateJson(reEditId, getGson().toJson(bkBackup));
                                    } else {
                                        // insertJson returns the new id as a string.
                                        // Integer.parseInt throws if it is not numeric.
                                        reEditId = Integer.parseInt(getJsonStore().insertJson(getGson().toJson(bkBackup)));
                                    }
                                } else {
                                    reEditId = Integer.parseInt(getJsonStore().insertJson(getGson().toJson(bkBackup)));
                                }
                            }
                        }
                        hideProgressBar_();

                        if (AppUtils.isContextValid(activity12) && isAdded()) {
                            // Reset only when the activity is finished here, so a later export
                            // starts from page 0.
                            exportPageIndex = 0;
                            activity12.finish();
                        }
                    }
                }
            } else {
                hideProgressBar_();
            }
        } else {
            hideProgressBar_();
        }
    }

    @Override
    public final void onLayoutChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onLayoutChanged(value);
        }
    }

    @Override
    public final void onResizeModeChanged(int mode) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onResizeModeChanged(mode);
        }
    }

    @Override
    public final void onPlaylistChanged(int mode, PlaylistItem item, String tabKey, int position) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPlaylistChanged(mode, item, tabKey, position);
        }
    }

    /**
     * Adds PDF pages one at a time in the same chained way as saveAndFinish. After the last page,
     * page 0 writes out the whole document. A null document or an empty pager only hides the
     * progress bar.
     */
    public final void addNextPdfPage(PdfDocument document) {
        if (document != null) {
            if (pagerAdapter != null && pagerAdapter.fragments.size() > 0) {
                if (pdfPageIndex < pagerAdapter.fragments.size()) {
                    StickerEditFragment currentWrapper = (StickerEditFragment) pagerAdapter.getFragmentAt(pdfPageIndex);
                    int pageAfterExport = pdfPageIndex + 1;
                    pdfPageIndex = pageAfterExport;
                    // Older Android versions render the page through a different mode
                    if (Build.VERSION.SDK_INT <= 27) {
                        ImageView previewImage = currentWrapper.previewImage;
                        // pdfPageIndex has already been advanced at this point. An early return
                        // therefore skips this page without posting, and the chain stops with the
                        // progress bar still showing.
                        if (previewImage == null || currentWrapper.canvasLayout == null || currentWrapper.stickerView == null || pageAfterExport <= 0) {
                            return;
                        }
                        previewImage.setVisibility(View.GONE);
                        currentWrapper.deselectStickers();
                        currentWrapper.hideGuideLines();
                        currentWrapper.prepareForCapture();
                        currentWrapper.isLoading = false;
                        View backgroundToolsLayout = currentWrapper.backgroundToolsLayout;
                        if (backgroundToolsLayout != null) {
                            backgroundToolsLayout.post(new PdfPageRunnable(currentWrapper, document, pageAfterExport, 2));
                        }
                        return;
                    }
                    ImageView previewImage = currentWrapper.previewImage;
                    if (previewImage == null || currentWrapper.canvasLayout == null || currentWrapper.stickerView == null || pageAfterExport <= 0) {
                        return;
                    }
                    previewImage.setVisibility(View.GONE);
                    currentWrapper.deselectStickers();
                    currentWrapper.hideGuideLines();
                    currentWrapper.prepareForCapture();
                    currentWrapper.isLoading = false;
                    View backgroundToolsLayout = currentWrapper.backgroundToolsLayout;
                    if (backgroundToolsLayout != null) {
                        backgroundToolsLayout.post(new PdfPageRunnable(currentWrapper, document, pageAfterExport, 1));
                    }
                    return;
                }
                ((StickerEditFragment) pagerAdapter.getFragmentAt(0)).savePdfDocument(document);
                return;
            }
        }
        hideProgressBar_();
    }

    @Override
    public final void onFlipChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFlipChanged(value);
        }
    }

    @Override
    public final void showToolsLayout() {
        // Resets the shared static history mode to 3 whenever the tools layout is shown. The value
        // is shared by all instances.
        historyMode = 3;
        View toolsLayout = this.bottomToolsLayout;
        // The bounce animation only plays when the layout was hidden, so repeated calls don't
        // restart it.
        if (toolsLayout != null && toolsLayout.getVisibility() != View.VISIBLE) {
            this.bottomToolsLayout.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.BounceInUp).withListener(new ToolsLayoutAnimListener()).duration(400L).playOn(this.bottomToolsLayout);
        }
    }

    @Override
    public final void onAlignmentChanged(int value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onAlignmentChanged(value);
        }
    }

    /**
     * Same chain as addNextPdfPage, but it always uses mode 0 regardless of API level.
     */
    public final void addNextPdfPageDirect(PdfDocument document) {
        if (document != null) {
            if (pagerAdapter != null && pagerAdapter.fragments.size() > 0) {
                if (pdfPageIndex < pagerAdapter.fragments.size()) {
                    StickerEditFragment currentWrapper = (StickerEditFragment) pagerAdapter.getFragmentAt(pdfPageIndex);
                    int pageAfterExport = pdfPageIndex + 1;
                    pdfPageIndex = pageAfterExport;
                    ImageView previewImage = currentWrapper.previewImage;
                    if (previewImage == null || currentWrapper.canvasLayout == null || currentWrapper.stickerView == null || pageAfterExport <= 0) {
                        return;
                    }
                    previewImage.setVisibility(View.GONE);
                    currentWrapper.deselectStickers();
                    currentWrapper.hideGuideLines();
                    currentWrapper.prepareForCapture();
                    currentWrapper.isLoading = false;
                    View backgroundToolsLayout = currentWrapper.backgroundToolsLayout;
                    if (backgroundToolsLayout != null) {
                        backgroundToolsLayout.post(new PdfPageRunnable(currentWrapper, document, pageAfterExport, 0));
                    }
                    return;
                }
                ((StickerEditFragment) pagerAdapter.getFragmentAt(0)).savePdfDocument(document);
                return;
            }
        }
        hideProgressBar_();
    }

    @Override
    public final void onTextStyleSelected(StyleOption style) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextStyleSelected(style);
        }
    }

    @Override
    public final void onUndo() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onUndo();
        }
    }

    @Override
    public final void onRedo() {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onRedo();
        }
    }

    /**
     * Builds preview images one page per call: each call handles the page at editPageIndex, then
     * either posts work that continues the chain or recurses for pages kept as original. When
     * editPageIndex passes the last page, the index resets to 0 and the add-page dialog is shown.
     */
    public final void prepareNextPagePreview() {
        boolean allPagesResizable = true;
        int selectedPage = this.currentPage;
        if (selectedPage != -1) {
            EditorSettings.currentPage = selectedPage;
        }
        String selectedText = EditorSettings.selectedText;
        if (pagerAdapter != null && pagerAdapter.fragments.size() > 0) {
            MultiPageJsonList project = bkProject;
            if (project != null && project.getJsonListObjArrayList() != null && bkProject.getJsonListObjArrayList().size() > 0) {
                bkProject.getJsonListObjArrayList().size();
                // Both the project page list and the pager bound the loop. A mismatch in their
                // sizes ends the chain early and opens the dialog.
                if (editPageIndex < bkProject.getJsonListObjArrayList().size() && editPageIndex < pagerAdapter.fragments.size()) {
                    JsonListObj pageObj = (JsonListObj) bkProject.getJsonListObjArrayList().get(editPageIndex);
                    if (pageObj != null) {
                        Objects.toString(pageObj.getBackgroundJson());
                        if (!pageObj.getPreviewOriginal()) {
                            StickerEditFragment currentWrapper = (StickerEditFragment) pagerAdapter.getFragmentAt(editPageIndex);
                            // Stores the current index on the page fragment, then advances
                            // editPageIndex past it in one step. For example, editPageIndex 2 tags
                            // the fragment with 2 and leaves editPageIndex at 3.
                            editPageIndex = (currentWrapper.pageIndex = editPageIndex) + 1;
                            ImageView previewImage = currentWrapper.previewImage;
                            if (previewImage != null) {
                                previewImage.setVisibility(View.GONE);
                            }
                            View stickerToolsLayout = currentWrapper.stickerToolsLayout;
                            if (stickerToolsLayout != null) {
                                stickerToolsLayout.setVisibility(View.GONE);
                            }
                            View backgroundToolsLayout = currentWrapper.backgroundToolsLayout;
                            if (backgroundToolsLayout != null) {
                                backgroundToolsLayout.setVisibility(View.GONE);
                            }
                            currentWrapper.isLoading = false;
                            View postTarget = currentWrapper.backgroundToolsLayout;
                            if (postTarget != null) {
                                postTarget.post(new PageTaskRunnable(currentWrapper, 15));
                            }
                        } else {
                            // Page keeps its original preview: reserve an empty slot and move on
                            int pageIndex = editPageIndex;
                            ArrayList previews = PreviewStore.instance.previews;
                            if (previews != null) {
                                // The null is inserted at pageIndex so that list positions in
                                // previews keep lining up with page indexes for the pages rendered
                                // later.
                                previews.add(pageIndex, null);
                            }
                            editPageIndex++;
                            // Recursion depth grows with the number of consecutive pages that keep
                            // their original preview. It stops at the first page that needs
                            // rendering or at the end of the list.
                            prepareNextPagePreview();
                        }
                    }
                } else if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    // Resetting here lets a later preview pass start again from the first page.
                    editPageIndex = 0;
                    int resizablePageCount = 0;
                    for (int i = 0; i < bkProject.getJsonListObjArrayList().size(); i++) {
                        if (((JsonListObj) bkProject.getJsonListObjArrayList().get(i)).getResizeRatioItem() != null
                                && ((JsonListObj) bkProject.getJsonListObjArrayList().get(i)).getResizeRatioItem().getNo() != null) {
                            resizablePageCount++;
                        }
                    }
                    // The flag stays true only when every page has a resize ratio with a non-null
                    // number. One page without it turns the flag off for the whole project.
                    if (resizablePageCount != bkProject.getJsonListObjArrayList().size()) {
                        allPagesResizable = false;
                    }
                    FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        MultiPageJsonList dialogProject = bkProject;
                        int dialogReEditId = reEditId;
                        boolean fromTextOnImageTools = isFromTextOnImageTools;
                        AddNewPageDialog dialog = new AddNewPageDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("re_edit_id", dialogReEditId);
                        bundle.putSerializable("multiple_page_json_obj", dialogProject);
                        bundle.putBoolean("is_available_canvas_resize_data", allPagesResizable);
                        bundle.putBoolean("is_come_from_text_on_image_tools", fromTextOnImageTools);
                        dialog.setArguments(bundle);
                        dialog.setStyle(0, com.nra.productmarketingmaker.R.style.AddNewPageDialogTheme);
                        dialog.callback = this;
                        dialog.show(supportFragmentManager, AddNewPageDialog.class.getName());
                    }
                }
            }
        }
    }

    @Override
    public final void onFontSelected(String value) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onFontSelected(value);
        }
    }

    @Override
    public final void onTextChanged(String value, boolean flag) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onTextChanged(value, flag);
        }
    }

    @Override
    public final void onPositionChanged(int first, int second) {
        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPositionChanged(first, second);
        }
    }
}
