package unnamed;

import android.text.Spannable;
import android.text.SpannableString;

/**
 * The text of an emoji pass, copied from the caller's text, with the spans the pass adds to it.
 */
public final class SpannableWrapper extends SpannableString {
    public SpannableWrapper(Spannable source) {
        super(source);
    }
}
