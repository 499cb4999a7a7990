package unnamed;

/**
 * Receives the result of a background stream (a saved bitmap and the like) on the main thread:
 * onSubscribe with the handle that can cancel it, then onNext with each value and onComplete,
 * or onError.
 */
public interface ResultObserver {
    void onSubscribe(Disposable disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
