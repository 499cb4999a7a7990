/*
 * Singleton function reference to the next() method of a match result. The Object overload casts
 * its argument to TextMatchResult and passes it to the typed overload. That overload checks the
 * value with Logger.checkNotNull and asks the RegexMatchResult for its next match.
 */
package unnamed;

public final class MatchNextFunction extends FunctionReferenceAdapter implements CancelCallback {
    public static final MatchNextFunction INSTANCE = new MatchNextFunction();

    public MatchNextFunction() {
        super(1, TextMatchResult.class, "next", "next()Lkotlin/text/MatchResult;", 0);
    }

    public final TextMatchResult invoke(TextMatchResult p0) {
        Logger.checkNotNull(p0, "p0");
        // Every argument must actually be a RegexMatchResult; any other TextMatchResult throws
        // ClassCastException here.
        return ((RegexMatchResult) p0).next();
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((TextMatchResult) obj);
    }
}
