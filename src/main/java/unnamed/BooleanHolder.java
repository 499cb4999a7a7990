/*
 * Wraps a boolean in BooleanBase and also gives it the BaseMarker type.
 */
package unnamed;

public final class BooleanHolder extends BooleanBase implements BaseMarker {
    public BooleanHolder(boolean z) {
        super(z);
    }
}
