// Stand-in for the vendor's video capture library (com.aware.video, not served by any registry).
package com.aware.video;

public enum CameraProperty {
    ROTATION_ANGLE, CAPTURE_WIDTH, CAPTURE_HEIGHT, PREVIEW_WIDTH
}
