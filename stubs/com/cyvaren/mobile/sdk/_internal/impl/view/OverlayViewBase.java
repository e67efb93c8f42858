/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.cyvaren.kmc.kui.uicontrols.captureanimations.CaptureMessage;
import com.cyvaren.mobile.sdk._internal.view.CameraOverlayView;
import com.cyvaren.mobile.sdk._internal.view.GuidanceOverlay;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;
import com.cyvaren.mobile.sdk._internal.view.OverlayAnimation;
import com.cyvaren.mobile.sdk._internal.view.OverlayController;
import com.cyvaren.mobile.sdk._internal.view.OverlayFrame;
import com.cyvaren.mobile.sdk._internal.view.OverlaySettings;

/**
 * The view drawn over the camera preview: the guidance frame and its layers, and the messages shown
 * for each step of the capture guidance.
 */
public class OverlayViewBase extends FrameLayout implements IOverlayView {
    protected GuidanceOverlay _documentOverlayFrameView;
    protected OverlayController _controller;
    protected OverlaySettings _settings;
    protected OverlayAnimation _circleAnimationView;
    protected CameraOverlayView _debugView;
    protected OverlayFrame _capturedImageView;
    private double overlayAspectRatio;
    private boolean instructionMessageVisible;
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage instructionMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage centerMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage zoomInMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage zoomOutMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage holdParallelMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage rotateMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage steadyMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage capturedMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();
    private com.cyvaren.mobile.sdk._internal.capture.CaptureMessage tutorialDismissMsg =
            new com.cyvaren.mobile.sdk._internal.capture.CaptureMessage();

    public OverlayViewBase(Context context) {
        super(context);
        _circleAnimationView = new OverlayAnimation(context);
        _debugView = new CameraOverlayView(context);
        _capturedImageView = new OverlayFrame(context);
        setup(context);
    }

    /** Sets the overlay up; subclasses give their messages here. */
    public void setup(Context context) {
    }

    /** Puts the overlay back as it is before a capture. */
    public void resetOverlay() {
    }

    public void setUserInstructionMessage(CaptureMessage message) {
        setInstructionMsg(message.internalMessage);
    }

    public void showInstructionMessage() {
        setInstructionMessageVisible(true);
    }

    public void setInstructionMessageVisible(boolean visible) {
        instructionMessageVisible = visible;
        instructionMsg.setVisible(visible);
    }

    public boolean isInstructionMessageVisible() {
        return instructionMessageVisible;
    }

    public void setOverlayAspectRatio(double aspectRatio) {
        overlayAspectRatio = aspectRatio;
        if (_documentOverlayFrameView != null) {
            _documentOverlayFrameView.setOverlayAspectRatio(aspectRatio);
        }
    }

    public double getOverlayAspectRatio() {
        return overlayAspectRatio;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getInstructionMsg() {
        return instructionMsg;
    }

    @Override
    public void setInstructionMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        instructionMsg = captureMessage;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getCenterMsg() {
        return centerMsg;
    }

    @Override
    public void setCenterMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        centerMsg = captureMessage;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getZoomInMsg() {
        return zoomInMsg;
    }

    @Override
    public void setZoomInMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        zoomInMsg = captureMessage;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getZoomOutMsg() {
        return zoomOutMsg;
    }

    @Override
    public void setZoomOutMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        zoomOutMsg = captureMessage;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getHoldParallelMsg() {
        return holdParallelMsg;
    }

    @Override
    public void setHoldParallelMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        holdParallelMsg = captureMessage;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getRotateMsg() {
        return rotateMsg;
    }

    @Override
    public void setRotateMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        rotateMsg = captureMessage;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getSteadyMsg() {
        return steadyMsg;
    }

    @Override
    public void setSteadyMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        steadyMsg = captureMessage;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getCapturedMsg() {
        return capturedMsg;
    }

    @Override
    public void setCapturedMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        capturedMsg = captureMessage;
    }

    @Override
    public com.cyvaren.mobile.sdk._internal.capture.CaptureMessage getTutorialDismissMsg() {
        return tutorialDismissMsg;
    }

    @Override
    public void setTutorialDismissMsg(com.cyvaren.mobile.sdk._internal.capture.CaptureMessage captureMessage) {
        tutorialDismissMsg = captureMessage;
    }
}
