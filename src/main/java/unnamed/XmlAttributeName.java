/*
 * Maps SVG attribute name strings to enum constants. A static table is filled once from the
 * constants' names, and fromString looks a string up in it, falling back to UNSUPPORTED.
 */
package unnamed;

import java.util.HashMap;

/**
 * The attribute names an SVG element can carry. Names with a hyphen ("stroke-width") stand as
 * constants with an underscore; any other name is UNSUPPORTED.
 */
public enum XmlAttributeName {
    CLASS, clip, clip_path, clipPathUnits, clip_rule, color, cx, cy, direction, dx, dy, fx, fy, d,
    display, fill, fill_rule, fill_opacity, font, font_family, font_size, font_weight, font_style,
    gradientTransform, gradientUnits, height, href, id, marker, marker_start, marker_mid, marker_end,
    markerHeight, markerUnits, markerWidth, mask, maskContentUnits, maskUnits, media, offset, opacity,
    orient, overflow, pathLength, patternContentUnits, patternTransform, patternUnits, points,
    preserveAspectRatio, r, refX, refY, requiredFeatures, requiredExtensions, requiredFormats,
    requiredFonts, rx, ry, solid_color, solid_opacity, spreadMethod, startOffset, stop_color,
    stop_opacity, stroke, stroke_dasharray, stroke_dashoffset, stroke_linecap, stroke_linejoin,
    stroke_miterlimit, stroke_opacity, stroke_width, style, systemLanguage, text_anchor,
    text_decoration, transform, type, vector_effect, version, viewBox, width, x, y, x1, y1, x2, y2,
    viewport_fill, viewport_fill_opacity, visibility, UNSUPPORTED;

    private static final HashMap<String, XmlAttributeName> NAMES = new HashMap<>();

    static {
        for (XmlAttributeName attribute : values()) {
            // CLASS is in capitals because class is a Java keyword; its key is the lower-case
            // attribute name.
            if (attribute == CLASS) {
                NAMES.put("class", attribute);
            } else if (attribute != UNSUPPORTED) {
                // Underscores become hyphens, so stroke_width is keyed as stroke-width, while
                // camel-case names such as viewBox are keyed as they are. UNSUPPORTED gets no key.
                NAMES.put(attribute.name().replace('_', '-'), attribute);
            }
        }
    }

    public static XmlAttributeName fromString(String name) {
        // Lookup is exact and case-sensitive: viewbox and stroke_width both give UNSUPPORTED, and
        // a null name also misses the table.
        XmlAttributeName attribute = NAMES.get(name);
        return attribute != null ? attribute : UNSUPPORTED;
    }
}
