/*
 * Handles one of two seek bars on the collage screen, chosen by mode. Mode 0 shows the progress in
 * radiusValue; with CollageConfig.imageCount of 1 it sets image spacing to progress divided by
 * sliderScale, otherwise the border radius to the raw progress. Any other mode shows the progress
 * in borderValue and sets the border width to progress divided by sliderScale. On release
 * MatrixUtils.logEvent is called with a name for the setting just changed.
 */
package unnamed;

import android.util.Log;
import android.widget.SeekBar;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class SeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
  public final ObCollageGrid_CollageActivity activity;
  public final int mode;
  public SeekBarListener2(ObCollageGrid_CollageActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }
  private void onDragStart(SeekBar seekBar) {
  }

  private void onDragEnd(SeekBar seekBar) {
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    ObCollageGrid_CollageActivity activity;
    switch (mode) {
      case 0:
      activity = this.activity;
      activity.radiusValue.setText(String.valueOf("" + i));
      Log.i(ObCollageGrid_CollageActivity.TAG, "onProgressChanged:progress " + i);
      if (CollageConfig.imageCount == 1) {
        Log.i(ObCollageGrid_CollageActivity.TAG, "onProgressChanged:PROGRESS_DIVISION " + activity.sliderScale);
        activity.setImageSpace(i / activity.sliderScale);
      } else {
        activity.setBorderRadius(i);
      }
      break;
      default :
      activity = this.activity;
      activity.borderValue.setText("" + seekBar.getProgress());
      // Truncated to int: progress 25 with a sliderScale of 10 gives a width of 2.
      activity.setBorderWidth((int) (i / activity.sliderScale));
      break;
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    switch (mode) {
    }
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    // Follows the same imageCount test as onProgressChanged, so the logged name matches the
    // setting that was changed.
    switch (mode) {
      case 0:
      if (CollageConfig.imageCount == 1) {
        MatrixUtils.logEvent("zoom", "seekbar_use", "college_grid_menu_border");
      } else {
        MatrixUtils.logEvent("radius", "seekbar_use", "college_grid_menu_border");
      }
      break;
      default :
      MatrixUtils.logEvent("border", "seekbar_use", "college_grid_menu_border");
      break;
    }
  }
}
