/*
 * Cursor-backed adapter for a dialog's choice list. newView inflates rowStyle's item layout
 * through the host's inflater, and bindView puts the label column into the row's text1 and sets
 * the list view's checked state for the cursor's position.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class ChoiceListAdapter extends CursorAdapter {
    public final DialogController host;
    public final int checkedColumn;
    public final AlertController$RecycleListView listView;
    public final int labelColumn;
    public final DialogHolder rowStyle;

    public ChoiceListAdapter(DialogController dialogController, Context context, Cursor cursor, AlertController$RecycleListView recycleListView, DialogHolder dialogHolder) {
        super(context, cursor, false);
        this.host = dialogController;
        this.listView = recycleListView;
        this.rowStyle = dialogHolder;
        // Column indices are looked up once, by column names held by the host;
        // getColumnIndexOrThrow throws IllegalArgumentException if either is missing, so
        // construction fails rather than binding.
        Cursor itemCursor = getCursor();
        this.labelColumn = itemCursor.getColumnIndexOrThrow(dialogController.labelColumnName);
        this.checkedColumn = itemCursor.getColumnIndexOrThrow(dialogController.checkedColumnName);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(this.labelColumn));
        // Only a stored value of exactly 1 checks the row; 0, 2 or any other integer leaves it
        // unchecked.
        this.listView.setItemChecked(cursor.getPosition(), cursor.getInt(this.checkedColumn) == 1);
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return this.host.inflater.inflate(this.rowStyle.itemLayout, viewGroup, false);
    }
}
