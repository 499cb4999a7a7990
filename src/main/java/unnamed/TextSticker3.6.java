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
import android.text.StaticLayout;
import android.text.TextPaint;

import com.nra.productmarketingmaker.R;

/**
 * Text sticker that draws shadow, one named text effect, an optional stroke, and then leaves the
 * fill shader on textPaint for the final text pass.
 */
public final class TextSticker3 extends Sticker {
    private final TextPaint textPaint;
    private final Context context;
    private float maxTextSizePixels;
    private StaticLayout staticLayout;
    private int[] textGradientColorList;
    private Integer isTextGradientLinerHorizontal;
    private int gradientType;
    public static float TEXT_OFFSET = 60;
    public static float STROKE_OFFSET = 2.5f;
    public static float DASH_SIZE = 4;
    public static float DASH_GAP = 9;
    public static float DOT_GAP = 8;
    public static float DOT_SIZE = 0.1f;
    private float mOpacity = 100;
    private float mShadowProgress = 0;
    private int mTextColor = -2;
    private float mShadowDx = 5, mShadowDy = 5;
    private int mShadowOpacity = 50, mShadowColor = -16777216;
    public float mShadowDxSplice = TextSticker3.DEFAULT_TEXT_SPLICE_SHADOW, mShadowDySplice = TextSticker3.DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDxEcho = TextSticker3.DEFAULT_TEXT_ECHO_SHADOW, mShadowDyEcho = TextSticker3.DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDxGlitch = TextSticker3.DEFAULT_TEXT_GLITCH_X_SHADOW, mShadowDyGlitch = TextSticker3.DEFAULT_TEXT_GLITCH_Y_SHADOW;
    private float mShadowRadius = 0;
    private int mTextEffectColor = -16777216;
    private int mGlitchColorOne = EditorDefaults.CYAN_COLOR, mGlitchColorTwo = EditorDefaults.MAGENTA_COLOR;
    private String mTextureImage = "";
    private int mStrokeColor = -16777216;
    private int mStrokeAlpha = 100;
    private float mStrokeSize = 7.69f;
    private float gradientAngle = -1f;
    private float gradientRadius = -1f;
    private float strokeSizeByTextSize = 0;
    private int SHADER_TYPE = 2;
    public int STROKE_TYPE = 1;
    private boolean isStrokeEnable = false;
    private boolean isShadowEnable = false;
    private int textEffectIntensity = EditorDefaults.DEFAULT_ALPHA;

