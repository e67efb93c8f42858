/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.camera;

import com.cyvaren.kmc.kui.uicontrols.data.Flash;

public class CameraDevice2 {
    private Flash flash;
    public void setFlash(Flash oFF) {
        this.flash = oFF;
    }
}
