/*
 * Holds a text sticker's text and styling state and paints it onto a Canvas, either as a wrapped
 * StaticLayout or as one run of text along a circle. Setters change fields and the two paints.
 * resizeText builds staticLayout from textPaint at the width getWidth reports, so it must run
 * before straight text is drawn. draw picks a path from CURRANT_TEXT_TYPE: straight layouts go
 * through drawTextEffect(Canvas), which paints the shadow, effect and stroke passes and leaves
 * textPaint set up for the final fill, while curved types paint every pass along a circular Path
 * with a copied paint. The toText… methods copy the state into TextJson2 objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.nra.productmarketingmaker.R;

import android.graphics.BlurMaskFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.DashPathEffect;
import android.graphics.PathDashPathEffect;
import android.graphics.RadialGradient;
import android.graphics.BitmapFactory;
import android.graphics.SweepGradient;
import java.io.IOException;
import java.io.InputStream;
import android.graphics.PorterDuffXfermode;
import android.graphics.text.LineBreaker;
import android.os.Build;
/**
 * Sticker whose size comes from its text rather than from a fixed image: getWidth and getHeight
 * measure the text on every call. So any setter that changes the text, font, size or spacing also
 * moves the bounds used by the background rectangle, the gradients and the layout width.
 */
public final class TextSticker3  extends Sticker {
    /**
     * Dash and dot lengths and gaps, in units that the stroke passes scale by maxTextSizePixels /
     * TEXT_OFFSET before handing them to the ScreenUtils converters; they are public static, so a
     * change reaches every instance.
     */
    public static float DASH_GAP = 9.0f;
    public static float DASH_SIZE = 4.0f;
    public static float DOT_GAP = 8.0f;
    public static float DOT_SIZE = 0.1f;
    /**
     * Blur styles accepted by applyMaskFilter; the same values 1 to 3 sit in maskType and are
     * turned into MaskConfig normal, inner and outer flags by the serializers.
     */
    public static final int NORMAL_BLUR = 1;
    public static final int INNER_BLUR = 2;
    public static final int OUTER_BLUR = 3;
    /**
     * Bounds for the inc and dec _new methods: a step is taken only while the offset is strictly
     * inside the bound, so unit steps from whole starting values keep Echo, Glitch and Splice
     * offsets within minus STOP to plus STOP.
     */
    public static int STOP_ECHO = 15;
    public static int STOP_GLITCH = 8;
    public static int STOP_SPLICE = 15;
    /**
     * Values for STROKE_TYPE, matched by the stroke switch in both drawTextEffect methods; the
     * serializers record 1, 2 and 3 as line, dash and dot flags.
     */
    public static final int STROKE_LINE = 1;
    public static final int STROKE_DASH = 2;
    public static final int STROKE_DOT = 3;
    public static final int STROKE_TRIANGLE = 4;
    /**
     * Stroke width is mStrokeSize / STROKE_OFFSET, scaled by maxTextSizePixels / TEXT_OFFSET: the
     * default 7.69 gives 3.076, and with a 60 px text size the solid case truncates 60 * 3.076 =
     * 184.56 to 184 and divides by 60 to get about 3.07 before the unit conversion.
     */
    public static float STROKE_OFFSET = 2.5f;
    public static float TEXT_OFFSET = 60.0f;
    private final Context context;
    /**
     * Static, so every constructor with a valid context overwrites it with the current display
     * density and all instances share the latest value.
     */
    public static float density;
    private Layout.Alignment alignment;
    /**
     * text is what gets laid out and drawn, and may carry bullet prefixes or the zero-width-space
     * joins used for curved drawing; originalText is what the serializers save and what setBullet_
     * rebuilds bullets from.
     */
    private String text, originalText;
    /**
     * Main paint. staticLayout is built from it, so each effect pass that changes its colour,
     * style, mask or shader changes how the next staticLayout.draw looks; the straight fill
     * settings are applied to it last.
     */
    private final TextPaint textPaint;
    /**
     * Fills textBackground at the start of every draw; it begins fully transparent, so nothing
     * shows until a background colour, gradient or texture is set.
     */
    private final Paint bgPaint;
    /**
     * Recreated as a copy of textPaint at the start of each curved draw, so the curved passes can
     * change colour, style and effects without disturbing textPaint.
     */
    private TextPaint newTextPaint;
    private final Rect realBounds;
    /**
     * Reset to 0, 0, getWidth(), getHeight() on every draw before the background is filled.
     */
    private final Rect textBackground;
    /**
     * Padding in pixels added to measured heights, to unwrapped widths in computeGlyphTextWidth
     * and around the curved segment.
     */
    private int borderPd = 10;
    /**
     * resizeText returns without building a layout while this rectangle has no positive width or
     * height; the setDrawable overloads size it.
     */
    private final Rect textRect;
    /**
     * Built only by resizeText; straight drawing in drawTextEffect(Canvas) draws it without a null
     * check.
     */
    private StaticLayout staticLayout;
    private Drawable drawable;
    private Typeface textTypeface;
    private String mFontPath;
    /**
     * Pixel sizes converted from 6 dp and 128 dp in the constructor. maxTextSizePixels is later
     * set by setMaxTextSize to the paint's actual text size and is the scale base for every
     * shadow, effect, dash and stroke distance.
     */
    private float minTextSizePixels;
    private float maxTextSizePixels;
    private StickerLink linkJson;
    private boolean isLinkAdded;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean isJustified = false;
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isStrike = false;
    /**
     * mAlignment and mAlign both hold the integer code passed to setTextAlign(int); mAlign starts
     * at 2, the centred code.
     */
    private int mAlignment;
    /**
     * Raw user values kept for serialization; the paint receives converted values (letter spacing
     * times 0.02, line spacing as 1 plus extra).
     */
    private float mLineSpacingAdd = 0;
    private float mLetterSpacingAdd=0;
    /**
     * Sticker opacity as a percentage 0 to 100; every pass compares its own opacity with it and
     * uses the lower one.
     */
    private float mOpacity = 100;
    /**
     * Strength of the simple black shadow drawn only while isShadowEnable is false; 0 turns that
     * shadow off.
     */
    private float mShadowProgress = 0;

    private boolean isCapsOn = false;
    private int mAlign = 2;
    private int mTypeFacePos;
    /**
     * -2 marks that no solid text colour has been chosen; the serializers test for it and write
     * white instead. Read as a colour, -2 is 0xFFFFFFFE.
     */
    private int mTextColor = -2;
    private boolean isUnderline = false;
    public static final int TEXT_STYLE_UPPERCASE = 1;
    public static final int TEXT_STYLE_LOWERCASE = 2;
    public static final int TEXT_STYLE_TITLECASE = 3;
    /**
     * 0 means none, 1 to 3 match the TEXT_STYLE constants; setTextStyle records it and the
     * serializers report it.
     */
    public int CURRANT_TEXT_STYLE = 0;
    /**
     * Signed curve amount in degrees of arc: positive selects the clockwise drawing (type 1),
     * negative the counter-clockwise one (type 2), zero straight text.
     */
    private float mTextCurve = 0;
    /**
     * Drawing mode read by draw, getWidth and getHeight: 0 straight, 1 curved clockwise, 2 curved
     * counter-clockwise, 3 straight with auto-alignment width. setTextCurve and
     * setTextAutoAlignment set it.
     */
    private int CURRANT_TEXT_TYPE = 0;

    /**
     * Width cap tested in computeGlyphTextWidth; that method sets it to 0 the first time the cap
     * does not apply, after which its test no longer passes.
     */
    private float CURRENT_WIDTH = EditorDefaults.DEFAULT_TEXT_WIDTH;
    /**
     * Alignment mode stored with the sticker and serialized; computeGlyphTextWidth and getWidth
     * switch it to 2 when auto alignment takes over.
     */
    private int currentType = 3;
    /**
     * Text size in dp as given to setMaxTextSize; showSticker replays it after hideSticker zeroed
     * the paint size.
     */
    private float textSize;

    /**
     * Curve geometry: text_width and curve_radius come from setTextCurve, and sagment_height and
     * sagment_width from drawCurveCw, drawCurveCcw or setSegmentHeightWidth; getHeight returns
     * sagment_height for curved types.
     */
    private float text_width = 0;
    private float curve_radius = 0;
    private double sagment_height = 0;
    private double sagment_width = 0;
    /**
     * Reused Rect that holds the text's pixel bounds during curved drawing and segment sizing.
     */
    private Rect boundsForTextSize = new Rect();
    /**
     * Pixels to take off the text width in auto-alignment mode, computed by setTextAutoAlignment
     * from the width measured at that time.
     */
    private float mTextProgress = 0;
    /**
     * Auto-alignment amount from 0 to 100; when above 0 and the text is not curved, setters that
     * change measured width call setTextAutoAlignment again to recompute mTextProgress.
     */
    private float autoAlignmentProgress = 0;

    /**
     * Written by computeTextWidth: the measured width (widest line for multi-line text) and the
     * shrunk width last returned.
     */
    private int initialTextWidth = 0;
    private int newTextWidth = 0;

    /**
     * Divisor that turns the 0 to 100 auto-alignment amount into a fraction of the text width.
     */
    private float MAX_PROGRESS = 100;
    /**
     * Cached widest-line width, refreshed whenever multi-line width is measured.
     */
    private float MAX_MULTILINE_TX_WIDTH = 0f;

    /**
     * Step added to or taken from the main shadow offsets by incX, decX, incY and decY.
     */
    private float DEFAULT_TEXT_SHADOW = 5f;
    private float mShadowDx = 5f;
    private float mShadowDy = 5f;
    private TextPaint oldTextPaint;
    /**
     * Shadow opacity in percent, compared with mOpacity so the lower wins.
     */
    private int mShadowOpacity = 50;
    private float mShadowRadius = 0;
    /**
     * -16777216 is 0xFF000000, opaque black.
     */
    private int mShadowColor = -16777216;

    /**
     * Step sizes and starting offsets for the Echo, Splice and Glitch copies, in the same units as
     * the shadow offsets before scaling by maxTextSizePixels / 60.
     */
    public static float DEFAULT_TEXT_GLITCH_SHADOW_DIFF = 1;
    /**
     * Has no initializer, so it holds the float default 0 and a new sticker's glitch copies start
     * with no vertical offset.
     */
    public static float DEFAULT_TEXT_GLITCH_Y_SHADOW;
    public static float DEFAULT_TEXT_GLITCH_X_SHADOW = -5f;
    public static float DEFAULT_TEXT_ECHO_SHADOW = 8;
    public static float DEFAULT_TEXT_SPLICE_SHADOW = 8;
    public static float DEFAULT_TEXT_ECHO_SHADOW_DIFF = 1;
    public static float DIFF_TEXT_EFFECT_SPLICE_SHADOW = 1;


    /**
     * Per-instance offsets copied from the static defaults when the object is built; changing the
     * statics later does not move existing stickers.
     */
    public float mShadowDxSplice = DEFAULT_TEXT_SPLICE_SHADOW, mShadowDySplice = DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDxEcho = DEFAULT_TEXT_ECHO_SHADOW, mShadowDyEcho = DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDxGlitch = DEFAULT_TEXT_GLITCH_X_SHADOW, mShadowDyGlitch = DEFAULT_TEXT_GLITCH_Y_SHADOW;
    /**
     * Shared by Echo and Splice, so switching between those effects keeps the same copy colour.
     */
    private int mTextEffectColor = -16777216;
    /**
     * Colours of the two Glitch copies drawn at plus and minus the glitch offset.
     */
    private int mGlitchColorOne = EditorDefaults.CYAN_COLOR;
    private int mGlitchColorTwo = EditorDefaults.MAGENTA_COLOR;
    private String mTextureImage = "";

    private int mStrokeColor = -16777216;
    private int mStrokeAlpha = 100;
    /**
     * User stroke size in slider units; strokeSizeByTextSize holds the pixel width that results
     * from it.
     */
    private float mStrokeSize = 7.69f;
    /**
     * Written during each stroke pass and then read by getWidth, getHeight and the curved chin
     * height, so sizes reflect the stroke computed in the last draw.
     */
    private float strokeSizeByTextSize = 0f;

    /**
     * Background alpha 0 to 255 last derived from setAlpha.
     */
    private int mBgAlpha = 255;

    private float mYAngle = 0;
    private float mXAngle = 0;
    private int ROTATION_TYPE;
    /**
     * Created on first use by applyCameraRotation and reused on every draw.
     */
    private Camera camera;
    private Matrix cameraMatrix;
    /**
     * -1 for the angle means no explicit angle, so the horizontal or vertical flag picks the
     * direction; -1 or 0 for the radius means the radius is derived from the sticker's shape.
     */
    private float gradientAngle = -1.0f;
    private float gradientRadius = -1.0f;
    /**
     * 0 linear, 1 radial, 2 sweep, for both the text and background gradients.
     */
    private int gradientType;
    /**
     * Stored and serialized with the gradient; drawing does not read it.
     */
    private int isGradientFree = 1;
    private int[] textGradientColorList;
    /**
     * -2 marks that no background colour is chosen, the same convention as mTextColor.
     */
    private int mBgColor = -2;
    private String bgTextureImage = "";
    private String bgImage="";
    private float bgGradientAngle = -1.0f;
    private float bgGradientRadius = -1.0f;
    private int isBgGradientFree = 1;
    private int bgGradientType;
    private int[] bgGradientColorList;
    /**
     * Text fill mode used by the final pass: 0 solid colour, 1 gradient, 2 texture image.
     */
    private int SHADER_TYPE = 2;
    /**
     * Background mode used by onChangeTextBG: 1 colour, 2 gradient, 3 texture; 0 leaves bgPaint
     * without a shader.
     */
    private int BG_SHADER_TYPE = 0;
    public int STROKE_TYPE = 1;
    /**
     * Turned on by setStrokeEnable, and also by the Hollow and Splice effects during drawing,
     * where it stays on afterwards.
     */
    private boolean isStrokeEnable = false;
    /**
     * Current blur mask type 0 to 3; applyMaskFilter(maskType) runs in every straight draw to
     * restore it after the Lift pass replaced it.
     */
    private int maskType = 0;
    private boolean isShadowEnable = false;
    /**
     * One matrix shared by every shader builder; each resets it before scaling or rotating, so
     * only one configuration is being built at a time.
     */
    private Matrix shaderMatrix = new Matrix();
    /**
     * Texture scale choices 1 to 5 map to 0.7, 0.9, 1.1, 1.3 and 1.6; other values leave the
     * bitmap unscaled.
     */
    private int textureType = 3;
    private int bgTextureType = 3;
    /**
     * Intensity is the Lift opacity and the Neon whitening ratio; thickness is stored for Splice
     * and serialized.
     */
    private int textEffectIntensity = EditorDefaults.DEFAULT_ALPHA;
    private int textEffectThickness = EditorDefaults.DEFAULT_OPACITY;
    /**
     * Boxed, so it stays null until setGradient runs; getTextGradientLinerHorizontal unboxes it
     * and needs setGradient to have been called.
     */
    private Integer isTextGradientLinerHorizontal;
    private int isBgGradientLinerHorizontal;
    /**
     * Compared against "Lift", "Hollow", "Echo", "Splice", "Glitch" and "Neon" in the effect
     * passes; any other name draws no effect.
     */
    private String textEffectType = EditorDefaults.DEFAULT_EFFECT_NAME;
    private boolean isUpdatedTextSize  = false;
    /**
     * Background colour alpha as a percentage, set in onChangeTextBG for the solid case.
     */
    private int newTextBgAlpha;

    /**
     * Font size that applyMaskFilter divides by 10 to get the blur radius.
     */
    private float orgFontSize;


    public TextSticker3(Activity activity) {
        // With no drawable the other constructor installs a transparent placeholder, used for
        // sizes when the text is empty.
        this(activity, null);
    }

    public TextSticker3 setTextAlign(Layout.Alignment alignment) {
        // Sets the layout alignment directly; unlike setTextAlign(int) it leaves mAlign,
        // mAlignment and the justified flag unchanged.
        this.alignment = alignment;
        return this;
    }

    public TextSticker3 setTexture(String selectedTexturePath, int shader) {
        // A null or empty path returns before anything changes, so the previous fill mode stays
        // active.
        if (selectedTexturePath == null || selectedTexturePath.isEmpty()) {
            return this;
        }
        // Selecting a texture makes the image the fill; the gradient list is cleared below so
        // serializers do not also report a gradient.
        SHADER_TYPE = 2;
        this.mTextureImage = selectedTexturePath;
        this.textureType = shader;
        // Neon's glow and fill read mTextColor, so with a texture the glow colour is taken from
        // AppUtils.extractDominantColor on that image; other effects go back to the no-colour
        // sentinel.
        if (getTextEffectType().equals("Neon") && mTextureImage != null && !mTextureImage.isEmpty()) {
            mTextColor = AppUtils.extractDominantColor(context, mTextureImage);
        } else {
            mTextColor = -2;
        }
        this.textGradientColorList = null;

        return this;
    }

