package accessory.rvm.playback.utils;

import java.util.Locale;

/**
 * Names of the local copies of the mirror's files. A copy is stored as "<prefix>_<suffix>": the
 * suffix is the file's own name, the prefix a key of its whole path on the mirror, so that files of
 * the same name in different folders get different copies.
 */
public final class FileKeys {

    private FileKeys() {
    }

    /** Key of the whole path, e.g. "/SD/Normal/a.MP4" gives the hex of its hash. */
    public static String getPrefix(String path) {
        return Integer.toHexString(path.hashCode());
    }

    /** The part after the last "/", e.g. "/SD/Normal/a.MP4" gives "a.MP4". */
    public static String getSuffix(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A byte count for the list, e.g. 5242880 gives "5.0 MB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", size / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", size / (1024.0 * 1024));
    }
}
