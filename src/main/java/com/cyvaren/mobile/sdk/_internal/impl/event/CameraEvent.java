package com.cyvaren.mobile.sdk._internal.impl.event;

import com.cyvaren.mobile.sdk._internal.camera.CameraDevice2;

/**
 * Contains the camera event data.
 */
public class CameraEvent {

    /**
     * The primary and secondary subclasses set this to 0 and cameraInfo to null.
     */
    public final long timestamp;
    public final CameraDevice2 cameraInfo;

    /**
     * Initializes a new instance of the {@code CameraEvent} class.
     *
     * @param cameraInfo
     *            The camera information.
     * @param timestamp
     *            The timestamp of the {@code CameraEvent} action.
     */
    public CameraEvent(CameraDevice2 cameraInfo, long timestamp) {
        this.timestamp = timestamp;
        this.cameraInfo = cameraInfo;

    }

}
