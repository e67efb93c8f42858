/*
 * Criteria holder for fixed-aspect-ratio capture that picks a device-dependent default glare
 * threshold and turns off orientation and auto-rotation in the base detection settings.
 * Orientation cannot be switched back on through this holder.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.kmc.ken.engines.data.FixedAspectRatioDetectionSettings;
import com.cyvaren.kmc.kui.uicontrols.Utility;

public class FixedAspectRatioExperienceCriteriaHolder extends DocumentBaseCaptureExperienceCriteriaHolder {

    /**
     * Default glare threshold, lower on some devices.
     */
    private final double glareThreshold;

    //
    // Document specific fields
    //

    private FixedAspectRatioDetectionSettings detectionSettings = new FixedAspectRatioDetectionSettings();

    public FixedAspectRatioExperienceCriteriaHolder() {
        // The threshold is 0.012 when any of the six camera flags in Utility is set, otherwise
        // 0.018. For example, a device with none of the flags set gets 0.018 from
        // getDefaultGlareThreshold.
        glareThreshold = Utility.isHighResolutionCamera || Utility.isLowLightCamera || Utility.isWideAngleCamera || Utility.isHdrCamera
                || Utility.isOisCamera || Utility.isDualCamera ? 0.012 : 0.018;

        // Together with the empty setOrientationEnabled override, this keeps orientation off for
        // the life of the holder.
        baseDetectionSettings.setOrientationEnabled(false);
        baseDetectionSettings.setAutoRotateEnabled(false);
        baseDetectionSettings.setGlareThreshold(glareThreshold);
    }

    // Document specific getters-setters and overrides

    public void setDetectionSettings(final FixedAspectRatioDetectionSettings detectionSettings) {
        this.detectionSettings = detectionSettings;
    }

    public FixedAspectRatioDetectionSettings getDetectionSettings() {
        return this.detectionSettings;
    }

    @Override
    public double getDefaultGlareThreshold() {
        return glareThreshold;
    }

    @Override
    public void setOrientationEnabled(boolean orientationEnabled) {
        //Does not takes any action when orientation is enabled for FixedAspectRatioCaptureExperience
    }
}
