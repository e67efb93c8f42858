package br.com.daldadex.sdk.android.imagecapture

import android.os.Parcelable
import com.cyvaren.kmc.ken.engines.data.Image

/** What the image capture tells its host: the user's choices, the capture's steps and its errors. */
interface ImageCaptureEventsListener : Parcelable {
    fun onNegativeClicked()
    fun onPositiveClicked()
    fun onAutomaticTakePicture()
    fun onCameraInitializationFailed(message: String?)
    fun onClickForceTakePicture()
    fun onImageOutError(throwable: Throwable)
    fun onImageProcessError(throwable: Throwable)
    fun onImageReviewError(throwable: Throwable)
    fun onSaveCapturedImage(image: Image)
    fun onSaveCapturedImageError(throwable: Throwable)
    fun onShowButtonTakePicure()
    fun onShowCaptureScreen()
    fun onShowReviewImageScreen()
}
