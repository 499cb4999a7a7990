package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.nra.productmarketingmaker.R;

import unnamed.AboutUsFragment;
import unnamed.BaseActivity;
import unnamed.BlogDetailFragment;
import unnamed.CustomRatioFragment;
import unnamed.FrameToolFragment;
import unnamed.HowToUseFragment2;
import unnamed.HowToUseFragment4;
import unnamed.HowToUseStickerBlendFragment;
import unnamed.ImageFilterEditorFragment;
import unnamed.ImageOptionFragment;
import unnamed.ImageOverlayEditorFragment;
import unnamed.LearnToolsFragment;
import unnamed.LocationPickerFragment;
import unnamed.PhotoFragment;
import unnamed.PremiumFragment;
import unnamed.SettingFragment;
import unnamed.StockImageFragment;
import unnamed.StickerMaskHowToUseFragment;

/**
 * Generic host of the app's single-fragment screens. The "EXTRA_FRAGMENT_SIGNUP" int of the
 * launching intent picks the fragment and its "bundle" extra becomes the fragment's arguments;
 * the fragments reach the toolbar through titleView/toolbar.
 */
public class BaseFragmentActivity extends BaseActivity {
    private static final String TAG = "BaseFragmentActivity";

    public Toolbar toolbar;
    public TextView titleView;
    /** Same view as titleView, under the name the font screens' base fragment reads. */
    public TextView toolBarTitle;
    public Fragment currentFragment;
    public int fragmentContainerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host has no layout resource of its own: a toolbar over a fragment container.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        titleView = new TextView(this);
        toolBarTitle = titleView;
        toolbar.addView(titleView);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        // A fixed id: after a turn of the phone the fragment manager brings the screen back into it.
        fragmentContainerId = R.id.container;
        container.setId(fragmentContainerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        int fragmentId = getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0);
        currentFragment = newFragment(fragmentId);
        if (currentFragment == null) {
            Log.e(TAG, "no fragment for EXTRA_FRAGMENT_SIGNUP " + fragmentId);
            finish();
            return;
        }
        // After a restart the fragment manager restores the fragment that was shown.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // The home tools send their data (json_obj, orientation, the image path) as plain
            // extras, which their fragments read from the arguments.
            if (bundle == null) bundle = getIntent().getExtras();
            currentFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(fragmentContainerId, currentFragment, currentFragment.getClass().getName())
                    .commit();
        } else {
            Fragment restored = getSupportFragmentManager().findFragmentById(fragmentContainerId);
            if (restored != null) currentFragment = restored;
        }
    }

    /**
     * The phone's Back on an image tool asks before it leaves the edit, as the tool's own back
     * button does (its onBackPress), as EditorActivity hands Back to the editor.
     */
    @Override
    public void onBackPressed() {
        if (currentFragment instanceof ImageOverlayEditorFragment) {
            ((ImageOverlayEditorFragment) currentFragment).onBackPress();
        } else if (currentFragment instanceof PhotoFragment) {
            ((PhotoFragment) currentFragment).onBackPress();
        } else if (currentFragment instanceof FrameToolFragment) {
            ((FrameToolFragment) currentFragment).onBackPress();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pickers and the cropper that a screen starts from this activity (CustomRatioFragment's
     * image pick and crop) answer here; as EditorActivity does, the shown screen gets them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The screen of each EXTRA_FRAGMENT_SIGNUP value that the app's callers send. */
    public Fragment newFragment(int fragmentId) {
        switch (fragmentId) {
            case 1:  // settings, from the editor's settings button (come_from "new_editor",
                     // which SettingFragment reads to point out its editor settings)
                return new SettingFragment();
            case 3:  // upgrade to premium
                return new PremiumFragment();
            case 2:  // pick a size for a new design: the "Custom Size" category row, My Designs'
                     // new-design card, the text-on-image options (come_from/action)
                return new CustomRatioFragment();
            case 5:
                return new AboutUsFragment();
            case 11:
                return new ImageOverlayEditorFragment();
            case 12:  // the filter tool: the picked image over the filter list
                return new ImageFilterEditorFragment();
            case 13:  // image adjustment, from the home tools
                return new PhotoFragment();
            case 14:
                return new ImageOptionFragment();
            case 15:
                return new FrameToolFragment();
            case 16:  // stock images for a design of the chosen size (CustomRatioFragment's "beautiful photo")
                return new StockImageFragment();
            case 18:
                return new HowToUseFragment2();
            case 19:
                return new HowToUseStickerBlendFragment();
            case 20:
                return new StickerMaskHowToUseFragment();
            case 21:
                return new HowToUseFragment4();
            case 23:
                return new LocationPickerFragment();
            case 24:
                return new LearnToolsFragment();
            case 25:  // a blog of the learn lists (blog_id, blog_title)
                return new BlogDetailFragment();
            default:
                return null;
        }
    }
}
