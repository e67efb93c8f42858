/*
 * Runs one face-capture session on top of native video and face-analysis libraries. The host
 * passes camera frames to processFrame, which feeds a copy to an external camera object. That
 * camera answers through previewCallback with autocapture feedback, which sets faceLocked and
 * captureRequested. collectFrame also runs for each frame: it gathers copies while a face is
 * locked, decides when the capture is done and sends a CaptureState to the CaptureListener after
 * each frame. A session comes from getInstance and needs addExternalResolutions,
 * setPreviewReady(true) and a listener before startPreview will start anything. On completion the
 * frames are trimmed and an optional dark/bright pair is picked by luminance; the batch then
 * reaches the listener after frameLock is opened by stopPreview or resetCapture.
 */
package app.auth.settings;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.media.AudioTrack;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.aware.face_liveness.api.ExceptionHandler;
import com.aware.face_liveness.api.FaceLiveness;
import com.aware.preface.PrefaceJNI;
import com.aware.video.AutocaptureFeedback;
import com.aware.video.AutocaptureMode;
import com.aware.video.CameraProperty;
import com.aware.video.DeviceStatus;
import com.aware.video.ErrorCode;
import com.aware.video.FaceDetectionMode;
import com.aware.video.ICaptureCallbackTarget;
import com.aware.video.IDeviceStatusCallbackTarget;
import com.aware.video.IPreviewCallbackTarget;
import com.aware.video.IVideo;
import com.aware.video.ImageFormat;
import com.aware.video.VideoException;
import com.aware.video.VideoJNI;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import facecapture.core.camera.capture.BaseCaptureComponent;
import app.face.compare.LivenessController;
import app.face.compare.FaceLivenessImpl;
import app.imaging.errors.Bounds;
import app.imaging.errors.ErrorCallbacks;
import app.imaging.errors.ImageEncoding;
import app.imaging.errors.PrefaceException;
import app.imaging.errors.PrefaceResult;
import app.imaging.errors.ProfileProperty;
import app.imaging.errors.ProfileQuality;
import crypto.CipherState2;
import crypto.Reflect;

/**
 * Face capture session backed by the Aware video and PreFace libraries.
 * Configures an external camera, feeds it preview frames, follows the
 * autocapture feedback and collects the frames handed to the listener.
 */
