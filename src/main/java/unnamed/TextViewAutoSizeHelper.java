/*
 * PickerHolder subclass bound to one AppCompatTextView; each override passes its int straight to a
 * static AppCompatTextView method together with the wrapped view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewAutoSizeHelper extends PickerHolder {
    public final AppCompatTextView view;

    public TextViewAutoSizeHelper(AppCompatTextView view) {
        // Passes the view and the fixed value 5 to PickerHolder and also keeps the view for the
        // forwarding calls.
        super(view, 5);
        this.view = view;
    }

    @Override // unnamed.PickerHolder
    public final void applyTextSizeRange(int value) {
        AppCompatTextView.access$1001(this.view, value);
    }

    @Override // unnamed.PickerHolder
    public final void applyTextSize(int value) {
        AppCompatTextView.access$1101(this.view, value);
    }
}
