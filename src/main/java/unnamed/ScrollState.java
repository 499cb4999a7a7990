package unnamed;

/**
 * Timing of an edge auto-scroll: it ramps up over rampUpDuration once started and, after a stop
 * is requested, ramps down over duration. interpolate gives the current value from 0 to 1.
 */
public final class ScrollState {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long lastTime;
    public float fraction;
    public int rampUpDuration = 500;
    public int duration = 500;
    public float scaleFactor = 1.0f;

    public float interpolate(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * Math.min(1.0f, (now - startTime) / (float) rampUpDuration);
        }
        return (1.0f - fraction) + fraction * Math.min(1.0f, (now - stopTime) / (float) duration);
    }
}
