package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The link sheet (LinkOptionSheet) as the editor opens it: a tall sheet whose input bar sits at
 * the peek height. BottomSheetShowListener kind 0 sizes it when the dialog shows and keeps the
 * sizes in the statics below. The full-screen text dialog it opens hands the edited link back
 * through onTextChanged.
 */
public class BottomSheetFrameFragment extends LinkOptionSheet implements ControllerCallbacks {
    public static int sheetHeight;
    public static int containerTopMargin;
    public static int containerOffset;

    public View bottomContainer;
    public View contentView;
    public LinearLayout.LayoutParams containerParams;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 0));
        return dialog;
    }

    @Override
    public void onStart() {
        // The views exist by now and the dialog shows right after, when the listener reads them.
        contentView = getView();
        bottomContainer = layInputLink;
        super.onStart();
    }

    /** Closes the info popup so the text dialog opened next is not covered by it. */
    public void prepareForEditDialog() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /** The link typed in the full-screen text dialog replaces the sheet's input. */
    @Override
    public void onTextChanged(String text, boolean apply) {
        if (inputLink != null && text != null) {
            inputLink.setText(text);
            inputLink.setSelection(text.length());
        }
    }
}
