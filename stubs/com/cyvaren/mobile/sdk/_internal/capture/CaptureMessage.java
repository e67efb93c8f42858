/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.capture;

public class CaptureMessage {

    public static class KUIMessageOrientation {
    }
    private boolean visible;
    public boolean isVisible() {
        return visible;
    }
    public Object copy() {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    private Object orientation;
    public Object getOrientation() {  // FIXME return type Object/*?*/
        return orientation;
    }
    private int width;
    public int getWidth() {
        return width;
    }
    private boolean height;
    public boolean getHeight() {
        return height;
    }
}
