/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

import com.cyvaren.mobile.sdk._internal.impl.camera.StorageType;

/** Gives the video played in place of the camera. */
public interface IVideoResourceProvider {
    void setStorage(String path, StorageType storageType);

    IVideoResource getResource();

    /** The video at the path, stored as the parameters say. */
    default void setVideoSource(String videoSource, StorageType videoParameters) {
        setStorage(videoSource, videoParameters);
    }
}
