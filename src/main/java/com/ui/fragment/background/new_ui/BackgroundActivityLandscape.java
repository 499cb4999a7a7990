/*
 * Hosts a BackgroundFragment full-screen and relays what gets picked back to whoever started this
 * screen. onCreate hands the launching intent's "bundle" extra to the fragment and adds it under
 * its class name as tag. onActivityResult later uses that tag to find the fragment again. A result
 * for request 3112 ends this screen with the image path and background color, and any other result
 * is passed on to the fragment.
 */
package com.ui.fragment.background.new_ui;

import android.content.Intent;
import android.os.Bundle;

import com.nra.productmarketingmaker.R;
import com.ui.activity.LandScapEditorActivity;

import unnamed.BackgroundFragment;
import unnamed.BaseActivity;

/**
 * Screen that hosts an BackgroundFragment fragment and, on request 3112, returns the picked image path and
 * background color to its caller.
 */
public class BackgroundActivityLandscape extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The content view is set before the transaction so the container R.id.layoutFHostFragment
        // exists when the fragment is put into it.
        setContentView(R.layout.activity_temp);

        BackgroundFragment backgroundFragment = new BackgroundFragment();
        backgroundFragment.setArguments(bundle);
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layoutFHostFragment,
                backgroundFragment, BackgroundFragment.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps only the low 16 bits, which hold the code the requester passed when a fragment
        // made the request; for example (2 << 16) | 3112 = 134184 masks back to 3112.
        int requestCode1 = requestCode & 0xffff;

        if (requestCode1 != 3112) {
            BackgroundFragment backgroundFragment = (BackgroundFragment) getSupportFragmentManager()
                    .findFragmentByTag(BackgroundFragment.class.getName());
            // A null lookup means no fragment is attached under that tag, and the result is simply
            // dropped.
            if (backgroundFragment != null) {
                backgroundFragment.onActivityResult(requestCode1, resultCode, data);
            }
        } else {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // -1 is read when the caller put no "bg_color" extra in the result.
                    int bg_color = data.getIntExtra("bg_color", -1);
                    Intent intent = new Intent(BackgroundActivityLandscape.this,
                            LandScapEditorActivity.class);
                    intent.putExtra("img_path",
                            data.getStringExtra("img_path"));
                    intent.putExtra("bg_color", bg_color);
                    // The editor class in this intent is not started; the intent only carries the
                    // extras back to the caller's onActivityResult, and a cancel or null data
                    // leaves this screen open.
                    setResult(RESULT_OK, intent);
                    BackgroundActivityLandscape.this.finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
