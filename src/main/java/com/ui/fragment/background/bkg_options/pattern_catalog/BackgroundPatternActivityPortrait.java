/*
 * Hosts a PatternFragment on a portrait screen and passes activity results back to it. onCreate
 * gives the fragment the "bundle" extra from the launching intent and adds it under its class name
 * as tag. onActivityResult uses that same tag to find the fragment again. An OK result with data
 * for request 2712 ends this screen with an EditorActivity intent that carries the image-path
 * extra. Every other request code is forwarded to the fragment.
 */
package com.ui.fragment.background.bkg_options.pattern_catalog;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;

import unnamed.BaseActivity;
import unnamed.PatternFragment;
import unnamed.StringUtils;

public class BackgroundPatternActivityPortrait extends BaseActivity {
    public BackgroundPatternActivityPortrait() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final int activity_edit_request = 2712;
        // only the lower 16 bits carry the request code
        int reqCode = requestCode & 0xFFFF;
        // The masked code is matched here, so a fragment-started request such as 0x00010A98
        // becomes 0x0A98, which is 2712, and still reaches the edit case.
        switch (reqCode) {
            case activity_edit_request:
                // A cancelled edit, or one that returns no data, just breaks out and leaves this
                // screen open.
                if (resultCode == RESULT_OK && data != null) {
                    data.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);

                    // The output image path is read under the long string constant as its extra
                    // key, and the reply below reuses that key so the receiver finds it in the
                    // same place.
                    String path_output_image = data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");

                    Intent i = new Intent(this, EditorActivity.class);
                    i.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", path_output_image);

                    // The reply becomes this activity's result, so the caller receives the path;
                    // finish must follow or the screen stays up without returning it.
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;

            default:
                // The lookup succeeds only because onCreate adds the fragment with this exact
                // class-name tag; if no fragment is found, the result is silently dropped.
                PatternFragment fragment = (PatternFragment) getSupportFragmentManager().findFragmentByTag(PatternFragment.class.getName());
                if (fragment != null) {
                    fragment.onActivityResult(reqCode, resultCode, data );
                }

                break;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // extras from previous screen
        Bundle bundle_activity = getIntent().getBundleExtra("bundle");

        /// fragment view
        setContentView(R.layout.activity_temp);

        androidx.fragment.app.Fragment fragment = new PatternFragment();
        fragment.setArguments(bundle_activity);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragment_transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        // host the fragment, tagged with its class name
        fragment_transaction.replace(R.id.layoutFHostFragment, fragment, PatternFragment.class.getName());
        fragment_transaction.commit();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
