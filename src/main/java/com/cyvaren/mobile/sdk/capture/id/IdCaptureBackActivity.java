/*
 * Captures the back of an ID by replacing the camera preview with a barcode reader limited to
 * PDF417, with a landscape guiding line. When a barcode is found, its image and decoded results go
 * to the base class's image-captured handling, with the results carried in the extras Bundle.
 * Parameters are read as IdParameters after the base activity is created.
 */
package com.cyvaren.mobile.sdk.capture.id;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kui.uicontrols.BarCodeCaptureView;
import com.cyvaren.kmc.kui.uicontrols.BarCodeFoundEvent;
import com.cyvaren.kmc.kui.uicontrols.BarCodeFoundListener;
import com.cyvaren.kmc.kui.uicontrols.data.GuidingLine;
import com.cyvaren.kmc.kui.uicontrols.data.Symbology;
import com.cyvaren.mobile.sdk._internal.camera.CameraView;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.CaptureHandler;
import com.cyvaren.mobile.sdk._internal.CaptureHelper;
import com.cyvaren.mobile.sdk.capture.CaptureActivity;
import com.cyvaren.mobile.sdk.capture.IImageStorage;

import javax.inject.Inject;

public class IdCaptureBackActivity extends CaptureActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injection
        Injector.getComponent(this)
                .inject(this);
        // super
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the stored parameters are not IdParameters.
        parameters = (IdParameters)getParameters(savedInstanceState);
    }

    @Override
    public CameraView createCameraView() {
        // Every call configures, registers a listener on and starts reading with the view it gets;
        // addCameraView calls this once per container.
        BarCodeCaptureView barcodeView = Injector.getComponent(this).getBarCodeCaptureView();
        barcodeView.setSymbologies(new Symbology[]{Symbology.PDF417});
        barcodeView.setGuidingLine(GuidingLine.LANDSCAPE);
        barcodeView.addBarCodeFoundListener(new BarCodeFoundListener() {
            @Override
            public void barCodeFound(BarCodeFoundEvent barCodeFoundEvent) {
                onBarcodeFound(barCodeFoundEvent);
            }
        });
        barcodeView.readBarcode();
        return barcodeView;
    }

    @Override
    public void addCameraView(ViewGroup container) {
        container.addView(createCameraView().getView());
    }

    /**
     * Leaves the controls bar empty, so no manual capture controls are added.
     */
    @Override
    public void addControls(LinearLayout controlsBar) {
        // no controls
    }

    private void onBarcodeFound(BarCodeFoundEvent barCodeFoundEvent) {
        Image image = barCodeFoundEvent.getImage();
        Bundle extras = new Bundle();
        // Stored under a fixed key that consumers must use to read the results back;
        // putSerializable requires the results type to be Serializable.
        extras.putSerializable("_com.cyvaren.mobile.sdk.capture._id_barcode_results_",
                barCodeFoundEvent.getResults());
        super.onImageCaptured(image, extras);
    }

    @Inject
    CaptureHelper helper = null;
    @Inject
    IImageStorage imageStorage = null;
    @Inject
    CaptureHandler captureHandler = null;
    private IdParameters parameters;
}
