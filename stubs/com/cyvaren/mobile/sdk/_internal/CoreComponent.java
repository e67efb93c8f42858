/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal;

import com.cyvaren.kmc.kui.uicontrols.BarCodeCaptureView;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience;
import com.cyvaren.mobile.sdk._internal.camera.ICamera;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResource;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.IBase64ImageDecoder;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.ExtractorComponent;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldNameConvention;
import com.cyvaren.mobile.sdk.capture.bill.BillExtractActivity;
import com.cyvaren.mobile.sdk.capture.check.CheckExtractActivity;
import com.cyvaren.mobile.sdk.capture.check.KtaJsonCheck;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureActivity;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureBackActivity;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.passport.PassportExtractActivity;
import com.cyvaren.mobile.sdk.nfc.ApduCodec;

/** The SDK's object graph: injects the screens and hands out its shared objects. */
public interface CoreComponent {
    void inject(IdCaptureActivity activity);
    void inject(IdCaptureBackActivity activity);
    void inject(PassportExtractActivity activity);
    void inject(BillExtractActivity activity);
    void inject(CheckExtractActivity activity);
    void inject(KtaJsonCheck check);
    void inject(DocumentCaptureExperience experience);

    BarCodeCaptureView getBarCodeCaptureView();
    IBus getBus();
    ICamera getCamera();
    IVideoResource getAssetVideoResource();
    IVideoResource getFileVideoResource();
    IIdFieldNameConvention getIdFieldNameConvention();
    IBase64ImageDecoder getBase64ImageDecoder();
    ApduCodec getApduCodec();
    ExtractorComponent getExtractorComponent();
    ExtractionParameters getExtractionParameters();
    IExtractionServer getOnDeviceExtractionServer();
    IExtractionServer getRemoteExtractionServer();
}
