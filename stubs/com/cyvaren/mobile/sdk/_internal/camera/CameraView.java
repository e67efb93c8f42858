/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

public class CameraView {
    private Object view;
    public Object getView() {  // FIXME return type Object/*?*/
        return view;
    }
}
