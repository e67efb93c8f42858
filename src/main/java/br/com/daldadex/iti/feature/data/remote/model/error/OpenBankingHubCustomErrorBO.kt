/*
 * Holds the content of a custom error screen (code, image, texts, string resource ids, optional
 * buttons and an analytics page name) so it can travel through an Android Parcel. writeToParcel
 * writes the fields in a fixed order and createFromParcel reads them back in exactly that order,
 * so any field change must be made in both places in the same position. Each nullable button is
 * preceded by an int flag, 1 when present and 0 when absent.
 */
package br.com.daldadex.iti.feature.data.remote.model.error

import android.os.Parcel
import android.os.Parcelable

data class OpenBankingHubCustomErrorBO(
    val code: String = "",
    var image: OpenBankingHubImageError,
    val rawImage: String,
    var title: String,
    var description: String,
    var htmlDescription: String,
    var primaryButton: OpenBankingHubButtonActionError?,
    var secondaryButton: OpenBankingHubButtonActionError?,
    var closeAction: OpenBankingHubButtonActionError?,
    var analyticsPageName: String,
    var titleRes: Int,
    var descriptionRes: Int,
) : Parcelable {

    /**
     * Returning 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            // The image is stored by enum name; on read, valueOf throws if the name matches no
            // constant.
            writeString(image.name)
            writeString(rawImage)
            writeString(title)
            writeString(description)
            writeString(htmlDescription)
            // Writes flag 1 and then the button's own fields inline, so the reader must read the
            // flag before handing the parcel to the button's CREATOR.
            primaryButton?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            secondaryButton?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            closeAction?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeString(analyticsPageName)
            writeInt(titleRes)
            writeInt(descriptionRes)
        }
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, which is why
     * the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<OpenBankingHubCustomErrorBO> {
        override fun createFromParcel(parcel: Parcel): OpenBankingHubCustomErrorBO {
            return with(parcel) {
                OpenBankingHubCustomErrorBO(
                    readString()!!,
                    OpenBankingHubImageError.valueOf(readString()!!),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else OpenBankingHubButtonActionError.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else OpenBankingHubButtonActionError.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else OpenBankingHubButtonActionError.CREATOR.createFromParcel(parcel),
                    readString()!!,
                    readInt(),
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<OpenBankingHubCustomErrorBO?> {
            return arrayOfNulls(size)
        }
    }
}
