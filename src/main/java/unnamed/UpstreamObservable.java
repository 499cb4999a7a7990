package unnamed;

/**
 * An observable stage built on an upstream source: subscribing hands the observer to
 * subscribeActual, which wires it to the source.
 */
public abstract class UpstreamObservable {
    public final AssetUtils source;

    public UpstreamObservable(AssetUtils source) {
        this.source = source;
    }

    public final void subscribe(Observer observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Observer observer);
}
