/*
 * Hosts a horizontal tab strip of five border options (off, size, color, gradient, pattern); each
 * is backed by its own child fragment, which is swapped into one container when its tab is chosen.
 * onCreate captures the enabled flag, onCreateView finds the views, and onViewCreated builds the
 * child fragments around one shared listener, fills the tab list and opens either size or off
 * depending on that flag. Child fragments are tagged by class name, so restoreChildFragments can
 * find the shown one and push the current border settings into it. The cancel button notifies the
 * listener and asks the host dialog to hide this panel, and both destroy and detach remove the tab
 * fragments.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public class SubOptionPanelFragment extends ProgressFragment2 implements View.OnClickListener {

    /**
     * A raw list of TabItem entries in tab order; the loops cast it to ArrayList<TabItem>, so an
     * element of any other type would throw ClassCastException during iteration.
     */
    public final ArrayList options = new ArrayList<>();
    public PlayerListener listener;
    public Activity hostActivity;
    public ImageView cancelButton;
    public RecyclerView recyclerView;
    public FrameLayout subFragmentContainer;
    public TabAdapter2 adapter;

    /**
     * Decides the first tab in onViewCreated: size (id 9) when true, off (id 8) when false.
     */
    public boolean isEditable;

    public ShadowOffFragment offOption;
    public SizeOptionFragment sizeOption;
    public ColorOptionFragment colorOption;
    public GradientColorFragment gradientOption;
    public TextureListFragment patternOption;

    /**
     * Replaces whatever is in layoutMain with the given fragment, tagged by its class name so that
     * restoreChildFragments can look it up. It is skipped when AppUtils.isContextValid rejects the
     * activity or the fragment is not added. commitAllowingStateLoss does not throw after state is
     * saved, but the change may then be lost on restore. Any exception is printed and swallowed.
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity())
                    && isAdded()) {
                FragmentManager fm = getChildFragmentManager();
                if (fm != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    ft.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    ft.commitAllowingStateLoss();
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Pushes the current border state into whichever option fragments are present under their
     * class-name tags: size gets BorderSettings.borderSize in both its value and its progress bar,
     * color scrolls to its current color, gradient reselects, and texture refreshes. Fragments
     * that were never shown are not found and are skipped.
     */
    public final void restoreChildFragments() {
        if (AppUtils.isContextValid(getActivity())) {
            Fragment fragment;

            FragmentManager fm = getChildFragmentManager();
            SizeOptionFragment sizeOptionFragment =
                    (SizeOptionFragment) fm.findFragmentByTag(SizeOptionFragment.class.getName());
            if (sizeOptionFragment != null) {
                sizeOptionFragment.updateSize(BorderSettings.borderSize);
                if (sizeOptionFragment.progressBar != null)
                    sizeOptionFragment.progressBar.setProgress(BorderSettings.borderSize);
            }

            fragment = fm.findFragmentByTag(ColorOptionFragment.class.getName());
            if (fragment != null)
                ((ColorOptionFragment) fragment).scrollToCurrentColor();

            fragment = fm.findFragmentByTag(GradientColorFragment.class.getName());
            if (fragment != null)
                ((GradientColorFragment) fragment).selectCurrentColor();

            fragment = fm.findFragmentByTag(TextureListFragment.class.getName());
            if (fragment != null)
                ((TextureListFragment) fragment).refreshSelection();
        }
    }

    /**
     * Drops the activity reference, then removes each tab fragment in its own transaction; it is
     * called from both onDestroy and onDetach, so it may run twice.
     */
    public final void removeChildFragments() {

        if (hostActivity != null) {
            hostActivity = null;
        }

        if (options != null &&
                options.size() > 0) {
            for (TabItem tabItem :
                    (ArrayList<TabItem>) options) {
                if (tabItem.getFragment() != null) {
                    FragmentManager fm = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction a = StringUtils.beginTransaction(fm, fm);
                    a.remove(tabItem.getFragment());
                    a.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Puts the item into the separate layoutSubFragment container, tagged by class name, then
     * makes that container visible and slides it in. Unlike showFragment, the animation is started
     * on the container view rather than set on the transaction, and it loads the animation using
     * the inherited activity field as context.
     */
    public final void showSubFragment(SubOptionItem item) {
        try {
            if (AppUtils.isContextValid(getActivity())
                    && isAdded()) {
                FragmentManager fm = getChildFragmentManager();
                if (fm != null) {
                    // begin new panel
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.layoutSubFragment, item, item.getClass().getName());
                    ft.commitAllowingStateLoss();

                    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);

                    if (subFragmentContainer != null) {
                        subFragmentContainer.setVisibility(View.VISIBLE);
                        subFragmentContainer.startAnimation(anim);
                    }
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Marks the tab whose id matches as selected, shows its fragment and redraws the strip,
     * stopping at the first match. An unknown id or an empty list changes nothing; the list is
     * empty when onViewCreated ran while not added. Example: selectOption(10) sets selectedId to
     * 10 and shows colorOption.
     */
    public final void selectOption(int optionId) {

        if (adapter != null &&
                options != null &&
                options.size() > 0) {

            for (TabItem item :
                    (ArrayList<TabItem>) options) {
                if (item.getId() == optionId) {
                    adapter.selectedId = optionId;
                    showFragment(item.getFragment());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        this.hostActivity = this.activity;
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel button is handled; any other view id returns at once.
        if (id != R.id.btnCancel) return;

        // The listener is told first, so the pickers are dismissed even when the host fragment is
        // not found.
        if (listener != null)
            listener.onDismissPickers();

        if (AppUtils.isContextValid(getActivity())) {
            // Asks the host FilterHost fragment, found by the tag the editor adds it under (BackgroundDialogFragment), to close this panel.
            Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundDialogFragment.class.getName());
            if (f != null && f instanceof FilterHost) {
                ((FilterHost) f).hideSubPanel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation, so later changes to enabled do not affect which tab opens
        // first.
        isEditable = BorderSettings.enabled;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_fragment_sub_opt_panel, container, false);
        try {
            cancelButton = view.findViewById(R.id.btnCancel);
            recyclerView = view.findViewById(R.id.recycleSubOpt);
            subFragmentContainer = view.findViewById(R.id.layoutSubFragment);

        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeChildFragments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the click listener drops the button's reference to this fragment once the view
        // is gone.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        removeChildFragments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // cancelButton stays null if the lookup in onCreateView failed, so the listener is
        // attached only when the button was found.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        // The five option fragments are created fresh on each view creation and all get this
        // fragment's listener, so their callbacks reach the same PlayerListener.
        ShadowOffFragment shadowOffOption = new ShadowOffFragment();
        shadowOffOption.listener = this.listener;
        offOption = shadowOffOption;

        SizeOptionFragment sizeOptionFragment = new SizeOptionFragment();
        sizeOptionFragment.listener = this.listener;
        sizeOption = sizeOptionFragment;

        ColorOptionFragment colorOptionFragment = new ColorOptionFragment();
        colorOptionFragment.colorListener = this.listener;
        colorOption = colorOptionFragment;

        GradientColorFragment gradientColorFragment = new GradientColorFragment();
        gradientColorFragment.colorPanel = this.listener;
        gradientOption = gradientColorFragment;

        TextureListFragment patternListFragment = new TextureListFragment();
        patternListFragment.patternCallback = this.listener;
        patternOption = patternListFragment;

        // The list is cleared first so that a recreated view does not append a second set of tabs;
        // ids 8 to 12 are the values that selectOption and adapter.selectedId match against.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            options.clear();
            options.add(new TabItem(8, getString(R.string.bg_border_off), offOption));
            options.add(new TabItem(9, getString(R.string.bg_border_size), sizeOption));
            options.add(new TabItem(10, getString(R.string.bg_border_color), colorOption));
            options.add(new TabItem(11, getString(R.string.bg_border_gradient), gradientOption));
            options.add(new TabItem(12, getString(R.string.bg_border_pattern), patternOption));
        }

        if (AppUtils.isContextValid(activity)) {
            adapter = new TabAdapter2(options, activity);
            // Preselects off (id 8) in the strip; selectOption below replaces it with 9 when
            // isEditable is true.
            adapter.selectedId = 8;

            LinearLayoutManager linearLayoutManager = ViewMathUtils.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);

            if (recyclerView != null && adapter != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                adapter.itemClickListener = new TypedValueWrapper(this, 7);
            }
            if (isEditable)
                selectOption(9);
            else
                selectOption(8);
        }
    }
}
