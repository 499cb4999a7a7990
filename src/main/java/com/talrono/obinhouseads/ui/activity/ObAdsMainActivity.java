/*
 * Shows ad pages as tabs in a view pager and keeps the pager, adapter and title view as fields for
 * later lifecycle calls. onCreate loads the layout and applies a font from the ObAdsManager
 * singleton to the toolbar title. It then builds an adapter holding a Featured page, an Apps page
 * and, when the manager's showTab flag is set, a Games page, each paired with its title. onResume
 * passes the resume call on to the adapter's current fragment, and onDestroy detaches the adapter
 * and drops the view references.
 */
package com.talrono.obinhouseads.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talrono.obinhouseads.ui.view.ObAdsNonSwipeableViewPager;

import unnamed.ClickDispatcher2;
import unnamed.ErrorScreen;
import unnamed.FeaturedAdsFragment;
import unnamed.FontLoader;
import unnamed.IntroPagerAdapter;
import unnamed.LayoutRes;
import unnamed.ObAdsManager;
import unnamed.ViewIds;
import unnamed.ProgressFragment;
import unnamed.BaseActivity;
import unnamed.Strings;

public class ObAdsMainActivity extends BaseActivity {
    public IntroPagerAdapter pagerAdapter;
    public LinearLayout rootView;
    public ObAdsNonSwipeableViewPager viewPager;
    public TextView toolbarTitle;
    public ImageView backButton;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.ob_ads_activity_main);
        this.viewPager = findViewById(ViewIds.viewpager);
        this.rootView = findViewById(ViewIds.rootView);
        toolbarTitle = findViewById(ViewIds.toolbar_title);
        backButton = findViewById(ViewIds.ob_btnBack);
        this.pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), 1);
        backButton.setOnClickListener(new ClickDispatcher2(this, 22));
        int font = ObAdsManager.getInstance().fontRes;
        // If the font fails to load, the exception is printed and the title keeps its default
        // typeface, so creation carries on.
        try {
            Typeface typeface = FontLoader.load(font, this);
            toolbarTitle.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.viewPager.setAdapter(this.pagerAdapter);
        ((TabLayout) findViewById(ViewIds.tab_layout)).setupWithViewPager(this.viewPager);
        ViewPager viewPager = this.viewPager;
        // A new adapter replaces the field and receives the pages, with each fragment and title
        // added together so they stay paired by index in both lists.
        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), 1);
        this.pagerAdapter = introPagerAdapter;
        String string = getString(Strings.ob_featured);
        introPagerAdapter.fragments.add(new FeaturedAdsFragment());
        introPagerAdapter.titles.add(string);
        String appsTitle = getString(Strings.ob_apps);
        this.pagerAdapter.fragments.add(new ProgressFragment());
        this.pagerAdapter.titles.add(appsTitle);
        // The Games page is added only when the manager's showTab flag is set, so the pager has
        // two or three pages.
        if (ObAdsManager.getInstance().showTab) {
            String gamesTitle = getString(Strings.ob_games);
            this.pagerAdapter.fragments.add(new ErrorScreen());
            this.pagerAdapter.titles.add(gamesTitle);
        }
        // Setting the filled adapter replaces the empty one given to the pager earlier.
        viewPager.setAdapter(this.pagerAdapter);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            // The adapter is detached from the pager before the field is cleared.
            viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.pagerAdapter != null) {
            this.pagerAdapter = null;
        }
        if (this.toolbarTitle != null) {
            this.toolbarTitle = null;
        }
        if (this.rootView != null) {
            this.rootView.removeAllViews();
            this.rootView = null;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        IntroPagerAdapter introPagerAdapter = this.pagerAdapter;
        if (introPagerAdapter != null) {
            // At most one branch forwards the call, and a null current fragment or one of any
            // other type gets no resume call.
            if (introPagerAdapter.currentFragment != null && (this.pagerAdapter.currentFragment instanceof FeaturedAdsFragment)) {
                this.pagerAdapter.currentFragment.onResume();
                return;
            }
            if (this.pagerAdapter.currentFragment != null && (this.pagerAdapter.currentFragment instanceof ProgressFragment)) {
                this.pagerAdapter.currentFragment.onResume();
            } else if (this.pagerAdapter.currentFragment == null || !(this.pagerAdapter.currentFragment instanceof ErrorScreen)) {
            } else {
                this.pagerAdapter.currentFragment.onResume();
            }
        }
    }
}
