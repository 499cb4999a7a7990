package unnamed;

/** Observer of work that completes without a value: told when it starts, finishes or fails. */
public interface CompletionObserver {
    void onSubscribe(Disposable disposable);

    void onComplete();

    void onError(Throwable error);
}
