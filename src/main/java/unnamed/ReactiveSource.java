package unnamed;

/**
 * One stage of the image compressor's small reactive chain: subscribing an observer makes the
 * stage (and the stages before it) produce the value and hand it on.
 */
public abstract class ReactiveSource {
    // Buffer size the chain's stages are built with; must stay positive.
    public static int bufferSize = 128;

    public abstract void subscribe(CallbackObserver observer);
}
