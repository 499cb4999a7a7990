/*
 * Editor panel for a pictogram sticker: a RecyclerView of tabs, where picking a tab swaps its
 * child fragment into R.id.layoutMain. onCreate reads the sticker from the arguments and sets
 * hasSticker, which decides whether populateTabs lists only the icons tab or all thirteen.
 * onViewCreated then creates every tab fragment around the same PlayerListener, fills the tab
 * list, attaches TabAdapter2 and shows the icons tab. applyStickerValues copies the sticker into
 * static EditorDefaults fields, and restoreState swaps in a new sticker and refreshes whichever
 * tab fragment is currently attached. Destroy and detach both run clearTabFragments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class StickerFragment extends ProgressFragment2 implements View.OnClickListener {
    /**
     * Copied by reference into every tab fragment in onViewCreated, so it must be set before the
     * view is created; assigning it later does not reach fragments already built. The cancel
     * button also calls its onBegin.
     */
    public PlayerListener listener;
    /**
     * Tab fragments stay null until onViewCreated creates them; a populateTabs call before that
     * stores null fragments in the TabItems, which onViewCreated's own populateTabs then replaces.
     */
    public PictogramIconFragment iconsFragment;
    public StickerControlFragment controlsFragment;
    public StickerRotationFragment3 rotationFragment;
    public ZoomControlFragment2 sizeFragment;
    public TextPositionFragment positionFragment;
    /**
     * Both color tabs are the same class, told apart by colorIndex 1 or 2; since showFragment tags
     * by class name, they share one tag in the child manager.
     */
    public ColorOptionsFragment color1Fragment;
    public ColorOptionsFragment color2Fragment;
    public ZoomFragment totalItemsFragment;
    public PictogramZoomFragment2 fillItemsFragment;
    public PictogramZoomFragment columnsFragment;
    public HorizontalSpacingFragment horizontalSpacingFragment;
    public PictogramZoomFragment3 verticalSpacingFragment;
    public TextControlFragment2 opacityFragment;
    /**
     * True whenever the arguments or the restore bundle is non-null, even when it holds no
     * sticker; it switches populateTabs between one tab and thirteen.
     */
    public boolean hasSticker = false;
    /**
     * Set in onAttach and cleared by clearTabFragments; populateTabs does nothing while it is not
     * a valid context.
     */
    public Activity hostActivity;
    public TabAdapter2 tabAdapter;
    /**
     * The same list object is handed to TabAdapter2, so populateTabs clears and refills it in
     * place and then notifies the adapter instead of replacing it.
     */
    public final ArrayList tabs = new ArrayList();
    public RecyclerView tabRecyclerView;
    public ImageView iconButton;
    public TextView loadingIndicator;
    /**
     * May be null; applyStickerValues then falls back to its default value for every setting.
     */
    public PictogramSticker sticker;
    public boolean keepTabSelection = true;
    // Set by the editor when it opens the panel (its own isActive state).
    public boolean isActive;
    // The high text contrast warning is shown at most once per panel.
    public boolean highContrastCheck = true;

    public final void showFragment(Fragment fragment) {
        try {
            // getChildFragmentManager throws IllegalStateException on a fragment that is not
            // attached, so the isAdded check must come before it.
            if (!AppUtils.isContextValid(getActivity()) || !isAdded()) {
                return;
            }
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager != null) {
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                // replace removes whatever fragment sits in layoutMain; the class-name tag is what
                // restoreState passes to findFragmentByTag to find the shown tab again.
                transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                // commitAllowingStateLoss lets the swap go through even after the host's state has
                // been saved, where commit would throw.
                transaction.commitAllowingStateLoss();
                // EditorDefaults is rewritten from the sticker after every tab switch, not only on
                // load.
                applyStickerValues();
            }
        } catch (Throwable e) {
            // Any Throwable from the transaction or from applyStickerValues, such as a bad color
            // string, is printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Drops the host and sticker references and issues one remove transaction per tab fragment. It
     * runs from both onDestroy and onDetach, so the second call finds the references already null
     * and still walks the tab list, which is never cleared here.
     */
    public final void clearTabFragments() {
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
        if (this.sticker != null) {
            this.sticker = null;
        }
        ArrayList arrayList = this.tabs;
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TabItem tabItem = (TabItem) it.next();
                if (!(tabItem.getFragment() == null)) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(childFragmentManager, childFragmentManager);
                    transaction.remove(tabItem.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Tab ids run 1 to 13 in display order; id 1 is the icons tab that onViewCreated selects
     * first. Example: hasSticker false gives one TabItem, true gives thirteen.
     */
    public final void populateTabs() {
        if (!AppUtils.isContextValid(this.hostActivity) || !isAdded()) {
            return;
        }
        ArrayList arrayList = this.tabs;
        arrayList.clear();
        arrayList.add(new TabItem(1, getString(R.string.pictogram_icons), this.iconsFragment));
        if (this.hasSticker) {
            arrayList.add(new TabItem(2, getString(R.string.pictogram_controls), this.controlsFragment));
            arrayList.add(new TabItem(3, getString(R.string.pictogram_rotation), this.rotationFragment));
            arrayList.add(new TabItem(4, getString(R.string.pictogram_size), this.sizeFragment));
            arrayList.add(new TabItem(5, getString(R.string.pictogram_position), this.positionFragment));
            arrayList.add(new TabItem(6, getString(R.string.pictogram_color1), this.color1Fragment));
            arrayList.add(new TabItem(7, getString(R.string.pictogram_color2), this.color2Fragment));
            arrayList.add(new TabItem(8, getString(R.string.pictogram_total_items), this.totalItemsFragment));
            arrayList.add(new TabItem(9, getString(R.string.pictogram_fill_items), this.fillItemsFragment));
            arrayList.add(new TabItem(10, getString(R.string.pictogram_columns), this.columnsFragment));
            arrayList.add(new TabItem(11, getString(R.string.pictogram_hori_spac), this.horizontalSpacingFragment));
            arrayList.add(new TabItem(12, getString(R.string.pictogram_verti_spac), this.verticalSpacingFragment));
            arrayList.add(new TabItem(13, getString(R.string.pictogram_opacity), this.opacityFragment));
        }
        RecyclerView.Adapter adapter = this.tabAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void restoreState(Bundle bundle) {
        try {
            boolean hasSticker;
            // A non-null bundle sets hasSticker even when it has no pictogram_sticker entry; in
            // that case sticker becomes null and the fallbacks apply. A null bundle clears
            // hasSticker but keeps the current sticker.
            if (bundle != null) {
                this.sticker = (PictogramSticker) bundle.getSerializable("pictogram_sticker");
                PictogramSticker pictogramSticker = this.sticker;
                if (pictogramSticker != null) {
                    Objects.toString(pictogramSticker);
                }
                hasSticker = true;
            } else {
                hasSticker = false;
            }
            // Comparing first avoids rebuilding the list and notifying the adapter when the tab
            // set would come out the same.
            if (this.hasSticker != hasSticker) {
                this.hasSticker = hasSticker;
                populateTabs();
            }
            // Runs before the refresh calls below, so each of them runs after EditorDefaults holds
            // the new sticker's values.
            applyStickerValues();
            // Let every attached tab fragment pick up the new sticker values
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                // Each lookup uses the class-name tag given in showFragment, so only tab fragments
                // that showFragment left in the child manager are found and the rest are skipped
                // by their null checks.
                PictogramIconFragment iconFragment = (PictogramIconFragment) childFragmentManager.findFragmentByTag(PictogramIconFragment.class.getName());
                if (iconFragment != null) {
                    // Some refresh calls have their own try block, so a failure there is logged
                    // and the remaining fragments are still refreshed. An exception from an
                    // unguarded call jumps to the outer catch and skips every refresh after it.
                    try {
                        iconFragment.updateCustomIcon();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                StickerRotationFragment3 rotationFragment3 = (StickerRotationFragment3) childFragmentManager.findFragmentByTag(StickerRotationFragment3.class.getName());
                if (rotationFragment3 != null) {
                    rotationFragment3.refreshDisplay();
                }
                ZoomControlFragment2 zoomControlFragment2 = (ZoomControlFragment2) childFragmentManager.findFragmentByTag(ZoomControlFragment2.class.getName());
                if (zoomControlFragment2 != null) {
                    try {
                        if (zoomControlFragment2.seekBar != null) {
                            // The zoom refresh is posted to the seek bar's message queue instead
                            // of running now, and is skipped if the seek bar does not exist yet.
                            zoomControlFragment2.seekBar.post(new ZoomRepeater(zoomControlFragment2, 0));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                TextPositionFragment textPositionFragment = (TextPositionFragment) childFragmentManager.findFragmentByTag(TextPositionFragment.class.getName());
                if (textPositionFragment != null) {
                    try {
                        textPositionFragment.refreshPreview();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                ColorOptionsFragment colorOptionsFragment = (ColorOptionsFragment) childFragmentManager.findFragmentByTag(ColorOptionsFragment.class.getName());
                if (colorOptionsFragment != null) {
                    colorOptionsFragment.refreshColors();
                }
                ZoomFragment zoomFragment = (ZoomFragment) childFragmentManager.findFragmentByTag(ZoomFragment.class.getName());
                if (zoomFragment != null) {
                    zoomFragment.updateZoomDisplay();
                }
                PictogramZoomFragment2 pictogramZoomFragment2 = (PictogramZoomFragment2) childFragmentManager.findFragmentByTag(PictogramZoomFragment2.class.getName());
                if (pictogramZoomFragment2 != null) {
                    pictogramZoomFragment2.initZoomControls();
                }
                PictogramZoomFragment pictogramZoomFragment = (PictogramZoomFragment) childFragmentManager.findFragmentByTag(PictogramZoomFragment.class.getName());
                if (pictogramZoomFragment != null) {
                    pictogramZoomFragment.refreshProgress();
                }
                HorizontalSpacingFragment spacingFragment = (HorizontalSpacingFragment) childFragmentManager.findFragmentByTag(HorizontalSpacingFragment.class.getName());
                if (spacingFragment != null) {
                    spacingFragment.refreshControls();
                }
                PictogramZoomFragment3 pictogramZoomFragment3 = (PictogramZoomFragment3) childFragmentManager.findFragmentByTag(PictogramZoomFragment3.class.getName());
                if (pictogramZoomFragment3 != null) {
                    pictogramZoomFragment3.updateZoomUi();
                }
                TextControlFragment2 textControlFragment2 = (TextControlFragment2) childFragmentManager.findFragmentByTag(TextControlFragment2.class.getName());
                if (textControlFragment2 != null) {
                    textControlFragment2.refreshValueText();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike restoreState, only replaces sticker: hasSticker, the tab list and EditorDefaults stay
     * as they were until something calls applyStickerValues. A null bundle throws
     * NullPointerException.
     */
    public final void loadSticker(Bundle bundle) {
        this.sticker = (PictogramSticker) bundle.getSerializable("pictogram_sticker");
        PictogramSticker pictogramSticker = this.sticker;
        if (pictogramSticker != null) {
            Objects.toString(pictogramSticker);
        }
    }

    // Copies the sticker's settings into the editor defaults, using fallbacks for missing values
    public final void applyStickerValues() {
        Objects.toString(this.sticker);
        PictogramSticker pictogramSticker = this.sticker;
        EditorDefaults.pictogramIconImage = (pictogramSticker == null || pictogramSticker.getIconImage() == null) ? "" : this.sticker.getIconImage();
        PictogramSticker pictogramSticker2 = this.sticker;
        // A missing angle falls back to 360, while strokeWidthN is set to 15 whatever the sticker
        // holds.
        EditorDefaults.textOrPictogramAngle = (pictogramSticker2 == null || pictogramSticker2.getAngle() == null) ? 360.0f : this.sticker.getAngle().floatValue();
        EditorDefaults.strokeWidthN = 15.0f;
        PictogramSticker pictogramSticker3 = this.sticker;
        // A null or empty color string falls back to the fixed hex default. Any other string goes
        // through normalizeColorCode and then Color.parseColor, which throws
        // IllegalArgumentException if it still cannot be parsed; showFragment and restoreState
        // catch that, but the direct call in onViewCreated does not.
        EditorDefaults.pictogramColor1 = Color.parseColor((pictogramSticker3 == null || pictogramSticker3.getColor1() == null || this.sticker.getColor1().isEmpty()) ? "#657EEB" : AppUtils.normalizeColorCode(this.sticker.getColor1()));
        PictogramSticker pictogramSticker4 = this.sticker;
        EditorDefaults.pictogramColor2 = Color.parseColor((pictogramSticker4 == null || pictogramSticker4.getColor2() == null || this.sticker.getColor2().isEmpty()) ? "#494F56" : AppUtils.normalizeColorCode(this.sticker.getColor2()));
        PictogramSticker pictogramSticker5 = this.sticker;
        // Count and spacing fallbacks: total 10, fill 7, columns 10, both spacings 0. Example: a
        // sticker with no total but a fill count of 3 gives 10 and 3.
        EditorDefaults.pictogramTotalItems = (pictogramSticker5 == null || pictogramSticker5.getTotalItem() == null) ? 10 : this.sticker.getTotalItem().intValue();
        PictogramSticker pictogramSticker6 = this.sticker;
        EditorDefaults.pictogramFillCount = (pictogramSticker6 == null || pictogramSticker6.getFillItemCount() == null) ? 7 : this.sticker.getFillItemCount().intValue();
        PictogramSticker pictogramSticker7 = this.sticker;
        EditorDefaults.pictogramColumnCount = (pictogramSticker7 == null || pictogramSticker7.getColumnCount() == null) ? 10 : this.sticker.getColumnCount().intValue();
        PictogramSticker pictogramSticker8 = this.sticker;
        EditorDefaults.pictogramHorizontalSpacing = (pictogramSticker8 == null || pictogramSticker8.getHorizontalSpacing() == null) ? 0 : this.sticker.getHorizontalSpacing().intValue();
        PictogramSticker pictogramSticker9 = this.sticker;
        EditorDefaults.pictogramVerticalSpacing = (pictogramSticker9 == null || pictogramSticker9.getVerticalSpacing() == null) ? 0 : this.sticker.getVerticalSpacing().intValue();
        PictogramSticker pictogramSticker10 = this.sticker;
        // Opacity falls back to 100. A sticker value goes through intValue, so 75.6 becomes 75.
        EditorDefaults.opacity = (pictogramSticker10 == null || pictogramSticker10.getOpacity() == null) ? 100 : this.sticker.getOpacity().intValue();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // activity is inherited and read only after super.onAttach has run, so hostActivity holds
        // whatever that left there.
        this.hostActivity = this.activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button is handled: it resets the shared selectedFontPath before telling
        // the listener, and any other view id is ignored.
        if (view.getId() == R.id.btnCancel) {
            EditorGlobals.selectedFontPath = "";
            PlayerListener playerListener = this.listener;
            if (playerListener != null) {
                playerListener.onBegin();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // The presence of arguments alone decides hasSticker, so onViewCreated later builds either
        // one tab or thirteen.
        if (arguments != null) {
            this.sticker = (PictogramSticker) arguments.getSerializable("pictogram_sticker");
            this.hasSticker = true;
            PictogramSticker pictogramSticker = this.sticker;
            Objects.toString(pictogramSticker);
            return;
        }
        this.hasSticker = false;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.editor_fragment_main_panel, viewGroup, false);
        // btnCancel is read as an ImageView; its click listener is attached in onViewCreated, and
        // onDestroyView removes it again.
        this.iconButton = (ImageView) inflate.findViewById(R.id.btnCancel);
        this.tabRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycleTabText);
        this.loadingIndicator = (TextView) inflate.findViewById(R.id.loadingIndicator);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        clearTabFragments();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only view references are dropped here, since the fragment can outlive its view; tab
        // fragments and the tab list are released in clearTabFragments.
        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }
        View view = this.iconButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.iconButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        clearTabFragments();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (AppUtils.isContextValid(this.hostActivity)) {
            ViewMathUtils.loadDisplayMetrics(this.hostActivity, new DisplayMetrics());
        }
        View iconButton = this.iconButton;
        if (iconButton != null) {
            iconButton.setOnClickListener(this);
        }
        // Runs before any tab fragment exists, so EditorDefaults already holds the sticker's
        // values when the tabs are created.
        applyStickerValues();
        PlayerListener iconListener = this.listener;
        PictogramIconFragment iconFragment = new PictogramIconFragment();
        iconFragment.iconListener = iconListener;
        this.iconsFragment = iconFragment;
        PlayerListener controlsListener = this.listener;
        StickerControlFragment controlsFragment = new StickerControlFragment();
        controlsFragment.listener = controlsListener;
        this.controlsFragment = controlsFragment;
        PlayerListener rotationListener = this.listener;
        StickerRotationFragment3 rotationFragment = new StickerRotationFragment3();
        rotationFragment.listener = rotationListener;
        this.rotationFragment = rotationFragment;
        PlayerListener sizeListener = this.listener;
        ZoomControlFragment2 sizeFragment = new ZoomControlFragment2();
        sizeFragment.zoomListener = sizeListener;
        this.sizeFragment = sizeFragment;
        PlayerListener positionListener = this.listener;
        TextPositionFragment textPositionFragment = new TextPositionFragment();
        textPositionFragment.listener = positionListener;
        this.positionFragment = textPositionFragment;
        PlayerListener color1Listener = this.listener;
        ColorOptionsFragment colorOptionsFragment = new ColorOptionsFragment();
        colorOptionsFragment.listener = color1Listener;
        // colorIndex is the only difference between the two color fragments.
        colorOptionsFragment.colorIndex = 1;
        this.color1Fragment = colorOptionsFragment;
        PlayerListener color2Listener = this.listener;
        ColorOptionsFragment colorOptionsFragment2 = new ColorOptionsFragment();
        colorOptionsFragment2.listener = color2Listener;
        colorOptionsFragment2.colorIndex = 2;
        this.color2Fragment = colorOptionsFragment2;
        PlayerListener totalItemsListener = this.listener;
        ZoomFragment zoomFragment = new ZoomFragment();
        zoomFragment.controller = totalItemsListener;
        this.totalItemsFragment = zoomFragment;
        PlayerListener fillItemsListener = this.listener;
        PictogramZoomFragment2 fillItemsFragment = new PictogramZoomFragment2();
        fillItemsFragment.listener = fillItemsListener;
        this.fillItemsFragment = fillItemsFragment;
        PlayerListener columnsListener = this.listener;
        PictogramZoomFragment columnsFragment = new PictogramZoomFragment();
        columnsFragment.zoomListener = columnsListener;
        this.columnsFragment = columnsFragment;
        PlayerListener horizontalSpacingListener = this.listener;
        HorizontalSpacingFragment spacingFragment = new HorizontalSpacingFragment();
        spacingFragment.listener = horizontalSpacingListener;
        this.horizontalSpacingFragment = spacingFragment;
        PlayerListener verticalSpacingListener = this.listener;
        PictogramZoomFragment3 verticalSpacingFragment = new PictogramZoomFragment3();
        verticalSpacingFragment.controller = verticalSpacingListener;
        this.verticalSpacingFragment = verticalSpacingFragment;
        PlayerListener opacityListener = this.listener;
        TextControlFragment2 opacityFragment = new TextControlFragment2();
        opacityFragment.listener = opacityListener;
        this.opacityFragment = opacityFragment;
        // Called only after all thirteen fragments exist, so each TabItem receives a real
        // fragment; without a sticker only the icons tab is listed.
        populateTabs();
        if (AppUtils.isContextValid(this.activity)) {
            // The adapter wraps this.tabs itself, so the in-place refills done by populateTabs
            // reach it through notifyDataSetChanged.
            TabAdapter2 adapter = new TabAdapter2(this.tabs, this.hostActivity);
            this.tabAdapter = adapter;
            LinearLayoutManager layoutManager = ViewMathUtils.createLinearLayoutManager(0);
            RecyclerView recyclerView = this.tabRecyclerView;
            if (recyclerView != null) {
                if (adapter != null) {
                    recyclerView.setLayoutManager(layoutManager);
                    this.tabRecyclerView.setAdapter(this.tabAdapter);
                    this.tabAdapter.clickListener = new ViewCallbackAdapter(this, 2);
                }
            }
            // Select the icons tab initially
            if (this.tabRecyclerView != null && this.tabAdapter != null) {
                ArrayList list = this.tabs;
                if (list != null && list.size() > 0) {
                    Iterator it = this.tabs.iterator();
                    while (it.hasNext()) {
                        TabItem tabItem = (TabItem) it.next();
                        // Id 1 is always added first by populateTabs, so position 0 is its row,
                        // and the loop returns at that first match. If populateTabs bailed out and
                        // the list is empty, no tab is shown.
                        if (tabItem.getId() == 1) {
                            this.tabAdapter.selectedId = tabItem.getId();
                            this.tabRecyclerView.scrollToPosition(0);
                            showFragment(tabItem.getFragment());
                            this.tabAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }
    }
}
