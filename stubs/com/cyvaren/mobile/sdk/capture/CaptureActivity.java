/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture;

import android.widget.LinearLayout;
import android.view.ViewGroup;
import com.cyvaren.kmc.kui.uicontrols.BarCodeFoundEvent;
import com.cyvaren.mobile.sdk._internal.camera.CameraView;
import com.cyvaren.mobile.sdk._internal.capture.CaptureCriteria;
import android.os.Bundle;
public class CaptureActivity {
    public void onCreate(Bundle savedInstanceState) {
        // FIXME body (overridden in IdCaptureActivity.java)
        
    }
    public void configureCaptureCriteria(CaptureCriteria criteria) {
        // FIXME body (overridden in IdCaptureActivity.java)
        
    }
    public void onCreate(Bundle savedInstanceState) {
        // FIXME body (overridden in IdCaptureBackActivity.java)
        
    }
    public CameraView createCameraView() {
        // FIXME body (overridden in IdCaptureBackActivity.java)
        return null;
    }
    public void barCodeFound(BarCodeFoundEvent barCodeFoundEvent) {
        // FIXME body (overridden in IdCaptureBackActivity.java)
        
    }
    public void addCameraView(ViewGroup container) {
        // FIXME body (overridden in IdCaptureBackActivity.java)
        
    }
    public void addControls(LinearLayout controlsBar) {
        // FIXME body (overridden in IdCaptureBackActivity.java)
        
    }
}
