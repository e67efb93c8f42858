/*
 * Dagger module that maps the SDK's interfaces to concrete classes; most methods return the
 * injected implementation unchanged, so Dagger builds the class and exposes it under the interface
 * type. A few methods choose at resolution time. The camera source and camera controller read
 * static state in CameraSourceParametersHolder, the camera API follows the running Android API
 * level, and the extraction server follows the server type in the component's
 * ExtractionParameters. The Context passed to the constructor is the module's only state. The
 * nested SizeFactory creates Camera.Size values reflectively from Point coordinates.
 */
package com.cyvaren.mobile.sdk.injection;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceView;

import com.cyvaren.kmc.ken.engines.DocumentDetector;
import com.cyvaren.kmc.ken.engines.GlareRemover;
import com.cyvaren.kmc.ken.engines.IDocumentDetector;
import com.cyvaren.kmc.ken.engines.IGlareRemover;
import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.ILicenseOverlayView;
import com.cyvaren.kmc.kui.uicontrols.captureanimations.LicenseOverlayView;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.AppState;
import com.cyvaren.mobile.sdk._internal.CoreComponent;
import com.cyvaren.mobile.sdk._internal.Engine;
import com.cyvaren.mobile.sdk._internal.ExtractionContext;
import com.cyvaren.mobile.sdk._internal.Helper;
import com.cyvaren.mobile.sdk._internal.IImageToByteArray;
import com.cyvaren.mobile.sdk._internal.camera.CameraCaptureView;
import com.cyvaren.mobile.sdk._internal.camera.CameraControl;
import com.cyvaren.mobile.sdk._internal.camera.CameraController;
import com.cyvaren.mobile.sdk._internal.camera.CameraDelegate;
import com.cyvaren.mobile.sdk._internal.camera.CameraPreview;
import com.cyvaren.mobile.sdk._internal.camera.CameraRenderer;
import com.cyvaren.mobile.sdk._internal.camera.CameraSession;
import com.cyvaren.mobile.sdk._internal.camera.CameraSizeFactory;
import com.cyvaren.mobile.sdk._internal.camera.CameraSource;
import com.cyvaren.mobile.sdk._internal.camera.CameraSourceParametersHolder;
import com.cyvaren.mobile.sdk._internal.camera.IVideoResourceProvider;
import com.cyvaren.mobile.sdk._internal.capture.CaptureCallbacks;
import com.cyvaren.mobile.sdk._internal.capture.CaptureController;
import com.cyvaren.mobile.sdk._internal.capture.CaptureListener;
import com.cyvaren.mobile.sdk._internal.capture.CaptureSettings;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;
import com.cyvaren.mobile.sdk._internal.impl.AppStateImpl;
import com.cyvaren.mobile.sdk._internal.impl.Base64ImageDecoder;
import com.cyvaren.mobile.sdk._internal.impl.CoreComponentImpl;
import com.cyvaren.mobile.sdk._internal.impl.EngineImpl;
import com.cyvaren.mobile.sdk._internal.impl.EventBus;
import com.cyvaren.mobile.sdk._internal.impl.ExtractionContextImpl;
import com.cyvaren.mobile.sdk._internal.impl.HelperImpl;
import com.cyvaren.mobile.sdk._internal.impl.IBase64ImageDecoder;
import com.cyvaren.mobile.sdk._internal.impl.ImageToByteArray;
import com.cyvaren.mobile.sdk._internal.impl.ViewRendererImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControlImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraControllerProvider;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraPreviewImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraRendererImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraSessionImpl;
import com.cyvaren.mobile.sdk._internal.impl.camera.CameraSurfaceView;
import com.cyvaren.mobile.sdk._internal.impl.camera.DeviceCameraSource;
import com.cyvaren.mobile.sdk._internal.impl.camera.VideoCameraControllerProvider;
import com.cyvaren.mobile.sdk._internal.impl.camera.VideoPlayerCameraSource;
import com.cyvaren.mobile.sdk._internal.impl.camera.VideoPlayerCameraSourceType;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.IKtaSessionIdProviderFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaService;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.KtaServiceCaller;
import com.cyvaren.mobile.sdk._internal.impl.extraction.kta.SessionIdProviderFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExtractor;
import com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.RttiExtractorImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.FrameRendererImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.OverlayRendererImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.OverlayViewImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewAdapterImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewAnimationControllerImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewBinderImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewBuilderImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewControllerImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewCreatorImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewDelegateImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewFrameImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewHandlerImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewLayoutImpl;
import com.cyvaren.mobile.sdk._internal.impl.view.ViewStateImpl;
import com.cyvaren.mobile.sdk._internal.view.FrameRenderer;
import com.cyvaren.mobile.sdk._internal.view.IOverlayView;
import com.cyvaren.mobile.sdk._internal.view.OverlayRenderer;
import com.cyvaren.mobile.sdk._internal.view.ViewAdapter;
import com.cyvaren.mobile.sdk._internal.view.ViewAnimationController;
import com.cyvaren.mobile.sdk._internal.view.ViewBinder;
import com.cyvaren.mobile.sdk._internal.view.ViewBuilder;
import com.cyvaren.mobile.sdk._internal.view.ViewController;
import com.cyvaren.mobile.sdk._internal.view.ViewCreator;
import com.cyvaren.mobile.sdk._internal.view.ViewDelegate;
import com.cyvaren.mobile.sdk._internal.view.ViewFrame;
import com.cyvaren.mobile.sdk._internal.view.ViewHandler;
import com.cyvaren.mobile.sdk._internal.view.ViewLayout;
import com.cyvaren.mobile.sdk._internal.view.ViewRenderer;
import com.cyvaren.mobile.sdk._internal.view.ViewState;
import com.cyvaren.mobile.sdk.api.CameraApi;
import com.cyvaren.mobile.sdk.api.CameraProcessor;
import com.cyvaren.mobile.sdk.capture.parameter.ExtractionParameters;
import com.cyvaren.mobile.sdk.capture.processing.IImageProcessor;
import com.cyvaren.mobile.sdk.capturing.CaptureCallbacksImpl;
import com.cyvaren.mobile.sdk.capturing.CaptureControllerImpl;
import com.cyvaren.mobile.sdk.capturing.CaptureListenerImpl;
import com.cyvaren.mobile.sdk.capturing.CaptureSettingsImpl;
import com.cyvaren.mobile.sdk.handling.DefaultResultHandler;
import com.cyvaren.mobile.sdk.imaging.ImageProcessor;
import com.cyvaren.mobile.sdk.legacy.LegacyCameraApi;
import com.cyvaren.mobile.sdk.marshmallow.MarshmallowCameraApi;
import com.cyvaren.mobile.sdk.processor.DefaultCameraProcessor;
import com.cyvaren.mobile.sdk.result.ResultHandler;
import com.squareup.otto.Bus;

