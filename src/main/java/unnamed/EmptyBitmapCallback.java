/*
 * DeleteIconEvent whose onBitmapLoaded ignores the bitmap; constructor arguments go straight to
 * the superclass.
 */
package unnamed;

import android.graphics.Bitmap;

public final class EmptyBitmapCallback extends DeleteIconEvent {

    public EmptyBitmapCallback(int targetZoom,boolean shootItemAnyway) {
        super(targetZoom,shootItemAnyway);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
    }
}
