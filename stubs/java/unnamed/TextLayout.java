package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;

import java.util.ArrayList;

/**
 * Stand-in for the SVG rendering engine of the tree's partial SVG document copy (SvgRenderer).
 * The engine is not rebuilt: the app's SVG stickers are drawn by the AndroidSVG library (see
 * ImageCallbackTarget). This class lets SvgRenderer's calls run: it sets up the canvas for the
 * document's viewport and viewBox and draws no element content.
 */
public final class TextLayout {
    public Canvas canvas;
    // Dots per inch for physical units (in, cm, mm, pt, pc)
    public float referenceDpi;
    public int dpi;
    public BaseNode currentNode;
    // Canvas save counts, one per pushState
    public ArrayList stateStack;
    // Viewports of the enclosing states, restored by popState
    public ArrayList clipStack;
    public ArrayList excludedElements;
    public int depth;
    // The viewport currently drawn into
    public Bitmap2 parentBounds;
    public SvgRenderer svg;

    public static void error(String message) {
        Log.e("TextLayout", message);
    }

    /**
     * Renders the document into params.viewArea. The stylesheet is not applied: the stand-in
     * draws no styled content.
     */
    public final void render(SvgRenderer svg, RenderParams params, ListCallback stylesheet) {
        this.svg = svg;
        SvgPathShape document = svg.document;
        if (document == null) {
            error("Nothing to render. Document is empty.");
            return;
        }
        Bitmap2 viewArea = params.viewArea != null ? new Bitmap2(params.viewArea)
                : new Bitmap2(0.0F, 0.0F, (float) canvas.getWidth(), (float) canvas.getHeight());
        resetState();
        updateStyle(document);
        pushState(true);
        if (document.thirdPath != null) {
            viewArea.width = document.thirdPath.resolve(this, viewArea.width);
        }
        if (document.fourthPath != null) {
            viewArea.height = document.fourthPath.resolve(this, viewArea.height);
        }
        renderRoot(document, viewArea, document.viewBox, document.aspectRatio);
        popState();
    }

    public final void resetState() {
        this.stateStack.clear();
        this.clipStack.clear();
        this.depth = 0;
        this.currentNode = null;
        this.parentBounds = null;
    }

    /** Makes node the element being rendered; the stand-in keeps no style of its own. */
    public final void updateStyle(BaseNode node) {
        this.currentNode = node;
    }

    /** Saves the canvas and the current viewport. */
    public final void pushState(boolean isGroup) {
        this.stateStack.add(this.canvas.save());
        this.clipStack.add(this.parentBounds);
        this.depth++;
    }

    public final void popState() {
        this.canvas.restoreToCount((Integer) this.stateStack.remove(this.stateStack.size() - 1));
        this.parentBounds = (Bitmap2) this.clipStack.remove(this.clipStack.size() - 1);
        this.depth--;
    }

    /**
     * Clips to the viewport and maps the viewBox into it; without a viewBox, user units are
     * canvas pixels from the viewport's corner. An empty viewport draws nothing.
     */
    public final void renderRoot(SvgPathShape root, Bitmap2 viewPort, Bitmap2 viewBox, PreserveAspectRatio ratio) {
        if (viewPort.width == 0.0F || viewPort.height == 0.0F) {
            return;
        }
        if (ratio == null) {
            ratio = root.aspectRatio != null ? root.aspectRatio : PreserveAspectRatio.DEFAULT;
        }
        this.parentBounds = viewPort;
        this.canvas.clipRect(viewPort.x, viewPort.y, viewPort.x + viewPort.width, viewPort.y + viewPort.height);
        if (viewBox != null && viewBox.width != 0.0F && viewBox.height != 0.0F) {
            this.canvas.concat(viewBoxTransform(viewPort, viewBox, ratio));
        } else {
            this.canvas.translate(viewPort.x, viewPort.y);
        }
    }

    /** The matrix that places viewBox in viewPort as the preserveAspectRatio value asks. */
    public static Matrix viewBoxTransform(Bitmap2 viewPort, Bitmap2 viewBox, PreserveAspectRatio ratio) {
        Matrix matrix = new Matrix();
        float scaleX = viewPort.width / viewBox.width;
        float scaleY = viewPort.height / viewBox.height;
        matrix.preTranslate(viewPort.x, viewPort.y);
        if (ratio.align == null || ratio.align == AlignType.none) {
            matrix.preScale(scaleX, scaleY);
            matrix.preTranslate(-viewBox.x, -viewBox.y);
            return matrix;
        }
        float scale = ratio.meetOrSlice == MeetOrSlice.slice ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        // Space left over (meet) or cut off (slice) in viewBox units, shared out by the alignment
        float spareX = viewBox.width - viewPort.width / scale;
        float spareY = viewBox.height - viewPort.height / scale;
        String align = ratio.align.name();
        float offsetX = align.startsWith("xMid") ? spareX / 2.0F : align.startsWith("xMax") ? spareX : 0.0F;
        float offsetY = align.endsWith("YMid") ? spareY / 2.0F : align.endsWith("YMax") ? spareY : 0.0F;
        matrix.preScale(scale, scale);
        matrix.preTranslate(-viewBox.x - offsetX, -viewBox.y - offsetY);
        return matrix;
    }
}
