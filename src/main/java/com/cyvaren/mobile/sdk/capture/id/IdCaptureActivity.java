/*
 * Configures the ID capture screen on top of the shared capture activity. It receives an overlay
 * view and a capture controller by injection and turns every overlay message to reverse portrait.
 * It then binds the overlay to the controller and hands the controller fixed-aspect-ratio
 * detection settings. It also sets pitch and roll thresholds to 45 before the base class handles
 * the criteria. Injection must run before any customization, because the injected fields are null
 * until then.
 */
package com.cyvaren.mobile.sdk.capture.id;

import android.os.Bundle;

import com.cyvaren.kmc.ken.engines.data.FixedAspectRatioDetectionSettings;
import com.cyvaren.mobile.sdk._internal.capture.CaptureCriteria;
import com.cyvaren.mobile.sdk._internal.capture.CaptureMessage;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;
import com.cyvaren.mobile.sdk.capture.CaptureActivity;
import com.cyvaren.mobile.sdk.control.CaptureController;

import javax.inject.Inject;

public class IdCaptureActivity extends CaptureActivity {

    /**
     * Order matters: the component fills overlayView and captureController first, then the base
     * activity is created, and only then are the overlay and controller adjusted, so the
     * customization works on the injected instances.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injection
        Injector.getComponent(this)
                .inject(this);
        // super
        super.onCreate(savedInstanceState);
        // customization
        configureOverlayMessages(overlayView);
        bindOverlayView(overlayView, captureController);
        // The controller receives the settings instance created at field initialization, with its
        // default values.
        captureController.setDetectionSettings(detectionSettings);
    }

    /**
     * Both thresholds are written before delegating, so the base implementation sees 45 for pitch
     * and roll rather than whatever the criteria held.
     */
    @Override
    public void configureCaptureCriteria(CaptureCriteria criteria) {
        criteria.setPitchThreshold(45);
        criteria.setRollThreshold(45);
        super.configureCaptureCriteria(criteria);
    }

    /**
     * Applies the same change to all nine overlay messages: read the message, set REVERSEPORTRAIT
     * and write it back through the matching setter, so the change reaches the overlay even if the
     * getter hands out a separate object.
     */
    private void configureOverlayMessages(IOverlayView overlayView) {
        // instructionMsg
        {
            CaptureMessage captureMessage = overlayView.getInstructionMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setInstructionMsg(captureMessage);
        }
        // centerMsg
        {
            CaptureMessage captureMessage = overlayView.getCenterMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setCenterMsg(captureMessage);
        }
        // zoomInMsg
        {
            CaptureMessage captureMessage = overlayView.getZoomInMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setZoomInMsg(captureMessage);
        }
        // zoomOutMsg
        {
            CaptureMessage captureMessage = overlayView.getZoomOutMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setZoomOutMsg(captureMessage);
        }
        // holdParallelMsg
        {
            CaptureMessage captureMessage = overlayView.getHoldParallelMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setHoldParallelMsg(captureMessage);
        }
        // rotateMsg
        {
            CaptureMessage captureMessage = overlayView.getRotateMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setRotateMsg(captureMessage);
        }
        // steadyMsg
        {
            CaptureMessage captureMessage = overlayView.getSteadyMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setSteadyMsg(captureMessage);
        }
        // capturedMsg
        {
            CaptureMessage captureMessage = overlayView.getCapturedMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setCapturedMsg(captureMessage);
        }
        // tutorialDismissMsg
        {
            CaptureMessage captureMessage = overlayView.getTutorialDismissMsg();
            captureMessage.setOrientation(CaptureMessage.KUIMessageOrientation.REVERSEPORTRAIT);
            overlayView.setTutorialDismissMsg(captureMessage);
        }
    }

    /**
     * Null until injection runs at the start of onCreate; the same holds for captureController
     * below.
     */
    @Inject
    IOverlayView overlayView;
    private final FixedAspectRatioDetectionSettings detectionSettings =
            new FixedAspectRatioDetectionSettings();
    @Inject
    CaptureController captureController;
}