    /**
     * Set the text typeface
     *
     * @return this sticker, for chaining
     */
    public TextSticker3 setTypeface(int pos, String path, Typeface textTypeface) {
        this.textTypeface = textTypeface;
        // If the current paint typeface is italic, the new face is created in its italic style so
        // switching fonts keeps the slant.
        if ((textPaint.getTypeface() != null) && (textPaint.getTypeface().isItalic())) {
            this.textPaint.setTypeface(Typeface.create(this.textTypeface, Typeface.ITALIC));
        } else {
            this.textPaint.setTypeface(textTypeface);
        }
        this.mTypeFacePos = pos;
        this.mFontPath = path;
        // A new font changes the measured width, so the auto-alignment shrink amount or the curve
        // radius, both derived from that width, is recomputed; auto alignment only applies while
        // the text is straight.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(this.mTextCurve);
        }
        return this;
    }

    public TextSticker3(Activity context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
        // Empty text falls back to the drawable's intrinsic size, so a drawable is always present.
        if (drawable == null) {
            this.drawable = ColorUtils2.getDrawable(context, R.drawable.sticker_transparent_background);
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        oldTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The drawable is assigned first because, with no text yet, getWidth and getHeight return
        // its intrinsic size; all three rectangles start at that size.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textRect = new Rect(0, 0, getWidth(), getHeight());
        textBackground = new Rect(0, 0, getWidth(), getHeight());
        // Converted once from dp using the context's display metrics.
        minTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        maxTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128, context.getResources().getDisplayMetrics());
        alignment = Layout.Alignment.ALIGN_CENTER;
        // Starts as a copy of the fully set up textPaint; curved drawing replaces it each frame.
        newTextPaint = new TextPaint(textPaint);

        bgPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Transparent so a new sticker shows no background box.
        bgPaint.setColor(Color.TRANSPARENT);

        // Density is only refreshed when the context is usable, so it otherwise keeps the value
        // from an earlier instance or 0.
        if (AppUtils.isContextValid(context)) {
            DisplayMetrics metrics = new DisplayMetrics();
            ViewMathUtils.loadDisplayMetrics(context, metrics);
            density = metrics.density;
        }
    }

    @Override
    public TextSticker3 setAlpha(int alpha) {
        // alpha is a percentage; 50 becomes 50 * 255 / 100 = 127 in integer math.
        mOpacity = alpha;
        textPaint.setAlpha(alpha * 255 / 100);
        // A transparent background keeps alpha 0, so raising the sticker opacity does not reveal a
        // background that was never set.
        if (bgPaint.getColor() != Color.TRANSPARENT) {
            bgPaint.setAlpha(alpha * 255 / 100);
        } else {
            bgPaint.setAlpha(Color.TRANSPARENT);
        }
        mBgAlpha = alpha * 255 / 100;
        return this;
    }

    @Override
    public TextSticker3 setDrawable(Drawable drawable) {
        this.drawable = drawable;
        // The text rectangle follows the sticker's current measured size, which resizeText checks
        // before building a layout.
        textRect.set(0, 0, getWidth(), getHeight());
        return this;
    }

    @Override
    public TextSticker3 setISStickerLinkAdded(boolean linkAdded) {
        isLinkAdded = linkAdded;
        return this;
    }

    @Override
    public TextSticker3 setStickerLink(StickerLink stickerLink) {
        linkJson = stickerLink;
        return this;
    }

    /**
     * Set text alignment
     *
     * @param alignment - 2 center, 3 opposite, 4 justified, anything else normal
     */
    public void setTextAlign(int alignment) {
        try {
            // Justification is reset on each call so only code 4 turns it on; code 4 keeps
            // ALIGN_NORMAL because resizeText uses the justification mode instead of the alignment
            // when justified.
            this.isJustified = false;
            mAlignment = alignment;
            this.alignment = Layout.Alignment.ALIGN_NORMAL;
            mAlign = alignment;
            switch (alignment) {
                case 2:
                    this.alignment = Layout.Alignment.ALIGN_CENTER;
                    break;
                case 3:
                    this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    break;
                case 4:
                    this.isJustified = true;
                    break;
            }
        } catch (Throwable err) {
            err.printStackTrace();
        }
    }


    /**
     * Helper method to set drawable with specific image size
     *
     * @param drawable  background Drawable
     * @param imageResX Width
     * @param imageResY Height
     * @return this Sticker
     */
    @Override
    public Sticker setDrawable(Drawable drawable, float imageResX, float imageResY) {
        this.drawable = drawable;
        // Float sizes are truncated to whole pixels.
        textRect.set(0, 0, (int) imageResX, (int) imageResY);
        return this;
    }

    /**
     * Set a vertical black-to-green gradient shader on the text paint
     *
     * @return this sticker, for chaining
     */
    public TextSticker3 setTexture() {
        // Gradient runs from black at the top to green at getHeight() and mirrors beyond.
        // SHADER_TYPE is not changed, and drawTextEffect(Canvas) ends by setting its own shader,
        // so this one lasts until the next draw.
        Shader textPaintShader = new LinearGradient(0, 0, 0, this.getHeight(), Color.BLACK, Color.GREEN, Shader.TileMode.MIRROR);
        textPaint.setShader(textPaintShader);
        return this;
    }

    /**
     * Set the text typeface
     *
     * @return this sticker, for chaining
     */
    public TextSticker3 setTypeface(String path, Typeface textTypeface) {
        this.textTypeface = textTypeface;
        // Unlike the other overload, this one does not keep an italic style or recompute auto
        // alignment or the curve.
        this.textPaint.setTypeface(textTypeface);
        this.mFontPath = path;
        return this;
    }

    /**
     * Map a string name to a BlendMode
     *
     * @param blendMode string of the BlendMode
     */
    public static BlendMode toBlendMode(String blendMode) {
        // A null name throws in the string switch; setTextBlend only calls this with a non-empty
        // name.
        switch (blendMode) {
            case "Darken":
                return BlendMode.DARKEN;
            case "Lighten":
                return BlendMode.LIGHTEN;
            case "Multiply":
                return BlendMode.MULTIPLY;
            case "Screen":
                return BlendMode.SCREEN;
            case "Overlay":
                return BlendMode.OVERLAY;
            case "Hardlight":
                return BlendMode.HARD_LIGHT;
            case "Softlight":
                return BlendMode.SOFT_LIGHT;
            case "Difference":
                return BlendMode.DIFFERENCE;
            case "Exclusion":
                return BlendMode.EXCLUSION;
            case "Color":
                return BlendMode.COLOR;
            // "None" and every unknown name map to SRC.
            case "None":
                return BlendMode.SRC;

            default:
                return BlendMode.SRC;
        }
    }


    public static int clampAlpha(float clamp, int color) {
        // Works in percent: the colour's alpha is converted to 0 to 100 and the lower of it and
        // clamp becomes the new alpha. With alpha 255 and clamp 40, about 100 is not below 40, so
        // the result alpha is round(40 * 2.55) = 102; with alpha 51 the percent is 20 and the
        // alpha stays 51.
        int alpha = (int) (Color.alpha(color) / 2.55);

        if (alpha < clamp) {
            alpha = (int) Math.round(alpha * 2.55);
        } else {
            alpha = (int) Math.round(clamp * 2.55);
        }

        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }


    /**
     * Map a string name to a PorterDuff Mode
     *
     * @param blendMode string of the BlendMode
     */
    public static PorterDuff.Mode toPorterDuffMode(String blendMode) {
        // Used before Android Q, where fewer names are mapped; Hardlight, Softlight, Difference,
        // Exclusion and Color fall to SRC here.
        switch (blendMode) {
            case "Darken":
                return PorterDuff.Mode.DARKEN;
            case "Lighten":
                return PorterDuff.Mode.LIGHTEN;
            case "Multiply":
                return PorterDuff.Mode.MULTIPLY;
            case "Screen":
                return PorterDuff.Mode.SCREEN;
            case "Overlay":
                return PorterDuff.Mode.OVERLAY;
            case "None":
                return PorterDuff.Mode.SRC;
            default:
                return PorterDuff.Mode.SRC;
        }
    }


    public static boolean hasNewline(String text) {
        // Null-safe, so callers can pass getText() before any text is set.
        return text != null && text.contains("\n");
    }


    public static String toTitleCase(String titleCaseString) {
        if (titleCaseString == null) return null;
        StringBuilder sb = new StringBuilder(titleCaseString.toLowerCase()); // Makes the rest of the string lower case, thus preparing for captialisation (assuming your string no longer has any capitals).
        // A letter is title-cased only after whitespace or at the start, so "hELLO wORLD" becomes
        // "Hello World" while "jean-luc" becomes "Jean-luc"; null in gives null out.
        boolean capitaliseNextCharacter = true;
        int length = sb.length();
        for (int i = 0; i < length; i++) {
            char ch = sb.charAt(i);
            if (capitaliseNextCharacter) {
                if (!Character.isWhitespace(ch)) {
                    sb.setCharAt(i, Character.toTitleCase(ch));
                    capitaliseNextCharacter = false;
                }
            } else {
                if (Character.isWhitespace(ch)) {
                    capitaliseNextCharacter = true;
                } else {
                    sb.setCharAt(i, Character.toLowerCase(ch));
                }
            }
        }
        return sb.toString();
    }

    // Applies the sticker's X/Y 3D rotation to the canvas around the sticker's center.
    public final void applyCameraRotation(Canvas canvas) {
        // Integer division happens before the cast, so a width of 101 puts the pivot at 50.
        float centerX = (float) (this.getWidth() / 2);
        float centerY = (float) (this.getHeight() / 2);
        if (this.camera == null)
            this.camera = new Camera();
        if (this.cameraMatrix == null)
            this.cameraMatrix = new Matrix();
        // save and restore wrap the rotations so the Camera returns to its neutral state and the
        // angles do not add up across draws.
        this.camera.save();
        this.cameraMatrix.reset();
        float rotateX = getXrotate();
        float rotateY = getYrotate();
        this.camera.rotateX(rotateX);
        this.camera.rotateY(rotateY);
        this.camera.getMatrix(this.cameraMatrix);
        // The camera rotates about the origin; moving the content by minus the centre first and
        // back afterwards makes the 3D turn pivot on the sticker's centre.
        this.cameraMatrix.preTranslate(-centerX, -centerY);
        this.cameraMatrix.postTranslate(centerX, centerY);
        canvas.concat(this.cameraMatrix);
        this.camera.restore();
    }


    /**
     * Prefixes every line of plainText with the current bullet symbol and returns the result; when no
     * bullet symbol is set (null or empty) plainText comes back unchanged. Lines come from splitting on
     * "\n", so trailing empty lines are dropped by String.split and never reach the loop.
     */
    public String addBulletsNo(String plainText) {
        if (getSymbolBullet() != null && !getSymbolBullet().isEmpty()) {
            // 65 is 'A' in ASCII, the first marker for the "A)" and "A." styles; after 'Z' the
            // cast yields '[' and other punctuation.
            int letter = 65;
            // Counter for the "a)" and "a." styles: 10 gives 'a', 11 gives 'b', and so on; past
            // 'z' the cast yields '{' and other punctuation.
            int i = 10;
            // Counter for the numeric and Roman styles; only one style runs per call, so sharing
            // it with the Roman cases never mixes counts.
            int k = 1;
            // Blank lines inside the text stay as empty strings and are handled as their own case
            // below.
            String[] words = plainText.split("\n");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int j = 0; j < words.length; j++) {
                String line = words[j];
                // The symbol is read again on every line but does not change during the loop, so
                // every line gets the same style.
                String bullet = getSymbolBullet();
                int bulletType = -1;
                // A symbol not in this list leaves bulletType at -1, which matches no case below,
                // so no line is appended and the result is an empty string.
                switch (bullet) {
                    case "*":
                        bulletType = 0;
                        break;
                    case "-":
                        bulletType = 1;
                        break;
                    case "\u00bb":
                        bulletType = 2;
                        break;
                    case "1)":
                        bulletType = 3;
                        break;
                    case "1.":
                        bulletType = 4;
                        break;
                    case "A)":
                        bulletType = 5;
                        break;
                    case "A.":
                        bulletType = 6;
                        break;
                    case "I)":
                        bulletType = 7;
                        break;
                    case "I.":
                        bulletType = 8;
                        break;
                    case "a)":
                        bulletType = 9;
                        break;
                    case "a.":
                        bulletType = 10;
                        break;
                    case "i)":
                        bulletType = 11;
                        break;
                    case "i.":
                        bulletType = 12;
                        break;
                    case "\u2022":
                        bulletType = 13;
                        break;
                    case "\u25aa":
                        bulletType = 14;
                        break;
                    case "\u25e6":
                        bulletType = 15;
                        break;
                    case "\u2713":
                        bulletType = 16;
                        break;
                    case "\u2726":
                        bulletType = 17;
                        break;
                    case "\u274f":
                        bulletType = 18;
                        break;
                    case "\u2756":
                        bulletType = 19;
                        break;
                    case "\u279d":
                        bulletType = 20;
                        break;
                    case "\u27a0":
                        bulletType = 21;
                        break;
                    case "\u27a3":
                        bulletType = 22;
                        break;
                    default:
                        break;
                }
                // For each style the first line gets no leading newline and later lines are
                // prefixed with "\n"; an empty line appends only "\n" and does not advance the
                // counter.
                switch (bulletType) {
                    case 0:
                    case 1:
                    case 2:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + getSymbolBullet() + " " + line);
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(getSymbolBullet() + " " + line);
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    // Numbered example: "milk\n\neggs" with "1)" becomes "1) milk", then "\n" for
                    // the blank line, then "\n2) eggs", giving "1) milk\n\n2) eggs".
                    case 3:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + k + ") " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(k + ") " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 4:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + k + ". " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(k + ". " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    // Upper-case letter markers advance only on non-empty lines, so blank lines do
                    // not skip a letter.
                    case 5:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + ((char) letter) + ") " + line);
                                letter++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(((char) letter) + ") " + line);
                            letter++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 6:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + ((char) letter) + ". " + line);
                                letter++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(((char) letter) + ". " + line);
                            letter++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    // Roman markers come from RomanNumerals for the same counter k the numeric
                    // styles use.
                    case 7:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + RomanNumerals.toUpperRoman(k) + ") " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(RomanNumerals.toUpperRoman(k) + ") " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 8:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + RomanNumerals.toUpperRoman(k) + ". " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(RomanNumerals.toUpperRoman(k) + ". " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    // Lowercase letters are 'a' plus i - 10, so each non-empty line gets the next
                    // letter as its marker.
                    case 9:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + ((char) ('a' + i - 10)) + ") " + line);
                                i++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(((char) ('a' + i - 10)) + ") " + line);
                            i++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 10:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + ((char) ('a' + i - 10)) + ". " + line);
                                i++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(((char) ('a' + i - 10)) + ". " + line);
                            i++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 11:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + RomanNumerals.toLowerRoman(k) + ") " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(RomanNumerals.toLowerRoman(k) + ") " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 12:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + RomanNumerals.toLowerRoman(k) + ". " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(RomanNumerals.toLowerRoman(k) + ". " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                }
            }
            // The builder holds plain text only, so toString returns the prefixed lines without
            // spans.
            return builder.toString();
        }
        // No bullet style set means the text is returned untouched.
        return plainText;
    }

    public TextSticker3 applyMaskFilter(int i) {
        this.maskType = i;
        // Blur radius is one tenth of the original font size, so a 40 px font gives 4 px.
        float blur = getOrgFontSize() / 10.0f;
        // Cleared first so any type other than 1, 2 or 3 leaves the paint unblurred.
        this.textPaint.setMaskFilter(null);
        if (i == 1) {
            this.textPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        } else if (i == 2) {
            this.textPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.INNER));
        } else if (i == 3) {
            this.textPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.OUTER));
        }
        return this;
    }

    public final void drawStaticText(Canvas canvas) {
        int textOffsetX = this.textRect.left;

        // Curved drawing joins lines with a zero-width space; turn them back into line breaks
        if (this.text != null && getText() != null && this.text.contains("\u200b ")) {
            // The rebuilt text and layout then stand for later draws, so this conversion happens
            // only on the first straight draw after curved drawing.
            this.text = getText().replace("\u200b ", "\n");
            setText(this.text);
            resizeText();
            Log.i("TextSticker", "drawAlignText:text " + this.text);
        }
        // The layout paints with textPaint, which drawTextEffect(Canvas) has just set up for the
        // fill.
        Layout layout = this.staticLayout;
        if (layout != null) {
            layout.draw(canvas);
        }

        // Pops the save taken at the start of draw, dropping the sticker matrix and camera
        // rotation.
        canvas.restore();
    }

    public final void drawCurveCcw(Canvas canvas) {
        // getCenterPoint comes from the sticker base and is the circle's centre; the text path is
        // a full circle of curve_radius around it.
        PointF textPoint = getCenterPoint();
        Path path = new Path();
        // Fresh copy each frame so the effect passes below work on a paint that starts from
        // textPaint's current settings.
        newTextPaint = new TextPaint(textPaint);

        // Drawing on a path takes one run of text, so line breaks become zero-width space plus
        // space; drawStaticText turns them back when the sticker goes straight again.
        if (hasNewline(getText()) && getText().contains("\n")) {
            this.text = getText().replace("\n", "\u200b ");
        }

        // Measured with textPaint; the copy has the same size and font, so the bounds match what
        // newTextPaint draws.
        textPaint.getTextBounds(text, 0, text.length(), boundsForTextSize);

        // theta is the arc in degrees the text covers: width * 360 over the circumference. Text
        // 157 px wide on a 100 px radius gives about 90 degrees.
        double chord_length = boundsForTextSize.width() * 360;
        double theta = chord_length / (2 * Math.PI * curve_radius);
        double arc_angle = Math.toRadians(theta);
        double half_angle = arc_angle / 2.0;

        // Past half a circle the text wraps below the centre, so every degree over 180 adds height
        // / 180 to the top padding.
        double foreheadOffset = 0;
        double v_factor = boundsForTextSize.height() / 180.0;
        if (theta > 180.00) {
            foreheadOffset = v_factor * (theta - 180.00);
        }
        double forehead_height = boundsForTextSize.height() + borderPd + foreheadOffset;
        double chin_height = borderPd + Math.round(strokeSizeByTextSize);
        // Sagitta of the arc: with a 90-degree arc and radius 100, 100 * (1 - cos 45°) is about
        // 29.3 px. With a 40 px text height and borderPd 10 the height is 50 + 10 + 29.3, plus the
        // rounded stroke.
        double radius_height = curve_radius * (1 - Math.cos(half_angle));
        sagment_height = forehead_height + chin_height + radius_height;

        // Side padding grows with the arc: at 90 degrees and 40 px text it is 40 / 180 * 2 * 90 =
        // 40, and adding 2 * borderPd gives 60. The chord 2 * 100 * sin 45° ≈ 141.4 makes the
        // width about 201.4.
        double theta_with_text = boundsForTextSize.height() / 180.0;
        double theta_new = 0.0;
        if (theta <= 180.00) {
            theta_new = theta_with_text * 2 * theta;
        } else {
            theta_new = boundsForTextSize.height() * 2;
        }
        double x1 = 2 * borderPd;
        double front_px = theta_new + x1;
        double text_width = 2 * curve_radius * Math.sin(arc_angle / 2);
        // From half a circle on, the full diameter is used as the width, plus sin 90° = 1.
        if (theta >= 180.00) {
            double theta_end = 180.00;
            double top_max_width = 2 * curve_radius;
            double mid_width = Math.sin(Math.toRadians(theta_end) / 2);
            text_width = top_max_width + mid_width;
        }
        sagment_width = front_px + text_width;

        float textWidthX2 = boundsForTextSize.width();
        float radiusX = curve_radius;
        float y = textPoint.y;

        // With the centre at y 0 the upward shift is built from the computed segment height;
        // otherwise it is the radius minus the centre's y plus the text height.
        if (y == 0.0) {
            radiusX = (curve_radius - (float) sagment_height / 2.0f) + boundsForTextSize.height() - (float) (radiusX * (1 - Math.cos(half_angle))) / 2.0f;
        } else {
            radiusX = curve_radius - y + boundsForTextSize.height();
        }
        // Shifts the circle up before rotating; the clockwise version shifts down by the same
        // formula.
        canvas.translate(0.0f, -radiusX);

        // The 270-degree turn about the centre positions where the circle's path begins, and with
        // centred alignment the text is spread around that point.
        canvas.rotate(270f, textPoint.x, textPoint.y);
        path.addCircle(textPoint.x, textPoint.y, curve_radius, Path.Direction.CCW);
        // Centre alignment is set on the copy only, so textPaint keeps its own alignment for
        // straight layouts.
        newTextPaint.setTextAlign(Paint.Align.CENTER);
        if (this.text != null) {
            // The offset passed through drawTextEffect is used as the vertical offset in
            // drawTextOnPath: half the text height here, 0 in the clockwise version.
            drawTextEffect(canvas, path, boundsForTextSize.height() / 2.0f);
            canvas.drawTextOnPath(this.text, path, 0.0f, boundsForTextSize.height() / 2.0f, newTextPaint);
            // Pops the save from the start of draw; it runs only when there is text.
            canvas.restore();
        }
    }

    public final void drawCurveCw(Canvas canvas) {
        PointF textPoint = getCenterPoint();
        Path path = new Path();
        newTextPaint = new TextPaint(this.textPaint);
        // The copy is forced to fill so a stroke style left on textPaint does not turn the base
        // passes into outlines.
        newTextPaint.setStyle(Paint.Style.FILL);

        if (hasNewline(getText()) && getText().contains("\n")) {
            this.text = getText().replace("\n", "\u200b ");
        }

        textPaint.getTextBounds(this.text, 0, this.text.length(), boundsForTextSize);
        double chord_length = boundsForTextSize.width() * 360;
        double theta = chord_length / (2 * Math.PI * curve_radius);
        double arc_angle = Math.toRadians(theta);
        double half_angle = arc_angle / 2.0;

        double foreheadOffset = 0;
        double v_factor = boundsForTextSize.height() / 180.0;
        if (theta > 180.00) {
            foreheadOffset = v_factor * (theta - 180.00);
        }

        double forehead_height = boundsForTextSize.height() + borderPd + foreheadOffset;
        double chin_height = borderPd + Math.round(strokeSizeByTextSize);
        double radius_height = curve_radius * (1 - Math.cos(half_angle));

        sagment_height = forehead_height + chin_height + radius_height;

        double theta_with_text = boundsForTextSize.height() / 180.0;
        double theta_new = 0.0;
        if (theta <= 180.00) {
            theta_new = theta_with_text * 2 * theta;
        } else {
            theta_new = boundsForTextSize.height() * 2;
        }

        double x1 = 2 * borderPd;
        double front_px = theta_new + x1;

        double text_width = 2 * curve_radius * Math.sin(arc_angle / 2);

        if (theta >= 180.00) {
            double theta_end = 180.00;
            double top_max_width = 2 * curve_radius;
            double mid_width = Math.sin(Math.toRadians(theta_end) / 2);
            text_width = top_max_width + mid_width;
        }

        sagment_width = front_px + text_width;

        float textWidthX2 = boundsForTextSize.width();
        float y = textPoint.y;
        float height = boundsForTextSize.height();

        // Same shift as the counter-clockwise case but applied downward, with a 90-degree rotation
        // and a clockwise circle.
        float radiusY = curve_radius - y + height;
        canvas.translate(0.0f, radiusY);
        canvas.rotate(90f, textPoint.x, textPoint.y);
        path.addCircle(textPoint.x, textPoint.y, curve_radius, Path.Direction.CW);
        newTextPaint.setTextAlign(Paint.Align.CENTER);
        if (this.text != null) {
            // Passes a zero vertical offset; the counter-clockwise version uses half the text
            // height.
            drawTextEffect(canvas, path, 0.0f);
            canvas.drawTextOnPath(this.text, path, 0.0f, 0.0f, newTextPaint);
            canvas.restore();
        }
    }


    public TextSticker3 decX() {
        // Moves the main shadow one DEFAULT_TEXT_SHADOW step. Offsets are applied after the curved
        // path's canvas rotation, so under type 1's 90-degree turn a positive dy moves a copy left
        // on screen, and under type 2's 270-degree turn a negative dy does.
        if (CURRANT_TEXT_TYPE == 2) {
            this.mShadowDy -= this.DEFAULT_TEXT_SHADOW;
        } else if (CURRANT_TEXT_TYPE == 1) {
            this.mShadowDy += this.DEFAULT_TEXT_SHADOW;
        } else {
            this.mShadowDx -= this.DEFAULT_TEXT_SHADOW;
        }
        return this;
    }

    public TextSticker3 decX_new() {
        if (CURRANT_TEXT_TYPE == 2) {
            // Moves the active effect's copy one step on the same rotated axes as decX; Echo and
            // Glitch have their own offsets, and every other effect type moves the Splice offset.
            // Each move happens only while the value is strictly inside its STOP bound.
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDyEcho > -STOP_ECHO) {
                    this.mShadowDyEcho -= DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDyGlitch > -STOP_GLITCH) {
                    this.mShadowDyGlitch -= DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDySplice > -STOP_SPLICE) {
                    this.mShadowDySplice -= DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (CURRANT_TEXT_TYPE == 1) {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDyEcho < STOP_ECHO) {
                    this.mShadowDyEcho += DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDyGlitch < STOP_GLITCH) {
                    this.mShadowDyGlitch += DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDySplice < STOP_SPLICE) {
                    this.mShadowDySplice += DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDxEcho > -STOP_ECHO) {
                    this.mShadowDxEcho -= DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDxGlitch > -STOP_GLITCH) {
                    this.mShadowDxGlitch -= DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDxSplice > -STOP_SPLICE) {
                    this.mShadowDxSplice -= DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        }
        return this;
    }

    public TextSticker3 decY() {
        // Vertical counterpart of decX: on straight text it lowers dy, and on curved text it moves
        // dx in the direction that matches the screen under that type's rotation.
        if (CURRANT_TEXT_TYPE == 2) {
            this.mShadowDx += this.DEFAULT_TEXT_SHADOW;
        } else if (CURRANT_TEXT_TYPE == 1) {
            this.mShadowDx -= this.DEFAULT_TEXT_SHADOW;
        } else {
            this.mShadowDy -= this.DEFAULT_TEXT_SHADOW;
        }
        return this;
    }

    public TextSticker3 decY_new() {
        // Vertical counterpart of decX_new with the same effect selection and STOP bounds.
        if (CURRANT_TEXT_TYPE == 2) {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDxEcho < STOP_ECHO) {
                    this.mShadowDxEcho += DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDxGlitch < STOP_GLITCH) {
                    this.mShadowDxGlitch += DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDxSplice < STOP_SPLICE) {
                    this.mShadowDxSplice += DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (CURRANT_TEXT_TYPE == 1) {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDxEcho > -STOP_ECHO) {
                    this.mShadowDxEcho -= DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDxGlitch > -STOP_GLITCH) {
                    this.mShadowDxGlitch -= DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDxSplice > -STOP_SPLICE) {
                    this.mShadowDxSplice -= DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDyEcho > -STOP_ECHO) {
                    this.mShadowDyEcho -= DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDyGlitch > -STOP_GLITCH) {
                    this.mShadowDyGlitch -= DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDySplice > -STOP_SPLICE) {
                    this.mShadowDySplice -= DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        }
        return this;
    }


    public Shader getTextBgBitmapShader(String bitmapPath) {
        Bitmap bitmap;
        Shader shader = null;
        if (bitmapPath.startsWith("file://")) {
            bitmap = getBitmap(bitmapPath);
        } else {
            bitmap = loadAssetBitmap(bitmapPath);
        }
        if (bitmap != null) {
            this.shaderMatrix.reset();
            // bgTextureType picks the tile scale: type 1 scales by 0.7, so a 200 px tile repeats
            // every 140 px; other values keep the bitmap's own size because the matrix was just
            // reset.
            int i = this.bgTextureType;
            if (i == 1) {
                this.shaderMatrix.postScale(0.7f, 0.7f);
            } else if (i == 2) {
                this.shaderMatrix.postScale(0.9f, 0.9f);
            } else if (i == 3) {
                this.shaderMatrix.postScale(1.1f, 1.1f);
            } else if (i == 4) {
                this.shaderMatrix.postScale(1.3f, 1.3f);
            } else if (i == 5) {
                this.shaderMatrix.postScale(1.6f, 1.6f);
            }
            // REPEAT tiles the bitmap in both directions so any background size is covered.
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapShader.setLocalMatrix(this.shaderMatrix);
            shader = bitmapShader;
        }
        return shader;
    }

    public float getTextBgGradientAngle() {
        return this.bgGradientAngle;
    }

    public int[] getTextBgGradientColor() {
        return this.bgGradientColorList;
    }

    public int getTextBgGradientLinerHorizontal() {
        return this.isBgGradientLinerHorizontal;
    }

    public float getTextBgGradientRadius() {
        return this.bgGradientRadius;
    }

    public int getTextBgGradientType() {
        return this.bgGradientType;
    }

    public int getTextColor() {
        return this.mTextColor;
    }

    public float getTextCurve() {
        return this.mTextCurve;
    }

    public int getTextEffectColor() {
        return this.mTextEffectColor;
    }

    public int getTextEffectColorOne() {
        return this.mGlitchColorOne;
    }

    public int getTextEffectColorTwo() {
        return this.mGlitchColorTwo;
    }

    public int getTextEffectIntensity() {
        return this.textEffectIntensity;
    }

    public float getTextEffectShadowDxSplice() {
        return this.mShadowDxSplice;
    }

    public float getTextEffectShadowDySplice() {
        return this.mShadowDySplice;
    }

    public int getTextEffectThickness() {
        return this.textEffectThickness;
    }

    public String getTextEffectType() {
        return this.textEffectType;
    }

    public float getTextGradientAngle() {
        return this.gradientAngle;
    }

    public int[] getTextGradientColor() {
        return this.textGradientColorList;
    }

    public int getTextGradientLinerHorizontal() {
        // Unboxes the Integer set by setGradient; it has no value before the first setGradient
        // call.
        return this.isTextGradientLinerHorizontal.intValue();
    }

    public float getTextGradientRadius() {
        return this.gradientRadius;
    }

    public int getTextGradientType() {
        return this.gradientType;
    }

    public int getTextHeightPixels(CharSequence source, int maxWidth, float minTextSize) {
        // Builds a throwaway left-aligned layout with padding at maxWidth and adds borderPd,
        // leaving staticLayout untouched, so a candidate width can be measured.
        return this.borderPd + new StaticLayout(source, this.textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getHeight();
    }

    @Override
    public TextPaint getTextPaint() {
        return this.textPaint;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public int getTextStyle() {
        return this.CURRANT_TEXT_STYLE;
    }

    public String getTextTexture() {
        return this.mTextureImage;
    }

    public int getTextTextureType() {
        return this.textureType;
    }

    public Typeface getTextTypeFace() {
        return this.textTypeface;
    }

    public int getTypefacePos() {
        return this.mTypeFacePos;
    }

    public Boolean getUnderline() {
        return Boolean.valueOf(this.isUnderline);
    }

    /**
     * Width depends on the drawing mode: curved types use the width of the text as one line, type
     * 3 the auto-alignment width from computeTextWidth, and the rest the glyph width; the
     * non-curved results add the rounded stroke on both sides.
     */
    @Override
    public int getWidth() {
        int i = this.CURRANT_TEXT_TYPE;
        if (i != 0) {
            if (i == 1) {
                return measureTextWidth();
            }
            if (i == 2) {
                return measureTextWidth();
            }
            if (i != 3) {
                return computeGlyphTextWidth() + Math.round(this.strokeSizeByTextSize * 2.0f);
            }
            return computeTextWidth() + Math.round(this.strokeSizeByTextSize * 2.0f);
        } else if (getTextAutoAlignment() > 0.0F) {
            // A straight sticker with auto alignment above 0 is switched to mode 2 as a side
            // effect of measuring, so repeated getWidth calls can change currentType.
            setCurrentType(2);
            return computeTextWidth() + Math.round(this.strokeSizeByTextSize * 2.0f);
        } else {
            return computeGlyphTextWidth() + Math.round(this.strokeSizeByTextSize * 2.0f);
        }
    }

    public final int measureTextWidth() {
        if (this.text == null || this.text.length() <= 0) {
            // Empty text falls back to the drawable's intrinsic width.
            return this.drawable.getIntrinsicWidth();
        }
        // Line breaks become spaces so the width matches the single run drawn along the circle.
        if (hasNewline(getText())) {
            String oneLine = String.copyValueOf(getText().toCharArray());
            oneLine = oneLine.replace("\n", " ");
            return Math.round(this.textPaint.measureText(oneLine));
        }
        return Math.round(this.textPaint.measureText(getText()));
    }

    public TextSticker3 hideSticker() {
        // Zero size makes the text draw nothing; showSticker restores it from textSize.
        this.textPaint.setTextSize(0.0F);
        return this;
    }

    public final float measureMaxLineWidth() {
        String maxLineWidth = getText();
        float max = 0.0F;
        if (maxLineWidth == null || maxLineWidth.isEmpty()) {
            return 0.0F;
        }
        // Each line's width is rounded before comparing, and split drops trailing empty lines, so
        // a final newline adds nothing.
        for (String measureText : maxLineWidth.split("\n")) {
            float measureText2 = (float) Math.abs(Math.round(this.textPaint.measureText(measureText)));
            if (measureText2 > max) {
                max = measureText2;
            }
        }
        return max;
    }

    public TextSticker3 incX() {
        // Opposite of decX: on straight text the main shadow moves by plus DEFAULT_TEXT_SHADOW in
        // x, and on curved text on the rotated axis that maps to the same screen direction.
        if (this.CURRANT_TEXT_TYPE == 2) {
            this.mShadowDy += this.DEFAULT_TEXT_SHADOW;
        } else {
            int i = this.CURRANT_TEXT_TYPE;
            if (i == 1) {
                this.mShadowDy -= this.DEFAULT_TEXT_SHADOW;
            } else {
                this.mShadowDx += this.DEFAULT_TEXT_SHADOW;
            }
        }
        return this;
    }

    public TextSticker3 incX_new() {
        // Opposite of decX_new, with the same choice of offset by effect type and the same strict
        // STOP checks before each step.
        if (this.CURRANT_TEXT_TYPE == 2) {
            if (getTextEffectType().equals("Echo")) {
                float echoDy = this.mShadowDyEcho;
                if (echoDy < ((float) STOP_ECHO)) {
                    this.mShadowDyEcho = echoDy + DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                float glitchDy = this.mShadowDyGlitch;
                if (glitchDy < ((float) STOP_GLITCH)) {
                    this.mShadowDyGlitch = glitchDy + DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                float spliceDy = this.mShadowDySplice;
                if (spliceDy < ((float) STOP_SPLICE)) {
                    this.mShadowDySplice = spliceDy + DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (this.CURRANT_TEXT_TYPE == 1) {
            if (getTextEffectType().equals("Echo")) {
                float echoDy = this.mShadowDyEcho;
                if (echoDy > ((float) (-STOP_ECHO))) {
                    this.mShadowDyEcho = echoDy - DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                float glitchDy = this.mShadowDyGlitch;
                if (glitchDy > ((float) (-STOP_GLITCH))) {
                    this.mShadowDyGlitch = glitchDy - DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                float spliceDy = this.mShadowDySplice;
                if (spliceDy > ((float) (-STOP_SPLICE))) {
                    this.mShadowDySplice = spliceDy - DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (getTextEffectType().equals("Echo")) {
            float echoDx = this.mShadowDxEcho;
            if (echoDx < ((float) STOP_ECHO)) {
                this.mShadowDxEcho = echoDx + DEFAULT_TEXT_ECHO_SHADOW_DIFF;
            }
        } else if (getTextEffectType().equals("Glitch")) {
            float glitchDx = this.mShadowDxGlitch;
            if (glitchDx < ((float) STOP_GLITCH)) {
                this.mShadowDxGlitch = glitchDx + DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
            }
        } else {
            float spliceDx = this.mShadowDxSplice;
            if (spliceDx < ((float) STOP_SPLICE)) {
                this.mShadowDxSplice = spliceDx + DIFF_TEXT_EFFECT_SPLICE_SHADOW;
            }
        }
        return this;
    }

    public TextSticker3 incY() {
        // Opposite of decY on the same axis mapping.
        if (this.CURRANT_TEXT_TYPE == 2) {
            this.mShadowDx -= this.DEFAULT_TEXT_SHADOW;
        } else {
            int i = this.CURRANT_TEXT_TYPE;
            if (i == 1) {
                this.mShadowDx += this.DEFAULT_TEXT_SHADOW;
            } else {
                this.mShadowDy += this.DEFAULT_TEXT_SHADOW;
            }
        }
        return this;
    }

    public TextSticker3 incY_new() {
        // Opposite of decY_new with the same STOP bounds.
        if (this.CURRANT_TEXT_TYPE == 2) {
            if (getTextEffectType().equals("Echo")) {
                float echoDx = this.mShadowDxEcho;
                if (echoDx > ((float) (-STOP_ECHO))) {
                    this.mShadowDxEcho = echoDx - DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                float glitchDx = this.mShadowDxGlitch;
                if (glitchDx > ((float) (-STOP_GLITCH))) {
                    this.mShadowDxGlitch = glitchDx - DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                float spliceDx = this.mShadowDxSplice;
                if (spliceDx > ((float) (-STOP_SPLICE))) {
                    this.mShadowDxSplice = spliceDx - DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (this.CURRANT_TEXT_TYPE == 1) {
            if (getTextEffectType().equals("Echo")) {
                float echoDx = this.mShadowDxEcho;
                if (echoDx < ((float) STOP_ECHO)) {
                    this.mShadowDxEcho = echoDx + DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                float glitchDx = this.mShadowDxGlitch;
                if (glitchDx < ((float) STOP_GLITCH)) {
                    this.mShadowDxGlitch = glitchDx + DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                float spliceDx = this.mShadowDxSplice;
                if (spliceDx < ((float) STOP_SPLICE)) {
                    this.mShadowDxSplice = spliceDx + DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (getTextEffectType().equals("Echo")) {
            float echoDy = this.mShadowDyEcho;
            if (echoDy < ((float) STOP_ECHO)) {
                this.mShadowDyEcho = echoDy + DEFAULT_TEXT_ECHO_SHADOW_DIFF;
            }
        } else if (getTextEffectType().equals("Glitch")) {
            float glitchDy = this.mShadowDyGlitch;
            if (glitchDy < ((float) STOP_GLITCH)) {
                this.mShadowDyGlitch = glitchDy + DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
            }
        } else {
            float spliceDy = this.mShadowDySplice;
            if (spliceDy < ((float) STOP_SPLICE)) {
                this.mShadowDySplice = spliceDy + DIFF_TEXT_EFFECT_SPLICE_SHADOW;
            }
        }
        return this;
    }

    public boolean isBoldText() {
        return this.isBold;
    }

    public boolean isCapsOn() {
        return this.isCapsOn;
    }

    public boolean isItalicText() {
        return this.isItalic;
    }

    public boolean isJustified() {
        return this.isJustified;
    }

    @Override
    public Boolean isShadowEnable() {
        return Boolean.valueOf(this.isShadowEnable);
    }

    @Override
    public Boolean isStickerLinkAdded() {
        return Boolean.valueOf(this.isLinkAdded);
    }

    public boolean isStrikeText() {
        return this.isStrike;
    }

    public Boolean isStrokeEnable() {
        return Boolean.valueOf(this.isStrokeEnable);
    }

    public boolean isUpdatedTextSize() {
        return this.isUpdatedTextSize;
    }

    public final int measureTextHeight() {
        // Empty text falls back to the drawable's intrinsic height.
        if (this.text == null || this.text.length() <= 0) {
            return this.drawable.getIntrinsicHeight();
        }
        Rect rect = new Rect();
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Single-line height from font metrics: top -45, bottom 12 and leading 0 give 57, and
        // adding borderPd 10 gives 67.
        int ceil = (int) (fontMetrics.bottom - fontMetrics.top + fontMetrics.leading);
        this.textPaint.measureText(this.text);
        // Once a layout exists its height, which counts every wrapped line, replaces the
        // single-line estimate.
        if (this.staticLayout != null) {
            return this.staticLayout.getHeight();
        }
        return ceil + this.borderPd;
    }

    public final int computeGlyphTextWidth() {
        // Empty text uses the drawable's intrinsic width and skips the auto-alignment bookkeeping
        // below.
        if (this.text == null || this.text.length() <= 0) {
            return this.drawable.getIntrinsicWidth();
        }
        Rect rect = new Rect();
        int length = this.text.length();
        float[] charWidths = new float[length];
        int textWidths = this.textPaint.getTextWidths(this.text, 0, length, charWidths);
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        int height = rect.height();
        int width = rect.width();
        int maxLineWidth = 0;
        int naturalWidth;
        // With a layout the natural width is the widest line. Without one the per-character widths
        // are each rounded after adding 0.5, so 10.2 and 9.6 give 11 and 10, and borderPd 10 makes
        // 31.
        if (this.staticLayout != null) {
            naturalWidth = (int) measureMaxLineWidth();
        } else {
            for (int i = 0; i < textWidths; i++) {
                maxLineWidth += Math.round(charWidths[i] + 0.5f);
            }
            naturalWidth = maxLineWidth + this.borderPd;
        }
        // Full unshrunk text width, used to express the capped width as a percentage of it.
        float realWidth = getActualTextWidth();
        // The cap only applies while a cap is set, the text reaches within 100 px of it, and the
        // mode is 1, 2 or auto alignment is forced globally through EditorDefaults.
        if (this.CURRENT_WIDTH != 0.0F && naturalWidth >= this.CURRENT_WIDTH - 100.0F && getCurrentType() != null) {
            if (getCurrentType() == 2 || getCurrentType() == 1 || EditorDefaults.forceAutoAlignment) {
                setCurrentType(2);
                int cappedWidth = (int) (CURRENT_WIDTH - 100.0f);
                // currentW is the capped width as a percent of the real width: a 500 px cap on 800
                // px text gives 62.5. Upright stickers get round(100 - 62.5) = 38, and those
                // turned below -45 or at 135 degrees or more get 63.
                float currentW = cappedWidth / (realWidth / 100.0f);
                if (getCurrentAngle() < -45.0f || getCurrentAngle() >= 135.0F) {
                    this.autoAlignmentProgress = (float) Math.round(currentW);
                } else {
                    this.autoAlignmentProgress = (float) Math.round(100.0f - currentW);
                }
                // Progress is clamped to 0..100. Every branch still returns the capped width cappedWidth,
                // so the sticker never grows past CURRENT_WIDTH - 100 while auto-alignment holds.
                if (this.autoAlignmentProgress < 0.0F) {
                    this.autoAlignmentProgress = 0.0F;
                    return cappedWidth;
                } else if (this.autoAlignmentProgress > 100.0F) {
                    this.autoAlignmentProgress = 100.0F;
                    return cappedWidth;
                } else {
                    return cappedWidth;
                }
            }
        }
        // When the cap does not apply, the cap, the progress and the shared force flag are all
        // cleared, so auto alignment stays off until something sets them again.
        CURRENT_WIDTH = 0.0F;
        this.autoAlignmentProgress = 0.0F;
        EditorDefaults.forceAutoAlignment = false;
        return naturalWidth;
    }



    public final void drawTextEffect(Canvas canvas, Path textPath, float hOffset) {
        // Shadow distances are in slider units scaled by the text size over 60: mShadowDx 5 with a
        // 120 px text size becomes 10 before going through ScreenUtils.dpToPx.
        if (isShadowEnable) {
            float mainDx = (mShadowDx * maxTextSizePixels) / 60;
            float mainDy = (mShadowDy * maxTextSizePixels) / 60;
            float mainRadius = (mShadowRadius * maxTextSizePixels) / 60;

            float mainshadowDx = ScreenUtils.dpToPx(context, mainDx);
            float mainshadowDy = ScreenUtils.dpToPx(context, mainDy);

            float mainshadowRadius = ScreenUtils.dpToPx(context, mainRadius);
            // A non-zero radius below 1.6 is raised to 1.6, and 0 stays 0 to select the
            // hard-shadow branch.
            mainshadowRadius = mainshadowRadius > 1.6f ? mainshadowRadius : mainshadowRadius == 0 ? 0 : 1.6f;

            // With no blur the shadow is a translated copy drawn in the shadow colour, at the
            // lower of the shadow and sticker opacities.
            if (mainshadowRadius == 0) {
                if (mShadowOpacity < this.mOpacity) {
                    newTextPaint.setShader(null);
                    textPaint.clearShadowLayer();
                    canvas.save();
                    canvas.translate(mainshadowDx, mainshadowDy);
                    newTextPaint.setColor(clampAlpha(this.mShadowOpacity, this.mShadowColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    canvas.restore();
                } else {
                    newTextPaint.setShader(null);
                    textPaint.clearShadowLayer();
                    canvas.save();
                    canvas.translate(mainshadowDx, mainshadowDy);
                    newTextPaint.setColor(clampAlpha(this.mOpacity, this.mShadowColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    canvas.restore();
                }
            } else {
                if (mShadowOpacity < this.mOpacity) {
                    newTextPaint.setShader(null);
                    // With a blur the shadow is a paint shadow layer, so this draw paints the text
                    // in newTextPaint's current colour together with its shadow; later passes
                    // paint over it.
                    newTextPaint.setShadowLayer(mainshadowRadius, mainshadowDx, mainshadowDy,
                            clampAlpha(this.mShadowOpacity, this.mShadowColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                } else {
                    newTextPaint.setShader(null);
                    newTextPaint.setShadowLayer(mainshadowRadius, mainshadowDx, mainshadowDy, clampAlpha(this.mOpacity, this.mShadowColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                }
            }
        } else {
            // With the shadow off, mShadowProgress draws a black shadow whose radius and offsets
            // grow with it: 50 gives radius 5 and offsets 2.5.
            if (mShadowProgress != 0.0f) {
                newTextPaint.setShader(null);
                newTextPaint.setStyle(Paint.Style.FILL);
                float scaledShadow = 0.01f * mShadowProgress;
                newTextPaint.setShadowLayer(10.0f * scaledShadow, 5.0f * scaledShadow,
                        5.0f * scaledShadow, 0xFF000000);
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
            } else {
                // A zero radius clears the shadow layer, so later passes on this paint carry no
                // shadow.
                newTextPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0xFF000000);
            }
        }

        // Cleared so the effect passes draw in plain colours rather than the texture or gradient.
        newTextPaint.setShader(null);

        switch (getTextEffectType()) {
            // Lift draws a soft blurred copy in color_lift whose blur radius is 65 / 60 of the
            // text size; its opacity is the lower of the intensity and the sticker opacity, and an
            // intensity of 0 skips it.
            case "Lift":
                if (textEffectIntensity != 0) {
                    float cleanedShadow = (65 * maxTextSizePixels) / 60;
                    float shadow = ScreenUtils.dpToPx(context, cleanedShadow);


                    BlurMaskFilter mask = new BlurMaskFilter(
                            shadow,
                            BlurMaskFilter.Blur.NORMAL
                    );
                    newTextPaint.setStyle(Paint.Style.FILL);

                    if (textEffectIntensity < mOpacity) {
                        newTextPaint.setColor(clampAlpha(textEffectIntensity, context.getResources().getColor(R.color.color_lift)));
                    } else {
                        newTextPaint.setColor(clampAlpha(mOpacity, context.getResources().getColor(R.color.color_lift)));
                    }

                    newTextPaint.setMaskFilter(mask);
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                }
                break;
            // Hollow draws nothing itself; it turns the shadow off and the stroke on, and those
            // sticker-wide flags stay set.
            case "Hollow":
                setShadowEnable(false);
                setStrokeEnable(true);
                break;
            // Echo draws two copies in the effect colour, one at the echo offset and one at twice
            // it. Their opacities are capped by EditorDefaults.DEFAULT_SIZE and DEFAULT_STROKE and
            // by the sticker opacity.
            case "Echo":


                float mainshadowDxEcho = (mShadowDxEcho * maxTextSizePixels) / 60;
                float mainshadowDyEcho = (mShadowDyEcho * maxTextSizePixels) / 60;

                float shadowDxEcho = ScreenUtils.dpToPx(context, mainshadowDxEcho);
                float shadowDyEcho = ScreenUtils.dpToPx(context, mainshadowDyEcho);

                newTextPaint.setStyle(Paint.Style.FILL);

                if (EditorDefaults.DEFAULT_SIZE < mOpacity) {
                    canvas.save();

                    canvas.translate(shadowDxEcho, shadowDyEcho);
                    newTextPaint.setColor(clampAlpha(EditorDefaults.DEFAULT_SIZE, mTextEffectColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);

                    canvas.restore();
                } else {
                    canvas.save();

                    canvas.translate(shadowDxEcho, shadowDyEcho);
                    newTextPaint.setColor(clampAlpha(mOpacity, mTextEffectColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    canvas.restore();
                }

                newTextPaint.setStyle(Paint.Style.FILL);

                if (EditorDefaults.DEFAULT_STROKE < mOpacity) {
                    canvas.save();

                    canvas.translate(shadowDxEcho * 2, shadowDyEcho * 2);
                    newTextPaint.setColor(clampAlpha(EditorDefaults.DEFAULT_STROKE, mTextEffectColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    canvas.restore();
                } else {
                    canvas.save();

                    canvas.translate(shadowDxEcho * 2, shadowDyEcho * 2);
                    newTextPaint.setColor(clampAlpha(mOpacity, mTextEffectColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    canvas.restore();
                }
                break;
            // Splice draws one offset copy in the effect colour and turns the stroke on, so the
            // outline drawn later sits over the shifted fill.
            case "Splice":
                float mainshadowDxSplice = (mShadowDxSplice * maxTextSizePixels) / 60;
                float mainshadowDySplice = (mShadowDySplice * maxTextSizePixels) / 60;

                float shadowDxSplice = ScreenUtils.dpToPx(context, mainshadowDxSplice);
                float shadowDySplice = ScreenUtils.dpToPx(context, mainshadowDySplice);


                setShadowEnable(false);
                setStrokeEnable(true);
                newTextPaint.setColor(Color.TRANSPARENT);
                newTextPaint.setStyle(Paint.Style.FILL);

                if (EditorDefaults.MAX_OPACITY < mOpacity) {
                    canvas.save();

                    canvas.translate(shadowDxSplice, shadowDySplice);
                    newTextPaint.setColor(clampAlpha(EditorDefaults.MAX_OPACITY, mTextEffectColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);

                    canvas.restore();
                } else {
                    canvas.save();

                    canvas.translate(shadowDxSplice, shadowDySplice);
                    newTextPaint.setColor(clampAlpha(mOpacity, mTextEffectColor));
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    canvas.restore();
                }
                break;
            // Glitch draws two copies in its two colours at plus and minus the same offset, both
            // at the sticker opacity.
            case "Glitch":
                float mainshadowDxGlitch = (mShadowDxGlitch * maxTextSizePixels) / 60;
                float mainshadowDyGlitch = (mShadowDyGlitch * maxTextSizePixels) / 60;

                float shadowDxGlitch = ScreenUtils.dpToPx(context, mainshadowDxGlitch);
                float shadowDyGlitch = ScreenUtils.dpToPx(context, mainshadowDyGlitch);

                newTextPaint.setStyle(Paint.Style.FILL);


                canvas.save();
                canvas.translate(shadowDxGlitch, shadowDyGlitch);

                newTextPaint.setColor(clampAlpha(mOpacity, mGlitchColorOne));
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                canvas.restore();

                newTextPaint.setStyle(Paint.Style.FILL);

                canvas.save();
                canvas.translate((-shadowDxGlitch), (-shadowDyGlitch));

                newTextPaint.setColor(clampAlpha(mOpacity, mGlitchColorTwo));
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                canvas.restore();
                break;
            // Neon draws the text twice with a glow in the text colour: with a 60 px text size the
            // first radius is 60 / 2.5 * 100 / 60 = 40 and the second 60 * 5 / 60 = 5, each before
            // ScreenUtils.dpToPx.
            case "Neon":
                newTextPaint.setStyle(Paint.Style.FILL);
                newTextPaint.setColor(clampAlpha(mOpacity, mTextColor));

                float neonVal = (maxTextSizePixels / 2.5f) * 100 / 60;
                neonVal = ScreenUtils.dpToPx(context, neonVal);

                newTextPaint.setShadowLayer(neonVal, 0.0f, 0.0f, clampAlpha(mOpacity, mTextColor));
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);

                newTextPaint.setStyle(Paint.Style.FILL);
                newTextPaint.setColor(clampAlpha(mOpacity, mTextColor));
                neonVal = (maxTextSizePixels * 5) / 60;
                neonVal = ScreenUtils.dpToPx(context, neonVal);

                newTextPaint.setShadowLayer(neonVal, 0.0f, 0.0f, clampAlpha(mOpacity, mTextColor));
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                break;
            default:
                break;
        }
        // Replaces the Lift blur with the chosen mask so Lift does not soften the stroke or fill
        // passes.
        newTextPaint.setMaskFilter(textPaint.getMaskFilter());
        // Stroke colour uses the lower of stroke and sticker opacity; each case clears the shadow
        // layer first so outlines have no glow.
        if (isStrokeEnable) {
            float defaultStrokeWidth = 0.0f;
            switch (STROKE_TYPE) {
                case 1:
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    newTextPaint.setStrokeJoin(Paint.Join.MITER);
                    newTextPaint.setPathEffect(null);
                    if (mStrokeAlpha < mOpacity)
                        newTextPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    else
                        newTextPaint.setColor(clampAlpha(mOpacity, mStrokeColor));
                    // Stroke width is mStrokeSize / STROKE_OFFSET scaled by the text size over
                    // TEXT_OFFSET, with the product truncated before dividing; the result is
                    // stored in strokeSizeByTextSize for later size calculations.
                    float calculatedStroke = mStrokeSize / STROKE_OFFSET;


                    float strokeVal = (int) (maxTextSizePixels * calculatedStroke) / TEXT_OFFSET;

                    strokeSizeByTextSize = ScreenUtils.dpToPx(context, strokeVal);
                    // A zero stroke size skips drawing, although the computed width has already
                    // been stored.
                    if (calculatedStroke != defaultStrokeWidth) {
                        newTextPaint.setStrokeWidth(strokeSizeByTextSize);
                        canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    }

                    break;
                case 2:
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    newTextPaint.setStrokeCap(Paint.Cap.SQUARE);
                    newTextPaint.setStrokeJoin(Paint.Join.MITER);

                    if (mStrokeAlpha < mOpacity)
                        newTextPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    else
                        newTextPaint.setColor(clampAlpha(mOpacity, mStrokeColor));

                    calculatedStroke = mStrokeSize / STROKE_OFFSET;

                    strokeVal = (calculatedStroke * maxTextSizePixels) / TEXT_OFFSET;

                    strokeSizeByTextSize = ScreenUtils.dpToPx(context, strokeVal);

                    // Dash length and gap scale with the text size the same way as the width, so
                    // dashes keep their proportions at any size.
                    float dashSize = (maxTextSizePixels * DASH_SIZE) / TEXT_OFFSET;
                    dashSize = ScreenUtils.dpToPx(context, dashSize);

                    float dashGap = (maxTextSizePixels * DASH_GAP) / TEXT_OFFSET;
                    dashGap = ScreenUtils.dpToPx(context, dashGap);

                    newTextPaint.setPathEffect(new DashPathEffect(new float[]{dashSize, dashGap}, 0.0f));

                    if (mStrokeSize != 0) {
                        newTextPaint.setStrokeWidth(strokeSizeByTextSize); // set stroke thickness
                        canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    }
                    break;
                case 3:
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    // Round caps on the very short DOT_SIZE dash draw each dash as a dot about as
                    // wide as the stroke, spaced by DOT_GAP.
                    newTextPaint.setStrokeCap(Paint.Cap.ROUND);   // set stroke cap as round
                    newTextPaint.setStrokeJoin(Paint.Join.ROUND); // set stroke join as round

                    if (mStrokeAlpha < mOpacity)
                        newTextPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    else
                        newTextPaint.setColor(clampAlpha(mOpacity, mStrokeColor));

                    calculatedStroke = mStrokeSize / STROKE_OFFSET;

                    strokeVal = (calculatedStroke * maxTextSizePixels) / TEXT_OFFSET;

                    strokeSizeByTextSize = ScreenUtils.dpToPx(context, strokeVal);

                    dashSize = (maxTextSizePixels * DOT_SIZE) / TEXT_OFFSET;
                    dashSize = ScreenUtils.dpToPx(context, dashSize);

                    dashGap = (maxTextSizePixels * DOT_GAP) / TEXT_OFFSET;
                    dashGap = ScreenUtils.dpToPx(context, dashGap);

                    newTextPaint.setPathEffect(new DashPathEffect(new float[]{dashSize, dashGap}, 0.0f));

                    if (mStrokeSize != 0) {
                        newTextPaint.setStrokeWidth(strokeSizeByTextSize); // set stroke thickness
                        canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    }
                    break;
                // Stamps a triangle every mStrokeSize pixels along the outline, turned to follow
                // the path; the triangle and spacing use mStrokeSize directly, without text-size
                // scaling.
                case 4:
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);

                    int red = Color.red(mStrokeColor);
                    int green = Color.green(mStrokeColor);
                    int blue = Color.blue(mStrokeColor);
                    int alpha = mStrokeAlpha;
                    float strokeWidth = this.mStrokeSize;

                    newTextPaint.setPathEffect(new PathDashPathEffect(new Path() {{
                        float r = mStrokeSize / 2;
                        moveTo(-r, -r); // top left corner
                        lineTo(r, -r); // top right corner
                        lineTo(0, r); // bottom middle corner
                        close();
                    }}, strokeWidth, 0, PathDashPathEffect.Style.ROTATE));

                    newTextPaint.setARGB(alpha, red, green, blue);

                    newTextPaint.setShader(null);
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);

                    break;
                default:
                    break;
            }
        }

        // The stroke's dash or stamp effect stays out of the fill passes of curved text too.
        newTextPaint.setPathEffect(null);
        newTextPaint.setShader(null);

        // Final fill pass chosen by SHADER_TYPE.
        switch (SHADER_TYPE) {
            case 0:

                newTextPaint.setStyle(Paint.Style.FILL);

                // The mix from ColorUtils.blendColors of the text colour and #FFFFF7 at intensity
                // / 100 is used only for Neon; other effects use mTextColor as is.
                int color = ColorUtils.blendColors(mTextColor, Color.parseColor("#FFFFF7"), this.textEffectIntensity / 100.0f);

                // alpha of the chosen color on a 0-100 scale, compared against the opacity below
                int alphaPercent;
                if (getTextEffectType().equals("Neon")) {
                    int alpha = Color.alpha(color);
                    int r = Color.red(color);
                    int g = Color.green(color);
                    int b = Color.blue(color);

                    alphaPercent = (int) (alpha / 2.55);
                    newTextPaint.setARGB(alpha, r, g, b);
                } else {
                    int alpha = Color.alpha(mTextColor);
                    int r = Color.red(mTextColor);
                    int g = Color.green(mTextColor);
                    int b = Color.blue(mTextColor);

                    alphaPercent = (int) (alpha / 2.55);
                    newTextPaint.setARGB(alpha, r, g, b);
                }
                // Alpha drops to the sticker opacity only when that is lower: a fully opaque
                // colour with mOpacity 40 gets alpha (int)(40 * 255 / 100) = 102.
                if (mOpacity < alphaPercent)
                    newTextPaint.setAlpha((int) (mOpacity * 255 / 100));

                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                Shader gradient = null;
                newTextPaint.setShader(gradient);
                break;
            case 1: // GRADIENT COLOR

                Shader gradient2 = null;

                newTextPaint.clearShadowLayer();
                if (getTextEffectType().equals("Hollow") || getTextEffectType().equals("Splice")) {
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    newTextPaint.setStrokeJoin(Paint.Join.MITER);
                } else
                    newTextPaint.setStyle(Paint.Style.FILL);

                // Linear uses the angle builder when an angle is set, otherwise a horizontal or
                // vertical run across the sticker chosen by the flag.
                if (gradientType == 0) {
                    if (gradientAngle != -1f)
                        gradient2 = getLinerShaderByAngle(gradientAngle, textGradientColorList);
                    else {
                        if (this.isTextGradientLinerHorizontal == 1) {
                            gradient2 = new LinearGradient(0, 0, getWidth(), 0,
                                    textGradientColorList, null, Shader.TileMode.CLAMP);
                        } else {
                            gradient2 = new LinearGradient(0, 0, 0, getHeight(),
                                    textGradientColorList, null, Shader.TileMode.CLAMP);
                        }
                    }
                } else if (gradientType == 1) {
                    // An explicit radius is a percent of the shorter side: 50 on a 300 by 100
                    // sticker gives 50 px.
                    if (gradientRadius != -1f && gradientRadius != 0f) {
                        int cx, cy;
                        float gRadius;
                        cx = getWidth() / 2;
                        cy = getHeight() / 2;
                        gRadius = getWidth() > getHeight() ? getHeight() : getWidth();
                        gRadius = (gRadius * gradientRadius) / 100;
                        gradient2 = new RadialGradient(cx, cy, gRadius, textGradientColorList, null, Shader.TileMode.CLAMP);
                    } else {
                        // Auto radius: wide stickers more than three times wider than tall use
                        // width minus height, other wide ones their height, the rest their width,
                        // all halved. 400 by 100 gives 150; 350 by 100 has an integer ratio of 3
                        // and gives 50.
                        int cx, cy, gRadius;
                        cx = getWidth() / 2;
                        cy = getHeight() / 2;

                        if (getWidth() > getHeight()) {
                            if (getWidth() / getHeight() > 3)
                                gRadius = getWidth() - getHeight();
                            else
                                gRadius = getHeight();
                        } else {
                            gRadius = getWidth();
                        }
                        gRadius = gRadius / 2;
                        gradient2 = new RadialGradient(cx, cy, gRadius, textGradientColorList, null, Shader.TileMode.CLAMP);
                    }
                } else if (gradientType == 2) {
                    gradient2 = getSweepShaderByAngle(gradientAngle, textGradientColorList);
                }
                newTextPaint.setAlpha((int) (mOpacity * 255 / 100));
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                newTextPaint.setShader(gradient2);
                break;
            // Texture fill; a missing or empty path leaves gradient1 null.
            case 2: // IMAGE COLOR
                Shader gradient1 = null;

                if ((mTextureImage != null) && !(mTextureImage.isEmpty())) {

                    newTextPaint.clearShadowLayer();
                    if (getTextEffectType().equals("Hollow") || getTextEffectType().equals("Splice")) {
                        newTextPaint.setStyle(Paint.Style.STROKE);
                        newTextPaint.setStrokeJoin(Paint.Join.MITER);
                    } else
                        newTextPaint.setStyle(Paint.Style.FILL);
                    gradient1 = getBitmapShader(mTextureImage);
                }

                newTextPaint.setAlpha((int) (mOpacity * 255 / 100));

                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                newTextPaint.setShader(gradient1);
                break;
            default:
                newTextPaint.setShader(null);
                break;
        }
    }


    /**
     * Rebuilds the background paint: 1 = solid colour, 2 = gradient, 3 = texture image.
     */
    public void onChangeTextBG() {
        // Cleared first so a shader from an earlier mode or from setBgImg does not survive a
        // switch to plain colour.
        bgPaint.setShader(null);
        Shader shader = null;
        // Mode 0 matches no case, so the paint ends with no shader and keeps its current colour.
        switch (this.BG_SHADER_TYPE) {
            case 1:
                int alpha = Color.alpha(mBgColor);
                int r = Color.red(mBgColor);
                int g = Color.green(mBgColor);
                int b = Color.blue(mBgColor);
                newTextBgAlpha = (int) (alpha / 2.55);
                bgPaint.setStyle(Paint.Style.FILL);
                bgPaint.setARGB(alpha, r, g, b);
                // The result is the lower of the colour's own alpha and the sticker opacity. For
                // example, a colour alpha of 50 with mOpacity 30 is drawn at (int)(30 * 255 / 100) =
                // 76.
                if (mOpacity < newTextBgAlpha) {
                    bgPaint.setAlpha((int) (mOpacity * 255 / 100));
                }
                break;
            case 2:
                bgPaint.setStyle(Paint.Style.FILL);
                // Opaque white lets the shader's own colours show, with the sticker opacity
                // applied through the paint alpha below.
                bgPaint.setColor(Color.WHITE);
                if (bgGradientType == 0) {
                    // linear
                    if (this.bgGradientAngle != -1) {
                        shader = getLinerShaderByAngle(this.bgGradientAngle, this.bgGradientColorList);
                    } else {
                        // horizontal
                        if (isBgGradientLinerHorizontal == 1) {
                            shader = new LinearGradient(0, 0, getWidth(), 0,
                                    this.bgGradientColorList, null,
                                    Shader.TileMode.CLAMP);
                        } else {  // vertical
                            shader = new LinearGradient(0, 0, 0, getHeight(),
                                    this.bgGradientColorList, null,
                                    Shader.TileMode.CLAMP);
                        }
                    }
                } else if (bgGradientType == 1) {
                    // radial
                    if (this.bgGradientRadius != -1 && this.bgGradientRadius != 0) {
                        // Explicit radius as a percent of the shorter side, matching the text
                        // gradient rule.
                        shader = new RadialGradient(getWidth() / 2,
                                getHeight() / 2,
                                (Math.min(getWidth(), getHeight()) * this.bgGradientRadius) / 100,
                                this.bgGradientColorList, null,
                                Shader.TileMode.CLAMP);
                    } else {
                        // Same derived-radius rule as the text gradient: wide and more than three
                        // times wider uses width minus height, wide otherwise uses height, tall or
                        // square uses width, then halved.
                        int expectationRadius;
                        if (getWidth() > getHeight()) { // landscape
                            expectationRadius = getHeight();
                            if (getWidth() / getHeight() > 3) { // very wide
                                expectationRadius = getWidth() - getHeight();
                            }
                        } else {    // portrait or square
                            expectationRadius = getWidth();
                        }

                        shader = new RadialGradient(getWidth() / 2,
                                getHeight() / 2,
                                expectationRadius / 2,
                                this.bgGradientColorList, null,
                                Shader.TileMode.CLAMP);
                    }
                } else if (bgGradientType == 2) {
                    // sweep
                    shader = getSweepShaderByAngle(bgGradientAngle, bgGradientColorList);
                }
                // Gradients always take the sticker opacity, with no per-colour alpha check.
                bgPaint.setAlpha((int) (mOpacity * 255 / 100));
                break;
            case 3:
                // With no texture path the shader stays null but the opacity is still applied to
                // the paint's current colour.
                if (this.bgTextureImage != null && !this.bgTextureImage.isEmpty()) {
                    bgPaint.setStyle(Paint.Style.FILL);
                    bgPaint.setColor(Color.WHITE);
                    bgPaint.setFilterBitmap(true);
                    bgPaint.setAntiAlias(true);
                    shader = getTextBgBitmapShader(this.bgTextureImage);
                }
                bgPaint.setAlpha((int) (mOpacity * 255 / 100));
                break;
        }
        // Applied last so every mode, including 0, leaves the paint with the shader it built or
        // none.
        bgPaint.setShader(shader);
    }


    // draw text effects
    public final void drawTextEffect(final Canvas canvas) {
        //-------------------- DRAW Shadow ---------------------------
        if (isShadowEnable) {
            // Same shadow scaling as the curved version, but the passes draw staticLayout, which
            // paints with textPaint, so every change to textPaint here shows in the next layout
            // draw.
            float px = (maxTextSizePixels * mShadowDx / 60);
            float py = (maxTextSizePixels * mShadowDy / 60);
            float pr = maxTextSizePixels * mShadowRadius / 60;

            float spx = ScreenUtils.dpToPixels(context, px);
            float spy = ScreenUtils.dpToPixels(context, py);
            float spr = ScreenUtils.dpToPixels(context, pr);
            // Non-zero radii of 1.6 or less become 1.6, and 0 stays 0.
            if (spr <= 1.6f) {
                spr = spr == 0 ? 0 : 1.6f;
            }

            if (spr == 0) {
                if (mShadowOpacity < mOpacity) {
                    textPaint.setShader(null);
                    textPaint.clearShadowLayer();
                    canvas.save();
                    canvas.translate(spx, spy);
                    textPaint.setColor(clampAlpha(mShadowOpacity, mShadowColor));
                    // The hard shadow is the whole layout drawn shifted in the shadow colour.
                    staticLayout.draw(canvas);
                    canvas.restore();
                } else {
                    textPaint.setShader(null);
                    textPaint.clearShadowLayer();
                    canvas.save();
                    canvas.translate(spx, spy);
                    textPaint.setColor(clampAlpha(mOpacity, mShadowColor));
                    staticLayout.draw(canvas);
                    canvas.restore();
                }
            } else {
                if (mShadowOpacity < mOpacity) {
                    textPaint.setShader(null);
                    textPaint.setShadowLayer(spr, spx, spy,
                            clampAlpha(mShadowOpacity, mShadowColor));
                    staticLayout.draw(canvas);
                } else {
                    textPaint.setShader(null);
                    textPaint.setShadowLayer(spr, spx, spy,
                            clampAlpha(mOpacity, mShadowColor));
                    staticLayout.draw(canvas);
                }
            }

        } else {
            // Simple black shadow when the full shadow is off; 100 gives radius 10 and offsets of
            // 5 px.
            if (mShadowProgress != 0) {
                textPaint.setShader(null);
                textPaint.setStyle(Paint.Style.FILL);
                float shadowProgress = mShadowProgress * 0.01f;
                textPaint.setShadowLayer(shadowProgress * 10f, shadowProgress * 5f,
                        shadowProgress * 5f,
                        -16777216);
                staticLayout.draw(canvas);
            } else {
                textPaint.setShadowLayer(0f, 0f, 0f,
                        -16777216);
            }
        }

        //Drawing Text Effect
        textPaint.setShader(null);
        // Effect passes; each sets textPaint's colour and draws the layout as needed.
        switch (getTextEffectType()) {
            case "Lift":
                if (textEffectIntensity != 0) {
                    // Lift blur radius is 65 / 60 of the text size, set as a mask filter and
                    // undone by the applyMaskFilter call after the switch.
                    float tempRadius = (maxTextSizePixels * 65 / 60);
                    float radius = ScreenUtils.dpToPixels(context, tempRadius);
                    BlurMaskFilter filter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);

                    textPaint.setStyle(Paint.Style.FILL);
                    if (textEffectIntensity < mOpacity) {
                        textPaint.setColor(clampAlpha(textEffectIntensity, context.getResources().getColor(R.color.color_lift)));
                    } else {
                        textPaint.setColor(clampAlpha(mOpacity, context.getResources().getColor(R.color.color_lift)));
                    }
                    textPaint.setMaskFilter(filter);
                    staticLayout.draw(canvas);
                }
                break;

            case "Hollow":
                setShadowEnable(false);
                setStrokeEnable(true);
                break;

            case "Splice":
                // Splice draws one shifted copy and forces the stroke on for the outline pass
                // below.
                float px = (maxTextSizePixels * mShadowDxSplice / 60);
                float py = (maxTextSizePixels * mShadowDySplice / 60);

                float xAxis = ScreenUtils.dpToPixels(context, px);
                float yAxis = ScreenUtils.dpToPixels(context, py);

                setShadowEnable(false);
                setStrokeEnable(true);

                textPaint.setColor(Color.TRANSPARENT);
                textPaint.setStyle(Paint.Style.FILL);

                if (EditorDefaults.MAX_OPACITY < mOpacity) {
                    canvas.save();
                    canvas.translate(xAxis, yAxis);
                    textPaint.setColor(clampAlpha(EditorDefaults.MAX_OPACITY, mTextEffectColor));
                    staticLayout.draw(canvas);
                    canvas.restore();
                } else {
                    canvas.save();
                    canvas.translate(xAxis, yAxis);
                    textPaint.setColor(clampAlpha(mOpacity, mTextEffectColor));
                    staticLayout.draw(canvas);
                    canvas.restore();
                }
                break;

            case "Echo":
                // Echo's second copy is translated by twice the offset, giving two evenly spaced
                // trailing copies.
                px = (maxTextSizePixels * mShadowDxEcho / 60);
                py = (maxTextSizePixels * mShadowDyEcho / 60);

                xAxis = ScreenUtils.dpToPixels(context, px);
                yAxis = ScreenUtils.dpToPixels(context, py);

                textPaint.setStyle(Paint.Style.FILL);
                if (EditorDefaults.DEFAULT_SIZE < mOpacity) {
                    canvas.save();
                    canvas.translate(xAxis, yAxis);
                    textPaint.setColor(clampAlpha(EditorDefaults.DEFAULT_SIZE, mTextEffectColor));
                    staticLayout.draw(canvas);
                    canvas.restore();
                } else {
                    canvas.save();
                    canvas.translate(xAxis, yAxis);
                    textPaint.setColor(clampAlpha(mOpacity, mTextEffectColor));
                    staticLayout.draw(canvas);
                    canvas.restore();
                }

                textPaint.setStyle(Paint.Style.FILL);
                if (EditorDefaults.DEFAULT_STROKE < mOpacity) {
                    canvas.save();
                    canvas.translate(xAxis * 2, yAxis * 2);
                    textPaint.setColor(clampAlpha(EditorDefaults.DEFAULT_STROKE, mTextEffectColor));
                    staticLayout.draw(canvas);
                    canvas.restore();
                } else {
                    canvas.save();
                    canvas.translate(xAxis * 2, yAxis * 2);
                    textPaint.setColor(clampAlpha(mOpacity, mTextEffectColor));
                    staticLayout.draw(canvas);
                    canvas.restore();
                }
                break;

            case "Glitch":
                // Glitch draws its two colours on opposite sides of the text, at plus and minus
                // the offset.
                px = (maxTextSizePixels * mShadowDxGlitch / 60);
                py = (maxTextSizePixels * mShadowDyGlitch / 60);

                xAxis = ScreenUtils.dpToPixels(context, px);
                yAxis = ScreenUtils.dpToPixels(context, py);

                textPaint.setStyle(Paint.Style.FILL);
                canvas.save();
                canvas.translate(xAxis, yAxis);
                textPaint.setColor(clampAlpha(mOpacity, mGlitchColorOne));
                staticLayout.draw(canvas);
                canvas.restore();

                textPaint.setStyle(Paint.Style.FILL);
                canvas.save();
                canvas.translate(-xAxis, -yAxis);
                textPaint.setColor(clampAlpha(mOpacity, mGlitchColorTwo));
                staticLayout.draw(canvas);
                canvas.restore();
                break;

            // The two glow radii here match the curved Neon pass; the shadow layer is cleared
            // after this switch.
            case "Neon":
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(clampAlpha(mOpacity, mTextColor));
                float temp = (maxTextSizePixels / 2.5f) * 100 / 60;
                float radius = ScreenUtils.dpToPixels(context, temp);
                textPaint.setShadowLayer(radius, 0f, 0f,
                        clampAlpha(mOpacity, mTextColor));
                staticLayout.draw(canvas);

                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(clampAlpha(mOpacity, mTextColor));
                temp = (maxTextSizePixels * 5) / 60;
                radius = ScreenUtils.dpToPixels(context, temp);
                textPaint.setShadowLayer(radius, 0f, 0f,
                        clampAlpha(mOpacity, mTextColor));
                staticLayout.draw(canvas);
                break;
            default:
                break;
        }
        // Resetting the mask filter to the chosen mask and clearing shader and shadow here keeps
        // Lift blur and Neon glow out of the stroke and fill passes.
        applyMaskFilter(maskType);

        // Resetting shader and shadow keeps the Neon glow and effect state out of the stroke and
        // fill.
        textPaint.setShader(null);
        textPaint.clearShadowLayer();
        // The stroke passes draw the layout as outlines before the fill is set up below, and draw
        // then fills over them.
        if (isStrokeEnable) {
            switch (STROKE_TYPE) {
                case 1: // normal stroke
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeJoin(Paint.Join.MITER);
                    textPaint.setPathEffect(null);
                    if (mStrokeAlpha < mOpacity) {
                        textPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    } else {
                        textPaint.setColor(clampAlpha(mOpacity, mStrokeColor));
                    }
                    // With the default 7.69 and a 60 px text size, 60 * 3.076 is truncated to 184,
                    // giving about 3.07 before ScreenUtils.dpToPixels.
                    float scale = mStrokeSize / STROKE_OFFSET;
                    float pixel = (int) (maxTextSizePixels * scale);

                    float size = pixel / TEXT_OFFSET;
                    strokeSizeByTextSize = ScreenUtils.dpToPixels(context, size);
                    if (scale != 0) {
                        textPaint.setStrokeWidth(strokeSizeByTextSize);
                        staticLayout.draw(canvas);
                    }
                    break;

                case 2: // dashed stroke
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeCap(Paint.Cap.SQUARE);
                    textPaint.setStrokeJoin(Paint.Join.MITER);
                    if (mStrokeAlpha < mOpacity) {
                        textPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    } else {
                        textPaint.setColor(clampAlpha(mOpacity, mStrokeColor));
                    }

                    scale = mStrokeSize / STROKE_OFFSET;
                    pixel = maxTextSizePixels * scale;

                    size = pixel / TEXT_OFFSET;
                    strokeSizeByTextSize = ScreenUtils.dpToPixels(context, size);

                    float dushedLineSize = maxTextSizePixels * DASH_SIZE / TEXT_OFFSET;
                    float dushedLineSizeTemp1 = ScreenUtils.dpToPixels(context, dushedLineSize);

                    float dushedLineGrap = maxTextSizePixels * DASH_GAP / TEXT_OFFSET;
                    float dushedLineGrapTemp1 = ScreenUtils.dpToPixels(context, dushedLineGrap);

                    // The dash phase equals the gap, so the pattern starts part way through a gap
                    // rather than on a dash.
                    textPaint.setPathEffect(new DashPathEffect(new float[]{dushedLineSizeTemp1, dushedLineGrapTemp1},
                            dushedLineGrapTemp1));
                    if (scale != 0) {
                        textPaint.setStrokeWidth(strokeSizeByTextSize);
                        staticLayout.draw(canvas);
                    }
                    break;

                case 3: // rounded (dotted) stroke
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeCap(Paint.Cap.ROUND);
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    if (mStrokeAlpha < mOpacity) {
                        textPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    } else {
                        textPaint.setColor(clampAlpha(mOpacity, mStrokeColor));
                    }

                    scale = mStrokeSize / STROKE_OFFSET;
                    pixel = maxTextSizePixels * scale;

                    size = pixel / TEXT_OFFSET;
                    strokeSizeByTextSize = ScreenUtils.dpToPixels(context, size);

                    // Dots use the tiny DOT_SIZE dash with round caps so each dash renders as a
                    // round dot.
                    dushedLineSize = maxTextSizePixels * DOT_SIZE / TEXT_OFFSET;
                    dushedLineSizeTemp1 = ScreenUtils.dpToPixels(context, dushedLineSize);

                    dushedLineGrap = maxTextSizePixels * DOT_GAP / TEXT_OFFSET;
                    dushedLineGrapTemp1 = ScreenUtils.dpToPixels(context, dushedLineGrap);

                    textPaint.setPathEffect(new DashPathEffect(new float[]{dushedLineSizeTemp1, dushedLineGrapTemp1},
                            0));

                    if (scale != 0) {
                        textPaint.setStrokeWidth(strokeSizeByTextSize);
                        staticLayout.draw(canvas);
                    }
                    break;

                case 4: // zigzag stroke
                    textPaint.clearShadowLayer();
                    textPaint.setStyle(Paint.Style.STROKE);
                    int alpha = mStrokeAlpha;
                    int red = Color.red(mStrokeColor);
                    int green = Color.green(mStrokeColor);
                    int blue = Color.blue(mStrokeColor);

                    // Triangle stamp centred on the origin with sides of mStrokeSize: flat edge on
                    // top, point at the bottom.
                    Path path = new Path();
                    path.moveTo(-mStrokeSize / 2, -mStrokeSize / 2);
                    path.lineTo(mStrokeSize / 2, -mStrokeSize / 2);
                    path.lineTo(0, mStrokeSize / 2);
                    path.close();

                    textPaint.setPathEffect(new PathDashPathEffect(path, mStrokeSize,
                            0, PathDashPathEffect.Style.ROTATE));
                    textPaint.setARGB(alpha, red, green, blue);
                    textPaint.setShader(null);
                    staticLayout.draw(canvas);
                    break;

                default:
                    break;
            }
        }

        // Clears the stroke's dash or stamp effect so it does not carry into the fill.
        textPaint.setPathEffect(null);
        textPaint.setShader(null); // remove shader if active of earlier
        Shader shader = null;
        // Only prepares textPaint for the fill: draw paints the layout afterwards through
        // staticLayout.draw or drawStaticText.
        switch (SHADER_TYPE) {
            case 0: // solid color
                textPaint.setStyle(Paint.Style.FILL);
                // Neon fills with the text colour mixed toward #FFFFF7 by intensity / 100, which
                // whitens the core under its glow.
                int blendColoe = Color.parseColor("#FFFFF7");
                int color = ColorUtils.blendColors(mTextColor, blendColoe, (textEffectIntensity / 100f));
                int dAlpha;

                if (getTextEffectType().equals("Neon")) {
                    int alpha = Color.alpha(color);
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);

                    dAlpha = (int) (alpha / 2.55);
                    textPaint.setARGB(alpha, red, green, blue);
                } else {
                    int alpha = Color.alpha(mTextColor);
                    int red = Color.red(mTextColor);
                    int green = Color.green(mTextColor);
                    int blue = Color.blue(mTextColor);

                    dAlpha = (int) (alpha / 2.55);
                    textPaint.setARGB(alpha, red, green, blue);
                }

                // Lowers alpha only when the sticker opacity is below the colour's own alpha
                // percentage.
                if (mOpacity < dAlpha) {
                    textPaint.setAlpha((int) (mOpacity * 255 / 100));
                }
                break;

            case 2: // bitmap texture
                if (mTextureImage != null && !mTextureImage.isEmpty()) {
                    textPaint.clearShadowLayer();
                    if (getTextEffectType().equals("Hollow") || getTextEffectType().equals("Splice")) {
                        textPaint.setStyle(Paint.Style.STROKE);
                        textPaint.setStrokeJoin(Paint.Join.MITER);
                    } else {
                        textPaint.setStyle(Paint.Style.FILL);
                    }
                    // Hollow and Splice keep a stroked outline even with a texture, so the texture
                    // colours the outline rather than the whole glyph.
                    shader = getBitmapShader(mTextureImage);
                }
                // Applied even without a texture, so the opacity still reaches the paint.
                textPaint.setAlpha((int) (mOpacity * 255 / 100));
                break;

            case 1: // gradient
                textPaint.clearShadowLayer();
                if (getTextEffectType().equals("Hollow") || getTextEffectType().equals("Splice")) {
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeJoin(Paint.Join.MITER);
                } else {
                    textPaint.setStyle(Paint.Style.FILL);
                }
                int realWith = 0;
                int realHeight = 0;

                // Same three gradient kinds as the curved fill; the shader is set on textPaint
                // after the switch.
                switch (gradientType) {
                    case 0: // linear
                        if (gradientAngle != -1f) {
                            shader = getLinerShaderByAngle(gradientAngle, textGradientColorList);
                        } else {
                            if (isTextGradientLinerHorizontal == 1) {
                                realWith = getWidth();
                                realHeight = 0;
                            } else {
                                realWith = 0;
                                realHeight = getHeight();
                            }

                            shader = new LinearGradient(
                                    0, 0,
                                    realWith,
                                    realHeight,
                                    textGradientColorList,
                                    null,
                                    Shader.TileMode.CLAMP);
                        }
                        break;
                    case 1: // radial
                        if (gradientRadius != -1f && gradientRadius != 0) {
                            int centerX = getWidth() / 2;
                            int centerY = getHeight() / 2;

                            int radius = getWidth() > getHeight() ? getHeight() : getWidth();
                            float scaledRadius = radius * this.gradientRadius / 100;
                            shader = new RadialGradient(
                                    centerX,
                                    centerY,
                                    scaledRadius,
                                    textGradientColorList,
                                    null,
                                    Shader.TileMode.CLAMP);
                        } else {
                            int centerX = getWidth() / 2;
                            int centerY = getHeight() / 2;
                            // Same rule as elsewhere: wide and more than three times wider uses
                            // width minus height, other wide uses height, otherwise width, then
                            // halved.
                            int radius = getWidth() > getHeight() ? getWidth() / getHeight() > 3 ? getWidth() - getHeight() : getHeight() : getWidth();
                            radius /= 2;
                            shader = new RadialGradient(
                                    centerX,
                                    centerY,
                                    radius,
                                    textGradientColorList,
                                    null,
                                    Shader.TileMode.CLAMP);
                        }
                        break;

                    case 2: // sweep
                        shader = getSweepShaderByAngle(gradientAngle, textGradientColorList);
                        break;

                    default:
                        break;
                }
                textPaint.setAlpha((int) (mOpacity * 255 / 100));
                break;
        }
        // Setting the shader last makes it the one the caller's layout draw uses.
        textPaint.setShader(shader);
    }


    //End Of Variables




    public void setTextStyle(int currantStyle) {
        // Only 1, 2 and 3 are recorded; any other value keeps the previous style.
        switch (currantStyle) {
            case 1: {
                CURRANT_TEXT_STYLE = 1;
                break;
            }
            case 2: {
                CURRANT_TEXT_STYLE = 2;
                break;
            }
            case 3: {
                CURRANT_TEXT_STYLE = 3;
                break;
            }
            default:
                break;
        }
    }

    public TextSticker3 setTextWithAutoAlignMent() {
        // Recomputes the width-dependent state: the auto-alignment shrink for straight text, or
        // the curve radius for curved text.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }
        return this;
    }


    public TextSticker3 setUnderline(boolean underline) {
        // The paint flag changes the drawing; the field is what the serializers read.
        textPaint.setUnderlineText(underline);
        this.isUnderline = underline;
        return this;
    }

    public TextSticker3 setUpdatedTextSize(boolean isResize) {
        // Only records the flag; the serializers write true regardless.
        isUpdatedTextSize = isResize;
        return this;
    }

    public TextSticker3 showSticker() {
        // Restores the paint size from the stored dp size after hideSticker, recomputing the pixel
        // size and the dependent alignment or curve.
        setMaxTextSize(getTextSize());
        return this;
    }


    public TextJson2 toTextEffectJson(TextJson2 mData) {
        // Builds a new TextJson2 from this sticker's text, size, angles and layout state, and
        // takes colours, gradients, textures, shadow, stroke and style flags from mData; mData
        // must carry a TextStroke.
        TextJson2 mTextJson = new TextJson2();
        mTextJson.setText(this.originalText);
        mTextJson.setSize(getTextSize());
        mTextJson.setStickerIndex(getIndex());
        mTextJson.setTextAlign(getAlignment());
        mTextJson.setFontName(mData.getFontName());
        mTextJson.setOpacity((int) getOpacity());
        // NaN angles are saved as 0 so the JSON stays numeric.
        double angle = getCurrentAngle();
        mTextJson.setAngle(Double.isNaN(angle) ? 0 : angle);
        angle = getXrotate();
        mTextJson.setxAngle(Double.isNaN(angle) ? 0 : angle);
        angle = getYrotate();
        mTextJson.setyAngle(Double.isNaN(angle) ? 0 : angle);
        mTextJson.setLine_spacing(getLineSpacing());
        mTextJson.setLatter_spacing(getLetterSpacing());
        mTextJson.setShadowColor(AppUtils.formatColorHex(getShadowColor()));
        mTextJson.setShadowDistance(0f);
        mTextJson.setUnderline(getUnderline());
        mTextJson.setTextStyle(mData.getTextStyle());
        mTextJson.setColor(mData.getColor());
        // A text gradient is copied only when it has at least one colour.
        if (mData.getTextOBGradientColor() != null) {
            if (mData.getTextOBGradientColor().getColorList() != null && mData.getTextOBGradientColor().getColorList().length > 0) {
                GradientColor mTextGradient = new GradientColor();
                mTextGradient.setColorList(mData.getTextOBGradientColor().getColorList());
                mTextGradient.setGradientType(mData.getTextOBGradientColor().getGradientType());
                mTextGradient.setLinerHorizontal(mData.getTextOBGradientColor().isLinerHorizontal());
                mTextJson.setTextOBGradientColor(mTextGradient);
            }
        }
        mTextJson.setTextureImage(mData.getTextureImage());
        mTextJson.setTextureValue(textureType);
        mTextJson.setBgColor(mData.getBgColor());
        if (mData.getTextBgOBGradientColor() != null) {
            if (mData.getTextBgOBGradientColor().getColorList().length > 0) {
                GradientColor mBGTextGradient = new GradientColor();
                mBGTextGradient.setColorList(mData.getTextBgOBGradientColor().getColorList());
                mBGTextGradient.setGradientType(mData.getTextBgOBGradientColor().getGradientType());
                mBGTextGradient.setLinerHorizontal(mData.getTextBgOBGradientColor().isLinerHorizontal());
                mTextJson.setTextBgOBGradientColor(mBGTextGradient);
            }
        }
        mTextJson.setBgImage(mData.getBgImage());
        mTextJson.setBgTextureImage(mData.getBgTextureImage());
        mTextJson.setBgTextureValue(bgTextureType);


        mTextJson.setShadowEnable(mData.isShadowEnable());
        mTextJson.setShadowWidth(mData.getShadowWidth());
        mTextJson.setShadowHeight(mData.getShadowHeight());
        mTextJson.setShadowRadius(mData.getShadowRadius());
        mTextJson.setShadowOpacity(mData.getShadowOpacity());
        mTextJson.setShadowColor(mData.getShadowColor());


        TextStroke stroke = new TextStroke();

        // Stroke settings come field by field from the template, not from this sticker's stroke
        // state.
        stroke.setIsStrokeEnable(mData.getTextStroke().getIsStrokeEnable());
        stroke.setStrokeColor(mData.getTextStroke().getStrokeColor());
        stroke.setStrokeDash(mData.getTextStroke().getStrokeDash());
        stroke.setStrokeDots(mData.getTextStroke().getStrokeDots());
        stroke.setStrokeLine(mData.getTextStroke().getStrokeLine());
        stroke.setStrokeTriangle(mData.getTextStroke().getStrokeTriangle());
        stroke.setStrokeWidth(mData.getTextStroke().getStrokeWidth());
        stroke.setStrokeOpacity(mData.getTextStroke().getStrokeOpacity());
        mTextJson.setTextStroke(stroke);
        mTextJson.setIsTextBold(mData.getIsTextBold());
        mTextJson.setIsTextItalic(mData.getIsTextItalic());
        mTextJson.setIsTextStrike(mData.getIsTextStrike());
        mTextJson.setTextMask(mData.getTextMask());
        mTextJson.setCurve(getTextCurve());
        mTextJson.setAutoAlignment(getTextAutoAlignment());
        mTextJson.setCurrentType(getCurrentType());
        mTextJson.setMaskImage(getMaskImage());
        mTextJson.setBlendFilter(getStickerBlendFilter());
        mTextJson.setFlipHorizontal(isFlippedHorizontally());
        mTextJson.setFlipVertical(isFlippedVertically());
        mTextJson.setBullet(getSymbolBullet());
        // The saved-size flag is always written as true.
        mTextJson.setUpdatedTextSize(true);
        if (getTextColorStart() != null && !getTextColorStart().isEmpty()) {
            mTextJson.setStartTextColor(AppUtils.normalizeColorCode(getTextColorStart()));
        }
        if (getTextStartFontPath() != null && !getTextStartFontPath().isEmpty()) {
            mTextJson.setStartFontPath(getTextStartFontPath());
        }
        mTextJson.setStickerVisible(isStickerVisible());
        mTextJson.setStickerLock(isStickerLock());
        mTextJson.setReEdited(true);
        mTextJson.setLinkAdded(isStickerLinkAdded());
        mTextJson.setLinkJson(getStickerLink());

        return mTextJson;
    }

    public TextJson2 toTextJson(String text) {
        // Serializes this sticker's own state, with text supplied by the caller rather than the
        // stored text.
        TextJson2 mTextData = new TextJson2();
        mTextData.setText(text);
        mTextData.setSize(getTextSize());
        mTextData.setStickerIndex(getIndex());
        mTextData.setTextAlign(getAlignment());
        mTextData.setFontName(getFontPath());
        mTextData.setOpacity((int) getOpacity());
        mTextData.setShadowColor(AppUtils.formatColorHex(getShadowColor()));
        mTextData.setLine_spacing(getLineSpacing());
        mTextData.setLatter_spacing(getLetterSpacing());
        mTextData.setStickerVisible(isStickerVisible());
        mTextData.setStickerLock(isStickerLock());
        mTextData.setShadowDistance(getShadowProgress());
        mTextData.setUnderline(getUnderline());
        mTextData.setTextStyle(getTextStyle());
        double angle = getCurrentAngle();
        mTextData.setAngle(Double.isNaN(angle) ? 0 : angle);
        angle = getXrotate();
        mTextData.setxAngle(Double.isNaN(angle) ? 0 : angle);
        angle = getYrotate();
        mTextData.setyAngle(Double.isNaN(angle) ? 0 : angle);
        // The -2 no-colour sentinel is saved as white.
        if (getTextColor() != -2) {
            mTextData.setColor(AppUtils.formatColorHex(getTextColor()));
        } else {
            mTextData.setColor(AppUtils.formatColorHex(Color.WHITE));
        }

        // Gradient details are written only when a colour list exists, with the boxed horizontal
        // flag as stored.
        if (textGradientColorList != null && textGradientColorList.length > 0) {
            GradientColor mTextGradient = new GradientColor();
            mTextGradient.setColorList(AppUtils.toColorStrings(textGradientColorList));
            mTextGradient.setGradientType(gradientType);
            mTextGradient.setLinerHorizontal(isTextGradientLinerHorizontal);
            mTextGradient.setGradientRadius(gradientRadius);
            mTextGradient.setAngle(gradientAngle);
            mTextGradient.setIsFree(isGradientFree);
            mTextData.setTextOBGradientColor(mTextGradient);

        }
        if (mTextureImage != null && !mTextureImage.isEmpty()) {
            mTextData.setTextureImage(mTextureImage);
            mTextData.setTextureValue(textureType);
        }
        if (mBgColor != -2) {
            mTextData.setBgColor(AppUtils.formatColorHex(mBgColor));
        }
        if (bgGradientColorList != null && bgGradientColorList.length > 0) {
            GradientColor mBGTextGradient = new GradientColor();
            mBGTextGradient.setColorList(AppUtils.toColorStrings(bgGradientColorList));
            mBGTextGradient.setGradientType(bgGradientType);
            mBGTextGradient.setLinerHorizontal(isBgGradientLinerHorizontal);
            mBGTextGradient.setGradientRadius(bgGradientRadius);
            mBGTextGradient.setAngle(bgGradientAngle);
            mBGTextGradient.setIsFree(isBgGradientFree);
            mTextData.setTextBgOBGradientColor(mBGTextGradient);
        }
        if (bgImage != null && !bgImage.isEmpty()) {
            mTextData.setBgImage(bgImage);
        }
        if (bgTextureImage != null && !bgTextureImage.isEmpty()) {
            mTextData.setBgTextureImage(bgTextureImage);
            mTextData.setBgTextureValue(bgTextureType);
        }

        // Set Feature Enable
        if (isShadowEnable) {
            mTextData.setShadowEnable(1);
        } else {
            mTextData.setShadowEnable(0);
        }

        mTextData.setShadowWidth(mShadowDx);
        mTextData.setShadowHeight(mShadowDy);
        mTextData.setShadowRadius((double) mShadowRadius);
        mTextData.setShadowOpacity(mShadowOpacity);
        mTextData.setShadowColor(AppUtils.formatColorHex(mShadowColor));
        TextStroke stroke = new TextStroke();
        if (isStrokeEnable) {
            stroke.setIsStrokeEnable(1);
        } else {
            stroke.setIsStrokeEnable(0);
        }
        // The stroke colour is written only when EditorDefaults.strokeColorText is empty.
        if (EditorDefaults.strokeColorText.isEmpty())
            stroke.setStrokeColor(AppUtils.formatColorHex(mStrokeColor));
        stroke.setStrokeOpacity(mStrokeAlpha);
        // Types 1 to 3 set their flag; the triangle type sets none here.
        switch (STROKE_TYPE) {
            case 1:
                stroke.setStrokeLine(1);
                break;
            case 2:
                stroke.setStrokeDash(1);
                break;
            case 3:
                stroke.setStrokeDots(1);
                break;
            default:
                break;
        }
        stroke.setStrokeWidth(mStrokeSize);
        mTextData.setTextStroke(stroke);

        TextEffect mEffect = new TextEffect();
        mEffect.setTextEffectType(textEffectType);
        mEffect.setTextEffectIntensity(textEffectIntensity);
        mEffect.setTextEffectThickness(textEffectThickness);
        // Direction offsets are saved only for Splice, Echo and Glitch, each from that effect's
        // own fields.
        if (textEffectType.equals("Splice")) {
            mEffect.setTextEffectDirectionX(mShadowDxSplice);
            mEffect.setTextEffectDirectionY(mShadowDySplice);
        } else if (textEffectType.equals("Echo")) {
            mEffect.setTextEffectDirectionX(mShadowDxEcho);
            mEffect.setTextEffectDirectionY(mShadowDyEcho);
        } else if (textEffectType.equals("Glitch")) {
            mEffect.setTextEffectDirectionX(mShadowDxGlitch);
            mEffect.setTextEffectDirectionY(mShadowDyGlitch);
        }
        mEffect.setTextEffectColor(AppUtils.formatColorHex(mTextEffectColor));
        mEffect.setGlitchColorOne(AppUtils.formatColorHex(mGlitchColorOne));
        mEffect.setGlitchColorTwo(AppUtils.formatColorHex(mGlitchColorTwo));
        mTextData.setTextEffect(mEffect);
        // Mask type 0 writes no mask entry at all.
        if (maskType != 0) {
            MaskConfig mask = new MaskConfig();
            mask.setIsMaskEnable(1);
            switch (maskType) {
                case 1:
                    mask.setIsNormal(1);
                    break;
                case 2:
                    mask.setIsInner(1);
                    break;
                case 3:
                    mask.setIsOuter(1);
                    break;
                default:
                    break;
            }
            mTextData.setTextMask(mask);
        }

        mTextData.setFlipHorizontal(isFlippedHorizontally());
        mTextData.setFlipVertical(isFlippedVertically());
        if (isBold) {
            mTextData.setIsTextBold(1);
        } else {
            mTextData.setIsTextBold(0);
        }
        if (isItalic) {
            mTextData.setIsTextItalic(1);
        } else {
            mTextData.setIsTextItalic(0);
        }
        if (isStrike) {
            mTextData.setIsTextStrike(1);
        } else {
            mTextData.setIsTextStrike(0);
        }
        mTextData.setCurve(getTextCurve());
        mTextData.setAutoAlignment(getTextAutoAlignment());
        mTextData.setCurrentType(getCurrentType());
        mTextData.setMaskImage(getMaskImage());
        mTextData.setBlendFilter(getStickerBlendFilter());
        mTextData.setBullet(getSymbolBullet());
        mTextData.setUpdatedTextSize(true);
        if (getTextColorStart() != null && !getTextColorStart().isEmpty()) {
            mTextData.setStartTextColor(AppUtils.normalizeColorCode(getTextColorStart()));
        }
        if (getTextStartFontPath() != null && !getTextStartFontPath().isEmpty()) {
            mTextData.setStartFontPath(getTextStartFontPath());
        }
        mTextData.setLinkAdded(isStickerLinkAdded());
        mTextData.setLinkJson(getStickerLink());
        return mTextData;
    }

    public TextJson2 toTextShadowEffectJson(TextJson2 textShadowEffect) {

        // Text, colours, gradients and textures come from this sticker, while shadow and stroke
        // settings are copied from the argument.
        TextJson2 mTextJson = new TextJson2();
        mTextJson.setText(originalText);
        mTextJson.setSize(getTextSize());
        mTextJson.setStickerIndex(getIndex());
        mTextJson.setTextAlign(getAlignment());
        mTextJson.setFontName(getFontPath());
        mTextJson.setOpacity((int) getOpacity());
        double angle = getCurrentAngle();
        mTextJson.setAngle(Double.isNaN(angle) ? 0 : angle);
        angle = getXrotate();
        mTextJson.setxAngle(Double.isNaN(angle) ? 0 : angle);
        angle = getYrotate();
        mTextJson.setyAngle(Double.isNaN(angle) ? 0 : angle);
        mTextJson.setLine_spacing(getLineSpacing());
        mTextJson.setLatter_spacing(getLetterSpacing());
        mTextJson.setShadowDistance(0f);
        mTextJson.setUnderline(getUnderline());
        mTextJson.setTextStyle(getTextStyle());
        if (getTextColor() != -2) {
            mTextJson.setColor(AppUtils.formatColorHex(getTextColor()));
        } else {
            mTextJson.setColor(AppUtils.formatColorHex(Color.WHITE));
        }
        // A colour formatted as "#00000000" is replaced by EditorDefaults.fallbackTextColor so the
        // saved text is not invisible.
        if (mTextJson.getColor().equals("#00000000"))
            mTextJson.setColor(AppUtils.formatColorHex(EditorDefaults.fallbackTextColor));
        // Only writes a gradient when setGradient has run, which also sets the horizontal flag
        // that the getter unboxes.
        if (getTextGradientColor() != null) {
            GradientColor mTextGradient = new GradientColor();
            mTextGradient.setColorList(AppUtils.toColorStrings(getTextGradientColor()));
            mTextGradient.setGradientType(getTextGradientType());
            mTextGradient.setGradientRadius(getTextGradientRadius());
            mTextGradient.setAngle(getTextGradientAngle());
            mTextGradient.setLinerHorizontal(getTextGradientLinerHorizontal());
            mTextJson.setTextOBGradientColor(mTextGradient);
        }
        if (!getTextTexture().isEmpty()) {
            mTextJson.setTextureImage(getTextTexture());
            mTextJson.setTextureValue(textureType);
        }
        if (mBgColor != -2) {
            mTextJson.setBgColor(AppUtils.formatColorHex(mBgColor));
        }

        if (getTextBgGradientColor() != null) {
            if (getTextBgGradientColor().length > 0) {
                GradientColor mBGTextGradient = new GradientColor();
                mBGTextGradient.setColorList(AppUtils.toColorStrings(getTextBgGradientColor()));
                mBGTextGradient.setGradientType(getTextBgGradientType());
                mBGTextGradient.setGradientRadius(getTextBgGradientRadius());
                mBGTextGradient.setAngle(getTextBgGradientAngle());
                mBGTextGradient.setLinerHorizontal(getTextBgGradientLinerHorizontal());
                mTextJson.setTextBgOBGradientColor(mBGTextGradient);
            }
        }

        if (!getBgImage().isEmpty()) {
            mTextJson.setBgImage(getBgImage());
        }
        if (!getBgTextureImage().isEmpty()) {
            mTextJson.setBgTextureImage(getBgTextureImage());
            mTextJson.setBgTextureValue(bgTextureType);
        }
        if (getTextColorStart() != null && !getTextColorStart().isEmpty()) {
            mTextJson.setStartTextColor(AppUtils.normalizeColorCode(getTextColorStart()));
        }
        if (getTextStartFontPath() != null && !getTextStartFontPath().isEmpty()) {
            mTextJson.setStartFontPath(getTextStartFontPath());
        }
        // Shadow values are taken from the argument, not from this sticker's shadow fields.
        mTextJson.setShadowEnable(textShadowEffect.isShadowEnable());
        mTextJson.setShadowWidth(textShadowEffect.getShadowWidth());
        mTextJson.setShadowHeight(textShadowEffect.getShadowHeight());
        mTextJson.setShadowRadius(textShadowEffect.getShadowRadius());
        mTextJson.setShadowOpacity(textShadowEffect.getShadowOpacity());
        mTextJson.setShadowColor(textShadowEffect.getShadowColor());

        TextStroke stroke = new TextStroke();

        stroke.setIsStrokeEnable(textShadowEffect.getTextStroke().getIsStrokeEnable());
        stroke.setStrokeColor(textShadowEffect.getTextStroke().getStrokeColor());
        stroke.setStrokeDash(textShadowEffect.getTextStroke().getStrokeDash());
        stroke.setStrokeDots(textShadowEffect.getTextStroke().getStrokeDots());
        stroke.setStrokeLine(textShadowEffect.getTextStroke().getStrokeLine());
        stroke.setStrokeTriangle(textShadowEffect.getTextStroke().getStrokeTriangle());
        stroke.setStrokeWidth(textShadowEffect.getTextStroke().getStrokeWidth());
        stroke.setStrokeOpacity(textShadowEffect.getTextStroke().getStrokeOpacity());
        mTextJson.setTextStroke(stroke);
        mTextJson.setIsTextBold(isBold ? 1 : 0);
        mTextJson.setIsTextItalic(isItalic ? 1 : 0);
        mTextJson.setIsTextStrike(isStrike ? 1 : 0);
        if (maskType != 0) {
            MaskConfig mask = new MaskConfig();
            mask.setIsMaskEnable(1);
            switch (maskType) {
                case 1:
                    mask.setIsNormal(1);
                    break;
                case 2:
                    mask.setIsInner(1);
                    break;
                case 3:
                    mask.setIsOuter(1);
                    break;
                default:
                    break;
            }
            mTextJson.setTextMask(mask);
        }
        mTextJson.setCurve(getTextCurve());
        mTextJson.setAutoAlignment(getTextAutoAlignment());
        mTextJson.setCurrentType(getCurrentType());
        mTextJson.setMaskImage(getMaskImage());
        mTextJson.setBlendFilter(getStickerBlendFilter());
        mTextJson.setFlipHorizontal(isFlippedHorizontally());
        mTextJson.setFlipVertical(isFlippedVertically());
        mTextJson.setBullet(getSymbolBullet());
        mTextJson.setUpdatedTextSize(true);
        mTextJson.setStickerVisible(isStickerVisible());
        mTextJson.setStickerLock(isStickerLock());
        mTextJson.setReEdited(true);
        mTextJson.setLinkAdded(isStickerLinkAdded());
        mTextJson.setLinkJson(getStickerLink());
        return mTextJson;
    }

    public TextSticker3 updateTextBGBound() {
        // Resizes the background rectangle to the current measured size without drawing.
        textBackground.set(0, 0, getWidth(), getHeight());
        return this;
    }


    @Override
    public void draw(Canvas canvas) {
        // Any Throwable during drawing is swallowed, so a failure leaves the rest of the canvas
        // drawing going; the canvas is then restored to its state before this draw.
        int saveCount = canvas.save();
        try {
            // The sticker's own transform comes first, so background and text both move with it.
            canvas.concat(getMatrix());

            // Recomputed each draw because the size follows the text, stroke and curve.
            this.textBackground.set(0, 0, this.getWidth(), this.getHeight());
            canvas.drawRect(this.textBackground, this.bgPaint);

            // The background is drawn before the 3D rotation is added, so only the text takes the
            // camera tilt.
            applyCameraRotation(canvas);

            // Each branch ends with a restore that pops the save above: directly for straight
            // types, inside drawStaticText for type 3, and inside the curve methods for types 1
            // and 2.
            switch (this.CURRANT_TEXT_TYPE) {
                case 0:
                    drawTextEffect(canvas);
                    if (this.staticLayout != null) {
                        staticLayout.draw(canvas);
                    }
                    // Pops the save from the top of draw after the fill.
                    canvas.restore();
                    return;
                case 1:
                    // Clockwise arc; the curve method draws every pass and restores the canvas.
                    drawCurveCw(canvas);
                    return;
                case 2:
                    drawCurveCcw(canvas);
                    return;
                case 3:
                    drawTextEffect(canvas);
                    // Effect passes run first, then drawStaticText fills the layout and restores.
                    drawStaticText(canvas);
                    return;
                default:
                    drawTextEffect(canvas);
                    if (this.staticLayout != null) {
                        staticLayout.draw(canvas);
                    }
                    canvas.restore();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            canvas.restoreToCount(saveCount);
        }
    }

    public final int computeTextWidth() {
        // Measuring in auto-alignment mode also resets the curve to 0, since auto alignment and
        // curving are exclusive.
        this.mTextCurve = 0;
        // Subpixel positioning keeps measured widths fractional, so the shrunk width tracks the
        // slider smoothly.
        this.textPaint.setSubpixelText(true);

        Rect bounds = new Rect();
        int spacingH = 0;
        if (!(getText() == null || getText().isEmpty())) {
            this.textPaint.getTextBounds(getText(), 0, getText().length(), bounds);
            // Half the text height is the minimum width returned when the shrink would leave less.
            spacingH = bounds.height() / 2;
            if (!hasNewline(getText())) {
                this.initialTextWidth = Math.abs(Math.round(this.textPaint.measureText(getText())));
            } else {
                float measureLineWidth = measureMaxLineWidth();
                this.MAX_MULTILINE_TX_WIDTH = measureLineWidth;
                this.initialTextWidth = (int) measureLineWidth;
            }
        }
        // With 300 px text and progress 30, setTextAutoAlignment stored 90, so 210 is returned. At
        // progress 100 the result would be 0, which is not above 20 for 40 px high text, so 20 is
        // returned.
        float difTx = this.mTextProgress;
        int newTx = Math.round(this.initialTextWidth - difTx);
        this.newTextWidth = newTx;
        // shrunk width is used only while it stays above half the text height
        if (difTx > 0.0f && newTx <= this.initialTextWidth && newTx > spacingH) {
            return newTx;
        }
        if (difTx == 0.0f) {
            return this.initialTextWidth;
        }
        // Reached when the shrink went below the minimum or the width grew.
        return spacingH;
    }

    public final Bitmap loadAssetBitmap(String imagePath) {
        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            // Reads from the app's assets; a missing asset is logged and null returned.
            istr = this.context.getAssets().open(imagePath);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in every case, including a failed decode.
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public float getActualTextWidth() {
        // Empty or null text measures as 0.
        if (getText() == null || getText().isEmpty()) {
            return 0.0f;
        }
        if (!hasNewline(getText())) {
            return (float) Math.abs(Math.round(this.textPaint.measureText(getText())));
        } else {
            float measureMaxLineWidth = measureMaxLineWidth();
            // Also refreshes the cached widest-line width.
            this.MAX_MULTILINE_TX_WIDTH = measureMaxLineWidth;
            return measureMaxLineWidth;
        }
    }

    public int getAlign() {
        return this.mAlign;
    }

    public int getAlignment() {
        return this.mAlignment;
    }

    public String getBgImage() {
        return this.bgImage;
    }

    public String getBgTextureImage() {
        return this.bgTextureImage;
    }

    public Bitmap getBitmap(String bitmapPath) {
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeFile(bitmapPath.replace("file://", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }

    public Shader getBitmapShader(String imagePath) {
        BitmapShader bitmapShader = null;
        Bitmap originaBitmap = imagePath.startsWith("file://") ? getBitmap(imagePath) : loadAssetBitmap(imagePath);
        if (originaBitmap != null) {
            this.shaderMatrix.reset();
            // Scale by textureType: 1 gives 0.7, so a 200 px tile repeats every 140 px; unknown
            // types keep the reset matrix and the natural size.
            switch (this.textureType) {
                case 1:
                    this.shaderMatrix.postScale(0.7f, 0.7f);
                    break;
                case 2:
                    this.shaderMatrix.postScale(0.9f, 0.9f);
                    break;
                case 3:
                    this.shaderMatrix.postScale(1.1f, 1.1f);
                    break;
                case 4:
                    this.shaderMatrix.postScale(1.3f, 1.3f);
                    break;
                case 5:
                    this.shaderMatrix.postScale(1.6f, 1.6f);
                    break;
            }
            bitmapShader = new BitmapShader(originaBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            bitmapShader.setLocalMatrix(this.shaderMatrix);
        }
        return bitmapShader;
    }

    public Integer getCurrentType() {
        return this.currentType;
    }

    public Shader getCurveLinerShaderByAngle(float angle, int[] mGradientColors) {
        // Vertical gradient one text size tall, mirrored to repeat, then rotated about the origin
        // by angle.
        this.shaderMatrix.reset();
        Shader tw = new LinearGradient(0, 0, 0, this.newTextPaint.getTextSize(), this.textGradientColorList, null, Shader.TileMode.MIRROR);
        this.shaderMatrix.setRotate(angle);
        tw.setLocalMatrix(this.shaderMatrix);
        return tw;
    }

    public Shader getCurveSweepShaderByAngle(float angle, int[] mGradientColors) {
        this.shaderMatrix.reset();
        // Sweep centred at the path origin and turned by angle, for use in curved drawing
        // coordinates.
        Shader tw = new SweepGradient(0, 0, mGradientColors, null);
        this.shaderMatrix.postRotate(angle);
        tw.setLocalMatrix(this.shaderMatrix);
        return tw;
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    public TextJson2 getEditedTextSticker() {
        GradientColor gradientJson;
        MaskConfig imageCustome;

        TextJson2 editedTextSticker = new TextJson2();
        // Full snapshot of the current state, including the sticker id, for re-editing.
        editedTextSticker.setId(getId());
        editedTextSticker.setText(this.originalText);
        editedTextSticker.setSize(getTextSize());
        editedTextSticker.setStickerIndex(getIndex());
        editedTextSticker.setTextAlign(getAlignment());
        editedTextSticker.setFontName(getFontPath());
        editedTextSticker.setOpacity((int) getOpacity());
        editedTextSticker.setShadowColor(AppUtils.formatColorHex(getShadowColor()));
        editedTextSticker.setShadowDistance(getShadowProgress());
        editedTextSticker.setLine_spacing(getLineSpacing());
        editedTextSticker.setLatter_spacing(getLetterSpacing());
        editedTextSticker.setUnderline(getUnderline());
        editedTextSticker.setTextStyle(getTextStyle());

        double currentAngle = getCurrentAngle();
        editedTextSticker.setAngle(!Double.isNaN(currentAngle) ? currentAngle : 0.0);
        double xRotate = getXrotate();
        editedTextSticker.setxAngle(Double.isNaN(currentAngle) ? 0.0 : xRotate);
        double yRotate = getYrotate();
        editedTextSticker.setyAngle(!Double.isNaN(currentAngle) ? yRotate : 0.0);
        // The -2 sentinel writes no colour at all here.
        if (getTextColor() != -2) {
            editedTextSticker.setColor(AppUtils.formatColorHex(getTextColor()));
        }
        if (!(this.textGradientColorList == null || this.textGradientColorList.length <= 0)) {
            gradientJson = new GradientColor();
            gradientJson.setColorList(AppUtils.toColorStrings(this.textGradientColorList));
            gradientJson.setGradientType(this.gradientType);
            gradientJson.setLinerHorizontal(this.isTextGradientLinerHorizontal);
            gradientJson.setGradientRadius(this.gradientRadius);
            gradientJson.setAngle(this.gradientAngle);
            gradientJson.setIsFree(this.isGradientFree);
            editedTextSticker.setTextOBGradientColor(gradientJson);
        }
        if (!(this.mTextureImage == null || this.mTextureImage.isEmpty())) {
            editedTextSticker.setTextureImage(this.mTextureImage);
            editedTextSticker.setTextureValue(this.textureType);
        }
        if (this.mBgColor != -2) {
            editedTextSticker.setBgColor(AppUtils.formatColorHex(this.mBgColor));
        }
        if (!(this.bgGradientColorList == null || this.bgGradientColorList.length <= 0)) {
            gradientJson = new GradientColor();
            gradientJson.setColorList(AppUtils.toColorStrings(this.bgGradientColorList));
            gradientJson.setGradientType(this.bgGradientType);
            gradientJson.setLinerHorizontal(this.isBgGradientLinerHorizontal);
            gradientJson.setGradientRadius(this.bgGradientRadius);
            gradientJson.setAngle(this.bgGradientAngle);
            gradientJson.setIsFree(this.isBgGradientFree);
            editedTextSticker.setTextBgOBGradientColor(gradientJson);
        }
        if (!(this.bgImage == null || this.bgImage.isEmpty())) {
            editedTextSticker.setBgImage(this.bgImage);
        }
        if (!(this.bgTextureImage == null || this.bgTextureImage.isEmpty())) {
            editedTextSticker.setBgTextureImage(this.bgTextureImage);
            editedTextSticker.setBgTextureValue(this.bgTextureType);
        }
        if (this.isShadowEnable) {
            editedTextSticker.setShadowEnable(1);
        } else {
            editedTextSticker.setShadowEnable(0);
        }
        editedTextSticker.setShadowWidth(this.mShadowDx);
        editedTextSticker.setShadowHeight(this.mShadowDy);
        editedTextSticker.setShadowRadius((double) this.mShadowRadius);
        editedTextSticker.setShadowOpacity(this.mShadowOpacity);
        editedTextSticker.setShadowColor(AppUtils.formatColorHex(this.mShadowColor));
        TextStroke textStrokeJson = new TextStroke();
        if (this.isStrokeEnable) {
            textStrokeJson.setIsStrokeEnable(1);
        } else {
            textStrokeJson.setIsStrokeEnable(0);
        }
        textStrokeJson.setStrokeColor(AppUtils.formatColorHex(this.mStrokeColor));
        textStrokeJson.setStrokeOpacity(this.mStrokeAlpha);
        // The triangle stroke type sets no flag.
        switch (this.STROKE_TYPE) {
            case 1:
                textStrokeJson.setStrokeLine(1);
                break;
            case 2:
                textStrokeJson.setStrokeDash(1);
                break;
            case 3:
                textStrokeJson.setStrokeDots(1);
                break;
        }
        textStrokeJson.setStrokeWidth(this.mStrokeSize);
        editedTextSticker.setTextStroke(textStrokeJson);
        TextEffect effectjson = new TextEffect();

        effectjson.setTextEffectType(this.textEffectType);

        effectjson.setTextEffectIntensity(this.textEffectIntensity);

        effectjson.setTextEffectThickness(this.textEffectThickness);

        effectjson.setTextEffectColor(AppUtils.formatColorHex(this.mTextEffectColor));
        effectjson.setGlitchColorOne(AppUtils.formatColorHex(this.mGlitchColorOne));
        effectjson.setGlitchColorTwo(AppUtils.formatColorHex(this.mGlitchColorTwo));

        if (this.textEffectType.equals("Splice")) {
            effectjson.setTextEffectDirectionX(this.mShadowDxSplice);
            effectjson.setTextEffectDirectionY(this.mShadowDySplice);
        } else if (this.textEffectType.equals("Echo")) {
            effectjson.setTextEffectDirectionX(this.mShadowDxEcho);
            effectjson.setTextEffectDirectionY(this.mShadowDyEcho);
        } else if (this.textEffectType.equals("Glitch")) {
            effectjson.setTextEffectDirectionX(this.mShadowDxGlitch);
            effectjson.setTextEffectDirectionY(this.mShadowDyGlitch);
        }
        editedTextSticker.setTextEffect(effectjson);
        // Mask type 0 writes no mask entry.
        if (this.maskType != 0) {
            imageCustome = new MaskConfig();
            imageCustome.setIsMaskEnable(1);
            switch (this.maskType) {
                case 1:
                    imageCustome.setIsNormal(1);
                    break;
                case 2:
                    imageCustome.setIsInner(1);
                    break;
                case 3:
                    imageCustome.setIsOuter(1);
                    break;
            }
            editedTextSticker.setTextMask(imageCustome);
        }
        editedTextSticker.setFlipHorizontal(isFlippedHorizontally());
        editedTextSticker.setFlipVertical(isFlippedVertically());
        if (this.isBold) {
            editedTextSticker.setIsTextBold(1);
        } else {
            editedTextSticker.setIsTextBold(0);
        }
        if (this.isItalic) {
            editedTextSticker.setIsTextItalic(1);
        } else {
            editedTextSticker.setIsTextItalic(0);
        }
        if (this.isStrike) {
            editedTextSticker.setIsTextStrike(1);
        } else {
            editedTextSticker.setIsTextStrike(0);
        }
        editedTextSticker.setCurve(getTextCurve());
        editedTextSticker.setAutoAlignment(getTextAutoAlignment());
        editedTextSticker.setCurrentType(getCurrentType());
        editedTextSticker.setMaskImage(getMaskImage());
        editedTextSticker.setBlendFilter(getStickerBlendFilter());
        editedTextSticker.setBullet(getSymbolBullet());
        editedTextSticker.setUpdatedTextSize(true);
        if (!(getTextColorStart() == null || getTextColorStart().isEmpty())) {
            editedTextSticker.setStartTextColor(AppUtils.normalizeColorCode(getTextColorStart()));
        }
        if (!(getTextStartFontPath() == null || getTextStartFontPath().isEmpty())) {
            editedTextSticker.setStartFontPath(getTextStartFontPath());
        }

        editedTextSticker.setReEdited(Boolean.TRUE);
        editedTextSticker.setStickerVisible(isStickerVisible());
        editedTextSticker.setStickerLock(isStickerLock());
        editedTextSticker.setLinkAdded(isStickerLinkAdded());
        editedTextSticker.setLinkJson(getStickerLink());

        return editedTextSticker;
    }

    public String getFontPath() {
        return this.mFontPath;
    }

    @Override
    public int getHeight() {
        int stokeWidth;
        // Curved types report the segment height from the last curve calculation, truncated;
        // straight ones add the rounded stroke width to the text height.
        switch (this.CURRANT_TEXT_TYPE) {
            case 1:
                if (this.text == null || this.text.length() <= 0) {
                    return this.drawable.getIntrinsicHeight();
                }
                return (int) this.sagment_height;
            case 2:
                if (this.text == null || this.text.length() <= 0) {
                    return this.drawable.getIntrinsicHeight();
                }
                return (int) this.sagment_height;
            default:
                // Stroke width from the last stroke pass, so the height can change after the next
                // draw.
                stokeWidth = Math.round(this.strokeSizeByTextSize);
                break;
        }
        return measureTextHeight() + stokeWidth;
    }

    public float getLetterSpacing() {
        return this.mLetterSpacingAdd;
    }

    public float getLineSpacing() {
        return this.mLineSpacingAdd;
    }

    public Shader getLinerShaderByAngle(float angle, int[] mGradientColors) {
        // LinearGradient needs at least two colours, so fewer gives no shader.
        if (mGradientColors == null || mGradientColors.length <= 1) {
            return null;
        }
        this.shaderMatrix.reset();
        Shader tw = null;
        // The eight exact angles use edge or corner endpoints: 0 runs left to right, 90 top to
        // bottom, 180 right to left and 270 bottom to top, with the diagonals between them.
        if (angle == 0) {
            tw = new LinearGradient(0, 0, getWidth(), 0, mGradientColors, null, Shader.TileMode.CLAMP);
        } else if (angle == 45) {
            tw = new LinearGradient(0, 0, getWidth(), getHeight(), mGradientColors, null, Shader.TileMode.CLAMP);
        } else if (angle == 90) {
            tw = new LinearGradient(0, 0, 0, getHeight(), mGradientColors, null, Shader.TileMode.CLAMP);
        } else if (angle == 135) {
            tw = new LinearGradient(getWidth(), 0, 0, getHeight(), mGradientColors, null, Shader.TileMode.CLAMP);
        } else if (angle == 180) {
            tw = new LinearGradient(getWidth(), 0, 0, 0, mGradientColors, null, Shader.TileMode.CLAMP);
        } else if (angle == 225) {
            tw = new LinearGradient(getWidth(), getHeight(), 0, 0, mGradientColors, null, Shader.TileMode.CLAMP);
        } else if (angle == 270) {
            tw = new LinearGradient(0, getHeight(), 0, 0, mGradientColors, null, Shader.TileMode.CLAMP);
        } else if (angle == 315) {
            tw = new LinearGradient(0, getHeight(), getWidth(), 0, mGradientColors, null, Shader.TileMode.CLAMP);
        } else {
            // Other angles take the top-left to bottom-right diagonal and rotate it about the
            // centre, so 30 turns that diagonal by 30 degrees.
            tw = new LinearGradient(0, 0, getWidth(), getHeight(), mGradientColors, null, Shader.TileMode.CLAMP);
            this.shaderMatrix.postRotate(angle, getWidth() / 2, getHeight() / 2);
            tw.setLocalMatrix(this.shaderMatrix);
        }
        return tw;
    }

    public float getMinTextSizePixels() {
        return this.minTextSizePixels;
    }

    public float getOpacity() {
        return this.mOpacity;
    }

    public float getOrgFontSize() {
        return this.orgFontSize;
    }

    public String getOriginalText() {
        return this.originalText;
    }

    public Bitmap getResizedBitmap(Bitmap image, int bitmapWidth, int bitmapHeight) {
        int width = image.getWidth();
        int height = image.getHeight();
        Matrix matrix = new Matrix();
        // Scales both directions by a half, so 400 by 200 becomes 200 by 100.
        matrix.postScale(0.5f, 0.5f);
        Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
        // The input bitmap is recycled, so callers must not use it after this call.
        image.recycle();
        return resizedBitmap;
    }

    public int getShadowColor() {
        return this.mShadowColor;
    }

    public float getShadowDx() {
        return this.mShadowDx;
    }

    public float getShadowDy() {
        return this.mShadowDy;
    }

    public float getShadowOpacity() {
        return this.mShadowOpacity;
    }

    public float getShadowProgress() {
        return this.mShadowProgress;
    }

    public float getShadowRadius() {
        return this.mShadowRadius;
    }

    @Override
    public StickerLink getStickerLink() {
        return this.linkJson;
    }

    public Integer getStrokeColor() {
        return this.mStrokeColor;
    }

    public Integer getStrokeOpcity() {
        return this.mStrokeAlpha;
    }

    public Integer getStrokeOriginalSize() {
        return (int) this.mStrokeSize;
    }

    public Integer getStrokeType() {
        return this.STROKE_TYPE;
    }

    public Shader getSweepShaderByAngle(float angle, int[] mGradientColors) {
        this.shaderMatrix.reset();
        // Sweep centred on the sticker and rotated about the same centre, so the colour seam moves
        // with the angle.
        Shader tw = new SweepGradient(getWidth() / 2, getHeight() / 2, mGradientColors, null);
        this.shaderMatrix.postRotate(angle, getWidth() / 2, getHeight() / 2);
        tw.setLocalMatrix(this.shaderMatrix);
        return tw;
    }

    @Override
    public String getText() {
        return this.text;
    }

    public float getTextAutoAlignment() {
        return this.autoAlignmentProgress;
    }



    @Override
    public void release() {
        super.release();
        // Dropping the drawable after the base release means later size fallbacks need a new one
        // set.
        if (drawable != null) {
            drawable = null;
        }
    }

    public void removeMaskFilter() {
        // Mask type 0 is also what the serializers read as no mask.
        maskType = 0;
        textPaint.setMaskFilter(null);
    }

    public TextSticker3 resizeText() {


        // Only used as a guard: the layout is built at getWidth(), which in auto-alignment mode is
        // the shrunk width, and that narrower width is what makes lines wrap.
        final int maxWidth = textRect.width();
        final int maxHeight = textRect.height();

        final String text = getText();

        // With no text, no positive text rectangle or no text size, the previous layout stays as
        // is.
        if (text == null || text.length() <= 0 || maxHeight <= 0 || maxWidth <= 0 || maxTextSizePixels <= 0) {
            return this;
        } else {
            if (getText() != null) {

                StaticLayout.Builder builder = StaticLayout.Builder.obtain(getText(), 0,
                        getText().length(), textPaint, getWidth());
                // Justified text uses inter-word justification instead of an alignment.
                if (isJustified) {
                    builder.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                } else {
                    builder.setAlignment(alignment);
                }
                // The builder takes the added spacing first and the multiplier second.
                builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
                // Font padding is included, so tall glyphs are not clipped at the top or bottom
                // lines.
                builder.setIncludePad(true);
                staticLayout = builder.build();


            } else {
                staticLayout = new StaticLayout(getText(), textPaint, getWidth(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
            }
        }


        return this;
    }


    public void setAllCaps(boolean allCaps) {
        isCapsOn = allCaps;
    }

    public TextSticker3 setBgColor(int i) {
        // A solid colour clears the texture and gradient so only one background source is saved
        // and drawn.
        BG_SHADER_TYPE = 1;
        mBgColor = i;
        bgTextureImage = "";
        bgGradientColorList = null;
        onChangeTextBG();
        return this;
    }

    public TextSticker3 setBgImage(String textureImage) {
        // The mode is set to texture before the empty-path check, so an empty path leaves texture
        // mode on with the old texture.
        BG_SHADER_TYPE = 3;
        if (textureImage == null || textureImage.isEmpty()) {
            return this;
        }
        mBgColor = -2;
        bgGradientColorList = null;
        bgTextureImage = textureImage;
        bgImage = "";
        onChangeTextBG();
        return this;
    }

    public TextSticker3 setBgImg(Bitmap bitmap) {
        // Installs a stretched bitmap directly without recording it; the next onChangeTextBG
        // clears it.
        bgPaint.setColor(Color.WHITE);
        bgPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return this;
    }

    public TextSticker3 setBgOpacity(int i) {
        // Raw alpha 0 to 255 on the paint; the next onChangeTextBG or setAlpha replaces it.
        bgPaint.setAlpha(i);
        return this;
    }

    public TextSticker3 setBgTexture(String textureImage, int i) {
        // Texture mode with its own scale type; clears colour, gradient and image so serializers
        // report only the texture.
        BG_SHADER_TYPE = 3;
        if (textureImage == null || textureImage.isEmpty()) {
            return this;
        }
        this.bgTextureImage = textureImage;
        this.bgTextureType = i;
        mBgColor = -2;
        bgGradientColorList = null;
        bgImage = "";
        onChangeTextBG();
        return this;
    }

    public TextSticker3 setBoldText(boolean bold) {
        isBold = bold;

        if (isBold) {
            // Fake bold thickens strokes in the paint. The XOR below runs only when the flag is
            // set, so it always clears it.
            textPaint.setFlags(textPaint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        } else {
            if ((textPaint.getFlags() & Paint.FAKE_BOLD_TEXT_FLAG) == Paint.FAKE_BOLD_TEXT_FLAG) {
                textPaint.setFlags(textPaint.getFlags() ^ Paint.FAKE_BOLD_TEXT_FLAG);
            }
        }

        return this;
    }

    public void setBorderPd(int i) {
        // Changes the padding used by the next size and curve calculations.
        borderPd = i;
    }

    public void setBullet_() {

        // Needs an existing layout and an original text; bullets are rebuilt from the original so
        // repeated calls do not stack prefixes.
        if (staticLayout != null && getSymbolBullet() != null && !getSymbolBullet().isEmpty()
                && getOriginalText() != null) {


            setText(addBulletsNo(getOriginalText()));

            int opacityA = EditorDefaults.opacityA;
            // Re-measures the curve radius for the new text in mode 1.
            if (currentType == 1) {
                setTextCurve(mTextCurve);
            }

        }
    }

    public TextSticker3 setCurrentType(Integer num) {
        // Mode 2 makes computeGlyphTextWidth apply the width cap.
        this.currentType = num;
        return this;
    }

    public TextSticker3 setGradient(int[] colors, int type, int linearHorizontal, float angle, float radius, int free) {
        // Switches to gradient fill and clears the texture so only one fill source remains.
        SHADER_TYPE = 1;
        textGradientColorList = colors;
        gradientType = type;
        gradientAngle = angle;
        gradientRadius = radius;
        isTextGradientLinerHorizontal = linearHorizontal;
        isGradientFree = free;
        // Neon glows in mTextColor, so it takes the first gradient colour; other effects get the
        // sentinel.
        if (getTextEffectType().equals("Neon")) {
            if (textGradientColorList != null && textGradientColorList.length > 0) {
                mTextColor = textGradientColorList[0];
            }
        } else {
            mTextColor = -2;
        }

        mTextureImage = "";
        return this;
    }

    public TextSticker3 setItalicText(boolean italicOn) {
        isItalic = italicOn;
        // Skew is applied only when a font path and text exist.
        if (mFontPath != null && !mFontPath.isEmpty() && getText() != null) {
            if (isItalic) {
                // A negative skew of 0.25 slants glyphs to the right in the usual synthetic
                // italic.
                textPaint.setTextSkewX(-0.25f);
            } else {
                textPaint.setTextSkewX(0.0f);
            }


        }
        return this;
    }

    public void setJustifyAlign(boolean justified) {
        this.isJustified = justified;
    }


    public TextSticker3 setLetterSpacing(float spacing) {
        // The paint takes letter spacing in ems, so 10 becomes 0.2 em; width-dependent state is
        // then recomputed.
        textPaint.setLetterSpacing(spacing * 0.020f);
        mLetterSpacingAdd = spacing;

        // Recomputes the auto-alignment shrink or the curve radius, as the width has changed.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }

        return this;
    }


    public TextSticker3 setLineSpacing(float extra, float multiplier) {
        lineSpacingMultiplier = multiplier;
        // Extra pixels are stored as 1 plus the value, so 4 adds 5 px per line; the layout sees it
        // at the next resizeText.
        lineSpacingExtra = 1.0f + (1f * extra);
        mLineSpacingAdd = extra;
        return this;
    }

    public TextSticker3 setMaxTextSize(float sizeDp) {

        textSize = sizeDp;

        // The dp size becomes rounded pixels: 30 dp at a density of 2.75 is 82.5, rounded to 83.
        float convertedSize = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        sizeDp,
                        context.getResources().getDisplayMetrics()
                )
        );
        getText();

        textPaint.setTextSize(convertedSize);
        // The actual paint size becomes the scale base for all shadow, effect and stroke
        // distances.
        maxTextSizePixels = textPaint.getTextSize();

        // Text width changed with the size, so the shrink or the curve radius is recomputed.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }

        return this;
    }


    public TextSticker3 setMaxTextSizeOld(float size) {
        // Takes pixels directly with no dp conversion or recomputing of alignment or curve.
        textPaint.setTextSize(size);
        maxTextSizePixels = textPaint.getTextSize();
        return this;
    }


    public TextSticker3 setMinTextSize(float minSize) {
        // Stored only; nothing here shrinks text to it.
        minTextSizePixels = minSize;
        return this;
    }

    public TextSticker3 setOldShadow(float shadowProgress, int i) {
        if (shadowProgress != 0) {
            // Radius is a tenth of the progress: 50 gives 5, with fixed 5 and 5 offsets in black;
            // 0 leaves the shadow state unchanged.
            float radius = shadowProgress * 0.01f * 10.0f;

            try {
                mShadowProgress = shadowProgress;
                mShadowColor = -16777216;
                isShadowEnable = true;
                mShadowRadius = radius;
                mShadowDx = 5.0f;
                mShadowDy = 5.0f;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return this;
    }

    public void setOrgFontSize(float fontSize) {
        orgFontSize = fontSize;
    }

    public TextSticker3 setOriginalText(String original) {
        originalText = original;
        return this;
    }

    public void setSegmentHeightWidth() {

        // Only curved types get a segment size; straight types keep the old values.
        if (CURRANT_TEXT_TYPE == 1 || CURRANT_TEXT_TYPE == 2) {
            textPaint.getTextBounds(text, 0, text.length(), boundsForTextSize);
            // arc angle in degrees covered by the text on the curve
            double length = (((double) (Math.round(360 * boundsForTextSize.width())))
                    / (curve_radius * 2.0f * 3.141592653589793));


            // Half-angle cosine and sine give the sagitta and the chord, as in the curve drawing
            // methods.
            double h2 = Math.cos(Math.toRadians(length) / (double) 2);
            double h3 = Math.sin(Math.toRadians(length) / (double) 2);

            // Over half a circle, every extra degree adds height / 180 of padding.
            double normal_height = boundsForTextSize.height();
            double per_height = (normal_height / 180d);

            double extra_height = 0;

            if (length > 180) {
                double greater_angle = length - 180;
                extra_height = greater_angle * per_height;
            }


            // Padding is borderPd above and below plus the over-180 extra, then the rounded stroke
            // width from the last draw.
            double height_pd = normal_height + borderPd + extra_height + borderPd;
            double stroke_height = height_pd + Math.round(strokeSizeByTextSize);

            // Height is the sagitta plus the padded text height: a 90-degree arc at radius 100
            // adds about 29.3 px.
            sagment_height = (1 - h2) * curve_radius + stroke_height;


            double height;


            // Side padding is the text height times 2 times the angle over 180, capped at twice
            // the height past 180 degrees.
            if (length <= 180) {
                height = (normal_height / 180d) * 2 * length;
            } else {
                height = normal_height * 2;
            }


            double width;
            height = height + (borderPd * 2);

            // Below 180 degrees the chord 2r sin(half) sets the width; from 180 on the full
            // diameter plus sin 90° = 1 does.
            if (length < 180) {
                width = (curve_radius * 2) * (h3) + height;
            } else {
                width = (curve_radius * 2) + Math.sin(Math.toRadians(180) / (double) 2) + height;
            }

            // getHeight reads the height; the width is only stored.
            sagment_width = width;


        }
    }


    public TextSticker3 setShadow(float dx, float dy, double radius, int color, int opacity) {
        // Sets every shadow parameter at once; opacity is a percentage and the offsets are in
        // slider units.
        try {
            mShadowColor = color;
            mShadowOpacity = opacity;
            mShadowDx = dx;
            mShadowDy = dy;
            mShadowRadius = (float) radius;
            // Zeroing the simple shadow strength means turning the shadow off later draws no
            // fallback shadow.
            mShadowProgress = 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;

    }

    public void setShadowBlur(float radius) {

        try {
            // Radius in slider units, scaled by text size at draw time.
            mShadowRadius = radius;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public TextSticker3 setShadowColor(int i) {
        // Used by both the blurred and hard shadow passes.
        mShadowColor = i;
        return this;
    }

    public TextSticker3 setShadowEcho(float dx, float dy, int color) {
        try {
            // The colour is shared with Splice.
            mShadowDxEcho = dx;
            mShadowDyEcho = dy;
            mTextEffectColor = color;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void setShadowEnable(boolean enabled) {
        // The Hollow and Splice passes also turn this off while drawing.
        isShadowEnable = enabled;
    }

    public TextSticker3 setShadowGlitch(float dx, float dy, int colorOne, int colorTwo) {
        try {
            // Sets both copy colours and the offset used at plus and minus.
            mShadowDxGlitch = dx;
            mShadowDyGlitch = dy;
            mGlitchColorOne = colorOne;
            mGlitchColorTwo = colorTwo;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    public void setShadowOpacity(int i) {
        // Percentage compared with mOpacity at draw time.
        mShadowOpacity = i;
    }

    public TextSticker3 setShadowSplice(float dx, float dy, int color, int thickness) {
        try {
            // The colour is shared with Echo; thickness is stored for serialization.
            mShadowDxSplice = dx;
            mShadowDySplice = dy;
            mTextEffectColor = color;
            textEffectThickness = thickness;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    public TextSticker3 setStrikeText(boolean strikeOn) {
        // Same flag handling as bold: set, or cleared only if present.
        isStrike = strikeOn;

        if (isStrike) {
            textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            if ((textPaint.getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG) {
                textPaint.setFlags(textPaint.getFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        return this;
    }

    public TextSticker3 setStrokeColor(int i) {
        // The stroke passes compare mStrokeAlpha with the sticker opacity, and the triangle pass
        // takes the colour's red, green and blue with mStrokeAlpha as alpha.
        mStrokeColor = i;
        return this;
    }

    public TextSticker3 setStrokeDash(int i) {
        // The stroke type setters each fix STROKE_TYPE to their constant; setStrokeStyle takes the
        // value as given.
        STROKE_TYPE = 2;
        return this;
    }

    public TextSticker3 setStrokeDot(int i) {
        STROKE_TYPE = 3;
        return this;
    }

    public void setStrokeEnable(boolean enabled) {
        // The effect passes can also turn this on.
        isStrokeEnable = enabled;
    }

    public TextSticker3 setStrokeLine(int i) {
        STROKE_TYPE = 1;
        return this;
    }

    public TextSticker3 setStrokeOpacity(int i) {
        // Percentage compared with the sticker opacity in the stroke passes.
        mStrokeAlpha = i;
        return this;
    }

    public TextSticker3 setStrokeSize(float size) {
        // Slider units; the stroke passes scale them by text size.
        mStrokeSize = size;
        return this;
    }

    public TextSticker3 setStrokeStyle(int i) {
        // Values outside 1 to 4 match no stroke case and draw no outline.
        STROKE_TYPE = i;
        return this;
    }

    public TextSticker3 setStrokeTriangle(int i) {
        // The triangle stamp type.
        STROKE_TYPE = 4;
        return this;
    }


    public TextSticker3 setText(String newText) {
        // Replaces only the drawn text; originalText and the layout stay as they are until
        // setOriginalText and resizeText run.
        text = newText;
        return this;
    }

    public TextSticker3 setTextAutoAlignment(float alignProgress) {
        // The mode switches to auto alignment even when the text is empty, but the progress is
        // stored only for non-empty text.
        CURRANT_TEXT_TYPE = 3;
        if (getText() == null || getText().isEmpty()) {
            return this;
        }


        float txt_width;
        // Multi-line text shrinks relative to its widest line.
        if (hasNewline(getText())) {
            txt_width = measureMaxLineWidth();
            MAX_MULTILINE_TX_WIDTH = txt_width;
        } else {
            txt_width = Math.abs(Math.round(textPaint.measureText(getText())));
        }

        // Turns the 0 to 100 amount into pixels: 25 on 400 px text gives 100, so computeTextWidth
        // returns 300.
        if (alignProgress > 0) {
            mTextProgress = (txt_width / MAX_PROGRESS) * alignProgress;
        } else {
            mTextProgress = 0;
        }

        // Stored so width-changing setters can call this again with the same amount.
        this.autoAlignmentProgress = alignProgress;
        return this;
    }


    public TextSticker3 setTextBgGradient(int[] colors, int type, int linearHorizontal, float angle, float radius, int free) {
        // Gradient background clears colour, texture and image so only the gradient is saved and
        // drawn.
        BG_SHADER_TYPE = 2;
        bgGradientType = type;
        bgGradientColorList = colors;
        isBgGradientLinerHorizontal = linearHorizontal;
        bgGradientRadius = radius;
        bgGradientAngle = angle;
        isBgGradientFree = free;
        mBgColor = -2;
        bgTextureImage = "";
        bgImage = "";
        onChangeTextBG();
        return this;
    }

    public void setTextBlend() {


        // On Android Q and later the blend is a BlendMode; older versions use a PorterDuff
        // xfermode, and an empty or missing filter clears the xfermode on both.
        if (textPaint != null) {
            if (getStickerBlendFilter() != null && !getStickerBlendFilter().isEmpty()) {


                // The same rules are applied to the background paint below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (getStickerBlendFilter().equals("None")) {
                        // "None" removes any blend through the helper rather than setting SRC.
                        WindowInsetsCompat2.clearBlendMode(textPaint);
                    } else {
                        textPaint.setBlendMode(toBlendMode(getStickerBlendFilter()));
                    }
                } else {
                    if (getStickerBlendFilter().equals("None")) {
                        textPaint.setXfermode(null);
                    } else {
                        textPaint.setXfermode(new PorterDuffXfermode(
                                toPorterDuffMode(getStickerBlendFilter())));
                    }
                }

            } else {
                // No filter name clears only the xfermode.
                textPaint.setXfermode(null);
            }
        }

        // The background gets the same blend as the text.
        if (bgPaint != null) {
            if (getStickerBlendFilter() != null && !getStickerBlendFilter().isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (getStickerBlendFilter().equals("None")) {
                        PaintUtils.clearBlendMode(bgPaint);
                    } else {
                        bgPaint.setBlendMode(toBlendMode(getStickerBlendFilter()));
                    }
                } else {
                    if (getStickerBlendFilter().equals("None")) {
                        bgPaint.setXfermode(null);
                    } else {
                        bgPaint.setXfermode(new PorterDuffXfermode(
                                toPorterDuffMode(getStickerBlendFilter())));
                    }
                }

            } else {
                bgPaint.setXfermode(null);
            }
        }


    }

    public TextSticker3 setTextColor(int i) {
        // A solid colour clears texture and gradient so the fill pass and serializers see only the
        // colour.
        SHADER_TYPE = 0;
        mTextColor = i;
        mTextureImage = "";
        textGradientColorList = null;
        return this;
    }

    public TextSticker3 setTextCurve(float curveProgress) {
        // The signed value is stored; the sign picks the draw mode and only the magnitude shapes
        // the radius.
        mTextCurve = curveProgress;
        // Positive selects clockwise, negative counter-clockwise, and zero straight text in mode
        // 3.
        if (curveProgress > 0) {
            CURRANT_TEXT_TYPE = 1;

        } else if (curveProgress < 0) {
            CURRANT_TEXT_TYPE = 2;
            curveProgress = Math.abs(curveProgress);
        } else {
            CURRANT_TEXT_TYPE = 3;
        }

        // Degrees to radians (π / 180).
        float f_angle = (float) ((double) curveProgress * 0.0174532925199444);

        if (f_angle != 0) {

            // Line breaks count as spaces, matching the single run drawn on the circle.
            if (!hasNewline(getText())) {
                text_width = Math.round(textPaint.measureText(getText()));

            } else {

                String s = String.copyValueOf(getText().toCharArray());
                String replace_end_line = s.replace("\n", " ");
                text_width = Math.round(textPaint.measureText(replace_end_line));

            }

            // Radius is arc length over angle: 314 px of text at 180 degrees gives about 100, so
            // the text covers half the circle; the curve methods recover about the same angle from
            // this radius. A zero curve leaves the previous radius in place.
            curve_radius = (text_width / f_angle);
        }

        return this;
    }

    public void setTextEffectColor(int i) {
        // The effect copy colour shared by Echo and Splice.
        mTextEffectColor = i;
    }

    public void setTextEffectColorOne(int i) {
        mGlitchColorOne = i;
    }

    public void setTextEffectColorTwo(int i) {
        mGlitchColorTwo = i;
    }

    public void setTextEffectIntensity(int i) {
        // Lift opacity and Neon whitening ratio.
        textEffectIntensity = i;
    }

    public void setTextEffectThickness(int i) {
        // Stored and serialized; drawing does not read it.
        textEffectThickness = i;
    }

    public void setTextEffectType(String effectType) {
        // The name is matched exactly in the effect switches; an unknown name draws no effect.
        textEffectType = effectType;
    }
}
