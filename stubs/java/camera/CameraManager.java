// Stand-in for the zxing Android sample's camera.CameraManager (not served by any registry): the
// app runs without a camera, and a picture of a code can be held up to it instead.
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

/**
 * The camera of the code scanner. There is no camera here, so there is no framing rectangle and
 * the viewfinder draws nothing. Its frame is the picture whose path the system property
 * "studyhall.camera.frame" names; without it no frame is captured.
 */
public final class CameraManager {

    private static final CameraManager instance = new CameraManager();

    public static CameraManager get() {
        return instance;
    }

    /** The part of the preview to scan; null since no camera preview is open. */
    public Rect getFramingRect() {
        // Always null here; zxing's gives a rectangle while its camera is open.
        return null;
    }

    /** The frame the camera sees now, or null when it sees none. */
    public Bitmap requestPreviewFrame() {
        String path = System.getProperty("studyhall.camera.frame");
        // Decoded on this thread; zxing posts frames to a handler instead.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
