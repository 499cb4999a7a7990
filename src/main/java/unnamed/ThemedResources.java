/*
 * Pairs Resources with a Theme as one value, equal when the class matches, the resources are equal
 * and the themes are equal or both null, with a consistent hash.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ThemedResources {

    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResources(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (other != null && ThemedResources.class == other.getClass()) {

            ThemedResources that = (ThemedResources) other;

            // The theme may be null via Objects.equals, but resources is dereferenced directly.
            return this.resources.equals(that.resources) && Objects.equals(this.theme, that.theme);

        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields equals compares.
        return Objects.hash(new Object[]{this.resources, this.theme});
    }


}
