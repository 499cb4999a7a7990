/*
 * Hosts a seven-slide swipeable guide in MyViewPager with a linked page indicator and Skip, Done
 * and next-arrow controls. onCreate binds the views, makes this activity the click listener, and
 * fills IntroPagerAdapter only when both the pager and the indicator exist. It then marks the
 * session as not first time in every case. The back key is ignored, so the guide closes only
 * through Skip or through a Done tap while Done shows the erase_done text.
 */
package com.ui.bg_remover_user_guide;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nra.productmarketingmaker.R;
import com.rd.PageIndicatorView;
import com.ui.view.MyViewPager;

import unnamed.BaseActivity;
import unnamed.IntroPagerAdapter;
import unnamed.PageChangeListener2;
import unnamed.SessionManager;
import unnamed.UserGuideFiveFragment;
import unnamed.BgRemoverGuideFourFragment;
import unnamed.UserGuideOneFragment;
import unnamed.UserGuideSevenFragment;
import unnamed.BgRemoverUserGuideSixFragment;
import unnamed.UserGuideThreeFragment;
import unnamed.UserGuideTwoFragment;

public class UserGuideActivity extends BaseActivity
        implements View.OnClickListener {

    // ── Constants ─────────────────────────────────────────────────────────────
    public static final int START_PAGE;
    static {
        START_PAGE = 0;
    }

    // ── Views ─────────────────────────────────────────────────────────────────
    public TextView subTitleOne, subDescriptionOne;
    public TextView subTitleTwo, subDescriptionTwo;
    public TextView btnDone;
    public RelativeLayout layBtnNext;
    public PageIndicatorView pageIndicator;
    public MyViewPager viewPager;
    public IntroPagerAdapter pagerAdapter;
    public LinearLayout laySubOption, btnDoneLayout;
    public TextView btnSkip;
    public TextView tvTitle, tvDescription;
    public ImageView btnNextArrow;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_remover_user_guide);

        // Bind views
        btnDone = findViewById(R.id.btnDone);
        btnSkip = findViewById(R.id.btnSkip);
        pageIndicator = findViewById(R.id.circleAdvIndicator);
        viewPager = findViewById(R.id.viewpager);
        layBtnNext = findViewById(R.id.layBtnNext);
        tvTitle = findViewById(R.id.tvTitle);
        tvDescription = findViewById(R.id.tvDescription);
        subTitleOne = findViewById(R.id.txtSubOpTitleOne);
        subDescriptionOne = findViewById(R.id.txtSubOpDescriptionOne);
        subTitleTwo = findViewById(R.id.txtSubOpTitleTwo);
        subDescriptionTwo = findViewById(R.id.txtSubOpDescriptionTwo);
        laySubOption = findViewById(R.id.laySubOption);
        btnDoneLayout = findViewById(R.id.layBtnDone);
        btnNextArrow = findViewById(R.id.btnNextArrow);

        // Click listeners
        View doneBtn = btnDone;
        // Each listener is set only if its view exists in the layout, so a layout lacking one of
        // these ids leaves the other controls working.
        if (doneBtn != null) doneBtn.setOnClickListener(this);

        View skipBtn = btnSkip;
        if (skipBtn != null) skipBtn.setOnClickListener(this);

        View nextArrow = btnNextArrow;
        if (nextArrow != null) nextArrow.setOnClickListener(this);

        View doneLayout = btnDoneLayout;
        if (doneLayout != null) doneLayout.setOnClickListener(this);

        // ViewPager adapter with the user guide slides
        MyViewPager vp = viewPager;
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager(), 4);

        // Without both the pager and the indicator, no slides are added, the pager gets no adapter
        // and the next arrow has nothing to advance.
        if (pageIndicator != null && vp != null) {
            pagerAdapter.addFragment(new UserGuideOneFragment(), "");
            pagerAdapter.addFragment(new UserGuideTwoFragment(), "");
            pagerAdapter.addFragment(new UserGuideThreeFragment(), "");
            pagerAdapter.addFragment(new BgRemoverGuideFourFragment(), "");
            pagerAdapter.addFragment(new UserGuideFiveFragment(), "");
            pagerAdapter.addFragment(new BgRemoverUserGuideSixFragment(), "");
            pagerAdapter.addFragment(new UserGuideSevenFragment(), "");

            vp.setAdapter(pagerAdapter);
            // The indicator is linked after setAdapter, so it can read the seven-page count
            // straight away.
            pageIndicator.setViewPager(viewPager);
            vp.addOnPageChangeListener(new PageChangeListener2(this, 14));
        }

        // Mark first-time guide as shown
        SessionManager.getInstanceG().markNotFirstTime();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MyViewPager vp = viewPager;
        // Setting a null adapter detaches the pager from IntroPagerAdapter before the field is
        // cleared.
        if (vp != null) { vp.setAdapter(null); viewPager = null; }

        if (pagerAdapter   != null) pagerAdapter   = null;
        if (pageIndicator  != null) pageIndicator  = null;

        View skipBtn = btnSkip;
        if (skipBtn != null) {
            skipBtn.setOnClickListener(null);
            btnSkip = null;
        }

        if (tvTitle        != null) tvTitle        = null;
        if (tvDescription  != null) tvDescription   = null;
        if (layBtnNext     != null) layBtnNext      = null;
    }

    /**
     * The body is empty and super is never called, so the system back key does not close the
     * guide.
     */
    @Override
    public final void onBackPressed() {
    }

    // ── Click Handling ────────────────────────────────────────────────────────

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layBtnDone:
            case R.id.btnDone:
                TextView doneBtn = btnDone;
                // Done finishes only when its current text equals the erase_done string; with any
                // other label, a tap on the button or on its layout does nothing.
                if (doneBtn != null && doneBtn.getText() != null &&
                        doneBtn.getText().equals(getString(R.string.erase_done))) {
                    finish();
                }
                break;

            case R.id.btnNextArrow:
                ViewPager vp = viewPager;
                // Advances one page; on the last slide ViewPager clamps the index to the final
                // page, so the tap leaves the guide where it is.
                if (vp != null) vp.setCurrentItem(vp.getCurrentItem() + 1);
                break;

            case R.id.btnSkip:
                // Skip closes the guide from any page.
                finish();
                break;
        }
    }
}
