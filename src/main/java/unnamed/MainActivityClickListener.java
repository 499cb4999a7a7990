/*
 * Click handler for ObFontMainActivity, with the action code fixed at construction choosing what a
 * click does. Code 0 resets the ad state and moves to the next screen, and code 1 deals with the
 * storage permission step. Code 2 opens the font picker and any other code opens
 * ObFontBaseFragmentActivity. The last two are guarded by the activity's shared isLoaded flag and
 * post a delayed ReleaseTask.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final ObFontMainActivity activity;

    public MainActivityClickListener(ObFontMainActivity obFontMainActivity, int i) {
        this.action = i;
        this.activity = obFontMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ObFontMainActivity obFontMainActivity = this.activity;
        switch (this.action) {
            case 0:
                // adState is set to 0 before gotoNextScreen runs, so that method reads the reset
                // value.
                obFontMainActivity.adState = 0;
                obFontMainActivity.gotoNextScreen();
                return;
            case 1:
                // On API 33 (TIRAMISU) and above the grant button is hidden and the pager is built
                // straight away without requesting storage permissions; below that, permissions
                // are requested instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    View grantPermissionButton = obFontMainActivity.grantPermissionButton;
                    if (grantPermissionButton != null) {
                        grantPermissionButton.setVisibility(View.GONE);
                    }
                    obFontMainActivity.setupViewPager(obFontMainActivity.viewPager);
                    return;
                }
                obFontMainActivity.requestStoragePermissions();
                return;
            case 2:
                // While isLoaded is true, further clicks skip the launch and the delayed task but
                // still clear the search below.
                if (!obFontMainActivity.isLoaded) {
                    obFontMainActivity.isLoaded = true;
                    FontConfigManager.getInstance().startFontPicker(obFontMainActivity);
                    // new Handler() binds to the looper of the calling thread, which for a click
                    // callback is the main thread; the task runs about 500 ms later.
                    new Handler().postDelayed(new ReleaseTask(this, 27), 500L);
                }
                // The search is cleared on every click, whether or not the picker was launched
                // this time.
                FontDownloadFragment2 fontDownloadFragment = obFontMainActivity.downloadFragment;
                if (fontDownloadFragment != null) {
                    fontDownloadFragment.clearSearch();
                    return;
                }
                return;
            default:
                if (!obFontMainActivity.isLoaded) {
                    obFontMainActivity.isLoaded = true;
                    try {
                        Intent intent = new Intent(obFontMainActivity, ObFontBaseFragmentActivity.class);
                        // The extra value 8 is passed through under "EXTRA_FRAGMENT_SIGNUP" for
                        // the target activity to read.
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 8);
                        obFontMainActivity.startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    new Handler().postDelayed(new ReleaseTask(this, 28), 500L);
                }
                FontDownloadFragment2 fragment = obFontMainActivity.downloadFragment;
                if (fragment != null) {
                    fragment.clearSearch();
                }
                return;
        }
    }
}
