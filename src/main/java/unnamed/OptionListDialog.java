/*
 * Shows a Material dialog that lists string options, with a cancel button, and forwards the chosen
 * index or the cancel press to the fragment's listener. newInstance stores the list, the title and
 * a cancelable flag of false in the arguments. onCreateDialog reads these back into the fields,
 * copies the list into a String array and shows the dialog. onClick passes on only an in-range
 * index or the negative button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Dialog fragment to display list of options to the user.
 */
public class OptionListDialog extends BaseDialogFragment  {
    public ArrayList stockOptions;
    public String title;
    /**
     * Defaults to true, but onCreateDialog overwrites it from the arguments, where newInstance
     * always stores false.
     */
    public boolean cancelable=true;

    public OptionListDialog() {
        super(0);
    }

    public static OptionListDialog newInstance(String title, ArrayList data){
        OptionListDialog f= new OptionListDialog();
        Bundle b = new Bundle();
        b.putSerializable("stockOptions", data);
        b.putSerializable("title", title);
        // Stored as a serialized Boolean and read back with getBoolean, which returns the same
        // value.
        b.putSerializable("cancelable", false);
        f.setArguments(b);
        return f;
    }

    @Override
    public final Dialog onCreateDialog(Context context) {

        if (getArguments() == null) return null;
        stockOptions = (ArrayList)getArguments().getSerializable("stockOptions");
        title = getArguments().getString("title");
        cancelable = getArguments().getBoolean("cancelable");

        // A null or empty option list yields no dialog at all.
        if (stockOptions == null || stockOptions.size() == 0) return null;


        MaterialAlertDialogBuilder builder=new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setTitle(title);
        String[] options = new String[stockOptions.size()];
        for(int i=0;i<stockOptions.size();i++){
            // Every element must be a String, or this cast throws.
            options[i] = (String)stockOptions.get(i);
        }
        builder.setItems(options, this);
        builder.setNegativeButton(context.getString(R.string.cancel), this);
        builder.setCancelable(cancelable);
        builder.create();

        return  builder.show();
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public final void onClick(DialogInterface dialog, int option) {

        // List clicks give indexes 0 to size minus one, while button codes such as BUTTON_NEGATIVE
        // are negative, so the two cannot collide. Other negative codes fall through and are
        // ignored.
        if((option > -1 && option < stockOptions.size() )){
            stockOptions.get(option);

            DialogClickListener3 listener = (DialogClickListener3) this.listener;
            if(listener!=null)
                listener.onChoice(dialog, option);
        }else if(option== DialogInterface.BUTTON_NEGATIVE){
            DialogClickListener3 listener = (DialogClickListener3) this.listener;
            if(listener!=null)
                listener.onChoice(dialog, option);
        }

    }
}
