package unnamed;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

public final class CollageView2 extends View {
    public Matrix baseMatrix;
    /**
     * When true, the next layout draw recomputes every piece's shader matrix and then resets this
     * to false.
     */
    public boolean dirty;

    public int height;
    public int width;

    // 绘制相关
    public float inset;            // 边框内缩（描边宽度）
    /**
     * Overwritten by every fitBitmap or applyShaderScale call that has a non-null bitmap, so it
     * reflects only the last piece processed.
     */
    public float widthScale;       // 最近一次计算的宽度缩放比例
    public HashMap<Integer, Bitmap> bitmapCache;
    public int count;
    public Paint fillPaint;
    public Path[] paths2, paths1;
    public Paint[] paints;
    public Matrix[] matrixs;
    public RectF[] rects;
    public Bitmap bitmap;

    public Canvas canvas1;
    public Rect bounds, shaderBounds;
    public CornerPathEffect pathEffect;

    public Region[] regions;

    public Bitmap overlay;


    // 根据触摸点找到所在区域，记录该区域填充路径的外接矩形
    public final void selectAt(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Takes the first region that contains the point, in index order. If no region matches,
        // bounds keeps its previous value. Touch coordinates are truncated to whole pixels.
        for (int i = 0; i < count; i++) {
            if (regions[i].contains(x, y)) {

                RectF rect1 = new RectF();
                paths2[i].computeBounds(rect1, true);
                // Stores the bounds of the inset fill path, not of the hit-test outline, each edge
                // truncated toward zero.
                bounds = new Rect((int) rect1.left, (int) rect1.top, (int) rect1.right, (int) rect1.bottom);

                break;
            }
        }


    }


