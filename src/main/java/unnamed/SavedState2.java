/*
 * Parcelable state that holds a parent state and a SparseBooleanArray of checked flags.
 * writeToParcel writes superState first and then checkedStates, and the static block builds
 * EMPTY_STATE with no parent state, along with CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class SavedState2 implements Parcelable {
	public static final EmptySavedState2 EMPTY_STATE;
	public static final Parcelable.Creator<SavedState2> CREATOR;
	public SparseBooleanArray checkedStates;
	public Parcelable superState;

	static {
		EmptySavedState2 emptyState = new EmptySavedState2();
		emptyState.superState = null;
		EMPTY_STATE = emptyState;
		CREATOR = new IndexedParcelCreator(8);
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.superState, flags);
		dest.writeSparseBooleanArray(this.checkedStates);
	}
}
