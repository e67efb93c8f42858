/*
 * Runs a liveness capture screen. It checks that an API object is bound, picks a front or rear
 * camera and a Camera2 or legacy preview, inflates the matching layout, and wires the preview to
 * the shared FaceCaptureSession as its frame processor. Lifecycle calls then start and stop
 * capture and sensors, partly on worker threads. Session callbacks (frame result, completion,
 * stop) are forwarded to the bound API's workflow callback as workflow states. bindApi has to come
 * first, because onCreateView, onPause and onResume throw ApiNotBound without it, and onStart and
 * the callbacks read hostRef directly; onDestroy drops the inherited preview, sensor and overlay
 * state.
 */
package app.face.compare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.aware.cameracommon.views.AspectTextureView;
import com.aware.face_liveness.R;
import com.aware.face_liveness.api.ExceptionHandler;
import com.aware.face_liveness.api.exceptions.FaceLivenessException;
import com.aware.face_liveness.api.interfaces.LivenessPresenter;
import com.aware.face_liveness.api.interfaces.WorkflowStateCallback.WorkflowState;
import com.aware.face_liveness.component.Utility;

import java.lang.ref.WeakReference;

import app.camera.controller.events.PreviewEventHandler;
import app.camera.preview.Camera2Preview;
import app.camera.preview.CameraPreview;
import app.camera.preview.CameraUtils;
import app.camera.preview.YuvConverter;
import app.face.compare.FaceLivenessImpl.CameraDirection;
import app.auth.settings.AccelerometerCheckTask;
import app.auth.settings.AuthSettings;
import app.auth.settings.FaceCaptureSession;
import app.auth.settings.FaceCaptureSession.CaptureState;
import app.auth.settings.FaceCaptureSession.FrameBatch;
import app.auth.settings.LivenessSettings;
import app.auth.settings.SensorCollector;
import app.auth.settings.SensorThread;

import static com.aware.face_liveness.api.FaceLiveness.PropertyTag.CHECK_PHONE_POSITION;
import static com.aware.face_liveness.api.exceptions.FaceLivenessException.ErrorCode.ApiNotBound;
import static com.aware.face_liveness.api.exceptions.FaceLivenessException.ErrorCode.CameraInUse;
import static com.aware.face_liveness.api.exceptions.FaceLivenessException.ErrorCode.FeedbackCallbackNotSet;
import static com.aware.face_liveness.api.exceptions.FaceLivenessException.ErrorCode.WorkflowInvalid;
import static com.aware.face_liveness.api.exceptions.FaceLivenessException.ErrorCode.WorkflowStateCallbackNotSet;
import static com.aware.face_liveness.api.interfaces.WorkflowStateCallback.WorkflowState.SENSOR_ERROR;

