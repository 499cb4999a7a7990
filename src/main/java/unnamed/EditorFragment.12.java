package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;
import com.ui.view.zoomview.ZoomLayout;
import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Editor host fragment. It owns the list of page data (cardDataList) and the pager of per-page
 * StickerEditFragment instances. Most listener callbacks are forwarded to the page currently shown
 * in the pager, and they do nothing when no page fragment exists.
 */
public class EditorFragment extends ProgressFragment2 implements EditorActionListener, View.OnClickListener, PageActionListener, QualitySelectListener, DetailSelectListener, ItemSelectListener, View.OnTouchListener, PageEditListener, EditorStateListener
{
    public static float density;

    public BorderHelper pageDrawer;
    public BorderHelper borderDrawer;
    public Activity activity12;

    public LayerPanel layerPanel2;
    public EffectHolder sobelThresholdFilter;
    public ClipboardHelper clipboardHelper;
    public ApplyStickerUtil applyStickerUtil;

    public float sampleWidth;
    public float sampleHeight;
    public float oldCardWidth;
    public float oldCardHeight;
    public int customRatioId = -1;
    public CanvasRatio pendingCanvasSize;
    public int reEditId = -1;
    public final int orientation = ApiEndpoints.defaultVersion;
    public int maxFilterCount = 0;
    public int filterIndex = 1;
    public boolean isFreshCard = false;
    public int currentMode;
    public String pendingText = "";

    public int selectedPageNo = 0;

    public BackgroundTask doneRunnable;

    public View rootView;

    public boolean isFromMyDesign = false;
    public boolean isFromTextOnImageTools = false;

    public int renderedPageCount = 0;

    public ViewPager2 pager;
    public CollageFragmentAdapter pagerAdapter;
    public CardView addPageCard;
    public ScrollingPagerIndicator pagerIndicator;

    public boolean isRestored = false;
    public ImageView nextButton;
    public ImageView previousButton;

    public Handler handler;
    public boolean isFromCanvasResize = false;
    public boolean isFromMyDesignCanvasResize = false;
    public boolean isFromCanvasAutoResize = false;
    public boolean applyToAllPages = false;

    public ArrayList itemList = new ArrayList<>();

    public final ArrayList<JsonListObj> cardDataList = new ArrayList<>();
    public MultiPageJsonList bkProject;

    public boolean canPaste = false;

    public Typeface selectedTypeface;
    public Typeface normalTypeface;

    public LinearLayout editorLayout;
    public RelativeLayout mainToolbarLayout;
    public TextView autoResizeText;

    public ImageView copyButton;
    public ImageView backButton;
    public TextView titleText;
    public ImageView closeIcon;
    public ImageView layerButton;
    public ImageView howToUseButton;
    public ImageView alignLeftIcon;
    public ImageView backgroundIcon;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView backIcon;
    public ImageView fontSizeIcon;
    public ImageView addIcon;
    public ImageView howToUseResizeButton;
    public TextView resizeApplyButton;
    public ImageView closeResizeButton;
    public ImageView previewImage;
    public ImageView zoomOutButton;
    public ImageView overlayIcon;
    public ImageView badgeIcon;

    public LinearLayout backgroundImageLayer;
    public LinearLayoutCompat actionRow;
    public LinearLayoutCompat leftBulletList;
    public LinearLayoutCompat addImageButton;
    public LinearLayoutCompat originalLayoutCompat;
    public LinearLayoutCompat backgroundImageButton;
    public LinearLayoutCompat detailRow;
    public LinearLayoutCompat dimensionLayoutCompat;
    public LinearLayoutCompat promoRow;
    public LinearLayoutCompat bottomRow;
    public LinearLayoutCompat addDrawingButton;
    public LinearLayoutCompat optionRowThree;
    public LinearLayoutCompat addLinkButton;
    public LinearLayoutCompat aiRemoverButton;
    public LinearLayoutCompat bottomToolbar;

    public RelativeLayout emptyView;
    public Button nextButton2;
    public Button applyButton;
    public Button doneButton;

