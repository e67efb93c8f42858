/*
 * Shows a Camera2 preview on an AspectTextureView and, while capture is enabled, converts each
 * YUV_420_888 frame from an ImageReader into an NV21 byte array that a FrameProcessor thread
 * passes to a BaseCaptureComponent. Opening starts at the surface listener or openCamera(Activity,
 * int), which lead to openCamera(int, int); that sets up outputs and opens the device on a
 * background HandlerThread. The device callback then builds the capture session, and its
 * onConfigured starts the repeating request and opens previewReady. startCapture blocks on
 * previewReady, so it must follow opening the camera. cameraLock orders opening against closing,
 * and frameReady gates image callbacks against release of the reader.
 */
package app.camera.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.aware.cameracommon.views.AspectTextureView;

import app.camera.controller.events.PreviewEventHandler;
import facecapture.core.camera.base.BasePreview;
import facecapture.core.camera.capture.BaseCaptureComponent;
import crypto.StringDecryptor;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class Camera2Preview extends BasePreview implements ImageReader.OnImageAvailableListener{
    /**
     * Set in openCamera(int, int) from decodeString; setUpCameraOutputs, cameraManager.openCamera
     * and getParametersText all read it.
     */
    public String cameraId;
    public CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    public Size previewSize;
    /**
     * Null until openCamera(Activity, int) sets it; openCamera(int, int) and setUpCameraOutputs
     * unbox it, so it must be set before either runs.
     */
    public Integer lensFacing;
    public boolean flashSupported;
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    /**
     * Created by setUpCameraOutputs and set to null by the session's onClosed; onImageAvailable
     * checks for null to detect that release.
     */
    public ImageReader imageReader;
    /**
     * chooseOptimalSize takes this size whenever the camera offers it exactly, and
     * onSurfaceTextureUpdated reports it to the listener.
     */
    public Size defaultSize = new Size(640, 480);
    public CaptureRequest.Builder requestBuilder;
    public CaptureRequest captureRequest;
    /**
     * One permit; openCamera(int, int) takes it before opening the device and each device state
     * callback releases it. closeCamera takes and returns it around closing the session.
     */
    public Semaphore cameraLock = new Semaphore(1);
    public Semaphore frameLock = new Semaphore(1);
    /**
     * Closed by openCamera(Activity, int) and opened in onConfigured once the repeating request
     * runs; startCapture waits on it.
     */
    public ConditionVariable previewReady = new ConditionVariable();
    /**
     * Works as a gate: onImageAvailable waits on it and closes it while it converts a frame, then
     * reopens it. The session's onClosed closes it while it releases the reader.
     */
    public ConditionVariable frameReady = new ConditionVariable();
    /**
     * Set by setTextureView so that only the first surface update after attaching a view reports
     * sizes.
     */
    public boolean previewActive;
    /**
     * True only after startCapture succeeds while a session exists; while it is false,
     * onImageAvailable discards each image without converting it.
     */
    public boolean frameFeedEnabled;
    public List<Size> supportedSizes = null;
    /**
     * chooseOptimalSize skips any size narrower than this, unless it equals defaultSize.
     */
    public int minWidth = 600;
    public long frameCount = 0;
    public long lastFrameTime = 0;
    public AspectTextureView textureView;

    /**
     * Set true by the device's onClosed and false after a surface becomes available and opening
     * begins.
     */
    public AtomicBoolean cameraClosed = new AtomicBoolean(false);
    /**
     * Always true, so the two null checks guarded by !assertionsOff never throw AssertionError.
     */
    private static final boolean assertionsOff;
    static {
        assertionsOff = true;
    }

    // Set up surface texture listeners
    public final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        // Once a surface is available, reset the view offsets and open the camera
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // Offsets are reset only when a view is attached; without one the listener gets code
            // 2001, but opening still goes ahead.
            if (textureView != null) {
                textureView.offsetY = 0;
                textureView.offsetX = 0;
            }
            else if (errorListener != null) {
                ((PreviewEventHandler) errorListener).notifyException(2001, "TextureView not set");
            }

            // Open the camera
            openCamera(width, height);
            // Cleared after openCamera returns, although the device opens asynchronously through
            // stateCallback.
            cameraClosed.set(false);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // The view is dropped before stopCapture. Returning true lets the framework release
            // the SurfaceTexture itself.
            textureView = null;
            stopCapture();
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            if (textureView != null) {
                // Reapplies the inherited scaleFactor and recomputes the transform for the new
                // surface dimensions.
                textureView.setScaleFactor(scaleFactor);
                textureView.configureTransform(width, height);
            }
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            // Clearing previewActive makes this report fire once per setTextureView. It sends the
            // view's size with defaultSize, not the chosen previewSize.
            if (previewActive && errorListener != null) {
                previewActive = false;

                // Report the view size and the default size
                ((PreviewEventHandler) errorListener).setPreviewSize(
                        textureView.getWidth(),
                        textureView.getHeight(),
                        defaultSize.getWidth(),
                        defaultSize.getHeight()
                );
            }
        }
    };

    // Camera device state callback
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onClosed(CameraDevice camera) {
            // Every device callback returns the permit that openCamera took before asking the
            // manager to open.
            cameraLock.release();
            cameraClosed.set(true);

            // The field is cleared only if it still holds this device, so a device opened later is
            // kept.
            if (camera == cameraDevice)
                cameraDevice = null;

            // Quit the background thread
            if (backgroundThread != null) {
                // quitSafely lets queued messages finish. Nulling the handler makes the next
                // openCamera or setUpCameraOutputs start a fresh thread.
                backgroundThread.quitSafely();
                backgroundThread = null;
                backgroundHandler = null;
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            cameraLock.release();

            // A disconnect closes the device without notifying the error listener, unlike onError.
            if (camera != null) {
                camera.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            cameraLock.release();

            if (camera != null) {
                camera.close();
                cameraDevice = null;
            }

            if (errorListener != null)
                ((PreviewEventHandler) errorListener).notifyException(2011, "Camera state error. May not have opened.");
        }

        @Override
        // Once the camera is opened create the session
        public void onOpened(CameraDevice cameraDevice) {
            cameraLock.release();
            // The field must be stored first because createCameraPreviewSession reads cameraDevice
            // rather than the parameter.
            Camera2Preview.this.cameraDevice = cameraDevice;
            createCameraPreviewSession();
        }
    };

    // Image available callback
    @Override
    public void onImageAvailable(ImageReader reader) {
        // Waits until no other conversion holds the gate. If the reader was released meanwhile, it
        // returns and leaves the gate open.
        frameReady.block();
        if (imageReader == null) {
            return;
        }
        else {
            // Closing the gate makes other image callbacks wait until the open at the end of this
            // one.
            frameReady.close();
        }

        if (lastFrameTime == 0)
            lastFrameTime = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // Counts every callback, including dropped frames; closeCamera resets it.
        frameCount++;

        // Only convert frames while the feed is enabled
        if (frameFeedEnabled) {
            // Retrieve frame data
            Image image = reader.acquireNextImage();
            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();

            // Parse image into array of bytes
            ByteBuffer yBuffer;
            ByteBuffer uBuffer;
            ByteBuffer vBuffer;
            byte[] byteData = null;
            byte[] yBytes = null;
            byte[] uBytes = null, vBytes = null;
            byte[] uBytesI = null, vBytesI = null;
            boolean swapUV;

            Image.Plane[] planes = image.getPlanes();
            // The Y row stride is the source step per row, and the U plane's row and pixel strides
            // index the chroma samples. Strides may exceed the width because of padding.
            int rowPositionY = planes[0].getRowStride();
            int rowPositionUV = planes[1].getRowStride();
            int pixelPositionUV = planes[1].getPixelStride();

            yBuffer = image.getPlanes()[0].getBuffer();
            uBuffer = image.getPlanes()[1].getBuffer();
            vBuffer = image.getPlanes()[2].getBuffer();

            // The UV planes are treated as interleaved when their row stride is 2
            swapUV = rowPositionUV == 2;

            // Convert YUV_420_888 to NV21
            int ySize = imageWidth * imageHeight;

            // UV bytes is Y bytes / 4
            int uvBytesL = ySize / 4;
            uBuffer.remaining();
            int vOffset = ySize + uvBytesL;

            try {
                // NV21 byte array is 1.5 times the original size
                byteData = new byte[vOffset + uvBytesL];

                // Copies the whole plane, including row padding; that is why the loop below copies
                // row by row with the stride.
                yBytes = new byte[yBuffer.remaining()];
                yBuffer.get(yBytes, 0, yBuffer.remaining());

                if (!swapUV) {
                    // UV planes are not interleaved - use U and V buffers
                    uBytes = new byte[uBuffer.remaining()];
                    uBuffer.get(uBytes, 0, uBuffer.remaining());

                    vBytes = new byte[vBuffer.remaining()];
                    vBuffer.get(vBytes, 0, vBuffer.remaining());

                    uBytesI = null;
                    vBytesI = null;
                }
                else {
                    // UV planes are interleaved - copy each plane separately
                    uBytesI = new byte[uBuffer.remaining()];
                    uBuffer.get(uBytesI, 0, uBuffer.remaining());

                    vBytesI = new byte[vBuffer.remaining()];
                    vBuffer.get(vBytesI, 0, vBuffer.remaining());

                    uBytes = null;
                    vBytes = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                byteData = null;
            }

            if (byteData != null) {
                // Add Y bytes to array
                for (int row = 0; row < imageHeight; row++) {
                    // With a Y row stride of 704 and width 640, row r is read from r*704 and
                    // written to r*640, dropping the 64 padding bytes.
                    System.arraycopy(yBytes, row * rowPositionY, byteData, row * imageWidth, imageWidth);
                }

                // Do not swap U V values - use plane U and V
                if (!swapUV) {
                    int position = 0;
                    // For each row of UV, using row UV length as the loop limit
                    for (int row = 0; !(row >= imageHeight / 2); row++) {
                        // Column loop
                        for (int col = 0; col < imageWidth / 2; col++) {
                            // Calculate the position for U and V in the byte array
                            int bytePosition = row * rowPositionUV + col * pixelPositionUV;

                            // Add V bytes to array
                            byteData[ySize + position] = vBytes[bytePosition];
                            position++;
                            // Add U bytes to array
                            byteData[ySize + position] = uBytes[bytePosition];
                            position++;
                        }
                    }
                }
                // U V values are interleaved - copy U rows, then V rows
                else {
                    // Copies width/4 bytes per row for imageHeight rows from each plane: U rows
                    // from ySize and V rows from vOffset. For 640x480 that is 160 x 480 = 76800
                    // bytes per plane.
                    for (int rowUV = 0; rowUV < imageHeight; rowUV++) {
                        int rowLength = imageWidth / 4;
                        System.arraycopy(uBytesI, rowUV * rowPositionUV, byteData, rowUV * rowLength + ySize, rowLength);
                    }

                    for (int row = 0; row < imageHeight; row++) {
                        int rowLength = imageWidth / 4;
                        int srcPosition = row * rowPositionUV;
                        int dstPosition = vOffset + row * rowLength;

                        System.arraycopy(vBytesI, srcPosition, byteData, dstPosition, rowLength);
                    }
                }
            }

            // The image is closed before the handoff because byteData already holds a copy. The
            // reader allows only 5 images out at once, and acquiring more than that throws.
            image.close();

            // Hand the frame to the processor while it is running
            if (frameProcessor != null && !frameProcessor.stopped.get()) {

                if (byteData != null) {
                    frameLock.release();
                    FrameProcessor processor = frameProcessor;
                    try {
                        // Skip the frame if the processor is busy
                        if (processor.writeLock.tryLock(30, TimeUnit.MILLISECONDS)) {
                            processor.pendingFrame = new byte[byteData.length];
                            System.arraycopy(byteData, 0, processor.pendingFrame, 0, byteData.length);
                            processor.writeLock.unlock();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Otherwise drop the frame so the reader's buffers stay free for the preview
        else {
            // acquireNextImage returns null when no image is queued, hence the check.
            Image image = reader.acquireNextImage();
            if (image != null)
                image.close();
        }

        // Reopens the gate on both paths so the next callback can proceed.
        frameReady.open();
    }
    // Pause camera session
    @Override
    public void pause() {
        // Closing the session triggers the session's onClosed, which releases the reader and then
        // closes the device.
        closeCamera();
    }

    // Resume camera session
    @Override
    public void resume()
    {
        frameReady.open();

        // Needs textureView to be set. When the surface is not yet available, nothing opens here;
        // the surface listener attached by setTextureView opens the camera later.
        if (textureView.isAvailable()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
            closeCamera();
            openCamera(activity, lensFacing);
        }
    }

    // Start background thread
    public final void startBackgroundThread() {
        // Quits a running thread first so only one handler thread is in use at a time.
        if (backgroundThread != null && backgroundThread.isAlive()) {
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }

        try {
            backgroundThread = new HandlerThread("CameraTwoBackground");
            backgroundThread.start();
            // This handler carries device callbacks, image callbacks and the repeating requests.
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        catch (Exception e) {
            // A thread start failure is reported as code 2008.
            if (errorListener != null)
                ((PreviewEventHandler) errorListener).notifyException(2008, "Camera could not start threads");
        }
    }

    // Get camera settings
    public final void setUpCameraOutputs() {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap sMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

            if (!assertionsOff && sMap == null) {
                throw new AssertionError();
            }

            // exposureCompensated is inherited; it becomes true only when the compensation range
            // has nonzero width, for example -12 to 12.
            exposureCompensated = false;
            Range<Integer> exposureRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);

            if (exposureRange.getUpper() - exposureRange.getLower() > 0)
                exposureCompensated = true;

            // Arrays.asList returns a fixed-size list backed by the array, so sorting it in place
            // is allowed.
            supportedSizes = Arrays.asList(sMap.getOutputSizes(ImageFormat.YUV_420_888));

            for (Size s : supportedSizes) {
                s.getWidth();
                s.getHeight();
            }

            // Sorted largest first, so chooseOptimalSize starts from the largest size.
            sortSizes(supportedSizes);

            previewSize = chooseOptimalSize(supportedSizes);
            previewSize.getWidth();
            previewSize.getHeight();

            // The reader matches the preview size and holds up to 5 images at once.
            imageReader = ImageReader.newInstance(
                    previewSize.getWidth(),
                    previewSize.getHeight(),
                    ImageFormat.YUV_420_888,
                    5
            );

            if (backgroundHandler == null)
                startBackgroundThread();

            imageReader.setOnImageAvailableListener(this, backgroundHandler);

            int deviceOrientation = activity.getWindowManager().getDefaultDisplay().getRotation();
            int totalRotation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            boolean swappedDimensions = false;

            // Work out whether the sensor is rotated relative to the display
            switch (deviceOrientation) {
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    if (totalRotation == 90 || totalRotation == 270)
                        swappedDimensions = true;
                    break;

                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    if (totalRotation == 0 || totalRotation == 180)
                        swappedDimensions = true;
                    break;
                default:
                    Log.e("camera_preview_tag", "Display rotation is invalid: " + deviceOrientation);
                    break;
            }

            // Passes the sorted sizes and the swap flag to the frame sink, so setFrameProcessor
            // must be called before the camera opens.
            frameSink.addExternalResolutions(supportedSizes, swappedDimensions);

            // LENS_FACING_FRONT is 0. getRotation yields the Surface.ROTATION_ constant, 0 to 3,
            // which is used as is. For front lenses the formula reduces to (sensor + rotation) %
            // 360: 270 with 1 gives 271. Other lenses use (sensor - rotation + 360) % 360: 90 with
            // 1 gives 89.
            if (lensFacing == 0) {
                rotationAngle = 360 - (360 - (totalRotation + deviceOrientation) % 360) % 360;
                if (rotationAngle == 360)
                    rotationAngle = 0;
            } else
                rotationAngle = (totalRotation - deviceOrientation + 360) % 360;

            textureView.setRotationAngle(rotationAngle);

            Point displaySize = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(displaySize);
            previewSize.getWidth();
            previewSize.getHeight();
            previewSize.getWidth();
            previewSize.getHeight();

            // Match the view's aspect ratio to the preview size
            int ratioWidth = previewSize.getHeight();
            int ratioHeight = previewSize.getWidth();
            if (ratioWidth < 0 || ratioHeight < 0)
                throw new IllegalArgumentException("Size cannot be negative.");
            textureView.aspectWidth = ratioWidth;
            textureView.aspectHeight = ratioHeight;
            textureView.requestLayout();

            Boolean fOn =
                    characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
            // A missing flash key counts as no flash.
            flashSupported = fOn != null ? fOn : false;

            applyDigitalZoom(characteristics);
        } catch (NullPointerException e) {
            e.getMessage();
            if (errorListener != null)
                ((PreviewEventHandler) errorListener).notifyException(2007, "This device doesn't support Camera2 API.");

        } catch (CameraAccessException e) {
            e.getMessage();
        }
    }

    // Compute the available digital zoom that is closest to the requested zoom ratio
    public final void applyDigitalZoom(CameraCharacteristics characteristics) {
        // Check for zoom support
        float maxZoomLevel = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);

        // Returns when no digital zoom is reported or when the inherited zoomLevel is 0.
        if (maxZoomLevel <= 0)
            return;

        if (zoomLevel == 0) {
            return;
        }

        // Generate zoom ratios
        double zoomStep = 2.0;
        // Builds a geometric ladder of ratios in hundredths. With a maximum of 4.0 this gives 40
        // steps and a factor of 4^(1/40), about 1.035. The list starts at 100, holds 39 rising
        // values, and ends at 400, 41 entries in all.
        int zoomSteps = (int) (20 * Math.log(maxZoomLevel + 1e-11) / Math.log(zoomStep));
        double stepFactor = Math.pow(maxZoomLevel, (double) 1 / (double) zoomSteps);

        List<Integer> supportedZooms = new ArrayList<>();

        supportedZooms.add(100);

        double currentZoom = 1.f;

        for (int i = 0; i < zoomSteps - 1; i++) {
            currentZoom *= stepFactor;
            supportedZooms.add((int) (currentZoom * 100));
        }

        // Add the max zoom level
        supportedZooms.add((int) (maxZoomLevel * 100));

        // Find the available zoom ratio that is nearest to the requested ratio
        int desiredZoom = 0;

        // Takes the first ratio at or above zoomLevel. If none qualifies, index 0 (ratio 1.0) is
        // kept.
        for (int j = 0; j < supportedZooms.size(); j++) {
            if (((float) supportedZooms.get(j) / 100) >= zoomLevel) {
                desiredZoom = j;
                break;
            }
        }

        float zoomRatioToApply = ((float) supportedZooms.get(desiredZoom) / 100);

        // Crop region centred on the sensor
        Rect sensorRect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Rect zoomRect = new Rect();

        int centerX = sensorRect.width() / 2;
        int centerY = sensorRect.height() / 2;

        // For a 4000x3000 active array at ratio 2.0, the deltas are 1000 and 750, giving the
        // centred rectangle (1000, 750, 3000, 2250).
        int deltaX = (int) (sensorRect.width() / (zoomRatioToApply * 2.0));
        int deltaY = (int) (sensorRect.height() / (zoomRatioToApply * 2.0));
        zoomRect.set(centerX - deltaX,
                centerY - deltaY,
                centerX + deltaX,
                centerY + deltaY);
    }

    // Class properties
    public Context context;
    public Activity activity;
    public FrameProcessor frameProcessor;
    /**
     * liveMode and offlineMode are set in startCapture and read by FrameProcessor.run to choose
     * processFrame or collectFrame.
     */
    public boolean liveMode;
    public boolean offlineMode;
    public BaseCaptureComponent frameSink;
    private static long decodeKey = 4395447912424024398L;

    /**
     * Calls StringDecryptor.decode with decodeKey and the given offset. It then XORs each char
     * from index 4 onward with one of the first four chars, cycling, and with its position times
     * decodeKey, and returns everything after the first four chars. The lock guards
     * StringDecryptor's shared static index and offset.
     */
    private static String decodeString(int keyOff, char[] cryptic) {
        String decryptedString = null;
        synchronized (StringDecryptor.lock){
            char[] dString = StringDecryptor.decode(decodeKey, cryptic, keyOff);
            for (StringDecryptor.index = 4; StringDecryptor.index < dString.length; StringDecryptor.index++)
            {
                StringDecryptor.offset = StringDecryptor.index - 4;
                dString[StringDecryptor.index] = (char) (dString[StringDecryptor.index]
                        ^ dString[StringDecryptor.index % 4] ^ StringDecryptor.offset * decodeKey);
            }

            decryptedString = new String(dString, 4, dString.length - 4);
        }

        return decryptedString;
    }

    // Class constructors
    public Camera2Preview(Context context) {
        // Stores only the context; the view, activity and lens are supplied later through
        // setTextureView and openCamera(Activity, int).
        this.context = context;
    }

    // Stop feeding frames and release the frame sink
    @Override
    public void stopCapture() {
        // Synchronised with startCapture, so the feed flags and the processor do not change
        // halfway through either call.
        synchronized (this) {
            frameFeedEnabled = false;
            offlineMode = false;

            if (frameSink != null)
                frameSink.stopPreview(context);

            if (frameProcessor != null) {
                // The processor loop checks this flag once per pass; the interrupt is sent to its
                // thread as well.
                frameProcessor.stopped.set(true);
                frameProcessor.processingThread.interrupt();
            }
        }
    }

    // Start feeding frames to the frame sink
    @Override
    public boolean startCapture(String captureSessionId, boolean trackMetrics) {
        synchronized (this) {
            this.offlineMode = trackMetrics;
            // liveMode is false only for the id "offline_preview"; a null id throws. trackMetrics
            // becomes offlineMode.
            liveMode = !captureSessionId.equals("offline_preview");
            // Waits with no timeout until onConfigured opens the gate, so a session that never
            // configures blocks this call.
            previewReady.block();

            try {
                // Each call creates a processor sized to previewSize and starts its thread;
                // failure is reported as code 2012.
                frameProcessor = new FrameProcessor(previewSize.getWidth(), previewSize.getHeight());
            } catch (Exception e) {
                if (errorListener != null)
                    ((PreviewEventHandler) errorListener).notifyException(2012, "Could not start frame processing thread");
            }

            // When neither mode applies, it returns false after the processor has already been
            // started.
            if (!offlineMode && !liveMode) return false;

            boolean started = frameSink.startPreview(
                    previewSize.getWidth(),
                    previewSize.getHeight(),
                    textureView.getRotationAngle(),
                    captureSessionId,
                    context
            );

            if (!started) {
                frameFeedEnabled = false;
                return false;
            }

            frameReady.open();
            // The feed is enabled only once a session exists, but the method returns true either
            // way.
            if (captureSession != null)
                frameFeedEnabled = true;

            return true;
        }
    }

    // Sort sizes by area, largest first
    public final void sortSizes(List<Size> sizes) {
        Collections.sort(sizes, new Comparator<Size>() {
            @Override
            public int compare(Size s1, Size s2) {
                int s1Area = s1.getWidth() * s1.getHeight();
                int s2Area = s2.getWidth() * s2.getHeight();

                // Orders by descending area, and then by wider first for equal areas. 1280x720
                // (921600) comes before 1024x768 (786432), and 800x600 comes before 600x800.
                if (s1Area < s2Area)
                    return 1;
                else if (s1Area > s2Area)
                    return -1;
                else if (s1.getWidth() < s2.getWidth())
                    return 1;
                else if (s1.getWidth() > s2.getWidth())
                    return -1;

                return 0;
            }
        });

        Iterator<Size> iterator = sizes.iterator();
        while (iterator.hasNext()) {
            Size s = iterator.next();
            s.getWidth();
            s.getHeight();
        }
    }

    // Select camera preview size
    public final Size chooseOptimalSize(List<Size> choices) {
        // Expects a non-empty list sorted largest first, so the starting best is the largest size.
        Size bestSize = choices.get(0);
        int minArea = bestSize.getWidth() * bestSize.getHeight();

        for (Size s : choices) {
            int sArea = s.getWidth() * s.getHeight();

            // Prefer defaultSize matches
            if (defaultSize != null && s.equals(defaultSize)) {
                bestSize = s;
                break;
            }

            // Otherwise take the smallest size that is at least minWidth wide
            if (sArea < minArea) {
                // From 1920x1080, 1280x720, 800x600 and 320x240 with no match, this yields
                // 800x600, because 320 is below minWidth.
                if (s.getWidth() < minWidth) {
                    continue;
                }

                bestSize = s;
                minArea = sArea;
            }
        }

        return bestSize;
    }

    // Update auto exposure
    public final void updateAutoExposure(boolean enabled) {
        try {
            // When enabled is true, this writes 0 (CONTROL_AE_MODE_OFF); otherwise it writes
            // CONTROL_AE_MODE_ON. It needs requestBuilder and captureSession, which exist only
            // after onConfigured.
            requestBuilder.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    enabled ? 0 : CaptureRequest.CONTROL_AE_MODE_ON
            );

            captureRequest = requestBuilder.build();
            // Replacing the repeating request applies the change to every later frame.
            captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    // Set auto exposure
    @Override
    public void setAutoExposureLock(boolean enabled) {
        if (cameraDevice == null)
            return;

        updateAutoExposure(enabled);
    }

    // Open the camera
    public final void openCamera(int width, int height) {
        String decodeHexCs = "";
        // The lens choice selects which decodeString result becomes cameraId.
        decodeHexCs = lensFacing == CameraCharacteristics.LENS_FACING_BACK ?
                decodeString(View.MeasureSpec.getMode(0), new char[]{}).intern()
                : decodeString(ViewConfiguration.getTouchSlop() >> 8, new char[]{}).intern();

        cameraId = decodeHexCs;
        // Outputs must be set up before the transform and the open, because this step creates the
        // reader, the rotation and the aspect ratio.
        setUpCameraOutputs();
        textureView.configureTransform(width, height);
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);

        if (cameraManager == null) {
            if (errorListener != null)
                ((PreviewEventHandler) errorListener).notifyException(2002, "Could not get camera service");
        }

        try {
            // Waits up to 2.5 s for the permit. On timeout it reports code 2003 and throws a
            // RuntimeException, which the catches below do not handle.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                if (errorListener != null)
                    ((PreviewEventHandler) errorListener).notifyException(2003, "Could not acquire camera lock");

                throw new RuntimeException("Time out waiting to lock camera opening.");
            }

            // Start background thread
            if (backgroundHandler == null) {
                startBackgroundThread();
            }

            // Opening is asynchronous; the result arrives on stateCallback through
            // backgroundHandler.
            cameraManager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            // Access failures are reported as code 2004 and interruptions as code 2005.
            if (errorListener != null)
                ((PreviewEventHandler) errorListener).notifyException(2004, e.getMessage());

            e.getMessage();
        } catch (InterruptedException e) {
            if (errorListener != null)
                ((PreviewEventHandler) errorListener).notifyException(2005, e.getMessage());
            Log.e("camera_preview_tag", e.getMessage());
        }
    }

    // Create the preview capture session
    public final void createCameraPreviewSession() {
        try {
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();

            if (!assertionsOff && surfaceTexture == null) {
                throw new AssertionError();
            }

            // Sizing the texture buffer to previewSize keeps the preview surface matched with the
            // reader.
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(surfaceTexture);
            Surface readerSurface = imageReader.getSurface();

            // The request targets both surfaces, so each repeating capture feeds both the preview
            // and the reader.
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            requestBuilder.addTarget(readerSurface);
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            requestBuilder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO);

            // A null handler runs the session callbacks on the calling thread's looper, which here
            // is the background thread that delivered onOpened.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onClosed(CameraCaptureSession session) {
                            // The gate is closed while the reader is torn down and reopened
                            // afterwards. Closing the device then leads to the device's onClosed,
                            // which stops the background thread.
                            frameReady.close();

                            // Release the image reader
                            if (imageReader != null) {
                                imageReader.setOnImageAvailableListener(null, null);
                                imageReader.getSurface().release();
                                imageReader.close();
                                imageReader = null;
                            }

                            frameReady.open();

                            if (cameraDevice != null) {
                                cameraDevice.close();
                                captureSession = null;
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            Activity currentActivity = activity;
                            // ShowMessageTask is posted to the UI thread; previewReady stays
                            // closed, so a waiting startCapture remains blocked.
                            currentActivity.runOnUiThread(new ShowMessageTask(currentActivity, "Failed", 0));
                        }

                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // A session configured after its device is gone is ignored.
                            if (cameraDevice == null)
                                return;

                            captureSession = session;

                            try {
                                // Continuous autofocus is always applied; auto flash exposure is
                                // applied only when the device has a flash.
                                requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                                        CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

                                if (flashSupported)
                                    requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                                            CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH);

                                captureRequest = requestBuilder.build();
                                captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
                                previewReady.open();
                            } catch (CameraAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null);
        } catch (CameraAccessException e) {
            if (errorListener != null)
                ((PreviewEventHandler) errorListener).notifyException(2010, "Could not create camera preview");

            e.printStackTrace();
        }
    }

    // Attach surface to preview
    @Override
    public void setTextureView(AspectTextureView textureView)
    {
        // Marks the next surface update for a size report and routes surface events to
        // surfaceListener.
        previewActive = true;
        this.textureView = textureView;
        this.textureView.setSurfaceTextureListener(surfaceListener);
    }

    // Attach context
    @Override
    public void setContext(Context context)
    {
        this.context = context;
    }

    // Attach activity
    @Override
    public void openCamera(Activity activity, int lensFacing)
    {
        // Frame sink is open
        frameReady.open();

        // Preview not ready yet
        previewReady.close();

        this.activity = activity;
        this.lensFacing = lensFacing;

        // Open the camera now if the surface is ready, otherwise wait for it
        if (textureView.isAvailable()) {
            startBackgroundThread();
            openCamera(textureView.getWidth(), textureView.getHeight());
        }
        else if (textureView.getSurfaceTextureListener() == null) {
            textureView.setSurfaceTextureListener(surfaceListener);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    // Detach from activity
    @Override
    public void reset() {

        // Afterwards, calls that use context or activity, such as getParametersText or
        // setUpCameraOutputs, cannot run.
        this.activity = null;
        this.context = null;
    }

    // Set flash enabled
    @Override
    public void setFlash(boolean enabled) {
        try {
            // Exposure is set to plain ON, replacing auto flash, because the torch flash mode
            // takes effect only under ON or OFF exposure modes.
            requestBuilder.set(
                    CaptureRequest.CONTROL_AE_MODE,
                    CameraMetadata.CONTROL_AE_MODE_ON
            );
            requestBuilder.set(
                    CaptureRequest.FLASH_MODE,
                    enabled ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF);

            captureRequest = requestBuilder.build();
            captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    // Close the capture session
    public final void closeCamera() {
        // Does nothing when no device is open; device callbacks clear the field.
        if (cameraDevice == null)
            return;

        frameCount = 0;
        lastFrameTime = 0;

        try {
            // Waits with no timeout, so a close cannot overlap an open that has not yet reached
            // its callback.
            this.cameraLock.acquire();
            if (captureSession != null && cameraDevice != null) {
                // Stops the repeating request, drops in-flight captures and closes the session.
                // The session's onClosed then releases the reader and closes the device.
                captureSession.stopRepeating();
                captureSession.abortCaptures();
                captureSession.close();
            }
        } catch (IllegalStateException e) {
            // Ignored
        } catch (InterruptedException e) {
            Log.e("camera_preview_tag", e.getMessage());
        } catch (CameraAccessException e) {
            throw new RuntimeException(e);
        } finally {
            this.cameraLock.release();
        }
    }

    // Set recording
    @Override
    public void setRecording(Boolean recording) {
    }

    // Get camera info
    @Override
    public String getParametersText() {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        String info = "";
        // Returns an empty string when the service or the characteristics are unavailable.
        if (cameraManager == null)
            return "";

        CameraCharacteristics characteristics;
        try {
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return "";
        }

        // Each key adds one entry. A scalar value gives "Name-<key>:Value-<value>;" and a newline.
        // An array puts its first element after the name, prefixes the other elements with
        // decodeString results, ends the last element with ";", and then adds a newline.
        Iterator iterator = characteristics.getKeys().iterator();

        while (iterator.hasNext()) {
            CameraCharacteristics.Key<?> key = (CameraCharacteristics.Key<?>) iterator.next();
            Object keyValue = characteristics.get(key);

            if (keyValue != null && keyValue.getClass().isArray()) {
                int arrayLength = Array.getLength(keyValue);
                keyValue.getClass().getComponentType();

                for (int arrayIndex = 0; arrayIndex < arrayLength; ++arrayIndex) {
                    Object item = Array.get(keyValue, arrayIndex);
                    if (arrayIndex == 0) {
                        if (arrayLength == 1) {
                            info += "Name-" + key.getName() + ":Value-" + item.toString() + ";";
                        }
                        else {
                            info += "Name-" + key.getName() + ":Value-" + item.toString();
                        }
                    }
                    else if (arrayIndex >= arrayLength - 1) {
                        info += decodeString(Color.alpha(0), new char[]{}).intern() + item.toString() + ";";
                    }
                    else {
                        info += decodeString(ExpandableListView.getPackedPositionType(0L), new char[]{}).intern()
                                + item.toString();
                    }
                }
                info += "\n";
            }
            else {
                info += "Name-" + key.getName() + ":Value-" + keyValue.toString() + ";\n";
            }
        }
        return info;
    }
    // Set frame sink
    @Override
    public void setFrameProcessor(BaseCaptureComponent sink) {
        // The stored sink is used by setUpCameraOutputs, startCapture, stopCapture and
        // FrameProcessor.run.
        frameSink = sink;
    }
    /**
     * Holds at most one pending frame, guarded by the write side of a read/write lock that
     * onImageAvailable also uses, and consumes it on its own thread, which starts in the
     * constructor.
     */
    public class FrameProcessor implements Runnable {
        public int frameWidth = 0;
        public int frameHeight = 0;
        public ConditionVariable frameDone;
        public ReadWriteLock frameLockHolder = new ReentrantReadWriteLock();
        /**
         * Only the write lock is used, so the producer and the consumer exclude each other
         * completely.
         */
        public final Lock writeLock = ((ReadWriteLock) frameLockHolder).writeLock();
        public byte[] pendingFrame = null;
        public AtomicBoolean stopped = new AtomicBoolean();
        public Thread processingThread;

        public FrameProcessor(int width, int height) {
            frameWidth = width;
            frameHeight = height;
            stopped.set(false);
            frameDone = new ConditionVariable();
            frameDone.close();
            processingThread = new Thread(this);
            processingThread.start();
        }
        @Override
        public void run() {

            // Loops without waiting between passes and takes the lock on each one until
            // stopCapture sets stopped.
            while (!stopped.get()) {

                // Acquire lock to read the pending frame
                writeLock.lock();

                if (pendingFrame != null) {
                    byte[] frame = pendingFrame;
                    int width = frameWidth;
                    int height = frameHeight;

                    // Offline mode sends the frame to collectFrame. Live mode sends it to
                    // processFrame and logs when the feed is off or processing fails, and the loop
                    // keeps running.
                    if (offlineMode) {
                        frameSink.collectFrame(frame, context, width, height);
                    }

                    if (liveMode && (!frameFeedEnabled || !frameSink.processFrame(frame, width, height, context))) {
                        Log.e("camera_preview_tag", "Feed Frame failure, ending task");
                    }
                }

                // Clearing the slot under the lock makes each frame processed at most once.
                pendingFrame = null;
                writeLock.unlock();
            }
        }
    }
}
