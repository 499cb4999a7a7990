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
 * Hosts a single rQ editor fragment in the layoutFHostFragment container and forwards activity
 * results and back presses to it.
 */
public class TextOnImageEditorActivity extends A {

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

        // The fragment is found by the tag it was added under, its class name, so the tag in
        // showEditorFragment must stay the same.
        rQ editorFragment = (rQ) getSupportFragmentManager().a(rQ.class.getName());
        if (editorFragment != null) {
            editorFragment.onActivityResult(requestCode, resultCode, intent);
        } else {
            Log.e("TextOnImageEditorActivity", "editorFragment is null");
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("TextOnImageEditorActivity", "onBackPressed()");
        rQ editorFragment = (rQ) getSupportFragmentManager().a(rQ.class.getName());
        if (editorFragment != null) {
            // Back handling is left to the fragment; super.onBackPressed is never called, so a
            // back press alone does not finish the activity.
            editorFragment.ba();
        } else {
            Log.e("TextOnImageEditorActivity", "editorFragment is null");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The "bundle" extra becomes the fragment's arguments as is; if the extra is absent, the
        // arguments are null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The content view must be set before the transaction, because it supplies the host
        // container.
        setContentView(R.layout.activity_text_on_image);
        showEditorFragment(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
