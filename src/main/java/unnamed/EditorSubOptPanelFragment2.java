/*
 * Builds a sub-option panel with four tabs (Z, X and Y rotation, and flip), each backed by a child
 * fragment that shares this panel's PlayerListener. Tapping a tab calls showFragment, which
 * replaces the child in R.id.layoutMain and tags it with its class name. refreshFragments uses
 * those tags to refresh the rotation children when the panel becomes visible. The cancel button
 * notifies the listener and collapses the ToolPanelFragment sub panel in the host activity.
 * listener must be assigned before onViewCreated, because that is when it is copied into the
 * children.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public class EditorSubOptPanelFragment2 extends BaseFragment2 implements View.OnClickListener {

    /**
     * Copied from the inherited activity field in onAttach. detachFragments sets it to null, and
     * the tab click handler checks it before switching children.
     */
    public Activity attachedActivity;

    public RecyclerView recyclerView;
    public ImageView cancelButton;
    public PlayerListener listener;
    public TextView loadingIndicator;
    public TabAdapter2 adapter;
    public StickerFlipFragment flipFragment;
    /**
     * The tab model list given to TabAdapter2. onViewCreated clears it before refilling it, so
     * recreating the view does not duplicate tabs.
     */
    public final ArrayList<TabItem> items = new ArrayList<>();
    public StickerZRotationFragment zRotationFragment;
    public StickerRotationFragment2 yRotationFragment;
    public RotationFragment xRotationFragment;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        attachedActivity = activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflation and view lookup happen here; listeners and children are wired in
        // onViewCreated.
        View view = inflater.inflate(R.layout.editor_fragment_sub_opt_panel, container, false);
        recyclerView = view.findViewById(R.id.recycleSubOpt);
        cancelButton = view.findViewById(R.id.btnCancel);
        loadingIndicator = view.findViewById(R.id.loadingIndicator);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        // New child fragments are built on every view creation, and each copies listener at this
        // moment. A listener assigned later does not reach them.
        zRotationFragment = new StickerZRotationFragment();
        zRotationFragment.rotationCallback = listener;
        xRotationFragment = new RotationFragment();
        xRotationFragment.rotationListener = listener;
        yRotationFragment = new StickerRotationFragment2();
        yRotationFragment.rotationListener = listener;
        flipFragment = new StickerFlipFragment();
        flipFragment.listener = listener;


        // Tabs are added only while the activity is valid and this fragment is added, because
        // getString needs an attached fragment.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            items.clear();
            // Ids 17 to 20 identify the four tabs. Id 17 is also the id preselected on the adapter
            // and opened below.
            items.add(new TabItem(17, getString(R.string.sticker_ZRotation), zRotationFragment));
            items.add(new TabItem(18, getString(R.string.sticker_XRotation), xRotationFragment));
            items.add(new TabItem(19, getString(R.string.sticker_YRotation), yRotationFragment));
            items.add(new TabItem(20, getString(R.string.sticker_Flip), flipFragment));
        }

        if (AppUtils.isContextValid(activity)) {
            adapter = new TabAdapter2(items, activity);
            // Preselecting 17 matches the child the loop below shows, so on first display the
            // highlighted tab and the visible fragment agree.
            adapter.selectedId = 17;
            LinearLayoutManager layoutManager = ViewMathUtils.createLinearLayoutManager(0);

            if (recyclerView != null && adapter != null) {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                // t is the tapped TabItem, and its fragment replaces the current child. The switch
                // is guarded by a validity check on attachedActivity, which detachFragments sets
                // to null.
                adapter.itemClickListener = (TypedValueListener) (position, t) -> {
                    if (AppUtils.isContextValid(attachedActivity)) {
                        showFragment(t.getFragment());
                    }
                };
            }

            // Open the Z rotation tab first
            if (items != null && items.size() > 0) {
                // Stops at the first tab with id 17. If no tabs were added above, no child is
                // shown.
                for (TabItem t : items) {
                    if (t.getId() == 17) {
                        showFragment(t.getFragment());
                        break;
                    }

                }
            }
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces the child in R.id.layoutMain with the given fragment, using enter and exit
     * animations. It does nothing unless the activity is valid and this fragment is added, and any
     * exception is printed rather than thrown.
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fm = getChildFragmentManager();
                if (fm != null) {
                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    // The class-name tag is what refreshFragments passes to findFragmentByTag, so
                    // the two must stay in step.
                    fragmentTransaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    // Allowing state loss means a switch that arrives after onSaveInstanceState
                    // does not throw; the change may be lost on restore instead.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }

    /**
     * Clears attachedActivity and removes every tab fragment from the child manager, one
     * transaction per fragment. It is called from both onDestroy and onDetach, so it runs during
     * each of them.
     */
    public final void detachFragments() {
        if (attachedActivity != null) {
            attachedActivity = null;
        }
        if (items != null && items.size() > 0) {
            for (TabItem t : items) {
                if (t.getFragment() != null) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(childFragmentManager, childFragmentManager);
                    transaction.remove(t.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    public final void refreshFragments() {
        try {
            int alpha = EditorDefaults.opacityA;
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager fm = getChildFragmentManager();
                // Each lookup returns null for a child not currently in the manager, and that
                // child is skipped. Only the three rotation children are refreshed here, not the
                // flip child.
                RotationFragment rotationFragment = (RotationFragment) fm.findFragmentByTag(RotationFragment.class.getName());
                if (rotationFragment != null) {
                    rotationFragment.refreshUi();
                }

                StickerRotationFragment2 rotationFragment1 = (StickerRotationFragment2) fm.findFragmentByTag(StickerRotationFragment2.class.getName());
                if (rotationFragment1 != null) {
                    rotationFragment1.updateValueText();
                }
                StickerZRotationFragment rotationFragment2 = (StickerZRotationFragment) fm.findFragmentByTag(StickerZRotationFragment.class.getName());
                if (rotationFragment2 != null) {
                    rotationFragment2.updateViews();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        detachFragments();
    }

    @Override
    public final void onDestroyView() {
        // Unhooks the cancel click listener and drops the button and loading indicator references;
        // recyclerView and the children stay referenced.
        super.onDestroyView();

        ImageView imageView = cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            cancelButton = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the current child's views each time the panel becomes visible to the user.
        if (isVisibleToUser) {
            refreshFragments();
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            PlayerListener playerListener =listener;
            if (playerListener != null) {
                playerListener.onDismissPickers();
            }

            // Scroll the tool list back to the selected tool and hide its sub panel
            if (AppUtils.isContextValid(getActivity())) {
                // The tool panel is looked up in the activity's own fragment manager by its
                // class-name tag. The instanceof check guards the cast.
                Fragment fragmentByTag = getActivity().getSupportFragmentManager().findFragmentByTag(ToolPanelFragment.class.getName());
                if (fragmentByTag != null && (fragmentByTag instanceof ToolPanelFragment)) {
                    ToolPanelFragment toolPanelFragment = (ToolPanelFragment) fragmentByTag;

                    try {
                        // -1 marks that no tool is selected, and no scroll is attempted then.
                        if (toolPanelFragment.recyclerView != null && toolPanelFragment.selectedPosition != -1) {
                            toolPanelFragment.recyclerView.smoothScrollToPosition(toolPanelFragment.selectedPosition);
                        }
                        // Only a panel that is showing plays the exit
                        // animation before being set to GONE.
                        if (toolPanelFragment.subPanelLayout != null && toolPanelFragment.subPanelLayout.getVisibility() == View.VISIBLE) {
                            Animation loadAnimation = AnimationUtils.loadAnimation(toolPanelFragment.attachedActivity, R.anim.top_to_bottom_exit_anim);
                            toolPanelFragment.subPanelLayout.startAnimation(loadAnimation);
                            toolPanelFragment.subPanelLayout.setVisibility(View.GONE);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        detachFragments();
    }
}