import dagger.Provides;

import javax.inject.Inject;

/**
 * None of these methods carries a scope annotation, so Dagger invokes them whenever their type is
 * requested. Whether the returned object is shared depends on how the argument's own class is
 * bound. The factories in this package call these methods directly on a module instance.
 */
@dagger.Module
public class InjectionModule {
    /**
     * Set once in the constructor and read only by provideContext. provideExtractionServer works
     * on the Context injected into it, not on this field directly.
     */
    private final Context context;

    public InjectionModule(Context context) {
        this.context = context;
    }

    /**
     * Makes the constructor's Context available as a binding, which is how methods such as
     * provideExtractionServer can declare a Context parameter.
     */
    @Provides
    public Context provideContext() {
        return context;
    }
    /**
     * Dagger constructs both sources before this runs, so both constructors execute even though
     * only one object is returned.
     */
    @Provides
    public CameraSource provideCameraSource(DeviceCameraSource cameraSource, VideoPlayerCameraSource videoPlayerSource) {
        // hasParameters is tested first, so the source type is read only when parameters exist.
        // Comparing from the VIDEO_PLAYER constant keeps a null type from throwing. Without
        // parameters, or with any other type, the device camera source is returned.
        if(CameraSourceParametersHolder.hasParameters() &&
                VideoPlayerCameraSourceType.VIDEO_PLAYER.equals(CameraSourceParametersHolder.getSourceType())) {
            return videoPlayerSource;
        }
        return cameraSource;
    }