    //    使用 Canvas 的 PorterDuff.Mode.CLEAR 抹除路径
    public final void drawPieces(Path[] outline, Path[] fillPaths, int num) {
        try {
            Paint xfermode = new Paint();
            xfermode.setAntiAlias(true);
            xfermode.setStyle(Paint.Style.FILL);
            xfermode.setPathEffect(pathEffect);
            xfermode.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            fillPaint.setPathEffect(pathEffect);
            fillPaint.setStyle(Paint.Style.FILL);
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            fillPaint.setShader(bitmapShader);

            // The outline path is painted with the tiled bitmap shader, and the matching fill path
            // is then cleared. Only the band between outline and fill stays on canvas1, as a
            // border of width about inset.
            canvas1.drawPaint(fillPaint);

            canvas1.drawColor(Color.TRANSPARENT);


            // num must not exceed the length of either array; the callers pass 2 or 4.
            for (int i = 0; i < num; i++) {

                canvas1.drawPath(outline[i], fillPaint);

                canvas1.drawPath(fillPaths[i], xfermode);


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Scales by the larger of the two ratios so the bitmap covers the whole rect, and any overflow
     * spills past the right or bottom edge. Example: rect 400x300 and bitmap 800x400 give ratios
     * 0.5 and 0.75, so the scale is 0.75. This also leaves the width ratio in widthScale.
     */
    public final void fitBitmap(RectF rectF, Bitmap bitmap, Matrix matrix) {
        if (bitmap != null) {
            // 首先平移矩阵
            matrix.setTranslate(rectF.left, rectF.top);
            widthScale = rectF.width() * 1.0f / (bitmap.getWidth() * 1.0f);
            float scaleY = rectF.height() * 1.0f / (bitmap.getHeight() * 1.0f);
            float scale2 = Math.max(widthScale, scaleY);
            matrix.postScale(scale2, scale2, rectF.left, rectF.top);
        }
    }

    public final Bitmap createMask(Paint paint) {
        Bitmap maskBitmap = null;
        try {
            // Returns null if creating or drawing the width x height bitmap throws, for example
            // when width or height is 0 or memory runs out.
            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(maskBitmap);
            maskCanvas.drawPaint(paint);

        } catch (Throwable e) {
            e.printStackTrace();

        }

        return maskBitmap;
    }

    public final void applyShaderScale(Matrix matrix, RectF rect, Bitmap bitmap, Paint paint) {
        if (bitmap == null) return;
        // 首先平移矩阵
        matrix.setTranslate(rect.left, rect.top);
        // 计算缩放比例
        widthScale = rect.width() * 1.0f / (bitmap.getWidth() * 1.0f);
        float scaleY = rect.height() * 1.0f / (bitmap.getHeight() * 1.0f);

        // The 0.1 is added only when the height ratio wins or the two ratios tie. Example: rect
        // 400x300 and bitmap 800x400 give 0.5 and 0.75, so the scale is 0.85. When the width ratio
        // is larger it is used as is.
        float scale = widthScale > scaleY ? widthScale : scaleY + 0.1f;

        // 缩放（围绕左上角）
        matrix.postScale(scale, scale, rect.left, rect.top);

        // 设置到 Shader
        paint.getShader().setLocalMatrix(matrix);
    }

    public final void drawPairLayout(Canvas canvas) {

        int leftStartY = 0;
        int leftEndY = height;
        int leftControlX = width / 4;


        int rightStartX = width;
        int rightEndX = width;
        int rightControlX = width - width / 4;


        // 左块轮廓

        paths1[0].reset();
        paths1[0].moveTo(0, 0);
        paths1[0].lineTo(0, leftEndY);
        paths1[0].lineTo(leftControlX, height);
        paths1[0].lineTo(rightControlX, leftStartY);
        paths1[0].lineTo(0, 0);
        paths1[0].close();

        // 左填充块（内缩）
        paths2[0].reset();
        paths2[0].moveTo(inset + 0, inset + 0);
        paths2[0].lineTo(inset + 0, height - inset);
        // The two pieces share the slanted edge from (leftControlX, height) to (rightControlX, 0).
        // Each fill path pulls back inset/2 from it, so the gap between the two fills is one full
        // inset. The outer edges pull back a whole inset.
        paths2[0].lineTo(leftControlX - inset / 2f, height - inset);
        paths2[0].lineTo(rightControlX - inset / 2f, inset + 0);
        paths2[0].lineTo(inset + 0, inset + 0);

        paths2[0].close();


        // 右块轮廓
        paths1[1].reset();
        paths1[1].moveTo(width, height);
        paths1[1].lineTo(leftControlX, height);
        paths1[1].lineTo(rightControlX, leftStartY);
        paths1[1].lineTo(rightStartX, rightEndX - rightEndX);
        paths1[1].lineTo(width, height);
        paths1[1].close();

        // 右填充块（内缩）
        paths2[1].reset();
        paths2[1].moveTo(width - inset, height - inset);
        paths2[1].lineTo(leftControlX + inset / 2f, height - inset);
        paths2[1].lineTo(rightControlX + inset / 2f, inset + 0);
        paths2[1].lineTo(width - inset, inset + 0);
        paths2[1].lineTo(width - inset, height - inset);
        paths2[1].close();


        paths1[0].computeBounds(rects[0], true);

        // The region is first set to the outline's rounded-down bounds and then clipped to the
        // outline itself. This makes contains() in selectAt follow the slanted edge rather than
        // the box.
        regions[0].set((int) rects[0].left, (int) rects[0].top, (int) rects[0].right, (int) rects[0].bottom);
        regions[0].setPath(paths1[0], regions[0]);


        paths1[1].computeBounds(rects[1], true);

        regions[1].set((int) rects[1].left, (int) rects[1].top, (int) rects[1].right, (int) rects[1].bottom);
        regions[1].setPath(paths1[1], regions[1]);

        // Shader matrices are rebuilt only on the draw that sees dirty set, and the flag is then
        // cleared. They read rects[i], so this block must run after computeBounds above.
        // bitmapCache.get(i) may be null, and then that piece keeps its old matrix.
        boolean dirtyFlag = dirty;

        if (dirtyFlag) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrixs[i], rects[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }


        // 绘制每个填充区域
        for (int i = 0; i < count; i++) {
            canvas.drawPath(paths2[i], paints[i]);
        }

        drawPieces(paths1, paths2, 2);
        // Draws the border layer on top of the filled pieces, so it must come last. overlay must
        // be non-null at this point.
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    /**
     * baseMatrix must be non-null.
     */
    public float getScale() {
        float[] values = new float[9];
        baseMatrix.getValues(values);
        // 从矩阵中计算出缩放比例（取 x 轴方向的斜率）
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        // Takes the length of the matrix's first column as the scale, which stays correct under
        // rotation. Example: scaleX 0.6 and skewY 0.8 give 1.0. A zero result falls back to 1.
        float scale = (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
        return scale <= 0 ? 1f : scale;
    }

    /**
     * Two pieces split by the line from (0, height - height/4) to (width, height/4). Integer
     * division applies, so a height of 802 gives a split at 602 on the left and 200 on the right.
     */
    public final void drawCurvedPair(Canvas canvas) {

        paths1[0].reset();
        paths1[0].moveTo(0, 0);
        paths1[0].lineTo(0, height - height / 4);
        paths1[0].lineTo(width, height / 4);
        paths1[0].lineTo(width, 0);
        paths1[0].lineTo(0, 0);
        paths1[0].close();

        paths2[0].reset();
        paths2[0].moveTo(inset + 0, inset + 0);
        PathOffsetUtils.lineToWithOffset(inset, 2F, height - height / 4, paths2[0], inset + 0);
        PathOffsetUtils.lineToWithOffset(inset, 2f, height / 4, paths2[0], width - inset);
        paths2[0].lineTo(width - inset, inset + 0);
        paths2[0].lineTo(inset + 0, inset + 0);

        paths2[0].close();


        paths1[1].reset();
        paths1[1].moveTo(width, height);
        paths1[1].lineTo(width, height / 4);
        paths1[1].lineTo(0, height - height / 4);
        paths1[1].lineTo(0, height);
        paths1[1].lineTo(width, height);
        paths1[1].close();


        paths2[1].reset();
        paths2[1].moveTo(width - inset, height - inset);
        LineOffsetUtils.lineToWithOffset(inset, 2F, height / 4, paths2[1], width - inset);
        LineOffsetUtils.lineToWithOffset(inset, 2F, height - height / 4, paths2[1], inset + 0);
        paths2[1].lineTo(inset + 0, height - inset);
        paths2[1].lineTo(width - inset, height - inset);
        paths2[1].close();


        paths1[0].computeBounds(rects[0], true);

        regions[0].set((int) rects[0].left, (int) rects[0].top, (int) rects[0].right, (int) rects[0].bottom);
        regions[0].setPath(paths1[0], regions[0]);


        paths1[1].computeBounds(rects[1], true);

        regions[1].set((int) rects[1].left, (int) rects[1].top, (int) rects[1].right, (int) rects[1].bottom);
        regions[1].setPath(paths1[1], regions[1]);

        boolean dirtyFlag = dirty;

        if (dirtyFlag) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrixs[i], rects[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }


        // 绘制每个填充区域
        canvas.drawPath(paths2[0], paints[0]);
        canvas.drawPath(paths2[1], paints[1]);

        drawPieces(paths1, paths2, 2);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    /**
     * Four pieces: the left half is split by a line falling from (0, 3h/4) to (w/2, h/4), and the
     * right half by a line from (w, h/4) to (w/2, 3h/4). Both halves meet at the integer w/2.
     * Example: width 1081 gives 540. The paths1, paths2, rects, regions, matrixs and paints arrays
     * need at least four entries, and count must not exceed that.
     */
    public final void drawFourPieces(Canvas canvas) {

        // 左上块轮廓
        paths1[0].reset();
        paths1[0].moveTo(0, 0);
        paths1[0].lineTo(0, height - height / 4);
        paths1[0].lineTo(width / 2, height / 4);
        paths1[0].lineTo(width / 2, 0);
        paths1[0].lineTo(0, 0);
        paths1[0].close();

        // 左上填充块（内缩）
        paths2[0].reset();
        paths2[0].moveTo(inset + 0, inset + 0);
        paths2[0].lineTo(inset + 0, height - height / 4 - inset);
        paths2[0].lineTo(width / 2 - inset / 2f, height / 4 - inset);
        paths2[0].lineTo(width / 2 - inset / 2f, inset + 0);
        paths2[0].lineTo(inset + 0, inset + 0);

        paths2[0].close();


        // 左下块轮廓
        paths1[1].reset();
        paths1[1].moveTo(0, height - height / 4);
        paths1[1].lineTo(0, height);
        paths1[1].lineTo(width / 2, height);
        paths1[1].lineTo(width / 2, height / 4);
        paths1[1].lineTo(0, height - height / 4);
        paths1[1].close();


        paths2[1].reset();
        // The fill starts inset below the split point, while the piece above ends inset above it,
        // so the gap across the diagonal is two insets.
        paths2[1].moveTo(inset + 0, height - height / 4 + inset);
        paths2[1].lineTo(inset + 0, height - inset);
        paths2[1].lineTo(width / 2 - inset / 2f, height - inset);
        paths2[1].lineTo(width / 2 - inset / 2f, height / 4 + inset);
        paths2[1].lineTo(inset + 0, height - height / 4 + inset);
        paths2[1].close();


        // 右上块轮廓
        paths1[2].reset();
        paths1[2].moveTo(width, 0);
        paths1[2].lineTo(width, height / 4);
        paths1[2].lineTo(width / 2, height - height / 4);
        paths1[2].lineTo(width / 2, 0f);
        paths1[2].lineTo(width, 0f);
        paths1[2].close();

        paths2[2].reset();
        paths2[2].moveTo(width - inset, inset + 0f);
        paths2[2].lineTo(width - inset, height / 4 - inset);
        paths2[2].lineTo(width / 2 + inset / 2f, height - height / 4 - inset);
        paths2[2].lineTo(width / 2 + inset / 2f, inset + 0);

        paths2[2].lineTo(width - inset, inset + 0);
        paths2[2].close();


        // 右下块轮廓
        paths1[3].reset();
        paths1[3].moveTo(width, height);
        paths1[3].lineTo(width / 2, height);
        paths1[3].lineTo(width / 2, height - height / 4);
        paths1[3].lineTo(width, height / 4);
        paths1[3].lineTo(width, height);
        paths1[3].close();


        paths2[3].reset();
        paths2[3].moveTo(width - inset, height - inset);
        paths2[3].lineTo(width / 2 + inset / 2f, height - inset);
        paths2[3].lineTo(width / 2 + inset / 2f, height - height / 4 + inset);
        paths2[3].lineTo(width - inset, height / 4 + inset);
        paths2[3].lineTo(width - inset, height - inset);
        paths2[3].close();


        for (int i = 0; i < count; i++) {
            paths1[i].computeBounds(rects[i], true);

            regions[i].set((int) rects[i].left, (int) rects[i].top, (int) rects[i].right, (int) rects[i].bottom);
            regions[i].setPath(paths1[i], regions[i]);
        }

        boolean dirtyFlag = dirty;

        if (dirtyFlag) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrixs[i], rects[i], bitmapCache.get(i), paints[i]);
            }
            dirty = false;
        }


        // 绘制每个填充区域
        for (int i = 0; i < count; i++) {
            canvas.drawPath(paths2[i], paints[i]);
        }

        drawPieces(paths1, paths2, 4);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }

    /**
     * Builds four paths. The top third is split at width/2 into two rectangles, and the rest is
     * cut by the diagonal from (width, height/3) to (0, height) into two triangles. The arrays
     * need four entries, and drawPieces is passed 4.
     */
    public final void drawThreePieces(Canvas canvas) {


        // 左上块轮廓
        paths1[0].reset();
        paths1[0].moveTo(0, 0);
        paths1[0].lineTo(0, height / 3);
        paths1[0].lineTo(width / 2, height / 3);
        paths1[0].lineTo(width / 2, 0);
        paths1[0].lineTo(0, 0);
        paths1[0].close();

        paths2[0].reset();
        paths2[0].moveTo(inset + 0, inset + 0);
        PathOffsetUtils.lineToWithOffset(inset, 2F, height / 3, paths2[0], inset + 0);
        PathOffsetUtils.lineToWithOffset(inset, 2f, height / 3, paths2[0], width / 2 - inset / 2f);

        paths2[0].lineTo(width / 2 - inset / 2f, inset + 0);
        paths2[0].lineTo(inset + 0, inset + 0);

        paths2[0].close();


        // 右上块轮廓
        paths1[1].reset();
        paths1[1].moveTo(width, 0);
        paths1[1].lineTo(width / 2, 0);
        paths1[1].lineTo(width / 2, height / 3);
        paths1[1].lineTo(width, height / 3);
        paths1[1].lineTo(width, 0);
        paths1[1].close();


        paths2[1].reset();
        paths2[1].moveTo(width - inset, inset);
        paths2[1].lineTo(width / 2 + inset / 2f, inset + 0);

        PathOffsetUtils.lineToWithOffset(inset, 2f, height / 3, paths2[1], width / 2 + inset / 2f);
        PathOffsetUtils.lineToWithOffset(inset, 2f, height / 3, paths2[1], width - inset);


        paths2[1].lineTo(width - inset, inset + 0);
        paths2[1].close();


        // 左下三角块轮廓
        paths1[2].reset();
        paths1[2].moveTo(0, height / 3);
        paths1[2].lineTo(0, height);
        paths1[2].lineTo(width, height / 3);
        paths1[2].lineTo(0, height / 3);
        paths1[2].close();

        paths2[2].reset();
        paths2[2].moveTo(inset + 0, height / 3 + inset);
        // The lower corner is pulled back by two insets, keeping the point clear of the diagonal
        // shared with the right triangle.
        paths2[2].lineTo(inset + 0, height - (inset + inset));
        LineOffsetUtils.lineToWithOffset(inset, 2f, height / 3, paths2[2], width - inset - inset / 2f);
        LineOffsetUtils.lineToWithOffset(inset, 2f, height / 3, paths2[2], inset + 0);

        paths2[2].close();


        // 右下三角块轮廓
        paths1[3].reset();
        paths1[3].moveTo(width, height);
        paths1[3].lineTo(width, height / 3);
        paths1[3].lineTo(0, height);
        paths1[3].lineTo(width, height);
        paths1[3].close();


        paths2[3].reset();
        paths2[3].moveTo(width - inset, height - inset);
        paths2[3].lineTo(width - inset, height / 3 + inset);
        paths2[3].lineTo(inset, height - inset);
        paths2[3].lineTo(width - inset, height - inset);
        paths2[3].close();


        for (int i = 0; i < count; i++) {
            paths1[i].computeBounds(rects[i], true);

            regions[i].set((int) rects[i].left, (int) rects[i].top, (int) rects[i].right, (int) rects[i].bottom);
            regions[i].setPath(paths1[i], regions[i]);
        }

        boolean dirtyFlag = dirty;

        if (dirtyFlag) {
            for (int i = 0; i < count; i++) {
                applyShaderScale(matrixs[i], rects[i], bitmapCache.get(i), paints[i]);
                dirty = false;
            }

            dirty = false;

        }


        // 绘制每个填充区域
        for (int i = 0; i < count; i++) {
            canvas.drawPath(paths2[i], paints[i]);
        }

        drawPieces(paths1, paths2, 4);
        canvas.drawBitmap(overlay, 0f, 0f, null);
    }
}
