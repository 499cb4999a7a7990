package unnamed;

import android.content.Intent;

/**
 * Result of a launched activity: its result code (-1 for OK) and the returned intent.
 */
public final class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