    // draw text effects
    public final void drawTextEffect(final Canvas canvas) {
        //-------------------- DRAW Shadow ---------------------------
        if (isShadowEnable) {
            // Shadow offsets and radius are stored relative to a 60-unit text size, so they scale
            // with the text; e.g. text size 120 and mShadowDx 5 gives 10 dp.
            float px = (maxTextSizePixels * mShadowDx / 60);
            float py = (maxTextSizePixels * mShadowDy / 60);
            float pr = (float) (maxTextSizePixels * mShadowRadius / 60);

            float spx = ScreenUtils.dpToPixels(context, px);
            float spy = ScreenUtils.dpToPixels(context, py);
            float spr = ScreenUtils.dpToPixels(context, pr);
            // Any nonzero blur radius at or below 1.6 px is raised to 1.6, while exactly 0 stays 0
            // and selects the hard offset copy below instead of a blurred shadow layer.
            if (spr <= 1.6f) {
                spr = spr == 0 ? 0 : 1.6f;
            }

            // With no blur the shadow is a second copy of the layout drawn at an offset, so the
            // canvas is saved and restored around the translate to keep later passes at the
            // origin.
            if (spr == 0) {
                // The shadow alpha is the smaller of the shadow opacity and the sticker opacity,
                // so the shadow never shows stronger than the text itself.
                if (mShadowOpacity < mOpacity) {
                    textPaint.setShader(null);
                    textPaint.clearShadowLayer();
                    canvas.save();
                    canvas.translate(spx, spy);
                    textPaint.setColor(clampAlpha(mShadowOpacity, mShadowColor));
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
                // With blur the shadow comes from the paint's shadow layer; that layer stays on
                // textPaint until clearShadowLayer further down.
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
            // With shadow disabled, a nonzero mShadowProgress still draws a black drop shadow;
            // e.g. progress 50 gives radius 5 and offset 2.5 on both axes.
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
        // Each effect draws extra copies of the layout before the stroke and fill passes, so those
        // copies end up underneath the main text.
        switch (getTextEffectType()) {
            case "Lift":
                if (textEffectIntensity != 0) {
                    // Lift uses a blur of 65/60 of the text size, e.g. text size 60 gives a 65 dp
                    // blur; the mask filter is cleared after the switch so it does not blur later
                    // passes.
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
                // Hollow draws nothing here; it only forces the stroke on and the shadow off for
                // this and later frames.
                setShadowEnable(false);
                setStrokeEnable(true);
                break;

            // Splice changes the same flags as Hollow and also draws one offset copy in the effect
            // colour, its alpha capped at MAX_OPACITY or the sticker opacity.
            case "Splice":
                float px = (maxTextSizePixels * mShadowDxSplice / 60);
                float py = (maxTextSizePixels * mShadowDySplice / 60);

                float xAxis = ScreenUtils.dpToPixels(context, px);
                float yAxis = ScreenUtils.dpToPixels(context, py);

                setShadowEnable(false);
                setStrokeEnable(true);

                // The colour is reset before the offset copy so nothing left from the shadow pass
                // reaches it.
                textPaint.setColor(0);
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
                // Echo draws two copies, at one and at two times the offset, each with its own
                // alpha cap taken from the EditorDefaults constants.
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
                // Glitch draws two copies in the two glitch colours, mirrored around the text at
                // +offset and -offset.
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

            case "Neon":
                textPaint.setStyle(Paint.Style.FILL);
                textPaint.setColor(clampAlpha(mOpacity, mTextColor));
                // Neon draws a wide glow first and then a tight one; e.g. text size 60 gives a 40
                // dp radius, then a 5 dp one. The shadow layer left here is cleared before the
                // stroke pass.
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
        // Clearing the mask filter, shader and shadow here keeps Lift blur and Neon glow out of
        // the stroke and fill passes.
        textPaint.setMaskFilter(null);

        textPaint.setShader(null);
        textPaint.clearShadowLayer();
        if (isStrokeEnable) {
            switch (STROKE_TYPE) {
                case 1: // normal stroke
                    textPaint.setStyle(Paint.Style.STROKE);
                    textPaint.setStrokeJoin(Paint.Join.MITER);
                    textPaint.setPathEffect(null);
                    // Every stroke type except zigzag caps the stroke alpha at the sticker
                    // opacity.
                    if (mStrokeAlpha < mOpacity) {
                        textPaint.setColor(clampAlpha(mStrokeAlpha, mStrokeColor));
                    } else {
                        textPaint.setColor(clampAlpha(mOpacity, mStrokeColor));
                    }
                    // Stroke width grows with both mStrokeSize and the text size; e.g. size 7.69
                    // gives a scale of about 3.08, and text size 60 gives about 3.08 dp before
                    // density.
                    float scale = (float) (mStrokeSize / STROKE_OFFSET);
                    // Only this normal-stroke branch truncates the pixel value to a whole number
                    // before dividing by TEXT_OFFSET.
                    float pixel = (int) (maxTextSizePixels * scale);

                    float size = pixel / TEXT_OFFSET;
                    strokeSizeByTextSize = ScreenUtils.dpToPixels(context, size);
                    // A zero stroke size skips the draw entirely rather than drawing with width 0,
                    // which Paint treats as a hairline.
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

                    scale = (float) (mStrokeSize / STROKE_OFFSET);
                    pixel = maxTextSizePixels * scale;

                    size = pixel / TEXT_OFFSET;
                    strokeSizeByTextSize = ScreenUtils.dpToPixels(context, size);

                    // Dash length and gap scale with text size in the same units as the stroke
                    // width, so the pattern keeps its proportions when the text is resized.
                    float dushedLineSize = maxTextSizePixels * DASH_SIZE / TEXT_OFFSET;
                    float dushedLineSizeTemp1 = ScreenUtils.dpToPixels(context, dushedLineSize);

                    float dushedLineGrap = maxTextSizePixels * DASH_GAP / TEXT_OFFSET;
                    float dushedLineGrapTemp1 = ScreenUtils.dpToPixels(context, dushedLineGrap);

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

                    scale = (float) (mStrokeSize / STROKE_OFFSET);
                    pixel = maxTextSizePixels * scale;

                    size = pixel / TEXT_OFFSET;
                    strokeSizeByTextSize = ScreenUtils.dpToPixels(context, size);

                    // Dotted uses a near-zero dash with round caps, so each dash is drawn as a dot
                    // about as wide as the stroke.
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
                    // Zigzag takes its alpha straight from mStrokeAlpha with no opacity cap and
                    // ignores text size, stamping a triangle of mStrokeSize every mStrokeSize
                    // along the glyph outlines.
                    int alpha = mStrokeAlpha;
                    int red = Color.red(mStrokeColor);
                    int green = Color.green(mStrokeColor);
                    int blue = Color.blue(mStrokeColor);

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

        // From here the paint is set up for the caller's final text pass; this method draws no
        // fill itself and only installs the resulting shader at the end.
        textPaint.setShader(null); // remove shader if active of earlier
        Shader shader = null;
        switch (SHADER_TYPE) {
            case 0: // solid color
                textPaint.setStyle(Paint.Style.FILL);
                int blendColoe = Color.parseColor("#FFFFF7");
                // The colour blended toward near-white by effect intensity is used only for Neon;
                // all other effects use mTextColor as it is.
                int color = ColorUtils.blendColors(mTextColor, blendColoe, (textEffectIntensity / 100f));
                int dAlpha;

                if (getTextEffectType().equals("Neon")) {
                    int alpha = (int) Color.alpha(color);
                    int red = Color.red(color);
                    int green = Color.green(color);
                    int blue = Color.blue(color);

                    // dAlpha converts the 0-255 alpha to the 0-100 scale of mOpacity, e.g. 255
                    // becomes 100; the paint alpha is only lowered, never raised.
                    dAlpha = (int) (alpha / 2.55);
                    textPaint.setARGB(alpha, red, green, blue);
                } else {
                    int alpha = (int) Color.alpha(mTextColor);
                    int red = Color.red(mTextColor);
                    int green = Color.green(mTextColor);
                    int blue = Color.blue(mTextColor);

                    dAlpha = (int) (alpha / 2.55);
                    textPaint.setARGB(alpha, red, green, blue);
                }

                if (mOpacity < dAlpha) {
                    textPaint.setAlpha((int) (mOpacity * 2.55));
                }
                break;

            case 2: // bitmap texture
                // A null or empty texture name leaves shader null, so the text is drawn with only
                // the current colour at the sticker opacity.
                if (mTextureImage != null && !mTextureImage.isEmpty()) {
                    textPaint.clearShadowLayer();
                    // Hollow and Splice keep a stroke style so the texture or gradient fills only
                    // the outline.
                    if (getTextEffectType().equals("Hollow") || getTextEffectType().equals("Splice")) {
                        textPaint.setStyle(Paint.Style.STROKE);
                        textPaint.setStrokeJoin(Paint.Join.MITER);
                    } else {
                        textPaint.setStyle(Paint.Style.FILL);
                    }
                    shader = getBitmapShader(mTextureImage);
                }
                textPaint.setAlpha((int) (mOpacity * 2.55));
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

                switch (gradientType) {
                    case 0: // linear
                        // An angle of -1 means no angle set; the gradient then runs across the
                        // full width or full height, chosen by isTextGradientLinerHorizontal.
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
                        // A set radius is a percentage of the shorter side; e.g. width 300, height
                        // 100 and radius 50 gives 50.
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
                            // By default a sticker more than three times wider than tall uses
                            // width minus height as the diameter, otherwise the shorter side; e.g.
                            // 400 by 100 gives radius 150. The integer division makes the ratio
                            // test truncate.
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
                textPaint.setAlpha((int) (mOpacity * 2.55));
                break;
        }
        // The shader is installed last, after all effect and stroke draws, so only the caller's
        // final text draw uses it; a null shader leaves the plain colour.
        textPaint.setShader(shader);
    }
}
