/*
 * Hosts a background-editing panel: a horizontal tab strip whose tabs swap option fragments (edit,
 * blur, scale, filter, effect, blend, border) into a child container, plus a second container that
 * slides in as a sub-panel. onViewCreated creates every option fragment, gives each the shared
 * callback, builds the tab list and opens the tab with id 1. buildTabs includes tabs 2 to 6 only
 * while extended is set. When the page becomes visible, refreshFragments recomputes extended from
 * EditorDefaults and asks each attached child, found by its class-name tag, to resync.
 * showFragment and showSubPanel tag fragments with their class name, which is what those lookups
 * depend on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class FilterHost extends ProgressFragment2 implements View.OnClickListener {
    /**
     * Receives all option events. The child fragments copy this reference in onViewCreated, so it
     * has to be set before then; a later assignment does not reach fragments that were already
     * created.
     */
    public PlayerListener callback;

    public ImageView cancelButton;

    /**
     * Sub-panel container. Its visibility is the only record of whether the sub-panel is open.
     */
    public FrameLayout subFragmentLayout;

    public RecyclerView tabRecyclerView;

    public TextView loadingIndicator;

    /**
     * Set from the inherited activity in onAttach and cleared in releaseFragments. buildTabs does
     * nothing while this is not a valid context.
     */
    public Activity baseActivity;

    public BackgroundOptionsFragment editFragment;

    public BlurOptionsFragment blurFragment;

    public ScaleOptionsFragment scaleFragment;
    /**
     * Handed to the filter fragment created in onViewCreated, and also to any filter fragment
     * already registered under its class-name tag.
     */
    public List items;
    public BackgroundFilterFragment filterFragment;
    public EffectFragment effectFragment;
    public BackgroundBlendFragment blendFragment;

    /**
     * Read from the sample_width and sample_height arguments, then written into
     * BackgroundOptionsFragment's static fields, so every instance of that class sees the same
     * values.
     */
    public float sampleWidth;
    public float sampleHeight;

    /**
     * When true, buildTabs adds the blur, scale, filter, effect and blend tabs. refreshFragments
     * assigns it.
     */
    public boolean extended = false;
    // Set by the filter and blend tabs when they become visible in portrait.
    public boolean isChildVisible;
    /**
     * Ad-free purchase state cached in onCreate. onResume compares it with the session's current
     * value to decide whether the tabs must be redrawn.
     */
    public boolean premium;

    public TabAdapter2 tabAdapter;
    /**
     * Filled in place by buildTabs, and this same instance is passed to TabAdapter2. Because the
     * field is final, the adapter and the host always refer to the same list object.
     */
    public final ArrayList tabs = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both sample sizes keep their default of 0.
        if (getArguments() != null) {
            this.sampleWidth = getArguments().getFloat("sample_width");
            this.sampleHeight = getArguments().getFloat("sample_height");
        }
        // Read once here; onResume compares later values against it.
        this.premium = SessionManager.getInstance().isPurchasedAdFree();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.editor_fragment_main_panel, container, false);
        this.cancelButton = (ImageView) v.findViewById(R.id.btnCancel);
        this.tabRecyclerView = (RecyclerView) v.findViewById(R.id.recycleTabText);
        this.loadingIndicator = (TextView) v.findViewById(R.id.loadingIndicator);
        this.subFragmentLayout = (FrameLayout) v.findViewById(R.id.layoutSubFragment1);
        // The sub-panel starts hidden; showSubPanel opens it only while it is not VISIBLE.
        FrameLayout frameLayout = this.subFragmentLayout;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }
        // New option fragments are created every time the view is created, replacing those from an
        // earlier view. The tabs built below capture these new instances.
        BackgroundOptionsFragment backgroundOptionsFragment = new BackgroundOptionsFragment();
        backgroundOptionsFragment.listener = this.callback;
        BackgroundOptionsFragment.sampleWidth = this.sampleWidth;
        BackgroundOptionsFragment.sampleHeight = this.sampleHeight;
        this.editFragment = backgroundOptionsFragment;
        BlurOptionsFragment blurOptionsFragment = new BlurOptionsFragment();
        blurOptionsFragment.listener = this.callback;
        this.blurFragment = blurOptionsFragment;
        ScaleOptionsFragment scaleOptionsFragment = new ScaleOptionsFragment();
        scaleOptionsFragment.scaleListener = this.callback;
        this.scaleFragment = scaleOptionsFragment;
        BackgroundFilterFragment backgroundFilterFragment = new BackgroundFilterFragment();
        backgroundFilterFragment.controller = this.callback;
        backgroundFilterFragment.items = this.items;
        this.filterFragment = backgroundFilterFragment;
        EffectFragment newEffectFragment = new EffectFragment();
        newEffectFragment.callback = this.callback;
        this.effectFragment = newEffectFragment;
        BackgroundBlendFragment backgroundBlendFragment = new BackgroundBlendFragment();
        backgroundBlendFragment.selectionListener = this.callback;
        this.blendFragment = backgroundBlendFragment;
        new SubOptionPanelFragment().listener = this.callback;

        // Must run after the fragments above exist, because each TabItem stores its fragment
        // reference when it is built.
        buildTabs();
        // The adapter and tab strip are set up only while the inherited activity is valid;
        // otherwise no adapter exists and no tab is opened.
        if (AppUtils.isContextValid(this.activity)) {
            this.tabAdapter = new TabAdapter2(this.tabs, this.baseActivity);
            LinearLayoutManager linearLayoutManager = ViewMathUtils.createLinearLayoutManager(0);
            if (!(this.tabRecyclerView == null || this.tabAdapter == null)) {
                this.tabRecyclerView.setLayoutManager(linearLayoutManager);
                this.tabRecyclerView.setAdapter(this.tabAdapter);
                this.tabAdapter.tabSelectionListener = new TypedHolder(this, 7);
            }
            // Opens the first tab with id 1. buildTabs always puts that tab at position 0, which
            // is why the strip scrolls to 0. If the list has no such tab, nothing is shown.
            if (!(this.tabRecyclerView == null || this.tabAdapter == null || this.tabs == null || this.tabs.size() <= 0)) {
                Iterator it = this.tabs.iterator();
                while (true) {
                    if (it.hasNext()) {
                        TabItem tab = (TabItem) it.next();
                        if (tab.getId() == 1) {
                            this.tabAdapter.selectedIndex = 1;
                            this.tabRecyclerView.scrollToPosition(0);
                            showFragment(tab.getFragment());
                            this.tabAdapter.notifyDataSetChanged();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        // A filter fragment already registered under its class-name tag may not be the instance
        // created above, so it is given the items list as well.
        BackgroundFilterFragment furyEffectsFragment = (BackgroundFilterFragment) getChildFragmentManager().findFragmentByTag(BackgroundFilterFragment.class.getName());
        if (furyEffectsFragment != null) {
            furyEffectsFragment.items = this.items;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // onDestroy calls releaseFragments too, so both lifecycle ends queue removals for the tab
        // fragments.
        releaseFragments();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseFragments();
    }

    /**
     * Drops the activity reference and queues one remove transaction for each tab that has a
     * fragment; the border tab, whose fragment is null, is skipped. The tab list itself is not
     * cleared. commitAllowingStateLoss lets the removal be queued even after the host's state has
     * been saved.
     */
    public final void releaseFragments() {
        if (this.baseActivity != null) {
            this.baseActivity = null;
        }
        if (!(this.tabs == null || this.tabs.size() <= 0)) {
            Iterator it = this.tabs.iterator();
            while (it.hasNext()) {
                TabItem tab = (TabItem) it.next();
                if (tab.getFragment() != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(tab.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Only the cancel button and the loading label are released; the option fragments and tabs
     * stay referenced for the next view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.loadingIndicator != null) {
            this.loadingIndicator = null;
        }
    }

    /**
     * Becoming visible turns on the extended tabs whenever EditorDefaults holds a non-empty
     * background image or font name. For example, a background image set with no font gives true.
     */
    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            String bgText = EditorDefaults.backgroundImage;
            refreshFragments((bgText != null && !bgText.isEmpty()) || (EditorDefaults.fontName != null && !EditorDefaults.fontName.isEmpty()));
        }
    }

    /**
     * Rebuilds the tab set, then resyncs each attached child with EditorDefaults. Children are
     * found by their class name, the same tag that showFragment and showSubPanel use, so a child
     * added under another tag is skipped. The outer catch turns any failure into a printed stack
     * trace. The inner try blocks around some children keep a failure in one of them from stopping
     * the refreshes that follow.
     */
    public final void refreshFragments(boolean isTextSelect) {
        try {
            this.extended = isTextSelect;
            buildTabs();
            if (AppUtils.isContextValid(getActivity())) {
                androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
                BackgroundArgs designFragment = (BackgroundArgs) fragmentManager.findFragmentByTag(BackgroundArgs.class.getName());
                if (designFragment != null) {
                    designFragment.notifyFragments();
                }
                BlurOptionsFragment blurFragment = (BlurOptionsFragment) fragmentManager.findFragmentByTag(BlurOptionsFragment.class.getName());
                if (blurFragment != null) {
                    blurFragment.refreshProgress();
                }
                BackgroundFilterFragment furyEffectsFragment = (BackgroundFilterFragment) fragmentManager.findFragmentByTag(BackgroundFilterFragment.class.getName());
                if (furyEffectsFragment != null) {
                    furyEffectsFragment.refreshSelection();
                }
                EffectFragment effectsFragment = (EffectFragment) fragmentManager.findFragmentByTag(EffectFragment.class.getName());
                if (effectsFragment != null) {
                    try {
                        CheckableAdapter adapter = effectsFragment.adapter;
                        if (adapter != null) {
                            // Moves the effect list's check mark to the last picked filter name
                            // and redraws the list before the fragment resyncs its own selection.
                            adapter.checkedValue = EditorDefaults.pickedFilterName;
                            adapter.notifyDataSetChanged();
                            effectsFragment.refreshSelection();
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                BackgroundBlendFragment blendFragment = (BackgroundBlendFragment) fragmentManager.findFragmentByTag(BackgroundBlendFragment.class.getName());
                if (blendFragment != null) {
                    try {
                        int opacity = EditorDefaults.opacityA;
                        blendFragment.selectCurrentColor();
                    } catch (Throwable t2) {
                        t2.printStackTrace();
                    }
                }
                ScaleOptionsFragment scaleFragment = (ScaleOptionsFragment) fragmentManager.findFragmentByTag(ScaleOptionsFragment.class.getName());
                if (scaleFragment != null) {
                    try {
                        // The scale options are reset before the current scale is highlighted.
                        scaleFragment.resetScaleOptions();
                        scaleFragment.highlightSelectedScale();
                    } catch (Throwable t22) {
                        t22.printStackTrace();
                    }
                }
                ColorListFragment colorListFragment = (ColorListFragment) fragmentManager.findFragmentByTag(ColorListFragment.class.getName());
                if (colorListFragment != null) {
                    colorListFragment.refreshColorSelection();
                }
                GradientFragment gradientFragment = (GradientFragment) fragmentManager.findFragmentByTag(GradientFragment.class.getName());
                if (gradientFragment != null) {
                    try {
                        Objects.toString(EditorDefaults.lastGradient);
                        gradientFragment.refreshSelection();
                    } catch (Throwable t222) {
                        t222.printStackTrace();
                    }
                }
                TextureFragment textureFragment = (TextureFragment) fragmentManager.findFragmentByTag(TextureFragment.class.getName());
                if (textureFragment != null) {
                    try {
                        textureFragment.selectCurrentTexture();
                    } catch (Throwable t2222) {
                        t2222.printStackTrace();
                    }
                }
                SubOptionPanelFragment subOptionPanelFragment = (SubOptionPanelFragment) fragmentManager.findFragmentByTag(SubOptionPanelFragment.class.getName());
                if (subOptionPanelFragment != null) {
                    // The sub-option panel restores its own children; it is refreshed last.
                    subOptionPanelFragment.restoreChildFragments();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Tab ids are fixed: 1 (edit) and 7 (border) are always present, and 2 to 6 only while
     * extended is set. With extended false the list is [1, 7]; with true it is [1, 2, 3, 4, 5, 6,
     * 7]. When baseActivity is invalid or the fragment is not added, the method returns and the
     * previous list stays as it was.
     */
    public final void buildTabs() {
        if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
            ArrayList arrayList = this.tabs;
            arrayList.clear();
            arrayList.add(new TabItem(1, getString(R.string.background_edit), this.editFragment));
            if (this.extended) {
                arrayList.add(new TabItem(2, getString(R.string.background_blur), this.blurFragment));
                arrayList.add(new TabItem(3, getString(R.string.background_scale), this.scaleFragment));
                arrayList.add(new TabItem(4, getString(R.string.background_filter), this.filterFragment, true));
                arrayList.add(new TabItem(5, getString(R.string.background_effect), this.effectFragment, true));
                arrayList.add(new TabItem(6, getString(R.string.background_blend), this.blendFragment));
            }
            arrayList.add(new TabItem(7, getString(R.string.background_border), null, true));
            // On the first call from onViewCreated the adapter does not exist yet; it is created
            // right after, using the list filled here.
            if (this.tabAdapter != null) {
                this.tabAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Reads the inherited activity field only after super.onAttach has run.
        this.baseActivity = this.activity;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A change in ad-free status since onCreate or the last resume triggers a redraw of the
        // tabs.
        if (this.premium != SessionManager.getInstance().isPurchasedAdFree()) {
            this.premium = true;
            if (this.tabAdapter != null) {
                this.tabAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button is handled; it forwards to callback.onBegin if a callback is set.
        if (view.getId() == R.id.btnCancel) {
            if (this.callback != null) {
                this.callback.onBegin();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 5623 with RESULT_OK and non-null data. A non-empty image path
        // takes priority and goes to onBackgroundImageSelected with the type. A missing or empty
        // path leads to onBackgroundColorSelected with the colour and type. Either extra reads as
        // -2207 when it is absent.
        if (requestCode == 5623 && resultCode == Activity.RESULT_OK && data != null) {
            String imgPath = data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
            int bgColor = data.getIntExtra("bg_color", -2207);
            int bgType = data.getIntExtra("bg_type", -2207);
            if (this.callback != null) {
                if (imgPath != null && !imgPath.isEmpty()) {
                    this.callback.onBackgroundImageSelected(bgType, imgPath);
                } else {
                    this.callback.onBackgroundColorSelected(bgColor, bgType, false);
                }
            }
        }
    }

    public final void showFragment(Fragment fragment) {
        try {
            // A null fragment raises a NullPointerException that the catch below only prints, so
            // passing null shows nothing.
            if (fragment == null) {
                throw new NullPointerException(null);
            } else if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    // Replaces whatever is in layoutMain and tags the fragment with its class name
                    // for refreshFragments. The commit runs asynchronously, and it is allowed
                    // after the state has been saved.
                    transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Opens the sub-panel with the given fragment. While the panel is already visible, the call
     * does nothing, so a different fragment cannot be swapped in until hideSubPanel has run.
     */
    public final void showSubPanel(ProgressFragment2 fragment) {
        try {
            if (this.subFragmentLayout.getVisibility() != View.VISIBLE) {
                if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                    androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
                    if (fragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.layoutSubFragment1, fragment, fragment.getClass().getName());
                        transaction.commitAllowingStateLoss();
                        // The layout is made visible before the enter animation starts, so the
                        // animation plays on a shown view.
                        Animation bottomToTopAnim = AnimationUtils.loadAnimation(this.baseActivity, R.anim.bottom_to_top_enter_anim);
                        if (this.subFragmentLayout != null) {
                            this.subFragmentLayout.setVisibility(View.VISIBLE);
                            this.subFragmentLayout.startAnimation(bottomToTopAnim);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Starts the exit animation and sets the layout to GONE right away. The child fragment stays
     * in the container until the next showSubPanel replaces it.
     */
    public final void hideSubPanel() {
        try {
            if (this.subFragmentLayout != null && this.subFragmentLayout.getVisibility() == View.VISIBLE) {
                Animation topToBottomAnim = AnimationUtils.loadAnimation(this.baseActivity, R.anim.top_to_bottom_exit_anim);
                this.subFragmentLayout.startAnimation(topToBottomAnim);
                this.subFragmentLayout.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }



}
