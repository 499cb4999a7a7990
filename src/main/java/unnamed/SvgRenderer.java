/*
 * Holds a parsed vector document and draws it into an android.graphics.Picture through a new
 * TextLayout renderer for each call. Element lookups by id go through findElement, which caches
 * every answer, misses included. The render methods copy dpi and the excluded-element list into
 * the renderer, so those fields must be set before a render call. The stylesheet is static and
 * shared by all instances.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class SvgRenderer {
    /**
     * Must be set before findElement, getDocumentBounds or either render-with-params call;
     * renderDocument is the only method that checks it for null.
     */
    public SvgPathShape document = null;
    public final Wrapper settings = new Wrapper((byte) 0, 14);
    /**
     * Maps an id to the element found for it. It also stores null for ids that were not found, so
     * a miss is searched only once.
     */
    public final HashMap elementCache;
    public int dpi;
    public List excludedElements;
    /**
     * Static, so the value set by the last renderWithStylesheet call is shared by all instances.
     */
    public static ListCallback stylesheet;

    public SvgRenderer() {
        this.elementCache = new HashMap();
        this.dpi = 100;
    }

    /**
     * Depth-first search that returns the first element, in document order, whose title equals id.
     * parent must also be a ListItem, because its own title is checked first.
     */
    public static ListItem findElementById(EntryProvider parent, String id) {
        ListItem item = (ListItem) parent;
        if (id.equals(item.title)) {
            return item;
        }
        // Only ListItem children can match; a child is searched in full before its next sibling is
        // examined.
        for (BaseNode node : (List<BaseNode>) parent.getItems()) {
            if (!(node instanceof ListItem)) {
                continue;
            }
            ListItem child = (ListItem) node;
            if (id.equals(child.title)) {
                return child;
            }
            if (node instanceof EntryProvider) {
                ListItem found = findElementById((EntryProvider) node, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Resolves a quoted or unquoted reference such as '#clip1' to the element with id clip1. Any
     * value not of the form # plus at least one more character returns null.
     */
    public final ListItem findElementByHref(String string) {
        if (string == null) {
            return null;
        }
        // Strip surrounding quotes and unescape quotes of the same kind
        if (string.startsWith("\"") && string.endsWith("\"")) {
            // Quotes are stripped only when both ends carry the same kind, then escaped quotes of
            // that kind are unescaped: "a\"b" becomes a"b.
            string = string.substring(1, string.length() - 1).replace("\\\"", "\"");
        } else if (string.startsWith("'") && string.endsWith("'")) {
            string = string.substring(1, string.length() - 1).replace("\\'", "'");
        }

        // A backslash followed by a newline is removed, and \A becomes a newline.
        String cleaned = string.replace("\\\n", "").replace("\\A", "\n");
        if (cleaned.length() > 1 && cleaned.startsWith("#")) {
            return this.findElement(cleaned.substring(1));
        }
        return null;
    }

    /**
     * Null or empty ids return null without any search or caching.
     */
    public final ListItem findElement(String string) {
        if (string != null && string.length() != 0) {
            if (string.equals(this.document.title)) {
                return (ListItem) this.document;
            } else if (this.elementCache.containsKey(string)) {
                return (ListItem) this.elementCache.get(string);
            } else {
                ListItem found = findElementById((EntryProvider) this.document, string);
                this.elementCache.put(string, found);
                return found;
            }
        } else {
            return null;
        }
    }

    public final void removeRenderOptions() {
        OptionKind kind = OptionKind.RenderOptions;
        // settings.value is expected to be a LinkedList of OptionEntry; a null list leaves nothing
        // to remove.
        List entries = (LinkedList) this.settings.value;
        if (entries != null) {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                OptionEntry entry = (OptionEntry) iterator.next();
                if (entry.kind == kind) {
                    // Removes through the iterator so the list can shrink during the loop.
                    iterator.remove();
                }
            }

        }
    }

    /**
     * Returns the document size in pixels at 96 dpi, or a rectangle of -1 values when the width is
     * missing, unset or relative (percent, em, ex), or when a given height is relative.
     */
    public final Bitmap2 getDocumentBounds() {
        GradientAttribute width = this.document.thirdPath;
        GradientAttribute height = this.document.fourthPath;
        if (width != null && !width.isUnset() && width.unit != SvgUnit.percent && width.unit != SvgUnit.em && width.unit != SvgUnit.ex) {
            float w = width.toPixels(96.0F);
            float h;
            if (height != null) {
                if (!height.isUnset() && height.unit != SvgUnit.percent && height.unit != SvgUnit.em && height.unit != SvgUnit.ex) {
                    h = height.toPixels(96.0F);
                } else {
                    return new Bitmap2(-1.0F, -1.0F, -1.0F, -1.0F);
                }
            } else {
                Bitmap2 vBox = this.document.viewBox;
                // With no height, the viewBox aspect ratio sets it: width 200 with a 100 by 50
                // viewBox gives 50 * 200 / 100 = 100. With no viewBox, the height equals the
                // width.
                h = vBox != null ? vBox.height * w / vBox.width : w;
            }

            return new Bitmap2(0.0F, (float) 0, w, h);
        } else {
            return new Bitmap2(-1.0F, -1.0F, -1.0F, -1.0F);
        }
    }

    public final void renderToPicture(Picture picture, int targetWidth, int targetHeight, ArrayList excludedIds) {
        Canvas canvas = picture.beginRecording(targetWidth, targetHeight);
        RenderParams params = new RenderParams(2);
        params.viewArea = new Bitmap2(0.0F, (float) 0, (float) targetWidth, (float) targetHeight);
        // Stored on the instance, so later renderer creations keep this list until it is replaced.
        this.excludedElements = (List) excludedIds;
        this.createRenderer(canvas).render(this, params, null);
        picture.endRecording();
    }

    public final void renderToPictureDefaultDpi(Picture picture, int targetWidth, int targetHeight, ArrayList excludedIds) {
        Canvas canvas = picture.beginRecording(targetWidth, targetHeight);
        RenderParams params = new RenderParams(2);
        params.viewArea = new Bitmap2(0.0F, (float) 0, (float) targetWidth, (float) targetHeight);
        this.excludedElements = (List) excludedIds;
        // The only difference from renderToPicture: dpi is reset to 100 before the renderer copies
        // it.
        this.dpi = 100;
        this.createRenderer(canvas).render(this, params, null);
        picture.endRecording();
    }

    /**
     * Each call makes a new renderer with its own state and clip stacks, its own copy of the
     * exclusion list, reference dpi 96 and this instance's current dpi.
     */
    public final TextLayout createRenderer(Canvas canvas) {
        TextLayout renderer = new TextLayout();
        renderer.canvas = null;
        renderer.referenceDpi = (float) 0;
        renderer.currentNode = null;
        renderer.stateStack = new ArrayList();
        renderer.clipStack = new ArrayList();
        ArrayList excluded = new ArrayList();
        renderer.excludedElements = excluded;
        renderer.dpi = -1;
        renderer.depth = 0;
        renderer.canvas = canvas;
        renderer.referenceDpi = 96.0F;
        // addAll copies the ids, so later changes to excludedElements do not reach this renderer.
        if (this.excludedElements != null && this.excludedElements.size() > 0) {
            List excludedElements = this.excludedElements;
            excluded.clear();
            excluded.addAll(excludedElements);
        }

        renderer.dpi = this.dpi;
        renderer.parentBounds = null;
        return renderer;
    }

    public final Picture renderDocument(int targetWidth, int targetHeight) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(targetWidth, targetHeight);
        Bitmap2 viewPort = new Bitmap2(0.0F, (float) 0, (float) targetWidth, (float) targetHeight);
        TextLayout renderer = this.createRenderer(canvas);
        renderer.svg = this;
        SvgPathShape document = this.document;
        // With no document the error is reported and an empty but properly ended Picture is still
        // returned.
        if (document == null) {
            TextLayout.error("Nothing to render. Document is empty.");
        } else {
            Bitmap2 viewBox = document.viewBox;
            PreserveAspectRatio aspectRatio = document.aspectRatio;
            renderer.resetState();
            renderer.updateStyle(document);
            // Must stay paired with the popState after renderRoot so the state stack is back to
            // its start level.
            renderer.pushState(true);
            Bitmap2 viewArea = new Bitmap2(viewPort);
            GradientAttribute width = document.thirdPath;
            // The document's width and height are resolved against the target size; without them
            // the full target area is used.
            if (width != null) {
                viewArea.width = width.resolve(renderer, viewArea.width);
            }
            GradientAttribute height = document.fourthPath;
            if (height != null) {
                viewArea.height = height.resolve(renderer, viewArea.height);
            }
            renderer.renderRoot(document, viewArea, viewBox, aspectRatio);
            renderer.popState();
        }
        picture.endRecording();
        return picture;
    }

    public final Picture renderWithStylesheet(int targetWidth, int targetHeight, ListCallback svgStylesheet) {
        // Stored in the static field before rendering, so it stays in effect for every instance
        // after this call.
        stylesheet = svgStylesheet;
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(targetWidth, targetHeight);
        RenderParams params = new RenderParams(2);
        params.viewArea = new Bitmap2(0.0F, (float) 0, (float) targetWidth, (float) targetHeight);
        this.createRenderer(canvas).render(this, params, stylesheet);
        picture.endRecording();
        return picture;
    }
}
