/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

/** How frames are checked for a document: glare limit, orientation and auto-rotation. */
public class DocumentDetectionSettings {
    private double glareThreshold;
    private boolean orientationEnabled = true;
    private boolean autoRotateEnabled = true;

    public DocumentDetectionSettings() {
    }

    public DocumentDetectionSettings(DocumentDetectionSettings copy) {
        this.glareThreshold = copy.glareThreshold;
        this.orientationEnabled = copy.orientationEnabled;
        this.autoRotateEnabled = copy.autoRotateEnabled;
    }

    public double getGlareThreshold() {
        return glareThreshold;
    }

    public void setGlareThreshold(double glareThreshold) {
        this.glareThreshold = glareThreshold;
    }

    public boolean isOrientationEnabled() {
        return orientationEnabled;
    }

    public void setOrientationEnabled(boolean orientationEnabled) {
        this.orientationEnabled = orientationEnabled;
    }

    public boolean isAutoRotateEnabled() {
        return autoRotateEnabled;
    }

    public void setAutoRotateEnabled(boolean autoRotateEnabled) {
        this.autoRotateEnabled = autoRotateEnabled;
    }
}
