/*
 * Hosts a sticker editing panel: a tab strip whose entries mostly open a child tool fragment in a
 * main area, plus a separate animated slot that holds one secondary fragment at a time. The
 * sticker being edited arrives serialized under the "frame_sticker" key, and applyStickerSettings
 * copies its values into static EditorDefaults fields. Child fragments are tagged with their class
 * name, which is how restoreFragmentState and refreshColorFragment find them again to refresh.
 * onViewCreated builds every tool with the current editListener and opens the tab with id 1;
 * onDestroy and onDetach remove the tab fragments again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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

public class StickerPanelFragment extends ProgressFragment2 implements View.OnClickListener {
    /**
     * Sticker being edited; null makes applyStickerSettings fall back to defaults. Set from
     * arguments in onCreate and from saved bundles, and cleared by removeTabFragments.
     */
    public StickerJson2 frameSticker;
    /**
     * Tab descriptors in display order; onViewCreated clears and refills it, and
     * removeTabFragments walks it to remove each tab's fragment.
     */
    public final ArrayList tabs = new ArrayList();
    /**
     * Copied from the base class's activity field in onAttach and used as the context for loading
     * animations and for the tab adapter.
     */
    public Activity hostActivity;
    public ImageView cancelButton;
    /**
     * Callback handed to every tool fragment in onViewCreated and notified by the cancel button;
     * it must be assigned before the view is created, because each fragment keeps the reference it
     * received then and a later reassignment here does not reach it.
     */
    public PlayerListener editListener;
    public TextView loadingIndicator;
    public TabAdapter2 tabAdapter;
    public RecyclerView tabRecycler;
    public FrameLayout subFragmentLayout;
    public EditFragment editFragment;
    public StickerZRotationFragment rotationFragment;
    public SizeFragment sizeFragment;
    public CropFragment cropFragment;
    public ColorFragment colorFragment;
    public OpacityFragment opacityFragment;
    public FilterFragment filterFragment;
    public BlurFragment blurFragment;
    public BackgroundFilterFragment2 blendFragment;
    /**
     * Tab position that resetPanel scrolls back to; -1 disables that scroll.
     */
    public int scrollPosition = 0;
    /**
     * Last seen result of SessionManager's isPurchasedAdFree, compared in onResume to decide
     * whether the tabs must be redrawn.
     */
    public boolean darkMode;

    /**
     * Replaces the main area's content with the given fragment, tagged with its class name so
     * later findFragmentByTag lookups by class work. commitAllowingStateLoss avoids the
     * IllegalStateException a plain commit throws after state is saved, at the cost of losing the
     * change if the activity is recreated. Does nothing when the host activity is invalid or this
     * fragment is not added, and any error is printed rather than thrown.
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fm = getChildFragmentManager();
                if (fm != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    ft.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    ft.commitAllowingStateLoss();
                    // The commit is executed asynchronously, so the sticker's values reach
                    // EditorDefaults before the new fragment builds its views.
                    applyStickerSettings();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the sticker and removes each tab's fragment from the child manager, one transaction
     * per tab; tabs built with a null fragment are skipped. The tabs list itself stays filled, so
     * a second call, as happens when both onDestroy and onDetach run, walks it again.
     */
    public final void removeTabFragments() {
        if (this.frameSticker != null) {
            this.frameSticker = null;
        }

        if (this.tabs != null && this.tabs.size() > 0) {
            Iterator iterator = this.tabs.iterator();

            while (iterator.hasNext()) {
                TabItem tabItem = (TabItem) iterator.next();
                if (tabItem.getFragment() != null) {
                    FragmentManager manager = this.getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(manager, manager);
                    transaction.remove(tabItem.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Returns the panel to its idle look: scrolls the tab strip back to scrollPosition and hides
     * the secondary slot with an exit animation. Setting the slot to GONE is what lets
     * showSubFragment accept a new fragment again, since it ignores calls while the slot is
     * visible.
     */
    public final void resetPanel() {
        try {
            if (this.tabRecycler != null && this.scrollPosition != -1) {
                this.tabRecycler.smoothScrollToPosition(this.scrollPosition);
            }

            if (this.subFragmentLayout != null && this.subFragmentLayout.getVisibility() == View.VISIBLE) {
                Animation exitAnim = AnimationUtils.loadAnimation(this.hostActivity, R.anim.top_to_bottom_exit_anim);
                this.subFragmentLayout.startAnimation(exitAnim);
                this.subFragmentLayout.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts a fragment into the secondary slot and slides the slot in. The early return keeps one
     * secondary fragment at a time: a second call is ignored until resetPanel hides the slot. Like
     * the main tabs, the fragment is tagged by class name.
     */
    public final void showSubFragment(ProgressFragment2 fragment) {
        try {
            if (this.subFragmentLayout.getVisibility() == View.VISIBLE) {
                return;
            }

            if (AppUtils.isContextValid(this.getActivity()) && this.isAdded()) {
                FragmentManager fm = this.getChildFragmentManager();
                if (fm != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.layoutSubFragment1, fragment, fragment.getClass().getName());
                    ft.commitAllowingStateLoss();
                    Animation enterAnim = AnimationUtils.loadAnimation(this.hostActivity, R.anim.bottom_to_top_enter_anim);
                    if (this.subFragmentLayout != null) {
                        this.subFragmentLayout.setVisibility(View.VISIBLE);
                        this.subFragmentLayout.startAnimation(enterAnim);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Reloads the sticker from a saved bundle when one is given (a null bundle keeps the current
     * sticker), pushes its values into EditorDefaults, then asks each tool fragment that is
     * currently in the child manager, found by its class-name tag, to refresh. Fragments that were
     * never shown are not found and are passed over by the null checks.
     */
    public final void restoreFragmentState(Bundle savedInstanceState) {
        try {
            if (savedInstanceState != null) {
                this.frameSticker = (StickerJson2) savedInstanceState.getSerializable("frame_sticker");
            }

            // Runs before the refresh calls so any fragment that reads EditorDefaults while
            // refreshing sees this sticker's values.
            this.applyStickerSettings();
            if (AppUtils.isContextValid(this.getActivity())) {
                FragmentManager manager = this.getChildFragmentManager();
                StickerZRotationFragment rotationFragment = (StickerZRotationFragment) manager.findFragmentByTag(StickerZRotationFragment.class.getName());
                if (rotationFragment != null) {
                    rotationFragment.updateViews();
                }

                SizeFragment sizeFragment = (SizeFragment) manager.findFragmentByTag(SizeFragment.class.getName());
                if (sizeFragment != null) {
                    sizeFragment.refreshZoomValue();
                }

                CropFragment cropFragment = (CropFragment) manager.findFragmentByTag(CropFragment.class.getName());
                if (cropFragment != null) {
                    // the crop tab has nothing to refresh
                }

                ColorFragment colorFragment = (ColorFragment) manager.findFragmentByTag(ColorFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.refreshSelection();
                }

                // onViewCreated creates no fragment of this class, so this lookup only succeeds if
                // one was added to this child manager elsewhere.
                AuxiliaryFragment auxiliaryFragment = (AuxiliaryFragment) manager.findFragmentByTag(AuxiliaryFragment.class.getName());
                if (auxiliaryFragment != null) {
                    auxiliaryFragment.restoreState();
                }

                OpacityFragment opacityFragment = (OpacityFragment) manager.findFragmentByTag(OpacityFragment.class.getName());
                if (opacityFragment != null) {
                    opacityFragment.refreshOpacity();
                }

                FilterFragment filterFragment = (FilterFragment) manager.findFragmentByTag(FilterFragment.class.getName());
                if (filterFragment != null) {
                    filterFragment.refreshFilters();
                }

                EditorSubOptPanelFragment subOptPanelFragment = (EditorSubOptPanelFragment) manager.findFragmentByTag(EditorSubOptPanelFragment.class.getName());
                if (subOptPanelFragment != null) {
                    subOptPanelFragment.notifyChildFragments();
                }

                BlurFragment blurFragment = (BlurFragment) manager.findFragmentByTag(BlurFragment.class.getName());
                if (blurFragment != null) {
                    blurFragment.refreshValue();
                }

                StickerMaskFragment maskFragment = (StickerMaskFragment) manager.findFragmentByTag(StickerMaskFragment.class.getName());
                BackgroundFilterFragment2 blendFragment = (BackgroundFilterFragment2) manager.findFragmentByTag(BackgroundFilterFragment2.class.getName());
                if (blendFragment != null) {
                    blendFragment.refreshFilterList();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the sticker with the one stored under "frame_sticker" and refreshes nothing. The
     * bundle must be non-null; a missing key sets the sticker to null, so the next
     * applyStickerSettings uses defaults.
     */
    public final void loadFrameSticker(Bundle outState) {
        this.frameSticker = (StickerJson2) outState.getSerializable("frame_sticker");
    }

    /**
     * Updates only the color tab's selection, and only while that tab is in the child manager.
     */
    public final void refreshColorFragment() {
        try {
            if (AppUtils.isContextValid(this.getActivity())) {
                ColorFragment colorFragment = (ColorFragment) this.getChildFragmentManager().findFragmentByTag(ColorFragment.class.getName());
                if (colorFragment != null) {
                    colorFragment.refreshSelection();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // hostActivity stays null until this runs, so resetPanel and showSubFragment load their
        // animations against it only once the fragment is attached.
        this.hostActivity = this.activity;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel button is handled; it reports through editListener's onBegin, and clicks
        // are dropped while no listener is set.
        if (view.getId() == R.id.btnCancel && this.editListener != null) {
            this.editListener.onBegin();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the starting value that onResume compares against.
        this.darkMode = SessionManager.getInstance().isPurchasedAdFree();
        Bundle args = this.getArguments();
        if (args != null) {
            // A missing key yields null, leaving the panel on default settings.
            this.frameSticker = (StickerJson2) args.getSerializable("frame_sticker");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.editor_fragment_main_panel, container, false);
        this.cancelButton = v.findViewById(R.id.btnCancel);
        this.tabRecycler = v.findViewById(R.id.recycleTabText);
        this.loadingIndicator = v.findViewById(R.id.loadingIndicator);
        // The slot starts hidden so the first showSubFragment call passes its visibility check.
        this.subFragmentLayout = v.findViewById(R.id.layoutSubFragment1);
        if (this.subFragmentLayout != null) {
            this.subFragmentLayout.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.removeTabFragments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the listener and view references so the fragment does not hold the destroyed
        // hierarchy; onCreateView finds the views again if the view is recreated.
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }

        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }

        if (this.subFragmentLayout != null) {
            this.subFragmentLayout.removeAllViews();
            this.subFragmentLayout = null;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.removeTabFragments();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean newDarkMode = SessionManager.getInstance().isPurchasedAdFree();
        // redraw the tabs once the session state changed while paused
        if (this.darkMode != newDarkMode) {
            // Stores the new value, so only a later change is detected on resume.
            this.darkMode = newDarkMode;
            if (this.tabAdapter != null) {
                this.tabAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }

        this.applyStickerSettings();
        PlayerListener editCallback = this.editListener;
        EditFragment fragment = new EditFragment();
        fragment.listener = editCallback;
        fragment.reloadOnResume = true;
        fragment.setArguments(new Bundle());
        this.editFragment = fragment;
        PlayerListener rotationListener = this.editListener;
        StickerZRotationFragment rotationFragment = new StickerZRotationFragment();
        rotationFragment.rotationCallback = rotationListener;
        this.rotationFragment = rotationFragment;
        PlayerListener sizeListener = this.editListener;
        SizeFragment sizeFragment = new SizeFragment();
        sizeFragment.listener = sizeListener;
        this.sizeFragment = sizeFragment;
        PlayerListener cropListener = this.editListener;
        CropFragment cropFragment = new CropFragment();
        cropFragment.setArguments(new Bundle());
        cropFragment.callback = cropListener;
        this.cropFragment = cropFragment;
        PlayerListener colorListener = this.editListener;
        ColorFragment colorFragment = new ColorFragment();
        colorFragment.listener = colorListener;
        this.colorFragment = colorFragment;
        PlayerListener opacityListener = this.editListener;
        OpacityFragment opacityFragment = new OpacityFragment();
        opacityFragment.setArguments(new Bundle());
        opacityFragment.callback = opacityListener;
        this.opacityFragment = opacityFragment;
        PlayerListener filterListener = this.editListener;
        FilterFragment filterFragment = new FilterFragment();
        filterFragment.selectionListener = filterListener;
        this.filterFragment = filterFragment;
        PlayerListener blurListener = this.editListener;
        BlurFragment blurFragment = new BlurFragment();
        blurFragment.callback = blurListener;
        this.blurFragment = blurFragment;
        PlayerListener blendListener = this.editListener;
        BackgroundFilterFragment2 blendFragment = new BackgroundFilterFragment2();
        blendFragment.listener = blendListener;
        this.blendFragment = blendFragment;
        // Tabs are built only while attached because getString needs the host's resources and
        // throws otherwise; the clear keeps a recreated view from doubling the list.
        if (AppUtils.isContextValid(this.hostActivity) && this.isAdded()) {
            this.tabs.clear();
            String title = this.getString(R.string.sticker_edit);
            // The first argument is the tab's id, and ids do not follow list order: the edit tab
            // is first with id 1, while the color tab comes second with id 7. Only the selection
            // loop below depends on an id, namely 1.
            this.tabs.add(new TabItem(1, title, this.editFragment));
            title = this.getString(R.string.sticker_color);
            this.tabs.add(new TabItem(7, title, this.colorFragment));
            title = this.getString(R.string.sticker_size);
            this.tabs.add(new TabItem(4, title, this.sizeFragment));
            title = this.getString(R.string.sticker_crop);
            this.tabs.add(new TabItem(6, title, this.cropFragment));
            title = this.getString(R.string.sticker_ai_removal);
            // Built with a null fragment, like the tab with id 11, so removeTabFragments passes
            // over it.
            this.tabs.add(new TabItem(2, title, (ProgressFragment2) null, true));
            title = this.getString(R.string.frame_sticker_rotation);
            this.tabs.add(new TabItem(3, title, this.rotationFragment));
            title = this.getString(R.string.sticker_opacity);
            this.tabs.add(new TabItem(9, title, this.opacityFragment));
            title = this.getString(R.string.sticker_adjust);
            this.tabs.add(new TabItem(11, title, (ProgressFragment2) null));
            title = this.getString(R.string.sticker_blend);
            this.tabs.add(new TabItem(14, title, this.blendFragment, true));
            title = this.getString(R.string.sticker_filter);
            this.tabs.add(new TabItem(10, title, this.filterFragment, true));
            title = this.getString(R.string.sticker_blur);
            this.tabs.add(new TabItem(12, title, this.blurFragment));
        }

        // The adapter is created even when the tabs were not filled above; the strip is then empty
        // and the loop below finds nothing to open.
        if (AppUtils.isContextValid(this.activity)) {
            this.tabAdapter = new TabAdapter2(this.tabs, this.hostActivity);
            LinearLayoutManager manager = ViewMathUtils.createLinearLayoutManager(0);
            if (this.tabRecycler != null && this.tabAdapter != null) {
                this.tabRecycler.setLayoutManager(manager);
                this.tabRecycler.setAdapter(this.tabAdapter);
                TypedHolder l = new TypedHolder(this, 26);
                this.tabAdapter.listener = l;
            }

            // open the edit tab first
            if (this.tabRecycler != null && this.tabAdapter != null && this.tabs != null && this.tabs.size() > 0) {
                // Stops at the first tab with id 1: scrolls the strip back to its start, shows
                // that tab's fragment in the main area and refreshes the adapter so it redraws
                // with the new selection. If no tab has that id, the main area stays empty.
                Iterator iterator = this.tabs.iterator();

                while (iterator.hasNext()) {
                    TabItem tabItem = (TabItem) iterator.next();
                    if (tabItem.getId() == 1) {
                        this.tabAdapter.selectedPosition = 1;
                        this.tabRecycler.scrollToPosition(0);
                        this.showFragment(tabItem.getFragment());
                        this.tabAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

        }
    }

    // Copies the sticker's stored values into the shared editor state, falling back to defaults
    public final void applyStickerSettings() {
        // An empty or missing color gives -2; Color.parseColor throws IllegalArgumentException on
        // text it cannot parse, which the try blocks in showFragment and restoreFragmentState
        // catch.
        EditorDefaults.frameColor = this.frameSticker != null && this.frameSticker.getColor() != null && !this.frameSticker.getColor().isEmpty() ? Color.parseColor(this.frameSticker.getColor()) : -2;
        // With no sticker or no stored value, the opacity becomes 100, and on the next line the
        // angle becomes 180.
        EditorDefaults.stickerOpacity = this.frameSticker != null && this.frameSticker.getOpacity() != null ? this.frameSticker.getOpacity().intValue() : 100.0F;
        EditorDefaults.stickerAngle = this.frameSticker != null && this.frameSticker.getImageAngle() != null ? this.frameSticker.getImageAngle().floatValue() : 180.0F;
        // The stroke width is reset to 15 on every call, whatever the sticker holds.
        EditorDefaults.strokeWidthN = 15.0F;
        // A missing image or filter name becomes an empty string, so those two fields never carry
        // over from a previous sticker.
        EditorDefaults.textP = this.frameSticker != null && this.frameSticker.getStickerImage() != null && !this.frameSticker.getStickerImage().isEmpty() ? this.frameSticker.getStickerImage() : "";
        EditorDefaults.pickedFilterName = this.frameSticker != null && this.frameSticker.getFilterName() != null && !this.frameSticker.getFilterName().isEmpty() ? this.frameSticker.getFilterName() : "";
        // From here on a missing value keeps the field's current content instead of a default: if
        // the previous sticker set a brightness and this one stores none, that brightness stays in
        // effect.
        EditorDefaults.alphaO = this.frameSticker != null && this.frameSticker.getFilterValue() != null ? this.frameSticker.getFilterValue().intValue() : EditorDefaults.alphaO;
        EditorDefaults.stickerBrightness = this.frameSticker != null && this.frameSticker.getBrightness() != null ? this.frameSticker.getBrightness().floatValue() : EditorDefaults.stickerBrightness;
        EditorDefaults.stickerContrast = this.frameSticker != null && this.frameSticker.getContrast() != null ? this.frameSticker.getContrast().floatValue() : EditorDefaults.stickerContrast;
        EditorDefaults.sizeR = this.frameSticker != null && this.frameSticker.getExposure() != null ? this.frameSticker.getExposure().floatValue() : EditorDefaults.sizeR;
        EditorDefaults.stickerSaturation = this.frameSticker != null && this.frameSticker.getSaturation() != null ? this.frameSticker.getSaturation().floatValue() : EditorDefaults.stickerSaturation;
        EditorDefaults.stickerWarmth = this.frameSticker != null && this.frameSticker.getWarmth() != null ? this.frameSticker.getWarmth().floatValue() : EditorDefaults.stickerWarmth;
        EditorDefaults.stickerSharpness = this.frameSticker != null && this.frameSticker.getSharpness() != null ? this.frameSticker.getSharpness().floatValue() : EditorDefaults.stickerSharpness;
        EditorDefaults.stickerHighlights = this.frameSticker != null && this.frameSticker.getHighlights() != null ? this.frameSticker.getHighlights().floatValue() : EditorDefaults.stickerHighlights;
        EditorDefaults.stickerVignette = this.frameSticker != null && this.frameSticker.getVignette() != null ? this.frameSticker.getVignette().floatValue() : EditorDefaults.stickerVignette;
        EditorDefaults.stickerBlur = this.frameSticker != null && this.frameSticker.getBlurValue() != null ? this.frameSticker.getBlurValue().floatValue() : EditorDefaults.stickerBlur;
        EditorDefaults.stickerBlendFilter = this.frameSticker != null && this.frameSticker.getBlendFilter() != null ? this.frameSticker.getBlendFilter() : EditorDefaults.stickerBlendFilter;
    }
}
