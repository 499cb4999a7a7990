/*
 * Runs one of two actions on a PlayerControlView as a Runnable: action 0 calls the view's static a
 * method, and any other action hides the controls.
 */
package unnamed;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlRunnable implements Runnable {
    public final int action;
    public final PlayerControlView playerControlView;

    public PlayerControlRunnable(PlayerControlView playerControlView, int i) {
        this.action = i;
        this.playerControlView = playerControlView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PlayerControlView.a(this.playerControlView);
                return;
            default:
                this.playerControlView.hide();
                return;
        }
    }
}
