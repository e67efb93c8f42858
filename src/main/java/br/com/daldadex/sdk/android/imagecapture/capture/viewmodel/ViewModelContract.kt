/*
 * Declares what a capture view model must offer: callbacks from the image engine, such as signal
 * updates, image-out events and processor configuration, together with actions on a captured
 * Image, such as processing, review and saving.
 */
package br.com.daldadex.sdk.android.imagecapture.capture.viewmodel

import android.app.Application
import br.com.daldadex.sdk.android.imagecapture.capture.CyvarenProvider
import com.cyvaren.kmc.ken.engines.ImageProcessor
import com.cyvaren.kmc.ken.engines.data.Image
import com.cyvaren.kmc.kui.uicontrols.ImgReviewEditCntrl
import com.cyvaren.kmc.kui.uicontrols.captureanimations.DocumentCaptureExperience

interface ViewModelContract {

    fun updateSignal(signalId: Int, signal: Boolean)

    fun onImageOut(imageOutEvent: ImageProcessor.ImageOutEvent)

    fun processImage(image: Image, cyvarenProvider: CyvarenProvider)

    /**
     * Takes an existing DocumentCaptureExperience and the Application and returns an experience;
     * whether it is the same instance is up to the implementation.
     */
    fun createDocumentCaptureExperience(
        documentCaptureExperience: DocumentCaptureExperience,
        application: Application
    ): DocumentCaptureExperience

    fun configureAndProcessImageCheck()

    fun onImageProcessConfigurations(imageProcessor: ImageProcessor, image: Image)

    fun reviewImage(image: Image, imgReviewEditCntrl: ImgReviewEditCntrl)

    fun saveCaptureImageToPdf(image: Image)

    fun saveCapturedImage(image: Image)

    fun saveCapturedBmp(path: String, image: Image)
}
