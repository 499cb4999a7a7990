/*
 * Builds Typeface objects with the platform Font and FontFamily builders from three sources: the
 * resource entries of a ChainedTransform, the content URIs of StickerState items, or a single font
 * resource. Each multi-font path adds every font that loads to one FontFamily.Builder. That
 * builder is created from the first such font. The path then asks findBestMatch, which scores with
 * styleDistance, for the family member nearest the requested Typeface style, and hands that
 * member's style to CustomFallbackBuilder. Fonts that fail to load are skipped, any other
 * exception makes the method return null, and findBestInfo always throws.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Creates typefaces through {@link Font} and {@link FontFamily}, using the font of the family
 * whose style is closest to the requested one.
 */
public final class FontFallbackTypefaces
        extends SegmentPool {

    /**
     * Creates a typeface from the font resources of the given entries. Entries that fail to load
     * are skipped; returns null when none loads.
     */
    @Override
    public Typeface createFromFamilyEntry(
            Context context, ChainedTransform chained, @Nullable Resources resources, int style) {
        // Stays null when any later builder step throws, so a failure in family or typeface
        // building also ends in a null return.
        Typeface result = null;
        try {
            // Created lazily because FontFamily.Builder takes its first font in the constructor;
            // later fonts are added with addFont.
            FontFamily.Builder familyBuilder = null;
            for (FontFileEntry entry : chained.entries) {
                try {
                    // An IOException from this build drops only this entry; the loop continues
                    // with the next one.
                    Font font = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight)
                            .setSlant(entry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(entry.ttcIndex).setFontVariationSettings(entry.variationSettings).build();
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // skip fonts that cannot be loaded
                }
            }
            // Reached when entries is empty or every entry failed to load.
            if (familyBuilder == null) {
                return null;
            }
            FontFamily family = familyBuilder.build();
            // The style comes from the closest existing font in the family, not directly from the
            // requested style bits.
            result =
                    new Typeface.CustomFallbackBuilder(family)
                            .setStyle(findBestMatch(family, style).getStyle())
                            .build();
        } catch (Exception e) {
            // Catch all the exception from the underlying font builder so app can continue working.
        }
        return result;
    }

    /**
     * Creates a typeface from the font files behind the given entries' URIs.
     */
    @Override
    public Typeface createFromFontInfo(Context context, StickerState[] args, int style) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder = null;
            for (StickerState arg : args) {
                try {
                    // Opened read-only; a null descriptor skips this entry without an error.
                    ParcelFileDescriptor fd = contentResolver.openFileDescriptor(arg.uri, "r", null);
                    if (fd == null) {
                        continue;
                    }
                    // try-with-resources closes the descriptor when the block ends, whether or not
                    // the font was built.
                    try (fd) {
                        Font font = new Font.Builder(fd).setWeight(arg.weight).setSlant(arg.italic
                                ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(
                                arg.ttcIndex).build();
                        if (familyBuilder == null) {
                            familyBuilder = new FontFamily.Builder(font);
                        } else {
                            familyBuilder.addFont(font);
                        }
                    }
                } catch (java.io.IOException e) { // files that cannot be opened or read are skipped
                }
            }
            if (familyBuilder != null) {
                FontFamily family = familyBuilder.build();
                return new Typeface.CustomFallbackBuilder(family).setStyle(
                        findBestMatch(family, style).getStyle()).build();
            } else { // no font could be loaded
                return null;
            }
        } catch (Exception e) {
            // Any other failure, for example from FontFamily.Builder.build or the typeface
            // builder, returns null instead of propagating.
            return null;
        }
    }

    /**
     * Not supported; always throws.
     */
    @Override
    public StickerState findBestInfo(int layoutId, StickerState[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourcesFontFile(
            Context context,
            @Nullable Resources resources,
            int resId,
            String path,
            int style) {
        try {
            // No weight or slant is set, so the typeface style is taken from the font itself
            // rather than from the style argument.
            Font font = new Font.Builder(resources, resId).build();
            FontFamily family = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps the Typeface BOLD bit to weight 700 or 400 and the ITALIC bit to italic or upright
     * slant, then scans the family for the lowest styleDistance. The family must hold at least one
     * font, since index 0 is read unconditionally. For example, style BOLD|ITALIC targets weight
     * 700 italic.
     */
    public static Font findBestMatch(FontFamily family, int style) {
        FontStyle target = new FontStyle(((style & Typeface.BOLD) != 0)
                ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL,
                ((style & Typeface.ITALIC) != 0)
                        ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(target, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font font = family.getFont(i);
            int score = styleDistance(target, font.getStyle());
            // A strict comparison keeps the earliest font when scores tie.
            if (score < bestScore) {
                bestFont = font;
                bestScore = score;
            }
        }
        return bestFont;
    }

    /**
     * Score is the weight gap in whole hundreds (integer division) plus 2 for a slant mismatch.
     * For a target of 700 italic, a 400 upright font scores 300/100 + 2 = 5 and a 700 upright font
     * scores 0 + 2 = 2, so the latter wins. A 450 vs 400 gap scores 0.
     */
    public static int styleDistance(FontStyle a, FontStyle b) {
        return Math.abs(
                a.getWeight() - b.getWeight()) / 100 + ((a.getSlant() == b.getSlant()) ? 0
                : 2);
    }
}
