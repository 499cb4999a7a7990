package unnamed;

import androidx.core.content.ContextCompat;

/**
 * The app's name for AndroidX ContextCompat: getColor, getDrawable and checkSelfPermission are
 * its static helpers, inherited here.
 */
public class ColorUtils2 extends ContextCompat {
    protected ColorUtils2() {
    }
}
