/*
 * Holds one field per style property together with a bit mask, specifiedFlags, that records which
 * properties were set by input. createDefault assigns starting values to the fields and presets
 * the mask. parseProperty takes one lower-cased name and value, turns the name into a PropertyName
 * ordinal and switches on it. Each case parses the value with ValueParser, FontProperty,
 * TypedHolder or TextMode helpers, stores the result and ORs that property's own bit into the
 * mask. clone gives the copy its own dash array but shares every other field value with the
 * source.
 */
package unnamed;

import java.util.List;

/**
 * Set of style properties filled in from (CSS-like) "property:value" input.
 * <p/>
 * Use {@link #createDefault()} for the initial values and
 * {@link #parseProperty(CssStyle, String, String, boolean)} to set one property.
 */
public final class CssStyle implements Cloneable {

    /**
     * One bit per property that has been specified.
     */
    public long specifiedFlags = 0;

    /**
     * Set from parsePaint; parseProperty sets bit 1L whatever parsePaint returns, including null.
     */
    public PaintValue fill;

    public FillRule fillRule;

    public Float fillOpacity;

    public PaintValue stroke;

    public Float strokeOpacity;

    public Float strokeScale;

    /**
     * A value that makes parseLength throw SyntaxErrorException leaves the previous width in
     * place.
     */
    public GradientAttribute strokeWidth;

    /**
     * Null by default and after "none"; clone gives the copy a separate array, so replacing
     * entries in one style's array does not change the other's.
     */
    public GradientAttribute[] strokeDashArray;

    public LineCap strokeLineCap;

    public LineJoin strokeLineJoin;

    public Float strokeMiterLimit;

    public GradientAttribute strokeDashOffset;

    public Float opacity;

    public FillRule clipRule;

    public ColorValue color;

    /**
     * Holds either a parsed color or the shared CurrentColorValue instance.
     */
    public PaintValue stopColor;

    public Float stopOpacity;

    public String mask;

    public PaintValue solidColor;

    public Float solidOpacity;

    public PaintValue viewportFill;

    public Float viewportFillOpacity;

    public ImageLoader2 imageLoader;

    public Isolation isolation;

    public IsolationMode isolationMode;

    /**
     * False only for the keyword "none"; every other accepted display keyword maps to true.
     */
    public Boolean display;

    /**
     * True only for "visible"; "hidden" and "collapse" both give false.
     */
    public Boolean visibility;

    public Direction direction;

    public Boolean overflow;

    public AnchorPosition anchorPosition;

    /**
     * The "marker" shorthand case writes the same parsed URL to all three.
     */
    public String markerStart, markerMid, markerEnd;

    public List fontFamily;

    public GradientAttribute fontSize;

    public FontStyle fontStyle;

    public FontVariant fontVariant;

    public TextMode textMode;

    public Float fontWeight;

    public SnapMode snapMode;

    public FontProperty fontLigatures;

    public FontProperty fontPosition;

    public FontProperty fontCaps;

    public FontProperty fontNumeric;

    public FontProperty fontEastAsian;

    public FontProperty fontFeatures;

    /**
     * Filled only by TypedHolder.parseFilterMap, and only for declarations that are not inherited.
     */
    public TypedHolder typedHolder;

    public String clipPath;

    public StrokeMode strokeMode;

    public GradientAttribute wordSpacing;
    public GradientAttribute letterSpacing;

