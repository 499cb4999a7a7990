package unnamed;

/** Log tags of the shape-crop pattern list and the media scan callbacks. */
public final class LogTags {
    public static final String TAG = "ObCShapePatternAdapter";
    public static final String tag = "ObMediaScanner";

    private LogTags() {
    }
}
