/*
 * Holds a possibly null DisplayCutout and gives it value semantics: wrappers are equal when their
 * cutouts are equal or both null.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

/** Wrapper around a {@link DisplayCutout}. */
public final class DisplayCutoutCompat {

    public final DisplayCutout displayCutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.displayCutout = displayCutout;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DisplayCutoutCompat that = (DisplayCutoutCompat) obj;
        return Objects.equals(displayCutout, that.displayCutout);
    }

    @Override
    public int hashCode() {
        // A null cutout hashes to 0, which agrees with equals treating two null cutouts as equal.
        return displayCutout == null ? 0 : displayCutout.hashCode();
    }

    @Override
    public String toString() {
        // A null cutout prints as "null" inside the braces.
        return "DisplayCutoutCompat{"
                + displayCutout
                + "}";
    }
}
