/*
 * While EmojiProcessor.instance is null, filters and transformation methods pass through
 * unchanged, setAllCaps is dropped, and setEnabled only records the flag. Once the instance
 * exists, each call goes to the TextViewHelper built for the given view.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Forwards to the wrapped helper only once the emoji processor instance exists.
 */
public final class TextViewEnabledDelegate extends TextViewHelperBase {
    public final TextViewHelper helper;

    public TextViewEnabledDelegate(TextView view) {
        super(0);
        this.helper = new TextViewHelper(view);
    }

    @Override
    public final boolean isEnabled() {
        // Reads the stored flag directly, so it reflects the last setEnabled whether or not the
        // processor existed at that time.
        return this.helper.enabled;
    }

    @Override
    public final void setAllCaps(boolean z) {
        if (EmojiProcessor.instance == null) {
            return;
        }
        this.helper.setAllCaps(z);
    }

    @Override
    public final void setEnabled(boolean z) {
        if (EmojiProcessor.instance != null) {
            this.helper.setEnabled(z);
        } else {
            // Recording the flag without calling the helper keeps isEnabled answering with the
            // requested value before the processor exists.
            this.helper.enabled = z;
        }
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        if (EmojiProcessor.instance != null) {
            return this.helper.getFilters(inputFilterArr);
        }
        return inputFilterArr;
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (EmojiProcessor.instance != null) {
            return this.helper.wrapTransformationMethod(transformationMethod);
        }
        return transformationMethod;
    }
}
