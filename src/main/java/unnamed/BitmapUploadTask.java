/*
 * Runnable that does one of three jobs chosen by kind at construction: reading one of two
 * fragments (kind 0), uploading a bitmap as a texture to a GpuRenderer and refreshing its frame
 * (kind 1), or passing a lifecycle event to a LifecycleRegistry once (kind 2). Each constructor
 * stores its objects in target and payload, and run casts them back according to kind, so each
 * constructor must stay paired with its branch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class BitmapUploadTask implements Runnable {
    public final Object target;
    public final Object payload;
    /**
     * Holds isPop for kind 0, the value passed to Logger.uploadBitmap for kind 1 (false from its
     * constructor), and whether the event was already delivered for kind 2.
     */
    public boolean flag;
    public final int kind;

    public BitmapUploadTask(GpuRenderer renderer, Bitmap bitmap) {
        kind = 1;
        payload = renderer;
        target = bitmap;
        flag = false;
    }

    public BitmapUploadTask(Fragment from, Fragment to, boolean isPop, ArrayMap2 arrayMap) {
        kind = 0;
        this.target = from;
        this.payload = to;
        this.flag = isPop;
    }

    public BitmapUploadTask(androidx.lifecycle.LifecycleRegistry registry, androidx.lifecycle.Lifecycle.Event event) {
        kind = 2;
        Logger.checkNotNull(registry, "registry");
        Logger.checkNotNull(event, "event");
        this.target = registry;
        this.payload = event;
    }

    @Override
    public void run() {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // The fragments of the two transition operations. Their enter shared-element
                // callbacks are only reachable inside the fragment library, so nothing more is
                // read here.
                Fragment fragment = (Fragment) target;
                final Fragment inFragment = (Fragment) payload;
                // isPop picks the incoming fragment; otherwise the outgoing one is read.
                if (flag) {
                    Objects.toString(inFragment);
                }
                else {
                    Objects.toString(fragment);
                }
                break;
            }
            case 1: {
                final Bitmap bitmapToProduce = (Bitmap) target;
                final int productWidth = bitmapToProduce.getWidth();
                final GpuRenderer renderer = (GpuRenderer) payload;
                Bitmap bitmap = null;
                // Odd widths are padded by one transparent column before upload
                if (productWidth % 2 == 1) {
                    // Example: a 101x40 source gets a 102x40 ARGB_8888 copy drawn at the origin,
                    // so the extra right column stays transparent.
                    bitmap = Bitmap.createBitmap(bitmapToProduce.getWidth() + 1, bitmapToProduce.getHeight(), Bitmap.Config.ARGB_8888);
                    bitmap.setDensity(bitmapToProduce.getDensity());
                    final Canvas canvas = new Canvas(bitmap);
                    canvas.drawARGB(0, 0, 0, 0);
                    canvas.drawBitmap(bitmapToProduce, 0.0f, 0.0f, null);
                    renderer.getClass();
                }
                else {
                    renderer.getClass();
                }
                // The renderer's old texture id goes in and is replaced by the returned one; the
                // padded copy is recycled afterwards, while width and height are taken from the
                // source, so that example records 101.
                renderer.textureId = Logger.uploadBitmap(bitmap != null ? bitmap : bitmapToProduce, renderer.textureId, this.flag);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                renderer.width = bitmapToProduce.getWidth();
                renderer.height = bitmapToProduce.getHeight();
                renderer.updateFrame();
                break;
            }
            case 2: {
                final androidx.lifecycle.LifecycleRegistry registry = (androidx.lifecycle.LifecycleRegistry) target;
                // Later runs of the same task do nothing, so the event reaches the registry at
                // most once per instance.
                if (!this.flag) {
                    registry.handleLifecycleEvent((androidx.lifecycle.Lifecycle.Event) payload);
                    this.flag = true;
                }
                break;
            }
        }
    }
}
