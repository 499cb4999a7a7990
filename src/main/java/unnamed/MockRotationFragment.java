/*
 * Fragment that shows three rotation tabs, for the X, Y and Z axes, in a view pager with a tab
 * strip, plus a cancel view. The pager adapter is created in onAttach and the views are found in
 * onCreateView. onViewCreated fills the adapter with one SkewXFragment, MockYAxisFragment and
 * MockZAxisFragment, each given the current listener, then links the tabs to the pager. The
 * listener must be set before onViewCreated, or the child pages receive null. Clicking the cancel
 * view resets the host activity's tab and pops the back stack.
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

public class MockRotationFragment extends Fragment implements View.OnClickListener {


    public LinearLayout container;
    public TabLayout tabLayout;
    public ObMockMyViewPager viewPager;
    public MockPagerAdapter tabAdapter;
    /**
     * onClick casts this to ObMockMainActivity, so whenever it is non-null it must be that
     * activity.
     */
    public MockListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        // Uses the child fragment manager because the axis pages live inside this fragment.
        tabAdapter = new MockPagerAdapter(getChildFragmentManager(), 3);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        View v = layoutInflater.inflate(LayoutRes2.fragment_ob_mock_rotation, viewGroup, false);
        // Stored as container, the view with id btnCancel; onClick checks for that same id.
        container = (LinearLayout) v.findViewById(ViewIds7.btnCancel);
        tabLayout = (TabLayout) v.findViewById(ViewIds7.tabLayout);
        viewPager = (ObMockMyViewPager) v.findViewById(ViewIds7.viewpager);
        TextView mLoadingText = (TextView) v.findViewById(ViewIds7.loadingIndicator);

        if (viewPager != null) {
            // A limit of 10 is more than the three tabs, so every axis page stays alive and
            // switching tabs never recreates one.
            viewPager.setOffscreenPageLimit(10);
        }

        if(tabLayout !=null){
            // A transparent ripple removes the touch highlight on the tabs.
            tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(android.R.color.transparent)));
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (container != null) {
            // Clears the listener so the view no longer holds a reference to this fragment.
            container.setOnClickListener(null);
            container = null;
        }
        if (tabLayout != null) {
            tabLayout = null;
        }
        if (viewPager != null) {
            viewPager = null;
        }
        if (tabAdapter != null) {
            tabAdapter = null;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("wX", "setupViewPager");
        try {
            if (tabAdapter != null && viewPager != null) {
                // The adapter outlives the view, so onViewCreated may run again on it. Clearing
                // first prevents a second run from adding duplicate pages and titles.
                tabAdapter.fragments.clear();
                tabAdapter.titles.clear();
                if (tabLayout != null) {
                    tabLayout.removeAllTabs();
                    // Detaching and reattaching the adapter drops any pages from an earlier view
                    // before the new ones are added.
                    viewPager.removeAllViews();
                    viewPager.setAdapter(null);
                    viewPager.setAdapter(tabAdapter);
                }

                MockPagerAdapter adapter = tabAdapter;

                MockListener listener = this.listener;

                SkewXFragment skewXFragment = new SkewXFragment();
                skewXFragment.skewListener = listener;

                String string = getString(ResourceIds2.ob_mock_x_axis);

                adapter.fragments.add(skewXFragment);
                adapter.titles.add(string);


                MockYAxisFragment yAxisFragment = new MockYAxisFragment();
                yAxisFragment.host = this.listener;
                String yAxisTitle = getString(ResourceIds2.ob_mock_y_axis);
                tabAdapter.fragments.add(yAxisFragment);
                tabAdapter.titles.add(yAxisTitle);

                MockZAxisFragment zAxisFragment = new MockZAxisFragment();
                zAxisFragment.listener = this.listener;
                String zAxisTitle = getString(ResourceIds2.ob_mock_z_axis);
                tabAdapter.fragments.add(zAxisFragment);
                tabAdapter.titles.add(zAxisTitle);

                // The adapter is set again after the three pages are added, so the pager sees the
                // filled lists.
                viewPager.setAdapter(tabAdapter);

                // Builds the tabs from the pager's adapter.
                tabLayout.setupWithViewPager(viewPager);
            } else {
                // Reached when the adapter or the pager is null; both are logged to show which
                // one.
                Log.i("wX", "setupViewPager: tabAdapter " + tabAdapter);
                Log.i("wX", "setupViewPager: viewpager " + viewPager);
            }
        } catch (Throwable th) {
            // Any failure while building the pages is printed and swallowed, so the cancel
            // listener below is still attached.
            th.printStackTrace();
        }
        if (container != null) {
            container.setOnClickListener(this);
        }


    }


    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds7.btnCancel) {
            if (listener != null) {
                ((ObMockMainActivity) listener).currentTab = -1;
                ((ObMockMainActivity) listener).updateEditorIconColors();
            }
            try {
                FragmentManager fm = getFragmentManager();
                // getFragmentManager can be null when the fragment is detached. The back stack is
                // popped only when it has entries; otherwise the child manager's count is logged.
                if (fm != null && fm.getBackStackEntryCount() > 0)
                    Log.i("wX", "Remove Fragment : " + fm.popBackStackImmediate());
                else Log.i("wX", "Back Stack Entry Count : " + getChildFragmentManager().getBackStackEntryCount());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
