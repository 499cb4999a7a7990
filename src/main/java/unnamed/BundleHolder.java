/*
 * Wraps a Bundle as a Parcelable: writeToParcel writes the bundle, and the Parcel constructor
 * reads it back, attaching the given class loader only when both the loader and the read bundle
 * are non-null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder implements Parcelable {
    /**
     * May be null; writeToParcel passes it straight to writeBundle.
     */
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.bundle);
    }

    public static final Creator<BundleHolder> CREATOR = new BundleCreator(2);

    public BundleHolder(Parcel parcel, ClassLoader loader) {
        this.bundle = parcel.readBundle();
        if (loader != null && this.bundle != null) {
            this.bundle.setClassLoader(loader);
        }
    }
}
