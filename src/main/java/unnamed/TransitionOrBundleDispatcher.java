/*
 * Implements two unrelated callbacks, and type chooses the branch in each. dispatch maps 7 to 10
 * onto start, end, cancel and pause on the TransitionCallback. fromBundle maps 0 to 6 onto seven
 * exoplayer2 classes. Any other value goes to the default of each switch.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

public final class TransitionOrBundleDispatcher implements Bundleable.Creator, TransitionNotifier {
    public final int type;

    public TransitionOrBundleDispatcher(int switchingId) {
        this.type = switchingId;
    }

    @Override
    public final void dispatch(TransitionCallback listener, TaskSource source, boolean isEntering) {
        // Types outside 7 to 10, including 0 to 6, call onTransitionResume; cancel, pause and
        // resume do not receive the isEntering flag.
        switch (this.type) {
            case 7:
                listener.onTransitionStart(source, isEntering);
                break;
            case 8:
                listener.onTransitionEnd(source, isEntering);
                break;
            case 9:
                listener.onTransitionCancel(source);
                break;
            case 10:
                listener.onTransitionPause(source);
                break;
            default:
                listener.onTransitionResume(source);
                break;
        }
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Only type 4 calls a method named fromBundle; the others call each class's static a with
        // the same bundle. Types 7 and above all end at VideoSize.
        switch (this.type) {
            case 0:
                return Timeline.Window.a(bundle);
            case 1:
                return TrackGroup.a(bundle);
            case 2:
                return TrackGroupArray.a(bundle);
            case 3:
                return TrackSelectionOverride.a(bundle);
            case 4:
                return TrackSelectionParameters.fromBundle(bundle);
            case 5:
                return Tracks.a(bundle);
            case 6:
                return Tracks.Group.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }
}
