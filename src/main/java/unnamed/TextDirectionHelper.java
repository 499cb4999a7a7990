/*
 * Copies a TextView's text-direction heuristic onto a StaticLayout.Builder and reports whether the
 * view scrolls horizontally, both by querying the TextView directly.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextDirectionHelper extends TextHelperBase {
    @Override
    public void applyToBuilder(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override
    public boolean isHorizontallyScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
