/*
 * Mutable holder filled through setters, unlike the getter-only answer beans. storageName and
 * storagePath label and locate a place, while totalSize and avaSize give its capacity and the
 * space still free.
 */
package com.valrira.pmhallsubstudy.bean;

/** A place downloads can be stored, listed on the download path screen; sizes in bytes. */
public class StorageBean {
    private String storageName;
    private String storagePath;
    private long totalSize;
    /**
     * A long rather than an int, because byte counts pass int's limit of 2,147,483,647 (about 2
     * GB) on ordinary storage.
     */
    private long avaSize;

    public String getStorageName() {
        return storageName;
    }

    public void setStorageName(String storageName) {
        this.storageName = storageName;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getAvaSize() {
        return avaSize;
    }

    public void setAvaSize(long avaSize) {
        this.avaSize = avaSize;
    }
}
