/*
 * Fragment that holds the shape-crop editor's rotate and size controls in a tabbed, non-swipeable
 * pager, plus a cancel button. onAttach creates the pager adapter on the child fragment manager,
 * and onCreateView looks up the views. onViewCreated fills the adapter with a
 * RotateControlFragment and a ZoomControlFragment, both given the same listener, and onDestroy
 * unhooks and drops every one of these references. The listener must be set by the host before
 * onViewCreated, because it is copied into the child pages at that point.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.talrono.obshapecrop.ui.view.ObCShapeNonSwipeableViewPager;

public class ShapeOptionsFragment extends Fragment implements View.OnClickListener {

    public ShapeActivityRef listener;
    public MockPagerAdapter pagerAdapter;

    public MaterialButton cancelButton;
    public TabLayout tabLayout;
    public ObCShapeNonSwipeableViewPager viewPager;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        pagerAdapter = new MockPagerAdapter(getChildFragmentManager(), 0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(LayoutRes.ob_cs_sub_fragment_new, viewGroup, false);
        viewPager = view.findViewById(PatternIdRes.viewpager);
        tabLayout = view.findViewById(PatternIdRes.tabLayout);
        cancelButton = view.findViewById(PatternIdRes.btnCancel);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Pages and tabs are built only in portrait. In landscape this fragment gives the pager no
        // adapter, yet the tab listener below is still attached.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                MockPagerAdapter pagerAdapter = this.pagerAdapter;
                if (pagerAdapter != null && viewPager != null) {
                    // Both lists are cleared first so that recreating the view does not append
                    // duplicate pages. Pages and titles are then added in matching order: index 0
                    // is rotate and index 1 is size.
                    pagerAdapter.fragments.clear();
                    pagerAdapter.titles.clear();
                    RotateControlFragment rotateFragment = new RotateControlFragment();
                    rotateFragment.editor = listener;
                    String rotateTitle = getString(StringRes.ob_cs_rotate);
                    pagerAdapter.fragments.add(rotateFragment);
                    pagerAdapter.titles.add(rotateTitle);
                    ZoomControlFragment sizeFragment = new ZoomControlFragment();
                    sizeFragment.host = listener;
                    String sizeTitle = getString(StringRes.ob_cs_size);
                    pagerAdapter.fragments.add(sizeFragment);
                    pagerAdapter.titles.add(sizeTitle);
                    viewPager.setAdapter(pagerAdapter);
                    // setupWithViewPager builds the tabs from the adapter's titles, so it must
                    // follow setAdapter.
                    tabLayout.setupWithViewPager(viewPager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TabLayout tabLayout2 = tabLayout;
        if (tabLayout2 != null) {
            tabLayout2.setOnTabSelectedListener(new CropShapeTabListener());
        }

        MaterialButton materialButton = cancelButton;
        if (materialButton != null) {
            materialButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view) {
        // Cancel clears the host's colour picker and resets its menuMode to -1. The listener must
        // be an ObCShapeMainActivity.
        if (view.getId() == PatternIdRes.btnCancel) {
            ShapeActivityRef onMenuActionListener = listener;
            if (onMenuActionListener != null) {
                ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) onMenuActionListener;
                obCShapeMainActivity.clearColorPicker();
                obCShapeMainActivity.menuMode = -1;
            }
            try {
                FragmentManager supportFragmentManager = getFragmentManager();
                // When this fragment manager has back-stack entries, the top one is popped.
                // Otherwise only the child manager's count is read, and nothing is popped.
                if (supportFragmentManager == null || supportFragmentManager.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                } else {
                    supportFragmentManager.popBackStack();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // References are cleared after super.onDestroy, so this fragment no longer holds the
        // adapter, the host listener or its views.
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        if (listener != null) {
            listener = null;
        }

        MaterialButton materialButton = cancelButton;
        if (materialButton != null) {
            materialButton.setOnClickListener(null);
            cancelButton = null;
        }

        TabLayout tabLayout2 = tabLayout;
        if (tabLayout2 != null) {
            tabLayout2.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        ObCShapeNonSwipeableViewPager viewPager2 = viewPager;
        if (viewPager2 != null) {
            viewPager2.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }
}
