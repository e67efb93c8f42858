/*
 * Passport capture experience holding an injected PassportDetector. Its two message overrides pass
 * straight to the base class, so their behaviour is unchanged.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.mobile.sdk.detector.PassportDetector;

import javax.inject.Inject;

public class PassportCaptureExperience extends DocumentBaseCaptureExperience {

    @Inject
    PassportDetector passportDetector;

    protected PassportCaptureExperience() {
        // Capture view and criteria both reach the base constructor as null.
        super(null, null);
    }

    @Override
    public void onUserInstructionMessage(CaptureMessage message) {
        super.onUserInstructionMessage(message);
    }

    @Override
    public void onSecondMessage(CaptureMessage message) {
        super.onSecondMessage(message);
    }

}
