package unnamed;

import android.content.Intent;

/**
 * Result of an activity started for a fragment: the result code and the returned data.
 */
public class ActivityResultHolder {
    public final int resultCode;
    public final Intent data;

    public ActivityResultHolder(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