    public ImageView bulletNoneButton;
    public ImageView bullet1Button;
    public ImageView bullet2Button;
    public ImageView bullet3Button;
    public ImageView bullet4Button;
    public ImageView borderView;
    public ImageView bullet6Button;
    public ImageView bullet7Button;
    public ImageView bullet8Button;
    public ImageView bullet9Button;
    public ImageView bullet10Button;
    public ImageView bullet11Button;
    public ImageView bullet12Button;
    public ImageView bullet13Button;
    public ImageView bullet14Button;
    public ImageView asteriskBullet;
    public ImageView bullet16Button;
    public ImageView arrowHeadBullet;
    public ImageView bullet18Button;
    public ImageView bullet19Button;
    public ImageView arrowBullet;
    public ImageView bullet21Button;
    public ImageView bullet22Button;
    public ImageView arrowShaftBullet;

    public RelativeLayout bottomBar;
    public RelativeLayout bulletPanelLayout;

    public TextView headerText;
    public TextView messageText;
    public TextView subtitleText;
    public LinearLayout toolbarContainer;
    public LinearLayout optionsContainer;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        if (AppUtils.isContextValid(activity12) && isAdded() && !isRestored)
        {

            // The feature-intro dialogs are considered only after more than two app opens, and
            // only when the editor-open count is even. At most one dialog is shown per opening, in
            // the order 3, 2, 1, and each is skipped once its "show me" flag is false.
            int appOpenCounter = SessionManager.getInstance().prefs.getInt("app_open_count",0);

            if (appOpenCounter>2 && SessionManager.getInstance().prefs.getInt("editor_screen_open_count",0)%2 == 0)
            {

                // The dialogs are skipped when the editor was reached through a resize started
                // from My Design.
                if (!isFromMyDesignCanvasResize)
                {
                    boolean isResizeCanvas = SessionManager.getInstance().prefs.getBoolean("canvas_resize_show_me_dialog",true);

                    if (isResizeCanvas)
                    {
                        showFeatureDialog(3);

                    }

                    else
                    {
                        boolean isAiRemover = SessionManager.getInstance().prefs.getBoolean("ai_remover_show_me_dialog",true);

                        if (isAiRemover){
                            showFeatureDialog(2);

                        }else {

                            boolean isHyDraw = SessionManager.getInstance().prefs.getBoolean("hylink_show_me_dialog",true);

                            if (isHyDraw){
                                showFeatureDialog(1);
                            }
                        }


                    }
                }

            }
        }

        //first app install
        if (SessionManager.getInstance().getFreshAppInstall() == 0)
        {

            if (SessionManager.getInstance().prefs.getBoolean("is_first_time",true))
            {
                // 1 fresh installed app
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.editor.putInt("is_fresh_app_install", 1);
                // commit() writes synchronously, so the install state is stored before the rest of
                // the setup reads it.
                sessionManager.editor.commit();

            } else {
                // 2 not a fresh installed app
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.editor.putInt("is_fresh_app_install", 2);
                sessionManager.editor.commit();
            }
        }


        if (!SessionManager.getInstance().isPurchasedAdFree() && AdManager.getAdManager() != null)
        {
            AdManager.getAdManager().show(AdPlacement.SAVE);
        }


        if (AppUtils.isContextValid(activity12))
        {
            // density is static, so the most recent fragment's display metrics apply to every user
            // of this field.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ViewMathUtils.loadDisplayMetrics(activity12, displayMetrics);
            density = displayMetrics.density;
        }



        if (AppUtils.isContextValid(activity12)) {

            selectedTypeface = FontLoader.loadFont(com.nra.productmarketingmaker.R.font.azo_sans_regular, activity12);
            normalTypeface = FontLoader.loadFont(com.nra.productmarketingmaker.R.font.azo_sans_regular, activity12);
        }


        // The editor panel starts hidden and the main toolbar starts visible. The panel is only
        // shown after a later action.
        if (editorLayout != null) {
            editorLayout.setVisibility(View.GONE);
        }

        if (mainToolbarLayout != null) {
            mainToolbarLayout.setVisibility(View.VISIBLE);
        }


        if (autoResizeText != null) {
            // Setting the text view as selected is what lets a marquee-style TextView scroll its
            // text.
            autoResizeText.setSelected(true);
        }

        refreshToolbarLayout();



        if (optionRowThree != null) {
            optionRowThree.setOnClickListener(this);
        }

