/*
 * Takes a loaded Bitmap for an ImageOverlayEditorFragment and stores it in one of two slots picked
 * by pos: code 0 keeps a bitmap made from it in bitmapRemovedColor, and any other code scales it
 * to 500×500 in bitmapTempSave and shows it in both image views. Whichever branch finds both slots
 * filled builds bitmapOverlay through access$800 with current_opacity, shows it in
 * overlayImageView and hides originalImageView. So the two results for one fragment can arrive in
 * either order. Both branches hide the progress bar first, skip recycled bitmaps, and print any
 * Throwable instead of rethrowing it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Objects;

public final class BitmapLoadCallback
extends BitmapTarget
{
    public final int pos;
    /**
     * The fragment whose fields each callback reads and writes.
     */
    public final ImageOverlayEditorFragment view;

    @Override
    public void onImageReady(Object _data, Filter2 _res)
    {
        Bitmap bitmap;
        ImageOverlayEditorFragment fragment;
        switch (this.pos)
        {
            case 0:
            {
                // Casting fails for non-Bitmap data; the resulting ClassCastException is caught
                // and printed below.
                bitmap = (Bitmap)_data;
                fragment = this.view;

                try
                {
                    fragment.hideDefaultProgressBar();

                    if (!bitmap.isRecycled())
                    {
                        fragment.bitmapRemovedColor = null;
                        // The bitmap comes from Bitmap.createBitmap on the incoming image, not the
                        // incoming reference itself.
                        fragment.bitmapRemovedColor = Bitmap.createBitmap(bitmap);
                        ImageOverlayEditorFragment.access$000();
                        // The returned strings are discarded, so these calls change no state.
                        Objects.toString(fragment.bitmapTempSave);
                        Objects.toString(fragment.bitmapRemovedColor);

                        // The overlay is built only once the other branch has stored the base in
                        // bitmapTempSave; if this image arrives first, its copy is kept and the
                        // other branch builds the overlay once the base is stored.
                        if (fragment.bitmapTempSave != null && fragment.bitmapRemovedColor != null)
                        {
                            fragment.bitmapOverlay = ImageOverlayEditorFragment.access$800(fragment, fragment.bitmapTempSave, fragment.bitmapRemovedColor, fragment.current_opacity);

                            // The overlay is shown only when access$800 returned a bitmap and the
                            // view exists; otherwise bitmapOverlay may be set but not displayed.
                            if (fragment.bitmapOverlay != null && fragment.overlayImageView != null)
                            {
                                fragment.overlayImageView.setImageBitmap(fragment.bitmapOverlay);
                                // Shows the blend and hides the original.
                                fragment.overlayImageView.setVisibility(View.VISIBLE);

                                if (fragment.originalImageView != null)
                                {
                                    fragment.originalImageView.setVisibility(View.GONE);
                                }
                            }
                        }
                        else
                        {
                            // Reached while bitmapTempSave is still null; these calls change no
                            // state, so the stored copy simply waits for the base.
                            ImageOverlayEditorFragment.access$000();
                            bitmap.isRecycled();
                        }
                    }
                }
                catch (Throwable error)
                {
                    // A failure, for example inside access$800, is printed and swallowed, which
                    // can leave the fragment partly updated, such as bitmapRemovedColor set but no
                    // overlay shown.
                    error.printStackTrace();
                }

                return;
            }

            default:
            {
                bitmap = (Bitmap)_data;
                fragment = this.view;
                ImageOverlayEditorFragment.access$000();

                try
                {
                    fragment.hideDefaultProgressBar();

                    if (!bitmap.isRecycled())
                    {
                        fragment.bitmapTempSave = null;
                        // The image is forced to exactly 500 by 500 pixels whatever its aspect
                        // ratio, without filtering; a 1000×500 image keeps its height and is
                        // squeezed to half width.
                        fragment.bitmapTempSave = Bitmap.createScaledBitmap(bitmap, 500, 500, false);

                        if (fragment.bitmapTempSave != null && fragment.overlayImageView != null && fragment.originalImageView != null)
                        {
                            // The scaled base appears in both views at once, so something is
                            // visible even before the other image arrives.
                            fragment.overlayImageView.setImageBitmap(fragment.bitmapTempSave);
                            fragment.originalImageView.setImageBitmap(fragment.bitmapTempSave);
                        }

                        // Mirrors the check in code 0: if that image was stored first, the overlay
                        // is built here.
                        if (fragment.bitmapTempSave != null && fragment.bitmapRemovedColor != null)
                        {
                            fragment.bitmapOverlay = ImageOverlayEditorFragment.access$800(fragment, fragment.bitmapTempSave, fragment.bitmapRemovedColor, fragment.current_opacity);

                            if (fragment.bitmapOverlay != null && fragment.overlayImageView != null)
                            {
                                fragment.overlayImageView.setImageBitmap(fragment.bitmapOverlay);
                                fragment.overlayImageView.setVisibility(View.VISIBLE);

                                if (fragment.originalImageView != null)
                                {
                                    fragment.originalImageView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    else
                    {
                        // For a recycled bitmap nothing is stored and bitmapTempSave keeps its
                        // previous value.
                        ImageOverlayEditorFragment.access$000();
                        bitmap.isRecycled();
                    }
                }
                catch (Throwable error)
                {
                    error.printStackTrace();
                }

                return;
            }
        }
    }

    /**
     * _type selects which slot this callback fills: 0 for bitmapRemovedColor, anything else for
     * bitmapTempSave.
     */
    public BitmapLoadCallback(ImageOverlayEditorFragment _view, int _type)
    {
        super();
        this.pos = _type;
        this.view = _view;
    }
}
