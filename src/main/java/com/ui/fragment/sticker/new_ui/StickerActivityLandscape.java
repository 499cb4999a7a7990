/*
 * Hosts a StickerCategoryFragment full-screen and relays the chosen sticker's image path back to
 * its caller. onCreate gives the fragment the launching intent's "bundle" extra and adds it under
 * its class name as tag, which onActivityResult relies on to reach it later.
 */
package com.ui.fragment.sticker.new_ui;

import android.content.Intent;
import android.os.Bundle;

import com.nra.productmarketingmaker.R;
import com.ui.activity.LandScapEditorActivity;

import unnamed.StickerCategoryFragment;
import unnamed.BaseActivity;

/**
 * Landscape sticker screen. It hosts StickerCategoryFragment and, on request 1712, returns the image path to its
 * caller.
 */
public class StickerActivityLandscape extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The layout is set before the commit so the host container exists for the fragment.
        setContentView(R.layout.activity_temp);

        StickerCategoryFragment stickerFragment = new StickerCategoryFragment();
        stickerFragment.setArguments(bundle);
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layoutFHostFragment, stickerFragment, StickerCategoryFragment.class.getName());
        fragmentTransaction.commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The low 16 bits are the code the requester used, so (1 << 16) | 1712 = 67248 still gives
        // 1712.
        int requestCode1 = requestCode & 0xffff;

        if (requestCode1 != 1712) {
            // The cast holds because the tag is only ever given to a StickerCategoryFragment in onCreate.
            StickerCategoryFragment stickerFragment = (StickerCategoryFragment) getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
            // When no fragment is attached under the tag the result is ignored.
            if (stickerFragment != null) {
                stickerFragment.onActivityResult(requestCode1, resultCode, data);
            }
        } else {
            // The screen stays open when the result is cancelled or carries no data.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // This intent is never started; only its "img_path" extra reaches the caller.
                    Intent intent = new Intent(StickerActivityLandscape.this,LandScapEditorActivity.class);
                    intent.putExtra("img_path",
                            data.getStringExtra("img_path"));
                    setResult(RESULT_OK, intent);
                    StickerActivityLandscape.this.finish();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
