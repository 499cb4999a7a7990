/*
 * Provides a bottom panel for choosing a background style. A horizontal tab list offers Solid,
 * Gradient, Pattern and Theme, and each tab is backed by a child fragment shown in layoutMain.
 * When the view is created, the four child fragments are built, each is given the same
 * editorCallback, tab 42 is selected and its fragment is shown. A second container,
 * layoutSubFragment, slides in and out to hold nested option fragments. When the panel becomes
 * visible, existing children refresh their selection, and on destroy or detach the fragments
 * listed in the tabs are removed.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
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
import java.util.Iterator;
import java.util.Objects;

public class SubOptionFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Editor callback that is handed to every child fragment and told to dismiss pickers on
     * cancel. It must be set before onViewCreated for the children to receive it.
     */
    public PlayerListener editorCallback;
    public ImageView closeButton;
    public RecyclerView subOptionList;
    public BackgroundColorFragment2 solidFragment;
    public GradientColorPickerFragment gradientFragment;
    public BackgroundPresenter patternFragment;
    public BackgroundTextureFragment themeFragment;
    /**
     * Set in onAttach from the base class's activity field and cleared in removeFragments.
     */
    public Activity attachedActivity;
    public FrameLayout subFragmentContainer;
    public TabAdapter2 adapter;
    /**
     * Tab entries in display order. They are filled in onViewCreated and walked by removeFragments
     * to remove their fragments.
     */
    public final ArrayList optionItems = new ArrayList<>();

    /**
     * Replaces the content of layoutMain with the given fragment, tagged by its class name so
     * refreshChildFragments can find it later. Nothing happens when the activity is invalid or
     * this fragment is not added. commitAllowingStateLoss lets this run after state has been
     * saved, but the change can then be lost on restore.
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    FragmentTransaction aVar = childFragmentManager.beginTransaction();
                    aVar.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    aVar.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    aVar.commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Removes each tab's fragment in a separate transaction and skips tabs without a fragment. It
     * is called from both onDestroy and onDetach, so it can run twice for one fragment.
     */
    public final void removeFragments() {
        if (this.attachedActivity != null) {
            this.attachedActivity = null;
        }
        ArrayList arrayList = this.optionItems;
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TabItem tabItem = (TabItem) it.next();
                if (tabItem.getFragment() != null) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = FileSizeUtils.beginTransaction(childFragmentManager, childFragmentManager);
                    transaction.remove(tabItem.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Starts the exit animation and sets the container to GONE in the same step. Any exception is
     * printed rather than thrown.
     */
    public final void hideSubContainer() {
        try {
            View view = this.subFragmentContainer;
            // The container is hidden only when it is currently shown.
            if (view != null && view.getVisibility() == View.VISIBLE) {
                Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.top_to_bottom_exit_anim);
                this.subFragmentContainer.startAnimation(loadAnimation);
                this.subFragmentContainer.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shows a nested fragment in layoutSubFragment, then makes the container visible and starts
     * the slide-in animation. The transaction is committed before the animation starts, and a null
     * container is left untouched.
     */
    public final void showSubFragment(TextPatternSizeFragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    FragmentTransaction aVar = childFragmentManager.beginTransaction();
                    aVar.replace(R.id.layoutSubFragment, fragment, fragment.getClass().getName());
                    aVar.commitAllowingStateLoss();
                    Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bottom_to_top_enter_anim);
                    View view = this.subFragmentContainer;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        this.subFragmentContainer.startAnimation(loadAnimation);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Looks up each child by its class-name tag, which matches the tags used in showFragment, and
     * refreshes whichever children exist. A pattern fragment also closes the sub container first.
     * The gradient and pattern refreshes each have their own catch.
     */
    public final void refreshChildFragments() {
        try {
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager fragmentManager = getChildFragmentManager();
                BackgroundColorFragment2 colorFragment = (BackgroundColorFragment2) fragmentManager.findFragmentByTag(BackgroundColorFragment2.class.getName());
                if (colorFragment != null) {
                    colorFragment.refreshSelection();
                }
                GradientColorPickerFragment gradientFragment = (GradientColorPickerFragment) fragmentManager.findFragmentByTag(GradientColorPickerFragment.class.getName());
                if (gradientFragment != null) {
                    try {
                        Objects.toString(EditorDefaults.pendingGradient);
                        // The gradient picker is updated only once its adapter exists.
                        if (gradientFragment.adapter != null) gradientFragment.updateSelectedItem();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                BackgroundPresenter backgroundPresenterFragment = (BackgroundPresenter) fragmentManager.findFragmentByTag(BackgroundPresenter.class.getName());
                if (backgroundPresenterFragment != null) {
                    hideSubContainer();
                    try {
                        backgroundPresenterFragment.refreshSelection();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Copies the base class's activity field before super.onAttach runs, so it takes whatever
     * value that field holds at that moment.
     */
    @Override
    public final void onAttach(Activity activity) {
        this.attachedActivity = this.activity;
        super.onAttach(activity);
    }

    /**
     * Only the cancel button is handled. It always asks the callback, if set, to dismiss pickers.
     * In portrait while added, it then hides the text editor panel's sub panel; otherwise it pops
     * the parent back stack.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            PlayerListener soundEffectsListener = this.editorCallback;
            if (soundEffectsListener != null) {
                soundEffectsListener.onDismissPickers();
            }
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AppUtils.isContextValid(getActivity())) {
                    Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName());
                    if (fragment != null && (fragment instanceof TextEditorPanelFragment)) {
                        ((TextEditorPanelFragment) fragment).hideSubPanel();
                    }
                }
            } else {
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // When the parent back stack is missing or empty, nothing is popped.
                    if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                    } else {
                        fragmentManager.popBackStackImmediate();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Views are only looked up here. The click listener and the adapter are attached later in
        // onViewCreated.
        View inflate = layoutInflater.inflate(R.layout.editor_fragment_sub_opt_panel, viewGroup, false);
        try {
            this.closeButton = (ImageView) inflate.findViewById(R.id.btnCancel);
            this.subOptionList = (RecyclerView) inflate.findViewById(R.id.recycleSubOpt);
            this.subFragmentContainer = (FrameLayout) inflate.findViewById(R.id.layoutSubFragment);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        removeFragments();
    }

    /**
     * Clears the click listener and the button reference so the fragment no longer points into the
     * destroyed view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            this.closeButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        removeFragments();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.closeButton != null) {
            this.closeButton.setOnClickListener(this);
        }
        // Each child fragment is created anew on every view creation and gets editorCallback as it
        // is at that moment, so the callback must already be assigned.
        PlayerListener soundEffectsListener = this.editorCallback;
        BackgroundColorFragment2 backgroundColorFragment2 = new BackgroundColorFragment2();
        backgroundColorFragment2.colorSelectListener = soundEffectsListener;
        this.solidFragment = backgroundColorFragment2;
        PlayerListener soundEffectsListener2 = this.editorCallback;
        GradientColorPickerFragment gradientColorPickerFragment = new GradientColorPickerFragment();
        gradientColorPickerFragment.gradientHelper = soundEffectsListener2;
        this.gradientFragment = gradientColorPickerFragment;
        PlayerListener soundEffectsListener3 = this.editorCallback;
        BackgroundPresenter backgroundPresenterFragment = new BackgroundPresenter();
        backgroundPresenterFragment.listener = soundEffectsListener3;
        this.patternFragment = backgroundPresenterFragment;
        PlayerListener soundEffectsListener4 = this.editorCallback;
        BackgroundTextureFragment backgroundThemeFragment = new BackgroundTextureFragment();
        backgroundThemeFragment.callback = soundEffectsListener4;
        this.themeFragment = backgroundThemeFragment;
        // Tabs are rebuilt only while the activity is valid and the fragment is added. Clearing
        // the list first prevents duplicate tabs when the view is recreated. Ids 42 to 45 are the
        // Solid, Gradient, Pattern and Theme tabs.
        boolean isContextValid = AppUtils.isContextValid(this.activity);
        ArrayList arrayList = this.optionItems;
        if (isContextValid && isAdded()) {
            arrayList.clear();
            arrayList.add(new TabItem(42, getString(R.string.text_solid), this.solidFragment));
            arrayList.add(new TabItem(43, getString(R.string.text_gradient), this.gradientFragment));
            arrayList.add(new TabItem(44, getString(R.string.text_pattern), this.patternFragment));
            arrayList.add(new TabItem(45, getString(R.string.text_theme), this.themeFragment));
        }
        if (AppUtils.isContextValid(this.activity)) {
            TabAdapter2 adapter = new TabAdapter2(arrayList, this.activity);
            this.adapter = adapter;
            // Tab 42, Solid, starts selected, which matches the fragment shown below.
            adapter.selectedId = 42;
            LinearLayoutManager linearLayoutManager = ViewMathUtils.createLinearLayoutManager(0);
            RecyclerView recyclerView = this.subOptionList;
            if (!(recyclerView == null || this.adapter == null)) {
                recyclerView.setLayoutManager(linearLayoutManager);
                this.subOptionList.setAdapter(this.adapter);
                TabAdapter2 adapter2 = this.adapter;
                adapter2.itemClickListener = new ActivityCallbackHandler(this, 24);
            }
            // Shows the Solid fragment and stops at the first match. If the tab list was not
            // filled above, no fragment is shown.
            if (arrayList != null && arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    TabItem tabItem = (TabItem) it.next();
                    if (tabItem.getId() == 42) {
                        showFragment(tabItem.getFragment());
                        return;
                    }
                }
            }
        }
    }

    /**
     * Children are refreshed only when the panel becomes visible; becoming hidden triggers nothing
     * extra.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshChildFragments();
        }
    }
}
