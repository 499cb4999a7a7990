package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public final class TextSticker extends Sticker {

    private int[] bgGradientColorList;
    private int bgGradientType;
    private int gradientType;
    private int isBgGradientLinerHorizontal;
    private Integer isTextGradientLinerHorizontal;
    private String mFontPath;
    private float orgFontSize;
    private String originalText;
    private StaticLayout staticLayout;
    /**
     * Sticker text.
     */
    private String text;
    private int[] textGradientColorList;
    private float textSize;

    private boolean isJustified = false;

    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isStrike = false;

    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    private int borderPd = 10;
    private float mLineSpacingAdd = 0f;
    private float mLetterSpacingAdd = 0f;

    private float mShadowProgress = 0;

    private boolean isCapsOn = false;

    private int mTextColor = -2;

    private float mTextCurve = 0;

    private int CURRANT_TEXT_TYPE = 0;

    private int currentType = 3;
    private float text_width = 0;
    private float curve_radius = 0;
    private double sagment_height = 0;
    private double sagment_width = 0;

    private Rect boundsForTextSize = new Rect();

    private float mTextProgress = 0;
    private float autoAlignmentProgress = 0;

    private float MAX_PROGRESS = 100;

    private float MAX_MULTILINE_TX_WIDTH = 0;

    private float mShadowDx = 5.0f;
    private float mShadowDy = 5.0f;
    private int mShadowOpacity = 50;
    private float mShadowRadius = 0.0f;
    private int mShadowColor = -16777216;
    public float mShadowDxSplice;
    public float mShadowDySplice = mShadowDxSplice = DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDxEcho;
    public float mShadowDyEcho = mShadowDxEcho = DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDxGlitch = DEFAULT_TEXT_GLITCH_X_SHADOW;
    public float mShadowDyGlitch = DEFAULT_TEXT_GLITCH_Y_SHADOW;
    private int mTextEffectColor = -16777216;
    private int mGlitchColorOne = EditorDefaults.DEFAULT_GLITCH_COLOR_ONE;
    private int mGlitchColorTwo = EditorDefaults.DEFAULT_GLITCH_COLOR_TWO;
    private String mTextureImage = "";
    private int mStrokeColor = -16777216;
    private int mStrokeAlpha = 100;
    private float mStrokeSize = 7.69f;
    private float strokeSizeByTextSize = 0.0f;
    private float gradientAngle = -1.0f;
    private float gradientRadius = -1.0f;
    private int isGradientFree = 1;
    private int mBgColor = -2;
    private String bgTextureImage = "";
    private String bgImage = "";
    private float bgGradientAngle = -1.0f;
    private float bgGradientRadius = -1.0f;
    private int isBgGradientFree = 1;
    private int SHADER_TYPE = 2;
    private int BG_SHADER_TYPE = 0;
    public int STROKE_TYPE = 1;
    private boolean isStrokeEnable = false;
    private int maskType = 0;
    private boolean isShadowEnable = false;
    private int bgTextureType = 3;
    private int textEffectIntensity = EditorDefaults.DEFAULT_TEXT_EFFECT_INTENSITY;
    private int textEffectThickness = EditorDefaults.DEFAULT_TEXT_EFFECT_THICKNESS;
    private String textEffectType = EditorDefaults.DEFAULT_TEXT_EFFECT_TYPE;
    private final Context context;

    /**
     * Custom drawable for the Sticker.
     */
    private Drawable drawable;
    private final TextPaint textPaint;
    /**
     * Text bounds.
     */
    private final Rect textRect;

    /**
     * Lower bounds for text size.
     */
    private float minTextSizePixels;

    /**
     * Upper bounds for text size.
     */
    private float maxTextSizePixels;

    /**
     * Text alignment within the Sticker.
     */
    private Layout.Alignment alignment;
    private final Paint bgPaint;


    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }

    public void removeMaskFilter() {
        maskType = 0;
        textPaint.setMaskFilter(null);
    }

    public TextSticker resizeText() {


        final int maxWidth = textRect.width();
        final int maxHeight = textRect.height();

        final String text = getText();

        // Nothing is laid out until the text is non-empty, the bounds are non-empty and a maximum
        // size is set; on an early return the previous layout is kept.
        if (text == null || text.length() <= 0 || maxHeight <= 0 || maxWidth <= 0 || maxTextSizePixels <= 0) {
            return this;
        } else {
            if (getText() != null) {

                StaticLayout.Builder builder = StaticLayout.Builder.obtain(getText(), 0,
                        getText().length(), textPaint, getWidth());
                // Justified text ignores the alignment field; the two modes are exclusive.
                if (isJustified) {
                    builder.setJustificationMode(LineBreaker.JUSTIFICATION_MODE_INTER_WORD);
                } else {
                    builder.setAlignment(alignment);
                }
                builder.setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
                builder.setIncludePad(true);
                staticLayout = builder.build();


            } else {
                staticLayout = new StaticLayout(getText(), textPaint, getWidth(), alignment, lineSpacingMultiplier, lineSpacingExtra, true);
            }
        }


        return this;
    }


    public void setAllCaps(boolean z) {
        isCapsOn = z;
    }

    public TextSticker setBgColor(int i) {
        BG_SHADER_TYPE = 1;
        mBgColor = i;
        bgTextureImage = "";
        bgGradientColorList = null;
        onChangeTextBG();
        return this;
    }

    /**
     * The type is switched to 3 even for an empty path, but the earlier background fields remain.
     */
    public TextSticker setBgImage(String str) {
        BG_SHADER_TYPE = 3;
        if (str == null || str.isEmpty()) {
            return this;
        }
        mBgColor = -2;
        bgGradientColorList = null;
        bgTextureImage = str;
        bgImage = "";
        onChangeTextBG();
        return this;
    }

    public TextSticker setBgImg(Bitmap bitmap) {
        bgPaint.setColor(Color.WHITE);
        bgPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        return this;
    }

    public TextSticker setBgOpacity(int i) {
        bgPaint.setAlpha(i);
        return this;
    }

    /**
     * Same as setBgImage: an empty path still sets the type to 3 but changes nothing else.
     */
    public TextSticker setBgTexture(String str, int i) {
        BG_SHADER_TYPE = 3;
        if (str == null || str.isEmpty()) {
            return this;
        }
        this.bgTextureImage = str;
        this.bgTextureType = i;
        mBgColor = -2;
        bgGradientColorList = null;
        bgImage = "";
        onChangeTextBG();
        return this;
    }

    public TextSticker setBoldText(boolean z) {
        isBold = z;

        if (isBold) {
            textPaint.setFlags(textPaint.getFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
        } else {
            // The flag is toggled off with XOR only when it is set, because XOR would otherwise
            // turn it on.
            if ((textPaint.getFlags() & Paint.FAKE_BOLD_TEXT_FLAG) == Paint.FAKE_BOLD_TEXT_FLAG) {
                textPaint.setFlags(textPaint.getFlags() ^ Paint.FAKE_BOLD_TEXT_FLAG);
            }
        }

        return this;
    }

    public void setBorderPd(int i) {
        borderPd = i;
    }

    public void setBullet_() {

        // Bullets are rebuilt from the original text, so the bullet prefix is never applied twice,
        // and a curved sticker is re-curved to match the new width.
        if (staticLayout != null && getSymbolBullet() != null && !getSymbolBullet().isEmpty()
                && getOriginalText() != null) {


            setText(addBulletsNo(getOriginalText()));

            int opacityA = EditorDefaults.opacityA;
            if (currentType == 1) {
                setTextCurve(mTextCurve);
            }

        }
    }

    public TextSticker setCurrentType(Integer num) {
        this.currentType = num;
        return this;
    }

    public TextSticker setGradient(int[] iArr, int i, int i2, float f, float f2, int i3) {
        SHADER_TYPE = 1;
        textGradientColorList = iArr;
        gradientType = i;
        gradientAngle = f;
        gradientRadius = f2;
        isTextGradientLinerHorizontal = i2;
        isGradientFree = i3;
        // For the "Neon" effect the first gradient color also becomes the solid text color; an
        // empty list keeps the previous color.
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

    public TextSticker setItalicText(boolean z) {
        isItalic = z;
        // Skew is applied only when a custom font path and text are set; otherwise only the flag
        // is stored.
        if (mFontPath != null && !mFontPath.isEmpty() && getText() != null) {
            if (isItalic) {
                // A negative skew leans glyphs to the right, faking italics for fonts that have no
                // italic face.
                textPaint.setTextSkewX(-0.25f);
            } else {
                textPaint.setTextSkewX(0.0f);
            }


        }
        return this;
    }

    public void setJustifyAlign(boolean z) {
        this.isJustified = z;
    }


    /**
     * Slider value scaled into em units: a value of 10 becomes 0.2 em of letter spacing.
     */
    public TextSticker setLetterSpacing(float f) {
        textPaint.setLetterSpacing(f * 0.020f);
        mLetterSpacingAdd = f;

        // Spacing changes the measured width, so the curve radius or the auto-alignment progress
        // is recomputed from the new width; the curve takes precedence.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }

        return this;
    }


    public TextSticker setLineSpacing(float f, float f2) {
        lineSpacingMultiplier = f2;
        // Extra spacing is always at least one pixel above the raw value: passing 0 stores 1.
        lineSpacingExtra = 1.0f + (1f * f);
        mLineSpacingAdd = f;
        return this;
    }

    public TextSticker setMaxTextSize(float f) {

        textSize = f;

        // The size is given in dp and rounded to whole pixels for the current screen density.
        float convertedSize = Math.round(
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        f,
                        context.getResources().getDisplayMetrics()
                )
        );
        getText();

        textPaint.setTextSize(convertedSize);
        maxTextSizePixels = textPaint.getTextSize();

        // A new size changes the measured width, so the auto-alignment progress or the curve
        // radius is recomputed, as in setLetterSpacing.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }

        return this;
    }


    public TextSticker setMaxTextSizeOld(float f) {
        textPaint.setTextSize(f);
        maxTextSizePixels = textPaint.getTextSize();
        return this;
    }


    public TextSticker setMinTextSize(float f) {
        minTextSizePixels = f;
        return this;
    }

    public TextSticker setOldShadow(float f, int i) {
        // A zero progress leaves the earlier shadow settings; otherwise the blur radius is one
        // tenth of the progress, so 50 gives 5.
        if (f != 0) {
            float radius = f * 0.01f * 10.0f;

            try {
                mShadowProgress = f;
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

    public void setOrgFontSize(float f) {
        orgFontSize = f;
    }

    public TextSticker setOriginalText(String str) {
        originalText = str;
        return this;
    }

    public void setSegmentHeightWidth() {

        // Only the curved types (1 upward, 2 downward, as set by setTextCurve) have a segment; for
        // type 3 the stored segment sizes are left unchanged.
        if (CURRANT_TEXT_TYPE == 1 || CURRANT_TEXT_TYPE == 2) {
            // Reads text without a null check, so text must be set before a curved type is
            // measured.
            textPaint.getTextBounds(text, 0, text.length(), boundsForTextSize);
            // arc angle in degrees covered by the text on the curve
            double length = (((double) (Math.round(360 * boundsForTextSize.width())))
                    / (curve_radius * 2.0f * 3.141592653589793));


            // Half the arc angle gives the chord geometry: (1 - cos) * radius is the arc's sagitta
            // and 2 * radius * sin is its chord width.
            double h2 = Math.cos(Math.toRadians(length) / (double) 2);
            double h3 = Math.sin(Math.toRadians(length) / (double) 2);

            double normal_height = boundsForTextSize.height();
            double per_height = (normal_height / 180d);

            double extra_height = 0;

            // Past a half circle the text bends back on itself, so each degree beyond 180 adds one
            // 180th of the text height to the segment height.
            if (length > 180) {
                double greater_angle = length - 180;
                extra_height = greater_angle * per_height;
            }


            double height_pd = normal_height + borderPd + extra_height + borderPd;
            double stroke_height = height_pd + Math.round(strokeSizeByTextSize);

            // Segment height is the sagitta plus the padded, stroked text height; at exactly 180
            // degrees cos(90) is 0, so the sagitta equals the full radius.
            sagment_height = (1 - h2) * curve_radius + stroke_height;


            double height;


            // Below 180 degrees the height grows linearly with the angle, reaching twice the text
            // height at 180; beyond that it stays at twice the text height.
            if (length <= 180) {
                height = (normal_height / 180d) * 2 * length;
            } else {
                height = normal_height * 2;
            }


            double width;
            height = height + (borderPd * 2);

            // Below a half circle the width is the chord; from 180 degrees on it is taken as the
            // full diameter plus the padded height.
            if (length < 180) {
                width = (curve_radius * 2) * (h3) + height;
            } else {
                width = (curve_radius * 2) + Math.sin(Math.toRadians(180) / (double) 2) + height;
            }

            sagment_width = width;


        }
    }


    public TextSticker setShadow(float f, float f2, double d, int i, int i2) {
        try {
            mShadowColor = i;
            mShadowOpacity = i2;
            mShadowDx = f;
            mShadowDy = f2;
            mShadowRadius = (float) d;
            mShadowProgress = 0;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;

    }

    public void setShadowBlur(float f) {

        try {
            mShadowRadius = f;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public TextSticker setShadowColor(int i) {
        mShadowColor = i;
        return this;
    }

    public TextSticker setShadowEcho(float f, float f2, int i) {
        try {
            mShadowDxEcho = f;
            mShadowDyEcho = f2;
            mTextEffectColor = i;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void setShadowEnable(boolean z) {
        isShadowEnable = z;
    }

    public TextSticker setShadowGlitch(float f, float f2, int i, int i2) {
        try {
            mShadowDxGlitch = f;
            mShadowDyGlitch = f2;
            mGlitchColorOne = i;
            mGlitchColorTwo = i2;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    public void setShadowOpacity(int i) {
        mShadowOpacity = i;
    }

    public TextSticker setShadowSplice(float f, float f2, int i, int i2) {
        try {
            mShadowDxSplice = f;
            mShadowDySplice = f2;
            mTextEffectColor = i;
            textEffectThickness = i2;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return this;
    }

    public TextSticker setStrikeText(boolean z) {
        isStrike = z;

        if (isStrike) {
            textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Same guard as in setBoldText: the strike flag is cleared only if it is present.
            if ((textPaint.getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG) {
                textPaint.setFlags(textPaint.getFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        return this;
    }

    public TextSticker setStrokeColor(int i) {
        mStrokeColor = i;
        return this;
    }

    public TextSticker setStrokeDash(int i) {
        STROKE_TYPE = 2;
        return this;
    }

    public TextSticker setStrokeDot(int i) {
        STROKE_TYPE = 3;
        return this;
    }

    public void setStrokeEnable(boolean z) {
        isStrokeEnable = z;
    }

    public TextSticker setStrokeLine(int i) {
        STROKE_TYPE = 1;
        return this;
    }

    public TextSticker setStrokeOpacity(int i) {
        mStrokeAlpha = i;
        return this;
    }

    public TextSticker setStrokeSize(float f) {
        mStrokeSize = f;
        return this;
    }

    public TextSticker setStrokeStyle(int i) {
        STROKE_TYPE = i;
        return this;
    }

    public TextSticker setStrokeTriangle(int i) {
        STROKE_TYPE = 4;
        return this;
    }


    public TextSticker setText(String str) {
        text = str;
        return this;
    }

    /**
     * Marks the text as straight even when it is empty, and then leaves the earlier progress
     * values unchanged.
     */
    public TextSticker setTextAutoAlignment(float f) {
        CURRANT_TEXT_TYPE = 3;
        if (getText() == null || getText().isEmpty()) {
            return this;
        }


        float txt_width;
        // For multi-line text the widest line drives the progress and is also kept as
        // MAX_MULTILINE_TX_WIDTH.
        if (hasNewline(getText())) {
            txt_width = measureMaxLineWidth();
            MAX_MULTILINE_TX_WIDTH = txt_width;
        } else {
            txt_width = Math.abs(Math.round(textPaint.measureText(getText())));
        }

        if (f > 0) {
            // Progress is a percentage of the text width out of MAX_PROGRESS (100), so 40 on text
            // 250 px wide gives 100 px.
            mTextProgress = (txt_width / MAX_PROGRESS) * f;
        } else {
            mTextProgress = 0;
        }

        this.autoAlignmentProgress = f;
        return this;
    }


    public TextSticker setTextBgGradient(int[] iArr, int i, int i2, float f, float f2, int i3) {
        BG_SHADER_TYPE = 2;
        bgGradientType = i;
        bgGradientColorList = iArr;
        isBgGradientLinerHorizontal = i2;
        bgGradientRadius = f2;
        bgGradientAngle = f;
        isBgGradientFree = i3;
        mBgColor = -2;
        bgTextureImage = "";
        bgImage = "";
        onChangeTextBG();
        return this;
    }

    public void setTextBlend() {


        if (textPaint != null) {
            if (getStickerBlendFilter() != null && !getStickerBlendFilter().isEmpty()) {


                // From API level 29 blend modes go through setBlendMode; older levels fall back to
                // PorterDuff transfer modes. "None" or an empty filter clears the mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (getStickerBlendFilter().equals("None")) {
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
                // With no filter name only the transfer mode is cleared, even on API levels that
                // use blend modes.
                textPaint.setXfermode(null);
            }
        }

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

    public TextSticker setTextColor(int i) {
        SHADER_TYPE = 0;
        mTextColor = i;
        mTextureImage = "";
        textGradientColorList = null;
        return this;
    }

    /**
     * The sign of the curve picks the direction: positive gives type 1, negative gives type 2 and
     * is then measured by its magnitude, and zero gives straight type 3.
     */
    public TextSticker setTextCurve(float f) {
        mTextCurve = f;
        if (f > 0) {
            CURRANT_TEXT_TYPE = 1;

        } else if (f < 0) {
            CURRANT_TEXT_TYPE = 2;
            f = Math.abs(f);
        } else {
            CURRANT_TEXT_TYPE = 3;
        }

        // Converts the degrees to radians; the radius follows from arc length = radius * angle, so
        // text 200 px wide at 90 degrees gives a radius of about 127 px.
        float f_angle = (float) ((double) f * 0.0174532925199444);

        // A zero angle keeps the earlier text_width and curve_radius and so avoids dividing by
        // zero.
        if (f_angle != 0) {

            if (!hasNewline(getText())) {
                text_width = Math.round(textPaint.measureText(getText()));

            } else {

                // The curve is laid out as one line, so newlines are replaced by spaces before
                // measuring the total width.
                String s = String.copyValueOf(getText().toCharArray());
                String replace_end_line = s.replace("\n", " ");
                text_width = Math.round(textPaint.measureText(replace_end_line));

            }

            curve_radius = (text_width / f_angle);
        }

        return this;
    }

    public void setTextEffectColor(int i) {
        mTextEffectColor = i;
    }

    public void setTextEffectColorOne(int i) {
        mGlitchColorOne = i;
    }

    public void setTextEffectColorTwo(int i) {
        mGlitchColorTwo = i;
    }

    public void setTextEffectIntensity(int i) {
        textEffectIntensity = i;
    }

    public void setTextEffectThickness(int i) {
        textEffectThickness = i;
    }

    public void setTextEffectType(String str) {
        textEffectType = str;
    }
}
