package br.com.daldadex.sdk.android.imagecapture.capture

import com.cyvaren.kmc.ken.engines.ImageProcessor
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedListener
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience

/** Hands the capture screen the vendor SDK's capture experience, image processor and capture listener. */
interface CyvarenProvider {
    fun onConfigureDocumentCaptureExperience(documentCaptureExp: DocumentCaptureExperience)
    val cyvarenDocumentCaptureExperience: DocumentCaptureExperience
    val cyvarenImageProcessor: ImageProcessor
    val cyvarenImageCapturedListener: ImageCapturedListener
    fun destroy()
}
