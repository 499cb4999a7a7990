/*
 * An image view that, after drawing its content, strokes a rectangle around its full bounds using
 * a solid colour, a gradient or a tiled bitmap, chosen by fillMode. setBackgroundBorderColor
 * selects mode 1 and setBgBorderObGradientColor mode 2; nothing in this class sets mode 3, which
 * is reached by assigning the public fillMode and imagePath fields. dispatchDraw rebuilds the
 * paint's shader on every pass, decoding the bitmap again in mode 3, and ends by invalidating the
 * view, so drawing repeats and setter changes appear without an explicit redraw.
 */
package com.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;

import unnamed.AppUtils;
import unnamed.GradientColor;

public class CustomBorderImageView extends AppCompatImageView {

    public int backgroundBorderColor;
    /**
     * Stroke width in pixels; 0 turns the border off.
     */
    public int backgroundBorderSize;
    public GradientColor gradientInfo;
    public String imagePath;
    /**
     * Reference size of the pattern; the view size is divided by it when scaling the bitmap.
     */
    public float imageWidth;
    public float imageHeight;
    /**
     * Values 1 to 5 pick increasing scale factors for the pattern; any other value leaves the
     * bitmap unscaled.
     */
    public int imageScaleType;
    // 1: solid color, 2: gradient, 3: image pattern
    public int fillMode;
    /**
     * Shared by the pattern and gradient shaders and reset before each use.
     */
    public final Matrix matrix;
    public final Context context;
    public final Paint paint;

