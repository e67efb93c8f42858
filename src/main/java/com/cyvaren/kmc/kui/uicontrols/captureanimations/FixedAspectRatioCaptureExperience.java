/*
 * Capture experience for fixed-aspect-ratio documents that holds an injected
 * FixedAspectRatioDetector and does nothing in all four capture message callbacks.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.mobile.sdk.detector.FixedAspectRatioDetector;

import javax.inject.Inject;

public class FixedAspectRatioCaptureExperience extends DocumentBaseCaptureExperience {

    @Inject
    FixedAspectRatioDetector aspectRatioDetector;

    protected FixedAspectRatioCaptureExperience() {
        // Passes null for both the capture view and the criteria to the base constructor.
        super(null, null);
    }

    @Override
    public void onFirstMessage(CaptureMessage message) {
    }

    @Override
    public void onSecondMessage(CaptureMessage message) {
    }

    @Override
    public void onThirdMessage(CaptureMessage message) {
    }

    @Override
    public void onFourthMessage(CaptureMessage message) {
    }
}
