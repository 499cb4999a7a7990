/*
 * Fragment showing a tabbed pager with two tool pages, opacity and flip, plus a cancel button that
 * calls the listener's btnClose. The opacity value is read from the arguments in onCreate and
 * passed on to the opacity page. Each page gets a new OverlayToolListener built from the listener
 * field as it stands when the view is created. The adapter is made on attach, filled in
 * onViewCreated and released with the views in onDestroyView, and activity and listener are
 * cleared on destroy and detach.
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

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;
import com.ui.view.MyViewPager;

public class OverlayFragment extends BaseFragment2 implements View.OnClickListener {

    public ImageView closeButton;
    public TextView loadingIndicator;
    public MyViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Set from the "opacity" argument; stays 0 when the fragment has no arguments.
     */
    public int opacity;
    public MockPagerAdapter pagerAdapter;
    /**
     * May be null, in which case a cancel tap does nothing.
     */
    public EditorToolListener listener;
    public Activity activity;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the base class's activity reference; it is cleared again in both onDestroy and
        // onDetach.
        activity = baseActivity;
        // The adapter is created on attach; onViewCreated makes a new one if onDestroyView
        // dropped it.
        pagerAdapter = new MockPagerAdapter(getChildFragmentManager(), 6);
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button registers this fragment as its listener, and any other view id is
        // ignored.
        if (view.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.btnClose();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            opacity = getArguments().getInt("opacity");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.overlay_fragment_main, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        closeButton = view.findViewById(R.id.btnCancel);
        tabLayout = view.findViewById(R.id.tabLayout);
        loadingIndicator = view.findViewById(R.id.loadingIndicator);
        // A limit of 10 is larger than the two pages added, so neither page is dropped while the
        // other is shown.
        if (viewPager != null) {
            viewPager.setOffscreenPageLimit(10);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires onCreateView to have found btnCancel, because closeButton is used here without
        // a null check.
        closeButton.setOnClickListener(this);
        // Any failure while building the pages is printed and swallowed, which can leave the pager
        // without an adapter or tabs.
        try {
            if (pagerAdapter == null) {
                pagerAdapter = new MockPagerAdapter(getChildFragmentManager(), 6);
            }
            OpacityFragment opacityFragment = new OpacityFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("opacity", opacity);
            opacityFragment.setArguments(arguments);
            opacityFragment.listener = new OverlayToolListener(listener);
            // Pages and titles go into parallel lists in the same order, so tab 0 is Opacity and
            // tab 1 is Flip; adding to one list without the other would mismatch titles and pages.
            pagerAdapter.fragments.add(opacityFragment);
            pagerAdapter.titles.add("Opacity");
            StickerFlipFragment flipFragment = new StickerFlipFragment();
            flipFragment.listener = new OverlayToolListener(listener);
            pagerAdapter.fragments.add(flipFragment);
            pagerAdapter.titles.add("Flip");
            // The adapter is attached only after both pages are added, and setupWithViewPager then
            // builds the tabs from that adapter.
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing happens both here and in onDetach; the null checks only skip an assignment that
        // would change nothing.
        super.onDestroy();
        if (activity != null) {
            activity = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is detached from the pager before the reference is dropped, so the pager no
        // longer holds the pages.
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        // Dropping the adapter makes a later onViewCreated build a new one, instead of adding a
        // second pair of pages to the old lists.
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (loadingIndicator != null) {
            loadingIndicator = null;
        }
        if (closeButton != null) {
            // Removing the click listener means the button no longer refers to this fragment.
            closeButton.setOnClickListener(null);
            closeButton = null;
        }
    }
}
