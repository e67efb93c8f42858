/*
 * Plain settings holder for selfie capture: focus defaults to on, near-and-far capture to off, and
 * detection settings to a new SelfieDetectionSettings instance.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.kmc.ken.engines.data.SelfieDetectionSettings;

/**
 * Criteria holder for the {@link SelfieCaptureExperience}.
 *
 */
public class SelfieCaptureExperienceCriteriaHolder {
    /**
     * A flag to enable focus.
     */
    private boolean focusEnabled = true;

    /**
     * A flag to enable near and far capture.
     */
    private boolean nearAndFarCaptureEnabled = false;

    /**
     * {@link SelfieDetectionSettings}
     */
    private SelfieDetectionSettings detectionSettings = new SelfieDetectionSettings();

    public void setDetectionSettings(final SelfieDetectionSettings detectionSettings) {
        // Keeps the caller's object rather than a copy, so later changes to it affect this holder.
        this.detectionSettings = detectionSettings;
    }

    public boolean isFocusEnabled() {
        return focusEnabled;
    }

    public boolean isNearAndFarCaptureEnabled() {
        return nearAndFarCaptureEnabled;
    }

    public void setFocusEnabled(final boolean focusEnabled) {
        this.focusEnabled = focusEnabled;
    }

    public void setNearAndFarCaptureEnabled(boolean nearAndFarCaptureEnabled) {
        this.nearAndFarCaptureEnabled = nearAndFarCaptureEnabled;
    }

    public SelfieDetectionSettings getDetectionSettings() {
        // Returns the stored object itself, so edits made through it change this holder's
        // settings.
        return this.detectionSettings;
    }
}
