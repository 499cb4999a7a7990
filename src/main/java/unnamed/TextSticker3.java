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

public final class TextSticker3  extends Sticker {
    public static float DASH_GAP = 9.0f;
    public static float DASH_SIZE = 4.0f;
    public static float DOT_GAP = 8.0f;
    public static float DOT_SIZE = 0.1f;
    public static final int NORMAL_BLUR = 1;
    public static final int INNER_BLUR = 2;
    public static final int OUTER_BLUR = 3;
    public static int STOP_ECHO = 15;
    public static int STOP_GLITCH = 8;
    public static int STOP_SPLICE = 15;
    public static final int STROKE_LINE = 1;
    public static final int STROKE_DASH = 2;
    public static final int STROKE_DOT = 3;
    public static final int STROKE_TRIANGLE = 4;
    public static float STROKE_OFFSET = 2.5f;
    public static float TEXT_OFFSET = 60.0f;
    private final Context context;
    public static float density;
    private Layout.Alignment alignment;
    private String text, originalText;
    private final TextPaint textPaint;
    private final Paint bgPaint;
    private TextPaint newTextPaint;
    private final Rect realBounds;
    private final Rect textBackground;
    private int borderPd = 10;
    private final Rect textRect;
    private StaticLayout staticLayout;
    private Drawable drawable;
    private Typeface textTypeface;
    private String mFontPath;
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
    private int mAlignment;
    private float mLineSpacingAdd = 0;
    private float mLetterSpacingAdd=0;
    private float mOpacity = 100;
    private float mShadowProgress = 0;

    private boolean isCapsOn = false;
    private int mAlign = 2;
    private int mTypeFacePos;
    private int mTextColor = -2;
    private boolean isUnderline = false;
    public static final int TEXT_STYLE_UPPERCASE = 1;
    public static final int TEXT_STYLE_LOWERCASE = 2;
    public static final int TEXT_STYLE_TITLECASE = 3;
    public int CURRANT_TEXT_STYLE = 0;
    private float mTextCurve = 0;
    private int CURRANT_TEXT_TYPE = 0;

    private float CURRENT_WIDTH = EditorDefaults.DEFAULT_TEXT_WIDTH;
    private int currentType = 3;
    private float textSize;

    private float text_width = 0;
    private float curve_radius = 0;
    private double sagment_height = 0;
    private double sagment_width = 0;
    private Rect boundsForTextSize = new Rect();
    private float mTextProgress = 0;
    private float autoAlignmentProgress = 0;

    private int initialTextWidth = 0;
    private int newTextWidth = 0;

    private float MAX_PROGRESS = 100;
    private float MAX_MULTILINE_TX_WIDTH = 0f;

    private float DEFAULT_TEXT_SHADOW = 5f;
    private float mShadowDx = 5f;
    private float mShadowDy = 5f;
    private TextPaint oldTextPaint;
    private int mShadowOpacity = 50;
    private float mShadowRadius = 0;
    private int mShadowColor = -16777216;

    public static float DEFAULT_TEXT_GLITCH_SHADOW_DIFF = 1;
    public static float DEFAULT_TEXT_GLITCH_Y_SHADOW;
    public static float DEFAULT_TEXT_GLITCH_X_SHADOW = -5f;
    public static float DEFAULT_TEXT_ECHO_SHADOW = 8;
    public static float DEFAULT_TEXT_SPLICE_SHADOW = 8;
    public static float DEFAULT_TEXT_ECHO_SHADOW_DIFF = 1;
    public static float DIFF_TEXT_EFFECT_SPLICE_SHADOW = 1;


    public float mShadowDxSplice = DEFAULT_TEXT_SPLICE_SHADOW, mShadowDySplice = DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDxEcho = DEFAULT_TEXT_ECHO_SHADOW, mShadowDyEcho = DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDxGlitch = DEFAULT_TEXT_GLITCH_X_SHADOW, mShadowDyGlitch = DEFAULT_TEXT_GLITCH_Y_SHADOW;
    private int mTextEffectColor = -16777216;
    private int mGlitchColorOne = EditorDefaults.CYAN_COLOR;
    private int mGlitchColorTwo = EditorDefaults.MAGENTA_COLOR;
    private String mTextureImage = "";

