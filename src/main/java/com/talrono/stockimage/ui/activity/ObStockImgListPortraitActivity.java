/*
 * Hosts the stock image list screen in portrait. onCreate passes the intent's "bundle" extra as
 * arguments to a StockImageListFragment and places it in the list container, tagged with the
 * fragment's class name. Results and back presses are routed to whichever fragment is found under
 * that tag. Every resume checks AppState2's shared downloadConfig and closes the activity when it
 * is null.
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
import unnamed.StringUtils;

public class ObStockImgListPortraitActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the launching intent has no "bundle" extra. The fragment is still created and
        // added, just without arguments.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        setContentView(LayoutRes3.ob_stock_img_activity_stock_list);

        Fragment fragment = new StockImageListFragment();
        fragment.setArguments(bundle);
        // The shared loadingIndex is read and logged only when arguments exist.
        if (bundle != null) {
            int loadingIndex = AppState2.getInstance().loadingIndex;
            ActivityUtils2.log();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The transaction comes from a StringUtils helper that is given the same manager twice,
        // instead of directly from beginTransaction.
        androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);

        String fragmentTag = StockImageListFragment.class.getName();
        // replace leaves only this fragment in the container. The class-name tag must match the
        // lookups in onActivityResult and onBackPressed.
        transaction.replace(IdRes.loadStockListFragment, fragment, fragmentTag);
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
        StockImageListFragment fragment = (StockImageListFragment) fragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            // Only the low 16 bits of the request code reach the fragment, e.g. 0x10045 is
            // delivered as 0x45 (69).
            fragment.onActivityResult(requestCode1, resultCode, data);
        } else {
            // With no tagged fragment the result is only logged and is otherwise dropped.
            ActivityUtils2.log();
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. Back only hides the keyboard and finishes the
        // fragment's activity, and does nothing when no fragment is found.
        FragmentManager fragmentManager = getSupportFragmentManager();
        String fragmentTag = StockImageListFragment.class.getName();
        StockImageListFragment fragment = (StockImageListFragment) fragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            ActivityUtils2.log();
            fragment.hideKeyboard();
            // finish is guarded by NetworkUtil's validity check on the fragment's activity.
            if (NetworkUtil.isValidActivity(fragment.activity)) {
                fragment.activity.finish();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume. A missing downloadConfig closes the screen before the user can
        // interact with it.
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
