/*
 * Hosts a MyArtFragment full-screen and hands the picked image path back to the screen that
 * started it. onCreate passes the launching intent's "bundle" extra to the fragment and adds it
 * under its class name as tag. onActivityResult finds the fragment again through that tag. A
 * result for request 1712 finishes the screen, and every other result goes to the fragment.
 */
package com.ui.fragment.my_art;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.nra.productmarketingmaker.R;
import com.ui.activity.LandScapEditorActivity;

import unnamed.MyArtFragment;
import unnamed.BaseActivity;

/**
 * Screen that hosts an MyArtFragment fragment and, on request 1712, returns only the picked image path to
 * its caller.
 */
public class MyArtActivityLandscape extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);

        Fragment myAtFragment = new MyArtFragment();
        myAtFragment.setArguments(bundle);
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layoutFHostFragment,myAtFragment, MyArtFragment.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Masking to the low 16 bits recovers the fragment's own request code, so 1712 sent
        // through a fragment matches here as 1712.
        int requestCode1 = requestCode & 0xffff;

        if (requestCode1 != 1712) {
            Fragment s = new MyArtFragment();
            s = getSupportFragmentManager().findFragmentByTag(MyArtFragment.class.getName());
            // The instanceof check also rejects a null lookup, so the result is dropped when no
            // MyArtFragment carries the tag.
            if (s != null && s instanceof MyArtFragment) {
                s.onActivityResult(requestCode1, resultCode, data);
            }
        } else {
            // A cancelled result or one without data leaves this screen open.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Only "img_path" is copied back; the editor class here is not launched, the
                    // intent just travels back as the result.
                    Intent intent = new Intent(MyArtActivityLandscape.this, LandScapEditorActivity.class);
                    intent.putExtra("img_path",
                            data.getStringExtra("img_path"));

                    setResult(RESULT_OK, intent);
                    MyArtActivityLandscape.this.finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
