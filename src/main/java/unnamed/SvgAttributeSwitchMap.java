/*
 * Builds a lookup array that turns each SvgAttribute constant into a fixed case number from 1 to
 * 54. Code can then switch on this array indexed by the constant's ordinal and get stable
 * integers. The static block fills one slot for each listed constant. Slots for unlisted constants
 * keep the default 0.
 */
package unnamed;

public abstract class SvgAttributeSwitchMap {
    /**
     * Indexed by ordinal, not by case number: if stroke has ordinal 2, slot 2 holds 4. The length
     * comes from the enum's constant count, so every ordinal has a slot, and 0 matches no case
     * number here.
     */
    public static final int[] $SwitchMap$unnamed$SvgAttribute = new int[SvgAttribute.values().length];

    static {
        // Each entry has its own try block. A NoSuchFieldError, raised when the enum loaded at run
        // time lacks that constant, then leaves only that slot at 0. A single outer try would drop
        // every later entry once one failed.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.fill.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.fill_rule.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.fill_opacity.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow the order of these statements, not the enum's declaration order.
        // Inserting an entry in the middle shifts every later number, and a switch written against
        // the old numbers would then pick the wrong branch.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_opacity.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_width.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_linecap.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_linejoin.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_miterlimit.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_dasharray.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stroke_dashoffset.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        // Numbers must stay unique; two attributes given the same number could not be told apart
        // by a switch reading this array.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.opacity.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.color.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        // Font attributes take 14 to 19, while the other font_ constants are numbered 44 to 52, so
        // the numbers do not follow attribute families.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_family.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_size.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_weight.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_style.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_stretch.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.text_decoration.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.direction.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.text_anchor.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.overflow.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // The marker shorthand has its own number, 24, apart from marker_start, marker_mid and
        // marker_end, so a switch can handle it separately.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.marker.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.marker_start.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.marker_mid.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.marker_end.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.display.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.visibility.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stop_color.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.stop_opacity.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // clip, clip_path and clip_rule take three numbers in a row, 32 to 34, and mask takes 35.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.clip.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.clip_path.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.clip_rule.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.mask.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        // The solid and viewport entries, 36 to 39, each pair a colour or fill with its opacity
        // under separate numbers.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.solid_color.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.solid_opacity.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.viewport_fill.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.viewport_fill_opacity.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.vector_effect.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.image_rendering.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.isolation.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.mix_blend_mode.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        // From here to the end, every number is above the original font block of 14 to 19, even
        // for attributes that start with font_.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_kerning.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_ligatures.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_position.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_caps.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_numeric.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variant_east_asian.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_feature_settings.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.font_variation_settings.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.letter_spacing.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        // word_spacing takes the highest number, 54; adding an attribute means giving it 55 or
        // more, not reusing a number.
        try {
            $SwitchMap$unnamed$SvgAttribute[SvgAttribute.word_spacing.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
    }
}
