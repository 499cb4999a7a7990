package unnamed;

/**
 * Callback for the start, result, warning, failure, completion and dismissal of an operation.
 */
public abstract interface ActivityCallback {

    abstract void onFailure(String message);

    abstract void onComplete();

    abstract void onStart(String message);

    abstract void onResult(int code, String message);

    abstract void onWarning(String message);

    abstract void onDismiss();
}
