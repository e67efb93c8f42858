/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

public class DocumentBaseCaptureExperienceCriteriaHolder {
    private final DocumentCaptureExperienceCriteriaHolder documentCaptureExperienceCriteriaHolder;
    public DocumentBaseCaptureExperienceCriteriaHolder(DocumentCaptureExperienceCriteriaHolder documentCaptureExperienceCriteriaHolder) {
        this.documentCaptureExperienceCriteriaHolder = documentCaptureExperienceCriteriaHolder;
    }
    public DocumentBaseCaptureExperienceCriteriaHolder() {
    }
    public double getDefaultGlareThreshold() {
        // FIXME body (overridden in FixedAspectRatioExperienceCriteriaHolder.java)
        return 0;
    }
    public void setOrientationEnabled(boolean orientationEnabled) {
        // FIXME body (overridden in FixedAspectRatioExperienceCriteriaHolder.java)
        
    }
    public double getDefaultGlareThreshold() {
        // FIXME body (overridden in DocumentCaptureExperienceCriteriaHolder.java)
        return 0;
    }
    public void setFlashCaptureEnabled(boolean flashCaptureEnabled) {
        // FIXME body (overridden in DocumentCaptureExperienceCriteriaHolder.java)
        
    }
    public void setGlareDetectionEnabled(boolean enabled) {
        // FIXME body (overridden in PassportCaptureExperienceCriteriaHolder.java)
        
    }
    public void setGlareThreshold(double glareThreshold) {
        // FIXME body (overridden in PassportCaptureExperienceCriteriaHolder.java)
        
    }
    public void setGlareTiltAngle(int glareTiltAngle) {
        // FIXME body (overridden in PassportCaptureExperienceCriteriaHolder.java)
        
    }
    public int getGlareTiltAngle() {
        // FIXME body (overridden in PassportCaptureExperienceCriteriaHolder.java)
        return 0;
    }
    public double getGlareThreshold() {
        // FIXME body (overridden in PassportCaptureExperienceCriteriaHolder.java)
        return 0;
    }
    public double getDefaultGlareThreshold() {
        // FIXME body (overridden in PassportCaptureExperienceCriteriaHolder.java)
        return 0;
    }
    public void setLaunchGlareRemoverExperience(boolean launchGlareRemoverExperience) {
        // FIXME body (overridden in PassportCaptureExperienceCriteriaHolder.java)
        
    }
}
