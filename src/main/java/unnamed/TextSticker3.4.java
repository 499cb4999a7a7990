package unnamed;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.text.TextPaint;

import com.nra.productmarketingmaker.R;

public final class TextSticker3 extends Sticker {
    public static float DASH_SIZE = 4f;
    public static float DASH_GAP = 9.0f;
    public static float DOT_SIZE = 0.1f;
    public static float DOT_GAP = 8.0f;
    public static float STROKE_OFFSET = 2.5f;
    public static float TEXT_OFFSET = 60;

    private final TextPaint textPaint;
    private final Context context;
    private float mOpacity = 100;

    private float mShadowProgress = 0.0f;
    private float maxTextSizePixels;
    private int mTextColor = -2;
    private float mShadowDx = 5f;
    private float mShadowDy = 5f;
    private int mShadowOpacity = 50;
    private float mShadowRadius = 0;
    private int mShadowColor = Color.BLACK;

    public float mShadowDxSplice = DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDySplice = DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDxEcho = DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDyEcho = DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDxGlitch = DEFAULT_TEXT_GLITCH_X_SHADOW;
    public float mShadowDyGlitch = DEFAULT_TEXT_GLITCH_Y_SHADOW;

    private int mTextEffectColor = Color.BLACK;
    private int mGlitchColorOne = EditorDefaults.CYAN_COLOR;
    private int mGlitchColorTwo = EditorDefaults.MAGENTA_COLOR;

    private String mTextureImage = "";
    private int mStrokeColor = Color.BLACK;
    private int mStrokeAlpha = 100;
    private float mStrokeSize = 7.69f;
    private float strokeSizeByTextSize = 0;
    private float gradientAngle = -1f;
    private float gradientRadius = -1f;
    private int SHADER_TYPE = 2;
    public int STROKE_TYPE = 1;
    private boolean isStrokeEnable = false;
    private boolean isShadowEnable = false;
    private int textEffectIntensity = EditorDefaults.DEFAULT_ALPHA;
    private Integer isTextGradientLinerHorizontal;
    private int[] textGradientColorList;
    private int gradientType;
    private TextPaint newTextPaint;


