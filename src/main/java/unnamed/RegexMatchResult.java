/*
 * Wraps a regex Matcher positioned on a match. next builds the following match over the same input
 * as a fresh wrapper, or returns null when no match remains.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatchResult implements TextMatch {
    public final CharSequence input;
    public final Matcher matcher;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        Logger.requireParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
    }

    public final RegexMatchResult next() {
        // Step past an empty match so the search does not repeat it.
        int end = this.matcher.end() + (this.matcher.end() == this.matcher.start() ? 1 : 0);
        // Example: with input length 3 and an empty match at 3, end becomes 4, so this returns
        // null instead of letting find throw IndexOutOfBoundsException.
        if (end > this.input.length()) {
            return null;
        }
        // Building a new matcher leaves this result's matcher and its group state unchanged.
        Matcher nextMatcher = this.matcher.pattern().matcher(this.input);
        Logger.requireExpression(nextMatcher, "matcher(...)");
        if (nextMatcher.find(end)) {
            return new RegexMatchResult(nextMatcher, this.input);
        }
        return null;
    }
}
