/*
 * Drives a legacy android.hardware.Camera preview shown on an AspectTextureView and feeds its
 * frames to a face-capture frame processor. When the view's surface texture becomes available, or
 * openCamera finds it already available, the chain initCamera, startPreview, startPreviewCallback
 * runs. In that chain a handler thread and cameraLock bring up the camera, startPreview picks
 * rotation, preview size, frame rate and camera modes, and startPreviewCallback registers five
 * reusable byte buffers. Two condition variables order these steps: cameraOpened makes buffer
 * registration wait for the preview size, and previewReady makes startCapture wait for
 * registration. Once startCapture enables the callback, onPreviewFrame hands a copy of each frame
 * to the processor and gives the buffer back to the camera; stopCapture, release and surface
 * destruction undo this.
 */
package app.camera.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;

import com.aware.cameracommon.views.AspectTextureView;
import com.aware.video.VideoException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import facecapture.core.camera.base.BasePreview;
import facecapture.core.camera.capture.BaseCaptureComponent;
import app.auth.settings.FaceCaptureSession;
import app.face.compare.LivenessController;

/**
 * This class takes care of everything related to the top-level preview.  That includes initializing
 * the camera and the (big) buffers it needs, setting up focus and auto exposure, and
 * collecting/storing all its necessary "frame rotate" data (width, height, frame rate, etc.)
 */
public class CameraPreview extends BasePreview implements Camera.PreviewCallback {
    public Context   context;
    public Display   display = null;
    public Camera    camera;
    public Camera.Size previewSize;
    /**
     * Candidate preview sizes, kept sorted largest area first by sortPreviewSizes;
     * collectPreviewSizes fills it and configurePreviewSize reads it, taking index 0 as its
     * starting choice.
     */
    public ArrayList<Camera.Size> supportedPreviewSizes;
    public BaseCaptureComponent frameProcessor;
    /**
     * Callback buffers handed to the camera; setPreviewBuffers tops this list up to five arrays,
     * each sized for one frame of previewSize.
     */
    public ArrayList<byte[]> previewBuffers;
    public int       cameraId;
    public boolean   zoomSupported = false;
    public List<Integer> zoomRatios;
    /**
     * Gates frame forwarding in onPreviewFrame; only a successful startCapture sets it, and
     * stopCapture clears it.
     */
    public boolean   callbackEnabled;
    /**
     * Monitor shared with cameraThread: initCamera holds it while runAndWait waits on it and while
     * it waits for camera to be set.
     */
    public Object    cameraLock = null;
    public Camera.AutoFocusCallback autoFocusCallback = null;
    public Camera.AutoFocusMoveCallback autoFocusMoveCallback = null;
    /**
     * Wall-clock time of the last triggerAutoFocus call that started focusing, or -1 if none has.
     */
    public long              lastAutoFocusTime = -1;
    /**
     * Set by startPreview only when autoFocusAllowed is on and FOCUS_MODE_AUTO is supported;
     * otherwise triggerAutoFocus returns at once.
     */
    public boolean           autoFocusEnabled = false;
    /**
     * Closed by openCamera and opened once startPreviewCallback has registered buffers;
     * startCapture blocks on it.
     */
    public ConditionVariable previewReady = new ConditionVariable();
    /**
     * Bits per pixel of the preview format, used to size each callback buffer.
     */
    public int       bitsPerPixel;
    /**
     * previewHeight and previewWidth hold the size the current buffers were allocated for, and are
     * passed with every frame to the processor.
     */
    public int               previewHeight;
    public int               previewWidth;
    // Last-seen orientation of the camera to the device.
    public int               orientation;
    public AspectTextureView textureView;
    /**
     * Opened at the end of configurePreviewSize and closed before each camera initialisation, so
     * startPreviewCallback sizes buffers only after a preview size is chosen.
     */
    public ConditionVariable cameraOpened = new ConditionVariable();
    public CameraThread      cameraThread;
    /**
     * Flattened camera parameters with one parameter per line, captured after startPreview has
     * applied its settings.
     */
    public String    parametersText;
    public boolean   offlinePreview;
    /**
     * One-shot flag: startPreview sets it so that the next onSurfaceTextureUpdated reports the
     * view and preview sizes a single time.
     */
    public boolean   previewStarted;
    public boolean   forRecording;
    /**
     * Read by configurePreviewSize; when false, the camera's current fps range is left as it is.
     */
    public Boolean   fpsRangeEnabled = true;

