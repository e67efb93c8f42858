// Stand-in for the face capture library's frame consumer base (facecapture.core.camera, not served by
// any registry): what a camera preview hands its frames and its start/stop to.
package facecapture.core.camera.capture;

import android.content.Context;
import android.util.Size;

import java.util.List;

public abstract class BaseCaptureComponent {

    /** Feeds one frame to the analysis; false when it could not be fed. */
    public abstract boolean processFrame(byte[] frame, int width, int height, Context context);

    /** Offers one frame for collection into the capture. */
    public abstract boolean collectFrame(byte[] frame, Context context, int width, int height);

    /** Starts a capture on frames of the given size and rotation, with the named profile. */
    public abstract boolean startPreview(int width, int height, int rotation, String profileName, Context context);

    /** Stops the capture; true when one had collected frames. */
    public abstract boolean stopPreview(Context context);

    /** The preview sizes the camera offers. */
    public abstract void addExternalResolutions(List<Size> sizes, boolean swappedDimensions);
}
