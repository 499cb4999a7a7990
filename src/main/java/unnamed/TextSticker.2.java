package unnamed;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.IOException;
import java.io.InputStream;

public final class TextSticker extends Sticker {
    private int CURRANT_TEXT_TYPE = 0;
    private final Context context;

    private final Paint bgPaint;

    private final Rect textBackground;

    private final TextPaint textPaint;
    private final Rect textRect;

    public int STROKE_TYPE = 1;

    private int maskType = 0;

    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isStrike = false;
    // default text align
    private int mAlign = 2;
    private float mLineSpacingAdd = 0.0f;
    private float mLetterSpacingAdd = 0;

    private int mAlignment;

    private float minTextSizePixels;

    private float orgFontSize;

    private String originalText;

    private float mOpacity = 100;
    private String mFontPath;

    private float mShadowProgress = 0;

    private StickerLink linkJson;

    private float mTextCurve = 0.0f;
    private int currentType = 3;
    private double sagment_height = 0.0;
    private float mTextProgress = 0.0f;
    private float autoAlignmentProgress = 0.0f;
    private int initialTextWidth = 0;
    private int newTextWidth = 0;
    private float MAX_MULTILINE_TX_WIDTH = 0.0f;

    private Drawable drawable;
    private TextPaint newTextPaint;
    private StaticLayout staticLayout;
    private String text;
    private float strokeSizeByTextSize = 0;

    private int[] textGradientColorList;
    private float gradientAngle = -1;
    private float gradientRadius = -1;
    private Integer isTextGradientLinerHorizontal;
    private int gradientType;
    private int isGradientFree = 1;

    private int mBgColor = -2;
    private int[] bgGradientColorList;
    private int isBgGradientLinerHorizontal;
    private float bgGradientAngle = -1;
    private float bgGradientRadius = -1;
    private int bgGradientType;
    private int isBgGradientFree = 1;

    private int textureType = 3;
    private int bgTextureType = 3;
    private String bgImage = "";
    private String bgTextureImage = "";

    private boolean isStrokeEnable = false;
    private int mStrokeColor = -16777216;
    private int mStrokeAlpha = 100;
    private float mStrokeSize = 7.69f;

    private boolean isShadowEnable = false;
    private int mShadowColor = -16777216;
    private float mShadowDx = 5.0f;
    private float mShadowDy = 5.0f;
    private float mShadowRadius = 0;
    private Matrix shaderMatrix = new Matrix();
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
    private int mShadowOpacity = 50;
    private String textEffectType = EditorDefaults.EMPTY_TEXT;
    private int textEffectIntensity = EditorDefaults.DEFAULT_ALPHA;
    private int textEffectThickness = EditorDefaults.DEFAULT_OPACITY;

