/*
 * Hosts the stock image list screen in landscape. onCreate forwards the launching intent's
 * "bundle" extra to a new StockImageListFragment in the list container, stored under the
 * fragment's class name as its tag. onActivityResult and onBackPressed use that same tag to find
 * the fragment and hand work to it. onResume finishes the screen whenever AppState2 has no
 * downloadConfig, so the activity only stays open while that shared state is set.
 */
package com.talrono.stockimage.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import unnamed.ActivityUtils2;
import unnamed.AppState2;
import unnamed.BaseActivity;
import unnamed.IdRes;
import unnamed.LayoutRes3;
import unnamed.NetworkUtil;
import unnamed.StockImageListFragment;

public class ObStockImgListLandscapeActivity extends BaseActivity {

    public ObStockImgListLandscapeActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent has no "bundle" extra; the fragment then simply gets null
        // arguments.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        setContentView(LayoutRes3.ob_stock_img_activity_stock_list);

        Fragment fragment = new StockImageListFragment();
        fragment.setArguments(bundle);

        int layoutId = IdRes.loadStockListFragment;
        int loadingIndex = AppState2.getInstance().loadingIndex;
        ActivityUtils2.log();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String fragmentTag = StockImageListFragment.class.getName();
        // replace clears whatever the container held, so this fragment is the only one there; its
        // tag is how the other callbacks find it later.
        transaction.replace(layoutId, fragment, fragmentTag);
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Strip the fragment index bits from the request code
        int requestCode1 = requestCode & 0xffff;
        ActivityUtils2.log();
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = StockImageListFragment.class.getName();
        // The cast relies on the tag only ever being used for a StockImageListFragment, as
        // onCreate does.
        StockImageListFragment fragment = (StockImageListFragment) fragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            // The fragment gets the masked code, so a raw 0x10045 arrives as 0x45 (69): only the
            // low 16 bits survive.
            fragment.onActivityResult(requestCode1, resultCode, data);
        } else {
            ActivityUtils2.log();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the back key only closes the screen through the
        // fragment. Nothing happens if no fragment is registered under the tag.
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = StockImageListFragment.class.getName();
        StockImageListFragment fragment = (StockImageListFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ActivityUtils2.log();
            fragment.hideKeyboard();
            // The finish goes through the fragment's own activity reference, and only while
            // NetworkUtil judges that activity valid.
            if (NetworkUtil.isValidActivity(fragment.activity)) {
                fragment.activity.finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This check runs on every resume, not just the first. Once downloadConfig is null the
        // screen closes instead of showing the list.
        if (AppState2.getInstance().downloadConfig == null) {
            ActivityUtils2.log();
            finish();
        } else {
            ActivityUtils2.log();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityUtils2.log();
    }

}
