package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * Click on the "don't show again" check box of the editor's link-feature notice (kind 1): a ticked
 * box turns the notice off through the "is_link_dialog_show" preference the editor reads.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final int kind;

    public ToggleClickListener(CheckBox checkBox, int kind) {
        this.checkBox = checkBox;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SessionManager session = SessionManager.getInstance();
        if (session.editor != null) {
            session.editor.putBoolean("is_link_dialog_show", !checkBox.isChecked());
            session.editor.commit();
        }
    }
}
