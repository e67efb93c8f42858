/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.capture;

public class CaptureCriteria {
    private int pitchThreshold;
    public void setPitchThreshold(int intValue) {
        this.pitchThreshold = intValue;
    }
    private int rollThreshold;
    public void setRollThreshold(int intValue) {
        this.rollThreshold = intValue;
    }
}
