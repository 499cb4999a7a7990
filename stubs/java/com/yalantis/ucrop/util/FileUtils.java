// Stand-in for uCrop's FileUtils (com.yalantis:ucrop), used because the served uCrop 2.2.0 predates
// AndroidX and is replaced as a whole: the Uri-authority checks the app uses to resolve document Uris.
package com.yalantis.ucrop.util;

import android.net.Uri;

public class FileUtils {
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
