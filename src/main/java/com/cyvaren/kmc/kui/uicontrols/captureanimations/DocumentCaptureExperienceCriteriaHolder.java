package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;
import com.cyvaren.kmc.kui.uicontrols.Utility;

/**
 * Criteria holder for the {@link DocumentCaptureExperience}.
 *
 * See {@link DocumentBaseCaptureExperienceCriteriaHolder}.
 *
 */
public class DocumentCaptureExperienceCriteriaHolder extends DocumentBaseCaptureExperienceCriteriaHolder {
    /**
     * Default glare threshold, lower on some devices.
     */
    private final double glareThreshold;

    //
    // Document specific fields
    //

    private DocumentDetectionSettings detectionSettings = new DocumentDetectionSettings();

    public DocumentCaptureExperienceCriteriaHolder() {
        // 0.012 if any listed camera flag is set, otherwise 0.015. The value is fixed at
        // construction.
        glareThreshold = Utility.isHighResolutionCamera || Utility.isLowLightCamera || Utility.isWideAngleCamera || Utility.isHdrCamera
                || Utility.isOisCamera || Utility.isDualCamera ? 0.012 : 0.015;

        // Seeds the base settings so the default glare threshold is active until changed.
        baseDetectionSettings.setGlareThreshold(glareThreshold);
    }

    /**
     * Copies the glare threshold and duplicates the detection settings, so the copy shares no
     * settings object with the source.
     */
    DocumentCaptureExperienceCriteriaHolder(final DocumentCaptureExperienceCriteriaHolder copy) {
        super(copy);
        this.glareThreshold = copy.glareThreshold;
        this.setDetectionSettings(new DocumentDetectionSettings(copy.getDetectionSettings()));
    }

    // Document specific getters-setters and overrides

    public void setDetectionSettings(final DocumentDetectionSettings detectionSettings) {
        // Stores the given object as is. Later changes to it show through this holder.
        this.detectionSettings = detectionSettings;
    }

    /**
     * Returns the live settings object, not a copy.
     */
    public DocumentDetectionSettings getDetectionSettings() {
        return this.detectionSettings;
    }

    @Override
    public double getDefaultGlareThreshold() {
        return glareThreshold;
    }

    /**
     * Setting flash capture for {@link DocumentCaptureExperience} does not have any effect
     */
    @Override
    public void setFlashCaptureEnabled(boolean flashCaptureEnabled) {
        // NOP
    }
}
