/*
 * Holds thirteen callback functions, each defaulting to a no-op, and makes the bundle Parcelable.
 * writeToParcel writes every function as a Serializable in declaration order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order and casts each one to
 * its function type.
 */
package br.com.daldadex.iti.sdk.documentcapture

import android.os.Parcel
import android.os.Parcelable
import com.cyvaren.kmc.ken.engines.data.Image
import java.io.Serializable

data class DocumentCaptureCallbacks(
        val onNegativeClicked: () -> Unit = {},
        val onPositiveClicked: () -> Unit = {},
        val onAutomaticTakePicture: () -> Unit = {},
        val onCameraInitializationFailed: (String?) -> Unit = {},
        val onClickForceTakePicture: () -> Unit = {},
        val onImageOutError: (Throwable) -> Unit = {},
        val onImageProcessError: (Throwable) -> Unit = {},
        val onImageReviewError: (Throwable) -> Unit = {},
        val onSaveCapturedImage: (Image) -> Unit = {},
        val onSaveCapturedImageError: (Throwable) -> Unit = {},
        val onShowButtonTakePicture: () -> Unit = {},
        val onShowCaptureScreen: () -> Unit = {},
        val onShowReviewImageScreen: () -> Unit = {}
) : Parcelable{


    // Reads the thirteen values in exactly the order writeToParcel wrote them. Reordering either
    // side would hand a callback to the wrong property or fail its cast.
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as (() -> Unit),
            parcel.readSerializable() as (() -> Unit),
            parcel.readSerializable() as (() -> Unit),
            parcel.readSerializable() as ((String?) -> Unit),
            parcel.readSerializable() as (() -> Unit),
            parcel.readSerializable() as ((Throwable) -> Unit),
            parcel.readSerializable() as ((Throwable) -> Unit),
            parcel.readSerializable() as ((Throwable) -> Unit),
            parcel.readSerializable() as ((Image) -> Unit),
            parcel.readSerializable() as ((Throwable) -> Unit),
            parcel.readSerializable() as (() -> Unit),
            parcel.readSerializable() as (() -> Unit),
            parcel.readSerializable() as (() -> Unit)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each function is cast to Serializable before it is written. The order of these lines is
        // the order the Parcel constructor depends on.
        parcel.writeSerializable(onNegativeClicked as Serializable)
        parcel.writeSerializable(onPositiveClicked as Serializable)
        parcel.writeSerializable(onAutomaticTakePicture as Serializable)
        parcel.writeSerializable(onCameraInitializationFailed as Serializable)
        parcel.writeSerializable(onClickForceTakePicture as Serializable)
        parcel.writeSerializable(onImageOutError as Serializable)
        parcel.writeSerializable(onImageProcessError as Serializable)
        parcel.writeSerializable(onImageReviewError as Serializable)
        parcel.writeSerializable(onSaveCapturedImage as Serializable)
        parcel.writeSerializable(onSaveCapturedImageError as Serializable)
        parcel.writeSerializable(onShowButtonTakePicture as Serializable)
        parcel.writeSerializable(onShowCaptureScreen as Serializable)
        parcel.writeSerializable(onShowReviewImageScreen as Serializable)

    }

    // Returns 0, so no special contents such as file descriptors are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR because the Android Parcelable contract looks up a static CREATOR field to
    // rebuild instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<DocumentCaptureCallbacks> {

        override fun createFromParcel(parcel: Parcel): DocumentCaptureCallbacks {
            return DocumentCaptureCallbacks(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<DocumentCaptureCallbacks?> {
            return arrayOfNulls(size)
        }
    }
}
