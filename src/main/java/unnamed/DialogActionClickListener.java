package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ui.activity.BaseFragmentActivity;

/**
 * Buttons of the stock image upgrade dialog. Kind 4 (close) dismisses it; kind 5 (upgrade now)
 * dismisses it and opens the upgrade screen.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogActionClickListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 5) {
            // Code 3 of the fragment host is the upgrade screen.
            Intent intent = new Intent(dialog.getContext(), BaseFragmentActivity.class);
            StringUtils.putBundleExtra("come_from", "stock_image", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            dialog.getContext().startActivity(intent);
        }
    }
}
