/*
 * BaseException subtype whose constructor passes its message straight to the base.
 */
package unnamed;

public final class StringException extends BaseException {
    public StringException(String v) {
        super(v);
    }
}
