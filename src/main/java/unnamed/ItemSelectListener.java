package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.HomeFeaturedSearchActivity;

/**
 * Taps in the featured search screen's lists. Kind 0: a template of the results opens in the
 * editor (a pro template opens the upgrade screen for users without the purchase; others see an
 * interstitial first). Kind 1: a tag runs a search for its name.
 */
public final class ItemSelectListener implements ItemClickListener {
    public final HomeFeaturedSearchActivity activity;
    public final int kind;

    public ItemSelectListener(HomeFeaturedSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(int position, Object item) {
        onItemSelected(item);
    }

    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public final void onItemClick(int position, String text) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
    }

    public final void onItemSelected(Object item) {
        if (item == null || !AppUtils.isContextValid(activity.activityRef)) {
            return;
        }
        switch (kind) {
            case 0: {
                if (!(item instanceof IconItem2)) {
                    return;
                }
                IconItem2 template = (IconItem2) item;
                activity.templateItem = template;
                boolean adFree = SessionManager.getInstance().isPurchasedAdFree();
                if (template.getIsFree() == 0 && !adFree) {
                    Intent intent = new Intent(activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("come_from", "pro_card");
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    activity.startActivity(intent);
                } else if (adFree) {
                    activity.openEditor();
                } else {
                    // The editor opens from the ad callbacks, once the ad closes or if none loaded.
                    AdManager.getInstance().showInterstitialAd(activity, activity, AdPlacement.CARD_CLICK, true);
                }
                return;
            }
            case 1: {
                if (item instanceof TagItem2) {
                    String tagName = ((TagItem2) item).getTagName();
                    if (tagName != null && !tagName.isEmpty()) {
                        activity.applySearchQuery(tagName);
                    }
                }
                return;
            }
            default:
        }
    }
}
