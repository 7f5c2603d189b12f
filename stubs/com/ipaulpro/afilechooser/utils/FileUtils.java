/*
 * Stand-in for aFileChooser's FileUtils (the library is not served): the file-picking intent and
 * the path of a picked file.
 */
package com.ipaulpro.afilechooser.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class FileUtils {

    /**
     * An ACTION_GET_CONTENT intent for any openable file.
     */
    public static Intent createGetContentIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
    }

    /**
     * The path of a file: Uri, or of a content: Uri through its _data column; else null.
     */
    public static String getPath(Context context, Uri uri) {
        // Handles only file and plain content Uris; aFileChooser's getPath also resolves Android
        // document-provider Uris.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
            }
        }
        return null;
    }

    /**
     * True for a path on the device, false for a URL.
     */
    public static boolean isLocal(String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }
}
