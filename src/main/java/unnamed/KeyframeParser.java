/*
 * Reads one animation keyframe from a JSON stream and turns its easing control points into Android
 * interpolators. parseKeyframe picks one of three layouts from its two flags. With both flags set,
 * it reads an object that may carry one shared easing curve or separate curves for the x and y
 * axes. With only spatialIn set, it reads an object with one curve. Otherwise it reads a bare
 * value. Control points go through createInterpolator, which clamps them and falls back when the
 * platform rejects the curve.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.math.MathUtils;
import androidx.core.os.TraceCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;

public abstract class KeyframeParser {
    /**
     * Shared default, used whenever a keyframe has no usable control points or is held.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * The switch cases in parseKeyframe follow the order of these eight names, 0 to 7; unmatched
     * names reach the default branch and are skipped.
     */
    public static final Analytics keyNames = Analytics.fromStrings("t", "s", "e", "o", "i", "h", "to", "ti");
    /**
     * Names used inside object-form control points: case 0 fills the x values and case 1 the y
     * values.
     */
    public static final Analytics pointKeyNames = Analytics.fromStrings("x", "y");

    /**
     * Builds a cubic path interpolator from two control points. The points are clamped in place,
     * so callers see their PointF objects change: x to [-1, 1] and y to [-100, 100]. For example,
     * (1.5, 200) becomes (1, 100).
     */
    public static Interpolator createInterpolator(PointF cp1, PointF cp2) {
        cp1.x = MathUtils.clamp(cp1.x, -1f, 1f);
        cp1.y = MathUtils.clamp(cp1.y, -100f, 100f);
        cp2.x = MathUtils.clamp(cp2.x, -1f, 1f);
        cp2.y = MathUtils.clamp(cp2.y, -100f, 100f);

        TraceCompat.beginSection("KeyframeParser#createInterpolator");
        Interpolator interpolator;
        try {
            interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
        } catch (IllegalArgumentException e) {
            // Only this exact message triggers a retry with the first x capped at 1 and the second
            // x raised to at least 0. Since x was already clamped, the retry changes only a
            // negative second x, so -0.4 becomes 0. Any other rejection gets a new linear
            // interpolator.
            if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                interpolator = PathInterpolatorCompat.create(Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
            } else {
                // Fall back to linear.
                interpolator = new LinearInterpolator();
            }
        }

        // The trace section closes after both the normal and the fallback paths.
        TraceCompat.endSection();

        return interpolator;
    }

    /**
     * Expects the reader at the keyframe value. Missing fields keep their defaults: start frame 0,
     * null start and end values, and linear easing. spatialOut without spatialIn takes the bare
     * value branch.
     */
    public static PathSegment parseKeyframe(
            JsonReader reader, ItemState composition, float scale, ValueParser valueParser,
            boolean spatialIn, boolean spatialOut) throws IOException {
        if (spatialIn && spatialOut) {
            PointF cp1 = null;
            PointF cp2 = null;
            PointF xCp1 = null;
            PointF yCp1 = null;
            PointF xCp2 = null;
            PointF yCp2 = null;
            // Tangent points read from the object and attached to the keyframe after it is built.
            PointF spatialOutTmp = null;
            PointF spatialInTmp = null;
            Object startValue = null;
            Object endValue = null;
            Interpolator interpolator = linearInterpolator;
            float startFrame = 0f;
            boolean hold = false;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(keyNames)) {
                    case 0:
                        startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        // Start and end values are read by the supplied parser at the given scale,
                        // so their type depends on that parser.
                        startValue = valueParser.parse(reader, scale);
                        break;
                    case 2:
                        endValue = valueParser.parse(reader, scale);
                        break;
                    case 3:
                        // Separate control points for x and y.
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            float x1 = 0.0f;
                            float y1 = 0.0f;
                            float x2 = 0.0f;
                            float y2 = 0.0f;
                            while (reader.hasNext()) {
                                switch (reader.selectName(pointKeyNames)) {
                                    case 0:
                                        if (reader.peek() == JsonToken.NUMBER) {
                                            // A single number sets the value for both curves. An
                                            // array gives the x-axis curve its first number and
                                            // the y-axis curve its second, or the first number to
                                            // both when only one is present.
                                            x1 = x2 = (float) reader.nextDouble();
                                        } else {
                                            reader.beginArray();
                                            x1 = x2 = (float) reader.nextDouble();
                                            if (reader.peek() == JsonToken.NUMBER) {
                                                x2 = (float) reader.nextDouble();
                                            }
                                            reader.endArray();
                                        }
                                        break;
                                    case 1:
                                        if (reader.peek() == JsonToken.NUMBER) {
                                            y1 = y2 = (float) reader.nextDouble();
                                        } else {
                                            reader.beginArray();
                                            y1 = y2 = (float) reader.nextDouble();
                                            if (reader.peek() == JsonToken.NUMBER) {
                                                y2 = (float) reader.nextDouble();
                                            }
                                            reader.endArray();
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                }
                            }
                            // Component 1 of each axis forms the x-axis curve's point and
                            // component 2 the y-axis curve's point. For example, x [0.2, 0.4] with
                            // y [0.1, 0.9] gives (0.2, 0.1) and (0.4, 0.9).
                            xCp1 = new PointF(x1, y1);
                            yCp1 = new PointF(x2, y2);
                            reader.endObject();
                        } else {
                            // The plain form is one point read at the keyframe scale and feeds a
                            // shared curve.
                            cp1 = PointParser.parse(reader, scale);
                        }
                        break;
                    case 4:
                        // Separate control points for x and y.
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            reader.beginObject();
                            float x1 = 0.0f;
                            float y1 = 0.0f;
                            float x2 = 0.0f;
                            float y2 = 0.0f;
                            while (reader.hasNext()) {
                                switch (reader.selectName(pointKeyNames)) {
                                    case 0:
                                        if (reader.peek() == JsonToken.NUMBER) {
                                            x1 = x2 = (float) reader.nextDouble();
                                        } else {
                                            reader.beginArray();
                                            x1 = x2 = (float) reader.nextDouble();
                                            if (reader.peek() == JsonToken.NUMBER) {
                                                x2 = (float) reader.nextDouble();
                                            }
                                            reader.endArray();
                                        }
                                        break;
                                    case 1:
                                        if (reader.peek() == JsonToken.NUMBER) {
                                            y1 = y2 = (float) reader.nextDouble();
                                        } else {
                                            reader.beginArray();
                                            y1 = y2 = (float) reader.nextDouble();
                                            if (reader.peek() == JsonToken.NUMBER) {
                                                y2 = (float) reader.nextDouble();
                                            }
                                            reader.endArray();
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                }
                            }
                            xCp2 = new PointF(x1, y1);
                            yCp2 = new PointF(x2, y2);
                            reader.endObject();
                        } else {
                            cp2 = PointParser.parse(reader, scale);
                        }
                        break;
                    case 5:
                        // Only the integer 1 marks a hold; any other number leaves easing enabled.
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        spatialOutTmp = PointParser.parse(reader, scale);
                        break;
                    case 7:
                        spatialInTmp = PointParser.parse(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            Interpolator xInterpolator = null;
            Interpolator yInterpolator = null;
            // Hold wins over both curve forms and keeps the linear default. A shared curve needs
            // both plain points, and the split form needs all four axis points. Mixing a plain in
            // point with an object-form out point therefore leaves easing linear.
            if (hold) {
                // If it's hold, create a Keyframe that will not be interpolated.
                endValue = startValue;
            } else if (cp1 != null && cp2 != null) {
                interpolator = createInterpolator(cp1, cp2);
            } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
                xInterpolator = createInterpolator(xCp1, xCp2);
                yInterpolator = createInterpolator(yCp1, yCp2);
                // With split curves, the single interpolator is cleared and the keyframe is built
                // by the constructor that takes separate x and y interpolators.
                interpolator = null;
            }

            PathSegment keyframe;
            if (xInterpolator != null && yInterpolator != null) {
                keyframe = new PathSegment(composition, startValue, endValue, xInterpolator, yInterpolator, startFrame);
            } else {
                keyframe = new PathSegment(composition, startValue, endValue, interpolator, startFrame, null);
            }
            // Tangents are set on the finished keyframe, so they stay null when the JSON omits
            // them.
            keyframe.spatialOut = spatialOutTmp;
            keyframe.spatialIn = spatialInTmp;
            return keyframe;
        } else if (spatialIn) {
            PointF cp1 = null;
            PointF cp2 = null;
            PointF spatialOutTmp = null;
            PointF spatialInTmp = null;
            Object startValue = null;
            Object endValue = null;
            Interpolator interpolator = linearInterpolator;
            float startFrame = 0.0F;
            boolean hold = false;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(keyNames)) {
                    case 0:
                        startFrame = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueParser.parse(reader, scale);
                        break;
                    case 2:
                        endValue = valueParser.parse(reader, scale);
                        break;
                    case 3:
                        // In this branch, control points are read at scale 1, while the spatial
                        // tangents use the keyframe scale; there is no object form here.
                        cp1 = PointParser.parse(reader, 1f);
                        break;
                    case 4:
                        cp2 = PointParser.parse(reader, 1f);
                        break;
                    case 5:
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        spatialOutTmp = PointParser.parse(reader, scale);
                        break;
                    case 7:
                        spatialInTmp = PointParser.parse(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();

            if (hold) {
                // If it's hold, create a Keyframe that will not be interpolated.
                endValue = startValue;
                interpolator = linearInterpolator;
            } else if (cp1 != null && cp2 != null) {
                interpolator = createInterpolator(cp1, cp2);
            }

            PathSegment keyframe = new PathSegment(composition, startValue, endValue, interpolator,
                    startFrame, null);
            keyframe.spatialOut = spatialOutTmp;
            keyframe.spatialIn = spatialInTmp;
            return keyframe;
        } else {
            // No object is read here: the whole JSON value goes to the value parser and becomes a
            // keyframe through the single-value constructor.
            Object value = valueParser.parse(reader, scale);
            return new PathSegment(value);
        }
    }
}
