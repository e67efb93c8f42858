/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk.capture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaren.R;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.mobile.sdk._internal.camera.CameraView;
import com.cyvaren.mobile.sdk._internal.capture.CaptureCriteria;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.control.CaptureController;

/**
 * A capture screen: the camera view, a message over it and a bar of controls (the capture button).
 * Capturing needs the SDK licence; without it the screen shows the licence error and captures
 * nothing.
 */
public class CaptureActivity extends Activity {
    /** Intent extra (and saved state key) holding the screen's IParameters. */
    public static final String PARAMETERS = "_com.cyvaren.mobile.sdk.capture._parameters_";
    /** Result extras: the captured image and, when refused, the ErrorInfo. */
    public static final String IMAGE = "_com.cyvaren.mobile.sdk.capture._image_";
    public static final String ERROR = "_com.cyvaren.mobile.sdk.capture._error_";

    protected final CaptureCriteria captureCriteria = new CaptureCriteria();
    private CameraView cameraView;
    private TextView messageView;
    private IOverlayView overlayView;
    private CaptureController captureController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cyvaren_capture_activity);
        messageView = findViewById(R.id.cyvaren_capture_message);
        configureCaptureCriteria(captureCriteria);
        addCameraView((ViewGroup) findViewById(R.id.cyvaren_camera_container));
        addControls((LinearLayout) findViewById(R.id.cyvaren_controls));
        ErrorInfo licence = Licensing.check();
        if (licence != ErrorInfo.KMC_SUCCESS) {
            showError(licence);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PARAMETERS, getIntent().getSerializableExtra(PARAMETERS));
    }

    /** The capture rules (levelness thresholds); subclasses adjust them. */
    public void configureCaptureCriteria(CaptureCriteria criteria) {
    }

    public CameraView createCameraView() {
        return new ImageCaptureView(this);
    }

    public void addCameraView(ViewGroup container) {
        cameraView = createCameraView();
        container.addView(cameraView.getView());
    }

    /** Adds the capture button. */
    public void addControls(LinearLayout controlsBar) {
        getLayoutInflater().inflate(R.layout.cyvaren_capture_controls, controlsBar, true);
        controlsBar.findViewById(R.id.cyvaren_capture_button).setOnClickListener(v -> capture());
    }

    /** Shows the overlay's instruction over the camera and lets the controller drive it. */
    public void bindOverlayView(IOverlayView overlayView, CaptureController captureController) {
        this.overlayView = overlayView;
        this.captureController = captureController;
        captureController.setOverlayView(overlayView);
        if (Licensing.check() == ErrorInfo.KMC_SUCCESS) {
            messageView.setText(overlayView.getInstructionMsg().getMessage());
        }
    }

    /** The parameters the screen was started with, or those saved with its state. */
    public IParameters getParameters(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(PARAMETERS)) {
            return (IParameters) savedInstanceState.getSerializable(PARAMETERS);
        }
        return (IParameters) getIntent().getSerializableExtra(PARAMETERS);
    }

    /** Takes a picture, if the licence allows; otherwise shows the licence error. */
    public void capture() {
        ErrorInfo licence = Licensing.check();
        if (licence != ErrorInfo.KMC_SUCCESS) {
            showError(licence);
            return;
        }
        cameraView.takePicture(image -> onImageCaptured(image, new Bundle()));
    }

    /** Returns the image (and the extras) to the caller. */
    public void onImageCaptured(Image image, Bundle extras) {
        Intent data = new Intent().putExtras(extras).putExtra(IMAGE, image);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Shows the error as the screen's message and makes it the screen's result. */
    protected void showError(ErrorInfo error) {
        messageView.setText(error.getErrMsg());
        setResult(RESULT_CANCELED, new Intent().putExtra(ERROR, error));
    }
}
