/*
 * ExoPlayer listener that drives the views held by its loader. When playback becomes ready, it
 * hides the progress bar and the LinearLayout. On an error it shows the LinearLayout and hides the
 * bar, and for a source error it also shows a no-internet Snackbar. The loader's fields are cast
 * to ProgressBar, LinearLayout and RelativeLayout, so they must hold those view types or be null.
 * Without a loader every callback does nothing beyond the default.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.snackbar.Snackbar;

public final class PlayerManager implements Player.Listener {
    public ImageLoader2 loader;
    public StyledPlayerView playerView;
    public ExoPlayer player;
    public Context context;
    public View container;
    public static PlayerManager instance;

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (loader != null) {
            // Only STATE_READY changes views; idle, buffering and ended leave them as they are.
            if (playbackState == Player.STATE_READY) {
                ProgressBar progressBar = (ProgressBar) loader.context;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                LinearLayout linearLayout = (LinearLayout) loader.editor;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            loader.getClass();
        }
    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {
        Player.Listener.super.onPlayerError(playbackException);
        if (loader != null) {
            // The cast throws ClassCastException for a PlaybackException that is not an
            // ExoPlaybackException. Type 0 is TYPE_SOURCE and type 2 is TYPE_UNEXPECTED; renderer
            // and remote errors change no views.
            int type = ((ExoPlaybackException) playbackException).type;
            ProgressBar progressBar = (ProgressBar) loader.context;
            LinearLayout linearLayout = (LinearLayout) loader.editor;
            if (type != 0) {
                if (type == 2) {
                    if (linearLayout != null) {
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            } else {
                // The text is read outside the try, so a failure here is not caught below.
                String string = ((BgRemoverLauncher) loader.state).context.getString(BgRemoverStringIds.obBgRemoverErrorNoInternetConnectionText);
                // Any Throwable from the context check or the Snackbar is printed, and the view
                // updates after the try still run.
                try {
                    if (ActivityUtils2.isValidContext(((BgRemoverLauncher) loader.state).context)) {
                        RelativeLayout relativeLayout = (RelativeLayout) loader.cache;
                        // No Snackbar is shown for a missing layout or for null or empty text.
                        if (relativeLayout != null && string != null && !string.isEmpty()) {
                            Snackbar.make(relativeLayout, string, Snackbar.LENGTH_LONG).show();
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
        if (this.loader != null) {
            this.loader.getClass();
        }
    }
}
