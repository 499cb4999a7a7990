package unnamed;

import android.graphics.Color;

/**
 * The arc of a progress spinner: its trim (start and end, as fractions of a turn), rotation,
 * the values at the start of the current cycle, its colours and whether the arrow shows.
 */
public final class SpinnerRing {
    public float startTrim;
    public float endTrim;
    public float rotation;
    public float startingStartTrim;
    public float startingEndTrim;
    public float startingRotation;
    public int[] colors = {Color.BLACK};
    public int colorIndex;
    public int currentColor = Color.BLACK;
    public boolean arrowVisible;

    public void setColorIndex(int index) {
        colorIndex = index;
        currentColor = colors[index];
    }

    public int getNextColor() {
        return colors[(colorIndex + 1) % colors.length];
    }
}
