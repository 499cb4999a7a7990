/*
 * Portrait counterpart of the sticker screen, hosting a StickerCategoryFragment and passing the
 * sticker result back to its caller.
 */
package com.ui.fragment.sticker.new_ui;

import android.content.Intent;
import android.os.Bundle;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;

import unnamed.StickerCategoryFragment;
import unnamed.BaseActivity;

/**
 * onCreate seeds the fragment with the launching intent's "bundle" extra and tags it by class
 * name. onActivityResult sends other request codes to that fragment. For request 1712 it ends the
 * screen with the image path and an orientation value.
 */
public class StickerActivityPortrait extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getBundleExtra("bundle");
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
        // Masking keeps the low 16 bits, which carry the requester's own code when a fragment made
        // the request.
        int requestCode1 = requestCode & 0xffff;

        if (requestCode1 != 1712) {
            StickerCategoryFragment stickerFragment = (StickerCategoryFragment) getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
            // A missing fragment means the result is silently dropped.
            if (stickerFragment != null) {
                stickerFragment.onActivityResult(requestCode1, resultCode, data);
            }
        } else {
            if (resultCode == RESULT_OK) {
                // Cancelled or data-less results keep this screen open.
                if (data != null) {
                    // Orientation defaults to 1 when the result has no such extra, so the first
                    // branch is taken.
                    int orientation = data.getIntExtra("orientation", 1);
                    Intent intent;

                    // Both branches return the same two extras; only the class named in the
                    // returned intent differs, and that intent is never started.
                    if (orientation == 1) {
                        intent = new Intent(StickerActivityPortrait.this, EditorActivity.class);
                        intent.putExtra("img_path",
                                data.getStringExtra("img_path"));
                        intent.putExtra("orientation", orientation);
                        setResult(RESULT_OK, intent);
                        StickerActivityPortrait.this.finish();

                    } else {
                        intent = new Intent(StickerActivityPortrait.this, LandScapEditorActivity.class);
                        intent.putExtra("img_path",
                                data.getStringExtra("img_path"));
                        intent.putExtra("orientation", orientation);
                        setResult(RESULT_OK, intent);
                        StickerActivityPortrait.this.finish();

                    }


                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
