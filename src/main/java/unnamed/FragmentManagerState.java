/*
 * Carries fragment manager state across a Parcel: the active and added keys, the back stack
 * entries, a back stack index, a primary key, saved states with their keys, and results.
 * writeToParcel writes these fields in a fixed order, and whatever reads the parcel through
 * CREATOR must read them in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerState implements Parcelable {
    public static final Parcelable.Creator<FragmentManagerState> CREATOR = new ParcelableFactory(11);
    public ArrayList activeKeys;
    public ArrayList addedKeys;
    public Parcelable[] backStack;
    public int backStackIndex;
    public String primaryKey;
    public ArrayList stateKeys;
    public ArrayList states;
    public ArrayList results;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The write order here sets the read order; adding or reordering a field means changing
        // the reader to match.
        dest.writeStringList(this.activeKeys);
        dest.writeStringList(this.addedKeys);
        dest.writeTypedArray(this.backStack, flags);
        dest.writeInt(this.backStackIndex);
        dest.writeString(this.primaryKey);
        dest.writeStringList(this.stateKeys);
        dest.writeTypedList(this.states);
        dest.writeTypedList(this.results);
    }
}
