package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class TextSticker3 extends Sticker {
    private int bgGradientType;
    private int[] bgGradientColorList;
    private int isBgGradientLinerHorizontal; // 0: false, 1: true.
    private float mOpacity = 100.f; // 0 --> 100
    private int mBgColor = 0xfffffffe; //white:0xffffffff
    private int newTextBgAlpha;
    private String bgTextureImage = "";
    private float bgGradientAngle = -1;
    private float bgGradientRadius = -1;
    private int BG_SHADER_TYPE = 0;
    private final Paint bgPaint;

    /**
     * Rebuilds the background paint: 1 = solid colour, 2 = gradient, 3 = texture image.
     */
    public void onChangeTextBG() {
        bgPaint.setShader(null);
        Shader shader = null;
        switch (this.BG_SHADER_TYPE) {
            case 1:
                int alpha = Color.alpha(mBgColor);
                int r = Color.red(mBgColor);
                int g = Color.green(mBgColor);
                int b = Color.blue(mBgColor);
                // Maps the colour's 0-255 alpha to the 0-100 opacity scale: 255 / 2.55 = 100 and
                // 128 / 2.55 gives 50. The value is stored in the field for later reads.
                newTextBgAlpha = (int) (alpha / 2.55);
                bgPaint.setStyle(Paint.Style.FILL);
                bgPaint.setARGB(alpha, r, g, b);
                // The result is the lower of the colour's own alpha and the sticker opacity. For
                // example, a colour alpha of 50 with mOpacity 30 is drawn at (int)(30 * 2.55) =
                // 76.
                if (mOpacity < newTextBgAlpha) {
                    bgPaint.setAlpha((int) (mOpacity * 2.55));
                }
                break;
            case 2:
                bgPaint.setStyle(Paint.Style.FILL);
                // White with the alpha set below lets the shader colours pass through unchanged,
                // scaled only by opacity.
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
                    if (this.bgGradientRadius != -1) {
                        shader = new RadialGradient(getWidth() / 2,
                                getHeight() / 2,
                                (Math.min(getWidth(), getHeight()) * this.bgGradientRadius) / 100,
                                this.bgGradientColorList, null,
                                Shader.TileMode.CLAMP);
                    } else {
                        int expectationRadius;
                        if (getWidth() > getHeight()) { // landscape
                            expectationRadius = getHeight();
                            // Both sides are ints, so the division truncates. A 700x200 sticker
                            // gives 3, which is not greater than 3, so the radius stays the
                            // height; 800x200 gives 4 and uses 600. getHeight() of 0 here throws
                            // ArithmeticException.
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
                // For gradients, opacity alone sets the alpha, and the gradient's own colours are
                // not compared against it.
                bgPaint.setAlpha((int) (mOpacity * 2.55));
                break;
            case 3:
                // An empty or null texture name leaves the shader null. The paint is still
                // restyled to the last colour with only the alpha changed.
                if (this.bgTextureImage != null && !this.bgTextureImage.isEmpty()) {
                    bgPaint.setStyle(Paint.Style.FILL);
                    bgPaint.setColor(Color.WHITE);
                    bgPaint.setFilterBitmap(true);
                    bgPaint.setAntiAlias(true);
                    shader = getTextBgBitmapShader(this.bgTextureImage);
                }
                bgPaint.setAlpha((int) (mOpacity * 2.55));
                break;
        }
        // Setting the shader last means the setStyle, setColor and setAlpha calls above apply
        // under it. A case other than 1 to 3 leaves no shader on the paint.
        bgPaint.setShader(shader);
    }
}
