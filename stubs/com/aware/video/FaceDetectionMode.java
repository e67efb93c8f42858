// Stand-in for the vendor's video capture library (com.aware.video, not served by any registry).
package com.aware.video;

public enum FaceDetectionMode {
    LOCKED_FACE_BY_SIZE, DOMINANT_FACE_BY_SIZE
}
