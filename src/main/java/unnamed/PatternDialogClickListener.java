package unnamed;

import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

/**
 * Buttons of the pattern purchase dialog that PatternFragment shows: 0 closes the dialog, 1 closes
 * it and opens the premium screen.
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
        if (fragment.purchaseDialog != null) {
            fragment.purchaseDialog.dismiss();
        }
        if (kind == 1 && AppUtils.isContextValid(fragment.hostActivity)) {
            Intent intent = new Intent(fragment.hostActivity, BaseFragmentActivity.class);
            StringUtils.addExtra("come_from", "pattern", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            fragment.startActivity(intent);
        }
    }
}
