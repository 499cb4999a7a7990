/*
 * Result state carrying a throwable, which the constructor requires to be non-null.
 */
package unnamed;

public final class FinalFailure extends ResultState {
    public final Throwable failure;

    public FinalFailure(Throwable finalException) {
        super();
        Logger.checkNotNullParameter(finalException, "finalException");
        this.failure = finalException;
    }
}
