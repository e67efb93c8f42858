package app.camera.preview;

import android.hardware.Camera;

/** Stamps the preview's last auto focus time when a triggered focus ends. */
public class AutoFocusListener implements Camera.AutoFocusCallback {
    public final CameraPreview preview;

    public AutoFocusListener(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        preview.lastAutoFocusTime = System.currentTimeMillis();
    }
}