    /**
     * Both implementations are injected before the check, so both are built on every call
     * whichever one is chosen.
     */
    @Provides
    public CameraApi provideCameraApi(MarshmallowCameraApi marshmallowApi, LegacyCameraApi legacyApi) {
        // VERSION_CODES.M is API level 23: a device reporting 22 gets legacyApi, while 23 or any
        // higher level gets marshmallowApi.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return marshmallowApi;

        return legacyApi;
    }

    /**
     * Chooses the controller from the same static holder as provideCameraSource. With parameters
     * present, the video path is configured and used; otherwise the first provider supplies the
     * controller. CameraSourceFactory resolves all three arguments and calls this method.
     */
    @Provides
    public CameraController provideVideoCameraController(CameraControllerProvider lazyProvider,
                                          VideoCameraControllerProvider videoController,
                                          IVideoResourceProvider videoResourceProvider) {
        if(CameraSourceParametersHolder.hasParameters()) {
            // The resource provider and the source type are set before getController is called, so
            // the controller is fetched only after its configuration is in place. Moving the
            // return above these calls would request the controller first.
            videoResourceProvider.setVideoSource(CameraSourceParametersHolder.getVideoSource(),
                    CameraSourceParametersHolder.getVideoParameters());
            videoController.setSourceType(CameraSourceParametersHolder.getSourceType());

            return videoController.getController();
        }

        // With no parameters, the video objects are left unconfigured and unused.
        return lazyProvider.getController();
    }

    /**
     * Resolves the component for this Context through Injector and switches on the server type in
     * its ExtractionParameters. The component lookup is repeated in each returning branch rather
     * than kept in a local.
     */
    @Provides
    public IExtractionServer provideExtractionServer(Context context) {
        final ExtractionParameters parameters = Injector.getComponent(context).getExtractionParameters();
        // A null server type makes the enum switch throw NullPointerException before any case is
        // chosen.
        switch(parameters.getServerType()) {
            case KTA:
                // The KTA type always fails with UnsupportedOperationException, so callers
                // configured for KTA get an exception instead of a server.
                throw new UnsupportedOperationException("KTA server not implemented");
            case ON_DEVICE:
                return Injector.getComponent(context).getOnDeviceExtractionServer();
            default:
                // Every type other than KTA and ON_DEVICE falls through to the remote server, so a
                // new enum constant would also get the remote server unless it is given its own
                // case.
                return Injector.getComponent(context).getRemoteExtractionServer();
        }
    }

    /**
     * This method and most of those below only bind an interface to the class Dagger injects as
     * the argument, returning the same object. Changing the parameter type is how a different
     * implementation would be selected.
     */
    @Provides
    public ILicenseOverlayView provideLicenseOverlayView(LicenseOverlayView license){
        return license;
    }
    /**
     * The CameraController argument is resolved through provideVideoCameraController, so the
     * delegate is the same video-or-plain controller, returned under the CameraDelegate type.
     * CameraDescriptorFactory calls this method.
     */
    @Provides
    public CameraDelegate provideCameraDelegate(CameraController cameraSource) { return cameraSource; }

    @Provides
    public CameraSession provideCameraSession(CameraSessionImpl cameraSession) { return cameraSession; }

    @Provides
    public IKtaSessionIdProviderFactory provideKtaSessionIdProviderFactory(SessionIdProviderFactory factory) { return factory; }

    @Provides
    public ViewDelegate provideViewDelegate(ViewDelegateImpl viewDelegate) { return viewDelegate; }

