package unnamed;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextPaint;

public final class TextSticker3 extends Sticker {

    private String originalText;
    private boolean isBold = false;
    private boolean isItalic = false;
    private boolean isStrike = false;
    private boolean isUnderline = false;
    public int CURRANT_TEXT_STYLE = 0;
    private boolean isUpdatedTextSize;
    private final TextPaint textPaint;
    private float mTextCurve = 0;
    private float autoAlignmentProgress = 0;


    //Shadow
    private float mShadowDx = 5.0f, mShadowDy = 5.0f;
    public float mShadowDxSplice;
    /**
     * The chained assignment gives the X and Y splice offsets the same default,
     * DEFAULT_TEXT_SPLICE_SHADOW.
     */
    public float mShadowDySplice = mShadowDxSplice = TextSticker3.DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDxEcho;
    /**
     * As with splice, both echo offsets start at the same value, DEFAULT_TEXT_ECHO_SHADOW. Glitch
     * below is the only effect with separate X and Y defaults.
     */
    public float mShadowDyEcho = mShadowDxEcho = TextSticker3.DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDxGlitch = TextSticker3.DEFAULT_TEXT_GLITCH_X_SHADOW;
    public float mShadowDyGlitch = TextSticker3.DEFAULT_TEXT_GLITCH_Y_SHADOW;


    private int mShadowOpacity = 50;
    private float mShadowRadius = 0;
    private int mShadowColor = Color.BLACK;
    private int mTextEffectColor = Color.BLACK;
    private int mGlitchColorOne = EditorDefaults.CYAN_COLOR;
    private int mGlitchColorTwo = EditorDefaults.MAGENTA_COLOR;
    private String mTextureImage = "";
    private int mStrokeColor = Color.BLACK;
    private int mStrokeAlpha = 100;
    private float mStrokeSize = 7.69F;
    private float gradientAngle = -1, gradientRadius = -1;
    private int gradientType, isGradientFree = 1;
    private Integer isTextGradientLinerHorizontal;
    private int[] textGradientColorList;


    /**
     * -2 means no background colour is set. toTextJson and toTextShadowEffectJson write bgColor
     * only when the value differs from -2.
     */
    private int mBgColor = -2;
    private String bgTextureImage = "";
    private String bgImage = "";
    private float bgGradientAngle = -1, bgGradientRadius = -1;
    private int bgGradientType, isBgGradientLinerHorizontal, isBgGradientFree = 1;
    private int[] bgGradientColorList;

    //Stroke
    public int STROKE_TYPE = 1; //1 for line stroke/2 for dash /3 for dots
    private boolean isStrokeEnable = false;

    //Mask
    private int maskType = 0;

    //Shadow
    private boolean isShadowEnable = false;
    private int textureType = 3;
    private int bgTextureType = 3;
    private int textEffectIntensity = EditorDefaults.DEFAULT_ALPHA;
    private int textEffectThickness = EditorDefaults.DEFAULT_OPACITY;
    private String textEffectType = EditorDefaults.EMPTY_TEXT;
    private final Rect textBackground;

    //End Of Variables




