/*
 * Adds nothing to PaintStyleBase; it only passes a Paint and StyleOptions to the parent
 * constructor.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintDrawableWrapper extends PaintStyleBase {
    public PaintDrawableWrapper(Paint paint, StyleOptions styleOptions) {
        super(paint, styleOptions);
    }

}
