/*
 * Shared stateless function returning its String argument unchanged; the Object overload casts, so
 * non-String input throws ClassCastException.
 */
package unnamed;

public final class LineIdentityMapper extends LambdaBase implements CancelCallback {
    public static final LineIdentityMapper INSTANCE = new LineIdentityMapper();

    public final String invoke(String line) {
        return line;
    }

    @Override // unnamed.CancelCallback
    public Object invoke(Object line) {
        return invoke((String) line);
    }

    public LineIdentityMapper() {
        super(1);
    }
}
