/*
 * Both buttons share one path: each tap first dismisses the fragment's dialog if it is showing.
 * Only kind 3 goes on to start BaseFragmentActivity from the fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

/**
 * Buttons of the "unlimited backgrounds" purchase dialog of the sticker search: kind 2 closes it,
 * kind 3 closes it and opens the upgrade screen.
 */
public final class ClickListenerPurchaseDialog implements View.OnClickListener {
    public final StickerSearchFragment fragment;
    public final int kind;

    public ClickListenerPurchaseDialog(StickerSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = fragment.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The screen opens only while hostActivity passes AppUtils.isContextUsable. Otherwise the
        // tap just closes the dialog.
        if (kind == 3 && AppUtils.isContextUsable(fragment.hostActivity)) {
            Intent intent = new Intent(fragment.hostActivity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            // come_from travels inside a nested Bundle stored under "bundle", next to the
            // EXTRA_FRAGMENT_SIGNUP value 3 that sits on the intent itself.
            bundle.putString("come_from", "background");
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            fragment.startActivity(intent);
        }
    }
}
