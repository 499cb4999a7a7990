package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to a piece of received content (clip, source, flags), whichever platform type
 * holds it.
 */
public interface ContentInfoAccess {
    ClipData getClip();

    int getSource();

    int getFlags();

    ContentInfo getWrapped();
}
