package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state carrying one int after the superclass state.
 */
public final class SavedState extends View.BaseSavedState {

	public int savedValue;
	public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableFactory( 20);


	/**
	 * The int is read back here after the superclass state, restoring savedValue from a parcel.
	 */
	public SavedState(Parcel source) {
		super(source);
		this.savedValue = source.readInt();
	}


	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel( dest, flags);
		dest.writeInt(this.savedValue);
	}

	public SavedState(Parcelable superState) {
		super(superState);
	}
}
