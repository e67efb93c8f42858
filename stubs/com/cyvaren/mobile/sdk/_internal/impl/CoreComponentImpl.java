/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl;

import android.app.Activity;
import android.content.Context;

import com.cyvaren.mobile.sdk.detector.DocumentDetector;
import com.cyvaren.kmc.kui.uicontrols.BarCodeCaptureView;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience_MembersInjector;
import com.cyvaren.mobile.sdk._internal.CaptureHandler;
import com.cyvaren.mobile.sdk._internal.CaptureHelper;
import com.cyvaren.mobile.sdk._internal.CoreComponent;
import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.camera.ICamera;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResource;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.extraction.id.IIdFieldNameConvention;
import com.cyvaren.mobile.sdk._internal.impl.camera.AssetVideoResource;
import com.cyvaren.mobile.sdk._internal.impl.camera.FileVideoResource;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaJsonExactionHelper;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.SessionIdProviderFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.ExtractorComponent;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.IdFieldNameConvention;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.view.OverlayViewImpl;
import com.cyvaren.mobile.sdk.bac.TlvCodec;
import com.cyvaren.mobile.sdk.capture.CaptureActivity;
import com.cyvaren.mobile.sdk.capture.bill.BillCaptureModule;
import com.cyvaren.mobile.sdk.capture.bill.BillExtractActivity;
import com.cyvaren.mobile.sdk.capture.bill.BillExtractActivity_MembersInjector;
import com.cyvaren.mobile.sdk.capture.bill.BillExtractor;
import com.cyvaren.mobile.sdk.capture.bill.BillExtractor_MembersInjector;
import com.cyvaren.mobile.sdk.capture.bill.KtaBillExtractor;
import com.cyvaren.mobile.sdk.capture.bill.RttiBillExtractor;
import com.cyvaren.mobile.sdk.capture.check.CheckCaptureModule;
import com.cyvaren.mobile.sdk.capture.check.CheckExtractActivity;
import com.cyvaren.mobile.sdk.capture.check.CheckExtractActivity_MembersInjector;
import com.cyvaren.mobile.sdk.capture.check.CheckExtractor;
import com.cyvaren.mobile.sdk.capture.check.CheckExtractor_MembersInjector;
import com.cyvaren.mobile.sdk.capture.check.KtaCheckExtractor;
import com.cyvaren.mobile.sdk.capture.check.KtaJsonCheck;
import com.cyvaren.mobile.sdk.capture.check.KtaJsonCheck_MembersInjector;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureActivity;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureActivity_MembersInjector;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureBackActivity;
import com.cyvaren.mobile.sdk.capture.id.IdCaptureBackActivity_MembersInjector;
import com.cyvaren.mobile.sdk.capture.id.RttiIdExtractor;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.parameter.IParameters;
import com.cyvaren.mobile.sdk.capture.passport.KtaPassportExtractor;
import com.cyvaren.mobile.sdk.capture.passport.PassportCaptureModule;
import com.cyvaren.mobile.sdk.capture.passport.PassportExtractActivity;
import com.cyvaren.mobile.sdk.capture.passport.PassportExtractActivity_MembersInjector;
import com.cyvaren.mobile.sdk.capture.passport.PassportExtractor;
import com.cyvaren.mobile.sdk.capture.passport.RttiPassportExtractor;
import com.cyvaren.mobile.sdk.control.CaptureController;
import com.cyvaren.mobile.sdk.nfc.ApduCodec;

/** The SDK's object graph, wired by hand as its generated component would be. */
public class CoreComponentImpl implements CoreComponent {
    private final Context context;
    private final IBus bus = new EventBus();
    private final IImageToByteArray imageToByteArray = new ImageToByteArray();
    private final IKtaSessionIdProviderFactory sessionIdProviderFactory = new SessionIdProviderFactory();
    private ExtractionParameters extractionParameters;

    public CoreComponentImpl(Context context) {
        this.context = context;
    }

    /** The extraction parameters are those of the screen being injected. */
    private void readParameters(Activity activity) {
        Object parameters = activity.getIntent().getSerializableExtra(CaptureActivity.PARAMETERS);
        if (parameters instanceof IParameters) {
            extractionParameters = ((IParameters) parameters).getExtractionParameters();
        }
    }

    @Override
    public void inject(IdCaptureActivity activity) {
        readParameters(activity);
        IdCaptureActivity_MembersInjector.injectOverlayView(activity, new OverlayViewImpl(activity));
        IdCaptureActivity_MembersInjector.injectCaptureController(activity, new CaptureController());
    }

    @Override
    public void inject(IdCaptureBackActivity activity) {
        readParameters(activity);
        IdCaptureBackActivity_MembersInjector.injectHelper(activity, new CaptureHelper());
        IdCaptureBackActivity_MembersInjector.injectCaptureHandler(activity, new CaptureHandler());
    }