    /**
     * Returns a new style with starting values, for example a 12pt font size, weight 400, a stroke
     * width of 1, a miter limit of 4 and full opacity, with no stroke paint, markers, clip path or
     * mask.
     */
    static public CssStyle createDefault() {
        final CssStyle math = new CssStyle();

        math.fill = ColorValue.DEFAULT_COLOR;
        math.fillRule = FillRule.NonZero;
        math.fillOpacity = 1f;
        math.stroke = null;
        math.strokeOpacity = 1f;
        math.strokeScale = null;
        math.strokeWidth = new GradientAttribute(1f);
        math.strokeLineCap = LineCap.Butt;
        math.strokeLineJoin = LineJoin.Miter;
        math.strokeMiterLimit = 4f;
        math.strokeDashArray = null;
        math.strokeDashOffset = GradientAttribute.DEFAULT;
        math.opacity = 1f;

        math.color = ColorValue.DEFAULT_COLOR;
        math.fontFamily = null;
        math.fontSize = new GradientAttribute(12f, SvgUnit.pt);
        math.fontWeight = 400f;
        math.fontStyle = FontStyle.normal;
        math.fontVariant = FontVariant.None;
        math.direction = Direction.LTR;
        math.anchorPosition = AnchorPosition.Start;
        math.overflow = true;
        math.imageLoader = null;
        math.markerStart = null;
        math.markerMid = null;
        math.markerEnd = null;

        math.display = true;

        math.visibility = true;
        math.stopColor = ColorValue.DEFAULT_COLOR;
        math.stopOpacity = 1f;
        math.clipPath = null;

        math.clipRule = FillRule.NonZero;
        math.mask = null;
        math.solidColor = null;
        math.solidOpacity = 1f;
        math.viewportFill = null;
        math.viewportFillOpacity = 1f;

        math.strokeMode = StrokeMode.None;

        math.isolation = Isolation.auto;
        math.isolationMode = IsolationMode.auto;
        math.textMode = TextMode.normal;
        math.typedHolder = null;
        math.snapMode = SnapMode.auto;

        math.fontLigatures = FontProperty.DEFAULT_LIGATURES;
        math.fontPosition = FontProperty.DEFAULT_POSITION;
        math.fontCaps = FontProperty.DEFAULT_CAPS;
        math.fontNumeric = FontProperty.DEFAULT_NUMERIC;
        math.fontEastAsian = FontProperty.DEFAULT_EAST_ASIAN;
        math.fontFeatures = FontProperty.DEFAULT_FEATURES;

        math.letterSpacing = GradientAttribute.DEFAULT;
        math.wordSpacing = GradientAttribute.DEFAULT;

        // The mask is preset to a fixed non-zero constant rather than 0, so a fresh default style
        // already reports some bits as specified before any parseProperty call.
        math.specifiedFlags = -1159984767303681L;
        return math;
    }

