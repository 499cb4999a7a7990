package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The shared Parcelable creator; kind picks the class it rebuilds: 2 a BundleHolder, 3 the
 * saved state of a list's layout manager (ParcelableSavedState).
 */
public final class BundleCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public BundleCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.kind) {
            case 2:
                return new BundleHolder(parcel, loader);
            default:
                return new ParcelableSavedState(parcel, loader);
        }
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Without a loader each class falls back to its own default.
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 2:
                return new BundleHolder[size];
            default:
                return new ParcelableSavedState[size];
        }
    }
}
