/*
 * A response error with a message and, optionally, the cause that triggered it.
 */
package unnamed;

public final class ResponseException extends BaseResponseException {
    public ResponseException(String str) {
        super(str);
    }

    public ResponseException(String str, Throwable th) {
        super(str, th);
    }
}