    @Override
    public void inject(PassportExtractActivity activity) {
        readParameters(activity);
        PassportCaptureModule module = new PassportCaptureModule();
        PassportExtractor extractor = new PassportExtractor();
        RttiPassportExtractor rtti = new RttiPassportExtractor(imageToByteArray);
        extractor.setServers(
                module.provideOnDeviceExtractionServer(new PassportCaptureModule.PassportOnDeviceExtractionServer(context)),
                module.provideKtaExtractionServer(new KtaPassportExtractor(sessionIdProviderFactory, imageToByteArray)),
                module.provideRttiExtractionServer(rtti));
        extractor.setDeserializers(
                module.provideOnDevicePassportDeserializer(new PassportCaptureModule.OnDevicePassportDeserializerImpl(context)),
                module.provideKtaPassportDeserializer(context, rtti),
                module.provideRttiPassportDeserializer(context, rtti));
        extractor.setExceptionResponseDeserializers(
                module.provideOnDeviceExceptionResponseDeserializer(),
                module.provideKtaExceptionResponseDeserializer(new PassportCaptureModule.KtaExceptionResponseDeserializer()),
                module.provideRttiExceptionResponseDeserializer(new PassportCaptureModule.RttiExceptionResponseDeserializer()));
        extractor.setUris(module.provideKtaUri(), module.provideRttiUri());
        PassportExtractActivity_MembersInjector.injectPassportExtractor(activity, extractor);
    }

    @Override
    public void inject(BillExtractActivity activity) {
        readParameters(activity);
        BillCaptureModule module = new BillCaptureModule();
        BillExtractor extractor = new BillExtractor();
        BillExtractor_MembersInjector.injectKtaExtractionServer(extractor,
                module.provideKtaExtractionServer(new KtaBillExtractor(sessionIdProviderFactory, imageToByteArray)));
        BillExtractor_MembersInjector.injectRttiExtractionServer(extractor,
                module.provideRttiExtractionServer(new RttiBillExtractor(imageToByteArray)));
        BillExtractor_MembersInjector.injectKtaExceptionResponseDeserializer(extractor,
                new BillCaptureModule.KtaExceptionResponseDeserializer());
        BillExtractor_MembersInjector.injectRttiExceptionResponseDeserializer(extractor,
                new BillCaptureModule.RttiExceptionResponseDeserializer());
        BillExtractor_MembersInjector.injectKtaUri(extractor, module.provideKtaUri());
        BillExtractor_MembersInjector.injectRttiUri(extractor, module.provideRttiUri());
        BillExtractActivity_MembersInjector.injectExtractor(activity, extractor);
    }

    @Override
    public void inject(CheckExtractActivity activity) {
        readParameters(activity);
        CheckCaptureModule module = new CheckCaptureModule();
        CheckExtractor extractor = new CheckExtractor();
        CheckExtractor_MembersInjector.injectKtaExtractionServer(extractor,
                new KtaCheckExtractor(sessionIdProviderFactory, imageToByteArray));
        CheckExtractor_MembersInjector.injectKtaDeserializer(extractor, json -> new KtaJsonCheck(context, json));
        CheckExtractor_MembersInjector.injectKtaExceptionResponseDeserializer(extractor,
                new CheckCaptureModule.KtaExceptionResponseDeserializer());
        CheckExtractor_MembersInjector.injectRttiExceptionResponseDeserializer(extractor,
                new CheckCaptureModule.RttiExceptionResponseDeserializer());
        CheckExtractor_MembersInjector.injectKtaUri(extractor, module.getKtaUri());
        CheckExtractor_MembersInjector.injectRttiUri(extractor, module.getRttiUri());
        CheckExtractActivity_MembersInjector.injectExtractor(activity, extractor);
    }

    @Override
    public void inject(KtaJsonCheck check) {
        KtaJsonCheck_MembersInjector.injectJsonExactionHelper(check, new KtaJsonExactionHelper());
    }

    @Override
    public void inject(DocumentCaptureExperience experience) {
        DocumentCaptureExperience_MembersInjector.injectCaptureHandler(experience, new DocumentDetector());
    }

    @Override
    public BarCodeCaptureView getBarCodeCaptureView() {
        return new BarCodeCaptureView(context);
    }

    @Override
    public IBus getBus() {
        return bus;
    }

    /** The device camera: a plain stand-in with nothing to control. */
    @Override
    public ICamera getCamera() {
        return new ICamera() {
        };
    }

    @Override
    public IVideoResource getAssetVideoResource() {
        return new AssetVideoResource(context);
    }

    @Override
    public IVideoResource getFileVideoResource() {
        return new FileVideoResource();
    }

    @Override
    public IIdFieldNameConvention getIdFieldNameConvention() {
        return new IdFieldNameConvention();
    }

    @Override
    public IBase64ImageDecoder getBase64ImageDecoder() {
        return new Base64ImageDecoder();
    }

    @Override
    public ApduCodec getApduCodec() {
        return new TlvCodec();
    }

    @Override
    public ExtractorComponent getExtractorComponent() {
        return new ExtractorComponent(context);
    }

    @Override
    public ExtractionParameters getExtractionParameters() {
        return extractionParameters;
    }

    @Override
    public IExtractionServer getOnDeviceExtractionServer() {
        return new OnDeviceExtractionServer();
    }

    @Override
    public IExtractionServer getRemoteExtractionServer() {
        return new RttiIdExtractor(imageToByteArray);
    }
}
