package app.face.compare;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.ConditionVariable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.aware.face_liveness.R;
import com.aware.face_liveness.api.FaceLiveness;
import com.aware.face_liveness.api.exceptions.FaceLivenessException;
import com.aware.face_liveness.api.interfaces.FeedbackCallback;
import com.aware.face_liveness.api.interfaces.WorkflowStateCallback;
import com.aware.face_liveness.views.FeedbackImageView;
import com.aware.preface.PrefaceJNI;
import com.aware.video.AutocaptureFeedback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.camera.preview.CameraPreview;
import app.camera.preview.YuvConverter;
import facecapture.core.camera.base.BasePreview;
import app.imaging.errors.ImageEncoding;
import app.face.imaging.PixelFormat;
import app.imaging.errors.PrefaceException;
import app.face.liveness.base.LivenessViewBase;
import app.auth.settings.AuthSettings;
import app.auth.settings.FaceCaptureSession;
import app.auth.settings.FaceCaptureSession.CaptureListener;
import app.auth.settings.FaceCaptureSession.CaptureState;
import app.auth.settings.FaceCaptureSession.CaptureStats;
import app.auth.settings.FaceCaptureSession.FrameBatch;
import app.auth.settings.LivenessSettings;
import app.auth.settings.SensorCollector;

/**
 * this class manages on screen feedback and automatic capture IO with the camera
 */
