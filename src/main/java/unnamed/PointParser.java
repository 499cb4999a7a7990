/*
 * Turns one point value of an animation's JSON into a PointF, with both coordinates multiplied by
 * scale. The next token decides which form is read. Object fields are matched by index against
 * POINT_NAMES: 0 for "x" and 1 for "y". Each field value may itself be an array, in which case its
 * first number counts.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

/**
 * Reads a point of an animation's JSON, scaled: a pair [x, y], an object {"x": .., "y": ..} or
 * one number used for both.
 */
public final class PointParser {
    public static final Analytics POINT_NAMES = Analytics.fromStrings("x", "y");

    private PointParser() {
    }

    public static PointF parse(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            // Bare numbers are read as x and then y from the enclosing container. The loop then
            // skips that container's remaining values without closing it.
            case NUMBER: {
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                // For example, 2 and 4 with scale 1.5 give (3, 6).
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_ARRAY: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                // A third (z) coordinate and anything after it is ignored.
                while (reader.peek() != JsonToken.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            }
            case BEGIN_OBJECT: {
                // Keys that are absent stay 0: {"x": 2} with scale 3 gives (6, 0).
                float x = 0f;
                float y = 0f;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_NAMES)) {
                        case 0:
                            x = readFloat(reader);
                            break;
                        case 1:
                            y = readFloat(reader);
                            break;
                        default:
                            // Any other name, such as "z", is skipped along with its value.
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            }
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    // A number, or the first number of an array.
    private static float readFloat(JsonReader reader) throws IOException {
        // For example, [5, 7] yields 5 and "5" as a plain number yields 5; the values after the
        // first in an array are dropped.
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}
