/*
 * Builds a Play Services CameraSource from a BarcodeScannerConfig and switches the torch on the
 * camera behind it. Call buildCameraSource first, because it stores the source that
 * getHardwareCamera reads by reflection. Until then, updateFlash finds no camera and does nothing.
 * The companion helpers open and query android.hardware.Camera directly, so a camera id can be
 * chosen by facing and a preview size near the requested one before the source is built.
 */
package br.com.daldadex.iti.sdk.customviews.scanner.configs

import android.content.Context
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.BarcodeDetector

class Camera(val ctx: Context?, val config: BarcodeScannerConfig) {

    companion object {
        // Picks the supported preview size with the smallest width + height distance to defaultSize
        fun findClosestPreviewSize(cameraId: Int, defaultSize: Size): Size {
            val camera = android.hardware.Camera.open(cameraId)
            val supportedPreviewSize = camera.parameters.supportedPreviewSizes
            // Starts at MAX_VALUE so the first supported size is taken. With an empty list,
            // defaultSize is returned unchanged.
            var minDiff = Integer.MAX_VALUE
            var closestSize = defaultSize
            supportedPreviewSize.forEach {
                // Distance is the sum of both gaps. For a default of 1280x720, 1920x1080 scores
                // 640+360=1000 and 1280x960 scores 0+240=240, so 1280x960 is kept.
                val diff = Math.abs(it.width - defaultSize.width) + Math.abs(it.height - defaultSize.height)
                // The strict comparison keeps the earlier size when two sizes tie.
                if (diff < minDiff) {
                    closestSize = Size(
                        it.width,
                        it.height
                    )
                    minDiff = diff
                }
            }
            // Releases the camera that was opened only to read its parameters.
            camera.release()
            return closestSize
        }

        fun findCameraIdByFacing(facing: Int): Int {
            val cameraInfo = android.hardware.Camera.CameraInfo()
            val numberOfCameras = android.hardware.Camera.getNumberOfCameras()
            for (cameraId in 0 until numberOfCameras) {
                android.hardware.Camera.getCameraInfo(cameraId, cameraInfo)
                if (cameraInfo.facing == facing) {
                    return cameraId
                }
            }
            // Returns -1 when no camera has the requested facing, so callers must check for it
            // before opening a camera.
            return -1
        }

        fun isFrontFacing(facing: Int) : Boolean {
            return facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT
        }
    }

    var cameraSource: CameraSource? = null
        private set

    /**
     * Replaces any earlier source and returns this so calls can be chained.
     */
    fun buildCameraSource(detector: BarcodeDetector): Camera {
        cameraSource = CameraSource.Builder(ctx, detector)
            .setFacing(config.facing)
            .setRequestedPreviewSize(config.previewSize.width, config.previewSize.height)
            .setAutoFocusEnabled(config.isAutoFocus)
            .build()
        return this
    }

    // CameraSource does not expose its camera, so it is read from its private field
    private fun getHardwareCamera(): android.hardware.Camera? {
        val declaredFields = CameraSource::class.java.declaredFields
        for (field in declaredFields) {
            if (field.type == android.hardware.Camera::class.java) {
                field.isAccessible = true
                try {
                    val camera = field.get(cameraSource)
                    if (camera != null) {
                        return camera as android.hardware.Camera
                    }
                } catch (e: IllegalAccessException) {
                    return null
                }
            }
        }
        return null
    }

    fun updateFlash() {
        val camera = getHardwareCamera()
        // If no camera is found, params is null and both the extension and the setter below are
        // skipped.
        val params = camera?.parameters
        params.setFlashMode()
        // getParameters hands back a copy, so the new flash mode applies only once it is written
        // back.
        camera?.parameters = params
    }

    private fun android.hardware.Camera.Parameters?.setFlashMode() {
        // config.useFlash is read on each call, so setting the field and then calling updateFlash
        // toggles the torch.
        this?.flashMode = if (config.useFlash) {
            android.hardware.Camera.Parameters.FLASH_MODE_TORCH
        } else {
            android.hardware.Camera.Parameters.FLASH_MODE_OFF
        }
    }
}
