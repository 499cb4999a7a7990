package unnamed;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

/**
 * Wrapper for {@link Drawable#getOpticalInsets}.
 */
public abstract class DrawableInsets {

  /**
   * Returns {@code drawable.getOpticalInsets()}.
   */
  public static Insets getOpticalInsets(final Drawable drawable) {
    // The Insets value is returned exactly as the drawable reports it.
    return drawable.getOpticalInsets();
  }
}
