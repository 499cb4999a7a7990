/*
 * One listener class serves several HomeFragment controls and picks its action by code. Code 0
 * scrolls the list to the top, and code 1 shows the progress view and reloads. Any other code
 * opens the featured search activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ui.activity.HomeFeaturedSearchActivity;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment owner;

    public HomeClickListener(HomeFragment ownerFragment, int action) {
        this.action = action;
        this.owner = ownerFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.owner;
        switch (action) {
            case 0:
                fragment.recyclerView.scrollToPosition(0);
                break;
            case 1:
                fragment.errorProgress.setVisibility(View.VISIBLE);
                fragment.reload();
                break;
            default:
                fragment.startActivity(new Intent(fragment.activity, HomeFeaturedSearchActivity.class));
                break;
        }
    }
}
