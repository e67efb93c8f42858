/*
 * Carries an error screen's content (image enum, text, optional buttons, analytics page name and
 * string resource ids) between Android components as a Parcelable. The secondary constructor reads
 * the fields back in exactly the order writeToParcel writes them. Each nullable button is preceded
 * by an int flag, 0 for absent or 1 for present, followed by the button's own parcel data. The
 * CREATOR companion is what the framework uses to rebuild instances.
 */
package br.com.daldadex.iti.feature.data.remote.model.error

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubButtonActionError as ButtonActionError
import br.com.daldadex.iti.feature.data.remote.model.error.OpenBankingHubImageError as ImageError

data class CustomErrorBO(
    val code: String = "",
    val image: ImageError,
    val rawImage: String,
    val title: String,
    val description: String,
    val htmlDescription: String,
    val primaryButton: ButtonActionError?,
    val secondaryButton: ButtonActionError?,
    val closeAction: ButtonActionError?,
    val analyticsPageName: String,
    val titleRes: Int,
    val descriptionRes: Int
) : Parcelable {
    /**
     * Any change to the field order here must be mirrored in writeToParcel. A null string read
     * throws through the !! operator. The image is restored from its enum name, so valueOf throws
     * if that name no longer exists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ImageError.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else ButtonActionError.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ButtonActionError.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ButtonActionError.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(image.name)
        parcel.writeString(rawImage)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(htmlDescription)
        // The flag lets the reader tell whether to call createFromParcel for this button or pass
        // null.
        if (primaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryButton.writeToParcel(parcel, flags)
        }
        if (secondaryButton == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryButton.writeToParcel(parcel, flags)
        }
        if (closeAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            closeAction.writeToParcel(parcel, flags)
        }
        parcel.writeString(analyticsPageName)
        // These two resource ids are read back by the final two readInt calls.
        parcel.writeInt(titleRes)
        parcel.writeInt(descriptionRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomErrorBO> {
        override fun createFromParcel(parcel: Parcel): CustomErrorBO {
            return CustomErrorBO(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * allows.
         */
        override fun newArray(size: Int): Array<CustomErrorBO?> {
            return arrayOfNulls(size)
        }
    }
}
