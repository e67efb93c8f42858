/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

import com.google.mlkit.vision.face.FaceDetector;

public class SelfieDetectionSettings {
    private FaceDetector minFaceSize;
    public FaceDetector getMinFaceSize() {
        return minFaceSize;
    }
}
