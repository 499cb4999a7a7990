package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator; kind 8 (the only kind used) rebuilds a SavedState2 in the order its
 * writeToParcel wrote it: the parent's state, then the expanded flags.
 */
public final class IndexedParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        SavedState2 state = new SavedState2();
        // The parent's state is a RecyclerView class, which the framework loader cannot find.
        state.superState = parcel.readParcelable(loader != null ? loader : SavedState2.class.getClassLoader());
        state.checkedStates = parcel.readSparseBooleanArray();
        return state;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState2[size];
    }
}
