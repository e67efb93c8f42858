/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.view;

import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage;

public interface IOverlayView {
    CaptureMessage getInstructionMsg();
    void setInstructionMsg(CaptureMessage captureMessage);
    CaptureMessage getCenterMsg();
    void setCenterMsg(CaptureMessage captureMessage);
    CaptureMessage getZoomInMsg();
    void setZoomInMsg(CaptureMessage captureMessage);
    CaptureMessage getZoomOutMsg();
    void setZoomOutMsg(CaptureMessage captureMessage);
    CaptureMessage getHoldParallelMsg();
    void setHoldParallelMsg(CaptureMessage captureMessage);
    CaptureMessage getRotateMsg();
    void setRotateMsg(CaptureMessage captureMessage);
    CaptureMessage getSteadyMsg();
    void setSteadyMsg(CaptureMessage captureMessage);
    CaptureMessage getCapturedMsg();
    void setCapturedMsg(CaptureMessage captureMessage);
    CaptureMessage getTutorialDismissMsg();
    void setTutorialDismissMsg(CaptureMessage captureMessage);
}
