/*
 * Builds a horizontal list of five text-shadow options, each paired with its own child fragment,
 * and swaps the chosen fragment into the layoutMain container. onViewCreated creates the child
 * fragments, gives each one the same listener, fills the option list and wires the adapter.
 * selectOption then stores the chosen id in the adapter and replaces the fragment on screen.
 * EditorState decides the starting option: id 29 when shadow is enabled and selectedIndex is 0,
 * otherwise id 28. Each time the page becomes visible, refreshFragments re-reads EditorState and
 * asks whichever child fragments are attached to update. Destroy and detach both remove the child
 * fragments.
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

/**
 * Panel of text-shadow options; each option shows its own child fragment.
 */
public class SubOptionFragment extends ProgressFragment2 implements View.OnClickListener {

    /**
     * Copied from the inherited activity field at attach and cleared again in clearOptions.
     */
    public Activity hostActivity;
    public RecyclerView recyclerView;
    public OptionAdapter adapter;
    public ImageView cancelButton;
    /**
     * Final list rebuilt in onViewCreated with ids 28 to 32. selectOption finds entries by these
     * ids, and clearOptions removes their fragments but keeps the entries.
     */
    public final ArrayList<OptionItem> options = new ArrayList<>();
    public TextShadowFragment shadowFragment;
    public ShadowAngleFragment angleFragment;
    public ShadowBlurFragment blurFragment;
    public ShadowColorFragment colorFragment;
    public ShadowOpacityFragment opacityFragment;
    /**
     * Read when the child fragments are created in onViewCreated, so it must be set before the
     * view is made. A later change does not reach the existing children, though onClick uses the
     * current value.
     */
    public PlayerListener listener;
    public TextView loadingText;
    /**
     * Each test of this field treats 0 as no choice yet; with shadow enabled, 0 leads to option
     * 29.
     */
    public int selectedIndex = 0;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.hostActivity = this.activity;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int color = EditorState.opacityA;

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment host adds the view itself. The three
        // lookups may return null, and later code checks for that before use.
        View view = inflater.inflate(R.layout.editor_fragment_sub_opt_panel, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleSubOpt);
        cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        loadingText = (TextView) view.findViewById(R.id.loadingIndicator);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        // Create the shadow option fragments
        shadowFragment = new TextShadowFragment();
        shadowFragment.listener = listener;
        angleFragment = new ShadowAngleFragment();
        angleFragment.listener = listener;
        blurFragment = new ShadowBlurFragment();
        blurFragment.listener = listener;
        colorFragment = new ShadowColorFragment();
        colorFragment.listener = listener;
        opacityFragment = new ShadowOpacityFragment();
        opacityFragment.listener = listener;