    @Provides
    public ViewHandler provideViewHandler(ViewHandlerImpl viewHandler) { return viewHandler; }

    @Provides
    public ViewState provideViewState(ViewStateImpl viewState) { return viewState; }

    @Provides
    public IImageProcessor provideImageProcessor(ImageProcessor imageProcessor) { return imageProcessor; }

    /**
     * Exposes the SDK's EventBus under the Otto Bus type; BusProviderFactory and its static proxy
     * both route through here.
     */
    @Provides
    public Bus provideBus(EventBus eventBus) { return eventBus; }

    @Provides
    public SurfaceView provideSurfaceView(CameraSurfaceView cameraPreview) { return cameraPreview; }

    @Provides
    public CaptureController provideCaptureController(CaptureControllerImpl captureController) { return captureController; }

    @Provides
    public CaptureCallbacks provideCaptureCallbacks(CaptureCallbacksImpl captureCallbacks) { return captureCallbacks; }

    @Provides
    public AppState provideAppState(AppStateImpl appState) { return appState; }

    @Provides
    public RttiExtractor provideRttiExtractor(RttiExtractorImpl rttiExtractor) { return rttiExtractor; }

    @Provides
    public IOverlayView provideOverlayView(OverlayViewImpl cameraOverlay) { return cameraOverlay; }

    /**
     * ViewFactory calls this method to expose ViewAnimationControllerImpl as
     * ViewAnimationController.
     */
    @Provides
    public ViewAnimationController provideViewAnimator(ViewAnimationControllerImpl viewAnimator) { return viewAnimator; }

    @Provides
    public ViewController provideViewController(ViewControllerImpl viewController) { return viewController; }

    @Provides
    public IDocumentDetector provideDocumentDetector(DocumentDetector documentDetector) {
        return documentDetector;
    }

    /**
     * CaptureViewFactory routes through this method, turning an ImageCaptureView into the
     * CameraCaptureView interface.
     */
    @Provides
    public CameraCaptureView provideCaptureView(ImageCaptureView captureView) {
        return captureView;
    }

    @Provides
    public CameraSizeFactory provideSizeFactory(SizeFactory sizeFactory) { return sizeFactory; }

    @Provides
    public CaptureListener provideCaptureListener(CaptureListenerImpl captureListener) { return captureListener; }

    /**
     * Base64DecoderFactory and its static proxy reach the decoder through this method.
     */
    @Provides
    public IBase64ImageDecoder provideBase64Decoder(Base64ImageDecoder base64Decoder) { return base64Decoder; }

    @Provides
    public FrameRenderer provideFrameRenderer(FrameRendererImpl frameRenderer) { return frameRenderer; }

    @Provides
    public ViewRenderer provideViewRenderer(ViewRendererImpl viewRenderer) { return viewRenderer; }

    @Provides
    public IGlareRemover provideGlareRemover(GlareRemover glareRemover){
        return glareRemover;
    }

    @Provides
    public IImageToByteArray provideImageToByteArray(ImageToByteArray imageToByteArray) { return imageToByteArray; }

    @Provides
    public CameraPreview provideCameraPreview(CameraPreviewImpl cameraPreview) { return cameraPreview; }

    @Provides
    public CameraControl provideCameraControl(CameraControlImpl cameraControl) { return cameraControl; }

    @Provides
    public ExtractionContext provideExtractionContext(ExtractionContextImpl extractionContext) { return extractionContext; }

    @Provides
    public KtaService provideKtaServer(KtaServiceCaller ktaServer) { return ktaServer; }

    @Provides
    public ViewFrame provideViewFrame(ViewFrameImpl viewFrame) { return viewFrame; }

    @Provides
    public OverlayRenderer provideOverlayRenderer(OverlayRendererImpl overlayRenderer) { return overlayRenderer; }

    @Provides
    public CameraProcessor provideCameraProcessor(DefaultCameraProcessor cameraProcessor) { return cameraProcessor; }

    @Provides
    public ResultHandler provideResultHandler(DefaultResultHandler resultHandler) { return resultHandler; }

