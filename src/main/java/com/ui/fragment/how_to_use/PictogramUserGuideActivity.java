package com.ui.fragment.how_to_use;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.nra.productmarketingmaker.R;
import com.rd.PageIndicatorView;

import unnamed.AnimationType;
import unnamed.BaseActivity;
import unnamed.GuidePageFactory;
import unnamed.GuidePagerAdapter;
import unnamed.PageChangeCallback2;
import unnamed.SessionManager;

/**
 * Shows a swipeable guide of nine image pages, with a page indicator, Skip and Next buttons, and
 * title and description views. onCreate binds the views, fills a GuidePagerAdapter, attaches it to
 * the ViewPager2, sizes the indicator to the page count and registers a PageChangeCallback2 built
 * with this activity. It also marks the session as no longer first-time. Next moves one page
 * forward, or closes the guide when its label equals the erase_done string. The back key is
 * ignored.
 */
public class PictogramUserGuideActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager2 viewPager;
    public GuidePagerAdapter pagerAdapter;
    public PageIndicatorView indicatorView;
    /**
     * Each view field is null until onCreate binds it, and onDestroy resets several of them to
     * null.
     */
    public TextView nextButton, skipButton, titleView, descriptionView,
            subTitleOneView, subDescriptionOneView, subTitleTwoView, subDescriptionTwoView;
    public RelativeLayout nextButtonLayout;
    public LinearLayout subOptionLayout;

    /**
     * The body is empty and super is not called, so the back key never closes the guide; only
     * Skip, or Next showing the done label, calls finish.
     */
    @Override
    public final void onBackPressed() {
        //onBackPressed do nothing
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mg_activity_user_guide);

        nextButton = findViewById(R.id.btnNext);
        skipButton = findViewById(R.id.btnSkip);
        indicatorView = findViewById(R.id.circleAdvIndicator);
        viewPager = findViewById(R.id.viewpager);

        nextButtonLayout = findViewById(R.id.layBtnNext);
        titleView = findViewById(R.id.tvTitle);
        descriptionView = findViewById(R.id.tvDescription);

        subTitleOneView = findViewById(R.id.txtSubOpTitleOne);
        subDescriptionOneView = findViewById(R.id.txtSubOpDescriptionOne);
        subTitleTwoView = findViewById(R.id.txtSubOpTitleTwo);
        subDescriptionTwoView = findViewById(R.id.txtSubOpDescriptionTwo);
        subOptionLayout = findViewById(R.id.laySubOption);

        if (skipButton != null) {
            skipButton.setOnClickListener(this);
        }

        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager(), getLifecycle());
        // The pages are added and the adapter attached only when both the indicator and the pager
        // exist; otherwise the adapter stays empty and unattached.
        if (indicatorView != null && viewPager != null) {
            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_pictogram));
            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_icon));
            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_control));
            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_color));
            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_total_item));

            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_fill_item));
            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_column));
            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_spacing_horizontal));
            pagerAdapter.addPage(GuidePageFactory.createPage(R.drawable.pictogram_img_spacing_vertical));

            viewPager.setAdapter(pagerAdapter);
            // The count comes from the adapter's page list after all nine addPage calls, so the
            // indicator shows nine dots.
            indicatorView.setCount(pagerAdapter.pages.size());
            indicatorView.setAnimationType(AnimationType.SCALE);
            // The callback receives this activity, from which it can reach the public view fields.
            viewPager.registerOnPageChangeCallback(new PageChangeCallback2(PictogramUserGuideActivity.this, 4));
        }
        // This runs on every creation, whether or not the pager was set up.
        SessionManager.getInstanceG().markNotFirstTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSkip:
                finish();
                break;
            case R.id.btnNext:
                // The label check decides between closing and paging, so whatever sets the button
                // text to erase_done turns Next into a finish action.
                if (nextButton != null && nextButton.getText() != null && nextButton.getText().equals(getString(R.string.erase_done))) {
                    finish();
                } else if (viewPager != null) {
                    // ViewPager2 clamps the requested item to the last index, so pressing Next on
                    // page index 8 asks for 9 and stays on 8.
                    int nextPosition = viewPager.getCurrentItem() + 1;
                    viewPager.setCurrentItem(nextPosition);
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // These run after super.onDestroy and drop the activity's references to its views and
        // adapter; Skip also has its click listener cleared.
        if (viewPager != null) {
            viewPager = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (indicatorView != null) {
            indicatorView = null;
        }
        if (skipButton != null) {
            skipButton.setOnClickListener(null);
            skipButton = null;
        }
        if (titleView != null) {
            titleView = null;
        }
        if (descriptionView != null) {
            descriptionView = null;
        }

        if (nextButtonLayout != null) {
            nextButtonLayout = null;
        }
    }
}
