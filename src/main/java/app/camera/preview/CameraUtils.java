package app.camera.preview;

import android.hardware.Camera;

/** Camera ids of the legacy camera API. */
public final class CameraUtils {

    private CameraUtils() {
    }

    /** Id of the first camera facing the given way (Camera.CameraInfo.CAMERA_FACING_*), or -1. */
    public static int getCameraIdByFacing(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    /** The back camera, which Camera.open() opens by default, or -1 without one. */
    public static int getDefaultCameraId() {
        return getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }
}
