/*
 * Describes a media item as a Parcelable: its URI, paths, MIME type, size, name, modification
 * date, flags and session token. Equality and hashing both go through getKey, which joins
 * queryUri, originalPath, mimeType and size. Two items that match on those four fields are
 * therefore equal even when their other fields differ. writeToParcel and the Parcel constructor
 * must keep the same field order. filePath is not written, so it is lost after a parcel round
 * trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;

public class MediaItem2  implements Parcelable {
    public String extra;
    public int mediaType;
    /**
     * Both constructors start this at the empty string; the Parcel constructor then overwrites it
     * with the value it reads.
     */
    public String sessionToken;

    public String displayName;
    public Date dateModified;
    public boolean isDeleted;
    public String title;
    public String type;
    public String originalPath;
    public String mimeType ;
    public long rowId;
    public long size;
    public String queryUri;
    // path of the picked file on disk, when the picker copied it there
    public String filePath;


    /**
     * Android looks up this static CREATOR to rebuild items from a Parcel.
     */
    public static final Creator<MediaItem2> CREATOR = new ParcelableFactory(6);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Type: ");
        stringBuilder.append(this.type);
        stringBuilder.append(", QueryUri: ");
        stringBuilder.append(this.queryUri);
        stringBuilder.append(", Original Path: ");
        stringBuilder.append(this.originalPath);
        stringBuilder.append(", MimeType: ");
        stringBuilder.append(this.mimeType);
        stringBuilder.append(", Size: ");

        String sizeText;
        // Sizes below 1024 are shown as raw bytes with a " B" suffix.
        if (this.size < 1024) {
            sizeText = StringUtils.formatSize(new StringBuilder(), this.size, " B");
        } else {
            Object[] args = new Object[2];
            double log = Math.log((double) this.size);
            double log2 = Math.log(1024.0d);
            // The exponent is the whole part of log base 1024 of the size, and it selects the unit
            // letter. Example: 1536 gives exponent 1, so "K" and 1536 / 1024 = "1.5 KB"; 5,000,000
            // gives exponent 2, so "4.8 MB".
            int exponent = (int) (log / log2);
            StringBuilder unitBuilder = new StringBuilder();
            unitBuilder.append("" + "KMGTPE".charAt(exponent - 1));
            unitBuilder.append("");
            String unit = unitBuilder.toString();
            // The English locale keeps the decimal separator a dot whatever the device locale is.
            Locale locale = Locale.ENGLISH;
            double sizeValue = (double) this.size;
            double base = (double) 1024;
            double power = (double) exponent;
            double divisor = Math.pow(base, power);
            args[0] = Double.valueOf(sizeValue / divisor);
            args[1] = unit;
            sizeText = String.format(locale, "%.1f %sB", args);
        }
        stringBuilder.append(sizeText);
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.rowId);
        parcel.writeString(this.queryUri);
        parcel.writeString(this.originalPath);
        parcel.writeString(this.mimeType);
        parcel.writeLong(this.size);
        parcel.writeString(this.displayName);
        // dateModified must be set before an item is parcelled, because getTime is called on it
        // here and the no-argument constructor leaves it unset.
        parcel.writeLong(this.dateModified.getTime());
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        // The flag is written as an int; the constructor reads it back with readByte and treats
        // any non-zero value as true.
        parcel.writeInt(this.isDeleted ? 1 : 0);
        parcel.writeString(this.extra);
        parcel.writeInt(this.mediaType);
        parcel.writeString(this.sessionToken);
    }

    public MediaItem2() {
        this.sessionToken = "";

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any change to one method
     * must be mirrored in the other.
     */
    public MediaItem2(Parcel parcel) {
        this.sessionToken = "";
        this.rowId = parcel.readLong();
        this.queryUri = parcel.readString();
        this.originalPath = parcel.readString();
        this.mimeType = parcel.readString();
        this.size = parcel.readLong();
        this.displayName = parcel.readString();
        this.dateModified = new Date(parcel.readLong());
        this.type = parcel.readString();
        this.title = parcel.readString();
        this.isDeleted = parcel.readByte() != (byte) 0;
        this.extra = parcel.readString();
        this.mediaType = parcel.readInt();
        this.sessionToken = parcel.readString();
    }

    /**
     * Joins the identity fields with colons, and null fields appear as "null". Example: q, p,
     * image/png and 2048 give "q:p:image/png:2048".
     */
    public String getKey() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.queryUri);
        stringBuilder.append(":");
        stringBuilder.append(this.originalPath);
        stringBuilder.append(":");
        stringBuilder.append(this.mimeType);
        stringBuilder.append(":");
        stringBuilder.append(this.size);
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // An object of another type is never equal.
        if (!(obj instanceof MediaItem2)) {
            return false;
        }
        MediaItem2 other = (MediaItem2) obj;
        return other != null && getKey().equals(other.getKey());
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }


    public String getExtension() {
        String mime = this.mimeType;
        String extension = "";
        if (mime != null) {
            String[] split = mime.split("/");
            if (split.length >= 2 && !split[1].equals("*")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(".");
                stringBuilder.append(split[1]);
                extension = stringBuilder.toString();
            }
        }
        return extension;
    }
}
