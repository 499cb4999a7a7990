/*
 * Hosts a ShadowThemeFragment in the activity_temp layout and passes it the Bundle the caller sent
 * under the "bundle" extra. Activity results are sorted by their low 16 bits. Any code other than
 * 3112 goes to the fragment, which is looked up by its class-name tag. A successful 3112 result is
 * repacked into an Intent aimed at EditorActivity with orientation, background colour and one
 * string extra. That Intent is set as this activity's result and the activity finishes.
 */
package com.ui.fragment.text.text_options.shadow.shadow_theme;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;

import unnamed.StringUtils;
import unnamed.ShadowThemeFragment;
import unnamed.BaseActivity;

public  class TextShadowThemeActivityPortrait extends BaseActivity {

    /*
     * Called when activity is created
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle params;

        // Get params passed to activity
        Intent intent = getIntent();
        // This is null when the caller supplied no "bundle" extra, in which case the fragment gets
        // null arguments.
        params = intent.getBundleExtra("bundle");

        // set the layout xml for this activity
        setContentView(R.layout.activity_temp);

        // get fragment transaction and load fragment
        ShadowThemeFragment fragment = new ShadowThemeFragment();
        fragment.setArguments(params);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
        // Tagging with the class name is what lets onActivityResult find this fragment again;
        // replace clears whatever layoutFHostFragment held before.
        fragmentTransaction.replace(R.id.layoutFHostFragment, fragment, ShadowThemeFragment.class.getName());
        fragmentTransaction.commit();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called when back is pressed
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public final void onActivityResult(int invRequestCode, int resultCode, Intent intent) {
        super.onActivityResult(invRequestCode, resultCode, intent);
        // Masking keeps the low 16 bits only: a delivered 68648 (0x10C28) is treated as 3112
        // (0xC28).
        int origRequestCode = invRequestCode & 0xffff;

        if (origRequestCode != 3112) {
            // The cast checks the type even though the variable is a plain Fragment; the override
            // still runs because the call is virtual. The fragment is given the masked code, and
            // if none is found the result is ignored.
            Fragment frag = (ShadowThemeFragment) getSupportFragmentManager().findFragmentByTag(ShadowThemeFragment.class.getName());
            if (frag != null) {
                frag.onActivityResult(origRequestCode, resultCode, intent);
            }
        } else {
            if (resultCode == RESULT_OK && intent != null) {
                // Missing extras fall back to portrait orientation and a white background.
                int orientationMode = intent.getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                int bgColor = intent.getIntExtra("bg_color", Color.WHITE);

                Intent intentN = new Intent(this, EditorActivity.class);

                // The string extra is passed on under the same key; an absent value is forwarded
                // as null.
                intentN.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", intent.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4"));
                intentN.putExtra("bg_color", bgColor);
                intentN.putExtra("orientation", orientationMode);
                // The EditorActivity Intent is only returned as this activity's result, never
                // launched. Cancelled 3112 results, or ones without data, keep the activity open.
                setResult(RESULT_OK, intentN);
                finish();
            }
        }
    }


}
