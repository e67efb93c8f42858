/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiJsonExactionHelper;
import com.cyvaren.mobile.sdk.capture.parameter.LookAndFeelParameters;
import com.cyvaren.mobile.sdk.capture.parameter.ProcessingParameters;

public class CheckCaptureModule {
    public Object getProcessingParameters(ProcessingParameters get) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public Object getLookAndFeelParameters(LookAndFeelParameters get) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    private Object ktaUri;
    public Object getKtaUri() {  // FIXME return type Object/*?*/
        return ktaUri;
    }
    private Object rttiUri;
    public Object getRttiUri() {  // FIXME return type Object/*?*/
        return rttiUri;
    }
    public Object getIParameters(CheckParameters get) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
    public Object getIJsonExactionHelper(RttiJsonExactionHelper get) {  // FIXME return type Object/*?*/
        // FIXME body
        return null;
    }
}
