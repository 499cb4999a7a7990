/*
 * Shows a two-tab color picker with a solid page and a gradient page, swapping the chosen page's
 * fragment into layoutMain. onCreateView finds the views, and onViewCreated builds both child
 * fragments, fills items with tabs 40 and 41, attaches the tab adapter to the RecyclerView and
 * shows tab 40. The cancel button tells listener to dismiss the pickers and hides the sticker
 * panel's sub-panel. onDestroy and onDetach both remove the tab fragments from the child manager.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public class TextColorOptFragment extends ProgressFragment2 implements View.OnClickListener {
    public androidx.fragment.app.FragmentActivity hostActivity;
    public FrameLayout mainLayout;
    public ImageView cancelButton;

    public TabAdapter2 adapter;
    public RecyclerView recyclerView;
    /**
     * Must be set before onViewCreated, because it is copied into both child fragments at that
     * point and not updated later.
     */
    public PlayerListener listener;

    public GlowFragment gradientOptions;

    public StickerColorFragment solidOptions;
    public final ArrayList items = new ArrayList();

    /**
     * Replaces whatever is in layoutMain, using the fragment's class name as its tag. This happens
     * only while the activity is valid and the fragment is added. commitAllowingStateLoss avoids
     * an exception after state is saved, and any Throwable is printed and swallowed.
     */
    public final void showFragment(final Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.current_to_bottom_exit_animation);
                    transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes each tab fragment, one transaction per tab. An empty or null list does nothing. This
     * runs from both onDestroy and onDetach, so it can run twice for one fragment.
     */
    public final void removeChildFragments() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        final ArrayList tabItems = items;
        if (tabItems != null && tabItems.size() > 0) {
            for (final Object tabItem2 : tabItems) {
                final TabItem tabItem = (TabItem) tabItem2;
                if (tabItem.getFragment() != null) {
                    final androidx.fragment.app.FragmentManager fm = getChildFragmentManager();

                    androidx.fragment.app.FragmentTransaction beginTransaction = StringUtils.beginTransaction(fm, fm);
                    beginTransaction.remove(tabItem.getFragment());
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Captures the host before super.onAttach runs.
     */
    public final void onAttach(final Activity activity) {
        hostActivity = getActivity();
        super.onAttach(activity);
    }

    @Override
    public final void onClick(final View v) {
        // Only the cancel button is handled; clicks on other views are ignored.
        if (v.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.onDismissPickers();
            }
            if (AppUtils.isContextValid(getActivity())) {
                // The sticker panel is looked up in the activity's manager by its class-name tag,
                // the same tagging scheme showFragment uses.
                final Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerPanelFragment2.class.getName());
                if (fragment != null && (fragment instanceof StickerPanelFragment2)) {
                    ((StickerPanelFragment2) fragment).hideSubPanel();
                }
            }
        }
    }

    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Log.i("lk0", "onCreate: ");
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated without attaching to the container. If a view is missing, its field stays null,
        // and later code checks for that.
        View view = inflater.inflate(R.layout.text_color_opt_fragment, viewGroup, false);
        try {
            cancelButton = view.findViewById(R.id.btnCancel);
            recyclerView = view.findViewById(R.id.recycleSubOpt);
            mainLayout = view.findViewById(R.id.layoutMain);
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        removeChildFragments();
    }

    /**
     * Drops the list reference with the view. The tab fragments are only removed later, in
     * onDestroy or onDetach.
     */
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView = null;
        }
    }

    public final void onDetach() {
        super.onDetach();
        removeChildFragments();
    }

    public final void onViewCreated(final View v, final Bundle bundle) {
        super.onViewCreated(v, bundle);
        final ArrayList tabItems = items;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        // Both pages get the same listener instance, so a color picked on either page reaches the
        // same callback.
        final PlayerListener listener = this.listener;
        final StickerColorFragment solidOptions = new StickerColorFragment();
        solidOptions.colorListener = listener;
        this.solidOptions = solidOptions;
        final PlayerListener colorListener = this.listener;
        final GlowFragment gradientOptions = new GlowFragment();
        gradientOptions.colorListener = colorListener;
        this.gradientOptions = gradientOptions;
        if (AppUtils.isContextValid(activity)) {
            if (isAdded()) {
                // The list is cleared so that re-creating the view does not add the two tabs a
                // second time.
                tabItems.clear();
                tabItems.add(new TabItem(40, TextColorOptFragment.this.getString(R.string.btnSolid), solidOptions));
                tabItems.add(new TabItem(41, TextColorOptFragment.this.getString(R.string.btnBgGradient), gradientOptions));
            }
        }
        if (AppUtils.isContextValid(activity)) {
            adapter = new TabAdapter2(tabItems, activity);
            // Preselects id 40, the solid tab, which matches the page shown at the end of this
            // method.
            adapter.selectedId = 40;
            final LinearLayoutManager linearLayoutManager = ViewMathUtils.createLinearLayoutManager(0);
            final RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null && adapter != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                adapter.listener = new ActivityCallbackHandler(this, 18);
            }
            // Shows the first tab with id 40 and stops. If the tabs were not added because the
            // fragment was not attached, no page is shown.
            if (tabItems != null && tabItems.size() > 0) {
                final Iterator iterator = tabItems.iterator();
                while (iterator.hasNext()) {
                    final TabItem tabItem = (TabItem) iterator.next();
                    if (tabItem.getId() == 40) {
                        showFragment(tabItem.getFragment());
                        return;
                    }
                }
            }
        }
    }
}
