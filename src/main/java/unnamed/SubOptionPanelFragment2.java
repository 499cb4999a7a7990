/*
 * Panel of sticker transform options (Z, X and Y rotation, and flip), shown as a horizontal tab
 * strip in which each tab owns a child fragment displayed in layoutMain. onViewCreated creates the
 * four child fragments, gives each the same PlayerListener, builds subTabs with ids 17 to 20,
 * wires the OptionAdapter and shows the Z rotation fragment first. When the fragment becomes
 * visible, refreshSubFragments updates the child fragments found by the class-name tags that
 * showSubFragment assigns. The cancel button notifies the listener and asks the activity's
 * StickerPanelFragment2 to hide this panel; onDestroy and onDetach remove the child fragments.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

public class SubOptionPanelFragment2 extends ProgressFragment2 implements View.OnClickListener {
    /**
     * Must be assigned before onViewCreated, since that is when it is copied into each child
     * fragment; later changes do not reach them.
     */
    public PlayerListener listener;
    public OptionAdapter optionAdapter;
    public ImageView cancelButton;
    public TextView loadingText;
    /**
     * Set in onAttach from the inherited activity field and cleared in removeSubFragments.
     */
    public Activity hostActivity;
    public RecyclerView optionRecyclerView;
    /**
     * TabItem entries in tab order; each id is matched against the adapter's selectedId and the id
     * searched at the end of onViewCreated.
     */
    public final ArrayList subTabs = new ArrayList();
    public StickerZRotationFragment2 zRotationFragment;
    public StickerRotationFragment xRotationFragment;
    public YRotationFragment yRotationFragment;
    public StickerFlipFragment flipFragment;


    /**
     * Replaces whatever is in layoutMain with the given fragment, tagged with its class name so
     * refreshSubFragments can find it. It is skipped unless the activity is valid and this
     * fragment is added, because the child manager needs an attached host. commitAllowingStateLoss
     * lets the switch go through after state is saved, at the cost of the change not being
     * restored.
     */
    public final void showSubFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager supportChildFragmentManager = getChildFragmentManager();
                if (supportChildFragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction beginTransaction = supportChildFragmentManager.beginTransaction();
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
     * Removes each tab's fragment in its own transaction; it runs from both onDestroy and
     * onDetach.
     */
    public final void removeSubFragments() {
        Activity activity = this.hostActivity;
        if (activity != null) {
            this.hostActivity = null;
        }
        ArrayList subTabs = this.subTabs;
        if (subTabs == null || subTabs.size() <= 0) {
            return;
        }
        Iterator it = subTabs.iterator();
        while (it.hasNext()) {
            TabItem tabItem = (TabItem) it.next();
            if (tabItem.getFragment() != null) {
                FragmentManager supportChildFragmentManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction beginTransaction = FileSizeUtils.beginTransaction(supportChildFragmentManager, supportChildFragmentManager);
                beginTransaction.remove(tabItem.getFragment());
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Only fragments the child manager holds under their class-name tag are refreshed;
     * StickerFlipFragment has no refresh step here, and errors are printed rather than thrown.
     */
    public final void refreshSubFragments() {
        try {
            int i = EditorDefaults.opacityA;
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager supportChildFragmentManager = getChildFragmentManager();
                StickerRotationFragment stickerRotationFragment = (StickerRotationFragment) supportChildFragmentManager.findFragmentByTag(StickerRotationFragment.class.getName());
                boolean hasRotationFragment = stickerRotationFragment != null;
                if (hasRotationFragment) {
                    stickerRotationFragment.refreshRotation();
                }
                YRotationFragment yRotationFragment = (YRotationFragment) supportChildFragmentManager.findFragmentByTag(YRotationFragment.class.getName());
                if (yRotationFragment != null) {
                    yRotationFragment.updateRotationText();
                }

                StickerZRotationFragment2 stickerZRotationFragment = (StickerZRotationFragment2) supportChildFragmentManager.findFragmentByTag(StickerZRotationFragment2.class.getName());
                if (stickerZRotationFragment != null) {
                    stickerZRotationFragment.updateValueText();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = this.activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getId() != R.id.btnCancel) {
            return;
        }
        PlayerListener playerListener = this.listener;
        if (playerListener != null) {
            // The listener is notified even when the activity is no longer valid and the panel
            // cannot be hidden.
            playerListener.onDismissPickers();
        }
        if (AppUtils.isContextValid(getActivity())) {
            // Finds the parent panel by its class-name tag in the activity's fragment manager, not
            // in this fragment's.
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerPanelFragment2.class.getName());
            if (fragment == null || !(fragment instanceof StickerPanelFragment2)) {
                return;
            }
            ((StickerPanelFragment2) fragment).hideSubPanel();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.editor_fragment_sub_opt_panel, viewGroup, false);
        this.optionRecyclerView = (RecyclerView) inflate.findViewById(R.id.recycleSubOpt);
        this.cancelButton = (ImageView) inflate.findViewById(R.id.btnCancel);
        this.loadingText = (TextView) inflate.findViewById(R.id.loadingIndicator);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        removeSubFragments();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            // Clearing the listener drops the button's reference to this fragment before the field
            // is nulled.
            imageView.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.loadingText != null) {
            this.loadingText = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        super.onDetach();
        removeSubFragments();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ImageView imageView = this.cancelButton;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        PlayerListener playerListener = this.listener;
        StickerZRotationFragment2 stickerZRotationFragment = new StickerZRotationFragment2();
        stickerZRotationFragment.listener = playerListener;
        this.zRotationFragment = stickerZRotationFragment;


        PlayerListener playerListener1 = this.listener;
        StickerRotationFragment stickerRotationFragment = new StickerRotationFragment();
        stickerRotationFragment.listener = playerListener1;
        this.xRotationFragment = stickerRotationFragment;

        PlayerListener playerListener2 = this.listener;
        YRotationFragment yRotationFragment = new YRotationFragment();
        yRotationFragment.rotationController = playerListener2;
        this.yRotationFragment = yRotationFragment;

        PlayerListener playerListener3 = this.listener;
        StickerFlipFragment flipFragment = new StickerFlipFragment();
        flipFragment.listener = playerListener3;
        this.flipFragment = flipFragment;

        ArrayList arrayList = this.subTabs;
        // Tabs are rebuilt only while attached; otherwise subTabs keeps its earlier contents,
        // possibly none, and the adapter is built from those.
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            arrayList.clear();
            arrayList.add(new TabItem(17, getString(R.string.sticker_ZRotation), this.zRotationFragment));
            arrayList.add(new TabItem(18, getString(R.string.sticker_XRotation), this.xRotationFragment));
            arrayList.add(new TabItem(19, getString(R.string.sticker_YRotation), this.yRotationFragment));
            arrayList.add(new TabItem(20, getString(R.string.sticker_Flip), this.flipFragment));
        }
        if (AppUtils.isContextValid(this.activity)) {
            OptionAdapter optionAdapter = new OptionAdapter(arrayList, this.activity);
            this.optionAdapter = optionAdapter;
            // Tab 17 starts selected, matching the Z rotation fragment shown at the end of this
            // method.
            optionAdapter.selectedId = 17;
            LinearLayoutManager createLinearLayoutManager = ViewMathUtils.createLinearLayoutManager(0);
            RecyclerView recyclerView = this.optionRecyclerView;
            // The item click callback is set only when the RecyclerView was found.
            if (recyclerView != null && optionAdapter != null) {
                recyclerView.setLayoutManager(createLinearLayoutManager);
                this.optionRecyclerView.setAdapter(this.optionAdapter);
                this.optionAdapter.itemClickListener = new DelegatingCallback(this, 17);
            }
            if (arrayList == null || arrayList.size() <= 0) {
                return;
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TabItem tabItem = (TabItem) it.next();
                // Shows only the first tab with id 17; if no tab matches, layoutMain stays empty.
                if (tabItem.getId() == 17) {
                    showSubFragment(tabItem.getFragment());
                    return;
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the panel becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            refreshSubFragments();
        }
    }
}
