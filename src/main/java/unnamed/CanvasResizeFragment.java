/*
 * Shows a canvas size picker: ratio catalogs are read from a JSON asset, each named catalog
 * becomes a tab holding a CanvasResizeListFragment, and the chosen size goes to a PlayerListener
 * callback. The fragment lifecycle sets the order: onAttach captures the activity and builds the
 * pager adapter, onCreate reads the arguments, onCreateView binds the views, and onViewCreated
 * fills the tabs and preselects a ratio. The list fragments and this class share the static
 * EditorDefaults.selectedRatioNo and selectedTabIndex. Both are reset to -1 when the view or the
 * fragment goes away.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.view.MyViewPager;

import java.util.ArrayList;

public class CanvasResizeFragment extends ProgressFragment2 implements View.OnClickListener {

    /**
     * Parsed catalogs in asset order. Rebuilt in onViewCreated, then cleared and set to null by
     * clearState.
     */
    public ArrayList<CanvasResizeRatio> ratioCatalogs = new ArrayList<>();
    public Gson gson;
    /**
     * Items of every catalog added in onViewCreated, kept in one flat list so the opening size can
     * be matched without walking the tabs.
     */
    public final ArrayList<CanvasRatio> ratioItems = new ArrayList<>();
    public CanvasRatio selectedRatio = new CanvasRatio();
    public CanvasRatio customRatio = new CanvasRatio();
    /**
     * Static, so its value is shared by all instances. onCreateView shows the all-pages switch row
     * only when this is greater than 1.
     */
    public static int switchAllPagesCount = 0;
    /**
     * Current canvas size. It comes from the arguments, or from customRatio when that is complete,
     * and applyCurrentRatio replaces it with the picked size.
     */
    public float sampleWidth;
    public float sampleHeight;
    /**
     * Size picked in the lists. 0 means nothing is picked, and applyCurrentRatio then keeps the
     * sample size.
     */
    public float selectedWidth = 0.0f;
    public float selectedHeight = 0.0f;
    /**
     * True while the picked ratio number equals selectedRatioId. onApplyClicked then just closes
     * the panel without resizing.
     */
    public boolean isDefaultRatio = true;
    /**
     * Ratio number the panel opened with. While it equals COLOR_DEFAULT, onViewCreated searches
     * ratioItems for an item matching the sample size.
     */
    public int selectedRatioId = EditorDefaults.COLOR_DEFAULT;
    public boolean isFromTextOnImageTools = false;
    public boolean isHowToUseOpened;
    public Context context;
    public TabPagerAdapter pagerAdapter;
    public PlayerListener callback;
    public int currentPageNo;
    public boolean isAllPagesMode;
    public FragmentActivity activity;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public View divider;
    public LinearLayout mainLayout,switchLayout;
    public RelativeLayout resizeOptLayout;
    public TextView canvasSizeText, applyButton;
    public ImageView closeButton,proLabel,howToUseButton;
    public SwitchCompat switchAllPages;
    public Handler handler;

    /**
     * Posted 500 ms after the how-to-use tap and removed in clearState, so it cannot run after the
     * fragment is detached.
     */
    public DelayedRunnable4 hideHintRunnable;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each view may be missing from the layout, so it is null-checked before its listener is
        // set.
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (howToUseButton != null) {
            howToUseButton.setOnClickListener(this);
        }
        if (applyButton != null) {
            applyButton.setOnClickListener(this);
        }
        if (divider != null) {
            divider.setOnClickListener(this);
        }

        // onClick has no case for the divider or main layout ids. Taps on them do nothing, but
        // they are consumed instead of reaching the views behind.
        if (mainLayout != null) {
            mainLayout.setOnClickListener(this);
        }

        if (AppUtils.isContextValid(activity) && isAdded()) {
            CanvasResizeRatioResponse ratioData;
            // Devices above API 27 read canvas_resize_ratio.json, and older ones read the lower-OS
            // file. Gson is created lazily in both branches because clearState sets it to null.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                if (gson == null) {
                    gson = new Gson();
                }
                ratioData = gson.fromJson(AssetUtils.readAssetFile(activity, "canvas_resize_ratio.json"), CanvasResizeRatioResponse.class);
            } else {
                if (gson == null) {
                    gson = new Gson();
                }
                ratioData = gson.fromJson(AssetUtils.readAssetFile(activity, "canvas_resize_ratio_lower_os.json"), CanvasResizeRatioResponse.class);
            }

            // Cleared before adding, so recreating the view does not duplicate catalogs.
            ratioCatalogs.clear();
            ratioCatalogs.addAll(ratioData.getCanvasResizeRatio());
        }
        try {
            if (AppUtils.isContextValid(activity) && isAdded()) {
                if (pagerAdapter != null) {
                    // Tabs and the flat item list are reset together, so they are rebuilt from the
                    // same catalogs.
                    pagerAdapter.resetTabs();
                    ratioItems.clear();
                    if (ratioCatalogs != null && ratioCatalogs.size() > 0) {
                        for (int i = 0; i < ratioCatalogs.size(); i++) {
                            CanvasResizeListFragment resizeListFragment = new CanvasResizeListFragment();
                            // The id defaults to 0 when the catalog or its id is null. It is used
                            // as an index into ratioCatalogs to pick whose items are added, and it
                            // is passed to the list as cr_catalog_id. For example, a
                            // customRatioItemId of 2 appends the items of ratioCatalogs[2].
                            int crItemId = 0;
                            if (ratioCatalogs.get(i) != null && ratioCatalogs.get(i).getCustomRatioItemId() != null) {
                                crItemId = ratioCatalogs.get(i).getCustomRatioItemId();
                            }
                            int listSa = ratioItems.size();
                            ratioItems.addAll(ratioCatalogs.get(crItemId).getItems());
                            listSa = ratioItems.size();
                            Bundle bundle = new Bundle();
                            bundle.putInt("cr_catalog_id", crItemId);
                            bundle.putFloat("sample_width", sampleWidth);
                            bundle.putFloat("sample_height", sampleHeight);
                            bundle.putSerializable("custom_ratio", customRatio);
                            resizeListFragment.setArguments(bundle);
                            // Only catalogs with a non-empty name get a tab. An unnamed catalog
                            // has still added its items to ratioItems.
                            if (ratioCatalogs.get(i) != null && ratioCatalogs.get(i).getCustomRatioName() != null) {
                                String ratioName = ratioCatalogs.get(i).getCustomRatioName();
                                if (ratioName != null && !ratioName.isEmpty()) {
                                    pagerAdapter.fragments.add(resizeListFragment);
                                    pagerAdapter.titles.add(ratioName);
                                    pagerAdapter.tags.add(Integer.valueOf(crItemId));
                                }
                            }
                        }
                    }
                }
                if (tabLayout != null && viewPager != null) {
                    if (pagerAdapter != null) {
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setupWithViewPager(viewPager);
                        // The offscreen limit equals the tab count, so every list fragment is kept
                        // and updateAdjacentPagesFit can reach each neighbour's adapter.
                        viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size());
                    }
                }
                // The integer width and height are compared with the float sample size. The first
                // exact match sets both the local and the global ratio number. For example, a 1080
                // x 1080 sample selects the first item sized 1080 x 1080.
                if (selectedRatioId == EditorDefaults.COLOR_DEFAULT.intValue()) {
                    for (int j = 0; j < ratioItems.size(); j++) {
                        int ratioWidth = ratioItems.get(j).getWidth();
                        int rationHeight = ratioItems.get(j).getHeight();
                        if (ratioWidth == sampleWidth && rationHeight == sampleHeight) {
                            ratioItems.get(j).getNo();
                            selectedRatioId = ratioItems.get(j).getNo();
                            EditorDefaults.selectedRatioNo = ratioItems.get(j).getNo();
                            break;
                        }
                    }
                }
                // Finds the catalog that holds the selected number to record its tab index and
                // ratio. The break leaves only the item loop, so later catalogs are still scanned.
                if (!EditorDefaults.selectedRatioNo.equals(EditorDefaults.COLOR_DEFAULT)) {
                    for (int catalogIndex = 0; catalogIndex < ratioCatalogs.size(); catalogIndex++) {
                        for (CanvasRatio ratio : ratioCatalogs.get(catalogIndex).getItems()) {
                            if (ratio.getNo().intValue() == EditorDefaults.selectedRatioNo.intValue())
                            {
                                EditorDefaults.selectedTabIndex = catalogIndex;
                                this.customRatio = ratio;
                                break;
                            }
                        }
                    }
                }

                if (viewPager != null) {
                    // Posted to the pager's queue, so it runs on a later main-thread pass after
                    // this setup has finished.
                    viewPager.post(new DelayedRunnable4(this, 2));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (switchAllPages != null) {
            switchAllPages.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        }
    }

    /**
     * activity must be set here, because onCreateView and onViewCreated check it before doing
     * work. The adapter is built on the child fragment manager so onViewCreated can fill it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
        pagerAdapter = new TabPagerAdapter(this, getChildFragmentManager());
    }


    /**
     * When the arguments hold no custom_ratio_id, Bundle.getInt gives 0, so selectedRatioId
     * becomes 0 rather than COLOR_DEFAULT. A customRatio with a number, width and height all set
     * overrides the sample size from the arguments. For example, a stored ratio of 1080 x 1920
     * replaces sample_width and sample_height.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler=new Handler();
        hideHintRunnable=new DelayedRunnable4(this,0);
        if (this.gson == null) {
            this.gson = new Gson();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.sampleWidth = bundle.getFloat("sample_width");
            this.sampleHeight = bundle.getFloat("sample_height");
            this.selectedRatioId = bundle.getInt("custom_ratio_id");
            this.currentPageNo = bundle.getInt("current_selected_page_no");
            this.isFromTextOnImageTools = bundle.getBoolean("is_come_from_text_on_image_tools");
            this.customRatio = (CanvasRatio) bundle.getSerializable("custom_ratio");
            if (!(this.customRatio == null || this.customRatio.getNo() == null || this.customRatio.getWidth() == null || this.customRatio.getHeight() == null)) {
                this.sampleWidth = (float) this.customRatio.getWidth().intValue();
                this.sampleHeight = (float) this.customRatio.getHeight().intValue();
            }
            // The global number starts at the opening ratio, so the lists highlight it.
            EditorDefaults.selectedRatioNo = this.selectedRatioId;
        }
    }


    /**
     * Binds every view by id and sets the switch row visibility from switchAllPagesCount. When the
     * activity is usable, it posts a DelayedRunnable4 (variant 1) 1 ms later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =
                inflater.inflate(R.layout.fragment_canvas_resize_opt_editor, container, false);
        this.resizeOptLayout = root.findViewById(R.id.layResizeOpt);
        this.switchLayout=root.findViewById(R.id.laySwitchAllPage);
        this.switchAllPages=root.findViewById(R.id.switchAllPages);
        this.closeButton = root.findViewById(R.id.btnClose);
        this.howToUseButton = root.findViewById(R.id.btnHowtoUse);
        this.canvasSizeText = root.findViewById(R.id.txtCanvasSize);
        this.applyButton = root.findViewById(R.id.btnCanvasApply);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewpager);
        this.divider = root.findViewById(R.id.layDivider);
        this.mainLayout = root.findViewById(R.id.layMain);
        if(switchLayout!=null){
            if(switchAllPagesCount>1){
                switchLayout.setVisibility(View.VISIBLE);
            }else{
                switchLayout.setVisibility(View.GONE);
            }
        }

        if(AppUtils.isContextValid(activity)&&isAdded()){
            if(handler==null){
                handler=new Handler();
            }
            handler.postDelayed(new DelayedRunnable4(this, 1), 1);
        }


        return root;
    }

    /**
     * Pushes the selected position to the list fragments beside the current page so their
     * highlight stays in step. On the first page only the next page is updated, on the last page
     * only the previous one, and otherwise both neighbours. The lists mark a size by its number,
     * so the neighbours get the selected ratio number that selectRatio stored.
     */
    public final void updateAdjacentPagesFit(int index) {
        if (this.viewPager != null && this.pagerAdapter != null) {
            Fragment f;
            if (this.viewPager.getCurrentItem() == 0) {
                f = this.pagerAdapter.getItem(this.viewPager.getCurrentItem() + 1);
                if (f != null && (f instanceof CanvasResizeListFragment)) {
                    CanvasResizeListFragment listFragment = (CanvasResizeListFragment) f;
                    ImageContainer adapter = listFragment.adapter;
                    if (adapter != null) {
                        adapter.selectedNo = EditorDefaults.selectedRatioNo;
                        listFragment.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                return;
            }
            if (this.pagerAdapter.fragments.size() - 1 == this.viewPager.getCurrentItem()) {
                f = this.pagerAdapter.getItem(this.viewPager.getCurrentItem() - 1);
                if (f != null && (f instanceof CanvasResizeListFragment)) {
                    CanvasResizeListFragment listFragment = (CanvasResizeListFragment) f;
                    ImageContainer adapter = listFragment.adapter;
                    if (adapter != null) {
                        adapter.selectedNo = EditorDefaults.selectedRatioNo;
                        listFragment.adapter.notifyDataSetChanged();
                    }
                    return;
                }
                return;
            }
            f = this.pagerAdapter.getItem(this.viewPager.getCurrentItem() + 1);
            if (f != null && (f instanceof CanvasResizeListFragment)) {
                CanvasResizeListFragment listFragment = (CanvasResizeListFragment) f;
                ImageContainer adapter = listFragment.adapter;
                if (adapter != null) {
                    adapter.selectedNo = EditorDefaults.selectedRatioNo;
                    listFragment.adapter.notifyDataSetChanged();
                }
            }
            f = this.pagerAdapter.getItem(this.viewPager.getCurrentItem() - 1);
            if (f != null && (f instanceof CanvasResizeListFragment)) {
                CanvasResizeListFragment listFragment = (CanvasResizeListFragment) f;
                ImageContainer adapter = listFragment.adapter;
                if (adapter != null) {
                    adapter.selectedNo = EditorDefaults.selectedRatioNo;
                    listFragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The guard needs a non-negative index that is not equal to the list size, and a non-empty
     * list. The picked item's size and number are stored before anything else, so both the
     * custom-size dialog and the preview see them.
     */
    public final void selectRatio(int selectedIndex, ArrayList<CanvasRatio> catalogItems) {
        if (selectedIndex >= 0 && catalogItems != null && catalogItems.size() > 0 && selectedIndex != catalogItems.size()) {
            this.selectedRatio = catalogItems.get(selectedIndex);
            this.selectedWidth = (float) catalogItems.get(selectedIndex).getWidth().intValue();
            this.selectedHeight = (float) catalogItems.get(selectedIndex).getHeight().intValue();
            EditorDefaults.selectedRatioNo = catalogItems.get(selectedIndex).getNo();
            // Ratio number 0 opens a dialog for entering a width and height instead of resizing.
            // SheetSubmitListener receives both fields and the dialog.
            if (EditorDefaults.selectedRatioNo.intValue() == 0) {
                try {
                    if (AppUtils.isContextValid(this.context)) {
                        AlertDialog.Builder alertDialogBuilder;
                        View editDims = LayoutInflater.from(this.context).inflate(R.layout.custome_ratio_dialog, null);
                        ImageView closeBtn = editDims.findViewById(R.id.btnCloseDialog);
                        EditText editWidth = editDims.findViewById(R.id.edit_text_width);
                        EditText editHeight = editDims.findViewById(R.id.edit_text_height);
                        Button btnCreate = editDims.findViewById(R.id.btn_create);
                        // Kept in a field so onResume can refresh the label after a purchase made
                        // while the dialog is open.
                        proLabel=editDims.findViewById(R.id.proLabel);
                        if (SessionManager.getInstance().isPurchasedAdFree()) {
                            if (proLabel != null)
                            {
                                proLabel.setVisibility(View.GONE);
                            }
                        } else {
                            if (proLabel != null)
                            {
                                proLabel.setVisibility(View.VISIBLE);
                            }
                        }
                        alertDialogBuilder = new AlertDialog.Builder(this.context);
                        alertDialogBuilder.setView(editDims);
                        AlertDialog alertDialog2 = alertDialogBuilder.create();
                        if (alertDialog2.getWindow() != null) {
                            // A transparent window background lets the inflated layout's own shape
                            // show.
                            alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        // Touching outside does not close the dialog, so the close button or
                        // Create ends it.
                        alertDialog2.setCanceledOnTouchOutside(false);



                        closeBtn.setOnClickListener(new DialogDismissListener(alertDialog2, 1));
                        btnCreate.setOnClickListener(new SheetSubmitListener(this, editHeight, editWidth, alertDialog2, 2));
                        alertDialog2.show();
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    return;
                }
            } else if (catalogItems.get(selectedIndex).getWidth().intValue() <= 0 || catalogItems.get(selectedIndex).getHeight().intValue() <= 0 || catalogItems.get(selectedIndex).getWidth().intValue() <= 0 || catalogItems.get(selectedIndex).getHeight().intValue() <= 0 || this.canvasSizeText == null || !AppUtils.isContextValid(this.context) || this.selectedWidth <= 0.0f || this.selectedHeight <= 0.0f) {
                return;
            } else {
                // A ratio number of -1 leaves the default-ratio flag unchanged
                if (EditorDefaults.selectedRatioNo.intValue() != -1) {
                    // For example, opening with ratio 5 and picking 5 again sets this flag to
                    // true, so Apply only closes the panel.
                    if (EditorDefaults.selectedRatioNo.intValue() == this.selectedRatioId) {
                        this.isDefaultRatio = true;
                    } else {
                        this.isDefaultRatio = false;
                    }
                }
                boolean isFromTextUnderImage = this.isAllPagesMode;
                if (this.callback != null) {
                    // Previews the picked size at once with third argument true and last argument
                    // false. Nothing is committed until applyCurrentRatio runs.
                    this.callback.onCanvasResize(this.selectedWidth, this.selectedHeight, true, isFromTextUnderImage, catalogItems.get(selectedIndex), false);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Runs on the close button. It reports the sample size (the opening size, unless
     * applyCurrentRatio replaced it) with customRatio and last argument true, then closes. The
     * report is skipped when either size is not positive.
     */
    public final void applyResizeToAllPages() {
        if (this.sampleWidth > 0.0f && this.sampleHeight > 0.0f) {
            boolean isFromTextOnImageTools = this.isAllPagesMode;
            CanvasRatio selectedCustomRatio = this.customRatio;
            if (this.callback != null) {
                this.callback.onCanvasResize(this.sampleWidth, this.sampleHeight, true, isFromTextOnImageTools, selectedCustomRatio, true);
            }
        }
        dismissSelf();
    }

    public final void onApplyClicked() {
        // In all-pages mode Apply always goes past the quick-close branch.
        if(isAllPagesMode){
            isDefaultRatio=false;
        }
        if (this.isDefaultRatio) {
            dismissSelf();
        } else {
            // A buyer coming from the text-on-image tools applies at once. Any other buyer first
            // sees a three-choice dialog whose answers reach TypedHolder (variant 13). A non-buyer
            // is sent to BaseFragmentActivity.
            if (SessionManager.getInstance().isPurchasedAdFree()) {
                if(this.isFromTextOnImageTools){
                    applyCurrentRatio();
                }else{
                    try {
                        final BaseDialogFragment messageDialogFragment_reset_opt = MessageDialog2.newOkCancelNeutralInstance("", this.getString(R.string.resize_dialog_title), this.getString(R.string.resize_dialog_new_project), this.getString(R.string.resize_dialog_modify_existing), this.getString(R.string.resize_dialog_cancel));
                        messageDialogFragment_reset_opt.listener = new TypedHolder(this,13);
                        if (AppUtils.isContextValid(this.context) && this.isAdded()) {
                            BaseDialogFragment.show(messageDialogFragment_reset_opt, this.context);
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return;
                    }
                }
            } else if(AppUtils.isContextValid(activity)) {
                Intent interGreetingInterstitialI = new Intent(activity, BaseFragmentActivity.class);
                Bundle bundle = ListUtils.createBundle("come_from", "auto_resize");
                // The picked ratio number goes along as extra_parameter_1 unless it is -1, the
                // value clearState leaves.
                if (EditorDefaults.selectedRatioNo.intValue() != -1) {
                    bundle.putString("extra_parameter_1", EditorDefaults.selectedRatioNo+"");
                }
                interGreetingInterstitialI.putExtra("bundle", bundle);
                interGreetingInterstitialI.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                startActivity(interGreetingInterstitialI);
            }
        }
    }






    /**
     * Cancel in the resize choice dialog: drops the size picked in the lists, so the page keeps
     * the size the sheet opened with.
     */
    public final void resetSize() {
        this.selectedWidth = 0.0f;
        this.selectedHeight = 0.0f;
        this.selectedRatio = null;
        // Restoring the opening number makes the lists highlight the original size again.
        EditorDefaults.selectedRatioNo = this.selectedRatioId;
    }

    /**
     * Commits the pick. The picked size becomes the sample size only when both dimensions are
     * non-zero, and selectedRatioId takes the global number, so later picks compare against the
     * committed one.
     */
    public final void applyCurrentRatio() {
        if (!(this.selectedWidth == 0.0f || this.selectedHeight == 0.0f)) {
            this.sampleWidth = this.selectedWidth;
            this.sampleHeight = this.selectedHeight;
        }
        this.selectedRatioId = EditorDefaults.selectedRatioNo;
        // A picked ratio without a number is replaced by customRatio. A null selectedRatio, as
        // resetSize leaves it, stays null.
        if (!(this.selectedRatio == null || this.selectedRatio.getNo() != null)) {
            this.selectedRatio = this.customRatio;
        }
        if (this.sampleWidth > 0.0f && this.sampleHeight > 0.0f) {
            boolean isFromTextOnImageTools = this.isAllPagesMode;
            CanvasRatio selectedCustomRatio = this.selectedRatio;
            if (this.callback != null) {
                // Unlike the preview in selectRatio, this call passes false as the third argument.
                // It is skipped when either sample dimension is not positive.
                this.callback.onCanvasResize(this.sampleWidth, this.sampleHeight, false, isFromTextOnImageTools, selectedCustomRatio, false);
            }
        }
        dismissSelf();
    }


    /**
     * Close sends back the sample size, and Apply goes through the default-ratio and purchase
     * checks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                applyResizeToAllPages();
                return;
            case R.id.btnCanvasApply:
                onApplyClicked();
                return;
            case R.id.btnHowtoUse:
                // The flag is set before the tutorial is shown, so further taps do nothing while
                // it stays true.
                if (!isHowToUseOpened) {
                    isHowToUseOpened = true;
                    if (handler != null&&hideHintRunnable!=null) {
                        handler.postDelayed(hideHintRunnable, 500);
                    }
                    if (AppUtils.isContextValid(getActivity())) {
                        InfoDialogFragment fragmentTutorial = new InfoDialogFragment();
                        if (!fragmentTutorial.isAdded()) {
                            fragmentTutorial.setCancelable(false);
                            fragmentTutorial.type = 3;
                            if (getActivity().getSupportFragmentManager() != null && !fragmentTutorial.isVisible()) {
                                fragmentTutorial.show(getActivity().getSupportFragmentManager(), "jy0");
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Refreshes the custom-size dialog's pro label when returning from another screen, such as the
     * one onApplyClicked starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (proLabel != null)
            {
                proLabel.setVisibility(View.GONE);
            }
        } else {
            if (proLabel != null)
            {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        clearState();
    }

    /**
     * Called from both onDetach and onDestroy. The second call finds the fields already null and
     * only resets the two globals. The handler is released only when both it and the hint runnable
     * exist.
     */
    public final void clearState() {
        if (gson != null) {
            gson = null;
        }
        if (ratioCatalogs != null) {
            ratioCatalogs.clear();
            ratioCatalogs = null;
        }
        if (handler!=null&&hideHintRunnable!=null){
            handler.removeCallbacks(hideHintRunnable);
            handler=null;
            hideHintRunnable=null;
        }
        EditorDefaults.selectedTabIndex = -1;
        EditorDefaults.selectedRatioNo = -1;
    }

    /**
     * Tells the callback the panel closed, then pops the parent back stack when it has entries.
     * Errors are logged, not rethrown.
     */
    public final void dismissSelf() {
        try {
            if (isAdded()) {
                if (this.callback != null) {
                    this.callback.onToolPanelClosed(12);
                }
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                    }else{
                        fragmentManager.popBackStack();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }



    /**
     * Clears the shared selection once the lists' views are gone, so they do not highlight a stale
     * size.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EditorDefaults.selectedRatioNo = EditorDefaults.selectedTabIndex = -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearState();
    }
}
