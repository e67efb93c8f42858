package com.cyvaren.mobile.sdk._internal.detection;

import android.graphics.PointF;

/**
 * Encapsulates information about detected face.
 */

public interface IFaceDetectionResult {
    /**
     * Gets confidence level of detected face.
     * @return Returns confidence level
     */
    float getConfidence();

    /**
     * Gets sharpness of detected face.
     * @return Returns sharpness value
     */
    float getSharpness();

    /**
     * Gets face in-plane rotation.
     * @return Returns rotation
     */
    float getRotation();

    /**
     * Gets face size within the image.
     * @return Returns size
     */
    float getSize();

    /**
     * Gets relative face scale.
     * @return Returns scale value
     */
    float getScale();

    /**
     * Gets position of the face center within the source frame.
     * @return position of the face center within the source frame
     */
    PointF getFaceCenter();
}
