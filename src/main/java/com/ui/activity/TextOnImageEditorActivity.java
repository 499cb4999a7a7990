/*
 * Opens an editor screen by placing one EditorFragment, built from the launching intent's "bundle"
 * extra, into layoutFHostFragment under a tag equal to the fragment's class name. Activity results
 * and back presses are later looked up by that same tag and handed to the fragment.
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
 * Hosts a single EditorFragment in the layoutFHostFragment container and forwards activity
 * results and back presses to it.
 */
public class TextOnImageEditorActivity extends BaseActivity {

    /**
     * Show Editor Fragment
     */
    public void showEditorFragment(Bundle bundle) {
        Fragment fragment = new EditorFragment();
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The class-name tag must match the lookups in onActivityResult and onBackPressed, or they
        // will find nothing.
        fragmentTransaction.replace(R.id.layoutFHostFragment, fragment, EditorFragment.class.getName());
        // Commit is asynchronous, so a tag lookup straight after this call may still return null.
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // With no fragment under the tag, the result is only logged.
        EditorFragment editorFragment = (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        if (editorFragment != null) {
            editorFragment.onActivityResult(requestCode, resultCode, intent);
        } else {
            Log.e("TextOnImageEditorActivity", "editorFragment is null");
        }
    }

    @Override
    public void onBackPressed() {
        Log.e("TextOnImageEditorActivity", "onBackPressed()");
        // The super method is not called, so pressing back leaves closing the screen to the
        // fragment.
        EditorFragment editorFragment = (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        if (editorFragment != null) {
            editorFragment.onBackPress();
        } else {
            Log.e("TextOnImageEditorActivity", "editorFragment is null");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is absent this is null and the fragment gets null arguments.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setContentView(R.layout.activity_text_on_image);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second editor.
        if (savedInstanceState == null) {
            showEditorFragment(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
