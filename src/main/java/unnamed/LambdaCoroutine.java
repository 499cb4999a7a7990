/*
 * Base for coroutine lambdas: it keeps the arity reported through FunctionBase and passes the
 * completion continuation, which may be null, to BaseContinuationImpl.
 */
package unnamed;

public abstract class LambdaCoroutine extends BaseContinuationImpl implements FunctionBase {
    private final int arity;

    public LambdaCoroutine(int i2, Continuation3 continuation) {
        super(continuation);
        this.arity = i2;
    }

    @Override // unnamed.FunctionBase
    public int getArity() {
        return this.arity;
    }

    @Override // java.lang.Object
    public String toString() {
        String renderLambdaToString;
        // Without a completion the lambda is rendered by Logger.renderLambdaToString; with one,
        // the superclass form is used.
        if (getCompletion() == null) {
            renderLambdaToString = Logger.renderLambdaToString(this);
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }

    public LambdaCoroutine(int i2) {
        this(i2, null);
    }
}
