/*
 * Base class for one drawable layer of an animation. It holds the layer's transform and mask
 * animations, combines its matrix with its parent chain, and draws through the subclass's
 * drawLayer, applying masks and a matte in offscreen layers. The constructor builds the paints and
 * keyframe animations from the LayerModel and registers itself for their updates. setProgress then
 * moves all of them to one time value, and invalidate asks the owning DispatchTarget to redraw.
 * draw takes a direct path when there is neither matte nor mask; otherwise it shrinks the drawing
 * area to where the content, matte, mask and canvas bounds overlap before compositing. parentLayer
 * and matteLayer are public fields, and draw reads them.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ItemCallback implements LayerContent, DrawingContent, KeyPathElement
{

    /**
     * Scratch objects reused on every draw so that no geometry is allocated per frame. Their
     * contents are only meaningful within one call.
     */
    public final Path maskPath = new Path();
    public final Matrix boundsMatrix = new Matrix();
    public final Matrix canvasMatrix = new Matrix();
    public final AlphaPaint contentPaint;
    public final AlphaPaint dstInPaint;
    public final AlphaPaint dstOutPaint;
    public final AlphaPaint matteLayerPaint;
    public final AlphaPaint clearPaint;
    public final LayerModel  layerModel;
    public final RectF contentBounds = new RectF();
    public final RectF canvasBounds = new RectF();
    public final RectF maskBounds = new RectF();
    public final RectF matteBounds = new RectF();
    public final RectF tempBounds = new RectF();
    public final Matrix matrix = new Matrix();
    public final DispatchTarget drawable;
    /**
     * Holds the mask opacity animations and inOutAnimation, among others. The last loop of
     * setProgress advances them, and addAnimation refuses null entries.
     */
    public final ArrayList animations = new ArrayList();
    public ItemCallback parentLayer;
    /**
     * Cached chain built by buildParentLayers, nearest parent first. It stays null until the first
     * draw or getBounds.
     */
    public List parentLayers;
    public ItemCallback matteLayer;
    public BlurMaskFilter blurMaskFilter;
    public boolean visible = true;
    public boolean debugMode;
    public AlphaPaint debugPaint;
    public float progress = 0.0f;
    public final TransformKeyframes transform;
    public DownloadCallback2 maskKeyframes;
    public FloatKeyframeAnimation inOutAnimation;

    public ItemCallback(DispatchTarget lottieDrawable, LayerModel layer) {
        PorterDuff.Mode mode;
        dstInPaint = new AlphaPaint(Mode.DST_IN);
        dstOutPaint = new AlphaPaint(Mode.DST_OUT);
        matteLayerPaint = new AlphaPaint(1, 0);
        // clearPaint uses CLEAR, so anything drawn with it erases pixels to transparent, which
        // clearCanvas relies on.
        AlphaPaint paint = new AlphaPaint();
        mode = Mode.CLEAR;
        paint.setXfermode(new PorterDuffXfermode(mode));
        clearPaint = paint;
        this.drawable = lottieDrawable;
        this.layerModel = layer;
        contentPaint = new AlphaPaint(1, 0);
        // matteLayerPaint sets how the matte is composited over the content. DST_OUT, for an
        // INVERT matte mode, keeps content outside the matte; DST_IN keeps content inside it.
        if (layer.matteMode == BlendMode2.INVERT)
            matteLayerPaint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));
        else
            matteLayerPaint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
        LottieContext Context = layer.lottieContext;
        Context.getClass();
        this.transform = new TransformKeyframes(Context);
        this.transform.attachTo(this);

        if (layer.masks != null && !layer.masks.isEmpty())
        {
            // Mask paths only notify this layer and are advanced directly by setProgress. Mask
            // opacities are also added to animations, so its loop advances them.
            maskKeyframes = new DownloadCallback2(layer.masks);
            for (BaseKeyframeAnimation2 n : (ArrayList<BaseKeyframeAnimation2>) maskKeyframes.maskPaths)
            {
                n.addUpdateListener(this);
            }

            for (BaseKeyframeAnimation2 n : (ArrayList<BaseKeyframeAnimation2>) maskKeyframes.maskOpacities)
            {
                addAnimation(n);
                n.addUpdateListener(this);
            }
        }
        if (!this.layerModel.inOutKeyframes.isEmpty())
        {
            inOutAnimation = new FloatKeyframeAnimation(this.layerModel.inOutKeyframes);
            inOutAnimation.autoUpdates = true;
            inOutAnimation.addUpdateListener(new ProgressListener2(this));
            // The layer is visible only while the in-out value is exactly 1.0; for example, 0.0 or
            // 0.5 hides it. The owner is invalidated only when visibility actually changes.
            boolean newVisibility = ((Float) inOutAnimation.getValue()).floatValue() == 1.0f ? true : false;
            if (newVisibility != visible)
            {
                visible = newVisibility;
                drawable.invalidateSelf();
            }
            addAnimation(inOutAnimation);
        }
        else if (visible != true)
        {
            // With no in-out keyframes the layer is forced visible, with an invalidate only if it
            // had been hidden.
            visible = true;
            drawable.invalidateSelf();
        }
    }

    @Override
    public final void invalidate()
    {
        drawable.invalidateSelf();
    }

    /**
     * Layers ignore content lists, so this does nothing.
     */
    @Override
    public final void setContents(List list, List list2)
    {

    }

    @Override
    public void addValueCallback(ChildFontSelectListener property, Object value)
    {
        transform.addValueCallback(property, value);
    }

    @Override
    public final void resolveKeyPath(ResolvedKeyPath keyPath, int depth, ArrayList accumulator, ResolvedKeyPath currentPartialKeyPath)
    {
        ItemCallback matteLayer = this.matteLayer;
        LayerModel layerModel = this.layerModel;
        ResolvedKeyPath resolvedKeyPath;
        // The matte is tried first. Its name is appended to a copy of the partial path, and a
        // match records a result whose resolvedLayer is the matte layer.
        if (matteLayer != null) {
            String name = matteLayer.layerModel.name;
            currentPartialKeyPath.getClass();
            resolvedKeyPath = new ResolvedKeyPath(currentPartialKeyPath);
            resolvedKeyPath.keys.add(name);
            if (keyPath.matches(depth, this.matteLayer.layerModel.name))
            {
                ResolvedKeyPath resolvedKeyPath2 = new ResolvedKeyPath(resolvedKeyPath);
                resolvedKeyPath2.resolvedLayer = matteLayer;
                accumulator.add(resolvedKeyPath2);
            }
            if (keyPath.hasContinuation(depth, layerModel.name))
            {
                int skipCount = keyPath.skipCount(depth, this.matteLayer.layerModel.name) + depth;
                this.matteLayer.resolveChildKeyPath(keyPath, skipCount, accumulator, resolvedKeyPath);
            }
        }
        if (!keyPath.isCandidate(depth, layerModel.name))
        {
            return;
        }
        String name2 = layerModel.name;
        // A layer named __container adds no key and cannot match itself, so paths resolve as if
        // that level were absent. Its children are still searched below.
        if (!"__container".equals(name2))
        {
            currentPartialKeyPath.getClass();
            resolvedKeyPath = new ResolvedKeyPath(currentPartialKeyPath);
            resolvedKeyPath.keys.add(name2);
            if (keyPath.matches(depth, name2))
            {
                ResolvedKeyPath resolvedKeyPath3 = new ResolvedKeyPath(resolvedKeyPath);
                resolvedKeyPath3.resolvedLayer = this;
                accumulator.add(resolvedKeyPath3);
            }
            currentPartialKeyPath = resolvedKeyPath;
        }
        if (keyPath.hasContinuation(depth, name2))
        {
            // Descends past the path segments counted by skipCount. resolveChildKeyPath is empty
            // in this class, so the search goes deeper only where a subclass overrides it.
            resolveChildKeyPath(keyPath, depth + keyPath.skipCount(depth, name2), accumulator, currentPartialKeyPath);
        }
    }

    @Override
    public void getBounds(RectF rect, Matrix matrix, boolean applyParents) {
        contentBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        buildParentLayers();
        Matrix matrix2 = this.matrix;
        matrix2.set(matrix);
        // Parents are pre-concatenated from the outermost inward. Points therefore pass through
        // this layer's transform, then the nearest parent, out to the root, and finally the given
        // matrix.
        if (applyParents) {
            List list = this.parentLayers;
            if (list != null) {
                for (int size = list.size() - 1; size >= 0; size--) {
                    matrix2.preConcat(((ItemCallback) this.parentLayers.get(size)).transform.getMatrix());
                }
            } else {
                ItemCallback baseLayer = this.parentLayer;
                if (baseLayer != null) {
                    matrix2.preConcat(baseLayer.transform.getMatrix());
                }
            }
        }
        matrix2.preConcat(transform.getMatrix());
    }

    public final void addAnimation(BaseKeyframeAnimation2 baseKeyFrameAnimation) {
        if (baseKeyFrameAnimation == null) {
            return;
        }
        animations.add(baseKeyFrameAnimation);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha)
    {
        ToggleState toggle = ThreadState.state;
        // A hidden layer draws nothing and is not counted by trackRender.
        if(!visible || layerModel.hidden)
            return;
        buildParentLayers();
        Matrix matrix2 = boundsMatrix;

        matrix2.reset();
        matrix2.set(matrix);
        // Uses the same outermost-first order as getBounds, placing this layer's parents inside
        // the incoming matrix. This layer's own transform is added later.
        for(int i = parentLayers.size() - 1; i >= 0; i--)
            matrix2.preConcat(((ItemCallback)parentLayers.get(i)).transform.getMatrix());

        toggle = ThreadState.state;
        TransformKeyframes transform = this.transform;

        int j = 100;
        BaseKeyframeAnimation2 opacityAnimation = transform.opacity;
        if(opacityAnimation != null)
        {

            Integer opacity = (Integer)opacityAnimation.getValue();
            if(opacity != null)
                j = opacity.intValue();
        }

        // Opacity is a percent, 100 when absent, and it scales parentAlpha on 0–255. For example,
        // parentAlpha 255 with opacity 50 gives (1.0 × 50 / 100) × 255 = 127.5, truncated to 127.
        int alpha = (int)((((float)parentAlpha / 255F) * (float)j / 100F) * 255F);

        // With no matte and no masks, content is drawn straight onto the canvas without any
        // offscreen layer.
        if(matteLayer == null && !hasMasks())
        {
            matrix2.preConcat(transform.getMatrix());
            drawLayer(canvas, matrix2, alpha);
            trackRender();
            return;
        }

        RectF bounds = contentBounds;
        getBounds(bounds, matrix2, false);

        // Only a non-inverted matte can shrink the bounds, because an inverted one keeps content
        // outside itself. A matte that does not overlap empties the bounds.
        if(matteLayer != null && layerModel.matteMode != BlendMode2.INVERT)
        {
            RectF matteBounds = this.matteBounds;
            matteBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
            matteLayer.getBounds(matteBounds, matrix, true);
            if(!bounds.intersect(matteBounds))
                bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
        }


        matrix2.preConcat(transform.getMatrix());

        RectF maskBounds = this.maskBounds;
        maskBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
        Path maskPath = this.maskPath;
        DownloadCallback2 maskKeyframes = this.maskKeyframes;

        // A none, subtract or inverted mask leaves the bounds as they are.
        maskIntersection:
        if(hasMasks())
        {
            int size = ((List)maskKeyframes.masks).size();

            for(int l = 0; l < size; l++ ) {

                Mask mask = (Mask) ((List) maskKeyframes.masks).get(l);
                BaseKeyframeAnimation2 maskPathAnimation = (BaseKeyframeAnimation2) ((ArrayList) maskKeyframes.maskPaths).get(l);

                Path maskPath1 = (Path) maskPathAnimation.getValue();
                if (maskPath1 == null)
                    continue;

                maskPath.set(maskPath1);
                maskPath.transform(matrix2);

                switch (mask.mode) {
                    case MASK_MODE_NONE:
                    case MASK_MODE_SUBTRACT:
                        break maskIntersection;
                    case MASK_MODE_INTERSECT:
                    case MASK_MODE_ADD:
                        if (mask.inverted)
                            break maskIntersection;
                        break;
                    default:
                        break;
                }

                // Mask bounds are the union of each mask path's bounds. For example, masks
                // spanning x 0..10 and x 5..20 give 0..20.
                maskPath.computeBounds(tempBounds, false);
                if (l == 0) {
                    maskBounds.set(tempBounds);
                } else {
                    maskBounds.set(
                            Math.min(this.maskBounds.left, tempBounds.left),
                            Math.min(this.maskBounds.top, tempBounds.top),
                            Math.max(this.maskBounds.right, tempBounds.right),
                            Math.max(this.maskBounds.bottom, tempBounds.bottom));
                }
            }

            // Content outside the union of the masks is cut from the bounds, and no overlap
            // empties them.
            if(!bounds.intersect(maskBounds))
                bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
        }

        // The canvas rectangle is mapped through the inverse of the canvas matrix so that it is
        // compared in the same coordinates as bounds. An identity matrix needs no mapping.
        canvasBounds.set(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());

        Matrix matrix1 = canvasMatrix;
        canvas.getMatrix(matrix1);
        if(!matrix1.isIdentity())
        {
            matrix1.invert(matrix1);
            matrix1.mapRect(canvasBounds);
        }

        if(!bounds.intersect(canvasBounds))
            bounds.set(0.0F, 0.0F, 0.0F, 0.0F);


        ToggleState toggle2 = ThreadState.state;
        // A rectangle under one pixel wide or high skips all layer work, but trackRender and the
        // debug outline still run.
        if(bounds.width() >= 1.0F && bounds.height() >= 1.0F)
        {
            AlphaPaint alphaPaint = contentPaint;
            contentPaint.setAlpha(255);
            // Content is rendered into a fresh layer with the paint at full alpha, since drawLayer
            // already receives the scaled alpha. Masks and the matte then act only on this layer's
            // pixels.
            CanvasSaver.saveLayer(canvas, bounds, alphaPaint);
            clearCanvas(canvas);
            drawLayer(canvas, matrix2, alpha);

            if(hasMasks())
            {
                // Masks are drawn into a second layer composited with DST_IN on restore, which
                // keeps content only where the mask layer ends up opaque.
                canvas.saveLayer(bounds, dstInPaint);

                // Only below API 28 is the mask layer explicitly cleared before any mask is drawn.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
                    clearCanvas(canvas);

                for(int i1 = 0; i1 < ((List)maskKeyframes.masks).size(); i1++)
                {
                    List masks = (List) maskKeyframes.masks;
                    Mask mask1 = (Mask) masks.get(i1);
                    ArrayList maskPaths = (ArrayList) maskKeyframes.maskPaths;
                    BaseKeyframeAnimation2 maskPathAnimation1 = (BaseKeyframeAnimation2) maskPaths.get(i1);
                    BaseKeyframeAnimation2 maskOpacityAnimation = (BaseKeyframeAnimation2) ((ArrayList) maskKeyframes.maskOpacities).get(i1);

                    // Cases are ordinals of the mask's mode.
                    noneMask:
                    switch (mask1.mode.ordinal()) {

                        // Fills the whole bounds opaque, letting all content through, but only
                        // when every mask has mode MASK_MODE_NONE. Otherwise this entry leaves the
                        // mask layer as it is.
                        case 3:
                            if (maskPaths.isEmpty())
                                break;
                            for (int l = 0; l < masks.size(); l++) {
                                if (((Mask) masks.get(l)).mode != MaskMode.MASK_MODE_NONE)
                                    break noneMask;
                            }
                            alphaPaint.setAlpha(255);
                            canvas.drawRect(bounds, alphaPaint);
                            break;
                        case 1:
                            // For the first mask only, the layer is first filled opaque black. The
                            // path is then removed with dstOutPaint, so the content under it is
                            // hidden.
                            if (i1 == 0) {
                                alphaPaint.setColor(Color.BLACK);
                                alphaPaint.setAlpha(255);
                                canvas.drawRect(bounds, alphaPaint);
                            }

                            if (mask1.inverted) {
                                CanvasSaver.saveLayer(canvas, bounds, dstOutPaint);
                                canvas.drawRect(bounds, alphaPaint);
                                // Mask opacity is a percent scaled to 0–255 by 2.55; for example,
                                // 40 gives 102.
                                dstOutPaint.setAlpha((int) (((Integer) maskOpacityAnimation.getValue()).intValue() * 2.55F));
                                maskPath.set((Path) maskPathAnimation1.getValue());
                                maskPath.transform(matrix2);
                                canvas.drawPath(maskPath, dstOutPaint);
                                canvas.restore();
                            } else {
                                maskPath.set((Path) maskPathAnimation1.getValue());
                                maskPath.transform(matrix2);
                                canvas.drawPath(maskPath, dstOutPaint);
                            }
                            continue;
                        case 2:
                            // Each branch draws in its own layer composited with DST_IN, narrowing
                            // what earlier masks left. The non-inverted path is drawn at the
                            // mask's opacity.
                            if (mask1.inverted) {
                                CanvasSaver.saveLayer(canvas, bounds, dstInPaint);
                                canvas.drawRect(bounds, alphaPaint);
                                dstOutPaint.setAlpha((int) (((Integer) maskOpacityAnimation.getValue()).intValue() * 2.55F));
                                maskPath.set((Path) maskPathAnimation1.getValue());
                                maskPath.transform(matrix2);
                                canvas.drawPath(maskPath, dstOutPaint);
                                canvas.restore();
                            } else {
                                CanvasSaver.saveLayer(canvas, bounds, dstInPaint);
                                maskPath.set((Path) maskPathAnimation1.getValue());
                                maskPath.transform(matrix2);
                                alphaPaint.setAlpha((int) (((Integer) maskOpacityAnimation.getValue()).intValue() * 2.55F));
                                canvas.drawPath(maskPath, alphaPaint);
                                canvas.restore();
                            }
                            continue;
                        case 0:
                            // Paths are drawn onto the mask layer at the mask's opacity, so
                            // coverage adds up across successive masks of this kind.
                            if (mask1.inverted) {
                                CanvasSaver.saveLayer(canvas, bounds, alphaPaint);
                                canvas.drawRect(bounds, alphaPaint);
                                maskPath.set((Path) maskPathAnimation1.getValue());
                                maskPath.transform(matrix2);
                                alphaPaint.setAlpha((int) (((Integer) maskOpacityAnimation.getValue()).intValue() * 2.55F));
                                canvas.drawPath(maskPath, dstOutPaint);
                                canvas.restore();
                            } else {
                                maskPath.set((Path) maskPathAnimation1.getValue());
                                maskPath.transform(matrix2);
                                alphaPaint.setAlpha((int) (((Integer) maskOpacityAnimation.getValue()).intValue() * 2.55F));
                                canvas.drawPath(maskPath, alphaPaint);
                            }
                            continue;
                        default:
                            continue;
                    }
                }

                ToggleState toggle4 = ThreadState.state;
                canvas.restore();
            }

            // The matte is drawn with the original matrix, not this layer's composed one, into a
            // layer whose DST_IN or DST_OUT paint decides which content survives.
            if(matteLayer != null) {
                canvas.saveLayer(bounds, matteLayerPaint);
                clearCanvas(canvas);
                matteLayer.draw(canvas, matrix, alpha);
                canvas.restore();
            }

            canvas.restore();
        }

        Paint paint1;
        if(debugMode && (paint1 = debugPaint) != null)
        {
            paint1.setStyle(android.graphics.Paint.Style.STROKE);
            debugPaint.setColor(-251901);
            debugPaint.setStrokeWidth(4F);
            canvas.drawRect(bounds, debugPaint);
            debugPaint.setStyle(android.graphics.Paint.Style.FILL);
            debugPaint.setColor(1357638635);
            canvas.drawRect(bounds, debugPaint);
        }

        trackRender();
    }

    @Override
    public final String getName()
    {
        return layerModel.name;
    }

    public final void buildParentLayers()
    {
        // The chain is built once, and later calls return at once, so a parentLayer assigned after
        // the first draw or getBounds is not reflected. A root layer gets an empty list; otherwise
        // the list follows parentLayer links, nearest first.
        if(parentLayers != null)
            return;
        if(parentLayer == null)
        {
            parentLayers = Collections.emptyList();
            return;
        }

        parentLayers = new ArrayList();
        ItemCallback baseLayer = parentLayer;
        while (baseLayer != null) {
            parentLayers.add(baseLayer);
            baseLayer = baseLayer.parentLayer;
        }

    }

    public final void clearCanvas(Canvas canvas)
    {
        ToggleState toggle = ThreadState.state;
        // Erases contentBounds grown by one pixel on every side. In draw this is the same
        // rectangle already clipped to the matte, mask and canvas.
        canvas.drawRect(contentBounds.left - 1.0F, contentBounds.top - 1.0F, contentBounds.right + 1.0F, contentBounds.bottom + 1.0F, clearPaint);
    }

    /**
     * Subclasses render their content with the composed matrix and an alpha on 0–255 that opacity
     * has already scaled.
     */
    public abstract void drawLayer(Canvas canvas, Matrix matrix, int i);

    public TypedHolder getBlurEffect() {
        return layerModel.typedHolder;
    }

    public ImageSource getDropShadowEffect() {
        return layerModel.imageSource;
    }

    public final boolean hasMasks() {
        DownloadCallback2 maskKeyframes = this.maskKeyframes;
        // True only when mask keyframes exist and hold at least one path.
        if (maskKeyframes == null || ((ArrayList) maskKeyframes.maskPaths).isEmpty()) {
            return false;
        }
        return true;
    }

    public final void trackRender()
    {
        RenderTracker tracker = this.drawable.composition.renderTracker;
        String name = layerModel.name;
        // Counts renders per layer name only while the tracker is enabled. A counter that reaches
        // Integer.MAX_VALUE is halved to 1073741823, so it never overflows.
        if (tracker.enabled) {
            HashMap counters = tracker.counters;
            RenderCounter counter = (RenderCounter) counters.get(name);
            if (counter == null) {
                counter = new RenderCounter();
                counters.put(name, counter);
            }
            int count = counter.count + 1;
            counter.count = count;
            if (count == Integer.MAX_VALUE) {
                counter.count = count / 2;
            }
            if (name.equals("__container")) {
                RenderListenerIterator iterator = (RenderListenerIterator) tracker.listeners.iterator();
                if (iterator.hasNext()) {
                    RenderListeners.check(iterator.next());
                    throw null;
                }
            }
        }
    }

    public final void removeAnimation(BaseKeyframeAnimation2 baseKeyFrameAnimation) {
        animations.remove(baseKeyFrameAnimation);
    }

    public void resolveChildKeyPath(ResolvedKeyPath keyPath, int depth, ArrayList accumulator, ResolvedKeyPath currentPartialKeyPath) {
    }

    public void setDebugMode(boolean debugMode) {
        // The paint is created the first time debug mode is enabled and kept after it is disabled.
        if (debugMode && debugPaint == null) {
            debugPaint = new AlphaPaint();
        }
        this.debugMode = debugMode;
    }

    public void setProgress(float progress) {

        ToggleState toggle = ThreadState.state;
        // Every transform animation, each mask path, the in-out animation and the matte layer are
        // moved to the same progress, and then everything in animations. Transform parts that are
        // absent are null and skipped.
        TransformKeyframes transform = this.transform;
        BaseKeyframeAnimation2 animation = transform.opacity;
        if (animation != null) {
            animation.setProgress(progress);
        }
        animation = transform.startOpacity;
        if (animation != null) {
            animation.setProgress(progress);
        }
        animation = transform.endOpacity;
        if (animation != null) {
            animation.setProgress(progress);
        }
        animation = transform.anchor;
        if (animation != null) {
            animation.setProgress(progress);
        }
        animation = transform.position;
        if (animation != null) {
            animation.setProgress(progress);
        }
        animation = transform.scale;
        if (animation != null) {
            animation.setProgress(progress);
        }
        animation = transform.rotation;
        if (animation != null) {
            animation.setProgress(progress);
        }
        animation = transform.skew;
        if (animation != null) {
            animation.setProgress(progress);
        }
        animation = transform.skewAngle;
        if (animation != null) {
            animation.setProgress(progress);
        }
        DownloadCallback2 maskKeyframes = this.maskKeyframes;
        if (maskKeyframes != null) {
            for (int i = 0; i < ((ArrayList) maskKeyframes.maskPaths).size(); i++) {
                ((BaseKeyframeAnimation2) ((ArrayList) maskKeyframes.maskPaths).get(i)).setProgress(progress);
            }

            toggle = ThreadState.state;
        }

        animation = inOutAnimation;
        if (animation != null) {
            animation.setProgress(progress);
        }

        ItemCallback matteLayer = this.matteLayer;
        if (matteLayer != null) {
            // The matte advances through its own setProgress, which also covers its matte and its
            // animations.
            matteLayer.setProgress(progress);
        }

        for (int j = 0; j < animations.size(); j++) {
            ((BaseKeyframeAnimation2) animations.get(j)).setProgress(progress);
        }

        toggle = ThreadState.state;

    }

}
