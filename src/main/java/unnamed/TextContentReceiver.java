/*
 * Handles content delivered to an editable TextView. A payload whose info source is 2 is handed
 * back untouched. Any other payload is consumed and null is returned. Each clip item is turned
 * into text, plain when flag bit 1 is set and styled otherwise, and written into the view's
 * Editable at the selection.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Inserts the text of every clip item into the receiving {@link TextView}. The first item replaces
 * the current selection, each further item is added after a line break.
 */
public final class TextContentReceiver implements ContentReceiveBehavior {

    @Override
    public ContentPayload onReceive(View view, @NonNull ContentPayload payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }

        if (payload.info.getSource() == 2) {
            return payload;
        }

        ContentInfoAccess content = payload.info;
        ClipData clip = content.getClip();
        int flags = content.getFlags();

        // The view must be a TextView whose text is an Editable, or these casts throw.
        TextView tv = (TextView) view;
        Editable editable = (Editable) tv.getText();
        Context context = tv.getContext();
        boolean didFirst = false;

        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item item = clip.getItemAt(i);
            CharSequence itemText;
            // flag 1: insert as plain text
            if ((flags & 1) != 0) {
                itemText = item.coerceToText(context);
                // Converting to String drops any spans so the text is inserted unstyled.
                if (itemText instanceof Spanned) {
                    itemText = itemText.toString();
                }
            } else {
                itemText = item.coerceToStyledText(context);
            }
            // Items that yield no text are skipped and do not count as the first insertion.
            if (itemText == null) {
                continue;
            }
            if (!didFirst) {
                int selStart = Selection.getSelectionStart(editable);
                int selEnd = Selection.getSelectionEnd(editable);
                // Selection ends may come in either order or be -1. Ordering them and clamping to
                // 0 gives a valid range. For example, start 7 and end 3 replace 3..7, and both -1
                // insert at 0.
                int start = Math.max(0, Math.min(selStart, selEnd));
                int end = Math.max(0, Math.max(selStart, selEnd));
                // Collapsing the selection to its end first lets the cursor land after the
                // replaced text, where later items are appended.
                Selection.setSelection(editable, end);
                editable.replace(start, end, itemText);
                didFirst = true;
            } else {
                // Each later item gets a line break at the cursor, then is inserted at the
                // cursor's new position after that break, so items land on separate lines.
                int index = Selection.getSelectionEnd(editable);
                editable.insert(index, "\n");
                editable.insert(Selection.getSelectionEnd(editable), itemText);
            }
        }

        return null;
    }
}