    /**
     * super.clone copies the fields one by one, so the copy shares objects such as fontFamily and
     * the paints with this style; only the dash array is cloned. Array clone is shallow, so its
     * GradientAttribute elements are still shared.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        final CssStyle copy = (CssStyle) super.clone();
        if (strokeDashArray != null) {
            copy.strokeDashArray = strokeDashArray.clone();
        }
        return copy;
    }

    /**
     * Parses one property value into the given style and marks it as specified.
     * Empty values and "inherit" are ignored.
     *
     * @param lowerCasePropertyName  the property name.
     * @param lowercasePropertyValue the property value.
     */
    public static void parseProperty(final CssStyle into, final String lowerCasePropertyName, final String lowercasePropertyValue, final boolean isInherited) {

        // Both checks run before the name is looked up, so an empty value or "inherit" leaves the
        // fields and the mask unchanged for any property name.
        if (lowercasePropertyValue.length() == 0) {
            // Non-empty value expected.
        } else if (lowercasePropertyValue.equals("inherit")) {
            // nothing to set
        } else {
            // The switch keys on the enum ordinal, so changing the declaration order of
            // PropertyName constants would send names to other cases.
            int ordinal = PropertyName.fromString(lowerCasePropertyName).ordinal();
            // Shared instance stored for stop-color, solid-color and viewport-fill when the value
            // equals "currentColor".
            CurrentColorValue currentColor = CurrentColorValue.INSTANCE;
            // cases are PropertyName ordinals
            switch (ordinal) {
                case 17:
                    into.fill = ValueParser.parsePaint(lowercasePropertyValue);
                    into.specifiedFlags |= 1L;
                    break;

                case 18:
                    // The field is assigned before the null test, so a value the parser rejects
                    // overwrites fillRule with null while leaving bit 2L clear. The same pattern
                    // recurs in many later cases.
                    if ((into.fillRule = ValueParser.parseFillRule(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 2L;
                    }
                    break;

                case 19:
                    if ((into.fillOpacity = ValueParser.parseOpacity(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 4L;
                    }
                    break;

                case 80:
                    into.stroke = ValueParser.parsePaint(lowercasePropertyValue);
                    into.specifiedFlags |= 8L;
                    break;

                case 86:
                    if ((into.strokeOpacity = ValueParser.parseOpacity(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x10L;
                    }
                    break;
                case 87:
                    // When parseLength throws, neither the assignment nor the flag runs, so the
                    // earlier width survives. The null-returning parsers above behave differently:
                    // they overwrite the field.
                    try {
                        into.strokeWidth = ValueParser.parseLength(lowercasePropertyValue);
                        into.specifiedFlags |= 0x20L;
                    } catch (SyntaxErrorException exc) {
                        // invalid value is ignored
                    }
                    break;
                case 83:
                    if ((into.strokeLineCap = ValueParser.parseLineCap(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x40L;
                    }
                    break;
                case 84:
                    if ((into.strokeLineJoin = ValueParser.parseLineJoin(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x80L;
                    }
                    break;
                case 85:
                    try {
                        into.strokeMiterLimit = ValueParser.parseFloatValue(lowercasePropertyValue);
                        into.specifiedFlags |= 0x100L;
                    } catch (SyntaxErrorException exc) {
                        // invalid value is ignored
                    }
                    break;
                case 81:
                    // "none" is handled before parseLengthList: it clears the array and still
                    // marks bit 0x200L as specified. A list that fails to parse leaves the field
                    // null and the bit clear.
                    if ("none".equals(lowercasePropertyValue)) {
                        into.strokeDashArray = null;
                        into.specifiedFlags |= 0x200L;
                    } else if ((into.strokeDashArray = ValueParser.parseLengthList(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x200L;
                    }
                    break;
                case 82:
                    try {
                        into.strokeDashOffset = ValueParser.parseLength(lowercasePropertyValue);
                        into.specifiedFlags |= 0x400L;
                    } catch (SyntaxErrorException exc) {
                        // invalid value is ignored
                    }
                    break;

                case 56:
                    // Bit 0x800L is set whatever parseOpacity returns, so opacity may end up null
                    // while marked as specified.
                    into.opacity = ValueParser.parseOpacity(lowercasePropertyValue);
                    into.specifiedFlags |= 0x800L;
                    break;

                case 5:
                    into.color = ValueParser.parseColor(lowercasePropertyValue);
                    into.specifiedFlags |= 0x1000L;
                    break;

                case 20:
                    // The font shorthand is skipped for inherited declarations. parseFont writes
                    // straight into the style, and this case sets no bit itself.
                    if (isInherited) break;
                    ValueParser.parseFont(into, lowercasePropertyValue);
                    break;

                case 21:
                    if ((into.fontFamily = ValueParser.parseFontFamily(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x2000L;
                    }
                    break;

                case 23:
                    if ((into.fontSize = ValueParser.parseFontSize(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x4000L;
                    }
                    break;

                case 26:
                    if ((into.fontWeight = ValueParser.parseFontWeight(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x8000L;
                    }
                    break;

                case 25:
                    if ((into.fontStyle = ValueParser.parseFontStyle(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x10000L;
                    }
                    break;

                case 24: {
                    // the value is only checked, not stored
                    Float fsa = ValueParser.parseSizeAdjust(lowercasePropertyValue);
                    if (fsa != null) {
                        into.specifiedFlags |= 0x8000000000000L;
                    }
                    break;
                }
                case 91:
                    if ((into.fontVariant = ValueParser.parseFontVariant(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x20000L;
                    }
                    break;

                case 8: {
                    Direction direction = null;
                    // Only the exact values "ltr" and "rtl" are accepted. Any other value, for
                    // example "auto", stores null in direction and leaves bit 0x1000000000L clear.
                    if (lowercasePropertyValue.equals("ltr")) {
                        direction = Direction.LTR;
                    } else if (lowercasePropertyValue.equals("rtl")) {
                        direction = Direction.RTL;
                    }
                    into.direction = direction;
                    if (direction != null) {
                        into.specifiedFlags |= 0x1000000000L;
                    }
                    break;
                }

                case 90:
                    if ((into.anchorPosition = ValueParser.parseAnchorPosition(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x40000L;
                    }
                    break;

                case 58:
                    if ((into.overflow = ValueParser.parseOverflow(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x80000L;
                    }
                    break;

                case 43: {
                    // sets all three markers at once
                    String marker = ValueParser.parseUrl(lowercasePropertyValue);
                    into.markerStart = marker;
                    into.markerMid = marker;
                    into.markerEnd = marker;
                    // 0xe00000 is 0x200000 | 0x400000 | 0x800000, the three bits set singly by the
                    // marker-start, marker-mid and marker-end cases.
                    into.specifiedFlags |= 0xe00000L;
                    break;
                }

                case 44:
                    into.markerStart = ValueParser.parseUrl(lowercasePropertyValue);
                    into.specifiedFlags |= 0x200000L;
                    break;

                case 45:
                    into.markerMid = ValueParser.parseUrl(lowercasePropertyValue);
                    into.specifiedFlags |= 0x400000L;
                    break;

                case 46:
                    into.markerEnd = ValueParser.parseUrl(lowercasePropertyValue);
                    into.specifiedFlags |= 0x800000L;
                    break;

                case 15:
                    // The value is looked up as "|value|" in a pipe-delimited keyword list. A
                    // value containing '|' is rejected first; otherwise "inline|block" would match
                    // as a substring. Example: "table" gives "|table|", which is found, so display
                    // becomes true; "tab" gives "|tab|", which is not found, so nothing changes.
                    if (lowercasePropertyValue.indexOf('|') < 0
                            && "|inline|block|list-item|run-in|compact|marker|table|inline-table|table-row-group|table-header-group|table-footer-group|table-row|table-column-group|table-column|table-cell|table-caption|none|"
                            .contains("|" + lowercasePropertyValue + "|")) {
                        into.display = !lowercasePropertyValue.equals("none");
                        into.specifiedFlags |= 0x1000000L;
                    }
                    break;

                case 109:
                    // Same pipe-delimited lookup as for display, over three keywords; the '|'
                    // check keeps "visible|hidden" from matching.
                    if (lowercasePropertyValue.indexOf('|') < 0 && "|visible|hidden|collapse|".contains("|" + lowercasePropertyValue + "|")) {
                        into.visibility = lowercasePropertyValue.equals("visible");
                        into.specifiedFlags |= 0x2000000L;
                    }
                    break;

                case 78:
                    if (lowercasePropertyValue.equals("currentColor")) {
                        into.stopColor = currentColor;
                    } else {
                        into.stopColor = ValueParser.parseColor(lowercasePropertyValue);
                    }
                    into.specifiedFlags |= 0x4000000L;
                    break;

                case 79:
                    into.stopOpacity = ValueParser.parseOpacity(lowercasePropertyValue);
                    into.specifiedFlags |= 0x8000000L;
                    break;

                case 1:
                    if ((into.imageLoader = ValueParser.parseImageLoader(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x100000L;
                    }
                    break;

                case 2:
                    into.clipPath = ValueParser.parseUrl(lowercasePropertyValue);
                    into.specifiedFlags |= 0x10000000L;
                    break;

                case 4:
                    into.clipRule = ValueParser.parseFillRule(lowercasePropertyValue);
                    into.specifiedFlags |= 0x20000000L;
                    break;

                case 50:
                    into.mask = ValueParser.parseUrl(lowercasePropertyValue);
                    into.specifiedFlags |= 0x40000000L;
                    break;

                case 74:
                    // Unlike most other cases, solid-color and solid-opacity are applied only when
                    // isInherited is true; otherwise the case returns without touching the style.
                    if (!isInherited) break;
                    if (lowercasePropertyValue.equals("currentColor")) {
                        into.solidColor = currentColor;
                    } else {
                        into.solidColor = ValueParser.parseColor(lowercasePropertyValue);
                    }
                    into.specifiedFlags |= 0x80000000L;
                    break;

                case 75:
                    if (!isInherited) break;
                    into.solidOpacity = ValueParser.parseOpacity(lowercasePropertyValue);
                    into.specifiedFlags |= 0x100000000L;
                    break;

                case 107:
                    if (lowercasePropertyValue.equals("currentColor")) {
                        into.viewportFill = currentColor;
                    } else {
                        into.viewportFill = ValueParser.parseColor(lowercasePropertyValue);
                    }
                    into.specifiedFlags |= 0x200000000L;
                    break;

                case 108:
                    into.viewportFillOpacity = ValueParser.parseOpacity(lowercasePropertyValue);
                    into.specifiedFlags |= 0x400000000L;
                    break;

                case 95: {
                    StrokeMode strokeMode = null;
                    if (lowercasePropertyValue.equals("none")) {
                        strokeMode = StrokeMode.None;
                    } else if (lowercasePropertyValue.equals("non-scaling-stroke")) {
                        strokeMode = StrokeMode.NonScalingStroke;
                    }
                    into.strokeMode = strokeMode;
                    if (strokeMode != null) {
                        into.specifiedFlags |= 0x800000000L;
                    }
                    break;
                }

                case 40:
                    if ((into.isolation = ValueParser.parseIsolation(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x2000000000L;
                    }
                    break;

                case 41: {
                    // Isolation mode, text mode, snap mode and the font variant cases return early
                    // for inherited declarations, so only non-inherited input changes these
                    // fields.
                    if (isInherited) break;
                    IsolationMode isolationMode = null;
                    if (lowercasePropertyValue.equals("auto")) {
                        isolationMode = IsolationMode.auto;
                    } else if (lowercasePropertyValue.equals("isolate")) {
                        isolationMode = IsolationMode.isolate;
                    }
                    into.isolationMode = isolationMode;
                    if (isolationMode != null) {
                        into.specifiedFlags |= 0x4000000000L;
                    }
                    break;
                }

                case 54:
                    if (isInherited) break;
                    if ((into.textMode = TextMode.fromString(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x8000000000L;
                    }
                    break;

                case 27:
                    if (isInherited) break;
                    if ((into.snapMode = FontProperty.parseSnapMode(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x2000000000000L;
                    }
                    break;

                case 28:
                    if (isInherited) break;
                    FontProperty.parseVariantShorthand(into, lowercasePropertyValue);
                    break;

                case 29:
                    if (isInherited) break;
                    if ((into.fontLigatures = FontProperty.parseLigatures(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x10000000000L;
                    }
                    break;

                case 30:
                    if (isInherited) break;
                    if ((into.fontPosition = FontProperty.parsePosition(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x20000000000L;
                    }
                    break;

                case 31: {
                    if (isInherited) break;
                    // "normal" stores DEFAULT_CAPS itself and sets the bit. Any other value is
                    // parsed into a new FontProperty built from DEFAULT_CAPS rather than into
                    // DEFAULT_CAPS. If parseCapsInto returns false, fontCaps becomes null and the
                    // bit stays clear.
                    FontProperty caps = FontProperty.DEFAULT_CAPS;
                    if (!lowercasePropertyValue.equals("normal")) {
                        FontProperty parsed = new FontProperty(caps);
                        caps = FontProperty.parseCapsInto(parsed, lowercasePropertyValue) ? parsed : null;
                    }
                    into.fontCaps = caps;
                    if (caps != null) {
                        into.specifiedFlags |= 0x40000000000L;
                    }
                    break;
                }

                case 32:
                    if (isInherited) break;
                    if ((into.fontNumeric = FontProperty.parseNumeric(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x80000000000L;
                    }
                    break;

                case 33:
                    if (isInherited) break;
                    if ((into.fontEastAsian = FontProperty.parseEastAsian(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x100000000000L;
                    }
                    break;

                case 22:
                    if (isInherited) break;
                    if ((into.fontFeatures = FontProperty.parseFeatures(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x200000000000L;
                    }
                    break;

                case 34:
                    if (isInherited) break;
                    if ((into.typedHolder = TypedHolder.parseFilterMap(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x4000000000000L;
                    }
                    break;

                case 42:
                    if ((into.letterSpacing = ValueParser.parseSpacing(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x10000000000000L;
                    }
                    break;

                case 99:
                    if ((into.wordSpacing = ValueParser.parseSpacing(lowercasePropertyValue)) != null) {
                        into.specifiedFlags |= 0x20000000000000L;
                    }
                    break;

                // Ordinals with no case, such as names this switch does not handle, fall through
                // here and leave the style unchanged.
                default:
                    break;
            }
        }
        // ignore any properties that were not directly recognized.
    }
}
