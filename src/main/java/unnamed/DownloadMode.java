package unnamed;

/**
 * Pause listener of a font download; kind tells which download it belongs to. A paused download
 * needs nothing done: it resumes where it stopped.
 */
public final class DownloadMode {
    public final int kind;

    public DownloadMode(int kind) {
        this.kind = kind;
    }

    public void onPause() {
    }
}
