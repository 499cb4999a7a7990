package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter over a database cursor: each row of the cursor is one item. Subclasses
 * bind a row in bindViewHolder or onBindViewHolder(holder, cursor) with the cursor already moved
 * to that row. The cursor comes from the picker's loaders through swapCursor.
 */
public abstract class CursorRecyclerAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public Cursor cursor;
    /** False while no cursor is set or after the cursor was invalidated. */
    public boolean dataValid;
    public int rowIdColumn = -1;
    public final DataSetChangeListener dataSetObserver;

    public CursorRecyclerAdapter(Context context) {
        this(context, 0);
    }

    /** flags is the CursorAdapter-style flag word of the callers; the rows always come from swapCursor. */
    public CursorRecyclerAdapter(Context context, int flags) {
        this.mContext = context;
        // The observer's kind 0 keeps dataValid in step with the cursor and refreshes the list.
        this.dataSetObserver = new DataSetChangeListener(this, 0);
    }

    @Override
    public int getItemCount() {
        if (dataValid && cursor != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        if (dataValid && cursor != null && rowIdColumn != -1 && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        }
        return RecyclerView.NO_ID;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!dataValid || cursor == null) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        onBindViewHolder(holder, cursor);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        bindViewHolder(holder, cursor);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
    }

    /** Sets the new cursor and returns the old one without closing it; null clears the list. */
    public Cursor swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        if (oldCursor != null) {
            oldCursor.unregisterDataSetObserver(dataSetObserver);
        }
        cursor = newCursor;
        if (newCursor != null) {
            newCursor.registerDataSetObserver(dataSetObserver);
            rowIdColumn = newCursor.getColumnIndex("_id");
            dataValid = true;
        } else {
            rowIdColumn = -1;
            dataValid = false;
        }
        notifyDataSetChanged();
        return oldCursor;
    }

    /** Like swapCursor, but closes the old cursor. */
    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = swapCursor(newCursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }
}
