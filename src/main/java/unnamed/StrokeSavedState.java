/*
 * Saved view state that carries offsets, scale, size, colour, gravity and seven flags across a
 * Parcel round trip. The Parcel constructor reads the fields after the superclass data, in exactly
 * the order writeToParcel writes them. Booleans travel as ints, where 1 reads as true and any
 * other value as false. The Parcelable constructor wraps a parent state and leaves every field at
 * its default until the fields are filled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class StrokeSavedState extends View.BaseSavedState {

    public float offsetX;
    public float offsetY;
    public boolean visible;
    public boolean enabled;
    public boolean animating;
    public boolean dirty;
    public boolean selected;
    public boolean locked;
    public float scale;
    public int width;
    public int height;
    public int color;
    public int gravity;
    public boolean flipped;
    public static final Parcelable.Creator<StrokeSavedState> CREATOR = new ParcelableFactory(9);

    public StrokeSavedState(Parcel in) {
        super(in);
        offsetX = in.readFloat();
        offsetY = in.readFloat();
        visible = in.readInt() == 1;
        scale = in.readFloat();
        width = in.readInt();
        height = in.readInt();
        gravity = in.readInt();
        color = in.readInt();
        enabled = in.readInt() == 1;
        locked = in.readInt() == 1;
        selected = in.readInt() == 1;
        animating = in.readInt() == 1;
        dirty = in.readInt() == 1;
        flipped = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        super.writeToParcel(out, i);
        out.writeFloat(offsetX);
        out.writeFloat(offsetY);
        // This order must match the Parcel constructor field by field, so a new field needs the
        // same position in both.
        out.writeInt(visible?1:0);
        out.writeFloat(scale);
        out.writeInt(width);
        out.writeInt(height);
        out.writeInt(gravity);
        out.writeInt(color);
        out.writeInt(enabled?1:0);
        out.writeInt(locked?1:0);
        out.writeInt(selected?1:0);
        out.writeInt(animating?1:0);
        out.writeInt(dirty?1:0);
        out.writeInt(flipped?1:0);
    }

    public StrokeSavedState(Parcelable superState) {
        super(superState);
    }
}
