/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

import com.cyvaren.mobile.sdk._internal.impl.camera.StorageType;
public interface IVideoResourceProvider {
    Object setVideoSource(Object videoSource, Object videoParameters);  // FIXME return type Object/*?*/
    void setStorage(String path, StorageType storageType);
    IVideoResource getResource();
}
