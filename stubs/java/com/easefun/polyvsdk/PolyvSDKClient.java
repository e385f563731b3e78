// Stand-in for the Polyv video SDK (com.easefun.polyvsdk, not served by any registry): its client,
// holding where downloads go.
package com.easefun.polyvsdk;

import java.io.File;

/**
 * The video SDK's client; it keeps the folder videos are downloaded to.
 */
public class PolyvSDKClient {

    private static PolyvSDKClient instance;

    private File downloadDir;

    public static synchronized PolyvSDKClient getInstance() {
        if (instance == null) {
            instance = new PolyvSDKClient();
        }
        return instance;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }
}
