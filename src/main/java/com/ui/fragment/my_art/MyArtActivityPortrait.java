/*
 * Hosts a MyArtFragment on a portrait screen and relays activity results. onCreate gives the
 * fragment the launching intent's "bundle" extra and adds it tagged with its class name. An OK
 * result with data for request 1712 becomes an EditorActivity intent with the image path and
 * orientation, set as this screen's result before it finishes. Any other code is forwarded to the
 * fragment found by that tag.
 */
package com.ui.fragment.my_art;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;

import unnamed.BaseActivity;
import unnamed.MyArtFragment;
import unnamed.StringUtils;

public class MyArtActivityPortrait extends BaseActivity {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final int activity_edit_request = 1712;
        // only the lower 16 bits carry the request code
        int reqCode = requestCode & 0xFFFF;
        // The switch compares the masked code, so 1712 matches even when the request was started
        // from a fragment and carries upper bits.
        switch (reqCode) {
            case activity_edit_request:
                if (resultCode == RESULT_OK && data != null) {
                    // Orientation falls back to portrait if the edit screen omitted it.
                    int orientation = data.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                    String path_output_image = data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
                    Intent i = new Intent(this, EditorActivity.class);
                    i.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", path_output_image);
                    i.putExtra("orientation", orientation);
                    // The caller receives this intent only because finish follows; without it the
                    // screen would stay open.
                    setResult(RESULT_OK, i);
                    finish();
                }
                break;

            default:
                MyArtFragment fragmentMyArt = new MyArtFragment();
                androidx.fragment.app.Fragment fragment = getSupportFragmentManager().findFragmentByTag(MyArtFragment.class.getName());
                // The result is forwarded only when the tag lookup finds a MyArtFragment; when
                // nothing is found, the result is ignored.
                if (fragment != null && fragment instanceof MyArtFragment) {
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

        MyArtFragment fragmentMyArt = new MyArtFragment();
        fragmentMyArt.setArguments(bundle_activity);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragment_transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        // host the fragment, tagged with its class name
        fragment_transaction.replace(R.id.layoutFHostFragment, fragmentMyArt, MyArtFragment.class.getName());
        fragment_transaction.commit();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
