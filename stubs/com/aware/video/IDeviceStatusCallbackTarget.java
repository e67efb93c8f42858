// Stand-in for the vendor's video capture library (com.aware.video, not served by any registry).
package com.aware.video;

public interface IDeviceStatusCallbackTarget {
    void deviceStatusCallback(IVideo.ICamera camera, DeviceStatus status);
}