public final class LivenessController extends LivenessCaptureView
        implements LivenessPresenter, FaceCaptureSession.CaptureListener, PreviewEventHandler {

    /**
     * Container the capture layout is inflated into and attached to in onCreateView; it is set
     * through setParentFrame.
     */
    public FrameLayout parentFrame;
    /**
     * Capture on/off flag; toggleCapture flips it, while onPause and onDestroy force it to false.
     */
    public boolean cameraActive;
    /**
     * Camera chosen in onCreateView and opened in onStart; on the Camera2 lookup path, -1 means no
     * camera with that facing was found.
     */
    public int cameraId;
    /**
     * True only on API 21 or later when the chosen camera supports Camera2. It selects the layout
     * and the preview class, and decides whether onResume starts the preview itself.
     */
    public boolean useCamera2;
    public AspectTextureView previewView;
    /**
     * Holds the first width*height bytes of the first frame of the last batch passed to
     * onFrameReceived.
     */
    public byte[] frameData;
    /**
     * Default facing; onCreateView replaces it based on AuthSettings.
     */
    public CameraDirection direction = CameraDirection.FORWARD;
    public ExceptionHandler exceptionHandler;

    /**
     * Must run after bindApi, because it fails fast when no live API reference has been stored.
     */
    @Override
    public void onCreateView(Activity host) throws FaceLivenessException {
        if (hostRef == null || hostRef.get() == null) {
            throw new FaceLivenessException(ApiNotBound);
        }

        // Makes this controller the shared session's capture listener, so its frame and completion
        // events come back through the overrides below.
        FaceCaptureSession.getInstance().listener = this;

        // The rear camera is chosen only once AuthSettings reports initialized; otherwise the
        // front camera is used.
        direction = AuthSettings.getInstance().initialized ? CameraDirection.REARWARD : CameraDirection.FORWARD;

        // Below API 21, useCamera2 keeps its current value (false on a new instance) and the
        // legacy path below runs.
        final int osVer = Build.VERSION.SDK_INT;
        if (osVer >= Build.VERSION_CODES.LOLLIPOP) {
            if (direction == CameraDirection.REARWARD) {
                // use rear facing camera
                cameraId = YuvConverter.findCameraId(host, 1);
                if (cameraId == -1) {
                    // no rear camera so use front
                    cameraId = YuvConverter.findCameraId(host, 0);
                }
            } else {
                cameraId = YuvConverter.findCameraId(host, 0);
            }

            useCamera2 = YuvConverter.isCamera2Supported(host, cameraId);
        }

        int probe;

        // Legacy path: pick a camera id by facing and probe whether that camera can be opened; a
        // probe result of -1 means it is in use, and view creation is aborted.
        if (!useCamera2) {
            if (direction == CameraDirection.REARWARD) {
                probe = 0;
                cameraId = CameraUtils.getCameraIdByFacing(probe);

                // If no camera matches the facing, camera 0 is used.
                if (cameraId == -1) {
                    cameraId = 0;
                }
                probe = CameraPreview.probeCamera(false);
            } else {
                cameraId = 1;
                probe = CameraPreview.probeCamera(true);
            }
            if (probe == -1) {
                throw new FaceLivenessException(CameraInUse);
            }
        }

        if (direction == CameraDirection.REARWARD) {
            captureStopped = true;
        }

        // Releases a preview left over from an earlier onCreateView before a new one replaces it.
        if (imageSource != null) imageSource.release();

        // With attachToRoot true and a non-null root, inflate returns parentFrame itself, so the
        // findViewById below searches the whole container.
        View view = LayoutInflater.from(getContext()).
                inflate(useCamera2 ? R.layout.aw_liveness_c2 : R.layout.aw_liveness_c1, parentFrame, true);

        previewView = view.findViewById(R.id.camera_preview);

        imageSource = useCamera2 ? new Camera2Preview(getContext()) : new CameraPreview(getContext());

        // Preview errors are reported to this controller, and frames go to the shared
        // FaceCaptureSession singleton.
        imageSource.errorListener = this;
        imageSource.setTextureView(previewView);
        imageSource.setFrameProcessor(FaceCaptureSession.getInstance());

        imageSource.previewEnabled = true;
        imageSource.applySettings();

        final float scaleX = AuthSettings.getInstance().scaleX;

        // A scaleX above 1 scales the preview and also turns on scaling in attachViews below; a
        // value of 1 or less keeps the default.
        if (scaleX > 1) imageSource.scaleFactor = scaleX;

        // && binds tighter than ||, so continuous focus with liveness off is chosen whenever any
        // blocked name exists or Camera2 is in use. For example, an empty list with the legacy
        // camera gives fixed focus and livenessEnabled true.
        if (AuthSettings.getInstance().blockedNames != null && AuthSettings.getInstance().blockedNames.size() > 0 || useCamera2) {

            imageSource.setContinuousFocus((Boolean) true);
            AuthSettings.getInstance().livenessEnabled = false;

        } else {

            imageSource.setContinuousFocus((Boolean) false);
            AuthSettings.getInstance().livenessEnabled = true;
        }

        // For the rear camera the preview is marked rear-facing, and scaleY becomes the zoom only
        // when it is at least 1. For example, 1.5 sets zoomLevel to 1.5, while 0.8 leaves the zoom
        // unchanged.
        if (direction == CameraDirection.REARWARD) {

            float scaleY = AuthSettings.getInstance().scaleY;
            imageSource.rearFacing = true;

            if (scaleY >= 1) imageSource.zoomLevel = scaleY;
        }

        attachViews(view, scaleX > 1, 480, 640);
    }

    @Override
    public void onDestroy() {

        // The frame processor is detached before the camera is released, so no more frames reach
        // the session during teardown.
        if (imageSource != null)
            imageSource.setFrameProcessor(null);

        cameraActive = false;

        previewView = null;

        if (imageSource != null) imageSource.release();

        previewView = null;

        parentFrame = null;

        direction = null;

        frameData = null;

        if (exceptionHandler != null) {

            exceptionHandler.reset();
            exceptionHandler = null;
        }

        // Blocks the calling thread until captureDone is opened, so the overlay and layout
        // listeners below are removed only after capture signals it is done.
        captureDone.block();

        if (feedbackOverlay != null) feedbackOverlay.setCanvasUpdateListener(null);

        // Layout listeners are removed while the view references still exist; those references are
        // nulled only afterwards.
        if (lightScreenView != null)
            lightScreenView.getViewTreeObserver().removeOnGlobalLayoutListener(lightLayoutListener);

        if (darkScreenView != null)
            darkScreenView.getViewTreeObserver().removeOnGlobalLayoutListener(darkLayoutListener);

        darkScreenView = null;
        lightScreenView = null;
        darkLayoutListener = null;
        lightLayoutListener = null;

        workflowState = null;
        feedbackOverlay = null;
        brightTimings = null;

        if (imageSource != null)
            imageSource.setFrameProcessor(null);

        feedbackOverlay = null;
        imageSource = null;

        // release the sensor collector and everything it holds
        SensorCollector collector = sensorCapture;
        // Sensors are stopped before the collector's listeners, activity and sample lists are
        // cleared.
        collector.stopSensors();
        collector.errorCallback = null;
        collector.accelerationListener = null;
        collector.activity = null;
        collector.magneticValues = null;
        collector.gyroValues = null;
        collector.accelListener = null;

        // Each buffer is emptied before its reference is dropped; the null checks skip buffers
        // that were never allocated.
        if (collector.accelReadings != null) {
            for (int i = collector.accelReadings.size() - 1; i >= 0; i--) {
                collector.accelReadings.remove(i);
            }
            collector.accelReadings.clear();
            collector.accelReadings = null;
        }

        if (collector.gyroSamples != null) {
            collector.gyroSamples.clear();
            collector.gyroSamples = null;
        }

        if (collector.magneticSamples != null) {
            collector.magneticSamples.clear();
            collector.magneticSamples = null;
        }

        if (collector.gravitySamples != null) {
            collector.gravitySamples.clear();
            collector.gravitySamples = null;
        }

        if (collector.accelSamples != null) {
            for (int i = collector.accelSamples.size() - 1; i >= 0; i--) {
                collector.accelSamples.remove(i);
            }
            collector.accelSamples.clear();
            collector.accelSamples = null;
        }

        if (collector.rotationSamples != null) {
            collector.rotationSamples.clear();
            collector.rotationSamples = null;
        }

        if (collector.rotationVectorSamples != null) {
            collector.rotationVectorSamples.clear();
            collector.rotationVectorSamples = null;
        }

        if (collector.lightSamples != null) {
            collector.lightSamples.clear();
            collector.lightSamples = null;
        }

        collector.latestLight = null;
        collector.proximitySample = null;
        collector.handler = null;
        collector.handlerThread = null;

        // The session singleton keeps its own frame sink reference, so that reference is cleared
        // here as well.
        if (FaceCaptureSession.getInstance() != null)
            FaceCaptureSession.getInstance().frameSink = null;

        sensorCapture = null;
    }

    @Override
    public void onPause() throws FaceLivenessException {

        if (hostRef == null || hostRef.get() == null) {
            throw new FaceLivenessException(ApiNotBound);
        }

        fullBrightStarted = false;

        // There are three cases. If a brightness sequence exists (brightTimings is set),
        // brightness is restored and both screen overlays are hidden. If the phase is idle and a
        // feedback index is recorded, only brightness is restored. Otherwise the feedback index is
        // reset to -1.
        if (brightTimings != null) {

            Activity activity = hostRef.get().getActivity();

            FaceCaptureSession.getInstance();

            if (activity != null) {

                restoreBrightness();

                if (lightScreenView != null)
                    lightScreenView.setVisibility(View.GONE);

                if (darkScreenView != null)
                    darkScreenView.setVisibility(View.GONE);

                // Pausing before the bright phase reaches COMPLETE marks the result as not
                // compliant.
                if (brightPhase != BrightPhase.COMPLETE)
                    lastCompliant = false;

            }

        } else if (brightPhase == BrightPhase.IDLE && lastFeedbackIndex > -1) {

            if (hostRef.get().getActivity() != null)
                restoreBrightness();

        } else {

            lastFeedbackIndex = -1;
        }

        cameraActive = false;

        // Sensors and the camera are stopped on a worker thread. When no abort is requested, the
        // caller waits for that thread, so the camera is closed before onPause returns. When an
        // abort is requested, the camera is left open and onPause returns at once.
        Thread stopCameraThread = new Thread(new Runnable() {
            @Override
            public void run() {

                sensorCapture.stopSensors();

                if (!abortRequested.get()) {
                    imageSource.closeCamera();

                    cameraActive = false;
                }
            }
        });

        stopCameraThread.start();

        if (!abortRequested.get()) try {
            stopCameraThread.join();

        } catch (InterruptedException e) { e.printStackTrace(); }

    }

    @Override
    public void onResume() throws FaceLivenessException {

        FaceLivenessImpl liveness;
        if (hostRef == null
                ||
                (liveness = hostRef.get()) == null) {
            throw new FaceLivenessException(ApiNotBound);
        }

        // Gives the API the overlay's region of interest, or an empty 0,0,0,0 rectangle when no
        // overlay exists.
        liveness.faceRect = (feedbackOverlay != null ? feedbackOverlay.getRegionOfInterest() : new RectF(0, 0, 0, 0));

        // toggleCapture(false) flips cameraActive. Since onPause and a new instance leave it
        // false, this starts capture, on its own thread and concurrently with the preview start
        // below.
        new Thread(new Runnable() {
            @Override
            public void run() {

                toggleCapture(false);
            }
        }).start();

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Only the legacy preview is started here; a Camera2 preview is not started in
                // this method.
                if (!useCamera2)
                    imageSource.startPreview();
            }
        }).start();

        // register the sensor listeners, retrying a few times on failure
        SensorCollector collector = sensorCapture;
        // Each resume creates a new sensor thread and resets the error flags, batch state and
        // sample timestamps from the previous run.
        collector.handlerThread = new SensorThread(collector, "Sensor thread", 10);
        boolean registered = false;
        collector.errorReported = false;
        collector.accelerometerBroken = false;
        collector.batchStartTime = 0.0;
        collector.batchFull = false;
        collector.lastSampleTime = -1.0;
        int attempts = 0;

        // Up to three registration attempts, 10 ms apart. If all three throw, the method returns
        // with no sensors registered and no error raised.
        while (!registered && attempts < 3) {
            try {

                // A null lightSensor skips this step. Otherwise, old readings are cleared only
                // when more than one is held (a list with exactly one reading keeps it), and
                // gravitySamples is always cleared.
                Sensor primary = collector.lightSensor;
                if (primary != null) {
                    collector.sensorManager.registerListener(collector.accelerationListener, primary,
                            collector.samplingPeriod, collector.handler);
                    collector.accelerationListener.owner = collector;

                    if (collector.accelReadings.size() > 1) {
                        for (int i = collector.accelReadings.size() - 1; i >= 0; i--) {
                            collector.accelReadings.remove(i);
                        }
                        collector.accelReadings.clear();
                    }
                    collector.gravitySamples.clear();
                }

                Sensor secondary = collector.rotationSensor;
                // rotationSensor is registered with accelListener; accelSamples ends up empty
                // after this step either way.
                if (secondary != null) {
                    collector.sensorManager.registerListener(collector.accelListener, secondary,
                            collector.samplingPeriod, collector.handler);
                    collector.accelListener.owner = collector;

                    if (collector.accelSamples.size() > 1) {
                        for (int i = collector.accelSamples.size() - 1; i >= 0; i--) {
                            collector.accelSamples.remove(i);
                        }
                        collector.accelSamples.clear();
                    }
                    collector.accelSamples.clear();
                }

                (collector.callbackHandler = new Handler(Looper.getMainLooper()))
                        .postDelayed(new AccelerometerCheckTask(collector), 6000L);

                // Registration counts as done once the accelerometer check is posted to run 6000
                // ms later on the main looper.
                registered = true;

            } catch (Exception e) {

                attempts++;
                e.getMessage();
                e.printStackTrace();

                try {
                    Thread.sleep(10L);
                } catch (Exception e2) { e2.printStackTrace(); }
            }
        }
    }

    /**
     * Codes other than 10 go to the exception handler when one is set.
     */
    public void handleError(int what, String extra) {

        // 10 reports a sensor (phone position) error
        if (what == 10) {

            try {

                LivenessSettings livenessSettings = LivenessSettings.getInstance();

                // The sensor error reaches the workflow only when phone-position checking is
                // enabled; otherwise it is dropped.
                if (livenessSettings.isEnabled(CHECK_PHONE_POSITION))
                    hostRef.get().workflowCallback.workflowStateCallback(SENSOR_ERROR, extra);

            } catch (FaceLivenessException e) { e.printStackTrace(); }

        } else { if (exceptionHandler != null) exceptionHandler.presentException(what, extra); }

    }

    /**
     * Requires a feedback callback, a workflow callback and an AuthSettings status other than
     * "unset", each failure throwing its own error code. It then stores weak references to the
     * activity and the API, which the lifecycle methods depend on.
     */
    public void bindApi(FaceLivenessImpl api, Activity activity)
            throws FaceLivenessException {

        if (api.feedbackCallback == null) {
            throw new FaceLivenessException(FeedbackCallbackNotSet);
        }

        if (api.workflowCallback == null) {
            throw new FaceLivenessException(WorkflowStateCallbackNotSet);
        }

        if (AuthSettings.getInstance().status.equals("unset")) {
            throw new FaceLivenessException(WorkflowInvalid);
        }

        // Any earlier activity reference is cleared before it is replaced.
        if (api.activityRef != null)
            api.activityRef.clear();

        api.activityRef = new WeakReference<>(activity);
        // Both name fields receive the same fixed string.
        api.configName = "Knomi-S-Face-SDK-2.15.4";
        api.videoName = "Knomi-S-Face-SDK-2.15.4";

        // A Utility is created and initialised only once per API object; initlib failures are
        // swallowed and the new Utility is kept.
        if (api.utility == null) {

            api.utility = new Utility();

            try {
                api.utility.initlib();

            } catch (Exception e) { } // no-op
        }

        // Held weakly, so this view does not keep the API alive; if the API object is collected,
        // later lifecycle calls throw ApiNotBound.
        hostRef = new WeakReference<>(api);
    }

    public void setPreviewSize(final int faceImageWidth, final int faceImageHeight,
                                 final int previewWidth, final int previewHeight) {

        // The face image width and height are stored in positionMode and scaleMode unchanged.
        positionMode = faceImageWidth;
        scaleMode = faceImageHeight;

        double eyeAxisRatio = FaceCaptureSession.getInstance().eyeAxisRatio;
        double widthToHeadRatio = FaceCaptureSession.getInstance().widthToHeadRatio;

        feedbackOverlay.e = faceImageWidth;
        feedbackOverlay.f = faceImageHeight;

        // drop the old bitmap and canvas
        Bitmap bitmap = feedbackOverlay.a_3;
        // The overlay's bitmap is recycled and its field cleared only when one exists.
        if (bitmap != null) {
            feedbackOverlay.j = null;
            bitmap.recycle();
            feedbackOverlay.a_3 = null;
            feedbackOverlay.a();
        }

        // send the canvas to the listener, if one is set
        if (feedbackOverlay.v != null) {

            // The canvas is stored on the listener before the callback fires, so the listener and
            // the host's canvas callback receive the same object along with the current region of
            // interest and width scale.
            LivenessCaptureView listener = (LivenessCaptureView) feedbackOverlay.v;
            RectF regionOfInterest = feedbackOverlay.getRegionOfInterest();
            float displayWidthScale = feedbackOverlay.getDispayWidthScale();

            listener.canvas = feedbackOverlay.j;
            listener.hostRef.get().canvasCallback.onCanvasUpdateCallback(listener.canvas,
                    regionOfInterest,
                    displayWidthScale);
        }
    }

    /**
     * Rebinds the texture view and opens the camera chosen in onCreateView on the host activity.
     */
    @Override
    public void onStart() {

        imageSource.setTextureView(previewView);
        imageSource.openCamera(hostRef.get().getActivity(), cameraId);
    }

    /**
     * Superclass handling runs first, then the workflow receives ABORT with no extra data.
     */
    @Override
    public void onCaptureStop() {

        super.onCaptureStop();
        hostRef.get().workflowCallback
                .workflowStateCallback(WorkflowState.ABORT,null);
    }

    public void notifyException(int type, String msg) {

        if (exceptionHandler != null)
            exceptionHandler.presentException(type, msg);
    }

    @Override
    public void onCaptureComplete(FrameBatch batch, double score) {

        super.onCaptureComplete(batch, score);

        // The session's timeout flag decides the reported state: TIMEDOUT when it is set,
        // otherwise COMPLETE.
        if (FaceCaptureSession.getInstance().timeoutReached.get()) {
            hostRef.get().workflowCallback.workflowStateCallback(WorkflowState.TIMEDOUT, null);

        } else hostRef.get().workflowCallback.workflowStateCallback(WorkflowState.COMPLETE, null);
    }

    @Override
    public void onFrameReceived(FrameBatch batch, double score, byte[] image) {

        super.onFrameReceived(batch, score, image);

        // Copies width*height bytes of the first frame; for example, 640x480 gives 307200 bytes.
        // An empty frame list makes get(0) throw.
        int frameSize = batch.frames.get(0).width * batch.frames.get(0).height;
        frameData = new byte[frameSize];
        System.arraycopy(batch.frames.get(0).data, 0, frameData, 0, frameSize);

        if (FaceCaptureSession.getInstance().timeoutReached.get()) {
            hostRef.get().workflowCallback.workflowStateCallback(WorkflowState.TIMEDOUT, null);

        } else
            hostRef.get().workflowCallback.workflowStateCallback(WorkflowState.COMPLETE, null);
    }

    @Override
    public void onFrameResult(CaptureState state) {

        super.onFrameResult(state);

        // Sends the workflowState left by the superclass call, together with this frame's capture
        // mode.
        hostRef.get().workflowCallback.workflowStateCallback(workflowState, state.captureMode);

        Activity activity = hostRef.get().getActivity();

        if (activity != null) {

            // View.invalidate has to run on the UI thread, so the redraw is posted there; the null
            // check covers an overlay cleared by onDestroy before the post runs.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (feedbackOverlay != null)
                        feedbackOverlay.invalidate();
                }
            });
        }
    }

    public LivenessController(Context context) {

        super(context);
    }

    /**
     * Used by notifyException and by handleError for non-sensor codes; onDestroy resets it and
     * drops it.
     */
    public void setExceptionHandler(ExceptionHandler handler) {

        this.exceptionHandler = handler;
    }

    public void setParentFrame(FrameLayout frame) {

        this.parentFrame = frame;
    }

    // starts or stops capturing; stopOnly forces capturing off
    private void toggleCapture(boolean stopOnly) {

        // Feedback counting restarts on every start or stop.
        feedbackCounter = 0;
        // Flips the flag, so false becomes true and starts capture; stopOnly then overrides it to
        // false.
        cameraActive = !cameraActive;

        if (stopOnly) cameraActive = false;

        // A missing preview is reported through notifyException as type 2.
        if (imageSource == null) {

            notifyException(2, "Camera null in set button states");
        }

        if (cameraActive) {

            imageSource.setPaused(false);
            imageSource.setContext(getContext());

            FaceCaptureSession sess = FaceCaptureSession.getInstance();

            // The capture profile path is "profiles/" followed by the session token when one is
            // set, else the session's profile asset name; for example, a token "abc" gives
            // "profiles/abc".
            boolean initialized = imageSource
            .startCapture("profiles/" + (AuthSettings.getInstance().sessionToken != null ?
                            AuthSettings.getInstance().sessionToken :
                            sess.profileAssetName),
                    true);

            // On failure it recurses with stopOnly true, which ends with cameraActive false and
            // stopCapture called; the true argument stops any further recursion.
            if (!initialized) { toggleCapture(true); return; }

            // Starting capture zeroes all four timing stamps. Stopping drops the timings object,
            // which onPause then treats as having no brightness sequence in progress.
            if (brightTimings != null) {

                brightTimings.completeTime = 0;
                brightTimings.postBrightStartTime = 0;
                brightTimings.fullBrightStartTime = 0;
                brightTimings.preBrightStartTime = 0;
            }

        } else {

            imageSource.stopCapture();

            if (brightTimings != null) {

                brightTimings = null;
            }
        }
    }

    @Override
    public void onCaptureStop2() { imageSource.stopCapture(); }

    /**
     * Only the complete flag reaches the preview; begin is ignored.
     */
    @Override
    public void onScreenPhase(boolean begin, boolean complete) {

        imageSource.setPhaseComplete(complete);
    }

    /**
     * Retry requests are ignored by this controller.
     */
    @Override
    public void onRetry(boolean goBack) { }
}
