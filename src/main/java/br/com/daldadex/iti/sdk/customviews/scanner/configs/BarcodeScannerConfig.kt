/*
 * Mutable settings for a barcode scan; Camera reads facing, previewSize, isAutoFocus and useFlash.
 * previewSize has no default, so every caller must pass one.
 */
package br.com.daldadex.iti.sdk.customviews.scanner.configs

import com.google.android.gms.vision.barcode.Barcode

class BarcodeScannerConfig(
    var isAutoFocus: Boolean = true,
    var drawOverLay: Boolean = false,
    var useFlash: Boolean = false,
    var facing: Int = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK,
    var previewSize: Size,
    var barcodeFormat: Int = Barcode.ITF,
    var playBeep: Boolean = false,
    var vibrateDuration: Long = 0L,
    var barcodeResponseValidator: BarcodeCameraValidator = BarcodeCameraValidator()
)
