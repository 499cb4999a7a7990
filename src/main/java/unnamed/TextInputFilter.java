/*
 * Input filter whose result depends on the value of xp.a().b(): it either returns the edit
 * unchanged, replaces it with the result of xp.a().f, or hands a reused FilterReapplier to
 * xp.a().g and keeps the edit.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextInputFilter implements InputFilter {
    public final TextView textView;
    public FilterReapplier reapplier;

    public TextInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextView textView = this.textView;
        if (textView.isInEditMode()) {
            return source;
        }
        int loadState = xp.a().b();
        // State 1 transforms the edit; any state but 0, 1 and 3 returns it unchanged; 0 and 3 fall
        // through to registering the reapplier.
        if (loadState != 0) {
            if (loadState == 1) {
                // input that is the view's whole current text is passed through unchanged
                if ((dend != 0 || dstart != 0 || dest.length() != 0 || source != textView.getText()) && source != null) {
                    if (start != 0 || end != source.length()) {
                        source = source.subSequence(start, end);
                    }
                    source = xp.a().f(source, 0, source.length());
                }
                return source;
            } else if (loadState != 3) {
                return source;
            }
        }
        xp instance = xp.a();
        // Created once and reused on later edits.
        if (this.reapplier == null) {
            this.reapplier = new FilterReapplier(textView, this);
        }
        instance.g(this.reapplier);
        return source;
    }
}
