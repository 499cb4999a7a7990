package unnamed;

/**
 * A request a fragment started for a result: the fragment's id (who) and the request code, kept
 * until the result comes back.
 */
public final class LaunchedFragmentEntry {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentEntry(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
