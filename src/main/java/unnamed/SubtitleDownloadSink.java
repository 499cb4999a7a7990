/*
 * TextOutput whose onCues passes every CueGroup it receives, unchanged, to DownloadHelper.a.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.text.TextOutput;

public final class SubtitleDownloadSink implements TextOutput {
    @Override
    public final void onCues(CueGroup group) {
        DownloadHelper.a(group);
    }
}
