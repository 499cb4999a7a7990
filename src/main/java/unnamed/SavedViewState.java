/*
 * View saved state that appends three ints after the superclass's state. writeToParcel and the
 * Parcel constructor must keep the same order (first, second, third), or values land in the wrong
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedViewState extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedViewState> CREATOR = new ParcelableFactory(24);
    public int firstValue;
    public int secondValue;
    public int thirdValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.firstValue);
        parcel.writeInt(this.secondValue);
        parcel.writeInt(this.thirdValue);
    }

    public SavedViewState(Parcel parcel) {
        super(parcel);
        this.firstValue = parcel.readInt();
        this.secondValue = parcel.readInt();
        this.thirdValue = parcel.readInt();
    }

    /**
     * Used when saving: the three ints stay 0 until the caller sets them.
     */
    public SavedViewState(Parcelable parcelable) {
        super(parcelable);
    }
}
