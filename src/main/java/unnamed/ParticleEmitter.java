package unnamed;

import android.graphics.Rect;

import java.util.Random;

/**
 * Resolves particle positions and randomized values for an emitter configuration.
 */
public final class ParticleEmitter {
	public final Metrics emitterConfig;
	public final float scale;
	public final Random random;
	
	public float originX;
	public float originY;
	
	/**
	 * Creates a new particle emitter with the specified configuration and scaling factor.
	 *
	 * @param emitterConfig the particle emitter configuration
	 * @param scale the scaling factor
	 */
	public ParticleEmitter(final Metrics emitterConfig, final float scale) {
		// A fresh unseeded Random per emitter, so results differ between runs.
		final Random random = new Random();
		Checks.checkNotNull(emitterConfig, "emitterConfig");
		this.emitterConfig = emitterConfig;
		this.scale = scale;
		this.random = random;
	}

	/**
	 * Resolves a position value to a concrete position within the given bounds.
	 * A range resolves to a random point between its two ends.
	 */
	public final PositionOffset resolvePosition(final AssetUtils settableValue, final Rect itemBounds) {
		PositionOffset resolved;
		if (settableValue instanceof PositionOffset) {
			PositionOffset resolved0 = (PositionOffset) settableValue;
			// Copied so callers cannot change the configured offset.
			resolved = new PositionOffset(resolved0.x, resolved0.y);
		}
		else if (settableValue instanceof CenterPosition) {
			// Center is relative to the bounds' size, not their left and top.
			resolved = new PositionOffset(itemBounds.width() * 0.5f, itemBounds.height() * 0.5f);
		}
		else if (settableValue instanceof BetweenRange) {
			final BetweenRange range = (BetweenRange) settableValue;
			// Range ends may themselves be ranges or centers, so they are resolved recursively.
			PositionOffset min = resolvePosition(range.min, itemBounds);
			PositionOffset max = resolvePosition(range.max, itemBounds);
			// Example: min.x 10 and max.x 30 give x anywhere in [10, 30); with min above max the
			// range runs backwards.
			float x = min.x + random.nextFloat() * (max.x - min.x);
			float y = min.y + random.nextFloat() * (max.y - min.y);
			resolved = new PositionOffset(x, y);
		}
		else {
			// Any other position type is unsupported.
			throw new WrappedRuntimeException();
		}
		return resolved;
	}
	
	/**
	 * Randomizes a value within its configured variance around the base speed.
	 *
	 * @param activationConfig the value configuration
	 * @return the randomized value, or 0 if disabled
	 */
	public final float randomizeValue(final RotationConfig activationConfig) {
		if (!activationConfig.enabled)
			return 0.0f;
			
		float center = activationConfig.speed;
		float variationRange = center * activationConfig.variance;
		// The factor is in [-1, 1); for example speed 100 and variance 0.2 give a value in [80,
		// 120).
		float randomFactor = random.nextFloat() * 2.0f - 1.0f;
		return center + variationRange * randomFactor;
	}
}