    private int mStrokeColor = -16777216;
    private int mStrokeAlpha = 100;
    private float mStrokeSize = 7.69f;
    private float strokeSizeByTextSize = 0f;

    private int mBgAlpha = 255;

    private float mYAngle = 0;
    private float mXAngle = 0;
    private int ROTATION_TYPE;
    private Camera camera;
    private Matrix cameraMatrix;
    private float gradientAngle = -1.0f;
    private float gradientRadius = -1.0f;
    private int gradientType;
    private int isGradientFree = 1;
    private int[] textGradientColorList;
    private int mBgColor = -2;
    private String bgTextureImage = "";
    private String bgImage="";
    private float bgGradientAngle = -1.0f;
    private float bgGradientRadius = -1.0f;
    private int isBgGradientFree = 1;
    private int bgGradientType;
    private int[] bgGradientColorList;
    private int SHADER_TYPE = 2;
    private int BG_SHADER_TYPE = 0;
    public int STROKE_TYPE = 1;
    private boolean isStrokeEnable = false;
    private int maskType = 0;
    private boolean isShadowEnable = false;
    private Matrix shaderMatrix = new Matrix();
    private int textureType = 3;
    private int bgTextureType = 3;
    private int textEffectIntensity = EditorDefaults.DEFAULT_ALPHA;
    private int textEffectThickness = EditorDefaults.DEFAULT_OPACITY;
    private Integer isTextGradientLinerHorizontal;
    private int isBgGradientLinerHorizontal;
    private String textEffectType = EditorDefaults.DEFAULT_TEXT_EFFECT_TYPE;
    private boolean isUpdatedTextSize  = false;
    private int newTextBgAlpha;


    public TextSticker3(Activity activity) {
        this(activity, null);
    }

    public TextSticker3 setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /**
     * A null or empty path leaves every texture setting unchanged. A valid path switches the
     * shader type to texture and drops any gradient colors.
     */
    public TextSticker3 setTexture(String selectedTexturePath, int shader) {
        if (selectedTexturePath == null || selectedTexturePath.isEmpty()) {
            return this;
        }
        SHADER_TYPE = 2;
        this.mTextureImage = selectedTexturePath;
        this.textureType = shader;
        // For the "Neon" effect the text color comes from the texture's dominant color. Otherwise
        // -2 is stored, the same value the field starts with.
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
        if ((textPaint.getTypeface() != null) && (textPaint.getTypeface().isItalic())) {
            this.textPaint.setTypeface(Typeface.create(this.textTypeface, Typeface.ITALIC));
        } else {
            this.textPaint.setTypeface(textTypeface);
        }
        this.mTypeFacePos = pos;
        this.mFontPath = path;
        // Curve takes precedence over auto-alignment. Whichever one is active is re-applied
        // because it depends on the new font's metrics.
        if (autoAlignmentProgress > 0 && mTextCurve == 0) {
            setTextAutoAlignment(autoAlignmentProgress);
        } else if (mTextCurve != 0) {
            setTextCurve(this.mTextCurve);
        }
        return this;
    }

    /**
     * A null drawable is replaced with the transparent sticker background, so drawable is never
     * null after construction.
     */
    public TextSticker3(Activity context, Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
        if (drawable == null) {
            this.drawable = ColorUtils2.getDrawable(context, R.drawable.sticker_transparent_background);
        }

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        oldTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // These rects take the size of the drawable chosen above, so that drawable must be set
        // first.
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        textRect = new Rect(0, 0, getWidth(), getHeight());
        textBackground = new Rect(0, 0, getWidth(), getHeight());
        // The text size is bounded to 6..128 dp, converted to pixels for the current screen.
        minTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        maxTextSizePixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 128, context.getResources().getDisplayMetrics());
        alignment = Layout.Alignment.ALIGN_CENTER;
        newTextPaint = new TextPaint(textPaint);

        bgPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.TRANSPARENT);

        // density is static, so it is shared by every instance and only updated when the context
        // is valid. Otherwise it keeps its previous value, or 0 if it was never set.
        if (AppUtils.isContextValid(context)) {
            DisplayMetrics metrics = new DisplayMetrics();
            ViewMathUtils.loadDisplayMetrics(context, metrics);
            density = metrics.density;
        }
    }

    @Override
    public TextSticker3 setAlpha(int alpha) {
        mOpacity = alpha;
        textPaint.setAlpha((int) (2.55 * alpha));
        // A transparent background stays fully transparent; only a colored background takes the
        // new opacity.
        if (bgPaint.getColor() != Color.TRANSPARENT) {
            bgPaint.setAlpha((int) (2.55 * alpha));
        } else {
            // Color.TRANSPARENT is 0, so this sets alpha 0.
            bgPaint.setAlpha(Color.TRANSPARENT);
        }
        // The background alpha is stored even when the background is transparent, so a later
        // background color can use it.
        mBgAlpha = (int) (2.55 * alpha);
        return this;
    }

    @Override
    public TextSticker3 setDrawable(Drawable drawable) {
        this.drawable = drawable;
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
        textRect.set(0, 0, (int) imageResX, (int) imageResY);
        return this;
    }

    /**
     * Set a vertical black-to-green gradient shader on the text paint
     *
     * @return this sticker, for chaining
     */
    public TextSticker3 setTexture() {
        // The gradient spans the sticker height with MIRROR tiling, so text beyond that height
        // reflects the black-to-green ramp instead of clamping.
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
            case "None":
                return BlendMode.SRC;

            default:
                return BlendMode.SRC;
        }
    }


    /**
     * Caps the color's alpha at clamp, which is a 0..100 percentage, and keeps the RGB. For
     * example, alpha 255 is 100%, so with clamp 40 the result alpha is round(40*2.55)=102. Alpha
     * 51 is 20%, under the clamp, so it becomes round(20*2.55)=51.
     */
    public static int clampAlpha(float clamp, int color) {
        // Dividing by 2.55 and truncating converts 0..255 to a 0..100 percentage. For example,
        // 200/2.55≈78.4 gives 78.
        int alpha = (int) (Color.alpha(color) / 2.55);

        if (alpha < clamp) {
            // Going back through the truncated percentage can lose up to about 2 units. For
            // example, 200 becomes 78%, and 78% becomes 199.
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


    /**
     * Returns false for null.
     */
    public static boolean hasNewline(String text) {
        return text != null && text.contains("\n");
    }


    /**
     * Lowercases the string, then capitalizes the first non-whitespace character after each
     * whitespace run. For example, "hELLO  wOrld" becomes "Hello  World". Punctuation does not
     * start a new word. Returns null for null.
     */
    public static String toTitleCase(String titleCaseString) {
        if (titleCaseString == null) return null;
        StringBuilder sb = new StringBuilder(titleCaseString.toLowerCase()); // Makes the rest of the string lower case, thus preparing for captialisation (assuming your string no longer has any capitals).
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
        float centerX = (float) (this.getWidth() / 2);
        float centerY = (float) (this.getHeight() / 2);
        if (this.camera == null)
            this.camera = new Camera();
        if (this.cameraMatrix == null)
            this.cameraMatrix = new Matrix();
        // save/restore is paired so the camera's rotation doesn't carry over into the next call.
        // Without restore, each draw would add onto the previous angles.
        this.camera.save();
        this.cameraMatrix.reset();
        float rotateX = getXrotate();
        float rotateY = getYrotate();
        this.camera.rotateX(rotateX);
        this.camera.rotateY(rotateY);
        this.camera.getMatrix(this.cameraMatrix);
        // preTranslate runs before the camera rotation and postTranslate after it. Swapping them,
        // or using post for both, would rotate about the top-left corner instead.
        this.cameraMatrix.preTranslate(-centerX, -centerY);
        this.cameraMatrix.postTranslate(centerX, centerY);
        canvas.concat(this.cameraMatrix);
        this.camera.restore();
    }



}
