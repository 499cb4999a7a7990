package unnamed;

import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

/**
 * Buttons of the background purchase dialog that BackgroundListFragment shows on its parent
 * BackgroundFragment: 0 closes the dialog, 1 closes it and opens the premium screen.
 */
public final class BottomDialogClickListener implements View.OnClickListener {
    public final BackgroundFragment parent;
    public final int kind;

    public BottomDialogClickListener(BackgroundFragment parent, int kind) {
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (parent.purchaseDialog != null) parent.purchaseDialog.dismiss();
        if (kind == 1 && AppUtils.isContextValid(parent.activity42)) {
            Intent intent = new Intent(parent.activity42, BaseFragmentActivity.class);
            StringUtils.addExtra("come_from", "background", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            parent.startActivity(intent);
        }
    }
}
