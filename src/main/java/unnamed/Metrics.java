/*
 * Mutable holder pairing a duration in milliseconds with a float scale, with no behavior of its
 * own.
 */
package unnamed;

public final class Metrics
{
    public long durationMillis;
    public float scale;
}
