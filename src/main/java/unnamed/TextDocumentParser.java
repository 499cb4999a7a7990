/*
 * Reads one JSON object of text properties into a TextProperties, matching keys by index against a
 * fixed table of 13 names. Each recognized key fills one local, and unknown keys are skipped.
 * Missing keys keep their defaults: null text, font and points, zero sizes, tracking and colors,
 * CENTER alignment, and strokeOverFill true. Only position and box size are multiplied by the
 * scale argument f. Font size, line height, line spacing and stroke width are taken as given.
 */
package unnamed;

import android.graphics.PointF;

public final class TextDocumentParser implements ValueConverter {
    public static final TextDocumentParser INSTANCE = new TextDocumentParser();
    /**
     * The order matters because selectName returns an index into this list that the switch cases 0
     * to 12 rely on. Inserting a name shifts every later case.
     */
    public static final Analytics NAMES = Analytics.fromStrings("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

    @Override
    public Object convert(JsonReader beginObject, float f) throws ParseException {
        beginObject.beginObject();
        String text = null, fontFamily = null;
        float fontSize = 0.0f, lineHeight = 0.0f, lineSpacing = 0.0f, strokeWidth = 0.0f;
        TextAlignment justify = TextAlignment.CENTER;
        int tracking = 0, fillColor = 0, strokeColor = 0;
        boolean strokeOverFill = true;
        PointF position = null, boxSize = null;
        while (beginObject.hasNext()) {
            // An unmatched name lands in the default branch, which must skip both the name and its
            // value to keep the reader aligned on the next key.
            switch (beginObject.selectName(NAMES)) {
                case 0:
                    text = beginObject.nextString();
                    break;
                case 1:
                    fontFamily = beginObject.nextString();
                    break;
                case 2:
                    fontSize = (float) beginObject.nextDouble();
                    break;
                case 3:
                    int justifyIndex = beginObject.nextInt();
                    // Any index above CENTER's ordinal or below 0 falls back to CENTER, so -1
                    // gives CENTER. No constant declared after CENTER can be chosen.
                    justify = (justifyIndex > TextAlignment.CENTER.ordinal() || justifyIndex < 0 ? TextAlignment.CENTER : TextAlignment.values()[justifyIndex]);
                    break;
                case 4:
                    tracking = beginObject.nextInt();
                    break;
                case 5:
                    lineHeight = (float) beginObject.nextDouble();
                    break;
                case 6:
                    lineSpacing = (float) beginObject.nextDouble();
                    break;
                case 7:
                    // Color parsing is delegated to ColorParser, which consumes the value from the
                    // same reader.
                    fillColor = ColorParser.parse(beginObject);
                    break;
                case 8:
                    strokeColor = ColorParser.parse(beginObject);
                    break;
                case 9:
                    strokeWidth = (float) beginObject.nextDouble();
                    break;
                case 10:
                    strokeOverFill = beginObject.nextBoolean();
                    break;
                case 11:
                    beginObject.beginArray();
                    // Reads exactly two numbers and scales each by f, so [100, 50] with f of 2
                    // gives (200, 100).
                    position = new PointF((float) beginObject.nextDouble() * f, (float) beginObject.nextDouble() * f);
                    beginObject.endArray();
                    break;
                case 12:
                    beginObject.beginArray();
                    boxSize = new PointF((float) beginObject.nextDouble() * f, (float) beginObject.nextDouble() * f);
                    beginObject.endArray();
                    break;
                default:
                    beginObject.skipName();
                    beginObject.skipValue();
                    break;
            }
        }
        beginObject.endObject();
        // The result is built only after endObject succeeds, so a parse error anywhere throws
        // before any TextProperties exists.
        TextProperties documentData = new TextProperties();
        documentData.text = text;
        documentData.fontFamily = fontFamily;
        documentData.fontSize = fontSize;
        documentData.justify = justify;
        documentData.tracking = tracking;
        documentData.lineHeight = lineHeight;
        documentData.lineSpacing = lineSpacing;
        documentData.fillColor = fillColor;
        documentData.strokeColor = strokeColor;
        documentData.strokeWidth = strokeWidth;
        documentData.strokeOverFill = strokeOverFill;
        documentData.position = position;
        documentData.boxSize = boxSize;
        return documentData;
    }
}
