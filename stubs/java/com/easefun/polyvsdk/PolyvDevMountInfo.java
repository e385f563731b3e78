// Stand-in for the Polyv video SDK (com.easefun.polyvsdk, not served by any registry): the
// storage it can download to, read from the device.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.valrira.pmhallsubstudy.application.MyApplication;

/**
 * The device's storage: the shared storage ("internal SD card") and, when one is mounted, a
 * removable card. Sizes are in bytes.
 */
public class PolyvDevMountInfo {

    private static PolyvDevMountInfo instance;

    public static synchronized PolyvDevMountInfo getInstance() {
        if (instance == null) {
            instance = new PolyvDevMountInfo();
        }
        return instance;
    }

    /** The path of a mounted removable volume beside the shared storage, or null when there is none. */
    public String getExternalSDCardPath() {
        StorageManager storage = (StorageManager) MyApplication.getInstance().getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : storage.getStorageVolumes()) {
            if (volume.isRemovable() && !volume.isPrimary() && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                return volume.getDirectory().getPath();
            }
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
