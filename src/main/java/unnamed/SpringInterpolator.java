package unnamed;

import android.view.animation.Interpolator;

/**
 * Damped spring: overshoots the end and settles on it. factor is the amplitude (how long the swing
 * lasts), decayFactor the frequency of the swings.
 */
public final class SpringInterpolator implements Interpolator {
    public double factor = 0.2;
    public double decayFactor = 20.0;

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / factor) * Math.cos(decayFactor * time) + 1);
    }
}
