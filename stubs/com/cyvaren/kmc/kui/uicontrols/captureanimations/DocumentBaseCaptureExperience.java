/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedListener;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;

import java.util.ArrayList;
import java.util.List;
import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk.detector.DocumentDetector;

/**
 * A capture experience over a camera view: it guides the user with messages and a frame, and
 * captures once the document is found steady.
 */
public class DocumentBaseCaptureExperience {
    protected final Context context;
    protected ImageCaptureView imageCaptureView;
    CaptureController _captureController;
    IDocumentBaseOverlayView _overlayViewInternal;
    private DocumentDetector detector;
    private DocumentBaseCaptureExperienceCriteriaHolder criteria;
    private Bitmap demoImage;
    private final List<ImageCapturedListener> imageCapturedListeners = new ArrayList<>();
    private int guidanceFrameColor;
    private int guidanceFrameThickness;
    private int steadyGuidanceFrameColor;
    private int outerViewFinderColor;
    private boolean diagnosticsInfoEnabled;
    private boolean vibrationEnabled;

    public DocumentBaseCaptureExperience(ImageCaptureView imageCaptureView,
            DocumentBaseCaptureExperienceCriteriaHolder criteria) {
        this.imageCaptureView = imageCaptureView;
        this.context = imageCaptureView != null ? imageCaptureView.getContext() : null;
        this.criteria = criteria;
        if (context != null) {
            _captureController = new CaptureController(context);
            _overlayViewInternal = new DocumentBaseOverlayView(context);
        }
    }

    /** Joins the camera view and the detector that checks its frames. */
    protected void setupCapture(ImageCaptureView imageCaptureView, DocumentDetector detector,
            DocumentBaseCaptureExperienceCriteriaHolder criteria) {
        this.imageCaptureView = imageCaptureView;
        this.detector = detector;
        this.criteria = criteria;
    }

    protected void setCriteria(DocumentBaseCaptureExperienceCriteriaHolder criteria) {
        this.criteria = criteria;
    }

    /** Without a camera, this picture is shown in place of the preview. */
    protected void setDemoImage(Bitmap demoImage) {
        this.demoImage = demoImage;
    }

    public Bitmap getDemoImage() {
        return demoImage;
    }

    public void onFirstMessage(CaptureMessage message) {
    }

    public void onSecondMessage(CaptureMessage message) {
    }

    public void onThirdMessage(CaptureMessage message) {
    }

    public void onFourthMessage(CaptureMessage message) {
    }

    public void onUserInstructionMessage(CaptureMessage message) {
    }

    /** The live capture rules of this experience. */
    public DocumentBaseCaptureExperienceCriteriaHolder getCaptureCriteria() {
        return criteria;
    }

    public void addOnImageCapturedListener(ImageCapturedListener listener) {
        imageCapturedListeners.add(listener);
    }

    public void removeOnImageCapturedListener(ImageCapturedListener listener) {
        imageCapturedListeners.remove(listener);
    }

    public List<ImageCapturedListener> getImageCapturedListeners() {
        return imageCapturedListeners;
    }

    /** Ends the experience: its listeners are dropped and the camera view let go. */
    public void destroy() {
        imageCapturedListeners.clear();
        imageCaptureView = null;
    }

    public void setGuidanceFrameColor(int color) {
        guidanceFrameColor = color;
    }

    public int getGuidanceFrameColor() {
        return guidanceFrameColor;
    }

    public void setGuidanceFrameThickness(int thickness) {
        guidanceFrameThickness = thickness;
    }

    public void setSteadyGuidanceFrameColor(int color) {
        steadyGuidanceFrameColor = color;
    }

    public void setOuterViewFinderColor(int color) {
        outerViewFinderColor = color;
    }

    public void setDiagnosticsInfoEnabled(boolean enabled) {
        diagnosticsInfoEnabled = enabled;
    }

    public void setVibrationEnabled(boolean enabled) {
        vibrationEnabled = enabled;
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

    private IOverlayView overlay() {
        return (IOverlayView) _overlayViewInternal;
    }

    public void setUserInstructionMessage(CaptureMessage message) {
        overlay().setInstructionMsg(message.internalMessage);
    }

    public void setCenterMessage(CaptureMessage message) {
        overlay().setCenterMsg(message.internalMessage);
    }

    public void setZoomInMessage(CaptureMessage message) {
        overlay().setZoomInMsg(message.internalMessage);
    }

    public void setZoomOutMessage(CaptureMessage message) {
        overlay().setZoomOutMsg(message.internalMessage);
    }

    public void setHoldParallelMessage(CaptureMessage message) {
        overlay().setHoldParallelMsg(message.internalMessage);
    }

    public void setRotateMessage(CaptureMessage message) {
        overlay().setRotateMsg(message.internalMessage);
    }

    public void setHoldSteadyMessage(CaptureMessage message) {
        overlay().setSteadyMsg(message.internalMessage);
    }

    public void setCapturedMessage(CaptureMessage message) {
        overlay().setCapturedMsg(message.internalMessage);
    }

    public void setTutorialDismissMessage(CaptureMessage message) {
        overlay().setTutorialDismissMsg(message.internalMessage);
    }

    /** The overlay's message of the user instruction. */
    public String getUserInstructionMessageText() {
        return overlay().getInstructionMsg().getMessage();
    }
}
