/* Stand-in for ML Kit face detection (no registry serves it): only the members this project's files call. */
package com.google.mlkit.vision.face;

public class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
