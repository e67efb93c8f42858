/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

import com.cyvaren.mobile.sdk._internal.impl.camera.StorageType;
import com.cyvaren.mobile.sdk._internal.impl.camera.VideoPlayerCameraSourceType;

/**
 * The source the capture takes frames from when it is not the device's camera: a video, where it
 * is stored, and what kind of source plays it. Without parameters the device camera is used.
 */
public final class CameraSourceParametersHolder {
    private static VideoPlayerCameraSourceType sourceType;
    private static String videoSource;
    private static StorageType videoParameters;

    private CameraSourceParametersHolder() {
    }

    public static synchronized void setParameters(VideoPlayerCameraSourceType type, String source, StorageType storage) {
        sourceType = type;
        videoSource = source;
        videoParameters = storage;
    }

    public static synchronized boolean hasParameters() {
        return sourceType != null;
    }

    public static synchronized VideoPlayerCameraSourceType getSourceType() {
        return sourceType;
    }

    public static synchronized String getVideoSource() {
        return videoSource;
    }

    public static synchronized StorageType getVideoParameters() {
        return videoParameters;
    }
}
