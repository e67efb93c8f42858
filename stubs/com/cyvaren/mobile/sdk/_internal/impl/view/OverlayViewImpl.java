/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import javax.inject.Inject;

/** The messages shown over the camera preview, one for each step of the capture guidance. */
public class OverlayViewImpl implements IOverlayView {
    private CaptureMessage instructionMsg = new CaptureMessage();
    private CaptureMessage centerMsg = new CaptureMessage();
    private CaptureMessage zoomInMsg = new CaptureMessage();
    private CaptureMessage zoomOutMsg = new CaptureMessage();
    private CaptureMessage holdParallelMsg = new CaptureMessage();
    private CaptureMessage rotateMsg = new CaptureMessage();
    private CaptureMessage steadyMsg = new CaptureMessage();
    private CaptureMessage capturedMsg = new CaptureMessage();
    private CaptureMessage tutorialDismissMsg = new CaptureMessage();

    @Inject
    public OverlayViewImpl() {
    }

    @Override
    public CaptureMessage getInstructionMsg() {
        return instructionMsg;
    }

    @Override
    public void setInstructionMsg(CaptureMessage captureMessage) {
        instructionMsg = captureMessage;
    }

    @Override
    public CaptureMessage getCenterMsg() {
        return centerMsg;
    }

    @Override
    public void setCenterMsg(CaptureMessage captureMessage) {
        centerMsg = captureMessage;
    }

    @Override
    public CaptureMessage getZoomInMsg() {
        return zoomInMsg;
    }

    @Override
    public void setZoomInMsg(CaptureMessage captureMessage) {
        zoomInMsg = captureMessage;
    }

    @Override
    public CaptureMessage getZoomOutMsg() {
        return zoomOutMsg;
    }

    @Override
    public void setZoomOutMsg(CaptureMessage captureMessage) {
        zoomOutMsg = captureMessage;
    }

    @Override
    public CaptureMessage getHoldParallelMsg() {
        return holdParallelMsg;
    }

    @Override
    public void setHoldParallelMsg(CaptureMessage captureMessage) {
        holdParallelMsg = captureMessage;
    }

    @Override
    public CaptureMessage getRotateMsg() {
        return rotateMsg;
    }

    @Override
    public void setRotateMsg(CaptureMessage captureMessage) {
        rotateMsg = captureMessage;
    }

    @Override
    public CaptureMessage getSteadyMsg() {
        return steadyMsg;
    }

    @Override
    public void setSteadyMsg(CaptureMessage captureMessage) {
        steadyMsg = captureMessage;
    }

    @Override
    public CaptureMessage getCapturedMsg() {
        return capturedMsg;
    }

    @Override
    public void setCapturedMsg(CaptureMessage captureMessage) {
        capturedMsg = captureMessage;
    }

    @Override
    public CaptureMessage getTutorialDismissMsg() {
        return tutorialDismissMsg;
    }

    @Override
    public void setTutorialDismissMsg(CaptureMessage captureMessage) {
        tutorialDismissMsg = captureMessage;
    }
}
