package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ui.view.BorderView;

/**
 * A control icon on the BorderView's selection frame (delete, zoom, rotate): the BorderView twin of
 * StickerIcon. position picks the corner drawIcon places it at; touches on it go to its iconEvent;
 * while pressed it is drawn with a highlight circle of radius currentZoom.
 */
public class StickerItem extends DrawableSticker implements BorderTouchListener {
    public float iconRadius = StickerIcon.DEFAULT_ICON_RADIUS;
    public float x;
    public float y;
    public int position;
    public float currentZoom = StickerIcon.circleSize;
    public boolean highlighted;
    public BorderTouchListener iconEvent;
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerItem(Drawable drawable, int position, Context context) {
        super(drawable);
        this.position = position;
        highlightPaint.setColor(Color.argb(80, 0, 0, 0));
    }

    public void draw(Canvas canvas, Paint paint) {
        if (highlighted) {
            canvas.drawCircle(x, y, currentZoom, highlightPaint);
        }
        canvas.drawCircle(x, y, iconRadius, paint);
        super.draw(canvas);
    }

    @Override
    public void onActionDown(BorderView view, MotionEvent event) {
        highlighted = true;
        view.invalidate();
        if (iconEvent != null) {
            iconEvent.onActionDown(view, event);
        }
    }

    @Override
    public void onActionMove(BorderView view, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(view, event);
        }
    }

    @Override
    public void onActionUp(BorderView view, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(view, event);
        }
    }

    /** Drops the pressed highlight once the finger is lifted. */
    public void onTouchUpToRemoveHighLighter() {
        highlighted = false;
    }

    public BorderTouchListener getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(BorderTouchListener iconEvent) {
        this.iconEvent = iconEvent;
    }

    public float getIconRadius() {
        return iconRadius;
    }

    public void setIconRadius(float iconRadius) {
        this.iconRadius = iconRadius;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getPosition() {
        return position;
    }

    public void setCurrentZoom(float currentZoom) {
        this.currentZoom = currentZoom;
    }
}
