/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.engine;

import com.cyvaren.mobile.sdk.device.DeviceInfo2;

/** The extraction pipeline suited to the device. */
public class ExtractionPipeline {
    private final DeviceInfo2 deviceInfo;

    public ExtractionPipeline(DeviceInfo2 deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public DeviceInfo2 getDeviceInfo() {
        return deviceInfo;
    }
}
