/*
 * Hosts a single EditorFragment, handing it the intent's "bundle" extra as its arguments. Activity
 * results and back presses are forwarded to that fragment, which is looked up by its class-name
 * tag.
 */
package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

import unnamed.BaseActivity;
import unnamed.EditorFragment;
import unnamed.StringUtils;

public class EditorActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null, in which case the fragment gets null arguments.
        Bundle bundle = getIntent
                ().getBundleExtra("bundle");
        setContentView(R.layout.activity_temp);
        EditorFragment
                fragment = new EditorFragment();
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
        // The class name serves as the tag so that onActivityResult and onBackPressed can find
        // this fragment again.
        transaction.replace(R.id.layoutFHostFragment, fragment,
                EditorFragment.class.
                        getName());
        transaction.commit();

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EditorFragment fragment =
                (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.
                                class.getName());
        if (null != fragment) {
            // Forwards every result to the fragment, whatever the request code.
            fragment.onActivityResult(requestCode,
                    resultCode,
                    data);

        }
    }

    @Override
    public final void onBackPressed() {
        EditorFragment fragment =
                (EditorFragment) getSupportFragmentManager().findFragmentByTag(EditorFragment.
                                class.getName());
        // super.onBackPressed is never called, so when the fragment is missing, back does nothing.
        if (null != fragment) {
            fragment.onBackPress();
            return;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();


    }
}
