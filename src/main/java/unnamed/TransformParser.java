/*
 * Parses a JSON transform object with keys "k", "x" and "y". "k" is read either as an array of
 * keyframes or as a single point. "x" and "y" are read as separate animatable values unless they
 * hold expression strings, which are skipped and reported with one warning. If "k" was present,
 * its result is returned; otherwise the x and y values are combined into one model.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public abstract class TransformParser {

    /**
     * The order matters: selectName returns the index in this list, so 0 is "k", 1 is "x" and 2 is
     * "y".
     */
    public static final Analytics NAMES = Analytics.fromStrings("k", "x", "y");

    public static TypedHolder parseAnimatableValue(JsonReader reader, ItemState composition) throws IOException {
        ArrayList keyframes = new ArrayList<>();
        // An array is treated as keyframes, each scaled by the display density; anything else is a
        // single static point.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                boolean isObject = reader.peek() == JsonToken.BEGIN_OBJECT;
                PathSegment keyframe = KeyframeParser.parseKeyframe(reader, composition, com.airbnb.lottie.utils.Utils.dpScale(), PointParser::parse, isObject, false);
                keyframes.add(new PathSegmentBuilder(composition, keyframe));
            }
            reader.endArray();
            // Keyframes are sorted by their natural ordering after all are read.
            Collections.sort(keyframes);
        } else {
            keyframes.add(new PathSegment(PointParser.parse(reader, com.airbnb.lottie.utils.Utils.dpScale())));
        }
        return new TypedHolder(keyframes, 2);
    }

    public static TransformModel parseTransform(JsonReader reader, ItemState composition) throws IOException {
        AnimatableValue transformAnchorPoint = null;
        TypedHolder transformAnchorFrames = null;
        AnimatableValue transformScaleValue = null;
        int hasExpressions = 0;

        reader.beginObject();
        while (reader.peek() != JsonToken.END_OBJECT) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    transformAnchorFrames = parseAnimatableValue(reader, composition);
                    break;
                case 1:
                    if (reader.peek() == JsonToken.STRING) {
                        reader.skipValue();
                        hasExpressions = 1;
                        // The expression string has already been consumed, so the value stays null
                        // and the loop moves to the next name.
                        continue;
                    }
                    transformScaleValue = ScreenUtils.parseAnimatable(reader, composition, true);
                    break;
                case 2:
                    if (reader.peek() == JsonToken.STRING) {
                        reader.skipValue();
                        hasExpressions = 1;
                        continue;
                    }
                    transformAnchorPoint = ScreenUtils.parseAnimatable(reader, composition, true);
                    break;
                default:
                    // Both the unmatched name and its value are skipped, keeping the reader
                    // aligned on the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (hasExpressions != 0) {
            composition.addWarning("Lottie doesn't support expressions.");
        }

        // When "k" is present, any parsed x and y values are discarded, so {"k":[...],"x":...}
        // yields only the keyframes.
        if (transformAnchorFrames != null) {
            return transformAnchorFrames;
        }
        return new TransformModelImpl(transformScaleValue, transformAnchorPoint);
    }
}
