// Stand-in for the face capture library's camera preview base (facecapture.core.camera, not served by
// any registry): the settings the host gives a preview and the calls it makes on it; a subclass drives
// one camera API.
package facecapture.core.camera.base;

import android.app.Activity;
import android.content.Context;

import com.aware.cameracommon.views.AspectTextureView;

import app.camera.controller.events.PreviewEventHandler;
import facecapture.core.camera.capture.BaseCaptureComponent;

public abstract class BasePreview {
    public PreviewEventHandler errorListener;
    /** Scale of the preview on screen. */
    public float scaleFactor = 1f;
    /** Camera zoom, applied when zoomEnabled. */
    public float zoomLevel = 1f;
    public boolean zoomEnabled;
    public boolean autoFocusAllowed;
    public boolean exposureCompensated;
    public boolean previewEnabled;
    public boolean rearFacing;
    public boolean mirrored;
    public boolean phaseComplete;
    /** Clockwise rotation of the frames, in degrees. */
    public int rotationAngle;

    public abstract void setContext(Context context);

    public abstract void setTextureView(AspectTextureView textureView);

    public abstract void setFrameProcessor(BaseCaptureComponent frameProcessor);

    public abstract void openCamera(Activity activity, int cameraId);

    /** Starts handing frames to the frame processor for a capture with the named profile. */
    public abstract boolean startCapture(String profileName, boolean forRecording);

    public abstract void stopCapture();

    public abstract void setFlash(boolean on);

    public abstract void setAutoExposureLock(boolean locked);

    public abstract String getParametersText();


    public abstract void reset();

    /** Starts from the default camera settings: zoom applied at 1 (none), unit scale, front facing. */
    public void applySettings() {
        zoomEnabled = true;
        zoomLevel = 1f;
        scaleFactor = 1f;
        rearFacing = false;
    }

    /** Continuous focus leaves no room for triggered auto focus. */
    public void setContinuousFocus(Boolean continuous) {
        autoFocusAllowed = !continuous;
    }

    public void setPaused(boolean paused) {
        if (paused) {
            pause();
        } else {
            resume();
        }
    }

    public void setPhaseComplete(boolean complete) {
        phaseComplete = complete;
    }

    public int getOrientation() {
        return rotationAngle;
    }

    // A camera API closes its camera in one of these two and keeps the other's default.
    public void release() {
        closeCamera();
    }

    public void closeCamera() {
        release();
    }

    // Steps that only some camera APIs need; the others keep these defaults.
    public void startPreview() {
    }

    public void startPreviewCallback() {
    }

    public void restartPreview() {
    }

    public void triggerAutoFocus() {
    }

    public void setFpsRangeEnabled(Boolean enabled) {
    }

    public void setRecording(Boolean recording) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
