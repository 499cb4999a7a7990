package unnamed;

/**
 * Observer of a stream of values: subscription, each value, an error or completion.
 */
public interface RY {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
