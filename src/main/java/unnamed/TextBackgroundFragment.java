/*
 * Builds five stroke tab fragments, lists them in a TabAdapter2 and shows one at a time in
 * layoutMain through a child-fragment replace. Each fragment is tagged with its class name.
 * onTypedValue reacts to tab taps by scrolling the list and swapping the shown fragment.
 * refreshBackground finds the attached tabs by their class-name tags and makes them re-read the
 * selected text's stroke values. editorCallback is copied into each tab in onViewCreated, so it
 * must be set before the view is created. The cancel button dismisses the pickers and asks the
 * TextEditorPanelFragment in the activity to hide its sub-panel.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Text border sub-panel of the text tools (tab 17): off, size, opacity, style and colour tabs of the
 * text stroke, each a child fragment shown in layoutMain.
 */
public class TextBackgroundFragment extends ProgressFragment2 implements View.OnClickListener, TypedValueListener {
    /**
     * Copied into each tab fragment when the view is created; a later change here does not reach
     * tabs that already exist.
     */
    public PlayerListener editorCallback;
    public ImageView closeButton;
    public RecyclerView subOptionList;
    public TabAdapter2 adapter;
    public final ArrayList<TabItem> optionItems = new ArrayList<>();
    public StrokeOffFragment offFragment;
    public StrokeSizeFragment sizeFragment;
    public StrokeOpacityFragment opacityFragment;
    public StrokeStyleFragment styleFragment;
    public ColorPickerFragment3 colorFragment;

    /**
     * Does nothing when the activity is gone or this fragment is not added. Any failure is
     * printed, not thrown.
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                // Replace keeps exactly one tab in layoutMain. The class-name tag is what
                // refreshBackground looks up.
                ft.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                // This commit does not throw after state has been saved, but the change may be
                // lost if the activity is restored.
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /** Re-reads the stroke values of the selected text into the attached tabs. */
    public final void refreshBackground() {
        try {
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager fm = getChildFragmentManager();
                // The lookup returns null for tabs that are not currently attached, so only the
                // shown tab is refreshed.
                StrokeSizeFragment size = (StrokeSizeFragment) fm.findFragmentByTag(StrokeSizeFragment.class.getName());
                if (size != null) {
                    size.syncValueDisplay();
                }
                StrokeOpacityFragment opacity = (StrokeOpacityFragment) fm.findFragmentByTag(StrokeOpacityFragment.class.getName());
                if (opacity != null) {
                    opacity.syncProgress();
                }
                StrokeStyleFragment style = (StrokeStyleFragment) fm.findFragmentByTag(StrokeStyleFragment.class.getName());
                if (style != null) {
                    style.applySelectedStyle();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onTypedValue(int position, TabItem tabItem) {
        // A position of -1 means the tapped row has no position, so the list is not scrolled.
        if (subOptionList != null && position != -1) {
            subOptionList.smoothScrollToPosition(position);
        }
        // A tab without a fragment only scrolls the list and leaves the shown panel as it is.
        if (tabItem != null && tabItem.getFragment() != null) {
            showFragment(tabItem.getFragment());
        }
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            if (editorCallback != null) {
                editorCallback.onDismissPickers();
            }
            // The text panel owns the sub-panel slot this fragment sits in.
            if (AppUtils.isContextValid(getActivity())) {
                // The text panel is found in the activity's fragment manager by its class-name
                // tag, not among this fragment's children.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName());
                if (fragment instanceof TextEditorPanelFragment) {
                    ((TextEditorPanelFragment) fragment).hideSubPanel();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_fragment_sub_opt_panel, container, false);
        closeButton = view.findViewById(R.id.btnCancel);
        subOptionList = view.findViewById(R.id.recycleSubOpt);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        // New tab fragments are made each time the view is created, and they replace any earlier
        // ones.
        offFragment = new StrokeOffFragment();
        offFragment.listener = editorCallback;
        sizeFragment = new StrokeSizeFragment();
        sizeFragment.listener = editorCallback;
        opacityFragment = new StrokeOpacityFragment();
        opacityFragment.playerListener = editorCallback;
        styleFragment = new StrokeStyleFragment();
        styleFragment.listener = editorCallback;
        colorFragment = new ColorPickerFragment3();
        colorFragment.colorSelector = editorCallback;
        if (AppUtils.isContextValid(activity) && isAdded()) {
            optionItems.clear();
            // The ids 1 to 5 identify the tabs to the adapter; the selectedId of 2 below refers to
            // the size tab.
            optionItems.add(new TabItem(1, getString(R.string.bg_border_off), offFragment));
            optionItems.add(new TabItem(2, getString(R.string.bg_border_size), sizeFragment));
            optionItems.add(new TabItem(3, getString(R.string.text_opacity), opacityFragment));
            optionItems.add(new TabItem(4, getString(R.string.text_style), styleFragment));
            optionItems.add(new TabItem(5, getString(R.string.bg_border_color), colorFragment));
            adapter = new TabAdapter2(optionItems, activity);
            // The size tab opens first.
            adapter.selectedId = 2;
            adapter.listener = this;
            if (subOptionList != null) {
                subOptionList.setLayoutManager(ViewMathUtils.createLinearLayoutManager(0));
                subOptionList.setAdapter(adapter);
            }
            // Shows the same tab that selectedId marks, so the highlight and the content agree.
            showFragment(sizeFragment);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the button when the view is destroyed; onCreateView finds it again next time.
        if (closeButton != null) {
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
    }
}
