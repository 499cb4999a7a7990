/*
 * Pairs a TextView with a TextClassifier in two public mutable fields.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {

    public TextView textView;
    public TextClassifier textClassifier;

}
