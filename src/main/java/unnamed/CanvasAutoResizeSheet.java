/*
 * Bottom sheet that turns one page of a design into new pages, one for each canvas size the user
 * checks across category tabs. onCreate gets the design from CanvasHelper by re_edit_id or, when
 * opened from text tools, from a serialized argument. onViewCreated builds one tab per named
 * category from a JSON asset. Checks arrive through onItemChecked, which fills selectedItems and
 * mirrors its count into ApiEndpoints.currentStateFlag. On apply, when isPurchasedAdFree holds,
 * the new pages are saved or passed on, an editor opens and the host finishes; otherwise the
 * chosen size numbers go to BaseFragmentActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.EditorActivity;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("ALL")
public class CanvasAutoResizeSheet extends BottomSheetDialogFragment implements View.OnClickListener, ItemClickListener {

    /**
     * Static, so it is shared by every instance. It keeps show() from adding a second sheet until
     * the sheet is dismissed, whether by dismissSheet() or by the user.
     */
    public static boolean isSheetShowing = false;

    /**
     * Ratio categories parsed from the asset in onViewCreated, one tab each; releaseResources
     * clears the list and then sets it to null.
     */
    public ArrayList<CanvasResizeRatio> customRatios = new ArrayList<>();
    public ContentHelper dbHelper;
    public float lastWidth = 0;
    public float lastHeight = 0;
    public int customRatioId = 0;
    /**
     * Sample width and height from the arguments, passed unchanged to every tab's list fragment
     * under the same keys.
     */
    public float sampleWidth;
    public float sampleHeight;
    /**
     * Id of the saved design to resize; -1 when the argument is missing, and then no design is
     * read from the database.
     */
    public int reEditId;
    public Context context;
    public ImageView closeButton;
    public TextView applyButton;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Items gathered from the categories while the tabs are built; cleared before each rebuild.
     */
    public final ArrayList<CanvasRatio> ratioItems = new ArrayList<>();
    public Gson gson;
    /**
     * Ratios the user has checked, in check order; on apply each one becomes one new page, in this
     * same order.
     */
    public final ArrayList<CanvasRatio> selectedItems = new ArrayList<>();
    public CanvasHelper designDao;
    /**
     * New pages built on apply; they replace the page list of multiPageJson before it is saved or
     * passed on.
     */
    public final ArrayList<JsonListObj> resizedPages = new ArrayList<JsonListObj>();
    /**
     * The design being resized; it stays null when neither the database nor the arguments supply
     * one, and apply then only shows a hint.
     */
    public MultiPageJsonList multiPageJson = null;
    public PlayerListener callback;
    /**
     * Size of the source page, captured on apply and sent to the editor as old_card_width and
     * old_card_height.
     */
    public float oldCardWidth;
    public float oldCardHeight;
    public ImageView howTouse;
    public boolean howToUseClicked;
    /**
     * Index in the design's page list of the page that every new size is made from.
     */
    public int selectedPageNo;
    /**
     * Posted 500 ms after a how-to-use tap and removed in releaseResources, so it does not run
     * once the sheet is gone.
     */
    public DispatchRunnable delayedTask;
    public Handler handler;
    public FragmentActivity hostActivity;
    /**
     * Looked up only when the custom-size dialog is built, so it stays null until then; that
     * dialog and onResume set its visibility from the purchase state.
     */
    public ImageView proLabel;
    /**
     * Picks the editor that openEditor starts: EditActivity with flat extras when true,
     * EditorActivity with a nested bundle otherwise.
     */
    public boolean isFromMyDesign = false;
    /**
     * Reused on each apply to join the checked item numbers; selectedSizes then holds those
     * numbers parsed and sorted ascending.
     */
    public final StringBuilder selectedIdsBuilder = new StringBuilder();
    public int[] selectedSizes = new int[]{};
    /**
     * When true the design comes from the arguments instead of the database, and apply hands it to
     * EditorActivity without saving it.
     */
    public boolean isFromTextTools = false;
    /**
     * Canvas size fitted to the screen on apply; it is written onto the source page and stays 0
     * when no fit was ever computed.
     */
    public float canvasWidth = 0;
    public float canvasHeight = 0;

    /**
     * Runs before onCreate, so designDao already exists when onCreate loads the design by id; the
     * adapter uses the child fragment manager, so the tab fragments belong to this sheet.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.hostActivity = getActivity();
        dbHelper = new ContentHelper(context);
        designDao = new CanvasHelper(context);
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        delayedTask = new DispatchRunnable(this, 9);
        if (gson == null)
            gson = new Gson();
        Bundle bundle = getArguments();
        if (bundle != null) {
            reEditId = bundle.getInt("re_edit_id", -1);
            isFromTextTools = bundle.getBoolean("is_come_from_text_on_image_tools");

            // The design is read from the database by reEditId, or, from text tools, taken from
            // the argument; either way multiPageJson may end up null.
            if (!isFromTextTools) {
                MultiPageJsonList multiPageJsonList = null;
                if (designDao != null && reEditId != -1) {
                    multiPageJsonList = designDao.getDesignById(reEditId);
                }
                multiPageJson = multiPageJsonList;
            }else {
                // Bundle.getSerializable returns null when the key is absent.
                multiPageJson = (MultiPageJsonList) bundle.getSerializable("multiple_page_json_obj");
            }
            sampleWidth = bundle.getFloat("sample_width");
            sampleHeight = bundle.getFloat("sample_height");
            customRatioId = bundle.getInt("custom_ratio_id");
            selectedPageNo = bundle.getInt("current_selected_page_no");
            isFromMyDesign = bundle.getBoolean("is_come_from_my_design_click");
            // custom_ratio_id, 0 when absent, becomes the shared EditorDefaults.selectedRatioNo,
            // which onItemChecked later overwrites with each checked item's number.
            EditorDefaults.selectedRatioNo = customRatioId;
        }


    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_canvas_auto_resize_opt_editor, container, false);
        LinearLayout addCanvasBottomSelectionLayout = view.findViewById(R.id.layResizeOpt);
        closeButton = view.findViewById(R.id.btnClose);
        howTouse = view.findViewById(R.id.btnHowtoUse);
        TextView sizeTextView = view.findViewById(R.id.txtCanvasSize);
        applyButton = view.findViewById(R.id.btnCanvasApply);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (applyButton != null) {
            applyButton.setOnClickListener(this);
        }
        if (howTouse != null) {
            howTouse.setOnClickListener(this);
        }

        // Categories load only while the activity is valid and the fragment attached; API 28 and
        // above read canvas_resize_ratio.json, lower levels the lower_os file.
        if (AppUtils.isContextValid(hostActivity) && isAdded()) {
            CanvasResizeRatioResponse resizeRatioResponse = null;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                if (gson == null) {
                    gson = new Gson();
                }
                String loadJsonFromAsset = AssetUtils.loadJsonFromAsset(hostActivity, "canvas_resize_ratio.json");
                resizeRatioResponse = gson.fromJson(loadJsonFromAsset, CanvasResizeRatioResponse.class);
            } else {
                if (gson == null) {
                    gson = new Gson();
                }
                String loadJsonFromAsset = AssetUtils.loadJsonFromAsset(hostActivity, "canvas_resize_ratio_lower_os.json");
                resizeRatioResponse = gson.fromJson(loadJsonFromAsset, CanvasResizeRatioResponse.class);
            }
            // Cleared before adding so a repeated view creation does not stack the same categories
            // twice.
            customRatios.clear();
            customRatios.addAll(resizeRatioResponse.getCanvasResizeRatio());
        }

        try {
            if (AppUtils.isContextValid(hostActivity) && isAdded()) {
                if (pagerAdapter != null) {
                    // Tabs are reset first so each view creation rebuilds them from customRatios
                    // alone.
                    pagerAdapter.resetTabs();

                    ratioItems.clear();
                    if (customRatios != null && customRatios.size() > 0) {
                        for (int i = 0; i < customRatios.size(); i++) {

                            Fragment addDesignChoiceFragment = new CanvasResizeListFragment();

                            // A null category entry or null id falls back to catalog id 0.
                            int catalogId = 0;
                            if (customRatios.get(i) != null) {
                                if (customRatios.get(i).getCustomRatioItemId() != null) {
                                    catalogId = customRatios.get(i).getCustomRatioItemId();
                                }
                            }
                            ratioItems.addAll(customRatios.get(catalogId).getItems());
                            Bundle args = new Bundle();
                            // Each list fragment learns its category only through cr_catalog_id;
                            // the same id is kept in tags beside the tab's title.
                            args.putInt("cr_catalog_id", catalogId);
                            args.putFloat("sample_width", sampleWidth);
                            args.putFloat("sample_height", sampleHeight);
                            addDesignChoiceFragment.setArguments(args);

                            // A category with a null or empty name gets no tab; its fragment is
                            // built and dropped.
                            if (customRatios.get(i) != null)
                                if (customRatios.get(i).getCustomRatioName() != null && !customRatios.get(i).getCustomRatioName().isEmpty()) {
                                    String customRatioName = customRatios.get(i).getCustomRatioName();
                                    pagerAdapter.fragments.add(addDesignChoiceFragment);
                                    pagerAdapter.titles.add(customRatioName);
                                    pagerAdapter.tags.add(Integer.valueOf(catalogId));
                                }
                        }
                    }
                }
                if (tabLayout != null && viewPager != null && pagerAdapter != null) {
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    // The limit equals the tab count, so every tab's fragment stays alive while
                    // swiping instead of being destroyed and rebuilt.
                    viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (getDialog() != null) {
            getDialog().setOnKeyListener(new DialogKeyListener(this, 1));
        }




    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        Log.i("kd", "show: *************** ");
        try {
            // The flag is set only after super.show returns; if showing throws, for example after
            // the host's state was saved, the error is logged and the flag stays false so a later
            // call can try again.
            if (!isSheetShowing) {
                super.show(manager, tag);
                isSheetShowing = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        isSheetShowing = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseResources runs here and again from onDetach; its null checks make the second run
        // do nothing beyond resetting currentStateFlag.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // currentStateFlag holds the checked count while the sheet is up and returns to 0 once its
        // view goes away.
        ApiEndpoints.currentStateFlag = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Drops the Gson, ratio list and pending how-to-use task; code that needs Gson afterwards
     * creates a new one when the field is null.
     */
    public final void releaseResources() {
        if (gson != null) {
            gson = null;
        }

        if (customRatios != null) {
            customRatios.clear();
            customRatios = null;
        }

        if (handler != null && delayedTask != null) {
            // Removing the callback keeps the delayed task from running against a destroyed sheet.
            handler.removeCallbacks(delayedTask);
            handler = null;
            delayedTask = null;
        }
        ApiEndpoints.currentStateFlag = 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnClose:
                dismissSheet();
                break;

            // Apply needs at least one checked size and a non-null source page at selectedPageNo;
            // otherwise a snackbar anchored on the close button asks the user to pick a size.
            case R.id.btnCanvasApply:
                if (AppUtils.isActivityActive(this.hostActivity) && isAdded()) {
                    if (null == selectedItems || selectedItems.size() <= 0 || null == multiPageJson || null == multiPageJson.getJsonListObjArrayList() || multiPageJson.getJsonListObjArrayList().size() <= 0 || null == multiPageJson.getJsonListObjArrayList().get(selectedPageNo)) {
                        String msg = getString(R.string.select_one_size);
                        if (null != closeButton && AppUtils.isContextValid(this.hostActivity)) {
                            if (msg != null && !msg.isEmpty()) {
                                AppUtils.showSnackbar(this.hostActivity, closeButton, msg);
                            }
                        }
                    } else {
                        try {
                            // Joins the checked numbers, then splits and parses them back; e.g.
                            // checks 7 then 3 give "7,3" and selectedSizes [3, 7]. A parse error
                            // is only logged and apply carries on.
                            selectedIdsBuilder.setLength(0);
                            for (int i = 0; i < selectedItems.size(); i++) {
                                selectedIdsBuilder.append(selectedItems.get(i).getNo());
                                if (i < selectedItems.size() - 1) {
                                    selectedIdsBuilder.append(",");
                                }
                            }
                            if (null != selectedIdsBuilder) {
                                String[] strArray = selectedIdsBuilder.toString().trim().split(",");
                                selectedSizes = new int[strArray.length];
                                for (int j = 0; j < strArray.length; j++) {
                                    selectedSizes[j] = Integer.parseInt(strArray[j]);
                                }
                                Arrays.sort(selectedSizes);
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        // New pages are built only when SessionManager reports isPurchasedAdFree;
                        // otherwise the checked sizes are sent to BaseFragmentActivity instead.
                        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                            JsonListObj selectedOldPage = multiPageJson.getJsonListObjArrayList().get(selectedPageNo);
                            if (selectedOldPage != null) {
                                oldCardWidth = selectedOldPage.getWidth();
                                oldCardHeight = selectedOldPage.getHeight();
                                // Each new page copies every content layer of the old page. Only
                                // width, height, the ratio item and the layers' places differ. Sizes
                                // are truncated to int.
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    JsonListObj currentPage = new JsonListObj();

                                    currentPage.setSampleImg(selectedOldPage.getSampleImg());
                                    currentPage.setPreviewOriginall(false);
                                    if (selectedItems.get(i) != null) {
                                        if (selectedItems.get(i).getWidth() != null) {
                                            // Width and height are left unset on the new page when
                                            // the ratio has none.
                                            currentPage.setWidth(selectedItems.get(i).getWidth().intValue());
                                        }
                                        if (selectedItems.get(i).getHeight() != null) {
                                            currentPage.setHeight(selectedItems.get(i).getHeight().intValue());
                                        }
                                        currentPage.setResizeRatioItem(selectedItems.get(i));
                                    }
                                    currentPage.setBackgroundJson(selectedOldPage.getBackgroundJson());
                                    currentPage.setFrameJson(selectedOldPage.getFrameJson());
                                    // Each text, sticker and pictogram keeps its place relative to the page, as through the
                                    // editor's resize panel.
                                    JsonListObj scaled = StickerEditFragment.snapshot(selectedOldPage);
                                    // The layers are scaled to the new page's width and height,
                                    // which is why those are set above first.
                                    StickerEditFragment.scaleLayers(scaled, currentPage.getWidth(), currentPage.getHeight());
                                    currentPage.setTextJson(scaled.getTextJson());
                                    // Frame-image, image and SVG sticker layers come from the old
                                    // page as they are, not from the scaled snapshot.
                                    currentPage.setFrameImageStickerJson(selectedOldPage.getFrameImageStickerJson());
                                    currentPage.setPictogramStickerJson(scaled.getPictogramStickerJson());
                                    currentPage.setImageStickerJson(selectedOldPage.getImageStickerJson());
                                    currentPage.setStickerJson(scaled.getStickerJson());
                                    currentPage.setSvgStickerJson(selectedOldPage.getSvgStickerJson());

                                    selectedOldPage.getCanvasHeight();
                                    selectedOldPage.getCanvasWidth();
                                    // Runs only when the old page has no canvas size; the result
                                    // is stored on the old page, so with several sizes only the
                                    // first pass computes it.
                                    if (selectedOldPage.getCanvasHeight() == 0 || selectedOldPage.getCanvasWidth() == 0) {
                                        // Fit the canvas to the screen while keeping the page's aspect ratio
                                        Activity activity = this.hostActivity;
                                        float pageHeight = selectedOldPage.getHeight();
                                        float pageWidth = selectedOldPage.getWidth();
                                        if (AppUtils.isContextValid(activity) && pageHeight > 0 && pageWidth > 0) {
                                            DisplayMetrics metrics = new DisplayMetrics();
                                            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                                            int displayWidth = metrics.widthPixels;
                                            int displayHeight = metrics.heightPixels;
                                            float density = metrics.density;
                                            if (displayWidth > 0 && displayHeight > 0 && density > 0) {
                                                // Portrait page: height is the display height less
                                                // 166 dp. E.g. a 1080x1920 px screen at density 3
                                                // and a 1000x2000 page give height 1920-498=1422 and
                                                // width 1000*1422/2000=711.
                                                if (pageHeight > pageWidth) {
                                                    canvasHeight = displayHeight - Math.round(density * 166.0F);
                                                    canvasWidth = pageWidth * canvasHeight / pageHeight;
                                                } else if (pageHeight == pageWidth) {
                                                    // Square page: both sides are the display width less
                                                    // 10 dp, e.g. 1080-30=1050 at density 3.
                                                    canvasHeight = canvasWidth = (displayWidth - Math.round(10.0F * density));
                                                } else {
                                                    float screenRatio;
                                                    // Screen ratio is long side over short side, so it
                                                    // is at least 1 whichever way the device is held.
                                                    if (displayWidth > displayHeight) {
                                                        screenRatio = (float) displayWidth / displayHeight;
                                                    } else {
                                                        screenRatio = (float) displayHeight / displayWidth;
                                                    }

                                                    float ratio = pageWidth / pageHeight;
                                                    if (ratio > 0.0 && screenRatio > 0.0) {
                                                        // A page at least as wide as the screen ratio takes
                                                        // its width from the display height less 110 dp,
                                                        // else its height from the display width less 58 dp.
                                                        // At 1080x1920, density 3 (ratio about 1.78): a
                                                        // 2000x1000 page gives 1590x795; a 1500x1000 page
                                                        // gives height 906 and width 1359.
                                                        if (ratio >= screenRatio) {
                                                            canvasWidth = displayHeight - Math.round(density * 110.0F);
                                                            canvasHeight = pageHeight * canvasWidth / pageWidth;
                                                        } else {
                                                            canvasHeight = (displayWidth - Math.round(58.0F * density));
                                                            canvasWidth = pageWidth * canvasHeight / pageHeight;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // If the checks above failed, the fields keep their
                                        // earlier values, 0 on a first apply, and those are
                                        // stored.
                                        selectedOldPage.setCanvasWidth(canvasWidth);
                                        selectedOldPage.setCanvasHeight(canvasHeight);
                                    }
                                    // Every new page gets the old page's canvas size and density,
                                    // whatever its own width and height.
                                    currentPage.setCanvasWidth(selectedOldPage.getCanvasWidth());
                                    currentPage.setCanvasHeight(selectedOldPage.getCanvasHeight());
                                    currentPage.setCanvasDensity(selectedOldPage.getCanvasDensity());

                                    resizedPages.add(i, currentPage);

                                }
                                if (multiPageJson != null && resizedPages != null && resizedPages.size() > 0) {
                                    int insertedId = -1;
                                    // The design now holds only the new pages; the other pages of
                                    // the original are not kept.
                                    multiPageJson.setJsonListObjArrayList(resizedPages);
                                    if (!isFromTextTools) {
                                        try {
                                            if (null != dbHelper && null != designDao) {
                                                if (gson == null) {
                                                    gson = new Gson();
                                                }
                                                // insertDesign returns the new row id as text; when
                                                // parsing fails or gives -1 the editor is not
                                                // opened, yet the sheet still closes and the host
                                                // finishes below.
                                                insertedId = Integer.parseInt(designDao.insertDesign(gson.toJson(multiPageJson)));
                                                if (insertedId != -1) {
                                                    openEditor(insertedId);
                                                }
                                            }
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }else {
                                        // From text tools nothing is saved: the whole design
                                        // travels serialized in the intent, with re_edit_id -1.
                                        Intent intent = new Intent(context, EditorActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("is_come_from_canvas_auto_resize", true);
                                        bundle.putBoolean("is_come_from_text_on_image_tools", isFromTextTools);
                                        bundle.putSerializable("multiple_page_json_obj", multiPageJson);
                                        bundle.putInt("re_edit_id", -1);
                                        bundle.putFloat("old_card_width", oldCardWidth);
                                        bundle.putFloat("old_card_height", oldCardHeight);
                                        intent.putExtra("bundle", bundle);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                }
                            }
                            // Both run after the ad-free path whatever happened above, closing the
                            // sheet and ending the host once any next screen has been started.
                            dismissSheet();
                            this.hostActivity.finish();
                        } else {
                            if (AppUtils.isContextValid(this.hostActivity)){
                                Intent intent = new Intent(this.hostActivity, BaseFragmentActivity.class);
                                Bundle extras = ListUtils.createBundle("come_from", "multi_resize");
                                if (selectedSizes != null && selectedSizes.length > 0) {
                                    // Sent as Arrays.toString text, e.g. "[3, 7]", and only when
                                    // at least one number was parsed.
                                    extras.putString("extra_parameter_1", Arrays.toString(selectedSizes));
                                }
                                intent.putExtra("bundle", extras);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;

            case R.id.btnHowtoUse:
                // The flag blocks repeat taps from opening more info dialogs; this class never
                // sets it back to false.
                if (!howToUseClicked) {
                    howToUseClicked = true;

                    if (handler != null && delayedTask != null) {
                        handler.postDelayed(delayedTask, 500);
                    }

                    if (AppUtils.isContextValid(getActivity())) {
                        InfoDialogFragment infoFragmentDialog = new InfoDialogFragment();
                        if (!infoFragmentDialog.isAdded()) {
                            // With setCancelable(false), back presses and outside taps do not
                            // close the info dialog.
                            infoFragmentDialog.setCancelable(false);
                            infoFragmentDialog.type = 4;
                            if (getActivity().getSupportFragmentManager() != null) {
                                if (!infoFragmentDialog.isVisible()) {
                                    infoFragmentDialog.show(getActivity().getSupportFragmentManager(), "jy0");
                                }
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Clears the flag at once instead of waiting for onDismiss, uses dismissAllowingStateLoss so
     * closing works even after the host saved state, then calls onDismissPickers if a callback is
     * set; does nothing when not added.
     */
    public final void dismissSheet() {
        try {
            if (isAdded()) {
                isSheetShowing = false;
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onDismissPickers();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * These empty ItemClickListener callbacks do nothing; selections arrive only through
     * onItemChecked(int, Boolean, Object).
     */
    @Override
    public void onItemClick(int position, String key) {

    }

    @Override
    public void onItemClick(int position, Bundle bundle) {

    }

    @Override
    public void onItemClick(int position, Object item) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the pro label on return from another screen, hiding it once isPurchasedAdFree
        // turns true.
        if (SessionManager.getInstanceG().isPurchasedAdFree()){
            if (proLabel != null) {
                proLabel.setVisibility(View.GONE);
            }
        }else {
            if (proLabel != null) {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {

    }

    @Override
    public void onItemChecked(int viewId, Boolean isChecked, Object o) {
        selectedItems.size();
        if (o instanceof CanvasRatio) {
            final CanvasRatio item = (CanvasRatio) o;
            if (item != null) {
                // Item number 0 is the custom-size entry: it opens a width and height dialog
                // instead of toggling a selection, and only while fewer than
                // ApiEndpoints.defaultPageLimit sizes are checked.
                if (item.getNo() == 0) {
                    if (selectedItems.size() < ApiEndpoints.defaultPageLimit) {
                        try {
                            if (AppUtils.isContextValid(context)) {
                                //create a view
                                View mView = LayoutInflater.from(context).inflate(R.layout.custome_ratio_dialog, null);
                                //get the views id by bind view
                                ImageView btnClose = mView.findViewById(R.id.btnCloseDialog);
                                EditText editText_width = mView.findViewById(R.id.edit_text_width);
                                EditText editText_height = mView.findViewById(R.id.edit_text_height);
                                Button btn_create = mView.findViewById(R.id.btn_create);

                                proLabel = mView.findViewById(R.id.proLabel);

                                if (SessionManager.getInstanceG().isPurchasedAdFree()) {
                                    if (proLabel != null) {
                                        proLabel.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (proLabel != null) {
                                        proLabel.setVisibility(View.VISIBLE);
                                    }
                                }
                                //create a dialog
                                AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                                mBuilder.setView(mView);
                                // The transparent window background lets only the inflated
                                // layout's own background show.
                                final AlertDialog dialog = mBuilder.create();
                                if (dialog.getWindow() != null) {
                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                }
                                dialog.setCanceledOnTouchOutside(false);
                                // The create listener, set next, gets this sheet, the height field
                                // before the width field, and the dialog.
                                btnClose.setOnClickListener(new DialogDismissListener(dialog, 0));
                                //click on create button
                                btn_create.setOnClickListener(new SheetSubmitListener(this, editText_height, editText_width, dialog, 1));
                                //show dialog

                                dialog.show();
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    } else {
                        // At the limit the max-selection message is shown as a snackbar instead of
                        // the dialog.
                        String msg = context.getString(R.string.max_selection_limit);
                        try {
                            if (null != closeButton) {
                                if (AppUtils.isContextValid(context)) {
                                    AppUtils.showSnackbar(hostActivity, closeButton, msg);
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    // Other items toggle membership and currentStateFlag then mirrors the checked
                    // count; the limit check above does not gate them.
                    if (isChecked) {
                        selectedItems.add(item);
                    } else {
                        selectedItems.remove(item);
                    }

                    ApiEndpoints.currentStateFlag = selectedItems.size();
                    selectedItems.size();
                }

                // Runs for both branches, so tapping the custom entry also sets selectedRatioNo to
                // 0.
                EditorDefaults.selectedRatioNo = item.getNo();

            }
        }

    }

    /**
     * The two editors read extras differently: EditActivity takes them directly on the intent,
     * EditorActivity inside a bundle extra named bundle; both get FLAG_ACTIVITY_CLEAR_TOP.
     */
    public final void openEditor(int recentInsertId) {
        Intent intent;
        if (isFromMyDesign) {
            intent = new Intent(context, EditActivity.class);
            intent.putExtra("is_come_from_canvas_auto_resize", true);
            intent.putExtra("re_edit_id", recentInsertId);
            intent.putExtra("old_card_width", oldCardWidth);
            intent.putExtra("old_card_height", oldCardHeight);
        } else {
            intent = new Intent(context, EditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_come_from_canvas_auto_resize", true);
            bundle.putInt("re_edit_id", recentInsertId);
            bundle.putFloat("old_card_width", oldCardWidth);
            bundle.putFloat("old_card_height", oldCardHeight);
            intent.putExtra("bundle", bundle);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
