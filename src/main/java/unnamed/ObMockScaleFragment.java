/*
 * Fragment that shows a tabbed pager holding a single scale page, plus a cancel button. onAttach
 * creates the pager adapter on the child fragment manager. onCreateView inflates the layout and
 * finds the views. onViewCreated fills the adapter with one ScaleFixFragment and binds the tabs. A
 * cancel click resets the host's current tab and pops the back stack. The listener field is not
 * set here; whatever it holds when onViewCreated runs is handed to the page as its host. onDestroy
 * detaches the click listener and drops the view and adapter references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.talrono.obmockup.ui.view.ObMockMyViewPager;

public class ObMockScaleFragment extends Fragment implements View.OnClickListener {
    public LinearLayout btnCancelLayout;
    public MockListener listener;
    public MockPagerAdapter tabAdapter;
    public TabLayout tabLayout;
    public ObMockMyViewPager viewPager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        // Created at attach, so the adapter already exists when onViewCreated checks for it.
        // Because it uses the child fragment manager, the pages are nested under this fragment.
        this.tabAdapter = new MockPagerAdapter(getChildFragmentManager(), 4);
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button id is handled; other views are ignored.
        if (view.getId() == ViewIds7.btnCancel) {
            MockListener mockListener = this.listener;
            if (mockListener != null) {
                // The listener is cast to ObMockMainActivity. Setting currentTab to -1 and then
                // refreshing the icon colors clears the highlighted tool.
                ObMockMainActivity obMockMainActivity = (ObMockMainActivity) mockListener;
                obMockMainActivity.currentTab = -1;
                obMockMainActivity.updateEditorIconColors();
            }
            // Any failure while popping, such as IllegalStateException after the state has been
            // saved, is printed instead of crashing the click.
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    Log.i("yX", "Back Stack Entry Count : " + getChildFragmentManager().getBackStackEntryCount());
                    return;
                }
                // popBackStackImmediate() is called only when the back stack has entries; otherwise the child
                // stack count is just logged.
                Log.i("yX", "Remove Fragment : " + fragmentManager.popBackStackImmediate());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutRes2.fragment_ob_mock_scale, viewGroup, false);
        this.btnCancelLayout = (LinearLayout) inflate.findViewById(ViewIds7.btnCancel);
        this.tabLayout = (TabLayout) inflate.findViewById(ViewIds7.tabLayout);
        this.viewPager = (ObMockMyViewPager) inflate.findViewById(ViewIds7.viewpager);
        TextView textView = (TextView) inflate.findViewById(ViewIds7.loadingIndicator);
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            // A transparent ripple color removes the press ripple on the tabs.
            tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(android.R.color.transparent)));
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the click listener drops the button's reference to this fragment before the
        // field is cleared.
        View view = this.btnCancelLayout;
        if (view != null) {
            view.setOnClickListener(null);
            this.btnCancelLayout = null;
        }
        if (this.tabLayout != null) {
            this.tabLayout = null;
        }
        if (this.viewPager != null) {
            this.viewPager = null;
        }
        if (this.tabAdapter != null) {
            this.tabAdapter = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Log.i("yX", "setupViewPager");
        try {
            // Setup needs both the adapter and the pager; otherwise it logs their values and only
            // wires the cancel button.
            if (this.tabAdapter != null && this.viewPager != null) {
                TabLayout tabLayout = this.tabLayout;
                if (tabLayout != null) {
                    // Tabs and pager views are cleared and the adapter is detached before being
                    // set again, so no stale pages remain from an earlier view.
                    tabLayout.removeAllTabs();
                    this.viewPager.removeAllViews();
                    this.viewPager.setAdapter(null);
                    this.viewPager.setAdapter(this.tabAdapter);
                }
                MockPagerAdapter mockPagerAdapter = this.tabAdapter;
                MockListener mockListener = this.listener;
                ScaleFixFragment scaleFixFragment = new ScaleFixFragment();
                // The page's host is assigned directly from the listener field, which may still be
                // null.
                scaleFixFragment.host = mockListener;
                String string = getString(ResourceIds2.ob_mock_scale);
                // The adapter's pages are cleared first, so a recreated view gets a single scale
                // page instead of duplicate tabs.
                mockPagerAdapter.fragments.clear();
                mockPagerAdapter.titles.clear();
                mockPagerAdapter.fragments.add(scaleFixFragment);
                mockPagerAdapter.titles.add(string);
                // The adapter is set again after its lists change, and then the tabs are bound to
                // the pager so they take their titles from it.
                this.viewPager.setAdapter(this.tabAdapter);
                this.tabLayout.setupWithViewPager(this.viewPager);
            } else {
                Log.i("yX", "setupViewPager: tabAdapter " + this.tabAdapter);
                Log.i("yX", "setupViewPager: viewpager " + this.viewPager);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        View btnCancelLayout = this.btnCancelLayout;
        if (btnCancelLayout != null) {
            btnCancelLayout.setOnClickListener(this);
        }
    }
}
