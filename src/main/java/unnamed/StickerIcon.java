package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * A control icon drawn on a corner or edge of the selected sticker (delete, flip, rotate, scale).
 * position picks the corner: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. Touches on it
 * go to its iconEvent; while pressed it is drawn with a highlight circle of radius currentZoom.
 */
public class StickerIcon extends DrawableSticker implements StickerTouchListener {
    /** Radius of the highlight circle at zoom 1. */
    public static final float circleSize = 30.0f;
    public static final float DEFAULT_ICON_RADIUS = 30.0f;

    public float iconRadius = DEFAULT_ICON_RADIUS;
    public float x;
    public float y;
    public int position;
    public float currentZoom = circleSize;
    public boolean highlighted;
    public StickerTouchListener iconEvent;
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickerIcon(Drawable drawable, int position) {
        super(drawable);
        this.position = position;
        highlightPaint.setColor(Color.argb(80, 0, 0, 0));
    }

    public StickerIcon(Drawable drawable, int position, Context context) {
        this(drawable, position);
    }

    public void draw(Canvas canvas, Paint paint) {
        if (highlighted) {
            canvas.drawCircle(x, y, currentZoom, highlightPaint);
        }
        canvas.drawCircle(x, y, iconRadius, paint);
        super.draw(canvas);
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        highlighted = true;
        stickerView.invalidate();
        if (iconEvent != null) {
            iconEvent.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        highlighted = false;
        // The flip handle's (DispatchAdapter) change is an undo step, as the page's own flip.
        if (iconEvent instanceof DispatchAdapter && stickerView.currentSticker != null && stickerView.getEditorReference() != null) {
            stickerView.getEditorReference().pushUndo();
        }
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }

    /** Drops the pressed highlight once the finger is lifted. */
    public void onTouchUpToRemoveHighLighter() {
        highlighted = false;
    }

    public StickerTouchListener getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerTouchListener iconEvent) {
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

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCurrentZoom(float currentZoom) {
        this.currentZoom = currentZoom;
    }
}