        //copy
        if (copyButton != null) {
            copyButton.setOnClickListener(this);
        }

        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (titleText != null) {
            titleText.setOnClickListener(this);
        }

        if (closeIcon != null) {
            closeIcon.setOnClickListener(this);
        }

        if (layerButton != null) {

            layerButton.setOnClickListener(this);
        }

        if (howToUseButton != null) {
            howToUseButton.setOnClickListener(this);
        }

        if (alignLeftIcon!= null) {
            alignLeftIcon.setOnClickListener(this);
        }

        if (backgroundIcon != null) {
            backgroundIcon.setOnClickListener(this);
        }

        if (undoButton != null) {
            undoButton.setOnClickListener(this);
        }

        if (redoButton != null) {
            redoButton.setOnClickListener(this);
        }


        if (addPageCard != null) {
            addPageCard.setOnClickListener(this);
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        if (previousButton != null) {
            previousButton.setOnClickListener(this);
        }


        if (aiRemoverButton != null) {
            aiRemoverButton.setOnClickListener(this);
        }


        if (bottomToolbar != null) {
            bottomToolbar.setOnClickListener(this);
        }

        if (actionRow != null) {
            actionRow.setOnClickListener(this);
        }

        if (addLinkButton != null) {
            addLinkButton.setOnClickListener(this);
        }

        if (addImageButton != null) {
            addImageButton.setOnClickListener(this);
        }

        if (leftBulletList != null) {
            leftBulletList.setOnClickListener(this);
        }

        if (originalLayoutCompat != null) {
            originalLayoutCompat.setOnClickListener(this);
        }

        if (detailRow != null) {
            detailRow.setOnClickListener(this);
        }

        if (dimensionLayoutCompat != null) {
            dimensionLayoutCompat.setOnClickListener(this);
        }

        if (promoRow != null) {
            promoRow.setOnClickListener(this);
        }

        if (bottomRow != null) {
            bottomRow.setOnClickListener(this);
        }

        if (backgroundImageButton != null) {
            backgroundImageButton.setOnClickListener(this);
        }

        if (addDrawingButton != null) {
            addDrawingButton.setOnClickListener(this);
        }

        if (bulletNoneButton != null) {
            bulletNoneButton.setOnClickListener(this);
        }

        if (bullet1Button != null) {
            bullet1Button.setOnClickListener(this);
        }

        if (bullet2Button != null) {
            bullet2Button.setOnClickListener(this);
        }

        if (bullet3Button != null) {
            bullet3Button.setOnClickListener(this);
        }

        if (bullet4Button != null) {
            bullet4Button.setOnClickListener(this);
        }


        if (borderView != null) {
            borderView.setOnClickListener(this);
        }



        if (bullet6Button != null) {
            bullet6Button.setOnClickListener(this);
        }

        if (bullet7Button != null) {
            bullet7Button.setOnClickListener(this);
        }

        if (bullet8Button != null) {
            bullet8Button.setOnClickListener(this);
        }

        if (bullet9Button != null) {
            bullet9Button.setOnClickListener(this);
        }

        if (bullet10Button != null) {
            bullet10Button.setOnClickListener(this);
        }

        if (bullet11Button != null) {
            bullet11Button.setOnClickListener(this);
        }

        if (bullet12Button != null) {
            bullet12Button.setOnClickListener(this);
        }

        if (bullet13Button != null) {
            bullet13Button.setOnClickListener(this);
        }

        if (bullet14Button != null) {
            bullet14Button.setOnClickListener(this);
        }

        if (asteriskBullet != null) {
            asteriskBullet.setOnClickListener(this);
        }

        if (bullet16Button != null) {
            bullet16Button.setOnClickListener(this);
        }


        if (arrowHeadBullet != null) {
            arrowHeadBullet.setOnClickListener(this);
        }

        if (bullet18Button != null) {
            bullet18Button.setOnClickListener(this);
        }

        if (bullet19Button != null) {
            bullet19Button.setOnClickListener(this);
        }

        if (arrowBullet != null) {
            arrowBullet.setOnClickListener(this);
        }

        if (bullet21Button != null) {
            bullet21Button.setOnClickListener(this);
        }

        if (bullet22Button != null) {
            bullet22Button.setOnClickListener(this);
        }

        if (arrowShaftBullet != null) {
            arrowShaftBullet.setOnClickListener(this);
        }

        if (addIcon != null) {
            addIcon.setOnClickListener(this);
        }

        if (fontSizeIcon != null) {
            fontSizeIcon.setOnClickListener(this);
        }



        if (emptyView != null) {
            emptyView.setOnClickListener(this);
        }

        if (nextButton2 != null) {
            nextButton2.setOnClickListener(this);
        }

        if (applyButton != null) {
            applyButton.setOnClickListener(this);
        }

        if (doneButton != null) {
            doneButton.setOnClickListener(this);
        }

        if (backgroundImageLayer != null) {
            backgroundImageLayer.setOnClickListener(this);
        }


        if (previewImage != null)
        {
            previewImage.setOnTouchListener(this);
        }

        if (zoomOutButton != null)
        {
            zoomOutButton.setOnTouchListener(this);
        }

        if (howToUseResizeButton != null) {

            howToUseResizeButton.setOnClickListener(this);
        }

        if (resizeApplyButton != null) {
            resizeApplyButton.setOnClickListener(this);
        }

        if (closeResizeButton != null) {
            closeResizeButton.setOnClickListener(this);
        }



        // The task is kept in a field so it can be posted again later without creating a new one.
        doneRunnable = new BackgroundTask(this,2);


        resetZoomState();




        // Step 1: the multi-page project
        if (bkProject != null)
        {


            // Step 2: add the project's pages to cardDataList
            if (cardDataList != null)
            {

                // The project's pages are appended, not swapped in. cardDataList is final and
                // shared with the adapter, so it must be mutated rather than reassigned.
                if (bkProject.getJsonListObjArrayList()!=null)
                {
                    //added multipage project to our card data project
                    cardDataList.addAll(bkProject.getJsonListObjArrayList());


                }

                // Outside of canvas resize, and for a resize applied to all pages, pages are built
                // through addPages. Only a single-page resize builds its fragments inline here.
                if (isFromCanvasResize)
                {
                    if (applyToAllPages)
                    {
                        addPages(cardDataList);
                    }

                    else {
                        // A selectedPageNo of -1 is treated as the first page, so the per-page
                        // comparisons below and the initial scroll always have a real index.
                        if (selectedPageNo == -1)
                        {
                            selectedPageNo = 0;
                        }

                        // The resize inputs are copied into locals before the loop, so every page
                        // in this pass is built from the same values even if the fields change
                        // during the loop.
                        float current_sampleWidth = sampleWidth;
                        float current_sampleHeight = sampleHeight;
                        int selectedPageNumber = selectedPageNo;

                        int current_custom_ratio_id = customRatioId;
                        CanvasRatio current_canvas_resize_item = pendingCanvasSize;



                        try {
                            if (AppUtils.isContextValid(activity12) && pager != null && pagerAdapter != null && cardDataList.size() >0)
                            {
                                for (int i=0; i<cardDataList.size(); i++)
                                {
                                    JsonListObj jsonListObj = cardDataList.get(i);

                                    Bundle bundle = new Bundle();

                                    bundle.putBoolean("is_come_from_my_design",isFromMyDesign);
                                    bundle.putBoolean("is_come_from_canvas_resize",isFromCanvasResize);
                                    bundle.putBoolean("is_come_from_my_design_canvas_resize",isFromMyDesignCanvasResize);
                                    bundle.putBoolean("is_come_from_canvas_auto_resize",isFromCanvasAutoResize);
                                    bundle.putBoolean("is_apply_changes_on_all_pages",applyToAllPages);

                                    if (applyToAllPages)
                                    {
                                        bundle.putFloat("sample_width",current_sampleWidth);
                                        bundle.putFloat("sample_height",current_sampleHeight);

                                    }


                                    else {

                                        // When only one page is resized, that page gets the new
                                        // sample size. Every other page keeps its own stored width
                                        // and height, so those pages are not rescaled.
                                        if (i == selectedPageNumber)
                                        {
                                            bundle.putFloat("sample_width",current_sampleWidth);
                                            bundle.putFloat("sample_height",current_sampleHeight);
                                        }

                                        else {
                                            bundle.putFloat("sample_width",jsonListObj.getWidth());
                                            bundle.putFloat("sample_height",jsonListObj.getHeight());

                                        }
                                    }



                                    // The resize ratio item is written into the page data itself,
                                    // so it travels with the serialized "json_obj" below. Pages
                                    // other than the selected one keep whatever ratio item they
                                    // already had.
                                    if (applyToAllPages)
                                    {
                                        jsonListObj.setResizeRatioItem(current_canvas_resize_item);
                                    }

                                    else {

                                        if (i == selectedPageNumber)
                                        {
                                            jsonListObj.setResizeRatioItem(current_canvas_resize_item);

                                        }
                                    }


                                    // The old card size and the ratio id go to every page
                                    // regardless of applyToAllPages. Each page fragment decides
                                    // from these values whether to rescale.
                                    bundle.putFloat("old_card_width",oldCardWidth);
                                    bundle.putFloat("old_card_height",oldCardHeight);


                                    bundle.putInt("custom_ratio_id",current_custom_ratio_id);
                                    bundle.putInt("re_edit_id",reEditId);
                                    bundle.putInt("orientation",orientation);

                                    bundle.putInt("page_number",i);
                                    bundle.putBoolean("is_fresh_card",isFreshCard);
                                    bundle.putBoolean("is_come_from_text_on_image_tools",isFromTextOnImageTools);

                                    // The page object is put in the bundle after
                                    // setResizeRatioItem has run. Moving this line above that call
                                    // would send the page without its new ratio.
                                    bundle.putSerializable("json_obj",jsonListObj);
                                    StickerEditFragment editCollageFragment = new StickerEditFragment();
                                    editCollageFragment.setArguments(bundle);
                                    editCollageFragment.editListener = this;
                                    editCollageFragment.position = i;

                                    // fragments and pendingFragments are appended together with
                                    // one entry per page. Code that indexes one list by the other
                                    // relies on both lists staying the same length.
                                    pagerAdapter.fragments.add(editCollageFragment);
                                    pagerAdapter.pendingFragments.add("");
                                }

                                if (pager!=null)
                                {
                                    // The pager updates are posted rather than run inline, so they
                                    // run after the adapter lists above are filled.
                                    pager.post(new BackgroundTask(this,12));



                                    // Only a plain open (no canvas resize) and a single-page
                                    // resize scroll to the chosen page. A resize applied to all
                                    // pages stays on the pager's default page.
                                    if (!isFromCanvasResize)
                                    {
                                        pager.post(new ScrollToPageTask(this, selectedPageNumber,6));
                                    }

                                    else {

                                        if (!applyToAllPages)
                                        {
                                            pager.post(new ScrollToPageTask(this, selectedPageNumber,0));
                                        }
                                    }
                                }


                                if (pager!=null)
                                {
                                    pager.a(new PageChangeListener(this,selectedPageNumber));
                                }

                                if (pagerIndicator!=null)
                                {
                                    if (pager!=null)
                                    {
                                        pagerIndicator.b(new ChildFontSelectListener(this), pager);
                                    }
                                }
                            }

                        } catch (Throwable e)
                        {
                            e.printStackTrace();
                        }
                    }
                }



                else {
                    addPages(cardDataList);

                }


            }

        }




        // Allow paging when the current page is at its minimum zoom
        if (hasPageFragment() && ((StickerEditFragment) getCurrentFragment()).getCurrentZoom() == ((StickerEditFragment) getCurrentFragment()).getMinZoom()) {


            if (pager != null) {
                pager.setUserInputEnabled(true);
            }


        }


        if (bottomBar != null) {
            bottomBar.setOnTouchListener(new PanelTouchListener(this, 0));
        }


        if (bulletPanelLayout != null)
        {
            bulletPanelLayout.setOnTouchListener(new PanelTouchListener(this, 1));
        }

        setupThumbnailList();


        if (backIcon != null) {

            // backIcon is hidden for ad-free purchasers and shown to everyone else.
            if (SessionManager.getInstance().isPurchasedAdFree()) {
                backIcon.setVisibility(View.GONE);
            } else {
                backIcon.setVisibility(View.VISIBLE);
            }
        }

        loadBackgroundFilter();

        // Initialize Handler and post the Runnable
        new Handler().postDelayed(new BackgroundTask(this,8), 200L);
    }



