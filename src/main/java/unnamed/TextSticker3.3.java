package unnamed;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextSticker3 extends Sticker {

    public static float DEFAULT_TEXT_ECHO_SHADOW_DIFF = 1.0f;
    public static float DEFAULT_TEXT_GLITCH_SHADOW_DIFF = 1.0f;
    public static float DIFF_TEXT_EFFECT_SPLICE_SHADOW = 1.0f;
    public static int STOP_ECHO = 15;
    public static int STOP_GLITCH = 8;
    public static int STOP_SPLICE = 15;

    private int[] bgGradientColorList;
    private int bgGradientType;
    private int gradientType;
    private int isBgGradientLinerHorizontal;
    private boolean isLinkAdded;
    private Integer isTextGradientLinerHorizontal;
    private int mTypeFacePos;
    private StaticLayout staticLayout;
    private String text;
    private int[] textGradientColorList;
    private float textSize;
    private Typeface textTypeface;
    private boolean isJustified = false;
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isStrike = false;
    private float lineSpacingMultiplier = 1.0F;
    private float lineSpacingExtra = 0.0F;
    private int borderPd = 10;
    private boolean isCapsOn = false;
    private int mTextColor = -2;
    private boolean isUnderline = false;
    public int CURRANT_TEXT_STYLE = 0;
    private float mTextCurve = 0.0F;
    private int CURRANT_TEXT_TYPE = 0;
    private float CURRENT_WIDTH = EditorDefaults.stickerMaxWidth;
    private float autoAlignmentProgress = 0.0F;
    private float DEFAULT_TEXT_SHADOW = 5.0F;
    private float mShadowDx = 5.0F;
    private float mShadowDy = 5.0F;
    public float mShadowDxSplice = DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDySplice = DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDxEcho = DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDyEcho = DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDxGlitch = DEFAULT_TEXT_GLITCH_X_SHADOW;
    public float mShadowDyGlitch = DEFAULT_TEXT_GLITCH_Y_SHADOW;
    private int mTextEffectColor = -16777216;
    private int mGlitchColorOne = EditorDefaults.CYAN_COLOR;
    private int mGlitchColorTwo = EditorDefaults.MAGENTA_COLOR;
    private String mTextureImage = "";
    private float strokeSizeByTextSize = 0.0F;
    private float gradientAngle = -1.0F;
    private float gradientRadius = -1.0F;
    private float bgGradientAngle = -1.0F;
    private float bgGradientRadius = -1.0F;
    private boolean isStrokeEnable = false;
    private boolean isShadowEnable = false;
    private Matrix shaderMatrix = new Matrix();
    private int textureType = 3;
    private int bgTextureType = 3;
    private int textEffectIntensity = EditorDefaults.DEFAULT_ALPHA;
    private int textEffectThickness = EditorDefaults.DEFAULT_OPACITY;
    private String textEffectType = EditorDefaults.DEFAULT_TEXT_EFFECT_TYPE;
    private boolean isUpdatedTextSize = false;
    private Drawable drawable;
    private final TextPaint textPaint;

    public Shader getTextBgBitmapShader(String bitmapPath) {
        Bitmap bitmap;
        Shader shader = null;
        if (bitmapPath.startsWith("file://")) {
            bitmap = getBitmap(bitmapPath);
        } else {
            bitmap = loadAssetBitmap(bitmapPath);
        }
        if (bitmap != null) {
            // The matrix is shared and reset on every call, so each shader carries only the scale
            // for the current bgTextureType.
            this.shaderMatrix.reset();
            int i = this.bgTextureType;
            // bgTextureType 1 to 5 picks a tile scale from 0.7 to 1.6. Any other value leaves the
            // identity matrix, which draws the bitmap at its natural size.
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
        // This throws a NullPointerException if the horizontal flag was never assigned, because
        // the field is a boxed Integer.
        return this.isTextGradientLinerHorizontal.intValue();
    }

    public float getTextGradientRadius() {
        return this.gradientRadius;
    }

    public int getTextGradientType() {
        return this.gradientType;
    }

    public int getTextHeightPixels(CharSequence source, int maxWidth, float minTextSize) {
        // The layout is built with includePad set to true, so the font padding is counted in the
        // height. minTextSize is not used in this method.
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
                // Types other than 0 to 3 use the per-glyph width. Type 3 uses computeTextWidth.
                // Both add the stroke once on each side, for example a stroke of 4.4 adds
                // round(8.8) = 9.
                return computeTextWidth2() + Math.round(this.strokeSizeByTextSize * 2.0f);
            }
            return computeTextWidth() + Math.round(this.strokeSizeByTextSize * 2.0f);
        } else if (getTextAutoAlignment() > 0.0F) {
            setCurrentType(2);
            return computeTextWidth() + Math.round(this.strokeSizeByTextSize * 2.0f);
        } else {
            return computeTextWidth2() + Math.round(this.strokeSizeByTextSize * 2.0f);
        }
    }

    public final int measureTextWidth() {
        // Empty or null text falls back to the drawable's intrinsic size, so drawable must be set
        // whenever the text can be empty.
        if (this.text == null || this.text.length() <= 0) {
            return this.drawable.getIntrinsicWidth();
        }
        // Newlines are turned into spaces so that types 1 and 2 measure the text as one run. The
        // width is the full string on one line, not the widest line.
        if (hasNewline(getText())) {
            String str = String.copyValueOf(getText().toCharArray());
            str = str.replace("\n", " ");
            return Math.round(this.textPaint.measureText(str));
        }
        return Math.round(this.textPaint.measureText(getText()));
    }

    public TextSticker3 hideSticker() {
        // The sticker is hidden by setting the paint's text size to 0. The textSize field keeps
        // its value.
        this.textPaint.setTextSize(0.0F);
        return this;
    }

    public final float measureMaxLineWidth() {
        String maxLineWidth = getText();
        float max = 0.0F;
        if (maxLineWidth == null || maxLineWidth.isEmpty()) {
            return 0.0F;
        }
        // Each line is measured separately and the largest rounded width wins. Empty text returns
        // 0, and a text made only of newlines also yields 0.
        for (String measureText : maxLineWidth.split("\n")) {
            float measureText2 = (float) Math.abs(Math.round(this.textPaint.measureText(measureText)));
            if (measureText2 > max) {
                max = measureText2;
            }
        }
        return max;
    }

    /**
     * The legacy shadow offsets move by DEFAULT_TEXT_SHADOW with no bound. As in incX_new, the
     * type decides which axis and sign apply.
     */
    public TextSticker3 incX() {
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

    /**
     * The current type selects which axis this control moves. Type 2 raises dy, type 1 lowers dy,
     * and every other type raises dx. The effect type picks the Echo, Glitch or Splice offsets,
     * and Splice is the fallback for any other name.
     */
    public TextSticker3 incX_new() {
        if (this.CURRANT_TEXT_TYPE == 2) {
            if (getTextEffectType().equals("Echo")) {
                float f = this.mShadowDyEcho;
                // Each step moves the offset by its DIFF value, and no further step is taken once
                // the offset reaches STOP_*. Offsets therefore stay within about -STOP to +STOP,
                // for example Echo within ±15 and Glitch within ±8 when the DIFF is 1.
                if (f < ((float) STOP_ECHO)) {
                    this.mShadowDyEcho = f + DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                float f2 = this.mShadowDyGlitch;
                if (f2 < ((float) STOP_GLITCH)) {
                    this.mShadowDyGlitch = f2 + DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                float f3 = this.mShadowDySplice;
                if (f3 < ((float) STOP_SPLICE)) {
                    this.mShadowDySplice = f3 + DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (this.CURRANT_TEXT_TYPE == 1) {
            if (getTextEffectType().equals("Echo")) {
                float f4 = this.mShadowDyEcho;
                if (f4 > ((float) (-STOP_ECHO))) {
                    this.mShadowDyEcho = f4 - DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                float f5 = this.mShadowDyGlitch;
                if (f5 > ((float) (-STOP_GLITCH))) {
                    this.mShadowDyGlitch = f5 - DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                float f6 = this.mShadowDySplice;
                if (f6 > ((float) (-STOP_SPLICE))) {
                    this.mShadowDySplice = f6 - DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (getTextEffectType().equals("Echo")) {
            float f7 = this.mShadowDxEcho;
            if (f7 < ((float) STOP_ECHO)) {
                this.mShadowDxEcho = f7 + DEFAULT_TEXT_ECHO_SHADOW_DIFF;
            }
        } else if (getTextEffectType().equals("Glitch")) {
            float f8 = this.mShadowDxGlitch;
            if (f8 < ((float) STOP_GLITCH)) {
                this.mShadowDxGlitch = f8 + DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
            }
        } else {
            float f9 = this.mShadowDxSplice;
            if (f9 < ((float) STOP_SPLICE)) {
                this.mShadowDxSplice = f9 + DIFF_TEXT_EFFECT_SPLICE_SHADOW;
            }
        }
        return this;
    }

    /**
     * For types 1 and 2 this moves dx, and for any other type it moves dy. The step is
     * DEFAULT_TEXT_SHADOW and there is no limit.
     */
    public TextSticker3 incY() {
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

    /**
     * This mirrors incX_new on the other axis. Type 2 lowers dx, type 1 raises dx, and every other
     * type raises dy, each with the same STOP_* bounds.
     */
    public TextSticker3 incY_new() {
        if (this.CURRANT_TEXT_TYPE == 2) {
            if (getTextEffectType().equals("Echo")) {
                float f = this.mShadowDxEcho;
                if (f > ((float) (-STOP_ECHO))) {
                    this.mShadowDxEcho = f - DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                float f2 = this.mShadowDxGlitch;
                if (f2 > ((float) (-STOP_GLITCH))) {
                    this.mShadowDxGlitch = f2 - DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                float f3 = this.mShadowDxSplice;
                if (f3 > ((float) (-STOP_SPLICE))) {
                    this.mShadowDxSplice = f3 - DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (this.CURRANT_TEXT_TYPE == 1) {
            if (getTextEffectType().equals("Echo")) {
                float f4 = this.mShadowDxEcho;
                if (f4 < ((float) STOP_ECHO)) {
                    this.mShadowDxEcho = f4 + DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                float f5 = this.mShadowDxGlitch;
                if (f5 < ((float) STOP_GLITCH)) {
                    this.mShadowDxGlitch = f5 + DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                float f6 = this.mShadowDxSplice;
                if (f6 < ((float) STOP_SPLICE)) {
                    this.mShadowDxSplice = f6 + DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (getTextEffectType().equals("Echo")) {
            float f7 = this.mShadowDyEcho;
            if (f7 < ((float) STOP_ECHO)) {
                this.mShadowDyEcho = f7 + DEFAULT_TEXT_ECHO_SHADOW_DIFF;
            }
        } else if (getTextEffectType().equals("Glitch")) {
            float f8 = this.mShadowDyGlitch;
            if (f8 < ((float) STOP_GLITCH)) {
                this.mShadowDyGlitch = f8 + DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
            }
        } else {
            float f9 = this.mShadowDySplice;
            if (f9 < ((float) STOP_SPLICE)) {
                this.mShadowDySplice = f9 + DIFF_TEXT_EFFECT_SPLICE_SHADOW;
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
        if (this.text == null || this.text.length() <= 0) {
            return this.drawable.getIntrinsicHeight();
        }
        Rect rect = new Rect();
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // The line height is bottom minus top plus leading, truncated to an int. It is used only
        // when no StaticLayout exists, in which case borderPd is added as padding.
        int ceil = (int) (fontMetrics.bottom - fontMetrics.top + fontMetrics.leading);
        this.textPaint.measureText(this.text);
        // An existing StaticLayout takes precedence over the single-line font metrics, so
        // multi-line text reports its laid-out height.
        if (this.staticLayout != null) {
            return this.staticLayout.getHeight();
        }
        return ceil + this.borderPd;
    }

    public final int computeTextWidth2() {
        if (this.text == null || this.text.length() <= 0) {
            return this.drawable.getIntrinsicWidth();
        }
        Rect rect = new Rect();
        int length = this.text.length();
        float[] fArr = new float[length];
        int textWidths = this.textPaint.getTextWidths(this.text, 0, length, fArr);
        this.textPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        int height = rect.height();
        int width = rect.width();
        int maxLineWidth = 0;
        int i2;
        // With a laid-out StaticLayout the width is the longest line. Otherwise it is the sum of
        // glyph advances, each rounded up by 0.5 so that narrow glyphs are not undercounted, plus
        // borderPd padding.
        if (this.staticLayout != null) {
            i2 = (int) measureMaxLineWidth();
        } else {
            for (int i = 0; i < textWidths; i++) {
                maxLineWidth += Math.round(fArr[i] + 0.5f);
            }
            i2 = maxLineWidth + this.borderPd;
        }
        float realWidth = getActualTextWidth();
        // Auto-alignment starts only once the natural width reaches within 100 px of
        // CURRENT_WIDTH, and only if the type is already 1 or 2 or
        // EditorDefaults.forceAutoAlignment is set. A CURRENT_WIDTH of 0 means the cap was cleared
        // and turns this path off.
        if (this.CURRENT_WIDTH != 0.0F && i2 >= this.CURRENT_WIDTH - 100.0F && getCurrentType() != null) {
            if (getCurrentType() == 2 || getCurrentType() == 1 || EditorDefaults.forceAutoAlignment) {
                setCurrentType(2);
                int i3 = (int) (CURRENT_WIDTH - 100.0f);
                // currentW is the capped width as a percentage of the real text width. For
                // example, a cap of 400 and a real width of 800 give 400 / 8 = 50.
                float currentW = i3 / (realWidth / 100.0f);
                // The progress is read from the opposite end when the sticker angle is below -45
                // or at least 135 degrees, so the same slider direction shrinks the text whichever
                // way it faces.
                if (getCurrentAngle() < -45.0f || getCurrentAngle() >= 135.0F) {
                    this.autoAlignmentProgress = (float) Math.round(currentW);
                } else {
                    this.autoAlignmentProgress = (float) Math.round(100.0f - currentW);
                }
                // Progress is clamped to 0..100. Every branch still returns the capped width i3,
                // so the sticker never grows past CURRENT_WIDTH - 100 while auto-alignment holds.
                if (this.autoAlignmentProgress < 0.0F) {
                    this.autoAlignmentProgress = 0.0F;
                    return i3;
                } else if (this.autoAlignmentProgress > 100.0F) {
                    this.autoAlignmentProgress = 100.0F;
                    return i3;
                } else {
                    return i3;
                }
            }
        }
        // This path runs when the text fits under the cap. It clears the cap, the progress and the
        // global force flag, so auto-alignment stays off until something sets them again.
        CURRENT_WIDTH = 0.0F;
        this.autoAlignmentProgress = 0.0F;
        EditorDefaults.forceAutoAlignment = false;
        return i2;
    }

}
