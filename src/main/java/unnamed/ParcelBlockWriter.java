/*
 * Writes and reads tagged fields in an Android Parcel, where each field starts with an int size
 * and then an int field id. startField writes a header with size 0, and the next call goes back to
 * fill in the previous field's size. readField starts at readPosition and moves through headers up
 * to end, jumping by each size until it finds the wanted id. createSubParcel makes a nested block
 * that shares the same parcel and caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelBlockWriter extends ParcelBlock {
    public final Parcel parcel;
    public final int start;
    public final int end;
    public final String prefix;
    public int readPosition;
    public int currentField = -1;
    public int fieldId = -1;
    /**
     * Maps each written field id to the parcel position of its header, used later to fill in the
     * size.
     */
    public final SparseIntArray offsets = new SparseIntArray();

    public ParcelBlockWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap2(), new ArrayMap2(), new ArrayMap2());
    }

    public ParcelBlockWriter(Parcel parcel, int start, int end, String prefix, ArrayMap2 readCache, ArrayMap2 writeCache, ArrayMap2 parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.readPosition = start;
        this.prefix = prefix;
    }

    @Override
    public final ParcelBlockWriter createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int dataSize = this.readPosition;
        // While nothing has been read yet, the nested block's end falls back to this block's end.
        if (dataSize == this.start) {
            dataSize = this.end;
        }
        String str = this.prefix;
        ParcelBlockWriter parcelBlockWriter = new ParcelBlockWriter(parcel, dataPosition, dataSize, StringUtils.buildString(new StringBuilder(), str, "  "), this.readCache, this.writeCache, this.parcelizerCache);
        return parcelBlockWriter;
    }

    @Override
    public final boolean readField(int i) {
        int dataSize;
        int position;
        while (true) {
            dataSize = this.readPosition;
            position = this.end;
            boolean flag = false;
            if (dataSize < position) {
                int currentId = this.fieldId;
                if (currentId != i) {
                    // Ids are compared as decimal strings, not as numbers. With fieldId -1 and
                    // request 5, "-1" sorts first and scanning continues. A stored id that sorts
                    // after the request stops the search with false.
                    if (String.valueOf(currentId).compareTo(String.valueOf(i)) > 0) {
                        break;
                    }
                    int offset = this.readPosition;
                    Parcel parcel = this.parcel;
                    parcel.setDataPosition(offset);
                    int size = parcel.readInt();
                    this.fieldId = parcel.readInt();
                    // The size includes the 8-byte header, so adding it moves to the next field's
                    // header.
                    this.readPosition += size;
                    continue;
                } else {
                    return true;
                }
            } else if (this.fieldId == i) {
                flag = true;
            }
            return flag;
        }
        return false;
    }

    @Override
    public final void startField(int i) {
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        int key = this.currentField;
        if (key >= 0) {
            // patch the size of the previous field into its header
            int fieldStart = sparseIntArray.get(key);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // The size is measured from the header start, so a field with 4 bytes of payload
            // records 12.
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = i;
        sparseIntArray.put(i, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(i);
    }
}
