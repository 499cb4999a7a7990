/*
 * Saves one checked flag on top of a view's parent saved state, so the flag survives a Parcel
 * round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new ParcelableFactory(3);
    public boolean checked;

    @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the super state as 1 or 0; the Parcel constructor reads it back in the
        // same order.
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public CheckableSavedState(Parcel parcel) {
        super(parcel);
        this.checked = parcel.readByte() != 0;
    }

    /**
     * Built from a parent state, checked starts false until set.
     */
    public CheckableSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
