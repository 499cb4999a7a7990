package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Emoji support of one TextView: its input filters and transformation method are wrapped so that
 * emoji are drawn by the emoji processor. enabled holds the last value set.
 */
public final class TextViewHelper {
    public final EmojiTextViewHelper emojiHelper;
    public boolean enabled = true;

    public TextViewHelper(TextView view) {
        this.emojiHelper = new EmojiTextViewHelper(view);
    }

    public void setAllCaps(boolean allCaps) {
        emojiHelper.setAllCaps(allCaps);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        emojiHelper.setEnabled(enabled);
    }

    public InputFilter[] getFilters(InputFilter[] filters) {
        return emojiHelper.getFilters(filters);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
        return emojiHelper.wrapTransformationMethod(method);
    }
}
