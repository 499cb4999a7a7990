/*
 * An image-load callback whose mode chooses the action. Modes 0 and 1 give a mutable copy of the
 * bitmap to a StickerEditFragment and redraw its background or its tiles. Mode 2, set by the
 * activity constructor, tiles the bitmap as a repeating background on each collage view the
 * activity has. matches returns false in every mode, and consume does nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;

public final class StickerImageCallback implements ImageLoadCallback9 {
    /**
     * The fragment constructor takes this value; the activity constructor fixes it at 2.
     */
    public final int mode;
    /**
     * Cast per mode: StickerEditFragment for modes 0 and 1, ObCollageGrid_CollageActivity
     * otherwise.
     */
    public final Object target;
    /**
     * The activity constructor sets 0, and the fragment constructor passes its argument through.
     */
    public final int index;

    public StickerImageCallback(StickerEditFragment fragment, String name, int index, int mode) {
        this.mode = mode;
        this.target = fragment;
        this.index = index;
    }

    public StickerImageCallback(ObCollageGrid_CollageActivity activity) {
        this.mode = 2;
        this.target = activity;
        this.index = 0;
    }

    @Override
    public final boolean matches(Object response) {
        switch (this.mode) {
            case 0: {
                Bitmap bitmap = (Bitmap) response;
                // copy with mutable true gives the fragment its own editable bitmap, separate from
                // the loaded one.
                Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                StickerEditFragment fragment = (StickerEditFragment) this.target;
                fragment.sourceBitmap = copy;
                // Mode 0 redraws the whole background; mode 1 instead calls updateBackgroundTiles
                // with the same index.
                fragment.renderBackground(this.index);
                return false;
            }
            case 1: {
                Bitmap bitmap = (Bitmap) response;
                Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
                StickerEditFragment fragment = (StickerEditFragment) this.target;
                fragment.sourceBitmap = copy;
                fragment.updateBackgroundTiles(this.index);
                return false;
            }
            // All four views take the same steps: clear the resource background, ensure a white
            // anti-aliased paint, set the shader, render a bitmap and install it as the
            // background.
            default: {
                Bitmap bitmap = (Bitmap) response;
                ObCollageGrid_CollageActivity activity = (ObCollageGrid_CollageActivity) this.target;
                PatternCanvasView canvasView = activity.singleCollageView;
                int index = this.index;
                // Each view is null-checked on its own, so only the layouts the activity currently
                // has are updated.
                if (canvasView != null) {
                    // Each view has its own try block, so a failure on one view does not stop the
                    // others.
                    try {
                        canvasView.setBackgroundResource(0);
                        if (canvasView.patternPaint == null) {
                            canvasView.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            canvasView.patternPaint.setColor(Color.WHITE);
                        }
                        // Index -1 clears the shader and restores plain white. A recycled bitmap
                        // leaves the previous shader in place.
                        if (index == -1) {
                            canvasView.patternPaint.setShader(null);
                            canvasView.patternPaint.setColor(Color.WHITE);
                        } else if (!bitmap.isRecycled()) {
                            // REPEAT on both axes tiles the pattern across the whole area.
                            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                            canvasView.patternPaint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
                        }
                        // createPaintedBitmap runs twice, so the background drawable and
                        // backgroundBitmap are separate bitmaps.
                        canvasView.setBackground(new BitmapDrawable(canvasView.getResources(),
                                canvasView.createPaintedBitmap(canvasView.patternPaint)));
                        canvasView.backgroundBitmap = canvasView.createPaintedBitmap(canvasView.patternPaint);
                        canvasView.backgroundLoaded = true;
                        canvasView.useSquareImage = false;
                        canvasView.postInvalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                GridCollageView gridView = activity.multiCollageView;
                if (gridView != null) {
                    try {
                        gridView.setBackgroundResource(0);
                        if (gridView.paint == null) {
                            gridView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            gridView.paint.setColor(Color.WHITE);
                        }
                        if (index == -1) {
                            gridView.paint.setShader(null);
                            gridView.paint.setColor(Color.WHITE);
                        } else if (!bitmap.isRecycled()) {
                            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                            gridView.paint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
                        }
                        // The grid sets its background only when painting returned a bitmap, but
                        // marks itself dirty either way.
                        gridView.bitmap2 = gridView.drawPaintToBitmap(gridView.paint);
                        Bitmap painted = gridView.bitmap2;
                        gridView.dirty = true;
                        if (painted != null) {
                            gridView.setBackground(new BitmapDrawable(gridView.getResources(), gridView.bitmap2));
                        }
                        gridView.postInvalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                PatternView patternView = activity.mixedCollageView;
                if (patternView != null) {
                    try {
                        patternView.setBackgroundResource(0);
                        if (patternView.patternPaint == null) {
                            patternView.patternPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            patternView.patternPaint.setColor(Color.WHITE);
                        }
                        if (index == -1) {
                            patternView.patternPaint.setShader(null);
                            patternView.patternPaint.setColor(Color.WHITE);
                        } else if (!bitmap.isRecycled()) {
                            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                            patternView.patternPaint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
                        }
                        // The background is replaced only when createPaintBitmap returned a
                        // bitmap.
                        patternView.patternBitmap = patternView.createPaintBitmap(patternView.patternPaint);
                        if (patternView.patternBitmap != null) {
                            patternView.setBackground(new BitmapDrawable(patternView.getResources(), patternView.patternBitmap));
                        }
                        patternView.postInvalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                CollageView2 collageView = activity.largeCollageView;
                if (collageView != null) {
                    try {
                        collageView.setBackgroundResource(0);
                        if (collageView.fillPaint == null) {
                            collageView.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            collageView.fillPaint.setColor(Color.WHITE);
                        }
                        if (index == -1) {
                            collageView.fillPaint.setShader(null);
                            collageView.fillPaint.setColor(Color.WHITE);
                        } else if (!bitmap.isRecycled()) {
                            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                            collageView.fillPaint.setShader(new BitmapShader(bitmap, tileMode, tileMode));
                        }
                        // The result of createMask is installed only when it is not null.
                        collageView.bitmap = collageView.createMask(collageView.fillPaint);
                        if (collageView.bitmap != null) {
                            collageView.setBackground(new BitmapDrawable(collageView.getResources(), collageView.bitmap));
                        }
                        collageView.postInvalidate();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void consume(ImageRequest2 response) {
        switch (this.mode) {
        }
    }

    private void onPrepare(ImageRequest2 response) {
    }

    private void onRelease(ImageRequest2 response) {
    }

    private void onCancel(ImageRequest2 response) {
    }
}
