package accessory.rvm.playback.utils;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

/** Image files of the playback list: thumbnails saved as JPEG, video key frames turned into JPEG. */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Stand-in for the native H.264 decoder that turns a key frame (IDR) file into a JPEG: there is
     * no decoder here, so it answers -1 ("not available") and the row keeps its type badge.
     */
    public static int nativeIDRtoJPEG(String input, String output, int rotate) {
        return -1;
    }

    /** Writes the bitmap as a JPEG file; a null bitmap (nothing decoded) throws, as a failed thumbnail. */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
