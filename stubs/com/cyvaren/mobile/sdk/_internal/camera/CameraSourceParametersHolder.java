/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

public class CameraSourceParametersHolder {
    public static Object hasParameters() {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    private static Object sourceType;
    public static Object getSourceType() {  // FIXME return type Object/*?*/
        return sourceType;
    }
    private static Object videoSource;
    public static Object getVideoSource() {  // FIXME return type Object/*?*/
        return videoSource;
    }
    private static Object videoParameters;
    public static Object getVideoParameters() {  // FIXME return type Object/*?*/
        return videoParameters;
    }
    private static boolean cameraSourceType;
    public static boolean getCameraSourceType() {
        return cameraSourceType;
    }
}