    public CustomBorderImageView(Context mContext, AttributeSet attributeSet) {
        super(mContext, attributeSet);
        this.matrix = new Matrix();
        this.context = mContext;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // Stroke style draws only the outline, centred on the rectangle's edges.
        this.paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The content is drawn first so the border lies on top of it.
        super.dispatchDraw(canvas);
        if (this.backgroundBorderSize != 0) {
            this.paint.setStrokeWidth((float) this.backgroundBorderSize);
            // A shader overrides the paint colour, so the previous pass's shader is cleared before
            // the current mode is applied.
            this.paint.setShader(null);
            int i = this.fillMode;
            // Fill modes other than 1, 2 and 3, such as the default 0, set no shader and draw with
            // whatever colour the paint already has.
            if (i != 1) {
                Shader shader = null;
                if (i != 2) {
                    // Mode 3 with a null or empty path likewise draws with the current paint
                    // colour.
                    if (i == 3 && this.imagePath != null && !this.imagePath.isEmpty()) {
                        this.backgroundBorderColor = -2;
                        this.gradientInfo = null;
                        String path = this.imagePath;
                        Bitmap decodeStream = null;
                        if (path.startsWith("file://")) {
                            try {
                                decodeStream = BitmapFactory.decodeFile(path.replace("file://", ""));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            InputStream inputStream = null;
                            try {
                                inputStream = this.context.getAssets().open(path);
                                decodeStream = BitmapFactory.decodeStream(inputStream);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // The asset stream is closed whether or not decoding succeeded.
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                        }
                        // If decoding fails the shader stays null, so the border falls back to the
                        // paint colour.
                        if (decodeStream != null) {
                            matrix.reset();
                            i = imageScaleType;
                            // Example: a 400 px wide view with imageWidth 200 and scale type 3
                            // scales the tile horizontally by 400 / 200 * 1.3 = 2.6.
                            if (i == 1) {
                                matrix.postScale((getWidth() / this.imageWidth) * 0.435f, (getHeight() / this.imageHeight) * 0.435f);
                            } else if (i == 2) {
                                matrix.postScale((getWidth() / this.imageWidth) * 0.85f, (getHeight() / this.imageHeight) * 0.85f);
                            } else if (i == 3) {
                                matrix.postScale((getWidth() / this.imageWidth) * 1.3f, (getHeight() / this.imageHeight) * 1.3f);
                            } else if (i == 4) {
                                matrix.postScale((getWidth() / this.imageWidth) * 1.75f, (getHeight() / this.imageHeight) * 1.75f);
                            } else if (i == 5) {
                                matrix.postScale((getWidth() / this.imageWidth) * 2.15f, (getHeight() / this.imageHeight) * 2.15f);
                            }
                            // REPEAT tiles the bitmap in both directions across the border.
                            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                            shader = new BitmapShader(decodeStream, tileMode, tileMode);
                            shader.setLocalMatrix(matrix);
                        }
                        this.paint.setShader(shader);
                    }
                } else if (this.gradientInfo != null) {
                    this.backgroundBorderColor = -2;
                    this.imagePath = "";
                    int gradientType = this.gradientInfo.getGradientType();
                    // Type 0 builds a linear gradient, 1 a radial one and 2 a sweep; other types
                    // leave no shader.
                    if (gradientType == 0) {
                        // An angle of -1 gives a plain top-to-bottom gradient.
                        if (this.gradientInfo.getAngle().floatValue() != -1.0f) {
                            float angle = this.gradientInfo.getAngle().floatValue();
                            int[] colorArray = AppUtils.parseColorArray(this.gradientInfo.getColorList());
                            // LinearGradient needs at least two colours, so with fewer the shader
                            // stays null.
                            if (colorArray.length > 1) {
                                this.matrix.reset();
                                // Multiples of 45 map to fixed endpoints: 0 runs left to right, 90
                                // top to bottom, 180 right to left, 270 bottom to top, and the odd
                                // multiples run corner to corner.
                                if (angle == 0.0f) {
                                    shader = new LinearGradient(0.0f, 0.0f, (float) getWidth(), 0.0f, colorArray, null, Shader.TileMode.CLAMP);
                                } else if (angle == 45.0f) {
                                    shader = new LinearGradient(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), colorArray, null, Shader.TileMode.CLAMP);
                                } else if (angle == 90.0f) {
                                    shader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getHeight(), colorArray, null, Shader.TileMode.CLAMP);
                                } else if (angle == 135.0f) {
                                    shader = new LinearGradient((float) getWidth(), 0.0f, 0.0f, (float) getHeight(), colorArray, null, Shader.TileMode.CLAMP);
                                } else if (angle == 180.0f) {
                                    shader = new LinearGradient((float) getWidth(), 0.0f, 0.0f, 0.0f, colorArray, null, Shader.TileMode.CLAMP);
                                } else if (angle == 225.0f) {
                                    shader = new LinearGradient((float) getWidth(), (float) getHeight(), 0.0f, 0.0f, colorArray, null, Shader.TileMode.CLAMP);
                                } else if (angle == 270.0f) {
                                    shader = new LinearGradient(0.0f, (float) getHeight(), 0.0f, 0.0f, colorArray, null, Shader.TileMode.CLAMP);
                                } else if (angle == 315.0f) {
                                    shader = new LinearGradient(0.0f, (float) getHeight(), (float) getWidth(), 0.0f, colorArray, null, Shader.TileMode.CLAMP);
                                } else {
                                    // Other angles start from the top-left to bottom-right
                                    // diagonal and rotate it about the centre by the angle,
                                    // clockwise for positive values in screen coordinates.
                                    shader = new LinearGradient(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), colorArray, null, Shader.TileMode.CLAMP);
                                    this.matrix.postRotate(angle, (float) (getWidth() / 2), (float) (getHeight() / 2));
                                    shader.setLocalMatrix(this.matrix);
                                }
                            }
                        } else {
                            int[] colorArray = AppUtils.parseColorArray(this.gradientInfo.getColorList());
                            if (colorArray.length > 1) {
                                shader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) getHeight(), colorArray, null, Shader.TileMode.CLAMP);
                            }
                        }
                    } else if (gradientType == 1) {
                        if (this.gradientInfo.getGradientRadius().floatValue() != -1.0f && this.gradientInfo.getGradientRadius().floatValue() != 0.0f) {
                            // The radius is a percentage of the shorter side: on a 300 by 200 view
                            // a radius value of 50 gives 50 * 200 / 100 = 100 px.
                            float minSide = getWidth() > getHeight() ? getHeight() : getWidth();
                            float radius = this.gradientInfo.getGradientRadius() * minSide / 100.0f;
                            shader = new RadialGradient((float) (getWidth() / 2), (float) (getHeight() / 2), radius, AppUtils.parseColorArray(this.gradientInfo.getColorList()), null, Shader.TileMode.CLAMP);
                        } else {
                            // Without a usable radius this uses half the width when the view is no
                            // wider than it is tall. When the width is over three times the height
                            // it uses half of width minus height, so 1000 by 200 gives 400.
                            // Otherwise it uses half the height, so 500 by 200 gives 100. The
                            // ratio uses integer division, so 700 by 200 counts as 3 and gives
                            // 100.
                            int fillBackgroundGradientRadius;
                            if (getWidth() <= getHeight()) {
                                fillBackgroundGradientRadius = getWidth();
                            } else if (getWidth() / getHeight() > 3) {
                                fillBackgroundGradientRadius = getWidth() - getHeight();
                            } else {
                                fillBackgroundGradientRadius = getHeight();
                            }
                            fillBackgroundGradientRadius = fillBackgroundGradientRadius / 2;
                            shader = new RadialGradient((float) (getWidth() / 2), (float) (getHeight() / 2), (float) fillBackgroundGradientRadius, AppUtils.parseColorArray(this.gradientInfo.getColorList()), null, Shader.TileMode.CLAMP);
                        }
                    } else if (gradientType == 2) {
                        float floatValue = this.gradientInfo.getAngle().floatValue();
                        int[] colors = AppUtils.parseColorArray(this.gradientInfo.getColorList());
                        this.matrix.reset();
                        shader = new SweepGradient((float) (getWidth() / 2), (float) (getHeight() / 2), colors, null);
                        // The angle turns the sweep's starting direction about the centre.
                        this.matrix.postRotate(floatValue, (float) (getWidth() / 2), (float) (getHeight() / 2));
                        shader.setLocalMatrix(this.matrix);
                    }
                    this.paint.setShader(shader);
                }
            } else {
                int borderColor = this.backgroundBorderColor;
                // Mode 1 drops any gradient and image data, and applies the colour only when it is
                // not the -2 that modes 2 and 3 leave behind.
                if (borderColor != -2) {
                    this.gradientInfo = null;
                    this.imagePath = "";
                    this.paint.setColor(borderColor);
                }
            }
            // The rectangle spans the whole view, so the stroke traces its outer edges.
            canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.paint);
        }
        // Runs even when the border size is 0, requesting another draw after every pass.
        invalidate();
    }

    public int getBackgroundBorderColor() {
        return this.backgroundBorderColor;
    }

    public int getBackgroundBorderSize() {
        return this.backgroundBorderSize;
    }

    /**
     * Switching to mode 1 needs no explicit redraw while the view is shown, because dispatchDraw
     * keeps invalidating.
     */
    public void setBackgroundBorderColor(int i) {
        this.fillMode = 1;
        this.backgroundBorderColor = i;
    }

    public void setBackgroundBorderSize(int i) {
        this.backgroundBorderSize = i;
    }

    /**
     * Selects gradient mode; a null gradient leaves the border without a shader at the next draw.
     */
    public void setBgBorderObGradientColor(GradientColor gradientColor) {
        this.fillMode = 2;
        this.gradientInfo = gradientColor;
    }

}
