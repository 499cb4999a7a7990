package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * An angle dial: TouchHandler kind 5 turns the touch point into an angle, shows it in angleText
 * and turns the dial by the change since the last touch.
 */
public final class DestinationViewHolder {
    public final View dialView;
    public final TextView angleText;
    public int viewWidth;
    public int viewHeight;
    /** Angle shown to the user, 0 to 359. */
    public int angle;
    /** Raw angle of the previous touch, so each move turns the dial by the difference only. */
    public int lastAngle;

    public DestinationViewHolder(View dialView, TextView angleText) {
        this.dialView = dialView;
        this.angleText = angleText;
        this.viewWidth = dialView.getWidth();
        this.viewHeight = dialView.getHeight();
    }

    /** A touch starts or moves: the dial shows as pressed and its size is read again. */
    public static void onTouchActive(DestinationViewHolder holder) {
        holder.dialView.setPressed(true);
        holder.viewWidth = holder.dialView.getWidth();
        holder.viewHeight = holder.dialView.getHeight();
    }

    public static void rotateBy(DestinationViewHolder holder, int degrees) {
        holder.dialView.setRotation((holder.dialView.getRotation() + degrees) % 360);
    }

    public static void onTouchReleased(DestinationViewHolder holder) {
        holder.dialView.setPressed(false);
    }
}
