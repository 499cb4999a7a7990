/*
 * Mutable load status: loading and failed flags, plus a retry count and its maximum.
 */
package unnamed;

public final class ViewState {
    public int maxRetries;
    public boolean loading;
    public boolean failed;
    public int retries;
}
