// Stand-in for the zxing Android sample's camera.CameraManager (not served by any registry): the
// app runs without a camera.
package camera;

import android.graphics.Rect;

/**
 * The camera of the code scanner. There is no camera here, so there is no framing rectangle and
 * the viewfinder draws nothing.
 */
public final class CameraManager {

    private static final CameraManager instance = new CameraManager();

    public static CameraManager get() {
        return instance;
    }

    /** The part of the preview to scan; null since no camera preview is open. */
    public Rect getFramingRect() {
        return null;
    }
}