    /**
     * Draws one sticker's text along textPath in layered passes: shadow first, then the named text
     * effect, then the stroke, then the fill. Later passes paint over earlier ones, so the fill
     * always ends up on top. Every pass reuses newTextPaint. Each step must therefore reset or
     * overwrite the shader, style, colour, shadow layer and mask filter it depends on.
     */
    public final void drawTextEffect(Canvas canvas, Path textPath, float hOffset) {
        if (isShadowEnable) {
            // Shadow settings are defined relative to 60 px text and scaled by the real text size.
            // For example, mShadowDx 5 with maxTextSizePixels 120 gives 10, which is then
            // converted from dp to px.
            float mainDx = (mShadowDx * maxTextSizePixels) / 60;
            float mainDy = (mShadowDy * maxTextSizePixels) / 60;
            float mainRadius = (mShadowRadius * maxTextSizePixels) / 60;

            float mainshadowDx = ScreenUtils.dpToPx(context, mainDx);
            float mainshadowDy = ScreenUtils.dpToPx(context, mainDy);

            float mainshadowRadius = ScreenUtils.dpToPx(context, mainRadius);
            // A non-zero radius below 1.6 px is raised to 1.6. Zero stays zero, which selects the
            // hard-shadow branch below.
            mainshadowRadius = mainshadowRadius > 1.6f ? mainshadowRadius : mainshadowRadius == 0 ? 0 : 1.6f;

            // With no blur, the shadow is a translated copy of the text rather than a paint shadow
            // layer. The save/restore pair keeps the translation from leaking into later passes.
            if (mainshadowRadius == 0) {
                // The lower of the shadow opacity and the sticker opacity (both on a 0-100 scale)
                // wins, so the shadow is never more opaque than the sticker.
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
                // A blurred shadow uses the paint's shadow layer, drawn under this copy of the
                // text. The same lower-opacity rule applies.
                if (mShadowOpacity < this.mOpacity) {
                    newTextPaint.setShader(null);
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
            // Used only while the explicit shadow is off: a black shadow scaled by the 0-100
            // progress. For example, progress 50 gives a radius of 5 and an offset of 2.5 on each
            // axis.
            if (mShadowProgress != 0.0f) {
                newTextPaint.setShader(null);
                newTextPaint.setStyle(Paint.Style.FILL);
                float scaledShadow = 0.01f * mShadowProgress;
                newTextPaint.setShadowLayer(10.0f * scaledShadow, 5.0f * scaledShadow,
                        5.0f * scaledShadow, 0xFF000000);
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
            } else {
                // Zeroes the shadow layer so no earlier shadow carries over into the following
                // passes.
                newTextPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0xFF000000);
            }
        }

        // Clears any shader so the effect passes draw in plain colours.
        newTextPaint.setShader(null);

        switch (getTextEffectType()) {
            case "Lift":
                if (textEffectIntensity != 0) {
                    // The blur radius is 65/60 of the text size. For example, 60 px text gives 65,
                    // which is then converted from dp to px.
                    float cleanedShadow = (65 * maxTextSizePixels) / 60;
                    float shadow = ScreenUtils.dpToPx(context, cleanedShadow);


                    BlurMaskFilter mask = new BlurMaskFilter(
                            shadow,
                            BlurMaskFilter.Blur.NORMAL
                    );
                    newTextPaint.setStyle(Paint.Style.FILL);

                    // The lift colour's alpha is capped by the sticker opacity, using the same
                    // lower-of-two rule.
                    if (textEffectIntensity < mOpacity) {
                        newTextPaint.setColor(clampAlpha(textEffectIntensity, context.getResources().getColor(R.color.color_lift)));
                    } else {
                        newTextPaint.setColor(clampAlpha(mOpacity, context.getResources().getColor(R.color.color_lift)));
                    }

                    // The blur mask stays on the paint until it is cleared after this switch.
                    newTextPaint.setMaskFilter(mask);
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                }
                break;
            case "Hollow":
                // These flags are changed in the middle of the draw. The stroke pass below reads
                // isStrokeEnable, so Hollow always gets a stroke on this same draw.
                setShadowEnable(false);
                setStrokeEnable(true);
                break;
            case "Echo":


                // Echo offsets are scaled to the text size like the shadow offsets.
                float mainshadowDxEcho = (mShadowDxEcho * maxTextSizePixels) / 60;
                float mainshadowDyEcho = (mShadowDyEcho * maxTextSizePixels) / 60;

                float shadowDxEcho = ScreenUtils.dpToPx(context, mainshadowDxEcho);
                float shadowDyEcho = ScreenUtils.dpToPx(context, mainshadowDyEcho);

                newTextPaint.setStyle(Paint.Style.FILL);

                // The first echo copy sits at one offset. Its alpha is the lower of
                // EditorDefaults.DEFAULT_SIZE and the sticker opacity.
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

                // The second echo copy sits at twice the offset. Its alpha is capped in the same
                // way by EditorDefaults.DEFAULT_STROKE.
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
            case "Splice":
                float mainshadowDxSplice = (mShadowDxSplice * maxTextSizePixels) / 60;
                float mainshadowDySplice = (mShadowDySplice * maxTextSizePixels) / 60;

                float shadowDxSplice = ScreenUtils.dpToPx(context, mainshadowDxSplice);
                float shadowDySplice = ScreenUtils.dpToPx(context, mainshadowDySplice);


                // Like Hollow, Splice forces the stroke pass on for this draw and turns the shadow
                // off for later draws.
                setShadowEnable(false);
                setStrokeEnable(true);
                newTextPaint.setColor(Color.TRANSPARENT);
                newTextPaint.setStyle(Paint.Style.FILL);

                // A single offset copy whose alpha is capped by EditorDefaults.MAX_OPACITY or by
                // the sticker opacity, whichever is lower.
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
            case "Glitch":
                float mainshadowDxGlitch = (mShadowDxGlitch * maxTextSizePixels) / 60;
                float mainshadowDyGlitch = (mShadowDyGlitch * maxTextSizePixels) / 60;

                float shadowDxGlitch = ScreenUtils.dpToPx(context, mainshadowDxGlitch);
                float shadowDyGlitch = ScreenUtils.dpToPx(context, mainshadowDyGlitch);

                newTextPaint.setStyle(Paint.Style.FILL);


                // The two glitch copies are shifted by equal and opposite offsets, each in its own
                // colour.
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
            case "Neon":
                newTextPaint.setStyle(Paint.Style.FILL);
                newTextPaint.setColor(clampAlpha(mOpacity, mTextColor));

                // The first Neon pass is a wide glow, with radius (size / 2.5) * 100 / 60. For
                // example, 60 px text gives 40, which is then converted from dp to px.
                float neonVal = (maxTextSizePixels / 2.5f) * 100 / 60;
                neonVal = ScreenUtils.dpToPx(context, neonVal);

                newTextPaint.setShadowLayer(neonVal, 0.0f, 0.0f, clampAlpha(mOpacity, mTextColor));
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);

                newTextPaint.setStyle(Paint.Style.FILL);
                newTextPaint.setColor(clampAlpha(mOpacity, mTextColor));
                // The second Neon pass is a tighter glow of 5/60 of the text size, drawn over the
                // wide one.
                neonVal = (maxTextSizePixels * 5) / 60;
                neonVal = ScreenUtils.dpToPx(context, neonVal);

                newTextPaint.setShadowLayer(neonVal, 0.0f, 0.0f, clampAlpha(mOpacity, mTextColor));
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                break;
            default:
                break;
        }
        // Removes the Lift blur so it does not soften the stroke or fill passes.
        newTextPaint.setMaskFilter(null);
        if (isStrokeEnable) {
            float defaultStrokeWidth = 0.0f;
            switch (STROKE_TYPE) {
                case 1:
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    newTextPaint.setStrokeJoin(Paint.Join.MITER);
                    newTextPaint.setPathEffect(null);
                    // The stroke alpha is capped by the sticker opacity.
                    if (mStrokeAlpha < mOpacity)
                        newTextPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    else
                        newTextPaint.setColor(clampAlpha(mOpacity, mStrokeColor));
                    // mStrokeSize is divided by STROKE_OFFSET, then scaled relative to TEXT_OFFSET
                    // (60 px) text.
                    float calculatedStroke = mStrokeSize / STROKE_OFFSET;


                    // The int cast truncates the product before the division. For example, 7.69 /
                    // 2.5 = 3.076; at 60 px that gives 184.56, truncated to 184, and 184 / 60 is
                    // about 3.07.
                    float strokeVal = (int) (maxTextSizePixels * calculatedStroke) / TEXT_OFFSET;

                    strokeSizeByTextSize = ScreenUtils.dpToPx(context, strokeVal);
                    // A zero stroke size skips the stroke draw entirely.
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

                    // Dash length and gap scale with the text size, just as the stroke width does.
                    float dashSize = ((float) maxTextSizePixels * DASH_SIZE) / TEXT_OFFSET;
                    dashSize = ScreenUtils.dpToPx(context, dashSize);

                    float dashGap = ((float) maxTextSizePixels * DASH_GAP) / TEXT_OFFSET;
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
                    // Round caps turn the tiny DOT_SIZE dashes into dots.
                    newTextPaint.setStrokeCap(Paint.Cap.ROUND);   // set stroke cap as round
                    newTextPaint.setStrokeJoin(Paint.Join.ROUND); // set stroke join as round

                    if (mStrokeAlpha < mOpacity)
                        newTextPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    else
                        newTextPaint.setColor(clampAlpha(mOpacity, mStrokeColor));

                    calculatedStroke = mStrokeSize / STROKE_OFFSET;

                    strokeVal = (calculatedStroke * maxTextSizePixels) / TEXT_OFFSET;

                    strokeSizeByTextSize = ScreenUtils.dpToPx(context, strokeVal);

                    // DOT_SIZE is near zero, so each dash is mostly cap, giving one round dot per
                    // DOT_GAP spacing.
                    dashSize = ((float) maxTextSizePixels * DOT_SIZE) / TEXT_OFFSET;
                    dashSize = ScreenUtils.dpToPx(context, dashSize);

                    dashGap = ((float) maxTextSizePixels * DOT_GAP) / TEXT_OFFSET;
                    dashGap = ScreenUtils.dpToPx(context, dashGap);

                    newTextPaint.setPathEffect(new DashPathEffect(new float[]{dashSize, dashGap}, 0.0f));

                    if (mStrokeSize != 0) {
                        newTextPaint.setStrokeWidth(strokeSizeByTextSize); // set stroke thickness
                        canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                    }
                    break;
                case 4:
                    newTextPaint.clearShadowLayer();
                    newTextPaint.setStyle(Paint.Style.STROKE);

                    int red = Color.red(mStrokeColor);
                    int green = Color.green(mStrokeColor);
                    int blue = Color.blue(mStrokeColor);
                    int alpha = mStrokeAlpha;
                    // This stroke type uses the raw mStrokeSize, not scaled by text size, as both
                    // the stamp size and its advance.
                    float strokeWidth = this.mStrokeSize;

                    // Stamps a triangle of side mStrokeSize every strokeWidth along each glyph
                    // outline. ROTATE turns each stamp to follow the outline.
                    newTextPaint.setPathEffect(new PathDashPathEffect(new Path() {{
                        float r = mStrokeSize / 2;
                        moveTo(-r, -r); // top left corner
                        lineTo(r, -r); // top right corner
                        lineTo(0, r); // bottom middle corner
                        close();
                    }}, strokeWidth, 0, PathDashPathEffect.Style.ROTATE));

                    // The raw mStrokeAlpha is applied here, with no cap from the sticker opacity.
                    newTextPaint.setARGB(alpha, red, green, blue);

                    newTextPaint.setShader(null);
                    canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);

                    break;
                default:
                    break;
            }
        }

