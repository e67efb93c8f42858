/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.camera;

/** Where a video played in place of the camera is stored. */
public enum StorageType {
    FILE, ASSET
}
