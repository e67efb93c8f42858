/*
 * Selfie capture experience that adds an injected face detector to the base selfie fields.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.mobile.sdk._internal.detection.IFaceDetector;

import javax.inject.Inject;

public class SelfieCaptureExperience extends SelfieBaseCaptureExperience {

    @Inject
    IFaceDetector faceDetector;

}
