package unnamed;

import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

/**
 * Buttons of the pattern purchase dialog that PatternFragment shows: 0 closes the dialog, 1 closes
 * it and opens the premium screen, 2 (watch video) shows the rewarded ad while the dialog stays
 * up with its progress.
 */
public final class PatternDialogClickListener implements View.OnClickListener {
    public final PatternFragment fragment;
    public final int kind;

    public PatternDialogClickListener(PatternFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            fragment.showRetryRewardedAd();
            return;
        }
        if (fragment.purchaseDialog != null) {
            fragment.purchaseDialog.dismiss();
        }
        if (kind == 1 && AppUtils.isContextValid(fragment.activity53)) {
            Intent intent = new Intent(fragment.activity53, BaseFragmentActivity.class);
            StringUtils.addExtra("come_from", "pattern", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            fragment.startActivity(intent);
        }
    }
}