    public void setTextStyle(int currantStyle) {
        // Only styles 1, 2 and 3 are accepted. Any other value leaves CURRANT_TEXT_STYLE
        // unchanged.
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
        // A curve takes priority over auto alignment. Auto alignment is reapplied only when its
        // progress is positive and the curve is exactly 0. When both are 0, nothing is reapplied.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(mTextCurve);
        }
        return this;
    }


    /**
     * The paint and the isUnderline flag are updated together so that drawing and the stored state
     * agree.
     */
    public TextSticker3 setUnderline(boolean underline) {
        textPaint.setUnderlineText(underline);
        this.isUnderline = underline;
        return this;
    }

    public TextSticker3 setUpdatedTextSize(boolean isResize) {
        isUpdatedTextSize = isResize;
        return this;
    }

    public TextSticker3 showSticker() {
        // The current text size becomes the maximum size.
        setMaxTextSize(getTextSize());
        return this;
    }


    /**
     * This builds a snapshot that mixes two sources. Geometry, spacing, curve, flip, link and lock
     * state come from this sticker. Font, colour, gradients, textures, shadow, stroke, style flags
     * and mask are copied from mData.
     */
    public TextJson2 toTextEffectJson(TextJson2 mData) {
        TextJson2 mTextJson = new TextJson2();
        mTextJson.setText(this.originalText);
        mTextJson.setSize(getTextSize());
        mTextJson.setStickerIndex(getIndex());
        mTextJson.setTextAlign(getAlignment());
        mTextJson.setFontName(mData.getFontName());
        mTextJson.setOpacity((int) getOpacity());
        double angle = getCurrentAngle();
        // A NaN angle is stored as 0 so that the output never carries NaN. The same guard follows
        // for the X and Y rotations.
        mTextJson.setAngle(Double.isNaN(angle) ? 0 : angle);
        angle = getXrotate();
        mTextJson.setxAngle(Double.isNaN(angle) ? 0 : angle);
        angle = getYrotate();
        mTextJson.setyAngle(Double.isNaN(angle) ? 0 : angle);
        mTextJson.setLine_spacing(getLineSpacing());
        mTextJson.setLatter_spacing(getLetterSpacing());
        // This shadow colour is later overwritten by the copy from mData further down.
        mTextJson.setShadowColor(AppUtils.formatColorHex(getShadowColor()));
        // Shadow distance is written as 0 here, while toTextJson writes getShadowProgress().
        mTextJson.setShadowDistance(0);
        mTextJson.setUnderline(getUnderline());
        mTextJson.setTextStyle(mData.getTextStyle());
        mTextJson.setColor(mData.getColor());
        if (mData.getTextOBGradientColor() != null) {
            // A gradient is copied only when its colour list is non-null and non-empty. Otherwise
            // the field stays unset.
            if (mData.getTextOBGradientColor().getColorList() != null && mData.getTextOBGradientColor().getColorList().length > 0) {
                GradientColor2 mTextGradient = new GradientColor2();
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
                GradientColor2 mBGTextGradient = new GradientColor2();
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

        // mData.getTextStroke() is dereferenced with no null check, so mData must carry a stroke.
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
        // The flag is always set true, so a reloaded sticker is treated as already resized.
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

    /**
     * Every field here comes from this sticker's own state. The text passed in replaces
     * originalText.
     */
    public TextJson2 toTextJson(String text) {
        TextJson2 mTextData = new TextJson2();
        mTextData.setText(text);
        mTextData.setSize(getTextSize());
        mTextData.setStickerIndex(getIndex());
        mTextData.setTextAlign(getAlignment());
        mTextData.setFontName(getFontPath());
        mTextData.setOpacity((int) getOpacity());
        // This shadow colour is replaced by the one built from mShadowColor further down.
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
        // -2 means no text colour is set, and white is written in its place.
        if (getTextColor() != -2) {
            mTextData.setColor(AppUtils.formatColorHex(getTextColor()));
        } else {
            mTextData.setColor(AppUtils.formatColorHex(Color.WHITE));
        }

        // The gradient is written only when textGradientColorList holds at least one colour. The
        // ints are converted to colour strings.
        if (textGradientColorList != null && textGradientColorList.length > 0) {
            GradientColor2 mTextGradient = new GradientColor2();
            mTextGradient.setColorList(AppUtils.toColorStrings(textGradientColorList));
            mTextGradient.setGradientType(gradientType);
            mTextGradient.setLinerHorizontal(isTextGradientLinerHorizontal);
            mTextGradient.setGradientRadius(gradientRadius);
            mTextGradient.setAngle(gradientAngle);
            mTextGradient.setIsFree(isGradientFree);
            mTextData.setTextOBGradientColor(mTextGradient);

        }
        // Texture, background image and background texture are skipped when null or empty, so an
        // empty path never reaches the output. The texture type is written only alongside its
        // image.
        if (mTextureImage != null && !mTextureImage.isEmpty()) {
            mTextData.setTextureImage(mTextureImage);
            mTextData.setTextureValue(textureType);
        }
        if (mBgColor != -2) {
            mTextData.setBgColor(AppUtils.formatColorHex(mBgColor));
        }
        if (bgGradientColorList != null && bgGradientColorList.length > 0) {
            GradientColor2 mBGTextGradient = new GradientColor2();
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
            // Booleans are stored as 1 or 0 throughout, for shadow, stroke, bold, italic and
            // strike.
            mTextData.setShadowEnable(1);
        } else {
            mTextData.setShadowEnable(0);
        }

        mTextData.setShadowWidth(mShadowDx);
        mTextData.setShadowHeight(mShadowDy);
        mTextData.setShadowRadius(mShadowRadius);
        mTextData.setShadowOpacity(mShadowOpacity);
        mTextData.setShadowColor(AppUtils.formatColorHex(mShadowColor));
        TextStroke stroke = new TextStroke();
        if (isStrokeEnable) {
            stroke.setIsStrokeEnable(1);
        } else {
            stroke.setIsStrokeEnable(0);
        }
        // The sticker's own stroke colour is written only while EditorDefaults.strokeColorText is
        // empty. Otherwise the stroke colour is left unset in the output.
        if (EditorDefaults.strokeColorText.isEmpty())
            stroke.setStrokeColor(AppUtils.formatColorHex(mStrokeColor));
        stroke.setStrokeOpacity(mStrokeAlpha);
        // Exactly one of line, dash or dots is flagged, from STROKE_TYPE 1, 2 or 3. Any other
        // value leaves all three unset, while width and opacity are still written.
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
        // Only Splice, Echo and Glitch carry a direction, each from its own pair of offsets. For
        // any other effect type, the direction fields keep the TextEffect defaults.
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
        // maskType 0 means no mask, and no MaskConfig is attached. Values 1 to 3 pick normal,
        // inner or outer. Any other non-zero value yields an enabled mask with no kind flagged.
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

    /**
     * Text, layout, colour, gradient, texture and style flags come from this sticker. Shadow and
     * stroke settings are copied from textShadowEffect, whose getTextStroke() must be non-null.
     */
    public TextJson2 toTextShadowEffectJson(TextJson2 textShadowEffect) {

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
        // Shadow distance is always written as 0 in this snapshot.
        mTextJson.setShadowDistance(0);
        mTextJson.setUnderline(getUnderline());
        mTextJson.setTextStyle(getTextStyle());
        if (getTextColor() != -2) {
            mTextJson.setColor(AppUtils.formatColorHex(getTextColor()));
        } else {
            mTextJson.setColor(AppUtils.formatColorHex(Color.WHITE));
        }
        // A fully transparent text colour, "#00000000", would make the text invisible. It is
        // swapped for EditorDefaults.fallbackTextColor. This check runs after the -2 fallback, so
        // it sees the final colour.
        if (mTextJson.getColor().equals("#00000000"))
            mTextJson.setColor(AppUtils.formatColorHex(EditorDefaults.fallbackTextColor));
        // Unlike toTextJson, this writes a text gradient whenever the array is non-null, even when
        // it is empty.
        if (getTextGradientColor() != null) {
            GradientColor2 mTextGradient = new GradientColor2();
            mTextGradient.setColorList(AppUtils.toColorStrings(getTextGradientColor()));
            mTextGradient.setGradientType(getTextGradientType());
            mTextGradient.setGradientRadius(getTextGradientRadius());
            mTextGradient.setAngle(getTextGradientAngle());
            mTextGradient.setLinerHorizontal(getTextGradientLinerHorizontal());
            mTextJson.setTextOBGradientColor(mTextGradient);
        }
        // getTextTexture(), getBgImage() and getBgTextureImage() are called without a null check,
        // so each must return a non-null string.
        if (!getTextTexture().isEmpty()) {
            mTextJson.setTextureImage(getTextTexture());
            mTextJson.setTextureValue(textureType);
        }
        if (mBgColor != -2) {
            mTextJson.setBgColor(AppUtils.formatColorHex(mBgColor));
        }

        if (getTextBgGradientColor() != null) {
            if (getTextBgGradientColor().length > 0) {
                GradientColor2 mBGTextGradient = new GradientColor2();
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
        // The background rect is anchored at 0,0 and spans the current sticker width and height.
        // Call this again after a size change, or the background keeps its old bounds.
        textBackground.set(0, 0, getWidth(), getHeight());
        return this;
    }
}
