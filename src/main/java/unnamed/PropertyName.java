/*
 * Maps SVG and CSS property names to constants through a table built once, when the class loads.
 * fromString is then a single hash lookup that falls back to UNSUPPORTED, so callers can switch on
 * the result without a null check.
 */
package unnamed;

import java.util.HashMap;

/**
 * SVG attribute and CSS property names. CssStyle.parseProperty switches on the ordinals, so the
 * order of the constants is fixed: do not insert, remove or reorder any of them. Constant names
 * are the property names with '-' written as '_'.
 */
public enum PropertyName {
    CLASS,                      // 0
    clip,
    clip_path,
    clipPathUnits,
    clip_rule,
    color,                      // 5
    cx,
    cy,
    direction,
    dx,
    dy,                         // 10
    fx,
    fy,
    d,
    dominant_baseline,
    display,                    // 15
    filter,
    fill,
    fill_rule,
    fill_opacity,
    font,                       // 20
    font_family,
    font_feature_settings,
    font_size,
    font_size_adjust,
    font_style,                 // 25
    font_weight,
    font_kerning,
    font_variant,
    font_variant_ligatures,
    font_variant_position,      // 30
    font_variant_caps,
    font_variant_numeric,
    font_variant_east_asian,
    font_variation_settings,
    gradientTransform,          // 35
    gradientUnits,
    height,
    href,
    id,
    image_rendering,            // 40
    isolation,
    letter_spacing,
    marker,
    marker_start,
    marker_mid,                 // 45
    marker_end,
    markerHeight,
    markerUnits,
    markerWidth,
    mask,                       // 50
    maskContentUnits,
    maskUnits,
    media,
    mix_blend_mode,
    offset,                     // 55
    opacity,
    orient,
    overflow,
    pathLength,
    patternContentUnits,        // 60
    patternTransform,
    patternUnits,
    points,
    preserveAspectRatio,
    r,                          // 65
    refX,
    refY,
    requiredFeatures,
    requiredExtensions,
    requiredFormats,            // 70
    requiredFonts,
    rx,
    ry,
    solid_color,
    solid_opacity,              // 75
    spreadMethod,
    startOffset,
    stop_color,
    stop_opacity,
    stroke,                     // 80
    stroke_dasharray,
    stroke_dashoffset,
    stroke_linecap,
    stroke_linejoin,
    stroke_miterlimit,          // 85
    stroke_opacity,
    stroke_width,
    style,
    systemLanguage,
    text_anchor,                // 90
    text_decoration,
    transform,
    type,
    unicode_bidi,
    vector_effect,              // 95
    version,
    viewBox,
    width,
    word_spacing,
    writing_mode,               // 100
    x,
    y,
    x1,
    y1,
    x2,                         // 105
    y2,
    viewport_fill,
    viewport_fill_opacity,
    visibility,
    UNSUPPORTED;                // 110: any name not listed above

    /**
     * Filled only by the static block below. It holds every constant except UNSUPPORTED, keyed by
     * its written name.
     */
    private static final HashMap<String, PropertyName> BY_NAME = new HashMap<>();

    static {
        for (PropertyName name : values()) {
            // "class" is a Java keyword, so that constant is named CLASS and its key is set by
            // hand. Its own name would give "CLASS", which a case-sensitive lookup of "class"
            // never matches.
            if (name == CLASS) {
                BY_NAME.put("class", name);
            } else if (name != UNSUPPORTED) {
                // Example: stroke_dasharray is keyed "stroke-dasharray". Camel-case names such as
                // clipPathUnits contain no '_' and keep their case, matching SVG's attribute
                // spelling.
                BY_NAME.put(name.name().replace('_', '-'), name);
            }
        }
    }

    /**
     * The constant for a name as written in SVG or CSS; UNSUPPORTED for any other name.
     */
    public static PropertyName fromString(String text) {
        // The lookup is case-sensitive, so "Fill" gives UNSUPPORTED. A null text finds no entry
        // and also gives UNSUPPORTED.
        PropertyName name = BY_NAME.get(text);
        return name != null ? name : UNSUPPORTED;
    }
}
