package unnamed;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.nra.productmarketingmaker.R;

/**
 * One album (media bucket) of the collage photo picker: bucket id, name, photo count and the path of its
 * newest image. Bucket id "-1" stands for all images.
 */
public final class AlbumModel implements Parcelable {
    // name of the "all images" album, under the names its callers use
    public static final int ALL_ALBUMS_NAME_RES = R.string.ob_collage_grid_all_photos;
    public static final int defaultAlbumName = ALL_ALBUMS_NAME_RES;
    public static final int defaultName = ALL_ALBUMS_NAME_RES;

    public final String id;
    // the same bucket id, as the album list reads it
    public final String albumId;
    public final long rowId;
    public final String name;
    // the same name, as the album-chosen callback reads it
    public final String albumName;
    public final long photoCount;
    public final String thumbPath;
    public final String imageUri;

    public AlbumModel(String bucketId, long rowId, String name, long photoCount, String thumbPath, String imageUri) {
        this.id = bucketId;
        this.albumId = bucketId;
        this.rowId = rowId;
        this.name = name;
        this.albumName = name;
        this.photoCount = photoCount;
        this.thumbPath = thumbPath;
        this.imageUri = imageUri;
    }

    /** Reads a row of the bucket cursor (_id, bucket_id, bucket_display_name, count, _data). */
    public static AlbumModel fromCursor(Cursor cursor) {
        int countColumn = cursor.getColumnIndex("count");
        int idColumn = cursor.getColumnIndex("_id");
        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        return new AlbumModel(cursor.getString(cursor.getColumnIndexOrThrow("bucket_id")),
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
        parcel.writeString(id);
        parcel.writeLong(rowId);
        parcel.writeString(name);
        parcel.writeLong(photoCount);
        parcel.writeString(thumbPath);
        parcel.writeString(imageUri);
    }

    public static final Creator<AlbumModel> CREATOR = new Creator<AlbumModel>() {
        @Override
        public AlbumModel createFromParcel(Parcel parcel) {
            return new AlbumModel(parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readLong(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public AlbumModel[] newArray(int size) {
            return new AlbumModel[size];
        }
    };
}
