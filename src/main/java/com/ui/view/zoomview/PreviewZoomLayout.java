package com.ui.view.zoomview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.OverscrollHelper;
import unnamed.ZoomChangeListener;

/**
 * The zoom layout of the full-screen previews. It zooms and pans like ZoomLayout and also tells
 * its screen's listeners when the zoom changes, so the zoom buttons can dim at the limits.
 */
public class PreviewZoomLayout extends ZoomLayout {
    // ZoomChangeListeners registered by the screens (both lists are told of each change).
    public ArrayList zoomListeners;
    public ArrayList zoomChangeListeners;
    // Listeners for the end of a zoom gesture and for taps, registered by the screens.
    public ArrayList zoomEndListeners;
    public ArrayList tapListeners;
    // Limits that the zoom-in and zoom-out buttons step between.
    public float minZoomScale;
    public float maxZoomScale;
    public OverscrollHelper touchHelper;
    // Zoom at the last draw, to notice changes.
    private float lastZoom = Float.NaN;

    public PreviewZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.minZoomScale = getMinZoom();
        this.maxZoomScale = getMaxZoom();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float zoom = getCurrentZoom();
        if (zoom != lastZoom) {
            lastZoom = zoom;
            notifyZoomChanged(zoomListeners, zoom);
            notifyZoomChanged(zoomChangeListeners, zoom);
        }
    }

    private static void notifyZoomChanged(ArrayList listeners, float zoom) {
        if (listeners == null) {
            return;
        }
        for (int i = 0; i < listeners.size(); i++) {
            Object listener = listeners.get(i);
            if (listener instanceof ZoomChangeListener) {
                ((ZoomChangeListener) listener).onZoomChanged(zoom);
            }
        }
    }
}
