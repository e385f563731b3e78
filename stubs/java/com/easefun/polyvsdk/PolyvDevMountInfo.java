// Stand-in for the Polyv video SDK (com.easefun.polyvsdk, not served by any registry): the
// storage it can download to, read from the device.
package com.easefun.polyvsdk;

import android.os.Environment;
import android.os.StatFs;

/**
 * The device's storage: the shared storage ("internal SD card") and, when the primary external
 * storage is a removable card, that card. Sizes are in bytes.
 */
public class PolyvDevMountInfo {

    private static PolyvDevMountInfo instance;

    public static synchronized PolyvDevMountInfo getInstance() {
        if (instance == null) {
            instance = new PolyvDevMountInfo();
        }
        return instance;
    }

    /** The removable card's path, or null when there is no mounted removable card. */
    public String getExternalSDCardPath() {
        if (Environment.isExternalStorageRemovable()
                && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return null;
    }

    public long getSDCardTotalSpace() {
        return new StatFs(getExternalSDCardPath()).getTotalBytes();
    }

    public long getSDCardAvailSpace() {
        return new StatFs(getExternalSDCardPath()).getAvailableBytes();
    }

    /** The shared storage's path. */
    public String getInternalSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /** Size of the device's internal storage (the data partition). */
    public static long getTotalInternalMemorySize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    public static long getAvailableInternalMemorySize() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }
}