    @Override
    public final void onPositionChanged(int mPosition) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPositionChanged(mPosition);
        }
    }

    @Override
    public final void onPrepared() {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onPrepared();
        }
    }

    /**
     * This replaces one page's data and saves the whole project in the background. The call is
     * ignored when the position is out of range, when the list is empty, or when the new data is
     * null. With no project loaded, the list is updated but nothing is saved.
     */
    public final void updateJsonObjAt(int position, JsonListObj updatedJsonObj)
    {
        if (cardDataList!=null && cardDataList.size() >0 && position >=0 && position < cardDataList.size() && updatedJsonObj!=null)
        {
            cardDataList.set(position,updatedJsonObj);

            if (bkProject != null)
            {
                // The project is pointed at the same list instance, so later edits to cardDataList
                // are also seen by bkProject.
                bkProject.setJsonListObjArrayList(cardDataList);

                MultiPageJsonList project = bkProject;
                // isFromCanvasAutoResize is read now, so the save callback uses the value from
                // when the save was started.
                boolean autoResize = isFromCanvasAutoResize;
                try {
                    SaveProjectTask task = new SaveProjectTask(this, 21, project, false);
                    ProjectSaveCallBack callback = new ProjectSaveCallBack(this, autoResize);
                    BackgroundExecutor executor = new BackgroundExecutor();
                    executor.task = task;
                    executor.callback = callback;
                    executor.errorCallback = null;
                    // No error callback is set. A failed save is not reported, and only a failure
                    // while starting the task is printed.
                    executor.execute();
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }


        }


    }



    /**
     * Disabling copy also clears canPaste, so the copy flag and the button state always change
     * together. Nothing changes when the button view is absent.
     */
    public final void disableCopyButton()
    {
        if (copyButton != null) {
            canPaste = false;
            copyButton.setEnabled(false);
            copyButton.setImageResource(com.nra.productmarketingmaker.R.drawable.ic_editor_copy_disable);
        }
    }


    @Override
    public final void onQualityChanged(int currentQuality) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onQualityChanged(currentQuality);
        }

    }

    @Override
    public final void onNameChanged(String newName) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onNameChanged(newName);
        }
    }

    @Override
    public final void onDetailsChanged(int currentQuality, String currentOrientation, String orientationStatus, String selectedRatio, String exportType, Boolean savePinned, int selectedId) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onDetailsChanged(currentQuality, currentOrientation, orientationStatus, selectedRatio, exportType, savePinned, selectedId);
        }

    }

    /**
     * The zoom-in image is dimmed to half alpha (128 of 255) at maximum zoom, and the zoom-out
     * image is dimmed at minimum zoom. For example, with a maximum of 4.0, a zoom level of 4.0
     * dims the zoom-in image.
     */
    public final void updateZoomButtons(ZoomLayout zoomLayout, float zoomLevel) {
        if (previewImage != null && zoomLayout != null) {
            previewImage.setImageAlpha(zoomLevel >= zoomLayout.getMaxZoom() ? 128 : 255);
        }
        if (zoomOutButton != null && zoomLayout != null) {
            zoomOutButton.setImageAlpha(zoomLevel <= zoomLayout.getMinZoom() ? 128 : 255);
        }
    }

    /**
     * The layer button is enabled only when there is at least one item. A null list or an empty
     * list shows the disabled icon.
     */
    public final void updateLayerButton() {

        if (layerButton!=null){

            if (itemList!=null && itemList.size()>0){
                layerButton.setEnabled(true);
                layerButton.setImageResource(com.nra.productmarketingmaker.R.drawable.ic_editor_layer);
            }
            else {
                layerButton.setEnabled(false);
                layerButton.setImageResource(com.nra.productmarketingmaker.R.drawable.ic_editor_layer_disable);
            }
        }
    }

    @Override
    public final void onReset() {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onReset();
        }
    }

    @Override
    public final void onItemChanged(GradientColor2 gradientColor) {

        if (hasPageFragment()) {
            ((StickerEditFragment) getCurrentFragment()).onItemChanged(gradientColor);
        }
    }
}
