/*
 * Hosts the same editor flow for landscape: the intent's "bundle" extra becomes the arguments of
 * one EditorFragment placed in layoutFHostFragment, tagged with its class name. That tag is how
 * activity results and back presses reach the fragment, and without a match both are just logged.
 */
package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nra.productmarketingmaker.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseActivity;
import unnamed.EditorFragment;

/**
 * Landscape counterpart with the same flow: one EditorFragment in layoutFHostFragment, with
 * results and back presses forwarded to it.
 */
public class TextOnImageLandScapEditorActivity extends BaseActivity {

    /**
     * Show Editor Fragment
     */
    public void showEditorFragment(Bundle bundle) {
        Fragment fragment = new EditorFragment();
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace clears whatever sits in the container, and the tag set here is the only key the
        // other methods use to find the editor.
        fragmentTransaction.replace(R.id.layoutFHostFragment, fragment, EditorFragment.class.getName());
        // The transaction runs later on the main thread, not during this call.
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A missing fragment means the result is dropped after logging.
        EditorFragment editorFragment = (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        if (editorFragment != null) {
            editorFragment.onActivityResult(requestCode, resultCode, intent);
        } else {
            Log.e("TextLandScapEditorActivity", "editorFragment is null");
        }
    }




    @Override
    public void onBackPressed() {
        Log.e("TextLandScapEditorActivity", "onBackPressed()");
        // Back handling goes only to the fragment's onBackPress; the activity never calls super,
        // so it stays open unless the fragment ends it.
        EditorFragment editorFragment = (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        if (editorFragment != null) {
            editorFragment.onBackPress();
        } else {
            Log.e("TextLandScapEditorActivity", "editorFragment is null");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the launching intent carries no "bundle" extra.
        Bundle bundle =getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_text_on_image);
        // A non-null state means the fragment manager is restoring the existing editor, so a new
        // one is created only on first launch.
        if (savedInstanceState == null) {
            showEditorFragment(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
