package app.camera.preview;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

/** Camera2 ids and the NV21 to RGB conversion of preview frames. */
public final class YuvConverter {

    private YuvConverter() {
    }

    /** Id of the first Camera2 camera whose lens faces the given way (LENS_FACING_*), or -1. */
    public static int findCameraId(Context context, int lensFacing) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) {
                    return Integer.parseInt(id);
                }
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /** True when the camera exists and has more than legacy Camera2 support. */
    public static boolean isCamera2Supported(Context context, int cameraId) {
        if (cameraId < 0) {
            return false;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            Integer level = manager.getCameraCharacteristics(String.valueOf(cameraId))
                    .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            return level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Converts an NV21 frame (a width x height Y plane, then interleaved V/U at half resolution) to
     * ARGB pixels in argb and to BGR24 bytes in bgr, with the BT.601 integer coefficients.
     */
    public static void convert(byte[] bgr, int[] argb, byte[] nv21, int width, int height) {
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            int uv = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int index = row * width + col;
                int y = Math.max((nv21[index] & 0xFF) - 16, 0) * 1192;
                int pair = uv + (col & ~1);
                int v = (nv21[pair] & 0xFF) - 128;
                int u = (nv21[pair + 1] & 0xFF) - 128;
                int r = clamp((y + 1634 * v) >> 10);
                int g = clamp((y - 833 * v - 400 * u) >> 10);
                int b = clamp((y + 2066 * u) >> 10);
                argb[index] = 0xFF000000 | (r << 16) | (g << 8) | b;
                bgr[index * 3] = (byte) b;
                bgr[index * 3 + 1] = (byte) g;
                bgr[index * 3 + 2] = (byte) r;
            }
        }
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
