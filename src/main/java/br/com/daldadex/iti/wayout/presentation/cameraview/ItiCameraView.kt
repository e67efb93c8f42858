/*
 * Wraps the legacy android.hardware.Camera in a black FrameLayout. start opens the camera and
 * starts its preview, and stop releases it. Because start calls stop first, the view holds at most
 * one camera at a time. loadCamera and switchCamera change which lens is used, and they restart
 * only when a camera is already open. toggleFlash, setFrameProcessor and captureImage all act on
 * the open camera and do nothing before start.
 */
package br.com.daldadex.iti.wayout.presentation.cameraview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.Camera
import android.util.AttributeSet
import android.widget.FrameLayout
import io.fotoapparat.characteristic.LensPosition
import java.io.File

/**
 * The camera preview of the capture screen, on Android's camera: start opens the chosen lens, the flash is
 * the camera's torch, and captureImage takes a picture, scales it to the asked size and writes it to a new
 * file in the cache folder.
 */
@Suppress("DEPRECATION")
class ItiCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * High is 1080 wide by 1920 high, a portrait size; CameraAction.Capture reads its width and
     * height from here.
     */
    enum class CaptureQuality(val width: Int, val height: Int) {
        High(1080, 1920)
    }

    private var camera: Camera? = null
    /**
     * The facing that start looks for: true means CAMERA_FACING_BACK. It survives stop and start.
     */
    private var backCamera = true
    /**
     * start resets this to false, so the first toggle after opening a camera turns the torch on.
     */
    private var flashOn = false
    /**
     * Kept in a field so that the preview callback reads the current processor on each frame.
     */
    private var frameProcessor: ((Boolean) -> Unit)? = null

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun start() {
        // Releases any open camera first, so calling start twice never holds two cameras.
        stop()
        val facing = if (backCamera) Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT
        // Scans ids from 0 up to the camera count and takes the first with a matching facing. If
        // none matches, start returns early and camera stays null.
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.CameraInfo().also { info -> Camera.getCameraInfo(it, info) }.facing == facing
        } ?: return
        camera = Camera.open(id).apply { startPreview() }
        flashOn = false
    }

    fun stop() {
        camera?.run {
            stopPreview()
            release()
        }
        camera = null
    }

    fun isBackCamera(): Boolean = backCamera

    fun currentLensPosition(): LensPosition = if (backCamera) LensPosition.Back else LensPosition.Front

    fun loadCamera(loadBackCamera: Boolean) {
        // A request for the facing already set is ignored, so it causes no restart.
        if (backCamera == loadBackCamera) return
        backCamera = loadBackCamera
        // Restarts only when a camera was open; otherwise the new facing waits for the next start.
        if (camera != null) start()
    }

    fun switchCamera() {
        loadCamera(!backCamera)
    }

    fun toggleFlash() {
        // Without an open camera, flashOn is left unchanged.
        val camera = camera ?: return
        flashOn = !flashOn
        camera.parameters = camera.parameters.apply {
            flashMode = if (flashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        }
    }

    /** The processor hears each preview frame while [enabled]. */
    fun setFrameProcessor(enabled: Boolean, processor: (Boolean) -> Unit) {
        // The processor is always invoked with true.
        frameProcessor = if (enabled) processor else null
        // Only an open camera gets the callback. A processor set before start is stored, but no
        // callback is registered until this method is called again.
        camera?.setPreviewCallback(if (enabled) Camera.PreviewCallback { _, _ -> frameProcessor?.invoke(true) } else null)
    }

    fun captureImage(onCaptureCompleted: (String) -> Unit, width: Int, height: Int) {
        // With no open camera, onCaptureCompleted is never called.
        val camera = camera ?: return
        camera.takePicture(null, null) { data, _ ->
            val file = File.createTempFile("capture", ".jpg", context.cacheDir)
            val taken = BitmapFactory.decodeByteArray(data, 0, data.size)
            // Scales to exactly width by height (1080 by 1920 for High) whatever the source's
            // aspect ratio; true asks for filtering.
            val picture = Bitmap.createScaledBitmap(taken, width, height, true)
            // Writes the image as a JPEG at quality 90 into a new, uniquely named temp file in the
            // cache folder.
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            onCaptureCompleted(file.absolutePath)
        }
    }
}
