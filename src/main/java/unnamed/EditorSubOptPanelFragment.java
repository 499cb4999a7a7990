/*
 * Hosts a horizontal tab strip of eight image adjustment panels, from brightness to vignette, and
 * swaps the matching child fragment into the layoutMain container. onCreateView binds the views.
 * onViewCreated then builds the child fragments, gives each one the same PlayerListener taken from
 * callback, fills items with ids 21 to 28, wires the RecyclerView adapter and shows the id 21 tab.
 * Each child is added with its class name as tag, and notifyChildFragments uses that tag to find
 * and refresh it when the panel becomes visible. The cancel button forwards a dismiss to callback
 * and closes the enclosing sticker panel, and onDestroy and onDetach both run clearFragments to
 * drop the tab children.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class EditorSubOptPanelFragment extends ProgressFragment2 implements View.OnClickListener {

    public RecyclerView recyclerView;
    /**
     * Must be assigned before onViewCreated runs, because that method copies it into every child
     * fragment once; reassigning it later does not reach children already built.
     */
    public PlayerListener callback;
    public ImageView cancelButton;

    public BrightnessFragment brightnessFragment;
    public StickerAdjustmentFragment2 contrastFragment;
    public ExposureFragment exposureFragment;
    public SaturationFragment saturationFragment;
    public StickerAdjustmentFragment warmthFragment;
    public SharpnessFragment sharpnessFragment;
    public StickerAdjustmentFragment3 highlightsFragment;
    public VignetteFragment vignetteFragment;

    public Activity hostActivity;
    /**
     * Refilled in onViewCreated, passed to the adapter, scanned to pick the first tab shown, and
     * walked by clearFragments to remove children; the order of addition is the tab order.
     */
    public final ArrayList<TabItem> items = new ArrayList();
    public TabAdapter2 adapter;
    public TextView loadingIndicator;

    //shows the given fragment in the main layout
    public final void showFragment(Fragment fragment) {
        try {
            // Returns without doing anything when the activity is invalid or this fragment is no
            // longer added, since a child transaction cannot run then; any throwable from the
            // transaction is printed and swallowed.
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                final FragmentManager fragmentManager = getChildFragmentManager();

                if (fragmentManager != null) {
                    final FragmentTransaction fragmentManagerTransaction = fragmentManager.beginTransaction();

                    fragmentManagerTransaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    // The class name tag is what notifyChildFragments looks up, so an adjustment
                    // can be found only while it is the one placed here; replace removes whatever
                    // child occupied layoutMain before.
                    fragmentManagerTransaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    // Committing allowing state loss avoids an exception when state has already
                    // been saved, at the cost that this swap may not survive a state restore.
                    fragmentManagerTransaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //remove all previously added fragments
    public final void clearFragments() {
        // Clears the stored activity first; this method runs from both onDestroy and onDetach, so
        // it can run twice and must cope with an already null reference.
        if (hostActivity != null) {
            hostActivity = null;
        }

        //Remove tab's fragments
        if (items != null && items.size() > 0) {
            // Each tab with a non-null fragment is removed in its own transaction, committed with
            // state loss allowed like showFragment.
            for (final TabItem tab : items) {
                if (tab.getFragment() != null) {
                    final FragmentManager fragmentManager = getChildFragmentManager();
                    final FragmentTransaction fragmentManagerTransaction = FileSizeUtils.beginTransaction(fragmentManager, fragmentManager);

                    fragmentManagerTransaction.remove(tab.getFragment());
                    fragmentManagerTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    //Notifies fragments to update their values
    public final void notifyChildFragments() {
        try {
            final int opacity = EditorDefaults.opacityA;

            // Guards only on the activity, not on isAdded; each lookup uses the class name tag
            // that showFragment assigns, and a null result means that adjustment is not currently
            // in the child manager, so it is skipped.
            if (AppUtils.isContextValid(getActivity())) {
                //Check for fragments
                final FragmentManager fragmentManager = getChildFragmentManager();

                //Notify brightness
                final BrightnessFragment brightnessFragment = (BrightnessFragment) fragmentManager.findFragmentByTag(BrightnessFragment.class.getName());

                if (brightnessFragment != null) {
                    brightnessFragment.refreshValueDisplay();
                }

                //Notify contrast
                final StickerAdjustmentFragment2 contrastFragment = (StickerAdjustmentFragment2) fragmentManager.findFragmentByTag(StickerAdjustmentFragment2.class.getName());

                if (contrastFragment != null) {
                    contrastFragment.refreshValue();
                }

                //Notify exposure
                final ExposureFragment exposureFragment = (ExposureFragment) fragmentManager.findFragmentByTag(ExposureFragment.class.getName());

                if (exposureFragment != null) {
                    exposureFragment.refreshValue();
                }

                //Notify saturation
                final SaturationFragment saturationFragment = (SaturationFragment) fragmentManager.findFragmentByTag(SaturationFragment.class.getName());

                if (saturationFragment != null) {
                    saturationFragment.refreshValue();
                }

                //Notify warmth
                final StickerAdjustmentFragment warmthFragment = (StickerAdjustmentFragment) fragmentManager.findFragmentByTag(StickerAdjustmentFragment.class.getName());

                if (warmthFragment != null) {
                    // Warmth and highlights use their own refresh method names rather than
                    // refreshValue, so adding a tab means matching the call to that class.
                    warmthFragment.syncProgressFromSettings();
                }

                //Notify sharpness
                final SharpnessFragment sharpnessFragment = (SharpnessFragment) fragmentManager.findFragmentByTag(SharpnessFragment.class.getName());

                if (sharpnessFragment != null) {
                    sharpnessFragment.refreshValueDisplay();
                }

                //Notify highlights
                final StickerAdjustmentFragment3 highlightsFragment = (StickerAdjustmentFragment3) fragmentManager.findFragmentByTag(StickerAdjustmentFragment3.class.getName());

                if (highlightsFragment != null) {
                    highlightsFragment.updateProgressViews();
                }

                //Notify vignette
                final VignetteFragment vignetteFragment = (VignetteFragment) fragmentManager.findFragmentByTag(VignetteFragment.class.getName());

                if (vignetteFragment != null) {
                    vignetteFragment.refreshValue();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Stores the activity value rather than the context parameter; clearFragments nulls it
        // again.
        hostActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the cancel button id is handled; clicks with any other id have no effect.
        int i = v.getId();
        if (i == R.id.btnCancel) {
            // The callback is told to dismiss pickers before the parent panel is closed, and this
            // happens whether or not a parent panel is found.
            if (callback != null) {
                callback.onDismissPickers();
            }

            if (AppUtils.isContextValid(getActivity())) {
                // Searches the activity's fragment manager, not the child manager, because the
                // enclosing sticker panel is registered there; StickerPanelFragment2 is tried
                // first, and StickerPanelFragment only when that tag is absent or holds another
                // type.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerPanelFragment2.class.getName());
                if (fragment != null && fragment instanceof StickerPanelFragment2) {
                    ((StickerPanelFragment2) fragment).hideSubPanel();
                } else {
                    fragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerPanelFragment.class.getName());
                    if (fragment != null && fragment instanceof StickerPanelFragment) {
                        (( StickerPanelFragment) fragment).resetPanel();
                    }
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.editor_fragment_sub_opt_panel, container, false);
        // Views are only looked up here; the click listener is attached in onViewCreated, once the
        // view exists.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycleSubOpt);
        this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        this.loadingIndicator = (TextView) view.findViewById(R.id.loadingIndicator);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        //Remove childs
        clearFragments();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Removing the click listener drops the button's reference to this fragment once the view
        // is gone; onViewCreated attaches it again if the view is rebuilt.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        //Remove childs
        clearFragments();
    }

    @Override
    public final void onViewCreated(View view , Bundle savedInstanceState) {
        super.onViewCreated(view , savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        // Read once here, so all eight children share this one instance.
        final PlayerListener listener = callback;

        brightnessFragment = new BrightnessFragment();
        Bundle args = new Bundle();
        // Only brightness receives an arguments bundle, and it is empty.
        brightnessFragment.setArguments(args);
        brightnessFragment.listener = listener;

        contrastFragment = new StickerAdjustmentFragment2();
        contrastFragment.playerListener = listener;
        exposureFragment = new ExposureFragment();
        exposureFragment.listener = listener;

        saturationFragment = new SaturationFragment();
        saturationFragment.listener = listener;

        warmthFragment = new StickerAdjustmentFragment();
        warmthFragment.listener = listener;

        sharpnessFragment = new SharpnessFragment();
        sharpnessFragment.listener = listener;
        highlightsFragment = new StickerAdjustmentFragment3();
        highlightsFragment.listener = listener;
        vignetteFragment = new VignetteFragment();
        vignetteFragment.listener = listener;

        // items is cleared before refilling, so a recreated view does not duplicate tabs; if this
        // check fails, items keeps whatever it held before and the adapter below is built from
        // that.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            items.clear();

            items.add(new TabItem(21, getString(R.string.sticker_brightness), brightnessFragment));
            items.add(new TabItem(22, getString(R.string.sticker_contrast), contrastFragment));
            items.add(new TabItem(23, getString(R.string.sticker_exposure), exposureFragment));
            items.add(new TabItem(24, getString(R.string.sticker_saturation), saturationFragment));
            items.add(new TabItem(25, getString(R.string.sticker_warmth), warmthFragment));
            items.add(new TabItem(26, getString(R.string.sticker_sharpness), sharpnessFragment));
            items.add(new TabItem(27, getString(R.string.sticker_highlights), highlightsFragment));
            items.add(new TabItem(28, getString(R.string.sticker_vignette), vignetteFragment));
        }

        //Setup recyclerView
        if (AppUtils.isContextValid(activity)) {
            // selectedId 21 marks the brightness tab as selected, and the loop below shows the
            // item with that same id, so the two values must change together.
            adapter = new TabAdapter2(items, activity);
            adapter.selectedId = 21;

            // Horizontal orientation lays the eight tabs out in a single scrolling row.
            final LinearLayoutManager layoutManager = ViewMathUtils.createLinearLayoutManager( RecyclerView.HORIZONTAL);

            if (recyclerView != null && adapter != null) {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                // The adapter's click listener is set only after it is attached to the
                // RecyclerView, and only when both exist.
                adapter.listener = new ViewCallbackAdapter(this, 13);
            }

            //Display first fragment (brightness)
            if (items != null && items.size() > 0) {
                // Stops at the first match; since ids 21 to 28 are unique, this always shows
                // brightness when items is filled.
                for (final TabItem tabItem : items) {
                    if (tabItem.getId() == 21) {
                        showFragment(tabItem.getFragment());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Children are refreshed only when the panel becomes visible; becoming hidden triggers
        // nothing.
        if (isVisibleToUser) {
            notifyChildFragments();
        }
    }
}
