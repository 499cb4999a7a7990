/*
 * Lets subclasses configure a StaticLayout.Builder and reads a TextView's horizontal scrolling
 * reflectively, defaulting to false.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutHelper {
    public abstract void applyBuilder(StaticLayout.Builder builder, TextView view);

    public boolean isHorizontallyScrolling(TextView view) {
        return ((Boolean) ReflectionHelper.invokeWithDefault(view, "getHorizontallyScrolling", Boolean.FALSE)).booleanValue();
    }
}
