/*
 * Criteria holder for passport capture that adds passport detection settings and ignores every
 * glare-related setter. Glare detection, threshold, tilt angle and the glare remover launch flag
 * therefore stay at the base holder's values. The glare getters simply return those base values.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.kmc.ken.engines.data.PassportDetectionSettings;

/**
 * Criteria holder for the {@link PassportCaptureExperience}.
 *
 * See {@link DocumentBaseCaptureExperienceCriteriaHolder}.
 *
 */
public class PassportCaptureExperienceCriteriaHolder extends DocumentBaseCaptureExperienceCriteriaHolder {

    private PassportDetectionSettings passportDetectionSettings = new PassportDetectionSettings();

    // Document specific getters-setters and overrides

    public void setDetectionSettings(final PassportDetectionSettings passportDetectionSettings) {
        // Stores the reference as given, null included; read it back with
        // getPassportDetectionSettings.
        this.passportDetectionSettings = passportDetectionSettings;
    }

    public PassportDetectionSettings getPassportDetectionSettings() {
        return this.passportDetectionSettings;
    }

    @Override
    public void setGlareDetectionEnabled(boolean enabled) {
        // ignored
    }

    /**
     * A caller setting, say, 0.02 here still reads the base value from getGlareThreshold.
     */
    @Override
    public void setGlareThreshold(double glareThreshold) {
        // ignored
    }

    @Override
    public void setGlareTiltAngle(int glareTiltAngle) {
        // ignored
    }
    @Override
    public int getGlareTiltAngle() {
        return super.getGlareTiltAngle();
    }

    @Override
    public double getGlareThreshold() {
        return super.getGlareThreshold();
    }

    @Override
    public double getDefaultGlareThreshold() {
        return super.getDefaultGlareThreshold();
    }

    @Override
    public void setLaunchGlareRemoverExperience(boolean launchGlareRemoverExperience) {
        // ignored
    }
}
