/*
 * Hosts a StickerCategoryFragment on a portrait screen and relays activity results. onCreate
 * passes the "bundle" extra of the launching intent to the fragment and adds it under its class
 * name as tag. An OK result with data for request 1712 is turned into an EditorActivity intent
 * with the image path and orientation, returned as this screen's result before finishing. Other
 * codes go to the fragment that onActivityResult finds by the same tag.
 */
package com.ui.fragment.sticker.sticker_options;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;

import unnamed.BaseActivity;
import unnamed.StickerCategoryFragment;
import unnamed.StringUtils;

public class StickerActivityPortrait extends BaseActivity {
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final int activity_edit_request = 1712;
        // only the lower 16 bits carry the request code
        int reqCode = requestCode & 0xFFFF;
        // Matching uses the masked code, so a fragment-started request whose low 16 bits equal
        // 1712 still takes the edit branch.
        switch (reqCode) {
            case activity_edit_request:
                if (resultCode == RESULT_OK && data != null) {
                    // If the edit screen sent no orientation, portrait is used.
                    int orientation = data.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);

                    Intent i = new Intent(this, EditorActivity.class);
                    // The path is copied straight from the incoming intent to the reply under the
                    // same long key; if it is absent, the copied value is null.
                    i.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4"));
                    i.putExtra("orientation", orientation);

                    setResult(RESULT_OK, i);
                    finish();
                }
                break;

            default:
                // The lookup depends on the class-name tag set in onCreate; a missing fragment
                // means the result is dropped.
                StickerCategoryFragment stickerFragment = (StickerCategoryFragment) getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
                if (stickerFragment != null) {
                    stickerFragment.onActivityResult(reqCode, resultCode, data );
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

        StickerCategoryFragment fragment = new StickerCategoryFragment();
        // The arguments are the "bundle" extra, which is null when the launching intent lacks it.
        fragment.setArguments(bundle_activity);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragment_transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        // host the fragment, tagged with its class name
        fragment_transaction.replace(R.id.layoutFHostFragment, fragment, StickerCategoryFragment.class.getName());
        fragment_transaction.commit();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
