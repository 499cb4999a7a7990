package unnamed;

public final class UnsupportedFlowProvider extends FlowProviderBase {

    public UnsupportedFlowProvider(PipelineStageC skipError,
                       PipelineStageC catchError,
                       BulletModel closeInClose) {
        super(skipError, catchError, closeInClose);
    }

    /**
     * Checks the argument for null, then always throws.
     */
    @Override
    public final ClickHandler2 createFlow(ImageLoader3 source) {
        Checks.checkNotNull(source);
        // No flow is ever created here; callers always get an exception.
        throw null;
    }
}
