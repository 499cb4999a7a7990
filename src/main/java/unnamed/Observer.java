package unnamed;

/**
 * Callback interface with methods for a subscription handle, each value, an error and completion.
 */
public interface Observer<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Disposable disposable);
}
