/*
 * ArrayAdapter for a dialog's choice list that shows each CharSequence in android.R.id.text1. As
 * each row is built, it pushes the dialog controller's checkedItems flags into the list view's
 * checked state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class CheckedListAdapter extends ArrayAdapter
{
    public final AlertController$RecycleListView listView;
    public final DialogController dialogController;
    
    public CheckedListAdapter(DialogController dialogController, Context context, int i, CharSequence[] array, AlertController$RecycleListView listView) {
        super(context, i, android.R.id.text1, array);
        this.dialogController = dialogController;
        this.listView = listView;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);
        boolean[] checkedItems = this.dialogController.checkedItems;
        // This only marks items checked and never unchecks them; a null checkedItems array leaves
        // the checked state untouched.
        if (checkedItems != null && checkedItems[position]) {
            this.listView.setItemChecked(position, true);
        }
        return view;
    }
}
