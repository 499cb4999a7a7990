package unnamed;

/**
 * Identity mapper that hands every string back unchanged.
 */
public final class LineIdentityMapper extends LambdaBase implements CancelCallback {
    public static final LineIdentityMapper INSTANCE = new LineIdentityMapper();

    public final String invoke(String str) {
        return str;
    }

    @Override // unnamed.CancelCallback
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for input that is not a String.
        return invoke((String) obj);
    }

    public LineIdentityMapper() {
        super(1);
    }
}