        newTextPaint.setShader(null);

        switch (SHADER_TYPE) {
            case 0:

                newTextPaint.setStyle(Paint.Style.FILL);

                // For Neon, the text colour is blended toward a near-white colour by the effect
                // intensity (0-100 mapped to 0-1), giving a bright core.
                int color = ColorUtils.blendColors(mTextColor, Color.parseColor("#FFFFF7"), this.textEffectIntensity / 100.0f);

                // alpha of the chosen color on a 0-100 scale, compared against the opacity below
                int alphaPercent;
                if (getTextEffectType().equals("Neon")) {
                    int alpha = Color.alpha(color);
                    int r = Color.red(color);
                    int g = Color.green(color);
                    int b = Color.blue(color);

                    // Converts 0-255 alpha to the 0-100 scale. For example, 255 / 2.55 = 100.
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
                // The sticker opacity caps the colour's own alpha. For example, opacity 50 gives
                // alpha 127.
                if (mOpacity < alphaPercent)
                    newTextPaint.setAlpha((int) (mOpacity * 2.55));

                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                Shader gradient = null;
                newTextPaint.setShader(gradient);
                break;
            // Hollow and Splice draw the gradient as an outline instead of a filled shape.
            case 1: // GRADIENT COLOR

                Shader gradient2 = null;

                newTextPaint.clearShadowLayer();
                if (getTextEffectType().equals("Hollow") || getTextEffectType().equals("Splice")) {
                    newTextPaint.setStyle(Paint.Style.STROKE);
                    newTextPaint.setStrokeJoin(Paint.Join.MITER);
                } else
                    newTextPaint.setStyle(Paint.Style.FILL);

                if (gradientType == 0) {
                    // An angle of -1 means no angle has been set, so the layout falls back to a
                    // plain horizontal or vertical gradient across the sticker.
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
                    // -1 and 0 both mean no radius set. Otherwise the radius is that percentage of
                    // the shorter side. For example, a 200x100 sticker with a radius of 50 gives
                    // 50.
                    if (gradientRadius != -1f && gradientRadius != 0f) {
                        int cx, cy;
                        float gRadius;
                        cx = getWidth() / 2;
                        cy = getHeight() / 2;
                        gRadius = getWidth() > getHeight() ? getHeight() : getWidth();
                        gRadius = (gRadius * gradientRadius) / 100;
                        gradient2 = new RadialGradient(cx, cy, gRadius, textGradientColorList, null, Shader.TileMode.CLAMP);
                    } else {
                        int cx, cy, gRadius;
                        cx = getWidth() / 2;
                        cy = getHeight() / 2;

                        // Default radius: on very wide stickers (integer ratio over 3) it is the
                        // width minus the height; otherwise it is the shorter side. In both cases
                        // it is then halved.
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
                // The sticker opacity (0-100) is mapped onto the paint alpha (0-255).
                newTextPaint.setAlpha((int) (mOpacity * 2.55));
                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                newTextPaint.setShader(gradient2);
                break;
            case 2: // IMAGE COLOR
                Shader gradient1 = null;

                // A null or empty texture name leaves the shader null.
                if ((mTextureImage != null) && !(mTextureImage.isEmpty())) {

                    newTextPaint.clearShadowLayer();
                    if (getTextEffectType().equals("Hollow") || getTextEffectType().equals("Splice")) {
                        newTextPaint.setStyle(Paint.Style.STROKE);
                        newTextPaint.setStrokeJoin(Paint.Join.MITER);
                    } else
                        newTextPaint.setStyle(Paint.Style.FILL);
                    gradient1 = getBitmapShader(mTextureImage);
                }

                newTextPaint.setAlpha((int) (mOpacity * 2.55));

                canvas.drawTextOnPath((getText() != null) ? getText() : "", textPath, 0.0f, hOffset, newTextPaint);
                newTextPaint.setShader(gradient1);
                break;
            default:
                newTextPaint.setShader(null);
                break;
        }
    }
}
