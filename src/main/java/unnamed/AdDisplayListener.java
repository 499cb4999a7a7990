package unnamed;

/**
 * The interstitial ad callbacks (progress dialog, closed, failed, not loaded yet) under the name
 * that the editors implement; the ad manager holds them as ProgressAdCallback.
 */
public interface AdDisplayListener extends ProgressAdCallback {
}
