/*
 * Each subscription to read() builds its own detector and camera source from the current config.
 * It ties the camera to the surface's life through a SurfaceHolder callback and tears all of it
 * down when the subscription is disposed. Detected barcodes pass through a tracker, are filtered
 * by the config's validator and reach the emitter. The barcode format and the camera settings are
 * read once, at subscribe time. The validator is read again for each new barcode.
 */
package br.com.daldadex.iti.sdk.customviews.scanner

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import br.com.daldadex.iti.sdk.customviews.scanner.configs.BarcodeScannerConfig
import br.com.daldadex.iti.sdk.customviews.scanner.configs.BarcodeTrackerFactory
import br.com.daldadex.iti.sdk.customviews.scanner.configs.Camera
import br.com.daldadex.iti.sdk.customviews.scanner.configs.Size
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import io.reactivex.Observable

/**
 * The camera preview that reads barcodes: while subscribed, read() runs the back camera on this
 * view's surface and emits each barcode the config's validator accepts.
 */
class BarcodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The surface is created and added as the only child at construction, so each subscription
     * reuses it and only adds its own holder callback.
     */
    private val surfaceView = SurfaceView(context).also { addView(it) }

    /**
     * Changing config affects only later subscriptions, except the validator, which is looked up
     * on every detected barcode.
     */
    var config = BarcodeScannerConfig(previewSize = Size(1920, 1080))

    /**
     * Only the lint check is suppressed: the camera permission must already be granted before
     * read() is subscribed.
     */
    @SuppressLint("MissingPermission")
    fun read(): Observable<Barcode> = Observable.create { emitter ->
        val detector = BarcodeDetector.Builder(context).setBarcodeFormats(config.barcodeFormat).build()
        // Only onNewItem is overridden, so updates to a barcode that is already being tracked emit
        // nothing more.
        detector.setProcessor(MultiProcessor.Builder(BarcodeTrackerFactory(object : Tracker<Barcode>() {
            override fun onNewItem(id: Int, barcode: Barcode) {
                // Rejected barcodes are dropped silently; nothing ends the stream, so it runs
                // until disposed.
                if (config.barcodeResponseValidator.isValid(barcode)) emitter.onNext(barcode)
            }
        })).build())
        // cameraSource may be null, which is why every use below goes through a safe call.
        val camera = Camera(context, config).buildCameraSource(detector)
        val callback = object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                camera.cameraSource?.start(holder)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                // Stopping when the surface goes away lets surfaceCreated start the camera again
                // if the surface comes back while still subscribed.
                camera.cameraSource?.stop()
            }
        }
        surfaceView.holder.addCallback(callback)
        // A surface that already exists will not trigger surfaceCreated for this new callback, so
        // without this call a subscribe after layout would never start the camera.
        if (surfaceView.holder.surface?.isValid == true) callback.surfaceCreated(surfaceView.holder)
        // The callback is removed before release, so a later surface event cannot restart a source
        // that has already been released.
        emitter.setCancellable {
            surfaceView.holder.removeCallback(callback)
            camera.cameraSource?.release()
            detector.release()
        }
    }
}
