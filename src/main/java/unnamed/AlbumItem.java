/*
 * Describes one media bucket of the image compressor's picker and passes it between components as
 * a Parcelable. fromCursor builds an item from one row of a bucket query, and writeToParcel and
 * CREATOR rebuild it field by field in the same order.
 */
package unnamed;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.nra.productmarketingmaker.R;

/**
 * One album (media bucket) of the image compressor's picker: bucket id, name, photo count and the path of its
 * newest image. Bucket id "-1" stands for all images.
 */
public final class AlbumItem implements Parcelable {
    // name of the "all images" album
    public static final int defaultAlbumName = R.string.ob_compressor_all_photos;

    public final String bucketId;
    public final long rowId;
    public final String albumName;
    public final long photoCount;
    public final String thumbPath;
    public final String imageUri;

    public AlbumItem(String bucketId, long rowId, String name, long photoCount, String thumbPath, String imageUri) {
        this.bucketId = bucketId;
        this.rowId = rowId;
        this.albumName = name;
        this.photoCount = photoCount;
        this.thumbPath = thumbPath;
        this.imageUri = imageUri;
    }

    /** Reads a row of the bucket cursor (_id, bucket_id, bucket_display_name, count, _data). */
    public static AlbumItem fromCursor(Cursor cursor) {
        // Count and _id are optional because getColumnIndex returns -1 for an absent column, so
        // the item falls back to photoCount 0 and rowId -1; the bucket id, name and _data columns
        // must exist, or getColumnIndexOrThrow throws IllegalArgumentException.
        int countColumn = cursor.getColumnIndex("count");
        int idColumn = cursor.getColumnIndex("_id");
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        // The one _data path fills both thumbPath and imageUri, so both fields hold the same file
        // path.
        return new AlbumItem(cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")),
                idColumn >= 0 ? cursor.getLong(idColumn) : -1L,
                cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")),
                countColumn >= 0 ? cursor.getLong(countColumn) : 0L,
                path, path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fields are written in the constructor's argument order, and createFromParcel reads them
        // back in exactly this order and type; any change to one side must be made on the other,
        // or strings and longs would be read out of place.
        parcel.writeString(bucketId);
        parcel.writeLong(rowId);
        parcel.writeString(albumName);
        parcel.writeLong(photoCount);
        parcel.writeString(thumbPath);
        parcel.writeString(imageUri);
    }

    public static final Creator<AlbumItem> CREATOR = new Creator<AlbumItem>() {
        @Override
        public AlbumItem createFromParcel(Parcel parcel) {
            return new AlbumItem(parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readLong(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public AlbumItem[] newArray(int size) {
            return new AlbumItem[size];
        }
    };
}
