/*
 * Click handler for a sticker category screen; both actions first cancel a pending rewarded-ad
 * retry. Action 0 only dismisses the progress dialog. Any other action opens BaseFragmentActivity
 * for the sticker list page currently shown, passing its type, selection and category, and then
 * dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ui.activity.BaseFragmentActivity;

public final class EditorMenuClickListener implements View.OnClickListener {

    public final int action;
    public final StickerCategoryFragment categoryFragment;

    public EditorMenuClickListener(StickerCategoryFragment stickerCategoryFragment, int i) {
        this.action = i;
        this.categoryFragment = stickerCategoryFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        StickerCategoryFragment stickerCategoryFragment = this.categoryFragment;
        // Only 0 takes the first branch; every other value takes the default.
        switch (i) {
            case 0:
                AdManager.getInstance().cancelRetryRewardedAd();
                androidx.appcompat.app.AppCompatDialog customProgressDialog = stickerCategoryFragment.progressDialog3;
                if (customProgressDialog != null) {
                    customProgressDialog.dismiss();
                    return;
                }
                return;
            default:
                AdManager.getInstance().cancelRetryRewardedAd();
                TabPagerAdapter viewPagerAdapter = stickerCategoryFragment.pagerAdapter;
                // Unless the pager's current page is a StickerListFragment, nothing happens beyond
                // the ad cancel, and the dialog stays open.
                if (viewPagerAdapter != null && viewPagerAdapter.currentFragment != null) {
                    Fragment fragment = stickerCategoryFragment.pagerAdapter.currentFragment;
                    if (fragment instanceof StickerListFragment) {
                        StickerListFragment listFragment = (StickerListFragment) fragment;
                        int mLogoStickerType = stickerCategoryFragment.logoStickerType;
                        Intent intent = new Intent(listFragment.activity54, BaseFragmentActivity.class);
                        Bundle bundle = new Bundle();
                        String cameFrom;
                        // Maps the logo sticker type to come_from: 2 gives shapes, 3 gives
                        // text_art and anything else gives graphics, so type 3 yields "text_art".
                        if (mLogoStickerType != 2) {
                            cameFrom = (mLogoStickerType != 3) ? "graphics" : "text_art";
                        } else {
                            cameFrom = "shapes";
                        }
                        bundle.putString("come_from", cameFrom);
                        // Concatenation stores selectedIndexText as text, so 4 becomes "4".
                        bundle.putString("extra_parameter_1", "" + listFragment.selectedIndexText);
                        String categoryName = listFragment.categoryName;
                        // extra_parameter_2 is left out when the category name is null or empty.
                        if (!(categoryName == null || categoryName.isEmpty())) {
                            bundle.putString("extra_parameter_2", listFragment.categoryName);
                        }
                        intent.putExtra("bundle", bundle);
                        // The bundle travels under the single extra "bundle", and
                        // EXTRA_FRAGMENT_SIGNUP 3 is a separate int extra beside it.
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                        listFragment.startActivity(intent);
                        // The dialog is dismissed only after startActivity has been called.
                        androidx.appcompat.app.AppCompatDialog progressDialog = stickerCategoryFragment.progressDialog3;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
                return;
        }
    }
}
