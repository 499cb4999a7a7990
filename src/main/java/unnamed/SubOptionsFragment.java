/*
 * Panel with a horizontal tab strip of four tabs (solid, gradient, pattern and theme), each backed
 * by a child fragment shown in layoutMain. A second area, layoutSubFragment, shows or hides
 * another child with slide animations. onCreateView binds the views, then onViewCreated builds the
 * children, hands each the listener, fills the tabs and opens the solid tab. Children are tagged
 * with their class names, which is how refreshFragments finds them again. onDestroy and onDetach
 * both remove the tab fragments, and the cancel button dismisses the pickers and hides the text
 * editor panel's sub-panel.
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
import java.util.Iterator;
import java.util.Objects;

public class SubOptionsFragment extends ProgressFragment2 implements View.OnClickListener {

    /**
     * These four children are created afresh each time onViewCreated runs.
     */
    public GradientListFragment gradientFragment;
    public TextFontListFragment solidFragment;
    public PatternFragment patternFragment;
    public BackgroundTextureFragment themeFragment;
    /**
     * Copied into each child in onViewCreated, so it must be set before then; a later assignment
     * does not reach existing children.
     */
    public PlayerListener listener;
    public ImageView cancelButton;
    public FrameLayout subFragmentLayout;
    public TabAdapter2 adapter;
    /**
     * TabItem entries in display order, with ids 24 to 27.
     */
    public final ArrayList tabs = new ArrayList();
    public RecyclerView recyclerView;

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
    }

    // Function to add a fragment
    public final void addFragment(Fragment fragment) {
        // Replaces whatever is in layoutMain and tags the fragment with its class name so
        // refreshFragments can find it. commitAllowingStateLoss lets this run even after state is
        // saved, it is skipped when the activity is invalid or the fragment is not added, and
        // failures are only printed.
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    beginTransaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    beginTransaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Removes every tab's fragment from the child fragment manager, one transaction per fragment;
     * tabs with no fragment are skipped.
     */
    public final void showTabFragments() {
        ArrayList arrayList = this.tabs;
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TabItem tabItem = (TabItem) it.next();
                if (tabItem.getFragment() != null) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(childFragmentManager, childFragmentManager);
                    transaction.remove(tabItem.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    public final void hideSubPanel() {
        try {
            View view = this.subFragmentLayout;
            // Acts only when the area is visible; the exit animation starts just before the view
            // is set to GONE.
            if (view != null && view.getVisibility() == View.VISIBLE) {
                Animation animationLoadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.top_to_bottom_exit_anim);
                this.subFragmentLayout.startAnimation(animationLoadAnimation);
                this.subFragmentLayout.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public final void showSubFragment(SubFragment subFragment) {
        // Replaces the content of layoutSubFragment, then makes the area visible and plays the
        // enter animation; nothing happens while the activity is invalid or the fragment is
        // detached.
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                if (childFragmentManager != null) {
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    beginTransaction.replace(R.id.layoutSubFragment, subFragment, subFragment.getClass().getName());
                    beginTransaction.commitAllowingStateLoss();
                    Animation animationLoadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.bottom_to_top_enter_anim);
                    View view = this.subFragmentLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        this.subFragmentLayout.startAnimation(animationLoadAnimation);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    // Method to refresh fragments
    public final void refreshFragments() {
        // Each child is looked up by the class-name tag used when it was added, and only those
        // present are refreshed. A pattern child also closes the sub-panel first, and the gradient
        // child syncs only once its adapter exists.
        if (AppUtils.isContextValid(getActivity())) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            TextFontListFragment solidFragment = (TextFontListFragment) childFragmentManager.findFragmentByTag(TextFontListFragment.class.getName());
            if (solidFragment != null) {
                solidFragment.refreshSelection();
            }
            GradientListFragment gradientFragment = (GradientListFragment) childFragmentManager.findFragmentByTag(GradientListFragment.class.getName());
            if (gradientFragment != null) {
                try {
                    Objects.toString(EditorDefaults.selectedGradient);
                    if (gradientFragment.adapter != null) {
                        gradientFragment.syncSelectedGradient();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            PatternFragment patternFragment = (PatternFragment) childFragmentManager.findFragmentByTag(PatternFragment.class.getName());
            if (patternFragment != null) {
                hideSubPanel();
                try {
                    patternFragment.refreshPatterns();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            BackgroundTextureFragment backgroundTextureFragment =
                    (BackgroundTextureFragment) childFragmentManager.findFragmentByTag(BackgroundTextureFragment.class.getName());
            if (backgroundTextureFragment != null) {
                backgroundTextureFragment.refreshAdapter();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the cancel button reacts: the listener is told to dismiss its pickers, then the
        // text editor panel found in the activity's fragment manager hides its sub-panel.
        if (v.getId() == R.id.btnCancel) {
            PlayerListener bgBlurCallback = this.listener;
            if (bgBlurCallback != null) {
                bgBlurCallback.onDismissPickers();
            }
            if (AppUtils.isContextValid(getActivity())) {
                Fragment fragment = getActivity().getSupportFragmentManager()
                        .findFragmentByTag(TextEditorPanelFragment.class.getName());
                if (fragment != null && fragment instanceof TextEditorPanelFragment) {
                    ((TextEditorPanelFragment) fragment).hideSubPanel();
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
        // If binding fails, the error is printed and the view is still returned with some fields
        // left null; later code null-checks them.
        View view = layoutInflater.inflate(R.layout.editor_fragment_sub_opt_panel, viewGroup, false);
        try {
            this.cancelButton = view.findViewById(R.id.btnCancel);
            this.recyclerView = view.findViewById(R.id.recycleSubOpt);
            this.subFragmentLayout = view.findViewById(R.id.layoutSubFragment);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        showTabFragments();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The click listener is detached and the button reference dropped, so the fragment does
        // not keep a destroyed view alive.
        View view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.cancelButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        showTabFragments();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View cancelButton = this.cancelButton;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        PlayerListener bgBlurCallback = this.listener;
        TextFontListFragment solidFragment = new TextFontListFragment();
        solidFragment.callback = bgBlurCallback;
        this.solidFragment = solidFragment;
        GradientListFragment gradientFragment = new GradientListFragment();
        gradientFragment.pickerListener = bgBlurCallback;
        this.gradientFragment = gradientFragment;
        PatternFragment patternFragment = new PatternFragment();
        patternFragment.listener = bgBlurCallback;
        this.patternFragment = patternFragment;
        BackgroundTextureFragment themeFragment = new BackgroundTextureFragment();
        themeFragment.callback = bgBlurCallback;
        this.themeFragment = themeFragment;
        // Clearing first keeps a recreated view from doubling the tab list; tabs are filled only
        // while the activity is valid and the fragment is added.
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            this.tabs.clear();
            this.tabs.add(new TabItem(24, getString(R.string.text_solid), this.solidFragment));
            this.tabs.add(new TabItem(25, getString(R.string.text_gradient), this.gradientFragment));
            this.tabs.add(new TabItem(26, getString(R.string.text_pattern), this.patternFragment));
            this.tabs.add(new TabItem(27, getString(R.string.text_theme), this.themeFragment));
        }
        if (AppUtils.isContextValid(this.activity)) {
            this.adapter = new TabAdapter2(this.tabs, this.activity);
            // Marks the solid tab as selected, matching the fragment opened below.
            this.adapter.selectedId = 24;

            LinearLayoutManager linearLayoutManagerCreateLinearLayoutManager = ViewMathUtils.createLinearLayoutManager(0);
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null && this.adapter != null) {
                recyclerView.setLayoutManager(linearLayoutManagerCreateLinearLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.clickHandler = new ActivityCallbackHandler(this, 26);
            }

            // Opens the child of the tab with id 24 (solid) in layoutMain and stops at the first
            // match.
            if (this.tabs != null && this.tabs.size() > 0) {
                Iterator it = this.tabs.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    TabItem tabItem = (TabItem) it.next();
                    if (tabItem.getId() == 24) {
                        addFragment(tabItem.getFragment());
                        break;
                    }
                }
            }
        }
    }
}
