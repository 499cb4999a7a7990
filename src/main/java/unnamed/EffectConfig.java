package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.Rotation;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;

/**
 * Settings of one confetti burst (direction, spread, speeds, particle sizes, colours and shapes,
 * life time, start position, rotation and emission), built step by step through copy and handed
 * to the confetti view as a Party.
 */
public final class EffectConfig {
    public final int angle;
    public final int spread;
    public final float speed;
    public final float maxSpeed;
    public final float damping;
    public final List size;
    public final List colors;
    public final List shapes;
    public final long timeToLive;
    public final boolean fadeOutEnabled;
    public final AssetUtils position;
    public final int delay;
    public final RotationConfig rotation;
    public final Metrics emitter;

    public EffectConfig(int angle, int spread, float speed, float maxSpeed, float damping, List size, List colors,
            List shapes, long timeToLive, boolean fadeOutEnabled, AssetUtils position, int delay,
            RotationConfig rotation, Metrics emitter) {
        this.angle = angle;
        this.spread = spread;
        this.speed = speed;
        this.maxSpeed = maxSpeed;
        this.damping = damping;
        this.size = size;
        this.colors = colors;
        this.shapes = shapes;
        this.timeToLive = timeToLive;
        this.fadeOutEnabled = fadeOutEnabled;
        this.position = position;
        this.delay = delay;
        this.rotation = rotation;
        this.emitter = emitter;
    }

    /**
     * A copy with some fields replaced. Bit i of keep set means field i stays as in config (0
     * angle, 1 spread, 2 speed, 3 max speed, 5 sizes, 6 colours, 7 shapes, 8 life time, 9 fade
     * out, 10 position); the int value is the angle (bit 0 clear) or the spread (bit 1 clear).
     */
    public static EffectConfig copy(EffectConfig config, int angleOrSpread, float speed, float maxSpeed, List size,
            List colors, List shapes, long timeToLive, boolean fadeOutEnabled, AssetUtils position, int keep) {
        return new EffectConfig(
                (keep & 1) != 0 ? config.angle : angleOrSpread,
                (keep & 2) != 0 ? config.spread : angleOrSpread,
                (keep & 4) != 0 ? config.speed : speed,
                (keep & 8) != 0 ? config.maxSpeed : maxSpeed,
                config.damping,
                (keep & 32) != 0 ? config.size : size,
                (keep & 64) != 0 ? config.colors : colors,
                (keep & 128) != 0 ? config.shapes : shapes,
                (keep & 256) != 0 ? config.timeToLive : timeToLive,
                (keep & 512) != 0 ? config.fadeOutEnabled : fadeOutEnabled,
                (keep & 1024) != 0 ? config.position : position,
                config.delay, config.rotation, config.emitter);
    }

    public static Position toPosition(AssetUtils position) {
        if (position instanceof PositionOffset) {
            PositionOffset offset = (PositionOffset) position;
            return new Position.Absolute(offset.positionX, offset.positionY);
        }
        if (position instanceof BetweenRange) {
            BetweenRange range = (BetweenRange) position;
            PositionOffset min = (PositionOffset) range.min;
            PositionOffset max = (PositionOffset) range.max;
            return new Position.Absolute(min.positionX, min.positionY)
                    .between(new Position.Absolute(max.positionX, max.positionY));
        }
        DefaultRange relative = position instanceof DefaultRange ? (DefaultRange) position : new DefaultRange();
        return new Position.Relative(relative.x, relative.y);
    }

    /** The burst as the confetti library's Party. */
    public Party toParty() {
        List<Size> sizes = new ArrayList<>();
        for (Object item : size) {
            StickerSize s = (StickerSize) item;
            sizes.add(new Size(s.sizeInDp, s.mass, s.massVariance));
        }
        List<Shape> shapeList = new ArrayList<>();
        for (Object item : shapes) {
            shapeList.add(item == PrimaryShape.INSTANCE ? Shape.Square.INSTANCE : Shape.Circle.INSTANCE);
        }
        List<Integer> colorList = new ArrayList<>();
        for (Object item : colors) {
            colorList.add((Integer) item);
        }
        Rotation partyRotation = new Rotation(rotation.enabled, rotation.speed, rotation.variance,
                rotation.multiplier2D, rotation.multiplier3D);
        // scale is the time between two particles as a fraction of a second (1 / 150 for 150 a
        // second), as the library's perSecond keeps it.
        int perSecond = Math.max(1, Math.round(1f / emitter.scale));
        return new Party(angle, spread, speed, maxSpeed, damping, sizes, colorList, shapeList, timeToLive,
                fadeOutEnabled, toPosition(position), delay, partyRotation,
                new Emitter(emitter.durationMillis, TimeUnit.MILLISECONDS).perSecond(perSecond));
    }
}
