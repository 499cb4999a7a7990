/*
 * Builds the app's parcelable objects from a Parcel by switching on the kind fixed at
 * construction. Both createFromParcel forms end in the same switch, and newArray switches on the
 * same kinds so that each array has the matching element type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator shared by the app's parcelable classes; kind picks the class it reads:
 * 3 CheckableSavedState, 6 MediaItem2, 9 StrokeSavedState, 20 SavedState, 24 SavedViewState.
 * (11, the fragment manager state, holds library types this creator cannot read.)
 */
public final class ParcelableFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // The one-argument form passes a null class loader. The two-argument switch never reads
        // the loader, so both forms give the same result.
        return createFromParcel(source, null);
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 3:
                return new CheckableSavedState(source);
            case 6:
                return new MediaItem2(source);
            case 9:
                return new StrokeSavedState(source);
            case 20:
                return new SavedState(source);
            case 24:
                return new SavedViewState(source);
            default:
                // Any kind without a reader, 11 among them, throws here instead of returning null,
                // so a creator with the wrong kind fails at its first read.
                throw new IllegalArgumentException("No parcel reader for kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new CheckableSavedState[size];
            case 6:
                return new MediaItem2[size];
            case 9:
                return new StrokeSavedState[size];
            // Kind 11 still gets a typed array even though this creator never builds its elements.
            case 11:
                return new FragmentManagerState[size];
            case 20:
                return new SavedState[size];
            case 24:
                return new SavedViewState[size];
            default:
                // Unknown kinds get a plain Object array instead of an exception, unlike
                // createFromParcel.
                return new Object[size];
        }
    }
}
