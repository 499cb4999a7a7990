/*
 * Dialog that shows the background-remover help layout and closes from its OK button or from the
 * back key.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public final class HelpDialog extends Dialog implements View.OnClickListener {
    public HelpDialog(Context context) {
        super(context);
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        super.onBackPressed();
        // Dialog.onBackPressed already cancels a cancelable dialog; the isShowing check stops a
        // second dismiss when that has happened.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getId() == ViewIds2.btnOkHelpDialog) {
            dismiss();
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.ob_bg_remover_dialog_help);
        TextView textView = (TextView) findViewById(ViewIds2.btnOkHelpDialog);
        if (textView != null) {
            textView.setOnClickListener(this);
        }
    }
}
