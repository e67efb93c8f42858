/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols;

import com.cyvaren.kmc.kui.uicontrols.data.GuidingLine;

import com.cyvaren.mobile.sdk._internal.camera.CameraView;
import com.cyvaren.kmc.kui.uicontrols.data.Symbology;

public class BarCodeCaptureView extends CameraView {
    private Symbology[] symbologies;
    public void setSymbologies(Symbology[] symbologys) {
        this.symbologies = symbologys;
    }
    public Object addBarCodeFoundListener(BarCodeFoundListener barCodeFoundListener) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public void readBarcode() {
        // FIXME body
        
    }
    private GuidingLine guidingLine;
    public void setGuidingLine(GuidingLine lANDSCAPE) {
        this.guidingLine = lANDSCAPE;
    }
}
