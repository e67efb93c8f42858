/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

/** How frames are checked for a face: the smallest face, as a share of the image width. */
public class SelfieDetectionSettings {
    private double minFaceSize = 0.15;

    public double getMinFaceSize() {
        return minFaceSize;
    }

    public void setMinFaceSize(double minFaceSize) {
        this.minFaceSize = minFaceSize;
    }
}