    /**
     * Drives the camera lifecycle from the texture view's surface: availability starts the camera
     * and destruction tears it down.
     */
    public final TextureView.SurfaceTextureListener surfaceListener =
            new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface,
                                              int width, int height) {
            // A missing view is reported, but the camera setup below is still attempted.
            if (textureView != null) {
                textureView.originalHeight = 0;
                textureView.originalWidth = 0;
            } else {
                if(errorListener != null) {
                    ((LivenessController)errorListener).notifyException(1003, "Could not start preview");
                }
            }

            try {
                // Closing cameraOpened first makes startPreviewCallback wait until startPreview
                // has chosen a preview size; the three calls must run in this order because each
                // uses state that the previous one sets up.
                cameraOpened.close();
                initCamera();
                startPreview();
                startPreviewCallback();
            } catch (Exception e) {
                // An exception from any step of the setup chain is reported with a single code;
                // steps that already completed are not undone here.
                if(errorListener != null) {
                    ((LivenessController)errorListener).notifyException(1004, "Could not start camera");
                }
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Teardown order: detach the frame callback and stop the processor, drop the buffers,
            // forget the view, then stop and release the camera and its thread. Returning true
            // tells TextureView that no further rendering into this texture is expected.
            surface.release();
            stopCapture();
            clearPreviewBuffers();
            textureView = null;
            CameraPreview.this.release();
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // Reapplies the inherited scale factor and lets the view recompute its layout for the
            // new surface size.
            if (textureView != null) {
                textureView.setScaleFactor(scaleFactor);
                textureView.resize(width, height);
            }
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Runs for every frame drawn into the texture, but reports sizes only on the first one
            // after startPreview and then clears the flag.
            if (previewStarted && errorListener != null)
            {
                previewStarted = false;
                ((LivenessController)errorListener).setPreviewSize(textureView.getWidth(), textureView.getHeight(), previewSize.width, previewSize.height);
            }
        }

    };


    /**
     * Handler thread used for the camera work.
     */
    public class CameraThread extends HandlerThread {
        /**
         * Created on the thread's own looper in onLooperPrepared; it is null until then, which
         * runAndWait polls for.
         */
        public Handler handler;
        public Object  lock;

        public CameraThread(String name, Object obj) {
            super(name);
            lock = obj;
        }

        public CameraPreview preview() {
            return CameraPreview.this;
        }

        /**
         * Must be called while holding lock, since Object.wait requires the monitor; initCamera
         * does so. It first polls every 500 ms until the looper thread has created handler, then
         * posts a WaitTask and waits on the lock. An interrupt only ends the current wait, so the
         * polling loop continues.
         */
        public void runAndWait() {

            while (handler == null) {
                try {
                    lock.wait(500);
                } catch (InterruptedException e ) {
                    e.getMessage();
                }
            }
            handler.post(new WaitTask(this));
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.getMessage();
            }
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            try {
                handler = new Handler(this.getLooper());
            }
            catch(Exception ex)
            {
                if (errorListener != null) {
                    ((LivenessController) errorListener).notifyException(1012, "Could not allocate camera handler");
                }
            }
        }
    }

    /**
     * Constructor for CameraPreview.
     *
     * @param context Context used to look up the default display.
     */
    public CameraPreview(Context context) {
        // cameraOpened starts closed so that startPreviewCallback cannot proceed before the first
        // preview size is chosen.
        cameraOpened.close();
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        // -1 means no default camera id was found; id 0 is used instead.
        cameraId = CameraUtils.getDefaultCameraId();

        if (cameraId == -1)
            cameraId = 0;
        try {
            supportedPreviewSizes = new ArrayList<Camera.Size>();
            previewBuffers = new ArrayList<byte[]>();
            // cameraLock must exist before initCamera runs, because initCamera synchronizes on it.
            cameraLock = new Object();
        }
        catch (Exception ex)
        {
            if(errorListener != null) {
                ((LivenessController)errorListener).notifyException(1001, "Could not allocate necessary creation data");
            }
        }
    }

    @Override
    public void release() {
        // Make sure we have a camera to release.
        if (camera == null)
            return;

        // The frame callback is detached and the processor stopped while camera is still non-null,
        // since stopCapture skips both once camera is null.
        stopCapture();

        camera.stopPreview();
        camera.release();

        camera = null;
        clearPreviewBuffers();
        // quitSafely lets already queued handler tasks finish; clearing cameraThread makes the
        // next initCamera start a fresh thread.
        synchronized (cameraLock) {
            cameraThread.quitSafely();
        }
        cameraThread = null;
    }

    @Override
    public void reset() {
        // Drops the references to context, processor and listener and empties both lists, but
        // leaves the camera open; release is what closes it.
        this.context = null;
        this.frameProcessor = null;
        this.errorListener = null;

        clearPreviewBuffers();
        previewBuffers.clear();
        supportedPreviewSizes.clear();
    }


    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setAutoExposureLock(boolean autoExposure) {
        // Any failure, including a null camera, is swallowed; on devices without an auto-exposure
        // lock the parameters are written back unchanged.
        try {
            Camera.Parameters params = camera.getParameters();

            if (params.isAutoExposureLockSupported()) {
                params.setAutoExposureLock(autoExposure);
            }

            camera.setParameters(params);
        } catch (Exception ex) {}

    }

    /**
     * Returns the last-seen orientation in degrees.
     *
     * @return Orientation of the camera.
     */
    @Override
    public int getOrientation() {
        return orientation;
    }

    /**
     * Will set the AspectTextureView we want to use for the preview
     */
    @Override
    public void setTextureView(AspectTextureView textureView) {
        this.textureView = textureView;
        // Registering the listener here means the camera starts on its own once the surface
        // becomes available.
        textureView.setSurfaceTextureListener(surfaceListener);
    }

    @Override
    public void setFrameProcessor(BaseCaptureComponent frameProcessor) {
        this.frameProcessor = frameProcessor;
    }

    /**
     * Opens the camera with the given id. If the texture view is already available, the camera
     * is initialized and the preview and the preview callback are started right away; otherwise
     * this happens once the surface texture becomes available.
     *
     * @param activity Activity showing the preview.
     * @param cameraId Id of the camera to open.
     */
    @Override
    public void openCamera(final Activity activity, int cameraId) {
        this.cameraId = cameraId;

        // previewReady is closed so that a startCapture issued now waits until this open has
        // registered new buffers.
        previewReady.close();

        this.cameraId = cameraId;
        if (camera != null) {
            // Stops frames from an already open camera from reaching this callback while it is
            // reconfigured.
            camera.setPreviewCallback(null);
        }

        // If the surface is not ready yet, the surface listener runs the same three setup calls
        // when it becomes available.
        if (!textureView.isAvailable()) {
            if (textureView.getSurfaceTextureListener() == null)
                textureView.setSurfaceTextureListener(surfaceListener);
        } else {
            int width = textureView.getWidth();
            int height = textureView.getHeight();
            initCamera();
            startPreview();
            startPreviewCallback();
        }
    }

    /**
     * Starts the camera thread if needed, waits for the camera and sets its focus mode.
     */
    public final void initCamera() {
        // The handler thread is created once and reused until release clears it.
        if (cameraThread == null) {
            try {
                cameraThread = new CameraThread("CameraHandlerThread", cameraLock);
                cameraThread.start();
            } catch (Exception e) {
                if (errorListener != null) {
                    ((LivenessController)errorListener).notifyException(1005, "Could not start camera handler thread");
                }
            }
        }
        synchronized (cameraLock) {
            // runAndWait posts work to the camera thread and waits on cameraLock; if camera is
            // still null afterwards, this waits again until camera is set and the lock is
            // notified.
            cameraThread.runAndWait();
            try {
                if (camera == null) {
                    cameraLock.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Only 4:3 preview sizes are collected, with no requirement that they are also picture
            // sizes.
            collectPreviewSizes(false, false);

            if (camera == null)
            {
                if(errorListener != null) {
                    ((LivenessController)errorListener).notifyException(1005, "Could not start camera handler thread");
                }
                return;
            }

            Camera.Parameters params = camera.getParameters();
            // Continuous-picture focus is set only when the camera lists it; startPreview sets it
            // again along with its other modes.
            if (params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(params);
        }
    }

    /**
     * Stops any running preview, sets rotation, preview size, exposure, white balance, scene
     * and focus modes, and starts the preview on the texture view. Failures are reported to
     * the error listener.
     */
    public void startPreview() {
        try {
            // The preview is stopped first because the preview size cannot be changed while
            // previewing; an exception here, as on a camera not yet previewing, is ignored.
            camera.stopPreview();
        } catch (Exception ex) {
            ex.getMessage();
        }


        int  rotation  = display.getRotation();
        int  degrees   = 0;

        // Set before configuration so that the next texture update reports the new preview size to
        // the listener.
        previewStarted = true;

        // Maps the display's rotation constant to degrees; any other value leaves 0.
        switch(rotation) {
        case Surface.ROTATION_0:   degrees = 0;   break;
        case Surface.ROTATION_90:  degrees = 90;  break;
        case Surface.ROTATION_180: degrees = 180; break;
        case Surface.ROTATION_270: degrees = 270; break;
        }
        try {
            Camera.Parameters params = camera.getParameters();

            // Records on the inherited flag whether the camera supports any exposure compensation.
            exposureCompensated = false;
            if (params.getMaxExposureCompensation() > 0) {
                exposureCompensated = true;
            }

            String paramString = params.flatten();
            StringTokenizer st = new StringTokenizer(paramString, ";");
            while(st.hasMoreElements()) {
                String paramLine = st.nextToken();
            }

            final String BRAND = Build.BRAND;
            // Vendor-specific keys are written only when the camera already reports them, since
            // params.get returns null for keys it does not know. The two brand branches differ
            // only in the contrast and saturation values.
            if (BRAND.toLowerCase().contains("lg")) {
                if (params.get("fb-extreme-beauty") != null) {
                    params.set("fb-extreme-beauty", "false");
                }

                if (params.get("zsd-mode") != null) {
                    params.set("zsd-mode", "off");
                }

                if (params.get("eng-mfll-s") != null) {
                    params.set("eng-mfll-s", "false");
                }

                if (params.get("luminance-condition-for-video") != null) {
                    params.set("luminance-condition-for-video", "low");
                }

                if (params.get("brightness") != null) {
                    params.set("brightness", "low");
                }

                if (params.get("contrast") != null) {
                    params.set("contrast", "low");
                }

                if (params.get("saturation") != null) {
                    params.set("saturation", "low");
                }
            }

            if (BRAND.toLowerCase().contains("zte")) {
                if (params.get("fb-extreme-beauty") != null) {
                    params.set("fb-extreme-beauty", "false");
                }

                if (params.get("zsd-mode") != null) {
                    params.set("zsd-mode", "off");
                }

                if (params.get("eng-mfll-s") != null) {
                    params.set("eng-mfll-s", "false");
                }

                if (params.get("luminance-condition-for-video") != null) {
                    params.set("luminance-condition-for-video", "low");
                }

                if (params.get("brightness") != null) {
                    params.set("brightness", "low");
                }

                if (params.get("contrast") != null) {
                    params.set("contrast", "high");
                }

                if (params.get("saturation") != null) {
                    params.set("saturation", "middle");
                }
            }

            Camera.CameraInfo info = new Camera.CameraInfo();
            android.hardware.Camera.getCameraInfo(cameraId, info);
            // Front camera: the display rotation is added to the sensor orientation, then negated
            // to undo the mirror. Example: sensor 270 with display 0 gives 270, then 90 for the
            // display, and orientation 270. Sensor 270 with display 90 gives 0 and 0, and
            // orientation 360 wraps to 0.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)  {
                degrees    = (info.orientation + degrees) % 360;
                degrees    = (360 - degrees) % 360;  // compensate the mirror
                orientation = 360 - degrees;
                if (orientation == 360)
                    orientation = 0;
            } else {  // back-facing
                // Back camera: the display rotation is subtracted from the sensor orientation,
                // with 360 added to keep it non-negative; sensor 90 with display 270 gives (90 -
                // 270 + 360) % 360 = 180, used for both display and orientation.
                degrees    = (info.orientation - degrees + 360) % 360;
                orientation = degrees;
            }
            textureView.setRotationAngle(orientation);
            // Also reallocates the buffers when the chosen size changes, and opens cameraOpened.
            configurePreviewSize(params);

            if (params.isAutoExposureLockSupported()) {
                params.setAutoExposureLock(false);
            }

            // getAutoWhiteBalanceLock reports the current lock state, so only a lock that is set
            // gets cleared.
            if (params.getAutoWhiteBalanceLock()) {
                params.setAutoWhiteBalanceLock(false);
            }

            List<String> list = params.getSupportedWhiteBalance();
            if(list != null) {
                for(String wb : list) {

                }

                if (list.contains(Camera.Parameters.WHITE_BALANCE_AUTO)) {
                    params.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
                }
            }

            // Scene mode preference is auto, else night, night portrait, then portrait; when none
            // of these is listed, or there is no list, the mode is left alone.
            list = params.getSupportedSceneModes();
            if (list != null && list.contains(Camera.Parameters.SCENE_MODE_AUTO)) {
                params.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
            }
            else if (list != null && !list.contains(Camera.Parameters.SCENE_MODE_AUTO)) {
                if (list.contains(Camera.Parameters.SCENE_MODE_NIGHT)) {
                    params.setSceneMode(Camera.Parameters.SCENE_MODE_NIGHT);
                }
                else if (list.contains(Camera.Parameters.SCENE_MODE_NIGHT_PORTRAIT)) {
                    params.setSceneMode(Camera.Parameters.SCENE_MODE_NIGHT_PORTRAIT);
                }
                else if (list.contains(Camera.Parameters.SCENE_MODE_PORTRAIT)) {
                    params.setSceneMode(Camera.Parameters.SCENE_MODE_PORTRAIT);
                }
            }

            list = params.getSupportedFocusModes();
            // With autofocus allowed, FOCUS_MODE_AUTO support only marks triggerAutoFocus as
            // usable; in both branches continuous-picture focus is chosen when it is listed.
            if (autoFocusAllowed) {
                if (list != null && list.contains(Camera.Parameters.FOCUS_MODE_AUTO))
                    autoFocusEnabled = true;

                if (list != null && list.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }


            } else {
                if (list != null && list.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
            }

            // Resets exposure compensation to neutral whenever the camera has a nonzero maximum.
            if (params.getMaxExposureCompensation() != 0) {
                params.setExposureCompensation(0);
            }

            paramString = params.flatten();
            st = new StringTokenizer(paramString, ";");
            while(st.hasMoreElements()) {
                String paramLine = st.nextToken();
            }

            if (zoomEnabled) {
                // zoomLevel is applied as a factor on the current zoom ratio; see applyZoom.
                applyZoom(params, zoomLevel);
            }

            // Focus areas and the move callback are set up here only when the mode is still auto
            // after the choices above, that is when continuous-picture focus was not set.
            if (autoFocusAllowed && "auto".equals(params.getFocusMode())) {
                if (setFocusArea(params, 300, 300)) {
                    autoFocusCallback = new AutoFocusListener(this);
                    autoFocusMoveCallback = new AutoFocusMoveListener(this);
                    camera.setAutoFocusMoveCallback(autoFocusMoveCallback);
                }
            }

            // When metering areas are supported, one centred square is used. Camera areas span
            // -1000 to 1000, so -100..100 covers 10% of the width and height, at the maximum
            // weight of 1000.
            int maxArea = params.getMaxNumMeteringAreas();
            if (maxArea > 0) {
                try {
                    List<Camera.Area> areaList = new ArrayList<Camera.Area>();
                    areaList.add(new Camera.Area(new Rect(-100, -100, 100, 100), 1000));
                    params.setMeteringAreas(areaList);
                } catch (Exception e) {
                }
            }

            // setRotation affects captured pictures; setDisplayOrientation rotates the on-screen
            // preview by the same angle.
            params.setRotation(degrees);
            camera.setParameters(params);
            camera.setDisplayOrientation(degrees);

        } catch(Exception ex) {
            // A parameter failure is reported, yet the code below still sizes the view and tries
            // to start the preview.
            if(errorListener != null) {
                ((LivenessController)errorListener).notifyException(1009, "Could not set camera display features");
            }
            Log.e("camera_preview_tag", "Could not orient display: " + ex.getMessage());
        }

        // The view shows the preview rotated, so its aspect uses height and width swapped.
        int aspectWidth = previewSize.height;
        int aspectHeight = previewSize.width;
        if (aspectWidth < 0 || aspectHeight < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        textureView.ratioWidth = aspectWidth;
        textureView.ratioHeight = aspectHeight;
        textureView.requestLayout();

        // Kept for getParametersText; splitting after each ';' puts one parameter per line.
        parametersText = camera == null ? "" : camera.getParameters().flatten().replaceAll(";", ";\n");

        try {
            // The preview is attached to the view's surface texture only now, after all parameters
            // are set.
            camera.setPreviewTexture(textureView.getSurfaceTexture());
            camera.startPreview();
        } catch (Exception ex) {
            if(errorListener != null) {
                ((LivenessController)errorListener).notifyException(1007, "Could not start camera");
            }
            Log.e("camera_preview_tag", "Error re-starting camera preview: " + ex.getMessage());
        }
    }

    /**
     * Scales the current zoom ratio by zoomValue and picks a matching zoom index.
     */
    public final void applyZoom(Camera.Parameters params, float zoomValue) {
        // getZoomRatios gives ratios in hundredths, so 150 means 1.5x. The target is the current
        // ratio times zoomValue, clamped to index 0 or maxZoom. Otherwise zooming in takes the
        // first ratio at or above the target, and zooming out takes the last one at or below it.
        // Example: ratios 100, 120, 150, 200, 300 at current index 1: zoomValue 1.5 gives target
        // 1.8 and index 3 (2.0), while zoomValue 0.9 gives 1.08 and index 0.
        zoomSupported = params.isZoomSupported();
        if (!zoomSupported)
            return;
        int currentZoom = params.getZoom();
        int maxZoom = params.getMaxZoom();

        zoomRatios = params.getZoomRatios();
        int targetZoom = -1;
        float targetRatio = zoomRatios.get(currentZoom).intValue() / 100.0f * zoomValue;

        if (targetRatio <= 1.0)
            targetZoom = 0;
        else if (targetRatio >= zoomRatios.get(maxZoom).intValue() / 100.0f)
            targetZoom = maxZoom;
        else {
            if (zoomValue > 1.0f) {
                for (int i = 1; i < zoomRatios.size(); ++i) {
                    float currentRatio = zoomRatios.get(i).intValue() / 100.0f;
                    if (currentRatio >= targetRatio) {
                        targetZoom = i;
                        break;
                    }
                }
            }
            else {
                for (int i = zoomRatios.size() - 1; i >= 0; --i) {
                    float currentRatio = zoomRatios.get(i).intValue() / 100.0f;
                    if (currentRatio <= targetRatio) {
                        targetZoom = i;
                        break;
                    }
                }
            }
        }
        // -1 remains only if neither search found a ratio; the zoom then stays where it was.
        if (targetZoom == -1)
        {
            targetZoom = currentZoom;
        }
        params.setZoom(targetZoom);
    }

    /**
     * Collects the supported preview sizes (4:3 sizes only unless allSizes is set), sorts them
     * and hands them to the frame processor's external camera configuration.
     */
    public void collectPreviewSizes(boolean allSizes, boolean photoSizeRequired) {
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size>   sizes = params.getSupportedPreviewSizes();

        supportedPreviewSizes.clear();
        if (allSizes)  {
            supportedPreviewSizes.addAll(sizes);
        }
        else {
            List<Camera.Size> imageSizes = params.getSupportedPictureSizes();
            for (Iterator<Camera.Size> it = sizes.iterator(); it.hasNext(); ) {
                Camera.Size size = it.next();
                boolean rightAspect;
                // Keeps sizes whose shorter side is exactly three quarters of the longer: 640x480
                // passes (640 * 0.75 = 480), while 1280x720 does not (960 != 720). With
                // photoSizeRequired, the same size must also be a supported picture size.
                if (size.width > size.height) {
                    rightAspect = size.width * 0.75f == size.height;
                } else {
                    rightAspect = size.height * 0.75f == size.width;
                }
                if (rightAspect && (!photoSizeRequired || imageSizes.contains(size))) {
                    supportedPreviewSizes.add(size);
                }
            }
            // Fall back to all preview sizes when none fits.
            if (supportedPreviewSizes.size() == 0) {
                supportedPreviewSizes.addAll(sizes);
            }
        }
        sortPreviewSizes();

        // The processor is cast to FaceCaptureSession; its external camera config is built only
        // once, from the sorted sizes at that moment, and later calls leave it alone.
        if(frameProcessor != null) {
            FaceCaptureSession session = (FaceCaptureSession) frameProcessor;
            if (session.externalCameraConfig == null) {
                try {
                    session.externalCameraConfig = session.videoJni.createExternalCameraConfig();
                    for (Camera.Size size : supportedPreviewSizes) {
                        session.externalCameraConfig.addResolution(size.width, size.height);
                    }
                } catch (VideoException e) {
                    // A VideoException is only logged, and adding resolutions stops at that point.
                    Log.e("face_capture_lab_tag", "ExternalCameraConfig failure: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Picks the smallest preview size that is at least 600 pixels wide and, if enabled, a frame
     * rate range reaching 30 fps.
     */
    public final void configurePreviewSize(Camera.Parameters params) {
        Camera.Size          oldSize = params.getPreviewSize();
        Camera.Size          oldPreviewSize = previewSize;
        int                  minPreview = 0, maxPreview;
        int[]                fpsRange   = new int[2];
        int                  lastGreat = 0;
        int                  leastTerrible = 500000;
        int[]                best;

        params.getPreviewFpsRange(fpsRange);
        minPreview = fpsRange[0];
        maxPreview = fpsRange[1];

        params.getPreviewFormat();
        // NV21 is forced and its bits per pixel are read back from the parameters; NV21 uses 12,
        // so a 640x480 buffer needs 640 * 480 * 12 / 8 = 460800 bytes.
        params.setPreviewFormat(ImageFormat.NV21);

        params.getPreviewFormat();
        bitsPerPixel = ImageFormat.getBitsPerPixel(params.getPreviewFormat());

        sortPreviewSizes();

        // Starts at the largest size and moves to any smaller-area size at least 600 pixels wide,
        // ending with the smallest such size. Example: 1920x1080, 1280x720, 640x480, 320x240
        // yields 640x480; if no size is 600 wide, the largest stays. An empty list makes get(0)
        // throw, which startPreview catches and reports.
        previewSize = supportedPreviewSizes.get(0);
        int currentCandidateSize = previewSize.width * previewSize.height;
        int currentCandidateWidth;
        for (Camera.Size candidatePreviewSize : supportedPreviewSizes)  {
            currentCandidateWidth = candidatePreviewSize.width;
            int newSize = candidatePreviewSize.width * candidatePreviewSize.height;
            if (newSize < currentCandidateSize && currentCandidateWidth >= 600) {
                previewSize = candidatePreviewSize;
                currentCandidateSize = newSize;
            }
        }
        if (oldPreviewSize != null) {
        }
        // Buffers are reallocated only on the first choice or when the size has changed, so
        // restarts at the same size keep the existing arrays.
        if (oldPreviewSize == null || !oldPreviewSize.equals(previewSize)) {
            clearPreviewBuffers();
            setPreviewBuffers();
        }

        best = fpsRange;
        int thisGood = 0;
        int thisBad = 0;

        int w = previewSize.width;
        int h = previewSize.height;
        params.setPreviewSize(previewSize.width, previewSize.height);
        Point size2 = new Point();
        display.getSize(size2);
        int screenWidth = size2.x;
        int screenHeight = size2.y;

        // Supported fps ranges are in thousandths of a frame per second. The choice defaults to
        // the last listed range. It then prefers ranges reaching at least 30 fps whose minimum
        // lies between 15 and 30 fps and whose maximum is not below the previous pick's, taking
        // the lowest such minimum. Example: [15000,15000], [15000,30000], [24000,30000],
        // [30000,30000] yields 15000-30000.
        if (fpsRangeEnabled) {
            List<int[]> range = params.getSupportedPreviewFpsRange();
            if (range != null && range.size() > 0) {
                best = range.get(range.size() - 1);
                for (int[] fpsrange : range) {
                    int minFPS = 0, maxFPS = 0;
                    minFPS = fpsrange[0];
                    maxFPS = fpsrange[1];
                    thisGood = fpsrange[1];
                    thisBad = fpsrange[0];
                     if (maxFPS >= 30000 && maxFPS >= lastGreat) {
                        if ((minFPS <= 30000) && (minFPS >= 15000)) {
                            if (minFPS < leastTerrible) {
                                best = fpsrange;
                                lastGreat = thisGood;
                                leastTerrible = thisBad;
                            }
                        }
                    }
                }
                // With a single supported range, the camera's current range is copied into best
                // before it is applied.
                if (range.size() == 1) {
                    params.getPreviewFpsRange(best);
                }
                params.setPreviewFpsRange(best[0], best[1]);
                params.setRecordingHint(false);
            }
        }
        // Opening cameraOpened here releases startPreviewCallback to size buffers from the final
        // previewSize.
        cameraOpened.open();
    }



    /**
     * Allocates buffers for camera callback to put data in upon a preview frame. Any buffer
     * passed to addCallbackBuffer() must be allocated before setPreviewCallbackWithBuffer() is
     * called, and any buffer the camera should use must also be passed to addCallbackBuffer().
     */
    public final void setPreviewBuffers() {
        // Without a chosen size there is nothing to allocate, and previewWidth and previewHeight
        // stay as they were.
        if (previewSize == null)
            return;
        int count = 0;
        boolean success = false;
        final String TRACKER = "setPreviewBuffers: ";
        while (!success && count < 3) {
            try {
                // Existing buffers are kept and only the shortfall up to five is allocated, so
                // after clearPreviewBuffers five fresh frame-sized arrays are made. The attempt
                // runs up to three times with a 10 ms pause, and the third failure is reported.
                while (previewBuffers.size() < 5) {
                    previewBuffers.add(new byte[(previewSize.height * previewSize.width * bitsPerPixel) / 8]);
                }
                success = true;
            }
            catch (Exception ex) {
                count++;

                ex.getMessage();
                ex.printStackTrace();
                try {
                    Thread.sleep(10);
                } catch (Exception exDif)
                {
                    exDif.printStackTrace();
                }

                if ((count >= 3) && (errorListener != null)) {
                    ((LivenessController)errorListener).notifyException(1014, TRACKER + ex.getMessage());
                }
            }
        }
        // Records the size these buffers hold, which onPreviewFrame passes along with each frame.
        previewHeight = previewSize.height;
        previewWidth  = previewSize.width;
    }

    /**
     * Deallocate preview buffers for preview image data.
     */
    public final void clearPreviewBuffers() {
        final String TRACKER = "clearPreviewBuffers: ";
        int count = 0;
        boolean succeeded = false;

        // Uses the same three-attempt, 10 ms retry pattern as setPreviewBuffers and reports the
        // third failure.
        while (!succeeded && count < 3) {
            try {
                previewBuffers.size();
                previewBuffers.clear();
                succeeded = true;
            } catch (Exception e) {
                count++;

                e.getMessage();
                e.printStackTrace();
                try {
                    Thread.sleep(10);
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                if ((count >= 3) && (errorListener != null)) {
                    ((LivenessController)errorListener).notifyException(1014, TRACKER + e.getMessage());
                }
            }
        }
        previewBuffers.size();
    }


    /**
     * Sets callback for camera and adds callback buffers.
     */
    @Override
    public void startPreviewCallback() {

        // Blocks until configurePreviewSize has opened cameraOpened, so the buffers match the
        // final preview size.
        cameraOpened.block();

        if (camera == null) {
            return;
        }

        final String TRACKER = "startPreviewCallback: ";
        int count = 0;
        boolean success = false;

        while (!success && count < 3) {
            try {
                // Fresh buffers are made and each is queued with addCallbackBuffer before the
                // buffered callback is set, so the camera has somewhere to write the first frames.
                clearPreviewBuffers();
                setPreviewBuffers();
                for (byte[] cameraBuffer : previewBuffers) {
                    camera.addCallbackBuffer(cameraBuffer);
                }

                camera.setPreviewCallbackWithBuffer(this);
                // Signals startCapture that frames can now flow.
                previewReady.open();
                success = true;

            } catch (Exception e) {
                count++;

                e.getMessage();
                e.printStackTrace();

                try {
                    Thread.sleep(10);
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }

                if ((count >= 3) && (errorListener != null)) {
                    ((LivenessController)errorListener).notifyException(1014, TRACKER + e.getMessage());
                }
            }
        }
    }

    @Override
    public boolean startCapture(String role, boolean forRecording) {
        // Synchronized on this, like stopCapture, so enabling and disabling capture do not
        // interleave.
        synchronized (this) {
            int numBuffers = previewBuffers.size();
            this.forRecording = forRecording;
            this.offlinePreview = !role.equals("offline_preview");
            // Waits until startPreviewCallback has registered buffers after the latest openCamera.
            previewReady.block();

            if (this.forRecording || this.offlinePreview) {

                // The processor gets the preview size and the current orientation; only when it
                // accepts does onPreviewFrame start forwarding frames, and previewBuffers is
                // topped up to five.
                if (frameProcessor.startPreview(previewSize.width, previewSize.height,
                        orientation, role, context)) {
                    callbackEnabled = true;

                    setPreviewBuffers();

                    return true;
                }
                else {
                    callbackEnabled = false;

                    return false;
                }
            }
        }

        // Reached when both flags are false; capture stays off.
        return false;
    }

    @Override
    public void stopCapture() {
        synchronized (this) {
            // Clearing callbackEnabled first stops frame forwarding; the callback detach and
            // processor stop happen only while a camera exists.
            callbackEnabled = false;
            forRecording = false;
            if (camera != null) {
                camera.setPreviewCallbackWithBuffer(null);
                if (frameProcessor != null) {
                    frameProcessor.stopPreview(context);
                }
            }
        }
    }

    @Override
    public void restartPreview() {
        // Reinitialises and restarts the preview only when the surface exists; unlike the surface
        // listener, it does not call startPreviewCallback afterwards.
        if (textureView.isAvailable()) {
            cameraOpened.close();
            int width = textureView.getWidth();
            int height = textureView.getHeight();
            initCamera();
            startPreview();
        }
    }

    @Override
    public void setFlash(boolean onOff) {

        if (camera == null) {
            return;
        }

        Camera.Parameters params = camera.getParameters();
        // Torch keeps the flash lit continuously and off turns it off; nothing happens without an
        // open camera.
        params.setFlashMode(onOff ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);

    }

    @Override
    public void triggerAutoFocus() {
        try {
            // Runs a one-shot auto focus only when startPreview enabled it and the camera lists
            // FOCUS_MODE_AUTO. The central focus area must be accepted first, otherwise the mode
            // change is never applied. Any exception, such as one from a null camera, is
            // swallowed.
            if (!autoFocusEnabled)
                return;

            Camera.Parameters params = camera.getParameters();

            List<String> list = params.getSupportedFocusModes();
            if (!list.contains(Camera.Parameters.FOCUS_MODE_AUTO))
                return;

            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

            if (setFocusArea(params, 300, 300)) {
                camera.setParameters(params);

                autoFocusCallback = new AutoFocusListener(this);
                autoFocusMoveCallback = new AutoFocusMoveListener(this);
                camera.setAutoFocusMoveCallback(autoFocusMoveCallback);
                lastAutoFocusTime = System.currentTimeMillis();

                camera.autoFocus(autoFocusCallback);

            }

        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final boolean setFocusArea(Camera.Parameters params, int height, int width) {
        // Returns false when the camera takes no focus areas. Otherwise one area centred at 0,0 is
        // set, extending half of height to each side horizontally and half of width vertically in
        // the -1000..1000 area space. For 300, 300 this gives Rect(-150, -150, 150, 150), about
        // 15% of each axis, at the maximum weight of 1000.
        int maxArea = params.getMaxNumFocusAreas();
        if (maxArea == 0)
            return false;
        int top = 0, left = 0;
        height /= 2; width /= 2;
        Rect r = new Rect(left - height, top - width, left + height, top + width);

        List<Camera.Area> areaList = new ArrayList<Camera.Area>();
        areaList.add(new Camera.Area(r, 1000));
        params.setFocusAreas(areaList);

        return true;
    }

    /*
    Sort the sizes into large to small order
     */
    public final void sortPreviewSizes() {
        for(Iterator <Camera.Size> it = supportedPreviewSizes.iterator(); it.hasNext();)
        {
            Camera.Size size = it.next();
            int    w = size.width, h = size.height;

        }
        // Orders sizes by area, largest first, and on equal area by the wider one first; 1280x720
        // and 960x960 both have 921600 pixels, so 1280x720 comes first. configurePreviewSize
        // relies on index 0 being the largest.
        Collections.sort(supportedPreviewSizes, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Camera.Size size1 = (Camera.Size) o1;
                Camera.Size size2 = (Camera.Size) o2;
                int area1 = size1.width * size1.height;
                int area2 = size2.width * size2.height;
                if (area1 < area2) {
                    return 1;
                } else if (area1 > area2) {
                    return -1;
                } else if (size1.width < size2.width){
                    return 1;
                }
                else if (size1.width > size2.width){
                    return -1;
                }
                return 0;
            }
        });
        for(Iterator <Camera.Size> it = supportedPreviewSizes.iterator(); it.hasNext();)
        {
            Camera.Size size = it.next();
            int    w = size.width, h = size.height;
        }
    }

    @Override
    public String getParametersText() {
        // Returns empty once the camera is released, even though parametersText still holds the
        // last text.
        return camera == null ? "" : parametersText;
    }

    /**
     * Handles each frame generated by the camera.  While the callback is enabled, the frame is
     * copied and the copy is passed to the frame processor; the original buffer is then handed
     * back to the camera as a callback buffer.
     * @param frame  Preview frame data.
     * @param camera Camera that produced the frame.
     */

    @Override
    public void onPreviewFrame(byte[] frame, Camera camera) {

        // Every path that has a frame hands the buffer back to an open camera with
        // addCallbackBuffer; with buffered callbacks, a buffer that is not returned stays
        // unavailable to the camera.
        if (frameProcessor == null) {
            if (this.camera != null && frame != null) {
                this.camera.addCallbackBuffer(frame);
            }

            return;
        }

        // The processor is cast to FaceCaptureSession; while it is not running, frames go back to
        // the camera unused.
        if (!((FaceCaptureSession) frameProcessor).running.get()) {
            if (this.camera != null && frame != null) {
                this.camera.addCallbackBuffer(frame);
            }
            return;
        }

        if (frame == null) {
            Camera.Size previewSize = this.camera.getParameters().getPreviewSize();
            int  width  = previewSize.width;
            int  height = previewSize.height;
            return;
        }

        if (callbackEnabled) {
            // The processor keeps the copy, so the original buffer can go back to the camera and
            // be overwritten by the next frame without touching a frame still being processed.
            byte[] newFrame = new byte[frame.length];
            System.arraycopy(frame, 0, newFrame, 0, frame.length);

            // collectFrame and then processFrame receive the same copy, together with the buffer
            // size recorded by setPreviewBuffers.
            frameProcessor.collectFrame(newFrame, context, previewWidth, previewHeight);
            if (callbackEnabled) {  // could've flipped while processing the frame
                frameProcessor.processFrame(newFrame, previewWidth, previewHeight, context);
            }

            if (this.camera != null) {
                this.camera.addCallbackBuffer(frame);
            }

            long time = System.currentTimeMillis();
        }
        else {
            if (this.camera != null) {
                this.camera.addCallbackBuffer(frame);
            }
        }
    }

    @Override
    public void setFpsRangeEnabled(Boolean enabled) {
        // Takes effect the next time configurePreviewSize runs.
        fpsRangeEnabled = enabled;
    }

    /**
     * Checks whether the front or back camera can be opened.
     *
     * @return 0 if the camera could be opened, 1 if opening it failed and -1 if there is no
     *         such camera.
     */
    public static int probeCamera(boolean getFront) {
        Camera light;
        int idFront;

        // Camera.open throws RuntimeException when the camera is in use or cannot be opened, which
        // maps to 1. A successful probe releases the camera at once so it stays free for later
        // use.
        try {
            if (getFront) {
                idFront = CameraUtils.getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
            else {
                idFront = CameraUtils.getCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
            }

            if (idFront == -1)
                return -1;
            light = Camera.open(idFront);
        } catch (RuntimeException ex) {
            return 1;
        }
        if (light != null) {
            light.release();
        }
        return 0;
    }
}
