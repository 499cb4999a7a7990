/*
 * Saved view state that stores one nested Parcelable after the AbsSavedState data; the constructor
 * reads it back in the same order writeToParcel writes it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSavedState extends androidx.customview.view.AbsSavedState {
    /**
     * Parcel reconstruction is routed through this CREATOR.
     */
    public static final Parcelable.Creator<ParcelableSavedState> CREATOR = new BundleCreator(3);
    public Parcelable childState;

    public ParcelableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null class loader falls back to the loader of RecyclerView.LayoutManager for reading
        // the nested state.
        classLoader = classLoader == null ? androidx.recyclerview.widget.RecyclerView.LayoutManager.class.getClassLoader() : classLoader;
        this.childState = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(this.childState, 0);
    }

    /**
     * Wraps the superclass state and leaves childState null until set.
     */
    public ParcelableSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
