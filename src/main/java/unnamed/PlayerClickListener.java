/*
 * On a click, shows the progress bar, hides the linear layout, and asks the owning
 * BgRemoverLauncher to prepare the video named by its label, passing on the player view and the
 * other views it holds. Null views are skipped, and nothing is prepared when the label is null or
 * empty.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class PlayerClickListener implements View.OnClickListener {
  public final BgRemoverLauncher owner;
  public final ProgressBar progressBar;
  public final LinearLayout linearLayout;
  public final StyledPlayerView playerView;
  public final RelativeLayout relativeLayout;
  public PlayerClickListener(BgRemoverLauncher owner, ProgressBar progressBar, LinearLayout linearLayout, StyledPlayerView playerView, RelativeLayout relativeLayout) {
    this.owner = owner;
    this.progressBar = progressBar;
    this.linearLayout = linearLayout;
    this.playerView = playerView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  public final void onClick(View v) {
    if (progressBar != null) {
      progressBar.setVisibility(View.VISIBLE);
    }
    if (linearLayout != null) {
      linearLayout.setVisibility(View.GONE);
    }
    if (owner.label != null && !owner.label.isEmpty()) {
      owner.prepareVideo(owner.label, playerView, progressBar, relativeLayout, linearLayout);
    }
  }
}
