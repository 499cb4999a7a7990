/*
 * Shows a three-page introductory guide in a pager with a page indicator and Skip and Next
 * buttons. onCreate fills the pager adapter, wires the indicator and a page-change listener, and
 * records in the session that the guide has been shown. onDestroy detaches the adapter and click
 * listeners and drops the view references. Back presses are ignored, so leaving goes through Skip
 * or Next.
 */
package com.ui.user_guide;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.nra.productmarketingmaker.R;
import com.rd.PageIndicatorView;
import com.ui.view.MyViewPager;

import java.util.ArrayList;

import unnamed.SessionManager;
import unnamed.AnimationType;
import unnamed.GuideFragmentOne;
import unnamed.UserGuideThreeFragment;
import unnamed.GuideFragmentTwo;
import unnamed.IntroPagerAdapter;
import unnamed.BaseActivity;
import unnamed.PageChangeListener2;

public class UserGuideActivity extends BaseActivity implements View.OnClickListener {

    public IntroPagerAdapter pagerAdapter;

    public MyViewPager viewPager;
    public PageIndicatorView pageIndicator;
    public Button skipButton;
    public Button nextButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide);
        this.nextButton = (Button) findViewById(R.id.btnNext);
        this.skipButton = (Button) findViewById(R.id.btnSkip);
        this.pageIndicator = findViewById(R.id.circleAdvIndicator);
        this.viewPager = findViewById(R.id.viewpager);
        skipButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Fragments and titles are appended in step, one empty title per page, so each title lines
        // up with its fragment's position.
        this.pagerAdapter = new IntroPagerAdapter(this.getSupportFragmentManager(), 3);
        this.pagerAdapter.fragments.add(new GuideFragmentOne());
        this.pagerAdapter.titles.add("");
        this.pagerAdapter.fragments.add(new GuideFragmentTwo());
        this.pagerAdapter.titles.add("");
        this.pagerAdapter.fragments.add(new UserGuideThreeFragment());
        this.pagerAdapter.titles.add("");
        this.viewPager.setAdapter(this.pagerAdapter);
        // The indicator is optional: when the layout lacks it, the pager works without one.
        if(this.pageIndicator!=null) {
            this.pageIndicator.setViewPager(this.viewPager);
            this.pageIndicator.setAnimationType(AnimationType.SCALE);
        }
        this.viewPager.addOnPageChangeListener(new PageChangeListener2(this, 13));
        // The flag is set as soon as the guide opens, not when it is finished or skipped.
        SessionManager.getInstance().markNotFirstTime();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.viewPager!=null){
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (this.pagerAdapter!=null){
            pagerAdapter = null;
        }
        if (this.pageIndicator!=null){
            pageIndicator = null;
        }
        if (this.skipButton!=null){
            // Clearing the listeners stops the buttons from holding this activity after it is
            // destroyed.
            skipButton.setOnClickListener(null);
            skipButton = null;
        }
        if (this.nextButton!=null){
            nextButton.setOnClickListener(null);
            nextButton = null;
        }
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btnNext:
                // Only the label DONE closes the guide; any other label moves the pager one page
                // forward.
                if (nextButton.getText().equals("DONE")) {
                    finish();
                } else if (viewPager!=null) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.btnSkip:
                finish();
                break;
        }
    }
}
