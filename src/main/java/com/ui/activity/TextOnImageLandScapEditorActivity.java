package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nra.productmarketingmaker.R;

import unnamed.A;
import unnamed.bh;
import unnamed.rQ;
import unnamed.xh;

/**
 * Landscape counterpart with the same flow: one rQ editor fragment in layoutFHostFragment, with
 * results and back presses forwarded to it.
 */
public class TextOnImageLandScapEditorActivity extends A{

    /**
     * Show Editor Fragment
     */
    public void showEditorFragment(Bundle bundle) {
        bh fragment = new rQ();
        fragment.setArguments(bundle);

        xh fragmentTransaction = getSupportFragmentManager().a();
        fragmentTransaction.b(R.id.layoutFHostFragment, fragment, rQ.class.getName());
        fragmentTransaction.a();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The lookup uses the class-name tag set in showEditorFragment, and both must match for
        // results to reach the fragment.
        rQ editorFragment = (rQ) getSupportFragmentManager().a(rQ.class.getName());
        if (editorFragment != null) {
            editorFragment.onActivityResult(requestCode, resultCode, intent);
        } else {
            Log.e("TextLandScapEditorActivity", "editorFragment is null");
        }
    }




    @Override
    public void onBackPressed() {
        Log.e("TextLandScapEditorActivity", "onBackPressed()");
        rQ editorFragment = (rQ) getSupportFragmentManager().a(rQ.class.getName());
        if (editorFragment != null) {
            // super.onBackPressed is never called, so closing the activity depends on the
            // fragment.
            editorFragment.ba();
        } else {
            Log.e("TextLandScapEditorActivity", "editorFragment is null");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle =getIntent().getBundleExtra("bundle");
        // Uses the same layout as the portrait activity, and the layout must contain
        // layoutFHostFragment.
        setContentView(R.layout.activity_text_on_image);
        showEditorFragment(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
