package br.com.daldadex.iti.wayout.presentation.cameraview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import io.fotoapparat.characteristic.LensPosition
import java.io.File

/**
 * Stand-in for the device camera (the camera library is not served here): a plain view that keeps the
 * lens and flash the screen chose, and whose pictures are blank frames of the asked size written to a
 * new file in the cache folder.
 */
class ItiCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class CaptureQuality(val width: Int, val height: Int) {
        High(1080, 1920)
    }

    private var backCamera = true
    private var flashOn = false
    private var started = false
    private var frameProcessor: ((Boolean) -> Unit)? = null

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }

    fun isBackCamera(): Boolean = backCamera

    fun currentLensPosition(): LensPosition = if (backCamera) LensPosition.Back else LensPosition.Front

    fun loadCamera(loadBackCamera: Boolean) {
        backCamera = loadBackCamera
    }

    fun switchCamera() {
        backCamera = !backCamera
    }

    fun toggleFlash() {
        flashOn = !flashOn
    }

    /** The processor hears each preview frame while [enabled]; this camera gives none. */
    fun setFrameProcessor(enabled: Boolean, processor: (Boolean) -> Unit) {
        frameProcessor = if (enabled) processor else null
    }

    fun captureImage(onCaptureCompleted: (String) -> Unit, width: Int, height: Int) {
        if (!started) return
        val file = File.createTempFile("capture", ".jpg", context.cacheDir)
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        onCaptureCompleted(file.absolutePath)
    }
}
