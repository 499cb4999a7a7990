/*
 * Mutable pair of a Typeface and a name string, with no behaviour.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontStyle2 {
        public Typeface typeface;
        public String name;
    }