    @Override
    public void draw(Canvas canvas) {
        // Any Throwable during drawing is swallowed, so a failure leaves the rest of the canvas
        // drawing going, but it can also skip the restore and leave the canvas transformed.
        try {
            canvas.save();
            // The sticker matrix is concatenated before the background is drawn, so the background
            // rect is in sticker-local coordinates starting at 0,0 and sized by getWidth and
            // getHeight.
            canvas.concat(getMatrix());

            this.textBackground.set(0, 0, this.getWidth(), this.getHeight());
            canvas.drawRect(this.textBackground, this.bgPaint);

            // Camera rotation is applied after the background, so only the text drawn below is
            // rotated in 3D, never the background rect.
            applyCameraRotation(canvas);

            // Only cases 0 and the default restore the save made above; cases 1, 2 and 3 return
            // without restoring here, so the canvas state count stays balanced only if
            // drawCurveCw, drawCurveCcw or drawStaticText restore it themselves.
            switch (this.CURRANT_TEXT_TYPE) {
                case 0:
                    drawTextEffect(canvas);
                    if (this.staticLayout != null) {
                        staticLayout.draw(canvas);
                    }
                    canvas.restore();
                    return;
                case 1:
                    drawCurveCw(canvas);
                    return;
                case 2:
                    drawCurveCcw(canvas);
                    return;
                case 3:
                    drawTextEffect(canvas);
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
        }
    }

    /**
     * Returns the width the text box should use after the shrink slider (mTextProgress) is
     * applied, and updates initialTextWidth and newTextWidth as a side effect.
     */
    public final int computeTextWidth() {
        // Measuring the width always resets the curve to zero, so calling this straightens curved
        // text.
        this.mTextCurve = 0;
        this.textPaint.setSubpixelText(true);

        Rect bounds = new Rect();
        // With null or empty text, spacingH stays 0 and initialTextWidth keeps its previous value.
        int spacingH = 0;
        if (!(getText() == null || getText().isEmpty())) {
            this.textPaint.getTextBounds(getText(), 0, getText().length(), bounds);
            spacingH = bounds.height() / 2;
            if (!hasNewline(getText())) {
                // The measured width is rounded and made non-negative before it is stored as an
                // int.
                this.initialTextWidth = Math.abs(Math.round(this.textPaint.measureText(getText())));
            } else {
                // Multi-line text uses the widest line rather than the whole string, and that
                // width is cached in MAX_MULTILINE_TX_WIDTH for later use.
                float measureLineWidth = measureMaxLineWidth();
                this.MAX_MULTILINE_TX_WIDTH = measureLineWidth;
                this.initialTextWidth = (int) measureLineWidth;
            }
        }
        // The order of checks below matters: a positive progress that keeps the width above half
        // the text height wins, zero progress returns the full width, and anything else falls back
        // to half the text height.
        float difTx = this.mTextProgress;
        // mTextProgress is subtracted from the measured width. For example, an initial width of
        // 300 with progress 40 gives a new width of 260.
        int newTx = Math.round(this.initialTextWidth - difTx);
        this.newTextWidth = newTx;
        // shrunk width is used only while it stays above half the text height
        if (difTx > 0.0f && newTx <= this.initialTextWidth && newTx > spacingH) {
            return newTx;
        }
        if (difTx == 0.0f) {
            return this.initialTextWidth;
        }
        // This fallback is also reached for a negative progress, which would otherwise widen the
        // text, and for a shrink that goes below half the text height. For example, bounds 60 high
        // give a floor of 30.
        return spacingH;
    }

    /**
     * Decodes a bitmap from the app assets. It returns null when the asset cannot be opened or
     * decoded, and the stream is closed on every path.
     */
    public final Bitmap loadAssetBitmap(String imagePath) {
        InputStream istr = null;
        Bitmap bitmap = null;
        try {
            istr = this.context.getAssets().open(imagePath);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public float getActualTextWidth() {
        if (getText() == null || getText().isEmpty()) {
            return 0.0f;
        }
        if (!hasNewline(getText())) {
            return (float) Math.abs(Math.round(this.textPaint.measureText(getText())));
        } else {
            float measureMaxLineWidth = measureMaxLineWidth();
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

    /**
     * Returns null when the bitmap cannot be loaded, so callers must handle a missing texture
     * shader.
     */
    public Shader getBitmapShader(String imagePath) {
        BitmapShader bitmapShader = null;
        Bitmap originaBitmap = imagePath.startsWith("file://") ? getBitmap(imagePath) : loadAssetBitmap(imagePath);
        if (originaBitmap != null) {
            this.shaderMatrix.reset();
            // textureType picks the tile scale from 1 to 5 (0.7x up to 1.6x). Any other value
            // leaves the identity matrix, so the tiles are drawn at their native size.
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
        this.shaderMatrix.reset();
        // The gradient spans one text-size vertically and uses textGradientColorList rather than
        // the mGradientColors argument. The angle argument then rotates it about the origin.
        Shader tw = new LinearGradient(0, 0, 0, this.newTextPaint.getTextSize(), this.textGradientColorList, null, Shader.TileMode.MIRROR);
        this.shaderMatrix.setRotate(angle);
        tw.setLocalMatrix(this.shaderMatrix);
        return tw;
    }

    public Shader getCurveSweepShaderByAngle(float angle, int[] mGradientColors) {
        this.shaderMatrix.reset();
        // Centred at 0,0 for curved text, unlike getSweepShaderByAngle, which is centred on the
        // sticker.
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
        // Builds a serialisable snapshot of every editable property, so a newly added field must
        // also be written here or it is lost on re-edit.
        GradientColor2 gradientJson;
        MaskConfig imageCustome;

        TextJson2 editedTextSticker = new TextJson2();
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
        // Each rotation is written as 0 when the current angle is NaN. Note that the x and y
        // angles are also checked against currentAngle, not against their own values.
        editedTextSticker.setAngle(!Double.isNaN(currentAngle) ? currentAngle : 0.0);
        double xRotate = getXrotate();
        editedTextSticker.setxAngle(Double.isNaN(currentAngle) ? 0.0 : xRotate);
        double yRotate = getYrotate();
        editedTextSticker.setyAngle(!Double.isNaN(currentAngle) ? yRotate : 0.0);
        // -2 is used as the "no colour set" marker for both the text and background colours, so no
        // colour field is written in that case.
        if (getTextColor() != -2) {
            editedTextSticker.setColor(AppUtils.formatColorHex(getTextColor()));
        }
        if (!(this.textGradientColorList == null || this.textGradientColorList.length <= 0)) {
            gradientJson = new GradientColor2();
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
            gradientJson = new GradientColor2();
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
        // Only one stroke style flag is set, from STROKE_TYPE values 1 to 3; any other value
        // leaves all three unset.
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

        // The effect offsets are written only for the Splice, Echo and Glitch types; other effect
        // types store no direction.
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
        // A maskType of 0 means no mask, so no mask config is attached at all.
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
        // Marks the snapshot as holding a size already in the current units and as re-edited, for
        // whoever reads it back.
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

    /**
     * Curved text uses the height of the curve segment; with empty text it falls back to the
     * drawable's intrinsic height, so drawable must be set. Other types add the rounded stroke
     * size to the text height.
     */
    @Override
    public int getHeight() {
        int stokeWidth;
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

    /**
     * Fewer than two colours give a null shader, since a linear gradient needs at least two.
     */
    public Shader getLinerShaderByAngle(float angle, int[] mGradientColors) {
        if (mGradientColors == null || mGradientColors.length <= 1) {
            return null;
        }
        this.shaderMatrix.reset();
        Shader tw = null;
        // Multiples of 45 map to fixed corner-to-corner or edge-to-edge endpoints with no matrix.
        // Any other angle uses the 0-to-45 diagonal and rotates it about the centre.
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
            tw = new LinearGradient(0, 0, getWidth(), getHeight(), mGradientColors, null, Shader.TileMode.CLAMP);
            // Integer division means the pivot is truncated for odd sizes; for example, a width of
            // 101 gives a pivot at 50.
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

    /**
     * The width and height arguments are ignored and the image is always halved. The source bitmap
     * is recycled, so callers must not use it afterwards.
     */
    public Bitmap getResizedBitmap(Bitmap image, int bitmapWidth, int bitmapHeight) {
        int width = image.getWidth();
        int height = image.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f);
        Bitmap resizedBitmap = Bitmap.createBitmap(image, 0, 0, width, height, matrix, true);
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
        // The gradient is centred on the sticker and rotated about that same point, so the
        // rotation does not move the centre.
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
}
