/*
 * Hosts a BackgroundFragment on a portrait screen and relays results from the edit screen.
 * onCreate hands the launching intent's "bundle" extra to the fragment and tags it with its class
 * name, which is the tag onActivityResult later looks up. An OK result with data for request 3112
 * is repackaged as an EditorActivity intent with four values: image path, background colour,
 * gradient and orientation. That intent becomes this screen's result and the screen finishes.
 * Other request codes go to the fragment.
 */
package com.ui.fragment.background.new_ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;

import java.io.Serializable;

import unnamed.BackgroundFragment;
import unnamed.BaseActivity;
import unnamed.GradientColor;
import unnamed.StringUtils;

public class BackgroundActivityPortrait extends BaseActivity {

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final int activity_edit_request = 3112;
        // only the lower 16 bits carry the request code
        int reqCode = requestCode & 0xFFFF;
        // Matching happens on the masked value, so a fragment-started request whose upper bits are
        // set still lands on 3112 when its low 16 bits equal it.
        switch (reqCode) {
            case activity_edit_request:
                if (resultCode == RESULT_OK && data != null) {
                    String path_output_image = data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
                    // If the colour extra is missing, this yields -1, and that -1 is passed on
                    // unchanged.
                    int bkg_color = data.getIntExtra("bg_color", -1);

                    Serializable bkgGradientSerializable = data.getSerializableExtra("bg_gradient");
                    // getSerializableExtra returns null when the extra is absent and the cast lets
                    // null through, so the reply can carry a null gradient; a Serializable of
                    // another type would throw ClassCastException here.
                    GradientColor bkgGradient = (GradientColor) bkgGradientSerializable;

                    // The default of portrait orientation applies when the edit screen did not
                    // send one.
                    int orientation = data.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);

                    // Each value read above is copied under the same key it arrived with, so the
                    // caller reads the same keys the edit screen wrote.
                    Intent i = new Intent(this, EditorActivity.class);
                    i.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", path_output_image);
                    i.putExtra("bg_color", bkg_color);
                    i.putExtra("bg_gradient", bkgGradient);
                    i.putExtra("orientation", orientation);

                    setResult(RESULT_OK, i);
                    finish();
                }
                break;

            default:
                // The tag matches the one used in onCreate; if the lookup finds no fragment, the
                // result is dropped.
                BackgroundFragment fragment = (BackgroundFragment) getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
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

        androidx.fragment.app.Fragment fragment = new BackgroundFragment();
        // The fragment receives the "bundle" extra as its arguments; when the launching intent has
        // no such extra, that value is null.
        fragment.setArguments(bundle_activity);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragment_transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        // host the fragment, tagged with its class name
        fragment_transaction.replace(R.id.layoutFHostFragment, fragment, BackgroundFragment.class.getName());
        fragment_transaction.commit();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
