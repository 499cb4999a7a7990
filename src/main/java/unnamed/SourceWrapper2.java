package unnamed;

/**
 * Returns the stored WrappedResult unchanged as this ResultSource's result.
 */
public final class SourceWrapper2 implements ResultSource {
    public final WrappedResult result;

    public SourceWrapper2(WrappedResult result) {
        this.result = result;
    }

    @Override
    public final SourceResult getResult() {
        return this.result;
    }
}
