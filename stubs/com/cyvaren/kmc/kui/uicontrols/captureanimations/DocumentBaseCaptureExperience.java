/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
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
}