        // Options are rebuilt only while the activity is valid and the fragment is added.
        // Otherwise the list keeps its earlier entries or stays empty, and then selectOption finds
        // nothing to select.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            options.clear();
            options.add(new OptionItem(28, getString(R.string.text_shadow), shadowFragment));
            options.add(new OptionItem(29, getString(R.string.text_shadow_angle), angleFragment));
            options.add(new OptionItem(30, getString(R.string.text_shadow_blur), blurFragment));
            options.add(new OptionItem(31, getString(R.string.text_shadow_color), colorFragment));
            options.add(new OptionItem(32, getString(R.string.text_shadow_opacity), opacityFragment));
        }

        if (AppUtils.isContextValid(activity)) {
            adapter = new OptionAdapter(options, activity);
            // The adapter highlights id 28 from the start, before selectOption picks the option to
            // show.
            adapter.selectedId = 28;
            LinearLayoutManager layoutManager = ViewMathUtils.createLinearLayoutManager(RecyclerView.HORIZONTAL);
            if (recyclerView != null && adapter != null) {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                adapter.onItemClickListener = new Controller(this, 27);
            }

            // With shadow enabled and no choice yet, the angle option 29 opens. With shadow
            // disabled, the index is reset and the shadow option 28 opens.
            if (EditorState.textShadowEnabled) {
                if (selectedIndex == 0) {
                    selectOption(29);
                }
            } else {
                selectedIndex = 0;
                selectOption(28);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a refresh; hiding the page changes nothing.
        if (isVisibleToUser) {
            refreshFragments();
        }
    }

    public final void refreshFragments() {
        try {
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager fm = getChildFragmentManager();

                // A non-empty text effect name switches text shadow off and clears flagP0 before
                // the selection below runs, so with an effect set the panel falls back to option
                // 28.
                if (EditorState.textEffectName != null && !EditorState.textEffectName.isEmpty()) {
                    EditorState.textShadowEnabled = false;
                    EditorState.flagP0 = false;
                }

                if (EditorState.textShadowEnabled) {
                    if (selectedIndex == 0) {
                        selectOption(29);
                    }
                } else {
                    selectedIndex = 0;
                    selectOption(28);
                }

                // Lookups use the class-name tags given in showChildFragment. That method replaces
                // the container's content, so usually only the fragment on screen is found and
                // refreshed.
                TextShadowFragment shadow = (TextShadowFragment) fm.findFragmentByTag(TextShadowFragment.class.getName());
                if (shadow != null) {
                    shadow.refreshUi();
                }

                ShadowColorFragment color = (ShadowColorFragment) fm.findFragmentByTag(ShadowColorFragment.class.getName());
                if (color != null) {
                    // A failure while scrolling the colour list is caught here so that the blur
                    // and opacity fragments below still get refreshed.
                    try {
                        color.scrollToSelectedColor();
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }


                ShadowBlurFragment blur = (ShadowBlurFragment) fm.findFragmentByTag(ShadowBlurFragment.class.getName());
                if (blur != null) {
                    blur.syncProgressFromSettings();
                }

                ShadowOpacityFragment opacity = (ShadowOpacityFragment) fm.findFragmentByTag(ShadowOpacityFragment.class.getName());
                if (opacity != null) {
                    opacity.refreshValue();
                }
            }
        } catch (Throwable ex) {
            // Any other failure in the refresh is only printed, and the panel stays in whatever
            // state it had reached.
            ex.printStackTrace();
        }

    }

    public final void selectOption(int optionId) {
        // The request is ignored without an adapter or with no options. This happens before the
        // view is built, or when the options were never filled.
        if (adapter != null && options != null && options.size() > 0) {
            Iterator i = options.iterator();

            OptionItem option;
            // Linear search for the first option with the given id. When none matches, the method
            // returns without changing the highlight or the shown fragment.
            do {
                if (!i.hasNext()) {
                    return;
                }

                option = (OptionItem) i.next();
            } while (option.getId() != optionId);

            // Choosing the shadow option scrolls the list to position 0.
            if (optionId == 28 && recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }

            // The id is stored before notifyDataSetChanged so that the full redraw shows the new
            // highlight.
            adapter.selectedId = optionId;
            showChildFragment(option.getFragment());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onClick(View v) {
        // Cancel first tells the listener to dismiss pickers. It then finds the editor panel in
        // the activity by its class-name tag and asks it to hide the sub panel.
        if (v.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.onDismissPickers();
            }

            if (AppUtils.isContextValid(getActivity())) {
                Fragment tag = getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName());
                if (tag != null && tag instanceof TextEditorPanelFragment) {
                    ((TextEditorPanelFragment) tag).hideSubPanel();
                }
            }
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Views and the adapter are dropped along with the view hierarchy, and onViewCreated makes
        // new ones. The fields therefore no longer point into the destroyed views.
        if (recyclerView != null) {
            recyclerView.removeAllViews();
            recyclerView.setAdapter((RecyclerView.Adapter) null);
            recyclerView = null;
        }

        if (adapter != null) {
            adapter = null;
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener((View.OnClickListener) null);
            cancelButton = null;
        }

        if (loadingText != null) {
            loadingText = null;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clearOptions runs from both onDestroy and onDetach, so its removals are committed once
        // for each call.
        clearOptions();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        clearOptions();
    }

    /**
     * Resets the choice and commits one removal transaction for each option that has a fragment.
     * The options list itself stays filled, so a second call repeats the removals.
     */
    public final void clearOptions() {
        if (hostActivity != null) {
            hostActivity = null;
        }

        selectedIndex = 0;

        if (options != null && options.size() > 0) {
            Iterator iterator = options.iterator();

            // The inner loop skips options without a fragment, and the method returns when the
            // iterator runs out.
            while (true) {
                OptionItem item;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    item = (OptionItem) iterator.next();
                } while (item.getFragment() == null);

                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(item.getFragment());
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public final void showChildFragment(Fragment frag) {
        try {
            // Skipped unless the activity is valid and this fragment is added, because the child
            // fragment manager can only be used while the fragment is attached.
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fms = getChildFragmentManager();
                if (fms != null) {
                    FragmentTransaction transaction = fms.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    // Replace clears whatever the layoutMain container holds and tags frag with
                    // its class name, which is the tag refreshFragments looks up. Committing with
                    // state loss allowed lets this run after state is saved, but the change may
                    // then be lost on restore.
                    transaction.replace(R.id.layoutMain, frag, frag.getClass().getName());
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
            // Errors are printed and swallowed, and the previous child fragment stays in place.
            e.printStackTrace();
        }

    }
}
