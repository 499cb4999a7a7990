/*
 * Holds one gradient color swatch: its id, the layout and two image views that show it and its
 * selection, a displayed and an actual color, and a black-and-white position. toString prints
 * every field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class GradientColorItem {
    public int id;
    public RelativeLayout gradientColorLayout;
    public ImageView colorImageView;
    public ImageView selectionImageView;
    public int color;
    public int actualColor;
    public int blackAndWhitePosition;


    @Override
    public final String toString() {
        // The printed label is MultipleGradientColors rather than the class name, so log searches
        // must use that text.
        return "MultipleGradientColors{id=" + this.id + ", gradientColorLayout=" + this.gradientColorLayout + ", colorImageView=" + this.colorImageView + ", selectionImageView=" + this.selectionImageView + ", color=" + this.color + ", actualColor=" + this.actualColor + ", blackAndWhitePosition=" + this.blackAndWhitePosition + '}';
    }
}
