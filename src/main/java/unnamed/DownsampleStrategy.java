/*
 * Computes the scale factor an image gets on decode and whether quality or memory is preferred,
 * with one shared instance per strategy type. Type 1 (AT_MOST) scales by the larger of the width
 * and height ratios and type 2 (CENTER_INSIDE) by the smaller. Type 0 (AT_LEAST) uses the
 * CENTER_INSIDE factor capped at 1, and NONE returns 1. DOWNSAMPLE_OPTION carries AT_MOST as its
 * default.
 */
package unnamed;

/**
 * Strategies for scaling an image while it is decoded.
 */
public final class DownsampleStrategy {

  public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy(0);

  public static final DownsampleStrategy AT_MOST = new DownsampleStrategy(1);

  public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy(2);

  public static final DownsampleStrategy NONE = new DownsampleStrategy(3);

  public static final DownsampleStrategy DEFAULT = AT_MOST;

  public static final Option DOWNSAMPLE_OPTION =
          Option.of(DEFAULT, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

  /**
   * While this is true, CENTER_INSIDE uses exact fractional ratios and reports QUALITY.
   */
  public static final boolean useExactScale = true;

  public final int strategyType;

  public DownsampleStrategy(int strategyType) {
    this.strategyType = strategyType;
  }

  /**
   * Returns whether decoding should favour quality or memory for the given source and
   * requested sizes.
   */
  public final CacheMode getDecodeFormat(
      int sourceWidth,
      int sourceHeight,
      int requestedWidth,
      int requestedHeight) {

    switch (strategyType) {
      case 0: {
        float scaleFactor =
                getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
        // A factor of 1 means no scaling and gives QUALITY; otherwise the CENTER_INSIDE choice
        // applies.
        return scaleFactor == 1f ? CacheMode.QUALITY
                :
                CENTER_INSIDE.getDecodeFormat(sourceWidth, sourceHeight, requestedWidth, requestedHeight);
      }
      case 1:
        return CacheMode.QUALITY;

      case 2:
        return useExactScale ? CacheMode.QUALITY : CacheMode.MEMORY;

      default:
        return CacheMode.QUALITY;

    }
  }

  public final float getScaleFactor(
      int sourceWidth,
      int sourceHeight,
      int requestedWidth,
      int requestedHeight) {

    switch (strategyType) {

      case 0:
        // Example: a 400x200 source for an 800x800 request gives CENTER_INSIDE min(2, 4)=2, which
        // is capped to 1, so the image is never enlarged.
        return Math.min(1f,
                CENTER_INSIDE.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
      case 1:
        float widthPercentage = requestedWidth / (float) sourceWidth;
        float heightPercentage = requestedHeight / (float) sourceHeight;
        // Example: a 1000x500 source for a 200x200 request gives max(0.2, 0.4)=0.4, so the result
        // of 400x200 covers both requested sides.
        return Math.max(widthPercentage, heightPercentage);
      case 2:
        if (useExactScale) {
          widthPercentage = requestedWidth / (float) sourceWidth;
          heightPercentage = requestedHeight / (float) sourceHeight;
          return Math.min(widthPercentage, heightPercentage);
        }

        // Integer factor, rounded down to a power of two
        int maxIntegerFactor = Math.max(sourceHeight / requestedHeight,
                sourceWidth / requestedWidth);
        // Example: a 1000x600 source for a 300x300 request gives max(2, 3)=3, highestOneBit 2, so
        // the factor is 0.5. A request larger than the source makes the integer ratio 0, which
        // gives 1.
        return maxIntegerFactor == 0 ? 1f : 1f / Integer.highestOneBit(maxIntegerFactor);

      default:
        return 1f;
    }
  }
}
