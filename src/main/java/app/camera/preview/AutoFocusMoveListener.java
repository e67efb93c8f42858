package app.camera.preview;

import android.hardware.Camera;

/** Stamps the preview's last auto focus time when the lens stops moving. */
public class AutoFocusMoveListener implements Camera.AutoFocusMoveCallback {
    public final CameraPreview preview;

    public AutoFocusMoveListener(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        if (!start) {
            preview.lastAutoFocusTime = System.currentTimeMillis();
        }
    }
}