    /**
     * CoreFactory and its static proxy call this method to expose CoreComponentImpl as
     * CoreComponent.
     */
    @Provides
    public CoreComponent provideCoreComponent(CoreComponentImpl coreComponent) { return coreComponent; }

    @Provides
    public CameraRenderer provideCameraRenderer(CameraRendererImpl cameraRenderer) { return cameraRenderer; }

    @Provides
    public CaptureSettings provideCaptureSettings(CaptureSettingsImpl captureSettings) { return captureSettings; }

    @Provides
    public Engine provideEngine(EngineImpl engine) { return engine; }

    @Provides
    public Helper provideHelper(HelperImpl helper) { return helper; }

    @Provides
    public ViewBinder provideViewBinder(ViewBinderImpl viewBinder) { return viewBinder; }

    @Provides
    public ViewCreator provideViewFactory(ViewCreatorImpl viewFactory) { return viewFactory; }

    @Provides
    public ViewLayout provideViewLayout(ViewLayoutImpl viewPanel) { return viewPanel; }

    @Provides
    public ViewAdapter provideViewAdapter(ViewAdapterImpl viewAdapter) { return viewAdapter; }

    @Provides
    public ViewBuilder provideViewBuilder(ViewBuilderImpl viewBuilder) { return viewBuilder; }

    /**
     * Builds Camera.Size values for arbitrary dimensions without holding a Camera, by constructing
     * the inner class reflectively in createSize.
     */
    public static class SizeFactory implements CameraSizeFactory {
        @Inject
        public SizeFactory() {
            super();
        }

        /**
         * Maps point.x to width and point.y to height: Point(1280, 720) yields a Size of 1280 by
         * 720. Because point is read inside the try, a null point ends up wrapped in
         * KmcRuntimeException like any other failure.
         */
        @Override
        public Camera.Size createSize(Point point) {
            // The first entry of getConstructors() is taken as the (Camera, int, int) constructor.
            // newInstance boxes the two ints and unboxes them for the call, and any mismatch
            // raises an exception that the catch handles.
            try {
                // Camera.Size is an inner class; its constructor takes the enclosing Camera, passed as null
                return (Camera.Size) Camera.Size.class.getConstructors()[0].newInstance(null, point.x, point.y);
            } catch (Exception ex) {
                // The stack trace goes to standard error before rethrowing, so the failure is
                // recorded even if a caller swallows the wrapped exception.
                ex.printStackTrace();
                // Any reflective or argument failure is rethrown unchecked with the generic
                // unknown-error code, so createSize either returns a Size or throws, never
                // returning null.
                throw new KmcRuntimeException(ErrorInfo.KMC_GN_UNKNOWN_ERROR, ex);
            }
        }
    }

    /**
     * Exposes YuvBitmapConverter as the IBitmapConverter interface.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.camera.IBitmapConverter provideCameraSession(com.cyvaren.mobile.sdk._internal.impl.camera.YuvBitmapConverter converter) {
        return converter;
    }

    /**
     * Exposes UuidGenerator as the IUuidGenerator interface.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.IUuidGenerator provideHelper(com.cyvaren.mobile.sdk._internal.impl.UuidGenerator generator) {
        return generator;
    }

    @Provides
    public SurfaceView provideSurfaceView(com.cyvaren.mobile.sdk._internal.camera.CameraPreview cameraPreview) {
        return cameraPreview;
    }

    /**
     * Requests for the rtti ServerRequester are served by a MultipartServerRequester.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.ServerRequester provideRttiExtractor(com.cyvaren.mobile.sdk._internal.impl.extraction.rtti.MultipartServerRequester requester) {
        return requester;
    }

    /**
     * Requests for AccessibilityHelper are served by AccessibilityHelperImpl.
     */
    @Provides
    public com.cyvaren.mobile.sdk._internal.capture.AccessibilityHelper provideCaptureCallbacks(com.cyvaren.mobile.sdk.captureimpl.AccessibilityHelperImpl helper) {
        return helper;
    }
}
