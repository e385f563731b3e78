package common;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存：大小和清除. The cache is the app's internal cache folder and, where there is one,
 * its external cache folder.
 */
public class CacheManager {

    /**
     * The total size of the cache folders, as text such as "0B", "12.0KB" or "1.2MB".
     */
    public static String getCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is not available; sizeOf counts
        // a null or missing folder as 0 bytes.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        // Each unit is 1024 of the one below, so 1536 bytes gives "1.5KB" and 1572864 gives
        // "1.5MB".
        if (size < 1024 * 1024) {
            // Locale.US keeps the decimal separator a dot whatever the device language.
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.1fGB", size / (1024.0 * 1024 * 1024));
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder that cannot be read, and such a folder adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A folder is emptied first because File.delete only removes an empty one. A failed
            // delete is ignored and leaves that file in place.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }
}
