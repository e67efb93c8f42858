/*
 * Adapts the capture SDK's event listener onto a DocumentCaptureCallbacks object, forwarding each
 * event with its arguments unchanged. It is Parcelable so it can travel in a Bundle or Intent, but
 * the parcelled form holds no state. So whatever callbacks were passed in are lost on a round trip
 * through CREATOR.
 */
package br.com.daldadex.iti.sdk.documentcapture

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.sdk.android.imagecapture.ImageCaptureEventsListener
import com.cyvaren.kmc.ken.engines.data.Image

class ImageCaptureEventListenerImpl(private val callbacks: DocumentCaptureCallbacks = DocumentCaptureCallbacks()) : ImageCaptureEventsListener {

    // Callbacks are not parcelled; a restored instance falls back to the default callbacks
    constructor(parcel: Parcel) : this()

    override fun onNegativeClicked() {
        callbacks.onNegativeClicked()
    }

    override fun onPositiveClicked() {
        callbacks.onPositiveClicked()
    }

    override fun onAutomaticTakePicture() {
        callbacks.onAutomaticTakePicture()
    }

    override fun onCameraInitializationFailed(message: String?) {
        callbacks.onCameraInitializationFailed(message)
    }

    override fun onClickForceTakePicture() {
        callbacks.onClickForceTakePicture()
    }

    override fun onImageOutError(throwable: Throwable) {
        callbacks.onImageOutError(throwable)
    }

    override fun onImageProcessError(throwable: Throwable) {
        callbacks.onImageProcessError(throwable)
    }

    override fun onImageReviewError(throwable: Throwable) {
        callbacks.onImageReviewError(throwable)
    }

    override fun onSaveCapturedImage(image: Image) {
        callbacks.onSaveCapturedImage(image)
    }

    override fun onSaveCapturedImageError(throwable: Throwable) {
        callbacks.onSaveCapturedImageError(throwable)
    }

    override fun onShowButtonTakePicure() {
        callbacks.onShowButtonTakePicture()
    }

    override fun onShowCaptureScreen() {
        callbacks.onShowCaptureScreen()
    }

    override fun onShowReviewImageScreen() {
        callbacks.onShowReviewImageScreen()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing, which matches the parcel constructor reading nothing back; both sides must
     * stay in step if fields are ever parcelled.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) { }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which Android's
     * Parcelable contract looks up by that exact name.
     */
    companion object CREATOR : Parcelable.Creator<ImageCaptureEventListenerImpl> {
        override fun createFromParcel(parcel: Parcel) = ImageCaptureEventListenerImpl(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ImageCaptureEventListenerImpl>(size)
    }
}