public abstract class LivenessCaptureView extends LivenessViewBase
        implements CaptureListener, SensorCollector.SensorCallback, FeedbackImageView.a {

    /**
     * Set to true once in the static initializer, so the activity null check in attachViews never
     * throws.
     */
    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    /**
     * Wall-clock time at which FULL_BRIGHT handed over to POST_BRIGHT; stays 0 until then.
     */
    public long lightEndTime;
    /**
     * Solid-colour bitmaps that switchScreen shows in darkScreenView and lightScreenView. At most
     * one is held at a time, because switchScreen recycles both before allocating a new one, and
     * the COMPLETE phase recycles whichever remains.
     */
    public Bitmap darkBitmap;
    public Bitmap lightBitmap;
    /**
     * faceLockedState of the last processed frame result. onFrameResult compares against it to
     * detect lock changes, and toFeedbackResult copies it into every FeedbackResult it builds.
     */
    public boolean lastCompliant;
    /**
     * Limits the bright overlay and the brightGate wait in onFrameResult to the first batch-ready
     * frame seen in FULL_BRIGHT.
     */
    public boolean fullBrightStarted = false;
    /**
     * Registered in attachViews and removed once the sequence reaches COMPLETE. These listeners
     * turn a layout pass of a screen view into the lightPresented or darkPresented flag.
     */
    public ViewTreeObserver.OnGlobalLayoutListener lightLayoutListener;
    public ViewTreeObserver.OnGlobalLayoutListener darkLayoutListener;
    /**
     * onFrameResult closes this gate before asking for the bright overlay and then waits on it.
     * showBrightOverlay opens it itself when there is no activity or capture has stopped, which
     * releases the waiting thread.
     */
    public ConditionVariable brightGate = new ConditionVariable();
    /**
     * Open whenever no result is being packaged. attachViews opens it, onCaptureComplete and
     * onFrameReceived close it, and the finishCapture worker opens it again after videoJson is
     * stored.
     */
    public ConditionVariable captureDone = new ConditionVariable();
    /**
     * Set when capture is stopped, either by onCaptureStop or by a done result while the session
     * is running; no method in this class clears it.
     */
    public AtomicBoolean abortRequested = new AtomicBoolean(false);
    /**
     * Frame source. Its orientation, mirroring flag and parameter text go into the CaptureResult,
     * and it is also used to switch the FPS range and the flash.
     */
    public BasePreview imageSource;
    /**
     * Host object, dereferenced throughout without a null check on get(). It must be set before
     * attachViews and stay reachable for the whole capture.
     */
    public WeakReference<FaceLivenessImpl> hostRef;
    /**
     * Throttle counter for per-frame feedback in onFrameResult. It is reset to 0 whenever a
     * feedback is dispatched, so eligible frames report about every second time.
     */
    public int feedbackCounter;
    /**
     * Last workflow state reported to the host. onDevicePosition leaves it unchanged while it is
     * EVENT, and in that state onFrameResult sends UNKNOWN feedback instead of HOLD_STEADY.
     */
    public WorkflowStateCallback.WorkflowState workflowState;
    /**
     * Current step of the screen flash sequence. Only onFrameResult advances it, on batch-ready
     * frames, and BrightTimings reads it to choose which start time to stamp.
     */
    public BrightPhase brightPhase = BrightPhase.IDLE;
    /**
     * Number of batch indexes a confirmed overlay must be held before its phase ends. It is set to
     * 12, or to 4 when liveness is enabled, when the sequence leaves IDLE.
     */
    public int presentFrameThreshold = 12;
    /**
     * Full-screen black and white overlays found in attachViews. Both start hidden, and
     * showScreenOverlay makes one visible at a time.
     */
    public ImageView darkScreenView;
    public ImageView lightScreenView;
    public int scaleMode;
    public int positionMode;
    /**
     * Receives the scale factor, face ROI and pixel size in attachViews, and has this view
     * registered as its canvas update listener.
     */
    public FeedbackImageView feedbackOverlay;

    public final void setPositionMode(int i) {
    }

    public Canvas canvas;
    /**
     * Created in attachViews only when the host has a devicePositionCallback. finishCapture reads
     * its sample lists, accumulated sums and sensor descriptions.
     */
    public SensorCollector sensorCapture;
    /**
     * When true, the overlay steps short-circuit. isFrameLit reports lit, switchScreen only sets
     * the presented flag, showScreenOverlay toggles the flash, restoreBrightness does nothing, and
     * showBrightOverlay only opens the gate.
     */
    public boolean captureStopped;
    /**
     * Despite its name, holds the batchIndex of the first qualifying frame in the current phase. 0
     * means "not yet stamped", so a stamp taken at batch index 0 is simply taken again on the next
     * frame.
     */
    public long brightStartTime;
    /**
     * Derived in onFrameResult from the BrightTimings presentation stamps. When the sequence
     * completes they are copied into the session as bestStartTime and secondStartTime.
     */
    public long darkPresentTime;
    public long lightPresentTime;
    /**
     * Start and end of the POST_BRIGHT wait. The end is stamped only when brightCompensation is
     * on.
     */
    public long postBrightStartTime;
    public long postBrightEndTime;
    /**
     * Outer-view stamp taken when PRE_BRIGHT hands over to FULL_BRIGHT. It is distinct from
     * BrightTimings.fullBrightStartTime and is reported to the session as bestEndTime.
     */
    public long fullBrightStartTime;
    /**
     * switchScreen sets this to -1 when an overlay switch is requested and to the current time
     * once the new bitmap is attached on the UI thread. isFrameLit treats -1 as "not presented
     * yet".
     */
    public AtomicLong presentTime;
    /**
     * Raised by switchScreen. The layout listeners mark a view presented only while it is set, and
     * only the light listener clears it.
     */
    public AtomicBoolean awaitingPresent;
    public AtomicBoolean darkPresented;
    public AtomicBoolean lightPresented;
    public int lastFeedbackIndex;
    /**
     * Starts true. When set, POST_BRIGHT waits 150 ms before completing, and COMPLETE waits for a
     * frame newer than completeTime and then calls onScreenPhase only once.
     */
    public boolean brightCompensation;
    public boolean darkReported;
    public boolean lightReported;
    /**
     * When false, onDevicePosition treats any tilt as in position. attachViews reads it from
     * LivenessSettings and falls back to true if that lookup throws.
     */
    public boolean checkPhonePosition;

    /**
     * Created lazily on the first batch-ready frame; creating it also resets presentTime and both
     * reported flags.
     */
    public BrightTimings brightTimings;

    /**
     * Accumulates phase start, end and presentation timestamps as text lines.
     */
    public StringBuilder log;

    /**
     * Constructor for LivenessCaptureView.
     */
    public LivenessCaptureView(Context context) {
        super(context);
        this.captureStopped = false;
        this.lastFeedbackIndex = -1;
        this.brightCompensation = true;
        this.lightReported = false;
        this.darkReported = false;
        // -1 means "no overlay presented yet", so isFrameLit reports nothing as ready until
        // switchScreen's UI runnable has stamped a real time.
        this.presentTime = new AtomicLong(-1);
        this.lightPresented = new AtomicBoolean(false);
        this.darkPresented = new AtomicBoolean(false);
        this.awaitingPresent = new AtomicBoolean(false);
        this.darkPresentTime = 0;
        this.lightPresentTime = 0;
        this.postBrightStartTime = 0;
        this.postBrightEndTime = 0;
        this.fullBrightStartTime = 0;
        this.lightEndTime = 0;
        this.checkPhonePosition = true;
        this.log = new StringBuilder();
    }

    /**
     * Static setters that BrightTimings calls through outer() to clear the reported flags when the
     * sequence completes; each one returns the value it stored.
     */
    public static boolean setLightReported(LivenessCaptureView view, boolean reported) {
        view.lightReported = reported;
        return reported;
    }

    public static boolean setDarkReported(LivenessCaptureView view, boolean reported) {
        view.darkReported = reported;
        return reported;
    }

    /**
     * Binds the feedback overlay and the dark/light screen views, sets up the device
     * sensors and applies the phone position check setting.
     */
    public final void attachViews(View view, boolean bool, int width, int height) {
        FeedbackImageView canvasView = view.findViewById(R.id.feedback_overlay);
        this.feedbackOverlay = canvasView;
        canvasView.setCanvasUpdateListener(this);
        this.darkScreenView = view.findViewById(R.id.image_dark_screen);
        this.lightScreenView = view.findViewById(R.id.image_light_screen);

        // Both screens start hidden; showScreenOverlay later makes one of them visible for each
        // phase.
        ImageView imageView = this.darkScreenView;
        if (imageView != null) imageView.setVisibility(View.GONE);
        ImageView imageView2 = this.lightScreenView;
        if (imageView2 != null) imageView2.setVisibility(View.GONE);
        this.lightLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Light presentation is counted only outside PRE_BRIGHT, so a layout pass during
                // the dark phase cannot mark the light screen as shown. This listener also clears
                // awaitingPresent, which ends the wait.
                if (awaitingPresent.get() && brightPhase != BrightPhase.PRE_BRIGHT) {
                    lightPresented.set(true);
                    System.currentTimeMillis();
                    awaitingPresent.set(false);
                }
            }
        };
        this.lightScreenView.getViewTreeObserver()
                .addOnGlobalLayoutListener(this.lightLayoutListener);

        this.darkLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Unlike the light listener, this one leaves awaitingPresent set, so further
                // layout passes keep setting darkPresented until something else clears the wait.
                if (awaitingPresent.get()) {
                    darkPresented.set(true);
                    System.currentTimeMillis();
                }
            }
        };
        this.darkScreenView.getViewTreeObserver()
                .addOnGlobalLayoutListener(this.darkLayoutListener);
        // The AuthSettings scale factor is applied only when the caller passes true.
        if (bool)
            this.feedbackOverlay.setScaleFactor(AuthSettings.getInstance().scaleX);

        // The face ROI comes from the shared FaceCaptureSession; the width and height arguments
        // are copied straight onto the overlay.
        this.feedbackOverlay.setPrefaceROI(FaceCaptureSession.getInstance().faceBounds);
        this.feedbackOverlay.width = width;
        this.feedbackOverlay.height = height;

        final Activity activity = this.hostRef.get().getActivity();
        if (!assertionsOff && activity == null) {
            throw new AssertionError();
        }
        // Initialize the device position tracker
        if (this.hostRef.get().devicePositionCallback != null) {
            // Sensors are set up only when the host wants device position callbacks; otherwise
            // sensorCapture stays null. Setup failures go back to this view through errorCallback
            // as numeric codes with a message.
            this.sensorCapture = new SensorCollector(activity);
            this.sensorCapture.errorCallback = this;
            try {
                // An allocation failure is reported but not rethrown, so setup carries on with
                // whatever listeners were created.
                this.sensorCapture.accelerationListener = this.sensorCapture.new AccelerationListener(
                        0.0, 0.0, 0.0);
            } catch (Exception ex) {
                if (this.sensorCapture.errorCallback != null) {
                    this.sensorCapture.errorCallback
                            .handleError(4001, "Could not allocate accelerometer data");
                }
            }
            try {
                this.sensorCapture.magneticListener = new SensorCollector.MagneticListener(
                        0.0, 0.0, 0.0);
                this.sensorCapture.gyroscopeListener = new SensorCollector.GyroscopeListener(
                        0.0, 0.0, 0.0);
                this.sensorCapture.latestLight = new SensorCollector.LightSample();
                this.sensorCapture.proximitySample = new SensorCollector.ProximitySample();
                this.sensorCapture.rotationVectorListener = new SensorCollector.RotationVectorListener();
                this.sensorCapture.accelListener = new SensorCollector.AccelerometerListener(
                        0.0, 0.0, 0.0);
                this.sensorCapture.gravityListener = new SensorCollector.GravityListener(
                        0.0, 0.0, 0.0);
                this.sensorCapture.accelReadings = new ArrayList<>(1);
                this.sensorCapture.magneticSamples = new ArrayList<>(1);
                this.sensorCapture.rotationVectorSamples = new ArrayList<>(1);
                this.sensorCapture.rotationSamples = new ArrayList<>(1);
                this.sensorCapture.accelSamples = new ArrayList<>(1);
                this.sensorCapture.gravitySamples = new ArrayList<>(1);
                this.sensorCapture.lightSamples = new ArrayList<>(1);
                this.sensorCapture.gyroSamples = new ArrayList<>(1);
            } catch (Exception ex) {
                if (this.sensorCapture.errorCallback != null) {
                    this.sensorCapture.errorCallback
                            .handleError(4002, "Could not allocate device sensor data");
                }
            }

            // collecting is switched on here, then overwritten with the debugMode setting after
            // all sensors have been looked up.
            this.sensorCapture.collecting = true;
            this.sensorCapture.sensorManager = (SensorManager) this.sensorCapture.activity.getApplicationContext()
                    .getSystemService(Context.SENSOR_SERVICE);
            // Without a SensorManager no sensor is looked up; the collector is flagged broken and
            // error-reported, and the error is passed on.
            if (this.sensorCapture.sensorManager == null) {
                this.sensorCapture.accelerometerBroken = true;
                this.sensorCapture.errorReported = true;
                if (this.sensorCapture.errorCallback != null) {
                    this.sensorCapture.errorCallback
                            .handleError(10, "Init sensor device Could not get SensorManager");
                }
            } else {
                // The returned list is not kept; each sensor below is fetched individually by type
                // with getDefaultSensor.
                this.sensorCapture.sensorManager.getSensorList(-1);
                try {
                    // Each sensor type follows the same pattern. If the sensor is present, its
                    // listener gets the collector as owner, and a SensorInfo records name, vendor,
                    // version, maximum range, min delay, resolution and power as strings. If it is
                    // absent, its listener or sample holder is nulled.
                    this.sensorCapture.lightSensor = this.sensorCapture.sensorManager.getDefaultSensor(1);
                    if (this.sensorCapture.lightSensor != null) {
                        this.sensorCapture.accelerationListener.owner = this.sensorCapture;
                        this.sensorCapture.accelerometerInfo = this.sensorCapture.new SensorInfo();
                        this.sensorCapture.accelerometerInfo.name = this.sensorCapture.lightSensor.getName();
                        this.sensorCapture.accelerometerInfo.vendor = String.valueOf(this.sensorCapture.lightSensor.getVendor());
                        this.sensorCapture.accelerometerInfo.version = String.valueOf(this.sensorCapture.lightSensor.getVersion());
                        this.sensorCapture.accelerometerInfo.maxRange = String.valueOf(this.sensorCapture.lightSensor.getMaximumRange());
                        this.sensorCapture.accelerometerInfo.minRange = String.valueOf(this.sensorCapture.lightSensor.getMinDelay());
                        this.sensorCapture.accelerometerInfo.resolution = String.valueOf(this.sensorCapture.lightSensor.getResolution());
                        this.sensorCapture.accelerometerInfo.power = String.valueOf(this.sensorCapture.lightSensor.getPower());
                        // accelSum and accelCount, which finishCapture divides to get
                        // averageAccel, are zeroed here and again when several of the later
                        // sensors are set up.
                        this.sensorCapture.accelSum = 0.0D;
                        this.sensorCapture.accelCount = 0;
                    } else {
                        // A missing sensor of this first type marks the whole collector broken and
                        // error-reported. The later types only drop their own listener or info.
                        this.sensorCapture.accelerationListener = null;
                        this.sensorCapture.accelerometerBroken = true;
                        this.sensorCapture.errorReported = true;
                        if (this.sensorCapture.errorCallback != null) {
                            this.sensorCapture.errorCallback
                                    .handleError(10, "Could not initialize Accelerometer");
                        }
                    }
                } catch (Exception ex) {
                    // This catch also covers a null accelerationListener left by a failed
                    // allocation above, because owner is set through that listener.
                    this.sensorCapture.accelerationListener = null;
                    this.sensorCapture.accelerometerBroken = true;
                    this.sensorCapture.errorReported = true;
                    if (this.sensorCapture.errorCallback != null) {
                        this.sensorCapture.errorCallback
                                .handleError(10, "Could not initialize Accelerometer");
                    }
                }

                try {
                    this.sensorCapture.gyroSensor = this.sensorCapture.sensorManager.getDefaultSensor(9);
                    if (this.sensorCapture.gyroSensor != null) {
                        this.sensorCapture.gyroscopeListener.owner = this.sensorCapture;
                        this.sensorCapture.gravityInfo = this.sensorCapture.new SensorInfo();
                        this.sensorCapture.gravityInfo.name = this.sensorCapture.gyroSensor.getName();
                        this.sensorCapture.gravityInfo.vendor = String.valueOf(this.sensorCapture.gyroSensor.getVendor());
                        this.sensorCapture.gravityInfo.version = String.valueOf(this.sensorCapture.gyroSensor.getVersion());
                        this.sensorCapture.gravityInfo.maxRange = String.valueOf(this.sensorCapture.gyroSensor.getMaximumRange());
                        this.sensorCapture.gravityInfo.minRange = String.valueOf(this.sensorCapture.gyroSensor.getMinDelay());
                        this.sensorCapture.gravityInfo.resolution = String.valueOf(this.sensorCapture.gyroSensor.getResolution());
                        this.sensorCapture.gravityInfo.power = String.valueOf(this.sensorCapture.gyroSensor.getPower());
                        this.sensorCapture.accelSum = 0.0D;
                        this.sensorCapture.accelCount = 0;
                    } else {
                        // A missing sensor of this type only loses its SensorInfo; its listener
                        // and sample list stay allocated.
                        this.sensorCapture.gravityInfo = null;
                    }
                } catch (Exception ex) {
                    this.sensorCapture.gravityInfo = null;
                    if (this.sensorCapture.errorCallback != null) {
                        this.sensorCapture.errorCallback
                                .handleError(4004, "Could not initialize accelerometer data");
                    }
                }

                try {
                    this.sensorCapture.magneticSensor = this.sensorCapture.sensorManager.getDefaultSensor(10);
                    if (this.sensorCapture.magneticSensor != null) {
                        this.sensorCapture.magneticListener.owner = this.sensorCapture;
                        this.sensorCapture.linearAccelInfo = this.sensorCapture.new SensorInfo();
                        this.sensorCapture.linearAccelInfo.name = this.sensorCapture.magneticSensor.getName();
                        this.sensorCapture.linearAccelInfo.vendor = String.valueOf(this.sensorCapture.magneticSensor.getVendor());
                        this.sensorCapture.linearAccelInfo.version = String.valueOf(this.sensorCapture.magneticSensor.getVersion());
                        this.sensorCapture.linearAccelInfo.maxRange = String.valueOf(this.sensorCapture.magneticSensor.getMaximumRange());
                        this.sensorCapture.linearAccelInfo.minRange = String.valueOf(this.sensorCapture.magneticSensor.getMinDelay());
                        this.sensorCapture.linearAccelInfo.resolution = String.valueOf(this.sensorCapture.magneticSensor.getResolution());
                        this.sensorCapture.linearAccelInfo.power = String.valueOf(this.sensorCapture.magneticSensor.getPower());
                        this.sensorCapture.accelSum = 0.0D;
                        this.sensorCapture.accelCount = 0;
                    } else {
                        this.sensorCapture.magneticListener = null;
                    }
                } catch (Exception ex) {
                    this.sensorCapture.magneticListener = null;
                    if (this.sensorCapture.errorCallback != null) {
                        this.sensorCapture.errorCallback
                                .handleError(4004, "Could not initialize accelerometer data");
                    }
                }

                try {
                    this.sensorCapture.linearAccelSensor = this.sensorCapture.sensorManager.getDefaultSensor(11);
                    if (this.sensorCapture.linearAccelSensor == null) {
                        this.sensorCapture.rotationVectorListener = null;
                    } else {
                        this.sensorCapture.rotationInfo = this.sensorCapture.new SensorInfo();
                        this.sensorCapture.rotationVectorListener.owner = this.sensorCapture;
                        this.sensorCapture.rotationInfo.name = this.sensorCapture.linearAccelSensor.getName();
                        this.sensorCapture.rotationInfo.vendor = String.valueOf(this.sensorCapture.linearAccelSensor.getVendor());
                        this.sensorCapture.rotationInfo.version = String.valueOf(this.sensorCapture.linearAccelSensor.getVersion());
                        this.sensorCapture.rotationInfo.maxRange = String.valueOf(this.sensorCapture.linearAccelSensor.getMaximumRange());
                        this.sensorCapture.rotationInfo.minRange = String.valueOf(this.sensorCapture.linearAccelSensor.getMinDelay());
                        this.sensorCapture.rotationInfo.resolution = String.valueOf(this.sensorCapture.linearAccelSensor.getResolution());
                        this.sensorCapture.rotationInfo.power = String.valueOf(this.sensorCapture.linearAccelSensor.getPower());
                    }
                } catch (Exception ex) {
                    this.sensorCapture.rotationVectorListener = null;
                }

                try {
                    this.sensorCapture.accelSensor = this.sensorCapture.sensorManager.getDefaultSensor(2);
                    if (this.sensorCapture.accelSensor == null) {
                        this.sensorCapture.gravityListener = null;
                    } else {
                        this.sensorCapture.magneticInfo = this.sensorCapture.new SensorInfo();
                        this.sensorCapture.gravityListener.owner = this.sensorCapture;
                        this.sensorCapture.magneticInfo.name = this.sensorCapture.accelSensor.getName();
                        this.sensorCapture.magneticInfo.vendor = String.valueOf(this.sensorCapture.accelSensor.getVendor());
                        this.sensorCapture.magneticInfo.version = String.valueOf(this.sensorCapture.accelSensor.getVersion());
                        this.sensorCapture.magneticInfo.maxRange = String.valueOf(this.sensorCapture.accelSensor.getMaximumRange());
                        this.sensorCapture.magneticInfo.minRange = String.valueOf(this.sensorCapture.accelSensor.getMinDelay());
                        this.sensorCapture.magneticInfo.resolution = String.valueOf(this.sensorCapture.accelSensor.getResolution());
                        this.sensorCapture.magneticInfo.power = String.valueOf(this.sensorCapture.accelSensor.getPower());
                    }
                } catch (Exception ex) {
                    this.sensorCapture.gravityListener = null;
                }

                try {
                    this.sensorCapture.rotationSensor = this.sensorCapture.sensorManager.getDefaultSensor(4);
                    // Without this sensor, both its listener and its sample list are dropped.
                    if (this.sensorCapture.rotationSensor == null) {
                        this.sensorCapture.accelListener = null;
                        this.sensorCapture.accelSamples = null;
                    } else {
                        this.sensorCapture.gyroscopeInfo = this.sensorCapture.new SensorInfo();
                        this.sensorCapture.accelListener.owner = this.sensorCapture;
                        this.sensorCapture.gyroscopeInfo.name = this.sensorCapture.rotationSensor.getName();
                        this.sensorCapture.gyroscopeInfo.vendor = String.valueOf(this.sensorCapture.rotationSensor.getVendor());
                        this.sensorCapture.gyroscopeInfo.version = String.valueOf(this.sensorCapture.rotationSensor.getVersion());
                        this.sensorCapture.gyroscopeInfo.maxRange = String.valueOf(this.sensorCapture.rotationSensor.getMaximumRange());
                        this.sensorCapture.gyroscopeInfo.minRange = String.valueOf(this.sensorCapture.rotationSensor.getMinDelay());
                        this.sensorCapture.gyroscopeInfo.resolution = String.valueOf(this.sensorCapture.rotationSensor.getResolution());
                        this.sensorCapture.gyroscopeInfo.power = String.valueOf(this.sensorCapture.rotationSensor.getPower());
                    }
                } catch (Exception ex) {
                    this.sensorCapture.accelListener = null;
                }

                try {
                    this.sensorCapture.gravitySensor = this.sensorCapture.sensorManager.getDefaultSensor(5);
                    if (this.sensorCapture.gravitySensor != null) {
                        this.sensorCapture.lightInfo = this.sensorCapture.new SensorInfo();
                        this.sensorCapture.lightInfo.name = this.sensorCapture.gravitySensor.getName();
                        this.sensorCapture.lightInfo.vendor = String.valueOf(this.sensorCapture.gravitySensor.getVendor());
                        this.sensorCapture.lightInfo.version = String.valueOf(this.sensorCapture.gravitySensor.getVersion());
                        this.sensorCapture.lightInfo.maxRange = String.valueOf(this.sensorCapture.gravitySensor.getMaximumRange());
                        this.sensorCapture.lightInfo.minRange = String.valueOf(this.sensorCapture.gravitySensor.getMinDelay());
                        this.sensorCapture.lightInfo.resolution = String.valueOf(this.sensorCapture.gravitySensor.getResolution());
                        this.sensorCapture.lightInfo.power = String.valueOf(this.sensorCapture.gravitySensor.getPower());
                        this.sensorCapture.accelSum = 0.0D;
                        this.sensorCapture.accelCount = 0;
                    } else {
                        // A missing sensor of this type drops latestLight, while an exception
                        // during lookup is ignored and leaves the allocated objects in place.
                        this.sensorCapture.latestLight = null;
                    }
                } catch (Exception ex) {
                }

                try {
                    this.sensorCapture.proximitySensor = this.sensorCapture.sensorManager.getDefaultSensor(8);
                    if (this.sensorCapture.proximitySensor != null) {
                        this.sensorCapture.proximityInfo = this.sensorCapture.new SensorInfo();
                        this.sensorCapture.proximityInfo.name = this.sensorCapture.proximitySensor.getName();
                        this.sensorCapture.proximityInfo.vendor = String.valueOf(this.sensorCapture.proximitySensor.getVendor());
                        this.sensorCapture.proximityInfo.version = String.valueOf(this.sensorCapture.proximitySensor.getVersion());
                        this.sensorCapture.proximityInfo.maxRange = String.valueOf(this.sensorCapture.proximitySensor.getMaximumRange());
                        this.sensorCapture.proximityInfo.minRange = String.valueOf(this.sensorCapture.proximitySensor.getMinDelay());
                        this.sensorCapture.proximityInfo.resolution = String.valueOf(this.sensorCapture.proximitySensor.getResolution());
                        this.sensorCapture.proximityInfo.power = String.valueOf(this.sensorCapture.proximitySensor.getPower());
                    } else {
                        this.sensorCapture.proximitySample = null;
                    }
                } catch (Exception ex) {
                }

            }
            // After setup, the collector is registered on the shared session as its frameSink.
            this.sensorCapture.retryLimit = 1;
            FaceCaptureSession session = FaceCaptureSession.getInstance();
            session.frameSink = this.sensorCapture;
            // collecting ends up equal to the debugMode setting, replacing the true set before the
            // lookups.
            if (this.sensorCapture != null) this.sensorCapture.collecting = AuthSettings.getInstance().debugMode;
        }

        try {
            // With the position check disabled, autocapture is enabled at once and
            // DEVICE_IN_POSITION is reported. This matches what onDevicePosition would report for
            // any tilt while the check is off.
            this.checkPhonePosition = LivenessSettings.getInstance()
                    .isEnabled(FaceLiveness.PropertyTag.CHECK_PHONE_POSITION);
            if (!this.checkPhonePosition) {
                FaceCaptureSession session = FaceCaptureSession.getInstance();
                session.autocaptureEnabled = true;
                this.workflowState = WorkflowStateCallback.WorkflowState.DEVICE_IN_POSITION;
                this.hostRef.get().workflowCallback
                        .workflowStateCallback(this.workflowState, "");
            }
        } catch (FaceLivenessException ex) {
            // If the settings lookup fails, the code falls back to checking phone position.
            ex.printStackTrace();
            this.checkPhonePosition = true;
        }
        // captureDone starts open, so a thread that waits on it before any capture finishes is not
        // blocked.
        this.captureDone.open();
    }

    /**
     * Sends one or more feedback results to the host's FeedbackCallback and resets
     * feedbackCounter; feedbacks must be non-empty. If the device is in position and the first
     * entry is NO_FACE_DETECTED, the remaining entries are sent in its place. For example,
     * [NO_FACE_DETECTED, FACE_TOO_FAR] sends only FACE_TOO_FAR, while [NO_FACE_DETECTED] alone
     * sends NO_FACE_DETECTED. Otherwise only the first entry is sent.
     */
    public void dispatchFeedback(CaptureState result) {
        FeedbackCallback callback = this.hostRef.get().feedbackCallback;
        if (callback == null) {
            return;
        }
        AutocaptureFeedback state;
        if (this.workflowState
                == WorkflowStateCallback.WorkflowState.DEVICE_IN_POSITION) {
            if (result.feedbacks[0]
                    == AutocaptureFeedback.NO_FACE_DETECTED) {

                if (result.feedbacks.length > 1) {
                    for (int i = 1; i < result.feedbacks.length; i++) {
                        callback.onFeedbackResultCallback(toFeedbackResult(result.feedbacks[i]));
                        this.feedbackCounter = 0;
                    }
                } else {
                    callback.onFeedbackResultCallback(toFeedbackResult(result.feedbacks[0]));
                    this.feedbackCounter = 0;
                }
                return;
            } else {
                state = result.feedbacks[0];
            }
        } else {
            state = result.feedbacks[0];
        }
        callback.onFeedbackResultCallback(toFeedbackResult(state));
        this.feedbackCounter = 0;
    }

    /**
     * Maps a capture feedback to the public AutoFeedback by the enum's ordinal rather than its
     * name, so reordering AutocaptureFeedback changes the mapping. Ordinals that are not listed,
     * including 4, fall back to NO_FACE_DETECTED. The result also carries lastCompliant as its
     * compliance flag; a null input returns null.
     */
    public FeedbackCallback.FeedbackResult toFeedbackResult(AutocaptureFeedback feedback) {
        if (feedback != null) {
            FeedbackCallback.FeedbackResult result = new FeedbackCallback.FeedbackResult();
            FaceLiveness.AutoFeedback feedback2 = FaceLiveness.AutoFeedback.NO_FACE_DETECTED;
            switch (feedback.ordinal()) {
                case 0 /* 0x0 */:
                    feedback2 = FaceLiveness.AutoFeedback.OFF;
                    break;
                case 1 /* 0x1 */:
                    feedback2 = FaceLiveness.AutoFeedback.COMPLIANT_IMAGE;
                    break;
                case 4 /* 0x4 */:
                    break;
                case 5 /* 0x5 */:
                    feedback2 = FaceLiveness.AutoFeedback.MULTIPLE_FACES_DETECTED;
                    break;
                case 6 /* 0x6 */:
                    feedback2 = FaceLiveness.AutoFeedback.INVALID_POSE;
                    break;
                case 7 /* 0x7 */:
                    feedback2 = FaceLiveness.AutoFeedback.FACE_TOO_FAR;
                    break;
                case 8 /* 0x8 */:
                    feedback2 = FaceLiveness.AutoFeedback.FACE_TOO_CLOSE;
                    break;
                case 9 /* 0x9 */:
                    feedback2 = FaceLiveness.AutoFeedback.FACE_ON_LEFT;
                    break;
                case 10 /* 0xa */:
                    feedback2 = FaceLiveness.AutoFeedback.FACE_ON_RIGHT;
                    break;
                case 11 /* 0xb */:
                    feedback2 = FaceLiveness.AutoFeedback.FACE_TOO_HIGH;
                    break;
                case 12 /* 0xc */:
                    feedback2 = FaceLiveness.AutoFeedback.FACE_TOO_LOW;
                    break;
                case 13 /* 0xd */:
                    feedback2 = FaceLiveness.AutoFeedback.INSUFFICIENT_LIGHTING;
                    break;
                case 14 /* 0xe */:
                    feedback2 = FaceLiveness.AutoFeedback.LIGHT_TOO_BRIGHT;
                    break;
                case 15 /* 0xf */:
                    feedback2 = FaceLiveness.AutoFeedback.TOO_MUCH_BLUR;
                    break;
                case 18 /* 0x12 */:
                    feedback2 = FaceLiveness.AutoFeedback.SMILE_PRESENT;
                    break;
                case 20 /* 0x14 */:
                    feedback2 = FaceLiveness.AutoFeedback.FOREHEAD_COVERING;
                    break;
                case 22 /* 0x16 */:
                    feedback2 = FaceLiveness.AutoFeedback.BACKGROUND_TOO_BRIGHT;
                    break;
                case 23 /* 0x17 */:
                    feedback2 = FaceLiveness.AutoFeedback.BACKGROUND_TOO_DARK;
                    break;
                case 29 /* 0x1d */:
                    feedback2 = FaceLiveness.AutoFeedback.LEFT_EYE_CLOSED;
                    break;
                case 30 /* 0x1e */:
                    feedback2 = FaceLiveness.AutoFeedback.RIGHT_EYE_CLOSED;
                    break;
                case 31 /* 0x1f */:
                    feedback2 = FaceLiveness.AutoFeedback.LEFT_EYE_OBSTRUCTED;
                    break;
                case 32 /* 0x20 */:
                    feedback2 = FaceLiveness.AutoFeedback.RIGHT_EYE_OBSTRUCTED;
                    break;
                case 34 /* 0x22 */:
                    feedback2 = FaceLiveness.AutoFeedback.HEAVY_FRAMES;
                    break;
                case 35 /* 0x23 */:
                    feedback2 = FaceLiveness.AutoFeedback.GLARE;
                    break;
                case 36 /* 0x24 */:
                    feedback2 = FaceLiveness.AutoFeedback.DARK_GLASSES;
                    break;
                case 39 /* 0x27 */:
                    feedback2 = FaceLiveness.AutoFeedback.FACIAL_SHADOWING;
                    break;
                case 41 /* 0x29 */:
                    feedback2 = FaceLiveness.AutoFeedback.UNNATURAL_LIGHTING_COLOR;
                    break;
                default:
                    Objects.toString(feedback);
                    break;
            }
            result.setFeedback(feedback2);
            result.setCompliant(this.lastCompliant);
            return result;
        }
        return null;
    }

    /**
     * Reports the device tilt and updates the workflow state depending on whether the
     * phone is held upright.
     */
    public final void onDevicePosition(float tiltX, float tiltY) {
        // Only tiltY is used: it is divided by 10 and rounded to two decimals, keeping its sign.
        // For example, tiltY = -3.456 gives 0.3456, then -34.56 after sign and scaling; rint gives
        // -35, so position is -0.35.
        float sign = tiltY < 0.0F ? -1.0F : 1.0F;
        float position = (float) StrictMath.rint(StrictMath.abs(tiltY) / 10.0F * sign * 100.0F) / 100.0F;
        if (this.hostRef.get().devicePositionCallback != null) {
            this.hostRef.get().devicePositionCallback.onDevicePositionCallback(position);
        }
        boolean inPosition;
        // In position means -0.4 <= position < 0.4. A tilt of -4.0 (position -0.4) passes, while
        // 4.0 (position 0.4) does not; with the check off, any tilt passes.
        if (this.checkPhonePosition) {
            double value = position;
            inPosition = value >= -0.4 && value < 0.4;
        } else {
            inPosition = true;
        }
        // Autocapture on the shared session follows the computed position on every reading, even
        // while workflowState is EVENT.
        FaceCaptureSession.getInstance().autocaptureEnabled = inPosition;
        // The EVENT state is never overwritten here, and the new state is reported only when a
        // workflow callback is set.
        if (this.workflowState != WorkflowStateCallback.WorkflowState.EVENT) {
            if (inPosition) {
                this.workflowState = WorkflowStateCallback.WorkflowState.DEVICE_IN_POSITION;
            } else {
                this.workflowState = WorkflowStateCallback.WorkflowState.PREPARING;
            }
            if (this.hostRef.get().workflowCallback == null) {
                return;
            }
            this.hostRef.get().workflowCallback.workflowStateCallback(this.workflowState, "");
        }
    }

    /**
     * Decides whether the dark or light overlay is really on screen for this frame. It returns
     * false when there is no view and true once capture has stopped. Otherwise all of these must
     * hold: the presented flag from the layout listener, presentTime stamped by switchScreen's UI
     * runnable, the view shown and overlapping the display, a visible drawable, and a correct
     * top-left pixel colour. The first ready result in each phase overwrites that phase's
     * BrightTimings presentation stamp.
     */
    public boolean isFrameLit(ImageView view, boolean lightPhase, CaptureState frame) {
        boolean present;
        if (view == null) return false;
        if (this.captureStopped) return true;
        if (lightPhase) {
            present = this.lightPresented.get();
        } else {
            present = this.darkPresented.get();
        }
        boolean shown;
        // isShown requires the view and its ancestors to be visible; the rectangle test then
        // requires part of the view to overlap the display's pixel size.
        if (!view.isShown()) {
            shown = false;
        } else {
            Rect visibleRect = new Rect();
            view.getGlobalVisibleRect(visibleRect);
            shown = visibleRect.intersect(new Rect(
                    0, 0, Resources.getSystem().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics().heightPixels));
        }
        boolean drawableVisible = true;
        boolean pixelMatch = true;
        // With no drawable or no bitmap, the colour and visibility checks pass by default. A
        // drawable that is not a BitmapDrawable would fail the cast.
        if (view.getDrawable() != null) {
            drawableVisible = view.getDrawable().isVisible();
            Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
            if (bmp != null) {
                int p = bmp.getPixel(0, 0);
                // Only pixel (0,0) is sampled. That is enough because switchScreen fills the whole
                // bitmap with a single colour: black must go with the dark phase, white with the
                // light phase.
                pixelMatch = p == Color.BLACK && !lightPhase;
                if (p == Color.WHITE && lightPhase) {
                    pixelMatch = true;
                }
            }
        }
        long elapsed = frame.frameTime;
        long now = System.currentTimeMillis();

        boolean ready = present && pixelMatch && shown && drawableVisible && (presentTime.get() > -1);
        // The reported flags make the stamp one-shot per phase until brightTimings is recreated or
        // the COMPLETE advance clears them.
        if (ready) {
            if (lightPhase) {
                if (!lightReported) {
                    lightReported = true;
                    this.brightTimings.lightPresentedAt.set(System.currentTimeMillis());
                }
            } else {
                if (!darkReported) {
                    darkReported = true;
                    this.brightTimings.darkPresentedAt.set(System.currentTimeMillis());
                }
            }
        }
        return ready;
    }

    /**
     * Hands screen brightness back to the system by setting the window's brightness override to
     * -1, the Android value for "no override". The change is posted to the UI thread because it
     * touches window attributes. It does nothing without an activity or after capture has stopped.
     */
    public final void restoreBrightness() {
        final Activity activity = this.hostRef.get().getActivity();
        if (activity == null) {
            return;
        }
        if (this.captureStopped) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Window window = activity.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.screenBrightness = -1.0F;
                window.setAttributes(lp);
            }
        });
    }

    /**
     * Starts showing a solid overlay and arms the presentation tracking that isFrameLit reads. The
     * flags and presentTime are reset on the calling thread before the UI work is posted, so a
     * frame checked in between cannot pass as presented. If capture has stopped, the matching
     * presented flag is set at once instead.
     */
    public void switchScreen(final boolean lightPhase) {
        if (this.captureStopped) {
            if (lightPhase) {
                this.lightPresented.set(true);
            } else {
                this.darkPresented.set(true);
            }
            return;
        }
        Activity activity = this.hostRef.get().getActivity();
        this.lightPresented.set(false);
        this.darkPresented.set(false);
        this.awaitingPresent.set(true);
        this.presentTime.set(-1);
        System.currentTimeMillis();
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ImageView view;
                if (lightPhase) {
                    // Both bitmaps are recycled before a new 480x640 one is allocated, so only the
                    // overlay currently shown holds a bitmap.
                    if (LivenessCaptureView.this.lightBitmap != null) {
                        LivenessCaptureView.this.lightBitmap.recycle();
                        LivenessCaptureView.this.lightBitmap = null;
                    }
                    if (LivenessCaptureView.this.darkBitmap != null) {
                        LivenessCaptureView.this.darkBitmap.recycle();
                        LivenessCaptureView.this.darkBitmap = null;
                    }

                    LivenessCaptureView.this.lightBitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
                    LivenessCaptureView.this.lightBitmap.eraseColor(Color.WHITE);
                    LivenessCaptureView.this.lightScreenView.setImageBitmap(LivenessCaptureView.this.lightBitmap);
                    LivenessCaptureView.this.lightScreenView.invalidate();
                    view = LivenessCaptureView.this.lightScreenView;
                } else {
                    if (LivenessCaptureView.this.darkBitmap != null) {
                        LivenessCaptureView.this.darkBitmap.recycle();
                        LivenessCaptureView.this.darkBitmap = null;
                    }
                    if (LivenessCaptureView.this.lightBitmap != null) {
                        LivenessCaptureView.this.lightBitmap.recycle();
                        LivenessCaptureView.this.lightBitmap = null;
                    }

                    LivenessCaptureView.this.darkBitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
                    LivenessCaptureView.this.darkBitmap.eraseColor(Color.BLACK);
                    LivenessCaptureView.this.darkScreenView.setImageBitmap(LivenessCaptureView.this.darkBitmap);
                    LivenessCaptureView.this.darkScreenView.invalidate();
                    view = LivenessCaptureView.this.darkScreenView;
                }
                // requestLayout causes a layout pass, which fires the global layout listeners
                // registered in attachViews; those set the presented flags.
                view.requestLayout();
                // presentTime is stamped only after the bitmap is attached, so isFrameLit's
                // presentTime > -1 test means the new image is in place.
                LivenessCaptureView.this.presentTime.set(System.currentTimeMillis());
                long time = LivenessCaptureView.this.presentTime.get();
            }
        });
    }

    /**
     * Called from the COMPLETE phase with (true, false) once the bright sequence has finished.
     */
    public abstract void onScreenPhase(boolean z, boolean z2);

    /**
     * Subclass stop hook. onCaptureStop invokes it on the UI thread, and onFrameResult invokes it
     * on a new thread.
     */
    public abstract void onCaptureStop2();

    /**
     * Empty hook, run first by onCaptureStop, onRetry, onCaptureComplete and onFrameReceived.
     */
    public void onBrightReset() {
    }

    @Override
    public void onCaptureStop() {
        // abortRequested is set before onCaptureStop2 is posted, so it is already visible when the
        // hook runs. workflowState becomes ABORT without notifying the workflow callback.
        onBrightReset();
        this.abortRequested.set(true);
        this.hostRef.get().getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                LivenessCaptureView.this.onCaptureStop2();
            }
        });
        this.workflowState = WorkflowStateCallback.WorkflowState.ABORT;
    }

    @Override
    public void onRetry(boolean z) {
        // A retry only runs the reset hook; the bright phase and its timings are left as they are.
        onBrightReset();
    }

    /**
     * Posted to the UI thread. Once capture is stopped or the activity is gone it only opens
     * brightGate.
     */
    public final void showBrightOverlay() {
        // Each early return opens brightGate, because onFrameResult closes the gate and blocks
        // right after calling this method. Otherwise a BrightnessBoostTask for this view and
        // activity is posted to the UI thread.
        final Activity activity = this.hostRef.get().getActivity();
        if (activity == null) {
            this.brightGate.open();
            return;
        }
        if (this.captureStopped) {
            this.brightGate.open();
            return;
        }
        activity.runOnUiThread(new BrightnessBoostTask(this, activity));
    }

    @Override
    public void onCaptureComplete(FrameBatch batch, double ts) {
        // Clearing errorCallback stops later sensor errors from reaching this view.
        this.sensorCapture.errorCallback = null;
        onBrightReset();
        // Brightness is restored only when the bright sequence has started, which is exactly when
        // brightTimings exists. With no activity the method returns here, before the COMPLETE
        // state is set, captureDone is closed and finishCapture runs.
        if (this.brightTimings != null) {
            final Activity activity = this.hostRef.get().getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    LivenessCaptureView.this.restoreBrightness();
                }
            });
        }
        // captureDone is closed before the worker starts and reopened by the worker after the
        // result is stored, so a thread that waits on it sees the finished videoJson.
        this.workflowState = WorkflowStateCallback.WorkflowState.COMPLETE;
        this.captureDone.close();
        finishCapture(new WeakReference<FrameBatch>(batch), ts);
    }

    /**
     * Packages the capture on a new thread. initLock is closed on the calling thread first, so a
     * thread waiting on it blocks until the worker has stored videoJson and opened the lock again.
     * The frame batch is handed over as a WeakReference.
     */
    public void finishCapture(final WeakReference<FrameBatch> weakFrames, final double ts) {
        this.hostRef.get().initLock.close();
        new Thread(new Runnable() {

            @Override
            public void run() {
                CaptureResult result = new CaptureResult(
                        LivenessCaptureView.this.getContext(), ts, LivenessCaptureView.this.imageSource.getOrientation());
                String videoName = LivenessCaptureView.this.hostRef.get().videoName;
                result.usesCameraPreview = LivenessCaptureView.this.imageSource instanceof CameraPreview;
                result.parametersText = LivenessCaptureView.this.imageSource.getParametersText();
                result.accelerometerInfo = LivenessCaptureView.this.sensorCapture.describeSensor(
                        SensorCollector.SensorType.ACCELERAMETER);
                result.linearAccelInfo = LivenessCaptureView.this.sensorCapture.describeSensor(
                        SensorCollector.SensorType.LINEAR_ACCELERATER);
                result.gravityInfo = LivenessCaptureView.this.sensorCapture.describeSensor(
                        SensorCollector.SensorType.GRAVITY);
                result.gyroInfo = LivenessCaptureView.this.sensorCapture.describeSensor(
                        SensorCollector.SensorType.GYROSCOPE);
                result.magneticInfo = LivenessCaptureView.this.sensorCapture.describeSensor(
                        SensorCollector.SensorType.MAGNETIC_FIELD);
                result.rotationInfo = LivenessCaptureView.this.sensorCapture.describeSensor(
                        SensorCollector.SensorType.ROTATION_VECTOR);
                result.lightInfo = LivenessCaptureView.this.sensorCapture.describeSensor(
                        SensorCollector.SensorType.LIGHT_METER);
                result.proximityInfo = LivenessCaptureView.this.sensorCapture.describeSensor(
                        SensorCollector.SensorType.PROXIMITY);
                // Average acceleration is accelSum / accelCount, or 0 when there were no samples.
                // For example, a sum of 19.6 over 2 samples gives 9.8.
                result.averageAccel = LivenessCaptureView.this.sensorCapture.accelCount > 0
                        ? (float) (LivenessCaptureView.this.sensorCapture.accelSum / (float) LivenessCaptureView.this.sensorCapture.accelCount)
                        : 0.0F;
                result.compressed = false;
                FaceCaptureSession session = FaceCaptureSession.getInstance();
                // Rates are computed before any stats field is copied into the summary text.
                session.stats.computeRates();
                CaptureStats stats = session.stats;

                String name = Build.MANUFACTURER;
                String device = Build.DEVICE;
                String model = Build.MODEL;

                // The summary is a run of "Key: value;" lines, one per collection statistic.
                String str = "CollectionNumberCollectedFrames: " + stats.receivedFrameCount + ";\n";
                str = str + "CollectionDuration: " + (stats.totalDuration) + ";\n";
                str = str + "CollectionFrameRate: " + (stats.receivedFrameRate) + ";\n";
                str = str + "CollectionNumberCompliantFrames: " + stats.capturedFrameCount + ";\n";
                str = str + "CollectionCompliantDuration: " + stats.captureDuration + ";\n";
                str = str + "CollectionCompliantFrameRate: " + stats.captureFrameRate + ";\n";
                str = str + "CollectionNumberFramesSentToPreface: " + stats.fedFrameCount + ";\n";
                str = str + "CollectionNumberFramesReceivedFromPreface: " + stats.previewCallbackCount + ";\n";
                str = str + "CollectionProcessedFrameRate: " + stats.previewCallbackRate + ";\n";
                str = str + "CollectionNumberBrightScreenFrames: " + stats.secondaryFrameCount + ";\n";
                str = str + "CollectionBrightScreenDuraation: " + stats.secondaryDuration + ";\n";
                str = str + "CollectionBrightScreenFrameRate: " + stats.secondaryFrameRate + ";\n";

                result.summary = str;
                // timedOut records the session's timeout flag at packaging time.
                result.timedOut = FaceCaptureSession.getInstance().timeoutReached.get();
                MotionAnalyzer motion = new MotionAnalyzer();

                // MotionAnalyzer is given the accelerometer readings and samples plus the
                // accelerometer and gyroscope descriptions. Its validity result, values and flags
                // are all passed into the build below.
                boolean valid = motion.analyze(
                        LivenessCaptureView.this.sensorCapture.accelReadings,
                        LivenessCaptureView.this.sensorCapture.accelSamples,
                        LivenessCaptureView.this.sensorCapture.describeSensor(
                                SensorCollector.SensorType.ACCELERAMETER),
                        LivenessCaptureView.this.sensorCapture.describeSensor(
                                SensorCollector.SensorType.GYROSCOPE));
                ArrayList<Float> values = motion.values;
                ArrayList<Boolean> flags = motion.flags;
                FaceLivenessImpl faceLiveness = LivenessCaptureView.this.hostRef.get();
                // The built JSON is stored on the host before initLock is opened, so a thread
                // woken by the lock finds it in place.
                faceLiveness.videoJson = result.build(weakFrames,
                        LivenessCaptureView.this.sensorCapture.accelReadings,
                        LivenessCaptureView.this.sensorCapture.rotationSamples,
                        LivenessCaptureView.this.sensorCapture.rotationVectorSamples,
                        LivenessCaptureView.this.sensorCapture.accelSamples,
                        LivenessCaptureView.this.sensorCapture.gravitySamples,
                        LivenessCaptureView.this.sensorCapture.lightSamples,
                        LivenessCaptureView.this.sensorCapture.magneticSamples,
                        LivenessCaptureView.this.sensorCapture.gyroSamples,
                        valid,
                        values,
                        flags,
                        LivenessCaptureView.this.imageSource.mirrored);
                faceLiveness.initLock.open();
                // After building, the text and description fields on the result are cleared.
                result.parametersText = null;
                result.summary = null;
                result.lightInfo = null;
                result.accelerometerInfo = null;
                result.linearAccelInfo = null;
                result.gravityInfo = null;
                result.gyroInfo = null;
                result.magneticInfo = null;
                result.rotationInfo = null;
                result.proximityInfo = null;
                // captureDone reopens, and the shared session is reset, only after the JSON has
                // been stored.
                LivenessCaptureView.this.captureDone.open();

                if (FaceCaptureSession.getInstance() != null) {
                    FaceCaptureSession.getInstance().resetCapture();
                }
            }
        }).start();
    }

    @Override
    public void onFrameReceived(FrameBatch batch, double ts, byte[] png) {
        this.sensorCapture.errorCallback = null;
        onBrightReset();
        int count = batch.frames.size();
        this.workflowState = WorkflowStateCallback.WorkflowState.COMPLETE;
        this.captureDone.close();
        FaceLivenessImpl faceLiveness = this.hostRef.get();
        int faceWidth = batch.frames.get(0).width;
        int faceHeight = batch.frames.get(0).height;
        int orientation = this.imageSource.getOrientation();
        byte[] image = null;
        // convert the frame to BGR24 and re-encode it as BMP
        final int frameSize = faceWidth * faceHeight;
        int[] intRgb = new int[frameSize];
        byte[] argb = new byte[frameSize * 3];
        // For a CameraPreview source, the bytes are wrapped in a YuvImage and its data is
        // converted. Any other source hands the bytes to YuvConverter directly.
        if (imageSource instanceof CameraPreview) {
            final YuvImage yuv = new YuvImage(png, 17, faceWidth, faceHeight, null);
            YuvConverter.convert(argb, intRgb, yuv.getYuvData(), faceWidth, faceHeight);

        } else YuvConverter.convert(argb, intRgb, png, faceWidth, faceHeight);

        try {
            // The no-argument call sits in finally, so it runs whether or not the earlier calls
            // throw. A PrefaceException is printed and leaves image null.
            PrefaceJNI pfClient = new PrefaceJNI();
            try {
                pfClient.a(argb, PixelFormat.BGR24, faceWidth, faceHeight, faceWidth * 3, orientation);
                image = pfClient.a(ImageEncoding.BMP, false);
            } finally {
                pfClient.a();
            }
        } catch (PrefaceException ex) {
            ex.printStackTrace();
        }

        // The encoded bytes are copied into a new array. On failure frameBuffer is set to null, so
        // no earlier image is left behind.
        if (image != null) {
            faceLiveness.frameBuffer = new byte[image.length];
            System.arraycopy(image, 0, faceLiveness.frameBuffer, 0, image.length);
        } else {
            faceLiveness.frameBuffer = null;
        }
        finishCapture(new WeakReference<FrameBatch>(batch), ts);
    }

    @Override
    public void onFrameResult(CaptureState result) {

        if (this.hostRef.get().getActivity() == null) {
            return;
        }

        FeedbackCallback callback = this.hostRef.get().feedbackCallback;
        final FaceCaptureSession face = FaceCaptureSession.getInstance();
        // A done result while the session is still running starts onCaptureStop2 on a new thread
        // rather than on this one.
        if (result.done && face.running.get()) {
            this.abortRequested.set(true);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LivenessCaptureView.this.onCaptureStop2();
                }
            }).start();
        }

        // show the bright overlay once when the full bright phase begins
        if (result.batchReady && this.brightPhase == BrightPhase.FULL_BRIGHT && !fullBrightStarted) {
            this.fullBrightStarted = true;
            if (!this.captureStopped) {
                // The gate is closed before the overlay is requested and waited on afterwards, so
                // this thread holds the frame until the gate is opened. showBrightOverlay opens it
                // itself when it cannot show the overlay.
                this.brightGate.close();
                if (this.hostRef.get().getActivity() != null && !this.captureStopped) {
                    showBrightOverlay();
                } else {
                    this.brightGate.open();
                }
                this.brightGate.block();
            }
        }

        boolean compliant = result.faceLockedState;
        // Two locked frames in a row turn the FPS range back on.
        if (compliant && compliant == this.lastCompliant) {
            this.imageSource.setFpsRangeEnabled(true);
        }
        // After the session timeout, the frame is forced to unlocked and its first feedback is
        // replaced with NO_FACE_DETECTED.
        boolean kill = FaceCaptureSession.getInstance().timeoutReached.get();
        if (kill) {
            if (result.feedbacks != null) {
                result.feedbacks[0] = AutocaptureFeedback.NO_FACE_DETECTED;
            }
            result.faceLockedState = false;
        }
        // Feedback is routed here on a lock change or while the face is locked. Unchanged unlocked
        // frames go to the else branch, which reports every second one.
        if (result.faceLockedState != this.lastCompliant
                || result.faceLockedState) {
            this.lastCompliant = result.faceLockedState;
            // Without autocapture and without an explicit capture request, the host gets UNKNOWN
            // feedback and the FPS range is turned off.
            if (!face.autocaptureEnabled && !face.captureRequested.get()) {
                if (callback != null) {
                    callback.onFeedbackResultCallback(toFeedbackResult(AutocaptureFeedback.UNKNOWN));
                }
                this.imageSource.setFpsRangeEnabled(false);
            } else {
                // With no feedback list, only a locked frame reports anything: HOLD_STEADY to the
                // workflow callback, or UNKNOWN feedback while the state is EVENT.
                if (result.feedbacks == null) {
                    if (!this.lastCompliant) {
                        return;
                    }
                    if (this.workflowState == WorkflowStateCallback.WorkflowState.EVENT) {
                        if (callback != null) {
                            callback.onFeedbackResultCallback(toFeedbackResult(AutocaptureFeedback.UNKNOWN));
                        }
                    } else {
                        this.workflowState = WorkflowStateCallback.WorkflowState.HOLD_STEADY;
                        if (kill) this.workflowState = WorkflowStateCallback.WorkflowState.DEVICE_IN_POSITION;
                        this.hostRef.get().workflowCallback.workflowStateCallback(
                                this.workflowState, "");
                        if (result.feedbacks != null && callback != null) {
                            callback.onFeedbackResultCallback(toFeedbackResult(result.feedbacks[0]));
                        }
                        this.feedbackCounter = 0;
                    }
                } else {
                    // Because of the post-increment, the first eligible frame after a reset only
                    // moves the counter from 0 to 1. The next frame dispatches, and
                    // dispatchFeedback sets the counter back to 0.
                    if (this.feedbackCounter++ >= 1) {
                        AutocaptureFeedback feedback = result.feedbacks[0];
                        if (feedback != null) {
                            feedback.toString();
                        }
                        if (callback != null) {
                            dispatchFeedback(result);
                        }
                    }
                }
            }
        } else {
            // Unchanged unlocked frames alternate the same way: the counter goes from 0 to 1
            // without reporting, then the next frame sees 1, dispatches if it can and resets the
            // counter.
            if (this.feedbackCounter++ == 1) {
                if (result.feedbacks != null && callback != null) {
                    dispatchFeedback(result);
                }
                this.feedbackCounter = 0;
            }
        }

        //bright screen phase:
        if (result.batchReady) {
            Rect currentBounds = new Rect();
            // On the first batch-ready frame, the timing state starts fresh.
            if (this.brightTimings == null) {
                this.presentTime.set(-1);
                this.lightReported = false;
                this.darkReported = false;
                this.brightTimings = new BrightTimings();
            }

            switch (brightPhase) {
                case IDLE:
                    // IDLE sets how many batch indexes each lit phase must last, then moves to
                    // PRE_BRIGHT. The advanceBrightPhase call then stamps preBrightStartTime and
                    // shows the dark overlay.
                    this.presentFrameThreshold = 12;
                    if (AuthSettings.getInstance().livenessEnabled) {
                        this.presentFrameThreshold = 4;
                    }

                    this.brightPhase = BrightPhase.PRE_BRIGHT;
                    this.brightStartTime = 0;
                    this.brightTimings.advanceBrightPhase();
                    this.log.append("Dark start: ");
                    this.log.append(System.currentTimeMillis());
                    this.log.append("\n");
                    break;
                case PRE_BRIGHT:
                    // PRE_BRIGHT waits for isFrameLit to confirm that the dark overlay is on
                    // screen.
                    boolean darkActive = isFrameLit(this.darkScreenView, false, result);
                    if (!darkActive) break;
                    // A frame qualifies only if it is more than 150 ms after the dark presentation
                    // stamp and also after preBrightStartTime. darkPresentTime becomes that stamp,
                    // or -150 while no stamp exists yet.
                    long darkShownAt = (this.brightTimings.darkPresentedAt.get() > 0) ?
                            this.brightTimings.darkPresentedAt.get() + 150 : 0;
                    this.darkPresentTime = darkShownAt - 150;
                    long time = result.frameTime;
                    long startThreshold = this.brightTimings.preBrightStartTime;
                    long now = result.frameTime;

                    // result.frameTime is compared directly with the System.currentTimeMillis
                    // stamps in brightTimings, so both must be on the same clock for these tests
                    // to hold.
                    if (startThreshold > 0 && darkShownAt > 0 && now > darkShownAt) {
                        // The first qualifying frame records its batchIndex. Once a later frame is
                        // presentFrameThreshold indexes past it, the phase moves to FULL_BRIGHT;
                        // with threshold 4 and a first stamp at index 10, index 14 makes the
                        // switch.
                        if (now > startThreshold && darkActive) {
                            boolean stamped = this.brightStartTime != 0;
                            if (stamped) {
                                long frameIdx = result.batchIndex
                                        - this.brightStartTime;
                                if (frameIdx >= this.presentFrameThreshold) {
                                    long fullBrightRequestTime
                                            = this.brightTimings.preBrightStartTime;

                                    BrightPhase nextPhase = BrightPhase.FULL_BRIGHT;
                                    this.log.append("DARK Presented: ");
                                    this.log.append(this.darkPresentTime);
                                    this.log.append("\n");

                                    this.log.append("DARK end: ");
                                    this.log.append(System.currentTimeMillis());
                                    this.log.append("\n");

                                    // brightPhase is assigned before advanceBrightPhase, because
                                    // that method reads it to choose the FULL_BRIGHT stamp and the
                                    // light overlay. presentTime returns to -1, so the light
                                    // overlay must be presented afresh.
                                    this.brightPhase = nextPhase;
                                    this.presentTime.set(-1);

                                    this.fullBrightStartTime = System.currentTimeMillis();
                                    // Clearing the batch stamp lets FULL_BRIGHT count its own
                                    // frames from the start.
                                    this.brightStartTime = 0;

                                    this.brightTimings.advanceBrightPhase();
                                    this.log.append("Bright start: ");
                                    this.log.append(System.currentTimeMillis());
                                    this.log.append("\n");
                                }
                            } else {
                                this.brightStartTime = result.batchIndex;
                            }
                        }
                    }
                    break;

                case FULL_BRIGHT:
                    // FULL_BRIGHT mirrors PRE_BRIGHT with the light overlay and measures against
                    // BrightTimings.fullBrightStartTime. When it ends, it stamps lightEndTime and
                    // postBrightStartTime and moves to POST_BRIGHT, whose advance restores
                    // brightness and shows the dark overlay again.
                    boolean lightActive = isFrameLit(this.lightScreenView, true, result);
                    if (!lightActive) break;

                    long lightShownAt = (this.brightTimings.lightPresentedAt.get() > 0) ?
                            this.brightTimings.lightPresentedAt.get() + 150 : 0;
                    this.lightPresentTime = lightShownAt - 150;

                    long time2 = result.frameTime;
                    long startCompare = this.brightTimings.fullBrightStartTime;
                    long n = result.frameTime;

                    if (startCompare > 0 && lightShownAt > 0
                            && n > lightShownAt && n > startCompare && lightActive) {
                        if (this.brightStartTime != 0) {
                            long fi = result.batchIndex
                                    - this.brightStartTime;
                            if (fi >= this.presentFrameThreshold) {
                                long brightTime = this.brightTimings.fullBrightStartTime;
                                BrightPhase bnext = BrightPhase.POST_BRIGHT;
                                bnext.toString();
                                this.brightStartTime = 0;

                                this.log.append("LIGHT Presented: ");
                                this.log.append(this.lightPresentTime);
                                this.log.append("\n");
                                this.log.append("BRIGHT end: ");
                                this.log.append(System.currentTimeMillis());
                                this.log.append("\n");

                                this.lightEndTime = System.currentTimeMillis();
                                this.brightPhase = bnext;
                                this.brightTimings.advanceBrightPhase();

                                this.log.append("Post bright start: ");
                                this.log.append(System.currentTimeMillis());
                                this.log.append("\n");

                                this.postBrightStartTime = System.currentTimeMillis();
                            }
                        } else {
                            this.brightStartTime = result.batchIndex;
                        }
                    }
                    break;
                case POST_BRIGHT:
                    // With compensation on, POST_BRIGHT holds for 150 ms after
                    // postBrightStartTime. If it started at t, a frame at t+100 keeps waiting and
                    // one at t+151 completes; without compensation, the first POST_BRIGHT frame
                    // completes.
                    if (this.brightCompensation) {
                        if (System.currentTimeMillis() > this.postBrightStartTime
                                + 150L) {
                            this.log.append("Post bright end: ");
                            this.log.append(System.currentTimeMillis());
                            this.log.append("\n");
                            this.postBrightEndTime = System.currentTimeMillis();
                        } else {
                            break;
                        }
                    }
                    // Entering COMPLETE lets advanceBrightPhase write the timing window to the
                    // session and stamp completeTime.
                    this.brightPhase = BrightPhase.COMPLETE;
                    this.brightTimings.advanceBrightPhase();
                    break;
                case COMPLETE:
                    FaceCaptureSession.getInstance()
                            .getClass();

                    // COMPLETE runs on every batch-ready frame from here on; each time, the
                    // listeners are removed and any overlay bitmaps still held are recycled.
                    this.lightScreenView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this.lightLayoutListener);
                    this.darkScreenView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this.darkLayoutListener);
                    if (this.darkBitmap != null) {
                        this.darkBitmap.recycle();
                        this.darkBitmap = null;
                    }
                    if (this.lightBitmap != null) {
                        this.lightBitmap.recycle();
                        this.lightBitmap = null;
                    }
                    // With compensation, onScreenPhase fires once, on the first frame newer than
                    // completeTime, and the batchIndex stamp stops it from repeating. Without
                    // compensation, it fires on every batch-ready frame in COMPLETE.
                    if (this.brightCompensation) {
                        if (this.brightTimings.completeTime > 0
                                && this.brightStartTime == 0
                                && result.frameTime > this.brightTimings.completeTime) {
                            this.brightStartTime = result.batchIndex;
                            FaceCaptureSession.getInstance().secondaryComplete = true;
                            onScreenPhase(true, false);
                            break;
                        } else {
                            break;
                        }
                    }
                    this.brightStartTime = result.batchIndex;
                    FaceCaptureSession.getInstance().secondaryComplete = true;
                    onScreenPhase(true, false);
            }
        }

    }

    /**
     * Steps of the screen flash sequence, in the order onFrameResult moves through them; that
     * method only ever moves forward.
     */
    public enum BrightPhase {
        IDLE,
        PRE_BRIGHT,
        FULL_BRIGHT,
        POST_BRIGHT,
        COMPLETE
    }

    /**
     * Holds the wall-clock stamp for each phase start and for each overlay's presentation. Each
     * start stamp is written only while it is still 0, so repeated advances neither restamp nor
     * reshow overlays. Its fullBrightStartTime and postBrightStartTime are separate from the outer
     * fields with the same names.
     */
    public class BrightTimings {

        /**
         * Set when COMPLETE is first reached; the COMPLETE case in onFrameResult waits for frames
         * newer than this.
         */
        public long completeTime;
        /**
         * showScreenOverlay sets these when an overlay is requested, and isFrameLit overwrites
         * them when it is confirmed. On the flash path, the opposite stamp is zeroed.
         */
        public AtomicLong darkPresentedAt = new AtomicLong(0);
        public AtomicLong lightPresentedAt = new AtomicLong(0);
        public long postBrightStartTime = 0;
        public long fullBrightStartTime = 0;
        public long preBrightStartTime = 0;

        /**
         * Must be called after brightPhase has been set to the phase being entered, because the
         * switch reads it.
         */
        public void advanceBrightPhase() {
            long now = System.currentTimeMillis();
            switch (outer().brightPhase) {
                case COMPLETE:
                    // COMPLETE clears both reported flags. The first time only, it copies the dark
                    // and light presentation times, the outer fullBrightStartTime and this
                    // object's pre-bright and full-bright starts into the session's timing fields.
                    setLightReported(outer(), false);
                    setDarkReported(outer(), false);
                    if (this.completeTime == 0) {
                        FaceCaptureSession face =
                                FaceCaptureSession.getInstance();
                        face.bestStartTime = outer().darkPresentTime;
                        face.secondStartTime = outer().lightPresentTime;
                        face.bestEndTime = outer().fullBrightStartTime;
                        FaceCaptureSession.getInstance().lumaWindowStart = this.preBrightStartTime;
                        FaceCaptureSession.getInstance().lumaWindowEnd = this.fullBrightStartTime;
                        FaceCaptureSession.getInstance().getClass();
                        this.completeTime = now;
                    }
                    break;
                case PRE_BRIGHT:
                    if (this.preBrightStartTime == 0) {
                        this.preBrightStartTime = now;
                        showScreenOverlay(false);
                        long start = this.preBrightStartTime;
                    }
                    break;
                case FULL_BRIGHT:
                    if (this.fullBrightStartTime == 0) {
                        this.fullBrightStartTime = now;
                        showScreenOverlay(true);
                        long start = this.fullBrightStartTime;
                    }
                    break;
                // POST_BRIGHT restores brightness before putting the dark overlay back, then falls
                // through to default, which only breaks.
                case POST_BRIGHT:
                    if (this.postBrightStartTime == 0) {
                        this.postBrightStartTime = now;
                        // done with screen, restore brightness
                        outer().restoreBrightness();
                        // show black screen
                        showScreenOverlay(false);
                        long start = this.postBrightStartTime;
                    }
                default:
                    break;
            }
        }

        /**
         * Posts the overlay switch to the UI thread. While capture runs, it shows one screen view,
         * hides the other, stamps the presentation time and calls switchScreen, whose
         * runOnUiThread work runs immediately because it is already on the UI thread. After
         * capture stops, the camera flash is turned on for the light phase and off for the dark
         * one.
         */
        public final void showScreenOverlay(final boolean lightPhase) {
            Activity activity =
                    LivenessCaptureView.this.hostRef.get().getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    if (!LivenessCaptureView.this.captureStopped) { //switch brightness wash
                        if (lightPhase) {
                            if (LivenessCaptureView.this.lightScreenView != null) {
                                LivenessCaptureView.this.lightScreenView.setVisibility(View.VISIBLE);
                            }
                            if (LivenessCaptureView.this.darkScreenView != null) {
                                LivenessCaptureView.this.darkScreenView.setVisibility(View.GONE);
                            }
                            // Stamped before switchScreen resets the presented flags; isFrameLit
                            // replaces it with the confirmation time once the overlay is verified.
                            lightPresentedAt.set(System.currentTimeMillis());
                            long presentTime = lightPresentedAt.longValue();
                            LivenessCaptureView.this.switchScreen(true);
                        } else {
                            if (LivenessCaptureView.this.lightScreenView != null) {
                                LivenessCaptureView.this.lightScreenView.setVisibility(View.GONE);
                            }
                            if (LivenessCaptureView.this.darkScreenView != null) {
                                LivenessCaptureView.this.darkScreenView.setVisibility(View.VISIBLE);
                            }
                            darkPresentedAt.set(System.currentTimeMillis());
                            long presentTime = darkPresentedAt.longValue();
                            LivenessCaptureView.this.switchScreen(false);
                        }
                    } else { // toggle the camera flash instead of the screen
                        if (lightPhase) {
                            imageSource.setFlash(true);

                            lightPresentedAt.set(System.currentTimeMillis());
                            darkPresentedAt.set(0);
                        } else {
                            imageSource.setFlash(false);
                            darkPresentedAt.set(System.currentTimeMillis());
                            lightPresentedAt.set(0);
                        }
                    }

                }
            });
        }

        /**
         * Gives the nested timing code access to the enclosing view's phase, times and static
         * setters.
         */
        private LivenessCaptureView outer() {
            return LivenessCaptureView.this;
        }
    }
}
