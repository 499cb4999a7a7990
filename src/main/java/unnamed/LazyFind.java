/*
 * Deferred regex search: captures a pattern, input and start index, and runs owner.find on each
 * invoke without caching the result.
 */
package unnamed;

public final class LazyFind extends LambdaBase implements NoArgFunction {

    final PatternRegex owner;

    final CharSequence input;

    final int startIndex;

    public LazyFind(PatternRegex patternRegex, CharSequence charSequence, int i) {
        super(0);
        this.owner = patternRegex;
        this.input = charSequence;
        this.startIndex = i;
    }

    @Override
    public final TextMatch invoke() {
        return this.owner.find(this.input, this.startIndex);
    }
}
