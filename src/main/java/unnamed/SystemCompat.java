/*
 * Static helpers that set a window's display-cutout mode, read the music stream's minimum volume
 * and query a cutout's bottom inset. These calls exist only on newer platform levels, so callers
 * must check the level first.
 */
package unnamed;

import android.media.AudioManager;
import android.view.DisplayCutout;
import android.view.WindowManager;

/**
 * Abstract class that hide Android Level specific implementations.
 */
public abstract class SystemCompat {
  public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int cutoutMode) {
    layoutParams.layoutInDisplayCutoutMode = cutoutMode;
  }

  public static int getMinVolume(AudioManager audioManager) {
    return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
  }

  public static void readSafeInsetBottom(DisplayCutout cutout) {
    cutout.getSafeInsetBottom();
  }
}