public class FaceCaptureSession
        extends BaseCaptureComponent
        implements IPreviewCallbackTarget,
        IDeviceStatusCallbackTarget,
        ICaptureCallbackTarget {

    /**
     * Round keys for decodeString: 18 ints, of which key[0] to key[15] drive the rounds and
     * key[16] and key[17] are mixed in after them. initScrambleKey sets them as the first step of
     * the static block.
     */
    private static int[] scrambleKey;
    /**
     * Shared session created lazily by getInstance; the field is public, so other code can also
     * read or replace it directly.
     */
    public static FaceCaptureSession instance;
    /**
     * Byte table read by decodeName; in startPreview its first byte also supplies decodeName's
     * seed and start arguments.
     */
    public static final byte[] keyBytes;
    public static final int keyLength;

    /**
     * Frames passed to the camera without error since the last resetCapture; stats.fedFrameCount
     * is raised before the call and so also counts failed attempts.
     */
    public long fedFrameCount;
    /**
     * Time of the first collected frame after a capture request. Zero means collection has not
     * begun: collectFrame uses that to send onRetry and start the retry timer, and stopPreview
     * uses it to judge completion.
     */
    public long firstFrameTimeMillis;
    public double detectionSensitivity;
    public boolean secondaryComplete;
    public IVideo.ICamera externalCamera;
    /**
     * Latest feedback array from previewCallback. It is written and read only between
     * feedbackLock.block/close and feedbackLock.open, and set to null once a capture finishes.
     */
    public AutocaptureFeedback[] feedbacks;
    public double timeoutSeconds;
    /**
     * Number of frame copies collectFrame gathers before a capture can finish; startPreview loads
     * it from AuthSettings.retryCount.
     */
    public int requiredFrameCount;
    /**
     * Only when this is true can COMPLIANT_IMAGE or CAPTURE_IMAGE feedback lock the face or
     * request a capture in previewCallback.
     */
    public boolean autocaptureEnabled;
    public int batchCount;
    public VideoJNI videoJni;
    public String configName;
    /**
     * Set by the timer that scheduleRetry posts; while alternateMode is false, collection in
     * collectFrame waits for it.
     */
    public boolean retryPending;
    public double faceMinSize;
    /**
     * The dark/bright frame selection at the end of a capture runs only when this and
     * lumaWindowEnd are both above zero; both return to zero after each delivery and in
     * resetCapture.
     */
    public long lumaWindowStart;
    public FaceDetectionMode detectionMode;
    public int minimumFrameCount;
    /**
     * Set by resetCapture when a registered name contains B2 or B3. collectFrame then keeps
     * storing raw frames after the main count is reached instead of finishing at once.
     */
    public boolean secondaryPhaseEnabled;
    public AutocaptureFeedback lastFeedback;
    public CaptureListener listener;
    /**
     * brightFrame and darkFrame are copies of the raw frames picked by luminance at completion;
     * both are also appended to frameList.
     */
    public byte[] brightFrame;
    public ErrorReceiver errorReceiver;
    public long previewFrameCount;
    public long framesCollected;
    public long lastFrameTimeMillis;
    /**
     * Milliseconds from the first collected frame until framesCollected reached
     * requiredFrameCount. It stays zero until then and is the numerator of secondsPerFrame.
     */
    public long captureDurationMillis;
    public byte[] darkFrame;
    /**
     * Raised by resetCollection and cleared after the next CaptureState goes out, so the listener
     * sees each reset in the next report only.
     */
    public boolean captureReset;
    public IVideo.IExternalCameraConfig externalCameraConfig;
    /**
     * FrameBatch last given to the listener. Its frames list is the same object as frameList, so
     * resetCapture empties what the listener received.
     */
    public FrameBatch currentBatch;
    public double faceMaxSize;
    public CaptureMonitor captureMonitor;
    /**
     * Final image bytes: set by captureCallback, then replaced in collectFrame by a copy of the
     * last collected frame when the capture completes.
     */
    public byte[] capturedImage;
    public byte[] profileBytes;
    public double faceGranularity;
    public long lumaWindowEnd;
    /**
     * startPreview returns false until this is set true through setPreviewReady.
     */
    public boolean previewReady = false;
    public boolean initialized = false;
    /**
     * Cross-thread flags. captureRequested follows CAPTURE_IMAGE feedback, running spans
     * startPreview to stopPreview, captureDone ends collection, faceLocked reflects the latest
     * feedback, and timeoutReached stops attempts without a locked face.
     */
    public AtomicBoolean captureRequested = new AtomicBoolean(false);
    public AtomicBoolean running = new AtomicBoolean(false);
    public AtomicBoolean captureDone = new AtomicBoolean(false);
    public AtomicBoolean faceLocked = new AtomicBoolean(false);
    public AtomicBoolean timeoutReached = new AtomicBoolean(false);
    public Handler timeoutHandler = null;
    public List<TrackedFace> frameSlots = new ArrayList<>();
    /**
     * True once a secondary-phase raw frame is stored. processFrame then stops feeding the camera,
     * and previewCallback no longer cancels the capture request.
     */
    public boolean batchReady = false;
    /**
     * True when captureMode differs from the default decoded mode; it lets collectFrame collect
     * without waiting for retryPending.
     */
    public boolean alternateMode = false;
    /**
     * Defaults for the eye-axis and width-to-head ratios; initFaceLiveness replaces both with the
     * values from the loaded profile.
     */
    public double eyeAxisRatio = 0.6;
    public double widthToHeadRatio = 2.1;
    /**
     * Opened by resetCapture and stopPreview and closed in collectFrame when a capture completes;
     * the final delivery to the listener blocks on it.
     */
    public ConditionVariable frameLock = new ConditionVariable();
    public CaptureStats stats = new CaptureStats();
    public long bestStartTime = 0L;
    public long secondStartTime = 0L;
    public long bestEndTime = 0L;
    /**
     * Passed to setAutocaptureLenientFrameCount in startPreview.
     */
    public int lenientFrameCount = 1;
    /**
     * Used as a lock around feedbacks: a caller blocks until it is open, closes it, touches the
     * array, then opens it again. startPreview opens it before preview starts, so the first
     * acquire does not wait forever.
     */
    public ConditionVariable feedbackLock = new ConditionVariable();
    /**
     * Face box for a 480x640 frame, in pixel edges, filled from the profile by initFaceLiveness.
     */
    public RectF faceBounds = new RectF();
    public HashMap<String, FaceRegion> regionMap = new HashMap<>();
    public String profileAssetName;
    /**
     * Frame layout passed to analyzeFrameRaw; NV21 matches the YuvImage format 17 used for
     * luminance in collectFrame.
     */
    public ImageFormat imageFormat;
    public final Object syncLock;
    public ArrayList<Frame2> frameList;
    /**
     * rawFrames and frameTimestamps are parallel: entry i of one belongs with entry i of the
     * other. rawFrames holds the caller's arrays, not copies.
     */
    public ArrayList<byte[]> rawFrames;
    public ArrayList<Long> frameTimestamps;
    /**
     * Mode chosen per capture by resetCapture, either the decoded default or one of
     * AuthSettings.blockedNames; it is reported in each CaptureState.
     */
    public String captureMode;
    public String workflow;
    public SensorCollector frameSink;

    static {
        // Fills scrambleKey before any decodeString call can run.
        initScrambleKey();
        keyBytes = new byte[]{0, -5, -106, 91, -4, 13, -52, 53, -7, -17, 12};
        keyLength = 139;
        // The four native libraries load once, when the class initializes. A failure is only
        // logged, so the session still constructs and the first native call fails later instead.
        try {
            System.loadLibrary("aw_preface");
            System.loadLibrary("aw_preface_jni");
            System.loadLibrary("aw_video");
            System.loadLibrary("aw_video_jni");
        } catch (Exception e) {
            Log.e("face_capture_lab_tag", "PreFace library load failure: " + e.getMessage());
        } catch (UnsatisfiedLinkError e) {
            Log.e("face_capture_lab_tag", "PreFace library load failure: " + e);
        }
    }

    public FaceCaptureSession() {
        // Runs after the field initializers but before syncLock and the frame lists below are
        // assigned; applySettings does not use them. The listener is still null here, so the
        // generic error path in initVideoJni reports nothing.
        initVideoJni();
        profileAssetName = "TurkishBankingClient.xml";
        imageFormat = ImageFormat.RAW_NV21;
        syncLock = new Object();
        frameList = new ArrayList<>();
        rawFrames = new ArrayList<>();
        frameTimestamps = new ArrayList<>();
        // Default capture mode decoded from the int pair; resetCapture may replace it, and it
        // compares against the same pair to set alternateMode.
        captureMode = decodeString(4 - View.resolveSizeAndState(0, 0, 0),
                new int[]{2091227263, 597644122}).intern();
    }

    /**
     * Receives a finished capture. When at least one face was found it stores the first face as
     * BMP, otherwise the whole image as JPEG. It marks the capture done even when extraction fails
     * and is only logged.
     */
    @Override
    public void captureCallback(IVideo.ICamera camera, IVideo.IResults results, ErrorCode status) {
        // Cleared first, so a failed extraction leaves null rather than the previous image.
        this.capturedImage = null;
        try {
            ErrorCallbacks preface = results.getPreface();
            PrefaceJNI jni = (PrefaceJNI) preface;
            int faceCount = PrefaceJNI.getFaceCountNative(jni.a);
            PrefaceResult result = jni.b();
            // A positive code from the last native call counts as failure and goes to the
            // PrefaceException catch, skipping results.destroy.
            if (result.getCode() > 0) {
                throw new PrefaceException(result);
            }

            if (faceCount > 0) {
                PrefaceJNI.Face face = (PrefaceJNI.Face) ((PrefaceJNI) preface).a(0);
                try {
                    this.capturedImage = face.a(ImageEncoding.BMP, false);
                } finally {
                    // Releases the native face handle whether or not encoding succeeded.
                    face.a();
                }
            } else {
                this.capturedImage = ((PrefaceJNI) preface).a(ImageEncoding.JPEG, false);
            }

            results.destroy();
        } catch (VideoException e) {
            Log.e("face_capture_lab_tag", "Capture complete, no preface object: " + e.getMessage());
        } catch (PrefaceException e) {
            Log.e("face_capture_lab_tag", "Capture complete, failed to retrieve face image: " + e.getMessage());
        }

        // Set after both success and logged failures, which stops further collection and feeding.
        this.captureDone.set(true);
    }

    /**
     * Runs for each frame the camera analyzed. It reads the autocapture feedback, publishes it for
     * collectFrame, frees the native results and updates faceLocked. faceLocked becomes true only
     * when autocapture is enabled and the feedback contains COMPLIANT_IMAGE or CAPTURE_IMAGE. If
     * the timeout has fired with no face locked, it tells the listener to stop instead.
     */
    @Override
    public void previewCallback(IVideo.ICamera camera, IVideo.IResults results, ErrorCode status) {
        this.stats.previewCallbackCount++;
        boolean timedOut = this.timeoutReached.get();
        // A timeout without a locked face ends the attempt: results are freed and onCaptureStop is
        // sent. A locked face keeps the capture going past the timeout.
        if (timedOut && !this.faceLocked.get()) {
            this.destroyResults(results);
            this.listener.onCaptureStop();
            return;
        }

        if (this.running.get() && !this.captureDone.get()) {
            long now = System.currentTimeMillis();
            long lastTime = this.lastFrameTimeMillis;
            if (lastTime > 0L) {
                String.format("Frame Arrival Interval: %d", Long.valueOf(now - lastTime));
            } else {
                System.currentTimeMillis();
            }

            this.lastFrameTimeMillis = now;
            this.previewFrameCount += 1L;

            AutocaptureFeedback[] frameFeedbacks = null;
            try {
                frameFeedbacks = results.getAutocaptureFeedback();
                // block waits until the lock is open, close marks it taken and open releases it;
                // collectFrame copies feedbacks inside the same sequence.
                this.feedbackLock.block();
                this.feedbackLock.close();
                this.feedbacks = frameFeedbacks;
                this.feedbackLock.open();
            } catch (VideoException e) {
                Log.e("face_capture_lab_tag", "Could not retrieve feedback: " + e.getMessage());
            }

            // Results are freed once the feedback is read; the code below only uses the Java
            // array.
            this.destroyResults(results);

            // After the timeout fires, faceLocked keeps whatever value it last had.
            if (!this.timeoutReached.get()) {
                // Starts true: leaving the labelled block early keeps it, and falling through sets
                // it false. Example: [FACE_TOO_FAR] leaves faceLocked false and lastFeedback
                // FACE_TOO_FAR. [CAPTURE_IMAGE] with autocapture enabled sets captureRequested and
                // faceLocked true.
                boolean locked = true;
                evaluate:
                {
                    if (frameFeedbacks != null) {
                        for (AutocaptureFeedback feedback : frameFeedbacks) {
                            Objects.toString(feedback);
                        }

                        boolean compliant = false;
                        boolean captureImage = false;
                        for (AutocaptureFeedback feedback : frameFeedbacks) {
                            if (this.autocaptureEnabled) {
                                if (feedback == AutocaptureFeedback.COMPLIANT_IMAGE) {
                                    compliant = true;
                                }

                                if (feedback == AutocaptureFeedback.CAPTURE_IMAGE) {
                                    this.captureRequested.set(true);
                                    captureImage = true;
                                }
                            }

                            // Distance hints are recorded even with autocapture off and stay until
                            // another distance hint replaces them.
                            if (feedback == AutocaptureFeedback.FACE_TOO_CLOSE
                                    || feedback == AutocaptureFeedback.FACE_TOO_FAR) {
                                this.lastFeedback = feedback;
                            }
                        }

                        // Any frame without a CAPTURE_IMAGE request drops the collected frames and
                        // the request, unless a secondary batch is already stored.
                        if (!captureImage && !this.batchReady) {
                            this.captureRequested.set(false);
                            this.resetCollection();
                        }

                        if (compliant || captureImage) {
                            break evaluate;
                        }
                    }

                    locked = false;
                }

                this.faceLocked.set(locked);
            }
            return;
        }

        // When the session is not running or the capture is done, the results are only freed.
        this.destroyResults(results);
    }

    /**
     * Copies detection limits from AuthSettings into the video library. Returns true only when
     * videoJni exists and all four setters succeed. A VideoException is logged and gives false,
     * and the settings applied before it stay in effect.
     */
    public boolean applySettings() {
        AuthSettings settings = AuthSettings.getInstance();
        this.faceMinSize = settings.matchThreshold;
        this.faceMaxSize = settings.maxScore;
        this.faceGranularity = settings.minScore;
        this.detectionSensitivity = settings.confidenceLevel;

        // Compared in lower case: "legacy" or the decoded name picks DOMINANT_FACE_BY_SIZE, and
        // anything else picks LOCKED_FACE_BY_SIZE.
        String mode = ConfigHolder.textValue.toLowerCase();
        if (mode.equals(decodeString(TextUtils.indexOf("", "") + 6,
                new int[]{1264994380, -157614327, 1613952076, 1621864890}).intern())) {
            this.detectionMode = FaceDetectionMode.DOMINANT_FACE_BY_SIZE;
        } else if (mode.equals("legacy")) {
            this.detectionMode = FaceDetectionMode.DOMINANT_FACE_BY_SIZE;
        } else {
            this.detectionMode = FaceDetectionMode.LOCKED_FACE_BY_SIZE;
        }

        VideoJNI jni = this.videoJni;
        if (jni != null) {
            try {
                jni.setFaceDetectionSize(this.faceMinSize, this.faceMaxSize);
                this.videoJni.setFaceDetectionGranularity(this.faceGranularity);
                this.videoJni.setFaceDetectionSensitivity(this.detectionSensitivity);
                this.videoJni.setFaceDetectionMode(this.detectionMode);
                return true;
            } catch (VideoException e) {
                Log.e("face_capture_lab_tag",
                        "VideoJNI failed to set default detection settings: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Loads the face-analysis profile text from AuthSettings.serverAddress, reads the eye-axis
     * ratio, the width-to-head ratio and a 480x640 face box from it, and reports the outcome
     * through errorReceiver.onInitFinished. Returns whether initialization succeeded.
     */
    public boolean initFaceLiveness() {
        FaceLiveness.InitializationError error = FaceLiveness.InitializationError.NO_ERROR;

        String profileData = AuthSettings.getInstance().serverAddress;
        // Only non-empty text replaces profileBytes; with null or empty text, bytes loaded by an
        // earlier call are kept and used.
        if (profileData != null && profileData.length() > 0) {
            this.profileBytes = null;
            // StandardCharsets arrived with SDK 19; older versions look UTF-8 up by name, and both
            // give the same bytes.
            if (Build.VERSION.SDK_INT < 19) {
                this.profileBytes = profileData.getBytes(Charset.forName("UTF-8"));
            } else {
                this.profileBytes = profileData.getBytes(StandardCharsets.UTF_8);
            }
        }

        // With no profile bytes at all, it reports COULD_NOT_LOAD_PROFILE and returns false before
        // the native library is touched.
        if (this.profileBytes == null) {
            this.initialized = false;
            FaceLiveness.InitializationError loadError = FaceLiveness.InitializationError.COULD_NOT_LOAD_PROFILE;
            ErrorReceiver receiver = this.errorReceiver;
            if (receiver != null) {
                receiver.onInitFinished(loadError);
            }
            return this.initialized;
        }

        this.initialized = true;

        try {
            PrefaceJNI jni;
            // A PrefaceException from the constructor is reported as LICENSE_EXPIRATION_ERROR; any
            // other exception is reported as INTERNAL_INIT_ERROR.
            try {
                jni = new PrefaceJNI();
            } catch (PrefaceException e) {
                this.initialized = false;
                error = FaceLiveness.InitializationError.LICENSE_EXPIRATION_ERROR;
                Objects.toString(error);
                ErrorReceiver receiver = this.errorReceiver;
                if (receiver != null) {
                    receiver.onInitFinished(error);
                }
                return this.initialized;
            } catch (Exception e) {
                this.initialized = false;
                error = FaceLiveness.InitializationError.INTERNAL_INIT_ERROR;
                Objects.toString(error);
                ErrorReceiver receiver = this.errorReceiver;
                if (receiver != null) {
                    receiver.onInitFinished(error);
                }
                return this.initialized;
            }

            ErrorCallbacks.Handler2 profileResult = jni.a(this.profileBytes, 0);
            ProfileProperty eyeAxisProp = ProfileProperty.EYE_AXIS_LOCATION_RATIO;
            ProfileQuality preferredQuality = ProfileQuality.PREFERRED;
            PrefaceJNI.Profile profile = (PrefaceJNI.Profile) profileResult;
            this.eyeAxisRatio = profile.a(eyeAxisProp, preferredQuality);
            this.widthToHeadRatio = profile.a(ProfileProperty.IMAGE_WIDTH_TO_HEAD_WIDTH_RATIO, preferredQuality);
            // Converts left/top/width/height into RectF edges: left 100, top 150, width 280 and
            // height 340 give right 380 and bottom 490.
            Bounds profileBounds = profile.a(480, 640);
            this.faceBounds.left = profileBounds.left;
            this.faceBounds.right = this.faceBounds.left + profileBounds.width;
            this.faceBounds.top = profileBounds.top;
            this.faceBounds.bottom = this.faceBounds.top + profileBounds.height;
            profile.a();
            jni.a();
        } catch (PrefaceException e) {
            Log.e("face_capture_lab_tag", "Profile exception R-PrefaceJNI library failure: " + e.getMessage());
            this.initialized = false;
            error = FaceLiveness.InitializationError.INTERNAL_INIT_ERROR;
        } catch (Exception e) {
            Log.e("face_capture_lab_tag", "Profile exception R-PrefaceJNI library failure: " + e.getMessage());
            this.initialized = false;
            error = FaceLiveness.InitializationError.INTERNAL_INIT_ERROR;
        } finally {
            ErrorReceiver receiver = this.errorReceiver;
            if (receiver != null) {
                receiver.onInitFinished(error);
            }
        }

        return this.initialized;
    }

    /**
     * Feeds one camera frame to the external camera, which answers through previewCallback.
     * Returns true when the frame was fed or deliberately skipped: not running, capture done, or a
     * secondary batch ready. Returns false when no camera exists or feeding failed.
     */
    @Override
    public boolean processFrame(byte[] frameData, int width, int height, Context context) {
        if (!this.running.get()) {
            return true;
        }

        if (this.captureDone.get()) {
            return true;
        }

        if (this.batchReady) {
            return true;
        }

        Objects.toString(this.running);
        if (this.externalCamera == null) {
            return false;
        }

        if (!this.running.get()) {
            return false;
        }

        try {
            this.stats.fedFrameCount++;
            // The camera gets its own copy, so frameData is no longer referenced here once the
            // call returns.
            byte[] copy = new byte[frameData.length];
            System.arraycopy(frameData, 0, copy, 0, frameData.length);
            this.externalCamera.analyzeFrameRaw(copy, this.imageFormat, width, height);
        } catch (VideoException e) {
            Log.e("face_capture_lab_tag", "Could not feed frame: " + e.getMessage());
            return false;
        }

        this.fedFrameCount += 1L;
        return true;
    }

    /**
     * Creates the video library handle, registers this object for preview and device-status
     * callbacks, and pushes the detection settings through applySettings. A VideoException is only
     * logged and may leave videoJni null. Any other exception goes to the listener's exception
     * handler with code 3001, which requires the listener to be a LivenessController.
     */
    public final void initVideoJni() {
        try {
            this.videoJni = new VideoJNI();
            this.videoJni.setPreviewCallback(this);
            this.videoJni.setDeviceStatusCallback(this);
            this.applySettings();
            this.videoJni.getVersionString();
        } catch (VideoException e) {
            Log.e("face_capture_lab_tag", "VideoJNI library failure: " + e.getMessage());
        } catch (Exception e) {
            CaptureListener currentListener = this.listener;
            if (currentListener != null) {
                ExceptionHandler handler = ((LivenessController) currentListener).exceptionHandler;
                if (handler != null) {
                    handler.presentException(3001, "Error in initFaceDetectionSettings initializing");
                }
            }
        }
    }

    /**
     * Returns the session to its starting state before a capture: flags, counters, statistics,
     * stored frames and images, the previous FrameBatch and the capture mode. startPreview calls
     * it once the camera is configured. It returns true whenever it returns normally.
     */
    public boolean resetCapture() {
        if (!frameSlots.isEmpty()) {
            // Any pending tracked face is treated as an error
            frameSlots.get(0).getClass();
            throw null;
        }

        frameSlots.clear();
        batchReady = false;
        captureRequested.set(false);
        faceLocked.set(false);
        // Reopening frameLock releases a delivery still waiting in collectFrame.
        frameLock.open();
        stats.reset();
        // startTime is the reference point for totalDuration in computeRates.
        stats.startTime = System.currentTimeMillis();
        previewFrameCount = 0L;
        lastFrameTimeMillis = 0L;
        fedFrameCount = 0L;
        secondaryComplete = false;
        secondaryPhaseEnabled = false;
        retryPending = false;
        timeoutReached.set(false);
        batchCount = 0;
        lumaWindowStart = 0L;
        lumaWindowEnd = 0L;
        FrameBatch batch = currentBatch;
        if (batch != null) {
            // currentBatch.frames is the same list as frameList, so this loop also empties
            // frameList and nulls the data of frames the listener received.
            batch.regions.clear();

            for (int j = currentBatch.frames.size() - 1; j >= 0; --j) {
                Frame2 frame = currentBatch.frames.remove(j);
                frame.data = null;
                frame.source = null;
            }

            currentBatch.frames.clear();
            currentBatch = null;
        }

        for (int j = frameList.size() - 1; j >= 0; --j) {
            frameList.remove(j).data = null;
        }

        for (int j = rawFrames.size() - 1; j >= 0; --j) {
            rawFrames.remove(j);
        }

        rawFrames.clear();

        for (int j = frameTimestamps.size() - 1; j >= 0; --j) {
            frameTimestamps.remove(j);
        }

        frameTimestamps.clear();
        frameList.clear();
        capturedImage = null;
        brightFrame = null;
        darkFrame = null;
        System.gc();
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        captureMode = decodeString((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4,
                new int[]{2091227263, 597644122}).intern();
        // With blockedNames empty, captureMode stays the default, and any registered name
        // containing B2 or B3 turns on the secondary phase. Otherwise one blocked name becomes the
        // mode, picked by the current time modulo the count. Example: 3 names at time value
        // 1234567 give 1234567 % 3 = 1, so the second name.
        ArrayList<String> modeNames = AuthSettings.getInstance().blockedNames;
        if (modeNames.size() == 0) {
            if (AuthSettings.getInstance().registeredNames.size() > 0) {
                for (String regName : AuthSettings.getInstance().registeredNames) {
                    if (regName.contains("B2") || regName.contains("B3")) {
                        secondaryPhaseEnabled = true;
                    }
                }
            }
        } else if (modeNames.size() > 0) {
            int index = modeNames.size() == 1 ? 0 : (int) (System.currentTimeMillis() % modeNames.size());
            captureMode = modeNames.get(index);
        }

        alternateMode = false;
        // Any mode that differs from the decoded default turns on alternateMode, which lets
        // collectFrame collect without waiting for retryPending.
        if (!captureMode.equals(decodeString(4 - (KeyEvent.getMaxKeyCode() >> 16),
                new int[]{2091227263, 597644122}).intern())) {
            alternateMode = true;
        }

        return true;
    }

    /**
     * After AuthSettings.timeoutSeconds seconds, sets retryPending on the main thread; 1.5 becomes
     * a 1500 ms delay. Zero or below schedules nothing. These posts use a fresh Handler, so the
     * removeCallbacksAndMessages calls on timeoutHandler do not cancel them.
     */
    public final void scheduleRetry() {
        double delaySeconds = AuthSettings.getInstance().timeoutSeconds;
        if (delaySeconds > 0.0) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    FaceCaptureSession.setRetryPending(FaceCaptureSession.this, true);
                }
            }, (long) (delaySeconds * 1000.0));
        }
    }

    /**
     * Called for each camera frame and serialized on this. While a capture is requested, it
     * collects copies of frames with a locked face until requiredFrameCount is reached. It may
     * then store a secondary raw batch, decides when the capture is done and sends a CaptureState
     * to the listener. On completion it builds and delivers the final FrameBatch and drops the
     * listener.
     */
    @Override
    public boolean collectFrame(byte[] frameData, Context context, int width, int height) {
        synchronized (this) {
            // Not running or already done: nothing happens and the listener hears nothing.
            if (!this.running.get() || this.captureDone.get()) {
                return true;
            }

            this.stats.receivedFrameCount++;
            // Filled after the labelled block. frameTime keeps a timestamp only when the block
            // exits through break collect; every other path sets it to 0.
            CaptureState state = new CaptureState();
            long frameTime;
            collect:
            {
                if (this.captureRequested.get()) {
                    if (!this.captureDone.get()) {
                        long now = System.currentTimeMillis();
                        // First frame after a request or a reset: tells the listener that
                        // collection started, starts the retry timer and records the start time
                        // for captureDurationMillis.
                        if (this.firstFrameTimeMillis == 0L) {
                            this.listener.onRetry(true);
                            this.scheduleRetry();
                            this.firstFrameTimeMillis = now;
                            this.stats.captureStartTime = System.currentTimeMillis();
                        }

                        // In the default mode, frames are collected only after scheduleRetry's
                        // delay has set retryPending.
                        if (this.alternateMode || this.retryPending) {
                            // Stores a copy while below the target with the face locked. Example:
                            // with requiredFrameCount 5 and four frames stored, the next locked
                            // frame becomes the fifth, and the frame after it takes the completion
                            // branch.
                            if (this.framesCollected < this.requiredFrameCount && this.faceLocked.get()) {
                                this.framesCollected += 1L;
                                this.stats.capturedFrameCount++;
                                long frameNow = System.currentTimeMillis();
                                byte[] copy = new byte[frameData.length];
                                System.arraycopy(frameData, 0, copy, 0, frameData.length);
                                this.frameList.add(new Frame2(copy, Long.valueOf(frameNow), width, height));
                            } else if (!this.faceLocked.get() && !this.batchReady
                                    && this.framesCollected < this.requiredFrameCount) {
                                this.retryPending = false;
                                this.scheduleRetry();
                            } else {
                                long duration = this.captureDurationMillis;
                                // First frame after the target is reached: fixes the duration and
                                // finishes, unless a secondary phase is still open.
                                if (duration == 0L && this.framesCollected >= this.requiredFrameCount) {
                                    this.captureDurationMillis = System.currentTimeMillis() - this.firstFrameTimeMillis;
                                    if (!this.secondaryPhaseEnabled || this.secondaryComplete) {
                                        this.captureDone.set(true);
                                    }
                                } else {
                                    boolean secondary = this.secondaryPhaseEnabled;
                                    // Secondary phase: each further frame is stored by reference
                                    // with its timestamp, and batchReady makes processFrame stop
                                    // feeding the camera.
                                    if (secondary && !this.secondaryComplete) {
                                        CaptureStats captureStats = this.stats;
                                        if (captureStats.secondaryFrameCount == 0) {
                                            captureStats.secondaryStartTime = System.currentTimeMillis();
                                            this.stats.captureEndTime = System.currentTimeMillis();
                                        }

                                        frameTime = System.currentTimeMillis();
                                        boolean stored = false;
                                        int attempts = 0;
                                        // Up to three attempts to store the frame
                                        while (!stored && attempts < 3) {
                                            try {
                                                this.frameTimestamps.add(Long.valueOf(frameTime));
                                                this.rawFrames.add(frameData);
                                                stored = true;
                                            } catch (Exception e) {
                                                attempts++;
                                                e.getMessage();
                                                e.printStackTrace();
                                                try {
                                                    Thread.sleep(10L);
                                                } catch (Exception sleepError) {
                                                    sleepError.printStackTrace();
                                                }
                                            }
                                        }

                                        this.batchReady = true;
                                        this.batchCount++;
                                        this.stats.secondaryFrameCount++;
                                        // Leaves the block without the frameTime reset, so the
                                        // state carries this frame's timestamp.
                                        break collect;
                                    }

                                    // Once a duration is fixed, the capture ends when the
                                    // secondary phase is off or complete.
                                    if (duration > 0L && secondary && this.secondaryComplete
                                            || duration > 0L && !secondary) {
                                        this.captureDone.set(true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // No active request: frames gathered so far are dropped, though
                    // resetCollection does nothing once the capture is done.
                    this.resetCollection();
                }

                frameTime = 0L;
            }

            if (this.listener != null) {
                state.faceLockedState = this.faceLocked.get();
                state.done = this.captureDone.get();
                state.captureMode = this.captureMode;
                state.captureReset = this.captureReset;
                state.batchReady = this.batchReady;
                state.batchIndex = this.batchCount;
                state.frameTime = frameTime;
                state.lastFeedback = this.lastFeedback;
                // Feedback is copied under feedbackLock so the listener gets its own array; a
                // missing or empty array leaves state.feedbacks null.
                this.feedbackLock.block();
                this.feedbackLock.close();
                AutocaptureFeedback[] currentFeedbacks = this.feedbacks;
                if (currentFeedbacks != null && currentFeedbacks.length != 0) {
                    state.feedbacks = new AutocaptureFeedback[currentFeedbacks.length];
                    System.arraycopy(currentFeedbacks, 0, state.feedbacks, 0, currentFeedbacks.length);
                }

                this.feedbackLock.open();
                // Cleared after being reported, so a reset is flagged in the next CaptureState
                // only.
                this.captureReset = false;
                if (this.captureDone.get()) {
                    this.stats.captureEndTime = System.currentTimeMillis();
                    this.stats.secondaryEndTime = System.currentTimeMillis();
                    this.stats.endTime = System.currentTimeMillis();
                    // Closing frameLock makes the delivery below wait until stopPreview or
                    // resetCapture opens it again.
                    this.frameLock.close();
                }

                this.listener.onFrameResult(state);
            }

            if (this.captureDone.get()) {
                // Pending timeout callbacks are dropped so the timeout cannot act after
                // completion.
                Handler handler = this.timeoutHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }

            if (this.captureDone.get()) {
                // A copy of the last collected frame becomes capturedImage and replaces any image
                // set by captureCallback.
                if (this.frameList.size() >= 1) {
                    byte[] lastData = this.frameList.get(this.frameList.size() - 1).data;
                    this.capturedImage = new byte[lastData.length];
                    System.arraycopy(lastData, 0, this.capturedImage, 0, lastData.length);
                }

                CaptureMonitor monitor = this.captureMonitor;
                if (monitor != null) {
                    monitor.active = false;
                    monitor.finish();
                }

                this.feedbacks = null;
                if (this.captureDone.get()) {
                    long collected = this.framesCollected;
                    // Example: 2000 ms over 5 frames gives 2.0 / 5 = 0.4 seconds per frame; zero
                    // frames gives 0.0.
                    double secondsPerFrame = collected > 0L ? this.captureDurationMillis / 1000.0 / collected : 0.0;
                    if (this.listener != null) {
                        // Number of frames that survive trimming: retryCount, plus two when a
                        // dark/bright pair is appended.
                        int keepCount = AuthSettings.getInstance().retryCount;
                        if (this.rawFrames.size() >= 2 && this.lumaWindowStart > 0L && this.lumaWindowEnd > 0L) {
                            this.frameTimestamps.size();
                            int[] luminance = new int[this.rawFrames.size()];
                            for (int i = 0; i < this.rawFrames.size(); i++) {
                                byte[] raw = this.rawFrames.get(i);
                                // 17 is android.graphics.ImageFormat.NV21. The crop is a 300x300
                                // square centred on the frame: a 640x480 frame gives 170,90 to
                                // 470,390.
                                YuvImage image = new YuvImage(raw, 17, width, height, null);
                                int centerX = width / 2;
                                int centerY = height / 2;
                                Rect rect = new Rect(centerX - 150, centerY - 150, centerX + 150, centerY + 150);
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                image.compressToJpeg(rect, 90, stream);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0,
                                        stream.toByteArray().length);
                                int bitmapHeight = bitmap.getHeight();
                                int bitmapWidth = bitmap.getWidth();
                                int pixelCount = bitmapWidth * bitmapHeight;
                                int[] pixels = new int[pixelCount];
                                float[] luma = new float[pixelCount];
                                bitmap.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                                for (int p = 0; p < pixelCount; p++) {
                                    int pixel = pixels[p];
                                    // Rec. 601 luma weights: red 200, green 100, blue 50 give
                                    // (59800 + 58700 + 5700) / 1000 = 124.2.
                                    luma[p] = ((float) (Color.red(pixel) * 299) + Color.green(pixel) * 587
                                            + Color.blue(pixel) * 114) / 1000.0F;
                                }

                                float sum = 0.0F;
                                for (int p = 0; p < pixelCount; p++) {
                                    sum += luma[p];
                                }

                                // The mean is truncated to int; one value per raw frame,
                                // index-aligned with rawFrames and frameTimestamps.
                                luminance[i] = (int) (sum / pixelCount);
                                bitmap.recycle();
                                stream.reset();
                                Objects.toString(this.frameTimestamps.get(i));
                            }

                            // Darkest frames come from bestStartTime to bestEndTime, brightest
                            // from secondStartTime to the last stored timestamp. Candidates within
                            // one luminance step of the extreme are settled by closeness to the
                            // middle of the window.
                            ArrayList<Integer> darkIndices = this.collectFrameIndices(luminance, this.bestStartTime,
                                    this.bestEndTime, true);
                            long lastTimestamp = this.frameTimestamps.get(this.frameTimestamps.size() - 1).longValue();
                            ArrayList<Integer> brightIndices = this.collectFrameIndices(luminance,
                                    this.secondStartTime, lastTimestamp, false);
                            int darkIndex = darkIndices.size() > 1
                                    ? this.findBestFrameIndex(darkIndices, this.bestStartTime, this.bestEndTime)
                                    : darkIndices.get(0).intValue();
                            int brightIndex;
                            if (brightIndices.size() > 1) {
                                brightIndex = this.findBestFrameIndex(brightIndices, this.secondStartTime, lastTimestamp);
                            } else {
                                brightIndex = brightIndices.get(0).intValue();
                            }

                            this.darkFrame = new byte[this.rawFrames.get(darkIndex).length];
                            System.arraycopy(this.rawFrames.get(darkIndex), 0, this.darkFrame, 0,
                                    this.rawFrames.get(darkIndex).length);
                            this.brightFrame = new byte[this.rawFrames.get(brightIndex).length];
                            System.arraycopy(this.rawFrames.get(brightIndex), 0, this.brightFrame, 0,
                                    this.rawFrames.get(brightIndex).length);
                            // Copies of the chosen pair go at the end of frameList, after the
                            // collected frames, so trimming from the front keeps them.
                            this.frameList.add(new Frame2(this.darkFrame, this.frameTimestamps.get(darkIndex), width, height));
                            this.frameList.add(new Frame2(this.brightFrame, this.frameTimestamps.get(brightIndex), width, height));
                            for (int i = this.rawFrames.size() - 1; i >= 0; i--) {
                                this.rawFrames.remove(i);
                            }

                            this.rawFrames.clear();
                            this.rawFrames = null;
                            this.rawFrames = new ArrayList<>();
                            keepCount += 2;
                        }

                        // Oldest frames are dropped from the front: 7 frames with keepCount 5 lose
                        // the first two.
                        if (this.frameList.size() > keepCount) {
                            this.frameList.size();
                            while (this.frameList.size() > keepCount) {
                                this.frameList.remove(0).data = null;
                            }
                            this.frameList.size();
                        }

                        // Delivery happens only if previewCallback was counted since the start.
                        // useCaptureCheck decides whether the listener also receives
                        // capturedImage, and both paths first wait on frameLock.
                        if (this.previewFrameCount > 0L) {
                            if (LivenessSettings.getInstance().useCaptureCheck) {
                                this.currentBatch = new FrameBatch(this.frameList, this.regionMap);
                                this.frameLock.block();
                                this.listener.onFrameReceived(this.currentBatch, secondsPerFrame,
                                        this.capturedImage);
                            } else if (this.listener != null) {
                                this.currentBatch = new FrameBatch(this.frameList, this.regionMap);
                                this.frameLock.block();
                                this.listener.onCaptureComplete(this.currentBatch, secondsPerFrame);
                            }
                        }

                        // Rates use the end times stamped above when the capture was marked done.
                        this.stats.computeRates();
                        this.lumaWindowStart = 0L;
                        this.lumaWindowEnd = 0L;
                        this.previewFrameCount = 0L;
                    }
                }

                // Dropping the listener stops further reports and makes startPreview return false
                // until a new listener is set.
                this.listener = null;
            }
        }
        return true;
    }

    /**
     * Configures the external camera and starts its preview. Returns true when preview is running,
     * including when it already was, and false on a missing listener, previewReady false or any
     * setup failure. Setup reads frame counts from AuthSettings, loads the autocapture profile and
     * picks rotation and capture size. It then resets all capture state, starts preview and arms
     * the timeout.
     */
    @Override
    public boolean startPreview(int width, int height, int rotation, String profileName, Context context) {
        try {
            String profileSource = profileName;
            if (this.listener == null) {
                return false;
            }

            if (this.running.get()) {
                return true;
            }

            if (!this.previewReady) {
                return false;
            }

            CaptureMonitor monitor = this.captureMonitor;
            if (monitor != null) {
                monitor.active = true;
            }

            boolean configured = false;
            setup:
            {
                // The camera is built once from externalCameraConfig and kept across starts; it is
                // nulled only when preview fails to start.
                if (this.externalCamera == null) {
                    try {
                        this.externalCamera = this.videoJni.createExternalCameraFromConfig(this.externalCameraConfig);
                    } catch (VideoException e) {
                        Log.e("face_capture_lab_tag", "Failed to create external camera: " + e.getMessage());
                        break setup;
                    }
                }

                try {
                    this.minimumFrameCount = AuthSettings.getInstance().serverPort;
                    this.requiredFrameCount = AuthSettings.getInstance().retryCount;
                    this.externalCamera.setAutocaptureMinimumFrameCount(this.minimumFrameCount);
                    this.externalCamera.setAutocaptureLenientFrameCount(this.lenientFrameCount);
                    String profileData = AuthSettings.getInstance().serverAddress;

                    // Profile text from settings wins when a String method named by decodeString,
                    // called without arguments, returns an Integer above zero for it; its bytes
                    // are produced further down with UTF-8.
                    boolean hasProfileData = false;
                    if (profileData != null) {
                        try {
                            hasProfileData = ((Integer) String.class
                                    .getMethod(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                            new int[]{-1573988811, -565904893, 742759648, 1835864752}).intern(),
                                            (Class<?>[]) null)
                                    .invoke(profileData, (Object[]) null)).intValue() > 0;
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }

                    byte[] profile = null;
                    Charset charset = null;
                    if (hasProfileData) {
                        if (Build.VERSION.SDK_INT >= 19) {
                            charset = StandardCharsets.UTF_8;
                        } else {
                            charset = Charset.forName("UTF-8");
                        }
                        profileSource = profileData;
                    } else {
                        // Without settings text, a profileName ending in "xml" is read as an
                        // asset; any other profileName is itself treated as profile text.
                        boolean isXml;
                        try {
                            Object[] args = {"xml"};
                            isXml = (Boolean) String.class.getMethod("endsWith", String.class)
                                    .invoke(profileName, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }

                        if (isXml) {
                            try {
                                AssetManager assets = context.getApplicationContext().getAssets();
                                InputStream stream;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = profileName;
                                    args[0] = assets;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    // The asset stream comes from a static method, taking the
                                    // AssetManager and the name, on a class loaded through
                                    // Reflect.loadClass.
                                    stream = (InputStream) ((Class<?>) Reflect.loadClass(1
                                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                            TextUtils.getCapsMode("", 0, 0) + 3,
                                            (char) (31527 - (android.os.Process.myTid() >> 22))))
                                            .getMethod("\u141d", AssetManager.class, String.class)
                                            .invoke(null, args);
                                } catch (Throwable t) {
                                    Throwable cause = t.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw t;
                                }
                                try {
                                    // available() sets the size read in one call. An IOException
                                    // is printed and leaves profile null, which ends setup with
                                    // false.
                                    profile = new byte[stream.available()];
                                    stream.read(profile);
                                } finally {
                                    stream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (profile == null) {
                                Log.e("face_capture_lab_tag", "Bad Profile, unable to read data for: " + profileName);
                                break setup;
                            }
                        } else {
                            charset = Build.VERSION.SDK_INT >= 19 ? StandardCharsets.UTF_8
                                    : Charset.forName("UTF-8");
                        }
                    }

                    // charset is set only for text sources, the settings text or profileName, so
                    // asset bytes skip this step. A String method named by decodeName and taking a
                    // Charset is invoked on profileSource, and its byte[] result becomes the
                    // profile.
                    if (charset != null) {
                        try {
                            Object[] args = {charset};
                            Class<?> stringClass = String.class;
                            byte first = keyBytes[0];
                            byte second = first;
                            profile = (byte[]) stringClass.getMethod(decodeName(first, second, (byte) (second - 1)),
                                    Charset.class).invoke(profileSource, args);
                        } catch (Throwable t) {
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }

                    // Rotation: the index of the requested angle among the supported values, or
                    // index 0 when it is absent.
                    int[] rotationAngles = this.externalCamera.getPropertyValues(CameraProperty.ROTATION_ANGLE);
                    boolean rotationSet = false;
                    for (int i = 0; i < rotationAngles.length; i++) {
                        if (rotation == rotationAngles[i]) {
                            this.externalCamera.setPropertyIndex(CameraProperty.ROTATION_ANGLE, i);
                            rotationSet = true;
                            break;
                        }
                    }

                    if (!rotationSet) {
                        this.externalCamera.setPropertyIndex(CameraProperty.ROTATION_ANGLE, 0);
                    }

                    // Capture size: the first index where both width and height match. Widths
                    // [640, 1280] and heights [480, 720] with 1280x720 requested give index 1, and
                    // preview width is then matched by width alone. With no match, capture index 0
                    // is used and preview width is left unchanged.
                    int[] captureWidths = this.externalCamera.getPropertyValues(CameraProperty.CAPTURE_WIDTH);
                    int[] captureHeights = this.externalCamera.getPropertyValues(CameraProperty.CAPTURE_HEIGHT);
                    boolean sizeSet = false;
                    for (int i = 0; i < captureWidths.length; i++) {
                        if (width == captureWidths[i] && height == captureHeights[i]) {
                            this.externalCamera.setPropertyIndex(CameraProperty.CAPTURE_WIDTH, i);
                            int[] previewWidths = this.externalCamera.getPropertyValues(CameraProperty.PREVIEW_WIDTH);
                            for (int j = 0; j < previewWidths.length; j++) {
                                if (width == previewWidths[j]) {
                                    this.externalCamera.setPropertyIndex(CameraProperty.PREVIEW_WIDTH, j);
                                    break;
                                }
                            }
                            sizeSet = true;
                            break;
                        }
                    }

                    if (!sizeSet) {
                        this.externalCamera.setPropertyIndex(CameraProperty.CAPTURE_WIDTH, 0);
                    }

                    PrefaceJNI jni = null;
                    try {
                        jni = new PrefaceJNI();
                        ErrorCallbacks.Handler2 profileResult = jni.a(profile, 0);
                        // A verifyThreshold of -1.0 passes the profile unchanged. Any other value
                        // overrides the minimum eye separation, and the re-serialized profile is
                        // passed instead.
                        double eyeSeparation = LivenessSettings.getInstance().verifyThreshold;
                        if (eyeSeparation == -1.0) {
                            this.externalCamera.readAutocaptureProfile(profile);
                        } else {
                            PrefaceJNI.Profile prefaceProfile = (PrefaceJNI.Profile) profileResult;
                            prefaceProfile.a(ProfileProperty.EYE_SEPARATION, ProfileQuality.MIN, eyeSeparation);
                            byte[] adjustedProfile = prefaceProfile.b();
                            this.externalCamera.readAutocaptureProfile(adjustedProfile);
                        }
                        // The library handle is released on success and on both failure paths; any
                        // failure ends setup with false.
                        jni.a();
                    } catch (PrefaceException e) {
                        if (jni != null) {
                            jni.a();
                        }
                        break setup;
                    } catch (Exception e) {
                        if (jni != null) {
                            jni.a();
                        }
                        break setup;
                    }

                    // OBSERVER mode, with evaluation and compliance times taken from settings.
                    this.externalCamera.setAutocaptureMode(AutocaptureMode.OBSERVER);
                    this.externalCamera.setAutocaptureMinimumEvaluationTime(AuthSettings.getInstance().defaultWeight);
                    this.externalCamera.setAutocaptureMinimumComplianceTime(AuthSettings.getInstance().baseOffset);
                    configured = true;
                } catch (VideoException e) {
                    Log.e("face_capture_lab_tag", "Failed to set property on external camera: " + e.getMessage());
                }
            }

            if (!configured) {
                return false;
            }

            // State is reset only after the camera is fully configured, so a failed setup leaves
            // the previous state as it was.
            this.resetCapture();
            try {
                // Opened so the first acquire in previewCallback does not wait forever.
                this.feedbackLock.open();
                this.externalCamera.getStatus().toString();
                this.externalCamera.startPreview();
                // Any status other than PREVIEWING counts as failure. The camera is destroyed and
                // nulled so the next call rebuilds it from the config.
                if (this.externalCamera.getStatus() != DeviceStatus.PREVIEWING) {
                    Log.e("face_capture_lab_tag",
                            "Failed to start preview, status: " + this.externalCamera.getStatus().toString());
                    this.externalCamera.destroy();
                    this.externalCamera = null;
                    return false;
                }
                this.externalCamera.getStatus().toString();
            } catch (VideoException e) {
                Log.e("face_capture_lab_tag", "Failed to start preview: " + e.getMessage());
                try {
                    this.externalCamera.destroy();
                } catch (VideoException destroyError) {
                    Log.e("face_capture_lab_tag", "Failed to destory camera: " + destroyError.getMessage());
                }
                this.externalCamera = null;
                return false;
            }

            // Runs before captureDone is cleared below, and resetCollection does nothing while
            // captureDone is still set from an earlier capture.
            this.resetCollection();
            this.running.set(true);
            this.captureDone.set(false);
            // Timeout in seconds from LivenessSettings.threshold: 2.5 posts CaptureTimeoutTask
            // after 2500 ms on the main looper, and 0 or less arms no timer.
            this.timeoutSeconds = LivenessSettings.getInstance().threshold;
            if (this.timeoutSeconds > 0.0) {
                this.timeoutHandler = new Handler(Looper.getMainLooper());
                this.timeoutHandler.postDelayed(new CaptureTimeoutTask(this), (long) (this.timeoutSeconds * 1000.0));
            }

            System.gc();
            return true;
        } catch (Throwable t) {
            // Checked exceptions from the reflective calls propagate unchanged, without a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    /** Decodes an obfuscated string of the given length. */
    private static String decodeString(int length, int[] data) {
        // Each pair of ints becomes four 16-bit chars, that is two 32-bit halves. The halves go
        // through 16 Feistel rounds with key[0] to key[15], then a final swap mixed with key[16]
        // and key[17], and come back out as four chars. data must have an even length because each
        // step reads index and index + 1.
        String result;
        // The working state lives in CipherState2's static fields, so all decoding is serialized
        // on its lock.
        synchronized (CipherState2.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            // Works on a clone, so whatever prepareKey does to the key leaves scrambleKey
            // unchanged between calls.
            int[] key = scrambleKey.clone();
            CipherState2.index = 0;
            while (CipherState2.index < data.length) {
                block[0] = (char) (data[CipherState2.index] >> 16);
                block[1] = (char) data[CipherState2.index];
                block[2] = (char) (data[CipherState2.index + 1] >> 16);
                block[3] = (char) data[CipherState2.index + 1];
                CipherState2.left = (block[0] << 16) + block[1];
                CipherState2.right = (block[2] << 16) + block[3];
                CipherState2.prepareKey(key);
                for (int round = 0; round < 16; round++) {
                    CipherState2.right = CipherState2.feistel(CipherState2.left ^= key[round]) ^ CipherState2.right;
                    int swap = CipherState2.left;
                    CipherState2.left = CipherState2.right;
                    CipherState2.right = swap;
                }
                int swap = CipherState2.left;
                CipherState2.left = CipherState2.right;
                CipherState2.right = swap;
                CipherState2.right = swap ^ key[16];
                CipherState2.left ^= key[17];
                block[0] = (char) (CipherState2.left >>> 16);
                block[1] = (char) CipherState2.left;
                block[2] = (char) (CipherState2.right >>> 16);
                block[3] = (char) CipherState2.right;
                CipherState2.prepareKey(key);
                output[CipherState2.index << 1] = block[0];
                output[(CipherState2.index << 1) + 1] = block[1];
                output[(CipherState2.index << 1) + 2] = block[2];
                output[(CipherState2.index << 1) + 3] = block[3];
                CipherState2.index += 2;
            }
            // output holds twice data.length chars and the first length are kept, so length may be
            // at most 4 for a two-int array.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Sets the 18 round keys decodeString needs; the static block calls it before anything else.
     */
    static void initScrambleKey() {
        scrambleKey = new int[]{1618484992, -1482340525, -2105576698, 1466161170, 1084116830, -192073264, -1629004689,
                -1077094802, -665184970, -633057742, 237486855, 152443489, -1564072831, 398956485, 769668138,
                -1790958425, -1769524115, -2132195715};
    }

    /** Decodes an obfuscated method name from {@link #keyBytes}. */
    private static String decodeName(short seed, int start, int offset) {
        // Produces seed * 3 + 8 chars, so seed 2 gives 14. The first char is 103 - 2 * start, and
        // each next one adds keyBytes at the next position plus 2, starting at offset + 5. Each
        // value is cut to its low 8 bits, and new String(bytes, 0) gives each byte a zero high
        // byte.
        int length = seed * 3 + 8;
        int position = offset + 4;
        int value = 103 - start * 2;
        byte[] key = keyBytes;
        byte[] result = new byte[length];
        int last = length - 1;
        int index = 0;
        if (key == null) {
            value = position + last + 2;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            value = value + key[position] + 2;
        }
    }

    /**
     * Copies an asset to targetPath unless a regular file already exists there, in which case it
     * returns true without comparing contents. It reads through the same reflective asset accessor
     * as startPreview and writes in 1024-byte chunks. An IOException is logged and gives false;
     * other throwables propagate unchanged.
     */
    public static boolean copyAsset(Context context, String assetName, String targetPath) {
        try {
            File file = new File(targetPath);
            if (file.exists() && file.isFile()) {
                file.getPath();
                return true;
            }

            InputStream input = null;
            OutputStream output;
            byte[] buffer;
            try {
                AssetManager assets = context.getApplicationContext().getAssets();
                try {
                    Object[] args = new Object[2];
                    args[1] = assetName;
                    args[0] = assets;
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    input = (InputStream) ((Class<?>) Reflect.loadClass(packedPositionType,
                            4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (31526 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                            .getMethod("\u141d", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                File target = new File(targetPath);
                output = new FileOutputStream(target);
                buffer = new byte[1024];
            } catch (IOException e) {
                Log.e("face_capture_lab_tag", "No ASSET", e);
                closeQuietly(input);
                return false;
            }

            try {
                int read;
                while ((read = input.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                input.close();
                output.close();
                return true;
            } catch (IOException e) {
                Log.e("face_capture_lab_tag", "No ASSET", e);
                closeQuietly(input);
                closeQuietly(output);
                return false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Accepts null and ignores an IOException from close, so cleanup after a failed copy cannot
     * mask the original error.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Lazily creates the session under the class lock; the first call also runs initVideoJni
     * through the constructor.
     */
    public static FaceCaptureSession getInstance() {
        FaceCaptureSession session;
        synchronized (FaceCaptureSession.class) {
            if (instance == null) {
                instance = new FaceCaptureSession();
            }
            session = instance;
        }
        return session;
    }

    /**
     * Static setter that returns the value it stored; startPreview needs true here.
     */
    public static boolean setPreviewReady(FaceCaptureSession session, boolean ready) {
        session.previewReady = ready;
        return ready;
    }

    /**
     * Static setter used by the timer task from scheduleRetry; returns the value it stored.
     */
    public static boolean setRetryPending(FaceCaptureSession session, boolean pending) {
        session.retryPending = pending;
        return pending;
    }

    @Override
    public void deviceStatusCallback(IVideo.ICamera camera, DeviceStatus status) {
        // Device status changes are not acted upon
    }

    /**
     * Releases the camera and library handles when the session is collected. If destroying the
     * camera throws, videoJni.destroy is skipped, but both fields are nulled in every case.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            IVideo.ICamera camera = this.externalCamera;
            if (camera != null) {
                camera.destroy();
            }

            VideoJNI jni = this.videoJni;
            if (jni != null) {
                jni.destroy();
            }
        } catch (VideoException e) {
            Log.e("face_capture_lab_tag", "External Camera could not be destroyed" + e.getMessage());
        } finally {
            this.externalCamera = null;
            this.videoJni = null;
        }
        super.finalize();
    }

    /**
     * Drops the frames gathered for the current request and zeroes its timing, so the next
     * collected frame starts a fresh count and a new onRetry. It does nothing once captureDone is
     * set, which protects a finished batch, and it flags captureReset for the next report.
     */
    public final void resetCollection() {
        if (this.captureDone.get()) {
            return;
        }

        this.captureReset = true;

        for (int i = 0; i < this.frameList.size(); ++i) {
            this.frameList.remove(i).data = null;
        }

        this.frameList.clear();
        this.rawFrames.clear();
        this.frameTimestamps.clear();
        this.captureDurationMillis = 0L;
        this.firstFrameTimeMillis = 0L;
        this.framesCollected = 0L;
    }

    /**
     * Builds the external camera config from the given sizes once; later calls return at once, so
     * the sizes are fixed after the first successful creation. If creation itself fails, the
     * config stays null and a later call tries again.
     */
    @Override
    public void addExternalResolutions(List<Size> sizes, boolean enabled) {
        if (this.externalCameraConfig != null) {
            return;
        }

        try {
            this.externalCameraConfig = this.videoJni.createExternalCameraConfig();
            Iterator<Size> iterator = sizes.iterator();
            while (iterator.hasNext()) {
                Size size = iterator.next();
                IVideo.IExternalCameraConfig config = this.externalCameraConfig;
                int width = size.getWidth();
                config.addResolution(width, size.getHeight());
            }
        } catch (VideoException e) {
            Log.e("face_capture_lab_tag", "ExternalCameraConfig failure: " + e.getMessage());
        }
    }

    /**
     * Frees native results and only reads the message of a VideoException, so the callbacks carry
     * on after a failed destroy.
     */
    public final void destroyResults(IVideo.IResults results) {
        try {
            results.destroy();
        } catch (VideoException e) {
            e.getMessage();
        }
    }

    /** Returns the frame index whose timestamp lies closest to the middle of the window. */
    public final int findBestFrameIndex(ArrayList<Integer> indices, long start, long end) {
        // Example: a window of 1000 to 2000 has middle 1500, and candidate timestamps 1400 and
        // 1560 give distances 100 and 60, so the second candidate's frame index wins. Only frames
        // closer than 1000 ms count; with none, 0 is returned, which is a frame index, not a
        // position in indices.
        long middle = (end + start) / 2L;
        int bestDistance = 1000;
        int bestIndex = 0;
        for (int i = 0; i < indices.size(); i++) {
            int distance = (int) Math.abs(middle - this.frameTimestamps.get(indices.get(i).intValue()).longValue());
            if (distance < bestDistance) {
                bestIndex = indices.get(i).intValue();
                bestDistance = distance;
            }
        }
        return bestIndex;
    }

    /**
     * Returns the indices of the frames inside the time window whose luminance lies within one
     * step of the darkest (or, if {@code darkest} is false, the brightest) frame of that window.
     */
    public final ArrayList<Integer> collectFrameIndices(int[] luminance, long start, long end, boolean darkest) {
        // Starting values of ±1000 lie outside the 0 to 255 luminance range, so the first frame in
        // the window always sets the extreme. Example: luminance 40, 41, 60, 39 all in the window,
        // darkest: the extreme is 39, the band is 38 to 40, and the result is indices 0 and 3. An
        // empty window gives an empty list.
        int length = luminance.length;
        ArrayList<Integer> indices = new ArrayList<>(1);
        int extreme;
        if (darkest) {
            extreme = 1000;
        } else {
            extreme = -1000;
        }

        for (int i = 0; i < length; i++) {
            if (this.frameTimestamps.get(i).longValue() >= start && this.frameTimestamps.get(i).longValue() <= end) {
                if (darkest) {
                    if (luminance[i] <= extreme) {
                        extreme = luminance[i];
                    }
                } else if (luminance[i] >= extreme) {
                    extreme = luminance[i];
                }
            }
        }

        for (int i = 0; i < length; i++) {
            if (this.frameTimestamps.get(i).longValue() >= start && this.frameTimestamps.get(i).longValue() <= end
                    && luminance[i] >= extreme - 1 && luminance[i] <= extreme + 1) {
                indices.add(Integer.valueOf(i));
                Objects.toString(this.frameTimestamps.get(i));
            }
        }
        return indices;
    }

    /**
     * Cancels the timeout, ends preview if the camera is previewing and marks the session stopped.
     * Returns true only when it was running and a capture had both started and fixed its duration.
     * Opening frameLock releases collectFrame's pending delivery.
     */
    @Override
    public boolean stopPreview(Context context) {
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        IVideo.ICamera camera = this.externalCamera;
        if (camera != null) {
            try {
                if (camera.getStatus() == DeviceStatus.PREVIEWING) {
                    this.externalCamera.endPreview();
                }

                this.externalCamera.getStatus().toString();
            } catch (VideoException e) {
                Log.e("face_capture_lab_tag", "Failed to end preview: " + e.getMessage());
            }
        }

        // Preview is ended above even when the session was not running; only the state change
        // depends on running.
        if (!this.running.get()) {
            return false;
        }

        this.running.set(false);
        boolean completed = this.firstFrameTimeMillis != 0L && this.captureDurationMillis != 0L;
        this.frameLock.open();
        return completed;
    }

    /**
     * The cast to T is erased, so the throwable passes through unchanged and checked exceptions
     * escape without being declared; callers write throw sneakyThrow(t) so the path visibly ends
     * there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Frame2's constructor sets CAMERA_DIRECT on every frame it builds.
     */
    public enum CaptureSource {
        PREFACE_RAW,
        CAMERA_DIRECT;
    }

    /**
     * Per-frame snapshot sent to onFrameResult; collectFrame builds a new one for each frame, and
     * feedbacks is a copy of the shared array.
     */
    public class CaptureState {
        public AutocaptureFeedback[] feedbacks;
        public int batchIndex;
        public boolean batchReady;
        public boolean captureReset;
        public boolean faceLockedState;
        public String captureMode;
        public boolean done;
        public long frameTime;
        public AutocaptureFeedback lastFeedback;
    }

    /**
     * Holds the given list and map themselves, not copies, so later changes to frameList show
     * through the batch.
     */
    public class FrameBatch {
        public ArrayList<Frame2> frames;
        public HashMap<String, FaceRegion> regions;

        public FrameBatch(ArrayList<Frame2> frames, HashMap<String, FaceRegion> regions) {
            this.frames = frames;
            this.regions = regions;
        }
    }

    /**
     * onRetry(true) comes when collection starts for a request, and onFrameResult after each
     * handled frame. onCaptureStop comes when the timeout fires with no face locked. At completion
     * the listener gets at most one of onFrameReceived or onCaptureComplete, chosen by
     * useCaptureCheck.
     */
    public interface CaptureListener {
        void onFrameReceived(FrameBatch batch, double secondsPerFrame, byte[] capturedImage);

        void onCaptureComplete(FrameBatch batch, double secondsPerFrame);

        void onCaptureStop();

        void onFrameResult(CaptureState state);

        void onRetry(boolean started);
    }

    /**
     * One frame with its bytes, capture time in milliseconds and size; data is set to null when
     * the frame is dropped from a list.
     */
    public static class Frame2 {
        public byte[] data;
        public Long timestamp;
        public int width;
        public int height;
        public CaptureSource source;

        public Frame2(byte[] data, Long timestamp, int width, int height) {
            this.data = data;
            this.timestamp = timestamp;
            this.width = width;
            this.height = height;
            this.source = CaptureSource.CAMERA_DIRECT;
        }
    }

    public class TrackedFace {
    }

    /**
     * Receives the outcome of initFaceLiveness, NO_ERROR on success.
     */
    public interface ErrorReceiver {
        void onInitFinished(FaceLiveness.InitializationError result);
    }

    public class FaceRegion {
    }

    /**
     * Millisecond timestamps and counters for one session; computeRates turns them into durations
     * in seconds and rates in frames per second.
     */
    public class CaptureStats {
        public float secondaryDuration;
        public float captureDuration;
        public long secondaryStartTime;
        public int previewCallbackCount;
        public int secondaryFrameCount;
        public float receivedFrameRate;
        public int capturedFrameCount;
        public long endTime;
        public long startTime;
        public int fedFrameCount;
        public long captureEndTime;
        public long captureStartTime;
        public float previewCallbackRate;
        public long secondaryEndTime;
        public float secondaryFrameRate;
        public float totalDuration;
        public float captureFrameRate;
        public int receivedFrameCount;

        public CaptureStats() {
            this.reset();
        }

        /**
         * Called from the constructor and from resetCapture, so each capture starts its counts and
         * times from zero.
         */
        public void reset() {
            this.startTime = 0L;
            this.endTime = 0L;
            this.totalDuration = 0.0F;
            this.captureStartTime = 0L;
            this.captureEndTime = 0L;
            this.captureDuration = 0.0F;
            this.secondaryStartTime = 0L;
            this.secondaryEndTime = 0L;
            this.secondaryDuration = 0.0F;
            this.receivedFrameCount = 0;
            this.previewCallbackCount = 0;
            this.secondaryFrameCount = 0;
            this.fedFrameCount = 0;
            this.capturedFrameCount = 0;
            this.receivedFrameRate = 0.0F;
            this.previewCallbackRate = 0.0F;
            this.secondaryFrameRate = 0.0F;
        }

        public void computeRates() {
            // Example: 90 received frames over 3000 ms give 30.0 per second. The division is in
            // float, so a zero duration yields Infinity or NaN rather than an exception.
            float total = (this.endTime - this.startTime) / 1000.0F;
            this.totalDuration = total;
            float secondary = this.secondaryDuration = (this.secondaryEndTime - this.secondaryStartTime) / 1000.0F;
            float capture = this.captureDuration = (this.captureEndTime - this.captureStartTime) / 1000.0F;
            this.receivedFrameRate = this.receivedFrameCount / total;
            this.captureFrameRate = this.capturedFrameCount / capture;
            this.previewCallbackRate = this.previewCallbackCount / total;
            this.secondaryFrameRate = this.secondaryFrameCount / secondary;
        }
    }
}
