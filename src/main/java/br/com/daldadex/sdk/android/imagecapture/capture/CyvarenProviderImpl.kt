/*
 * Holds the document capture experience, captured-image listener and image processor behind
 * CyvarenProvider, filled in through the with setters or onConfigureDocumentCaptureExperience.
 * Each lateinit field must be set before bind, destroy or the matching getter, or access throws
 * UninitializedPropertyAccessException. bind attaches the listener to the experience, and destroy
 * later detaches that listener and shuts down both engines.
 */
package br.com.daldadex.sdk.android.imagecapture.capture

import com.cyvaren.kmc.ken.engines.ImageProcessor
import com.cyvaren.kmc.kui.uicontrols.ImageCapturedListener
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience

class CyvarenProviderImpl : CyvarenProvider {
    lateinit var documentCaptureExperience: DocumentCaptureExperience
    lateinit var imageCapturedListener: ImageCapturedListener
    lateinit var imageProcessor: ImageProcessor

    /**
     * Writes the same field as withDocumentCaptureExperience, so whichever call runs last decides
     * the experience used.
     */
    override fun onConfigureDocumentCaptureExperience(documentCaptureExp: DocumentCaptureExperience) {
        documentCaptureExperience = documentCaptureExp
    }

    override val cyvarenDocumentCaptureExperience: DocumentCaptureExperience
        get() = documentCaptureExperience

    override val cyvarenImageProcessor: ImageProcessor
        get() = imageProcessor

    override val cyvarenImageCapturedListener: ImageCapturedListener
        get() = imageCapturedListener

    // Releases the image processor, unregisters the capture listener and tears down the capture experience.
    override fun destroy() {
        imageProcessor.removeImageOutEventListeners()
        documentCaptureExperience.removeOnImageCapturedListener(imageCapturedListener)
        documentCaptureExperience.destroy()
    }

    /**
     * destroy removes whatever this field holds at that time, so replacing it after bind hands
     * destroy a different listener than the one bound.
     */
    fun withImageCapturedListener(imageCapturedListener: ImageCapturedListener) {
        this.imageCapturedListener = imageCapturedListener
    }

    fun withImageProcessor(imageProcessor: ImageProcessor) {
        this.imageProcessor = imageProcessor
    }

    fun withDocumentCaptureExperience(documentCaptureExperience: DocumentCaptureExperience) {
        this.documentCaptureExperience = documentCaptureExperience
    }

    // Registers the capture listener on the capture experience.
    fun bind() {
        documentCaptureExperience.addOnImageCapturedListener(imageCapturedListener)
    }
}
