/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

/** The capture rules shared by the document experiences: glare handling, orientation, flash. */
public class DocumentBaseCaptureExperienceCriteriaHolder {
    protected DocumentDetectionSettings baseDetectionSettings = new DocumentDetectionSettings();
    private boolean glareDetectionEnabled = true;
    private int glareTiltAngle;
    private boolean flashCaptureEnabled;
    private boolean launchGlareRemoverExperience;
    private int stabilityThreshold;
    private boolean stabilityThresholdEnabled;

    public DocumentBaseCaptureExperienceCriteriaHolder() {
    }

    public DocumentBaseCaptureExperienceCriteriaHolder(DocumentBaseCaptureExperienceCriteriaHolder copy) {
        baseDetectionSettings = new DocumentDetectionSettings(copy.baseDetectionSettings);
        glareDetectionEnabled = copy.glareDetectionEnabled;
        glareTiltAngle = copy.glareTiltAngle;
        flashCaptureEnabled = copy.flashCaptureEnabled;
        launchGlareRemoverExperience = copy.launchGlareRemoverExperience;
        stabilityThreshold = copy.stabilityThreshold;
        stabilityThresholdEnabled = copy.stabilityThresholdEnabled;
    }

    /** The glare limit a new holder starts with. */
    public double getDefaultGlareThreshold() {
        return baseDetectionSettings.getGlareThreshold();
    }

    public double getGlareThreshold() {
        return baseDetectionSettings.getGlareThreshold();
    }

    public void setGlareThreshold(double glareThreshold) {
        baseDetectionSettings.setGlareThreshold(glareThreshold);
    }

    public void setOrientationEnabled(boolean orientationEnabled) {
        baseDetectionSettings.setOrientationEnabled(orientationEnabled);
    }

    public void setGlareDetectionEnabled(boolean enabled) {
        glareDetectionEnabled = enabled;
    }

    public int getGlareTiltAngle() {
        return glareTiltAngle;
    }

    public void setGlareTiltAngle(int glareTiltAngle) {
        this.glareTiltAngle = glareTiltAngle;
    }

    public void setFlashCaptureEnabled(boolean flashCaptureEnabled) {
        this.flashCaptureEnabled = flashCaptureEnabled;
    }

    public void setLaunchGlareRemoverExperience(boolean launchGlareRemoverExperience) {
        this.launchGlareRemoverExperience = launchGlareRemoverExperience;
    }

    /** The detection settings the frames are checked with. */
    public void setDetectionSettings(DocumentDetectionSettings detectionSettings) {
        baseDetectionSettings = detectionSettings;
    }

    public void setStabilityThreshold(int stabilityThreshold) {
        this.stabilityThreshold = stabilityThreshold;
    }

    public int getStabilityThreshold() {
        return stabilityThreshold;
    }

    public void setStabilityThresholdEnabled(boolean enabled) {
        stabilityThresholdEnabled = enabled;
    }

    public boolean isStabilityThresholdEnabled() {
        return stabilityThresholdEnabled;
    }
}
