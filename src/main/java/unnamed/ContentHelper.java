/*
 * Wraps a ContentResolver to test whether any row at a content URI has a column equal to a given
 * number, and formats the current time as year-month-day hours:minutes:seconds in the default
 * locale.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ContentHelper {
    public ContentResolver contentResolver;
    public static final SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
    public ContentHelper (Context context) {
        contentResolver= context.getContentResolver();
    }
    /**
     * Builds the selection as key plus " = ?" and binds val as its decimal string, so key must be
     * a column name. Returns true when at least one row matches and false on no rows or a null
     * cursor. The finally block closes the cursor on both paths.
     */
    public final Boolean exists (Uri uri,String key,Long val) {
        Cursor cursor=null;
        try {
            cursor=contentResolver.query(uri,null,key.concat(" = ?"),new String[] {String.valueOf(val)},null);
            if (cursor!=null) {
                if (cursor.getCount()>0) {
                    return true;
                } else {
                    return false;
                }
            } else return false;
        } finally {
            if (cursor!=null&&!cursor.isClosed()) cursor.close();
        }
    }
    public static String currentTimestamp() {
        return dateFormat.format(new Date());
    }
    /**
     * Leaves contentResolver null, so exists throws NullPointerException until it is assigned.
     */
    public ContentHelper() {}
}
