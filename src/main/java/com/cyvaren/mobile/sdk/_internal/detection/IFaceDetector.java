package com.cyvaren.mobile.sdk._internal.detection;

import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.SelfieDetectionSettings;

public interface IFaceDetector {
    /**
     * Frees resources taken by face detector.
     */
    void release();

    /**
     * Returns a flag, that indicates whether the face detector is initialized. True, if it is initialized.
     * @return true, if it is initialized
     */
    boolean isReady();

    /**
     * Detects face in provided image
     * @param parameters detection settings
     * @param image image to detect face in
     * @param rotationAngle frame rotation angle
     * @return An {@link IFaceDetectionResult} object.
     */
    IFaceDetectionResult detectFace(SelfieDetectionSettings parameters, Bitmap image, int rotationAngle);

    /**
     * Detects face in provided image
     * @param parameters detection settings
     * @param image image to detect face in, as array of bytes
     * @param rotationAngle frame rotation angle
     * @param width image width, in pixels
     * @param height image height, in pixels
     * @return An {@link IFaceDetectionResult} object.
     */
    IFaceDetectionResult detectFaceFromBytes(SelfieDetectionSettings parameters, byte[] image, int rotationAngle, int width, int height);
}
