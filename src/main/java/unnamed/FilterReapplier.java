/*
 * Runs EmojiCompat over a TextView's whole text again, but only while a given InputFilter is still
 * installed on that view and the view is attached to a window. The view and the filter are held
 * through weak references, so the task never keeps either alive, and it quietly does nothing once
 * either has been collected. When processing yields a new CharSequence, it is set on the view and
 * the selection read from the processed text is applied again.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Weak references let this task outlive the view and the filter without pinning them in memory.
 */
public final class FilterReapplier extends Task2 {
    public final WeakReference<TextView> viewRef;
    public final WeakReference<InputFilter> filterRef;

    public FilterReapplier(TextView textView, TextInputFilter filter) {
        this.viewRef = new WeakReference<>(textView);
        this.filterRef = new WeakReference<>(filter);
    }

    @Override
    public void execute() {
        // Either reference may already be cleared here, and the null check below then skips all
        // the work.
        TextView textView = this.viewRef.get();
        InputFilter filter = this.filterRef.get();
        if (filter != null && textView != null) {
            // The filter is searched for by identity, not equals; a null filter array or no match
            // returns without touching the text.
            InputFilter[] filterArr = textView.getFilters();
            int i = 0;
            while (true) {
                if (filterArr == null || i >= filterArr.length) {
                    return;
                }
                if (filterArr[i] == filter) {
                    break;
                }
                i++;
            }
            if (textView.isAttachedToWindow()) {
                CharSequence charSequence = textView.getText();
                EmojiCompat processor = EmojiCompat.get();
                // A null text is processed with an end of 0, so the range is empty.
                int end = 0;
                if (charSequence != null) {
                    end = charSequence.length();
                }
                CharSequence processed = processor.process(charSequence, 0, end);
                // An identical instance means nothing was replaced, so the view and its cursor
                // stay untouched.
                if (charSequence != processed) {
                    // Both positions are -1 when the processed text carries no selection span.
                    int selectionStart = Selection.getSelectionStart(processed);
                    int selectionEnd = Selection.getSelectionEnd(processed);
                    textView.setText(processed);
                    if (processed instanceof Spannable) {
                        Spannable spannable = (Spannable) processed;
                        // With a start of 3 and an end of -1, the cursor collapses to 3; when both
                        // are -1, no selection is set.
                        if (selectionStart < 0 || selectionEnd < 0) {
                            if (selectionStart >= 0) {
                                Selection.setSelection(spannable, selectionStart);
                            } else if (selectionEnd >= 0) {
                                Selection.setSelection(spannable, selectionEnd);
                            }
                        } else {
                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                        }
                    }
                }
            }
        }
    }
}
