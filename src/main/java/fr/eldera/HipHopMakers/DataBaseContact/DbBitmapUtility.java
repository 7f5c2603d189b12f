/*
 * Static helpers with no shared state carry an image along one path: readFile loads a picked
 * file's bytes, getImage decodes bytes into a Bitmap, and BitmapToString turns a Bitmap back into
 * PNG text in Base64.
 */
package fr.eldera.HipHopMakers.DataBaseContact;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Reads picked files and converts images between bytes, Bitmap and Base64 text.
 */
public class DbBitmapUtility {

    /**
     * The whole file. A null file throws NullPointerException.
     */
    public static byte[] readFile(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * The image that the bytes hold, or null where they hold none.
     */
    public static Bitmap getImage(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * The bitmap as PNG in Base64, or "" for no bitmap.
     */
    public static String BitmapToString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // DEFAULT wraps the text in lines, and Base64.decode with DEFAULT reads it back to the
        // same bytes.
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
}
