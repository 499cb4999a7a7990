/*
 * A one-argument function object that turns an index range into the matching slice of a stored
 * character sequence. The Object-typed invoke casts its argument to IndexRange, so any other
 * argument type throws ClassCastException.
 */
package unnamed;

public final class SplitSequenceMapper extends LambdaBase2 implements CancelCallback {
    final CharSequence sequence;

    public SplitSequenceMapper(CharSequence charSequence) {
        super(1);
        this.sequence = charSequence;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((IndexRange) obj);
    }

    // Maps an inclusive index range to the matching part of the sequence.
    public final String invoke(IndexRange intRange) {
        Logger.checkParameterNotNull(intRange, "it");
        CharSequence charSequence = this.sequence;
        Logger.checkParameterNotNull(charSequence, "<this>");
        // subSequence takes an exclusive end, hence last + 1; on "abcdef", first 2 and last 4 give
        // "cde".
        int end = intRange.last + 1;
        return charSequence.subSequence(intRange.first, end).toString();
    }
}
