package unnamed;

import android.database.Cursor;

/**
 * One image row of the gallery cursor (MediaStore images: _id, _display_name, _data). The cell
 * of the image is tagged with its path; imagePath is always the plain file.
 */
public final class ImageItem3 {
    public long id;
    public String name;
    public String path;
    public String imagePath;
    public String tag;

    public static ImageItem3 fromCursor(Cursor cursor) {
        ImageItem3 item = new ImageItem3();
        int idColumn = cursor.getColumnIndex("_id");
        int nameColumn = cursor.getColumnIndex("_display_name");
        int dataColumn = cursor.getColumnIndex("_data");
        if (idColumn >= 0) item.id = cursor.getLong(idColumn);
        if (nameColumn >= 0) item.name = cursor.getString(nameColumn);
        if (dataColumn >= 0) item.path = cursor.getString(dataColumn);
        item.imagePath = item.path;
        item.tag = item.path;
        return item;
    }

    /**
     * The collage picker's row: its path is the encoded file URI (a name's % or # kept) that its
     * cell loads and the collage screen takes; the picker checks imagePath.
     */
    public static ImageItem3 fromPhotoCursor(Cursor cursor) {
        ImageItem3 item = fromCursor(cursor);
        if (item.imagePath != null) {
            item.path = FileUtils.toUriString(item.imagePath);
            item.tag = item.path;
        }
        return item;
    }
}
