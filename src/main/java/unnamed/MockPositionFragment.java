/*
 * Hosts two child pages, a HorizontalMockFragment and a VerticalPositionFragment, in a tabbed
 * pager. onAttach creates the pager adapter on the child fragment manager, onCreateView finds the
 * views, and onViewCreated refills the adapter and links the tabs. Because both pages receive
 * mockListener there, it must be set before the view is created. The cancel button resets the host
 * activity's tab state and pops the containing back stack.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.talrono.obmockup.ui.view.ObMockMyViewPager;

public class MockPositionFragment extends Fragment implements View.OnClickListener {
    public LinearLayout cancelButton;
    public TabLayout tabLayout;
    public ObMockMyViewPager viewPager;

    /**
     * Set from outside; passed to both pages and, on cancel, cast to ObMockMainActivity.
     */
    public MockListener mockListener;
    public MockPagerAdapter tabAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_ob_mock_position, container, false);
        cancelButton = view.findViewById(ViewIds7.btnCancel);
        tabLayout = view.findViewById(ViewIds7.tabLayout);
        viewPager = view.findViewById(ViewIds7.viewpager);
        TextView loadingIndicator = view.findViewById(ViewIds7.loadingIndicator);
        if (viewPager != null) {
            // With only two pages, a limit of 10 keeps both alive while swiping, so the pager
            // never destroys the off-screen one.
            viewPager.setOffscreenPageLimit(10);
        }

        if (tabLayout != null) {
            // A transparent ripple colour removes the touch highlight on tabs.
            tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(android.R.color.transparent)));
        }


        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.i("uX", "setupViewPager");
        try {
            if (tabAdapter != null && viewPager != null) {
                if (tabLayout != null) {
                    // Tabs and pager views are cleared and the adapter is reset before refilling,
                    // so a recreated view does not show stale pages.
                    tabLayout.removeAllTabs();
                    viewPager.removeAllViews();
                    viewPager.setAdapter(null);
                    viewPager.setAdapter(tabAdapter);
                }

                // The lists are cleared first because onViewCreated runs again whenever the view
                // is recreated; fragments and titles must stay index-aligned, and the add order
                // sets tab order: horizontal at 0, vertical at 1.
                tabAdapter.fragments.clear();
                tabAdapter.titles.clear();
                HorizontalMockFragment horizontalFragment = new HorizontalMockFragment();
                horizontalFragment.mockupListener = mockListener;
                String horizontalTitle = getString(ResourceIds2.ob_mock_horizontal);
                tabAdapter.fragments.add(horizontalFragment);
                tabAdapter.titles.add(horizontalTitle);

                VerticalPositionFragment verticalFragment = new VerticalPositionFragment();
                verticalFragment.listener = mockListener;
                String verticalTitle = getString(ResourceIds2.ob_mock_vertical);
                tabAdapter.fragments.add(verticalFragment);
                tabAdapter.titles.add(verticalTitle);

                viewPager.setAdapter(tabAdapter);
                // setupWithViewPager rebuilds the tabs from the adapter's page titles.
                tabLayout.setupWithViewPager(viewPager);
            } else {
                Log.i("uX", "setupViewPager: tabAdapter " + tabAdapter);
                Log.i("uX", "setupViewPager: viewpager " + viewPager);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        // A new adapter is created on every attach, on the child fragment manager, so the pages
        // are children of this fragment.
        tabAdapter = new MockPagerAdapter(getChildFragmentManager(), 2);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // References to the views and the adapter are dropped here; onAttach builds a fresh
        // adapter if the fragment is attached again.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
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
    public void onClick(View v) {
        if (v.getId() == ViewIds7.btnCancel) {
            // The casts require mockListener to be an ObMockMainActivity; any other type throws
            // ClassCastException before the try below is reached.
            if (mockListener != null) {
                ((ObMockMainActivity) mockListener).currentTab = -1;
                ((ObMockMainActivity) mockListener).updateEditorIconColors();
            }
            try {
                // getFragmentManager is the manager holding this fragment, while the fallback log
                // reads the child manager's count, which belongs to a different stack.
                FragmentManager fm = getFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    // Logs the result of fm.popBackStackImmediate(), run only when the back stack holds entries.
                    Log.i("uX", "Remove Fragment : " + fm.popBackStackImmediate());
                } else {
                    Log.i("uX", "Back Stack Entry Count : " + getChildFragmentManager().getBackStackEntryCount());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
