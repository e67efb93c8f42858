/*
 * Shows and drives a device camera through the platform's older camera API. start has to open a
 * lens before toggleFlash or captureImage do anything; while no camera is open, both return
 * silently. captureImage decodes the JPEG bytes to a bitmap, compresses it again at the chosen
 * quality into the app's files folder, and hands the absolute path to the callback. stop releases
 * the device so other code can open it.
 */
package com.daldadex.iti.libraries.camera.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.util.AttributeSet
import android.widget.FrameLayout
import java.io.File

/**
 * The camera preview of the capture screen, on Android's camera: start opens the chosen lens,
 * captureImage takes a picture and stores it as a JPEG under the screen's folder.
 */
@Suppress("DEPRECATION")
class ItiCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The value is passed to Bitmap.compress, whose scale runs from 0 to 100.
     */
    enum class CaptureQuality(val jpegQuality: Int) {
        High(100)
    }

    private var camera: Camera? = null
    /**
     * Remembered so that start() with no argument reopens the lens used last.
     */
    private var backCamera = true
    var isFlashOn = false
        private set

    fun start(loadBackCamera: Boolean = backCamera) {
        // Releases any camera already open before another one is opened.
        stop()
        backCamera = loadBackCamera
        val facing = if (backCamera) Camera.CameraInfo.CAMERA_FACING_BACK else Camera.CameraInfo.CAMERA_FACING_FRONT
        // Takes the first camera id whose facing matches. If none matches, it returns with camera
        // null, so the later calls do nothing.
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.CameraInfo().also { info -> Camera.getCameraInfo(it, info) }.facing == facing
        } ?: return
        camera = Camera.open(id).apply { startPreview() }
        // A freshly opened camera starts with its flash off, so the flag is reset to match.
        isFlashOn = false
    }

    fun stop() {
        camera?.run {
            stopPreview()
            release()
        }
        camera = null
    }

    fun isBackCamera() = backCamera

    fun toggleFlash() {
        val camera = camera ?: return
        // Torch mode keeps the light on for as long as the flag stays set.
        isFlashOn = !isFlashOn
        camera.parameters = camera.parameters.apply {
            flashMode = if (isFlashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        }
    }

    fun captureImage(folderName: String, quality: CaptureQuality, onCaptureCompleted: (String) -> Unit) {
        val camera = camera ?: return
        // The lambda is the JPEG callback, so data holds the encoded picture.
        camera.takePicture(null, null) { data, _ ->
            val folder = File(context.filesDir, folderName).apply { mkdirs() }
            // The millisecond timestamp gives each capture its own file name.
            val file = File(folder, "capture_${System.currentTimeMillis()}.jpg")
            val bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            // use closes the stream even if compression throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality.jpegQuality, it) }
            onCaptureCompleted(file.absolutePath)
        }
    }
}
