/*
 * Drives a shadow-settings panel: a horizontal tab strip built from five TabItem entries, each
 * pairing an id from 33 to 37 with a child fragment that is swapped into R.id.layoutMain.
 * onViewCreated creates the child fragments, hands each the panel's PlayerListener, fills items,
 * builds the adapter and then picks the starting tab. selectOption marks the tab in the adapter
 * and calls showFragment, which tags each fragment with its class name. restoreState uses those
 * tags to find the fragments again and refresh their values when the panel becomes visible.
 * Teardown drops view references in onDestroyView and removes the child fragments in onDestroy and
 * onDetach.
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

public class AuxiliaryFragment extends BaseFragment2 implements View.OnClickListener
{
    /**
     * Copied from baseActivity in onAttach and cleared again by removeAllFragments.
     */
    public Activity hostActivity;

    public RecyclerView recyclerView;
    public ImageView cancelButton;
    public TextView loadingText;
    public ShadowAngleFragment angleFragment;
    public ShadowBlurFragment blurFragment;
    public ColorOptionFragment2 colorFragment;
    public ShadowOpacityFragment opacityFragment;
    public ShadowOffFragment2 shadowOffFragment;

    /**
     * Created in onViewCreated and nulled in onDestroyView; while it is null, selectOption does
     * nothing.
     */
    public TabAdapter2 adapter;
    /**
     * Tab entries in display order, which removeAllFragments also walks; it is cleared before
     * refilling so a recreated view does not duplicate tabs.
     */
    public final ArrayList<TabItem> items = new ArrayList<>();

    /**
     * Must be assigned before onViewCreated runs, because its value is copied into each child
     * fragment there and a later change does not reach them.
     */
    public PlayerListener listener;
    /**
     * Checked before option 34 is chosen; the code here only ever sets it back to 0.
     */
    public int currentIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int opacity = EditorDefaults.opacityA;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_fragment_sub_opt_panel, container, false);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycleSubOpt);
        this.cancelButton = (ImageView) view.findViewById(R.id.btnCancel);
        this.loadingText = (TextView) view.findViewById(R.id.loadingIndicator);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }

        // Fresh child fragments are built each time the view is created, replacing those held in
        // the fields from any earlier view.
        PlayerListener panelListener = this.listener;

        ShadowOffFragment2 shadowOffFragment = new ShadowOffFragment2();
        shadowOffFragment.shadowListener = panelListener;
        this.shadowOffFragment = shadowOffFragment;

        ShadowAngleFragment angleOptionFragment = new ShadowAngleFragment();
        angleOptionFragment.listener = panelListener;
        this.angleFragment = angleOptionFragment;

        ShadowBlurFragment shadowBlurFragment = new ShadowBlurFragment();
        shadowBlurFragment.listener = panelListener;
        this.blurFragment = shadowBlurFragment;

        ColorOptionFragment2 colorOptionFragment = new ColorOptionFragment2();
        colorOptionFragment.listener = panelListener;
        this.colorFragment = colorOptionFragment;

        ShadowOpacityFragment shadowOpacityFragment = new ShadowOpacityFragment();
        shadowOpacityFragment.listener = panelListener;
        this.opacityFragment = shadowOpacityFragment;


        // Tabs are built only while the fragment is added, since getString needs an attached
        // context; otherwise items is left as it was.
        if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
            this.items.clear();

            this.items.add(new TabItem(33, this.getString(R.string.sticker_shadow_off), this.shadowOffFragment));
            this.items.add(new TabItem(34, this.getString(R.string.sticker_shadow_angle), this.angleFragment));
            this.items.add(new TabItem(35, this.getString(R.string.sticker_shadow_blur), this.blurFragment));
            this.items.add(new TabItem(36, this.getString(R.string.sticker_shadow_color), this.colorFragment));
            this.items.add(new TabItem(37, this.getString(R.string.sticker_shadow_opacity), this.opacityFragment));
        }

        // The adapter has to exist before the selectOption calls below, which return without
        // effect while adapter is null.
        if (AppUtils.isContextValid(this.baseActivity)) {
            this.adapter = new TabAdapter2(this.items, this.baseActivity);
            this.adapter.selectedId = 33;

            LinearLayoutManager linearLayoutManager = ViewMathUtils.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);

            // The layout manager, adapter and click handler are attached only when the
            // RecyclerView was found; the adapter field is kept either way.
            if (this.recyclerView != null && adapter != null) {
                this.recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.clickListener = new ActivityCallbackHandler(this, 21);
            }

            // With stickerShadowEnabled set, option 34 is chosen only while currentIndex is 0; otherwise the
            // panel resets to 33. restoreState follows the same rule.
            if (EditorDefaults.stickerShadowEnabled) {
                if (currentIndex == 0) {
                    this.selectOption(34);
                }
            } else {
                currentIndex = 0;
                this.selectOption(33);
            }
        }


    }

    @Override
    public void onClick(View view)
    {
        // Only the cancel button is handled; any other view id falls through without effect.
        switch (view.getId()) {
            case R.id.btnCancel:
                if (this.listener != null) {
                    this.listener.onDismissPickers();
                }
                // The parent panel is looked up by its class-name tag in the activity's fragment
                // manager, and nothing is hidden if no fragment is found or it has another type.
                if (AppUtils.isContextValid(getActivity())) {
                    // Close sub-panel
                    androidx.fragment.app.Fragment subPanelFragment = getActivity().getSupportFragmentManager()
                            .findFragmentByTag(StickerPanelFragment2.class.getName());
                    if (subPanelFragment != null && subPanelFragment instanceof StickerPanelFragment2) {
                        ((StickerPanelFragment2) subPanelFragment).hideSubPanel();
                    }

                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = this.baseActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the click listener and every view reference, since the fragment can outlive its
        // view and must not hold the destroyed views.
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }

        if (this.loadingText != null) {
            this.loadingText = null;
        }

        if (this.recyclerView != null) {
            this.recyclerView.removeAllViews();
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

        if (this.adapter != null) {
            this.adapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // removeAllFragments runs from both onDestroy and onDetach, so it can run twice, each time
        // committing new remove transactions for the same fragments.
        this.removeAllFragments();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.removeAllFragments();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.restoreState();
        }
    }

    /**
     * Reapplies the starting-tab rule, then refreshes whichever of the color, blur and opacity
     * fragments the child fragment manager holds under their class-name tags; any failure is
     * printed and swallowed.
     */
    public final void restoreState() {
        try {
            if (EditorDefaults.stickerShadowEnabled) {
                if (currentIndex == 0) {
                    this.selectOption(34);
                }
            } else {
                // Always select the first option
                currentIndex = 0;
                selectOption(33);
            }


            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager fragmentManager = this.getChildFragmentManager();

                // The color refresh has its own try, so a failure there still lets the blur and
                // opacity refreshes run.
                ColorOptionFragment2 colorOptionFragment = (ColorOptionFragment2) fragmentManager.findFragmentByTag(ColorOptionFragment2.class.getName());
                if (colorOptionFragment != null) {
                    try {
                        colorOptionFragment.refreshValue();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }

                ShadowBlurFragment shadowBlurFragment = (ShadowBlurFragment) fragmentManager.findFragmentByTag(ShadowBlurFragment.class.getName());
                if (shadowBlurFragment != null) {
                    shadowBlurFragment.syncProgressFromSettings();
                }

                ShadowOpacityFragment shadowOpacityFragment = (ShadowOpacityFragment) fragmentManager.findFragmentByTag(ShadowOpacityFragment.class.getName());
                if (shadowOpacityFragment != null) {
                    shadowOpacityFragment.refreshValue();
                }
            }

        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Scans items for the first entry with a matching id; an unknown id, an empty list or a null
     * adapter leaves the selection and the shown fragment unchanged. For example selectOption(35)
     * finds the third entry, sets selectedId to 35, shows the blur fragment and rebinds the tabs
     * so they read the new selectedId.
     */
    public final void selectOption(int optionId) {
        if (this.adapter != null && this.items != null && items.size() > 0) {
            for (TabItem item : items) {

                if (item.getId() == optionId) {

                    // Only option 33, the first tab, also scrolls the tab list, to position 0.
                    if(item.getId() == 33)
                    {
                        if (this.recyclerView != null) {
                            this.recyclerView.scrollToPosition(0);
                        }
                    }

                    this.adapter.selectedId = optionId;

                    this.showFragment(item.getFragment());

                    this.adapter.notifyDataSetChanged();

                    break;
                }
            }
        }
    }

    /**
     * Clears hostActivity, then removes each tab's child fragment in its own transaction;
     * commitAllowingStateLoss does not throw if the state has already been saved, which can be the
     * case this late in the lifecycle.
     */
    public final void removeAllFragments() {
        if (hostActivity != null) {
            hostActivity = null;
        }

        if (this.items != null && items.size() > 0) {
            for (TabItem item : items) {
                if (item.getFragment() != null) {
                    FragmentManager fragmentManager = this.getChildFragmentManager();

                    androidx.fragment.app.FragmentTransaction fragmentTransaction = StringUtils.createTransaction(fragmentManager, fragmentManager);

                    fragmentTransaction.remove(item.getFragment());
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Replaces whatever occupies R.id.layoutMain with the given fragment, tagged with its class
     * name for the lookups in restoreState. Does nothing unless the activity is valid and this
     * fragment is added, and prints rather than throws any failure. The commit is asynchronous, so
     * the fragment is not yet in place when this method returns.
     */
    public final void showFragment(androidx.fragment.app.Fragment fragment) {
        try {
            if (AppUtils.isContextValid(this.getActivity()) && this.isAdded()) {
                FragmentManager fragmentManager = this.getChildFragmentManager();
                if (fragmentManager != null) {
                    // Show sub fragment
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);

                    fragmentTransaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());

                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
