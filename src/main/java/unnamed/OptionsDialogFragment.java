/*
 * Shows the strings under the "stockOptions" argument as a titled pick list. It reports the tapped
 * index and string to the inherited listener, cast to ResultListener2.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

public class OptionsDialogFragment extends BaseDialogFragment {

    public ArrayList options;
    public String title;

    public OptionsDialogFragment() {
        super(1);
    }

    @Override
    public Dialog createDialog(Context context) {
        Bundle bundle = getArguments();

        if (bundle != null) {
            options = bundle.getStringArrayList("stockOptions");
            title = bundle.getString("title");

            if (options != null && options.size() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
                builder.setTitle(title);
                String[] items = new String[options.size()];
                for (int i = 0; i < options.size(); ++i)
                    items[i] = (String) options.get(i);
                builder.setItems(items, this);
                // The Cancel button shares this click handler. It arrives with which equal to
                // BUTTON_NEGATIVE (-2), fails the range check in onClick and so reports nothing.
                builder.setNegativeButton("Cancel", this);
                return builder.create();
            }
        }

        // Reached when there are no arguments or the option list is missing or empty, so no dialog
        // is built.
        return null;
    }

    @Override
    public void onClick(DialogInterface d, int which) {

        if (which > -1 && which < options.size()) {
            Object value = options.get(which);
            ResultListener2 listener = (ResultListener2) this.listener;
            if (listener != null)
                listener.onOptionChosen(which, value);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
