/*
 * Drives a sticker editing panel: onCreate reads a serialized StickerJson under "logo_sticker",
 * and applyStickerProperties copies its fields into static EditorDefaults fields. onViewCreated
 * builds ten tool fragments that each receive the current editorCallback, pairs them with
 * seventeen tabs in tabItems, and hands that list to a horizontal TabAdapter2. Tool fragments go
 * into layoutMain and secondary ones into layoutSubFragment1 through the child fragment manager,
 * tagged with their class name, so restoreState and the update methods can later find them with
 * findFragmentByTag and refresh them. The expected order is onCreate, onCreateView, then
 * onViewCreated, since the last needs both the views and the sticker set up by the first two.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The panel is itself the click listener for the cancel button; it is wired in onViewCreated and
 * unwired in onDestroyView.
 */
public class StickerPanelFragment2 extends ProgressFragment2 implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Raw list of TabItem entries, cast back on each read. It is filled in onViewCreated and
     * walked by selectInitialTab and clearChildFragments.
     */
    public final ArrayList tabItems = new ArrayList<>();
    /**
     * Ad-free purchase state captured in onCreate. onResume compares it with the current
     * SessionManager value and redraws the tabs when the two differ.
     */
    public boolean proStatus;
    /**
     * Sticker being edited, taken from the "logo_sticker" argument or from saved state.
     * applyStickerProperties reads it, and clearChildFragments sets it back to null, after which
     * every field falls back to its default.
     */
    public StickerJson sticker;
    /**
     * Copied into each tool fragment and into the link dialog when they are created, so assigning
     * it after onViewCreated does not reach fragments already built. The panel's own calls on it
     * are null-checked.
     */
    public PlayerListener editorCallback;
    /**
     * Read from "is_show_link_panel" only when a sticker argument is present. When true,
     * selectInitialTab opens the link dialog instead of selecting the edit tab.
     */
    public boolean showLinkPanel = false;
    /**
     * Replaced by a new instance on each showLinkDialog call.
     */
    public LinkOptionFragment2 linkDialog;
    /**
     * Tool fragments, built fresh on every onViewCreated and stored in tabItems beside their tabs.
     */
    public EditFragment editFragment;
    public StickerZoomFragment2 sizeFragment;
    public TextPositionFragment positionFragment;
    public CropFragment cropFragment;
    public ColorFragment2 colorFragment;
    public OpacityFragment opacityFragment;
    public FilterFragment filterFragment;
    public BlurFragment blurFragment;
    public StickerMaskFragment maskFragment;
    public BackgroundFilterFragment2 blendFragment;
    /**
     * Activity captured in onAttach. It is used for context checks, animations, the tab adapter
     * and asset loading.
     */
    public Activity attachedActivity;
    public ImageView cancelButton;
    public RecyclerView tabRecycler;
    public TextView loadingIndicator;
    /**
     * Container for the secondary panel. It starts GONE, becomes VISIBLE in showSubFragment and
     * GONE again in hideSubPanel, and is null after onDestroyView.
     */
    public FrameLayout subFragmentLayout;
    public TabAdapter2 tabAdapter;
    /**
     * Adapter position that hideSubPanel scrolls back to; a value of -1 turns the scroll off.
     */
    public int selectedTab = 0;
    /**
     * Created on demand in onCreate or applyStickerProperties and dropped in onDestroyView, so a
     * later applyStickerProperties call recreates it.
     */
    public Gson gson;

    public StickerPanelFragment2() {
    }

    /**
     * Replaces whatever is in layoutMain with the given fragment, tagged with its class name, then
     * pushes the sticker into EditorDefaults again. Nothing happens when the activity is invalid
     * or the panel is not added. Any exception, including the one from a null fragment, is printed
     * and swallowed.
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                androidx.fragment.app.FragmentManager manager = getChildFragmentManager();
                if (manager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

                    // Custom animations apply only to operations added after this call, so this
                    // call must come before replace.
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation,
                            R.anim.current_to_bottom_exit_animation);

                    // updateColorFragment, updateLinkSubFragments and restoreState look fragments
                    // up by this class-name tag, so a fragment added under another tag is not
                    // refreshed by them.
                    transaction.replace(R.id.layoutMain,
                            fragment,
                            fragment.getClass().getName());

                    // Unlike commit, this does not throw when the host state is already saved; in
                    // that case the transaction is lost if the activity is recreated.
                    transaction.commitAllowingStateLoss();
                    // Commits run later on the main thread, so EditorDefaults is already refreshed
                    // from the sticker when the new fragment goes through its lifecycle.
                    applyStickerProperties();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the ColorFragment2 panel when one is found under its class-name tag; with an
     * invalid activity it does nothing.
     */
    public final void updateColorFragment() {
        if (AppUtils.isContextValid(getActivity())) {

            androidx.fragment.app.FragmentManager manager;

            // The activity's manager is searched when the panel is not added or the device is not
            // in portrait; otherwise the child manager is searched. For example, in landscape the
            // child manager is not searched, so a color panel held there is not refreshed.
            if (!isAdded() || getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                manager = getActivity().getSupportFragmentManager();
            } else {
                manager = getChildFragmentManager();
            }

            ColorFragment2 colorPanel =
                    (ColorFragment2) manager.findFragmentByTag(
                            ColorFragment2.class.getName()
                    );

            if (colorPanel != null) {
                colorPanel.refreshColorPanel();
            }
        }
    }

    /**
     * Refreshes the color and glow panels that sit one level down, inside a TextColorOptFragment
     * held by this panel's child manager. It first scrolls the sticker color list to its
     * selection, then refreshes the glow. It returns at once when the activity is invalid or the
     * panel is not added, because getChildFragmentManager needs an attached fragment.
     */
    public final void updateLinkSubFragments() {

        if (!AppUtils.isContextValid(attachedActivity) || !isAdded()) {
            return;
        }

        androidx.fragment.app.FragmentManager mainManager = getChildFragmentManager();

        TextColorOptFragment optFragment =
                (TextColorOptFragment) mainManager.findFragmentByTag(
                        TextColorOptFragment.class.getName()
                );

        // The same attachment checks are repeated on the nested fragment before its own child
        // manager is used.
        if (optFragment != null &&
                AppUtils.isContextValid(optFragment.hostActivity) &&
                optFragment.isAdded()) {

            androidx.fragment.app.FragmentManager childManager = optFragment.getChildFragmentManager();

            StickerColorFragment colorFragment =
                    (StickerColorFragment) childManager.findFragmentByTag(
                            StickerColorFragment.class.getName()
                    );

            if (colorFragment != null) {
                colorFragment.scrollToSelectedColor();
            }

            GlowFragment glowFragment =
                    (GlowFragment) childManager.findFragmentByTag(
                            GlowFragment.class.getName()
                    );

            if (glowFragment != null) {
                glowFragment.refreshGlow();
            }
        }
    }

    /**
     * Drops the sticker and removes every tab's fragment from the child manager, one transaction
     * per fragment; tabs without a fragment are skipped. tabItems itself is kept. Both onDestroy
     * and onDetach call this, so the second call issues removals for the same fragments again.
     */
    public final void clearChildFragments() {

        if (sticker != null) {
            sticker = null;
        }

        if (tabItems != null && tabItems.size() > 0) {

            for (Object entry : tabItems) {

                TabItem item = (TabItem) entry;

                if (item.getFragment() != null) {

                    androidx.fragment.app.FragmentManager manager = getChildFragmentManager();

                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(manager, manager);

                    // commitAllowingStateLoss lets this run during teardown, after state has been
                    // saved, without throwing.
                    transaction.remove(item.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Scrolls the tab strip back to selectedTab. If the secondary container is showing, it starts
     * the exit animation and hides the container. Exceptions are printed and swallowed.
     */
    public final void hideSubPanel() {

        try {

            // tabRecycler is null before onCreateView; a selectedTab of -1 means there is no tab
            // to return to.
            if (tabRecycler != null && selectedTab != -1) {
                tabRecycler.smoothScrollToPosition(selectedTab);
            }

            if (subFragmentLayout != null &&
                    subFragmentLayout.getVisibility() == View.VISIBLE) {

                Animation anim =
                        AnimationUtils.loadAnimation(
                                attachedActivity,
                                R.anim.top_to_bottom_exit_anim
                        );

                subFragmentLayout.startAnimation(anim);
                subFragmentLayout.setVisibility(View.GONE);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh, non-cancelable link options dialog wired to editorCallback and shows it as a
     * bottom sheet in the activity's fragment manager. Because the instance is new, isAdded and
     * isVisible are false, so only the activity and fragment-manager checks decide whether it
     * shows. Any dialog stored earlier in linkDialog is replaced in the field, not dismissed.
     */
    public final void showLinkDialog() {

        if (AppUtils.isContextValid(getActivity())) {

            PlayerListener callback = editorCallback;

            LinkOptionFragment2 dialog = new LinkOptionFragment2();
            dialog.selectionListener = callback;

            linkDialog = dialog;

            if (!linkDialog.isAdded()) {

                // Turns off dismissal by the back key or by touches outside the dialog.
                linkDialog.setCancelable(false);
                // An empty arguments bundle, so getArguments in the dialog is not null.
                linkDialog.setArguments(new Bundle());

                if (getActivity().getSupportFragmentManager() != null &&
                        !linkDialog.isVisible()) {

                    // setStyle only takes effect if it is called before the dialog is created,
                    // which means before show.
                    linkDialog.setStyle(
                            DialogFragment.STYLE_NORMAL,
                            R.style.AppBottomSheetDialogTheme_
                    );

                    // This fixed tag identifies the dialog in the activity's fragment manager.
                    linkDialog.show(
                            getActivity().getSupportFragmentManager(),
                            "Ek0"
                    );
                }
            }
        }
    }

    /**
     * Shows a secondary panel in layoutSubFragment1, tagged by class name, with an enter
     * animation. If the container is already visible, the call returns without replacing anything,
     * so a second panel waits until hideSubPanel hides the first. A null container, before
     * onCreateView or after onDestroyView, makes the first check throw a NullPointerException,
     * which the catch prints and swallows.
     */
    public final void showSubFragment(ProgressFragment2 progressFragment) {

        try {

            if (subFragmentLayout.getVisibility() == View.VISIBLE) {
                return;
            }

            if (AppUtils.isContextValid(getActivity()) && isAdded()) {

                androidx.fragment.app.FragmentManager manager = getChildFragmentManager();

                if (manager != null) {

                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();

                    transaction.replace(R.id.layoutSubFragment1,
                            progressFragment,
                            progressFragment.getClass().getName());

                    transaction.commitAllowingStateLoss();

                    Animation anim =
                            AnimationUtils.loadAnimation(
                                    attachedActivity,
                                    R.anim.bottom_to_top_enter_anim
                            );

                    if (subFragmentLayout != null) {

                        // The container is made visible before the enter animation starts, so the
                        // animation is drawn.
                        subFragmentLayout.setVisibility(View.VISIBLE);
                        subFragmentLayout.startAnimation(anim);
                    }
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the inherited activity field after super.onAttach has run. attachedActivity is what
     * later context checks, animations and asset loading use.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        attachedActivity = activity;
    }

    /**
     * Only the cancel button is handled: editorCallback gets onBegin and then onDismissPickers,
     * each call skipped when the callback is null. Other clicks are ignored.
     */
    @Override
    public final void onClick(View v) {

        if (v.getId() == R.id.btnCancel) {

            if (editorCallback != null) {
                editorCallback.onBegin();
            }

            if (editorCallback != null) {
                editorCallback.onDismissPickers();
            }
        }
    }

    /**
     * Sets up Gson, records the ad-free state, and reads the sticker and the link-panel flag from
     * the arguments. With no arguments, sticker and showLinkPanel keep their current values.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (gson == null) {
            gson = new Gson();
        }

        proStatus =
                SessionManager
                        .getInstanceG()
                        .isPurchasedAdFree();

        Bundle args = getArguments();

        if (args != null) {

            sticker =
                    (StickerJson)
                            args.getSerializable("logo_sticker");

            if (sticker != null) {

                // Fails onCreate with a NullPointerException when the sticker has no color-change
                // value.
                Objects.requireNonNull(sticker.getStickerColorChange());

                showLinkPanel =
                        args.getBoolean("is_show_link_panel");

                sticker.toString();
            }
        }
    }

    /**
     * Inflates the layout without attaching it, because the fragment framework attaches the
     * returned view itself. It also caches the views that other methods use. The click listener is
     * set later, in onViewCreated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View view =
                inflater.inflate(
                        R.layout.editor_fragment_main_panel,
                        container,
                        false
                );

        cancelButton =
                view.findViewById(R.id.btnCancel);

        tabRecycler =
                view.findViewById(R.id.recycleTabText);

        loadingIndicator =
                view.findViewById(R.id.loadingIndicator);

        subFragmentLayout =
                view.findViewById(R.id.layoutSubFragment1);

        // Hidden at the start, so the first showSubFragment call passes its visibility check and
        // runs its enter animation.
        if (subFragmentLayout != null) {
            subFragmentLayout.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Child fragments are removed after super.onDestroy; onDetach does the same again.
        clearChildFragments();
    }

    @Override
    public final void onDestroyView() {
        // Releases the view references and clears the secondary container; tabRecycler and
        // tabAdapter stay set. After this, showSubFragment and hideSubPanel see a null container.
        super.onDestroyView();

        if (gson != null) {
            gson = null;
        }

        if (cancelButton != null) {
            // The listener is removed before the reference is dropped, so the button no longer
            // points back to this panel.
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

        if (loadingIndicator != null) {
            loadingIndicator = null;
        }

        if (subFragmentLayout != null) {
            subFragmentLayout.removeAllViews();
            subFragmentLayout = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        clearChildFragments();
    }

    /**
     * Redraws the tabs when the ad-free state differs from the value recorded in onCreate. Any
     * difference sets proStatus to true. For example, false in onCreate and true now after a
     * purchase gives true, and the adapter is notified.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (proStatus !=
                SessionManager
                        .getInstanceG()
                        .isPurchasedAdFree()) {

            proStatus = true;

            if (tabAdapter != null) {
                tabAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The order matters here. First the cancel listener is wired. Then EditorDefaults is filled
     * from the sticker before any tool fragment exists. Then the ten tool fragments are built with
     * the current editorCallback and the tabs are filled. Only then is the adapter attached and
     * the first tab selected, because selectInitialTab needs both the adapter and tabRecycler.
     */
    @Override
    public final void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        applyStickerProperties();

        PlayerListener l = editorCallback;

        // Constructed anew on every call, so a recreated view gets new tool fragments rather than
        // the ones from the previous view.
        EditFragment fragmentEdit = new EditFragment();

        fragmentEdit.listener = l;
        fragmentEdit.openedFromPanel = false;

        Bundle args = new Bundle();
        fragmentEdit.setArguments(args);

        editFragment = fragmentEdit;

        PlayerListener listener = editorCallback;

        StickerZoomFragment2 fragmentZoom = new StickerZoomFragment2();

        fragmentZoom.zoomListener = listener;

        sizeFragment = fragmentZoom;

        PlayerListener listenerPos = editorCallback;

        TextPositionFragment fragmentPos = new TextPositionFragment();

        fragmentPos.listener = listenerPos;

        positionFragment = fragmentPos;

        PlayerListener listenerCrop = editorCallback;

        CropFragment fragmentCrop = new CropFragment();

        fragmentCrop.setArguments(new Bundle());
        fragmentCrop.listener = listenerCrop;

        cropFragment = fragmentCrop;

        PlayerListener listenerColor = editorCallback;

        ColorFragment2 fragmentColor = new ColorFragment2();

        fragmentColor.listener = listenerColor;

        colorFragment = fragmentColor;

        PlayerListener listenerOpacity = editorCallback;

        OpacityFragment fragmentOpacity = new OpacityFragment();

        fragmentOpacity.setArguments(new Bundle());
        fragmentOpacity.listener = listenerOpacity;

        opacityFragment = fragmentOpacity;

        PlayerListener listenerFilter = editorCallback;

        FilterFragment fragmentFilter = new FilterFragment();

        fragmentFilter.selectionListener = listenerFilter;

        filterFragment = fragmentFilter;

        PlayerListener listenerBlur = editorCallback;

        BlurFragment fragmentBlur = new BlurFragment();

        fragmentBlur.callback = listenerBlur;

        blurFragment = fragmentBlur;

        PlayerListener listenerMask = editorCallback;

        StickerMaskFragment fragmentMask = new StickerMaskFragment();

        fragmentMask.listener = listenerMask;

        maskFragment = fragmentMask;

        PlayerListener listenerBlend = editorCallback;

        BackgroundFilterFragment2 fragmentBlend = new BackgroundFilterFragment2();

        fragmentBlend.listener = listenerBlend;

        blendFragment = fragmentBlend;

        // Tabs are filled only when the activity is valid and the panel is added. Otherwise
        // tabItems keeps whatever it held before, which may be nothing, and the adapter below is
        // built from that.
        if (AppUtils.isContextValid(attachedActivity) && isAdded()) {

            // Cleared first, so a second onViewCreated does not append a second set of tabs.
            tabItems.clear();

            // The first number is the tab id that selectInitialTab matches on: 1 for the
            // editFragment tab and 15 for the link tab. Ids are not positions; for example, id 38
            // sits at index 7 and id 15 is last, at index 16. Tabs with a null fragment have no
            // tool fragment to show.
            tabItems.add(new TabItem(1, getString(R.string.sticker_edit), editFragment));
            tabItems.add(new TabItem(2, getString(R.string.sticker_ai_removal), null, true));
            tabItems.add(new TabItem(3, getString(R.string.sticker_rotation), null));
            tabItems.add(new TabItem(4, getString(R.string.sticker_size), sizeFragment));
            tabItems.add(new TabItem(5, getString(R.string.sticker_position), positionFragment));
            tabItems.add(new TabItem(6, getString(R.string.sticker_crop), cropFragment));
            tabItems.add(new TabItem(7, getString(R.string.sticker_color), colorFragment));
            tabItems.add(new TabItem(38, getString(R.string.sticker_fillcolor), null, false));
            tabItems.add(new TabItem(8, getString(R.string.sticker_shadow), null));
            tabItems.add(new TabItem(9, getString(R.string.sticker_opacity), opacityFragment));
            tabItems.add(new TabItem(10, getString(R.string.sticker_filter), filterFragment, true));
            tabItems.add(new TabItem(11, getString(R.string.sticker_adjust), null));
            tabItems.add(new TabItem(12, getString(R.string.sticker_blur), blurFragment));
            tabItems.add(new TabItem(13, getString(R.string.sticker_mask), maskFragment, true));
            tabItems.add(new TabItem(14, getString(R.string.sticker_blend), blendFragment, true));
            tabItems.add(new TabItem(16, getString(R.string.sticker_border), null, true));
            tabItems.add(new TabItem(15, getString(R.string.sticker_link), null, true));
        }

        // This check uses the inherited activity field, while the adapter is given
        // attachedActivity; onAttach copies the one into the other.
        if (AppUtils.isContextValid(activity)) {

            tabAdapter = new TabAdapter2(tabItems, attachedActivity);

            LinearLayoutManager manager =
                    ViewMathUtils.createLinearLayoutManager(
                            LinearLayoutManager.HORIZONTAL
                    );

            if (tabRecycler != null && tabAdapter != null) {

                tabRecycler.setLayoutManager(manager);
                tabRecycler.setAdapter(tabAdapter);

                tabAdapter.itemClickListener = new ActivityCallbackHandler(this, 22);
            }

            // Runs only after the adapter is attached; with no tabs filled it does nothing.
            selectInitialTab();
        }
    }

    /**
     * Calls onToolPanelClosed(6) and onDismissPickers on editorCallback. It then pops the parent
     * manager's back stack immediately when it has entries. popBackStackImmediate runs
     * synchronously and throws if that manager has already saved its state; the catch prints and
     * swallows this.
     */
    public final void goBack() {

        PlayerListener listener = editorCallback;

        if (listener != null) {
            listener.onToolPanelClosed(6);
        }

        if (editorCallback != null) {
            editorCallback.onDismissPickers();
        }

        try {

            androidx.fragment.app.FragmentManager manager = getFragmentManager();

            if (manager != null && manager.getBackStackEntryCount() > 0) {

                manager.popBackStackImmediate();

            } else {

                androidx.fragment.app.FragmentManager childManager = getChildFragmentManager();

                childManager.getBackStackEntryCount();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the starting tab. In link mode it scans for tab id 15, opens the link dialog and
     * shows the first tab's fragment underneath it; with the seventeen tabs from onViewCreated,
     * the scan reaches index 16 before acting. Otherwise it stops at tab id 1, which is at index
     * 0, sets tabAdapter.selectedPosition to 1, scrolls to the start and shows that tab's
     * fragment. Nothing happens when there are no tabs or the views are not ready.
     */
    public final void selectInitialTab() {

        if (tabRecycler != null &&
                tabAdapter != null &&
                tabItems != null &&
                tabItems.size() > 0) {

            for (Object entry : tabItems) {

                TabItem item = (TabItem) entry;

                if (showLinkPanel) {

                    if (item.getId() == 15) {

                        showLinkDialog();

                        // Index 0 is checked directly, so if the first tab has no fragment, only
                        // the dialog is shown.
                        if (tabItems.get(0) != null &&
                                ((TabItem) tabItems.get(0))
                                        .getFragment() != null) {

                            showFragment(
                                    ((TabItem)
                                            tabItems.get(0))
                                            .getFragment()
                            );
                        }

                        break;
                    }

                } else {

                    if (item.getId() == 1) {

                        tabAdapter.selectedPosition = 1;

                        tabRecycler.scrollToPosition(0);

                        showFragment(item.getFragment());

                        // The adapter is notified after selectedPosition changes, so the strip is
                        // rebound.
                        tabAdapter.notifyDataSetChanged();

                        break;
                    }
                }
            }
        }
    }

    /**
     * Reloads the sticker from a saved bundle when one is given and refreshes EditorDefaults. It
     * then finds each known child fragment by its class-name tag and asks each one present to
     * refresh; absent ones are skipped. The outer catch stops everything at the first failure, so
     * the position and glow refreshes have their own catch, which keeps a failure there from
     * skipping the lookups that follow.
     */
    public final void restoreState(Bundle savedInstanceState) {

        try {

            // A null bundle keeps the current sticker rather than clearing it.
            if (savedInstanceState != null) {

                sticker =
                        (StickerJson)
                                savedInstanceState
                                        .getSerializable("logo_sticker");
            }

            // Runs before the refreshes, so EditorDefaults already reflects the restored sticker
            // when each fragment refreshes.
            applyStickerProperties();

            if (AppUtils.isContextValid(getActivity())) {

                androidx.fragment.app.FragmentManager manager =
                        getChildFragmentManager();

                SubOptionPanelFragment2 subOption =
                        (SubOptionPanelFragment2)
                                manager.findFragmentByTag(
                                        SubOptionPanelFragment2.class.getName()
                                );

                if (subOption != null) {
                    subOption.refreshSubFragments();
                }

                StickerZoomFragment2 zoom =
                        (StickerZoomFragment2)
                                manager.findFragmentByTag(
                                        StickerZoomFragment2.class.getName()
                                );

                if (zoom != null) {
                    zoom.applyZoomValue();
                }

                TextPositionFragment position =
                        (TextPositionFragment)
                                manager.findFragmentByTag(
                                        TextPositionFragment.class.getName()
                                );

                if (position != null) {

                    try {
                        position.refreshPreview();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                CropFragment crop =
                        (CropFragment)
                                manager.findFragmentByTag(
                                        CropFragment.class.getName()
                                );

                if (crop != null) {
                    int defaultValue = EditorDefaults.opacityA;
                }

                ColorFragment2 color =
                        (ColorFragment2)
                                manager.findFragmentByTag(
                                        ColorFragment2.class.getName()
                                );

                if (color != null) {
                    color.refreshSelectedColor();
                }

                TextColorOptFragment colorOptions =
                        (TextColorOptFragment)
                                manager.findFragmentByTag(
                                        TextColorOptFragment.class.getName()
                                );

                // Panels nested inside TextColorOptFragment live in its own child manager, which
                // is reached only after checking that the fragment is attached.
                if (colorOptions != null &&
                        AppUtils.isContextValid(colorOptions.hostActivity) &&
                        colorOptions.isAdded()) {

                    androidx.fragment.app.FragmentManager childManager =
                            colorOptions.getChildFragmentManager();

                    StickerColorFragment stickerColor =
                            (StickerColorFragment)
                                    childManager.findFragmentByTag(
                                            StickerColorFragment.class.getName()
                                    );

                    if (stickerColor != null) {
                        stickerColor.refreshColorSelection();
                    }

                    GlowFragment glow =
                            (GlowFragment)
                                    childManager.findFragmentByTag(
                                            GlowFragment.class.getName()
                                    );

                    if (glow != null) {

                        try {

                            Objects.toString(EditorDefaults.defaultGradient);

                            // The glow refresh is skipped until the GlowFragment has a
                            // contentView.
                            if (glow.contentView != null) {
                                glow.refreshGlow();
                            }

                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                AuxiliaryFragment auxiliary =
                        (AuxiliaryFragment)
                                manager.findFragmentByTag(
                                        AuxiliaryFragment.class.getName()
                                );

                if (auxiliary != null) {
                    auxiliary.restoreState();
                }

                OpacityFragment opacity =
                        (OpacityFragment)
                                manager.findFragmentByTag(
                                        OpacityFragment.class.getName()
                                );

                if (opacity != null) {
                    opacity.refreshOpacity();
                }

                FilterFragment filter =
                        (FilterFragment)
                                manager.findFragmentByTag(
                                        FilterFragment.class.getName()
                                );

                // When a filter panel is present, this also closes the secondary container through
                // hideSubPanel.
                if (filter != null) {

                    filter.refreshFilters();
                    hideSubPanel();
                }

                EditorSubOptPanelFragment subPanel =
                        (EditorSubOptPanelFragment)
                                manager.findFragmentByTag(
                                        EditorSubOptPanelFragment.class.getName()
                                );

                if (subPanel != null) {
                    subPanel.notifyChildFragments();
                }

                BlurFragment blur =
                        (BlurFragment)
                                manager.findFragmentByTag(
                                        BlurFragment.class.getName()
                                );

                if (blur != null) {
                    blur.refreshValue();
                }

                StickerMaskFragment mask =
                        (StickerMaskFragment)
                                manager.findFragmentByTag(
                                        StickerMaskFragment.class.getName()
                                );

                BackgroundFilterFragment2 blend =
                        (BackgroundFilterFragment2)
                                manager.findFragmentByTag(
                                        BackgroundFilterFragment2.class.getName()
                                );

                if (blend != null) {
                    blend.refreshFilterList();
                }

                StickerOptionPanelFragment stickerPanel =
                        (StickerOptionPanelFragment)
                                manager.findFragmentByTag(
                                        StickerOptionPanelFragment.class.getName()
                                );

                if (stickerPanel != null) {
                    stickerPanel.refreshFragments();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only sets the field; EditorDefaults keeps its old values until applyStickerProperties runs.
     * A null bundle throws a NullPointerException here.
     */
    public final void readStickerArgument(Bundle arguments) {
        sticker =
                (StickerJson)
                        arguments.getSerializable("logo_sticker");
    }

    /**
     * Copies the sticker into static EditorDefaults fields. The default link is the last entry of
     * link_types.json, which is read and parsed on every call. Fallbacks differ by field. Many
     * keep the value already in EditorDefaults, so a missing field carries over from an earlier
     * sticker. Others reset: the strings to empty, opacity to 100, the three angles to 360 and the
     * gradient to null. A null sticker applies every fallback.
     */
    public final void applyStickerProperties() {

        if (AppUtils.isContextValid(attachedActivity)) {

            String json =
                    AssetUtils.loadJsonFromAsset(
                            attachedActivity,
                            "link_types.json"
                    );

            if (gson == null) {
                gson = new Gson();
            }

            // Gson returns null for null input, and an empty hyperlink list makes the index below
            // -1. Either case ends in an exception that this method does not catch; showFragment
            // and restoreState catch it, but onViewCreated does not.
            LinkTypesResponse response =
                    gson.fromJson(
                            json,
                            LinkTypesResponse.class
                    );

            // The last hyperlink type is used as the default link
            StickerLink last =
                    response.getHyperLinkTypes().get(
                            response.getHyperLinkTypes().size() - 1
                    );

            // Stored statically and reused below as the fallback link.
            EditorDefaults.defaultLink = last;

        } else {
            // Without a valid activity, no asset is read and the fallback link becomes null.
            EditorDefaults.defaultLink = null;
        }

        // A missing width or height keeps the previous static value rather than a fresh default.
        EditorDefaults.stickerWidth =
                sticker != null &&
                        sticker.getWidth() != null
                        ? sticker.getWidth().floatValue()
                        : EditorDefaults.stickerWidth;

        EditorDefaults.stickerHeight =
                sticker != null &&
                        sticker.getHeight() != null
                        ? sticker.getHeight().floatValue()
                        : EditorDefaults.stickerHeight;

        // A missing or empty color resets to an empty string instead of keeping the previous
        // color.
        EditorDefaults.stickerColor =
                sticker != null &&
                        sticker.getColor() != null &&
                        !sticker.getColor().isEmpty()
                        ? sticker.getColor()
                        : "";

        // One branch is int and the other float, so the result is float. For example, if
        // getOpacity holds 75.9, it becomes 75 and is stored as 75.0F; a missing opacity gives
        // 100.0F.
        EditorDefaults.stickerOpacity =
                sticker != null &&
                        sticker.getOpacity() != null
                        ? sticker.getOpacity().intValue()
                        : 100.0F;

        // Each of the three angles falls back to 360 rather than to its previous value.
        EditorDefaults.stickerAngleZ =
                sticker != null &&
                        sticker.getAngle() != null
                        ? sticker.getAngle().floatValue()
                        : 360.0F;

        EditorDefaults.stickerAngleX =
                sticker != null &&
                        sticker.getXAngle() != null
                        ? sticker.getXAngle().floatValue()
                        : 360.0F;

        EditorDefaults.angleG =
                sticker != null &&
                        sticker.getYAngle() != null
                        ? sticker.getYAngle().floatValue()
                        : 360.0F;

        // Set to 15 on every call, whatever the sticker holds.
        EditorDefaults.strokeWidthN = 15.0F;

        EditorDefaults.textP =
                sticker != null &&
                        sticker.getStickerImage() != null &&
                        !sticker.getStickerImage().isEmpty()
                        ? sticker.getStickerImage()
                        : "";

        // The shadow fields keep their previous values when the sticker lacks them; intValue
        // truncates a fractional shadow opacity.
        EditorDefaults.shadowColor =
                sticker != null &&
                        sticker.getShadowColor() != null
                        ? sticker.getShadowColor()
                        : EditorDefaults.shadowColor;

        EditorDefaults.shadowBlur =
                sticker != null &&
                        sticker.getShadowRadius() != null
                        ? sticker.getShadowRadius().floatValue()
                        : EditorDefaults.shadowBlur;

        EditorDefaults.alphaL =
                sticker != null &&
                        sticker.getShadowOpacity() != null
                        ? sticker.getShadowOpacity().intValue()
                        : EditorDefaults.alphaL;

        EditorDefaults.stickerShadowEnabled =
                sticker != null &&
                        sticker.getShadowEnable() != null
                        ? sticker.getShadowEnable().booleanValue()
                        : EditorDefaults.stickerShadowEnabled;

        // A missing or empty filter name resets to an empty string, while the filter value below
        // keeps its previous value.
        EditorDefaults.pickedFilterName =
                sticker != null &&
                        sticker.getFilterName() != null &&
                        !sticker.getFilterName().isEmpty()
                        ? sticker.getFilterName()
                        : "";

        EditorDefaults.alphaO =
                sticker != null &&
                        sticker.getFilterValue() != null
                        ? sticker.getFilterValue().intValue()
                        : EditorDefaults.alphaO;

        // The adjustment fields from brightness to vignette, and the blur, keep their previous
        // values when missing.
        EditorDefaults.stickerBrightness =
                sticker != null &&
                        sticker.getBrightness() != null
                        ? sticker.getBrightness().floatValue()
                        : EditorDefaults.stickerBrightness;

        EditorDefaults.stickerContrast =
                sticker != null &&
                        sticker.getContrast() != null
                        ? sticker.getContrast().floatValue()
                        : EditorDefaults.stickerContrast;

        EditorDefaults.sizeR =
                sticker != null &&
                        sticker.getExposure() != null
                        ? sticker.getExposure().floatValue()
                        : EditorDefaults.sizeR;

        EditorDefaults.stickerSaturation =
                sticker != null &&
                        sticker.getSaturation() != null
                        ? sticker.getSaturation().floatValue()
                        : EditorDefaults.stickerSaturation;

        EditorDefaults.stickerWarmth =
                sticker != null &&
                        sticker.getWarmth() != null
                        ? sticker.getWarmth().floatValue()
                        : EditorDefaults.stickerWarmth;

        EditorDefaults.stickerSharpness =
                sticker != null &&
                        sticker.getSharpness() != null
                        ? sticker.getSharpness().floatValue()
                        : EditorDefaults.stickerSharpness;

        EditorDefaults.stickerHighlights =
                sticker != null &&
                        sticker.getHighlights() != null
                        ? sticker.getHighlights().floatValue()
                        : EditorDefaults.stickerHighlights;

        EditorDefaults.stickerVignette =
                sticker != null &&
                        sticker.getVignette() != null
                        ? sticker.getVignette().floatValue()
                        : EditorDefaults.stickerVignette;

        EditorDefaults.stickerBlur =
                sticker != null &&
                        sticker.getBlurValue() != null
                        ? sticker.getBlurValue().floatValue()
                        : EditorDefaults.stickerBlur;

        // The blend filter and all stroke fields keep their previous values when missing.
        EditorDefaults.stickerBlendFilter =
                sticker != null &&
                        sticker.getBlendFilter() != null
                        ? sticker.getBlendFilter()
                        : EditorDefaults.stickerBlendFilter;

        EditorDefaults.colorBlackHex =
                sticker != null &&
                        sticker.getStrokeColor() != null
                        ? sticker.getStrokeColor()
                        : EditorDefaults.colorBlackHex;

        EditorDefaults.stickerStrokeWidth =
                sticker != null &&
                        sticker.getStrokeWidth() != null
                        ? sticker.getStrokeWidth().floatValue()
                        : EditorDefaults.stickerStrokeWidth;

        EditorDefaults.sizeU1b =
                sticker != null &&
                        sticker.getStrokeOpacity() != null
                        ? sticker.getStrokeOpacity().intValue()
                        : EditorDefaults.sizeU1b;

        EditorDefaults.stickerStrokeEnabled =
                sticker != null &&
                        sticker.getStrokeEnable() != null
                        ? sticker.getStrokeEnable().booleanValue()
                        : EditorDefaults.stickerStrokeEnabled;

        EditorDefaults.stickerStrokeGlow =
                sticker != null &&
                        sticker.getStrokeGlow() != null
                        ? sticker.getStrokeGlow().floatValue()
                        : EditorDefaults.stickerStrokeGlow;

        // With no link on the sticker, this falls back to the default link chosen above, which is
        // null when the activity was invalid. The editor bar's link sheet reads the link in use
        // as colorListenerB (the text panel sets it for a text): the image's too.
        EditorDefaults.colorListenerB = EditorDefaults.colorListenerC =
                sticker != null &&
                        sticker.getLinkJson() != null
                        ? sticker.getLinkJson()
                        : EditorDefaults.defaultLink;

        // A missing or empty mask color resets to an empty string.
        EditorDefaults.textE0 =
                sticker != null &&
                        sticker.getStickerMaskColor() != null &&
                        !sticker.getStickerMaskColor().isEmpty()
                        ? sticker.getStickerMaskColor()
                        : "";

        // Resets to null when absent, unlike the mask pattern type below, which keeps its previous
        // value.
        EditorDefaults.defaultGradient =
                sticker != null &&
                        sticker.getStickerMaskObGradientColor() != null
                        ? sticker.getStickerMaskObGradientColor()
                        : null;

        if (sticker != null &&
                sticker.getStickerMaskPattern() != null &&
                !sticker.getStickerMaskPattern().isEmpty()) {

            sticker.getStickerMaskPattern();
        }

        EditorDefaults.indexF0 =
                sticker != null &&
                        sticker.getStickerMaskPatternType() != null
                        ? sticker.getStickerMaskPatternType().intValue()
                        : EditorDefaults.indexF0;

        if(sticker!=null && sticker.getStickerMaskEffect()!=null && sticker.getStickerMaskEffect().isEmpty()==false){
            sticker.getStickerMaskEffect();
        }
    }
}
