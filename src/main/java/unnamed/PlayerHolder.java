package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Shared player of the how-to video in InfoDialogFragment. It listens to its player to hide the
 * progress bar once the video is ready and to offer retry when playback fails.
 */
public final class PlayerHolder implements Player.Listener {
    public static PlayerHolder instance;

    // The application context, kept by the request queue holder when the app starts.
    public Context context = TypedHolder.sAppContext;
    public ExoPlayer player;
    public StyledPlayerView playerView;
    public View surfaceView;
    public InfoDialogFragment owner;

    /** Stops and releases the current player and forgets the views of the last dialog. */
    public void reset() {
        if (player != null) {
            player.removeListener(this);
            player.stop();
            player.release();
            player = null;
        }
        if (playerView != null) {
            playerView.setPlayer(null);
            playerView = null;
        }
        surfaceView = null;
        owner = null;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY && owner != null) {
            if (owner.progressBar != null) {
                owner.progressBar.setVisibility(View.GONE);
            }
            if (owner.retryButton != null) {
                owner.retryButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (owner != null) {
            if (owner.progressBar != null) {
                owner.progressBar.setVisibility(View.GONE);
            }
            if (owner.retryButton != null) {
                owner.retryButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
