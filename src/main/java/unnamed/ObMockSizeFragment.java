/*
 * Fragment showing a tab strip over a view pager with a width page and a height page, plus a
 * cancel button. onAttach creates the pager adapter. onCreateView finds the views. onViewCreated
 * fills the adapter, links the tabs to the pager and enables the cancel click. onDestroy drops
 * these references. Cancel sets the host activity's currentTab to -1, refreshes its editor icon
 * colours and pops the back stack.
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

import com.google.android.material.tabs.TabLayout;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.talrono.obmockup.ui.view.ObMockMyViewPager;

public class ObMockSizeFragment extends Fragment implements View.OnClickListener {

    /**
     * Log lines use MockPositionFragment's class name as their tag, not this class's.
     */
    public static final String TAG = MockPositionFragment.class.getName();

    public TabLayout tabLayout;
    public MockPagerAdapter pagerAdapter;
    public LinearLayout cancelButton;
    /**
     * Not assigned in this class; it must be set before onViewCreated for both pages to receive
     * it. onClick casts it to ObMockMainActivity.
     */
    public MockListener listener;
    public ObMockMyViewPager viewPager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        // Created at attach time so the adapter already exists when onViewCreated checks it; it is
        // built on the child fragment manager with the argument 5.
        pagerAdapter = new MockPagerAdapter(getChildFragmentManager(), 5);
    }

    @Override
    public final void onClick(View view) {
        int cancelId = ViewIds7.btnCancel;
        if (view.getId() == cancelId) {
            // Resets the activity's selected tab to -1 and recolours its editor icons before this
            // fragment leaves.
            if (listener != null) {
                ((ObMockMainActivity) listener).currentTab = -1;
                ((ObMockMainActivity) listener).updateEditorIconColors();
            }
            try {
                androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                // Pops this fragment's manager only when its back stack has entries and logs
                // whether the pop succeeded. Otherwise it logs the child manager's entry count.
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    Log.i(TAG, "Remove Fragment : " + fragmentManager.popBackStackImmediate());
                } else {
                    Log.i(TAG, "Back Stack Entry Count : " + getChildFragmentManager().getBackStackEntryCount());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes2.fragment_ob_mock_size, container, false);
        cancelButton = view.findViewById(ViewIds7.btnCancel);
        tabLayout = view.findViewById(ViewIds7.tabLayout);
        viewPager = view.findViewById(ViewIds7.viewpager);
        TextView loadingIndicator = view.findViewById(ViewIds7.loadingIndicator);
        if (tabLayout != null) {
            // A transparent ripple removes the touch highlight on tabs.
            tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(android.R.color.transparent)));
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the click listener and drops view and adapter references.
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
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "setupViewPager");
        try {
            // Setup needs both the adapter and the pager. If either is missing, only their values
            // are logged.
            if (pagerAdapter != null && viewPager != null) {
                if (tabLayout != null) {
                    // Clears the tabs, pager children and adapter before reattaching, so no pages
                    // from an earlier view remain.
                    tabLayout.removeAllTabs();
                    viewPager.removeAllViews();
                    viewPager.setAdapter(null);
                    viewPager.setAdapter(pagerAdapter);
                }

                // Clearing first keeps repeated calls from adding duplicates. Exactly two pages
                // result, width at index 0 and height at 1, each aligned with its title.
                pagerAdapter.fragments.clear();
                pagerAdapter.titles.clear();
                String title = getString(ResourceIds2.ob_mock_width);
                WidthSliderFragment fragment = new WidthSliderFragment();
                MockListener mockListener = listener;
                fragment.listener = mockListener;
                pagerAdapter.fragments.add(fragment);
                pagerAdapter.titles.add(title);


                title = getString(ResourceIds2.ob_mock_height);
                MockHeightFragment heightFragment = new MockHeightFragment();
                mockListener = listener;
                heightFragment.listener = mockListener;
                pagerAdapter.fragments.add(heightFragment);
                pagerAdapter.titles.add(title);


                // The adapter is set again after the lists are filled. setupWithViewPager then
                // builds the tabs from that adapter; a null tabLayout throws here, and the catch
                // below logs it.
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } else {
                Log.i(TAG, "setupViewPager: tabAdapter " + pagerAdapter);
                Log.i(TAG, "setupViewPager: viewpager " + viewPager);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The cancel listener is attached even if pager setup failed.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

}
