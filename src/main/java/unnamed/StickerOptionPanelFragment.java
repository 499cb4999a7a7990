/*
 * Sticker stroke option panel: a horizontal tab strip with four tabs, ids 29 to 32 for off, size,
 * glow and color, each backed by a child fragment shown in R.id.layoutMain. onViewCreated creates
 * the child fragments with the current playerListener, builds the tabs and adapter, and picks the
 * first tab from EditorDefaults.stickerStrokeEnabled. refreshFragments repeats that pick and
 * refreshes the stroke fragments it finds by the class-name tags showFragment gives them. Cancel
 * dismisses pickers and hides StickerPanelFragment2's sub panel, and destroy or detach removes the
 * child fragments.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public class StickerOptionPanelFragment extends ProgressFragment2 implements View.OnClickListener {


    /**
     * Copied from the inherited activity field in onAttach and cleared by detachFragments.
     */
    public Activity attachedActivity;
    public RecyclerView recyclerView;
    public ImageView cancelButton;
    public TextView loadingIndicator;
    public PlayerListener playerListener;
    /**
     * Tabs in display order; cleared and refilled on every onViewCreated so a recreated view does
     * not duplicate them.
     */
    public final ArrayList<TabItem> items = new ArrayList<>();
    public TabAdapter2 adapter;
    /**
     * While this is 0, an enabled stroke selects the size tab 30; a disabled stroke resets it to
     * 0.
     */
    public int selectedId = 0;
    public StrokeOffFragment offFragment;
    public StrokeSizeFragment2 sizeFragment;
    public StrokeGlowFragment glowFragment;
    public StrokeColorFragment colorFragment;


    public StickerOptionPanelFragment() {
    }

    /**
     * Replaces whatever sits in layoutMain with f, tagged by its class name so refreshFragments
     * can find it. commitAllowingStateLoss lets this run after state is saved, but the change may
     * then be lost. Nothing happens unless the activity is valid and this fragment is added, and
     * any throwable, such as one from a null f, is printed.
     */
    public final void showFragment(Fragment f) {
        try {
            if (AppUtils.isContextValid(getActivity())) {
                if (isAdded()) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    if (fragmentManager != null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                        transaction.replace(R.id.layoutMain, f, f.getClass().getName());
                        transaction.commitAllowingStateLoss();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    /**
     * Each tab fragment is removed in its own transaction. Both onDestroy and onDetach call this
     * over the same items list.
     */
    public final void detachFragments() {
        if (attachedActivity != null) {
            attachedActivity = null;
        }
        if (items == null || items.size() <= 0) {
            return;
        }
        Iterator it = items.iterator();
        while (it.hasNext()) {
            TabItem item = (TabItem) it.next();
            if (item.getFragment() != null) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                Fragment f = item.getFragment();
                transaction.remove(f);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Finds the first tab with this id, stores the id as the adapter's highlight, shows that tab's
     * fragment and redraws the strip. If there is no adapter yet or the id is not in items,
     * nothing changes.
     */
    public final void selectItem(int id) {
        if (adapter != null) {
            if (items != null && items.size() > 0) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    TabItem item = (TabItem) it.next();
                    if (item.getId() == id) {
                        // Id 29, the first tab, also scrolls the tab strip to position 0.
                        if (id == 29) {
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                            }
                        }
                        adapter.selectedId = id;
                        showFragment(item.getFragment());
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }


    public final void refreshFragments() {
        try {
            // With strokes enabled and selectedId 0, the size tab 30 is shown; with strokes
            // disabled, the off tab 29 is shown and selectedId goes back to 0.
            if (EditorDefaults.stickerStrokeEnabled) {
                if (selectedId == 0) {
                    selectItem(30);
                }
            } else {
                selectedId = 0;
                selectItem(29);
            }
            boolean contextValid = false;
            if (AppUtils.isContextValid(getActivity())) {
                contextValid = true;
            }
            if (contextValid) {
                // Because showFragment replaces the container's content, the lookups below usually
                // find only the stroke fragment now shown; missing ones are skipped.
                FragmentManager fragmentManager = getChildFragmentManager();

                // The color refresh has its own try, so a failure there still lets size and glow
                // refresh; a throwable from size or glow goes to the outer catch and skips the
                // rest.
                StrokeColorFragment strokeColor = (StrokeColorFragment) fragmentManager.findFragmentByTag(StrokeColorFragment.class.getName());
                if (strokeColor != null) {
                    try {
                        strokeColor.refresh();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }

                StrokeSizeFragment2 strokeSize = (StrokeSizeFragment2) fragmentManager.findFragmentByTag(StrokeSizeFragment2.class.getName());
                if (strokeSize != null) {
                    strokeSize.refresh();
                }
                StrokeGlowFragment strokeGlow = (StrokeGlowFragment) fragmentManager.findFragmentByTag(StrokeGlowFragment.class.getName());
                if (strokeGlow != null) {
                    strokeGlow.refresh();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Uses the inherited activity field, read after super.onAttach, not the context argument.
        this.attachedActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only the cancel button is handled; the sub panel is looked up in the activity's support
        // manager under its class-name tag.
        if (v.getId() == R.id.btnCancel) {
            if (playerListener != null) {
                playerListener.onDismissPickers();
            }

            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                final Fragment fragment = fragmentManager.findFragmentByTag(StickerPanelFragment2.class.getName());
                if (fragment != null && fragment instanceof StickerPanelFragment2) {
                    ((StickerPanelFragment2) fragment).hideSubPanel();
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int opacity = EditorDefaults.opacityA;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only finds the views; listeners, child fragments and the adapter are set up in
        // onViewCreated.
        View rootView = inflater.inflate(R.layout.editor_fragment_sub_opt_panel, container, false);

        recyclerView = rootView.findViewById(R.id.recycleSubOpt);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        loadingIndicator = rootView.findViewById(R.id.loadingIndicator);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        detachFragments();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the click listener and the view references tied to the destroyed view.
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
        detachFragments();
    }


    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        // New child fragments are created each time the view is created, and each receives
        // playerListener as it is now, so a listener set on this fragment later does not reach
        // them.
        offFragment = new StrokeOffFragment();
        offFragment.listener = playerListener;
        sizeFragment = new StrokeSizeFragment2();
        sizeFragment.playerListener = playerListener;
        glowFragment = new StrokeGlowFragment();
        glowFragment.playerListener = playerListener;
        colorFragment = new StrokeColorFragment();
        colorFragment.listener = playerListener;

        // Tabs are built only when the activity is valid and this fragment is added; otherwise the
        // adapter below gets an empty list.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            items.clear();
            items.add(new TabItem(29, this.getString(R.string.sticker_stroke_off), offFragment));
            items.add(new TabItem(30, this.getString(R.string.sticker_stroke_size), sizeFragment));
            items.add(new TabItem(31, this.getString(R.string.sticker_stroke_glow), glowFragment));
            items.add(new TabItem(32, this.getString(R.string.sticker_stroke_color), colorFragment));
        }
        if (AppUtils.isContextValid(activity)) {
            adapter = new TabAdapter2(items, activity);
            // Highlights the off tab until the selection below runs.
            adapter.selectedId = 29;

            LinearLayoutManager linearLayoutManager = ViewMathUtils.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                if (adapter != null) {
                    recyclerView.setLayoutManager(linearLayoutManager);
                    this.recyclerView.setAdapter(adapter);
                    // Tab clicks go through a DelegatingCallback that holds this fragment and the
                    // value 18.
                    adapter.itemClickListener = new DelegatingCallback(this, 18);
                }
            }


            // With stickerStrokeEnabled true and selectedId 0, this calls selectItem(30) and shows
            // sizeFragment; with it false, it calls selectItem(29) and shows offFragment.
            if (EditorDefaults.stickerStrokeEnabled) {
                if (selectedId == 0) {
                    selectItem(30);
                }
            } else {
                selectedId = 0;
                selectItem(29);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
