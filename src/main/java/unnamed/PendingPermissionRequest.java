package unnamed;

/**
 * A permission request a fragment has launched and whose result is still to come: the fragment's
 * who-id and its request code.
 */
public final class PendingPermissionRequest {
    public final String who;
    public final int requestCode;

    public PendingPermissionRequest(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
