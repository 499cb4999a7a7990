package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Click handler whose kind picks the action: kind 2 opens the template search from the home
 * list's search bar; kind 3 is the purchase dialog's watch-video button, which starts the
 * rewarded ad behind the background list.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment homeFragment;
    public final BackgroundFragment backgroundFragment;
    // The dialog's close button; it is hidden while the rewarded ad is on its way.
    public final ImageView closeButton;

    public ViewClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.homeFragment = fragment;
        this.backgroundFragment = null;
        this.closeButton = null;
    }

    public ViewClickListener(int kind, BackgroundFragment fragment, ImageView closeButton) {
        this.kind = kind;
        this.homeFragment = null;
        this.backgroundFragment = fragment;
        this.closeButton = closeButton;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                if (AppUtils.isContextValid(homeFragment.activity) && homeFragment.isAdded()) {
                    homeFragment.startActivity(new Intent(homeFragment.activity, HomeFeaturedSearchActivity.class));
                }
                return;
            case 3:
                BackgroundFragment fragment = this.backgroundFragment;
                if (closeButton != null) {
                    closeButton.setVisibility(View.GONE);
                }
                fragment.showRetryRewardedAd();
                return;
            default:
                return;
        }
    }
}
