/*
 * Immutable left, top, right and bottom inset values, with conversion to and from the platform
 * Insets type. Every factory goes through of, which hands back the shared EMPTY instance for
 * all-zero input instead of allocating. equals and hashCode compare all four sides, so a zero
 * instance built with the constructor still equals EMPTY.
 */
package unnamed;

import android.graphics.Insets;

/**
 * Compatibility equivalent of {@link Insets}.
 */
public final class ContentInsets {
    public final int left, top, right, bottom;

    public ContentInsets(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Takes the larger value on each side. For example, (4, 0, 2, 0) and (1, 3, 2, 0) give (4, 3,
     * 2, 0). A null argument throws NullPointerException.
     */
    public static ContentInsets union(ContentInsets insets1, ContentInsets insets2) {
        return of(
                Math.max(insets1.left, insets2.left),
                Math.max(insets1.top, insets2.top),
                Math.max(insets1.right, insets2.right),
                Math.max(insets1.bottom, insets2.bottom));
    }

    public static ContentInsets of(int left, final int top, final int right, final int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return EMPTY;
        return new ContentInsets(left, top, right, bottom);
    }

    public static ContentInsets fromPlatform(final Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * InsetsHelper builds the platform object, and fromPlatform reverses the step, so a round trip
     * keeps all four values.
     */
    public final Insets toPlatform() {
        return InsetsHelper.createInsets(left, top, right, bottom);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final ContentInsets insets = (ContentInsets) o;

        if (bottom != insets.bottom) return false;
        if (left != insets.left) return false;
        if (right != insets.right) return false;
        return top == insets.top;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the same four fields that equals compares, in the order
        // left, top, right, bottom.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        result = 31 * result + bottom;
        return result;
    }

    @Override
    public final String toString() {
        // The output begins with "Insets{" rather than the class name.
        StringBuilder sb = new StringBuilder("Insets{");

        sb.append("left=").append(left);
        sb.append(", top=").append(top);
        sb.append(", right=").append(right);
        sb.append(", bottom=").append(bottom);
        sb.append('}');
        return sb.toString();
    }
    /**
     * Static initializers run before any outside caller can reach of, so declaring EMPTY last does
     * not leave it null there.
     */
    public static final ContentInsets EMPTY = new ContentInsets(0, 0, 0, 0);
}
