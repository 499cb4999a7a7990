/*
 * Copies the touch position, progress and swipe edge of a platform back-gesture event into final
 * fields, after a null check on the event. toString lists the four values inside a
 * "BackEventCompat{...}" label.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventInfo {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventInfo(BackEvent backEvent) {
        // This check runs before any getter, so a null event fails here with the parameter name
        // "backEvent" instead of failing inside a getter call.
        Logger.checkNotNull(backEvent, "backEvent");
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        return ListUtils.appendAndBuild(sb, this.swipeEdge, '}');
    }
}
